/*
 * Chooses the TRDIOC0 output-enable or output-disable constant name from the allocatable's
 * initialLevelEnable option, ignoring the tag ID and channel.
 */
package com.velrator.cg.components.timer.tmrd.ip1.tag.calculate;

import com.velrator.cg.components.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.cg.components.codegenerator.setting.IOption;
import com.velrator.cg.components.codegenerator.tag.AbstractTagValueCalculator;

public class Trdioc0OutputTagCalculator extends AbstractTagValueCalculator
{
	public Trdioc0OutputTagCalculator()
	{
		super();
	}
	
	public String getValue()
	{
		IAllocatableOptionSource source = getTag().getPeers().getAllocatalbe().getAdapter(IAllocatableOptionSource.class);
		// Stays empty if neither the enable choice nor the disable choice is active.
		String tagValue = "";
		IOption pwmPeriodInitial = source.getOption("initialLevelEnable");
		
		if (pwmPeriodInitial.isActive("enable"))
		{
			tagValue = "_00_TMRD_TRDIOC0_OUTPUT_ENABLE";
		}
		else if (pwmPeriodInitial.isActive("disable"))
		{
			tagValue = "_04_TMRD_TRDIOC0_OUTPUT_DISABLE";
		}
		
		return tagValue;
	}
}
