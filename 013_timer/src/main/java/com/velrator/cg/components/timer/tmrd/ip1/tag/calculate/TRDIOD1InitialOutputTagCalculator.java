package com.velrator.cg.components.timer.tmrd.ip1.tag.calculate;

import com.velrator.cg.components.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.cg.components.codegenerator.setting.IOption;
import com.velrator.cg.components.codegenerator.tag.AbstractTagValueCalculator;

/***********************************************************************************************************************
 *  This class is used to calculate the allocation of TRDIOD1 initial level. 
 * 
 */

public class TRDIOD1InitialOutputTagCalculator extends AbstractTagValueCalculator {
	/**********************************************************************************************************************
	 * A common interface function for calculating the tag value. Used to calculate the value
	 * 
	 **********************************************************************************************************************/
		@Override
		public String getValue()
		{
			// The tag stays empty if no level is active.
			String tagValue = "";

			// The cast assumes the adapter is present.
			IAllocatableOptionSource aos =  this.getTag().getPeers().getAllocatalbe().getAdapter(IAllocatableOptionSource.class);

			// This reads the channel 1 initial level setting.
			IOption d1InitialLevel = aos.getOption("TRDIOD1InitialLevel");

			if (d1InitialLevel.isActive("low"))
			{
				tagValue = "_00_TMRD_TRDIOD1_INITIAL_OUTPUT_L";
			}
			else if (d1InitialLevel.isActive("high"))
			{
				// The high prefix is 80, while TRDIOD0 uses 08.
				tagValue = "_80_TMRD_TRDIOD1_INITIAL_OUTPUT_H";
			}


			return tagValue;
		}



}
