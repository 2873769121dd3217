/*
 * Keeps a formatted string for one input socket's value and an issue for that socket, and
 * recalculates both whenever something it watches changes. attachTo stores the socket, its peers
 * as option source and its issue-checker adapter, registers triggers and runs a first calculate;
 * calculate always verifies before it formats. Triggers are the socket's selection and input
 * listeners, plus value and effective listeners that are moved onto whichever input is currently
 * selected. Subclasses can widen the triggers to options and items by overriding
 * registerCalculateTriggers. Calculate listeners hear only real changes of the formatted value,
 * and the parse and format helpers accept 0x-prefixed hex or plain digit strings.
 */
package com.velrator.cg.components.codegenerator.iosocket;

import com.velrator.cg.components.codegenerator.issue.IInputSocketIssueChecker;
import com.velrator.cg.components.codegenerator.issue.InputDisabledIssue;
import com.velrator.cg.components.codegenerator.issue.InputMissingIssue;
import com.velrator.cg.components.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.cg.components.codegenerator.setting.IItem;
import com.velrator.cg.components.codegenerator.setting.IItemInputListener;
import com.velrator.cg.components.codegenerator.setting.IOption;
import com.velrator.cg.components.codegenerator.setting.IOptionSelectionListener;
import com.velrator.cg.components.codegenerator.setting.ItemInputEvent;
import com.velrator.cg.components.codegenerator.setting.OptionSelectionEvent;
import com.velrator.cg.core.issue.IIssue;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.math.RoundingMode;
import java.text.NumberFormat;
import java.util.HashSet;
import java.util.Locale;
import java.util.Set;

public abstract class AbstractInputSocketValueCalculator implements IInputSocketValueCalculator {

	/**
	 * Last formatted value; null until the first non-null set, and afterwards replaced only by a
	 * different non-null string.
	 */
	private String formatedVlaue;
	
	private IInputSocket inputSocket;
	private IAllocatableOptionSource optionSource;
	/**
	 * Adapter taken from the socket in attachTo; setIssue and getIssue both go through it, so
	 * attachTo must run before any verification.
	 */
	private IInputSocketIssueChecker issueChecker;
	
	private Set<IInputSocketValueCalculatorLintener> calculateListeners;
	
	protected final void setIssue(IIssue issue){
		issueChecker.setIssue(issue);
	}
	
	protected final IIssue getIssue(){
		return issueChecker.getIssue();
	}
	
	protected final IInputSocket getInputSocket(){
		return this.inputSocket;
	}
	
	public final String getFormatedValue() {
		return this.formatedVlaue;
	}
	
	/**
	 * Null and equal values are ignored, so listeners fire only on a real change: formatting "5"
	 * twice notifies once.
	 */
	protected final void setFormatedValue(String value) {
		if(value == null) {
			return;
		}

		if(value.equals(formatedVlaue)) {
			return;
		}
		
		this.formatedVlaue = value;
		notifyFormatedValueChanged();
	}
	
	/**
	 * Order matters here: the issue checker must be fetched before calculate uses it, and triggers
	 * are registered before the first calculate so later changes are tracked.
	 */
	public void attachTo(IInputSocket socket) {
		this.inputSocket = socket;
		this.optionSource = socket.getPeers();
		
		this.issueChecker = inputSocket.getAdapter(IInputSocketIssueChecker.class);
		
		registerCalculateTriggers();
		
		calculate();
	}
	
	protected IAllocatableOptionSource getOptions() {
		return this.optionSource;
	}
	
	/**
	 * By default only the attached socket is watched; an override can add the option or item
	 * overloads of registerCalculateTrigger for other values the result depends on.
	 */
	protected void registerCalculateTriggers() {
		registerCalculateTrigger(this.inputSocket);
	}
	
	private void calculate() {
		verifyValue();
		formateValue();
	}
	
	protected void verifyValue() {
		//check whether input socket is issued
		setIssue(checkInputSocketIssue(inputSocket));
	}
	
	/**
	 * Default formatting is the socket value's toString; subclasses override this to use the parse
	 * and format helpers below.
	 */
	protected void formateValue() {
		setFormatedValue(inputSocket.getValue().toString());
	}
	
	private void notifyFormatedValueChanged() {
		if(calculateListeners == null) {
			return;
		}
		
		InputSockectValueCalculatorEvent event = new InputSockectValueCalculatorEvent(this);
		for(IInputSocketValueCalculatorLintener listener :calculateListeners) {
			listener.formatedValueChanged(event);
		}
	}
	
	public void addCalculateListener(IInputSocketValueCalculatorLintener listener) {
		if(calculateListeners == null) {
			calculateListeners = new HashSet<IInputSocketValueCalculatorLintener>();
		}
		calculateListeners.add(listener);
	}
	
	public void removeCalculateListener(IInputSocketValueCalculatorLintener listener) {
		if(calculateListeners == null) {
			return;
		}
		calculateListeners.remove(listener);
	}
	
	/**
	 * Checks run in order: no selection, then a selection id that is not among the socket's
	 * inputs, both giving an InputMissingIssue with the socket name; then a selected input that is
	 * not effective, giving an InputDisabledIssue with the input and source names. Null means no
	 * issue.
	 */
	protected final IIssue checkInputSocketIssue(IInputSocket socket) {
		//if there is no input selected,report issue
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
		
		//if the selected input is not effective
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
	 * Besides the socket listeners, the input selected at registration time gets value and
	 * effective listeners; when the selection changes, socketSelectionListener moves them to the
	 * new input.
	 */
	protected final void registerCalculateTrigger(IInputSocket inputSocket) {
		inputSocket.addSelectionListener(socketSelectionListener);
		inputSocket.addInputListener(socketInputListener);
		
		if(inputSocket.hasSelection()) {
			IInput currentInput = inputSocket.getInput(inputSocket.getSelection());
			if(currentInput != null) {
				currentInput.addValueListener(socketInputValueListener);
				currentInput.addEffectiveListener(socketInputEffectiveListener);
			}
		}
	}
	
	protected final void registerCalculateTrigger(IOption option) {
		option.addSelectionListener(optionSelectionListener);
	}
	
	protected final void registerCalculateTrigger(IItem item) {
		item.addInputListener(itemInputListener);
	}
	
	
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
	 * Only the input whose id equals the current selection matters: when added it gains the value
	 * and effective listeners, when removed it loses them, and either way the result is
	 * recalculated; changes to other inputs are ignored.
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
				}else if(event.getType() == InputSockectInputEvent.EventType.REMOVED) {
					input.removeValueListener(socketInputValueListener);
					input.removeEffectiveListener(socketInputEffectiveListener);
				}
				
				calculate();
			}
		}
	};
	
	/**
	 * The new selection gains the listeners and the old one loses them, so only the selected input
	 * drives recalculation; a missing input on either side is skipped.
	 */
	private IInputSocketSelectionListener socketSelectionListener =	new IInputSocketSelectionListener() {
		
		@Override
		public void selectionChanged(InputSockectSelectionEvent event) 	{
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

	
	private IInputValueListener socketInputValueListener = new IInputValueListener() {
		
		@Override
		public void valueChanged(InputValueEvent event) {
			calculate();
		}
	};
	
	
	private IInputEffectiveListener socketInputEffectiveListener = new IInputEffectiveListener() {
		
		@Override
		public void effectiveChanged(InputEffectiveChangedEvent event) {
			calculate();
		}
	};
	
	
	/**
	 * After trimming, accepts only 0x or 0X followed by hex digits, or plain decimal digits with
	 * no sign; anything else, including null or empty, throws NumberFormatException. For example
	 * "0x1F" gives 31 and " 42 " gives 42, while "0xFFFFFFFF" throws because it exceeds the int
	 * range.
	 */
	protected final int parseIntInput(String strInput) throws NumberFormatException{
		if(strInput == null) {
			throw new NumberFormatException();
		}
		
		strInput = strInput.trim();
		
		int intInput;
		if(strInput.matches("^0[xX][0-9a-fA-F]+$")) {			// is HEX value
			intInput = Integer.parseInt(strInput.substring(2), 16);
		}else if(strInput.matches("^\\d+$")){			// is decimal integer
			intInput = Integer.parseInt(strInput);
		}else {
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
	
	/**
	 * Zero-pads to at least length hex digits, so (255, 4) gives "00FF"; a longer value keeps all
	 * its digits.
	 */
	protected final String integerToHexString(int intValue, int length) {
		return String.format("%0" + length + "x", intValue).toUpperCase();
	}
	
	protected final long parseLongInput(String strInput) throws NumberFormatException{
		if(strInput == null) {
			throw new NumberFormatException();
		}
		
		strInput = strInput.trim();
		
		long longInput;
		if(strInput.matches("^0[xX][0-9a-fA-F]+$")) {			// is HEX value
			longInput = Long.parseLong(strInput.substring(2), 16);
		}else if(strInput.matches("^\\d+$")){			// is decimal long
			longInput = Long.parseLong(strInput);
		}else {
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
	
	/**
	 * Pads to length, then keeps only the last length digits: (255, 4) gives "00FF" and (0x12345,
	 * 4) gives "2345".
	 */
	protected final String longToHexString(long intValue, int length) {
		String result = String.format("%0" + length + "x", intValue).toUpperCase();
		return result.substring(result.length()-length, result.length());
	}
	
	/**
	 * Same accepted forms as parseIntInput, but with no upper bound on size.
	 */
	protected final BigInteger parseBigIntegerInput(String strInput) throws NumberFormatException{
		if(strInput == null) {
			throw new NumberFormatException();
		}
		
		strInput = strInput.trim();
		
		BigInteger intInput;
		if(strInput.matches("^0[xX][0-9a-fA-F]+$")) {			// is HEX value
			intInput = new BigInteger(strInput.substring(2), 16);
		}else if(strInput.matches("^\\d+$")){			// is decimal BigInteger
			intInput = new BigInteger(strInput);
		}else {
			throw new NumberFormatException();
		}
		
		return intInput;
	}
	
	protected final String bigIntegerToString(BigInteger bigIntegerValue) {
		return bigIntegerValue.toString();
	}
	
	/**
	 * Hex is parsed as a long and widened to double; the decimal form allows an optional
	 * fractional part, so "2.5" gives 2.5.
	 */
	protected final double parseDoubleInput(String strInput) throws NumberFormatException{
		if(strInput == null) {
			throw new NumberFormatException();
		}
		
		strInput = strInput.trim();
		
		double doubleInput;
		if(strInput.matches("^0[xX][0-9a-fA-F]+$")) {			// is HEX value
			doubleInput = Long.parseLong(strInput.substring(2), 16);
		}else if(strInput.matches("^\\d+(.\\d+)?$")){			// is decimal double
			doubleInput = Double.parseDouble(strInput);
		}else {
			throw new NumberFormatException();
		}
		
		return doubleInput;
	}
	
	/**
	 * The English locale fixes the dot as decimal separator and grouping is off. 1234.567 with
	 * HALF_UP and 2 digits gives "1234.57"; trailing zeros are dropped because only the maximum
	 * digit count is set.
	 */
	protected String doubleToString(double doubleValue, RoundingMode roundingMode, int fractionDigits) {
		NumberFormat format = NumberFormat.getInstance(Locale.ENGLISH);
		format.setRoundingMode(roundingMode);
		format.setMaximumFractionDigits(fractionDigits);
		format.setGroupingUsed(false);
		return format.format(doubleValue);
	}
	
	/**
	 * Hex goes through BigInteger, so it has no length limit: "0x10" gives 16.
	 */
	protected final BigDecimal parseBigDecimalInput(String strInput) throws NumberFormatException{
		if(strInput == null) {
			throw new NumberFormatException();
		}
		
		strInput = strInput.trim();
		
		BigDecimal doubleInput;
		if(strInput.matches("^0[xX][0-9a-fA-F]+$")) {			// is HEX value
			doubleInput = new BigDecimal(new BigInteger(strInput.substring(2), 16));
		}else if(strInput.matches("^\\d+(.\\d+)?$")){			// is decimal BigDecimal
			doubleInput = new BigDecimal(strInput);
		}else {
			throw new NumberFormatException();
		}
		
		return doubleInput;
	}
	
	/**
	 * setScale gives exactly fractionDigits digits and keeps trailing zeros: 1.5 with 2 digits and
	 * HALF_UP gives "1.50".
	 */
	protected String bigDecimalToString(BigDecimal bigDecimalValue, RoundingMode roundingMode, int fractionDigits) {
		BigDecimal scaledDecimal = bigDecimalValue.setScale(fractionDigits, roundingMode);
		return scaledDecimal.toString();
	}
}
