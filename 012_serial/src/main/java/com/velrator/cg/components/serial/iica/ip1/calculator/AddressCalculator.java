/*
 * Checks an address typed into an item and turns it into the item's register value. The text must
 * parse as an integer, be even, and lie between 0x10 and 0xEE inclusive. Each failure sets an
 * issue and returns. An accepted value is stored as the input and reported with
 * AddressRangeInformation. The register value is that input cast to long.
 */
package com.velrator.cg.components.serial.iica.ip1.calculator;

import com.velrator.cg.components.codegenerator.issue.IntegerFormatIssue;
import com.velrator.cg.components.codegenerator.setting.AbstractItemValueCalculator;
import com.velrator.cg.components.codegenerator.setting.IItem;
import com.velrator.cg.components.serial.iica.ip1.issue.AddressIssue;
import com.velrator.cg.components.serial.iica.ip1.issue.AddressRangeInformation;

import java.math.BigInteger;

public class AddressCalculator extends AbstractItemValueCalculator {

	@Override
	protected void registerCalculateTriggers() {
		registerCalculateTrigger(getItem());
	}

	@Override
	protected void calculateInput() {
		IItem item = getItem();
		int intInput;

		try {
			intInput = parseIntInput(item.getInput()) ;
		} catch (Exception e) {
			setIssue(new IntegerFormatIssue());
			return;
		}

		// addresses must be even
		if (intInput % 2 != 0) {
			// Negative odd values also end up here, because -3 % 2 is -1, not 0.
			AddressIssue rangeInfo = new AddressIssue();
			rangeInfo.setRange(integerToString(0xEE), integerToString(0x10) );
			setIssue(rangeInfo);
			return;			
		}

		BigInteger input;

		try {
			input = parseBigIntegerInput(item.getInput().trim());
		} catch (Exception e) {
			setIssue(new IntegerFormatIssue());
			return;
		}

		// Both bounds are inclusive: 0x10 (16) and 0xEE (238) are accepted. 0xF0 (240) is even but
		// falls through to the AddressIssue below.
		if (input.compareTo(BigInteger.valueOf(0x10)) >= 0 && input.compareTo(BigInteger.valueOf(0xEE)) <= 0) {
			setInput(input.intValue());
			
			AddressRangeInformation rangeInfo = new AddressRangeInformation();
			rangeInfo.setRange(integerToString(0xEE), integerToString(0x10) );
			setIssue(rangeInfo);			
			return;
		}
		
		AddressIssue rangeInfo = new AddressIssue();
		rangeInfo.setRange(integerToString(0xEE), integerToString(0x10) );
		setIssue(rangeInfo);
	}

	@Override
	protected void calculateRegisterValue() {
		setRegisterValue((long)getInput());
	}

	@Override
	protected void calculateActualInput() {}

}
