/*
 * Holds the interrupt bindings of one allocatable, indexed twice: by binding id and by function
 * id. addBinding fills both maps and then has the binding record this source's allocatable, which
 * InterruptBinding.initialize later dereferences. Display text and description are both the
 * allocatable's name.
 */
package com.velrator.cg.components.codegenerator.interrupt;

import com.velrator.cg.components.codegenerator.allocatable.Allocatable;
import com.velrator.cg.core.service.interrupt.IInterruptBinding;

import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public class AllocatableInterruptSource implements IAllocatableInterruptSource {
	
	private Allocatable allocatable;
	private Map<String, InterruptBinding> bindings = new HashMap<String, InterruptBinding>();
	/**
	 * Both maps hold the same binding objects. A binding with a repeated id or function id
	 * replaces only the entry under that key in the map concerned.
	 */
	private Map<String, InterruptBinding> interupts = new HashMap<String, InterruptBinding>();

	public AllocatableInterruptSource(Allocatable allocatable){
		this.allocatable = allocatable;
	}
	
	public String getDisplay() {
		return allocatable.getName();
	}

	public String getDescription() {
		return allocatable.getName();
	}

	public Allocatable getAllocatable() {
		return allocatable;
	}

	public boolean containsInterrupt(String functionId) {
		return interupts.containsKey(functionId);
	}

	public InterruptBinding getInterrupt(String functionId) {
		return interupts.get(functionId);
	}
	
	public boolean containsBinding(String bindingId) {
		return bindings.containsKey(bindingId);
	}

	public InterruptBinding getBinding(String bindingId) {
		return bindings.get(bindingId);
	}

	public Collection<IInterruptBinding> getBindings() {
		// The returned view is backed by the map, so bindings added later show through, but
		// callers cannot modify it.
		return Collections.unmodifiableCollection(bindings.values());
	}

	public void addBinding(InterruptBinding binding) {
		this.bindings.put(binding.getId(), binding);		
		this.interupts.put(binding.getFunctionId(), binding);
		binding.addTo(this);
	}

}
