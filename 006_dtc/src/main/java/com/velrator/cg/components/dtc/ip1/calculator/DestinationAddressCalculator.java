/*
 * Checks a DTC destination address entered for the item, then uses the accepted value as the
 * register value. Only a change to the item itself re-runs the check.
 */
package com.velrator.cg.components.dtc.ip1.calculator;

import com.velrator.cg.components.codegenerator.issue.IntegerFormatIssue;
import com.velrator.cg.components.codegenerator.setting.AbstractItemValueCalculator;
import com.velrator.cg.components.codegenerator.setting.IItem;
import com.velrator.cg.components.dtc.ip1.issue.DTCDestinationInformation;
import com.velrator.cg.components.dtc.ip1.issue.DTCDestinationIssue;

import java.math.BigInteger;

public class DestinationAddressCalculator extends AbstractItemValueCalculator {


	@Override
	protected void registerCalculateTriggers() {

		registerCalculateTrigger(getItem());

	}

	protected void calculateInput() {
		IItem item = getItem();
		String input = item.getInput(); 
		// Inclusive limits of an unsigned 16-bit value: 65535 passes and 65536 is reported.
		int maxInput = 65535;
		int minInput = 0;
		BigInteger intInput;
		try {

			// BigInteger parsing lets values far past int range still reach the comparison instead
			// of overflowing. Any exception from parsing becomes a format issue.
			intInput = parseBigIntegerInput(input);
		} catch (Exception e) {
			setIssue(new IntegerFormatIssue());
			return;
		}

		if (intInput.compareTo(BigInteger.valueOf(minInput))<0 || intInput.compareTo(BigInteger.valueOf(maxInput))>0) {

			// This issue carries no bound text, unlike the base address issue.
			DTCDestinationIssue outRangeIssue = new DTCDestinationIssue();

			setIssue(outRangeIssue);
			return;
		} else {

			// intValue keeps every digit here, because the range check has already limited the
			// value to 0..65535.
			setInput(intInput.intValue());
			DTCDestinationInformation rangeIssue = new DTCDestinationInformation();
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
