package com.velrator.cg.components.timer.tau.ip1.tag.calculator;

import com.velrator.cg.components.codegenerator.tag.AbstractTagValueCalculator;
import com.velrator.cg.components.timer.tau.ip1.AbstractClockEvaluateLine;
import com.velrator.cg.components.timer.tau.ip1.AbstractWidthMeasurement;
import com.velrator.cg.components.timer.tau.ip1.ClockSelector;

/**
 * WidthMeasurementChannelClockTagValueCalculator.
 */
public class WidthMeasurementChannelClockTagValueCalculator extends AbstractTagValueCalculator {

	@Override
	public String getValue() {
		AbstractWidthMeasurement widthMeasurement = (AbstractWidthMeasurement)this.getTag().getPeers().getAllocatalbe();

		AbstractClockEvaluateLine evaluateLine = widthMeasurement.getAdapter(AbstractClockEvaluateLine.class);
		ClockSelector cs = evaluateLine.getClock();

		String rtnVal = "";
		if (cs == null || cs.getAllocline() == null) {
			rtnVal = "_0000_TAU_CLOCK_SELECT_CKM0";
		} else if (cs.getAllocline().getLinename().equals("0")) {
			rtnVal = "_0000_TAU_CLOCK_SELECT_CKM0";
		} else if (cs.getAllocline().getLinename().equals("1")) {
			rtnVal = "_8000_TAU_CLOCK_SELECT_CKM1";
		} else if (cs.getAllocline().getLinename().equals("2")) {
			rtnVal = "_4000_TAU_CLOCK_SELECT_CKM2";
		} else if (cs.getAllocline().getLinename().equals("3")) {
			// A line name outside "0" to "3" matches no branch and leaves the empty string.
			rtnVal = "_C000_TAU_CLOCK_SELECT_CKM3";
		}
		return rtnVal;
	}

}
