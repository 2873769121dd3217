/*
 * Translates the pwm1NormalCutoff option into the TRDIOB forced-cutoff symbol: disabled,
 * high-impedance, low output or high output. Each setting is tested in that order with isActive.
 */
package com.velrator.cg.components.timer.tmrd.ip1.tag.calculate;

import com.velrator.cg.components.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.cg.components.codegenerator.setting.IOption;
import com.velrator.cg.components.codegenerator.tag.AbstractTagValueCalculator;

public class PWM1NormalPhaseTagCalculator extends AbstractTagValueCalculator {

	@Override
	public String getValue() {
		IAllocatableOptionSource source =
				getTag().getPeers().getAllocatalbe().getAdapter(IAllocatableOptionSource.class);
		IOption pwm1NormalPhase = source.getOption("pwm1NormalCutoff");
		String tagValue = "";
		do {
			if (pwm1NormalPhase.isActive("disable")) {
				tagValue = "_00_TMRD_TRDIOB_FORCEDCUTOFF_DISABLE";
				break;
			} else if (pwm1NormalPhase.isActive("impedance")) {
				tagValue = "_10_TMRD_TRDIOB_HIGHIMPEDANCE_OUTPUT";
				break;
			} else if (pwm1NormalPhase.isActive("low")) {
				tagValue = "_20_TMRD_TRDIOB_LOW_OUTPUT";
				break;
			} else if (pwm1NormalPhase.isActive("high")) {
				tagValue = "_30_TMRD_TRDIOB_HIGH_OUTPUT";
				break;
			}
			// When none of the four settings is active, the method returns the empty string it
			// started with.
			break;
		} while (true);
		return tagValue;
	}

}
