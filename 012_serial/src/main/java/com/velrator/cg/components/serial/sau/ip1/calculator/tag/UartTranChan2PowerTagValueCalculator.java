/*
 * Produces a four-digit hex bit mask for the even channel of the pair holding the UART's selected
 * channel.
 */
package com.velrator.cg.components.serial.sau.ip1.calculator.tag;

import com.velrator.cg.components.codegenerator.tag.AbstractTagValueCalculator;
import com.velrator.cg.components.serial.sau.ip1.AbstractUART;

/**
 * @ingroup UART module
 */
public class UartTranChan2PowerTagValueCalculator extends AbstractTagValueCalculator {

	@Override
	public String getValue() {
		AbstractUART uart = (AbstractUART) this.getTag().getPeers().getAllocatalbe();
		String channel = uart.getChannelSelectedInfo().split(",")[0];
		// The channel number is the final character of the first entry of the selected-channel
		// info.
		Integer channelNo = Integer.valueOf(channel.substring(channel.length() - 1));
		int schant = 0;

		// even channelNo
		if (channelNo % 2 == 0) {
			schant = channelNo;
		}
		// odd channelNo
		else {
			schant = channelNo - 1;
		}
		// E.g. channel 5 rounds down to 4, and 2^4 = 16 is written as "0010".
		return integerToHexString((int) (Math.pow(2, schant)), 4);
	}
}
