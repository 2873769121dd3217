/*
 * An adaptable pairing of one component with one project, exposing IComponent's project-based
 * queries without arguments.
 */
package com.velrator.cg.components.component;

import com.velrator.cg.core.service.project.ICGProject;

import org.eclipse.core.runtime.IAdaptable;

public interface IComponentContext extends IAdaptable {
	
	public ICGProject getProject();
	
	public IComponent getComponent();
	
	public boolean isSupport();
	
	public boolean defaultInuse();
	
	public String defaultName();
	
}
