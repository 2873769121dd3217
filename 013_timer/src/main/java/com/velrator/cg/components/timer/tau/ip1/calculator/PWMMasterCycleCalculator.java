/*
 * Derives the cycle setting of a PWM master channel: the allowed input range, the register count,
 * and the actual cycle that count yields. registerCalculateTriggers stores the clock line, the
 * cycleUnit option and the parent's fCLK socket, and ties recalculation to them and to the
 * cycleValue item. calculateInput must run before calculateActualInput. It stores the fCLK value
 * in clock and the range in max and min, and the formatting and its fallback path read these.
 */
package com.velrator.cg.components.timer.tau.ip1.calculator;

import com.velrator.cg.components.codegenerator.iosocket.IInputSocket;
import com.velrator.cg.components.codegenerator.setting.AbstractItemValueCalculator;
import com.velrator.cg.components.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.cg.components.codegenerator.setting.IItem;
import com.velrator.cg.components.codegenerator.setting.IOption;
import com.velrator.cg.components.timer.TimerUtility;
import com.velrator.cg.components.timer.tau.ip1.AbstractClockEvaluateLine;
import com.velrator.cg.components.timer.tau.ip1.AbstractPWMMaster;
import com.velrator.cg.components.timer.tau.ip1.IClockEvaluateListner;
import com.velrator.cg.components.timer.tau.ip1.TAUUtility;
import com.velrator.cg.core.issue.IIssue;
import com.velrator.cg.core.issue.SeverityType;

import java.math.RoundingMode;

public class PWMMasterCycleCalculator extends AbstractItemValueCalculator {
	
	private AbstractClockEvaluateLine evaluateLine;
	
	private IOption cycleUnit;
	
	/**
	 * Written by calculateInput; clock holds the raw fCLK socket value and is 0 until
	 * calculateInput has run.
	 */
	double max,min,clock;
	
	private IInputSocket inputClock;

	@Override
	protected void registerCalculateTriggers() {
		
		AbstractPWMMaster pwmMaster = (AbstractPWMMaster) this.getItem().getOption().getPeers().getAllocatable();
		//add listener to the clock select combo
		evaluateLine = pwmMaster.getAdapter(AbstractClockEvaluateLine.class);
		this.registerCalculateTrigger(evaluateLine);
		
		IAllocatableOptionSource optSource = this
				.getItem().getOption().getPeers().getAllocatable().getAdapter(
						IAllocatableOptionSource.class);

		/*
		 * For the purpose of calculating when input change.
		 */
		IItem cycleValue = optSource.getOption("cycleValue").getItem(
				"cycleValue");

		this.cycleUnit = optSource.getOption(
				"cycleUnit");

		IAllocatableOptionSource parentSource = this
				.getItem().getOption().getPeers().getAllocatable().getParent()
				.getAdapter(IAllocatableOptionSource.class);

		this.inputClock = parentSource.getInputSocket("fCLK");
		
		
		

		this.registerCalculateTrigger(cycleValue);

		this.registerCalculateTrigger(this.cycleUnit);
		
		this.registerCalculateTrigger(inputClock);
	}
	
	/**
	 * calculate the range of cycleValue
	 */
	protected void calculateInput() {
		
		String input = this.getItem().getInput();
		
		int fractionDigits = TAUUtility.getFractionDigits(this.cycleUnit);
		
		int scale = TAUUtility.getScale(this.cycleUnit);
		
		this.clock = (Double)inputClock.getValue();
		
		// Calculate the range
		this.max = ((65536D * (Math.pow(2D, 15D)))/(clock * 1000000D)) * scale;
		this.min = (1D/ (clock * 1000000D)) * scale;
		
		this.calculateDoubleInput(input, this.max, RoundingMode.DOWN, this.min,
				RoundingMode.UP, fractionDigits);

	}

	@Override
	protected void calculateRegisterValue() {
		
		if ((this.evaluateLine.getClock() == null)
				|| (this.evaluateLine.getClock().getAllocline() == null)) {
			return;
		}
		
		double dividedclock = this.evaluateLine.getClock().getAllocline().getNowdividedclock();
		
		double cycle = this.getInput();
		
		int scale = TAUUtility.getScale(this.cycleUnit);
		
		// The register holds counts minus one: cycle 1 with scale 1000 and dividedclock 1000000
		// gives 1000.5 - 1, truncated to 999. The result is then clamped to 0..65535.
		int reg = (int)(((cycle/scale)*dividedclock + 0.5) - 1);
		
		reg = (reg > 0) ? reg : 0;
		
		reg = (reg > 65535) ? 65535 : reg;
		
		this.setRegisterValue(reg);
	}
	
	@Override
	protected void calculateActualInput() {
		
		double dividedclock = -1D;
		
		IIssue issue = this.getIssue();
		
		if((issue != null && issue.getType() == SeverityType.ERROR)
				|| this.evaluateLine.getClock() == null
				|| this.evaluateLine.getClock().getAllocline() == null) {
			
			// Fallback when an error issue exists or no clock line is set: the fCLK value stored
			// by calculateInput, times 1000000.
			dividedclock = (this.clock/Math.pow(2D, 0D)) * 1000000D;
		
		} else {
			
			dividedclock = this.evaluateLine.getClock().getAllocline().getNowdividedclock();
		
		}
			
		long registerValue = this.getRegisterValue();

		int scale = TAUUtility.getScale(this.cycleUnit);

		// Adds back the one subtracted in calculateRegisterValue, so 999 at dividedclock 1000000
		// and scale 1000 gives 1.0.
		double realvalue = ((double) (registerValue + 1) / dividedclock)
				* scale;

		int fractionDigits = TAUUtility.getFractionDigits(this.cycleUnit);

		this.setActualInput(TimerUtility.doubleToString(realvalue, this.max, this.min, fractionDigits));
	
	}

	/**
	 * Subscribes the listener so each evaluation of the master's clock line reruns calculate().
	 */
	private void registerCalculateTrigger(AbstractClockEvaluateLine evaluateLine) {

		evaluateLine.addListener(this.clockeEveluateListener);
	}

	private IClockEvaluateListner clockeEveluateListener = new IClockEvaluateListner() {

		@Override
		public void notifyClock(ClockEvaluateEvent event) {

			PWMMasterCycleCalculator.this.calculate();
		}
	};
}
