/*
 * Turns a PWM slave duty percentage into a compare count relative to the master's period count,
 * and back into text with a percent mark. The period count comes from the clock line's
 * getAllockkvalue when a clock is selected. Otherwise it comes from the paired master's cycleValue
 * item via getMasterKval, which yields -1 when the slave is not valid. Recalculation is tied to
 * the clock line and the parent's fCLK socket. calculateInput sets max, which calculateActualInput
 * reuses for formatting.
 */
package com.velrator.cg.components.timer.tau.ip1.calculator;

import com.velrator.cg.components.codegenerator.allocatable.Allocatable;
import com.velrator.cg.components.codegenerator.allocatable.ChannelLevel;
import com.velrator.cg.components.codegenerator.iosocket.IInputSocket;
import com.velrator.cg.components.codegenerator.setting.AbstractItemValueCalculator;
import com.velrator.cg.components.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.cg.components.timer.TimerUtility;
import com.velrator.cg.components.timer.tau.ip1.AbstractClockEvaluateLine;
import com.velrator.cg.components.timer.tau.ip1.AbstractPWMSlave;
import com.velrator.cg.components.timer.tau.ip1.AbstractTAU;
import com.velrator.cg.components.timer.tau.ip1.ClockSelector;
import com.velrator.cg.components.timer.tau.ip1.IClockEvaluateListner;
import com.velrator.cg.components.timer.tau.ip1.MessagesIP1;
import com.velrator.cg.components.timer.tau.ip1.TAUUtility;
import com.velrator.cg.core.issue.IIssue;
import com.velrator.cg.core.issue.SeverityType;

import java.math.RoundingMode;

/*
 * The calculator for the duty of PWM slave
 */
public class PWMSlaveDutyCalculator extends AbstractItemValueCalculator {
	
	private AbstractClockEvaluateLine evaluateLine;
	
	/**
	 * Only min is given explicitly; the duty range runs from min 0 to the max set by
	 * calculateInput.
	 */
	double max, min = 0;
	
	@Override
	protected void registerCalculateTriggers() {
		
		AbstractPWMSlave pwmSlave = (AbstractPWMSlave)this.getItem().getOption().getPeers().getAllocatable();
		
		evaluateLine = pwmSlave.getAdapter(AbstractClockEvaluateLine.class);
		
		/*
		 * Parent unit of the current slave.
		 */
		IAllocatableOptionSource parentSource = this
				.getItem().getOption().getPeers().getAllocatable().getParent()
				.getAdapter(IAllocatableOptionSource.class);

		IInputSocket inputClock = parentSource.getInputSocket("fCLK");
		
		this.registerCalculateTrigger(evaluateLine);
		
		this.registerCalculateTrigger(inputClock);
		
	}

	@Override
	protected void calculateInput() {
		
		String input = this.getItem().getInput();
		
		int reg = (int) this.getMasterKval();
		
		ClockSelector mascs = this.evaluateLine.getClock();
		
		if (mascs != null) {
			
			reg = mascs.getAllockkvalue();
		}
		
		// Max is 100 while the period count is below 65535, and 99.99847412109375 at or above it;
		// input is validated with three fraction digits.
		this.max = (reg < 65535) ? 100D : 99.99847412109375D;
		
		this.calculateDoubleInput(input, this.max, RoundingMode.DOWN, this.min, RoundingMode.UP, 3);
		//three double fractional number
	}

	@Override
	protected void calculateRegisterValue() {
		
		int masterKval = (int)this.getMasterKval();
		
		if(this.evaluateLine.getClock() != null){
			
			masterKval = this.evaluateLine.getClock().getAllockkvalue();
		}
		
		double duty = this.getInput();
		
		// The compare count is duty times the period count plus one, rounded half up: duty 50 with
		// period count 999 gives 0.5 * 1000 + 0.5, truncated to 500. A period count of -1 makes
		// the result 0.
		int reg = (int)((duty / 100D) * (masterKval+1) + 0.5);
		
		this.setRegisterValue(reg);
	}

	@Override
	protected void calculateActualInput() {
		
		double masterKval = -1;
		
		IIssue issue = this.getIssue();
		
		if((issue != null && issue.getType() == SeverityType.ERROR) || this.evaluateLine.getClock() == null){
			
			masterKval = this.getMasterKval();
		
		} else {
		
			masterKval = this.evaluateLine.getClock().getAllockkvalue();
		}
		
		// A value of -1 means no period count was found, so the actual input is left as it was;
		// the bit comparison matches exactly -1.0.
		if (Double.doubleToLongBits(masterKval) == Double.doubleToLongBits(-1D)) {
			
			return;
		}
		
		// Reverse mapping: 500 counts over 999 + 1 gives 50.0, shown with three fraction digits
		// and the percent mark.
		double realvalue = ((double)this.getRegisterValue() / (masterKval + 1D)) * 100D;
		
		this.setActualInput(
				TimerUtility.doubleToString(realvalue, this.max, this.min, 3) + MessagesIP1.percentMark);
	
	}

	private void registerCalculateTrigger(AbstractClockEvaluateLine evaluateLine) {

		evaluateLine.addListener(this.clockeEveluateListener);
	}

	private IClockEvaluateListner clockeEveluateListener = new IClockEvaluateListner() {

		@Override
		public void notifyClock(ClockEvaluateEvent event) {

			PWMSlaveDutyCalculator.this.calculate();
		}
	};
	
	/*
	 * Get the kvalue of master.
	 */
	private double getMasterKval(){
		
		double masterKval = -1;
		
		// The slave channel is parsed from the allocatable's level-one channel string; a
		// non-numeric string throws NumberFormatException.
		AbstractTAU tau = (AbstractTAU)this.getItem().getOption().getPeers().getAllocatable().getParent();
		
		int slaveChannel = Integer.parseInt(this.getItem().getOption().getPeers().getAllocatable().getChannel(ChannelLevel.LEVEL1));
		
		if(tau.isValidPWMSlave(slaveChannel)){
			
			// Only the first listed master is used. Its channel number selects the sibling named
			// pwmMaster plus that number, and the value of that sibling's cycleValue item is
			// returned.
			String masterChannel = String.valueOf(TAUUtility.getFunctionChannel((String) tau.getMasterOfPWMSlave(slaveChannel).get(0)));
			
			Allocatable master = this.getItem().getOption().getPeers().getAllocatable().getParent().getChild("pwmMaster" + masterChannel);
			
			IAllocatableOptionSource optionSource = master.getAdapter(IAllocatableOptionSource.class);
			
			masterKval = optionSource.getOption("cycleValue").getItem("cycleValue").getValue();
			
		} 
		
		return masterKval;
	}
}
