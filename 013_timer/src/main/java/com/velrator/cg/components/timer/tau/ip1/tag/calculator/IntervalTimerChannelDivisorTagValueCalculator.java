/*
 * Computes the interval timer channel's clock divisor as a power of two, formatted by
 * integerToHexString with width 4. An allocated line with a non-negative value supplies the
 * exponent. Otherwise OperationMode decides: a fixed exponent of 1 or 0 when a line exists, and
 * the timer's top-channel m-value getters when none does.
 */
package com.velrator.cg.components.timer.tau.ip1.tag.calculator;

import com.velrator.cg.components.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.cg.components.codegenerator.setting.IOption;
import com.velrator.cg.components.codegenerator.tag.AbstractTagValueCalculator;
import com.velrator.cg.components.timer.tau.ip1.AbstractClockEvaluateLine;
import com.velrator.cg.components.timer.tau.ip1.AbstractIntervalTimer;
import com.velrator.cg.components.timer.tau.ip1.ClockSelector;

/**
 * Interval Timer
 * TAU0x_CHn_ITV_DRV_CONSTANTS.h: The clock divisor of channel.
 *
 */
public class IntervalTimerChannelDivisorTagValueCalculator extends AbstractTagValueCalculator{
	
	public String getValue() {
		AbstractIntervalTimer intervalTimer = (AbstractIntervalTimer)getTag().getPeers().getAllocatalbe();
		AbstractClockEvaluateLine evaluateLine = intervalTimer.getAdapter(AbstractClockEvaluateLine.class);
		// Looked up before the ClockSelector because two of the branches below depend on it.
		IAllocatableOptionSource source = getTag().getPeers().getAllocatalbe().getAdapter(IAllocatableOptionSource.class);
	    IOption operationMode = source.getOption("OperationMode");
		ClockSelector cs  = evaluateLine.getClock();
		String rtnVal = "";
		if (cs != null && cs.getAllocline() != null) {
			if (cs.getAllocline().getNowmvalue() >= 0) {
				rtnVal = integerToHexString((int)Math.pow(2, cs.getAllocline().getNowmvalue()), 4);
			} else {
				// For a negative line value, exponent 1 gives 2 when "16bits" is inactive;
				// otherwise exponent 0 gives 1.
				if (operationMode != null && !operationMode.isActive("16bits"))
					rtnVal = integerToHexString((int)Math.pow(2, 1), 4);
				else
					rtnVal = integerToHexString((int)Math.pow(2, 0), 4);
			}
		} else {
			// A present OperationMode with "16bits" inactive selects getMvalOfTopChannel8Bits. A
			// missing option uses getMvalOfTopChannel.
			if (operationMode != null && !operationMode.isActive("16bits"))
				rtnVal = integerToHexString((int)Math.pow(2, intervalTimer.getMvalOfTopChannel8Bits()), 4);
			else
				rtnVal = integerToHexString((int)Math.pow(2, intervalTimer.getMvalOfTopChannel()), 4);
		}
		
		return rtnVal;
	}

}
