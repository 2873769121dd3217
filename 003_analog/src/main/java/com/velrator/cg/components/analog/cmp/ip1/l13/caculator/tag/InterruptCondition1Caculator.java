/*
 * Returns the comparator 1 interrupt-enable constant when "enableInterruptone" has "Enable"
 * active, and null otherwise.
 */
package com.velrator.cg.components.analog.cmp.ip1.l13.caculator.tag;

import com.velrator.cg.components.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.cg.components.codegenerator.tag.AbstractTagValueCalculator;

public class InterruptCondition1Caculator extends AbstractTagValueCalculator {

	@Override
	public String getValue() {
		IAllocatableOptionSource options = getTag().getPeers()
				.getAllocatalbe().getAdapter(IAllocatableOptionSource.class);
		String value = null;
		if (options.getOption("enableInterruptone").isActive("Enable")) {
			//interrupt Enable
			value = "_10_COMP1_INTERRPUT_ENABLE";
		} 
		// The disabled case yields null rather than an empty string.
		return value;
	}

}
