/*
 * Marks this setting effective when any of the TRDIOB, TRDIOC or TRDIOD output options is both
 * enabled and has its "enable" selection active. registerConditionTriggers looks up the three
 * options and registers each as a selection trigger, so calculateEffective reruns when any of them
 * changes. It must run before calculateEffective, which dereferences the stored options. When the
 * condition is not effective, getTrueOperation returns an operation that names the TRDIOB option,
 * has no selection and does nothing when run.
 */
package com.velrator.cg.components.timer.tmrd.ip1.condition;

import com.velrator.cg.components.codegenerator.setting.AbstractComplexCondition;
import com.velrator.cg.components.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.cg.components.codegenerator.setting.IOption;
import com.velrator.cg.components.codegenerator.setting.ITrueOperation;

public class PulseOutputCutoffCondition extends AbstractComplexCondition {

	private IOption trdgrb;

	private IOption trdgrc;

	private IOption trdgrd;

	@Override
	protected void registerConditionTriggers() {
		// all the selectionTrigger changes will trigger calculateEffective
		IAllocatableOptionSource as = this.getAllocatalbe().getAdapter(
				IAllocatableOptionSource.class);

		trdgrb = as.getOption("TRDIOBOutput");
		registerSelectionTrigger(trdgrb);

		trdgrc = as.getOption("TRDIOCOutput");
		registerSelectionTrigger(trdgrc);

		trdgrd = as.getOption("TRDIODOutput");
		registerSelectionTrigger(trdgrd);
	}

	@Override
	protected boolean calculateEffective() {
		// Each option needs getEnabled and "enable" together. For example, TRDIOC enabled with
		// "enable" active gives true even when TRDIOB and TRDIOD are disabled.
		if ((trdgrb.getEnabled() && trdgrb.isActive("enable")) || (trdgrc.getEnabled() && trdgrc.isActive("enable"))
				|| (trdgrd.getEnabled() && trdgrd.isActive("enable"))) {
			return true;
		}
		return false;
	}

	@Override
	public ITrueOperation getTrueOperation() {
		if (this.getEffective()) {
			return null;
		} else {
			return new TrueOperation();
		}
	}

	private class TrueOperation implements ITrueOperation {

		@Override
		public String getOptionName() {
			// Reports the TRDIOB option's name even when only the TRDIOC or TRDIOD option is set.
			return trdgrb.getName();
		}

		@Override
		public String getSelectionName() {
			return null;
		}

		@Override
		public void run() {
		}
	}
}
