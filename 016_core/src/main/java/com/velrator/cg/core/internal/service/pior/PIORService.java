/*
 * Publishes the PIOR service as an OSGi component whose per-project entries are built by
 * createServiceEntry from the project's device ID; getServiceEntry obtains the entry through the
 * base class and casts it to the PIOR entry type.
 */
package com.velrator.cg.core.internal.service.pior;

import com.velrator.cg.core.internal.service.AbstractCGService;
import com.velrator.cg.core.service.ICGServiceEntry;
import com.velrator.cg.core.service.pior.IPIORService;
import com.velrator.cg.core.service.pior.IPIORServiceEntry;
import com.velrator.cg.core.service.project.ICGProject;

import org.osgi.service.component.annotations.Component;

@Component(service = IPIORService.class)
public class PIORService extends AbstractCGService implements IPIORService {

	@Override
	public IPIORServiceEntry getServiceEntry(ICGProject cgproject){
		return (IPIORServiceEntry) getCGServiceEntry(cgproject);
	}

	@Override
	protected ICGServiceEntry createServiceEntry(ICGProject cgproject) {
		return new PIORServiceEntry(cgproject, getDeviceId(cgproject));
	}

}
