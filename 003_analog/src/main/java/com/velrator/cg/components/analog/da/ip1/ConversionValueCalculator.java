/*
 * Calculates the DA conversion value. The item input is read as an integer, with 0xFF and 0x00
 * passed as the bounds, and that integer becomes the register value unchanged.
 */
package com.velrator.cg.components.analog.da.ip1;

import com.velrator.cg.components.codegenerator.setting.AbstractItemValueCalculator;
import com.velrator.cg.components.codegenerator.setting.IItem;

public class ConversionValueCalculator extends AbstractItemValueCalculator {

	@Override
	protected void calculateInput() {
		IItem item = getItem();
		calculateIntInput(item.getInput(), 0xFF, 0x00);
	}

	@Override
	protected void calculateActualInput() {
	}

	@Override
	protected void calculateRegisterValue() {
		int input = (int) getInput();
		setRegisterValue(input);
	}

}
