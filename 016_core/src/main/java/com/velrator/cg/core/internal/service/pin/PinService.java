/*
 * OSGi component published as IPinService that hands each project a PinServiceEntry through
 * AbstractCGService's createServiceEntry hook.
 */
package com.velrator.cg.core.internal.service.pin;

import com.velrator.cg.core.internal.service.AbstractCGService;
import com.velrator.cg.core.service.ICGServiceEntry;
import com.velrator.cg.core.service.pin.IPinService;
import com.velrator.cg.core.service.pin.IPinServiceEntry;
import com.velrator.cg.core.service.project.ICGProject;

import org.osgi.service.component.annotations.Component;

@Component(service={IPinService.class})
public class PinService extends AbstractCGService implements IPinService
{
	@Override
	public IPinServiceEntry getServiceEntry(ICGProject rs)
	{
		// The cast holds because createServiceEntry below returns a PinServiceEntry.
		return (IPinServiceEntry)(getCGServiceEntry(rs));
	}
	
	@Override
	protected ICGServiceEntry createServiceEntry(ICGProject rs)
	{
		return new PinServiceEntry(rs);
	}
}
