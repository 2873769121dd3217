/*
 * Produces a four-digit hex mask for the even channel of the pair holding the UART's selected
 * channel, shifted up by 8 bits.
 */
package com.velrator.cg.components.serial.sau.ip1.calculator.tag;

import com.velrator.cg.components.codegenerator.tag.AbstractTagValueCalculator;
import com.velrator.cg.components.serial.sau.ip1.AbstractUART;

/**
 * @ingroup UART module
 */
public class UartTranChan2PowerForSoTagValueCalculator extends AbstractTagValueCalculator {

	@Override
	public String getValue() {
		AbstractUART uart = (AbstractUART) this.getTag().getPeers().getAllocatalbe();
		String channel = uart.getChannelSelectedInfo().split(",")[0];
		// Only the last character of the first entry is parsed, so that entry must end in a digit.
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
		// E.g. channel 3 rounds down to 2, 2^2 = 4, shifted by 8 gives 0x400, written "0400".
		return integerToHexString((int) (Math.pow(2, schant)) << 8, 4);
	}
}
