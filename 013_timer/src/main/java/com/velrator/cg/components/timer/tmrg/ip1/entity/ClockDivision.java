/*
 * Builds, for one clock frequency, the frequency text of each count source keyed by CountSource;
 * getClockValue later looks it up by a source key string. FCLK0 comes from the clock argument, and
 * the divided sources come from TmrgUtils.getClockValue.
 */
package com.velrator.cg.components.timer.tmrg.ip1.entity;

import com.velrator.cg.components.timer.tmrg.ip1.utils.TmrgUtils;
import com.velrator.cg.components.timer.utils.TimeBranchUtility;

import java.math.BigDecimal;
import java.util.EnumMap;
import java.util.Map;

public class ClockDivision {

	private Map<CountSource, String> clockMap = new EnumMap<CountSource, String>(CountSource.class);

	/**
	 * An empty clock string is stored for FCLK0 as-is; otherwise fclk times 1000 is divided by the
	 * division factor matched in clock, e.g. fclk 32 with "fclk4" gives 32000 / 4, stored as
	 * "8000" after stripping trailing zeros.
	 */
	public ClockDivision(double fclk, String clock) {
		TimeBranchUtility.trueOrFalse("".equals(clock)).toDo(() -> this.clockMap.put(CountSource.FCLK0, clock),
				() -> this.clockMap.put(CountSource.FCLK0,
						BigDecimal.valueOf(fclk * 1000 / CountSource.getValue(clock)).stripTrailingZeros()
								.toPlainString()));
		this.clockMap.put(CountSource.FCLK1, TmrgUtils.getClockValue(fclk, CountSource.FCLK1).toPlainString());
		this.clockMap.put(CountSource.FCLK2, TmrgUtils.getClockValue(fclk, CountSource.FCLK2).toPlainString());
		this.clockMap.put(CountSource.FCLK4, TmrgUtils.getClockValue(fclk, CountSource.FCLK4).toPlainString());
		this.clockMap.put(CountSource.FCLK8, TmrgUtils.getClockValue(fclk, CountSource.FCLK8).toPlainString());
		this.clockMap.put(CountSource.FCLK32, TmrgUtils.getClockValue(fclk, CountSource.FCLK32).toPlainString());
	}
	
	/**
	 * Returns null when the key matches no source, or when it matches AUTO, which the constructor
	 * never stores.
	 */
	public String getClockValue(String source) {
		CountSource cs = CountSource.getSource(source);
		return this.clockMap.get(cs);
	}

	public Map<CountSource, String> getClockMap() {
		return clockMap;
	}

}
