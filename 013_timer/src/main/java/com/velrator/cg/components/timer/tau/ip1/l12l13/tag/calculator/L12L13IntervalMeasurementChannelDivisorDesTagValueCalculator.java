/*
 * Returns TAUUtility.getDivisorTag(m) for an interval-measurement allocatable, where m is the
 * clock selector's alloc-line nowm value when that value is present and not negative.
 */
package com.velrator.cg.components.timer.tau.ip1.l12l13.tag.calculator;

import com.velrator.cg.components.codegenerator.tag.AbstractTagValueCalculator;
import com.velrator.cg.components.timer.tau.ip1.AbstractClockEvaluateLine;
import com.velrator.cg.components.timer.tau.ip1.AbstractIntervalMeasurement;
import com.velrator.cg.components.timer.tau.ip1.ClockSelector;
import com.velrator.cg.components.timer.tau.ip1.TAUUtility;

public class L12L13IntervalMeasurementChannelDivisorDesTagValueCalculator
		extends AbstractTagValueCalculator {

	@Override
	public String getValue() {
		final AbstractIntervalMeasurement intervalMeasurement = ( AbstractIntervalMeasurement ) this.getTag()
				.getPeers().getAllocatalbe();
		final AbstractClockEvaluateLine evaluateLine = intervalMeasurement.getAdapter(AbstractClockEvaluateLine.class);
		final ClockSelector cs = evaluateLine.getClock();
		
		// Every other case keeps m at 0, namely a null selector, a null alloc line or a negative
		// nowm value, and no top-channel value is read.
		int m = 0;
		if(cs != null && cs.getAllocline() != null) {
			if(cs.getAllocline().getNowmvalue() >= 0) {
				m = cs.getAllocline().getNowmvalue();
			}
		}
		
		return TAUUtility.getDivisorTag(m);
	}
}
