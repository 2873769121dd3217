/*
 * Produces the clock divisor for a multi-PWM slave channel as a power of two, formatted by
 * integerToHexString with width 4. An allocated clock line supplies the exponent through its
 * current value. Without a selector or line, the slave's top-channel value is the exponent.
 */
package com.velrator.cg.components.timer.tau.ip1.tag.calculator;

import com.velrator.cg.components.codegenerator.tag.AbstractTagValueCalculator;
import com.velrator.cg.components.timer.tau.ip1.AbstractClockEvaluateLine;
import com.velrator.cg.components.timer.tau.ip1.AbstractMultiPWMSlave;
import com.velrator.cg.components.timer.tau.ip1.ClockSelector;

public class MultiPWMSlvChannelDivisorTagValueCalculator extends AbstractTagValueCalculator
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
			// A current value of 3 gives 8. A negative value falls back to exponent 0, giving 1.
			if (cs.getAllocline().getNowmvalue() >= 0 ) {
				rtnVal = this.integerToHexString( (int)Math.pow(2.0, cs.getAllocline().getNowmvalue()), 4);
			} else {
				rtnVal = this.integerToHexString( (int)Math.pow(2.0, 0.0), 4);
			}
		}
		else
		{
			rtnVal = this.integerToHexString((int)Math.pow(2.0, multiPwmSlave.getMvalOfTopChannel()), 4);
		}
		return rtnVal;
	}
}
