/*
 * Decides whether any of six output options (B, C and D for index 0 and 1) is both enabled and set
 * to "enable". registerConditionTriggers looks up and registers all six, and calculateEffective
 * reads the fields, so it needs registration to have run first.
 */
package com.velrator.cg.components.timer.tmrd.ip1.tag.condition;

import com.velrator.cg.components.codegenerator.binding.AbstractComplexCondition;
import com.velrator.cg.components.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.cg.components.codegenerator.setting.IOption;

public class PWM6PulseOutputCutoffCondition extends AbstractComplexCondition {

	private IOption trdgrb0;
	private IOption trdgrc0;
	private IOption trdgrd0;
	private IOption trdgrb1;
	private IOption trdgrc1;
	private IOption trdgrd1;

	@Override
	protected void registerConditionTriggers() {

		IAllocatableOptionSource optionSource = this.getAllocatalbe().getAdapter(IAllocatableOptionSource.class);
		trdgrb0 = optionSource.getOption("TRDIOB0Output");
		this.registerConditionTrigger(trdgrb0);
		trdgrc0 = optionSource.getOption("TRDIOC0Output");
		this.registerConditionTrigger(trdgrc0);
		trdgrd0 = optionSource.getOption("TRDIOD0Output");
		this.registerConditionTrigger(trdgrd0);

		trdgrb1 = optionSource.getOption("TRDIOB1Output");
		this.registerConditionTrigger(trdgrb1);
		trdgrc1 = optionSource.getOption("TRDIOC1Output");
		this.registerConditionTrigger(trdgrc1);
		trdgrd1 = optionSource.getOption("TRDIOD1Output");
		this.registerConditionTrigger(trdgrd1);
	}

	@Override
	protected boolean calculateEffective() {
		// && binds tighter than ||, so each line is one enabled-and-checked pair and any one pair
		// is enough. For example, only TRDIOD1Output enabled and at "enable" returns true, while
		// an option at "enable" but not enabled contributes nothing.
		if (	trdgrb0.getEnabled() && trdgrb0.isActive("enable") ||
				trdgrc0.getEnabled() && trdgrc0.isActive("enable") ||
				trdgrd0.getEnabled() && trdgrd0.isActive("enable") ||
				trdgrb1.getEnabled() && trdgrb1.isActive("enable") ||
				trdgrc1.getEnabled() && trdgrc1.isActive("enable") ||
				trdgrd1.getEnabled() && trdgrd1.isActive("enable")) {
			return true;
		}

		return false;
	}
}
