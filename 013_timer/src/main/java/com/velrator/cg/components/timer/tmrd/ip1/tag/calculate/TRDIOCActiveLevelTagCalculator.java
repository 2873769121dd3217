/*
 * Maps the TRDIOCActiveLevel option to an active-level constant name by comparing the id of the
 * option's current selection, rather than asking whether a choice is active. The low and high
 * names are the same strings that TRDIOC1ActiveLevelTagCalculator returns.
 */
package com.velrator.cg.components.timer.tmrd.ip1.tag.calculate;

import com.velrator.cg.components.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.cg.components.codegenerator.setting.IOption;
import com.velrator.cg.components.codegenerator.tag.AbstractTagValueCalculator;

/**********************************************************************************************************************************
 * This class is used to calculate the allocation of TRDIOC active level.
 * 
 */

public class TRDIOCActiveLevelTagCalculator extends AbstractTagValueCalculator
{
	/*******************************************************************************************************************************
	 * A common interface function for calculating the tag value. Used to calculate the value
	 * 
	 *******************************************************************************************************************************/
		@Override
		public String getValue()
		{

			IAllocatableOptionSource aos =  this.getTag().getPeers().getAllocatalbe().getAdapter(IAllocatableOptionSource.class);
			IOption counterOpertion = aos.getOption("TRDIOCActiveLevel");

			// Defaults to the low name, so a selection id other than low or high still yields low
			// and never an empty string.
			String tagValue = "_00_TMRD_TRDIOC_OUTPUT_ACTIVE_L";

			// Ids are compared with equals, so the case must match exactly.
			if (counterOpertion.getSelection().getId().equals("low"))
			{
				tagValue = "_00_TMRD_TRDIOC_OUTPUT_ACTIVE_L";
			}
			else if (counterOpertion.getSelection().getId().equals("high"))
			{
				tagValue = "_02_TMRD_TRDIOC_OUTPUT_ACTIVE_H";
			}

			return tagValue;
		}
		
}
