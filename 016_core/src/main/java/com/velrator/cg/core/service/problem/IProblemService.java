package com.velrator.cg.core.service.problem;

import com.velrator.cg.core.service.ICGService;
import com.velrator.cg.core.service.project.ICGProject;

/**
 * Gives the problem service entry for a project.
 */
public interface IProblemService extends ICGService {

	/**
	 * One entry per project, keyed on the project instance.
	 */
	public IProblemServiceEntry getServiceEntry(ICGProject project);
}
