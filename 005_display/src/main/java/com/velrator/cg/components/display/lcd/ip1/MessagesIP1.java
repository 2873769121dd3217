/*
 * Loads the LCD dialog texts through Eclipse NLS. The static block passes the class to NLS, which
 * fills each public static String field from the key with the same name in this package's messages
 * properties bundle. Field names are therefore the lookup keys, so renaming a field needs the same
 * rename in the properties file. The private constructor leaves the static fields as the only way
 * to use the class.
 */
package com.velrator.cg.components.display.lcd.ip1;

import org.eclipse.osgi.util.NLS;

public class MessagesIP1 extends NLS {

	/**
	 * This is the base name without the .properties extension. NLS resolves it to
	 * messages.properties and to locale variants named messages_ followed by a locale suffix in
	 * this package.
	 */
	private static final String BUNDLE_NAME = "com.velrator.cg.components.display.lcd.ip1.messages";//$NON-NLS-1$

	/**
	 * Fields must stay public, static and non-final for NLS to assign them. A field with no
	 * matching key receives a placeholder message text rather than staying null.
	 */
	public static String lcdOperationSettingGroup;
	/**
	 * unused and used share their spelling with IP1Constants.ITEM_UNUSED and ITEM_USED.
	 */
	public static String unused;
	public static String used;
	/** Display Waveform */
	public static String displayWaveformSettingGroup;
	public static String waveformA;
	public static String waveformB;
	/** Drive Voltage Generator */
	public static String driveVoltageGeneratorSettingGroup;
	public static String externalDivision;
	public static String internalBoosting;
	public static String capacitorSplit;
	/** Display Mode */
	public static String displayModeSettingGroup;
	public static String staticMode;
	public static String numberOfTimeslices;
	/** Display Data Area */
	public static String displayDataAreaSettingGroup;
	public static String aPatternAreaData;
	public static String bPatternAreaData;
	public static String blinkDisplay;

	/** Initial value of LCD Pin */
	public static String setIntrtc0;
	public static String initialValueLCDPinSettingGroup;
	public static String vddLarger27;
	public static String vddLess42;

	/** Reference Voltages */
	public static String referenceVoltageSettingGroup;
	public static String vlc0Voltage;
	/**
	 * vlc0Unit has no matching id in IP1Constants, and neither do sourceClockUnit or lcdclUnit.
	 */
	public static String vlc0Unit;
	/** Segment Output */
	public static String segmentOutputSettingGroup;
	/**
	 * There are fifty-one fields, seg0 to seg50, one spelled like each OPT_SEG value in
	 * IP1Constants.
	 */
	public static String seg0;
	public static String seg1;
	public static String seg2;
	public static String seg3;
	public static String seg4;
	public static String seg5;
	public static String seg6;
	public static String seg7;
	public static String seg8;
	public static String seg9;
	public static String seg10;
	public static String seg11;
	public static String seg12;
	public static String seg13;
	public static String seg14;
	public static String seg15;
	public static String seg16;
	public static String seg17;
	public static String seg18;
	public static String seg19;
	public static String seg20;
	public static String seg21;
	public static String seg22;
	public static String seg23;
	public static String seg24;
	public static String seg25;
	public static String seg26;
	public static String seg27;
	public static String seg28;
	public static String seg29;
	public static String seg30;
	public static String seg31;
	public static String seg32;
	public static String seg33;
	public static String seg34;
	public static String seg35;
	public static String seg36;
	public static String seg37;
	public static String seg38;
	public static String seg39;
	public static String seg40;
	public static String seg41;
	public static String seg42;
	public static String seg43;
	public static String seg44;
	public static String seg45;
	public static String seg46;
	public static String seg47;
	public static String seg48;
	public static String seg49;
	public static String seg50;

	/** Clock Setting */
	public static String clockSettingGroup;
	/**
	 * sourceClockSelect and lcdclSelect are spelled like IP1Constants.OPT_SOURCECLOCK and
	 * OPT_LCDCLSELECT.
	 */
	public static String sourceClockSelect;
	public static String sourceClockUnit;
	public static String lcdclSelect;
	public static String lcdclUnit;
	/** frame frequency */
	public static String frameFrequency;
	public static String lcd;
	public static String port;
	/**
	 * The underscore is part of the name, so the properties file must use the key lcd_portcheck
	 * exactly.
	 */
	public static String lcd_portcheck;

	static {

		// initialize resource bundle
		NLS.initializeMessages(BUNDLE_NAME, MessagesIP1.class);
	}

	/**
	 * NLS works on the class object, so no instance is ever needed.
	 */
	private MessagesIP1() {
	}

}
