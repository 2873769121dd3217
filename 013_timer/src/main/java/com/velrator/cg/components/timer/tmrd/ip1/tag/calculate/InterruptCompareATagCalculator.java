/*
 * Reads the interruptCompareA option and compares its selection id directly with "enable" and
 * "disable", instead of calling isActive. The result therefore depends on the exact id strings of
 * the current selection.
 */
package com.velrator.cg.components.timer.tmrd.ip1.tag.calculate;

import com.velrator.cg.components.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.cg.components.codegenerator.setting.IOption;
import com.velrator.cg.components.codegenerator.tag.AbstractTagValueCalculator;

/*
 * Calculate value of compare A interrupt custom symbol: returns _01_TMRD_IMIA_ENABLE if enabled, _00_TMRD_IMIA_DISABLE if disabled.
 */

public class InterruptCompareATagCalculator extends AbstractTagValueCalculator {

	@Override
	public String getValue() {
		IAllocatableOptionSource source =
				getTag().getPeers().getAllocatalbe().getAdapter(IAllocatableOptionSource.class);
		IOption counterOpertion = source.getOption("interruptCompareA");
		// Starting with the enable symbol means that any selection id other than the two tested
		// falls through and still yields enable.
		String tagValue = "_01_TMRD_IMIA_ENABLE";
		do {

			if (counterOpertion.getSelection().getId().equals("enable")) {
				tagValue = "_01_TMRD_IMIA_ENABLE";
				break;
			} else if (counterOpertion.getSelection().getId().equals("disable")) {
				tagValue = "_00_TMRD_IMIA_DISABLE";
				break;
			}
			break;
		} while (true);
		return tagValue;
	}

}
