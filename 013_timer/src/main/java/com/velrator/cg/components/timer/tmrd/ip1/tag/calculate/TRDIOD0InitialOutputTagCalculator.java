package com.velrator.cg.components.timer.tmrd.ip1.tag.calculate;

import com.velrator.cg.components.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.cg.components.codegenerator.setting.IOption;
import com.velrator.cg.components.codegenerator.tag.AbstractTagValueCalculator;

/**********************************************************************************************************************
 *  This class is used to calculate the allocation of TRDIOD0 initial level. 
 *  
 */

public class TRDIOD0InitialOutputTagCalculator extends AbstractTagValueCalculator
{
	/*****************************************************************************************************************
	 * A common interface function for calculating the tag value. Used to calculate the value
	 * 
	 ****************************************************************************************************************/
		@Override
		public String getValue()
		{
			// Empty when neither level is active.
			String tagValue = "";

			// The adapter is assumed to be present for the cast.
			IAllocatableOptionSource aos =  this.getTag().getPeers().getAllocatalbe().getAdapter(IAllocatableOptionSource.class);

			// The option name must exactly match the id.
			IOption d0InitialLevel = aos.getOption("TRDIOD0InitialLevel");

			if (d0InitialLevel.isActive("low"))
			{
				tagValue = "_00_TMRD_TRDIOD0_INITIAL_OUTPUT_L";
			}
			else if (d0InitialLevel.isActive("high"))
			{
				// The channel 0 high prefix is 08, and channel 1 uses 80.
				tagValue = "_08_TMRD_TRDIOD0_INITIAL_OUTPUT_H";
			}


			return tagValue;
		}



}
