/*
 * An adaptable contribution of extra categories and of references for a given organization.
 */
package com.velrator.cg.components.component;

import java.util.Collection;

import org.eclipse.core.runtime.IAdaptable;

public interface IOrganizationExtend extends IAdaptable {

	public Collection<ICategory> getCategorys();

	public Collection<IReference> getReferences(IOrganization organization);
}
