/*
 * Holds string ids for the RL78G12G13G14 interval timer: the binding id, input socket ids, and
 * option and item ids for interval, unit and interrupt settings.
 */
package com.velrator.cg.components.timer.it.g12g13g14;

public class G12G13G14Constants {

	/**
	 * Returned by G12G13G14IT.getBindingId.
	 */
	public static final String IT_SETTING_ID = "com.velrator.cg.components.rl78.it.g12g13g14"; // $NON-NLS-1$;
	public static final String INPUTSOCKET_FIL = "fIL";
	/**
	 * Here the value is 12bit_supply, whereas ITConstants gives its field of this name the value
	 * fRTC.
	 */
	public static final String INPUTSOCKET_12BIT_SUPPLY = "12bit_supply";

	public static final String OPTION_INTERVAL_VALUE = "IntervalValue";
	public static final String ITEM_INTERVAL_VALUE = "intervalValueText";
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
	* constructor
	*/
	private G12G13G14Constants() {
		// Throwing, rather than an empty body, also stops creation through reflection.
		throw new IllegalAccessError("Constants class can't be instantiated.");
	}
}
