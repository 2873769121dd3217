/*
 * Decides a condition from the TRDIOD pin option and the TRDGRD select option. Both options are
 * fetched and registered as triggers in registerConditionTriggers before calculateEffective reads
 * them.
 */
package com.velrator.cg.components.timer.tmrd.ip1.tag.condition;

import com.velrator.cg.components.codegenerator.binding.AbstractComplexCondition;
import com.velrator.cg.components.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.cg.components.codegenerator.setting.IOption;

public class ELCComplexCondition extends AbstractComplexCondition
{
	private IOption chkTRDGRDCount;
	private IOption usedItemOfcmbTRDGRDRegFunc;

	@Override
	protected void registerConditionTriggers()
	{
		IAllocatableOptionSource optionSource = getAllocatalbe().getAdapter(IAllocatableOptionSource.class);

		chkTRDGRDCount = optionSource.getOption("TRDIODPin");
		registerConditionTrigger(chkTRDGRDCount);

		usedItemOfcmbTRDGRDRegFunc = optionSource.getOption("TRDGRDSelect");
		registerConditionTrigger(usedItemOfcmbTRDGRDRegFunc);
	}

	@Override
	protected boolean calculateEffective()
	{
		// Effective when the TRDIOD pin is not enabled or TRDGRD is used as a buffer; only an
		// enabled pin with a non-buffer selection makes it false.
		if (!chkTRDGRDCount.isActive("enable") || usedItemOfcmbTRDGRDRegFunc.isActive("buffer"))
		{
			return true;
		}
		else
		{
			return false;
		}
	}
}
