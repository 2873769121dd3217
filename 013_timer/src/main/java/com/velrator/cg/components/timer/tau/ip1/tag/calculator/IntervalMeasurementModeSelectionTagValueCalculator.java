package com.velrator.cg.components.timer.tau.ip1.tag.calculator;

import com.velrator.cg.components.codegenerator.allocatable.ChannelLevel;
import com.velrator.cg.components.codegenerator.tag.AbstractTagValueCalculator;

/**
 * Interval Measurement
 * TAU0x_CHn_INTM_DRV_CONSTANTS.h: Mode is 16bits or 8bits.
 *
 */
public class IntervalMeasurementModeSelectionTagValueCalculator extends AbstractTagValueCalculator{
	/**
	 * Interval measurement is always 16 bits on channels 1 and 3, so the operation mode is not
	 * read; other channels keep the slave constant.
	 */
	public String getValue() {
	String rtnVal ="_0000_TAU_COMBINATION_SLAVE";
		// channels 1 and 3 use 16bits mode, other channels keep the slave setting
		if (getTag().getPeers().getAllocatalbe().getChannel(ChannelLevel.LEVEL1).equals("1")
			  || getTag().getPeers().getAllocatalbe().getChannel(ChannelLevel.LEVEL1).equals("3")) {
			rtnVal = "_0000_TAU_16BITS_MODE";
		}		  
		return rtnVal;
	}
}
