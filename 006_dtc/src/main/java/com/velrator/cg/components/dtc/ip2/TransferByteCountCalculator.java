/*
 * Validates the transfer byte count entry, stores it as an int when it parses, and uses it
 * unchanged as the register value.
 */
package com.velrator.cg.components.dtc.ip2;

import com.velrator.cg.components.codegenerator.issue.IntegerFormatIssue;
import com.velrator.cg.components.codegenerator.setting.AbstractItemValueCalculator;

public class TransferByteCountCalculator extends AbstractItemValueCalculator {

	@Override
	protected void calculateInput() {
		// The range check with bounds 1024 and 1 runs first; the second parse then stores the
		// input only if it is an integer.
		calculateIntInput(getItem().getInput(), 1024, 1);
		String strInput = getItem().getInput();
		int intInput;
		try {
			intInput = parseIntInput(strInput);
		} catch (Exception ex) {
			this.setIssue(new IntegerFormatIssue());
			return;
		}
		setInput(intInput);
	}

	@Override
	protected void calculateActualInput() {
	}

	@Override
	protected void calculateRegisterValue() {
		// No scaling is applied, so the register value equals the stored count.
		setRegisterValue((long) getInput());
	}

}
