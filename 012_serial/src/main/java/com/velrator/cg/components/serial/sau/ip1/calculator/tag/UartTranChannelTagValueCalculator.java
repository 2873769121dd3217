/*
 * Returns, as decimal text, the even channel number of the pair that holds the UART's selected
 * channel.
 */
package com.velrator.cg.components.serial.sau.ip1.calculator.tag;

import com.velrator.cg.components.codegenerator.tag.AbstractTagValueCalculator;
import com.velrator.cg.components.serial.sau.ip1.AbstractUART;

/**
 * @ingroup UART module
 */
public class UartTranChannelTagValueCalculator extends AbstractTagValueCalculator {

	@Override
	public String getValue() {
		AbstractUART uart = (AbstractUART) this.getTag().getPeers().getAllocatalbe();
		// CSI/UART component
		String channel = uart.getChannelSelectedInfo().split(",")[0];
		// Only the final digit of the first entry is used.
		Integer channelNo = Integer.valueOf(channel.substring(channel.length() - 1));
		int schant = 0;

		// even channelNo
		if (channelNo % 2 == 0) {
			schant = channelNo;
		}
		// odd channelNo
		else {
			// Odd numbers drop by one, so channels 0 and 1 both give 0, and 2 and 3 give 2.
			schant = channelNo - 1;
		}

		return String.valueOf(schant);
	}
}
