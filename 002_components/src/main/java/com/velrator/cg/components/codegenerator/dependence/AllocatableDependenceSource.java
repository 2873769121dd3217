/*
 * Exposes one allocatable as a dependence source, keeping its capability and requirement bindings
 * in maps keyed by binding id. Adding a binding stores it and then calls the binding's addTo,
 * which reads this source's allocatable to find the binding's socket. The id is the allocatable's
 * id, and the display and description both come from its name.
 */
package com.velrator.cg.components.codegenerator.dependence;

import com.velrator.cg.components.codegenerator.allocatable.Allocatable;
import com.velrator.cg.core.service.dependence.ICapability;
import com.velrator.cg.core.service.dependence.IRequirement;

import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.Map;

public class AllocatableDependenceSource implements IAllocatableDependenceSource{
	private Allocatable allocatable;
	/**
	 * Keyed by binding id, so adding a binding with an id already present replaces the earlier
	 * entry in the map.
	 */
	private Map<String, CapabilityBinding> capabilities = new HashMap<String, CapabilityBinding>();
	private Map<String, RequirementBinding> requirments = new HashMap<String, RequirementBinding>();
	public AllocatableDependenceSource(Allocatable allocatable){
		this.allocatable = allocatable;
	}	

	@Override
	public String getId() {
		return allocatable.getId();
	}
	
	@Override
	public String getDisplay() {
		return allocatable.getName();
	}
	
	@Override
	public String getDescription() {
		return allocatable.getName();
	}

	@Override
	public Collection<ICapability> getCapabilities() {
		// A read-only view over the live map values: bindings added later show up in it, and
		// callers cannot add or remove through it.
		return Collections.unmodifiableCollection(capabilities.values());
	}
	
	@Override
	public Collection<ICapability> getCapabilities(String namespace) {
		// Builds a new list of bindings whose namespace exactly equals the argument; with a null
		// namespace this throws as soon as one binding is present.
		Collection<ICapability> results = new LinkedList<ICapability>();
		for (CapabilityBinding capability : capabilities.values()){
			if (namespace.equals(capability.getNamespace())){
				results.add(capability);
			}
		}
		return results;
	}

	
	public void addCapability(CapabilityBinding output) {
		this.capabilities.put(output.getId(), output);
		// addTo reads the binding's socket key and name, so both must be set on the binding before
		// it is added here.
		output.addTo(this);
	}
	
	@Override
	public Collection<IRequirement> getRequirements() {
		return Collections.unmodifiableCollection(requirments.values());
	}

	
	@Override
	public Collection<IRequirement> getRequirements(String namespace) {
		Collection<IRequirement> results = new LinkedList<IRequirement>();
		for (RequirementBinding requirment : requirments.values()){
			if (namespace.equals(requirment.getNamespace())){
				results.add(requirment);
			}
		}
		return results;
	}


	public void addRequirement(RequirementBinding input) {
		this.requirments.put(input.getId(), input);
		input.addTo(this);
	}
	

	@Override
	public Allocatable getAllocatable() {
		return allocatable;
	}

}
