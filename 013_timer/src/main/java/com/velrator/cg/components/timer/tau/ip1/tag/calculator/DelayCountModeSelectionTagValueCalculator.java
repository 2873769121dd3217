/*
 * Picks the mode-selection constant from the channel's level-1 number. Only channels "1" and "3"
 * get a bit-mode constant, and all others keep the combination-slave constant.
 */
package com.velrator.cg.components.timer.tau.ip1.tag.calculator;

import com.velrator.cg.components.codegenerator.allocatable.ChannelLevel;
import com.velrator.cg.components.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.cg.components.codegenerator.setting.IOption;
import com.velrator.cg.components.codegenerator.tag.AbstractTagValueCalculator;

/**
 * This class is used to calculate TAG value
 *
 *
 */
public class DelayCountModeSelectionTagValueCalculator extends AbstractTagValueCalculator {

	/**
	 * This function is used to get TAG String value.
	 */
	@Override
	public String getValue() {
		String rtnVal = "_0000_TAU_COMBINATION_SLAVE";
		// getChannel(LEVEL1) must not return null, because equals is called on its result.
		if(getTag().getPeers().getAllocatalbe().getChannel(ChannelLevel.LEVEL1).equals("1")||
				getTag().getPeers().getAllocatalbe().getChannel(ChannelLevel.LEVEL1).equals("3")){
			IAllocatableOptionSource source = getTag().getPeers().getAllocatalbe().getAdapter(IAllocatableOptionSource.class);
			IOption operationMode = source.getOption("OperationMode");
			// The 8-bit constant is used only when OperationMode exists and 16bits is not active;
			// a missing option gives the 16-bit constant.
			if ((operationMode!=null)&&!operationMode.isActive("16bits")){
				rtnVal = "_0800_TAU_8BITS_MODE";
			}else{
				rtnVal = "_0000_TAU_16BITS_MODE";
			}
		}
		
		return rtnVal;
	}

}
