/*
 * Chooses an initial-output constant name for a TRDIOD pin from two inputs: the channel at
 * ChannelLevel.LEVEL0 of the tag's allocatable, and the selection of its TRDIODInitialLevel
 * option. Channel 0 takes the TRDIOD0 names and channel 1 the TRDIOD1 names, the same strings that
 * TRDIOD0InitialOutputTagCalculator and TRDIOD1InitialOutputTagCalculator return.
 */
package com.velrator.cg.components.timer.tmrd.ip1.tag.calculate;

import com.velrator.cg.components.codegenerator.allocatable.ChannelLevel;
import com.velrator.cg.components.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.cg.components.codegenerator.setting.IOption;
import com.velrator.cg.components.codegenerator.tag.AbstractTagValueCalculator;

/**************************************************************************************************************************
 * This class is used to calculate the allocation of TRDIOD  initial level.
 * 
 */

public class TRDIODInitialOutputTagCalculator extends AbstractTagValueCalculator
{
	/*************************************************************************************************************************
	 * A common interface function for calculating the tag value. Used to calculate the value
	 * 
	 ************************************************************************************************************************/
		@Override
		public String getValue()
		{

			IAllocatableOptionSource aos =  this.getTag().getPeers().getAllocatalbe().getAdapter(IAllocatableOptionSource.class);
			IOption counterOpertion = aos.getOption("TRDIODInitialLevel");
			// The channel is read as a string and compared with equals against "0" and "1".
			String channel = this.getTag().getPeers().getAllocatalbe().getChannel(ChannelLevel.LEVEL0);

			// Left unchanged for a channel other than "0" or "1", or for a selection id other than
			// low or high.
			String tagValue = "_00_TMRD_TRDIOD0_INITIAL_OUTPUT_L";

			if (channel.equals("0"))
			{
				if (counterOpertion.getSelection().getId().equals("low"))
				{
					tagValue = "_00_TMRD_TRDIOD0_INITIAL_OUTPUT_L";
				}
				else if (counterOpertion.getSelection().getId().equals("high"))
				{
					tagValue = "_08_TMRD_TRDIOD0_INITIAL_OUTPUT_H";
				}
			}
			else if (channel.equals("1"))
			{
				// For example, channel "1" with selection low gives the TRDIOD1 low name, and
				// selection high gives the _80_ name.
				if (counterOpertion.getSelection().getId().equals("low"))
				{
					tagValue = "_00_TMRD_TRDIOD1_INITIAL_OUTPUT_L";
				}
				else if (counterOpertion.getSelection().getId().equals("high"))
				{
					tagValue = "_80_TMRD_TRDIOD1_INITIAL_OUTPUT_H";
				}
			}

			return tagValue;



		}



}
