/*
 * Callback that receives a CGProject update and the dirty item.
 */
package com.velrator.cg.project;

public interface IProjectUpdateListener {
	
	public abstract void ProjectUpdate(CGProject cgproject,CGProjectUpdateArgs e);
	

}
