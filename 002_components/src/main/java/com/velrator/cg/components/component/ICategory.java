/*
 * A node in an organization's category tree, with a parent, an ordered child list and the
 * component references filed under it.
 */
package com.velrator.cg.components.component;

import java.util.Collection;
import java.util.List;

public interface ICategory {
	public String getId();
	public String getDisplay();
	public String getDescription();
	public void addTo(ICategory category);
	public ICategory getParent();
	public void addChild(ICategory category);
	/**
	 * The list order is what ComponentServiceUtility uses to rank configurations.
	 */
	public List<ICategory> getChildren();
	public void addReference(IReference reference);
	public Collection<IReference> getReferences();
}
