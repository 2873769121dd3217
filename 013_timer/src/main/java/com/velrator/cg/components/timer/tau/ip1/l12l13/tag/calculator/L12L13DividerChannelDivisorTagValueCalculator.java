/*
 * Returns the decimal string of 2^m for a divider allocatable. Here m is the clock selector's
 * alloc-line nowm value, or 0 when that value is negative, or the divider's top-channel value when
 * there is no selector or alloc line.
 */
package com.velrator.cg.components.timer.tau.ip1.l12l13.tag.calculator;

import com.velrator.cg.components.codegenerator.tag.AbstractTagValueCalculator;
import com.velrator.cg.components.timer.tau.ip1.AbstractClockEvaluateLine;
import com.velrator.cg.components.timer.tau.ip1.AbstractDivider;
import com.velrator.cg.components.timer.tau.ip1.ClockSelector;

public class L12L13DividerChannelDivisorTagValueCalculator
		extends AbstractTagValueCalculator {

	@Override
	public String getValue() {
		final AbstractDivider divider = ( AbstractDivider ) this.getTag()
				.getPeers().getAllocatalbe();
		final AbstractClockEvaluateLine evaluateLine = divider.getAdapter(AbstractClockEvaluateLine.class);
		final ClockSelector cs = evaluateLine.getClock();
		
		String rtnVal = "";
		if(cs != null && cs.getAllocline() != null) {
			if(cs.getAllocline().getNowmvalue() >= 0) {
				// No OperationMode check is made and no 8-bit getter is called here; a nowm value
				// of 2 gives "4".
				rtnVal = Integer.toString((int)Math.pow(2, cs.getAllocline().getNowmvalue()));
			} else {
				rtnVal = Integer.toString((int)Math.pow(2, 0));
			}
		} else {
			rtnVal = Integer.toString((int)Math.pow(2, divider.getMvalOfTopChannel()));
		}
		
		return rtnVal;
	}
}
