package com.velrator.cg.components.timer.tmrd.ip1.tag.calculate;

import com.velrator.cg.components.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.cg.components.codegenerator.setting.IOption;
import com.velrator.cg.components.codegenerator.tag.AbstractTagValueCalculator;

/**
 * Calculate value of INT Priority custom symbol: returns High, Level1, Level2 or Low for Level 0 to Level 3, empty if no level is selected.
 */

public class INTPriorityTagCalculator extends AbstractTagValueCalculator {

	/**
	 * Level0 maps to High and Level3 to Low. Level1 and Level2 keep their own names.
	 */
	@Override
	public String getValue() {
		IAllocatableOptionSource source =
				getTag().getPeers().getAllocatalbe().getAdapter(IAllocatableOptionSource.class);
		IOption intPriority = source.getOption("Priority");
		String tagValue = "";
		do {
			if (intPriority.isActive("Level0")) {
				tagValue = "High";
				break;
			} else if (intPriority.isActive("Level1")) {
				tagValue = "Level1";
				break;
			} else if (intPriority.isActive("Level2")) {
				tagValue = "Level2";
				break;

			} else if (intPriority.isActive("Level3")) {
				tagValue = "Low";
				break;
			}
			// Reached when no level is active, so the empty string is returned.
			break;
		} while (true);
		return tagValue;
	}
}
