/*
 * Returns the same per-channel general or buffer constant names as the isActive-based calculator,
 * but compares the option's current selection id and starts from a non-empty default.
 */
package com.velrator.cg.components.timer.tmrd.ip1.tag.calculate;

import com.velrator.cg.components.codegenerator.allocatable.ChannelLevel;
import com.velrator.cg.components.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.cg.components.codegenerator.setting.IOption;
import com.velrator.cg.components.codegenerator.tag.AbstractTagValueCalculator;

public class TRDGRDRegisterFunctionTagCalculator extends AbstractTagValueCalculator {

	
	public TRDGRDRegisterFunctionTagCalculator()
	{
		super();
	}
	
	
	
	@Override
	public String getValue() 
	{
		IAllocatableOptionSource optionSource = getTag().getPeers().getAllocatalbe().getAdapter(IAllocatableOptionSource.class);

		
		IOption trdGROptAct           = optionSource.getOption("TRDGRDSelect");
		
		String channel = getTag().getPeers().getAllocatalbe().getChannel(ChannelLevel.LEVEL0);
	
		
		// This default is kept when the channel is neither "0" nor "1", or when the selection id
		// is neither "general" nor "buffer". Example: channel "1" with some other id returns
		// "_00_TMRD_TRDGRD0_GENERAL".
		String value = "_00_TMRD_TRDGRD0_GENERAL";
		if(channel.equals("0")){
			// getSelection() is called again for each comparison, and ids are matched exactly and
			// case-sensitively by String.equals.
			if(trdGROptAct.getSelection().getId().equals("general"))
				value = "_00_TMRD_TRDGRD0_GENERAL";
			else if(trdGROptAct.getSelection().getId().equals("buffer"))
				value = "_20_TMRD_TRDGRD0_BUFFER";
		}
		else if(channel.equals("1")){
			if(trdGROptAct.getSelection().getId().equals("general"))
				value = "_00_TMRD_TRDGRD1_GENERAL";
			else if(trdGROptAct.getSelection().getId().equals("buffer"))
				value = "_80_TMRD_TRDGRD1_BUFFER";
			
		}
		return value;
	}
}
