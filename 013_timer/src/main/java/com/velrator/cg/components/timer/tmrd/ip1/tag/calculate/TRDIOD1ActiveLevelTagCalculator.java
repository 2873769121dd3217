package com.velrator.cg.components.timer.tmrd.ip1.tag.calculate;

import com.velrator.cg.components.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.cg.components.codegenerator.setting.IOption;
import com.velrator.cg.components.codegenerator.tag.AbstractTagValueCalculator;

/********************************************************************************************************************
 * This class is used to calculate the allocation of TRDIOD1 active level. 
 * 
 */

public class TRDIOD1ActiveLevelTagCalculator extends AbstractTagValueCalculator
{
	/****************************************************************************************************************
	 * A common interface function for calculating the tag value. Used to calculate the value
	 * 
	 ***************************************************************************************************************/
	@Override
	public String getValue()
	{
		// The tag is empty when neither choice is active.
		String tagValue = "";

		// This assumes the option-source adapter exists.
		IAllocatableOptionSource aos =  this.getTag().getPeers().getAllocatalbe().getAdapter(IAllocatableOptionSource.class);

		// This reads the channel 1 active level setting.
		IOption d1OutputLevel = aos.getOption("TRDIOD1ActiveLevel");

		if (d1OutputLevel.isActive("low"))
		{
			tagValue = "_00_TMRD_TRDIOD_OUTPUT_ACTIVE_L";
		}
		else if (d1OutputLevel.isActive("high"))
		{
			// It gives the same macro as channel 0 high; the active level macros are shared.
			tagValue = "_04_TMRD_TRDIOD_OUTPUT_ACTIVE_H";
		}


		return tagValue;
	}



}
