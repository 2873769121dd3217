/*
 * Returns the clock division 2^m of a delay-count allocatable as a decimal string. The exponent
 * comes from the clock selector's alloc line first and from the top channel when there is no alloc
 * line, with OperationMode picking the 8-bit getter or the default getter.
 */
package com.velrator.cg.components.timer.tau.ip1.l12l13.tag.calculator;

import com.velrator.cg.components.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.cg.components.codegenerator.setting.IOption;
import com.velrator.cg.components.codegenerator.tag.AbstractTagValueCalculator;
import com.velrator.cg.components.timer.tau.ip1.AbstractClockEvaluateLine;
import com.velrator.cg.components.timer.tau.ip1.AbstractDelayCount;
import com.velrator.cg.components.timer.tau.ip1.ClockSelector;

public class L12L13DelayCountEventCountChannelDivisorTagValueCalculator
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
		
		// The empty string is only a starting value, because every branch below overwrites it.
		String rtnVal = "";
		if(cs != null && cs.getAllocline() != null) {
			if(cs.getAllocline().getNowmvalue() >= 0) {
				// Math.pow returns a double, so the cast truncates it to int before formatting; a
				// nowm value of 3 gives "8".
				rtnVal = Integer.toString((int)Math.pow(2, cs.getAllocline().getNowmvalue()));
			} else {
				if(operationMode != null && !operationMode.isActive("16bits")) {
					// With no valid nowm value the exponent falls back to 1, giving "2", outside
					// 16-bit mode, and to 0, giving "1", otherwise.
					rtnVal = Integer.toString((int)Math.pow(2, 1));
				} else {
					rtnVal = Integer.toString((int)Math.pow(2, 0));
				}
			}
		} else {
			if(operationMode != null && !operationMode.isActive("16bits")) {
				rtnVal = Integer.toString((int)Math.pow(2, delayCount.getMvalOfTopChannel8Bits()));
			} else {
				rtnVal = Integer.toString((int)Math.pow(2, delayCount.getMvalOfTopChannel()));
			}
		}
		
		return rtnVal;
	}
}
