/*
 * Computes the duty of a multi PWM slave channel as a percentage of its master's period value k. k
 * comes from the clock selector of the slave's clock evaluate line when one is present. Otherwise
 * it comes from getMasterKval, which reads the cycleValue item of the matching master.
 * calculateInput sets the upper bound that calculateActualInput also uses; calculateRegisterValue
 * turns the duty into a share of (k + 1), and calculateActualInput turns that count back into a
 * percentage. Changes on the evaluate line or the parent's fCLK socket trigger a recalculation.
 */
package com.velrator.cg.components.timer.tau.ip1.calculator;

import com.velrator.cg.components.codegenerator.allocatable.Allocatable;
import com.velrator.cg.components.codegenerator.allocatable.ChannelLevel;
import com.velrator.cg.components.codegenerator.iosocket.IInputSocket;
import com.velrator.cg.components.codegenerator.setting.AbstractItemValueCalculator;
import com.velrator.cg.components.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.cg.components.timer.TimerUtility;
import com.velrator.cg.components.timer.tau.ip1.AbstractClockEvaluateLine;
import com.velrator.cg.components.timer.tau.ip1.AbstractMultiPWMSlave;
import com.velrator.cg.components.timer.tau.ip1.AbstractTAU;
import com.velrator.cg.components.timer.tau.ip1.ClockSelector;
import com.velrator.cg.components.timer.tau.ip1.IClockEvaluateListner;
import com.velrator.cg.components.timer.tau.ip1.MessagesIP1;
import com.velrator.cg.components.timer.tau.ip1.TAUUtility;
import com.velrator.cg.core.issue.IIssue;
import com.velrator.cg.core.issue.SeverityType;

import java.math.RoundingMode;

public class MultiPWMSlaveDutyCalculator extends AbstractItemValueCalculator {

	private AbstractClockEvaluateLine evaluateLine;

	/**
	 * Duty bounds in percent; max is set by calculateInput and stays 0 until it runs.
	 */
	double min = 0.0;
	double max;

	@Override
	protected void registerCalculateTriggers() {
		AbstractMultiPWMSlave multiPWMSlave = (AbstractMultiPWMSlave) getItem()
				.getOption().getPeers().getAllocatable();
		evaluateLine = multiPWMSlave
				.getAdapter(AbstractClockEvaluateLine.class);
		IAllocatableOptionSource parentSource = getItem()
				.getOption().getPeers().getAllocatable().getParent()
				.getAdapter(IAllocatableOptionSource.class);
		IInputSocket inputClock = parentSource.getInputSocket("fCLK");

		registerCalculateTrigger(evaluateLine);
		registerCalculateTrigger(inputClock);
	}

	protected void calculateInput() {
		String input = getItem().getInput();
		int reg = (int) getMasterKval();
		ClockSelector mascs = evaluateLine.getClock();
		if(mascs != null){
			reg = mascs.getAllockkvalue();
		}
		// For a k of 65535 or more the bound drops below 100; at 100 % with k = 65535 the register
		// formula would give 65536.
		max = reg < 65535?100.0:99.99847412109375;
		calculateDoubleInput(input, max, RoundingMode.DOWN, min, RoundingMode.UP, 3);
	}

	protected void calculateRegisterValue() {
		int masterKval = (int) getMasterKval();
		if (evaluateLine.getClock() != null) {
			masterKval = evaluateLine.getClock().getAllockkvalue();
		}
		
		double duty = (Double) getInput();


		// Rounds duty / 100 * (k + 1) to nearest: a duty of 50 with k 999 gives 500 + 0.5,
		// truncated to 500. With no master found and no clock selector, k is -1 and the result is
		// 0.
		int reg = (int) (duty / 100 * (masterKval + 1) + 0.5);

		setRegisterValue(reg);
	}

	protected void calculateActualInput() {
		double masterKval = -1;
		IIssue issue = getIssue();
		// Because && binds tighter than ||, the fallback is taken either on an error issue or when
		// there is no clock selector.
		if (issue != null && issue.getType() == SeverityType.ERROR
				|| evaluateLine.getClock() == null) {
			masterKval = getMasterKval();
		} else {
			masterKval = evaluateLine.getClock().getAllockkvalue();
		}

		// A k of -1, which getMasterKval returns when no master is found, leaves the actual input
		// unset.
		if (Double.doubleToLongBits(masterKval) == Double
				.doubleToLongBits(-1)) {
			return;
		}

		// Inverts the register formula: register 500 with k 999 gives 500 / 1000 * 100 = 50.
		double realvalue = getRegisterValue() / (masterKval + 1) * 100;

		setActualInput(TimerUtility.doubleToString(realvalue, max,
				min, 3)
				+ MessagesIP1.percentMark);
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
	
	/**
	 * Returns -1 unless the slave's level-1 channel is a valid multi PWM slave of the parent TAU.
	 * In that case it takes the first master listed for the channel, finds the sibling named
	 * "multiPWMMaster" plus that master's function channel number, and returns its cycleValue item
	 * value.
	 */
	private double getMasterKval() {

		double masterKval = -1;
		AbstractTAU tau = (AbstractTAU) getItem().getOption().getPeers()
				.getAllocatable().getParent();
		int slaveChannel = Integer.parseInt(getItem().getOption().getPeers()
				.getAllocatable().getChannel(ChannelLevel.LEVEL1));
		if (tau.isValidMultiPWMSlave(slaveChannel)) {
			String masterChannel = String.valueOf(TAUUtility
					.getFunctionChannel((String) tau
							.getMasterOfMultiPWMSlave(slaveChannel).get(0)));
			Allocatable master = this.getItem().getOption().getPeers()
					.getAllocatable().getParent()
					.getChild("multiPWMMaster" + masterChannel);
			IAllocatableOptionSource optionSource = master
					.getAdapter(IAllocatableOptionSource.class);
			masterKval = (double) optionSource.getOption("cycleValue").getItem(
					"cycleValue").getValue();
		}
		return masterKval;
	}

}
