/*
 * Holds the pin bindings of one allocatable and indexes each binding by its binding id and by its
 * function id, so callers can look it up either way. Bindings come in only through addBinding,
 * which also hands the binding this source so it learns its allocatable.
 */
package com.velrator.cg.components.codegenerator.pin;

import com.velrator.cg.components.codegenerator.allocatable.Allocatable;
import com.velrator.cg.core.service.pin.IPinBinding;

import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public class AllocatablePinSource implements IAllocatablePinSource {

	private Allocatable allocatable;
	/**
	 * Keyed by binding id, and this is the map that getBindings exposes.
	 */
	private Map<String, PinBinding> bindings;
	/**
	 * Keyed by function id, so a later binding with the same function id replaces the earlier one
	 * here while both stay in bindings.
	 */
	private Map<String, PinBinding> pins;
	
	public AllocatablePinSource(Allocatable allocatable) {
		this.bindings = new HashMap<String, PinBinding>();
		this.pins = new HashMap<String, PinBinding>();

		this.allocatable = allocatable;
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
	public Allocatable getAllocatable() {
		return allocatable;
	}
	
	@Override
	public boolean containsPin(String functionId) {
		return pins.containsKey(functionId);
	}
	
	@Override
	public PinBinding getPin(String functionId) {
		return pins.get(functionId);
	}

	@Override
	public boolean containsBinding(String bindingId) {
		return bindings.containsKey(bindingId);
	}

	@Override
	public PinBinding getBinding(String bindingId) {
		return bindings.get(bindingId);
	}

	@Override
	public Collection<IPinBinding> getBindings() {
		// This is a read-only view over the map values, so bindings added later still show up in
		// it.
		return Collections.<IPinBinding>unmodifiableCollection(bindings.values());
	}

	public void addBinding(PinBinding binding) {
		bindings.put(binding.getId(), binding);
		pins.put(binding.getFunctionId(), binding);
		binding.addTo(this);
	}

}
