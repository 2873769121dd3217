/*
 * Builds the falling-edge tag value for the tag's level-1 channel: an underscore, then 2 to the
 * power of the channel modulo 8 as two hex digits, then FALLINGEGP with #n replaced by the
 * channel. Channel 3 gives _08_INTP3_EDGE_FALLING_SEL, and channel 9 gives
 * _02_INTP9_EDGE_FALLING_SEL.
 */
package com.velrator.cg.components.interrupt.intp.g12;

import com.velrator.cg.components.codegenerator.allocatable.ChannelLevel;
import com.velrator.cg.components.codegenerator.tag.AbstractTagValueCalculator;

import java.util.Locale;

/**
 * Calculate the FALLINGEG
 */
public class FALLINGEGPVALUECalculator extends AbstractTagValueCalculator {

	/**
	 * The constructor.
	 */
	public FALLINGEGPVALUECalculator() {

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
						+ G12Constants.FALLINGEGP.replace("#n", channel);
	}
}
