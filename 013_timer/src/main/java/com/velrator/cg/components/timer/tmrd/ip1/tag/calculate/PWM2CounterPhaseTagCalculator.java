/*
 * Turns the "pwm2CounterCutoff" option into one of four TRDIOC macro names for generated code:
 * getValue reaches the allocatable's option source through the tag's peers, tests the choices in a
 * fixed order and returns the name for the first active one.
 */
package com.velrator.cg.components.timer.tmrd.ip1.tag.calculate;

import com.velrator.cg.components.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.cg.components.codegenerator.setting.IOption;
import com.velrator.cg.components.codegenerator.tag.AbstractTagValueCalculator;

public class PWM2CounterPhaseTagCalculator extends AbstractTagValueCalculator {

	/** {@inheritDoc} */
	public String getValue() {
		IAllocatableOptionSource source = getTag().getPeers().getAllocatalbe().getAdapter(IAllocatableOptionSource.class);
		IOption pwm2CounterPhase = source.getOption("pwm2CounterCutoff");
		// Stays empty when none of the four choices is active, so the tag then expands to nothing;
		// if several were active, the earliest test would win.
		String tagValue = "";
		if (pwm2CounterPhase.isActive("disable")) {
			tagValue = "_00_TMRD_TRDIOC_FORCEDCUTOFF_DISABLE";
		} else if (pwm2CounterPhase.isActive("impedance")) {
			tagValue = "_04_TMRD_TRDIOC_HIGHIMPEDANCE_OUTPUT";
		} else if (pwm2CounterPhase.isActive("low")) {
			tagValue = "_08_TMRD_TRDIOC_LOW_OUTPUT";
		} else if (pwm2CounterPhase.isActive("high")) {
			tagValue = "_0C_TMRD_TRDIOC_HIGH_OUTPUT";
		}
		
		return tagValue;
	}
}
