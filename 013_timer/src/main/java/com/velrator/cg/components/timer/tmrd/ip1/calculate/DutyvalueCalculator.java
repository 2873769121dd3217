/*
 * Validates a PWM duty cycle in percent against the period entered in a peer option, and converts
 * between that percentage and a compare register value. The clock settings, period unit, period
 * option and item, and the fCLK and fHOCO sockets are registered as triggers. calculateInput
 * parses the period, derives the clock and the period register value through
 * PeriodAndDutyvalueUtility and stores both in fields. calculateRegisterValue and
 * calculateActualInput map duty to register and back using that stored period register value, so
 * they depend on calculateInput having run for the current period.
 */
package com.velrator.cg.components.timer.tmrd.ip1.calculate;

import com.velrator.cg.components.codegenerator.iosocket.IInputSocket;
import com.velrator.cg.components.codegenerator.setting.AbstractItemValueCalculator;
import com.velrator.cg.components.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.cg.components.codegenerator.setting.IDynamicItem;
import com.velrator.cg.components.codegenerator.setting.IItem;
import com.velrator.cg.components.codegenerator.setting.IOption;
import com.velrator.cg.components.timer.tmrd.ip1.MessagesIP1;
import com.velrator.cg.components.timer.tmrd.ip1.utility.PeriodAndDutyvalueUtility;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.math.RoundingMode;

public class DutyvalueCalculator extends AbstractItemValueCalculator {

	private IOption clockSource;
	private IOption periodUnit;
	private IOption internalClock;
	private IDynamicItem periodvalue;
	private IOption opperiodvalue;
	private IInputSocket fCLK;
	private IInputSocket fHOCO;
	private IAllocatableOptionSource source;
	private double clock;
	private int  masterRegvalue;

	/**
	 * Register triggers that you wan't to calculate input issue.
	 */
	@Override
	protected void registerCalculateTriggers() {
		super.registerCalculateTriggers();
		source = getItem().getOption().getPeers();

		clockSource = source.getOption("clockSource");
		registerCalculateTrigger(clockSource);

		periodUnit = source.getOption("PWMperiodUnit");
		registerCalculateTrigger(periodUnit);

		internalClock = source.getOption("internalClockSetting");
		registerCalculateTrigger(internalClock);

		opperiodvalue = source.getOption("PWMperiod");
		registerCalculateTrigger(opperiodvalue);

		periodvalue = (IDynamicItem) source.getOption("PWMperiod").getItem(
				"PWMperiod");
		registerCalculateTrigger(periodvalue);

		
		fCLK = source.getInputSocket("fCLK");
		registerCalculateTrigger(fCLK);

		fHOCO = source.getInputSocket("fHOCO");
		registerCalculateTrigger(fHOCO);

		
	}

	/**
	 * Caculate input issue.
	 */
	protected void calculateInput() {
		IItem item = getItem();
		String masterInput;
		String periodinput;

		masterInput = periodvalue.getInput();

		ClockSourceRangeIssue outIssue = new ClockSourceRangeIssue();
		outIssue.setChannel(MessagesIP1.pleasecyclevalue);
		
		double masterInputValue = 0;
		try {
			masterInputValue = parseDoubleInput(masterInput);
		} catch (Exception e) {
			setIssue(outIssue);
			return;
		}
		
		clock = PeriodAndDutyvalueUtility.getClock(source, masterInputValue);
		setClock(clock);
		// The period register value is kept in a field; the duty mapping below treats master+1 as
		// the number of counts in one period.
		masterRegvalue = PeriodAndDutyvalueUtility.calculateRegisterValue(source,clock,masterInputValue);
		setmasterRegvalue(masterRegvalue);

		double mastermin;
		double mastermax;
		double min;
		double max;
		mastermin = PeriodAndDutyvalueUtility.calculatePeriodMin(source, clock);
		mastermax = PeriodAndDutyvalueUtility.calculatePeriodMax(source, clock);
		int fractionDigits = PeriodAndDutyvalueUtility.getfractionDigits(source);
		max = 100.0;

		String strMinInput = doubleToString(mastermin, RoundingMode.UP,
				fractionDigits);
		String strMaxInput = doubleToString(mastermax, RoundingMode.DOWN,
				fractionDigits);

		BigDecimal minInput = parseBigDecimalInput(strMinInput);
		BigDecimal maxInput = parseBigDecimalInput(strMaxInput);

		// Only when the period register is at 65535 is the minimum duty raised to one count of a
		// 65536-count period, 100/65536 ≈ 0.00153 percent; otherwise 0 is allowed.
		int regMaxValue = 65535;
		if(masterRegvalue == regMaxValue)
			min = max/((double)regMaxValue+1.0);
		else
			min = 0;
		
		periodinput = masterInput.trim();

		if (periodUnit.isActive("count")) {
			BigInteger bigintPeriod = BigInteger.valueOf(0);
			try {
				bigintPeriod = parseBigIntegerInput(periodinput);
			} catch (Exception e) {
				setIssue(outIssue);
				return;
			}
			int intperiod = bigintPeriod.intValue();

			// A period in counts must be 1..65536, one more than the 65535 register limit above;
			// outside that range the shared period issue is raised rather than a duty issue.
			if (intperiod > 65536 || intperiod < 1) {
				setIssue(outIssue);
				return;
			} else {
				// Duty is accepted between min rounded up and 100 rounded down at 3 decimal
				// places.
				calculateDoubleInput(item.getInput(), max, RoundingMode.DOWN,
						min, RoundingMode.UP, 3);
			}
		} else {// for time value
			try {
				parseDoubleInput(periodinput);
			} catch (Exception e) {
				setIssue(outIssue);
				return;
			}

			BigDecimal decimalInput = parseBigDecimalInput(periodinput);

			if (decimalInput.compareTo(minInput) < 0
					|| decimalInput.compareTo(maxInput) > 0) {
				setIssue(outIssue);
				return;
			} else {

				calculateDoubleInput(item.getInput(), max, RoundingMode.DOWN,
						min, RoundingMode.UP, 3);

			}
		}

	}

	/**
	 * Maps duty to a register value counting down from the period register: 0 percent gives
	 * master+1, 100 percent gives master, and otherwise master - duty/100*(master+1) goes through
	 * getRegValue; for master 999 and 25 percent that is 999 - 250 = 749 before getRegValue.
	 */
	protected void calculateRegisterValue() {
		int regvalue = -1;
		double validInputValue = getInput();	
		
		// Bit-exact comparison sends only the exact values 0.0 and 100.0 to the fixed end points.
		if(Double.doubleToLongBits(validInputValue) ==  Double.doubleToLongBits(0.0))
		{
		   regvalue = getmasterRegvalue()  +1;
		}
		else if(Double.doubleToLongBits(validInputValue) ==  Double.doubleToLongBits(100.0))
		{
			regvalue = getmasterRegvalue();
		}
		else
		{
		   regvalue= (PeriodAndDutyvalueUtility.getRegValue(getmasterRegvalue() - (validInputValue/100)*(getmasterRegvalue() + 1)));
		}
		setRegisterValue(regvalue);
	}

	/**
	 * Reverses the mapping as (master - register)/(master+1)*100, so register 749 with master 999
	 * gives 25.000; a zero input shows 0 and a register equal to master shows 100 without the
	 * formula.
	 */
	protected void calculateActualInput() {
		double validInputValue = getInput();	
		long currentRegValue = getRegisterValue();
		double actualInput;
		if(Double.doubleToLongBits(validInputValue) ==  Double.doubleToLongBits(0.0))
		{
			   actualInput = 0.0;
		}
		else if(Double.doubleToLongBits(validInputValue) ==  Double.doubleToLongBits(100.0)||getmasterRegvalue()==currentRegValue)
		{
			actualInput=100.0;
		}
		else
		{
		   actualInput = (getmasterRegvalue() - currentRegValue)/(getmasterRegvalue()+1.0)*100.0;		
		}
		setActualInput(doubleToString(actualInput, RoundingMode.HALF_UP, 3));
	}

	protected void setClock(double clock) {
		this.clock = clock;
	}

	protected double getClock() {
		return this.clock;
	}

	protected void setmasterRegvalue(int masterRegvalue) {
		this.masterRegvalue = masterRegvalue;
	}

	protected int getmasterRegvalue() {
		return this.masterRegvalue;
	}
}
