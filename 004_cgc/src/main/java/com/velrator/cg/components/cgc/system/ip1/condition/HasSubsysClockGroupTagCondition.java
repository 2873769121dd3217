/*
 * Delegates effectiveness to the allocatable's hasSubsysClockGroup result. The cast needs the
 * allocatable to be an AbstractSystem, or a ClassCastException is thrown.
 */
package com.velrator.cg.components.cgc.system.ip1.condition;

import com.velrator.cg.components.cgc.system.ip1.AbstractSystem;
import com.velrator.cg.components.codegenerator.binding.AbstractComplexCondition;

public class HasSubsysClockGroupTagCondition extends AbstractComplexCondition {

	@Override
	protected boolean calculateEffectiveInternal() {
		
		AbstractSystem alloc = (AbstractSystem)this.getAllocatalbe();
		
		return alloc.hasSubsysClockGroup();
	}
}
