/*
 * Chooses an exponent m for an interval timer allocatable and returns TAUUtility.getDivisorTag(m).
 * The alloc-line nowm value is used when it is set. Otherwise m is a constant or a top-channel
 * value, depending on whether OperationMode exists with "16bits" inactive.
 */
package com.velrator.cg.components.timer.tau.ip1.l12l13.tag.calculator;

import com.velrator.cg.components.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.cg.components.codegenerator.setting.IOption;
import com.velrator.cg.components.codegenerator.tag.AbstractTagValueCalculator;
import com.velrator.cg.components.timer.tau.ip1.AbstractClockEvaluateLine;
import com.velrator.cg.components.timer.tau.ip1.AbstractIntervalTimer;
import com.velrator.cg.components.timer.tau.ip1.ClockSelector;
import com.velrator.cg.components.timer.tau.ip1.TAUUtility;

public class L12L13IntervalTimerChannelDivisorDesTagValueCalculator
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
		
		int m = 0;
		if(cs != null && cs.getAllocline() != null) {
			if(cs.getAllocline().getNowmvalue() >= 0) {
				m = cs.getAllocline().getNowmvalue();
			} else {
				// For a negative nowm value, m becomes 1 in non-16-bit mode and 0 when "16bits" is
				// active or OperationMode is null.
				if(operationMode != null && !operationMode.isActive("16bits")) {
					m = 1;
				} else {
					m = 0;
				}
			}
		} else {
			// Without a clock selector or alloc line, the 8-bit top-channel getter is used only
			// when OperationMode exists and "16bits" is inactive.
			if(operationMode != null && !operationMode.isActive("16bits")) {
				m = intervalTimer.getMvalOfTopChannel8Bits();
			} else {
				m = intervalTimer.getMvalOfTopChannel();
			}	
		}
		
		return TAUUtility.getDivisorTag(m);
	}
}
