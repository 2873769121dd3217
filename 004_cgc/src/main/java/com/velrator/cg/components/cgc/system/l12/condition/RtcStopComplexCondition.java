/*
 * Marks the condition effective only when CGCUtility.getPincount reports 32 pins for the
 * allocatable device; any other count gives false.
 */
package com.velrator.cg.components.cgc.system.l12.condition;

import com.velrator.cg.components.cgc.CGCUtility;
import com.velrator.cg.components.codegenerator.setting.AbstractComplexCondition;

public class RtcStopComplexCondition extends AbstractComplexCondition {

	@Override
	protected boolean calculateEffective() {
		int pinCount = CGCUtility.getPincount(getAllocatalbe());
		if (pinCount == 32)
			return true;

		return false;

	}

}
