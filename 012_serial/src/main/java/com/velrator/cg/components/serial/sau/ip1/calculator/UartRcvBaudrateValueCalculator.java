/*
 * Checks a UART receive baud rate input, but only for selectors whose name starts with R.
 * calculateInput first compares the selector's error percent with limits derived from the frame
 * bit count and the allocated k. Only inside those limits does it build margins through
 * MarginValueCaclulatorUtility and test the input. The error strings it stores are what
 * calculateActualInput shows, so registerCalculateTriggers must run first and calculateInput
 * before display.
 */
package com.velrator.cg.components.serial.sau.ip1.calculator;

import com.velrator.cg.components.codegenerator.iosocket.InputSocket;
import com.velrator.cg.components.codegenerator.issue.DoubleFormatIssue;
import com.velrator.cg.components.codegenerator.setting.AbstractItemValueCalculator;
import com.velrator.cg.components.codegenerator.setting.AllocatableOptionSource;
import com.velrator.cg.components.codegenerator.setting.IOption;
import com.velrator.cg.components.serial.SerialUtility;
import com.velrator.cg.components.serial.sau.SAUUtility;
import com.velrator.cg.components.serial.sau.ip1.AbstractClockEvaluateLine;
import com.velrator.cg.components.serial.sau.ip1.AbstractUART;
import com.velrator.cg.components.serial.sau.ip1.ClockLine;
import com.velrator.cg.components.serial.sau.ip1.ClockSelector;
import com.velrator.cg.components.serial.sau.ip1.IClockEvaluateListner;
import com.velrator.cg.components.serial.sau.ip1.MessagesIP1;
import com.velrator.cg.components.serial.sau.ip1.SauOutErrRangeIssue;
import com.velrator.cg.components.serial.sau.ip1.SauOutRangeIssue;
import com.velrator.cg.components.serial.sau.ip1.SauRange;
import com.velrator.cg.components.serial.sau.ip1.SauRangeInformation;

import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class UartRcvBaudrateValueCalculator extends AbstractItemValueCalculator {

	private AbstractClockEvaluateLine evaluateLine;

	/**
	 * k bounds handed to MarginValueCaclulatorUtility.getMargins.
	 */
	int maxkvalue = 127;
	int minkvalue = 2;
	AllocatableOptionSource optionSource;

	@Override
	protected void calculateInput() {
	
		ClockSelector cs = evaluateLine.getClock();
		if(Objects.isNull(cs)) return ; 
		
		if(cs.getName().startsWith("R")) { 

	
		String input = getItem().getInput();
		//if evaluate before clockEvaluator has not been calculate
		if(evaluateLine.getClockEvaluator() == null) {
    		return ; 
    	}
		
		
		// The error and both limits are fractions scaled to percent here. The formatted strings
		// are kept in fields for calculateActualInput.
		double err = cs.getErrorpercent()*100;
		double maxerror = getMaxErrorPercent(cs.getAllockkvalue())*100;
		double minerror = getMinErrorPercent(cs.getAllockkvalue())*100;
		
		 errStr = doubleToSignalMinString(err) + "%" ;
		 maxErrStr = doubleToSignaMaxlString(maxerror) + "%" ;
		 minerrorStr =doubleToSignalMinString(minerror) + "%" ;
		
		
		// An error outside the limits raises SauOutErrRangeIssue and skips the baud rate check, so
		// the input is not stored.
		if(err < minerror || err > maxerror) {
			   SauOutErrRangeIssue outErr = new SauOutErrRangeIssue();
		        outErr.setRanges(errStr, minerrorStr, maxErrStr);
		        setIssue(outErr);
		        return ; 
		}else {
			
			List<ClockLine> linelist = evaluateLine.getClockEvaluator().getClocklines();
			List<MarginValue> margins = MarginValueCaclulatorUtility.getMargins(cs, linelist, maxkvalue, minkvalue, getFclk());
			 calculateDoubleInput(input,margins);
		}
		}
	}

	private List<SauRange> convertMargins(List<MarginValue> margins, RoundingMode maxRoundingMode,
			RoundingMode minRoundingMode, int fractionDigits) {
		List<SauRange> ranges = new ArrayList<>();
		for (MarginValue mv : margins) {
			double maxDouble = SAUUtility.maxValueParse(mv.getMaxvalue());
			double minDouble = SAUUtility.minValueParse(mv.getMinvalue());
			String strMinInput = doubleToString(minDouble, minRoundingMode, fractionDigits);
			String strMaxInput = doubleToString(maxDouble, maxRoundingMode, fractionDigits);
			ranges.add(new SauRange(strMaxInput, strMinInput));
		}
		return ranges;
	}

	private void calculateDoubleInput(String input, List<MarginValue> margins) {
		if (input == null) {
			setIssue(new DoubleFormatIssue());
			return;
		}
		double doubleInput;
		try {
			doubleInput = parseDoubleInput(input);

		} catch (Exception e) {
			// A parse failure is also logged together with the raw input.
			setIssue(new DoubleFormatIssue());
			SerialUtility.logException(this.getClass(), input, e);
			return;
		}
		// The first containing margin accepts and stores the value, and the reported ranges list
		// every margin at 3 places HALF_UP. Otherwise only SauOutRangeIssue is set.
		for (MarginValue mv : margins) {
			if (doubleInput >= mv.getMinvalue() && doubleInput <= mv.getMaxvalue()) {
				SauRangeInformation rangeInfo = new SauRangeInformation();
				rangeInfo.setRanges(convertMargins(margins, RoundingMode.HALF_UP, RoundingMode.HALF_UP, 3));
				setIssue(rangeInfo);
				setInput(doubleInput);
				return;
			}
		}

		SauOutRangeIssue outRangeIssue = new SauOutRangeIssue();
		outRangeIssue.setRanges(convertMargins(margins, RoundingMode.HALF_UP, RoundingMode.HALF_UP, 3));
		setIssue(outRangeIssue);

	}

	/**
	 * Expects the fCLK socket to hold a Double, which the cast and unboxing require.
	 */
	private double getFclk() {
		InputSocket fclkInputSocket = optionSource.getInputSocket("fCLK");
		return (Double) fclkInputSocket.getValue();
	}

	protected double getDividedClock(int mvalue) {
		InputSocket fclkInputSocket = optionSource.getInputSocket("fCLK");
		Double fclkvalue = (Double) fclkInputSocket.getValue();
		// For example, fCLK 32 and m 3 give 4000000. A non-positive fCLK comes back unchanged.
		if (fclkvalue > 0) {
			return fclkvalue / Math.pow(2, mvalue) * 1000000;
		}
		return fclkvalue;
	}

	@Override
	protected void calculateRegisterValue() {

	}

	IOption dataLengthROpt;
	IOption parityROpt;

	/**
	 * Counts frame bits: data bits of 7, 8 or 9, plus one if any parity is active, plus 2. For
	 * example, 8 data bits with no parity give 10. An unrecognised data length id adds nothing to
	 * the starting 0.
	 */
	int calculateNfrR() {

		int nfr = 0;

		// The options are looked up again on each call and cached in these fields.
		dataLengthROpt = optionSource.getOption("dataLength_R");
		parityROpt = optionSource.getOption("parity_R");

		switch (dataLengthROpt.getSelection().getId()) {
		case "rdoData_7_R": {
			nfr = 7;
			break;
		}
		case "rdoData_8_R": {
			nfr = 8;
			break;
		}
		case "rdoData_9_R": {
			nfr = 9;
			break;
		}

		}

		if(!parityROpt.isActive("rdoParityNone_R")) {
			nfr = nfr + 1;
		}
		
		nfr = nfr + 2;

		return nfr;
	}

	String errStr;
	String maxErrStr;
	String minerrorStr;

	@Override
	protected void calculateActualInput() {
		ClockSelector cs = evaluateLine.getClock();

		if (!Objects.isNull(cs)) {
			// Formats the message with the strings left by the last calculateInput run that passed
			// its early checks.
			if (cs.getName().startsWith("R")) {
				String errmsg = String.format(MessagesIP1.uart_errRange,errStr,minerrorStr,maxErrStr);
				setActualInput(errmsg);
			}
		}

	}

	/**
	 * Non-negative values gain a leading plus, then the value goes to SAUUtility.doubleToString
	 * with HALF_UP and 2, 2. The max variant formats the same way.
	 */
	private static String doubleToSignalMinString(double val) {
		StringBuilder sbu = new StringBuilder(); 
		if (val >= 0) {
			sbu.append("+");
		}
		sbu.append(SAUUtility.doubleToString(val, RoundingMode.HALF_UP, 2, 2));
		return sbu.toString();
	}

	private static String doubleToSignaMaxlString(double val) {
		StringBuilder sbu = new StringBuilder(); 
		if (val >= 0) {
			sbu.append("+");
		}
		sbu.append(SAUUtility.doubleToString(val, RoundingMode.HALF_UP, 2, 2));
		return sbu.toString();
	}

	private double getMaxErrorPercent(int kvalue) {
		int nfr = calculateNfrR();
		// Returns a fraction, not a percent. With k 3 and 10 frame bits it gives 80 / (80 - 4 + 2)
		// - 1 ≈ 0.0256, which is shown as +2.56%.
		return 2.0 * (kvalue + 1) * nfr / (2.0 * (kvalue + 1) * nfr - (kvalue + 1) + 2.0) - 1.0;
	}

	private double getMinErrorPercent(int kvalue) {
		int nfr = calculateNfrR();
		// With k 3 and 10 frame bits it gives 72 / (80 - 4 - 2) - 1 ≈ -0.0270, which is shown as
		// -2.70%.
		return 2.0 * (kvalue + 1) * (nfr - 1) / (2.0 * (kvalue + 1) * nfr - (kvalue + 1) - 2.0) - 1.0;
	}

	private IClockEvaluateListner clockeEveluateListener = new IClockEvaluateListner() {
		// Each clock evaluation event reruns calculate().
		@Override
		public void notifyClock(ClockEvaluateEvent event) {
			calculate();
		}
	};

	private void registerCalculateTrigger(AbstractClockEvaluateLine evaluateLine) {
		evaluateLine.addListener(clockeEveluateListener);
	}

	@Override
	protected void registerCalculateTriggers() {
		super.registerCalculateTriggers();
		// Resolves the evaluation line through the UART allocatable's adapter. It also registers
		// the fCLK socket through the inherited overload.
		AbstractUART uart = (AbstractUART) getItem().getOption().getPeers().getAllocatable();
		evaluateLine = uart.getAdapter(AbstractClockEvaluateLine.class);
		registerCalculateTrigger(evaluateLine);
		this.optionSource = (AllocatableOptionSource) getItem().getOption().getPeers();
		InputSocket fclk = optionSource.getInputSocket("fCLK");
		registerCalculateTrigger(fclk);
	}

}
