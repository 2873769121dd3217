/*
 * Bounds the interval value by the input clock and the interval unit, then validates the typed
 * interval. The item's id chooses between the 16-bit and 8-bit limits.
 */
package com.velrator.cg.components.timer.tau.l12.calculator;

import com.velrator.cg.components.timer.tau.ip1.TAUUtility;
import com.velrator.cg.components.timer.tau.ip1.calculator.IntervalTimerIntervalValueCalculator;

import java.math.RoundingMode;

public class L12IntervalTimerIntervalValueCalculator extends IntervalTimerIntervalValueCalculator{
	@Override
	protected void calculateInput(){
		String input=getItem().getInput();
		int precision=TAUUtility.getFractionDigits(intervalUnit);
		int unit=TAUUtility.getScale(intervalUnit);
		clock=(Double)inputClock.getValue();
		// Only the id "IntervalValue16bitsValue" gets the 16-bit limits, which with clock 1 and
		// unit 1 are max 2147.483648 and min 2e-6. Any other id falls to the 8-bit limits.
		if(getItem().getId().equals("IntervalValue16bitsValue")){
			max = Math.pow(2, 15) * (65536/(clock*1000000))*unit;
			min = 2/(clock*1000000)*unit;
		}else{
			max = Math.pow(2, 14) * (256/(clock*1000000))*unit;
			min = 4/(clock*1000000)*unit;
		}
		this.calculateDoubleInput(input,max, RoundingMode.DOWN, min, RoundingMode.UP,precision);
	}
}
