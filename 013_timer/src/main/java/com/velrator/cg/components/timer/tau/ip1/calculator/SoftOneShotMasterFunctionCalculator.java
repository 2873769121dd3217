/*
 * Checks that a soft one-shot master function channel has exactly one slave, and raises
 * SelectOnlyOneSlaveIssue otherwise; it computes no register or actual value. Each peer option is
 * registered as a trigger, so any option change reruns the check.
 */
package com.velrator.cg.components.timer.tau.ip1.calculator;

import com.velrator.cg.components.codegenerator.setting.AbstractItemValueCalculator;
import com.velrator.cg.components.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.cg.components.codegenerator.setting.IOption;
import com.velrator.cg.components.timer.tau.ip1.AbstractTAU;
import com.velrator.cg.components.timer.tau.ip1.TAUUtility;
import com.velrator.cg.components.timer.tau.ip1.issue.SelectOnlyOneSlaveIssue;

import java.util.List;

public class SoftOneShotMasterFunctionCalculator extends AbstractItemValueCalculator {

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

		// For an inactive item the pairing does not apply, so the issue is reset and no lookup
		// happens.
		if (!this.getItem().getOption().isActive(this.getItem().getId())) {
			this.setIssue(null);
			return;
		}

		IAllocatableOptionSource optionSource = this.getItem().getOption()
				.getPeers();

		// The option id gives the channel passed to getSlaveOfSoftOneShotMaster; only the size of
		// the returned list decides the issue.
		int subChannel = TAUUtility.getFunctionChannel(this.getItem()
				.getOption().getId());

		AbstractTAU tau = (AbstractTAU) optionSource.getAllocatable();

		List<String> slaves = tau.getSlaveOfSoftOneShotMaster(subChannel);
		// Soft one-shot master must have exactly one slave.
		if (slaves.size() != 1) {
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
