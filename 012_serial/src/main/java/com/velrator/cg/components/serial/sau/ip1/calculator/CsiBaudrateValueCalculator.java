/*
 * Validates a CSI baud-rate input against the rates reachable from the available clock lines and
 * reports the rate actually achieved. calculateInput builds allowed margins from each line's
 * divided clock and the k divider limits, checks the input against them, attaches an information
 * or out-of-range issue and notifies the CSI. calculateActualInput computes the real rate from the
 * allocated line and k, using the stored margins to pick rounding. Clock-line events and fCLK
 * changes both rerun the calculation through the triggers registered here.
 */
package com.velrator.cg.components.serial.sau.ip1.calculator;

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

import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class CsiBaudrateValueCalculator extends AbstractItemValueCalculator {

	private AbstractClockEvaluateLine evaluateLine;

	/**
	 * maxkvalue gives each line's lowest baud rate and minkvalue its highest. minkvalue starts at
	 * 1, but the single-range branch overwrites it from the CSI, and the new value stays for later
	 * calls.
	 */
	int maxkvalue = 127;
	int minkvalue = 1;
	AllocatableOptionSource optionSource;
	IOption dataLengthROpt;
	IOption parityROpt;
	/**
	 * Holds the margins from the latest calculateInput. calculateActualInput reads them to pick
	 * the rounding direction, so it relies on calculateInput having built them.
	 */
	private List<MarginValue> margins;

	@Override
	protected void calculateInput() {

		ClockSelector cs;
		cs = evaluateLine.getClock();
		// Only clock selectors whose name starts with "C" are handled. Otherwise nothing is
		// recalculated, and earlier margins and issues stay as they were.
		if (Objects.isNull(cs) || !cs.getName().startsWith("C")) {
			return;
		}
		String input = getItem().getInput();
		
		if(evaluateLine.getClockEvaluator()==null){
		
			return;
		}
		List<ClockLine> linelist = evaluateLine.getClockEvaluator()
				.getClocklines();
		AbstractCSI csi = (AbstractCSI)(evaluateLine.getAllocatable());
		double hardwaremaxspeed = csi.getHardwaremaxspeed();

		
		/**
		 * 1. calculate min,max and margins for all lines ,get range,restore margins;
		 */
		margins = new ArrayList<>();
		// Per-line mode: each clock line gives its own margin, with the top capped at the CSI's
		// hardware max speed. makeUpMargins then reworks the list before the input is checked
		// against it and the CSI is notified.
		if (cs == null||cs.isDisplaymoremargin()) {
			for(ClockLine clockLine:linelist){
				MarginValue mv = new MarginValue();
				double minvalue = SAUUtility.getBaudRateFromClk(clockLine.getNowdividedclock(), maxkvalue);
				double maxvalue = SAUUtility.getBaudRateFromClk(clockLine.getNowdividedclock(), minkvalue);
				mv.setMinvalue(minvalue);
				maxvalue=maxvalue<hardwaremaxspeed?maxvalue:hardwaremaxspeed;
				mv.setMaxvalue(maxvalue);
				margins.add(mv);
			}
			margins = MarginValueCaclulatorUtility.makeUpMargins(margins);
			calculateDoubleInput(input, margins);
			csi.notifyMarginChanged(margins);


			return;
		} else {
			
			minkvalue = csi.getMinkvalue();
			//get the binding range ,add to margins
			linelist.forEach(item -> {
				// The divided clock falls as m grows, so a line's smallest m gives its max divided
				// clock and its largest m gives its min.
				item.setMaxdividedclock(getDividedClock(item.getMinmvalue()));
				item.setMindividedclock(getDividedClock(item.getMaxmvalue()));
			});
			double mindividedclock = ClockLine.getMinDividedClockFromClkLines(linelist);
			double maxdividedclock = ClockLine.getMaxDividedClockFromClkLines(linelist);
			//get the range
			double rangeMin = SAUUtility.getBaudRateFromClk(mindividedclock, maxkvalue);
			// The single range runs from the slowest clock at the largest k to the fastest clock
			// at the smallest k. The top is then capped by the hardware speed.
			double rangeMax = SAUUtility.getBaudRateFromClk(maxdividedclock, minkvalue);
			
			rangeMax = rangeMax<hardwaremaxspeed?rangeMax:hardwaremaxspeed;
			MarginValue margin = new MarginValue();
			
			margin.setMaxvalue(rangeMax);
			margin.setMinvalue(rangeMin);
			margins.add(margin);
			// The inherited check uses the parsed bounds, HALF_UP rounding and 3 fraction digits.
			calculateDoubleInput(input, SAUUtility.maxValueParse(rangeMax), RoundingMode.HALF_UP, SAUUtility.minValueParse(rangeMin), RoundingMode.HALF_UP, 3);
			csi.notifyMarginChanged(margins);
		
		}
	}

	private void calculateDoubleInput(String input, List<MarginValue> margins) {

		if (input == null) {
			setIssue(new DoubleFormatIssue());
			return;
		}
		double doubleInput = 0;
		try {
			doubleInput = parseDoubleInput(input);
		} catch (Exception valueParseException) {
			setIssue(new DoubleFormatIssue());
			return;
		}

		// Margins are checked in list order with inclusive bounds. The first one that holds the
		// input attaches an information issue listing every margin and accepts the value. If none
		// holds it, the input is never set.
		for(MarginValue mv:margins){
			if((doubleInput >= mv.getMinvalue() &&(doubleInput <= mv.getMaxvalue()))){
				SauRangeInformation rangeInfo = new SauRangeInformation();
				rangeInfo.setRanges(convertMargins(margins,RoundingMode.HALF_UP,RoundingMode.HALF_UP,3));
				setIssue(rangeInfo);
				setInput(doubleInput);
				 return;
			}

		}
		SauOutRangeIssue outRangeIssue = new SauOutRangeIssue();
		outRangeIssue.setRanges(convertMargins(margins,RoundingMode.HALF_UP,RoundingMode.HALF_UP,3));
		setIssue(outRangeIssue);
	}

	private List<SauRange> convertMargins(List<MarginValue> margins,
			RoundingMode maxRoundingMode, RoundingMode minRoundingMode,
			int fractionDigits) {
		List<SauRange> ranges = new ArrayList<>();
		for(MarginValue mv:margins){
		double maxDouble = SAUUtility.maxValueParse(mv.getMaxvalue());
		double minDouble = SAUUtility.minValueParse(mv.getMinvalue());
		String strMinInput = doubleToString(minDouble, minRoundingMode, fractionDigits);
		String strMaxInput = doubleToString(maxDouble, maxRoundingMode,  fractionDigits);
		// SauRange takes the max first and the min second.
		ranges.add(new SauRange(strMaxInput,strMinInput));
		}
		return ranges;
	}


	protected double getDividedClock(int mvalue) {
		InputSocket fclkInputSocket = optionSource.getInputSocket("fCLK");
		double fclk = (Double) fclkInputSocket.getValue();
		if (fclk > 0) {
			// Example: fCLK 32 with m 2 gives 32 / 4 * 1000000 = 8000000. A non-positive fCLK is
			// returned unchanged.
			return (fclk / Math.pow(2, mvalue)) * 1000000;
		}
		return fclk;
	}

	@Override
	protected void calculateRegisterValue() {

		

	}

	@Override
	protected void calculateActualInput() {
		ClockSelector cs;
		cs = evaluateLine.getClock();

		if (Objects.isNull(cs) || !cs.getName().startsWith("C")) {
			return;
		}

		if (Objects.isNull(cs.getAllocline())) {
			return;
		}
		// The real rate comes from the allocated line's current divided clock and the allocated k.
		// isNearToMax then chooses between the max-side and min-side parse before formatting to 3
		// digits.
		double realvalue  = SAUUtility.getBaudRateFromClk(cs.getAllocline().getNowdividedclock(),
				cs.getAllockkvalue());

		if(SAUUtility.isNearToMax(realvalue, margins)){
			realvalue = SAUUtility.maxValueParse(realvalue);
		}else{
			realvalue = SAUUtility.minValueParse(realvalue);
		}
		String actVal = SAUUtility.doubleToString(realvalue,
				RoundingMode.HALF_UP, 3, -1);
		setActualInput(actVal);

		return;
	}

	/**
	 * Reruns the whole calculate whenever the clock evaluate line reports a clock event.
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
		// The CSI is taken from the option's peers, and its clock evaluate line is adapted and
		// listened to. The fCLK socket is registered through the overload taking an InputSocket.
		// The optionSource saved here is what getDividedClock reads, so registration must happen
		// before any calculation.
		AbstractCSI csi = (AbstractCSI)getItem().getOption().getPeers().getAllocatable();
		evaluateLine = csi
				.getAdapter(AbstractClockEvaluateLine.class);
		registerCalculateTrigger(evaluateLine);
		optionSource = (AllocatableOptionSource) getItem().getOption().getPeers();
		InputSocket fclk = optionSource.getInputSocket("fCLK");
		registerCalculateTrigger(fclk);

	}

}
