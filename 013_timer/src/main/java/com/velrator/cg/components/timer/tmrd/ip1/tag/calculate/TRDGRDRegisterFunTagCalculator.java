/*
 * Maps the TRDGRDSelect option to a register-function constant name for channel 0 or 1 of the
 * allocatable, using isActive checks on the choices "general" and "buffer".
 */
package com.velrator.cg.components.timer.tmrd.ip1.tag.calculate;

import com.velrator.cg.components.codegenerator.allocatable.ChannelLevel;
import com.velrator.cg.components.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.cg.components.codegenerator.setting.IOption;
import com.velrator.cg.components.codegenerator.tag.AbstractTagValueCalculator;

public class TRDGRDRegisterFunTagCalculator extends AbstractTagValueCalculator{

	@Override
	public String getValue() {
		// Stays empty, and is returned empty, when the channel is not "0" or "1" or when neither
		// choice is active.
		String strTmp = "";
		
		IAllocatableOptionSource optionSource = getTag().getPeers().getAllocatalbe().getAdapter(IAllocatableOptionSource.class);
		String channel = getTag().getPeers().getAllocatalbe().getChannel(ChannelLevel.LEVEL0);
		
		IOption optTrdgrdRegisterFun = optionSource.getOption("TRDGRDSelect");

		// Channels 0 and 1 use different names for the buffer choice, so the channel picks the set
		// of names before the option is tested.
		if(channel.equals("0"))
		{
			if(optTrdgrdRegisterFun.isActive("general"))
			{
				strTmp = "_00_TMRD_TRDGRD0_GENERAL";
			}
			else if(optTrdgrdRegisterFun.isActive("buffer"))
			{
				strTmp = "_20_TMRD_TRDGRD0_BUFFER";
			}
		}
		else if(channel.equals("1"))
		{
			if(optTrdgrdRegisterFun.isActive("general"))
			{
				strTmp = "_00_TMRD_TRDGRD1_GENERAL";
			}
			else if(optTrdgrdRegisterFun.isActive("buffer"))
			{
				strTmp = "_80_TMRD_TRDGRD1_BUFFER";
			}
		}
		return strTmp;
	}

}
