package com.velrator.cg.core.service.device.interruptinformation;

import com.velrator.cg.core.service.ICGService;
import com.velrator.cg.core.service.project.ICGProject;

/**
 * Hands out one interrupt information service entry per project.
 */
public interface IInterruptInformationService extends ICGService {
	/**
	 * Get interrupt information service entry of project.
	 * 
	 * @param project
	 *            project which need
	 * @return interrupt information service entry
	 */
	public IInterruptInformationServiceEntry getServiceEntry(ICGProject project);
}
