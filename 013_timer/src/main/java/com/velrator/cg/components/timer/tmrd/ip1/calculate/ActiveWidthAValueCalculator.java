/*
 * Validates the active width of output pin A, whose limits depend on the PWM period. After the
 * superclass registrations it points intervalUnit at pinAPeriodUnit and adds the period item and
 * pwmPeriodUnit as triggers. calculateInput lets the superclass derive the clock, then checks that
 * the period text is a valid period, and only then checks the pin's own input against limits
 * computed from the period. The register and actual-input steps call the superclass and then
 * replace its results with pin values.
 */
package com.velrator.cg.components.timer.tmrd.ip1.calculate;

import com.velrator.cg.components.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.cg.components.codegenerator.setting.IDynamicItem;
import com.velrator.cg.components.codegenerator.setting.IItem;
import com.velrator.cg.components.codegenerator.setting.IOption;
import com.velrator.cg.components.timer.tmrd.ip1.MessagesIP1;
import com.velrator.cg.components.timer.tmrd.ip1.utility.PWM3CalculateValueUtility;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.math.RoundingMode;
import java.text.NumberFormat;
import java.util.Locale;

public class ActiveWidthAValueCalculator extends AbstractPWM3ValueCalculator {
	/**
	 * Hides the inherited source field; both fields are set to the same peers source during
	 * registration.
	 */
	protected IAllocatableOptionSource source;
	private IDynamicItem periodvalue;
	protected IOption periodUnit;
	/**
	 * TRDIOB pin max Input value
	 */
	private double maxValue;
	/**
	 * TRDIOB pin min Input value
	 */
	private double minValue;

	@Override
	protected void registerCalculateTriggers() {
		super.registerCalculateTriggers();
		source = getItem().getOption().getPeers();
		intervalUnit = source.getOption("pinAPeriodUnit");
		registerCalculateTrigger(intervalUnit);

		periodvalue = (IDynamicItem) source.getOption("pwmPeriod").getItem("input");
		registerCalculateTrigger(periodvalue);

		periodUnit = source.getOption("pwmPeriodUnit");
		registerCalculateTrigger(periodUnit);
	}

	@Override
	protected void calculateInput() {
		super.calculateInput();
		IItem item = getItem();
		// Every period problem raises this single range issue, whose message parameter asks for
		// the cycle value.
		ClockSourceRangeIssue outIssue = new ClockSourceRangeIssue();
		outIssue.setChannel(MessagesIP1.pleasecyclevalue);
		String periodInput = periodvalue.getInput();
		double periodInputValue = 0;
		try {
			periodInputValue = parseDoubleInput(periodInput);
		} catch (Exception e) {
			setIssue(outIssue);
			return;
		}
		// The pin's upper limit comes from the period's register value, while its lower limit
		// depends only on the clock and the two units.
		int periodRegValue = PWM3CalculateValueUtility.calculateRegisterValue(getClock(), periodInputValue, periodUnit);
		setMax(PWM3CalculateValueUtility.calculateTrdiobMax(periodRegValue, getClock(), periodUnit, intervalUnit));
		setMin(PWM3CalculateValueUtility.calculateTrdiobMin(getClock(), periodUnit, intervalUnit));
		double mastermin = PWM3CalculateValueUtility.calculatePeriodMin(source, getClock(), periodUnit);
		double mastermax = PWM3CalculateValueUtility.calculatePeriodMax(source, getClock(), periodUnit);
		int periodfractionDigits = PWM3CalculateValueUtility.getfractionDigits(periodUnit);
		int afractionDigits = PWM3CalculateValueUtility.getfractionDigits(intervalUnit);
		// The period range is formatted at the period unit's precision, min rounded up and max
		// rounded down, then parsed back to BigDecimal so the comparison uses exactly the
		// boundaries a user can type.
		String strMinInput = doubleToString(mastermin, RoundingMode.UP, periodfractionDigits);
		String strMaxInput = doubleToString(mastermax, RoundingMode.DOWN, periodfractionDigits);
		BigDecimal minInput = parseBigDecimalInput(strMinInput);
		BigDecimal maxInput = parseBigDecimalInput(strMaxInput);
		String periodinput = periodInput.trim();
		if (periodUnit.isActive("count")) {
			BigInteger bigintPeriod = BigInteger.valueOf(0);
			try {
				bigintPeriod = parseBigIntegerInput(periodinput);
			} catch (Exception e) {
				setIssue(outIssue);
				return;
			}
			// A count period must be a whole number from 1 to 65536; for example 0 or 65537 raises
			// the issue and skips the pin check.
			int intperiod = bigintPeriod.intValue();
			if (intperiod > 65536 || intperiod < 1) {
				setIssue(outIssue);
			} else {
				if (intervalUnit.isActive("count")) {
					calculateLongInput(item.getInput(), (long) getMax(), (long) getMin());
				} else {
					calculateDoubleInput(item.getInput(), getMax(), RoundingMode.DOWN, getMin(), RoundingMode.UP,
							afractionDigits);
				}
			}
		} else {
			try {
				parseDoubleInput(periodinput);
			} catch (Exception e) {
				setIssue(outIssue);
				return;
			}
			BigDecimal decimalInput = parseBigDecimalInput(periodinput);
			// With bounds of 0.1 and 3276.8, an entry of 0.05 raises the issue while 3276.8
			// passes.
			if (decimalInput.compareTo(minInput) < 0 || decimalInput.compareTo(maxInput) > 0) {
				setIssue(outIssue);
			} else {
				if (intervalUnit.isActive("count")) {
					calculateLongInput(item.getInput(), (long) getMax(), (long) getMin());
				} else {
					calculateDoubleInput(item.getInput(), getMax(), RoundingMode.DOWN, getMin(), RoundingMode.UP,
							afractionDigits);
				}
			}
		}
	}

	@Override
	protected void calculateRegisterValue() {
		super.calculateRegisterValue();
		// Overwrites the value stored by the superclass call with the pin register value computed
		// from the pin's own input.
		setRegisterValue(PWM3CalculateValueUtility.calculateTrdiobRegisterValue(getClock(), getInput(), intervalUnit));
	}

	@Override
	protected void calculateActualInput() {
		super.calculateActualInput();
		long currentRegValue = getRegisterValue();
		int aCurrentscale = PWM3CalculateValueUtility.getCurrentScale(intervalUnit);
		double actualInput;
		// A scale of 1 takes the register value unchanged. Otherwise it becomes register × scale /
		// 1000000 / clock, e.g. 2000 × 1000 / 1000000 / 20 = 0.1.
		if (aCurrentscale == 1) {
			actualInput = currentRegValue;
		} else {
			actualInput = currentRegValue * (aCurrentscale * 1.0 / 1000000) / getClock();
		}
		// Fraction digits follow the scale: 6 for 1000, 0 for 1000000000 or 1, else 3.
		int aCurrentscaleIndex = 3;
		if (aCurrentscale == 1000) {
			aCurrentscaleIndex = 6;
		} else if (aCurrentscale == 1000000000 || aCurrentscale == 1) {
			aCurrentscaleIndex = 0;
		}
		double temp = Double.parseDouble(doubleToString(actualInput, RoundingMode.HALF_UP, aCurrentscaleIndex));
		// An English locale without grouping gives a dot and no separators, so Double.parseDouble
		// can read the formatted limits back.
		NumberFormat format1 = NumberFormat.getInstance(Locale.ENGLISH);
		format1.setRoundingMode(RoundingMode.DOWN);
		format1.setMaximumFractionDigits(aCurrentscaleIndex);
		format1.setGroupingUsed(false);
		double maxTemp = Double.parseDouble(format1.format(getMax()));

		NumberFormat format2 = NumberFormat.getInstance(Locale.ENGLISH);
		format2.setRoundingMode(RoundingMode.UP);
		format2.setMaximumFractionDigits(aCurrentscaleIndex);
		format2.setGroupingUsed(false);
		double minTemp = Double.parseDouble(format2.format(getMin()));
		double actualValue;
		// The rounded value is clamped to max rounded down and min rounded up at this precision.
		if (temp > maxTemp) {
			actualValue = maxTemp;
		} else if (temp < minTemp) {
			actualValue = minTemp;
		} else {
			actualValue = temp;
		}
		setActualInput(doubleToString(actualValue, RoundingMode.HALF_UP, aCurrentscaleIndex));
	}

	protected void setMax(double maxValue) {
		this.maxValue = maxValue;
	}

	protected double getMax() {
		return this.maxValue;
	}

	protected void setMin(double minValue) {
		this.minValue = minValue;
	}

	protected double getMin() {
		return this.minValue;
	}
}
