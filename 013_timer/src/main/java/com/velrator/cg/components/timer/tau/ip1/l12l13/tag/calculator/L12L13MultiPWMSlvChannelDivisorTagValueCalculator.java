/*
 * Produces the divisor for a multi-PWM slave channel as decimal text for 2 to the power m. m comes
 * from the allocated clock line of the channel's clock selector, or from the top channel when
 * there is no selector or line.
 */
package com.velrator.cg.components.timer.tau.ip1.l12l13.tag.calculator;

import com.velrator.cg.components.codegenerator.tag.AbstractTagValueCalculator;
import com.velrator.cg.components.timer.tau.ip1.AbstractClockEvaluateLine;
import com.velrator.cg.components.timer.tau.ip1.AbstractMultiPWMSlave;
import com.velrator.cg.components.timer.tau.ip1.ClockSelector;

public class L12L13MultiPWMSlvChannelDivisorTagValueCalculator extends
		AbstractTagValueCalculator {

	public String getValue() {
		String rtnVal = "";
		AbstractMultiPWMSlave multiPwmSlave = (AbstractMultiPWMSlave)getTag().getPeers().getAllocatalbe();

		//Get pwm calculate adapter
		AbstractClockEvaluateLine evaluateLine = multiPwmSlave.getAdapter(AbstractClockEvaluateLine.class);
		
		//Get clock selector of the adapter
		ClockSelector cs = evaluateLine.getClock();

		//Get allocated clock line
		if (cs != null && cs.getAllocline() != null) {
			if (cs.getAllocline().getNowmvalue() >= 0) {
			    // The power is cast to int before conversion, so m = 3 yields "8".
			    rtnVal = String.valueOf((int)Math.pow(2, cs.getAllocline().getNowmvalue()));
			} else {
	            // A negative m on the line is treated as 0, which gives "1".
	            rtnVal = String.valueOf((int)Math.pow(2, 0));
			}
		} else {
		    // With no selector or allocated line, the top channel's m sets the power, so m = 2
		    // gives "4".
		    rtnVal = String.valueOf((int)Math.pow(2, multiPwmSlave.getMvalOfTopChannel()));
		}
		return rtnVal;
	}
}
