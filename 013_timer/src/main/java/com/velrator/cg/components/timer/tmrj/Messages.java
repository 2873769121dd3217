/*
 * Holds the TMRJ timer component's localized UI strings as public static String fields. The
 * Eclipse NLS class fills these fields from the messages bundle when this class is first loaded.
 * Other code reads the fields directly, so each field's text comes from the bundle entry whose key
 * has the same name.
 */
package com.velrator.cg.components.timer.tmrj;

import org.eclipse.osgi.util.NLS;

public class Messages extends NLS {
	/**
	 * Base name of the properties bundle that NLS resolves for this class, so it must match the
	 * package path where the messages properties file lives.
	 */
	private static final String BUNDLE_NAME = "com.velrator.cg.components.timer.tmrj.messages"; //$NON-NLS-1$
	
	/**
	 * Each field name below is also its lookup key in the bundle, so renaming a field without
	 * renaming its key leaves that field without its translated text.
	 */
	public static String unit;
	public static String functionsTabItem;
	public static String setting;
	public static String unused;
	public static String timerMode;
	public static String pulseOutputMode;
	public static String eventCounterMode;
	public static String pulseWidthMode;
	public static String pulsePeriodMode;
	public static String countSourceSetting;
	public static String auto;
	public static String fclk1;
	public static String fclk2;
	public static String fclk8;
	public static String fsub;
	public static String fil;
	public static String elc;
	public static String selectInfo;
	public static String selectInfoX;
	public static String selectInfoIntp4;
	public static String timeValueSetting;
	public static String timerValue;
	public static String timerSelect;
	public static String timerInfo;
	public static String interruptSetting;
	public static String intCheck;
	public static String priority;
	public static String priorityCombo;	
	public static String outputSetting;
	public static String output;
	public static String startAt;
	public static String enableOutput;
	public static String countValueSetting;
	public static String countValue;
	public static String inputSetting;
	public static String inputUsed;
	public static String samplingClock;
	public static String samplingClockSelect;
	public static String khz;
	public static String eventInput;
	public static String intp4Select;
	public static String eventSelect;
	public static String pwmSelect;
	public static String polaritySetting;
	public static String oneEdge;
	public static String bothEdge;
	public static String switchSetting;
	public static String settingL;
	public static String settingH;	
	public static String trjioxPolarity;
	public static String trjioxPolaritySelect;
	public static String trjxValue;
	public static String trjxWidthCheck;
	public static String trjxEdgeCheck;
	
	static {
		// initialize resource bundle
		NLS.initializeMessages(BUNDLE_NAME, Messages.class);
	}
		
	/**
	 * The constructor is private so the class stays a holder of static fields and is never
	 * instantiated.
	 */
	private Messages() {		
	}
}
