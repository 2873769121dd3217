/*
 * Validates the pin B wait time against the current PWM period and pin B period settings, and
 * converts it between an entered value, a register count and a displayed actual value.
 * registerCalculateTriggers binds peer options so that edits to the wait time unit, the period
 * value or unit, or the pin B period value or unit rerun the calculation. calculateInput parses
 * both periods and turns them into register counts. It then derives the wait-time bounds into the
 * max and min fields. Only when both periods pass their own range checks does it hand this item's
 * input to the inherited range check; otherwise it raises an issue naming the faulty period.
 * calculateRegisterValue and calculateActualInput then map the accepted value to a register count
 * and back, clamping the shown value to the stored bounds.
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

/*******************************************************************************
 *  <b>Role&nbsp; :</b> Wait time calculate class for pin B
 *  
 *******************************************************************************
 */
public class WaitTimeBValueCalculator extends AbstractPWM3ValueCalculator{
	
	private IAllocatableOptionSource source;
	private IDynamicItem periodvalue;
	protected IOption periodUnit;
	private IDynamicItem itemTRDIOBvalue;
	private IOption optionTRDIOBUnit;
	/**
	 * Upper bound for the wait time in the unit selected by intervalUnit; calculateInput writes it
	 * and calculateActualInput reads it back through getMax.
	 */
	private double max;
	private double min;

    
	/**
	 * <b>Function :</b>Register calculate triggers <br>
	 * <b>Return Value</b> None
	 */
	@Override
	protected void registerCalculateTriggers() {
		// The superclass registers its own triggers first; source must be assigned before the peer
		// lookups below, which all go through it.
		super.registerCalculateTriggers();
		source = getItem().getOption().getPeers();
		// intervalUnit is an inherited field; setting it here lets calculateInput,
		// calculateRegisterValue and calculateActualInput read the wait time scale.
		intervalUnit = source.getOption("pinBWaitTimeUnit");
		registerCalculateTrigger(intervalUnit);
		periodvalue = (IDynamicItem)source.getOption("pwmPeriod").getItem("input");
		registerCalculateTrigger(periodvalue);
		periodUnit = source.getOption("pwmPeriodUnit");
		registerCalculateTrigger(periodUnit);
		itemTRDIOBvalue = 
			(IDynamicItem)source.getOption("pinBPeriod").getItem("input");
		registerCalculateTrigger(itemTRDIOBvalue);
		optionTRDIOBUnit = source.getOption("pinBPeriodUnit");
		registerCalculateTrigger(optionTRDIOBUnit);
		
	}
		
	/**
	 * <b>Function :</b>Calculate input <br>
	 * <b>Return Value</b> None
	 */
	@Override
	protected void calculateInput() {
		super.calculateInput();
		IItem item = getItem();
		// Two separate issues show whether the PWM period or the pin B period caused the
		// rejection.
		ClockSourceRangeIssue outIssue = new ClockSourceRangeIssue();
		outIssue.setChannel(MessagesIP1.pleasecyclevalue);
		ClockSourceRangeIssue trdiobIssue = new ClockSourceRangeIssue();
		trdiobIssue.setChannel(MessagesIP1.pleasetrdiobvalue);
		
		String periodInput = periodvalue.getInput();
		String strTRDIOBInput = itemTRDIOBvalue.getInput();
		
		//Calculate register value of Cycle
		double periodInputValue = 0;
		// A parse failure ends the pass before any bound is computed, so max and min keep the
		// values from the previous pass.
		try {
			periodInputValue = parseDoubleInput(periodInput);
		} catch (Exception e) {
			setIssue(outIssue);
			return;
		}
		int periodRegvalue = PWM3CalculateValueUtility.calculateRegisterValue(
				getClock(), periodInputValue, periodUnit);
		
		//Calculate register value of TRDIOB
		double doubleTRDIOBInputValue = 0;
		try {
			doubleTRDIOBInputValue = parseDoubleInput(strTRDIOBInput);
		} catch (Exception e) {
			setIssue(trdiobIssue);
			return;
		}
		int intTRDIOBRegvalue = PWM3CalculateValueUtility.calculateTrdiobRegisterValue(getClock(),
				doubleTRDIOBInputValue, optionTRDIOBUnit);
		
		//Calculate min and max value of BWaitTime
		double regMinValue = 0;
		int bCurrentscale = PWM3CalculateValueUtility.getCurrentScale(intervalUnit);
		int fractionDigits = PWM3CalculateValueUtility.getfractionDigits(intervalUnit);
		// A scale of 1 means the wait time is entered as a count; otherwise the count span is
		// converted to time. For example, periodRegvalue 999, intTRDIOBRegvalue 499, scale 1000
		// and clock 20 give max = 501 * 0.001 / 20 = 0.02505. min is one count converted the same
		// way, giving 0.00005.
		if ( bCurrentscale != 1) {
			max = ((double)((periodRegvalue - intTRDIOBRegvalue + 1))*(bCurrentscale/1E06))/this.getClock();
			min = (1.0*(bCurrentscale/1E06))/this.getClock();
		}else {
			// In count mode the same registers give max 501 and min 1.
			max = (double)(periodRegvalue - intTRDIOBRegvalue +1);
			min = regMinValue + 1;
		}

		//Calculate min value and max value of period
		double mastermin = PWM3CalculateValueUtility.calculatePeriodMin(source, 
				this.getClock(), periodUnit);
		double mastermax = PWM3CalculateValueUtility.calculatePeriodMax(source, 
				this.getClock(), periodUnit);
		int periodfractionDigits = PWM3CalculateValueUtility.getfractionDigits(periodUnit);
		// The lower bound is rounded up and the upper bound down to the unit's fraction digits, so
		// the comparison range never reaches past the computed limits.
		String strMinInput = doubleToString(mastermin , RoundingMode.UP ,periodfractionDigits);
		String strMaxInput = doubleToString(mastermax , RoundingMode.DOWN ,periodfractionDigits);
		BigDecimal minInput = parseBigDecimalInput(strMinInput);
		BigDecimal maxInput = parseBigDecimalInput(strMaxInput);
		
		//Calculate min value and max value of TRDIOB
		double bMin = PWM3CalculateValueUtility.calculateTrdiobMin(getClock(), periodUnit, 
				optionTRDIOBUnit);
		double bMax = PWM3CalculateValueUtility.calculateTrdiobMax(periodRegvalue, 
				this.getClock(), periodUnit, optionTRDIOBUnit);
		int aFractionDigits = PWM3CalculateValueUtility.getfractionDigits(optionTRDIOBUnit);
		String bMinInput = doubleToString(bMin , RoundingMode.UP ,aFractionDigits);
		String bMaxInput = doubleToString(bMax , RoundingMode.DOWN ,aFractionDigits);
		BigDecimal bMinInputValue = parseBigDecimalInput(bMinInput);
		BigDecimal bMaxInputValue = parseBigDecimalInput(bMaxInput);
		
		//Get trim cycle value and trdiob value
		String trimedPeriodInput = periodInput.trim();
		String trimedTRDIOBInput = strTRDIOBInput.trim();
		
		//Check Cycle and TRDIOB values
		if (!periodUnit.isActive("count")) {
			try {
				parseDoubleInput(trimedPeriodInput);
			} catch (Exception e) {
				setIssue(outIssue);
				return;
			}
			// BigDecimal.compareTo ignores scale, so "1.0" and "1" compare equal, and the typed
			// text is compared without binary rounding.
			BigDecimal decimalInput = parseBigDecimalInput(trimedPeriodInput);
			
			if ((decimalInput.compareTo(minInput) >= 0) &&(decimalInput.compareTo(
					maxInput) <= 0)) {
			
				if (optionTRDIOBUnit.isActive("count")) {
					//Check TRDIOB count value
					BigInteger bigintTRDIOB = BigInteger.valueOf(0L);
					try {
						bigintTRDIOB = parseBigIntegerInput(trimedTRDIOBInput);
					} catch (Exception e) {
						setIssue(trdiobIssue);
						return;
					}
					int intTRDIOB = bigintTRDIOB.intValue();
					// The int casts cut bMax and bMin toward zero before this inclusive
					// comparison.
					if (intTRDIOB <= (int)bMax && intTRDIOB >= (int)bMin){
						// Only when both periods pass is this item's own input checked against max
						// and min, which sets the result or an issue through the inherited helper.
						calculateDoubleInput(item.getInput(), max, RoundingMode.DOWN ,
								min, RoundingMode.UP ,fractionDigits);
					}else {
						setIssue(trdiobIssue);
					}
				} else {
					//Check TRDIOB value
					try {
						parseDoubleInput(trimedTRDIOBInput);
					} catch (Exception e) {
						setIssue(trdiobIssue);
						return;
					}
					BigDecimal decimalInputTRDIOB = parseBigDecimalInput(trimedTRDIOBInput);
					if ((decimalInputTRDIOB.compareTo(bMinInputValue) >= 0) 
							&& (decimalInputTRDIOB.compareTo(bMaxInputValue) <= 0)) {
						//Check input against min and max value
						calculateDoubleInput(item.getInput(), max, RoundingMode.DOWN , 
								min, RoundingMode.UP ,fractionDigits);
						}else {
							setIssue(trdiobIssue);
					}
				}
			} else{
				setIssue(outIssue);
			}
		} else {
			//Check Cycle value
			BigInteger bigintPeriod = BigInteger.valueOf(0L);
			try {
				bigintPeriod = parseBigIntegerInput(trimedPeriodInput);
			} catch (Exception e) {
				setIssue(outIssue);
				return;
			}
			int intperiod = bigintPeriod.intValue();
			if (intperiod <= 65536 && intperiod >= 1){
				if (optionTRDIOBUnit.isActive("count")) {
					BigInteger bigintTRDIOB = BigInteger.valueOf(0L);
					try {
						bigintTRDIOB = parseBigIntegerInput(trimedTRDIOBInput);
					} catch (Exception e) {
						setIssue(trdiobIssue);
						return;
					}
					int intTRDIOB = bigintTRDIOB.intValue();
					if (intTRDIOB <= (int)bMax && intTRDIOB >= (int)bMin) {
						// When the wait time is also a count, both bounds are cut to long before the check.
						if (bCurrentscale != 1) {
							calculateDoubleInput(item.getInput(), max, RoundingMode.DOWN , 
									min, RoundingMode.UP ,fractionDigits);
						} else {
							calculateLongInput(item.getInput(), (long)max , (long)min);
						}
					}else{
						setIssue(trdiobIssue);
					}
				} else {
					try {
						parseDoubleInput(trimedTRDIOBInput);
					} catch (Exception e) {
						setIssue(trdiobIssue);
						return;
					}
					BigDecimal decimalInputTRDIOB = parseBigDecimalInput(trimedTRDIOBInput);
					if ((decimalInputTRDIOB.compareTo(bMinInputValue) >= 0) 
							&& (decimalInputTRDIOB.compareTo(bMaxInputValue) <= 0)) {
						calculateDoubleInput(item.getInput(), max, RoundingMode.DOWN , 
								min, RoundingMode.UP ,fractionDigits);
					} else {
						setIssue(trdiobIssue);
					}
				}
			} else {
				setIssue(outIssue);
			}
		}
	}

	/**
	 * <b>Function :</b>Calculate register value <br>
	 * <b>Return Value</b> None
	 */
	@Override
	protected void calculateRegisterValue() {
		super.calculateRegisterValue();
		int regvalue = -1;
		// The time value is converted to clock counts and reduced by one, matching the +1 in
		// calculateActualInput. For example, 0.02505 at scale 1000 and clock 20 gives 0.02505 *
		// 1000 * 20 - 1 = 500. In count mode an input of 501 also gives 500.
		double validInputValue = this.getInput();
		int currentscale = PWM3CalculateValueUtility.getCurrentScale(intervalUnit);
		if ( currentscale != 1) {
			regvalue  = PWM3CalculateValueUtility.getRegValue(validInputValue * 
					(1E06/currentscale)*this.getClock()-1);
		}else {
			regvalue = PWM3CalculateValueUtility.getRegValue(validInputValue - 1);
		}
		setRegisterValue(regvalue);
	}

	/**
	 * <b>Function :</b>Calculate actual input <br>
	 * <b>Return Value</b> None
	 */
	@Override
	protected void calculateActualInput() {
		super.calculateActualInput();
		long currentRegValue = this.getRegisterValue();
		double actualInput;
		int currentscale = PWM3CalculateValueUtility.getCurrentScale(intervalUnit);
		if (currentscale == 1) {
			// Adds back the one subtracted in calculateRegisterValue, so register 500 shows as 501
			// counts, or as 501 * 0.001 / 20 = 0.02505 at scale 1000 and clock 20.
			actualInput = (double)(currentRegValue + 1);
		}else {
			actualInput = ((currentRegValue + 1)*(currentscale/1E06))/this.getClock();
		}
		// Number of decimals shown: 6 for scale 1000, none for scale 1 or 1000000000, and 3 for
		// any other scale.
		int validnum = 3;
		if (currentscale == 1000) {
			validnum = 6;
		}else if (currentscale == 1000000000 || currentscale == 1) {
			validnum = 0;
		}
		double temp =Double.parseDouble(this.doubleToString(actualInput, 
				RoundingMode.HALF_UP, validnum));
		// Locale.ENGLISH keeps the decimal point as '.' and disabling grouping drops separators,
		// so Double.parseDouble can read the formatted text back.
		NumberFormat format1 = NumberFormat.getInstance(Locale.ENGLISH);
		format1.setRoundingMode(RoundingMode.DOWN);
		format1.setMaximumFractionDigits(validnum);
		format1.setGroupingUsed(false);
		// max is truncated and min rounded up to the same decimals, so the clamp below keeps the
		// shown value inside the range calculateInput allowed. For example, a rounded 0.025056
		// against a max of 0.02505 is shown as 0.02505.
		double maxTemp = Double.parseDouble(format1.format(this.getMax()));
		NumberFormat format2 = NumberFormat.getInstance(Locale.ENGLISH);
		format2.setRoundingMode(RoundingMode.UP);
		format2.setMaximumFractionDigits(validnum);
		format2.setGroupingUsed(false);
		double minTemp = Double.parseDouble(format2.format(this.getMin()));
		double actualValue;
		if (temp > maxTemp) {
		    actualValue = maxTemp;
		}else if (temp < minTemp) {
		    actualValue = minTemp;
		}else {
			actualValue = temp;
		}
		this.setActualInput(this.doubleToString(actualValue, RoundingMode.HALF_UP, 
				validnum));
	}

	/**
	 * <b>Function :</b>Sets max value.<br>
	 * <b>Argument :</b> max value<br>
	 * <b>Return Value</b> None
	 */
	protected void setMax(double max) {
		this.max = max;
	}

	/**
	 * <b>Function :</b>Returns max value.<br>
	 * <b>Return Value</b>max value
	 */
	protected double getMax() {
		return this.max;
	}
	
	/**
	 * <b>Function :</b>Sets min value.<br>
	 * <b>Argument :</b> min value<br>
	 * <b>Return Value</b> None
	 */
	protected void setMin(double min) {
		this.min = min;
	}
	
	/**
	 * <b>Function :</b>Returns min value.<br>
	 * <b>Return Value</b>min value
	 */
	protected double getMin() {
		return this.min;
	}
}
