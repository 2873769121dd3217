/*
 * Computes the output-enable constant name for the TRDIOD pin of the allocatable's channel from
 * two options together. The pin gets its enable name only when TRDIODOutput is "enable" and
 * TRDGRDSelect is "general". Any other pair of selections gives that channel's disable name.
 */
package com.velrator.cg.components.timer.tmrd.ip1.tag.calculate;

import com.velrator.cg.components.codegenerator.allocatable.ChannelLevel;
import com.velrator.cg.components.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.cg.components.codegenerator.setting.IOption;
import com.velrator.cg.components.codegenerator.tag.AbstractTagValueCalculator;

public class TRDGRDOutputTagCalculator extends AbstractTagValueCalculator {

	
	public TRDGRDOutputTagCalculator()
	{
		super();
	}
	
	
	
	@Override
	public String getValue() 
	{
		// The option source and the channel both come from the same allocatable, reached through
		// the tag's peers.
		IAllocatableOptionSource optionSource = getTag().getPeers().getAllocatalbe().getAdapter(IAllocatableOptionSource.class);

		
		IOption trdIODOutfu     = optionSource.getOption("TRDIODOutput");
		IOption trdGRTign       = optionSource.getOption("TRDGRDSelect");
		
		String  channel = getTag().getPeers().getAllocatalbe().getChannel(ChannelLevel.LEVEL0);
	
		
		// The channel-0 enable name is the fallback, returned unchanged when the channel is
		// neither "0" nor "1".
		String value = "_00_TMRD_TRDIOD0_OUTPUT_ENABLE";
		if(channel.equals("0")){
			// Example: "enable" with "buffer" selected fails the second test and gives the disable
			// name.
			if(trdIODOutfu.getSelection().getId().equals("enable") && trdGRTign.getSelection().getId().equals("general"))
				value = "_00_TMRD_TRDIOD0_OUTPUT_ENABLE";
			else
				value = "_08_TMRD_TRDIOD0_OUTPUT_DISABLE";
		}
		else if(channel.equals("1")){
			if(trdIODOutfu.getSelection().getId().equals("enable") && trdGRTign.getSelection().getId().equals("general"))
				value = "_00_TMRD_TRDIOD1_OUTPUT_ENABLE";
			else
				value = "_80_TMRD_TRDIOD1_OUTPUT_DISABLE";
			
		}
		return value;
	}
}
