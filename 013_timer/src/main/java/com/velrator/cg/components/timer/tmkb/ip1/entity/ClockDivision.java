/*
 * Builds a table of clock rates, one per source other than AUTO, from two base inputs; Calculate
 * and Range read their periods from it.
 */
package com.velrator.cg.components.timer.tmkb.ip1.entity;

import java.math.BigDecimal;
import java.util.EnumMap;
import java.util.Map;

public class ClockDivision {

	private Map<SourceClock, BigDecimal> clockMap;

	public ClockDivision(double fclk, double fhoco) {
		clockMap = new EnumMap<>(SourceClock.class);
		
		// FHOCO uses the second input undivided; AUTO gets no entry, so looking it up returns
		// null.
		clockMap.put(SourceClock.FHOCO, getClockValue(fhoco, SourceClock.FHOCO));
		clockMap.put(SourceClock.FCLK1, getClockValue(fclk, SourceClock.FCLK1));
		clockMap.put(SourceClock.FCLK2, getClockValue(fclk, SourceClock.FCLK2));
		clockMap.put(SourceClock.FCLK4, getClockValue(fclk, SourceClock.FCLK4));
		clockMap.put(SourceClock.FCLK8, getClockValue(fclk, SourceClock.FCLK8));
		clockMap.put(SourceClock.FCLK16, getClockValue(fclk, SourceClock.FCLK16));
		clockMap.put(SourceClock.FCLK32, getClockValue(fclk, SourceClock.FCLK32));
	}

	public BigDecimal getClockValue(SourceClock sourceClock) {
		return clockMap.get(sourceClock);
	}

	public Map<SourceClock, BigDecimal> getClockMap() {
		return clockMap;
	}
	private static BigDecimal getClockValue(double fclk, SourceClock source) {
		// Scales the input by 1000000 and divides by the source's divisor, so an input of 32 gives
		// 1000000 for FCLK32; trailing zeros are stripped.
		return BigDecimal.valueOf(fclk*1000000 / SourceClock.getValue(source)).stripTrailingZeros();
	}
}
