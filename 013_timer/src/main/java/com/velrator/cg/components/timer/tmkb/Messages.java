/*
 * Holds the localized UI strings for the TMKB timer settings as public static fields, grouped by
 * settings section with the child choices after each section title. The static initializer loads
 * the bundle once, when the class is first initialized. Eclipse NLS then gives each field the
 * value of the key with the same name, so a field name and its key must change together. A key
 * missing from the bundle leaves its field with a missing-message placeholder instead of null.
 */
package com.velrator.cg.components.timer.tmkb;

import org.eclipse.osgi.util.NLS;

public class Messages extends NLS {
	/**
	 * Base name of the properties bundle in this package; the NLS loader picks locale-specific
	 * variants from it.
	 */
	private static final String BUNDLE_NAME = "com.velrator.cg.components.timer.tmkb.messages"; //$NON-NLS-1$

	/**
	 * Private so the class is never instantiated; all access goes through the static fields.
	 */
	private Messages() {
	}

	public static String opMode;
	public static String setting;
	
	//child
	public static String setting1;
	/**
	 * The field names unused, standMode1, standMode2 and interleavePfc are the same strings the
	 * TMKB allocatables use as tmkbOption values.
	 */
	public static String setting2;
	public static String unused;
	public static String standMode1;
	public static String standMode2;
	public static String interleavePfc;

	//clock setting
	public static String clockSetting;
	public static String ck0Select;
	public static String ck1Select;
	public static String opClockSet;
	//child
	public static String auto;
	public static String fhoco;
	public static String fclk;
	public static String fclk2;
	public static String fclk4;
	public static String fclk8;
	public static String fclk16;
	public static String fclk32;

	//pwm output setting
	public static String pwmOutputSetting1;
	public static String pulsePeriod;
	public static String actualValue;
	public static String dutyOutput0;
	public static String pulsePeriodInfoMax;
	public static String activeInfo0;
	public static String activeInfo1;
	public static String percent;
	public static String dutyOutput1;
	public static String delayOutput1;
	public static String pwmOutputSetting2;
	public static String pulsePeriodInfo;
	public static String dutyInfo0;
	public static String dutyInfo1;

	//configuration register setting
	public static String tkbcr0;
	public static String tkbcr1;
	public static String tkbcr2;
	public static String tkbcr3;
	//child
	public static String ihPwmSetting ;
	public static String ihUnused;
	public static String ihUsed;
	public static String restartRequest;
	public static String activeEdge;
	
	/**
	 * The smoothing and dither sections come in matching 0 and 1 sets with the same member layout,
	 * so a key added to one set usually needs its twin in the other.
	 */
	public static String pwmSmoothSetting0;
	//child
	public static String smoothUnused0;
	public static String smoothUsed0;
	public static String initialDuty0 ;
	public static String stepWidth0;

	public static String pwmSmoothSetting1;
	public static String smoothUnused1;
	public static String smoothUsed1;
	public static String initialDuty1;
	public static String stepWidth1;

	/**
	 * Follows the same 0/1 pairing as the smoothing settings above.
	 */
	public static String pwmDitherSetting0 ;
	public static String ditherUnused0;
	public static String ditherUsed0;
	public static String ditherCount0;
	public static String pwmDitherSetting1 ;
	public static String ditherUnused1;
	public static String ditherUsed1;
	public static String ditherCount1;

	/**
	 * The max, compare and restart groups each pair an unused/used choice with their value or
	 * source strings.
	 */
	public static String tkbMaxSetting;
	public static String maxUnused;
	public static String maxUsed;
	public static String tkbmfr0Value;

	public static String compareSetting;
	//child
	public static String compareUnused;
	public static String compareUsed;

	public static String restartFunctionSetting;
	public static String restartSource;
	public static String restartTrigger;
	//child (selection information)
	public static String selectInfo;
	public static String selectInfoINTP2;
	public static String selectInfoINTP1;
	public static String selectInfoC1;
	public static String selectInfoC0;
	//child
	public static String restartTrigger0;
	public static String restartTrigger1;

	public static String accRange;
	public static String tkboOutputSetting0;
	//child
	public static String outUnused0;
	public static String outUsed0;
	public static String defaultLevel0;
	public static String activeLevel0;
	//child
	public static String tkboOutputSetting1;
	public static String outUnused1;
	public static String outUsed1;
	public static String outputSwitch;
	public static String defaultLevel1;
	public static String activeLevel1;
	public static String interruptSetting;
	public static String intInttkb20;
	public static String priority;
	
	/**
	 * Output stop section 0 is followed by two trigger groups, two operating-mode groups with one
	 * Info string per mode, and an output-status group with four selections and their Info
	 * strings. Section 1 from outputStopSetting1 repeats this block.
	 */
	public static String outputStopSetting0;
	//child
	public static String disabled0;
	public static String enabled0;
	
	public static String triggerForcedTkb02Setting;
	//child
	public static String triggerIntp2Tkb02Used;
	public static String triggerIntp1Tkb02Used;
	public static String comparatorTkb02Dat1;
	public static String comparatorTkb02Dat0;
	
	public static String opModeForcedStopTkb02Setting;
	//child
	public static String modet0kb02;
	public static String modet1kb02;
	public static String modet0kb02Info;
	public static String modet1kb02Info;

	public static String triggerForcedTkb01Setting;
	//child
	public static String triggerIntp1Tkb01Used;
	public static String comparatorTkb01Dat1;
	public static String comparatorTkb01Dat0;
	
	public static String opModeForcedStopTkb01Setting;
	//child
	public static String modet0kb01;
	public static String modet1kb01;
	public static String modet2kb01;
	public static String modet3kb01;
	public static String modet0kb01Info;
	public static String modet1kb01Info;
	public static String modet2kb01Info;
	public static String modet3kb01Info;

	public static String outputStatusTkb00Setting;
	//child
	public static String tkb00Select0;
	public static String tkb00Select1;
	public static String tkb00Select2;
	public static String tkb00Select3;
	public static String tkb00Select0Info;
	public static String tkb00Select1Info;
	public static String tkb00Select2Info;
	public static String tkb00Select3Info;

	public static String outputStopSetting1;
	//child
	public static String disabled1;
	public static String enabled1;
	
	public static String triggerForcedTkb12Setting;
	//child
	public static String triggerIntp2Tkb12Used;
	public static String triggerIntp1Tkb12Used;
	public static String comparatorTkb12Dat1;
	public static String comparatorTkb12Dat0;
	public static String comparatorDetection;
	//child
	public static String intp0;
	
	public static String opModeForcedStopTkb12Setting;
	//child
	public static String modet0kb12;
	public static String modet1kb12;
	public static String modet0kb12Info;
	public static String modet1kb12Info;

	public static String triggerForcedTkb11Setting;
	//child
	public static String triggerIntp1Tkb11Used;
	public static String comparatorTkb11Dat1;
	public static String comparatorTkb11Dat0;
	public static String intp0ValidEdge;

	public static String opModeForcedStopTkb11Setting;
	//child
	public static String modet0Tkb11;
	public static String modet1Tkb11;
	public static String modet2Tkb11;
	public static String modet3Tkb11;
	public static String modet0Tkb11Info;
	public static String modet1Tkb11Info;
	public static String modet2Tkb11Info;
	public static String modet3Tkb11Info;

	public static String outputStatusTkb01Setting;
	//child
	public static String tkb01Select0;
	public static String tkb01Select1;
	public static String tkb01Select2;
	public static String tkb01Select3;
	public static String tkb01Select0Info;
	public static String tkb01Select1Info;
	public static String tkb01Select2Info;
	public static String tkb01Select3Info;
	
	public static String errorPulsePeriod;
	public static String errorDuty0;
	public static String errorDuty1;

	static {
		// Runs once during class initialization, before any outside read of a field completes. It
		// fills each public static String field from the bundle.
		NLS.initializeMessages(BUNDLE_NAME, Messages.class);
	}
	
}
