/*
 * Chooses an initial-output constant name from two inputs: the channel number at
 * ChannelLevel.LEVEL0 of the allocatable bound to this tag, and the selection of its
 * TRDIOCInitialLevel option. Channel 0 maps to the TRDIOC0 names and channel 1 to the TRDIOC1
 * names, matching what the per-channel calculators return for low and high.
 */
package com.velrator.cg.components.timer.tmrd.ip1.tag.calculate;

import com.velrator.cg.components.codegenerator.allocatable.ChannelLevel;
import com.velrator.cg.components.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.cg.components.codegenerator.setting.IOption;
import com.velrator.cg.components.codegenerator.tag.AbstractTagValueCalculator;

/********************************************************************************************************************************
 *  This class is used to calculate the allocation of TRDIOC initial level.
 *  
 */

public class TRDIOCInitialOutputTagCalculator  extends AbstractTagValueCalculator
{
	/******************************************************************************************************************************
	 * A common interface function for calculating the tag value. Used to calculate the value
	 * 
	 *****************************************************************************************************************************/
		@Override
		public String getValue()
		{

			IAllocatableOptionSource aos =  this.getTag().getPeers().getAllocatalbe().getAdapter(IAllocatableOptionSource.class);
			IOption counterOpertion = aos.getOption("TRDIOCInitialLevel");
			// The channel is a string, compared with equals against "0" and "1" below.
			String channel = this.getTag().getPeers().getAllocatalbe().getChannel(ChannelLevel.LEVEL0);

			// Any other channel, or an unmatched selection id, leaves this channel-0 low name in
			// place.
			String tagValue = "_00_TMRD_TRDIOC0_INITIAL_OUTPUT_L";

			if (channel.equals("0"))
			{
				if (counterOpertion.getSelection().getId().equals("low"))
				{
					tagValue = "_00_TMRD_TRDIOC0_INITIAL_OUTPUT_L";
				}
				else if (counterOpertion.getSelection().getId().equals("high"))
				{
					tagValue = "_04_TMRD_TRDIOC0_INITIAL_OUTPUT_H";
				}
			}
			else if (channel.equals("1"))
			{
				// For example, channel "1" with selection high returns the _40_ TRDIOC1 name,
				// while channel "1" with an unknown id still returns the channel-0 low default.
				if (counterOpertion.getSelection().getId().equals("low"))
				{
					tagValue = "_00_TMRD_TRDIOC1_INITIAL_OUTPUT_L";
				}
				else if (counterOpertion.getSelection().getId().equals("high"))
				{
					tagValue = "_40_TMRD_TRDIOC1_INITIAL_OUTPUT_H";
				}
			}

			return tagValue;
		}
}
