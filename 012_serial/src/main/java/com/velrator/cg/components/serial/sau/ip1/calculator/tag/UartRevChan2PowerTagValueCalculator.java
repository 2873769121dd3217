/*
 * Takes the last character of the first comma-separated entry of getChannelSelectedInfo as the
 * channel digit and moves an even channel up to the next odd one before raising 2 to it.
 */
package com.velrator.cg.components.serial.sau.ip1.calculator.tag;

import com.velrator.cg.components.codegenerator.tag.AbstractTagValueCalculator;
import com.velrator.cg.components.serial.sau.ip1.AbstractUART;

/**
 * 2 to the power of the Uart reverse channel
 */

public class UartRevChan2PowerTagValueCalculator extends AbstractTagValueCalculator {

	@Override
	public String getValue() {
		final AbstractUART uart = (AbstractUART) this.getTag().getPeers().getAllocatalbe();
		final String channel = uart.getChannelSelectedInfo().split(",")[0];
		final Integer channelNo = Integer.valueOf(channel.substring(channel.length() - 1));
		int schanr2;
		if (channelNo % 2 == 0) {
			schanr2 = channelNo + 1;
		} else {
			schanr2 = channelNo;
		}
		final double ret = Math.pow(2, schanr2);
		int number = (int) ret;
		// Formats in decimal, not hex, zero-padded to four digits: channel 2 or 3 gives 2^3 = 8,
		// so "0008"; channel 7 gives "0128".
		return String.format("%04d", number);
	}

}
