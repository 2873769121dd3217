/*
 * Produces the clock divisor for a multi-PWM master channel as a power of two, formatted by
 * integerToHexString with width 4. When a line is allocated, its current value is the exponent;
 * otherwise the master's top-channel value is the exponent.
 */
package com.velrator.cg.components.timer.tau.ip1.tag.calculator;

import com.velrator.cg.components.codegenerator.tag.AbstractTagValueCalculator;
import com.velrator.cg.components.timer.tau.ip1.AbstractClockEvaluateLine;
import com.velrator.cg.components.timer.tau.ip1.AbstractMultiPWMMaster;
import com.velrator.cg.components.timer.tau.ip1.ClockSelector;

public class MultiPWMMstChannelDivisorTagValueCalculator extends AbstractTagValueCalculator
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
			// A current value of 4 gives 2^4 = 16. Any negative value is treated as exponent 0,
			// giving 1.
			if (cs.getAllocline().getNowmvalue() >= 0 ) {
				rtnVal = this.integerToHexString( (int)Math.pow(2.0, cs.getAllocline().getNowmvalue()), 4);
			} else {
				rtnVal = this.integerToHexString( (int)Math.pow(2.0, 0.0), 4);
			}
		}
		else
		{
			rtnVal = this.integerToHexString((int)Math.pow(2.0, multiPwmMaster.getMvalOfTopChannel()), 4);
		}
		return rtnVal;
	}
}
