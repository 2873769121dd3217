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
 * Calculate some value in the related utility of compare tab. <br>
 * The utility file will GET the option or input socket information from the owner, 
 * and CALCULATE the needed value. 
 */
//==============================================================================================================
public class CompareValueUtility {
	
	/** The default constructor is overwritten to be declared as private. */
	private CompareValueUtility() {
		throw new IllegalAccessError("Constants class can't be instantiated.");
	}

	/**
	 * Get the digits after point for the current unit selected in the option "compareUnit".
	 * @param comparelUnit
	 * @return the number of fraction digits.
	 */
	public static int getfractionDigits(final IOption comparelUnit) {
				
		// Units other than "ms" and "us" (including "ns" and "count") show no fraction digits.
		int fractionDigits = 0;
		
		// The digits follow the size of the unit, so a time in ms is shown to 6 places and a time
		// in us to 3 places.
		if (comparelUnit.isActive("ms")) {
			fractionDigits = 6;
			
		} else if (comparelUnit.isActive("us")) {
			fractionDigits = 3;
		}
		
		return fractionDigits;
	}

	/**
	 * Get current scaling in order to convert the origin time into the input value
	 * and the register value.
	 * @return current scaling.
	 */
	public static int getCurrentScale(final IOption comparelUnit) {
		
		// A count, or a unit that none of the branches match, keeps a scale of 1, which the
		// period, register and input formulas take to mean "no time conversion".
		int unit = 1;
		
		if (comparelUnit.isActive("ms")) {
			unit = 1000;
			
		} else if (comparelUnit.isActive("us")) {
			unit = 1000000;
			
		} else if (comparelUnit.isActive("ns")) {
			// 1000000000 still fits in an int, so the scale does not overflow for "ns".
			unit = 1000000000;
			
		} else if (comparelUnit.isActive("count")) {
			unit = 1;
		}
		
		return unit;
	}

	/**
	 * Calculate the maximum of period.
	 * @return the maximum of period.
	 */
	public static double calculatePeriodMax(final IAllocatableOptionSource source,
			final double clock, final IOption comparelUnit) {
		
		final IOption internalClock = source
				.getOption("internalClockSetting");
		final String itemID = internalClock.getSelection().getId();
		final int currentscale = getCurrentScale(comparelUnit);
		final int regMaxValue = 65535;
		double mastermax;

		// In count mode the period is simply the register range: 65535 + 1 = 65536 counts.
		if (currentscale == 1) {
			mastermax = (regMaxValue + 1) * 1.0;
			
		} else if (itemID.equals("Auto")) {
			// In Auto the longest period comes from the slowest fCLK division, fCLK/32. For
			// example, with fCLK = 32 MHz and the unit in us, 65536 / 1 MHz * 1 = 65536 us.
			mastermax = (regMaxValue + 1) / getMinCanSelecteClock(source)
					* (currentscale / 1E06);
			
		} else {
			// The value of clock is taken in MHz here, because (currentscale / 1E06) turns
			// microseconds into the chosen unit (ms gives a factor of 1/1000).
			mastermax = (regMaxValue + 1) / clock * (currentscale / 1E06);
		}

		return mastermax;
	}

	/**
	 * Calculate the minimum of period.
	 * @return the minimum of period.
	 */
	public static double calculatePeriodMin(final IAllocatableOptionSource source,
			final double clock, final IOption comparelUnit) {
		
		final IOption internalClock = source
				.getOption("internalClockSetting");
		final String itemID = internalClock.getSelection().getId();
		final int currentscale = getCurrentScale(comparelUnit);
		final int regMinValue = 0;
		double mastermin;

		if (currentscale == 1) {
			mastermin = (regMinValue + 1) * 1.0;
			
		} else if (itemID.equals("Auto")) {
			// In Auto the shortest period comes from the fastest division, which is undivided
			// fCLK. One count at 32 MHz in us is 1/32 = 0.03125 us.
			mastermin = (regMinValue + 1) / getMaxCanSelecteClock(source)
					* (currentscale / 1E06);
			
		} else {
			mastermin = (regMinValue + 1) / clock * (currentscale / 1E06);
		}

		return mastermin;
	}

	/**
	 * Get the max frequency from the selectable fCLK divisions.
	 * Used to get the minimum of period
	 * @return max clock
	 */
	private static double getMaxCanSelecteClock(
			final IAllocatableOptionSource source) {
		
		final IInputSocket fCLK = source
				.getInputSocket("fCLK");
		final Double minValue = -Double.MAX_VALUE;
		
		final ArrayList<Double> clockList = new ArrayList<>();
		// Starting from the most negative double means any real fCLK division replaces it. fCLK
		// itself always wins, unless fCLK is zero or negative.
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
	 * Get the min frequency from the selectable fCLK divisions.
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
			// Non-positive divisions are skipped. If fCLK is 0, min stays at Double.MAX_VALUE, and
			// the period max that divides by it becomes close to 0.
			if (clock < min && clock > 0) {
				min = clock;
			}
		}
		return min;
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
		
		// A -1 for "Auto" marks a key that has no fixed frequency. getClocksFormRdos drops it by
		// name and also drops it through the value > 0 test.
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
	 * Convert the double value to integer and check whether it is in the range.
	 * @param regValueDouble
	 * @return the range checked int value.
	 */
	public static int getRegValue(final double regValueDouble) {
		
		final int regmaxvalue = 65535;
		final int regminvalue = 0;
		
		// Rounding happens before clamping, so 65535.4 becomes 65535 and -0.4 becomes 0. Values
		// beyond the int range saturate in the cast and then clamp.
		int regvalue = (int) Math.round(regValueDouble);
		
		if (regvalue > regmaxvalue) {
			regvalue = regmaxvalue;
			
		} else if (regvalue < regminvalue) {
			regvalue = regminvalue;
		}
		
		return regvalue;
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
				// fHOCO is left out of the Auto candidates, and equal frequencies are added only
				// once. Iteration order follows the HashMap, so the caller must sort the list.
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
	 * Calculate the clock which is used in Compare.
	 * @param source
	 * @param validInputValue
	 * @param comparelUnit
	 * @return double clock
	 */
	public static double getClock(final IAllocatableOptionSource source,
			final double validInputValue, final IOption comparelUnit) {
		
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
		
		// A clockSource other than "clk" or "input", or an unmatched internalClockSetting, leaves
		// the clock at -1.
		if (clockSelect.equals("clk")) {
			if (itemID.equals("Auto")) {
				clock = selectAppropriateClock(source, clocks, validInputValue,
						comparelUnit);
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
			// With an "input" source the fHOCO value is returned. calculateActualInput treats this
			// case as a plain count.
			clock = (double) fHOCO.getValue();
		}
		
		return clock;
	}
	
	/**
	 * Calculate the appropriate clock in Auto scenario.
	 * @param clocks
	 * @param validInputValue
	 * @param comparelUnit
	 * @return appropriate clock
	 */
	public static double selectAppropriateClock(final IAllocatableOptionSource source,
			final Map<String, Double> clocks, final double validInputValue,
			final IOption comparelUnit) {
		
		final ArrayList<Double> clockList = getClocksFormRdos(clocks);
		// The list is sorted fastest first, so on equal error the faster clock is kept, because
		// the comparison is a strict less-than.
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
			currentRegValue = calculateRegisterValue(source, clock,
					validInputValue, comparelUnit);
			actualInput = calculateActualInput(source, clock, currentRegValue, comparelUnit);
			temppercent = Math.abs(validInputValue - actualInput);
			if (temppercent < errorpecent) {
				errorpecent = temppercent;
				chooseclock = clock;
				// The loop stops early only on an exact zero error. If the list is empty, the
				// result stays at -1.
				if (Double.doubleToLongBits(temppercent) == Double.doubleToLongBits(0)) {
					break;
				}
			}
		}
		return chooseclock;
	}
	
	/**
	 * Calculate the register value.
	 * @param validInputValue
	 * @param clock
	 * @param comparelUnit
	 * @return int regvalue
	 */
	public static int calculateRegisterValue(final IAllocatableOptionSource source,
			final double clock, final double validInputValue, final IOption comparelUnit) {
		
		int regvalue;
		final int currentscale = getCurrentScale(comparelUnit);
		
		if (comparelUnit.isActive("count")) {
			// The register holds counts minus one, so an input of 100 counts gives a register
			// value of 99.
			regvalue = getRegValue(validInputValue - 1.0);
		} else {
			// Example: 10 us at 32 MHz gives 10 * 1 * 32 - 1 = 319.
			regvalue = getRegValue(
					validInputValue * (1E06 / (double) currentscale) * clock - 1.0);
		}

		return regvalue;
	}
	
	/**
	 * Calculate actual input value.
	 * @param clock
	 * @param currentRegValue
	 * @param comparelUnit
	 * @return actual input time.
	 */
	public static double calculateActualInput(final IAllocatableOptionSource source,
			final double clock, final long currentRegValue, final IOption comparelUnit) {
		
		double actualInput;
		
		final IOption clockSource = source.getOption("clockSource");
		final String clockSelect = clockSource.getSelection().getId();
		final int currentscale = getCurrentScale(comparelUnit);
		
		if (comparelUnit.isActive("count") || clockSelect.equals("input")) {
			actualInput = currentRegValue + 1d;
		} else {
			// This is the inverse of calculateRegisterValue: (319 + 1) * 1 / 32 = 10 us.
			actualInput = (currentRegValue + 1l) * (currentscale * 1.0 / 1E06) / clock;
		}
		
		return actualInput;
	}
}
