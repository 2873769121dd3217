/*
 * Maps the TRDIOC1Cutoff option, which has four choices, to one of four constant names that
 * generated code uses for this pin's cutoff setting. getValue fetches the option through the tag's
 * allocatable adapted as an option source and tests the choices in order.
 */
package com.velrator.cg.components.timer.tmrd.ip1.tag.calculate;

import com.velrator.cg.components.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.cg.components.codegenerator.setting.IOption;
import com.velrator.cg.components.codegenerator.tag.AbstractTagValueCalculator;

/*****************************************************************************************************************************
 * This class is used to calculate the allocation of TRDIOC1 Cutoff. 
 * 
 */

public class TRDIOC1CutoffTagCalculator extends AbstractTagValueCalculator
{
	/**********************************************************************************************************************
	 * A common interface function for calculating the tag value. Used to calculate the value
	 * 
	 *******************************************************************************************************************/
		@Override
		public String getValue()
		{
			// Returned as is when none of the four choices is active.
			String tagValue = "";

			IAllocatableOptionSource aos =  this.getTag().getPeers().getAllocatalbe().getAdapter(IAllocatableOptionSource.class);

			IOption c1Cutoff = aos.getOption("TRDIOC1Cutoff");

			// Checks run disable, impedance, low, high, and the first active choice decides; for
			// example, an active impedance choice gives the _04_ name.
			if (c1Cutoff.isActive("disable"))
			{
				tagValue = "_00_TMRD_TRDIOC_FORCEDCUTOFF_DISABLE";
			}
			else if (c1Cutoff.isActive("impedance"))
			{
				tagValue = "_04_TMRD_TRDIOC_HIGHIMPEDANCE_OUTPUT";
			}
			else if (c1Cutoff.isActive("low"))
			{
				tagValue = "_08_TMRD_TRDIOC_LOW_OUTPUT";
			}
			else if (c1Cutoff.isActive("high"))
			{
				tagValue = "_0C_TMRD_TRDIOC_HIGH_OUTPUT";
			}


			return tagValue;
		}



}
