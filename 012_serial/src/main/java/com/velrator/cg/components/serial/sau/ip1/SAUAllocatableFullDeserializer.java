/*
 * Full-mode counterpart of SAUAllocatableDeserializer. Each child memento is restored through the
 * shared SAUAllocatableDeserializer.createChild and added to the parent, which must be an
 * AbstractSAU, so ids and channel strings decode as in the normal mode.
 */
package com.velrator.cg.components.serial.sau.ip1;

import com.velrator.cg.components.codegenerator.allocatable.Allocatable;
import com.velrator.cg.components.codegenerator.serialize.AbstractAllocatableFullDeserializer;
import com.velrator.cg.core.service.serialize.Memento;

public class SAUAllocatableFullDeserializer extends AbstractAllocatableFullDeserializer{


	public SAUAllocatableFullDeserializer(Allocatable allocatable) {
		super(allocatable);
	}
	
	@Override
	protected void recoverChild(Allocatable parentAallocatable, Memento childMemento) {
		
		
		AbstractSAU sau = (AbstractSAU)parentAallocatable;
		
		sau.addChild(SAUAllocatableDeserializer.createChild(sau, childMemento));
	}
}
