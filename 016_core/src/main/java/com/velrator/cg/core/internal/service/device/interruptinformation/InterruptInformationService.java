/*
 * Registers as an OSGi component under IInterruptInformationService and hands out one
 * interrupt-information entry per project, built from that project's device id.
 */
package com.velrator.cg.core.internal.service.device.interruptinformation;

import com.velrator.cg.core.internal.service.AbstractCGService;
import com.velrator.cg.core.service.ICGServiceEntry;
import com.velrator.cg.core.service.device.interruptinformation.IInterruptInformationService;
import com.velrator.cg.core.service.device.interruptinformation.IInterruptInformationServiceEntry;
import com.velrator.cg.core.service.project.ICGProject;

import org.osgi.service.component.annotations.Component;

@Component(service = IInterruptInformationService.class)
public class InterruptInformationService extends AbstractCGService implements IInterruptInformationService {

	public InterruptInformationService() {
	}

	/**
	 * Casts whatever the inherited lookup returns; the cast holds while entries come from
	 * createServiceEntry below, which builds only InterruptInformationServiceEntry.
	 */
	public IInterruptInformationServiceEntry getServiceEntry(ICGProject cgProject) {
		return (IInterruptInformationServiceEntry) getCGServiceEntry(cgProject);
	}

	protected ICGServiceEntry createServiceEntry(ICGProject cgProj) {
		return new InterruptInformationServiceEntry(getDeviceId(cgProj));
	}
}
