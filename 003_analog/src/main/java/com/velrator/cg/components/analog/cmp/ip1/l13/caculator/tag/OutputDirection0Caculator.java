/*
 * Selects the comparator 0 output polarity constant from "outputPolarity": "polarityNomal" gives
 * normal and "inverted" gives inverted.
 */
package com.velrator.cg.components.analog.cmp.ip1.l13.caculator.tag;

import com.velrator.cg.components.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.cg.components.codegenerator.tag.AbstractTagValueCalculator;

public class OutputDirection0Caculator extends AbstractTagValueCalculator {

	@Override
	public String getValue() {
		IAllocatableOptionSource options = getTag().getPeers()
				.getAllocatalbe().getAdapter(IAllocatableOptionSource.class);
		String value = null;
		if (options.getOption("outputPolarity").isActive("polarityNomal")) {
			//Polarity:Normal
			value = "_00_COMP0_VC0OUT_NORMAL";
		} else if (options.getOption("outputPolarity").isActive("inverted")) {
			//Polarity:Inverted
			value = "_04_COMP0_VC0OUT_INVERTED";
		} 
		
		// Null when neither value is active; "polarityNomal" is tested first, so it wins if both
		// report active.
		return value;
	}

}
