/*
 * Chooses the exponent m for an external event counter and returns TAUUtility.getDivisorTag(m). A
 * non-negative alloc-line nowm value wins. Otherwise the top channel is read, through the 8-bit
 * getter when OperationMode exists and "16bits" is inactive, and through the default getter
 * otherwise.
 */
package com.velrator.cg.components.timer.tau.ip1.l12l13.tag.calculator;

import com.velrator.cg.components.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.cg.components.codegenerator.setting.IOption;
import com.velrator.cg.components.codegenerator.tag.AbstractTagValueCalculator;
import com.velrator.cg.components.timer.tau.ip1.AbstractClockEvaluateLine;
import com.velrator.cg.components.timer.tau.ip1.AbstractExternalEventCounter;
import com.velrator.cg.components.timer.tau.ip1.ClockSelector;
import com.velrator.cg.components.timer.tau.ip1.TAUUtility;

public class L12L13ExternalEventCounterChannelDivisorDesTagValueCalculator
		extends AbstractTagValueCalculator {

	@Override
	public String getValue() {
		// The peer allocatable must be an AbstractExternalEventCounter or this cast throws
		// ClassCastException; the option source below is adapted from the same allocatable.
		final AbstractExternalEventCounter externalEventCounter = ( AbstractExternalEventCounter ) this.getTag()
				.getPeers().getAllocatalbe();
		final AbstractClockEvaluateLine evaluateLine = externalEventCounter.getAdapter(AbstractClockEvaluateLine.class);
		final IAllocatableOptionSource source = this.getTag()
				.getPeers().getAllocatalbe().getAdapter(IAllocatableOptionSource.class);
		final IOption operationMode = source.getOption("OperationMode"); 			
		final ClockSelector cs = evaluateLine.getClock();
		
		int m = 0;
		if(cs != null && cs.getAllocline() != null) {
			if(cs.getAllocline().getNowmvalue() >= 0) {
				m = cs.getAllocline().getNowmvalue();
			} else {
				// A negative nowm value is treated as unset, so m defaults to 1 outside 16-bit
				// mode and to 0 in 16-bit mode or when OperationMode is absent.
				if(operationMode != null && !operationMode.isActive("16bits")) {
					m = 1;
				} else {
					m = 0;
				}
			}
		} else {
			if(operationMode != null && !operationMode.isActive("16bits")) {
				m = externalEventCounter.getMvalOfTopChannel8Bits();
			} else {
				m = externalEventCounter.getMvalOfTopChannel();
			}
		}
		
		return TAUUtility.getDivisorTag(m);
	}
}
