/*
 * Per-project store of capabilities and requirements. Each can be listed in full or by namespace.
 * Each can also be queried in the opposite direction: the capabilities matched to a requirement,
 * or the requirements matched to a capability. Both kinds offer single-item and collection forms
 * of add, remove, load and unload.
 */
package com.velrator.cg.core.service.dependence;

import com.velrator.cg.core.service.ICGServiceEntry;

import java.util.Collection;

public interface IDependenceServiceEntry extends ICGServiceEntry {
	
	public Collection<ICapability> getCapabilities();
	
	public Collection<ICapability> getCapabilities(String namespace);
	
	public Collection<ICapability> getMatchedCapabilities(IRequirement requirement);
	
	public void addCapability(ICapability capability);
	
	public void addCapabilities(Collection<ICapability> capabilities);
	
	public void removeCapability(ICapability capability);
	
	public void removeCapabilities(Collection<ICapability> capabilities);
	
	public void loadCapability(ICapability capability);
	
	public void loadCapabilities(Collection<ICapability> capabilities);
	
	public void unloadCapability(ICapability capability);
	
	public void unloadCapabilities(Collection<ICapability> capabilities);
	
	public Collection<IRequirement> getRequirments();
	
	public Collection<IRequirement> getRequirments(String namespace);
	
	public Collection<IRequirement> getMatchedRequirments(ICapability capability);
	
	public void addRequirement(IRequirement requirement);
	
	public void addRequirementes(Collection<IRequirement> requirements);
	
	public void removeRequirement(IRequirement requiement);
	
	public void removeRequirementes(Collection<IRequirement> requiements);
	
	public void loadRequirement(IRequirement requirement);
	
	public void loadRequirementes(Collection<IRequirement> requirements);
	
	public void unloadRequirement(IRequirement requiement);
	
	public void unloadRequirementes(Collection<IRequirement> requiements);
}
