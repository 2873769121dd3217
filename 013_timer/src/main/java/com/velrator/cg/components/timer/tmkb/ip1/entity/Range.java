/*
 * Holds inclusive bounds for an input value, given directly or derived from the clock table, and
 * can trim them to a unit's precision, test a value against them or clamp a value into them.
 */
package com.velrator.cg.components.timer.tmkb.ip1.entity;

import java.math.BigDecimal;
import java.math.RoundingMode;

public class Range {

	private BigDecimal max;
	private BigDecimal min;

	public Range() {

	}

	public Range(BigDecimal min, BigDecimal max) {
		this.min = min;
		this.max = max;
	}
	
	public Range(SourceClock sourceClock, TimeUnit timeUnit,ClockDivision clockDivision) {
		if (SourceClock.AUTO.equals(sourceClock)) {
			BigDecimal minClock = clockDivision.getClockValue(SourceClock.FCLK32);
			BigDecimal maxClock = clockDivision.getClockValue(SourceClock.FCLK1);
			
			// Longest period is 65536 ticks of the slowest divided clock and shortest is one tick
			// of the fastest; FCLK32 at 1000000 Hz in MS gives 65536 / 1e6 * 1000 = 65.536.
			max=(BigDecimal.valueOf(65536).divide(minClock,20,RoundingMode.DOWN)).multiply(BigDecimal.valueOf(timeUnit.getValue()));
			min=(BigDecimal.valueOf(1).divide(maxClock,20,RoundingMode.DOWN)).multiply(BigDecimal.valueOf(timeUnit.getValue()));
			
		} else {
			if(!TimeUnit.COUNT.equals(timeUnit)) {
				BigDecimal clock = clockDivision.getClockValue(sourceClock);
				
				max=(BigDecimal.valueOf(65536).divide(clock,20,RoundingMode.DOWN)).multiply(BigDecimal.valueOf(timeUnit.getValue()));
				min=(BigDecimal.valueOf(1).divide(clock,20,RoundingMode.DOWN)).multiply(BigDecimal.valueOf(timeUnit.getValue()));
			}else{
				// Raw counts run from 1 to 65536, the register value plus one.
				max=BigDecimal.valueOf(65536);
				min=BigDecimal.valueOf(1);
			}
		}
	}
	
	/**
	 * Rounds max down and min up so the trimmed bounds stay inside the exact range.
	 */
	public void setAccurate(TimeUnit timeUnit) {
		max = TimeUnit.setAccurateMax(max, timeUnit);
		min = TimeUnit.setAccurateMin(min, timeUnit);
	}

	public BigDecimal getMax() {
		return max;
	}

	public void setMax(BigDecimal max) {
		this.max = max;
	}

	public BigDecimal getMin() {
		return min;
	}

	public void setMin(BigDecimal min) {
		this.min = min;
	}
	
	public boolean inRange(BigDecimal v) {
		if(v.compareTo(min)>=0 && v.compareTo(max)<=0) {
			return true;
		}else {
			return false;
		}
	}
	
	/**
	 * Clamps to the nearest bound; a value inside is returned as given.
	 */
	public BigDecimal getLegalDecimal(BigDecimal v) {
		if(v.compareTo(min)<0) {
			return min;
		}else if(v.compareTo(max)>0) {
			return max;
		}else {
			return v;
		}
	}
}
