/*
 * Chooses the clock-select constant for a multi-PWM slave channel from the line allocated through
 * its clock evaluation adapter. Line "0" gives CKM0 and line "1" gives CKM1.
 */
package com.velrator.cg.components.timer.tau.ip1.tag.calculator;

import com.velrator.cg.components.codegenerator.tag.AbstractTagValueCalculator;
import com.velrator.cg.components.timer.tau.ip1.AbstractClockEvaluateLine;
import com.velrator.cg.components.timer.tau.ip1.AbstractMultiPWMSlave;
import com.velrator.cg.components.timer.tau.ip1.ClockSelector;

public class MultiPWMSlvChannelClockTagValueCalculator extends AbstractTagValueCalculator
{

	@Override
	public String getValue()
	{
		AbstractMultiPWMSlave multiPwmSlave = (AbstractMultiPWMSlave)this.getTag().getPeers().getAllocatalbe();
		AbstractClockEvaluateLine evaluateLine = multiPwmSlave.getAdapter(AbstractClockEvaluateLine.class);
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
			// With no selector or no allocated line, CKM0 is used. A line with any other name
			// leaves the result empty.
			rtnVal = "_0000_TAU_CLOCK_SELECT_CKM0";
		}
		return rtnVal;
	}		
}
