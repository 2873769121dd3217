/*
 * OSGi component that registers itself as IPeripheralService and gives each project its own
 * PeripheralServiceEntry, created through the createServiceEntry hook of AbstractCGService.
 */
package com.velrator.cg.core.internal.service.peripheral;

import com.velrator.cg.core.internal.service.AbstractCGService;
import com.velrator.cg.core.service.ICGServiceEntry;
import com.velrator.cg.core.service.peripheral.IPeripheralService;
import com.velrator.cg.core.service.peripheral.IPeripheralServiceEntry;
import com.velrator.cg.core.service.project.ICGProject;

import org.osgi.service.component.annotations.Component;

@Component(service={IPeripheralService.class})
public class PeripheralService extends AbstractCGService implements
		IPeripheralService
{
	@Override
	public IPeripheralServiceEntry getServiceEntry(ICGProject rs)
	{
		// The cast relies on the entry being the PeripheralServiceEntry that createServiceEntry
		// below builds for the project.
		return (IPeripheralServiceEntry)(getCGServiceEntry(rs));
	}

	@Override
	protected ICGServiceEntry createServiceEntry(ICGProject rs)
	{
		return new PeripheralServiceEntry(rs);
	}
}
