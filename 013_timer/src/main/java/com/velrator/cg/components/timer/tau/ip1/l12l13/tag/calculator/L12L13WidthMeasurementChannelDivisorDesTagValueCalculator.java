/*
 * Computes the divisor tag for a width-measurement channel. m is read from the allocated clock
 * line of the channel's clock selector, and TAUUtility.getDivisorTag is applied to it. There is no
 * top-channel fallback, so a missing selector or line, or a negative m, leaves m at 0.
 */
package com.velrator.cg.components.timer.tau.ip1.l12l13.tag.calculator;

import com.velrator.cg.components.codegenerator.tag.AbstractTagValueCalculator;
import com.velrator.cg.components.timer.tau.ip1.AbstractClockEvaluateLine;
import com.velrator.cg.components.timer.tau.ip1.AbstractWidthMeasurement;
import com.velrator.cg.components.timer.tau.ip1.ClockSelector;
import com.velrator.cg.components.timer.tau.ip1.TAUUtility;

public class L12L13WidthMeasurementChannelDivisorDesTagValueCalculator extends
		AbstractTagValueCalculator {

	public String getValue() {
	    // This 0 is used whenever no usable m is found below.
	    int m = 0;
		AbstractWidthMeasurement widthMeasurement = (AbstractWidthMeasurement)getTag().getPeers().getAllocatalbe();

		//Get clock adapter
		AbstractClockEvaluateLine evaluateLine = widthMeasurement.getAdapter(AbstractClockEvaluateLine.class);
		
		//Get clock selector of the adapter
		ClockSelector cs = evaluateLine.getClock();

		//Get allocated clock line
		if (cs != null && cs.getAllocline() != null) {
			if (cs.getAllocline().getNowmvalue() >= 0) {
			    m = cs.getAllocline().getNowmvalue();
			}
		}
		// Also reached with m = 0 when the selector or its line is null.
		return TAUUtility.getDivisorTag(m);
	}
}
