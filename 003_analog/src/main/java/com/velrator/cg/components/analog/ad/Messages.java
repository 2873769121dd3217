/*
 * Holds the localized UI strings for the A/D converter settings. Each public static field is
 * filled by Eclipse NLS from the properties bundle named below when the class is first loaded.
 * Some strings act as templates that other code edits. G12ADInfo replaces "XX" in
 * aniAnalogInputSelection, and replaces "OO" and "XX" in aninAnalogInputSelection, with channel
 * numbers.
 */
package com.velrator.cg.components.analog.ad;

import org.eclipse.osgi.util.NLS;

public class Messages extends NLS {
	
	/**
	 * Base name of the properties files. Each field name must match a key there for NLS to give it
	 * a value.
	 */
	private static final String BUNDLE_NAME = "com.velrator.cg.components.analog.ad.messages";
	
	public static String lengthUnit;
	public static String adConvertorOperationSetting;
	
	public static String comparatorOperationSetting;
	public static String resolutionSetting;
	
	public static String unused;
	public static String used;
	public static String stop;
	public static String operation;
	
	public static String tenBit;
	public static String eightBit;
	public static String vrefPlusSetting;
	
	public static String vrefReduceSetting;
	public static String vdd;
	
	public static String avrefp;
	public static String avrefm;
	
	public static String internalReferenceVoltage;
	public static String vss;

	
	public static String triggerModeSetting;
	public static String softwareTriggerMode;
	public static String hardwareTriggerNoWaitMode;
	public static String hardwareTriggerWaitMode;
	
	public static String elc;
	public static String inttm01;
	public static String intrtc;
	public static String intit;

	
	public static String operationModeSetting;
	public static String continuousSelectMode;
	public static String continuousScanMode;
	public static String oneShotSelectMode;
	public static String oneShotScanMode;
	
	/**
	 * These two are templates, not final text. Callers substitute channel numbers into their "XX"
	 * and "OO" placeholders before display.
	 */
	public static String aniAnalogInputSelection;
	public static String aniSelection;
	public static String aninAnalogInputSelection;		
	
	public static String ani16;
	public static String ani17;		
	public static String ani18;		
	public static String ani19;		
	public static String ani20;		
	public static String ani21;
	public static String ani22;		
	public static String ani23;		
	public static String ani24;
	public static String ani25;		
	public static String ani26;	
	
	public static String adChannelSelection;
 	
	
	public static String conversionTimeSetting;		
	public static String  conversionTimeMode;
	public static String  conversionTime;
	
	public static String conversionRsBoundSetting;
	public static String generatesEqCompare;
	public static String generatesNeCompare;
	
	public static String upperBoundValue;
	public static String lowerBoundValue;
	
	
	public static String interruptSetting;
	public static String useAdInterrupt;
	public static String priority;
	public static String comboUnit;
	
	public static String triggerModeNote;
	public static String triggerModeNote1;
	
	public static String analogInput;
	
	public static String aniAll;
	public static String line;
	
	public static String emptyError;
	
	public static String adConflictError;
	
	
	static {
		// Runs once when the class loads, assigning every field above from the bundle for the
		// current locale.
		NLS.initializeMessages(BUNDLE_NAME, Messages.class);
	}

	/**
	 * Private because access goes only through the static fields.
	 */
	private Messages() {
	}
}
