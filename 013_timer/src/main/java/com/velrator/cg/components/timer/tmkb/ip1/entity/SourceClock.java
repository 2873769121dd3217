/*
 * Lists the selectable clock sources, each with a lookup key and the divisor applied to the base
 * clock; AUTO and FHOCO use 1.
 */
package com.velrator.cg.components.timer.tmkb.ip1.entity;

public enum SourceClock {

	AUTO("auto", 1.0d),
	FHOCO("fhoco", 1.0d),
	FCLK1("fclk", 1.0d), 
	FCLK2("fclk2", 2.0d), 
	FCLK4("fclk4", 4.0d), 
	FCLK8("fclk8", 8.0d),
	FCLK16("fclk16", 16.0d), 
	FCLK32("fclk32", 32.0d);

	private String key;

	private double value;

	public String getKey() {
		return key;
	}

	SourceClock(String key, double value) {
		this.key = key;
		this.value = value;
	}

	/**
	 * Needs an exact key match; returns null when no key matches.
	 */
	public static SourceClock getSource(String s) {

		for (SourceClock splitSourceClock : SourceClock.values()) {
			if (s.equals(splitSourceClock.key)) {
				return splitSourceClock;
			}
		}
		return null;

	}

	/**
	 * Returns the divisor, or 1 when cs matches no constant, such as null.
	 */
	public static double getValue(SourceClock cs) {
		for (SourceClock sourceClock : SourceClock.values()) {
			if (sourceClock.equals(cs)) {
				return sourceClock.value;
			}
		}
		return 1d;
	}

	public static double getValue(String ss) {
		// Stays 1 when the string contains no key.
		double result = 1d;
		int bestLength = -1;
		for (SourceClock sourceClock : SourceClock.values()) {
			// Matches by substring; the longest matching key wins, so "fclk32" selects FCLK32
			// rather than FCLK1 ("fclk").
			if (ss.contains(sourceClock.key) && sourceClock.key.length() > bestLength) {
				bestLength = sourceClock.key.length();
				result = sourceClock.value;
			}
		}
		return result;
	}
}
