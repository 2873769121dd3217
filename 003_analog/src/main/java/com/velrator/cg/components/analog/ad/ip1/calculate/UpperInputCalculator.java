/*
 * Checks the upper-bound input as an integer with bounds 1 and 255 and stores the checked input as
 * the register value.
 */
package com.velrator.cg.components.analog.ad.ip1.calculate;

import com.velrator.cg.components.codegenerator.setting.AbstractItemValueCalculator;
import com.velrator.cg.components.codegenerator.setting.IItem;

public class UpperInputCalculator extends AbstractItemValueCalculator{

	private static final int NUM1 = 1;
	private static final int NUM255 = 255;

	
	protected void calculateInput() {
		IItem item = getItem();
		String input = item.getInput().trim();
		calculateIntInput(input, NUM255, NUM1);
		
	}

	protected void calculateActualInput() {
		
	}

	protected void calculateRegisterValue() {
		// The checked input is cast to long and stored unchanged.
		setRegisterValue((long)getInput());
	}
	
}
