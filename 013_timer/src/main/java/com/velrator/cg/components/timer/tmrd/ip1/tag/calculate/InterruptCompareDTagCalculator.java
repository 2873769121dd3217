/*
 * Maps the interruptCompareD option's selection id to the IMID enable or disable symbol by
 * comparing id strings.
 */
package com.velrator.cg.components.timer.tmrd.ip1.tag.calculate;

import com.velrator.cg.components.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.cg.components.codegenerator.setting.IOption;
import com.velrator.cg.components.codegenerator.tag.AbstractTagValueCalculator;

public class InterruptCompareDTagCalculator extends AbstractTagValueCalculator {

	@Override
	public String getValue() {
		IAllocatableOptionSource source =
				getTag().getPeers().getAllocatalbe().getAdapter(IAllocatableOptionSource.class);
		IOption counterOpertion = source.getOption("interruptCompareD");
		// The enable symbol is the default, so a selection id that is neither "enable" nor
		// "disable" still returns enable.
		String tagValue = "_08_TMRD_IMID_ENABLE";
		do {
			if (counterOpertion.getSelection().getId().equals("enable")) {
				tagValue = "_08_TMRD_IMID_ENABLE";
				break;
			} else if (counterOpertion.getSelection().getId().equals("disable")) {
				tagValue = "_00_TMRD_IMID_DISABLE";
				break;
			}
			break;
		} while (true);
		return tagValue;
	}

}
