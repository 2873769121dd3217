package com.velrator.cg.components.serial.sau.ip1.calculator.tag;

import com.velrator.cg.components.codegenerator.tag.AbstractTagValueCalculator;
import com.velrator.cg.components.serial.sau.ip1.AbstractUART;

/**
 * 2 to the power of the Uart reverse channel, times 256, as a hex value
 */
public class UartRevChan2PowerForSoTagValueCalculator extends AbstractTagValueCalculator {

	@Override
	public String getValue() {
		final AbstractUART uart = (AbstractUART) this.getTag().getPeers().getAllocatalbe();
		final String channel = uart.getChannelSelectedInfo().split(",")[0];
		final Integer channelNo = Integer.valueOf(channel.substring(channel.length() - 1));
		int schanr2;
		// An even channel is rounded up to the next odd channel, and an odd channel is kept as is.
		// For example, 2 becomes 3 and 3 stays 3.
		if (channelNo % 2 == 0) {
			schanr2 = channelNo + 1;
		} else {
			schanr2 = channelNo;
		}
		final double ret = Math.pow(2, schanr2);
		
		//change to hex value
		String val =  integerToHexString((int)ret << 8, 4);
		// 2^ch shifted left 8 bits, as four hex digits. For example, channel 3 gives 8 << 8 =
		// 0800.
		return val;
	}

}
