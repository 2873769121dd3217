/*
 * Computes the bounds and the achievable actual value of a TMRJ timer setting from the count
 * source, time unit and clock division, then rounds results to the precision of the unit. getRange
 * and getActualValue both read clock frequencies from ClockDivision, and the setAccurate overloads
 * trim their BigDecimal results. getClockTag maps a count source to a key string, and getPIOR
 * reads an integer stored under a key through the project's PIOR service.
 */
package com.velrator.cg.components.timer.tmrj.ip1.utils;

import com.velrator.cg.components.timer.tmrj.ip1.entity.ActualValue;
import com.velrator.cg.components.timer.tmrj.ip1.entity.ClockDivision;
import com.velrator.cg.components.timer.tmrj.ip1.entity.CountSource;
import com.velrator.cg.components.timer.tmrj.ip1.entity.Range;
import com.velrator.cg.components.timer.tmrj.ip1.entity.TimeUnit;
import com.velrator.cg.components.timer.utils.TimeBranchUtility;
import com.velrator.cg.core.service.pior.IPIORService;
import com.velrator.cg.core.service.pior.IPIORServiceEntry;
import com.velrator.cg.core.service.project.ICGProject;
import com.velrator.cg.core.utility.ServiceReader;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.Map;
import java.util.concurrent.atomic.AtomicReference;

/**
 * @description this class is used to calculate
 * 				IP max min values and actual values.
 *
 */
public class TmrjUtils {

	// IPMax = 65536 * real-unit / Freq, IPMin = 1 * real-unit / Freq
	public static Range getRange(String source, String unit, ClockDivision clock) {
		// A count unit skips the clock arithmetic, since its bounds do not depend on any
		// frequency.
		if(TimeUnit.COUNT.equals(TimeUnit.getUnit(unit))) {
			return getCountRange();
		}
		double min = 0, max = 0;
		if(CountSource.AUTO.equals(CountSource.getSource(source))) {
			// Under AUTO the largest clock value of the no-ELC range gives the smallest bound and
			// the smallest clock value gives the largest, so min and max come from opposite ends;
			// e.g. with a unit value of 1 and clocks 32 and 0.015, min = 1/32000 and max =
			// 65536/15.
			min = TimeUnit.getValue(unit) / (clock.getNoElcRange().getMax().doubleValue() * 1000);
			max = 65536d * TimeUnit.getValue(unit) / (clock.getNoElcRange().getMin().doubleValue() * 1000);
		} else {
			// a disabled source clock (0) is replaced by -1
			double vClock = Double.doubleToLongBits(clock.getClockValue(source)) == Double.doubleToLongBits(0.0d) ? -1d : clock.getClockValue(source);
			// With vClock = -1 both bounds come out negative rather than infinite.
			min = TimeUnit.getValue(unit) / (vClock * 1000);
			max = 65536d * TimeUnit.getValue(unit) / (vClock * 1000);
		}
		return new Range(BigDecimal.valueOf(min), BigDecimal.valueOf(max));
	}

	/**
	 * @description range used when the unit is count: 1 to 65536.
	 */
	public static Range getCountRange() {
		return new Range(BigDecimal.valueOf(1), BigDecimal.valueOf(65536));
	}

	public static ActualValue getActualValue(double input, String source, String unit, ClockDivision clock) {

		// Stays null under AUTO when the clock map is empty or every source is 0, so callers can
		// receive null.
		ActualValue value = null;
		Map<CountSource, Double> cm = clock.getClockMap();
		
		if(CountSource.AUTO.equals(CountSource.getSource(source))) {
			// pick the clock source whose actual value is closest to the input
			double err = Double.MAX_VALUE;
			for(Map.Entry<CountSource, Double> entry : cm.entrySet()) {
				double fclk = entry.getValue();
				// skip disabled clock sources
				if(Double.doubleToLongBits(fclk) != Double.doubleToLongBits(0.0)) {
					ActualValue actualValue = new ActualValue(input, fclk, unit);
					double errValue = Math.abs(actualValue.getRealValue() - input);
					// Comparing raw bits orders non-negative doubles the same as their values. The
					// strict less-than keeps the first source seen on a tie, which depends on the
					// map's iteration order.
					if(Double.doubleToLongBits(errValue) < Double.doubleToLongBits(err)) {
						err = errValue;
						actualValue.setSource(entry.getKey());
						value = actualValue;
					}
				}
			}
			return value;
		} else {
			// A fixed source is used even when its clock is 0, and no error search takes place.
			value = new ActualValue(input, clock.getClockValue(source), unit);
			value.setSource(CountSource.getSource(source));
		}
		return value;
	}
	
	public static void setAccurate(Range range, String unit) {
		// Min rounds up and max rounds down, so the trimmed range never reaches past the original
		// one; e.g. 0.0312 to 4.0961 in us becomes 0.032 to 4.096. Units other than ns, count, us
		// and ms leave the range unchanged.
		TimeBranchUtility.isTrue(TimeUnit.NS.equals(TimeUnit.getUnit(unit)) || TimeUnit.COUNT.equals(TimeUnit.getUnit(unit))).toDo(() -> {
			range.setMin(range.getMin().setScale(0, RoundingMode.UP).stripTrailingZeros());
			range.setMax(range.getMax().setScale(0, RoundingMode.DOWN).stripTrailingZeros());
		});
		TimeBranchUtility.isTrue(TimeUnit.US.equals(TimeUnit.getUnit(unit))).toDo(() -> {
			range.setMin(range.getMin().setScale(3, RoundingMode.UP).stripTrailingZeros());
			range.setMax(range.getMax().setScale(3, RoundingMode.DOWN).stripTrailingZeros());
		});
		TimeBranchUtility.isTrue(TimeUnit.MS.equals(TimeUnit.getUnit(unit))).toDo(() -> {
			range.setMin(range.getMin().setScale(6, RoundingMode.UP).stripTrailingZeros());
			range.setMax(range.getMax().setScale(6, RoundingMode.DOWN).stripTrailingZeros());
		});
	}

	public static BigDecimal setAccurate(BigDecimal v, String unit) {
		// The holder lets the lambdas replace the value, since locals captured by a lambda must be
		// effectively final.
		AtomicReference<BigDecimal> rs = new AtomicReference<>(v);
		TimeBranchUtility.isTrue(TimeUnit.NS.equals(TimeUnit.getUnit(unit)) || TimeUnit.COUNT.equals(TimeUnit.getUnit(unit))).toDo(() -> {
			// ns and count truncate toward zero, while us and ms round half up; e.g. 1.23456 us
			// becomes 1.235.
			rs.set(rs.get().setScale(0, RoundingMode.DOWN).stripTrailingZeros());
		});
		TimeBranchUtility.isTrue(TimeUnit.US.equals(TimeUnit.getUnit(unit))).toDo(() -> {
			rs.set(rs.get().setScale(3, RoundingMode.HALF_UP).stripTrailingZeros());
		});
		TimeBranchUtility.isTrue(TimeUnit.MS.equals(TimeUnit.getUnit(unit))).toDo(() -> {
			rs.set(rs.get().setScale(6, RoundingMode.HALF_UP).stripTrailingZeros());
		});
		return rs.get();
	}
	
	/**
	 * 
	 * @description this function returns a unique tag for the clock source,
	 *  			used to look up the pior bits value written by another component.
	 * @param source
	 */
	public static String getClockTag(CountSource source) {
		switch (source) {
		case FCLK1:
			return "_00_TMRJ_COUNT_SOURCE_FCLK";
		case FCLK2:
			return "_30_TMRJ_COUNT_SOURCE_FCLK2";
		case FCLK8:
			return "_10_TMRJ_COUNT_SOURCE_FCLK8";
		case FSUB:
			return "_60_TMRJ_COUNT_SOURCE_FSUB";
		case FIL:
			return "_40_TMRJ_COUNT_SOURCE_FIL";
		case ELC:
			return "_50_TMRJ_COUNT_SOURCE_FELC";
		// Sources without a case give "-1", which differs from every tag above.
		default:
			return "-1";
		}
	}
	
	/**
	 * 
	 * @description reads the pior value stored under the given key for the project.
	 * @param piorKey
	 * @param project
	 */
	public static int getPIOR(String piorKey, ICGProject project) {
		// The anonymous reader fetches this project's service entry and asks it for the string
		// stored under piorKey.
		ServiceReader<IPIORService, String> getPior = new ServiceReader<IPIORService, String>(IPIORService.class) {
			@Override
			protected String operation(IPIORService service) {
				IPIORServiceEntry serviceEntry = service.getServiceEntry(project);
				return serviceEntry.getPIORValue(piorKey);
			}
		};
		// A stored value that isn't a decimal integer makes Integer.valueOf throw
		// NumberFormatException.
		return Integer.valueOf(getPior.run());
	}
}
