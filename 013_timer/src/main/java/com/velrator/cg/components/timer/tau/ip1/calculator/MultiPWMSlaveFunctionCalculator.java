/*
 * Raises a SelectMasterFirstIssue while an active multi PWM slave channel does not have exactly
 * one master, and clears it otherwise; the register and actual-value steps do nothing.
 */
package com.velrator.cg.components.timer.tau.ip1.calculator;

import com.velrator.cg.components.codegenerator.setting.AbstractItemValueCalculator;
import com.velrator.cg.components.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.cg.components.codegenerator.setting.IOption;
import com.velrator.cg.components.timer.tau.ip1.AbstractTAU;
import com.velrator.cg.components.timer.tau.ip1.TAUUtility;
import com.velrator.cg.components.timer.tau.ip1.issue.SelectMasterFirstIssue;

import java.util.List;

/**
 * This class will check whether exactly one master channel is assigned to the
 * multi PWM slave channel and generate the corresponding issue.
 */
public class MultiPWMSlaveFunctionCalculator extends AbstractItemValueCalculator {

	@Override
	protected void registerCalculateTriggers() {
		// Each option of the peer source triggers a recheck of the master count.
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
			AbstractTAU tau = (AbstractTAU) optionSource.getAllocatable();
			List<String> masters = tau.getMasterOfMultiPWMSlave(subChannel);
			// Both zero masters and more than one master raise the issue.
			if (masters.size() != 1) {
				setIssue(new SelectMasterFirstIssue());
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
