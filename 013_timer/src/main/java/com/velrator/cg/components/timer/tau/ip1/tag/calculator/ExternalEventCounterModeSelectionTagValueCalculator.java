/*
 * Chooses the mode constant for an external event counter channel. Level-1 channels "1" and "3"
 * take a bit-width constant decided by OperationMode, and all other channels return the slave
 * constant unchanged.
 */
package com.velrator.cg.components.timer.tau.ip1.tag.calculator;

import com.velrator.cg.components.codegenerator.allocatable.ChannelLevel;
import com.velrator.cg.components.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.cg.components.codegenerator.setting.IOption;
import com.velrator.cg.components.codegenerator.tag.AbstractTagValueCalculator;

/**
 * TAU0x_CHn_EEC_DRV_CONSTANTS.h: Mode is 16bits or 8bits.
 *
 */
public class ExternalEventCounterModeSelectionTagValueCalculator extends AbstractTagValueCalculator{
	public String getValue() {
	   // The level-1 channel is compared as a string, so only an exact "1" or "3" replaces this
	   // default.
	   String rtnVal = "_0000_TAU_COMBINATION_SLAVE";
	   // channels 1 and 3 select 16bits or 8bits mode, other channels keep the slave setting
	   if (getTag().getPeers().getAllocatalbe().getChannel(ChannelLevel.LEVEL1).equals("1")
			    	 || getTag().getPeers().getAllocatalbe().getChannel(ChannelLevel.LEVEL1).equals("3")) {
		   IAllocatableOptionSource source = getTag().getPeers().getAllocatalbe().getAdapter(IAllocatableOptionSource.class);
		   IOption operationMode = source.getOption("OperationMode");
		   // A missing OperationMode option yields the 16-bit constant, and so does an active
		   // "16bits".
		   if (operationMode!=null && !operationMode.isActive("16bits")) 
		    	 rtnVal = "_0800_TAU_8BITS_MODE";
           else
        	   rtnVal = "_0000_TAU_16BITS_MODE";
		}
		return rtnVal;
	}
}
