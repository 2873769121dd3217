/*
 * Holds only when this allocatable's level-1 channel string is exactly "1" or "3"; "2" or any
 * other value gives false.
 */
package com.velrator.cg.components.timer.tau.ip1.condition;

import com.velrator.cg.components.codegenerator.allocatable.ChannelLevel;
import com.velrator.cg.components.codegenerator.binding.AbstractComplexCondition;

public class IntervalTimerINTTMHEnableCondition extends AbstractComplexCondition {

	@Override
	protected boolean calculateEffective() {
		String channel = this.getAllocatalbe().getChannel(ChannelLevel.LEVEL1);
		
		if(channel.equals("1") || channel.equals("3")){
			return true;
		}else{
			return false;
		}
	}
}
