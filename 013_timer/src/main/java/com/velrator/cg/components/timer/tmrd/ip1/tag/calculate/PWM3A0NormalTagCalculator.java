/*
 * Chooses a TRDIOA macro name from the "TRDIOA0Cutoff" option, returning the same four names that
 * the PWM2 normal-phase calculator gives for the same choices.
 */
package com.velrator.cg.components.timer.tmrd.ip1.tag.calculate;

import com.velrator.cg.components.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.cg.components.codegenerator.setting.IOption;
import com.velrator.cg.components.codegenerator.tag.AbstractTagValueCalculator;

public class PWM3A0NormalTagCalculator extends AbstractTagValueCalculator {

	/** {@inheritDoc} */
	public String getValue() {
		IAllocatableOptionSource source = getTag().getPeers().getAllocatalbe().getAdapter(IAllocatableOptionSource.class);
		IOption a0Cutoff = source.getOption("TRDIOA0Cutoff");
		// Returned as an empty string when no choice among disable, impedance, low and high is
		// active; if more than one were, the order of the if-chain decides.
		String tagValue = "";
		if (a0Cutoff.isActive("disable")) {
			tagValue = "_00_TMRD_TRDIOA_FORCEDCUTOFF_DISABLE";
		} else if (a0Cutoff.isActive("impedance")) {
			tagValue = "_40_TMRD_TRDIOA_HIGHIMPEDANCE_OUTPUT";
		} else if (a0Cutoff.isActive("low")) {
			tagValue = "_80_TMRD_TRDIOA_LOW_OUTPUT";
		} else if (a0Cutoff.isActive("high")) {
			tagValue = "_C0_TMRD_TRDIOA_HIGH_OUTPUT";
		}
		
		return tagValue;
	}
}
