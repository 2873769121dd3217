/*
 * Translates the "INTTRD0Priority" option into a priority label for templates.
 */
package com.velrator.cg.components.timer.tmrd.ip1.tag.calculate;

import com.velrator.cg.components.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.cg.components.codegenerator.setting.IOption;
import com.velrator.cg.components.codegenerator.tag.AbstractTagValueCalculator;

public class PWM3INT0PriorityTagCalculator extends AbstractTagValueCalculator{
	/** {@inheritDoc} */
	@Override
	public String getValue() {
		IAllocatableOptionSource source = getTag().getPeers().getAllocatalbe().getAdapter(IAllocatableOptionSource.class);
		IOption intPriority = source.getOption("INTTRD0Priority");
		String tagValue = "";
		// Level0 maps to "High" and Level3 to "Low", while Level1 and Level2 pass through under
		// their own names; if no level is active, the result is an empty string.
		if (intPriority.isActive("Level0")) {
 			tagValue = "High";
		} else if (intPriority.isActive("Level1")) {
			tagValue = "Level1";
		} else if (intPriority.isActive("Level2")) {
			tagValue = "Level2";
		} else if (intPriority.isActive("Level3")) {
			tagValue = "Low";
		}
		
		return tagValue;



	}
}
