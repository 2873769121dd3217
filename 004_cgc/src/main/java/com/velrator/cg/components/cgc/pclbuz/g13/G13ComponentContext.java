/*
 * Limits the G13 PCLBUZ component to supported device packages. The base platform check runs
 * first. Then a platform service lookup on the project checks the device pin count against a fixed
 * list, and the component counts as matching only if both checks pass.
 */
package com.velrator.cg.components.cgc.pclbuz.g13;

import com.velrator.cg.components.codegenerator.component.AbstractComponentContext;
import com.velrator.cg.core.service.platform.IPlatform;
import com.velrator.cg.core.service.platform.IPlatformService;
import com.velrator.cg.core.utility.ServiceReader;

public class G13ComponentContext extends AbstractComponentContext {
    @Override
    protected boolean isPlatformMatch() {
        // Invoke baseclass's isPlatformMatch method first
        if (!super.isPlatformMatch()) {
            // Short-circuits so the platform service is queried only for platforms the base class
            // already accepts.
            return false;
        }
        // The component is only active for the pin counts listed below.
        ServiceReader<IPlatformService, Boolean> isPinCountSupport = new ServiceReader<IPlatformService, Boolean>(
                IPlatformService.class) {
            @Override
            protected Boolean operation(IPlatformService service) {
                IPlatform platform = service.getServiceEntry(G13ComponentContext.this.getProject())
                        .getPlatform();
                // The pin count is turned into its decimal text so it can be matched against the
                // semicolon-separated list.
                String pinCount = String.valueOf(platform.getPinCount());
                // This is a substring test on that text; for example, a pin count of 64 gives
                // "64", which occurs in the list, so the result is true.
                return "24;25;30;32;36;40;44;48;52;64;80;100;128".contains(pinCount);
            }
        };
        // run() performs the lookup through the service reader and returns the Boolean produced by
        // operation.
        return isPinCountSupport.run();
    }
}
