/*
 * Bounds the delay-count delay time by the input clock and the unit scale, then validates the
 * typed input against those bounds. The mode option picks the 8-bit or the 16-bit limits.
 */
package com.velrator.cg.components.timer.tau.l12.calculator;

import com.velrator.cg.components.timer.tau.ip1.TAUUtility;
import com.velrator.cg.components.timer.tau.ip1.calculator.DelayCountDelayTimeCalculator;

import java.math.RoundingMode;

public class L12DelayCountDelayTimeCalculator extends DelayCountDelayTimeCalculator{
	@Override
	protected void calculateInput(){
		String input=getItem().getInput();
		int precision=TAUUtility.getFractionDigits(unitOption);
		int unit=TAUUtility.getScale(unitOption);
		clock=(Double)inputClock.getValue();
		if(modeOption!=null && modeOption.isActive("Low8bits")){/* in 8 bits mode */
			// With clock 1 and unit 1, max is 16384*256/1e6 = 4.194304 and min is 4e-6.
			max= Math.pow(2, 14) * (256/(clock*1000000))*unit;
			min = 4/(clock*1000000)*unit;
		}else{/* in 16 bits mode */
			max = Math.pow(2, 15) * (65536/(clock*1000000))*unit;
			min = 2/(clock*1000000)*unit;
		}
		// If the bounds are rounded to precision digits, DOWN for max and UP for min keeps both
		// inside the exact range.
		this.calculateDoubleInput(input,max, RoundingMode.DOWN, min, RoundingMode.UP,precision);
	}
}
