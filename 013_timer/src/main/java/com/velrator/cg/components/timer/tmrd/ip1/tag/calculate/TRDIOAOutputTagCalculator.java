/*
 * Returns the TRDIOA output-disable constant name for the allocatable's channel without reading
 * any option. Channel "1" gets its own name, and every other channel value, including "0", gets
 * the channel-0 name.
 */
package com.velrator.cg.components.timer.tmrd.ip1.tag.calculate;

import com.velrator.cg.components.codegenerator.allocatable.ChannelLevel;
import com.velrator.cg.components.codegenerator.tag.AbstractTagValueCalculator;

public class TRDIOAOutputTagCalculator extends AbstractTagValueCalculator {

	
	public TRDIOAOutputTagCalculator()
	{
		super();
	}
	
	
	
	@Override
	public String getValue() 
	{
		
		String  channel = getTag().getPeers().getAllocatalbe().getChannel(ChannelLevel.LEVEL0);
	
		
		String value = "_01_TMRD_TRDIOA0_OUTPUT_DISABLE";
		if(channel.equals("0")){
			value = "_01_TMRD_TRDIOA0_OUTPUT_DISABLE";
		} 
		else if(channel.equals("1")){
			value = "_10_TMRD_TRDIOA1_OUTPUT_DISABLE";
			
		}
		return value;
	}
}
