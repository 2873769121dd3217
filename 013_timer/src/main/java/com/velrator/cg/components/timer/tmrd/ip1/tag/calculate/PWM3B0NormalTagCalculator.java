/*
 * Maps the "TRDIOB0Cutoff" option to a TRDIOB macro name by testing disable, impedance, low and
 * high in turn and returning the first active match; the PWM3 normal-phase calculator yields the
 * same four names.
 */
package com.velrator.cg.components.timer.tmrd.ip1.tag.calculate;

import com.velrator.cg.components.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.cg.components.codegenerator.setting.IOption;
import com.velrator.cg.components.codegenerator.tag.AbstractTagValueCalculator;

public class PWM3B0NormalTagCalculator extends AbstractTagValueCalculator {

	/** {@inheritDoc} */
	public String getValue() {
		IAllocatableOptionSource source = getTag().getPeers().getAllocatalbe().getAdapter(IAllocatableOptionSource.class);
		IOption b0Cutoff = source.getOption("TRDIOB0Cutoff");
		// An empty string is the result when no choice is active, leaving the tag blank.
		String tagValue = "";
		if (b0Cutoff.isActive("disable")) {
			tagValue = "_00_TMRD_TRDIOB_FORCEDCUTOFF_DISABLE";
		} else if (b0Cutoff.isActive("impedance")) {
			tagValue = "_10_TMRD_TRDIOB_HIGHIMPEDANCE_OUTPUT";
		} else if (b0Cutoff.isActive("low")) {
			tagValue = "_20_TMRD_TRDIOB_LOW_OUTPUT";
		} else if (b0Cutoff.isActive("high")) {
			tagValue = "_30_TMRD_TRDIOB_HIGH_OUTPUT";
		}
		
		return tagValue;
	}
}
