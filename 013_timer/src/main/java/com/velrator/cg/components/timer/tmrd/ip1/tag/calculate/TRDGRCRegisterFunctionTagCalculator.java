/*
 * Produces the same channel-dependent TRDGRC register-function constants from the "TRDGRCSelect"
 * option. It compares the selection id as a string rather than asking whether a value is active,
 * and it returns a non-empty constant on every path.
 */
package com.velrator.cg.components.timer.tmrd.ip1.tag.calculate;

import com.velrator.cg.components.codegenerator.allocatable.ChannelLevel;
import com.velrator.cg.components.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.cg.components.codegenerator.setting.IOption;
import com.velrator.cg.components.codegenerator.tag.AbstractTagValueCalculator;

/**
 * TRDGRC register function tag calculator
 */
public class TRDGRCRegisterFunctionTagCalculator extends AbstractTagValueCalculator {

    @Override
    public String getValue() {
        final IAllocatableOptionSource source = this.getTag().getPeers().getAllocatalbe().getAdapter(IAllocatableOptionSource.class);
		IOption counterOpertion = source.getOption("TRDGRCSelect");
	    String channel = this.getTag().getPeers().getAllocatalbe().getChannel(ChannelLevel.LEVEL0);
	    // This default is kept for channels other than "0" or "1" and for ids other than "general"
	    // or "buffer", so the method always returns a constant name.
	    String tagValue = "_00_TMRD_TRDGRC0_GENERAL";
	    
        if(channel.equals("0")){
		    // For example, channel "0" with id "buffer" gives "_10_TMRD_TRDGRC0_BUFFER", and
		    // channel "1" with the same id gives "_40_TMRD_TRDGRC1_BUFFER".
		    if(counterOpertion.getSelection().getId().equals("general")){
		    	tagValue = "_00_TMRD_TRDGRC0_GENERAL";
	        }else if(counterOpertion.getSelection().getId().equals("buffer")){
	        	tagValue = "_10_TMRD_TRDGRC0_BUFFER";
	        }
        }else if(channel.equals("1")){
		    if(counterOpertion.getSelection().getId().equals("general")){
		    	tagValue = "_00_TMRD_TRDGRC1_GENERAL";
	        }else if(counterOpertion.getSelection().getId().equals("buffer")){
	        	tagValue = "_40_TMRD_TRDGRC1_BUFFER";
	        }
        }
        return tagValue;
    }
}
