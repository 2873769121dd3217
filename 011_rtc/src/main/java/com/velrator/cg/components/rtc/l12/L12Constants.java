/*
 * Holds the binding and setting identifier strings returned by L12RTC; the private constructor
 * throws so no instance can exist.
 */
package com.velrator.cg.components.rtc.l12;

public class L12Constants {

	public static final String L12_RTC_BINDING_ID = "com.velrator.cg.components.rl78.rtc.l12";
	public static final String L12_RTC_SETING_ID = "com.velrator.cg.components.rl78.rtc.ip1.L12";
	private L12Constants() {
		throw new IllegalAccessError("Constants class can't be instantiated.");
	}
}
