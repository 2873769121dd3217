/*
 * Holds the peripheral bindings owned by one allocatable, indexed by binding id and by peripheral
 * id. Both the display text and the description come from the allocatable's name. addBinding fills
 * both maps and then hands this source to the binding, which takes its allocatable from it.
 */
package com.velrator.cg.components.codegenerator.peripheral;

import com.velrator.cg.components.codegenerator.allocatable.Allocatable;
import com.velrator.cg.core.service.peripheral.IPeripheralBinding;

import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public class AllocatablePeripheralSource implements IAllocatablePeripheralSource {

	private Allocatable allocatable;
	/**
	 * In each map, a later binding with the same key replaces the earlier entry.
	 */
	private Map<String, PeripheralBinding> bindings = new HashMap<String, PeripheralBinding>();
	private Map<String, PeripheralBinding> peripherals = new HashMap<String, PeripheralBinding>();

	public AllocatablePeripheralSource(Allocatable allocatable) {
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
	public boolean containsPeripheral(String peripheralId) {
		return peripherals.containsKey(peripheralId);
	}

	@Override
	public PeripheralBinding getPeripheral(String peripheralId) {
		return peripherals.get(peripheralId);
	}
	
	@Override
	public boolean containsBinding(String bindingId) {
		return bindings.containsKey(bindingId);
	}

	@Override
	public PeripheralBinding getBinding(String bindingId) {
		return bindings.get(bindingId);
	}

	@Override
	public Collection<IPeripheralBinding> getBindings() {
		// Read-only view over the binding map's values, so it reflects later additions.
		return Collections.unmodifiableCollection(bindings.values());
	}

	public void addBinding(PeripheralBinding binding) {
		bindings.put(binding.getId(), binding);
		peripherals.put(binding.getPeripheralId(), binding);
		
		// Must run before the binding's initialize, which dereferences the allocatable set here.
		binding.addTo(this);
	}
}
