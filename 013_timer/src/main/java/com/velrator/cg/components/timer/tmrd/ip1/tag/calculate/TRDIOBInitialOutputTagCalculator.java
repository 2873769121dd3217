/*
 * Chooses a TRDIOB initial-output constant name from both the allocatable's channel and the
 * selection id of the TRDIOBInitialLevel option, so one option serves either pin.
 */
package com.velrator.cg.components.timer.tmrd.ip1.tag.calculate;

import com.velrator.cg.components.codegenerator.allocatable.ChannelLevel;
import com.velrator.cg.components.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.cg.components.codegenerator.setting.IOption;
import com.velrator.cg.components.codegenerator.tag.AbstractTagValueCalculator;

public class TRDIOBInitialOutputTagCalculator extends AbstractTagValueCalculator {

	
	public TRDIOBInitialOutputTagCalculator()
	{
		super();
	}
	
	
	
	@Override
	public String getValue() 
	{
		IAllocatableOptionSource optionSource = getTag().getPeers().getAllocatalbe().getAdapter(IAllocatableOptionSource.class);

		
		IOption trdIOBInt           = optionSource.getOption("TRDIOBInitialLevel");
		
		String  channel = getTag().getPeers().getAllocatalbe().getChannel(ChannelLevel.LEVEL0);
	
		
		// This is the fallback for a channel other than "0" or "1", and for an id other than "low"
		// or "high" on either channel.
		String value = "_00_TMRD_TRDIOB0_INITIAL_OUTPUT_L";
		
		// The channel picks between the TRDIOB0 and TRDIOB1 names, and the selection id then picks
		// low or high within that pair.
		if(channel.equals("0")){
			if(trdIOBInt.getSelection().getId().equals("low"))
				value = "_00_TMRD_TRDIOB0_INITIAL_OUTPUT_L";
			else if(trdIOBInt.getSelection().getId().equals("high"))
				value = "_02_TMRD_TRDIOB0_INITIAL_OUTPUT_H";
		}
		else if(channel.equals("1")){
			// Example: channel "1" with id "high" returns "_20_TMRD_TRDIOB1_INITIAL_OUTPUT_H", and
			// with id "low" returns the TRDIOB1 low name.
			if(trdIOBInt.getSelection().getId().equals("low"))
				value = "_00_TMRD_TRDIOB1_INITIAL_OUTPUT_L";
			else if(trdIOBInt.getSelection().getId().equals("high"))
				value = "_20_TMRD_TRDIOB1_INITIAL_OUTPUT_H";
			
		}
		return value;
	}
}
