/*
 * Presents a configuration as a peripheral source by collecting bindings from its allocatable
 * tree. getBindings and getHookedBindings walk each top-level allocatable depth-first, parent
 * before children, and gather what the matching adapter supplies. An allocatable without the
 * adapter adds nothing, but its children are still visited. Each call builds a new list. The
 * in-use state is read from the configuration. The listener methods store nothing, so no listener
 * is notified from this class.
 */
package com.velrator.cg.components.codegenerator.peripheral;

import com.velrator.cg.components.codegenerator.allocatable.Allocatable;
import com.velrator.cg.components.codegenerator.component.Configuration;
import com.velrator.cg.components.component.IConfiguration;
import com.velrator.cg.components.peripheral.IConfigurationPeripheralSource;
import com.velrator.cg.components.peripheral.IPeripheralSourceInuseListener;
import com.velrator.cg.core.service.peripheral.IPeripheralBinding;
import com.velrator.cg.core.service.peripheral.IPeripheralSourceNameListener;

import java.util.Collection;
import java.util.LinkedList;

public class ConfigurationPeripheralSource implements IConfigurationPeripheralSource {

	private Configuration configuration;
	
	public ConfigurationPeripheralSource(Configuration configuration) {
		this.configuration = configuration;
	}
	
	public String getDisplay() {
		return configuration.getName();
	}

	public String getDescription() {
		return configuration.getName();
	}

	@Override
	public boolean getInuse() {
		return configuration.getInuse();
	}

	@Override
	public void addInuseListener(IPeripheralSourceInuseListener listener) {
	}

	@Override
	public void removeInuseListener(IPeripheralSourceInuseListener listener) {
	}

	@Override
	public IConfiguration getConfiguration() {
		return configuration;
	}

	@Override
	public Collection<IPeripheralBinding> getBindings() {
		Collection<IPeripheralBinding> results = new LinkedList<IPeripheralBinding>();
		
		for (Allocatable allocatable : configuration.getAllocatables()) {
			getAllocatablePeripherals(results, allocatable);
		}
		
		return results;
	}

	/**
	 * Recursion depth equals the depth of the allocatable tree.
	 */
	private void getAllocatablePeripherals(Collection<IPeripheralBinding> results, Allocatable allocatable) {
		IAllocatablePeripheralSource peripheralSource = allocatable.getAdapter(IAllocatablePeripheralSource.class);
		if (peripheralSource != null) {
			results.addAll(peripheralSource.getBindings());
		}
		for (Allocatable child : allocatable.getChildren()) {
			getAllocatablePeripherals(results, child);
		}
	}

	public void addNameListener(IPeripheralSourceNameListener listener) {
	}

	public void removeNameListener(IPeripheralSourceNameListener listener) {
	}

	@Override
	public Collection<IPeripheralBinding> getHookedBindings() {
		Collection<IPeripheralBinding> results = new LinkedList<IPeripheralBinding>();
		for (Allocatable allocatable : configuration.getAllocatables()) {
			getAllocatableHookedPeripherals(results, allocatable);
		}
		return results;
	}

	private void getAllocatableHookedPeripherals(
			Collection<IPeripheralBinding> results, Allocatable allocatable) {
		
		IAllocatableHookedPeripherals hookedPeripherals = allocatable.getAdapter(IAllocatableHookedPeripherals.class);
		if (hookedPeripherals != null) {
			results.addAll(hookedPeripherals.getHookedBindings());
		}
		for (Allocatable child : allocatable.getChildren()) {
			getAllocatableHookedPeripherals(results, child);
		}
	}
}
