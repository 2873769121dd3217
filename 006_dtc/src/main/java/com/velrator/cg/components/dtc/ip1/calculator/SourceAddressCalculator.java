/*
 * Checks a DTC source address entered for the item against fixed limits, then uses the accepted
 * value as the register value. Only edits to the item re-run the check.
 */
package com.velrator.cg.components.dtc.ip1.calculator;

import com.velrator.cg.components.codegenerator.issue.IntegerFormatIssue;
import com.velrator.cg.components.codegenerator.setting.AbstractItemValueCalculator;
import com.velrator.cg.components.codegenerator.setting.IItem;
import com.velrator.cg.components.dtc.ip1.issue.DTCSourceInformation;
import com.velrator.cg.components.dtc.ip1.issue.DTCSourceIssue;

import java.math.BigInteger;

public class SourceAddressCalculator extends AbstractItemValueCalculator {
	@Override
	protected void registerCalculateTriggers() {
		registerCalculateTrigger(getItem());
	}

	protected void calculateInput() {
		IItem item = getItem();
		String input = item.getInput(); 
		// Inclusive bounds: 0 and 65535 are accepted, while -1 or 65536 produce the source issue.
		int maxInput = 65535;
		int minInput = 0;
		BigInteger intInput;
		try {
			// Parsing into BigInteger means oversized input is still compared against the limits
			// rather than overflowing. Any exception is reported as a format issue.
			intInput = parseBigIntegerInput(input);
		} catch (Exception e) {
			setIssue(new IntegerFormatIssue());
			return;
		}
		if (intInput.compareTo(BigInteger.valueOf(minInput))<0 || intInput.compareTo(BigInteger.valueOf(maxInput))>0) {
			// The out-of-range issue is set without any range text.
			DTCSourceIssue outRangeIssue = new DTCSourceIssue();
			setIssue(outRangeIssue);
			return;
		} else {

			// Narrowing to int loses nothing, since only values within 0..65535 reach this point.
			setInput(intInput.intValue());
			DTCSourceInformation rangeIssue = new DTCSourceInformation();
			setIssue(rangeIssue);
			return;

		}
	}

	protected void calculateActualInput() {
	}

	protected void calculateRegisterValue() {
		setRegisterValue((long) getInput());
	}
}
