/*
 * Effective exactly when the transferMode option of the parent allocatable has the selection id
 * Master. It re-evaluates whenever that option changes, through the trigger registered on it.
 */
package com.velrator.cg.components.serial.iica.ip1.condition.tag;

import com.velrator.cg.components.codegenerator.binding.AbstractComplexCondition;
import com.velrator.cg.components.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.cg.components.codegenerator.setting.IOption;

public class MasterCondition extends AbstractComplexCondition {

	protected IOption control;

	@Override
	protected boolean calculateEffectiveInternal() {
		// control is assigned only in registerConditionTriggers, so that method must run first.
		// Putting the literal first makes a null selection id give false.
		return "Master".equals(this.control.getSelection().getId());
	}


	@Override
	public void registerConditionTriggers() {
		IAllocatableOptionSource optionsSource = getAllocatalbe().getParent().getAdapter(IAllocatableOptionSource.class);
		control = optionsSource.getOption("transferMode");
		registerConditionTrigger(control);
	}
}
