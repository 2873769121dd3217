/*
 * Presents a configuration as a pin source. Its display and description are the configuration's
 * name, and its in-use state comes straight from the configuration. Its bindings are gathered from
 * every allocatable tree in the configuration. Name and in-use listeners are accepted but not
 * stored, so callers get no change notices through this class.
 */
package com.velrator.cg.components.codegenerator.pin;

import com.velrator.cg.components.codegenerator.allocatable.Allocatable;
import com.velrator.cg.components.codegenerator.component.Configuration;
import com.velrator.cg.components.pin.IConfigurationPinSource;
import com.velrator.cg.components.pin.IPinSourceInuseListener;
import com.velrator.cg.core.service.pin.IPinBinding;
import com.velrator.cg.core.service.pin.IPinSourceNameListener;

import java.util.Collection;
import java.util.LinkedList;

public class ConfigurationPinSource implements IConfigurationPinSource {

	private Configuration configuration;
	
	public ConfigurationPinSource(Configuration configuration) {
		this.configuration = configuration;
	}

	@Override
	public String getDisplay() {
		return configuration.getName();
	}

	@Override
	public String getDescription() {
		return configuration.getName();
	}

	public void addNameListener(IPinSourceNameListener listener) {
		// not used.
	}

	public void removeNameListener(IPinSourceNameListener listener) {
		// not used.
	}

	@Override
	public boolean getInuse() {
		return configuration.getInuse();
	}

	@Override
	public void addInuseListener(IPinSourceInuseListener listener) {
		// not used.
	}

	@Override
	public void removeInuseListener(IPinSourceInuseListener listener) {
		// not used.
	}

	@Override
	public Collection<IPinBinding> getBindings() {
		
		// A new list is built on each call, so the result is a snapshot that does not follow later
		// changes.
		Collection<IPinBinding> results = new LinkedList<IPinBinding>();
		for (Allocatable allocatable : configuration.getAllocatables()) {
			getAllocatablePins(results, allocatable); 
		}
		
		return results;
	}
	
	/**
	 * Walks the allocatable tree depth first and adds a node's own bindings before those of its
	 * children. A node that does not adapt to IAllocatablePinSource adds nothing itself, but its
	 * children are still visited.
	 */
	private void getAllocatablePins(Collection<IPinBinding> results, Allocatable allocatable) {

		IAllocatablePinSource pinSource = allocatable.getAdapter(IAllocatablePinSource.class);
		if (pinSource != null) {
			results.addAll(pinSource.getBindings());
		}
	
		for (Allocatable child : allocatable.getChildren()) {
			getAllocatablePins(results, child);
		}
		
	}
	
}
