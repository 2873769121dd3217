package com.velrator.cg.core.service.device.peripheralinformation;

import com.velrator.cg.core.service.ICGService;
import com.velrator.cg.core.service.project.ICGProject;

/**
 * Representer peripheral information service which provide that peripheral
 * information service entry for each project.
 */
public interface IPeripheralInformationService extends ICGService {
	/**
	 * Get peripheral information service entry of specified project.
	 * 
	 * @param project
	 *            project which need parsed peripheral information
	 * @return peripheral information service entry
	 */
	public IPeripheralInformationServiceEntry getServiceEntry(ICGProject project);
}
