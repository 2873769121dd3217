/*
 * Id-keyed conflict check over a set of interrupt bindings that reports whether they conflict and
 * gives a message. It notifies IIntConflictListener instances, is attached to an allocatable
 * source through addTo, and is attached to a service entry through initialize and deinitialize.
 */
package com.velrator.cg.components.codegenerator.conflict;

import com.velrator.cg.core.service.interrupt.IInterruptBinding;

import java.util.Collection;

public interface IIntConflictBinding {

    String getId();
    
    void addTo(IAllocatableConflictSource allocatableConflictSource);

    void check();

    Collection<IInterruptBinding> getBindings();
    
    boolean hasConflict();
    
    String getMessage();
    
    void initialize(IConflictServiceEntry conflictServiceEntry);
    
    void deinitialize(IConflictServiceEntry conflictServiceEntry);

    void addConflictListener(IIntConflictListener listener);

    void removeConflictListener(IIntConflictListener listener);
}
