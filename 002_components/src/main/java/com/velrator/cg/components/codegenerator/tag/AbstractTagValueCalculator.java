/*
 * Base class for tag value calculators. It stores the tag given to attachTo and offers shared
 * helpers that turn user input into numbers and numbers back into text. Every parse helper trims
 * the input, then accepts either 0x/0X-prefixed hex or plain unsigned decimal; anything else,
 * including null, a sign or a blank, throws NumberFormatException. The formatting helpers give
 * uppercase hex, optionally zero-padded, and decimals with a chosen rounding mode and number of
 * fraction digits.
 */
package com.velrator.cg.components.codegenerator.tag;

import com.velrator.cg.core.service.project.ICGProject;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.math.RoundingMode;
import java.text.NumberFormat;
import java.util.Locale;

public abstract class AbstractTagValueCalculator implements ITagValueCalculator {

	private ITagBinding tag;

	public AbstractTagValueCalculator() {

	}

	public void attachTo(ITagBinding tag) {
		this.tag = tag;
	}

	protected final ITagBinding getTag() {
		return this.tag;
	}

	protected final ICGProject getProject() {
		// Goes from the tag to its peer source, then the allocatable, then the project, so
		// attachTo must have run first.
		return getTag().getPeers().getAllocatalbe().getProject();
	}

	protected final int parseIntInput(String strInput) throws NumberFormatException {
		if (null == strInput) {
			throw new NumberFormatException();
		}
		int intInput;
		String input = strInput.trim();
		// Hex goes through parseInt with radix 16, so "0x1F" gives 31, while anything above
		// 0x7FFFFFFF does not fit and throws NumberFormatException.
		if (input.matches("^0[xX][0-9a-fA-F]+$")) {
			intInput = Integer.parseInt(input.substring(2), 16);
		} else if (input.matches("^\\d+$")) {
			intInput = Integer.parseInt(input);
		} else {
			throw new NumberFormatException();
		}
		return intInput;
	}

	protected final String integerToString(int intValue) {
		return Integer.toString(intValue);
	}

	protected final String integerToHexString(int intValue) {
		return Integer.toHexString(intValue).toUpperCase();
	}

	protected final String integerToHexString(int intValue, int length) {
		// Pads with zeros to at least length digits but never truncates: 255 with length 4 gives
		// "00FF". A negative int prints all eight two's-complement digits.
		return String.format("%0" + length + "x", intValue).toUpperCase();
	}

	protected final long parseLongInput(String strInput) throws NumberFormatException {
		if (null == strInput) {
			throw new NumberFormatException();
		}
		long longInput;
		String input = strInput.trim();
		if (input.matches("^0[xX][0-9a-fA-F]+$")) {
			longInput = Long.parseLong(input.substring(2), 16);
		} else if (input.matches("^\\d+$")) {
			longInput = Long.parseLong(input);
		} else {
			throw new NumberFormatException();
		}
		return longInput;
	}

	protected final String longToString(long intValue) {
		return Long.toString(intValue);
	}

	protected final String longToHexString(long intValue) {
		return Long.toHexString(intValue).toUpperCase();
	}

	protected final String longToHexString(long intValue, int length) {
		String result = String.format("%0" + length + "x", intValue).toUpperCase();
		// Unlike the int version, this keeps only the last length digits: 0x12345 with length 4
		// gives "2345".
		return result.substring(result.length() - length, result.length());
	}

	protected final BigInteger parseBigIntegerInput(String strInput) throws NumberFormatException {
		if (null == strInput) {
			throw new NumberFormatException();
		}
		BigInteger intInput;
		String input = strInput.trim();
		if (input.matches("^0[xX][0-9a-fA-F]+$")) {
			intInput = new BigInteger(input.substring(2), 16);
		} else if (input.matches("^\\d+$")) {
			intInput = new BigInteger(input);
		} else {
			throw new NumberFormatException();
		}
		return intInput;
	}

	protected final String bigIntegerToString(BigInteger bigIntegerValue) {
		return bigIntegerValue.toString();
	}

	protected final double parseDoubleInput(String strInput) throws NumberFormatException {
		if (null == strInput) {
			throw new NumberFormatException();
		}
		double doubleInput;
		String input = strInput.trim();
		if (input.matches("^0[xX][0-9a-fA-F]+$")) {
			// Hex input is read as a long and widened to double, so it never has a fraction part.
			doubleInput = Long.parseLong(input.substring(2), 16);
		} else if (input.matches("^\\d+(.\\d+)?$")) {
			doubleInput = Double.parseDouble(input);
		} else {
			throw new NumberFormatException();
		}
		return doubleInput;
	}

	protected String doubleToString(double doubleValue, RoundingMode roundingMode, int fractionDigits) {
		// English symbols without grouping; trailing zeros are dropped. 1.25 with HALF_UP and 1
		// digit gives "1.3", 2.5 with 2 digits gives "2.5", and 3.0 gives "3".
		NumberFormat format = NumberFormat.getInstance(Locale.ENGLISH);
		format.setRoundingMode(roundingMode);
		format.setMaximumFractionDigits(fractionDigits);
		format.setGroupingUsed(false);
		return format.format(doubleValue);
	}

	protected final BigDecimal parseBigDecimalInput(String strInput) throws NumberFormatException {
		if (null == strInput) {
			throw new NumberFormatException();
		}
		BigDecimal doubleInput;
		String input = strInput.trim();
		if (input.matches("^0[xX][0-9a-fA-F]+$")) {
			// Hex input becomes a BigDecimal of scale zero, while decimal input keeps its written
			// scale, so "1.50" stays 1.50.
			doubleInput = new BigDecimal(new BigInteger(input.substring(2), 16));
		} else if (input.matches("^\\d+(.\\d+)?$")) {
			doubleInput = new BigDecimal(input);
		} else {
			throw new NumberFormatException();
		}
		return doubleInput;
	}

	protected String bigDecimalToString(BigDecimal bigDecimalValue, RoundingMode roundingMode, int fractionDigits) {
		// Unlike doubleToString, setScale pads to exactly fractionDigits: 1.5 with 3 gives
		// "1.500", and 1.25 with HALF_UP and 1 gives "1.3".
		BigDecimal scaledDecimal = bigDecimalValue.setScale(fractionDigits, roundingMode);
		return scaledDecimal.toString();
	}
}
