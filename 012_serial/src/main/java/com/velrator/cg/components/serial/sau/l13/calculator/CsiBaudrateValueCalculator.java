/*
 * Validates the user's CSI baud rate entry against the rates the CSI's clock lines can reach, and
 * reports the rate actually allocated. Calculation is triggered by the CSI's clock evaluate line
 * and by the fCLK socket. calculateInput builds the allowed margins, checks the entry and notifies
 * the CSI, while calculateActualInput rounds the allocated rate against those shared margins.
 * Neither does anything unless a clock is selected and its name starts with "C".
 */
package com.velrator.cg.components.serial.sau.l13.calculator;

import com.velrator.cg.components.codegenerator.iosocket.InputSocket;
import com.velrator.cg.components.codegenerator.issue.DoubleFormatIssue;
import com.velrator.cg.components.codegenerator.setting.AbstractItemValueCalculator;
import com.velrator.cg.components.codegenerator.setting.AllocatableOptionSource;
import com.velrator.cg.components.codegenerator.setting.IOption;
import com.velrator.cg.components.serial.sau.SAUUtility;
import com.velrator.cg.components.serial.sau.ip1.AbstractCSI;
import com.velrator.cg.components.serial.sau.ip1.AbstractClockEvaluateLine;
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

public class CsiBaudrateValueCalculator extends AbstractItemValueCalculator {
	private AbstractClockEvaluateLine evaluateLine;
	/**
	 * These are the k bounds for rate limits: a clock's lowest rate uses maxkvalue and its highest
	 * uses minkvalue. The single-range branch replaces minkvalue with the CSI's own value, and the
	 * field keeps it for later runs.
	 */
	int maxkvalue = 127;
	int minkvalue = 0;
	AllocatableOptionSource optionSource;
	IOption dataLengthROpt, parityROpt;
	private List<MarginValue> margins;

	@Override
	protected void calculateInput() {

		ClockSelector cs = evaluateLine.getClock();
		if (Objects.isNull(cs) || !cs.getName().startsWith("C")) {
			return;
		}
		String input = getItem().getInput();
		
		
		if (evaluateLine.getClockEvaluator() == null) {
			return;
		}
		List<ClockLine> linelist = evaluateLine.getClockEvaluator().getClocklines();
		AbstractCSI csi = (AbstractCSI) evaluateLine.getAllocatable();
		
		double hardwaremaxspeed = csi.getHardwaremaxspeed();
		
		margins = new ArrayList<>();
		// With more margins displayed, each clock line gives its own range from its current
		// divided clock, with the upper end capped at the CSI's hardware maximum.
		if (cs == null || cs.isDisplaymoremargin()) {
			for (ClockLine clockLine : linelist) {
				MarginValue mv = new MarginValue();
				double minvalue = SAUUtility.getBaudRateFromClk(clockLine.getNowdividedclock(),maxkvalue);
				double maxvalue = SAUUtility.getBaudRateFromClk(clockLine.getNowdividedclock(),minkvalue);
				mv.setMinvalue(minvalue);
				maxvalue = maxvalue<hardwaremaxspeed?maxvalue:hardwaremaxspeed;
				mv.setMaxvalue(maxvalue);
				margins.add(mv);
			}
		
		margins=MarginValueCaclulatorUtility.makeUpMargins(margins);
		calculateDoubleInput(input, margins);
		csi.notifyMarginChanged(margins);
		}else {
			minkvalue = csi.getMinkvalue();
			// A larger m divides fCLK by a larger power of two, so each line's minimum m gives its
			// maximum divided clock and its maximum m gives its minimum.
			linelist.forEach(item->{
				item.setMaxdividedclock(getDividedClock(item.getMinmvalue()));
				item.setMindividedclock(getDividedClock(item.getMaxmvalue()));
			});
			
			
			double mindividedclock = ClockLine.getMinDividedClockFromClkLines(linelist);
			double maxdividedclock = ClockLine.getMaxDividedClockFromClkLines(linelist);
									
			// In this branch the lines collapse into one range, from the slowest divided clock at
			// maxkvalue to the fastest at minkvalue, again capped by the hardware maximum.
			double rangeMin = SAUUtility.getBaudRateFromClk(mindividedclock, maxkvalue);
			double rangeMax = SAUUtility.getBaudRateFromClk(maxdividedclock, minkvalue);
			rangeMax = rangeMax<hardwaremaxspeed?rangeMax:hardwaremaxspeed;
	
			MarginValue margin = new MarginValue();
			margin.setMaxvalue(rangeMax);
			margin.setMinvalue(rangeMin);			
			margins.add(margin);
			
			calculateDoubleInput(input, SAUUtility.maxValueParse(rangeMax), RoundingMode.HALF_UP,
					SAUUtility.minValueParse(rangeMin), 
					RoundingMode.HALF_UP, 3);
			csi.notifyMarginChanged(margins);
		}
		

	}

	private void calculateDoubleInput(String input, List<MarginValue> margins) {
		// A null or unparsable entry gets a format issue. An entry inside any margin gets range
		// information listing every margin and becomes the input. An entry outside all margins
		// gets an out-of-range issue, and the input is not set.
		if (input == null) {
			setIssue(new DoubleFormatIssue());
			return;
		}

		double doubleInput;
		try {
			doubleInput = parseDoubleInput(input);
		} catch (Exception e) {
			setIssue(new DoubleFormatIssue());
			return;
		}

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

	private List<SauRange> convertMargins(List<MarginValue> margins, RoundingMode maxRoundingMode,
			RoundingMode minRoundingMode, int fractionDigits) {
		List<SauRange> ranges = new ArrayList<>();
		for (MarginValue mv : margins) {
			double maxDouble = SAUUtility.maxValueParse(mv.getMaxvalue());
			double minDouble = SAUUtility.minValueParse(mv.getMinvalue());

			String strMinInput = doubleToString(minDouble, minRoundingMode, fractionDigits);
			String strMaxInput = doubleToString(maxDouble, maxRoundingMode, fractionDigits);

			// SauRange takes the maximum first and the minimum second, each formatted with its own
			// rounding mode.
			ranges.add(new SauRange(strMaxInput, strMinInput));
		}
		return ranges;
	}

	protected double getDividedClock(int mvalue) {
		InputSocket fclkInputSocket = optionSource.getInputSocket("fCLK");
		double fclk = (double) fclkInputSocket.getValue();
		if (fclk > 0) {
			// fCLK is scaled by 1,000,000 before dividing, so fCLK 32 with m 3 gives 4,000,000. A
			// zero or negative fCLK is returned unchanged.
			return (double) fclk / Math.pow(2, mvalue) * 1000000.0;
		} else {
			return fclk;
		}
	}

	@Override
	protected void calculateRegisterValue() {
	}

	@Override
	protected void calculateActualInput() {
		ClockSelector cs = evaluateLine.getClock();
		if (Objects.isNull(cs) || !cs.getName().startsWith("C") ||Objects.isNull(cs.getAllocline())) {
			return;
		}
		// Uses the clock line and k value the CSI actually allocated. The rate is then rounded
		// with maxValueParse when SAUUtility judges it near a margin maximum, and with
		// minValueParse otherwise.
		double realvalue = SAUUtility.getBaudRateFromClk(cs.getAllocline().getNowdividedclock(),cs.getAllockkvalue());
		if(SAUUtility.isNearToMax(realvalue, margins)) {
			realvalue = SAUUtility.maxValueParse(realvalue);

		}else {
			realvalue = SAUUtility.minValueParse(realvalue);

		}	
	
		String actVal = SAUUtility.doubleToString(realvalue,RoundingMode.HALF_UP,3,-1);
		setActualInput(actVal);
						
	}
	
	/**
	 * Any clock evaluation event from the CSI's evaluate line calls calculate, rerunning the whole
	 * calculation.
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
		AbstractCSI csi = (AbstractCSI) getItem().getOption().getPeers().getAllocatable();
		// evaluateLine is set here and read by both calculate methods, so triggers must be
		// registered before any calculation. optionSource is kept for getDividedClock.
		evaluateLine = csi.getAdapter(AbstractClockEvaluateLine.class);
	
		registerCalculateTrigger(evaluateLine);
		
		optionSource = (AllocatableOptionSource) getItem().getOption().getPeers();
		InputSocket fclk = optionSource.getInputSocket("fCLK");
		registerCalculateTrigger(fclk);

	}
}
