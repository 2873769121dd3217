/*
 * Gives channels 1 and 3 at level 1 the 16-bit mode token and every other channel the
 * combination-slave token.
 */
package com.velrator.cg.components.timer.tau.ip1.tag.calculator;

import com.velrator.cg.components.codegenerator.allocatable.ChannelLevel;
import com.velrator.cg.components.codegenerator.tag.AbstractTagValueCalculator;

/**
 * WidthMeasurementModeSelectionTagValueCalculator.
 */
public class WidthMeasurementModeSelectionTagValueCalculator extends AbstractTagValueCalculator {

	@Override
	public String getValue() {
		String rtnVal = "_0000_TAU_COMBINATION_SLAVE";
		if (this.getTag().getPeers().getAllocatalbe().getChannel(ChannelLevel.LEVEL1).equals("1") ||
				this.getTag().getPeers().getAllocatalbe().getChannel(ChannelLevel.LEVEL1).equals("3")) {
			rtnVal = "_0000_TAU_16BITS_MODE";
		}
		return rtnVal;
	}

}
