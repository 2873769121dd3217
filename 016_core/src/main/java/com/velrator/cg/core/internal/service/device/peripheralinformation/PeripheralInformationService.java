/*
 * Publishes the peripheral information service as an OSGi component and supplies the per-project
 * entry type for the inherited entry lookup. createServiceEntry builds a
 * PeripheralInformationServiceEntry from the project's device id. getServiceEntry casts whatever
 * the inherited lookup returns to that entry interface.
 */
package com.velrator.cg.core.internal.service.device.peripheralinformation;

import com.velrator.cg.core.internal.service.AbstractCGService;
import com.velrator.cg.core.service.ICGServiceEntry;
import com.velrator.cg.core.service.device.peripheralinformation.IPeripheralInformationService;
import com.velrator.cg.core.service.device.peripheralinformation.IPeripheralInformationServiceEntry;
import com.velrator.cg.core.service.project.ICGProject;

import org.osgi.service.component.annotations.Component;

@Component(service = { IPeripheralInformationService.class })
public class PeripheralInformationService extends AbstractCGService implements IPeripheralInformationService {

	@Override
	public IPeripheralInformationServiceEntry getServiceEntry(ICGProject cgProject) {
		return (IPeripheralInformationServiceEntry) getCGServiceEntry(cgProject);
	}

	@Override
	protected ICGServiceEntry createServiceEntry(ICGProject cgProject) {
		return new PeripheralInformationServiceEntry(getDeviceId(cgProject));
	}

}
