/*
 * Id-keyed conflict check that covers two separate collections, one of syn bindings and one of
 * asyn bindings, and reports whether they conflict and gives a message. It notifies
 * ISynConflictListener instances, is attached to an allocatable source through addTo, and is
 * attached to a service entry through initialize and deinitialize.
 */
package com.velrator.cg.components.codegenerator.conflict;

import com.velrator.cg.components.codegenerator.syn.IAsynBinding;
import com.velrator.cg.components.codegenerator.syn.ISynBinding;

import java.util.Collection;

public interface ISynConflictBinding {

    String getId();
    
    void addTo(IAllocatableConflictSource allocatableConflictSource);

    void check();

    Collection<ISynBinding> getSynBindings();
    
    Collection<IAsynBinding> getAsynBindings();
    
    boolean hasConflict();
    
    String getMessage();
    
    void initialize(IConflictServiceEntry conflictServiceEntry);
    
    void deinitialize(IConflictServiceEntry conflictServiceEntry);

    void addConflictListener(ISynConflictListener listener);

    void removeConflictListener(ISynConflictListener listener);

}
