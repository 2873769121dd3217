package com.velrator.cg.components.timer.tmrd.ip1.tag.calculate;

import com.velrator.cg.components.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.cg.components.codegenerator.setting.IOption;
import com.velrator.cg.components.codegenerator.tag.AbstractTagValueCalculator;

/******************************************************************************************************************************
 * This class is used to calculate the allocation of TRDIOC1 active level.
 * 
 */

public class TRDIOC1ActiveLevelTagCalculator extends AbstractTagValueCalculator
{
	/*************************************************************************************************************************
	 * A common interface function for calculating the tag value. Used to calculate the value
	 *
	 ************************************************************************************************************************/
		@Override
		public String getValue()
		{
			// An unmatched selection leaves this empty, and the tag emits no text.
			String tagValue = "";

			// Each call looks the allocatable up again; nothing is cached between calls.
			IAllocatableOptionSource aos =  this.getTag().getPeers().getAllocatalbe().getAdapter(IAllocatableOptionSource.class);

			// The option id must match the setting name exactly, including case.
			IOption c1OutputLevel = aos.getOption("TRDIOC1ActiveLevel");

			if (c1OutputLevel.isActive("low"))
			{
				tagValue = "_00_TMRD_TRDIOC_OUTPUT_ACTIVE_L";
			}
			else if (c1OutputLevel.isActive("high"))
			{
				// The macro is shared with the TRDIOC calculators, not specific to channel 1.
				tagValue = "_02_TMRD_TRDIOC_OUTPUT_ACTIVE_H";
			}


			return tagValue;
		}



}
