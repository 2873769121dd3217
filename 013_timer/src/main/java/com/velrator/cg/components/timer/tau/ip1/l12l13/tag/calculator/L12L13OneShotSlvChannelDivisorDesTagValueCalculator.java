/*
 * Computes the divisor tag for a one-shot slave channel. It reads m from the allocated clock line
 * of the channel's clock selector, or from the top channel when there is no line, and passes m to
 * TAUUtility.getDivisorTag.
 */
package com.velrator.cg.components.timer.tau.ip1.l12l13.tag.calculator;

import com.velrator.cg.components.codegenerator.tag.AbstractTagValueCalculator;
import com.velrator.cg.components.timer.tau.ip1.AbstractClockEvaluateLine;
import com.velrator.cg.components.timer.tau.ip1.AbstractOneShotSlave;
import com.velrator.cg.components.timer.tau.ip1.ClockSelector;
import com.velrator.cg.components.timer.tau.ip1.TAUUtility;

public class L12L13OneShotSlvChannelDivisorDesTagValueCalculator extends
		AbstractTagValueCalculator {

	public String getValue() {
	    int m = 0;
		AbstractOneShotSlave oneShotlave = (AbstractOneShotSlave)getTag().getPeers().getAllocatalbe();

		//Get clock adapter
		AbstractClockEvaluateLine evaluateLine = oneShotlave.getAdapter(AbstractClockEvaluateLine.class);
		
		//Get clock selector of the adapter
		ClockSelector cs = evaluateLine.getClock();

		//Get allocated clock line
		if (cs != null && cs.getAllocline() != null) {
			// A negative m on the line is not used, and m stays 0.
			if (cs.getAllocline().getNowmvalue() >= 0) {
			    m = cs.getAllocline().getNowmvalue();
			}
		} else {
		    // The top channel's m is the fallback when the selector or its line is null.
		    m = oneShotlave.getMvalOfTopChannel();
		}
		return TAUUtility.getDivisorTag(m);
	}
}
