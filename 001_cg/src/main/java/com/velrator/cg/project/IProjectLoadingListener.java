/*
 * Callback run while a project is loading, which can cancel through the args.
 */
package com.velrator.cg.project;

public interface IProjectLoadingListener {
	public void ProjectLoading(CGProject cgproject,CGProjectLoadingArgs e);
}
