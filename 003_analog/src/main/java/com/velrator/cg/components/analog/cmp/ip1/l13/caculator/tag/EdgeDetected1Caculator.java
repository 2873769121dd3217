/*
 * Returns the comparator 1 edge-direction constant for the active "risingEdge" or "fallingEdge"
 * value of "edgeSettingone".
 */
package com.velrator.cg.components.analog.cmp.ip1.l13.caculator.tag;

import com.velrator.cg.components.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.cg.components.codegenerator.tag.AbstractTagValueCalculator;

public class EdgeDetected1Caculator extends AbstractTagValueCalculator {

	@Override
	public String getValue() {
		IAllocatableOptionSource options = getTag().getPeers()
				.getAllocatalbe().getAdapter(IAllocatableOptionSource.class);
		String value = null;
		if (options.getOption("edgeSettingone").isActive("risingEdge")) {
			value = "_00_COMP1_RISING_INTERRUPT";
		} else if (options.getOption("edgeSettingone").isActive("fallingEdge")) {
			value = "_40_COMP1_FALLING_INTERRUPT";
		} 
		// Null when neither value is active; the rising test runs first and takes precedence.
		return value;
	}

}
