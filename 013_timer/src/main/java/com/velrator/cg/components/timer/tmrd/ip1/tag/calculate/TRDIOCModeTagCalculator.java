package com.velrator.cg.components.timer.tmrd.ip1.tag.calculate;

import com.velrator.cg.components.codegenerator.allocatable.ChannelLevel;
import com.velrator.cg.components.codegenerator.tag.AbstractTagValueCalculator;

/***********************************************************************************************************************
 * This class is used to calculate the allocation of TRDIOC mode.
 * 
 *********************************************************************************************************************/

public class TRDIOCModeTagCalculator extends AbstractTagValueCalculator 
{

	/**
	 * This only checks the channel; it reads no option, so PWM mode is always the result.
	 */
	@Override
	public String getValue() 
	{
		String channel = this.getTag().getPeers().getAllocatalbe().getChannel(ChannelLevel.LEVEL0);

		// Channels other than "0" or "1" fall back to the channel 0 macro.
		String tagValue = "_02_TMRD_TRDIOC0_PWM_MODE";

		//Check Channel Number to enable the TRDIOC0 or TRDIOC1 
		if (channel.equals("0"))
		{
			tagValue = "_02_TMRD_TRDIOC0_PWM_MODE";
		}
		else if(channel.equals("1"))
		{
			// The channel 1 prefix is 20, and channel 0 uses 02.
			tagValue = "_20_TMRD_TRDIOC1_PWM_MODE";
		}

		return tagValue;
	}

}
