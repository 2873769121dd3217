/*
 * Maps the "modeSetting" option to a comparator 0 mode constant: "nomal" gives the normal constant
 * and "window" the windows constant.
 */
package com.velrator.cg.components.analog.cmp.ip1.l13.caculator.tag;

import com.velrator.cg.components.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.cg.components.codegenerator.tag.AbstractTagValueCalculator;

public class ModeCondition0Caculator extends AbstractTagValueCalculator {

	@Override
	public String getValue() {
		IAllocatableOptionSource options = getTag().getPeers()
				.getAllocatalbe().getAdapter(IAllocatableOptionSource.class);
		String value = null;
		if (options.getOption("modeSetting").isActive("nomal")) {
			//Mode Selection:Normal
			value = "_00_COMP0_MODE_NORMAL";
		} else if (options.getOption("modeSetting").isActive("window")) {
			//Mode Selection:Windows
			value = "_02_COMP0_MODE_WINDOWS";
		} 
		
		// Null when neither value is active, so there is no default mode.
		return value;
	}

}
