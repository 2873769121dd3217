/*
 * Chooses the mode constant for an interval timer channel. Level-1 channels "1" and "3" get the
 * 8-bit or 16-bit constant from OperationMode, and every other channel returns the slave constant.
 */
package com.velrator.cg.components.timer.tau.ip1.tag.calculator;

import com.velrator.cg.components.codegenerator.allocatable.ChannelLevel;
import com.velrator.cg.components.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.cg.components.codegenerator.setting.IOption;
import com.velrator.cg.components.codegenerator.tag.AbstractTagValueCalculator;

/**
 * Interval Timer
 * TAU0x_CHn_ITV_DRV_CONSTANTS.h: Mode is 16bits or 8bits.
 *
 */
public class IntervalTimerModeSelectionTagValueCalculator extends AbstractTagValueCalculator{
	public String getValue() {

		String rtnVal ="_0000_TAU_COMBINATION_SLAVE";
		// channels 1 and 3 select 16bits or 8bits mode, other channels keep the slave setting
		if (getTag().getPeers().getAllocatalbe().getChannel(ChannelLevel.LEVEL1).equals("1")
				  || getTag().getPeers().getAllocatalbe().getChannel(ChannelLevel.LEVEL1).equals("3")) {
			// Read only inside this branch, so other channels never query the option source.
			IAllocatableOptionSource source = getTag().getPeers().getAllocatalbe().getAdapter(IAllocatableOptionSource.class);
			IOption operationMode = source.getOption("OperationMode");
			 // Gives 8-bit only when the option exists and "16bits" is not active; a missing
			 // option gives 16-bit.
			 if (operationMode != null && !operationMode.isActive("16bits")) {
					 rtnVal = "_0800_TAU_8BITS_MODE";
			  }else {
		        	   rtnVal = "_0000_TAU_16BITS_MODE";
		       }
		}		 		  
		return rtnVal;
	}

}
