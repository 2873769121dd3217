package com.velrator.cg.core.service.interrupt;

import com.velrator.cg.core.service.ICGService;
import com.velrator.cg.core.service.project.ICGProject;

/**
 * The interrupt service.
 */
public interface IInterruptService extends ICGService {

	/**
	 * Get the interrupt service entry from CG project.
	 * @param project
	 * @return the entry.
	 */
	IInterruptServiceEntry getServiceEntry(ICGProject project);
}
