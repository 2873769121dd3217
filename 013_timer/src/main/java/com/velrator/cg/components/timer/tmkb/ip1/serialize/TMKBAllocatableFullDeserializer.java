/*
 * Restores each TMKB child memento during a full deserialization by reusing the static createChild
 * from TMKBAllocatableDeserializer. Both deserializers therefore turn a memento id into a function
 * the same way before adding it to the parent.
 */
package com.velrator.cg.components.timer.tmkb.ip1.serialize;

import com.velrator.cg.components.codegenerator.allocatable.Allocatable;
import com.velrator.cg.components.codegenerator.serialize.AbstractAllocatableFullDeserializer;
import com.velrator.cg.components.timer.tmkb.ip1.allocatable.AbstractTMKB;
import com.velrator.cg.core.service.serialize.Memento;

/**
 * for TMKB deserializer.
 * 
 *
 */
public class TMKBAllocatableFullDeserializer extends AbstractAllocatableFullDeserializer {

    public TMKBAllocatableFullDeserializer(Allocatable allocatable) {
        super(allocatable);
    }

    @Override
    protected void recoverChild(Allocatable parentAallocatable,
            Memento childMemento) {
        AbstractTMKB tmkb = (AbstractTMKB)parentAallocatable; 
        tmkb.addChild(TMKBAllocatableDeserializer.createChild(tmkb, childMemento));
    }
}
