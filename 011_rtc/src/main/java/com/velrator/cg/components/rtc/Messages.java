/*
 * Holds the localized texts for the RTC settings pages as public static fields, which callers read
 * directly, for example Messages.ClockSetting.
 */
package com.velrator.cg.components.rtc;

import org.eclipse.osgi.util.NLS;

public class Messages extends NLS {
	
	/**
	 * Base name of the properties bundle; NLS assigns each public static String below the value of
	 * the key with the same name when the class loads.
	 */
	private static final String BUNDLE_NAME = "com.velrator.cg.components.rtc.messages";

	public static String Enable1HzOut;
	
	public static String ConstPeriodInt;
	
	public static String LowSpeedClock;
	
	public static String ClockSetting;
	
	public static String ClockFrequency;
	
	public static String RealTimeClockSetting;
	
	public static String AlmDectFuncSetting;
	
	public static String WeekDay;
	
	public static String HourMin;
	
	public static String IntSetting;
	
	public static String rtcOperationSetting;
	
	public static String unused;
	
	public static String used;
	
	public static String supplyRTC; 
	
	public static String clock;
	
	public static String oldHalfSecond;
	
	public static String oldOneSecond;
	
	public static String oldOneHour;
	
	public static String oldOneMinute;
	
	public static String oldOneDay;
	
	public static String oldOneMonth;
	
	public static String newHalfSecond;
	
	public static String newOneSecond;
	
	public static String newOneHour;
	
	public static String newOneMinute;
	
	public static String newOneDay;
	
	public static String newOneMonth;
	
	public static String lengthUnit;
	
	public static String rtcChange;
	
	public static String select;
	
	public static String inputYear;
	
	public static String inputY;
	
    static {
    	// initialize resource bundle
        NLS.initializeMessages(BUNDLE_NAME, Messages.class);
    }

    /**
     * Private so the class is only a holder of its static message fields.
     */
    private Messages() {
    	
    }
}
