package com.velrator.cg.components.timer.tau.ip1.tag.calculator;

import com.velrator.cg.components.codegenerator.allocatable.ChannelLevel;
import com.velrator.cg.components.codegenerator.tag.AbstractTagValueCalculator;

/**
 * This class is used to calculate TAG value
 *
 *
 */
public class DividerModeSelectionTagValueCalculator extends AbstractTagValueCalculator {

	/**
	 * This function is used to get TAG String value.
	 */
	@Override
	public String getValue() {
		String rtnVal = "_0000_TAU_COMBINATION_SLAVE";
		// Channels 1 and 3 at the second level are always in 16-bit mode here, with no 8-bit case.
		if(getTag().getPeers().getAllocatalbe().getChannel(ChannelLevel.LEVEL1).equals("1")||
				getTag().getPeers().getAllocatalbe().getChannel(ChannelLevel.LEVEL1).equals("3")){
			rtnVal = "_0000_TAU_16BITS_MODE";
		}
		
		return rtnVal;
	}

}
