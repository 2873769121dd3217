/*
 * Returns the PWM-mode constant name for the TRDIOB pin of the allocatable's channel without
 * reading any option. Channel "1" gets the TRDIOB1 name, and any other channel value gets the
 * TRDIOB0 name.
 */
package com.velrator.cg.components.timer.tmrd.ip1.tag.calculate;

import com.velrator.cg.components.codegenerator.allocatable.ChannelLevel;
import com.velrator.cg.components.codegenerator.tag.AbstractTagValueCalculator;

public class TRDIOBModeTagCalculator extends AbstractTagValueCalculator {

	
	public TRDIOBModeTagCalculator()
	{
		super();
	}
	
	
	
	@Override
	public String getValue() 
	{
		
		String  channel = getTag().getPeers().getAllocatalbe().getChannel(ChannelLevel.LEVEL0);
	
		
		String value = "_01_TMRD_TRDIOB0_PWM_MODE";
		if(channel.equals("0")){
			value = "_01_TMRD_TRDIOB0_PWM_MODE";
		} 
		else if(channel.equals("1")){
			value = "_10_TMRD_TRDIOB1_PWM_MODE";
			
		}
		return value;
	}
}
