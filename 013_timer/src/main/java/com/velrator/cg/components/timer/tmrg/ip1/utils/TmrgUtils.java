package com.velrator.cg.components.timer.tmrg.ip1.utils;

import com.velrator.cg.components.timer.tmrg.ip1.entity.CountSource;
import com.velrator.cg.components.timer.tmrg.ip1.entity.Range;
import com.velrator.cg.components.timer.tmrg.ip1.entity.TimeUnit;
import com.velrator.cg.components.timer.utils.TimeBranchUtility;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.concurrent.atomic.AtomicReference;

/**
 * TMRG utils
 * */
public class TmrgUtils {

	/**
	 * get the range of tmrg
	 * 
	 * @param fclk
	 *            the fclk
	 * @param unit
	 *            the unit
	 * @return the range
	 */
	public static Range getRange(double fclk, int unit) {
		BigDecimal max = BigDecimal.valueOf(getMaxValue(unit, BigDecimal.valueOf(fclk)));
		BigDecimal min = BigDecimal.valueOf(getMinValue(unit, BigDecimal.valueOf(fclk)));
		return new Range(min.stripTrailingZeros(), max.stripTrailingZeros());
	}

	/**
	 * get the range of tmrg
	 * 
	 * @param clock
	 *            the TMR clock.
	 * @param fclk
	 *            the fclk
	 * @param unit
	 *            the unit
	 * @return the range
	 */
	public static Range getRange(String clock, double fclk, int unit) {
		// In AUTO mode the range covers every divider. The largest value uses the slowest clock
		// (fclk32) and the smallest uses the fastest (fclk1).
		if (CountSource.AUTO.equals(CountSource.getSource(clock))) {
			BigDecimal max = BigDecimal
					.valueOf(getMaxValue(unit, getClockValue(fclk, CountSource.getSource("fclk32"))));
			BigDecimal min = BigDecimal
					.valueOf(getMinValue(unit, getClockValue(fclk, CountSource.getSource("fclk1"))));
			return new Range(min.stripTrailingZeros(), max.stripTrailingZeros());
		}

		// For any other source, both bounds use the same divided clock.
		BigDecimal max = BigDecimal.valueOf(getMaxValue(unit, getClockValue(fclk, CountSource.getSource(clock))));
		BigDecimal min = BigDecimal.valueOf(getMinValue(unit, getClockValue(fclk, CountSource.getSource(clock))));
		return new Range(min.stripTrailingZeros(), max.stripTrailingZeros());
	}

	/**
	 * get the max value on the clock and unit
	 * 
	 * @param unit
	 *            the unit
	 * @param clock
	 *            the TMR clock
	 * @return the max value
	 */
	public static double getMaxValue(int unit, BigDecimal clock) {
		// For a count unit the limits are in counts, not time. This upper limit is 65536, while
		// getCountRange uses 65535.
		if (TimeUnit.getValue("timerCount") == unit) {
			return 65536.0;
		}
		// A zero clock returns 0 instead of dividing by zero.
		if (Double.doubleToLongBits(clock.doubleValue()) == Double.doubleToLongBits(0.0)) {
			return 0;
		}
		// For example, with unit 1000 and clock 1000 the result is 65536 * 1000 / 1000 / 1000 =
		// 65.536, which is 65536 ticks of the clock.
		return (65536.0 * unit / clock.doubleValue() / 1000);
	}

	/**
	 * get the min value on the clock and unit
	 * 
	 * @param unit
	 *            the unit
	 * @param clock
	 *            the TMR clock
	 * @return the min value
	 */
	public static double getMinValue(int unit, BigDecimal clock) {
		if (TimeUnit.getValue("timerCount") == unit) {
			return 1;
		}
		if (Double.doubleToLongBits(clock.doubleValue()) == Double.doubleToLongBits(0.0)) {
			return 0;
		}
		// This is a single tick: with unit 1000 and clock 1000 it gives 0.001.
		return unit / clock.doubleValue() / 1000;
	}

	/**
	 * get the register value
	 * 
	 * @param input
	 *            the input
	 * @param unit
	 *            the unit
	 * @param clock
	 *            the TMR clock value
	 * @return the register value
	 */
	public static int getRegisterValue(double input, int unit, BigDecimal clock) {
		double value;
		if (TimeUnit.getValue("timerCount") == unit) {
			// In count mode the register holds count - 1, so an input of 1 gives 0.
			value = input - 1.0;
		} else {
			// The 0.5 is subtracted and then intValue truncates. For example, input 1, clock 1000
			// and unit 1000 give 999.5, which becomes 999. getActualValue inverts this: 999 maps
			// back to 1.
			value = input * clock.doubleValue() * 1000.0 / unit - 0.5;
		}
		return BigDecimal.valueOf(value).intValue();
	}

	/**
	 * get the actual value
	 * 
	 * @param register
	 *            the register value
	 * @param unit
	 *            the unit
	 * @param clock
	 *            the TMR clock value
	 * @return the actual value
	 */
	public static double getActualValue(int register, int unit, BigDecimal clock) {
		double value;
		if (TimeUnit.getValue("timerCount") == unit) {
			value = register + 1.0;
		} else {
			// intValue truncates, so any clock below 1 also returns 0 here.
			if (clock.intValue() == 0) {
				return 0;
			}
			// This is the inverse of getRegisterValue: (register + 1) ticks converted back to the
			// unit.
			value = (register + 1.0) * unit / clock.doubleValue() / 1000;
		}
		return value;
	}

	/**
	 * get the TMR clock value
	 * 
	 * @param fclk
	 *            the fclk
	 * @param source
	 *            the source of TMR control register
	 * @return the clock
	 */
	public static BigDecimal getClockValue(double fclk, CountSource source) {
		// The clock is fclk * 1000 divided by the source's divider. For example, fclk 32 with a
		// divider of 32 gives 1000.
		return BigDecimal.valueOf(fclk * 1000.0 / CountSource.getValue(source)).stripTrailingZeros();
	}

	/**
	 * set the range to accuracy on unit
	 * 
	 * @param range
	 *            the range
	 * @param unit
	 *            the unit
	 */
	public static void setAccurate(Range range, String unit) {
		TimeBranchUtility
				.isTrue(TimeUnit.NS.equals(TimeUnit.getUnit(unit)) || TimeUnit.COUNT.equals(TimeUnit.getUnit(unit)))
				.toDo(() -> {
					// The minimum is rounded up and the maximum down, so the rounded range never
					// reaches outside the computed limits. NS and COUNT round to whole numbers.
					range.setMin(range.getMin().setScale(0, RoundingMode.UP).stripTrailingZeros());
					range.setMax(range.getMax().setScale(0, RoundingMode.DOWN).stripTrailingZeros());
				});
		TimeBranchUtility.isTrue(TimeUnit.US.equals(TimeUnit.getUnit(unit))).toDo(() -> {
			// In US the bounds keep 3 decimals. For example, a minimum of 0.0312 becomes 0.032.
			range.setMin(range.getMin().setScale(3, RoundingMode.UP).stripTrailingZeros());
			range.setMax(range.getMax().setScale(3, RoundingMode.DOWN).stripTrailingZeros());
		});

		TimeBranchUtility.isTrue(TimeUnit.MS.equals(TimeUnit.getUnit(unit))).toDo(() -> {
			// In MS the bounds keep 6 decimals.
			range.setMin(range.getMin().setScale(6, RoundingMode.UP).stripTrailingZeros());
			range.setMax(range.getMax().setScale(6, RoundingMode.DOWN).stripTrailingZeros());
		});
	}

	/**
	 * set the range to accuracy
	 * 
	 * @param range
	 *            the range
	 */
	public static void setAccurate(Range range) {
		// Without a unit, 3 decimals are used, with the same inward rounding as above.
		range.setMin(range.getMin().setScale(3, RoundingMode.UP).stripTrailingZeros());
		range.setMax(range.getMax().setScale(3, RoundingMode.DOWN).stripTrailingZeros());
	}

	/**
	 * set the BigDecimal value with accuracy
	 * 
	 * @param v
	 *            the value will be set
	 * @param unit
	 *            the unit
	 * @return BigDecimal value
	 */
	public static BigDecimal setAccurate(BigDecimal v, String unit) {
		// An AtomicReference is used because the lambdas below cannot reassign a local variable.
		// If the unit matches none of the branches, v is returned unchanged.
		AtomicReference<BigDecimal> rs = new AtomicReference<>(v);
		TimeBranchUtility
				.isTrue(TimeUnit.NS.equals(TimeUnit.getUnit(unit)) || TimeUnit.COUNT.equals(TimeUnit.getUnit(unit)))
				.toDo(() -> rs.set(rs.get().setScale(0, RoundingMode.HALF_UP).stripTrailingZeros()));
		TimeBranchUtility.isTrue(TimeUnit.US.equals(TimeUnit.getUnit(unit)))
				.toDo(() -> rs.set(rs.get().setScale(3, RoundingMode.HALF_UP).stripTrailingZeros()));
		TimeBranchUtility.isTrue(TimeUnit.MS.equals(TimeUnit.getUnit(unit)))
				.toDo(() -> rs.set(rs.get().setScale(6, RoundingMode.HALF_UP).stripTrailingZeros()));
		return rs.get();
	}

	/**
	 * get the count range
	 * 
	 * @return the range
	 */
	public static Range getCountRange() {
		return new Range(BigDecimal.valueOf(1), BigDecimal.valueOf(65535));
	}

	/**
	 * get the clock tag
	 * 
	 * @param source
	 *            the source
	 * @return tage
	 */
	public static String getClockTag(CountSource source) {
		switch (source) {
		// FCLK0 and FCLK1 map to the same tag.
		case FCLK0:
			return "_00_TMRG_COUNT_SOURCE_FCLK";
		case FCLK1:
			return "_00_TMRG_COUNT_SOURCE_FCLK";
		case FCLK2:
			return "_01_TMRG_COUNT_SOURCE_FCLK2";
		case FCLK4:
			return "_02_TMRG_COUNT_SOURCE_FCLK4";
		case FCLK8:
			return "_03_TMRG_COUNT_SOURCE_FCLK8";
		case FCLK32:
			return "_04_TMRG_COUNT_SOURCE_FCLK32";
		default:
			// A source with no tag returns "-1" rather than null.
			return "-1";
		}
	}
}
