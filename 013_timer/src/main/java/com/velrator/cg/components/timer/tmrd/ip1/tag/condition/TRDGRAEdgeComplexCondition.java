/*
 * Decides whether the TRDIOA edge setting applies, based on the pin A option and, on channel 0,
 * the clock source. registerConditionTriggers fetches and registers both options, and
 * calculateEffective reads them together with the allocatable's LEVEL0 channel.
 */
package com.velrator.cg.components.timer.tmrd.ip1.tag.condition;

import com.velrator.cg.components.codegenerator.allocatable.ChannelLevel;
import com.velrator.cg.components.codegenerator.binding.AbstractComplexCondition;
import com.velrator.cg.components.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.cg.components.codegenerator.setting.IOption;

public class TRDGRAEdgeComplexCondition extends AbstractComplexCondition {

	private IOption trdioaPin;
	private IOption clockSource;

	@Override
	protected void registerConditionTriggers() {
		IAllocatableOptionSource optionSource = this
				.getAllocatalbe().getAdapter(IAllocatableOptionSource.class);

		trdioaPin = optionSource.getOption("TRDIOAPin");
		this.registerConditionTrigger(trdioaPin);
		clockSource = optionSource.getOption("clockSource");
		this.registerConditionTrigger(clockSource);
	}

	@Override
	protected boolean calculateEffective() {
		// channel.equals("0") throws NullPointerException on a null channel. For example, channel
		// "1" with TRDIOAPin at "enable" returns true whatever the clock source is.
		String channel = this.getAllocatalbe().getChannel(ChannelLevel.LEVEL0);
		// Channel 0 additionally requires the internal clock as count source
		if(channel.equals("0"))  {
			if(clockSource.isActive("clk") &&  
					trdioaPin.isActive("enable") ) {
				return true;
			}
		} else   {		  
			if(trdioaPin.isActive("enable") ){
				return true;
			}
		}
		return false;
	}
}
