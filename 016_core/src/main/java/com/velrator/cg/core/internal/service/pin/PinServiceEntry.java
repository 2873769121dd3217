/*
 * Keeps one project's pin bindings, grouped by function id in hash sets so that equal bindings are
 * stored once. addBindings and removeBindings update the groups and then send a synchronous event,
 * followed by posting an asynchronous one. loadBindings and unloadBindings update the groups
 * silently. Each registered binding gets initialize with this entry, and each unregistered one
 * gets deinitialize. Exceptions from these calls are logged per binding so the batch continues.
 */
package com.velrator.cg.core.internal.service.pin;

import com.velrator.cg.core.CoreUtility;
import com.velrator.cg.core.service.pin.IPinBinding;
import com.velrator.cg.core.service.pin.IPinServiceEntry;
import com.velrator.cg.core.service.pin.event.AsynPinAddedEvent;
import com.velrator.cg.core.service.pin.event.AsynPinRemovedEvent;
import com.velrator.cg.core.service.pin.event.SynPinAddedEvent;
import com.velrator.cg.core.service.pin.event.SynPinRemovedEvent;
import com.velrator.cg.core.service.project.ICGProject;

import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.Map;
import java.util.Set;

public class PinServiceEntry implements IPinServiceEntry
{
	/**
	 * A function id's set is made lazily on first registration and is never removed from the map.
	 */
	private Map<String, HashSet<IPinBinding>> pinBindings = new HashMap<String, HashSet<IPinBinding>>(); 
	private ICGProject entryProject;

	public PinServiceEntry(final ICGProject rs)
	{
		entryProject = rs;
	}

	@Override
	public Collection<IPinBinding> getBindings(final String functionId)
	{
		// A fresh copy is returned, so changing it leaves the stored set intact; a missing
		// function id yields an empty list.
		Collection<IPinBinding> bindingSet = new LinkedList<IPinBinding>();
		if (pinBindings.containsKey(functionId)) {
			bindingSet.addAll(pinBindings.get(functionId));
		}

		return bindingSet;
	}

	@Override
	public Collection<IPinBinding> getEffectiveBindings(final String functionId)
	{
		Collection<IPinBinding> effectiveBindins = new LinkedList<IPinBinding>();

		if (!pinBindings.containsKey(functionId)) {
			return effectiveBindins;
		}

		// Filters on getEffective into a list. With bindings A (effective) and B (not), only A is
		// returned.
		for (IPinBinding binding : pinBindings.get(functionId)) {
			if (binding.getEffective()) {
				effectiveBindins.add(binding);
			}
		}

		return effectiveBindins;
	}

	@Override
	public void addBinding(final IPinBinding addedBinding)
	{
		Collection<IPinBinding> addedBindings = new LinkedList<IPinBinding>();
		addedBindings.add(addedBinding);

		// A single binding goes through the batch method, producing events whose collection holds
		// just that binding.
		addBindings(addedBindings);
	}

	@Override
	public void addBindings(final Collection<IPinBinding> addedBindings)
	{
		// The registry is updated first, so listeners of either event already see the new state.
		register(addedBindings);
		notifyBindingAdded(addedBindings);
	}

	private void notifyBindingAdded(final Collection<IPinBinding> addedBindings)
	{
		SynPinAddedEvent.sendEvent(entryProject, addedBindings);
		AsynPinAddedEvent.postEvent(entryProject, addedBindings);

	}

	@Override
	public void removeBinding(final IPinBinding removedBinding)
	{
		Collection<IPinBinding> removedBindings = new LinkedList<IPinBinding>();
		removedBindings.add(removedBinding);
		
		removeBindings(removedBindings);

	}

	@Override
	public void removeBindings(final Collection<IPinBinding> removedBindings)
	{
		// Unregistering precedes the removed events, so listeners no longer find these bindings
		// through getBindings.
		unregister(removedBindings);
		notifyBindingRemoved(removedBindings);
	}

	private void notifyBindingRemoved(final Collection<IPinBinding> removedBindings)
	{
		SynPinRemovedEvent.sendEvent(entryProject, removedBindings);
		AsynPinRemovedEvent.postEvent(entryProject, removedBindings);

	}

	@Override
	public void loadBinding(final IPinBinding loadedBinding)
	{
		Collection<IPinBinding> loadedBindings = new LinkedList<IPinBinding>();
		loadedBindings.add(loadedBinding);
		
		loadBindings(loadedBindings);
	}
	
	@Override
	public void loadBindings(final Collection<IPinBinding> loadedBindings)
	{
		// Differs from addBindings only in skipping the added events.
		register(loadedBindings);
	}

	@Override
	public void unloadBinding(final IPinBinding unloadedBinding)
	{
		Collection<IPinBinding> unloadedBindings = new LinkedList<IPinBinding>();
		unloadedBindings.add(unloadedBinding);
		
		unloadBindings(unloadedBindings);
	}
	
	@Override
	public void unloadBindings(final Collection<IPinBinding> unloadedBindings)
	{
		unregister(unloadedBindings);
	}

	private void register(final Collection<IPinBinding> registeredBindings)
	{
		for (IPinBinding registeredBinding : registeredBindings)
		{
			String functionId = registeredBinding.getFunctionId();
			if (!pinBindings.containsKey(functionId)) {
				pinBindings
						.put(functionId, new HashSet<IPinBinding>());
			}

			Set<IPinBinding> bindingSet = pinBindings.get(functionId);
			// A duplicate leaves the set as it was, yet initialize is still called again below.
			bindingSet.add(registeredBinding);

			try
			{
				// Initialize runs after insertion; a binding whose initialize throws remains
				// registered.
				registeredBinding.initialize(this);
			}
			catch (Exception e)
			{
				CoreUtility.logException(getClass(),
						"Fail to initialize pin binding", e);
			}
		}
	}

	private void unregister(final Collection<IPinBinding> unregisteredBindings)
	{
		for (IPinBinding unregisteredBinding : unregisteredBindings) {
			String functionId = unregisteredBinding.getFunctionId();
			// Bindings whose function id was never registered are skipped entirely, without
			// deinitialize.
			if (!pinBindings.containsKey(functionId)) {
				continue;
			}

			try {
				// Deinitialize is called before removal, the reverse of register's order.
				unregisteredBinding.deinitialize(this);
			}
			catch (Exception e)
			{
				CoreUtility.logException(getClass(),
						"Fail to deinitialize pin binding", e);
			}

			Set<IPinBinding> bindingSet = pinBindings.get(functionId);
			// Removing the last binding leaves an empty set under the function id.
			bindingSet.remove(unregisteredBinding);
		}
	}

	@Override
	public void release()
	{
		// Once released, methods that read the map throw NullPointerException.
		pinBindings = null;
		entryProject = null;
	}
}
