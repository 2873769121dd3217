/*
 * Computes a divider channel's divisor tag as 2 raised to a power, passed to integerToHexString
 * with width 4.
 */
package com.velrator.cg.components.timer.tau.ip1.tag.calculator;

import com.velrator.cg.components.codegenerator.tag.AbstractTagValueCalculator;
import com.velrator.cg.components.timer.tau.ip1.AbstractClockEvaluateLine;
import com.velrator.cg.components.timer.tau.ip1.AbstractDivider;
import com.velrator.cg.components.timer.tau.ip1.ClockSelector;

public class DividerChannelDivisorTagValueCalculator extends AbstractTagValueCalculator {

	/**
	 * This function is used to get TAG String value.
	 */
	@Override
	public String getValue() {
		AbstractDivider divider = (AbstractDivider)getTag().getPeers().getAllocatalbe();
		AbstractClockEvaluateLine evaluateLine = divider.getAdapter(AbstractClockEvaluateLine.class);
		ClockSelector cs = evaluateLine.getClock();
		String rtnVal = "";
		if(cs !=null&& cs.getAllocline()!=null){
			// With an allocated line, its value n gives 2^n, so n = 4 gives 16; a negative n gives
			// 1.
			if(cs.getAllocline().getNowmvalue()>=0){
				rtnVal = integerToHexString((int) Math.pow(2, cs.getAllocline().getNowmvalue()),4);
			}else{
				rtnVal = integerToHexString((int) Math.pow(2, 0),4);
			}
		}else{
			// Without a selector or an allocated line, the divider's top-channel m value is the
			// exponent.
			rtnVal = integerToHexString((int) Math.pow(2, divider.getMvalOfTopChannel()),4);
		}
		
		return rtnVal;
	}

}
