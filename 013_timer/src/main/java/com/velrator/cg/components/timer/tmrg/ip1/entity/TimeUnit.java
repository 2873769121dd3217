/*
 * Maps time unit option keys, matched by substring, to a unit or to its per-second scale factor;
 * COUNT has factor 0.
 */
package com.velrator.cg.components.timer.tmrg.ip1.entity;

public enum TimeUnit {

	COUNT("timerCount", 0), MS("timerMs", 1000 ), US("timerUs", 1000000), NS("timerNs", 1000000000);
	private String key;
	private int value;

	private TimeUnit(String key, int t) {
		this.key = key;
		this.value = t;
	}
	
	/**
	 * get the unit value from key
	 */
	public static int getValue(String key) {
	
		for (TimeUnit unit : values()) {
			if (key.contains(unit.key)) {
				return unit.value;
			}
		}
		// Unmatched keys give 0, the same value as COUNT.
		return 0;
	}
	/**
	 * get the unit from key
	 */
	public static TimeUnit getUnit(String key) {
	
		for (TimeUnit unit : values()) {
			if (key.contains(unit.key)) {
				return unit;
			}
		}
		return null;
	}
}
