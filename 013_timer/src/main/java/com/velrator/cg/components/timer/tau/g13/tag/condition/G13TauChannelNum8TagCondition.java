/*
 * Tag condition that counts as effective for unit "0" on any device, and for unit "1" only when
 * the project's pin count is exactly 128.
 */
package com.velrator.cg.components.timer.tau.g13.tag.condition;

import com.velrator.cg.components.codegenerator.allocatable.ChannelLevel;
import com.velrator.cg.components.codegenerator.binding.AbstractComplexCondition;
import com.velrator.cg.components.timer.TimerUtility;

public class G13TauChannelNum8TagCondition extends AbstractComplexCondition {

	@Override
	protected boolean calculateEffective() {
		String unit = getAllocatalbe().getChannel(ChannelLevel.LEVEL0);
		int pinCount = TimerUtility.getPinCount(getAllocatalbe().getAllocator().getProject());
		
		// For example, unit "1" with pinCount 100 yields false, and unit "2" yields false at any
		// pin count.
		if(unit.equals("0") || (unit.equals("1") && pinCount == 128)){
			return true;
		}else{
		    return false;
		}
	}
}
