/*
 * Exposes pin information as an OSGi component. getServiceEntry asks the base class for the
 * project's entry and casts it to the pin interface. createServiceEntry builds that entry as a
 * PinInformationServiceEntry for the project's device id. The cast relies on the base class
 * returning an entry built by createServiceEntry.
 */
package com.velrator.cg.core.internal.service.device.pininformation;

import com.velrator.cg.core.internal.service.AbstractCGService;
import com.velrator.cg.core.service.ICGServiceEntry;
import com.velrator.cg.core.service.device.pininformation.IPinInformationService;
import com.velrator.cg.core.service.device.pininformation.IPinInformationServiceEntry;
import com.velrator.cg.core.service.project.ICGProject;

import org.osgi.service.component.annotations.Component;

@Component(service = IPinInformationService.class)
public class PinInformationService extends AbstractCGService implements IPinInformationService {

	@Override
	public IPinInformationServiceEntry getServiceEntry(ICGProject cgProject) {
		return (IPinInformationServiceEntry) getCGServiceEntry(cgProject);
	}

	@Override
	protected ICGServiceEntry createServiceEntry(ICGProject cgProject) {
		return new PinInformationServiceEntry(getDeviceId(cgProject));
	}
}
