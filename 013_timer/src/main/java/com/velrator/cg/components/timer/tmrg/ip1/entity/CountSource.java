/*
 * Pairs each count source with a lowercase key and a clock division factor. Lookups test whether
 * the given key contains a source's key, scanning in declaration order.
 */
package com.velrator.cg.components.timer.tmrg.ip1.entity;

public enum CountSource {

	AUTO("auto", 1), FCLK0("fclk0", 1), FCLK1("fclk1", 1), FCLK2("fclk2", 2), FCLK4("fclk4", 4), FCLK8("fclk8",
			8), FCLK32("fclk32", 32);

	private String key;
	private int value;

	private CountSource(String key, int t) {
		this.key = key;
		this.value = t;
	}

	/**
	 * get the count source from key
	 */
	public static CountSource getSource(String key) {

		for (CountSource source : values()) {
			// The first source whose key is contained wins, so "x_fclk8" returns FCLK8; a null key
			// throws NullPointerException.
			if (key.contains(source.key)) {
				return source;
			}
		}
		return null;
	}
	/**
	 * get the division value of the count source
	 */
	public static int getValue(CountSource cs) {

		for (CountSource source : values()) {
			if (source.equals(cs)) {
				return source.value;
			}
		}
		// A null source, which equals no constant, falls back to a division of 1.
		return 1;
	}
	public static int getValue(String key) {
	
		for (CountSource source : values()) {
			if (key.contains(source.key)) {
				return source.value;
			}
		}
		return 1;
	}
	

}
