/*
 * Returns the mode-selection string for a square-wave channel. Channels "1" and "3" get an 8-bit
 * or 16-bit mode string from the "OperationMode" option, and every other channel gets the
 * combination-slave string.
 */
package com.velrator.cg.components.timer.tau.ip1.tag.calculator;

import com.velrator.cg.components.codegenerator.allocatable.ChannelLevel;
import com.velrator.cg.components.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.cg.components.codegenerator.setting.IOption;
import com.velrator.cg.components.codegenerator.tag.AbstractTagValueCalculator;

public class SquareWaveModeSelectionTagValueCalculator extends
		AbstractTagValueCalculator {

	@Override
	public String getValue() {
		String rtnVal = "_0000_TAU_COMBINATION_SLAVE";	// used for channels other than 1 and 3
		// The level-1 channel is compared as a string, so only exact "1" or "3" match. The option
		// source is read only for these two channels.
		if( (getTag().getPeers().getAllocatalbe().getChannel(ChannelLevel.LEVEL1).equals("1")==true) ||
				(getTag().getPeers().getAllocatalbe().getChannel(ChannelLevel.LEVEL1).equals("3")==true) ){		// channel 1 or 3 only
			IAllocatableOptionSource source = getTag().getPeers().getAllocatalbe().getAdapter(IAllocatableOptionSource.class);
			IOption operationMode = source.getOption("OperationMode");

			if (operationMode != null && !operationMode.isActive("16bits")) {		//8bits mode
				rtnVal = "_0800_TAU_8BITS_MODE";
			} 
			else{		// 16bits mode or no operation mode
				rtnVal = "_0000_TAU_16BITS_MODE";
			}
		}
		
		return rtnVal;
	}
}
