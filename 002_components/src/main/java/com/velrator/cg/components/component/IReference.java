/*
 * Files one component id under one category.
 */
package com.velrator.cg.components.component;

import java.util.Collection;

public interface IReference {
	public String getComponentId();
	public String getCategoryId();
	public void addTo(ICategory category);
	public ICategory getCategory();
	/**
	 * Delegates to the entry's lookup of configurations keyed by this reference's component id.
	 */
	default public Collection<IConfiguration> getConfigurations(IComponentServiceEntry serviceEntry) {
		return serviceEntry.getConfigurations(getComponentId());
	}
}
