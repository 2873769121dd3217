/*
 * Returns the comparator 1 output-enable constant when "enableOutputone" has "Enable" active, and
 * null otherwise.
 */
package com.velrator.cg.components.analog.cmp.ip1.l13.caculator.tag;

import com.velrator.cg.components.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.cg.components.codegenerator.tag.AbstractTagValueCalculator;

public class OutputCondition1Caculator extends AbstractTagValueCalculator {

	@Override
	public String getValue() {
		IAllocatableOptionSource options = getTag().getPeers()
				.getAllocatalbe().getAdapter(IAllocatableOptionSource.class);
		String value = null;
		if (options.getOption("enableOutputone").isActive("Enable")) {
			//Comparator Output Enable
			value = "_20_COMP1_VC1OUT_ENABLE";
		} 
		// The disabled case yields null rather than an empty string.
		return value;
	}

}
