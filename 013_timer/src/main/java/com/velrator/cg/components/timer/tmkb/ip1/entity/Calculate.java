/*
 * Turns a requested timer period into a 16-bit period register and a chosen clock, then turns
 * duty, delay and smoothing percentages into tick counts of that period. The constructor fixes
 * reg, fclk and unit, and every later setter and getter scales against reg + 1. setRegDuty1 must
 * run before setRegDelay, because regAdd is taken from both when the delay is set.
 */
package com.velrator.cg.components.timer.tmkb.ip1.entity;

import java.math.BigDecimal;
import java.util.Map;

public class Calculate {

	private int reg = 0;

	private int regDuty0 = 0;
	private int regDuty1 = 0;
	private int regDelay = 0;
	private int regAdd = 0;
	private int regSmooth0 = 0;
	private int regSmooth1 = 0;

	private TimeUnit unit;
	private double fclk;

	private SourceClock sourceClock;

	/**
	 * Smallest distance found by the AUTO search; it stays at Double.MAX_VALUE when a clock is
	 * given.
	 */
	private double maxLeft = Double.MAX_VALUE;

	public Calculate(ClockDivision clockDivision, SourceClock selectedSource, TimeUnit selectedUnit, double value) {
		this.unit = selectedUnit;
		if (SourceClock.AUTO.equals(selectedSource)) {
			// pick the clock and register value whose period is closest to the input
			for (Map.Entry<SourceClock, BigDecimal> map : clockDivision.getClockMap().entrySet()) {
				// Tries every count from 1 to 65536 on each clock; the strict comparison keeps the
				// first candidate on a tie, in the map's clock order.
				for (int i = 0; i < 65536; i++) {
					double temp = (i + 1) / map.getValue().doubleValue() * unit.getValue();
					double abs = Math.abs(temp - value);
					if (abs < maxLeft) {
						reg = i;
						maxLeft = abs;
						sourceClock = map.getKey();
						fclk = map.getValue().doubleValue();
					}
				}
			}
		} else {
			if (TimeUnit.COUNT.equals(selectedUnit)) {
				reg = ((int) (value - 1));
				fclk = clockDivision.getClockMap().get(selectedSource).doubleValue();
			} else {
				// Example: 10 us on a 32000000 Hz clock gives 10 / 1e6 * 32e6 = 320 ticks, and 320
				// - 0.5 truncates to 319, the tick count minus one.
				reg = ((int) (value / selectedUnit.getValue() * clockDivision.getClockMap().get(selectedSource).doubleValue() - 0.5d));
				fclk = clockDivision.getClockMap().get(selectedSource).doubleValue();
			}
			sourceClock = selectedSource;
		}

	}

	public BigDecimal getActualValue() {
		if (unit.equals(TimeUnit.COUNT)) {
			return BigDecimal.valueOf(reg + 1L);
		}
		// Period in the unit: reg + 1 ticks divided by the clock in Hz, times units per second.
		return BigDecimal.valueOf((reg + 1) / fclk * unit.getValue());
	}

	public void setRegDuty0(double value) {
		// Percent of the period in ticks, rounded half up: 25 with reg 319 gives 0.25 * 320 + 0.5
		// = 80.5, truncated to 80.
		regDuty0 = (int) (value / 100 * (reg + 1) + 0.5d);
	}

	public void setRegDuty1(double value) {
		regDuty1 = (int) (value / 100 * (reg + 1) + 0.5d);
	}

	public void setRegDelay(double value) {
		regDelay = (int) (value / 100 * (reg + 1) + 0.5d);
		// Uses whatever regDuty1 holds at this moment.
		regAdd = (regDuty1 + regDelay) > 65535 ? 65535 : regDuty1 + regDelay;// C+D
																				// >65535
	}

	public BigDecimal getActual0Duty() {
		// Converts ticks back to a percent, rounded half up to three decimals by the US scale; 80
		// of 320 gives 25.
		double actualTemp = regDuty0 / (((double) reg + 1)) * 100;
		return (TimeUnit.setAccurate(BigDecimal.valueOf(actualTemp), TimeUnit.US));
	}

	public BigDecimal getActual1Duty() {
		double actualTemp = regDuty1 / (((double) reg + 1)) * 100;
		return (TimeUnit.setAccurate(BigDecimal.valueOf(actualTemp), TimeUnit.US));
	}

	public BigDecimal getActualDelay() {
		double actualTemp = regDelay / (((double) reg + 1)) * 100;
		return (TimeUnit.setAccurate(BigDecimal.valueOf(actualTemp), TimeUnit.US));
	}

	public BigDecimal getActualSmooth0() {
		double actualTemp = regSmooth0 / (((double) reg + 1)) * 100;
		return (TimeUnit.setAccurate(BigDecimal.valueOf(actualTemp), TimeUnit.US));
	}

	public BigDecimal getActualSmooth1() {
		double actualTemp = regSmooth1 / (((double) reg + 1)) * 100;
		return (TimeUnit.setAccurate(BigDecimal.valueOf(actualTemp), TimeUnit.US));
	}

	public int getRegDuty0() {
		return regDuty0;
	}

	public int getRegDuty1() {
		return regDuty1;
	}

	public int getReg() {
		return reg;
	}

	public SourceClock getSourceClock() {
		return sourceClock;
	}

	public double getMaxLeft() {
		return maxLeft;
	}

	public int getRegDelay() {
		return regDelay;
	}

	public int getRegAdd() {
		return regAdd;
	}

	public int getRegSmooth0() {
		return regSmooth0;
	}

	public void setRegSmooth0(double value) {
		regSmooth0 = (int) (value / 100 * (reg + 1) + 0.5d);
	}

	public int getRegSmooth1() {
		return regSmooth1;
	}

	public void setRegSmooth1(double value) {
		regSmooth1 = (int) (value / 100 * (reg + 1) + 0.5d);
	}

}
