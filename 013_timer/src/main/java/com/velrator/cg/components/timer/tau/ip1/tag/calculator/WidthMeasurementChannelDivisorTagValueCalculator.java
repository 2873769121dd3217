/*
 * Produces the divisor field for a width-measurement channel as 2 raised to the current divider
 * value of its allocated clock line, formatted at width 4.
 */
package com.velrator.cg.components.timer.tau.ip1.tag.calculator;

import com.velrator.cg.components.codegenerator.tag.AbstractTagValueCalculator;
import com.velrator.cg.components.timer.tau.ip1.AbstractClockEvaluateLine;
import com.velrator.cg.components.timer.tau.ip1.AbstractWidthMeasurement;
import com.velrator.cg.components.timer.tau.ip1.ClockSelector;

/**
 * WidthMeasurementChannelDivisorTagValueCalculator.
 */
public class WidthMeasurementChannelDivisorTagValueCalculator extends AbstractTagValueCalculator {

	@Override
	public String getValue() {
		AbstractWidthMeasurement widthMeasurement = (AbstractWidthMeasurement)this.getTag().getPeers().getAllocatalbe();

		AbstractClockEvaluateLine evaluateLine = widthMeasurement.getAdapter(AbstractClockEvaluateLine.class);
		ClockSelector cs = evaluateLine.getClock();

		String rtnVal = "";
		// A missing selector, a missing line or a negative value all give 2^0 = 1.
		if (cs == null || cs.getAllocline() == null) {
			rtnVal = this.integerToHexString((int)(Math.pow(2,0)), 4);
		} else if (cs.getAllocline().getNowmvalue() >= 0) {
			// E.g. a value of 3 gives 8; the double from Math.pow is cut to an int before
			// formatting.
			rtnVal = this.integerToHexString((int)(Math.pow(2,cs.getAllocline().getNowmvalue())), 4);
		} else {
			rtnVal = this.integerToHexString((int)(Math.pow(2,0)), 4);
		}
		return rtnVal;
	}

}
