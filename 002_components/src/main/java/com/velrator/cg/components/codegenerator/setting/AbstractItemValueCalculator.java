/*
 * Turns a setting item's text input into a register value and keeps that value in step with the
 * item, options and input sockets it depends on. attachTo stores the item, fetches its issue
 * checker, registers listeners and runs a first calculate, and the registered listeners rerun
 * calculate afterwards. calculate calls three subclass hooks in a fixed order. First
 * calculateInput parses and range-checks the text with the shared helpers, which record the
 * outcome as an issue. Then either the register value is computed or, on an ERROR issue, reset to
 * the item default, and finally the displayed input text is rebuilt. Changes to the actual input
 * or any of the three error strings are broadcast to calculator listeners.
 */
package com.velrator.cg.components.codegenerator.setting;

import com.velrator.cg.components.codegenerator.iosocket.IInput;
import com.velrator.cg.components.codegenerator.iosocket.IInputEffectiveListener;
import com.velrator.cg.components.codegenerator.iosocket.IInputSocket;
import com.velrator.cg.components.codegenerator.iosocket.IInputSocketInputListener;
import com.velrator.cg.components.codegenerator.iosocket.IInputSocketSelectionListener;
import com.velrator.cg.components.codegenerator.iosocket.IInputValueListener;
import com.velrator.cg.components.codegenerator.iosocket.InputEffectiveChangedEvent;
import com.velrator.cg.components.codegenerator.iosocket.InputSockectInputEvent;
import com.velrator.cg.components.codegenerator.iosocket.InputSockectSelectionEvent;
import com.velrator.cg.components.codegenerator.iosocket.InputValueEvent;
import com.velrator.cg.components.codegenerator.issue.DoubleFormatIssue;
import com.velrator.cg.components.codegenerator.issue.IItemIssueChecker;
import com.velrator.cg.components.codegenerator.issue.InputDisabledIssue;
import com.velrator.cg.components.codegenerator.issue.InputMissingIssue;
import com.velrator.cg.components.codegenerator.issue.IntegerFormatIssue;
import com.velrator.cg.components.codegenerator.issue.OutRangeIssue;
import com.velrator.cg.components.codegenerator.issue.RangeInformation;
import com.velrator.cg.core.issue.IIssue;
import com.velrator.cg.core.issue.SeverityType;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.math.RoundingMode;
import java.text.NumberFormat;
import java.util.HashSet;
import java.util.Locale;
import java.util.Set;

/**
 * Subclasses supply the three calculate hooks and may override registerCalculateTriggers to add
 * options or sockets; the parse and range helpers are final, so their rules are the same for every
 * subclass.
 */
public abstract class AbstractItemValueCalculator implements IItemValueCalculator {

	/**
	 * Last accepted value from the int, long or double helpers, widened to double; a failed parse
	 * or an out-of-range value leaves it unchanged because the helpers return before setting it.
	 */
	private double input;
	/**
	 * Set only by calculateBigIntegerInput on success, so it stays null until then.
	 */
	private BigInteger bigIntegerInput;
	/**
	 * Set only by calculateBigDecimalInput on success, so it stays null until then.
	 */
	private BigDecimal bigDecimalInput;
	/**
	 * Text shown for the value; it starts empty, and setActualInput ignores null and unchanged
	 * text so listeners fire only on real changes.
	 */
	private String actualInput = "";
	/**
	 * These three strings follow the same change rule as actualInput and all notify through the
	 * same actualInputChanged event.
	 */
	private String error = "";
	private String errorRoof = "";
	private String errorBottom = "";
	
	private IItem item;
	/**
	 * Obtained from the item in attachTo; every setIssue and getIssue call goes through it, so
	 * those calls need attachTo to have run first.
	 */
	private IItemIssueChecker issueChecker;
	/**
	 * Created on the first listener add; it stays null while nobody has subscribed.
	 */
	private Set<IItemValueCalculatorListener> calculatorListeners;
	
	@Override
	public void attachTo(IItem item) {
		// Item and checker must be set before triggers are registered and calculate runs, since
		// calculate reads both; the listener fields are already initialised at construction, so
		// registration never passes null listeners.
		this.item = item;
		this.issueChecker = this.item.getAdapter(IItemIssueChecker.class);
		
		registerCalculateTriggers();
		// Initial run so that value, issue and actual input agree before any event arrives.
		calculate();
	}

	protected void setIssue(IIssue issue) {
		this.issueChecker.setIssue(issue);
	}
	
	protected IIssue getIssue() {
		return this.issueChecker.getIssue();
	}
	
	protected void setRegisterValue(long value) {
		this.item.setValue(value);
	}
	
	protected long getRegisterValue() {
		return this.item.getValue();
	}
	
	protected void setInput(double input) {
		this.input = input;
	}
	
	protected double getInput() {
		return this.input;
	}
	
	protected BigDecimal getBigDecimalInput() {
		return this.bigDecimalInput;
	}

	protected void setBigDecimalInput(BigDecimal input) {
		this.bigDecimalInput = input;
	}
	
	protected BigInteger getBigIntegerInput() {
		return this.bigIntegerInput;
	}

	protected void setBigIntegerInput(BigInteger input) {
		this.bigIntegerInput = input;
	}
	
	protected void setActualInput(String input) {
		if(input == null)
			return;
		
		// Unchanged text returns early so listeners are not notified twice for the same string.
		if(input.equals(this.actualInput))
			return;
		
		this.actualInput = input;
		notifyActualInputChanged();
	}
	
	/*
	 * (非 Javadoc)
	 * @see com.velrator.cg.components.codegenerator.setting.IItemValueCalculator#getActualInput()
	 */
	@Override
	public String getActualInput() {
		return this.actualInput;
	}

	/*
	 * (非 Javadoc)
	 * @see com.velrator.cg.components.codegenerator.setting.IItemValueCalculator#hasError()
	 */
	@Override
	public boolean hasError() {
		// Always false here, whatever error text is stored; only an override can report true.
		// hasErrorRoof and hasErrorBottom behave the same way.
		return false;
	}
	
	protected void setError(String currentError) {
		if(currentError == null)
			return;
		
		if(currentError.equals(error))
			return;
		
		this.error = currentError;
		// Reuses the actual-input event, the only event this calculator sends.
		notifyActualInputChanged();
	}
	
	/*
	 * (非 Javadoc)
	 * @see com.velrator.cg.components.codegenerator.setting.IItemValueCalculator#getError()
	 */
	@Override
	public String getError() {
		return this.error;
	}
	
	/*
	 * (非 Javadoc)
	 * @see com.velrator.cg.components.codegenerator.setting.IItemValueCalculator#hasErrorRoof()
	 */
	@Override
	public boolean hasErrorRoof() {
		return false;
	}
	
	protected void setErrorRoof(String roof) {
		if(roof == null)
			return;
		
		if(roof.equals(errorRoof))
			return;
		
		this.errorRoof = roof;
		notifyActualInputChanged();
	}
	
	/*
	 * (非 Javadoc)
	 * @see com.velrator.cg.components.codegenerator.setting.IItemValueCalculator#getErrorRoof()
	 */
	@Override
	public String getErrorRoof() {
		return this.errorRoof;
	}

	/*
	 * (非 Javadoc)
	 * @see com.velrator.cg.components.codegenerator.setting.IItemValueCalculator#hasErrorBottom()
	 */
	@Override
	public boolean hasErrorBottom() {
		return false;
	}
	
	protected void setErrorBottom(String bottom) {
		if(bottom == null)
			return;
		
		if(bottom.equals(errorBottom))
			return;
		
		this.errorBottom = bottom;
		notifyActualInputChanged();
	}
	
	/*
	 * (非 Javadoc)
	 * @see com.velrator.cg.components.codegenerator.setting.IItemValueCalculator#getErrorBottom()
	 */
	@Override
	public String getErrorBottom() {
		return this.errorBottom;
	}
	
	protected IItem getItem() {
		return this.item;
	}
	
	/**
	 * Default trigger: any input change on the item reruns calculate; an override can add options
	 * or sockets through the registerCalculateTrigger overloads.
	 */
	protected void registerCalculateTriggers() {
		registerCalculateTrigger(this.item);
	}
	
	protected final void calculate() {
		// Must run first, because it sets the issue that the branch below reads. The shared
		// calculate*Input helpers set an issue on every path, including success, where a
		// RangeInformation replaces any earlier error.
		calculateInput();
		
		IIssue  issue = getIssue();
		// With an ERROR issue the parsed input is not used, and the register falls back to the
		// item default instead of the hook's result; for example, text 'abc' yields an
		// IntegerFormatIssue, and if that issue has ERROR severity the default is written.
		if(issue != null && issue.getType() == SeverityType.ERROR){
			setRegisterValue(item.getDefaultValue());
		}
		else{
			calculateRegisterValue();
		}
		// Runs on both branches so the displayed text is rebuilt even after an error.
		calculateActualInput();
	}

	protected abstract void calculateInput();

	protected abstract void calculateRegisterValue();

	protected abstract void calculateActualInput();
	
	/**
	 * Parses through BigInteger, so values beyond int range are caught by the range check instead
	 * of wrapping: '99999999999' with max 255 gives an OutRangeIssue. Both issues receive max
	 * before min.
	 */
	protected final void calculateIntInput(String strInput, int maxInput, int minInput) {
		BigInteger intInput;
		
		try {
			intInput = parseBigIntegerInput(strInput);
		} catch (Exception e) {
			setIssue(new IntegerFormatIssue());
			return;
		}
		
		if(intInput.compareTo(BigInteger.valueOf(minInput)) < 0 
				|| intInput.compareTo(BigInteger.valueOf(maxInput)) > 0) {
			OutRangeIssue outRangeIssue = new OutRangeIssue();
			outRangeIssue.setRange(Integer.toString(maxInput), Integer.toString(minInput));
			setIssue(outRangeIssue);
			return;
		}
		
		// The range check has passed, so intValue is exact here; the value is stored widened to
		// double.
		setInput(intInput.intValue());
		
		RangeInformation rangeInfo = new RangeInformation();
		rangeInfo.setRange(integerToString(maxInput), integerToString(minInput));
		setIssue(rangeInfo);
		
	}
	
	/**
	 * Same flow as calculateIntInput, but both issues show the bounds in hex: max 255 and min 0
	 * become 'FF' and '0'. The input itself may still be decimal or 0x-prefixed hex.
	 */
	protected final void calculateIntInputToHex(String strInput, int maxInput, int minInput) {
		BigInteger intInput;
		
		try {
			intInput = parseBigIntegerInput(strInput);
		} catch (Exception e) {
			setIssue(new IntegerFormatIssue());
			return;
		}
		
		if(intInput.compareTo(BigInteger.valueOf(minInput)) < 0 
				|| intInput.compareTo(BigInteger.valueOf(maxInput)) > 0) {
			OutRangeIssue outRangeIssue = new OutRangeIssue();
			outRangeIssue.setRange(integerToHexString(maxInput), integerToHexString(minInput));
			setIssue(outRangeIssue);
			return;
		}
		
		setInput(intInput.intValue());
		
		RangeInformation rangeInfo = new RangeInformation();
		rangeInfo.setRange(integerToHexString(maxInput), integerToHexString(minInput));
		setIssue(rangeInfo);
	}
	
	/**
	 * Accepts only unsigned decimal or 0x-prefixed hex after trimming: ' 0x1F ' gives 31 and '42'
	 * gives 42, while '-5' or '' throw. Digits beyond int range make Integer.parseInt throw
	 * NumberFormatException as well.
	 */
	protected final int parseIntInput(String strInput) throws NumberFormatException {
		
		if(strInput == null)
			throw new NumberFormatException();
		
		String input = strInput.trim();
		int intInput;
		
		if(input.matches("^0[xX][0-9a-fA-F]+$")) {
			intInput = Integer.parseInt(input.substring(2), 16);
		}
		else if(input.matches("^\\d+$")) {
			intInput = Integer.parseInt(input);
		}
		else {
			throw new NumberFormatException();
		}
		
		return intInput;
	}
	
	protected final String integerToString(int intValue) {
		return Integer.toString(intValue);
	}

	protected final String integerToHexString(int intValue) {
		// Negative values print in two's complement, so -1 gives 'FFFFFFFF'.
		return Integer.toHexString(intValue).toUpperCase();
	}

	protected final String integerToHexString(int intValue, int length) {
		// Zero-pads to at least length digits: (255, 4) gives '00FF', and (0x12345, 4) gives
		// '12345' because longer values are not cut.
		return String.format("%0" + length + "x",intValue).toUpperCase() ;
	}
	
	/**
	 * Long counterpart of calculateIntInput; the BigInteger comparison again keeps inputs past
	 * long range from overflowing before the check.
	 */
	protected final void calculateLongInput(String strInput, long maxInput, long minInput) {
		BigInteger longInput;
		
		try {
			longInput = parseBigIntegerInput(strInput);
		} catch (Exception e) {
			setIssue(new IntegerFormatIssue());
			return;
		}
		
		if(longInput.compareTo(BigInteger.valueOf(minInput)) < 0 
				|| longInput.compareTo(BigInteger.valueOf(maxInput)) > 0) {
			OutRangeIssue outRangeIssue = new OutRangeIssue();
			outRangeIssue.setRange(Long.toString(maxInput), Long.toString(minInput));
			setIssue(outRangeIssue);
			return;
		}
		
		setInput(longInput.longValue());
		
		RangeInformation rangeInfo = new RangeInformation();
		rangeInfo.setRange(longToString(maxInput), longToString(minInput));
		setIssue(rangeInfo);
		
	}
	
	/**
	 * Long counterpart of calculateIntInputToHex, with the bounds in both issues shown through
	 * longToHexString.
	 */
	protected final void calculateLongInputToHex(String strInput, long maxInput, long minInput) {
		BigInteger longInput;
		
		try {
			longInput = parseBigIntegerInput(strInput);
		} catch (Exception e) {
			setIssue(new IntegerFormatIssue());
			return;
		}
		
		if(longInput.compareTo(BigInteger.valueOf(minInput)) < 0 
				|| longInput.compareTo(BigInteger.valueOf(maxInput)) > 0) {
			OutRangeIssue outRangeIssue = new OutRangeIssue();
			outRangeIssue.setRange(longToHexString(maxInput), longToHexString(minInput));
			setIssue(outRangeIssue);
			return;
		}
		
		setInput(longInput.longValue());
		
		RangeInformation rangeInfo = new RangeInformation();
		rangeInfo.setRange(longToHexString(maxInput), longToHexString(minInput));
		setIssue(rangeInfo);
	}
	
	/**
	 * Same grammar as parseIntInput with long limits: '0xFFFFFFFF' gives 4294967295, while more
	 * than 16 hex digits throw.
	 */
	protected final long parseLongInput(String strInput) throws NumberFormatException {
		
		if(strInput == null)
			throw new NumberFormatException();
		
		String input = strInput.trim();
		long longInput;
		
		if(input.matches("^0[xX][0-9a-fA-F]+$")) {
			longInput = Long.parseLong(input.substring(2), 16);
		}
		else if(input.matches("^\\d+$")) {
			longInput = Long.parseLong(input);
		}
		else {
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
		return String.format("%0" + length + "x",intValue).toUpperCase() ;
	}
	
	/**
	 * Lower-case variant of longToHexString: (255, 4) gives '00ff'.
	 */
	protected final String longToHexLowerCaseString(long intValue, int length) {
		return String.format("%0" + length + "x",intValue).toLowerCase() ;
	}
	
	/**
	 * Unlike the int and long versions, the bounds are BigIntegers and the result goes to
	 * bigIntegerInput, leaving the double input untouched.
	 */
	protected final void calculateBigIntegerInput(String strInput, BigInteger maxInput, BigInteger minInput) {
		BigInteger bigIntegerInput;
		
		try {
			bigIntegerInput = parseBigIntegerInput(strInput);
		} catch (Exception e) {
			setIssue(new IntegerFormatIssue());
			return;
		}
		
		if(bigIntegerInput.compareTo(minInput) < 0 || bigIntegerInput.compareTo(maxInput) > 0) {
			OutRangeIssue outRangeIssue = new OutRangeIssue();
			outRangeIssue.setRange(bigIntegerToString(maxInput), bigIntegerToString(minInput));
			setIssue(outRangeIssue);
			return;
		}
		
		setBigIntegerInput(bigIntegerInput);
		
		RangeInformation rangeInfo = new RangeInformation();
		rangeInfo.setRange(bigIntegerToString(maxInput), bigIntegerToString(minInput));
		setIssue(rangeInfo);
	}
	
	/**
	 * The parser behind every integer calculate helper: same grammar as parseIntInput but with no
	 * size limit, so '0xFFFFFFFFFFFFFFFFFF' parses.
	 */
	protected final BigInteger parseBigIntegerInput(String strInput) throws NumberFormatException {
		
		if(strInput == null)
			throw new NumberFormatException();
		
		String input = strInput.trim();
		BigInteger intInput;
		
		if(input.matches("^0[xX][0-9a-fA-F]+$")) {
			intInput = new BigInteger(input.substring(2), 16);
		}
		else if(input.matches("^\\d+$")) {
			intInput = new BigInteger(input);
		}
		else {
			throw new NumberFormatException();
		}
		
		return intInput;
	}
	
	protected final String bigIntegerToString(BigInteger bigIntegerValue) {
		return bigIntegerValue.toString();
	}
	
	/**
	 * Null is reported as a format issue up front. The double parse decides whether the format is
	 * valid, and the range check then compares BigDecimal forms, so '1.10' against max '1.1'
	 * counts as equal and passes. The bounds must be unsigned decimal or hex text, since their
	 * parse sits outside the try and its exception leaves this method.
	 */
	protected final void calculateDoubleInput(String strInput, String strMaxInput, String strMinInput) {
		double doubleInput;
		BigDecimal decimalInput;
		BigDecimal bigMinInput;
		BigDecimal bigMaxInput;
		
		if(strInput == null){
			setIssue(new DoubleFormatIssue());
			return;
		}
		
		try {
			doubleInput = parseDoubleInput(strInput);
		} catch (Exception e) {
			setIssue(new DoubleFormatIssue());
			return;
		}
		
		decimalInput = parseBigDecimalInput(strInput);
		bigMinInput = parseBigDecimalInput(strMinInput);
		bigMaxInput = parseBigDecimalInput(strMaxInput);
		
		if(decimalInput.compareTo(bigMinInput) < 0 || decimalInput.compareTo(bigMaxInput) > 0) {
			OutRangeIssue outRangeIssue = new OutRangeIssue();
			outRangeIssue.setRange(strMaxInput, strMinInput);
			setIssue(outRangeIssue);
			return;
		}
		
		setInput(doubleInput);
		
		RangeInformation rangeInfo = new RangeInformation();
		rangeInfo.setRange(strMaxInput, strMinInput);
		setIssue(rangeInfo);
	}
	
	/**
	 * Turns numeric bounds into text at fractionDigits, each with its own rounding mode: max 9.999
	 * with DOWN and 2 digits becomes '9.99', and that text is both the limit compared and the one
	 * shown in the issue.
	 */
	protected final void calculateDoubleInput(String strInput, double maxInput, RoundingMode maxRoundingMode,
			double minInput, RoundingMode minRoundingMode, int fractionDigits) {
		String strMinInput, strMaxInput;
		
		strMinInput = doubleToString(minInput, minRoundingMode, fractionDigits);
		strMaxInput = doubleToString(maxInput, maxRoundingMode, fractionDigits);
		
		calculateDoubleInput(strInput, strMaxInput, strMinInput);
	}
	
	/**
	 * Hex text goes through Long.parseLong, so '0x10' gives 16.0; decimal text needs digits before
	 * any fraction, so '.5' and '-1' throw.
	 */
	protected final double parseDoubleInput(String strInput) throws NumberFormatException {
		
		if(strInput == null)
			throw new NumberFormatException();
		
		String input = strInput.trim();
		double doubleInput;
		
		if(input.matches("^0[xX][0-9a-fA-F]+$")) {
			doubleInput = Long.parseLong(input.substring(2), 16);
		}
		else if(input.matches("^\\d+(.\\d+)?$")) {
			doubleInput = Double.parseDouble(input);
		}
		else {
			throw new NumberFormatException();
		}
		
		return doubleInput;
	}

	/**
	 * English symbols keep the decimal separator as '.', which parseBigDecimalInput accepts, and
	 * turning grouping off keeps 12345.6 from becoming '12,345.6'. Trailing zeros are dropped:
	 * (2.5, HALF_UP, 2) gives '2.5', and (1.235, DOWN, 2) gives '1.23'.
	 */
	protected String doubleToString(double doubleValue,
			RoundingMode roundingMode, int fractionDigits) {
		NumberFormat format = NumberFormat.getInstance(Locale.ENGLISH);
		format.setRoundingMode(roundingMode);
		format.setMaximumFractionDigits(fractionDigits);
		format.setGroupingUsed(false);
	
		return format.format(doubleValue);
	}
	
	
	/**
	 * BigDecimal counterpart of calculateDoubleInput: the parsed value keeps the scale of its text
	 * and is stored in bigDecimalInput, leaving the double input unchanged.
	 */
	protected final void calculateBigDecimalInput(String strInput, String strMaxInput, String strMinInput) {
		BigDecimal bigDecimalInput;
		BigDecimal bigMinInput;
		BigDecimal bigMaxInput;
		
		if(strInput == null){
			setIssue(new DoubleFormatIssue());
			return;
		}
		
		try {
			bigDecimalInput = parseBigDecimalInput(strInput);
		} catch (Exception e) {
			setIssue(new DoubleFormatIssue());
			return;
		}
		
		bigMinInput = parseBigDecimalInput(strMinInput);
		bigMaxInput = parseBigDecimalInput(strMaxInput);
		
		if(bigDecimalInput.compareTo(bigMinInput) < 0 || bigDecimalInput.compareTo(bigMaxInput) > 0) {
			OutRangeIssue outRangeIssue = new OutRangeIssue();
			outRangeIssue.setRange(strMaxInput, strMinInput);
			setIssue(outRangeIssue);
			return;
		}
		
		setBigDecimalInput(bigDecimalInput);
		
		RangeInformation rangeInfo = new RangeInformation();
		rangeInfo.setRange(strMaxInput, strMinInput);
		setIssue(rangeInfo);
	}
	

	protected final void calculateBigDecimalInput(String strInput, BigDecimal maxInput, RoundingMode maxRoundingMode,
			BigDecimal minInput, RoundingMode minRoundingMode, int fractionDigits) {
		String strMinInput, strMaxInput;
		
		strMinInput = bigDecimalToString(minInput, minRoundingMode, fractionDigits);
		strMaxInput = bigDecimalToString(maxInput, maxRoundingMode, fractionDigits);
		
		calculateBigDecimalInput(strInput, strMaxInput, strMinInput);
	}
	
	/**
	 * Hex goes through BigInteger, so it has no size limit; '0x10' gives 16 with scale 0, and
	 * '2.50' keeps scale 2.
	 */
	protected final BigDecimal parseBigDecimalInput(String strInput) throws NumberFormatException {
		
		if(strInput == null)
			throw new NumberFormatException();
		
		String input = strInput.trim();
		BigDecimal doubleInput;
		
		if(input.matches("^0[xX][0-9a-fA-F]+$")) {
			doubleInput = new BigDecimal(new BigInteger(input.substring(2), 16));
		}
		else if(input.matches("^\\d+(.\\d+)?$")) {
			doubleInput = new BigDecimal(input);
		}
		else {
			throw new NumberFormatException();
		}
		
		return doubleInput;
	}
	
	/**
	 * Accepts identifier-like text, a letter or underscore followed by letters, digits or
	 * underscores: ' _a1 ' gives '_a1', and '1a' throws. Rejection uses NumberFormatException,
	 * like the numeric parsers.
	 */
	protected final String parseValidName(String strInput) throws NumberFormatException {
		
		if(strInput == null)
			throw new NumberFormatException();
		
		String input = strInput.trim();
		
		if(input.matches("[a-zA-Z_][a-zA-Z_0-9]*")) {
			return input.trim();
		}
		else {
			throw new NumberFormatException();
		}
	}
	
	
	/**
	 * Unlike doubleToString, this pads to exactly fractionDigits: (1, HALF_UP, 2) gives '1.00',
	 * and (1.5, HALF_UP, 0) gives '2'.
	 */
	protected String bigDecimalToString(BigDecimal bigDecimalValue,
			RoundingMode roundingMode, int fractionDigits) {
		BigDecimal scaledDecimal = bigDecimalValue.setScale(fractionDigits, roundingMode);
		return scaledDecimal.toString();
	}
	
	/**
	 * Any selection change on the option reruns calculate.
	 */
	protected final void registerCalculateTrigger(IOption option) {
		option.addSelectionListener(this.optionSelectionListener);
	}
	
	protected final void registerCalculateTrigger(IItem item) {
		item.addInputListener(this.itemInputListener);
	}
	
	/**
	 * This listens to the socket for selection and add or remove events. It also attaches to the
	 * input selected now, because later selection events only cover changes. Both the value and
	 * the effective listener are attached here.
	 */
	protected final void registerCalculateTrigger(IInputSocket inputSocket) {
		inputSocket.addSelectionListener(this.socketSelectionListener);
		inputSocket.addInputListener(this.socketInputListener);

		if(inputSocket.hasSelection()) {
			IInput currentInput = inputSocket.getInput(inputSocket.getSelection());
			if(currentInput != null) {
				currentInput.addValueListener(this.socketInputValueListener);
				currentInput.addEffectiveListener(this.socketInputEffectiveListener);
			}
		}
	}
	
	/**
	 * Checks in order that a selection exists, that the socket holds an input for it, and that
	 * this input is effective; the first failure decides the issue, and null means the input is
	 * usable. For example, a selection whose input was removed gives an InputMissingIssue with the
	 * socket name as source.
	 */
	protected final IIssue checkIssue(IInputSocket socket) {
		boolean hasSelection = socket.hasSelection();
		
		if(!hasSelection) {
			InputMissingIssue issue = new InputMissingIssue();
			issue.setSource(socket.getName());
			return issue;
		}
		
		boolean hasInput = socket.containsInput(socket.getSelection());
		
		if(!hasInput) {
			InputMissingIssue issue = new InputMissingIssue();
			issue.setSource(socket.getName());
			return issue;
		}
		
		IInput socketInput = socket.getInput(socket.getSelection());
		
		boolean inputEnable = socketInput.getEffective();
		
		if(!inputEnable) {
			InputDisabledIssue issue = new InputDisabledIssue();
			issue.setInput(socketInput.getName(), socketInput.getSource().getName());
			return issue;
		}
		
		return null;
	}

	

	/**
	 * The listeners are single instances held in fields, so the same object that was added can
	 * later be removed; removal depends on that identity.
	 */
	private IOptionSelectionListener optionSelectionListener = new IOptionSelectionListener() {
		@Override
		public void selectionChanged(OptionSelectionEvent event) {
			calculate();
		}
	};
	
	private IItemInputListener itemInputListener = new IItemInputListener() {
		@Override
		public void inputChanged(ItemInputEvent event) {
			calculate();
		}
	};
	
	/**
	 * Only events about the currently selected input matter: an added selected input gets the
	 * value and effective listeners, a removed one loses them, and either way calculate reruns.
	 * Inputs for other ids are ignored without recalculating.
	 */
	private IInputSocketInputListener socketInputListener = new IInputSocketInputListener() {
		
		@Override
		public void inputChanged(InputSockectInputEvent event) {
			IInput input = event.getInput();
			IInputSocket socket = event.getInputSocket();
			
			if(input.getId().equals(socket.getSelection())) {
				if(event.getType() == InputSockectInputEvent.EventType.ADDED) {
					input.addValueListener(socketInputValueListener);
					input.addEffectiveListener(socketInputEffectiveListener);
				}
				else if(event.getType() == InputSockectInputEvent.EventType.REMOVED) {
					input.removeValueListener(socketInputValueListener);
					input.removeEffectiveListener(socketInputEffectiveListener);
				}
				
				calculate();
			}
		}
	};
	
	/**
	 * Moves the value and effective listeners from the old selection's input to the new one before
	 * recalculating; null lookups are skipped, for example when no input exists yet for an id.
	 */
	private IInputSocketSelectionListener socketSelectionListener = new IInputSocketSelectionListener() {
		@Override
		public void selectionChanged(InputSockectSelectionEvent event) {
			IInputSocket socket = event.getInputScocket();
			
			IInput currentInput = socket.getInput(socket.getSelection());
			if(currentInput != null) {
				currentInput.addValueListener(socketInputValueListener);
				currentInput.addEffectiveListener(socketInputEffectiveListener);
			}
			
			IInput oldInput = socket.getInput(event.getOldSelection());
			if(oldInput != null) {
				oldInput.removeValueListener(socketInputValueListener);
				oldInput.removeEffectiveListener(socketInputEffectiveListener);
			}
			
			calculate();
		}
	};
	
	/**
	 * Fires on value changes of the input the socket listeners attached it to.
	 */
	private IInputValueListener socketInputValueListener = new IInputValueListener() {
		
		@Override
		public void valueChanged(InputValueEvent event) {
			calculate();
		}
		
	};
	
	/**
	 * Fires when that input's effective flag changes, which checkIssue turns into an
	 * InputDisabledIssue.
	 */
	private IInputEffectiveListener socketInputEffectiveListener = new IInputEffectiveListener() {
		
		@Override
		public void effectiveChanged(InputEffectiveChangedEvent event) {
			calculate();
		}
		
	};
	
	private void notifyActualInputChanged() {
		
		if(this.calculatorListeners == null)
			return;
		
		// Each listener receives a new event naming this calculator; because of the HashSet, no
		// notification order is guaranteed.
		ItemValueCalculatorEvent event = new ItemValueCalculatorEvent(this);
		for(IItemValueCalculatorListener listener : this.calculatorListeners) {
			listener.actualInputChanged(event);
		}
		
	}
	
	/*
	 * (非 Javadoc)
	 * @see com.velrator.cg.components.codegenerator.setting.IItemValueCalculator#addItemValueCalculatorListener(com.velrator.cg.components.codegenerator.setting.IItemValueCalculatorListener)
	 */
	@Override
	public void addItemValueCalculatorListener(IItemValueCalculatorListener listener) {
		if(this.calculatorListeners == null) {
			this.calculatorListeners = new HashSet<IItemValueCalculatorListener>();
		}
		
		// The HashSet ignores a listener added twice, so it is notified once per change.
		this.calculatorListeners.add(listener);
	}
	
	/*
	 * (非 Javadoc)
	 * @see com.velrator.cg.components.codegenerator.setting.IItemValueCalculator#removeItemValueCalculatorListener(com.velrator.cg.components.codegenerator.setting.IItemValueCalculatorListener)
	 */
	@Override
	public void removeItemValueCalculatorListener(IItemValueCalculatorListener listener) {
		
		// Removing before any add is a no-op.
		if(this.calculatorListeners == null) {
			return;
		}
		
		this.calculatorListeners.remove(listener);

	}

}
