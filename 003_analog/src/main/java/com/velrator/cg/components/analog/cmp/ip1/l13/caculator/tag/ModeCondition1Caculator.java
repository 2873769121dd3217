/*
 * Maps the "modeSettingone" option to a comparator 1 mode constant: "nomal" gives normal and
 * "window" gives windows.
 */
package com.velrator.cg.components.analog.cmp.ip1.l13.caculator.tag;

import com.velrator.cg.components.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.cg.components.codegenerator.tag.AbstractTagValueCalculator;

public class ModeCondition1Caculator extends AbstractTagValueCalculator {

	@Override
	public String getValue() {
		IAllocatableOptionSource options = getTag().getPeers()
				.getAllocatalbe().getAdapter(IAllocatableOptionSource.class);
		String value = null;
		if (options.getOption("modeSettingone").isActive("nomal")) {
			//Mode Selection:Normal
			value = "_00_COMP1_MODE_NORMAL";
		} else if (options.getOption("modeSettingone").isActive("window")) {
			//Mode Selection:Windows
			value = "_20_COMP1_MODE_WINDOWS";
		} 
		// Null when neither value is active; "nomal" is tested first.
		return value;
	}

}
