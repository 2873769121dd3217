/*
 * String keys for the L12 timer component: the binding and setting ids that L12IT returns, two
 * input socket names, and option ids, each followed by the item ids that option offers.
 */
package com.velrator.cg.components.timer.it.l12;

public class L12Constants {
	public static final String L12_IT_SETTING_ID = "com.velrator.cg.components.rl78.it.l12";
	public static final String L12_IT_SETSETING_ID = "com.velrator.cg.components.rl78.it.ip1.L12";
	public static final String INPUTSOCKET_FIL = "fIL";
	public static final String INPUTSOCKET_12BIT_SUPPLY = "12bit_supply";

	public static final String OPTION_INTERVAL_VALUE = "IntervalValue";
	public static final String ITEM_INTERVAL_VALUE = "intervalValueText";

	/**
	 * The interval unit option offers the four items below, with count listed beside the three
	 * time units.
	 */
	public static final String OPTION_INTERVAL_UNIT = "IntervalUnit";
	public static final String ITEM_MS = "ms";
	public static final String ITEM_US = "us";
	public static final String ITEM_NS = "ns";
	public static final String ITEM_COUNT = "count";
	
	public static final String OPTION_INT_ENABLE = "InterruptEnable";
	public static final String OPTION_INT_PRIORITY = "Priority";
	public static final String ITEM_ENABLE = "enable";
	public static final String ITEM_DISABLE = "disable";

	/**
	 * Throws instead of returning, so even a reflective call cannot create an instance.
	 */
	private L12Constants() {
		throw new IllegalAccessError("Constants class can't be instantiated.");
	}
}
