/*
 * Returns the TTL-on tag for one pin, with its LEVEL2 channel selecting the bit mask, so channel
 * "5" gives "_20_PIMn5_TTL_ON".
 */
package com.velrator.cg.components.port.g12g13g14.calculator;

import com.velrator.cg.components.codegenerator.allocatable.ChannelLevel;
import com.velrator.cg.components.codegenerator.tag.AbstractTagValueCalculator;

public class PMCONTagValueCalculator extends AbstractTagValueCalculator {
	private final String[] ttlon = new String[] { "01", "02", "04", "08", "10", "20", "40", "80" };

	private static String pimnttlon = "_%s_PIMn%s_TTL_ON";

	@Override
	public String getValue() {

		String channel2 = this.getTag().getPeers().getAllocatalbe().getChannel(ChannelLevel.LEVEL2);
		// The channel must parse to 0 to 7, or the mask lookup throws.
		int index = Integer.parseInt(channel2);
		return String.format(pimnttlon, ttlon[index], index);
	}

}
