package com.velrator.cg.core.service;

import com.velrator.cg.core.service.project.ICGProject;

/**
 * The ICGService is a service of generic CS+ that defines typical methods of the CS+ service.
 * It manages one {@link ICGServiceEntry} per CS+ project.
 */
public interface ICGService {

	/**
	 * @param project the related CS+ project
	 * @return if the service of the project has been loaded
	 */
	public boolean containsServiceEntry(ICGProject project);

	/**
	 * Creates the service entry for a CS+ project.
	 * @param project the related CS+ project 
	 */
	public void loadServiceEntry(ICGProject project);

	/**
	 * @param project the related CS+ project 
	 * @return the service entry of a CS+. You can cast {@link ICGServiceEntry} to its implementation class.
	 */
	public ICGServiceEntry getCGServiceEntry(ICGProject project);

	/**
	 * Release the service entry of a CS+ project
	 * @param project the related CS+ project 
	 */
	public void releaseServiceEntry(ICGProject project);
}
