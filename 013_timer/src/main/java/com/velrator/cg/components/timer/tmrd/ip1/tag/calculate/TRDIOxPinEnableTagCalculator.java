/*
 * Returns the output-enable constant name for one TRDIO pin, chosen by the tag ID (A, B, C or D)
 * and by whether the allocatable's level-0 channel is "0".
 */
package com.velrator.cg.components.timer.tmrd.ip1.tag.calculate;

import com.velrator.cg.components.codegenerator.allocatable.ChannelLevel;
import com.velrator.cg.components.codegenerator.tag.AbstractTagValueCalculator;

public class TRDIOxPinEnableTagCalculator extends AbstractTagValueCalculator
{
	@Override
	public String getValue()
	{
		// Any channel other than "0" takes the pin-1 name; e.g. ID TRDIODPinEnable on channel "1"
		// returns _00_TMRD_TRDIOD1_OUTPUT_ENABLE.
		String channel = getTag().getPeers().getAllocatalbe().getChannel(ChannelLevel.LEVEL0);
		String tagID = getTag().getId();
		// An ID outside the four PinEnable IDs leaves this empty string as the result.
		String tagValue = "";
		
		if (tagID.equals("TRDIOAPinEnable"))
		{
			if (channel.equals("0"))
			{
				tagValue = "_00_TMRD_TRDIOA0_OUTPUT_ENABLE";
			}
			else
			{
				tagValue = "_00_TMRD_TRDIOA1_OUTPUT_ENABLE";
			}
		}
		else
		{
			if (tagID.equals("TRDIOBPinEnable"))
			{
				if (channel.equals("0"))
				{
					tagValue = "_00_TMRD_TRDIOB0_OUTPUT_ENABLE";
				}
				else
				{
					tagValue = "_00_TMRD_TRDIOB1_OUTPUT_ENABLE";
				}
			}
			else
			{
				if (tagID.equals("TRDIOCPinEnable"))
				{
					if ( channel.equals("0"))
					{
						tagValue = "_00_TMRD_TRDIOC0_OUTPUT_ENABLE";
					}
					else
					{
						tagValue = "_00_TMRD_TRDIOC1_OUTPUT_ENABLE";
					}
				}
				else
				{
					if (tagID.equals("TRDIODPinEnable"))
					{
						if (channel.equals("0"))
						{
							tagValue = "_00_TMRD_TRDIOD0_OUTPUT_ENABLE";
						}
						else
						{
							tagValue = "_00_TMRD_TRDIOD1_OUTPUT_ENABLE";
						}
					}
				}
			}
		}
		return tagValue;
	}
}
