/*
 * Computes the DFEN tag as one more than the allocatable's level-0 channel number.
 */
package com.velrator.cg.components.timer.tau.ip1.tag.calculator;

import com.velrator.cg.components.codegenerator.allocatable.ChannelLevel;
import com.velrator.cg.components.codegenerator.tag.AbstractTagValueCalculator;

/**
 * This class contains how to calculate DFENx tags
 *
 *
 */
public class DFENTagValueCalculator extends AbstractTagValueCalculator {

	public String getValue(){
		String channel = getTag().getPeers().getAllocatalbe().getChannel(ChannelLevel.LEVEL0);
		// Example: channel "2" becomes 3 and is passed to integerToHexString with width 1. A
		// non-numeric channel throws NumberFormatException.
		int channelInt = Integer.parseInt(channel) + 1;
		return integerToHexString(channelInt,1);
	}
}
