/*
 * Maps the "pwm3CounterCutoff" option to a TRDIOD macro name: getValue gets the option through the
 * tag's peers and returns the name tied to the first active choice, in the order disable,
 * impedance, low, high.
 */
package com.velrator.cg.components.timer.tmrd.ip1.tag.calculate;

import com.velrator.cg.components.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.cg.components.codegenerator.setting.IOption;
import com.velrator.cg.components.codegenerator.tag.AbstractTagValueCalculator;

public class PWM3CounterPhaseTagCalculator extends AbstractTagValueCalculator {

	/** {@inheritDoc} */
	public String getValue() {
		IAllocatableOptionSource source = getTag().getPeers().getAllocatalbe().getAdapter(IAllocatableOptionSource.class);
		IOption pwm3CounterPhase = source.getOption("pwm3CounterCutoff");
		// Left empty, and so returned empty, when none of those four choices is active.
		String tagValue = "";
		if (pwm3CounterPhase.isActive("disable")) {
			tagValue = "_00_TMRD_TRDIOD_FORCEDCUTOFF_DISABLE";
		} else if (pwm3CounterPhase.isActive("impedance")) {
			tagValue = "_01_TMRD_TRDIOD_HIGHIMPEDANCE_OUTPUT";
		} else if (pwm3CounterPhase.isActive("low")) {
			tagValue = "_02_TMRD_TRDIOD_LOW_OUTPUT";
		} else if (pwm3CounterPhase.isActive("high")) {
			tagValue = "_03_TMRD_TRDIOD_HIGH_OUTPUT";
		}
		
		return tagValue;
	}
}
