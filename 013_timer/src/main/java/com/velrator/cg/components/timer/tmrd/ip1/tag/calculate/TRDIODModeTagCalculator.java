package com.velrator.cg.components.timer.tmrd.ip1.tag.calculate;

import com.velrator.cg.components.codegenerator.allocatable.ChannelLevel;
import com.velrator.cg.components.codegenerator.tag.AbstractTagValueCalculator;

/************************************************************************************************************************
 * This class is used to calculate the allocation of TRDIOD mode. 
 * 
 */

public class TRDIODModeTagCalculator extends AbstractTagValueCalculator
{
	/***********************************************************************************************************************
	 * A common interface function for calculating the tag value. Used to calculate the value
	 * 
	 **********************************************************************************************************************/

	@Override
	public String getValue()
	{

		// A null channel would throw at the equals calls below.
		String channel = this.getTag().getPeers().getAllocatalbe().getChannel(ChannelLevel.LEVEL0);

		// Any channel other than "1" gives the channel 0 PWM macro.
		String tagValue = "_04_TMRD_TRDIOD0_PWM_MODE";

		//Check Channel Number to enable the TRDIOD0 or TRDIOD1 
		if (channel.equals("0"))
		{
			// The channel 0 prefix is 04, and channel 1 uses 40.
			tagValue = "_04_TMRD_TRDIOD0_PWM_MODE";
		}
		else if(channel.equals("1"))
		{
			// No option is read, so PWM mode is always selected.
			tagValue  = "_40_TMRD_TRDIOD1_PWM_MODE";
		}

		return tagValue;
	}


}
