/*
 * Returns the output-disable constant name for one TRDIO pin, chosen first by the tag ID (A, B, C
 * or D) and then by whether the allocatable's level-0 channel is "0".
 */
package com.velrator.cg.components.timer.tmrd.ip1.tag.calculate;

import com.velrator.cg.components.codegenerator.allocatable.ChannelLevel;
import com.velrator.cg.components.codegenerator.tag.AbstractTagValueCalculator;

public class TRDIOxPinDisableTagCalculator extends AbstractTagValueCalculator
{
	@Override
	public String getValue()
	{
		// A channel other than "0" takes the second name; e.g. ID TRDIOCPinDisable on channel "1"
		// returns _40_TMRD_TRDIOC1_OUTPUT_DISABLE.
		String channel = getTag().getPeers().getAllocatalbe().getChannel(ChannelLevel.LEVEL0);
		String tagID = getTag().getId();
		// An ID outside the four PinDisable IDs leaves this empty string as the result.
		String tagValue = "";
		
		if (tagID.equals("TRDIOAPinDisable"))
		{
			if (channel.equals("0"))
			{
				tagValue = "_01_TMRD_TRDIOA0_OUTPUT_DISABLE";
			}
			else
			{
				tagValue = "_10_TMRD_TRDIOA1_OUTPUT_DISABLE";
			}
		}
		else
		{
			if (tagID.equals("TRDIOBPinDisable"))
			{
				if (channel.equals("0"))
				{
					tagValue = "_02_TMRD_TRDIOB0_OUTPUT_DISABLE";
				}
				else
				{
					tagValue = "_20_TMRD_TRDIOB1_OUTPUT_DISABLE";
				}
			}
			else
			{
				if (tagID.equals("TRDIOCPinDisable"))
				{
					if ( channel.equals("0"))
					{
						tagValue = "_04_TMRD_TRDIOC0_OUTPUT_DISABLE";
					}
					else
					{
						tagValue = "_40_TMRD_TRDIOC1_OUTPUT_DISABLE";
					}
				}
				else
				{
					if (tagID.equals("TRDIODPinDisable"))
					{
						if (channel.equals("0"))
						{
							tagValue = "_08_TMRD_TRDIOD0_OUTPUT_DISABLE";
						}
						else
						{
							tagValue = "_80_TMRD_TRDIOD1_OUTPUT_DISABLE";
						}
					}
				}
			}
		}
		return tagValue;
	}
}
