/*
 * Computes the cycle time of a multi PWM master channel. calculateInput bounds the entered cycle
 * using the parent unit's fCLK value. calculateRegisterValue turns the cycle into a count clamped
 * to 0..65535, using the divided clock of the allocated clock line, and calculateActualInput turns
 * that count back into the time shown. The cycle value, cycle unit, fCLK socket and clock evaluate
 * line all trigger a recalculation. The clock, max and min fields are written by calculateInput
 * and read by calculateActualInput.
 */
package com.velrator.cg.components.timer.tau.ip1.calculator;

import com.velrator.cg.components.codegenerator.iosocket.IInputSocket;
import com.velrator.cg.components.codegenerator.setting.AbstractItemValueCalculator;
import com.velrator.cg.components.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.cg.components.codegenerator.setting.IItem;
import com.velrator.cg.components.codegenerator.setting.IOption;
import com.velrator.cg.components.timer.TimerUtility;
import com.velrator.cg.components.timer.tau.ip1.AbstractClockEvaluateLine;
import com.velrator.cg.components.timer.tau.ip1.AbstractMultiPWMMaster;
import com.velrator.cg.components.timer.tau.ip1.IClockEvaluateListner;
import com.velrator.cg.components.timer.tau.ip1.TAUUtility;
import com.velrator.cg.core.issue.IIssue;
import com.velrator.cg.core.issue.SeverityType;

import java.math.RoundingMode;

public class MultiPWMMasterCycleCalculator extends AbstractItemValueCalculator {

	private AbstractClockEvaluateLine evaluateLine;
	private IOption cycleUnit;
	private IInputSocket inputClock;

	/**
	 * Bounds of the entered cycle in the unit of cycleUnit; like clock, they are 0 until
	 * calculateInput has run.
	 */
	double min;
	double max;
	double clock;

	@Override
	protected void registerCalculateTriggers() {
		// The allocatable behind this item's option peers must be a multi PWM master; any other
		// type fails this cast.
		AbstractMultiPWMMaster multiPwmMaster = (AbstractMultiPWMMaster) getItem()
				.getOption().getPeers().getAllocatable();
		evaluateLine = multiPwmMaster
				.getAdapter(AbstractClockEvaluateLine.class);
		registerCalculateTrigger(evaluateLine);
		
		IAllocatableOptionSource optSource = getItem().getOption()
				.getPeers().getAllocatable().getAdapter(IAllocatableOptionSource.class);
		IItem cycleValue = optSource.getOption("cycleValue").getItem("cycleValue");
		
		cycleUnit = optSource.getOption("cycleUnit");
		IAllocatableOptionSource parentSource = getItem().getOption().getPeers().getAllocatable().getParent().getAdapter(IAllocatableOptionSource.class);
		inputClock = parentSource.getInputSocket("fCLK");
		
		registerCalculateTrigger(cycleValue);
		registerCalculateTrigger(cycleUnit);
		registerCalculateTrigger(inputClock);
	}
	
	protected void calculateInput(){
		String input = getItem().getInput();
		int fractionDigits = TAUUtility.getFractionDigits(cycleUnit);
		int scale = TAUUtility.getScale(cycleUnit);
		
		clock = ((Double) inputClock.getValue()).doubleValue();
		
		// The upper bound is 2^16 * 2^15 clock periods and the lower bound one period, both times
		// the unit scale; a clock value of 32 gives max = 2^31 / 32e6 = 67.108864 times scale.
		max = Math.pow(2, 16) * Math.pow(2, 15) / (clock * 1E06) * scale;
		min = 1 / (clock * 1E06) * scale;
		calculateDoubleInput(input, max, RoundingMode.DOWN, min, RoundingMode.UP, fractionDigits);
	}
	
	protected void calculateRegisterValue(){

		// Without a clock selector or its allocated line there is no divided clock, so the
		// register value is left as it was.
		if (evaluateLine.getClock() == null || evaluateLine.getClock().getAllocline() == null) {
			return;
		}

		double dividedclock = evaluateLine.getClock().getAllocline()
				.getNowdividedclock();
		double cycle = (Double) getInput();
		int scale = TAUUtility.getScale(cycleUnit);
		// Rounds the tick count to nearest and subtracts one, then clamps to 0..65535; a cycle of
		// 2 with scale 1000 and a divided clock of 1e6 gives 2000 + 0.5 - 1 = 1999.5, truncated to
		// 1999.
		int reg = (int) ((cycle / scale) * dividedclock + 0.5 - 1);
		reg = (reg > 0) ? reg : 0;
		reg = (reg > 65535) ? 65535 : reg;

		setRegisterValue(reg);
	}
	
	protected void calculateActualInput(){
		double dividedclock = -1;
		IIssue issue = getIssue();
		// On an error issue, or with no clock selector or allocated line, the undivided fCLK value
		// times 1E06 is used instead of the divided clock.
		if (issue != null && issue.getType() == SeverityType.ERROR
				|| evaluateLine.getClock() == null || evaluateLine.getClock().getAllocline() == null) {
			dividedclock = clock / Math.pow(2, 0) * 1E06;
		} else {
			dividedclock = evaluateLine.getClock().getAllocline()
					.getNowdividedclock();
		}

		long registerValue = ((Long) getRegisterValue()).longValue();
		int scale = TAUUtility.getScale(cycleUnit);
		// Inverts the register formula: register 1999 with a divided clock of 1e6 and scale 1000
		// gives 2000 / 1e6 * 1000 = 2.
		double realvalue = (double) (registerValue+1) / dividedclock * scale;

		int fractionDigits = TAUUtility.getFractionDigits(cycleUnit);
		setActualInput(TimerUtility.doubleToString(realvalue, max, min, fractionDigits));
	}

	// Listener

	private void registerCalculateTrigger(
			AbstractClockEvaluateLine evaluateLine) {
		evaluateLine.addListener(clockeEveluateListener);
	}
	
	/**
	 * Reruns the whole calculation whenever the clock evaluate line reports a change.
	 */
	private IClockEvaluateListner clockeEveluateListener = new IClockEvaluateListner() {

		@Override
		public void notifyClock(ClockEvaluateEvent event) {
			calculate();
		}
	};
	
}
