/*
 * Returns the general-function constant for the TRDGRD register of the level-0 channel; both
 * channels map to _00 constants that differ only in their register name.
 */
package com.velrator.cg.components.timer.tmrd.ip1.tag.calculate;

import com.velrator.cg.components.codegenerator.allocatable.ChannelLevel;
import com.velrator.cg.components.codegenerator.tag.AbstractTagValueCalculator;

public class DGenRegisterFunTagCalculator extends AbstractTagValueCalculator {

	@Override
	public String getValue() {
		
		String channel = getTag().getPeers().getAllocatalbe().getChannel(ChannelLevel.LEVEL0);
		// Any channel other than "0" or "1" yields "xxx".
		String tagValue = "xxx";
		if (channel.equals( "0" ))
		{
			tagValue = "_00_TMRD_TRDGRD0_GENERAL";
		}
		else if (channel.equals( "1" ))
		{
			tagValue = "_00_TMRD_TRDGRD1_GENERAL";
		}
		return tagValue;
	}

}
