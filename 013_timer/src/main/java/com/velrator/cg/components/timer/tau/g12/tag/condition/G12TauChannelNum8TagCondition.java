/*
 * Tag condition that is true only when the allocatable sits on timer unit 0 of a 30-pin device.
 */
package com.velrator.cg.components.timer.tau.g12.tag.condition;

import com.velrator.cg.components.codegenerator.allocatable.ChannelLevel;
import com.velrator.cg.components.codegenerator.binding.AbstractComplexCondition;
import com.velrator.cg.components.timer.TimerUtility;

public class G12TauChannelNum8TagCondition extends AbstractComplexCondition {
	/**
	 * Reads the level-0 channel and the project's pin count. Unit "0" with 30 pins gives true;
	 * unit "0" with 24 pins or unit "1" with 30 pins gives false.
	 */
	protected boolean calculateEffective() {
		String unit = getAllocatalbe().getChannel(ChannelLevel.LEVEL0);
		int pin = TimerUtility.getPinCount(getAllocatalbe().getAllocator().getProject());
		if (unit.equals("0") && (pin == 30)) {
			return true;
		}else {
			return false;
		}
	}
}
