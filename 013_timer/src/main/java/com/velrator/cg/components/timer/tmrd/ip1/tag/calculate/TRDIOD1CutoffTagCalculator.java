/*
 * Maps the TRDIOD1Cutoff option to a cutoff constant name using the same four TRDIOD strings as
 * TRDIOD0CutoffTagCalculator. Both D pins therefore share one set of names and differ only in
 * which option they read.
 */
package com.velrator.cg.components.timer.tmrd.ip1.tag.calculate;

import com.velrator.cg.components.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.cg.components.codegenerator.setting.IOption;
import com.velrator.cg.components.codegenerator.tag.AbstractTagValueCalculator;

/********************************************************************************************************************
 * This class is used to calculate the allocation of TRDIOD1 cut off.  
 * 
 */

public class TRDIOD1CutoffTagCalculator extends AbstractTagValueCalculator 
{
	/******************************************************************************************************************
	 * A common interface function for calculating the tag value. Used to calculate the value
	 * 
	 *****************************************************************************************************************/
	@Override
	public String getValue()
	{
		// Stays empty when disable, impedance, low and high are all inactive.
		String tagValue = "";

		IAllocatableOptionSource aos =  this.getTag().getPeers().getAllocatalbe().getAdapter(IAllocatableOptionSource.class);

		IOption d1Cutoff = aos.getOption("TRDIOD1Cutoff");
		// isActive is tried for each choice in a fixed order, so an earlier active choice hides a
		// later one; low, for example, yields the _02_ name.
		if (d1Cutoff.isActive("disable"))
		{
			tagValue = "_00_TMRD_TRDIOD_FORCEDCUTOFF_DISABLE";
		}
		else if (d1Cutoff.isActive("impedance"))
		{
			tagValue = "_01_TMRD_TRDIOD_HIGHIMPEDANCE_OUTPUT";
		}
		else if (d1Cutoff.isActive("low"))
		{
			tagValue = "_02_TMRD_TRDIOD_LOW_OUTPUT";
		}
		else if (d1Cutoff.isActive("high"))
		{
			tagValue = "_03_TMRD_TRDIOD_HIGH_OUTPUT";
		}

		return tagValue;
	}


}
