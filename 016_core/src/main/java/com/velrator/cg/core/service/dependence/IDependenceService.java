/*
 * Service that hands out the dependence service entry belonging to a given project.
 */
package com.velrator.cg.core.service.dependence;

import com.velrator.cg.core.service.ICGService;
import com.velrator.cg.core.service.project.ICGProject;

public interface IDependenceService extends ICGService {
	
	public IDependenceServiceEntry getServiceEntry(ICGProject project);

}
