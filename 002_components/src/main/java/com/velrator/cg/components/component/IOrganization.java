/*
 * An adaptable organization that indexes categories by id, lists its root categories and looks up
 * references.
 */
package com.velrator.cg.components.component;

import java.net.URL;
import java.util.List;

import org.eclipse.core.runtime.IAdaptable;

public interface IOrganization extends IAdaptable {

	public String getId();

	public String getDisplay();

	public String getDescription();

	public URL getIcon();

	public boolean containsCategory(String id);

	public ICategory getCategory(String id);

	public List<ICategory> getRootCategorys();
	
	public boolean containsReference(String id);
	
	/**
	 * ComponentServiceUtility passes a configuration's component id here.
	 */
	public IReference getReference(String id);
}
