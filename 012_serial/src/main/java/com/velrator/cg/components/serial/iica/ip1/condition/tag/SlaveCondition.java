/*
 * Effective exactly when the transferMode option of the parent allocatable has the selection id
 * Slave. It mirrors the Master check on the same option.
 */
package com.velrator.cg.components.serial.iica.ip1.condition.tag;

import com.velrator.cg.components.codegenerator.binding.AbstractComplexCondition;
import com.velrator.cg.components.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.cg.components.codegenerator.setting.IOption;

public class SlaveCondition extends AbstractComplexCondition {

	protected IOption control;

	@Override
	protected boolean calculateEffectiveInternal() {
		// Depends on control being set by registerConditionTriggers beforehand. A null selection
		// id compares as false rather than throwing.
		return "Slave".equals(this.control.getSelection().getId());
	}


	@Override
	public void registerConditionTriggers() {
		IAllocatableOptionSource optionsSource = getAllocatalbe().getParent().getAdapter(IAllocatableOptionSource.class);
		control = optionsSource.getOption("transferMode");
		registerConditionTrigger(control);
	}
}
