/*
 * Presents a configuration as a sync source: its name serves as both display and description, and
 * its in-use flag is passed through. The binding getters walk every allocatable tree of the
 * configuration depth first, collecting the bindings of each allocatable that has an
 * IAllocatableSynSource adapter. Each call builds a new list, so results are a snapshot rather
 * than a view.
 */
package com.velrator.cg.components.codegenerator.syn;

import com.velrator.cg.components.codegenerator.allocatable.Allocatable;
import com.velrator.cg.components.codegenerator.component.Configuration;

import java.util.Collection;
import java.util.LinkedList;

public class ConfigurationSynSource implements IConfigurationSynSource {

	private Configuration configuration;
	
	public ConfigurationSynSource(Configuration configuration) {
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

	@Override
	public boolean getInuse() {
		return configuration.getInuse();
	}

	@Override
	public Collection<ISynBinding> getSynBindings() {
		Collection<ISynBinding> results = new LinkedList<ISynBinding>();
		for (Allocatable allocatable : configuration.getAllocatables()) {
			getAllocatableSyn(results, allocatable);
		}
		return results;
	}

	/**
	 * A parent's bindings are added before its children's, giving a pre-order walk; an allocatable
	 * without the adapter contributes nothing, but its children are still visited.
	 */
	private void getAllocatableSyn(Collection<ISynBinding> results, Allocatable allocatable) {
		IAllocatableSynSource synSource = allocatable.getAdapter(IAllocatableSynSource.class);
		if (synSource != null) {
			results.addAll(synSource.getSynBindings());
		}
		for (Allocatable child : allocatable.getChildren()) {
			getAllocatableSyn(results, child);
		}
	}

	@Override
	public Collection<IAsynBinding> getAsynBindings() {
		Collection<IAsynBinding> results = new LinkedList<IAsynBinding>();
		for (Allocatable allocatable : configuration.getAllocatables()) {
			getAllocatableAsyn(results, allocatable);
		}
		return results;
	}
	
	/**
	 * Same pre-order walk as getAllocatableSyn, collecting asynchronous bindings.
	 */
	private void getAllocatableAsyn(Collection<IAsynBinding> results, Allocatable allocatable) {
		IAllocatableSynSource synSource = allocatable.getAdapter(IAllocatableSynSource.class);
		if (synSource != null) {
			results.addAll(synSource.getAsynBindings());
		}
		for (Allocatable child : allocatable.getChildren()) {
			getAllocatableAsyn(results, child);
		}
	}
}
