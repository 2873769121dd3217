package com.velrator.cg.components.timer.tmrd.ip1.utility;

import com.velrator.cg.components.codegenerator.iosocket.IInputSocket;
import com.velrator.cg.components.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.cg.components.codegenerator.setting.IOption;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

//==============================================================================================================
/**
 * Calculate some value in the related utility of pwm tab. <br>
 * The utility file will GET the option or input socket information from the owner, 
 * and CALCULATE the needed value. 
 */
//==============================================================================================================
public class ComplementaryClockUtility {
	/** The default constructor is overwritten to be declared as private. */
	private ComplementaryClockUtility() {
		throw new IllegalAccessError("Constants class can't be instantiated.");
	}
	
	/**
	 * Get the digits after point for the current unit selected in the option "pwmPeriodUnit".
	 * @param source
	 * @return the number of fraction digits.
	 */
	public static int getfractionDigits(final IAllocatableOptionSource source) {
				
		final IOption periodUnit = source.getOption("pwmPeriodUnit");
		int fractionDigits = 0;
		
		if (periodUnit.isActive("ms")) {
			fractionDigits = 6;
			
		} else if (periodUnit.isActive("us")) {
			fractionDigits = 3;
		}
		
		return fractionDigits;
	}
	
	/**
	 * Get the digits after point for the current unit selected in the option "deadTimeUnit".
	 * @param source
	 * @return the number of fraction digits.
	 */
	public static int getDeadTimefractionDigits(final IAllocatableOptionSource source) {
		
		final IOption periodUnit = source.getOption("deadTimeUnit");
		int fractionDigits = 0;
		
		if (periodUnit.isActive("ms")) {
			fractionDigits = 6;
			
		} else if (periodUnit.isActive("us")) {
			fractionDigits = 3;
		}
		
		return fractionDigits;
	}

	/**
	 * Get current scaling in order to convert the origin time into the input value
	 * and the register value.
	 * @return current scaling.
	 */
	public static int getCurrentScale(final IAllocatableOptionSource source) {
		
		final IOption periodUnit = source.getOption("pwmPeriodUnit");
		int unit = 1;
		
		if (periodUnit.isActive("ms")) {
			unit = 1000;
			
		} else if (periodUnit.isActive("us")) {
			unit = 1000000;
			
		} else if (periodUnit.isActive("ns")) {
			unit = 1000000000;
			
		} else if (periodUnit.isActive("count")) {
			unit = 1;
		}
		
		return unit;
	}
	
	/**
	 * Get current scaling of dead time in order to convert the origin time into the input value
	 * and the register value.
	 * @return current scaling.
	 */
	public static int getDeadTimeCurrentScale(final IAllocatableOptionSource source) {
		
		final IOption deadTimeUnit = source.getOption("deadTimeUnit");
		int unit = 1;
		
		if (deadTimeUnit.isActive("ms")) {
			unit = 1000;
			
		} else if (deadTimeUnit.isActive("us")) {
			unit = 1000000;
			
		} else if (deadTimeUnit.isActive("ns")) {
			unit = 1000000000;
			
		} else if (deadTimeUnit.isActive("count")) {
			unit = 1;
		}
		
		return unit;
	}
	
	/**
	 * Get the maximum frequency from the selectable fCLK divisions.
	 * Used to get the minimum of period.
	 * @return max clock
	 */
	private static double getMaxCanSelecteClock(
			final IAllocatableOptionSource source) {
		
		final IInputSocket fCLK = source
				.getInputSocket("fCLK");
		final Double minValue = -Double.MAX_VALUE;
		
		final ArrayList<Double> clockList = new ArrayList<>();
		double max = minValue;
		
		final double fclk = (double) fCLK.getValue();
		clockList.add(fclk);
		clockList.add(fclk / 2);
		clockList.add(fclk / 4);
		clockList.add(fclk / 8);
		clockList.add(fclk / 32);
		
		for (final double clock : clockList) {
			if (clock > max) {
				max = clock;
			}
		}
		return max;
	}

	/**
	 * Get the minimum frequency from the selectable fCLK divisions.
	 * Used to get the maximum of period
	 * @return min clock
	 */
	private static double getMinCanSelecteClock(
			final IAllocatableOptionSource source) {
		
		final IInputSocket fCLK = source
				.getInputSocket("fCLK");
		final Double maxValue = Double.MAX_VALUE;
		
		final ArrayList<Double> clockList = new ArrayList<>();
		double min = maxValue;
		
		final double fclk = (double) fCLK.getValue();
		clockList.add(fclk);
		clockList.add(fclk / 2);
		clockList.add(fclk / 4);
		clockList.add(fclk / 8);
		clockList.add(fclk / 32);
		
		for (final double clock : clockList) {
			if (clock < min && clock > 0) {
				min = clock;
			}
		}
		return min;
	}
	
	/**
	 * Calculate the count clock.
	 * @param source
	 * @param validInputValue
	 * @return double clock
	 */
	public static double getClock(final IAllocatableOptionSource source,
			final double validInputValue) {
		
		final IInputSocket fCLK = source
				.getInputSocket("fCLK");
		final IInputSocket fHOCO = source
				.getInputSocket("fHOCO");
		final IOption clockSource = source.getOption("clockSource");
		final IOption internalClock = source.getOption("internalClockSetting");
		
		final String clockSelect = clockSource.getSelection().getId();
		final String itemID = internalClock.getSelection().getId();
		double clock = -1.0;
		
		final double fclk = (double) fCLK.getValue();
		final Map<String, Double> clocks = setClocks(source);
		
		if (clockSelect.equals("clk")) {
			if (itemID.equals("Auto")) {
				clock = selectAppropriateClock(source, clocks, validInputValue);
			} else if (itemID.equals("fCLK")) {
				clock = fclk;
			} else if (itemID.equals("fCLK2")) {
				clock = fclk / 2;
			} else if (itemID.equals("fCLK4")) {
				clock = fclk / 4;
			} else if (itemID.equals("fCLK8")) {
				clock = fclk / 8;
			} else if (itemID.equals("fCLK32")) {
				clock = fclk / 32;
			} else if (itemID.equals("fHOCO")) {
				clock = (double) fHOCO.getValue();
			}
			
		} else if (clockSelect.equals("input")) {
			clock = (double) fHOCO.getValue();
		}
		
		return clock;
	}
	
	/**
	 * Save the frequency in the clocks' list.
	 * @return Map clocks
	 */
	public static Map<String, Double> setClocks(
			final IAllocatableOptionSource source) {
		
		final IInputSocket fCLK = source
				.getInputSocket("fCLK");
		final IInputSocket fHOCO = source
				.getInputSocket("fHOCO");
		
		double autoDefaultClock = -1.0;
		final double fclk = (double) fCLK.getValue();
		final Map<String, Double> clocks = new HashMap<>();
		
		clocks.put("Auto", autoDefaultClock);
		clocks.put("fCLK", fclk);
		clocks.put("fCLK2", fclk / 2);
		clocks.put("fCLK4", fclk / 4);
		clocks.put("fCLK8", fclk / 8);
		clocks.put("fCLK32", fclk / 32);
		clocks.put("fHOCO", (double) fHOCO.getValue());
		
		return clocks;
	}
	
	/**
	 * Calculate the appropriate clock in Auto scenario.
	 * @param clocks
	 * @param validInputValue
	 * @return appropriate clock
	 */
	public static double selectAppropriateClock(final IAllocatableOptionSource source,
			final Map<String, Double> clocks, final double validInputValue) {
		
		final ArrayList<Double> clockList = getClocksFormRdos(clocks);
		Collections.sort(clockList);
		Collections.reverse(clockList);
		ArrayList<Double> clockArrayList = clockList;
		Double maxValue = Double.MAX_VALUE;
		double errorpecent = maxValue;
		double chooseclock = -1.0;
		double temppercent;
		double actualInput;
		long currentRegValue;
		
		for (final double clock : clockArrayList) {
			currentRegValue = calculateRegisterValue(source, clock, validInputValue);
			actualInput = calculateActualInput(source, clock, currentRegValue);
			temppercent = Math.abs(validInputValue - actualInput);
			if (temppercent < errorpecent) {
				errorpecent = temppercent;
				chooseclock = clock;
				if (Double.doubleToLongBits(temppercent) == Double.doubleToLongBits(0)) {
					break;
				}
			}
		}
		return chooseclock;
	}
	
	/**
	 * Convert Map clocks to ArrayList. 
	 * Delete the same value.
	 * Delete HOCO.
	 * @param clocks
	 * @return clockList
	 */
	public static ArrayList<Double> getClocksFormRdos(final Map<String, Double> clocks) {
		
		final ArrayList<Double> clockList = new ArrayList<Double>();
		
		if (clocks != null) {
			clocks.forEach((key, value) -> {
				if (!key.equals("Auto")
						&& !key.equals("fHOCO")
						&& !clockList.contains(value) && !clockList.contains(value)
						&& value > 0) {
					clockList.add(value);
				}
			});
		}
		return clockList;
	}
	
	/**
	 * Calculate the register value. <br>
	 * Calculate the register value by dividing the complex formula, depending on the scale. <br>
	 * <font color="red"><b>Need to subtract 2;</b></font>
	 * @param validInputValue
	 * @param clock
	 * @return int regValue
	 */
	public static int calculateRegisterValue(final IAllocatableOptionSource source, 
			final double clock, final double validInputValue) {
		
		int regvalue;
		final int currentscale = getCurrentScale(source);
		
		// In this mode the register holds half the period minus 2, so a period of 1000 counts
		// gives 1000 / 2 - 2 = 498.
		if (currentscale != 1) {
			// Example: 100 us at 32 MHz gives 100 * 32 / 2 - 2 = 1598.
			regvalue = getRegValue(
					validInputValue * (1E06 / (double) currentscale) * clock / 2 - 2);
		} else {
			regvalue = getRegValue(validInputValue / 2 - 2);
		}
		
		return regvalue;
	}
	
	/**
	 * Get the correct register value.
	 * @param regvaluedouble
	 * @return regvalue
	 */
	public static int getRegValue(final double regvaluedouble) {
		
		final int regmaxvalue = 65535;
		final int regminvalue = 0;
		
		int regvalue = (int) Math.round(regvaluedouble);
		
		if (regvalue > regmaxvalue) {
			regvalue = regmaxvalue;
			
		} else if (regvalue < regminvalue) {
			regvalue = regminvalue;
		}
		
		return regvalue;
	}
	
	/**
	 * Calculate actual input value.
	 * @param clock
	 * @param currentRegValue
	 * @return actualInput
	 */
	public static double calculateActualInput(final IAllocatableOptionSource source,
			final double clock, final long currentRegValue) {
		
		double actualInput;
		
		final IOption clockSource = source.getOption("clockSource");
		final String clockSelect = clockSource.getSelection().getId();
		final IOption periodUnit = source.getOption("pwmPeriodUnit");
		final int currentscale = getCurrentScale(source);
		
		// This is the inverse of calculateRegisterValue: (1598 + 2) * 2 = 3200 counts, or 3200 /
		// 32 = 100 us.
		if (periodUnit.isActive("count") || clockSelect.equals("input")) {
			actualInput = (currentRegValue + 2l) * 2d;
		} else {
			actualInput = (currentRegValue + 2l) * (currentscale * 1.0 / 1E06) * 2.0 / clock;
		}
		
		return actualInput;
	}
	
	/**
	 * Calculate the maximum of period. <br>
	 * <font color="red"><b>Add 2 in regmaxvalue; multiply 2 in the end.</b></font>
	 * @return Master period maximum.
	 */
	public static double calculatePeriodMax(final IAllocatableOptionSource source, final double clock) {
		
		final IOption internalClock = source.getOption("internalClockSetting");
		final String itemID = internalClock.getSelection().getId();
		final int currentscale = getCurrentScale(source);
		final int regMaxValue = 65535;
		double mastermax;
		
		// Auto applies only to time units. In count mode the scale is 1 and the maximum does not
		// depend on the clock.
		if (itemID.equals("Auto") && currentscale != 1) {
			mastermax = ((regMaxValue + 2) / getMinCanSelecteClock(source)
					* (currentscale / 1E06)) * 2.0;
			
		} else if (currentscale == 1) {
			// The largest register value plus the offset of 2, doubled: (65535 + 2) * 2 = 131074
			// counts.
			mastermax = ((regMaxValue + 2) * 1.0) * 2.0;
			
		} else {
			mastermax = ((regMaxValue + 2) / clock * (currentscale / 1E06)) * 2.0;
		}

		return mastermax;
	}
	
	/**
	 * Calculate the minimum of period. <br>
	 * <font color="red"><b>Especially return 4 when the scale is one.</b></font>
	 * @return Master period minimum.
	 */
	public static double calculatePeriodMin(final IAllocatableOptionSource source, final double clock) {
		
		final IOption internalClock = source.getOption("internalClockSetting");
		final String itemID = internalClock.getSelection().getId();
		final int currentscale = getCurrentScale(source);
		double mastermin;
		
		if (itemID.equals("Auto") && currentscale != 1) {
			mastermin = (2.0 / getMaxCanSelecteClock(source) * (currentscale / 1E06)) * 2.0;
			
		} else if (currentscale == 1) {
			// The smallest register value, 0, plus the offset of 2, doubled, gives 4 counts.
			mastermin = 4.0;
			
		} else {
			// At 32 MHz in us this is 2 / 32 * 2 = 0.125 us.
			mastermin = (2.0 / clock * (currentscale / 1E06)) * 2.0;
		}

		return mastermin;
	}
	
	/**
	 * Calculate the dead time register value.
	 * @param validInputValue
	 * @param clock
	 * @return dead time register value
	 */
	public static int calculateDeadTimeRegisterValue(final IAllocatableOptionSource source, 
			final double clock, final double validInputValue) {
		
		int regvalue = 0;
		// This scale comes from "deadTimeUnit", but calculateDeadTimeMax takes the period register
		// from the "pwmPeriodUnit" scale. The input value must be given in that unit.
		final int currentscale = getDeadTimeCurrentScale(source);
		
		if (currentscale != 1) {
			// The dead time register has no offset. For example, 1 us at 32 MHz gives 32.
			regvalue = getRegValue(
					validInputValue * (1E06 / (double) currentscale) * clock);
		} else {
			regvalue = getRegValue(validInputValue);
		}
		
		return regvalue;
	}
	
	/**
	 * Calculate the maximum of dead time. <br>
	 * @return dead time maximum.
	 */
	public static double calculateDeadTimeMax(final IAllocatableOptionSource source, 
			final double clock, final double validInputValue) {
		
		final int masterRegvalue = calculateRegisterValue(source, clock, validInputValue);
		final int currentscale = getDeadTimeCurrentScale(source);
		final int regMaxValue = 65535;
		double max;
		
		if (currentscale == 1) {
			// The dead time is limited both by the room left above the period register and by the
			// period register itself. For example, a period register of 1598 gives min(63937,
			// 1598) = 1598.
			int max1 = regMaxValue - masterRegvalue;
			int max2 = masterRegvalue;
			max = max1 > max2 ? max2 : max1;
		} else {
			int max1 = regMaxValue - masterRegvalue;
			int max2 = masterRegvalue;
			int maxResult = max1 > max2 ? max2 : max1;
			// Example: 1598 counts at 32 MHz in us gives 1598 / 32 = 49.9375 us.
			max = ((double) maxResult / clock) * (currentscale / 1E06);
		}

		return max;
	}
	
	/**
	 * Calculate the minimum of dead time.
	 * @return dead time minimum.
	 */
	public static double calculateDeadTimeMin(final IAllocatableOptionSource source) {
		
		final int regMinValue = 0;
		final int currentscale = getDeadTimeCurrentScale(source);
		double min;
		
		// Both branches give 0, so the minimum dead time does not depend on the unit.
		if (currentscale == 1) {
			min = regMinValue;
		} else {
			min = 0;
		}

		return min;
	}
}
