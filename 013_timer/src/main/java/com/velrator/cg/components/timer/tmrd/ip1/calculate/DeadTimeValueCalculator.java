/*
 * Validates a dead-time setting against the PWM period entered in a peer option, then turns it
 * into a register value and a displayed actual value. registerCalculateTriggers looks up the peer
 * options and the fCLK and fHOCO sockets and registers each one as a trigger. calculateInput
 * parses the period, derives the clock, the period register value and the dead-time limits through
 * ComplementaryClockUtility, and keeps clock, max and min in fields. calculateRegisterValue and
 * calculateActualInput read those fields, so their results match the period only after
 * calculateInput has run for it.
 */
package com.velrator.cg.components.timer.tmrd.ip1.calculate;

import com.velrator.cg.components.codegenerator.iosocket.IInputSocket;
import com.velrator.cg.components.codegenerator.setting.AbstractItemValueCalculator;
import com.velrator.cg.components.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.cg.components.codegenerator.setting.IDynamicItem;
import com.velrator.cg.components.codegenerator.setting.IItem;
import com.velrator.cg.components.codegenerator.setting.IOption;
import com.velrator.cg.components.timer.tmrd.ip1.MessagesIP1;
import com.velrator.cg.components.timer.tmrd.ip1.utility.ComplementaryClockUtility;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.math.RoundingMode;
import java.text.NumberFormat;
import java.util.Locale;

public class DeadTimeValueCalculator extends AbstractItemValueCalculator {
	private IOption clockSource;
	private IOption periodUnit;
	private IOption deadTimeUnit;
	private IOption internalClock;
	private IDynamicItem periodvalue;
	private IOption opperiodvalue;
	private IInputSocket fCLK;
	private IInputSocket fHOCO;
	private IAllocatableOptionSource source;
	private double clock;
	private int  masterRegvalue;
	private double max;
	private double min;

	/**
	 * Register triggers that you wan't to calculate input issue.
	 */
	@Override
	protected void registerCalculateTriggers() {
		super.registerCalculateTriggers();
		source = getItem().getOption().getPeers();

		clockSource = source.getOption("clockSource");
		registerCalculateTrigger(clockSource);

		periodUnit = source.getOption("pwmPeriodUnit");
		registerCalculateTrigger(periodUnit);

		deadTimeUnit = source.getOption("deadTimeUnit");
		registerCalculateTrigger(deadTimeUnit);
		
		internalClock = source.getOption("internalClockSetting");
		registerCalculateTrigger(internalClock);

		opperiodvalue = source.getOption("PWMperiod");
		registerCalculateTrigger(opperiodvalue);
	
		// The period text comes from the PWMperiod option's item named input, which is registered
		// as its own trigger alongside the option.
		periodvalue =(IDynamicItem) source.getOption("PWMperiod").getItem("input");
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
		String masterInput = periodvalue.getInput();
		String periodinput;
		// One issue object is shared by every failure below; each failure sets it and returns at
		// once, so no limit or field is updated later in that pass.
		ClockSourceRangeIssue outIssue = new ClockSourceRangeIssue();
		outIssue.setChannel(MessagesIP1.pleasecyclevalue);
		double masterInputValue = 0;
		try {
			masterInputValue = parseDoubleInput(masterInput);
		} catch (Exception e) {
			setIssue(outIssue);
			return;
		}
		
		clock = ComplementaryClockUtility.getClock(source, masterInputValue);
		setClock(clock);
		masterRegvalue = ComplementaryClockUtility.calculateRegisterValue(source,clock,masterInputValue);
		setmasterRegvalue(masterRegvalue);
	
		double mastermin = ComplementaryClockUtility.calculatePeriodMin(source, clock);
		double mastermax = ComplementaryClockUtility.calculatePeriodMax(source, clock);
		int fractionDigits = ComplementaryClockUtility.getfractionDigits(source);
		int fractionDigitsDeadTime = ComplementaryClockUtility.getDeadTimefractionDigits(source);
	
		// The period limits are rounded inward, the minimum up and the maximum down, to the
		// display digits; for example 0.0208333 with 3 digits becomes 0.021 and 1365.3333 becomes
		// 1365.333, so accepted period text never lies outside the computed range.
		String strMinInput = doubleToString(mastermin, RoundingMode.UP,
				fractionDigits);
		String strMaxInput = doubleToString(mastermax, RoundingMode.DOWN,
				fractionDigits);

		BigDecimal minInput = parseBigDecimalInput(strMinInput);
		BigDecimal maxInput = parseBigDecimalInput(strMaxInput);

		// The dead-time maximum depends on clock and period, the minimum only on the peer
		// settings; both stay in fields for the clamp in calculateActualInput.
		max = ComplementaryClockUtility.calculateDeadTimeMax(source, clock, masterInputValue);
		min = ComplementaryClockUtility.calculateDeadTimeMin(source);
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

			// A period given in counts must lie in 4..131074 before the dead time is checked at
			// all; outside it the shared period issue is raised.
			if (intperiod > 131074 || intperiod < 4) {
				setIssue(outIssue);
				return;
			} else if (deadTimeUnit.isActive("count")) {
				// Limits are truncated to whole counts when the dead time is given as a count.
				calculateLongInput(item.getInput(), (long) max, (long) min);
			} else {
				// Dead time in time units must lie between min rounded up and max rounded down to
				// the dead-time digit count, keeping accepted bounds inside the computed limits.
				calculateDoubleInput(item.getInput(), max, RoundingMode.DOWN,
						min, RoundingMode.UP, fractionDigitsDeadTime);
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
						min, RoundingMode.UP, fractionDigitsDeadTime);
			}
		}

	}

	protected void calculateRegisterValue() {
		setRegisterValue(ComplementaryClockUtility.calculateDeadTimeRegisterValue(source, getClock(), getInput()));
	}

	protected void calculateActualInput() {
		double validInputValue = getInput();
		long currentRegValue = getRegisterValue();
		double actualInput;

		// A scale of 1 shows the validated input unchanged; any other scale rebuilds the time from
		// the register as count times scale/1000000 divided by clock, e.g. count 48, scale 1000,
		// clock 48 gives 0.001.
		int currentscale = ComplementaryClockUtility.getDeadTimeCurrentScale(source);
		if(currentscale ==1)
		{
			actualInput = validInputValue;
		}
		else 
		{
		   actualInput = (double)currentRegValue*(currentscale/1000000.0)/getClock();
		}
		// Display digits follow the scale: 1000 gives 6, 1 or 1000000000 give 0, and every other
		// scale keeps 3.
		int validnum = 3;
		
		if(currentscale == 1000)
		{
			validnum = 6;
		}
		else if((currentscale == 1000000000)||(currentscale == 1))
		{
			validnum = 0;
		}
		
		// The value is rounded half up while max and min are truncated, and the clamp below uses
		// the truncated limits; e.g. 12.34567 with max 12.3456 at 3 digits rounds to 12.346, which
		// exceeds 12.345, so 12.345 is shown.
		double temp = Double.parseDouble( doubleToString(actualInput, RoundingMode.HALF_UP, validnum));
		
		NumberFormat format1 = NumberFormat.getInstance(Locale.ENGLISH);
		format1.setRoundingMode(RoundingMode.DOWN);
		format1.setMaximumFractionDigits(validnum);
		format1.setGroupingUsed(false); 
		// Locale.ENGLISH gives a dot separator and grouping is off, so Double.parseDouble can read
		// the formatted text back.
		double maxTemp=Double.parseDouble( format1.format(getMax()));
		
		
		NumberFormat format2 = NumberFormat.getInstance(Locale.ENGLISH);
		format2.setRoundingMode(RoundingMode.DOWN);
		format2.setMaximumFractionDigits(validnum);
		format2.setGroupingUsed(false); 
		double minTemp  = Double.parseDouble( format2.format(getMin()));
		
		double actualValue;
		
		if( temp > maxTemp)
		{
			actualValue = maxTemp;
		}
		else if( temp < minTemp)
		{
			actualValue = minTemp;
		}
		else
		{
			actualValue = temp;
		}
		

		setActualInput(doubleToString(actualValue, RoundingMode.HALF_UP, validnum));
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
	protected void setMax(double max) {
		this.max = max;
	}

	protected double getMax() {
		return this.max;
		
	}
	protected void setMin(double min) {
		this.min = min;
	}

	protected double getMin() {
		return this.min;
		
	}
	}
