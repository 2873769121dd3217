/*
 * Callback run while a project is being created, which can cancel through the args.
 */
package com.velrator.cg.project;

public interface IProjectCreatingListener {
	public void ProjectCreating(CGProject project,CGProjectCreatingArgs e);
}
