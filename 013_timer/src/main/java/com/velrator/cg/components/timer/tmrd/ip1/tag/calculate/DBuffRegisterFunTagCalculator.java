/*
 * Returns the buffer-function constant for the TRDGRD register of the allocatable's level-0
 * channel, "0" or "1".
 */
package com.velrator.cg.components.timer.tmrd.ip1.tag.calculate;

import com.velrator.cg.components.codegenerator.allocatable.ChannelLevel;
import com.velrator.cg.components.codegenerator.tag.AbstractTagValueCalculator;

public class DBuffRegisterFunTagCalculator extends AbstractTagValueCalculator {

	@Override
	public String getValue() {
		
		String channel = getTag().getPeers().getAllocatalbe().getChannel(ChannelLevel.LEVEL0);
		// "xxx" is returned for any other channel value.
		String tagValue = "xxx";
		if (channel.equals( "0" ))
		{
			tagValue = "_20_TMRD_TRDGRD0_BUFFER";
		}
		else if (channel.equals( "1" ))
		{
			tagValue = "_80_TMRD_TRDGRD1_BUFFER";
		}
		return tagValue;
	}
}
