/*
 * Turns the tag's level-1 channel into a number: channels up to 5 map to channel+1, 6 and 7 to
 * channel+8, and any higher channel to 0. Channel 3 gives 4, channel 6 gives 14, channel 9 gives
 * 0. A non-numeric channel throws NumberFormatException.
 */
package com.velrator.cg.components.interrupt.intp.g12;

import com.velrator.cg.components.codegenerator.allocatable.ChannelLevel;
import com.velrator.cg.components.codegenerator.tag.AbstractTagValueCalculator;

/**
 * Calculate the channel number.
 */
public class ChannelNumberCalculator extends AbstractTagValueCalculator {

	/**
	 * The constructor.
	 */
	public ChannelNumberCalculator() {

	}

	/**
	 * Get the value.
	 */
	public String getValue() {
		int channel =
				Integer.parseInt(getTag().getPeers().getAllocatalbe()
						.getChannel(ChannelLevel.LEVEL1));
		int channelnum = 0;
		if (channel <= 5) {
			channelnum = 1 + channel;
		}
		else if (channel <= 7) {
			channelnum = 8 + channel;
		}

		return String.valueOf(channelnum);
	}
}
