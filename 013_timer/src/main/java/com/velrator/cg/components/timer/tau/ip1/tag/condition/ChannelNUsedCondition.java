/*
 * A condition that holds or fails according to the function chosen for the one timer channel named
 * by its parameter. registerConditionTriggers watches every option from channel0 to channel7 that
 * exists, so a change on any channel re-evaluates the condition. calculateEffective reads the
 * named channel's selection and asks the owning unit whether that function is valid on that
 * channel.
 */
package com.velrator.cg.components.timer.tau.ip1.tag.condition;

import com.velrator.cg.components.codegenerator.binding.AbstractComplexCondition;
import com.velrator.cg.components.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.cg.components.codegenerator.setting.IOption;
import com.velrator.cg.components.timer.tau.ip1.AbstractTAU;

/**
 * ChannelNUsedCondition.
 */
public class ChannelNUsedCondition extends AbstractComplexCondition {

	/**
	 * Channel number as text, set from the parameter; the function cases pass it to parseInt.
	 */
	String channel;

	@Override
	protected void parseParameter(String parameter) {
		channel = parameter;
	}

	@Override
	protected void registerConditionTriggers() {
		IAllocatableOptionSource source = this.getAllocatalbe()
				.getAdapter(IAllocatableOptionSource.class);
		for (int i = 0; i < 8; i++) {
			IOption opt = source.getOption("channel" + Integer.toString(i));
			if (opt != null) {
				this.registerConditionTrigger(opt);
			}
		}
	}

	@Override
	protected boolean calculateEffective() {

		IAllocatableOptionSource source = this.getAllocatalbe()
				.getAdapter(IAllocatableOptionSource.class);

		IOption opt = source.getOption("channel" + channel);
		// A channel with no option is never effective.
		if (opt == null) {
			return false;
		}

		// The allocatable itself is cast as the unit, because its validity checks decide every
		// listed case.
		AbstractTAU tau = (AbstractTAU)this.getAllocatalbe();

		String function = opt.getSelection().getId();
		boolean isValid = true;
		// A selection id not listed here leaves isValid true.
		switch(function) {
		case "multiPWMMaster":		isValid = tau.isValidMultiPWMMaster(Integer.parseInt(channel));
									break;
		case "pwmMaster":			isValid = tau.isValidPWMMaster(Integer.parseInt(channel));
									break;
		case "externalOneShotMaster": isValid = tau.isValidExternalOneShotMaster(Integer.parseInt(channel));
									break;
		case "softOneShotMaster":	isValid = tau.isValidSoftOneShotMaster(Integer.parseInt(channel));
									break;
		case "remotePWMMaster":		isValid = tau.isValidRemotePWMMaster(Integer.parseInt(channel));
									break;
		case "multiPWMSlave":		isValid = tau.isValidMultiPWMSlave(Integer.parseInt(channel));
									break;
		case "pwmSlave":			isValid = tau.isValidPWMSlave(Integer.parseInt(channel));
									break;
		case "oneShotSlave":		isValid = tau.isValidOneShotSlave(Integer.parseInt(channel));
									break;
		// For "unused", channel 0 always fails; other channels hold only when the unit accepts
		// them as remote PWM slaves.
		case "unused":				if (channel.equals("0")) {
										isValid = false;
									} else {
										isValid = tau.isValidRemotePWMSlave(Integer.parseInt(channel));
									}
									break;
		}
		return isValid;
	}
}
