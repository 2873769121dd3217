/*
 * Makes a setting effective when any of the six TRDIOB, TRDIOC and TRDIOD output options for units
 * 0 and 1 is both enabled and selected as "enable". registerConditionTriggers fetches all six
 * options and registers each as a selection trigger. calculateEffective ORs the six pairs of
 * checks. When the setting is not effective, getTrueOperation returns an operation naming the
 * TRDIOB0 output option.
 */
package com.velrator.cg.components.timer.tmrd.ip1.condition;

import com.velrator.cg.components.codegenerator.setting.AbstractComplexCondition;
import com.velrator.cg.components.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.cg.components.codegenerator.setting.IOption;
import com.velrator.cg.components.codegenerator.setting.ITrueOperation;

public class PWM6PulseOutputCutoffCondition extends AbstractComplexCondition {

	private IOption trdgrb0;
	private IOption trdgrc0;
	private IOption trdgrd0;
	private IOption trdgrb1;
	private IOption trdgrc1;
	private IOption trdgrd1;

	@Override
	protected void registerConditionTriggers() {

		IAllocatableOptionSource source = getAllocatalbe()
				.getAdapter(IAllocatableOptionSource.class);
		trdgrb0 = source.getOption("TRDIOB0Output");
		registerSelectionTrigger(trdgrb0);
		trdgrc0 = source.getOption("TRDIOC0Output");
		registerSelectionTrigger(trdgrc0);
		trdgrd0 = source.getOption("TRDIOD0Output");
		registerSelectionTrigger(trdgrd0);
		trdgrb1 = source.getOption("TRDIOB1Output");
		registerSelectionTrigger(trdgrb1);
		trdgrc1 = source.getOption("TRDIOC1Output");
		registerSelectionTrigger(trdgrc1);
		trdgrd1 = source.getOption("TRDIOD1Output");
		registerSelectionTrigger(trdgrd1);
	}

	@Override
	protected boolean calculateEffective() {

		// Each option needs both its enabled flag and an active "enable" selection, so a selected
		// but disabled option does not count. Example: only TRDIOD1 enabled and selected gives
		// true.
		if ((trdgrb0.getEnabled() && trdgrb0.isActive("enable"))
				|| (trdgrc0.getEnabled() && trdgrc0.isActive("enable"))
				|| (trdgrd0.getEnabled() && trdgrd0.isActive("enable"))
				|| (trdgrb1.getEnabled() && trdgrb1.isActive("enable"))
				|| (trdgrc1.getEnabled() && trdgrc1.isActive("enable"))
				|| (trdgrd1.getEnabled() && trdgrd1.isActive("enable"))) {
			return true;
		} else
			return false;

	}

	@Override
	public ITrueOperation getTrueOperation() {
		if (getEffective())
			return null;
		else
			return new TrueOperation();
	}

	private class TrueOperation implements ITrueOperation {

		@Override
		public String getOptionName() {
			// The operation names the TRDIOB0 output option whichever of the six outputs is
			// involved.
			return trdgrb0.getName();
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
