/*
 * Checks the receive-side baud rate entered for a UART item against the ranges its clock setup can
 * reach. calculateInput skips clocks whose name does not start with "R". It then turns the clock's
 * error and the error bounds into signed percent strings kept in fields; the bounds come from the
 * receive frame length and the clock's k value. An error outside the bounds ends in an error-range
 * issue; otherwise margins from MarginValueCaclulatorUtility decide whether the typed value is in
 * range. registerCalculateTriggers must run first, since it sets evaluateLine and optionSource.
 */
package com.velrator.cg.components.serial.sau.l12l13.calculator;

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
import com.velrator.cg.components.serial.sau.ip1.calculator.MarginValue;
import com.velrator.cg.components.serial.sau.ip1.calculator.MarginValueCaclulatorUtility;

import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class UartRcvBaudrateValueCalculator extends AbstractItemValueCalculator {

	private AbstractClockEvaluateLine evaluateLine;
	/**
	 * Upper and lower k bounds, 127 and 2, handed to MarginValueCaclulatorUtility.getMargins.
	 */
	int maxkvalue = 0x7F;
	int minkvalue = 2;
	AllocatableOptionSource optionSource;
	IOption dataLengthROpt;
	IOption parityROpt;
	/**
	 * Signed percent strings for the current error and its lower and upper bounds, written by
	 * calculateInput and read by calculateActualInput; they stay null until a calculateInput run
	 * gets past the evaluator check.
	 */
	String errStr;
	String maxErrStr ;
	String minerrorStr ;
	
	protected void calculateInput() {
		ClockSelector cs = evaluateLine.getClock();
		if (Objects.isNull(cs) || !cs.getName().startsWith("R")) {
			return;
		}
		String input = getItem().getInput();
		if (evaluateLine.getClockEvaluator() == null) {
			return;
		}
		// getErrorpercent and the bound helpers yield fractions, so each is scaled by 100 before
		// comparison and display.
		double err = cs.getErrorpercent()*100;
		double maxerror = getMaxErrorPercent(cs.getAllockkvalue())*100;
		double minerror = getMinErrorPercent(cs.getAllockkvalue())*100;
		errStr = doubleToSignalMinString(err) +"%"; 
		maxErrStr = doubleToSignaMaxlString(maxerror) +"%";
		minerrorStr= doubleToSignalMinString(minerror) +"%";
		// An error outside the frame tolerance ends the check here, before margins are computed,
		// so the entered value is not validated in that case.
		if (err<minerror || err > maxerror) {
			SauOutErrRangeIssue outErr = new SauOutErrRangeIssue();
			outErr.setRanges(errStr,minerrorStr,maxErrStr);
			setIssue(outErr);
			return;
		}
		List<ClockLine> linelist = evaluateLine.getClockEvaluator().getClocklines();
		List<MarginValue> margins = MarginValueCaclulatorUtility.getMargins(cs,linelist,maxkvalue,minkvalue,getFclk());
		calculateDoubleInput(input,margins);
	}

	/**
	 * Formats each margin's bounds with the given rounding modes and fraction digits; SauRange
	 * takes the maximum first, then the minimum.
	 */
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
		// A null input and an unparsable input both end with a DoubleFormatIssue; the parse
		// failure is also logged with the raw input.
		if (input == null) {
			setIssue(new DoubleFormatIssue());
			return;
		}
		double doubleInput = 0F;
		try {
			doubleInput = parseDoubleInput(input);
		} catch (Exception e) {
			setIssue(new DoubleFormatIssue());
			SerialUtility.logException(this.getClass(), input, e);
			return;
		}
		// The first margin whose parsed min and max contain the input wins: the item gets an
		// information issue listing every margin and takes the parsed value. With no match, or an
		// empty list, an out-of-range issue lists the ranges and the input is left unset.
		for (MarginValue mv : margins) {
			double maxDouble = SAUUtility.maxValueParse(mv.getMaxvalue());
			double minDouble = SAUUtility.minValueParse(mv.getMinvalue());
			if (doubleInput >= minDouble && doubleInput <= maxDouble) {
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

	private double getFclk() {
		InputSocket fclkInputSocket = optionSource.getInputSocket("fCLK");
		return (Double)fclkInputSocket.getValue();
	}
	 
	/**
	 * Divides fCLK by 2 to the power m and scales by 1E06, e.g. fCLK 32 and m 3 give 32 / 8 * 1E06
	 * = 4,000,000; zero or negative fCLK is returned unchanged.
	 */
	protected double getDividedClock(int mvalue) {
		InputSocket fclkInputSocket = optionSource.getInputSocket("fCLK");
		double fclk = (Double)fclkInputSocket.getValue();
		if (fclk>0) {
			return fclk/Math.pow(2,mvalue)*1E06;				
		}else {
			return fclk;
		}
	}
	protected void calculateRegisterValue() {
	}

	/**
	 * Receive frame length in bits: 7, 8 or 9 data bits, one more unless parity is none, plus two
	 * for start and stop, so 8 data bits with parity give 11. An unrecognised data length id
	 * leaves the data part at 0. Each call also refreshes the two option fields.
	 */
	int calculateNfrR() {
		int nfr = 0;
		dataLengthROpt = optionSource.getOption("dataLength_R");
		parityROpt = optionSource.getOption("parity_R");
		switch (dataLengthROpt.getSelection().getId()) {
		case "rdoData_7_R":
			nfr = 7;
			break;
		case "rdoData_8_R":
			nfr = 8;
			break;
		case "rdoData_9_R":
			nfr = 9;
		}
		if (!parityROpt.isActive("rdoParityNone_R"))
			nfr++;
		// start + stop	
		nfr += 2;
		return nfr;
	}
	
	/**
	 * Upper error bound as a fraction for k and frame length n: 2(k+1)n / (2(k+1)n - (k+1) + 2) -
	 * 1; with k 3 and n 10 this is 80 / 78 - 1, about 0.0256, or 2.56 percent once scaled.
	 */
	private double  getMaxErrorPercent(int kvalue) {
		int nfr = calculateNfrR();
		return (2.0*(kvalue+1)*(nfr)/(2.0*(kvalue+1)*(nfr)-(kvalue+1)+2)-1);
	}
	/**
	 * The lower bound uses n - 1 in the numerator and subtracts 2 instead of adding it; with k 3
	 * and n 10 this is 72 / 74 - 1, about -0.0270, or -2.70 percent.
	 */
	private double  getMinErrorPercent(int kvalue) {
		int nfr = calculateNfrR();
		return (2.0*(kvalue+1)*(nfr-1)/(2.0*(kvalue+1)*(nfr)-(kvalue+1)-2)-1);
	}
	protected void calculateActualInput() {
		ClockSelector cs = evaluateLine.getClock();
		if (Objects.isNull(cs) || !cs.getName().startsWith("R")) {
			return;
		}
		// Reuses the three strings stored by the last calculateInput run rather than recomputing
		// them.
		String errmsg = String.format(MessagesIP1.uart_errRange,errStr,minerrorStr,maxErrStr);
		setActualInput(errmsg);
	}

	/**
	 * A "+" is prepended only for zero or positive values; a negative value keeps whatever sign
	 * SAUUtility.doubleToString writes.
	 */
	private static String doubleToSignalMinString(double val) {
		StringBuilder sbu = new StringBuilder();
		if (val >= 0) {
			sbu.append("+");
		}
		sbu.append(SAUUtility.doubleToString(val, RoundingMode.HALF_UP, 2, 2));
		return sbu.toString();
	}

	/**
	 * Same formatting as doubleToSignalMinString, used here for the upper bound.
	 */
	private static String doubleToSignaMaxlString(double val) {
		StringBuilder sbu = new StringBuilder();
		if (val >= 0) {
			sbu.append("+");
		}
		sbu.append(SAUUtility.doubleToString(val, RoundingMode.HALF_UP, 2, 2));
		return sbu.toString();
	}
	
	
	/**
	 * Re-runs calculate whenever the clock evaluate line reports an evaluation.
	 */
	private IClockEvaluateListner clockeEveluateListener = new IClockEvaluateListner() {
		
		@Override
		public void notifyClock(com.velrator.cg.components.serial.sau.ip1.IClockEvaluateListner.ClockEvaluateEvent event) {
			calculate();
		}
	};

	private void registerCalculateTrigger(AbstractClockEvaluateLine evaluateLine) {
		evaluateLine.addListener(clockeEveluateListener);
}
	
	@Override
	protected void registerCalculateTriggers() {
		// Base triggers first; then the UART behind the option's peers supplies the clock evaluate
		// line, and the same peers serve as the option source for fCLK and the frame options. The
		// fCLK socket uses the inherited InputSocket overload of registerCalculateTrigger.
		super.registerCalculateTriggers();
		AbstractUART uart = (AbstractUART) getItem().getOption().getPeers().getAllocatable();
		evaluateLine = uart.getAdapter(AbstractClockEvaluateLine.class);
		registerCalculateTrigger(evaluateLine);
		optionSource = (AllocatableOptionSource) getItem().getOption().getPeers();
		InputSocket fclk = optionSource.getInputSocket("fCLK");
		registerCalculateTrigger(fclk);
	}

}
