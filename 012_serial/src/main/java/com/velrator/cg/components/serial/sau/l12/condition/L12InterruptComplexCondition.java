/*
 * Drives the interrupt condition from the parent's channel0cmbDetail and channel1cmbDetail
 * options, so a change to either channel's detail selection re-evaluates it.
 */
package com.velrator.cg.components.serial.sau.l12.condition;

import com.velrator.cg.components.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.cg.components.codegenerator.setting.IOption;
import com.velrator.cg.components.serial.sau.ip1.condition.InterruptComplexCondition;

public class L12InterruptComplexCondition extends InterruptComplexCondition {

	@Override
	protected void registerConditionTriggers() {
		// super is not called, so only these two options act as triggers.
		IAllocatableOptionSource optionSource = getAllocatalbe().getParent().getAdapter(IAllocatableOptionSource.class);
		IOption channel0Detail = optionSource.getOption("channel0cmbDetail");
		IOption channel1Detail = optionSource.getOption("channel1cmbDetail");
		registerConditionTrigger(channel0Detail);
		registerConditionTrigger(channel1Detail);
	}
	
}
