/*
 * Chooses the TRDIOB output tag for the channel the allocatable sits on. The level-0 channel id
 * picks between the TRDIOB0 and TRDIOB1 constant families. The selected id of the "TRDIOBOutput"
 * option then picks enable or disable within that family.
 */
package com.velrator.cg.components.timer.tmrd.ip1.tag.calculate;

import com.velrator.cg.components.codegenerator.allocatable.ChannelLevel;
import com.velrator.cg.components.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.cg.components.codegenerator.setting.IOption;
import com.velrator.cg.components.codegenerator.tag.AbstractTagValueCalculator;

public class TRDGRBOutputTagCalculator extends AbstractTagValueCalculator {

	@Override
	public String getValue() {
        final IAllocatableOptionSource source = this.getTag().getPeers().getAllocatalbe().getAdapter(IAllocatableOptionSource.class);
		//get gen option for output level
		IOption counterOpertion = source.getOption("TRDIOBOutput");
	    // The channel id is compared as a string, so only exactly "0" or "1" selects a family.
	    String channel = this.getTag().getPeers().getAllocatalbe().getChannel(ChannelLevel.LEVEL0);
	    // This default is returned when the channel is neither "0" nor "1", or when the id is
	    // neither "enable" nor "disable". For example, channel "2" returns it whatever the option
	    // holds.
	    String tagValue = "_00_TMRD_TRDIOB0_OUTPUT_ENABLE";
	    
        if(channel.equals("0")){
		    if(counterOpertion.getSelection().getId().equals("enable")){
		    	tagValue = "_00_TMRD_TRDIOB0_OUTPUT_ENABLE";
	        }else if(counterOpertion.getSelection().getId().equals("disable")){
	        	tagValue = "_02_TMRD_TRDIOB0_OUTPUT_DISABLE";
	        }
        }else if(channel.equals("1")){
		    // On channel "1", "enable" gives "_00_TMRD_TRDIOB1_OUTPUT_ENABLE" and "disable" gives
		    // "_20_TMRD_TRDIOB1_OUTPUT_DISABLE".
		    if(counterOpertion.getSelection().getId().equals("enable")){
		    	tagValue = "_00_TMRD_TRDIOB1_OUTPUT_ENABLE";
	        }else if(counterOpertion.getSelection().getId().equals("disable")){
	        	tagValue = "_20_TMRD_TRDIOB1_OUTPUT_DISABLE";
	        }
        }
        return tagValue;
	}
}
