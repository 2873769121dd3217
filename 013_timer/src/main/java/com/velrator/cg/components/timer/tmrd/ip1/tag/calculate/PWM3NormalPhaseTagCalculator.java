/*
 * Maps the "pwm3NormalCutoff" option to one of the TRDIOB macro names also used by the B0
 * calculator, taking the first active choice among disable, impedance, low and high.
 */
package com.velrator.cg.components.timer.tmrd.ip1.tag.calculate;

import com.velrator.cg.components.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.cg.components.codegenerator.setting.IOption;
import com.velrator.cg.components.codegenerator.tag.AbstractTagValueCalculator;

public class PWM3NormalPhaseTagCalculator extends AbstractTagValueCalculator {

	/** {@inheritDoc} */
	public String getValue() {
		IAllocatableOptionSource source = getTag().getPeers().getAllocatalbe().getAdapter(IAllocatableOptionSource.class);
		IOption pwm3NormalPhase = source.getOption("pwm3NormalCutoff");
		// An empty string is the result if no listed choice is active, so the tag then expands to
		// nothing.
		String tagValue = "";
		if (pwm3NormalPhase.isActive("disable")) {
			tagValue = "_00_TMRD_TRDIOB_FORCEDCUTOFF_DISABLE";
		} else if (pwm3NormalPhase.isActive("impedance")) {
			tagValue = "_10_TMRD_TRDIOB_HIGHIMPEDANCE_OUTPUT";
		} else if (pwm3NormalPhase.isActive("low")) {
			tagValue = "_20_TMRD_TRDIOB_LOW_OUTPUT";
		} else if (pwm3NormalPhase.isActive("high")) {
			tagValue = "_30_TMRD_TRDIOB_HIGH_OUTPUT";
		}
		
		return tagValue;
	}
}
