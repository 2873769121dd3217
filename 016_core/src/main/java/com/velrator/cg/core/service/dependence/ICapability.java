/*
 * Contract for a namespaced capability with string directives, object attributes, an owning source
 * and change listeners. It also receives capability and requirement service events and is
 * adaptable. initialize binds it to a service entry and deinitialize releases it.
 */
package com.velrator.cg.core.service.dependence;

import java.util.Map;

import org.eclipse.core.runtime.IAdaptable;

public interface ICapability extends IDependenceNamespaceListener, IAdaptable {
	
	public String getNamespace();
	
	public boolean containsDirective(String directive);
	
	public String getDirective(String directive);
	
	public Map<String, String> getDirectives();
	
	public boolean containsAttribute(String attribute);
	
	public Object getAttribute(String attribute);
	
	public Map<String, Object> getAttributes();
	
	public IDependenceSource getSource();
	
	public String getId();
	
	public boolean getEffective();
	
	public void initialize(IDependenceServiceEntry serviceEntry);
	
	public void deinitialize(IDependenceServiceEntry serviceEntry);
	
	public void addCapabilityListener(ICapabilityListener listener);
	
	public void removeCapabilityListener(ICapabilityListener listener);
	
}
