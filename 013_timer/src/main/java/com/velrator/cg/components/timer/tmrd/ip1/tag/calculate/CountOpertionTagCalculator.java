/*
 * Chooses the counter-operation constant from the CounterOperation option and the level-0 channel
 * of the allocatable. Channels "0" and "1" each have their own stop and continue constants, and
 * CountStop is checked before CountContinue.
 */
package com.velrator.cg.components.timer.tmrd.ip1.tag.calculate;

import com.velrator.cg.components.codegenerator.allocatable.ChannelLevel;
import com.velrator.cg.components.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.cg.components.codegenerator.setting.IOption;
import com.velrator.cg.components.codegenerator.tag.AbstractTagValueCalculator;

public class CountOpertionTagCalculator extends AbstractTagValueCalculator {

	@Override
	public String getValue() {
		IAllocatableOptionSource allocatalbeOption = getTag().getPeers().getAllocatalbe().getAdapter(IAllocatableOptionSource.class);
		IOption counterOpertion = allocatalbeOption.getOption("CounterOperation");
		// The channel must be non-null, since equals is called on it below.
		String channel = getTag().getPeers().getAllocatalbe().getChannel(ChannelLevel.LEVEL0);
	 
		
		// Returned empty for a channel other than "0" or "1", or when neither choice is active.
		String tagValue = "";
		if(channel.equals("0")){
	    	if(counterOpertion.isActive("CountStop")){
				tagValue = "_00_TMRD_TRD0_COUNT_STOP_MATCH";
			}else if(counterOpertion.isActive("CountContinue")){
				tagValue = "_04_TMRD_TRD0_COUNT_CONTINUES";
			}
	    }else if(channel.equals("1")){
	    	if(counterOpertion.isActive("CountStop")){
				tagValue = "_00_TMRD_TRD1_COUNT_STOP_MATCH";
			}else if(counterOpertion.isActive("CountContinue")){
				tagValue = "_08_TMRD_TRD1_COUNT_CONTINUES";
			}
	    }

		return tagValue;
	}

}
