/*
 * Maps the pin's LEVEL2 bit number to an ADPC define name: bit 0 gives "_02_ADPC_DI_ON", bit 1
 * gives "_01_ADPC_DI_ON", and any other bit gives null.
 */
package com.velrator.cg.components.port.l13.caculator;

import com.velrator.cg.components.codegenerator.allocatable.ChannelLevel;
import com.velrator.cg.components.codegenerator.tag.AbstractTagValueCalculator;

public class REGPORTADPCCaculator extends AbstractTagValueCalculator {
	
	@Override
	public String getValue() {
		String result = null;
		
		String n2 = getTag().getPeers().getAllocatalbe().getChannel(ChannelLevel.LEVEL2);
				
		if ("0".equals(n2)) {
			result =  "_02_ADPC_DI_ON";
		} else if ("1".equals(n2)) {
			result =  "_01_ADPC_DI_ON";
		}
			
		return result;
	}
}
