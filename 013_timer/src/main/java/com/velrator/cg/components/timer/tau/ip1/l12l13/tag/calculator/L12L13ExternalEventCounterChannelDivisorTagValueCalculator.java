/*
 * Returns the clock division of an external event counter as a decimal string, 2 raised to an
 * exponent taken from the clock selector's alloc line or, when there is none, from the top
 * channel.
 */
package com.velrator.cg.components.timer.tau.ip1.l12l13.tag.calculator;

import com.velrator.cg.components.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.cg.components.codegenerator.setting.IOption;
import com.velrator.cg.components.codegenerator.tag.AbstractTagValueCalculator;
import com.velrator.cg.components.timer.tau.ip1.AbstractClockEvaluateLine;
import com.velrator.cg.components.timer.tau.ip1.AbstractExternalEventCounter;
import com.velrator.cg.components.timer.tau.ip1.ClockSelector;

public class L12L13ExternalEventCounterChannelDivisorTagValueCalculator
		extends AbstractTagValueCalculator {

	@Override
	public String getValue() {
		final AbstractExternalEventCounter externalEventCounter = ( AbstractExternalEventCounter ) this.getTag()
				.getPeers().getAllocatalbe();
		final AbstractClockEvaluateLine evaluateLine = externalEventCounter.getAdapter(AbstractClockEvaluateLine.class);
		final IAllocatableOptionSource source = this.getTag()
				.getPeers().getAllocatalbe().getAdapter(IAllocatableOptionSource.class);
		final IOption operationMode = source.getOption("OperationMode"); 			
		final ClockSelector cs = evaluateLine.getClock();
		
		String rtnVal = "";
		if(cs != null && cs.getAllocline() != null) {
			if(cs.getAllocline().getNowmvalue() >= 0) {
				// The double from Math.pow is cast to int before conversion, so a nowm value of 4
				// yields "16".
				rtnVal = Integer.toString((int)Math.pow(2, cs.getAllocline().getNowmvalue()));
			} else {
				// With a negative nowm value the result is fixed: "2" when OperationMode exists
				// and "16bits" is inactive, and "1" otherwise.
				if(operationMode != null && !operationMode.isActive("16bits")) {
					rtnVal = Integer.toString((int)Math.pow(2, 1));
				} else {
					rtnVal = Integer.toString((int)Math.pow(2, 0));
				}
			}
		} else {
			// A null OperationMode takes the 16-bit branch, which reads getMvalOfTopChannel rather
			// than the 8-bit getter.
			if(operationMode != null && !operationMode.isActive("16bits")) {
				rtnVal = Integer.toString((int)Math.pow(2, externalEventCounter.getMvalOfTopChannel8Bits()));
			} else {
				rtnVal = Integer.toString((int)Math.pow(2, externalEventCounter.getMvalOfTopChannel()));
			}
		}
		
		return rtnVal;
	}
}
