/*
 * Computes the clock divisor for an external one-shot master as two raised to an exponent,
 * formatted by integerToHexString with width 4. Unlike the counter and interval timer divisors, it
 * makes no OperationMode check.
 */
package com.velrator.cg.components.timer.tau.ip1.tag.calculator;

import com.velrator.cg.components.codegenerator.tag.AbstractTagValueCalculator;
import com.velrator.cg.components.timer.tau.ip1.AbstractClockEvaluateLine;
import com.velrator.cg.components.timer.tau.ip1.AbstractExternalOneShotMaster;
import com.velrator.cg.components.timer.tau.ip1.ClockSelector;

public class ExternalOneShotMstChannelDivisorTagValueCalculator extends AbstractTagValueCalculator{
	public String getValue() {
		AbstractExternalOneShotMaster oneshotMaster = (AbstractExternalOneShotMaster)getTag().getPeers().getAllocatalbe();
		AbstractClockEvaluateLine evaluateLine = oneshotMaster.getAdapter(AbstractClockEvaluateLine.class);
		ClockSelector cs  = evaluateLine.getClock();
		String rtnVal = "";
		if (cs != null && cs.getAllocline() != null) {
			if ( cs.getAllocline().getNowmvalue() >=0 ) {
				rtnVal = integerToHexString((int)Math.pow(2, cs.getAllocline().getNowmvalue()), 4);
			} else {
				// A negative line value falls back to exponent 0, which gives 1.
				rtnVal = integerToHexString((int)Math.pow( 2, 0),4);
			}
		} else {
			// With no allocated line, the exponent comes from getMvalOfTopChannel; for example, 2
			// gives 4.
			rtnVal = integerToHexString((int)Math.pow(2, oneshotMaster.getMvalOfTopChannel()), 4);
		}

		return rtnVal;
	}
}
