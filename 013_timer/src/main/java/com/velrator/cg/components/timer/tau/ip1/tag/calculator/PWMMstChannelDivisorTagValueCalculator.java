/*
 * Computes a PWM master channel's clock divisor as a power of two, formatted by integerToHexString
 * with width 4. The exponent comes from the allocated clock line, or from the master's top-channel
 * value when no line is allocated.
 */
package com.velrator.cg.components.timer.tau.ip1.tag.calculator;

import com.velrator.cg.components.codegenerator.tag.AbstractTagValueCalculator;
import com.velrator.cg.components.timer.tau.ip1.AbstractClockEvaluateLine;
import com.velrator.cg.components.timer.tau.ip1.AbstractPWMMaster;
import com.velrator.cg.components.timer.tau.ip1.ClockSelector;

public class PWMMstChannelDivisorTagValueCalculator extends
		AbstractTagValueCalculator {

	@Override
	public String getValue() {
		// Get the PWM master and its clock evaluation line
		AbstractPWMMaster pwmMaster = (AbstractPWMMaster)getTag().getPeers().getAllocatalbe();
		AbstractClockEvaluateLine evaluateLine = pwmMaster.getAdapter(AbstractClockEvaluateLine.class);
		
		ClockSelector cs = evaluateLine.getClock();
		String rtnVal = "";
		int n;
		if( cs != null && (cs.getAllocline() != null) ){
			// A negative line value is treated as exponent 0, which gives a divisor of 1. A value
			// of 3 gives 2^3 = 8.
			if( cs.getAllocline().getNowmvalue() >= 0 ){
				n = (int)Math.pow(2,cs.getAllocline().getNowmvalue());
				rtnVal = integerToHexString(n, 4);
			}
			else{
				n = (int)Math.pow(2,0);
				rtnVal = integerToHexString(n, 4);
			}
		}
		else{
			n = (int)Math.pow(2,pwmMaster.getMvalOfTopChannel());
			rtnVal = integerToHexString(n, 4);
		}
		
		return rtnVal;
	}

}
