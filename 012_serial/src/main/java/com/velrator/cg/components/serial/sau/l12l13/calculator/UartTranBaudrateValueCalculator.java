/*
 * Checks the transmit-side baud rate entered for a UART item against the ranges its clock setup
 * can reach, and reports the chosen clock's error. calculateInput skips clocks whose name does not
 * start with "T". It asks MarginValueCaclulatorUtility for margins from the clock lines, k bounds
 * and fCLK, and the first margin containing the parsed input decides between a range-information
 * issue and an out-of-range issue. calculateActualInput formats the clock's error as a signed
 * percent. registerCalculateTriggers sets evaluateLine and optionSource, which the other methods
 * rely on, and makes clock evaluation and fCLK changes call calculate.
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
import com.velrator.cg.components.serial.sau.ip1.SauOutRangeIssue;
import com.velrator.cg.components.serial.sau.ip1.SauRange;
import com.velrator.cg.components.serial.sau.ip1.SauRangeInformation;
import com.velrator.cg.components.serial.sau.ip1.calculator.MarginValue;
import com.velrator.cg.components.serial.sau.ip1.calculator.MarginValueCaclulatorUtility;

import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class UartTranBaudrateValueCalculator extends AbstractItemValueCalculator {

	private AbstractClockEvaluateLine evaluateLine;
	/**
	 * k bounds 127 and 2 handed to getMargins.
	 */
	int maxkvalue = 0x7F;
	int minkvalue = 2;
	AllocatableOptionSource optionSource;
	IOption dataLengthTOpt;
	IOption parityTOpt;

	protected void calculateInput() {
		ClockSelector cs = evaluateLine.getClock();
		// Unlike the receive check, no error-tolerance test runs here; any transmit clock goes
		// straight to margin checking once an evaluator exists.
		if (Objects.isNull(cs) || !cs.getName().startsWith("T")) {
			return;
		}
		String input = getItem().getInput();
		if (evaluateLine.getClockEvaluator() == null) {
			return;
		}

		List<ClockLine> linelist = evaluateLine.getClockEvaluator().getClocklines();
		List<MarginValue> margins = MarginValueCaclulatorUtility.getMargins(cs, linelist, maxkvalue, minkvalue,
				getFclk());
		calculateDoubleInput(input, margins);
	}

	private void calculateDoubleInput(String input, List<MarginValue> margins) {
		// Null input and unparsable input both yield a DoubleFormatIssue; the parse failure is
		// logged with a fixed message rather than the input text.
		if (input == null) {
			setIssue(new DoubleFormatIssue());
			return;
		}
		double doubleInput = 0F;
		try {
			doubleInput = parseDoubleInput(input);
		} catch (Exception e) {
			setIssue(new DoubleFormatIssue());
			SerialUtility.logException(this.getClass(), "input error", e);
			return;
		}
		// The first margin containing the input wins, yet every margin is still listed in the
		// resulting issue. With no match or an empty list, an out-of-range issue is set and the
		// input is left unset.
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

	/**
	 * Bounds are formatted with the given rounding modes and fraction digits; SauRange takes the
	 * maximum before the minimum.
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

	private double getFclk() {
		InputSocket fclkInputSocket = optionSource.getInputSocket("fCLK");
		return (Double) fclkInputSocket.getValue();
	}

	/**
	 * fCLK divided by 2 to the power m and scaled by 1E06, e.g. fCLK 32 with m 3 gives 4,000,000;
	 * zero or negative fCLK comes back unchanged.
	 */
	protected double getDividedClock(int mvalue) {
		InputSocket fclkInputSocket = optionSource.getInputSocket("fCLK");
		double fclk = (Double) fclkInputSocket.getValue();
		if (fclk > 0) {
			return fclk / Math.pow(2, mvalue) * 1E06;
		} else {
			return fclk;
		}
	}

	protected void calculateRegisterValue() {
	}

	
	/**
	 * Transmit frame length: 7, 8 or 9 data bits, plus one unless parity is none, plus two when
	 * "rdoStopLength_1_T" is active, plus three in every case. So 8 bits, no parity and that stop
	 * option active give 13, or 11 when inactive. An unknown data id leaves the data part at 0.
	 */
	int calculateNfrT() {
		int nfr = 0;
		dataLengthTOpt = optionSource.getOption("dataLength_T");
		parityTOpt = optionSource.getOption("parity_T");
		IOption stopLengthTOpt = optionSource.getOption("stopLength_T");
		switch (dataLengthTOpt.getSelection().getId()) {
		case "rdoData_7_T":
			nfr = 7;
			break;
		case "rdoData_8_T":
			nfr = 8;
			break;
		case "rdoData_9_T":
			nfr = 9;
		}
		if (!parityTOpt.isActive("rdoParityNone_T"))
			nfr++;
		if(stopLengthTOpt.isActive("rdoStopLength_1_T")) {
			nfr+=2;
		}
		nfr+=3;
		return nfr;
	}

	protected void calculateActualInput() {
		ClockSelector cs = evaluateLine.getClock();
		if (Objects.isNull(cs) || !cs.getName().startsWith("T")) {
			return;
		}
		// The error is read from the clock on each call and scaled from a fraction to percent,
		// e.g. 0.0123 becomes 1.23 before the sign and "%" are added.
		double err = cs.getErrorpercent() * 100;

		String errStr = doubleToSignalString(err) + "%";
		setActualInput(errStr);
	}

	/**
	 * A "+" goes only in front of zero or positive values; negatives rely on the sign written by
	 * SAUUtility.doubleToString.
	 */
	private static String doubleToSignalString(double val) {
		StringBuilder sbu = new StringBuilder();
		if (val >= 0) {
			sbu.append("+");
		}
		sbu.append(SAUUtility.doubleToString(val, RoundingMode.HALF_UP, 2, 2));
		return sbu.toString();
	}

	/**
	 * Recalculates whenever the clock evaluate line reports an evaluation.
	 */
	private IClockEvaluateListner clockeEveluateListener = new IClockEvaluateListner() {

		@Override
		public void notifyClock(
				com.velrator.cg.components.serial.sau.ip1.IClockEvaluateListner.ClockEvaluateEvent event) {
			calculate();
		}
	};

	private void registerCalculateTrigger(AbstractClockEvaluateLine evaluateLine) {
		evaluateLine.addListener(clockeEveluateListener);
	}

	@Override
	protected void registerCalculateTriggers() {
		// Base triggers first, then evaluateLine from the UART behind the peers, then optionSource
		// from the same peers, and finally the fCLK socket through the inherited InputSocket
		// overload.
		super.registerCalculateTriggers();
		AbstractUART uart = (AbstractUART) getItem().getOption().getPeers().getAllocatable();
		evaluateLine = uart.getAdapter(AbstractClockEvaluateLine.class);
		registerCalculateTrigger(evaluateLine);
		optionSource = (AllocatableOptionSource) getItem().getOption().getPeers();
		InputSocket fclk = optionSource.getInputSocket("fCLK");
		registerCalculateTrigger(fclk);
	}

}
