/*
 * Shared string keys for the RTC code: setting ids, option ids (OPT_), item ids (ITEM_) and button
 * values. The weekday deserializer compares option ids with IOption.getId() to pick a field.
 * OPT_ALMINT serves as an item-map key in the alarm CGP3 deserializer.
 * OPTION_RTC_OPERATION_SETTING and BUTTON_UNUSED feed the in-use calculator in AbstractRTC.
 */
package com.velrator.cg.components.rtc.ip1;

/**
 * Class that contains shared constants for the RTC component.
 */

public class RTCConstants {
	
	/**
	 * AbstractRTC.getSettingId returns this as the default setting id.
	 */
	public static final String IP1_SETTING_DEFAULT = "com.velrator.cg.components.rl78.rtc.ip1";
	
	public static final String RTC_IP1BINDING_G13 = "com.velrator.cg.components.rl78.rtc.g12g13g14";
	
	/**
	 * The clock source option, followed by its three item ids.
	 */
	public static final String OPT_CLOCKSOURCE = "clocksource";
	public static final String ITEM_SUBCLK = "subclock";
	public static final String ITEM_RTCCLK = "rtcclock";
	public static final String ITEM_LOWSPEEDCLK = "lowspeedclock";
	
	public static final String OPTION_RTC_OPERATION_SETTING = "rtcOperationSetting";
	
	public static final String OPT_HOURSMODE = "hourmode";
	public static final String ITEM_12HOUR = "12hour";
	public static final String ITEM_24HOUR = "24hour";
	
	public static final String OPT_SETINITVAL = "setinitvalue";
	public static final String ITEM_CHECK = "check";
	public static final String ITEM_UNCHECK = "uncheck";
	
	public static final String OPT_INITDATE = "initdate";
	public static final String OPT_INITTIME = "inittime";
	
	public static final String DYNAMIC = "dynamic";
	
	public static final String OPT_EN1HZOUT = "enable1hzout";
	
	
	/**
	 * RTCWeekdayValueCGP3Deserializer matches the seven weekday ids below against the option id to
	 * choose which comma-separated field to read.
	 */
	public static final String OPT_ALMDECT = "alarmdetect";
	public static final String OPT_ALMINIT = "alarminit";
	public static final String OPT_SUN = "sunday";
	public static final String OPT_MON = "monday";
	public static final String OPT_TUE = "tuesday";
	public static final String OPT_WED = "wednesday";
	public static final String OPT_THU = "thursday";
	public static final String OPT_FRI = "friday";
	public static final String OPT_SAT = "saturday";
	public static final String OPT_ALMINITTIME = "alarminittime";
	
	
	public static final String OPT_CONSTINT = "constperiodint";
	public static final String OPT_PERIOD = "period";
	public static final String ITEM_PER05S = "per05s";
	public static final String ITEM_PER1S = "per1s";
	public static final String ITEM_PER1M = "per1m";
	public static final String ITEM_PER1HR = "per1h";
	public static final String ITEM_PER1D = "per1d";
	public static final String ITEM_PER1MONTH = "per1month";
	/**
	 * Used as the item-map key whose input takes the alarm value in the CGP3 alarm deserializer.
	 */
	public static final String OPT_ALMINT = "alarmint";
	
	public static final String OPT_PRIORITY = "priority";
	
	
	/** The frtc string */
	public static final String FRTC = "fRTC";

	/** The fsub string */
	public static final String FSUB = "fSUB";

	/** The 'unused' button */
	public static final String BUTTON_UNUSED = "unused";

	/** The 'used' button */
	public static final String BUTTON_USED = "used";

	
	/** Constructor **/
	private RTCConstants() {
		// Throwing here means that even reflective construction fails.
		throw new IllegalAccessError("Constants class can't be instantiated.");
	}
}
