/*
 * Holds the pin, interrupt and syn conflict bindings attached to one Allocatable, keeping each
 * kind in its own map keyed by binding id. Each add method stores the binding and then hands it
 * this source through addTo. Lookups go by id, and the collection getters return read-only views
 * over the map values. ConfigurationConflictSource reaches instances through an allocatable's
 * getAdapter and merges these collections across a configuration.
 */
package com.velrator.cg.components.codegenerator.conflict;

import com.velrator.cg.components.codegenerator.allocatable.Allocatable;

import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public class AllocatableConflictSource implements IAllocatableConflictSource{
    private Allocatable allocatable;
    private Map<String,IPinConflictBinding> pinConflictBindings =  new HashMap<String,IPinConflictBinding>(0);
    private Map<String,IIntConflictBinding> intConflictBindings =  new HashMap<String,IIntConflictBinding>(0);
    private Map<String,ISynConflictBinding> synConflictBindings =  new HashMap<String,ISynConflictBinding>(0);

    /**
     * The allocatable is stored unchecked, so getAllocatalbe returns whatever was passed,
     * including null.
     */
    public AllocatableConflictSource(Allocatable allocatable){
        this.allocatable =  allocatable;
    }
    @Override
    public boolean containsPinConflictBinding(String id) {
        return pinConflictBindings.containsKey(id);
    }

    @Override
    public IPinConflictBinding getPinConflictBinding(String id) {
        return pinConflictBindings.get(id);
    }

    @Override
    public Collection<IPinConflictBinding> getPinConflictBindings() {
        // The result is a live read-only view: later add calls show up in it, and adding while a
        // caller iterates it makes the HashMap iterator fail with ConcurrentModificationException.
        return Collections.unmodifiableCollection(pinConflictBindings.values());
    }
    
    /**
     * A duplicate id replaces the earlier binding in the map. For example, adding a binding with
     * id "x" twice leaves only the second under "x", while the first is not told it was dropped. A
     * null binding fails at getId before anything is stored.
     */
    public void addPinConflictBinding(IPinConflictBinding pinConflictBinding){
        this.pinConflictBindings.put(pinConflictBinding.getId(), pinConflictBinding);
        pinConflictBinding.addTo(this);
    }

    @Override
    public boolean containsIntConflictBinding(String id) {
        return intConflictBindings.containsKey(id);
    }

    @Override
    public IIntConflictBinding getIntConflictBinding(String id) {
        return intConflictBindings.get(id);
    }

    @Override
    public Collection<IIntConflictBinding> getIntConflictBindings() {
        return Collections.unmodifiableCollection(intConflictBindings.values());
    }
    
    /**
     * Same rules as addPinConflictBinding: the last binding added for an id wins, and addTo is
     * called after the put.
     */
    public void addIntConflictBinding(IIntConflictBinding intConflictBinding){
        this.intConflictBindings.put(intConflictBinding.getId(), intConflictBinding);
        intConflictBinding.addTo(this);
    }
    

    @Override
    public boolean containsSynConflictBinding(String id) {
        return synConflictBindings.containsKey(id);
    }

    @Override
    public ISynConflictBinding getSynConflictBinding(String id) {
        return synConflictBindings.get(id);
    }

    @Override
    public Collection<ISynConflictBinding> getSynConflictBindings() {
        return Collections.unmodifiableCollection(synConflictBindings.values());
    }
    
    /**
     * Same rules as addPinConflictBinding: the last binding added for an id wins, and addTo is
     * called after the put.
     */
    public void addSynConflictBinding(ISynConflictBinding synConflictBinding){
        this.synConflictBindings.put(synConflictBinding.getId(), synConflictBinding);
        synConflictBinding.addTo(this);
    }

    @Override
    public Allocatable getAllocatalbe() {
        return allocatable;
    }

}
