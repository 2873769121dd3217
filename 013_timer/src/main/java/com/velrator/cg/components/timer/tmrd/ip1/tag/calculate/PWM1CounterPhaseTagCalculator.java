/*
 * Translates the pwm1CounterCutoff option into the TRDIOD forced-cutoff symbol: disabled,
 * high-impedance, low output or high output. Each setting is tested in that order with isActive.
 */
package com.velrator.cg.components.timer.tmrd.ip1.tag.calculate;

import com.velrator.cg.components.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.cg.components.codegenerator.setting.IOption;
import com.velrator.cg.components.codegenerator.tag.AbstractTagValueCalculator;

public class PWM1CounterPhaseTagCalculator extends AbstractTagValueCalculator {

	@Override
	public String getValue() {
		IAllocatableOptionSource source =
				getTag().getPeers().getAllocatalbe().getAdapter(IAllocatableOptionSource.class);
		IOption pwm1CounterPhase = source.getOption("pwm1CounterCutoff");
		String tagValue = "";
		do {
			if (pwm1CounterPhase.isActive("disable")) {
				tagValue = "_00_TMRD_TRDIOD_FORCEDCUTOFF_DISABLE";
				break;
			} else if (pwm1CounterPhase.isActive("impedance")) {
				tagValue = "_01_TMRD_TRDIOD_HIGHIMPEDANCE_OUTPUT";
				break;
			} else if (pwm1CounterPhase.isActive("low")) {
				tagValue = "_02_TMRD_TRDIOD_LOW_OUTPUT";
				break;
			} else if (pwm1CounterPhase.isActive("high")) {
				tagValue = "_03_TMRD_TRDIOD_HIGH_OUTPUT";
				break;
			}
			// When none of the four settings is active, tagValue keeps its initial empty string,
			// and that empty string is what the method returns.
			break;
		} while (true);
		return tagValue;
	}
}
