/*
 * Contract for a namespaced requirement with directives, attributes, a source and change
 * listeners, plus match, which tests a capability against it. Like a capability, it receives
 * service events and is adaptable, and initialize and deinitialize bind it to a service entry.
 */
package com.velrator.cg.core.service.dependence;

import java.util.Map;

import org.eclipse.core.runtime.IAdaptable;

public interface IRequirement extends IDependenceNamespaceListener, IAdaptable {

	public String getNamespace();

	public boolean containsDirective(String directive);

	public String getDirective(String directive);

	public Map<String, String> getDirectives();

	public boolean containsAttribute(String attribute);

	public Object getAttribute(String attribute);

	public Map<String, Object> getAttributes();

	/**
	 * Returns the requirement's dependence source, the counterpart of ICapability.getSource.
	 */
	public IDependenceSource getResource();

	public String getId();

	public boolean getEffective();

	public boolean match(ICapability capability);

	public void initialize(IDependenceServiceEntry serviceEntry);

	public void deinitialize(IDependenceServiceEntry serviceEntry);

	public void addRequirementListener(IRequirementListener listener);

	public void removeRequirementListener(IRequirementListener listener);

}
