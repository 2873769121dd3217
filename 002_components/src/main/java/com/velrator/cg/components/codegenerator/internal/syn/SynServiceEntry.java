/*
 * Holds synchronous and asynchronous bindings for one project, grouped by each binding's key into
 * hash sets. Adding and loading both go through a register step that stores the binding and then
 * calls its initialize with this entry. Removing and unloading both deinitialize the binding and
 * then drop it from its set. The getters return a fresh list on every call, so callers may change
 * the result without touching the stored sets. The effective variants keep only bindings whose
 * getEffective is true at the time of the call.
 */
package com.velrator.cg.components.codegenerator.internal.syn;

import com.velrator.cg.components.SWUtility;
import com.velrator.cg.components.codegenerator.syn.IAsynBinding;
import com.velrator.cg.components.codegenerator.syn.ISynBinding;
import com.velrator.cg.components.codegenerator.syn.ISynServiceEntry;

import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.Map;
import java.util.Set;

public class SynServiceEntry implements ISynServiceEntry {

	/**
	 * Key to the set of bindings for that key; a set stays in the map after its last binding is
	 * removed, so a key once registered keeps containsKey true.
	 */
	private Map<String, Set<ISynBinding>> synBindings;
	private Map<String, Set<IAsynBinding>> asynBindings;

	public SynServiceEntry() {
		this.synBindings = new HashMap<String, Set<ISynBinding>>();
		this.asynBindings = new HashMap<String, Set<IAsynBinding>>();
	}

	@Override
	public Collection<IAsynBinding> getAsynBindings(String asynKey) {
		// Unknown keys yield an empty list rather than null.
		Collection<IAsynBinding> result = new LinkedList<IAsynBinding>();

		// add all bindings
		if (this.asynBindings.containsKey(asynKey))
			result.addAll(this.asynBindings.get(asynKey));

		return result;
	}

	@Override
	public Collection<IAsynBinding> getEffectiveAsynBindings(String asynKey) {
		// Filtering happens on each call, so a binding whose effective flag changes is picked up
		// without re-registering.
		Collection<IAsynBinding> effectiveBindins = new LinkedList<IAsynBinding>();

		if (!this.asynBindings.containsKey(asynKey))
			return effectiveBindins;

		for (IAsynBinding binding : this.asynBindings.get(asynKey)) {

			if (binding.getEffective()) {
				effectiveBindins.add(binding);
			}
		}

		return effectiveBindins;
	}

	@Override
	public void addAsynBinding(IAsynBinding addedBinding) {
		// Single-binding variants wrap the binding in a one-element list and reuse the collection
		// path.
		Collection<IAsynBinding> addedBindings = new LinkedList<IAsynBinding>();
		addedBindings.add(addedBinding);

		this.addAsynBindings(addedBindings);
	}

	@Override
	public void addAsynBindings(Collection<IAsynBinding> addedBindings) {
		this.registerAsynBindings(addedBindings);
	}

	@Override
	public void loadAsynBinding(IAsynBinding loadedBinding) {
		Collection<IAsynBinding> loadedBindings = new LinkedList<IAsynBinding>();
		loadedBindings.add(loadedBinding);

		this.loadAsynBindings(loadedBindings);
	}

	@Override
	public void loadAsynBindings(Collection<IAsynBinding> loadedBindings) {
		this.registerAsynBindings(loadedBindings);
	}

	/**
	 * The binding is stored before initialize runs, so the entry passed to initialize already
	 * returns it for its key. A binding already in the set is not stored twice, but initialize is
	 * called again. A failing initialize is only logged; the binding stays registered and the loop
	 * goes on.
	 */
	private void registerAsynBindings(Collection<IAsynBinding> registeredBindings) {
		for (IAsynBinding registeredBinding : registeredBindings) {
			String asynKey = registeredBinding.getKey();

			if (!this.asynBindings.containsKey(asynKey))
				this.asynBindings.put(asynKey, new HashSet<IAsynBinding>());

			Set<IAsynBinding> bindingSet = this.asynBindings.get(asynKey);
			bindingSet.add(registeredBinding);

			try {
				registeredBinding.initialize(this);
			} catch (Exception e) {
				SWUtility.logException("Fail to initialize Syn binding", e);
			}
		}
	}

	@Override
	public void removeAsynBinding(IAsynBinding removedBinding) {
		Collection<IAsynBinding> removedBindings = new LinkedList<IAsynBinding>();
		removedBindings.add(removedBinding);

		this.removeAsynBindings(removedBindings);
	}

	@Override
	public void removeAsynBindings(Collection<IAsynBinding> removedBindings) {
		this.unregisterAsynBindings(removedBindings);
	}

	@Override
	public void unloadAsynBinding(IAsynBinding unloadedBinding) {
		Collection<IAsynBinding> unloadedBindings = new LinkedList<IAsynBinding>();
		unloadedBindings.add(unloadedBinding);

		this.unloadAsynBindings(unloadedBindings);
	}

	@Override
	public void unloadAsynBindings(Collection<IAsynBinding> unloadedBindings) {
		this.unregisterAsynBindings(unloadedBindings);
	}

	/**
	 * Deinitialize runs while the binding is still in its set; if it throws, the error is logged
	 * and the binding is removed anyway.
	 */
	private void unregisterAsynBindings(
			Collection<IAsynBinding> unregisteredBindings) {
		for (IAsynBinding unregisteredBinding : unregisteredBindings) {
			String asynKey = unregisteredBinding.getKey();
			if (!this.asynBindings.containsKey(asynKey))
				return;

			try {
				unregisteredBinding.deinitialize(this);
			} catch (Exception e) {
				SWUtility.logException("Fail to deinitailzie Syn binding", e);
			}

			Set<IAsynBinding> bindingSet = this.asynBindings.get(asynKey);
			bindingSet.remove(unregisteredBinding);
		}
	}

	@Override
	public Collection<ISynBinding> getSynBindings(String synKey) {
		Collection<ISynBinding> result = new LinkedList<ISynBinding>();

		// add all bindings
		if (this.synBindings.containsKey(synKey))
			result.addAll(this.synBindings.get(synKey));

		return result;
	}

	@Override
	public Collection<ISynBinding> getEffectiveSynBindings(String synKey) {
		Collection<ISynBinding> effectiveBindins = new LinkedList<ISynBinding>();

		if (!this.synBindings.containsKey(synKey))
			return effectiveBindins;

		for (ISynBinding binding : this.synBindings.get(synKey)) {

			if (binding.getEffective()) {
				effectiveBindins.add(binding);
			}
		}

		return effectiveBindins;
	}

	@Override
	public void addSynBinding(ISynBinding addedBinding) {
		Collection<ISynBinding> addedBindings = new LinkedList<>();
		addedBindings.add(addedBinding);

		this.addSynBindings(addedBindings);
	}

	@Override
	public void addSynBindings(Collection<ISynBinding> addedBindings) {
		this.registerSynBindings(addedBindings);
	}

	@Override
	public void loadSynBinding(ISynBinding loadedBinding) {
		Collection<ISynBinding> loadBindings = new LinkedList<ISynBinding>();
		loadBindings.add(loadedBinding);

		this.loadSynBindings(loadBindings);
	}

	@Override
	public void loadSynBindings(Collection<ISynBinding> loadedBindings) {
		this.registerSynBindings(loadedBindings);
	}

	/**
	 * Same steps as the asynchronous register: store, then initialize, logging and continuing on
	 * failure.
	 */
	private void registerSynBindings(Collection<ISynBinding> loadedBindings) {
		for (ISynBinding loadedBinding : loadedBindings) {
			String synKey = loadedBinding.getKey();

			if (!this.synBindings.containsKey(synKey))
				this.synBindings.put(synKey, new HashSet<ISynBinding>());

			Set<ISynBinding> bindingSet = this.synBindings.get(synKey);
			bindingSet.add(loadedBinding);
			
			try {
				loadedBinding.initialize(this);
			} catch (Exception e) {
				SWUtility.logException("Fail to initialize Syn binding", e);
			}
		}

	}

	@Override
	public void removeSynBinding(ISynBinding removedBinding) {
		Collection<ISynBinding> removedBindings = new LinkedList<ISynBinding>();
		removedBindings.add(removedBinding);

		this.removeSynBindings(removedBindings);
	}

	@Override
	public void removeSynBindings(Collection<ISynBinding> removedBindings) {
		// Deinitializes each binding before taking it out of its key's set; an exception is logged
		// and removal still happens.
		for (ISynBinding removedBinding : removedBindings) {
			String synKey = removedBinding.getKey();
			if (!this.synBindings.containsKey(synKey))
				return;

			try {
				removedBinding.deinitialize(this);
			} catch (Exception e) {
				SWUtility.logException("Fail to deinitialize Syn Biding", e);
			}

			Set<ISynBinding> bindingSet = this.synBindings.get(synKey);
			bindingSet.remove(removedBinding);
		}
	}

	@Override
	public void unloadSynBinding(ISynBinding unloadedBinding) {
		Collection<ISynBinding> unloadedBindings = new LinkedList<ISynBinding>();
		unloadedBindings.add(unloadedBinding);

		this.removeSynBindings(unloadedBindings);
	}

	@Override
	public void unloadSynBindings(Collection<ISynBinding> unloadedBindings) {
		this.unregisterSynBindings(unloadedBindings);
	}

	private void unregisterSynBindings(
			Collection<ISynBinding> unregisteredBindings) {
		// Same order as the asynchronous unregister: deinitialize first, then remove from the set.
		for (ISynBinding unregisteredBinding : unregisteredBindings) {
			String synKey = unregisteredBinding.getKey();
			if (!this.synBindings.containsKey(synKey))
				return;

			try {
				unregisteredBinding.deinitialize(this);
			} catch (Exception e) {
				SWUtility.logException("Fail to deinitialize Syn binding", e);
			}

			Set<ISynBinding> bindingSet = this.synBindings.get(synKey);
			bindingSet.remove(unregisteredBinding);
		}
	}

}
