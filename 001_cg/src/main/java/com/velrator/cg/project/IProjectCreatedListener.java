/*
 * Callback that receives a newly created CGProject.
 */
package com.velrator.cg.project;

public interface IProjectCreatedListener {
	public void ProjectCreated(CGProject project);
}
