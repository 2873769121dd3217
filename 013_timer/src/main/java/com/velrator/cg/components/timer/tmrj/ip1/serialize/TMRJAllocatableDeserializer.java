/*
 * Recreates each child of a TMRJ allocatable by passing the child memento's id to createFunction
 * as the function id, then attaching the result. The static createChild is shared with the full
 * deserializer, so both paths map ids to functions identically.
 */
package com.velrator.cg.components.timer.tmrj.ip1.serialize;

import com.velrator.cg.components.codegenerator.allocatable.Allocatable;
import com.velrator.cg.components.codegenerator.serialize.AbstractAllocatableDeserializer;
import com.velrator.cg.components.timer.tmrj.ip1.allocatable.AbstractTMRJ;
import com.velrator.cg.core.service.serialize.Memento;

public class TMRJAllocatableDeserializer extends AbstractAllocatableDeserializer {

    public TMRJAllocatableDeserializer(Allocatable allocatble) {
        super(allocatble);
    }

    @Override
    protected void recoverChild(Allocatable parentAallocatable, Memento childMemento) {
        // A parent that is not an AbstractTMRJ makes this cast throw ClassCastException.
        final AbstractTMRJ tmrj = (AbstractTMRJ) parentAallocatable;
        tmrj.addChild(TMRJAllocatableDeserializer.createChild(tmrj, childMemento));
    }

    public static Allocatable createChild(AbstractTMRJ tmrj, Memento childMemento) {
        String allocatableId = childMemento.getId();
        return tmrj.createFunction(allocatableId);
    }

}
