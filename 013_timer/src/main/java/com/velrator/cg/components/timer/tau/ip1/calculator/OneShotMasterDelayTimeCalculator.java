/*
 * Computes the delay time of a one-shot master channel, for either the external or the software
 * variant. calculateInput bounds the entered delay using the parent unit's fCLK value.
 * calculateRegisterValue converts the delay into a count from the divided clock of the allocated
 * clock line, and calculateActualInput converts that count back into a time. The delay value,
 * delay unit, fCLK socket and clock evaluate line trigger recalculation. The clock, max and min
 * fields are written by calculateInput and read by calculateActualInput.
 */
package com.velrator.cg.components.timer.tau.ip1.calculator;

import com.velrator.cg.components.codegenerator.iosocket.IInputSocket;
import com.velrator.cg.components.codegenerator.setting.AbstractItemValueCalculator;
import com.velrator.cg.components.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.cg.components.codegenerator.setting.IItem;
import com.velrator.cg.components.codegenerator.setting.IOption;
import com.velrator.cg.components.timer.TimerUtility;
import com.velrator.cg.components.timer.tau.ip1.AbstractClockEvaluateLine;
import com.velrator.cg.components.timer.tau.ip1.AbstractExternalOneShotMaster;
import com.velrator.cg.components.timer.tau.ip1.AbstractSoftOneShotMaster;
import com.velrator.cg.components.timer.tau.ip1.AbstractTAUFunction;
import com.velrator.cg.components.timer.tau.ip1.IClockEvaluateListner;
import com.velrator.cg.components.timer.tau.ip1.TAUUtility;
import com.velrator.cg.core.issue.IIssue;
import com.velrator.cg.core.issue.SeverityType;

import java.math.RoundingMode;

public class OneShotMasterDelayTimeCalculator extends AbstractItemValueCalculator {

	private AbstractClockEvaluateLine evaluateLine;
	protected IInputSocket inputClock;
	protected IOption unitOption;

	/**
	 * Bounds in the delay unit plus the fCLK value read from the socket; all are 0 until
	 * calculateInput has run.
	 */
	protected double min;
	protected double max;
	protected double clock;

	@Override
	protected void registerCalculateTriggers() {
		AbstractTAUFunction oneShotMaster = null;
		// An allocatable id containing "externalOneShotMaster" is cast as the external variant and
		// any other id as the software variant; either cast fails for an allocatable of another
		// type.
		if (getItem().getOption().getPeers().getAllocatable().getId().contains("externalOneShotMaster")) {
			oneShotMaster = (AbstractExternalOneShotMaster) getItem().getOption().getPeers().getAllocatable();
		} else {
			oneShotMaster = (AbstractSoftOneShotMaster) getItem().getOption().getPeers().getAllocatable();
		}
		
		evaluateLine = oneShotMaster.getAdapter(AbstractClockEvaluateLine.class);
		registerCalculateTrigger(evaluateLine);
		
		IAllocatableOptionSource optSource = getItem().getOption()
				.getPeers().getAllocatable().getAdapter(IAllocatableOptionSource.class);
		IItem delayTimeValue = optSource.getOption("DelayTimeValue").getItem("DelayTimeValue");
		
		unitOption = optSource.getOption("DelayTimeUnit");
		IAllocatableOptionSource parentSource = getItem().getOption().getPeers().getAllocatable().getParent().getAdapter(IAllocatableOptionSource.class);
		inputClock = parentSource.getInputSocket("fCLK");
		
		registerCalculateTrigger(delayTimeValue);
		registerCalculateTrigger(unitOption);
		registerCalculateTrigger(inputClock);
	
	}
	
	@Override
	protected void calculateInput(){
		String input = getItem().getInput();
		int fractionDigits = TAUUtility.getFractionDigits(unitOption);
		int scale = TAUUtility.getScale(unitOption);
		clock = ((Double) inputClock.getValue()).doubleValue();
		// The lower bound is two clock periods and the upper bound (2^16 + 1) * 2^15 periods, both
		// in the unit of unitOption; a clock value of 32 with scale 1000 gives min = 2 / 32000 =
		// 0.0000625.
		max = (Math.pow(2, 16)+1) * Math.pow(2, 15) / (clock * 1E06 / (scale));
		min = 2 / (clock * 1E06 / scale);
		calculateDoubleInput(input, max, RoundingMode.DOWN, min, RoundingMode.UP, fractionDigits);
	}
	
	@Override
	protected void calculateRegisterValue(){

		// Without a clock selector or its allocated line there is no divided clock, so the
		// register value is left as it was.
		if (evaluateLine.getClock() == null || evaluateLine.getClock().getAllocline() == null) {
			return;
		}

		double dividedclock = evaluateLine.getClock().getAllocline()
				.getNowdividedclock();
		double input = (Double) getInput();
		int scale = TAUUtility.getScale(unitOption);
		// Rounds the tick count to nearest, then subtracts two and clamps to 0..65535; a delay of
		// 2 with scale 1000 and a divided clock of 1e6 gives 2000.5, truncated to 2000, minus 2 is
		// 1998. Anything under two ticks becomes 0.
		int reg = (int) ((input / scale) * dividedclock + 0.5) - 2;
		reg = (reg < 0) ? 0 : reg;
		reg = (reg > 65535) ? 65535 : reg;

		setRegisterValue(reg);
	}
	
	@Override
	protected void calculateActualInput() {
		
		double dividedclock = -1;
		IIssue issue = getIssue();
		// Because && binds tighter than ||, the undivided fCLK fallback applies on an error issue
		// or when the clock selector or its line is missing.
		if (issue != null 
				&& issue.getType() == SeverityType.ERROR || evaluateLine.getClock() == null
				|| evaluateLine.getClock().getAllocline() == null) {
			dividedclock = clock / Math.pow(2, 0) * 1E06;
		} else {
			dividedclock = evaluateLine.getClock().getAllocline()
					.getNowdividedclock();
		}

		long registerValue = ((Long) getRegisterValue()).longValue();
		int scale = TAUUtility.getScale(unitOption);
		// Adds back the two ticks: register 1998 with a divided clock of 1e6 and scale 1000 gives
		// 2000 / 1e6 * 1000 = 2.
		double realvalue = (double) (registerValue+2) / dividedclock * scale;

		int fractionDigits = TAUUtility.getFractionDigits(unitOption);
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
