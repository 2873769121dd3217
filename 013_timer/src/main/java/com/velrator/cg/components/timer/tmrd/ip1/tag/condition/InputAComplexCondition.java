/*
 * Decides a condition from the TRDIOA pin option. registerConditionTriggers fetches and registers
 * that option and the clock source option, and calculateEffective then reads the stored pin field.
 */
package com.velrator.cg.components.timer.tmrd.ip1.tag.condition;

import com.velrator.cg.components.codegenerator.binding.AbstractComplexCondition;
import com.velrator.cg.components.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.cg.components.codegenerator.setting.IOption;

public class InputAComplexCondition extends AbstractComplexCondition
{
	private IOption trdioaPin;
	private IOption clockSource;

	public InputAComplexCondition()
	{
		super();
	}

	@Override
	protected void registerConditionTriggers()
	{
		IAllocatableOptionSource optionSource = getAllocatalbe().getAdapter(IAllocatableOptionSource.class);

		trdioaPin = optionSource.getOption("TRDIOAPin");
		registerConditionTrigger(trdioaPin);
		
		clockSource = optionSource.getOption("clockSource");
		registerConditionTrigger(clockSource);
	}

	@Override
	protected boolean calculateEffective()
	{
		// Effective exactly when the enable choice of the pin option is active.
		if (trdioaPin.isActive("enable"))
		{
			return true;
		}
		else
		{
			return false;
		}
	}
}
