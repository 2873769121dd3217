/*
 * Maps the "pwm2NormalCutoff" option to a TRDIOA macro name: getValue looks up the option through
 * the tag's peers and returns the name for the first active choice among disable, impedance, low
 * and high.
 */
package com.velrator.cg.components.timer.tmrd.ip1.tag.calculate;

import com.velrator.cg.components.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.cg.components.codegenerator.setting.IOption;
import com.velrator.cg.components.codegenerator.tag.AbstractTagValueCalculator;

public class PWM2NormalPhaseTagCalculator extends AbstractTagValueCalculator {

	/** {@inheritDoc} */
	public String getValue() {
		IAllocatableOptionSource source = getTag().getPeers().getAllocatalbe().getAdapter(IAllocatableOptionSource.class);
		IOption pwm2NormalPhase = source.getOption("pwm2NormalCutoff");
		// An empty string is returned if no listed choice is active; if several were, the earliest
		// test in the chain wins.
		String tagValue = "";
		if (pwm2NormalPhase.isActive("disable")) {
			tagValue = "_00_TMRD_TRDIOA_FORCEDCUTOFF_DISABLE";
		} else if (pwm2NormalPhase.isActive("impedance")) {
			tagValue = "_40_TMRD_TRDIOA_HIGHIMPEDANCE_OUTPUT";
		} else if (pwm2NormalPhase.isActive("low")) {
			tagValue = "_80_TMRD_TRDIOA_LOW_OUTPUT";
		} else if (pwm2NormalPhase.isActive("high")) {
			tagValue = "_C0_TMRD_TRDIOA_HIGH_OUTPUT";
		}
		
		return tagValue;
	}
}
