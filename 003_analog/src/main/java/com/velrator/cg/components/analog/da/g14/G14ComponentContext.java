/*
 * Narrows the component context to platforms whose ROM size is in a fixed list. isPlatformMatch
 * first requires the inherited check, then asks the platform service for the project's platform.
 */
package com.velrator.cg.components.analog.da.g14;

import com.velrator.cg.components.codegenerator.component.AbstractComponentContext;
import com.velrator.cg.core.service.platform.IPlatform;
import com.velrator.cg.core.service.platform.IPlatformService;
import com.velrator.cg.core.utility.ServiceReader;

/**
 * RL78G14 Drivers component context implementation.
 *
 *
 */
public class G14ComponentContext extends AbstractComponentContext {

	@Override
	protected boolean isPlatformMatch() {
		if (!super.isPlatformMatch())
			return false;
		ServiceReader<IPlatformService, Boolean> isPinCountSupport = null;

			isPinCountSupport = new ServiceReader<IPlatformService, Boolean>(IPlatformService.class) {
				@Override
				protected Boolean operation(IPlatformService service) {
					IPlatform platform = service.getServiceEntry(G14ComponentContext.this.getProject()).getPlatform();
					String romSize = String.valueOf(platform.getRomSize());
					// The ROM size is compared as decimal text against the semicolon-separated
					// list; for example, a ROM size of 131072 gives "131072", which the list
					// contains, so the result is true.
					return "98304;131072;196608;262144;393216;524288".contains(romSize);
				}
			};
		return (Boolean)isPinCountSupport.run();
	}
}
