/*
 * Picks the clock-select constant for an interval measurement channel. It reads the ClockSelector
 * through the AbstractClockEvaluateLine adapter. An allocated line named "0" to "3" maps onto the
 * CKM0 to CKM3 constants, and otherwise it returns CKM0 without reading any option.
 */
package com.velrator.cg.components.timer.tau.ip1.tag.calculator;

import com.velrator.cg.components.codegenerator.tag.AbstractTagValueCalculator;
import com.velrator.cg.components.timer.tau.ip1.AbstractClockEvaluateLine;
import com.velrator.cg.components.timer.tau.ip1.AbstractIntervalMeasurement;
import com.velrator.cg.components.timer.tau.ip1.ClockSelector;

/**
 * Interval Measurement
 * TAU0x_CHn_INTM_DRV_CONSTANTS.h : The clock of channel
 * TAU0x_CHn_INTM_DRV_TAU_TMR.c : The clock of channel for initializing.
 * TAU0x_CHn_INTM_DRV_TAU_TMR.c : The clock of channel for starting.
 *
 */
public class IntervalMeasurementChannelClockTagValueCalculator extends AbstractTagValueCalculator {
	public String getValue() {
		AbstractIntervalMeasurement intervalMeasurement = (AbstractIntervalMeasurement)getTag().getPeers().getAllocatalbe();
		AbstractClockEvaluateLine evaluateLine = intervalMeasurement.getAdapter(AbstractClockEvaluateLine.class);
		ClockSelector cs = evaluateLine.getClock();
		// Left empty, and returned that way, when an allocated line's name falls outside "0" to
		// "3".
		String rtnVal = "";
		if (cs != null && cs.getAllocline() != null) {
			if ( cs.getAllocline().getLinename().equals("0") ) 
				rtnVal = "_0000_TAU_CLOCK_SELECT_CKM0";
			else if ( cs.getAllocline().getLinename().equals("1") )
				rtnVal = "_8000_TAU_CLOCK_SELECT_CKM1";
			else if ( cs.getAllocline().getLinename().equals("2") ) 
				rtnVal = "_4000_TAU_CLOCK_SELECT_CKM2";
			else if ( cs.getAllocline().getLinename().equals("3") ) 
				rtnVal = "_C000_TAU_CLOCK_SELECT_CKM3";
			
		} else {
			// A missing line always gives CKM0 here, whereas the interval timer can fall back to
			// CKM2.
			rtnVal = "_0000_TAU_CLOCK_SELECT_CKM0";
		}
		return rtnVal;
	}
}
