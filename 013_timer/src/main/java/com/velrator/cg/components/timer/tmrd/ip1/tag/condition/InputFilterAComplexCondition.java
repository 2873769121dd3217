/*
 * Decides whether input filtering on the TRDIOA pin is in effect for this timer allocation.
 * registerConditionTriggers looks up three options by key from the allocatable's option source,
 * stores each in a field and registers it as a trigger. calculateEffective later reads those
 * fields, so registration must have run first.
 */
package com.velrator.cg.components.timer.tmrd.ip1.tag.condition;

import com.velrator.cg.components.codegenerator.allocatable.ChannelLevel;
import com.velrator.cg.components.codegenerator.binding.AbstractComplexCondition;
import com.velrator.cg.components.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.cg.components.codegenerator.setting.IOption;

public class InputFilterAComplexCondition extends AbstractComplexCondition {
	
	private IOption trdioaPin;
	private IOption clockSource;
	private IOption digitalFilterA;

	@Override
	protected void registerConditionTriggers()
	{				
		IAllocatableOptionSource optionSource = this.getAllocatalbe().getAdapter(IAllocatableOptionSource.class);
		
		trdioaPin = optionSource.getOption("TRDIOAPin");		
		this.registerConditionTrigger(trdioaPin);
		
		clockSource = optionSource.getOption("clockSource");
		this.registerConditionTrigger(clockSource);
		
		digitalFilterA = optionSource.getOption("DigitalFilterA");
		this.registerConditionTrigger(digitalFilterA);
	}

	@Override
	protected boolean calculateEffective()
	{
		// The channel is read at LEVEL0 and compared with channel.equals, so a null channel throws
		// NullPointerException. Any value other than "0" takes the else branch, where the clock
		// source is ignored.
		String channel = this.getAllocatalbe().getChannel(ChannelLevel.LEVEL0);
		// Channel 0 additionally requires the internal clock as count source
		if(channel.equals("0"))  {
			if(clockSource.isActive("clk") &&  
					trdioaPin.isActive("enable") &&
					digitalFilterA.isActive("enable")) {
				return true;
			}
		} else   {		  
			if(trdioaPin.isActive("enable") && 
					digitalFilterA.isActive("enable")){
				return true;
			}
		}
		return false;
	}

}
