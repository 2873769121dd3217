/*
 * Adapter through which an allocatable adds hooked bindings to its configuration's
 * getHookedBindings.
 */
package com.velrator.cg.components.codegenerator.peripheral;

import com.velrator.cg.core.service.peripheral.IPeripheralBinding;

import java.util.Collection;

public interface IAllocatableHookedPeripherals {
	Collection<IPeripheralBinding> getHookedBindings();
}
