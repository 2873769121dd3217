/*
 * Produces the divisor for a PWM master channel as decimal text for 2 to the power m. m comes from
 * the allocated clock line of the channel's clock selector, or from the top channel when there is
 * no selector or line.
 */
package com.velrator.cg.components.timer.tau.ip1.l12l13.tag.calculator;

import com.velrator.cg.components.codegenerator.tag.AbstractTagValueCalculator;
import com.velrator.cg.components.timer.tau.ip1.AbstractClockEvaluateLine;
import com.velrator.cg.components.timer.tau.ip1.AbstractPWMMaster;
import com.velrator.cg.components.timer.tau.ip1.ClockSelector;

public class L12L13PWMMstChannelDivisorTagValueCalculator extends
		AbstractTagValueCalculator {

	public String getValue() {
		String rtnVal = "";
		AbstractPWMMaster pwmMaster = (AbstractPWMMaster)getTag().getPeers().getAllocatalbe();

		//Get pwm calculate adapter
		AbstractClockEvaluateLine evaluateLine = pwmMaster.getAdapter(AbstractClockEvaluateLine.class);
		
		//Get clock selector of the adapter
		ClockSelector cs = evaluateLine.getClock();
		
		//Get allocated clock line
		if (cs != null && cs.getAllocline() != null) {
			if (cs.getAllocline().getNowmvalue() >= 0) {
			    // The int cast keeps the text integral, so m = 5 yields "32" and not "32.0".
			    rtnVal = String.valueOf((int)Math.pow(2, cs.getAllocline().getNowmvalue()));
			} else {
	            // A negative m is treated as 0, giving "1".
	            rtnVal = String.valueOf((int)Math.pow(2, 0));
			}
		} else {
		    // Without an allocated line, the top channel's m decides the power.
		    rtnVal = String.valueOf((int)Math.pow(2, pwmMaster.getMvalOfTopChannel()));
		}
		return rtnVal;
	}
}
