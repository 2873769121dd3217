/*
 * Holds one project's configurations, reachable by configuration name or grouped by component id,
 * plus the project's organization.
 */
package com.velrator.cg.components.component;

import com.velrator.cg.core.service.project.ICGProject;

import java.util.Collection;

public interface IComponentServiceEntry {

	public ICGProject getProject();

	public void loadConfiguration(IConfiguration configuration);

	public void loadConfigurations(Collection<IConfiguration> configurations);

	public void unloadConfiguration(IConfiguration configuration);

	public void unloadConfigurations(Collection<IConfiguration> configurations);

	public boolean containsConfiguration(String name);

	public IConfiguration getConfiguration(String name);

	public boolean containsConfigurations(String component);

	/**
	 * IReference.getConfigurations relies on this lookup by component id.
	 */
	public Collection<IConfiguration> getConfigurations(String component);

	public Collection<IConfiguration> getConfigurations();
	
	public Collection<String> getComponents();

	public IOrganization getOrganization();
}
