/*
 * Restores a TMKB allocatable's children one memento at a time. Each child memento's id is passed
 * to the parent's createFunction, and the result is added to the parent. The static createChild
 * does the id-to-function step and is shared with the full deserializer.
 */
package com.velrator.cg.components.timer.tmkb.ip1.serialize;

import com.velrator.cg.components.codegenerator.allocatable.Allocatable;
import com.velrator.cg.components.codegenerator.serialize.AbstractAllocatableDeserializer;
import com.velrator.cg.components.timer.tmkb.ip1.allocatable.AbstractTMKB;
import com.velrator.cg.core.service.serialize.Memento;

/**
 * for TMKB deserializer.
 * 
 *
 */
public class TMKBAllocatableDeserializer extends AbstractAllocatableDeserializer {

    public TMKBAllocatableDeserializer(Allocatable allocatable) {
        super(allocatable);
    }

    @Override
    protected void recoverChild(Allocatable parentAallocatable,
            Memento childMemento) {
        // Throws ClassCastException if the parent is not an AbstractTMKB.
        AbstractTMKB tmkb = (AbstractTMKB)parentAallocatable; 
        tmkb.addChild(createChild(tmkb, childMemento));
    }
    
    public static Allocatable createChild(AbstractTMKB tmkb, Memento childMemento) {
        String allocatableId = childMemento.getId();
        return tmkb.createFunction(allocatableId);
    }
}
