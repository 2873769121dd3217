/*
 * Decides whether any of the TRDIOB, TRDIOC or TRDIOD output options is in use.
 * registerConditionTriggers looks up and registers the three options, and calculateEffective reads
 * them afterward.
 */
package com.velrator.cg.components.timer.tmrd.ip1.tag.condition;

import com.velrator.cg.components.codegenerator.binding.AbstractComplexCondition;
import com.velrator.cg.components.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.cg.components.codegenerator.setting.IOption;

public class PulseOutputCutoffBindingCondition extends AbstractComplexCondition {

	private IOption trdgrb;
	private IOption trdgrc;
	private IOption trdgrd;

	@Override
	protected void registerConditionTriggers() {
		IAllocatableOptionSource optionSource = this
				.getAllocatalbe().getAdapter(IAllocatableOptionSource.class);

		trdgrb = optionSource.getOption("TRDIOBOutput");
		this.registerConditionTrigger(trdgrb);
		trdgrc = optionSource.getOption("TRDIOCOutput");
		this.registerConditionTrigger(trdgrc);
		trdgrd = optionSource.getOption("TRDIODOutput");
		this.registerConditionTrigger(trdgrd);
	}

	@Override
	protected boolean calculateEffective() {
		// Each option must be both enabled and at "enable". One such option is enough to make the
		// result true, for example TRDIOCOutput alone.
		if (	trdgrb.getEnabled() && trdgrb.isActive("enable") ||
				trdgrc.getEnabled() && trdgrc.isActive("enable") ||
				trdgrd.getEnabled() && trdgrd.isActive("enable")) {
			return true;
		}

		return false;
	}
}
