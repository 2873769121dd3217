/*
 * Picks a prescaler exponent m for a delay-count allocatable and returns
 * TAUUtility.getDivisorTag(m). The exponent comes from the clock selector's alloc line when there
 * is one. Otherwise it comes from the delay count's top channel, and OperationMode chooses the
 * 8-bit getter or the default getter.
 */
package com.velrator.cg.components.timer.tau.ip1.l12l13.tag.calculator;

import com.velrator.cg.components.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.cg.components.codegenerator.setting.IOption;
import com.velrator.cg.components.codegenerator.tag.AbstractTagValueCalculator;
import com.velrator.cg.components.timer.tau.ip1.AbstractClockEvaluateLine;
import com.velrator.cg.components.timer.tau.ip1.AbstractDelayCount;
import com.velrator.cg.components.timer.tau.ip1.ClockSelector;
import com.velrator.cg.components.timer.tau.ip1.TAUUtility;

public class L12L13DelayCountEventCountChannelDivisorDesTagValueCalculator
		extends AbstractTagValueCalculator {

	@Override
	public String getValue() {
		final AbstractDelayCount delayCount = ( AbstractDelayCount ) this.getTag()
				.getPeers().getAllocatalbe();
		final AbstractClockEvaluateLine evaluateLine = delayCount.getAdapter(AbstractClockEvaluateLine.class);
		final IAllocatableOptionSource source = this.getTag()
				.getPeers().getAllocatalbe().getAdapter(IAllocatableOptionSource.class);
		final IOption operationMode = source.getOption("OperationMode"); 			
		final ClockSelector cs = evaluateLine.getClock();
		
		int m = 0;
		if(cs != null && cs.getAllocline() != null) {
			// A negative nowm value is treated as unset, so m becomes 1 when OperationMode exists
			// and "16bits" is inactive, and 0 otherwise.
			if(cs.getAllocline().getNowmvalue() >= 0) {
				m = cs.getAllocline().getNowmvalue();
			} else {
				if(operationMode != null && !operationMode.isActive("16bits")) {
					m = 1;
				} else {
					m = 0;
				}	
			}
		} else {
			// A null OperationMode takes the else branch, so it is handled like 16-bit mode.
			if(operationMode != null && !operationMode.isActive("16bits")) {
				m = delayCount.getMvalOfTopChannel8Bits();
			} else {
				m = delayCount.getMvalOfTopChannel();
			}
		}
		
		return TAUUtility.getDivisorTag(m);
	}
}
