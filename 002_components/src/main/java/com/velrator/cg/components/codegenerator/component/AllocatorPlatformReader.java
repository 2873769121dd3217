/*
 * Reads the platform for an allocator's project: operation is called with the platform service and
 * returns the platform of that project's service entry.
 */
package com.velrator.cg.components.codegenerator.component;

import com.velrator.cg.core.service.platform.IPlatform;
import com.velrator.cg.core.service.platform.IPlatformService;
import com.velrator.cg.core.utility.ServiceReader;

class AllocatorPlatformReader extends ServiceReader<IPlatformService,IPlatform>{
	final Allocator.IncludeSupport support;
	private final Allocator allocator;
	
	AllocatorPlatformReader(Allocator.IncludeSupport support,Class service,Allocator allocator) {
		super(service);
		this.support = support;
		this.allocator = allocator;
	}

	@Override
	protected IPlatform operation(IPlatformService service) {
		// The allocator's project is read each time operation runs, not when the reader is built.
		return service.getServiceEntry(allocator.getProject()).getPlatform();
	}
}
