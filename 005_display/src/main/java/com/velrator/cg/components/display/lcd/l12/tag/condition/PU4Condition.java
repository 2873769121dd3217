/*
 * Makes a tag condition hold only when the project behind the allocatable reports a pin count of
 * 48, 52 or 64. registerConditionTriggers adds no triggers, so calculateEffective holds all of the
 * logic.
 */
package com.velrator.cg.components.display.lcd.l12.tag.condition;

import com.velrator.cg.components.codegenerator.binding.AbstractComplexCondition;
import com.velrator.cg.core.service.platform.PlatformUtility;

/**
 * Condition query for PC4 or PU4 tag.
 */
public class PU4Condition extends AbstractComplexCondition {

	/* (non-Javadoc)
	 * @see com.velrator.cg.components.codegenerator.binding.AbstractCondition#registerConditionTriggers()
	 */
	@Override
	protected void registerConditionTriggers() {

	}

	/* (non-Javadoc)
	 * @see com.velrator.cg.components.codegenerator.binding.AbstractCondition#calculateEffective()
	 */
	@Override
	protected boolean calculateEffective() {
		int pincount = PlatformUtility.getPinCount(getAllocatalbe().getProject());
		// Any other count, such as 32 or 44, makes the condition false.
		if (pincount != 48 && pincount != 52 && pincount != 64) {
			return false;
		}
		return true;
	}

}
