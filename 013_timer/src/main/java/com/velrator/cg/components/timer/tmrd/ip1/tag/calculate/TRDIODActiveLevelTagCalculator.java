/*
 * Maps the TRDIODActiveLevel option to an active-level constant name by comparing the current
 * selection id. It returns the same TRDIOD names that TRDIOD0ActiveLevelTagCalculator and
 * TRDIOD1ActiveLevelTagCalculator produce.
 */
package com.velrator.cg.components.timer.tmrd.ip1.tag.calculate;

import com.velrator.cg.components.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.cg.components.codegenerator.setting.IOption;
import com.velrator.cg.components.codegenerator.tag.AbstractTagValueCalculator;

/*********************************************************************************************************************
 * This class is used to calculate the allocation of TRDIOD active level.
 *
 */

public class TRDIODActiveLevelTagCalculator extends AbstractTagValueCalculator 
{
	/*****************************************************************************************************************
	 * A common interface function for calculating the tag value. Used to calculate the value
	 * 
	 *****************************************************************************************************************/
		@Override
		public String getValue()
		{

			IAllocatableOptionSource aos =  this.getTag().getPeers().getAllocatalbe().getAdapter(IAllocatableOptionSource.class);
			IOption counterOpertion = aos.getOption("TRDIODActiveLevel");

			// Low is the default, so a selection id other than low or high yields the low name and
			// the result is never empty.
			String tagValue = "_00_TMRD_TRDIOD_OUTPUT_ACTIVE_L";

			if (counterOpertion.getSelection().getId().equals("low"))
			{
				tagValue = "_00_TMRD_TRDIOD_OUTPUT_ACTIVE_L";
			}
			else if (counterOpertion.getSelection().getId().equals("high"))
			{
				// High maps to the _04_ TRDIOD name, not the _02_ name used for TRDIOC.
				tagValue = "_04_TMRD_TRDIOD_OUTPUT_ACTIVE_H";
			}

			return tagValue;
		}



}
