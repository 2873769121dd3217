/*
 * Returns the IMIA enable constant when the interruptCompareA1 option is active as "enable", and
 * the disable constant otherwise.
 */
package com.velrator.cg.components.timer.tmrd.ip1.tag.calculate;

import com.velrator.cg.components.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.cg.components.codegenerator.setting.IOption;
import com.velrator.cg.components.codegenerator.tag.AbstractTagValueCalculator;

public class INTA1TagCalculator extends AbstractTagValueCalculator
{

	@Override
	public String getValue() 
	{
		IAllocatableOptionSource allocatalbeOption = getTag().getPeers().
				getAllocatalbe().getAdapter(IAllocatableOptionSource.class);
		
		IOption intA1 = allocatalbeOption.getOption("interruptCompareA1");
		
		String tagValue = "";
		
		if (intA1.isActive("enable"))
		{
			tagValue = "_01_TMRD_IMIA_ENABLE";
		}
		else
		{
			// Covers every other state, including no active choice, so the result is never empty.
			tagValue = "_00_TMRD_IMIA_DISABLE";
		}
		return tagValue;
	}

}
