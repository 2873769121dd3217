package com.velrator.cg.components.timer.tmrd.ip1.tag.calculate;

import com.velrator.cg.components.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.cg.components.codegenerator.setting.IOption;
import com.velrator.cg.components.codegenerator.tag.AbstractTagValueCalculator;

/********************************************************************************************************************
 * This class is used to calculate the allocation of TRDIOD0 active level. 
 * 
 */

public class TRDIOD0ActiveLevelTagCalculator extends AbstractTagValueCalculator
{
	/****************************************************************************************************************
	 * A common interface function for calculating the tag value. Used to calculate the value
	 * 
	 *****************************************************************************************************************/
		@Override
		public String getValue()
		{
			// Empty unless "low" or "high" is active.
			String tagValue = "";

			// This assumes the allocatable adapts to an option source.
			IAllocatableOptionSource aos =  this.getTag().getPeers().getAllocatalbe().getAdapter(IAllocatableOptionSource.class);

			// The setting name must exactly match the option id.
			IOption d0OutputLevel = aos.getOption("TRDIOD0ActiveLevel");

			if (d0OutputLevel.isActive("low"))
			{
				tagValue = "_00_TMRD_TRDIOD_OUTPUT_ACTIVE_L";
			}
			else if (d0OutputLevel.isActive("high"))
			{
				// The TRDIOD high prefix is 04, while the TRDIOC one is 02.
				tagValue = "_04_TMRD_TRDIOD_OUTPUT_ACTIVE_H";
			}


			return tagValue;
		}



}
