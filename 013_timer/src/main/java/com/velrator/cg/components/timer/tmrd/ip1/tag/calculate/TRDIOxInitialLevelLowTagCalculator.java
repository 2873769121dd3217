/*
 * Picks one of eight initial-output-low constant names from the tag's ID, which names pin A, B, C
 * or D, and from the allocatable's level-0 channel, then returns it as the tag's value.
 */
package com.velrator.cg.components.timer.tmrd.ip1.tag.calculate;

import com.velrator.cg.components.codegenerator.allocatable.ChannelLevel;
import com.velrator.cg.components.codegenerator.tag.AbstractTagValueCalculator;

public class TRDIOxInitialLevelLowTagCalculator extends AbstractTagValueCalculator
{
	@Override
	public String getValue()
	{
		// Channel "0" gives the pin-0 name and every other value gives the pin-1 name; e.g.
		// channel "1" with ID TRDIOBInitialOutputLow returns _00_TMRD_TRDIOB1_INITIAL_OUTPUT_L.
		String channel = getTag().getPeers().getAllocatalbe().getChannel(ChannelLevel.LEVEL0);
		String tagID = getTag().getId();
		// Returned unchanged when the ID is none of the four handled ones.
		String tagValue = "";
		
		if (tagID.equals("TRDIOAInitialOutputLow"))
		{
			if (channel.equals("0"))
			{
				tagValue = "_00_TMRD_TRDIOA0_INITIAL_OUTPUT_L";
			}
			else
			{
				tagValue = "_00_TMRD_TRDIOA1_INITIAL_OUTPUT_L";
			}
		}
		else
		{
			if (tagID.equals("TRDIOBInitialOutputLow"))
			{
				if (channel.equals("0"))
				{
					tagValue = "_00_TMRD_TRDIOB0_INITIAL_OUTPUT_L";
				}
				else
				{
					tagValue = "_00_TMRD_TRDIOB1_INITIAL_OUTPUT_L";
				}
			}
			else
			{
				if (tagID.equals("TRDIOCInitialOutputLow"))
				{
					if ( channel.equals("0"))
					{
						tagValue = "_00_TMRD_TRDIOC0_INITIAL_OUTPUT_L";
					}
					else
					{
						tagValue = "_00_TMRD_TRDIOC1_INITIAL_OUTPUT_L";
					}
				}
				else
				{
					if (tagID.equals("TRDIODInitialOutputLow"))
					{
						if (channel.equals("0"))
						{
							tagValue = "_00_TMRD_TRDIOD0_INITIAL_OUTPUT_L";
						}
						else
						{
							tagValue = "_00_TMRD_TRDIOD1_INITIAL_OUTPUT_L";
						}
					}
				}
			}
		}
		return tagValue;
	}
}
