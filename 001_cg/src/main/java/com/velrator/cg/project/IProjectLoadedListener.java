/*
 * Callback that receives a loaded CGProject.
 */
package com.velrator.cg.project;

public interface IProjectLoadedListener {
	public void ProjectLoaded(CGProject project);
}
