/*
 * Computes the divisor tag for a soft one-shot master channel. m is read from the allocated clock
 * line of the channel's clock selector, or from the top channel when the selector or line is
 * missing. TAUUtility.getDivisorTag then turns m into the tag.
 */
package com.velrator.cg.components.timer.tau.ip1.l12l13.tag.calculator;

import com.velrator.cg.components.codegenerator.tag.AbstractTagValueCalculator;
import com.velrator.cg.components.timer.tau.ip1.AbstractClockEvaluateLine;
import com.velrator.cg.components.timer.tau.ip1.AbstractSoftOneShotMaster;
import com.velrator.cg.components.timer.tau.ip1.ClockSelector;
import com.velrator.cg.components.timer.tau.ip1.TAUUtility;

public class L12L13SoftOneShotMstChannelDivisorDesTagValueCalculator extends
		AbstractTagValueCalculator {

	public String getValue() {
	    int m = 0;
		AbstractSoftOneShotMaster oneShotMaster = (AbstractSoftOneShotMaster)getTag().getPeers().getAllocatalbe();

		//Get clock adapter
		AbstractClockEvaluateLine evaluateLine = oneShotMaster.getAdapter(AbstractClockEvaluateLine.class);
		
		//Get clock selector of the adapter
		ClockSelector cs = evaluateLine.getClock();
		
		//Get allocated clock line
		if (cs != null && cs.getAllocline() != null) {
			// A negative m on the line is not taken, and m keeps its initial 0.
			if (cs.getAllocline().getNowmvalue() >= 0) {
			    m = cs.getAllocline().getNowmvalue();
			}
		} else {
		    // This fallback is used whenever the selector or its allocated line is null.
		    m = oneShotMaster.getMvalOfTopChannel();
		}
		return TAUUtility.getDivisorTag(m);
	}
}
