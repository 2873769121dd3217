/*
 * Holds the synchronous and asynchronous bindings of one allocatable in two maps keyed by binding
 * id. Adding a binding also calls its addTo with this source, which is how the binding learns its
 * allocatable through getAllocatalbe. The collection getters return read-only views over the live
 * map values, so later additions show through them.
 */
package com.velrator.cg.components.codegenerator.syn;

import com.velrator.cg.components.codegenerator.allocatable.Allocatable;

import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public class AllocatableSynSource implements IAllocatableSynSource {

	private Map<String, ISynBinding> synBindings = new HashMap<String, ISynBinding> (0);
	private Map<String, IAsynBinding> asynBindings = new HashMap<String, IAsynBinding> (0);

	private Allocatable allocatable; 
	
	public AllocatableSynSource(Allocatable allocatable) {
		this.allocatable = allocatable;
	}
	
	@Override
	public boolean containsSynBinding(String id) {
		return synBindings.containsKey(id);
	}
	
	@Override
	public ISynBinding getSynBinding(String id) {
		return synBindings.get(id);
	}
	
	@Override
	public Collection<ISynBinding> getSynBindings() {
		return Collections.unmodifiableCollection(synBindings.values());
	}
	
	/**
	 * A binding whose id is already present replaces the earlier one in the map; the id must be
	 * set before adding, since it is read here.
	 */
	public void addSynBinding(SynBinding synBinding) {
		synBindings.put(synBinding.getId(), synBinding);
		synBinding.addTo(this);
	}

	@Override
	public boolean containsAsynBinding(String id) {
		return asynBindings.containsKey(id);
	}

	@Override
	public IAsynBinding getAsynBinding(String id) {
		return asynBindings.get(id);
	}
	
	@Override
	public Collection<IAsynBinding> getAsynBindings() {
		return Collections.unmodifiableCollection(asynBindings.values());
	}
	
	public void addAsynBinding(AsynBinding asynBinding) {
		asynBindings.put(asynBinding.getId(), asynBinding);
		asynBinding.addTo(this);
	}

	@Override
	public Allocatable getAllocatalbe() {
		return allocatable;
	}
}
