/*
 * Computes the clock divisor for an interval measurement channel as two raised to the allocated
 * line's value, formatted by integerToHexString with width 4. No option is looked up.
 */
package com.velrator.cg.components.timer.tau.ip1.tag.calculator;

import com.velrator.cg.components.codegenerator.tag.AbstractTagValueCalculator;
import com.velrator.cg.components.timer.tau.ip1.AbstractClockEvaluateLine;
import com.velrator.cg.components.timer.tau.ip1.AbstractIntervalMeasurement;
import com.velrator.cg.components.timer.tau.ip1.ClockSelector;

/**
 * Interval Measurement
 * TAU0x_CHn_INTM_DRV_CONSTANTS.h: The clock divisor of channel.
 *
 */
public class IntervalMeasurementChannelDivisorTagValueCalculator extends AbstractTagValueCalculator {
	public String getValue() {
		AbstractIntervalMeasurement intervalMeasurement = (AbstractIntervalMeasurement)getTag().getPeers().getAllocatalbe();
		AbstractClockEvaluateLine evaluateLine = intervalMeasurement.getAdapter(AbstractClockEvaluateLine.class);
		ClockSelector cs  = evaluateLine.getClock();
		String rtnVal = "";
		if (cs != null && cs.getAllocline() != null) 
		{
			// Example: a value of 4 gives 16.
			if ( cs.getAllocline().getNowmvalue() >=0 ) {
				rtnVal = integerToHexString((int)Math.pow(2, cs.getAllocline().getNowmvalue()), 4);
			} else {
				// A negative line value and a missing line (below) both use exponent 0, so the
				// divisor is 1.
				rtnVal = integerToHexString((int)Math.pow( 2, 0),4);
			}
		} else {
			rtnVal = integerToHexString((int)Math.pow(2, 0), 4);
		}
		return rtnVal;
	}

}
