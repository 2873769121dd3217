/*
 * Checks a numeric input against the value ranges reachable with the UART's selected clock, and
 * shows that clock's error as the actual value. registerCalculateTriggers must run before any
 * calculation, because it sets the evaluate line and option source that the later steps read. It
 * also hooks recalculation to clock-evaluation events and to fCLK. calculateInput derives margins
 * from the evaluator's clock lines, fCLK and the k bounds. calculateDoubleInput then either
 * accepts the input with an information issue or raises an out-of-range issue, and both issues
 * list every margin.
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
import com.velrator.cg.components.serial.sau.ip1.SauOutRangeIssue;
import com.velrator.cg.components.serial.sau.ip1.SauRange;
import com.velrator.cg.components.serial.sau.ip1.SauRangeInformation;

import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class UartTranBaudrateValueCalculator extends AbstractItemValueCalculator {

	/**
	 * Taken from the UART's adapter in registerCalculateTriggers and read without a null check by
	 * both calculate methods.
	 */
	private AbstractClockEvaluateLine evaluateLine;
	/**
	 * Upper and lower bounds passed with fCLK to getMargins; changing either shifts every range
	 * offered and checked.
	 */
	int maxkvalue = 127;
	int minkvalue = 2;
	AllocatableOptionSource optionSource;

	@Override
	protected void calculateInput() {
		ClockSelector cs = evaluateLine.getClock();
		// Only selectors whose name starts with "T" are handled; otherwise the issue and input are
		// left as they were.
		if (Objects.isNull(cs) || !cs.getName().startsWith("T")) {
			return;
		}

		String input = this.getItem().getInput();
		if (evaluateLine.getClockEvaluator() == null) {
			return;
		}
		// calculate all min max value
		List<ClockLine> linelist = evaluateLine.getClockEvaluator()
				.getClocklines();
		List<MarginValue> margins = MarginValueCaclulatorUtility.getMargins(
				cs, linelist, maxkvalue, minkvalue, getFclk());
		calculateDoubleInput(input, margins);
	}

	// get double input ;
	private void calculateDoubleInput(String input, List<MarginValue> margins) {
		// get format double
		if (input == null) {
			setIssue(new DoubleFormatIssue());
			return;
		}

		double doubleInput;
		try {
			doubleInput = parseDoubleInput(input);
		} catch (Exception e) {
			setIssue(new DoubleFormatIssue());
			SerialUtility.logException(getClass(), "input error", e);
			return;
		}
		// Accepted if inside any one margin, bounds inclusive; with margins 100–200 and 300–400,
		// both 150 and 400 pass but 250 fails.
		for (MarginValue mv : margins) {
			if (doubleInput >= mv.getMinvalue()
					&& doubleInput <= mv.getMaxvalue()) {
				SauRangeInformation rangeInfo = new SauRangeInformation();
				rangeInfo.setRanges(convertMargins(margins,
						RoundingMode.HALF_UP, RoundingMode.HALF_UP, 3));
				// The issue lists all margins, not just the matching one, each rounded half-up to
				// three fraction digits.
				setIssue(rangeInfo);
				setInput(doubleInput);
				return;
			}
		}
		// out range
		SauOutRangeIssue outRangeIssue = new SauOutRangeIssue();
		outRangeIssue.setRanges(convertMargins(margins,
				RoundingMode.HALF_UP, RoundingMode.HALF_UP, 3));
		setIssue(outRangeIssue);
	}




	/**
	 * Bounds go through SAUUtility's max and min parsers before formatting, and the ranges keep
	 * the margins' order.
	 */
	private List<SauRange> convertMargins(List<MarginValue> margins,RoundingMode maxRoundingMode,RoundingMode minRoundingMode,int fractionDigits) {

		List<SauRange> ranges = new ArrayList<>();
		for (MarginValue mv : margins) {
			double maxDouble = SAUUtility.maxValueParse(mv.getMaxvalue());
			double  minDouble = SAUUtility.minValueParse(mv.getMinvalue());
			String strMinInput = doubleToString(minDouble,minRoundingMode, fractionDigits);
			String strMaxInput = doubleToString(maxDouble,maxRoundingMode, fractionDigits);
			ranges.add(new SauRange(strMaxInput, strMinInput));
		}
		return ranges;
	}

	private double getFclk() {
		InputSocket fclkInputSocket = this.optionSource
				.getInputSocket("fCLK");
		return (Double) fclkInputSocket.getValue();
	}
	/**
	 * Divides fCLK by 2^mvalue and scales the result by 1E6.
	 *
	 * @param mvalue
	 * @return
	 */
	protected double getDividedClock(int mvalue) {
	    InputSocket fclkInputSocket = this.optionSource.getInputSocket("fCLK");
	    double fclk = (double) fclkInputSocket.getValue();
	    // fCLK 32 with mvalue 2 gives 32 / 4 * 1000000 = 8000000; a non-positive fCLK is returned
	    // unscaled.
	    if (fclk > 0) {
	        return (fclk / Math.pow(2.0, mvalue)) * 1000000;
	    }
	    return fclk;
	}
	@Override
	protected void calculateRegisterValue() {

	}

	IOption dataLengthTOpt;
	IOption parityTOpt;


	/**
	 * Adds 7, 8 or 9 data bits (0 for any other selection), one more unless parity is none, two
	 * when stop length 1 is selected, and a fixed three. For example, 8 bits with parity and stop
	 * length 1 give 8+1+2+3 = 14. The data length and parity options are also stored in fields.
	 */
	int calculateNfrT(){

		int nfr = 0;
		dataLengthTOpt = this.optionSource.getOption("dataLength_T");
		parityTOpt = this.optionSource.getOption("parity_T");
		IOption stopLengthTOpt = this.optionSource.getOption("stopLength_T");
		switch (dataLengthTOpt.getSelection().getId()) {
		case "rdoData_7_T":
			nfr = 7;
			break;
		case "rdoData_8_T":
			nfr = 8;
			break;
		case "rdoData_9_T":
			nfr = 9;
			break;
		default:
			break;
		}
		if (!parityTOpt.isActive("rdoParityNone_T")) {
			nfr++;
		}
		if (stopLengthTOpt.isActive("rdoStopLength_1_T")) {
			nfr = nfr + 2;
		}
		nfr = nfr + 3;
		return nfr;
	}


	@Override
	protected void calculateActualInput() {
		ClockSelector cs = evaluateLine.getClock();
		if (Objects.isNull(cs) || !cs.getName().startsWith("T")) {
			return;
		}
		// The selector's error fraction is scaled by 100, so 0.0123 becomes 1.23 before the sign
		// and "%" are added.
		double err = cs.getErrorpercent() * 100;
		String errStr = doubleToSignalString(err);
		errStr = errStr + "%";
		setActualInput(errStr);
	}

	private static String doubleToSignalString(double val) {
		StringBuilder sbu = new StringBuilder();
		if (val >= 0) {
			sbu.append("+");
		}
		sbu.append(SAUUtility.doubleToString(val, RoundingMode.HALF_UP, 2, 2));
		return sbu.toString();
	}
	/**
	 * Reruns the whole calculation on each clock evaluation event.
	 */
	private IClockEvaluateListner clockeEveluateListener = new IClockEvaluateListner() {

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
		// The option's peers must hold an AbstractUART as allocatable, or the cast fails; the same
		// peers object is later cast to the option source.
		AbstractUART uart = (AbstractUART) this.getItem().getOption()
				.getPeers().getAllocatable();
		evaluateLine = uart
				.getAdapter(AbstractClockEvaluateLine.class);
		registerCalculateTrigger(evaluateLine);
		optionSource = (AllocatableOptionSource)this.getItem().getOption()
				.getPeers();
		InputSocket fclk = this.optionSource.getInputSocket("fCLK");
		registerCalculateTrigger(fclk);

	}




}
