/*
 * Produces a one-bit mask for the level-1 channel, 2 raised to the channel number, formatted at
 * width 4; e.g. channel 5 gives 32.
 */
package com.velrator.cg.components.timer.tau.ip1.tag.calculator;

import com.velrator.cg.components.codegenerator.allocatable.ChannelLevel;
import com.velrator.cg.components.codegenerator.tag.AbstractTagValueCalculator;

/**
 * TauDefvalHalfwordTagValueCalculator.
 */
public class TauDefvalHalfwordTagValueCalculator extends AbstractTagValueCalculator {

	@Override
	public String getValue() {
		// The channel must be a decimal number or parseInt throws.
		int channel = Integer.parseInt(this.getTag().getPeers().getAllocatalbe().getChannel(ChannelLevel.LEVEL1));

		return this.integerToHexString((int)(Math.pow(2, channel)), 4);
	}

}
