/*
 * Restores each child of a TMRG allocatable by passing the child memento's id as the function id
 * to createFunction, then attaching the result. createChild is static so the full deserializer can
 * reuse it.
 */
package com.velrator.cg.components.timer.tmrg.ip1.serialize;

import com.velrator.cg.components.codegenerator.allocatable.Allocatable;
import com.velrator.cg.components.codegenerator.serialize.AbstractAllocatableDeserializer;
import com.velrator.cg.components.timer.tmrg.ip1.allocatable.AbstractTMRG;
import com.velrator.cg.core.service.serialize.Memento;

public class TMRGAllocatableDeserializer extends AbstractAllocatableDeserializer {

	public TMRGAllocatableDeserializer(Allocatable allocatable) {
		super(allocatable);
	}

	@Override
	protected void recoverChild(Allocatable parentAallocatable, Memento childMemento) {
		// The cast requires the parent to be an AbstractTMRG; any other type throws
		// ClassCastException.
		AbstractTMRG tmrg = (AbstractTMRG) parentAallocatable;
		tmrg.addChild(createChild(tmrg, childMemento));
	}

	public static Allocatable createChild(AbstractTMRG tmrg, Memento childMemento) {
    	String allocatableId = childMemento.getId();
		return  tmrg.createFunction(allocatableId);
	}
}
