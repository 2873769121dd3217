/*
 * Maps the tag's ID and the allocatable's level-0 channel to one of eight initial-output-high
 * constant names for pins TRDIOA to TRDIOD. getValue reads both values from the tag and returns
 * the chosen name as the tag's text.
 */
package com.velrator.cg.components.timer.tmrd.ip1.tag.calculate;

import com.velrator.cg.components.codegenerator.allocatable.ChannelLevel;
import com.velrator.cg.components.codegenerator.tag.AbstractTagValueCalculator;

public class TRDIOxInitialLevelHighTagCalculator extends AbstractTagValueCalculator
{
	@Override
	public String getValue()
	{
		// Only channel "0" selects the first name of each pair; any other channel string, not just
		// "1", selects the second name.
		String channel = getTag().getPeers().getAllocatalbe().getChannel(ChannelLevel.LEVEL0);
		String tagID = getTag().getId();
		// Stays empty when the ID matches none of the four handled IDs, so an unknown tag yields
		// an empty string.
		String tagValue = "";
		
		if (tagID.equals("TRDIOAInitialOutputHigh"))
		{
			if (channel.equals("0"))
			{
				tagValue = "_01_TMRD_TRDIOA0_INITIAL_OUTPUT_H";
			}
			else
			{
				tagValue = "_10_TMRD_TRDIOA1_INITIAL_OUTPUT_H";
			}
		}
		else
		{
			if (tagID.equals("TRDIOBInitialOutputHigh"))
			{
				if (channel.equals("0"))
				{
					tagValue = "_02_TMRD_TRDIOB0_INITIAL_OUTPUT_H";
				}
				else
				{
					tagValue = "_20_TMRD_TRDIOB1_INITIAL_OUTPUT_H";
				}
			}
			else
			{
				if (tagID.equals("TRDIOCInitialOutputHigh"))
				{
					if (channel.equals("0"))
					{
						tagValue = "_04_TMRD_TRDIOC0_INITIAL_OUTPUT_H";
					}
					else
					{
						tagValue = "_40_TMRD_TRDIOC1_INITIAL_OUTPUT_H";
					}
				}
				else
				{
					if (tagID.equals("TRDIODInitialOutputHigh"))
					{
						if (channel.equals("0"))
						{
							tagValue = "_08_TMRD_TRDIOD0_INITIAL_OUTPUT_H";
						}
						else
						{
							tagValue = "_80_TMRD_TRDIOD1_INITIAL_OUTPUT_H";
						}
					}
				}
			}
		}
		
		return tagValue;
	}
}
