/*
 * Returns the decimal string of 2^m for an interval-measurement allocatable, where m is the
 * alloc-line nowm value when it is set and 0 otherwise.
 */
package com.velrator.cg.components.timer.tau.ip1.l12l13.tag.calculator;

import com.velrator.cg.components.codegenerator.tag.AbstractTagValueCalculator;
import com.velrator.cg.components.timer.tau.ip1.AbstractClockEvaluateLine;
import com.velrator.cg.components.timer.tau.ip1.AbstractIntervalMeasurement;
import com.velrator.cg.components.timer.tau.ip1.ClockSelector;

public class L12L13IntervalMeasurementChannelDivisorTagValueCalculator
		extends AbstractTagValueCalculator {

	@Override
	public String getValue() {
		final AbstractIntervalMeasurement intervalMeasurement = ( AbstractIntervalMeasurement ) this.getTag()
				.getPeers().getAllocatalbe();
		final AbstractClockEvaluateLine evaluateLine = intervalMeasurement.getAdapter(AbstractClockEvaluateLine.class);
		final ClockSelector cs = evaluateLine.getClock();
		
		String rtnVal = "";
		if(cs != null && cs.getAllocline() != null) {
			if(cs.getAllocline().getNowmvalue() >= 0) {
				// A nowm value of 5 gives "32" once the int cast truncates the double from
				// Math.pow.
				rtnVal = Integer.toString((int)Math.pow(2, cs.getAllocline().getNowmvalue()));
			} else {
				rtnVal = Integer.toString((int)Math.pow(2, 0));
			}
		} else {
			// With no selector or alloc line the result is always "1", since no top-channel value
			// is read here.
			rtnVal = Integer.toString((int)Math.pow(2, 0));
		}
		
		return rtnVal;
	}
}
