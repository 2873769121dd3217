/*
 * Bounds the one-shot slave pulse width by the divided clock of the evaluated line's allocated
 * clock line, then validates the typed input.
 */
package com.velrator.cg.components.timer.tau.l12.calculator;

import com.velrator.cg.components.timer.tau.ip1.TAUUtility;
import com.velrator.cg.components.timer.tau.ip1.calculator.OneShotSlavePulseWidthCalculator;

import java.math.RoundingMode;

public class L12OneShotSlavePulseWidthCalculator extends OneShotSlavePulseWidthCalculator{
	@Override
	protected void calculateInput(){
		// Without a clock or an allocated line there is no range, so validation is skipped and max
		// and min keep their earlier values.
		if (evaluateLine.getClock() == null || evaluateLine.getClock().getAllocline() == null)
			return;
		String input=getItem().getInput();
		int precision=TAUUtility.getFractionDigits(unitOption);
		int unit=TAUUtility.getScale(unitOption);
		double divclock = evaluateLine.getClock().getAllocline().getNowdividedclock();
		// With divclock 1 and unit 1, max is 65535 and min is 1.
		max=(unit)/divclock*65535;
		min=(unit)/divclock;
		this.calculateDoubleInput(input,max, RoundingMode.DOWN, min, RoundingMode.UP,precision);
		
	}

}
