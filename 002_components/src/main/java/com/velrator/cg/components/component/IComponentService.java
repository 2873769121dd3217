/*
 * Registry of loaded components and sources, looked up by id, plus one service entry per project.
 */
package com.velrator.cg.components.component;

import com.velrator.cg.core.service.project.ICGProject;

import java.util.Collection;

public interface IComponentService {

	public boolean containsServiceEntry(ICGProject project);
	
	/**
	 * Entries are loaded with loadServiceEntry and dropped with releaseServiceEntry.
	 */
	public void loadServiceEntry(ICGProject project);

	/**
	 * ComponentServiceUtility reads the organization from the entry returned here.
	 */
	public IComponentServiceEntry getServiceEntry(ICGProject project);

	public void releaseServiceEntry(ICGProject project);

	public void loadComponent(IComponent component);

	public void loadComponents(Collection<IComponent> components);

	public void unloadComponent(IComponent component);

	public void unloadComponents(Collection<IComponent> components);

	public boolean containsComponent(String id);

	public IComponent getComponent(String id);

	public Collection<IComponent> getComponents();

	public boolean containsSource(String id);

	public Source getSource(String id);

	public Collection<Source> getSources();
}
