/*
 * Restores each child during full deserialization by delegating to
 * TMRJAllocatableDeserializer.createChild, so the memento id is turned into a TMRJ function
 * exactly as in the ordinary path.
 */
package com.velrator.cg.components.timer.tmrj.ip1.serialize;

import com.velrator.cg.components.codegenerator.allocatable.Allocatable;
import com.velrator.cg.components.codegenerator.serialize.AbstractAllocatableFullDeserializer;
import com.velrator.cg.components.timer.tmrj.ip1.allocatable.AbstractTMRJ;
import com.velrator.cg.core.service.serialize.Memento;

public class TMRJAllocatableFullDeserializer extends AbstractAllocatableFullDeserializer {

    public TMRJAllocatableFullDeserializer(Allocatable allocatble) {
        super(allocatble);
    }

    @Override
    protected void recoverChild(Allocatable parentAallocatable, Memento childMemento) {
        // The parent must be an AbstractTMRJ, or this cast throws.
        final AbstractTMRJ tmrj = (AbstractTMRJ) parentAallocatable;
        tmrj.addChild(TMRJAllocatableDeserializer.createChild(tmrj, childMemento));

    }

}
