/*
 * Returns the TRDGRC buffer-function tag id for channel "0" or "1" of the level-0 channel. Any
 * other channel yields "xxx". The channel must be non-null, since equals is called on it.
 */
package com.velrator.cg.components.timer.tmrd.ip1.tag.calculate;

import com.velrator.cg.components.codegenerator.allocatable.ChannelLevel;
import com.velrator.cg.components.codegenerator.tag.AbstractTagValueCalculator;

public class CBuffRegisterFunTagCalculator extends AbstractTagValueCalculator {

	@Override
	public String getValue() {

		String channel = this.getTag().getPeers().getAllocatalbe().getChannel(ChannelLevel.LEVEL0);

		String ishreid = "xxx";

		if (channel.equals("0")) {
			ishreid = "_10_TMRD_TRDGRC0_BUFFER";
		} else if (channel.equals("1")) {
			ishreid = "_40_TMRD_TRDGRC1_BUFFER";
		}

		return ishreid;

	}

}
