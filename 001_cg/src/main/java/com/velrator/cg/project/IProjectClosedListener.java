/*
 * Callback that receives a closed CGProject and its event arguments.
 */
package com.velrator.cg.project;

public interface IProjectClosedListener {
	public abstract void ProjectClosed(CGProject cgproject,CGProjectClosedArgs e);
	
}
