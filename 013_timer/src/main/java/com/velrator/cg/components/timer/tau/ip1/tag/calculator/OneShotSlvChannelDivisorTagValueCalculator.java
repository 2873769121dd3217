/*
 * Produces the clock divisor for a one-shot slave channel as 2 raised to an exponent, formatted by
 * integerToHexString with width 4. The exponent is the allocated clock line's current value when a
 * line exists, otherwise the slave's top-channel value.
 */
package com.velrator.cg.components.timer.tau.ip1.tag.calculator;

import com.velrator.cg.components.codegenerator.tag.AbstractTagValueCalculator;
import com.velrator.cg.components.timer.tau.ip1.AbstractClockEvaluateLine;
import com.velrator.cg.components.timer.tau.ip1.AbstractOneShotSlave;
import com.velrator.cg.components.timer.tau.ip1.ClockSelector;

public class OneShotSlvChannelDivisorTagValueCalculator extends AbstractTagValueCalculator
{

	@Override
	public String getValue()
	{
		AbstractOneShotSlave oneShotlave = (AbstractOneShotSlave)this.getTag().getPeers().getAllocatalbe();
		
		AbstractClockEvaluateLine evaluateLine = oneShotlave.getAdapter(AbstractClockEvaluateLine.class);
		ClockSelector cs = evaluateLine.getClock();
		String rtnVal = "";
		
		if (cs != null && cs.getAllocline() != null)
		{
			// A value of 2 gives 4. A negative current value is replaced by exponent 0, giving 1.
			if (cs.getAllocline().getNowmvalue() >= 0 ) {
				rtnVal = this.integerToHexString( (int)Math.pow(2.0, cs.getAllocline().getNowmvalue()), 4);
			} else {
				rtnVal = this.integerToHexString( (int)Math.pow(2.0, 0.0), 4);
			}
		}
		else
		{
			rtnVal = this.integerToHexString((int)Math.pow(2.0, oneShotlave.getMvalOfTopChannel()), 4);
		}
		return rtnVal;
	}

}
