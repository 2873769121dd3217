/*
 * Mutable list of hooked peripheral bindings, exposed through IAllocatableHookedPeripherals.
 * getHookedBindings returns the list itself, so callers see later additions. Duplicates are kept
 * in insertion order.
 */
package com.velrator.cg.components.codegenerator.peripheral;

import com.velrator.cg.core.service.peripheral.IPeripheralBinding;

import java.util.Collection;
import java.util.LinkedList;

public class AllocatableHookedPeripherals implements IAllocatableHookedPeripherals {
	private Collection<IPeripheralBinding> bindings = new LinkedList<IPeripheralBinding>();
	
	@Override
	public Collection<IPeripheralBinding> getHookedBindings() {
		return bindings;
	}
	
	public void addHookedBinding(IPeripheralBinding peripheralBinding) {
		bindings.add(peripheralBinding);
	}
	
	public void addHookedBinding(Collection<IPeripheralBinding> peripheralBindings) {
		bindings.addAll(peripheralBindings);
	}
}
