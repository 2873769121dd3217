/*
 * Returns the comparator 0 edge-direction constant for whichever of "risingEdge" or "fallingEdge"
 * is active in the "edgeSetting" option.
 */
package com.velrator.cg.components.analog.cmp.ip1.l13.caculator.tag;

import com.velrator.cg.components.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.cg.components.codegenerator.tag.AbstractTagValueCalculator;

public class EdgeDetected0Caculator extends AbstractTagValueCalculator {

	@Override
	public String getValue() {
		IAllocatableOptionSource options = getTag().getPeers()
				.getAllocatalbe().getAdapter(IAllocatableOptionSource.class);
		String value = null;
		if (options.getOption("edgeSetting").isActive("risingEdge")) {
			//Edge Detected:Rising
			value = "_00_COMP0_RISING_INTERRUPT";
		} else if (options.getOption("edgeSetting").isActive("fallingEdge")) {
			//Edge Detected:Falling
			value = "_04_COMP0_FALLING_INTERRUPT";
		}
		// Null when neither value is active; "risingEdge" is tested first, so it wins if both
		// report active.
		return value;
	}

}
