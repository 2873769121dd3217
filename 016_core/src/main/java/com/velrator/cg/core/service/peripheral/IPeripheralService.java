/*
 * Service that returns the peripheral service entry holding the bindings for a given project.
 */
package com.velrator.cg.core.service.peripheral;

import com.velrator.cg.core.service.ICGService;
import com.velrator.cg.core.service.project.ICGProject;

/**
 * This interface describes the peripheral service
 *
 */
public interface IPeripheralService extends ICGService{

	IPeripheralServiceEntry getServiceEntry(ICGProject project);
	
}
