/*
 * Picks the TRDIOC output tag for the allocatable's level-0 channel by combining the
 * "TRDIOCOutput" option with the "TRDGRCSelect" register option. Channel "0" uses the TRDIOC0
 * constants and channel "1" uses the TRDIOC1 constants.
 */
package com.velrator.cg.components.timer.tmrd.ip1.tag.calculate;

import com.velrator.cg.components.codegenerator.allocatable.ChannelLevel;
import com.velrator.cg.components.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.cg.components.codegenerator.setting.IOption;
import com.velrator.cg.components.codegenerator.tag.AbstractTagValueCalculator;

public class TRDGRCOutputTagCalculator extends AbstractTagValueCalculator {

	@Override
	public String getValue() {
        final IAllocatableOptionSource source = this.getTag().getPeers().getAllocatalbe().getAdapter(IAllocatableOptionSource.class);
		//get gen option for output level
		IOption counterOpertion = source.getOption("TRDIOCOutput");
		IOption trdGRCSelect = source.getOption("TRDGRCSelect");
	    String channel = this.getTag().getPeers().getAllocatalbe().getChannel(ChannelLevel.LEVEL0);
	    // This default is returned unchanged when the channel is neither "0" nor "1".
	    String tagValue = "_00_TMRD_TRDIOC0_OUTPUT_ENABLE";
	    
        if(channel.equals("0")){
		    // Enable is chosen only when the output id is "enable" and the register id is
		    // "general". Any other pair, such as "enable" with "buffer", gives this channel's
		    // disable constant, "_04_TMRD_TRDIOC0_OUTPUT_DISABLE".
		    if(counterOpertion.getSelection().getId().equals("enable") && trdGRCSelect.getSelection().getId().equals("general")){
		    	tagValue = "_00_TMRD_TRDIOC0_OUTPUT_ENABLE";
	        }else{
	        	tagValue = "_04_TMRD_TRDIOC0_OUTPUT_DISABLE";
	        }
        }else if(channel.equals("1")){
		    // On channel "1" the same rule applies, and the disable case yields
		    // "_40_TMRD_TRDIOC1_OUTPUT_DISABLE".
		    if(counterOpertion.getSelection().getId().equals("enable") && trdGRCSelect.getSelection().getId().equals("general")){
		    	tagValue = "_00_TMRD_TRDIOC1_OUTPUT_ENABLE";
	        }else{
	        	tagValue = "_40_TMRD_TRDIOC1_OUTPUT_DISABLE";
	        }
        }
        
        return tagValue;
	}
}
