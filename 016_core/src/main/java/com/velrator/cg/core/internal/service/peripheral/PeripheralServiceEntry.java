/*
 * Keeps one project's peripheral bindings in a map from peripheral id to a hash set, so equal
 * bindings under one id collapse into one entry. The add and remove paths change the map and then
 * fire a synchronous event followed by an asynchronous one. The load and unload paths change the
 * map without any event. Registering calls the binding's initialize with this entry, and
 * unregistering calls deinitialize. A failure in either is logged and does not stop the rest of
 * the batch.
 */
package com.velrator.cg.core.internal.service.peripheral;

import com.velrator.cg.core.CoreUtility;
import com.velrator.cg.core.service.peripheral.IPeripheralBinding;
import com.velrator.cg.core.service.peripheral.IPeripheralServiceEntry;
import com.velrator.cg.core.service.peripheral.event.AsynPeripheralAddedEvent;
import com.velrator.cg.core.service.peripheral.event.AsynPeripheralRemovedEvent;
import com.velrator.cg.core.service.peripheral.event.SynPeripheralAddedEvent;
import com.velrator.cg.core.service.peripheral.event.SynPeripheralRemovedEvent;
import com.velrator.cg.core.service.project.ICGProject;

import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.Map;

public class  PeripheralServiceEntry implements IPeripheralServiceEntry
{
	/**
	 * Sets are created on the first registration for an id and stay in the map even after they are
	 * emptied.
	 */
	private Map<String, HashSet<IPeripheralBinding>> peripheralBindings = new HashMap<String, HashSet<IPeripheralBinding>>();
	private ICGProject entryProject;
	
	public PeripheralServiceEntry(final ICGProject rs)
	{
		entryProject = rs;
	}
	
	@Override
	public Collection<IPeripheralBinding> getBindings(final String peripheralId)
	{
		// Returns a new list with the group's contents, so callers can change it without touching
		// the registry; an unknown id gives an empty list.
		Collection<IPeripheralBinding> bindingSet = new LinkedList<IPeripheralBinding>();
		if (peripheralBindings.containsKey(peripheralId)) {
			bindingSet.addAll(peripheralBindings.get(peripheralId));
		}
		return bindingSet;
	}
	
	@Override
	public Collection<IPeripheralBinding> getEffectiveBindings(final String peripheralId)
	{
		HashSet<IPeripheralBinding> enabledBindins = new HashSet<IPeripheralBinding>();
		if (!peripheralBindings.containsKey(peripheralId)) {
			return enabledBindins;
		}
		
		// Only bindings whose getEffective is true are kept. For example, a group of three with
		// one effective binding returns a set of one.
		for (IPeripheralBinding binding : peripheralBindings.get(peripheralId)) {
			if (binding.getEffective()) {
				enabledBindins.add(binding);
			}
		}
		return enabledBindins;
	}
	
	@Override
	public void addBinding(final IPeripheralBinding addedBinding)
	{
		// Wrapping the single binding lets it take the batch path, so listeners get one event with
		// a one-element collection.
		Collection<IPeripheralBinding> addedBindings = new LinkedList<IPeripheralBinding>();
		addedBindings.add(addedBinding);
		
		addBindings(addedBindings);
	}

	@Override
	public void addBindings(final Collection<IPeripheralBinding> addedBindings)
	{		
		// Registration comes before notification, so listeners already find the new bindings in
		// getBindings, and those bindings have had initialize called.
		register(addedBindings);
		notifyBindingAdded(addedBindings);
	}
	
	private void notifyBindingAdded(final Collection<IPeripheralBinding> addedBindings)
	{
		// The synchronous event is sent before the asynchronous one is posted.
		SynPeripheralAddedEvent.sendEvent(entryProject, addedBindings);
		AsynPeripheralAddedEvent.postEvent(entryProject, addedBindings);
		
	}

	@Override
	public void removeBindng(final IPeripheralBinding removedBinding)
	{
		Collection<IPeripheralBinding> removedBindings = new LinkedList<IPeripheralBinding>();
		removedBindings.add(removedBinding);
		
		removeBindings(removedBindings);
	}
	
	@Override
	public void removeBindings(final Collection<IPeripheralBinding> removedBindings)
	{
		unregister(removedBindings);
		notifyBindingRemoved(removedBindings);
	}

	private void notifyBindingRemoved(final Collection<IPeripheralBinding> removedBindings)
	{
		SynPeripheralRemovedEvent.sendEvent(entryProject, removedBindings);
		AsynPeripheralRemovedEvent.postEvent(entryProject, removedBindings);
	}
	
	@Override
	public void loadBinding(final IPeripheralBinding loadedBinding)
	{
		Collection<IPeripheralBinding> loadedBindings = new LinkedList<IPeripheralBinding>();
		loadedBindings.add(loadedBinding);
		
		loadBindings(loadedBindings);
	}
	
	@Override
	public void loadBindings(final Collection<IPeripheralBinding> loadedBindings)
	{
		// Same registration as addBindings, but no added events are sent.
		register(loadedBindings);
	}

	@Override
	public void unloadBinding(final IPeripheralBinding unloadedBinding)
	{
		Collection<IPeripheralBinding> unloadedBindings = new LinkedList<IPeripheralBinding>();
		unloadedBindings.add(unloadedBinding);
		
		unloadBindings(unloadedBindings);
	}
	
	@Override
	public void unloadBindings(final Collection<IPeripheralBinding> unloadedBindings)
	{
		unregister(unloadedBindings);
	}

	private void register(final Collection<IPeripheralBinding> registeredBindings)
	{
		for (IPeripheralBinding registeredBinding : registeredBindings)
		{
			String peripheralId = registeredBinding.getPeripheralId();
			// First binding for this id: create its group.
			if (!peripheralBindings.containsKey(peripheralId)) {
				peripheralBindings.put(peripheralId, new HashSet<IPeripheralBinding>());
			}
			
			HashSet<IPeripheralBinding> bindingSet = peripheralBindings.get(peripheralId);
			// Adding an equal binding leaves the set unchanged, but initialize below still runs
			// for it.
			bindingSet.add(registeredBinding);
			
			try
			{
				// The binding is already in the map here, so its own initialize can see it through
				// this entry. If initialize throws, the binding stays registered and the loop
				// moves on.
				registeredBinding.initialize(this);
			}
			catch (Exception e)
			{
				CoreUtility.logException(getClass(),
						"Fail to initialize peripheral binding", e);
			}
		}
	}
	
	private void unregister(final Collection<IPeripheralBinding> unregisteredBindings)
	{
		for (IPeripheralBinding unregisteredBinding : unregisteredBindings) {
			String peripheralId = unregisteredBinding.getPeripheralId();
			// Only the id is checked. A binding under a known id gets deinitialize even when it is
			// not in the set.
			if (!peripheralBindings.containsKey(peripheralId)) {
				continue;
			}
			
			try {
				// Deinitialize runs while the binding is still in the map, mirroring register; a
				// failure is logged and removal still happens.
				unregisteredBinding.deinitialize(this);
			}
			catch (Exception e)
			{
				CoreUtility.logException(getClass(),
						"Fail to deinitialize peripheral binding", e);
			}
			
			HashSet<IPeripheralBinding> bindingSet = peripheralBindings.get(peripheralId);
			// An emptied set stays in the map, so containsKey stays true for this id.
			bindingSet.remove(unregisteredBinding);
		}
	}

	@Override
	public void release()
	{
		// After release, any call that reaches the map throws NullPointerException.
		peripheralBindings = null;
		entryProject = null;
	}
}
