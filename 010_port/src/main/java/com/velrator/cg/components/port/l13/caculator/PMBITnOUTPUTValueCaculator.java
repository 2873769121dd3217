/*
 * Returns "00" for each bit number 0 to 7 read from the LEVEL2 channel, so this tag sets no bits.
 * Other numbers give null, and a non-numeric channel makes Integer.valueOf throw.
 */
package com.velrator.cg.components.port.l13.caculator;

import com.velrator.cg.components.codegenerator.allocatable.ChannelLevel;
import com.velrator.cg.components.codegenerator.tag.AbstractTagValueCalculator;

public class PMBITnOUTPUTValueCaculator extends AbstractTagValueCalculator {
	
	private final String[] pMnValue4Output = { "00", "00", "00", "00", "00", "00", "00", "00"};

	@Override
	public String getValue() {
		String n2 = getTag().getPeers().getAllocatalbe().getChannel(ChannelLevel.LEVEL2);
		String result = null;
		
		if ((pMnValue4Output.length > Integer.valueOf(n2)) && (Integer.valueOf(n2) >= 0)) {
			result = pMnValue4Output[Integer.valueOf(n2)];
		}

		return result;
	}
}
