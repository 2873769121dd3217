/*
 * Decides whether interrupt A is in effect, with the interrupt option value to test supplied as a
 * parameter. parseParameter stores that value in opitem, and registerConditionTriggers fetches and
 * registers three options. calculateEffective then combines the pin option and the interrupt
 * option.
 */
package com.velrator.cg.components.timer.tmrd.ip1.tag.condition;

import com.velrator.cg.components.codegenerator.binding.AbstractComplexCondition;
import com.velrator.cg.components.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.cg.components.codegenerator.setting.IOption;

public class InputIntAComplexCondition extends AbstractComplexCondition {
	
	private IOption trdioaPin;
	private IOption clockSource;
	private IOption enInterruptA;
	private String opitem;
	
	@Override
	protected void parseParameter(String parameter) 
	{
		opitem = parameter;
	}
	
	@Override
	protected void registerConditionTriggers()
	{		
		IAllocatableOptionSource optionSource = this.getAllocatalbe().getAdapter(IAllocatableOptionSource.class);
		
		trdioaPin = optionSource.getOption("TRDIOAPin");		
		this.registerConditionTrigger(trdioaPin);
		
		clockSource = optionSource.getOption("clockSource");
		this.registerConditionTrigger(clockSource);
				
		enInterruptA = optionSource.getOption("EnInterruptA");
		this.registerConditionTrigger(enInterruptA);
	}

	@Override
	protected boolean calculateEffective()
	{
		// True only when TRDIOAPin is at "enable" and EnInterruptA is active at whatever value
		// parseParameter stored, so the parameter chooses which interrupt setting counts.
		if(trdioaPin.isActive("enable") &&
				enInterruptA.isActive(opitem)) {
			return true;
		}
		return false;
	}

}
