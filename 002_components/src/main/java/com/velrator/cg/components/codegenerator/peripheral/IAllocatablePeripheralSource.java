/*
 * Adapter through which an allocatable publishes its peripheral bindings, looked up by binding id
 * or peripheral id. ConfigurationPeripheralSource collects getBindings from each allocatable in a
 * configuration.
 */
package com.velrator.cg.components.codegenerator.peripheral;

import com.velrator.cg.components.codegenerator.allocatable.Allocatable;
import com.velrator.cg.core.service.peripheral.IPeripheralBinding;

import java.util.Collection;

public interface IAllocatablePeripheralSource {
	String getDisplay();
	String getDescription();
	
	Allocatable getAllocatable();
	

	boolean containsPeripheral(String peripheralId);

	IPeripheralBinding getPeripheral(String peripheralId);
	
	boolean containsBinding(String bindingId);

	IPeripheralBinding getBinding(String bindingId);
	
	Collection<IPeripheralBinding> getBindings();
}
