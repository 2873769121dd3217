/*
 * Callback that receives a deleted CGProject and its event arguments.
 */
package com.velrator.cg.project;

public interface IProjectDeleteListener {
	
	public void ProjectDelete(CGProject cgproject,CGProjectDeleteArgs e);
}
