/*
 * Returns the decimal string of 2^m for an external one-shot master. Here m is the alloc-line nowm
 * value, or 0 when that value is negative, or the top-channel value when the clock selector or its
 * alloc line is null.
 */
package com.velrator.cg.components.timer.tau.ip1.l12l13.tag.calculator;

import com.velrator.cg.components.codegenerator.tag.AbstractTagValueCalculator;
import com.velrator.cg.components.timer.tau.ip1.AbstractClockEvaluateLine;
import com.velrator.cg.components.timer.tau.ip1.AbstractExternalOneShotMaster;
import com.velrator.cg.components.timer.tau.ip1.ClockSelector;

public class L12L13ExternalOneShotMstChannelDivisorTagValueCalculator
		extends AbstractTagValueCalculator {

	@Override
	public String getValue() {
		final AbstractExternalOneShotMaster oneShotMaster = ( AbstractExternalOneShotMaster ) this.getTag()
				.getPeers().getAllocatalbe();
		final AbstractClockEvaluateLine evaluateLine = oneShotMaster.getAdapter(AbstractClockEvaluateLine.class);
		final ClockSelector cs = evaluateLine.getClock();
		
		String rtnVal = "";
		if(cs != null && cs.getAllocline() != null) {
			if(cs.getAllocline().getNowmvalue() >= 0) {
				rtnVal = Integer.toString((int)Math.pow(2, cs.getAllocline().getNowmvalue()));
			} else {
				rtnVal = Integer.toString((int)Math.pow(2, 0));
			}
		} else {
			// Without an alloc line the top channel supplies the exponent; a value of 1 gives "2".
			rtnVal = Integer.toString((int)Math.pow(2, oneShotMaster.getMvalOfTopChannel()));
		}
		
		return rtnVal;
	}
}
