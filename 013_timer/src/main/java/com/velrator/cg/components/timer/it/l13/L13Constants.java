/*
 * String keys for the L13 timer component: the binding and setting ids that L13IT returns, two
 * input socket names, and option ids, each followed by the item ids that option offers.
 */
package com.velrator.cg.components.timer.it.l13;

public class L13Constants {
	public static final String L13_IT_SETTING_ID = "com.velrator.cg.components.rl78.it.l13";
	public static final String L13_IT_SETSETING_ID = "com.velrator.cg.components.rl78.it.ip1.L13";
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
	private L13Constants() {
		throw new IllegalAccessError("Constants class can't be instantiated.");
	}
}
