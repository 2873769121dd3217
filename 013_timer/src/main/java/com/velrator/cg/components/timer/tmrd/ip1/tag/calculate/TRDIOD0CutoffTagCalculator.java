/*
 * Turns the TRDIOD0Cutoff option into one of four cutoff constant names. It reads the option
 * through the tag's allocatable adapted to an option source and tests each choice with isActive.
 */
package com.velrator.cg.components.timer.tmrd.ip1.tag.calculate;

import com.velrator.cg.components.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.cg.components.codegenerator.setting.IOption;
import com.velrator.cg.components.codegenerator.tag.AbstractTagValueCalculator;

/*****************************************************************************************************************
 * This class is used to calculate the allocation of TRDIOD0 cut off.
 * 
 */

public class TRDIOD0CutoffTagCalculator extends AbstractTagValueCalculator
{

	/****************************************************************************************************************
	 * A common interface function for calculating the tag value. Used to calculate the value
	 * 
	 ***************************************************************************************************************/
		@Override
		public String getValue()
		{
			// Returned unchanged when no choice is active.
			String tagValue = "";

			IAllocatableOptionSource aos =  this.getTag().getPeers().getAllocatalbe().getAdapter(IAllocatableOptionSource.class);

			IOption d0Cutoff = aos.getOption("TRDIOD0Cutoff");
			// The order is disable, impedance, low, high, and the first active choice wins. These
			// names use the TRDIOD set, whose prefixes differ from the TRDIOC cutoff names; for
			// example, impedance gives _01_ here.
			if (d0Cutoff.isActive("disable"))
			{
				tagValue = "_00_TMRD_TRDIOD_FORCEDCUTOFF_DISABLE";
			}
			else if (d0Cutoff.isActive("impedance"))
			{
				tagValue = "_01_TMRD_TRDIOD_HIGHIMPEDANCE_OUTPUT";
			}
			else if (d0Cutoff.isActive("low"))
			{
				tagValue = "_02_TMRD_TRDIOD_LOW_OUTPUT";
			}
			else if (d0Cutoff.isActive("high"))
			{
				tagValue = "_03_TMRD_TRDIOD_HIGH_OUTPUT";
			}


			return tagValue;
		}



}
