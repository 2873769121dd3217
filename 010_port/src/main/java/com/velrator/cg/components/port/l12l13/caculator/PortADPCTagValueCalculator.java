/*
 * Builds the ADPC digital-input tag for a PortChan from its first in-use item, or returns null
 * when it has none.
 */
package com.velrator.cg.components.port.l12l13.caculator;

import com.velrator.cg.components.codegenerator.allocatable.ChannelLevel;
import com.velrator.cg.components.codegenerator.tag.AbstractTagValueCalculator;
import com.velrator.cg.components.port.ip1.PortChan;

public class PortADPCTagValueCalculator extends AbstractTagValueCalculator {
	private static final String ADPC_DI_ON = "_ADPC_DI_ON";
	private static final String PORT15 ="15";

	@Override
	public String getValue() {
		String channel1 = getTag().getPeers().getAllocatalbe().getChannel(ChannelLevel.LEVEL1);		
		PortChan portChan = (PortChan) getTag().getPeers().getAllocatalbe();
		
		if (portChan.getInUseItem().isEmpty()) {
			return null;
		}
		// On port "15" the value is offset by 8 and written in hex: item "2" gives 8+2+1=11, so
		// "_0B_ADPC_DI_ON".
		if (channel1.equals(PORT15)) {
			return "_0"+ getHex((8 + Integer.valueOf(portChan.getInUseItem().get(0)).intValue()+1)) + ADPC_DI_ON;
		}
		// Other ports use the item plus one in decimal: item "2" gives "_03_ADPC_DI_ON".
		return "_0" + (Integer.valueOf(portChan.getInUseItem().get(0)).intValue()+1) + ADPC_DI_ON;
	}

	/**
	 * Used above, for example, to turn 11 into "B".
	 */
	public static String getHex(Integer number) {
        /*
         * return a hex string in upper case format
         * */
        return Integer.toHexString(number).toUpperCase();
    }
}
