/*
 * Maps the shared "TRDGRCSelect" option to a register-function constant for the channel the
 * allocatable occupies at level 0. Channel "0" gets the TRDGRC0 names and channel "1" gets the
 * TRDGRC1 names.
 */
package com.velrator.cg.components.timer.tmrd.ip1.tag.calculate;

import com.velrator.cg.components.codegenerator.allocatable.ChannelLevel;
import com.velrator.cg.components.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.cg.components.codegenerator.setting.IOption;
import com.velrator.cg.components.codegenerator.tag.AbstractTagValueCalculator;

public class TRDGRCRegisterFunTagCalculator extends AbstractTagValueCalculator {

	@Override
	public String getValue() {
		String tagValue = "";
		final IAllocatableOptionSource source = this.getTag().getPeers().getAllocatalbe().getAdapter(IAllocatableOptionSource.class);
	    String channel = this.getTag().getPeers().getAllocatalbe().getChannel(ChannelLevel.LEVEL0);
		final IOption optTrdgrcRegisterFun = source.getOption("TRDGRCSelect");
		// On any other channel, or when neither "general" nor "buffer" is active, the empty
		// initial value is returned. For example, channel "1" with "buffer" gives
		// "_40_TMRD_TRDGRC1_BUFFER", while channel "2" gives the empty string.
		if(channel.equals("0")){
			if (optTrdgrcRegisterFun.isActive("general")) {
				tagValue = "_00_TMRD_TRDGRC0_GENERAL";
	        } else if (optTrdgrcRegisterFun.isActive("buffer")) {
	        	tagValue = "_10_TMRD_TRDGRC0_BUFFER";
	        }
		}else if(channel.equals("1")){
			if (optTrdgrcRegisterFun.isActive("general")) {
				tagValue = "_00_TMRD_TRDGRC1_GENERAL";
	        } else if (optTrdgrcRegisterFun.isActive("buffer")) {
	        	tagValue = "_40_TMRD_TRDGRC1_BUFFER";
	        }
		}
		return tagValue;
	}
}
