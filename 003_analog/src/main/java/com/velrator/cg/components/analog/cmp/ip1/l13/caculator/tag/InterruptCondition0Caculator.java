/*
 * Returns the comparator 0 interrupt-enable constant when "enableInterrupt" has "Enable" active,
 * and null otherwise.
 */
package com.velrator.cg.components.analog.cmp.ip1.l13.caculator.tag;

import com.velrator.cg.components.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.cg.components.codegenerator.tag.AbstractTagValueCalculator;

public class InterruptCondition0Caculator extends AbstractTagValueCalculator {

	@Override
	public String getValue() {
		IAllocatableOptionSource options = getTag().getPeers()
				.getAllocatalbe().getAdapter(IAllocatableOptionSource.class);
		String value = null;
		if (options.getOption("enableInterrupt").isActive("Enable")) {
			//interrupt Enable
			value = "_01_COMP0_INTERRPUT_ENABLE";
		} 
		// The disabled case yields null rather than an empty string.
		return value;
	}

}
