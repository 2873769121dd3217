/*
 * Checks that a PWM slave function channel has exactly one PWM master, and raises
 * SelectMasterFirstIssue otherwise; the register and actual-value steps do nothing. Every peer
 * option is a recalculation trigger, so changing any of them reruns the check.
 */
package com.velrator.cg.components.timer.tau.ip1.calculator;

import com.velrator.cg.components.codegenerator.setting.AbstractItemValueCalculator;
import com.velrator.cg.components.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.cg.components.codegenerator.setting.IOption;
import com.velrator.cg.components.timer.tau.ip1.AbstractTAU;
import com.velrator.cg.components.timer.tau.ip1.TAUUtility;
import com.velrator.cg.components.timer.tau.ip1.issue.SelectMasterFirstIssue;

import java.util.List;

public class PWMSlaveFunctionCalculator extends AbstractItemValueCalculator {

	@Override
	protected void registerCalculateTriggers() {
		
		IAllocatableOptionSource optionSource = this.getItem().getOption()
				.getPeers();

		for (IOption operation : optionSource.getOptions()) {
			this.registerCalculateTrigger(operation);
		}
		
	}

	@Override
	protected void calculateInput() {
		
		// Inactive items clear any earlier issue and skip the lookup.
		if(!this.getItem().getOption().isActive(this.getItem().getId())){
			this.setIssue(null);
			return;
		}
		
		IAllocatableOptionSource optionSource = this.getItem().getOption()
																	.getPeers();

		// The channel number derived from the option id is passed to getMasterOfPWMSlave; an empty
		// list and more than one master both raise the issue.
		int subChannel = TAUUtility
									.getFunctionChannel(this.getItem().getOption().getId());
		
		AbstractTAU tau = (AbstractTAU) optionSource.getAllocatable();
		
		List<String> masters = tau.getMasterOfPWMSlave(subChannel);
		
		//PWM Slave must select a PWM Master channel first.
		if(masters.size() != 1){
			this.setIssue(new SelectMasterFirstIssue());
		} else {
			this.setIssue(null);
		}
		
	}

	@Override
	protected void calculateRegisterValue() {
		// do nothing

	}

	@Override
	protected void calculateActualInput() {
		// do nothing

	}

}
