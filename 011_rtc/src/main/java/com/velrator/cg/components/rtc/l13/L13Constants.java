/*
 * Holds the binding and setting identifiers returned by L13RTC, plus six item-key strings kept as
 * static fields. The private constructor throws IllegalAccessError, so the class is never
 * instantiated and only its static fields are used.
 */
package com.velrator.cg.components.rtc.l13;

public class L13Constants {

	public static final String L13_RTC_BINDING_ID = "com.velrator.cg.components.rl78.rtc.l13";
	public static final String L13_RTC_SETING_ID = "com.velrator.cg.components.rl78.rtc.ip1.L13";
	public static final String ITEM_PER05SF = "per05s_fIL";
	public static final String ITEM_PER1SF = "per1s_fIL";
	public static final String ITEM_PER1MF = "per1m_fIL";
	public static final String ITEM_PER1HRF = "per1h_fIL";
	public static final String ITEM_PER1DF = "per1d_fIL";
	public static final String ITEM_PER1MONTHF = "per1month_fIL";
	private L13Constants() {
		throw new IllegalAccessError("Constants class can't be instantiated.");
	}
}
