/*
 * Chooses the clock-select constant for a multi-PWM master channel from the clock line allocated
 * through its clock evaluation adapter. A line named "0" maps to the CKM0 constant and a line
 * named "1" maps to the CKM1 constant.
 */
package com.velrator.cg.components.timer.tau.ip1.tag.calculator;

import com.velrator.cg.components.codegenerator.tag.AbstractTagValueCalculator;
import com.velrator.cg.components.timer.tau.ip1.AbstractClockEvaluateLine;
import com.velrator.cg.components.timer.tau.ip1.AbstractMultiPWMMaster;
import com.velrator.cg.components.timer.tau.ip1.ClockSelector;

public class MultiPWMMstChannelClockTagValueCalculator extends AbstractTagValueCalculator
{

	@Override
	public String getValue()
	{
		AbstractMultiPWMMaster multiPwmMaster = (AbstractMultiPWMMaster)this.getTag().getPeers().getAllocatalbe();
		AbstractClockEvaluateLine evaluateLine = multiPwmMaster.getAdapter(AbstractClockEvaluateLine.class);
		ClockSelector cs = evaluateLine.getClock();
		String rtnVal = "";

		if (cs != null && cs.getAllocline() != null) 
		{
			if ( cs.getAllocline().getLinename().equals("0")){
				rtnVal = "_0000_TAU_CLOCK_SELECT_CKM0";
			} else if (cs.getAllocline().getLinename().equals("1")) {
				rtnVal = "_8000_TAU_CLOCK_SELECT_CKM1";
			}
		}
		else
		{
			// With no clock selector or no allocated line, CKM0 is used. An allocated line with
			// any name other than "0" or "1" leaves the result empty.
			rtnVal = "_0000_TAU_CLOCK_SELECT_CKM0";
		}
		return rtnVal;
	}
}
