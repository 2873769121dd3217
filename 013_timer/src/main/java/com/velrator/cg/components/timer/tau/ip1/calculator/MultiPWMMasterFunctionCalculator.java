/*
 * Raises a SelectAtLeastTwoSlaveIssue while an active multi PWM master has fewer than two slave
 * channels, and clears the issue otherwise; it yields no register or actual value.
 */
package com.velrator.cg.components.timer.tau.ip1.calculator;

import com.velrator.cg.components.codegenerator.setting.AbstractItemValueCalculator;
import com.velrator.cg.components.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.cg.components.codegenerator.setting.IOption;
import com.velrator.cg.components.timer.tau.ip1.AbstractTAU;
import com.velrator.cg.components.timer.tau.ip1.TAUUtility;
import com.velrator.cg.components.timer.tau.ip1.issue.SelectAtLeastTwoSlaveIssue;

import java.util.List;

/**
 * This class will check whether at least two slave channels are assigned to
 * the multi PWM master channel and generate the corresponding issue.
 */
public class MultiPWMMasterFunctionCalculator extends AbstractItemValueCalculator {

	@Override
	protected void registerCalculateTriggers() {
		// Every option of the peer source is a trigger, so a change to any of them rechecks the
		// slave count.
		IAllocatableOptionSource optionSource = getItem().getOption()
				.getPeers();
		for (IOption operation : optionSource.getOptions()) {
			registerCalculateTrigger(operation);
		}
	}

	@Override
	protected void calculateInput() {
		// An inactive item never carries the issue.
		if (!getItem().getOption().isActive(getItem().getId())) {
			setIssue(null);
		} else {
			IAllocatableOptionSource optionSource = getItem().getOption()
					.getPeers();
			int subChannel = TAUUtility.getFunctionChannel(getItem()
					.getOption().getId());
			// The option source's allocatable must be the TAU unit itself for this cast to hold.
			AbstractTAU tau = (AbstractTAU) optionSource.getAllocatable();
			List<String> slaves = tau.getSlaveOfMultiPWMMaster(subChannel);
			// An empty slave list also raises the issue.
			if (slaves.size() < 2) {
				setIssue(new SelectAtLeastTwoSlaveIssue());
			} else {
				setIssue(null);
			}

		}
	}

	/**
	 * Left empty because this item only reports an issue.
	 */
	@Override
	protected void calculateRegisterValue() {
	}

	@Override
	protected void calculateActualInput() {
	}

}
