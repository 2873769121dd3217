/*
 * Produces the divisor for a width-measurement channel as decimal text for 2 to the power m, where
 * m comes from the allocated clock line of the channel's clock selector. Every other case yields
 * "1".
 */
package com.velrator.cg.components.timer.tau.ip1.l12l13.tag.calculator;

import com.velrator.cg.components.codegenerator.tag.AbstractTagValueCalculator;
import com.velrator.cg.components.timer.tau.ip1.AbstractClockEvaluateLine;
import com.velrator.cg.components.timer.tau.ip1.AbstractWidthMeasurement;
import com.velrator.cg.components.timer.tau.ip1.ClockSelector;

public class L12L13WidthMeasurementChannelDivisorTagValueCalculator extends
		AbstractTagValueCalculator {

	public String getValue() {
		String rtnVal = "";
		AbstractWidthMeasurement widthMeasurement = (AbstractWidthMeasurement)getTag().getPeers().getAllocatalbe();

		//Get clock adapter
		AbstractClockEvaluateLine evaluateLine = widthMeasurement.getAdapter(AbstractClockEvaluateLine.class);
		
		//Get clock selector of the adapter
		ClockSelector cs = evaluateLine.getClock();

		//Get allocated clock line
		if (cs != null && cs.getAllocline() != null) {
			if (cs.getAllocline().getNowmvalue() >= 0) {
			    // For example, m = 2 yields "4".
			    rtnVal = String.valueOf((int)Math.pow(2, cs.getAllocline().getNowmvalue()));
			} else {
	            // A negative m on the line counts as 0.
	            rtnVal = String.valueOf((int)Math.pow(2, 0));
			}
		} else {
		    // With no selector or allocated line, there is no top-channel lookup and the divisor
		    // is "1".
		    rtnVal = String.valueOf((int)Math.pow(2, 0));
		}
		return rtnVal;
	}
}
