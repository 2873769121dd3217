/*
 * Chooses the counter-operation constant from the id of the selected choice of the count0Operation
 * option, split by the level-0 channel of the allocatable.
 */
package com.velrator.cg.components.timer.tmrd.ip1.tag.calculate;

import com.velrator.cg.components.codegenerator.allocatable.ChannelLevel;
import com.velrator.cg.components.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.cg.components.codegenerator.setting.IOption;
import com.velrator.cg.components.codegenerator.tag.AbstractTagValueCalculator;

public class CounterOpertionTagCalculator extends AbstractTagValueCalculator {

	@Override
	public String getValue() {
		IAllocatableOptionSource allocatalbeOption = getTag().getPeers().getAllocatalbe().getAdapter(IAllocatableOptionSource.class);
		IOption counterOpertion = allocatalbeOption.getOption("count0Operation");
		String channel = getTag().getPeers().getAllocatalbe().getChannel(ChannelLevel.LEVEL0);
	 
		
		// Starts at the channel 0 stop constant, so a channel other than "0" or "1", or a
		// selection id other than "stop" or "continue", still yields this value rather than an
		// empty string.
		String tagValue = "_00_TMRD_TRD0_COUNT_STOP_MATCH";
		if(channel.equals("0")){
	    	// The selection id is compared exactly, so case matters.
	    	if(counterOpertion.getSelection().getId().equals("stop")){
				tagValue = "_00_TMRD_TRD0_COUNT_STOP_MATCH";
			}else if(counterOpertion.getSelection().getId().equals("continue")){
				tagValue = "_04_TMRD_TRD0_COUNT_CONTINUES";
			}
	    }else if(channel.equals("1")){
	    	if(counterOpertion.getSelection().getId().equals("stop")){
				tagValue = "_00_TMRD_TRD1_COUNT_STOP_MATCH";
			}else if(counterOpertion.getSelection().getId().equals("continue")){
				tagValue = "_08_TMRD_TRD1_COUNT_CONTINUES";
			}
	    }

		return tagValue;
	}

}
