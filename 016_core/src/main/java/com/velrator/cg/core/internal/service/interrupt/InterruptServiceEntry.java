/*
 * Keeps the interrupt bindings of one project grouped by function id and drives their lifecycle.
 * Every add, remove, load and unload path wraps a single binding in a one-element list and sends
 * it to register or unregister. Those two methods update the shared map and call each binding's
 * initialize or deinitialize with this entry. The add and remove paths then announce the whole
 * collection through the Syn and Asyn added or removed event classes, while load and unload change
 * the map without events.
 */
package com.velrator.cg.core.internal.service.interrupt;

import com.velrator.cg.core.CoreUtility;
import com.velrator.cg.core.service.interrupt.IInterruptBinding;
import com.velrator.cg.core.service.interrupt.IInterruptServiceEntry;
import com.velrator.cg.core.service.interrupt.event.AsynInterruptAddedEvent;
import com.velrator.cg.core.service.interrupt.event.AsynInterruptRemovedEvent;
import com.velrator.cg.core.service.interrupt.event.SynInterruptAddedEvent;
import com.velrator.cg.core.service.interrupt.event.SynInterruptRemovedEvent;
import com.velrator.cg.core.service.project.ICGProject;

import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.Set;

public class InterruptServiceEntry implements IInterruptServiceEntry {
    /**
     * Project passed with every added or removed event; set by the constructor and cleared by
     * release.
     */
    private ICGProject entryProject;
    /**
     * Maps a function id to the bindings registered for it; a HashSet per id means a binding equal
     * to one already present is kept once, and sets emptied by unregister stay in the map.
     */
    private HashMap<String, HashSet<IInterruptBinding>> interruptBindings = new HashMap<>();

    public InterruptServiceEntry(ICGProject cgproject)
    {
        entryProject = cgproject;
    }

    @Override
    public Collection<IInterruptBinding> getBindings(String functionId)
    {
        // Returns a fresh copy, so callers can change the result without touching the map; an
        // unknown id gives an empty list, never null.
        Collection<IInterruptBinding> bindingSet = new LinkedList<>();
        if (interruptBindings.containsKey(functionId)) {
            bindingSet.addAll(interruptBindings.get(functionId));
        }
        return bindingSet;
    }

    @Override
    public Collection<IInterruptBinding> getEffectiveBindings(String functionId)
    {
        Collection<IInterruptBinding> enabledBindins = new LinkedList<>();
        if (!interruptBindings.containsKey(functionId)) {
            return enabledBindins;
        }

        // Only bindings whose getEffective is true at the moment of the call are copied, e.g.
        // three bindings with one disabled yield two.
        for (IInterruptBinding bindingItem : interruptBindings.get(functionId)) {
            if (bindingItem.getEffective()) {
                enabledBindins.add(bindingItem);
            }
        }

        return enabledBindins;
    }

    @Override
    public void addBinding(IInterruptBinding intBinding)
    {
        Collection<IInterruptBinding> addBindings = new LinkedList<>();
        addBindings.add(intBinding);
        this.addBindings(addBindings);
    }

    @Override
    public void addBindings(Collection<IInterruptBinding> addedBindings)
    {
        // The map is updated and the bindings initialized before any event is sent, so a listener
        // calling getBindings already sees the new bindings.
        register(addedBindings);

        notifyBindingAdded(addedBindings);
    }

    private void notifyBindingAdded(Collection<IInterruptBinding> addedBindings)
    {
        SynInterruptAddedEvent.sendEvent(entryProject, addedBindings);
        AsynInterruptAddedEvent.postEvent(entryProject, addedBindings);
    }

    @Override
    public void removeBinding(IInterruptBinding intBinding)
    {
        Collection<IInterruptBinding> intBindings = new LinkedList<>();
        intBindings.add(intBinding);
        this.removeBindings(intBindings);
    }

    @Override
    public void removeBindings(Collection<IInterruptBinding> removedBindings)
    {
        // Bindings are deinitialized and dropped before the removal events go out, and the events
        // carry the caller's whole collection, including bindings that unregister skipped.
        unregister(removedBindings);

        notifyBindingRemoved(removedBindings);
    }

    private void notifyBindingRemoved(Collection<IInterruptBinding> removedBindings)
    {
        SynInterruptRemovedEvent.sendEvent(entryProject, removedBindings);
        AsynInterruptRemovedEvent.postEvent(entryProject, removedBindings);
    }

    @Override
    public void loadBinding(IInterruptBinding loadedBinding)
    {
        Collection<IInterruptBinding> loadedBindings = new LinkedList<>();
        loadedBindings.add(loadedBinding);
        this.loadBindings(loadedBindings);
    }

    @Override
    public void loadBindings(Collection<IInterruptBinding> loadedBindings)
    {
        // Same registration and initialization as addBindings, but no added event is sent.
        register(loadedBindings);
    }

    @Override
    public void unloadBinding(IInterruptBinding unloadedBinding)
    {
        Collection<IInterruptBinding> unloadBindings = new LinkedList<>();
        unloadBindings.add(unloadedBinding);
        this.unloadBindings(unloadBindings);
    }

    @Override
    public void unloadBindings(Collection<IInterruptBinding> unloadedBindings)
    {
        unregister(unloadedBindings);
    }

    private void register(Collection<IInterruptBinding> registeredBindings)
    {
        Set<IInterruptBinding> bindingSet;
        for (IInterruptBinding bindingItem : registeredBindings) {
            String functionId = bindingItem.getFunctionId();

            if (!interruptBindings.containsKey(functionId)) {
                interruptBindings.put(functionId, new HashSet<>());
            }

            bindingSet = interruptBindings.get(functionId);
            // The binding is added before initialize runs, so one whose initialize throws is
            // logged yet stays registered; adding a binding already present leaves the set
            // unchanged but calls initialize on it again.
            bindingSet.add(bindingItem);

            try
            {
                bindingItem.initialize(this);
            }
            catch (Exception e)
            {
                CoreUtility.logException(this.getClass(), "Fail to initialize interrupt binding", e);
            }
        }
    }

    private void unregister(Collection<IInterruptBinding> unregisteredBindings)
    {
        for (IInterruptBinding bindingItem : unregisteredBindings) {
            String functionId = bindingItem.getFunctionId();
            // An unknown function id skips only that binding; later bindings in the same collection
            // are still deinitialized and removed.
            if (!interruptBindings.containsKey(functionId)) {
                // This binding is not registered
                continue;
            }

            try
            {
                // Deinitialize runs while the binding is still in its set; a failure is logged and
                // the binding is removed anyway.
                bindingItem.deinitialize(this);
            }
            catch (Exception e)
            {
                CoreUtility.logException(this.getClass(), "Fail to deinitialize interrupt binding", e);
            }

            Set<IInterruptBinding> bindingSet = interruptBindings.get(functionId);
            bindingSet.remove(bindingItem);
        }
    }

    @Override
    public void release()
    {
        // After this, getBindings and any non-empty register or unregister call dereference the
        // null map, so release must be the last call on the entry.
        interruptBindings = null;
        entryProject = null;
    }
}
