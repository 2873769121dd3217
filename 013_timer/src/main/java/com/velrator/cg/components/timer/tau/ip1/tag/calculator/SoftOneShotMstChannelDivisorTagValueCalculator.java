/*
 * Computes the clock divisor for a software one-shot master channel as a power of two, formatted
 * by integerToHexString with width 4. When a clock line is allocated, its value is the exponent;
 * otherwise the master's top-channel value is used.
 */
package com.velrator.cg.components.timer.tau.ip1.tag.calculator;

import com.velrator.cg.components.codegenerator.tag.AbstractTagValueCalculator;
import com.velrator.cg.components.timer.tau.ip1.AbstractClockEvaluateLine;
import com.velrator.cg.components.timer.tau.ip1.AbstractSoftOneShotMaster;
import com.velrator.cg.components.timer.tau.ip1.ClockSelector;

public class SoftOneShotMstChannelDivisorTagValueCalculator extends
		AbstractTagValueCalculator {

	@Override
	public String getValue() {
		// Get the one-shot master and its clock evaluation line
		AbstractSoftOneShotMaster oneShotMaster = (AbstractSoftOneShotMaster)getTag().getPeers().getAllocatalbe();
		AbstractClockEvaluateLine evaluateLine = oneShotMaster.getAdapter(AbstractClockEvaluateLine.class);
		
		ClockSelector cs = evaluateLine.getClock();
		String rtnVal = "";
		if( cs != null && (cs.getAllocline() != null) ){
			// A negative value is treated as exponent 0, giving divisor 1, and a value of 5 gives
			// 2^5 = 32. Math.pow returns a double, which the cast truncates to int.
			if( cs.getAllocline().getNowmvalue() >= 0 ){
				rtnVal = integerToHexString((int)Math.pow(2, cs.getAllocline().getNowmvalue()), 4);
			}
			else{
				rtnVal = integerToHexString((int)Math.pow(2, 0), 4);
			}
		}
		else{
			rtnVal = integerToHexString((int)Math.pow(2, oneShotMaster.getMvalOfTopChannel()), 4);
		}
		
		return rtnVal;
	}

}
