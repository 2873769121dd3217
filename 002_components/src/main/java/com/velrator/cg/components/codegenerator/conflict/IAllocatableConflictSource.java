/*
 * Per-allocatable store of pin, interrupt and syn conflict bindings addressed by binding id, with
 * access to its owning Allocatable. Configuration-level sources obtain it through the
 * allocatable's getAdapter and merge its three collections.
 */
package com.velrator.cg.components.codegenerator.conflict;

import com.velrator.cg.components.codegenerator.allocatable.Allocatable;

import java.util.Collection;

public interface IAllocatableConflictSource {

    boolean containsPinConflictBinding(String id);

    IPinConflictBinding getPinConflictBinding(String id);

    Collection<IPinConflictBinding> getPinConflictBindings();

    boolean containsIntConflictBinding(String id);

    IIntConflictBinding getIntConflictBinding(String id);

    Collection<IIntConflictBinding> getIntConflictBindings();

    boolean containsSynConflictBinding(String id);

    ISynConflictBinding getSynConflictBinding(String id);

    Collection<ISynConflictBinding> getSynConflictBindings();
    
    Allocatable getAllocatalbe();

}
