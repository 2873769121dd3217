/*
 * Returns the two-hex-digit mask for the pin's bit number, read from the LEVEL2 channel; bit 6
 * gives "40". Bits outside 0 to 7 give null, and a non-numeric channel makes Integer.valueOf
 * throw.
 */
package com.velrator.cg.components.port.l13.caculator;

import com.velrator.cg.components.codegenerator.allocatable.ChannelLevel;
import com.velrator.cg.components.codegenerator.tag.AbstractTagValueCalculator;

public class PUBITnONValueCaculator extends AbstractTagValueCalculator {
	
	private final String[] pUnValue4PullupOn = { "01", "02", "04", "08", "10", "20", "40", "80"};

	 
	@Override
	public String getValue() {
		String n2 = getTag().getPeers().getAllocatalbe().getChannel(ChannelLevel.LEVEL2);
		String result = null;
		
		if ((pUnValue4PullupOn.length > Integer.valueOf(n2)) && (Integer.valueOf(n2) >= 0)) {
			result = pUnValue4PullupOn[Integer.valueOf(n2)];
		}

		return result;
	}
}
