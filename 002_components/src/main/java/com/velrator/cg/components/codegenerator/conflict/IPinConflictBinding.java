/*
 * Id-keyed conflict check over a set of pin bindings that reports whether they conflict and gives
 * a message. It notifies IPinConflictListener instances, is attached to an allocatable source
 * through addTo, and is attached to a service entry through initialize and deinitialize.
 */
package com.velrator.cg.components.codegenerator.conflict;

import com.velrator.cg.core.service.pin.IPinBinding;

import java.util.Collection;

public interface IPinConflictBinding {

    String getId();
    
    void addTo(IAllocatableConflictSource allocatableConflictSource);

    void check();

    Collection<IPinBinding> getBindings();
    
    boolean hasConflict();
    
    String getMessage();
    
    void initialize(IConflictServiceEntry conflictServiceEntry);
    
    void deinitialize(IConflictServiceEntry conflictServiceEntry);

    void addConflictListener(IPinConflictListener listener);

    void removeConflictListener(IPinConflictListener listener);

}
