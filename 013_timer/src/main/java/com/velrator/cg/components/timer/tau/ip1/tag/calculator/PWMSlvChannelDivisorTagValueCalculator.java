/*
 * Produces the PWM slave's clock divisor as 2 raised to an exponent, formatted via
 * integerToHexString with width 4. The exponent is the allocated clock line's value, or the
 * slave's top-channel value when no clock line is allocated.
 */
package com.velrator.cg.components.timer.tau.ip1.tag.calculator;

import com.velrator.cg.components.codegenerator.tag.AbstractTagValueCalculator;
import com.velrator.cg.components.timer.tau.ip1.AbstractClockEvaluateLine;
import com.velrator.cg.components.timer.tau.ip1.AbstractPWMSlave;
import com.velrator.cg.components.timer.tau.ip1.ClockSelector;

public class PWMSlvChannelDivisorTagValueCalculator extends
		AbstractTagValueCalculator {

	@Override
	public String getValue() {
		// Get the PWM slave and its clock evaluation line
		AbstractPWMSlave pwmSlave = (AbstractPWMSlave)getTag().getPeers().getAllocatalbe();
		AbstractClockEvaluateLine evaluateLine = pwmSlave.getAdapter(AbstractClockEvaluateLine.class);
		
		ClockSelector cs = evaluateLine.getClock();
		String rtnVal = "";
		if( cs != null && (cs.getAllocline() != null) ){
			// A negative value falls back to exponent 0, so the divisor is 1. A value of 4 gives
			// 2^4 = 16.
			if( cs.getAllocline().getNowmvalue() >= 0 ){
				rtnVal = integerToHexString((int)Math.pow(2, cs.getAllocline().getNowmvalue()), 4);
			}
			else{
				rtnVal = integerToHexString((int)Math.pow(2, 0), 4);
			}
		}
		else{
			rtnVal = integerToHexString((int)Math.pow(2, pwmSlave.getMvalOfTopChannel()), 4);
		}
		
		return rtnVal;
	}

}
