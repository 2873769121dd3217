/*
 * Full-format counterpart of the TMRG deserializer that rebuilds each child the same way. It
 * delegates creation to TMRGAllocatableDeserializer.createChild, so both formats map memento ids
 * to functions identically.
 */
package com.velrator.cg.components.timer.tmrg.ip1.serialize;

import com.velrator.cg.components.codegenerator.allocatable.Allocatable;
import com.velrator.cg.components.codegenerator.serialize.AbstractAllocatableFullDeserializer;
import com.velrator.cg.components.timer.tmrg.ip1.allocatable.AbstractTMRG;
import com.velrator.cg.core.service.serialize.Memento;

public class TMRGAllocatableFullDeserializer extends AbstractAllocatableFullDeserializer {

	public TMRGAllocatableFullDeserializer(Allocatable allocatable) {
		super(allocatable);
	}

	@Override
	protected void recoverChild(Allocatable parentAallocatable, Memento childMemento) {
		// The parent must be an AbstractTMRG or this cast throws.
		AbstractTMRG tmrg = (AbstractTMRG) parentAallocatable;
		tmrg.addChild(TMRGAllocatableDeserializer.createChild(tmrg, childMemento));
	}

}
