/*
 * Returns the comparator 0 output-enable constant when "enableOutput" has "Enable" active, and
 * null otherwise.
 */
package com.velrator.cg.components.analog.cmp.ip1.l13.caculator.tag;

import com.velrator.cg.components.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.cg.components.codegenerator.tag.AbstractTagValueCalculator;

public class OutputCondition0Caculator extends AbstractTagValueCalculator {

	@Override
	public String getValue() {
		IAllocatableOptionSource options = getTag().getPeers()
				.getAllocatalbe().getAdapter(IAllocatableOptionSource.class);
		String value = null;
		if (options.getOption("enableOutput").isActive("Enable")) {
			//Comparator Output Enable
			value = "_02_COMP0_VC0OUT_ENABLE";
		} 
		// The disabled case yields null rather than an empty string.
		return value;
	}

}
