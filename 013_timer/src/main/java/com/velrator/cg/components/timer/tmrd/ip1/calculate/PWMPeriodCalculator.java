/*
 * Validates the PWM period entered on this item and converts it into a period register value and a
 * displayed actual period. The period unit, internal clock setting, clock source and the fCLK and
 * fHOCO sockets are registered as triggers. calculateInput derives the clock from the entered
 * value through PeriodAndDutyvalueUtility and stores it, and the register and actual-value steps
 * reuse that stored clock.
 */
package com.velrator.cg.components.timer.tmrd.ip1.calculate;

import com.velrator.cg.components.codegenerator.iosocket.IInputSocket;
import com.velrator.cg.components.codegenerator.issue.DoubleFormatIssue;
import com.velrator.cg.components.codegenerator.setting.AbstractItemValueCalculator;
import com.velrator.cg.components.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.cg.components.codegenerator.setting.IItem;
import com.velrator.cg.components.codegenerator.setting.IOption;
import com.velrator.cg.components.timer.tmrd.ip1.utility.PeriodAndDutyvalueUtility;

import java.math.RoundingMode;

public class PWMPeriodCalculator extends AbstractItemValueCalculator {

	private IOption periodUnit;
	private IOption internalClock;
	private IOption clockSource;
	private IInputSocket fCLK;
	private IInputSocket fHOCO;
	private String clockSelect;
	private IAllocatableOptionSource source;
	private double clock;

	/**
	 * Register triggers that you wan't to calculate input issue.
	 */
	@Override
	protected void registerCalculateTriggers() {
		super.registerCalculateTriggers();
		source = getItem().getOption().getPeers();

		periodUnit = source.getOption("PWMperiodUnit");
		registerCalculateTrigger(periodUnit);

		internalClock = source.getOption("internalClockSetting");
		registerCalculateTrigger(internalClock);

		clockSource = source.getOption("clockSource");
		registerCalculateTrigger(clockSource);

		fCLK = source.getInputSocket("fCLK");
		registerCalculateTrigger(fCLK);

		fHOCO = source.getInputSocket("fHOCO");
		registerCalculateTrigger(fHOCO);
	}

	/**
	 * Caculate input issue.
	 */
	protected void calculateInput() {
		// The clock source selection id is read again on each pass, because the choice of range
		// below depends on it.
		clockSelect = clockSource.getSelection().getId();
		IItem item = getItem();
		double validInputValue = 0;
		// Input that does not parse as a double raises a format issue and returns before the clock
		// field is changed.
		try {
			validInputValue = parseDoubleInput(item.getInput());
		} catch (Exception e) {
			setIssue(new DoubleFormatIssue());
			return;
		}
		clock = PeriodAndDutyvalueUtility.getClock(source,validInputValue);
		setClock(clock);
		double max = PeriodAndDutyvalueUtility.calculatePeriodMax(source,clock);
		double min = PeriodAndDutyvalueUtility.calculatePeriodMin(source,clock);
		int fractionDigits = PeriodAndDutyvalueUtility.getfractionDigits(source);
		// A count unit or the clock source id input limits the entry to whole counts 1..65536;
		// otherwise it is a time checked against min rounded up and max rounded down to the unit's
		// fraction digits.
		if (periodUnit.isActive("count") || clockSelect.equals("input")) {
			calculateLongInput(item.getInput(), 65536L, 1L);
		} else {
			calculateDoubleInput(item.getInput(), max, RoundingMode.DOWN,
					min, RoundingMode.UP,fractionDigits);
		}
	}

	protected void calculateRegisterValue() {
		setRegisterValue(PeriodAndDutyvalueUtility.calculateRegisterValue(source, getClock(), getInput()));
	}

	protected void calculateActualInput() {
		long currentRegValue = getRegisterValue();
		// The actual period is rebuilt from the register value and stored clock, then rounded half
		// down to the same digit count used for input.
		double actualInput = PeriodAndDutyvalueUtility.calculateActualInput(source, getClock(), currentRegValue);
		int fractionDigits = PeriodAndDutyvalueUtility.getfractionDigits(source);
		setActualInput(doubleToString(actualInput, RoundingMode.HALF_DOWN, fractionDigits));

	}

	protected void setClock(double clock) {
		this.clock = clock;
	}

	protected double getClock() {
		return this.clock;
	}
}
