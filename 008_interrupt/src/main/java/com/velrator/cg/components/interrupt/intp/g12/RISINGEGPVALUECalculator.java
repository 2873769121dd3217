/*
 * Builds the rising-edge tag value for the tag's level-1 channel: an underscore, then 2 to the
 * power of the channel modulo 8 as two hex digits, then RISINGEGP with #n replaced by the channel.
 * Channel 7 gives _80_INTP7_EDGE_RISING_SEL, and channel 8 gives _01_INTP8_EDGE_RISING_SEL.
 */
package com.velrator.cg.components.interrupt.intp.g12;

import com.velrator.cg.components.codegenerator.allocatable.ChannelLevel;
import com.velrator.cg.components.codegenerator.tag.AbstractTagValueCalculator;

import java.util.Locale;

/**
 * Calculate the value for RISINGEG
 */
public class RISINGEGPVALUECalculator extends AbstractTagValueCalculator {

	/**
	 * The constructor.
	 */
	public RISINGEGPVALUECalculator() {

	}

	/**
	 * Get the value.
	 */
	public String getValue() {
		String channel =
				getTag().getPeers().getAllocatalbe().getChannel(ChannelLevel.LEVEL1);
		return "_"
						+ String.format(Locale.ENGLISH, "%02X", (int) Math.pow(2,
								Double.parseDouble(channel) % 8))
						+ G12Constants.RISINGEGP.replace("#n", channel);
	}
}
