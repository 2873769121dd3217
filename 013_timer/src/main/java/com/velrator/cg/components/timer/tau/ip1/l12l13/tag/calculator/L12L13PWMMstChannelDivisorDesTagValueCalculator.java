/*
 * Computes the divisor tag for a PWM master channel. m is read from the allocated clock line of
 * the channel's clock selector, or from the top channel when there is no selector or line, and m
 * is then handed to TAUUtility.getDivisorTag.
 */
package com.velrator.cg.components.timer.tau.ip1.l12l13.tag.calculator;

import com.velrator.cg.components.codegenerator.tag.AbstractTagValueCalculator;
import com.velrator.cg.components.timer.tau.ip1.AbstractClockEvaluateLine;
import com.velrator.cg.components.timer.tau.ip1.AbstractPWMMaster;
import com.velrator.cg.components.timer.tau.ip1.ClockSelector;
import com.velrator.cg.components.timer.tau.ip1.TAUUtility;

public class L12L13PWMMstChannelDivisorDesTagValueCalculator extends
		AbstractTagValueCalculator {

	public String getValue() {
	    int m = 0;
		AbstractPWMMaster pwmMaster = (AbstractPWMMaster)getTag().getPeers().getAllocatalbe();

		//Get pwm calculate adapter
		AbstractClockEvaluateLine evaluateLine = pwmMaster.getAdapter(AbstractClockEvaluateLine.class);
		
		//Get clock selector of the adapter
		ClockSelector cs = evaluateLine.getClock();
		
		//Get allocated clock line
		if (cs != null && cs.getAllocline() != null) {
			// A negative m on the line leaves m at its initial 0.
			if (cs.getAllocline().getNowmvalue() >= 0) {
			    m = cs.getAllocline().getNowmvalue();
			}
		} else {
		    // This fallback applies when the selector or its allocated line is null.
		    m = pwmMaster.getMvalOfTopChannel();
		}
		return TAUUtility.getDivisorTag(m);
	}
}
