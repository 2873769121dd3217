/*
 * Returns the ADPC digital-input tag from the first in-use item of a port channel, or null when
 * the channel has no in-use items.
 */
package com.velrator.cg.components.port.g12g13g14.calculator;

import com.velrator.cg.components.codegenerator.allocatable.ChannelLevel;
import com.velrator.cg.components.codegenerator.tag.AbstractTagValueCalculator;
import com.velrator.cg.components.port.ip1.PortChan;

public class PortADPCTagValueCalculator extends AbstractTagValueCalculator {
	private static final String ADPC_DI_ON = "_ADPC_DI_ON";
	private static final String PORT15 = "15";

	@Override
	public String getValue() {
		String channel1 = this.getTag().getPeers().getAllocatalbe().getChannel(ChannelLevel.LEVEL1);
		PortChan portChan = (PortChan) this.getTag().getPeers().getAllocatalbe();
		if (portChan.getInUseItem().isEmpty()) {
			return null;
		}
		// On port 15 the number is offset by 8 and printed in uppercase hex, so in-use item "2"
		// gives 8+2+1=11, i.e. "_0B_ADPC_DI_ON". Other ports print the decimal value, so item "2"
		// gives "_03_ADPC_DI_ON".
		if (channel1.equals(PORT15)) {
			return "_0" + getHex(8 + Integer.valueOf(portChan.getInUseItem().get(0)) + 1) + ADPC_DI_ON;
		} else {
			return "_0" + (Integer.valueOf(portChan.getInUseItem().get(0)) + 1) + ADPC_DI_ON;
		}
	}

	/**
	 * Converts to uppercase hex without padding, e.g. 11 becomes "B".
	 */
	public static String getHex(Integer no) {
		return Integer.toHexString(no).toUpperCase();
	}

}
