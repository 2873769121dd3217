package com.velrator.cg.components.timer.tmkb.ip1.calculator;

import com.velrator.cg.components.codegenerator.setting.AbstractItemValueCalculator;

public class CommonRangeCalculator extends AbstractItemValueCalculator {

	@Override
	protected void calculateInput() {
		
		long max = getItem().getDefaultValue();
		
		// Maxima below 100 use the double check; 100 and above use the long check.
		if(max<100) {
			calculateDoubleInput(getItem().getInput().trim(), String.valueOf(max), String.valueOf(0));
		}else
			calculateLongInput(getItem().getInput().trim(), max, 0);
	}

	@Override
	protected void calculateRegisterValue() {
		// The register value is the accepted input cast to long.
		setRegisterValue( (long)getInput());
	}

	@Override
	protected void calculateActualInput() {
		;
	}

}
