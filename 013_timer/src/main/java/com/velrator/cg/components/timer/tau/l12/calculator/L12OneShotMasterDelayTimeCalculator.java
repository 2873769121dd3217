/*
 * Bounds the one-shot master delay time by the input clock and the unit scale, then validates the
 * typed input against those bounds.
 */
package com.velrator.cg.components.timer.tau.l12.calculator;

import com.velrator.cg.components.timer.tau.ip1.TAUUtility;
import com.velrator.cg.components.timer.tau.ip1.calculator.OneShotMasterDelayTimeCalculator;

import java.math.RoundingMode;

public class L12OneShotMasterDelayTimeCalculator extends OneShotMasterDelayTimeCalculator{
	@Override
	protected void calculateInput(){
		String input=getItem().getInput();
		int precision=TAUUtility.getFractionDigits(unitOption);
		int unit=TAUUtility.getScale(unitOption);
		clock=(Double)inputClock.getValue();
		// With clock 1 and unit 1, max is 32768*65537/1e6 = 2147.516416 and min is 2e-6.
		max = Math.pow(2, 15) * (65537/(clock*1000000))*unit;
		min = 2/(clock*1000000)*unit;
		this.calculateDoubleInput(input,max, RoundingMode.DOWN, min, RoundingMode.UP,precision);
	}
}
