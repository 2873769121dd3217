/*
 * Returns the clock division of an interval timer allocatable as the decimal string 2^m. Here m
 * comes from the clock selector's alloc line or, when there is none, from the timer's top channel,
 * with OperationMode selecting the 8-bit path or the default path.
 */
package com.velrator.cg.components.timer.tau.ip1.l12l13.tag.calculator;

import com.velrator.cg.components.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.cg.components.codegenerator.setting.IOption;
import com.velrator.cg.components.codegenerator.tag.AbstractTagValueCalculator;
import com.velrator.cg.components.timer.tau.ip1.AbstractClockEvaluateLine;
import com.velrator.cg.components.timer.tau.ip1.AbstractIntervalTimer;
import com.velrator.cg.components.timer.tau.ip1.ClockSelector;

public class L12L13IntervalTimerChannelDivisorTagValueCalculator
		extends AbstractTagValueCalculator {

	@Override
	public String getValue() {
		final AbstractIntervalTimer intervalTimer = ( AbstractIntervalTimer ) this.getTag()
				.getPeers().getAllocatalbe();
		final AbstractClockEvaluateLine evaluateLine = intervalTimer.getAdapter(AbstractClockEvaluateLine.class);
		final IAllocatableOptionSource source = this.getTag()
				.getPeers().getAllocatalbe().getAdapter(IAllocatableOptionSource.class);
		final IOption operationMode = source.getOption("OperationMode"); 			
		final ClockSelector cs = evaluateLine.getClock();
		
		String rtnVal = "";
		if(cs != null && cs.getAllocline() != null) {
			if(cs.getAllocline().getNowmvalue() >= 0) {
				// Math.pow yields a double that the int cast truncates; a nowm value of 0 gives
				// "1" and a value of 3 gives "8".
				rtnVal = Integer.toString((int)Math.pow(2, cs.getAllocline().getNowmvalue()));
			} else {
				// A negative nowm value gives "2" when OperationMode exists and "16bits" is
				// inactive, and "1" otherwise, so a null option counts as 16-bit.
				if(operationMode != null && !operationMode.isActive("16bits")) {
					rtnVal = Integer.toString((int)Math.pow(2, 1));
				} else {
					rtnVal = Integer.toString((int)Math.pow(2, 0));
				}
			}
		} else {
			if(operationMode != null && !operationMode.isActive("16bits")) {
				rtnVal = Integer.toString((int)Math.pow(2, intervalTimer.getMvalOfTopChannel8Bits()));
			} else {
				rtnVal = Integer.toString((int)Math.pow(2, intervalTimer.getMvalOfTopChannel()));
			}	
		}
		
		return rtnVal;
	}
}
