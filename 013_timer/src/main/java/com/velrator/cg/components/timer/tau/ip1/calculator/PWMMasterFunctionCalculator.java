/*
 * Checks that a PWM master function channel is paired with exactly one slave, and raises
 * SelectOnlyOneSlaveIssue otherwise; it produces no register or actual value. Every option of the
 * peer source is a trigger, so any option change reruns the check.
 */
package com.velrator.cg.components.timer.tau.ip1.calculator;

import com.velrator.cg.components.codegenerator.setting.AbstractItemValueCalculator;
import com.velrator.cg.components.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.cg.components.codegenerator.setting.IOption;
import com.velrator.cg.components.timer.tau.ip1.AbstractTAU;
import com.velrator.cg.components.timer.tau.ip1.TAUUtility;
import com.velrator.cg.components.timer.tau.ip1.issue.SelectOnlyOneSlaveIssue;

import java.util.List;

public class PWMMasterFunctionCalculator extends AbstractItemValueCalculator {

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
		
		// An inactive item carries no pairing rule, so any earlier issue is cleared.
		if(!this.getItem().getOption().isActive(this.getItem().getId())){
			this.setIssue(null);
			return;
		}
		
		IAllocatableOptionSource optionSource = this.getItem().getOption()
				.getPeers();

		// The option id yields the channel number used to look up the master's slaves; zero slaves
		// and several slaves both raise the issue.
		int subChannel = TAUUtility
				.getFunctionChannel(this.getItem().getOption().getId());

		AbstractTAU tau = (AbstractTAU) optionSource.getAllocatable();

		List<String> slaves = tau.getSlaveOfPWMMaster(subChannel);

		if(slaves.size() != 1){
			this.setIssue(new SelectOnlyOneSlaveIssue());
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
