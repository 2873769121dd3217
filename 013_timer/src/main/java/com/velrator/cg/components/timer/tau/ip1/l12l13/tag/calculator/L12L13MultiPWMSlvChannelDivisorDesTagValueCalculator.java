/*
 * Computes the divisor tag for a multi-PWM slave channel. It takes an m value from the allocated
 * clock line of the channel's clock selector, or from the top channel when there is no selector or
 * line, and passes m to TAUUtility.getDivisorTag.
 */
package com.velrator.cg.components.timer.tau.ip1.l12l13.tag.calculator;

import com.velrator.cg.components.codegenerator.tag.AbstractTagValueCalculator;
import com.velrator.cg.components.timer.tau.ip1.AbstractClockEvaluateLine;
import com.velrator.cg.components.timer.tau.ip1.AbstractMultiPWMSlave;
import com.velrator.cg.components.timer.tau.ip1.ClockSelector;
import com.velrator.cg.components.timer.tau.ip1.TAUUtility;

public class L12L13MultiPWMSlvChannelDivisorDesTagValueCalculator extends
		AbstractTagValueCalculator {

	public String getValue() {
	    int m = 0;
		AbstractMultiPWMSlave multiPwmSlave = (AbstractMultiPWMSlave)getTag().getPeers().getAllocatalbe();

		//Get pwm calculate adapter
		AbstractClockEvaluateLine evaluateLine = multiPwmSlave.getAdapter(AbstractClockEvaluateLine.class);
		
		//Get clock selector of the adapter
		ClockSelector cs = evaluateLine.getClock();

		//Get allocated clock line
		if (cs != null && cs.getAllocline() != null) {
			// A negative m on the allocated line is skipped, so m keeps its initial 0.
			if (cs.getAllocline().getNowmvalue() >= 0) {
			    m = cs.getAllocline().getNowmvalue();
			}
		} else {
		    // With no selector or no allocated line, the top channel's m value is used instead.
		    m = multiPwmSlave.getMvalOfTopChannel();
		}
		return TAUUtility.getDivisorTag(m);
	}
}
