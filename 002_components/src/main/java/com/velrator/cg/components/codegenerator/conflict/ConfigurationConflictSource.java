/*
 * Exposes a Configuration as a conflict source by collecting bindings from its whole allocatable
 * tree. Each get method starts a fresh LinkedList and walks each top-level allocatable
 * depth-first. Any allocatable that adapts to IAllocatableConflictSource adds its bindings of that
 * kind before its children are visited. Display and description both return the configuration's
 * name, and the in-use flag is read straight from the configuration.
 */
package com.velrator.cg.components.codegenerator.conflict;

import com.velrator.cg.components.codegenerator.allocatable.Allocatable;
import com.velrator.cg.components.codegenerator.component.Configuration;

import java.util.Collection;
import java.util.LinkedList;

public class ConfigurationConflictSource implements IConfigurationConflictSource{
    private Configuration configuration;

    public ConfigurationConflictSource(Configuration configuration) {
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
    public Collection<IPinConflictBinding> getPinConflictBindings() {
        // A new list is built on every call, so the result is a snapshot the caller may modify
        // without affecting any source.
        Collection<IPinConflictBinding> results =  new LinkedList<IPinConflictBinding>();
        for (Allocatable allocatable : configuration.getAllocatables()) {
            getAllocatablePinConflict(results,allocatable);
        }

        return results;
    }
    
    /**
     * Pre-order walk: for an allocatable A with children B and C, A's bindings come first, then
     * B's subtree, then C's. An allocatable without the adapter contributes nothing, but its
     * children are still visited. A binding reached through two allocatables appears twice, since
     * the list does no de-duplication.
     */
    private void getAllocatablePinConflict(Collection<IPinConflictBinding> results,Allocatable allocatable){
        IAllocatableConflictSource synSource = allocatable.getAdapter(IAllocatableConflictSource.class);
        if(synSource != null){
            results.addAll(synSource.getPinConflictBindings());
        }
        for (Allocatable child : allocatable.getChildren()) {
            getAllocatablePinConflict(results,child);
        }
    }

    @Override
    public Collection<IIntConflictBinding> getIntConflictBindings() {
        Collection<IIntConflictBinding> results =  new LinkedList<IIntConflictBinding>();
        for (Allocatable allocatable : configuration.getAllocatables()) {
            getAllocatableIntConflict(results,allocatable);
        }

        return results;
    }
    
    /**
     * Same pre-order walk as getAllocatablePinConflict, collecting interrupt conflict bindings.
     */
    private void getAllocatableIntConflict(Collection<IIntConflictBinding> results,Allocatable allocatable){
        IAllocatableConflictSource synSource = allocatable.getAdapter(IAllocatableConflictSource.class);
        if(synSource != null){
            results.addAll(synSource.getIntConflictBindings());
        }
        for (Allocatable child : allocatable.getChildren()) {
            getAllocatableIntConflict(results,child);
        }
    }

    @Override
    public Collection<ISynConflictBinding> getSynConflictBindings() {
        Collection<ISynConflictBinding> results =  new LinkedList<ISynConflictBinding>();
        for (Allocatable allocatable : configuration.getAllocatables()) {
            getAllocatableSynConflict(results,allocatable);
        }

        return results;
    }
    
    /**
     * Same pre-order walk as getAllocatablePinConflict, collecting syn conflict bindings.
     */
    private void getAllocatableSynConflict(Collection<ISynConflictBinding> results,Allocatable allocatable){
        IAllocatableConflictSource synSource = allocatable.getAdapter(IAllocatableConflictSource.class);
        if(synSource != null){
            results.addAll(synSource.getSynConflictBindings());
        }
        for (Allocatable child : allocatable.getChildren()) {
            getAllocatableSynConflict(results,child);
        }
    }

}
