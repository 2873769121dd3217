/*
 * Selects the comparator 1 output polarity constant from "outputPolarityone": "polarityNomal"
 * gives normal and "inverted" gives inverted.
 */
package com.velrator.cg.components.analog.cmp.ip1.l13.caculator.tag;

import com.velrator.cg.components.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.cg.components.codegenerator.tag.AbstractTagValueCalculator;

public class OutputDirection1Caculator extends AbstractTagValueCalculator {

	@Override
	public String getValue() {
		IAllocatableOptionSource options = getTag().getPeers()
				.getAllocatalbe().getAdapter(IAllocatableOptionSource.class);
		String value = null;
		if (options.getOption("outputPolarityone").isActive("polarityNomal")) {
			//Polarity:Normal
			value = "_00_COMP1_VC1OUT_NORMAL";
		} else if (options.getOption("outputPolarityone").isActive("inverted")) {
			//Polarity:Inverted
			value = "_40_COMP1_VC1OUT_INVERTED";
		} 
		// Null when neither value is active; the normal test runs first and takes precedence.
		return value;
	}

}
