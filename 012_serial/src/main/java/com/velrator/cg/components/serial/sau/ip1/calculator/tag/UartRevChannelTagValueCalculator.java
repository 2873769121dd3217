/*
 * Derives the channel from the last character of the first comma-separated entry of the UART's
 * getChannelSelectedInfo and rounds an even number up to the next odd one, so "0" gives "1", "2"
 * gives "3" and "3" stays "3".
 */
package com.velrator.cg.components.serial.sau.ip1.calculator.tag;

import com.velrator.cg.components.codegenerator.tag.AbstractTagValueCalculator;
import com.velrator.cg.components.serial.sau.ip1.AbstractUART;

/**
 * Uart reverse channel.
 *
 */
public class UartRevChannelTagValueCalculator extends AbstractTagValueCalculator {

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

		return String.valueOf(schanr2);
	}

}
