/*
 * Supplies localized UI text for the timer settings pages: tab, group and label names, units, and
 * info messages. The static initializer has Eclipse NLS fill each public static String field from
 * the properties bundle named by BUNDLE_NAME, matching each field name to a key. Renaming a field
 * therefore requires renaming its key in the bundle, and a field without a key gets NLS's
 * missing-message text.
 */
package com.velrator.cg.components.timer.tau.ip1;

import org.eclipse.osgi.util.NLS;

public class MessagesIP1 extends NLS {

	/**
	 * This is the base name without the .properties suffix, and NLS resolves the locale variants
	 * from it.
	 */
	private static final String BUNDLE_NAME = "com.velrator.cg.components.timer.tau.ip1.messagesIP1";

	/**
	 * Only the static fields are used, so no instances are needed.
	 */
	private MessagesIP1() {

	}

	/*
	 * Units
	 */
	public static String lengthUnit;


	/*
	 * Tab name declare
	 */
	public static String tabGeneralSetting;
	public static String tabChannel;
	public static String tabMaster;
	public static String tabSlave;

	/*
	 * Group name declare
	 */
	public static String grpFunctions;
	public static String grpPwmtCycleSetting;
	public static String grpInterruptSetting;
	public static String grpPwmDutySetting;
	public static String grpOutputSetting;
	public static String grpOperationModeSetting;
	public static String grpIntervalTimerSetting;
	public static String grpMaximumFrequency;
	public static String grpExternalEventCounterSetting;
	public static String grpFrequencyDividerSetting;
	public static String grpInputSourceSetting;
	public static String grpIntervalRangeSetting;
	public static String grpIntervalMeasurementSetting;
	public static String grpInputSignalEdgeSetting;
	public static String grpWidthRangeSetting;
	public static String grpWidthRangeSettingWithELC;
	public static String grpWidthMeasurementSetting;
	public static String grpOneshotTriggerSetting;
	public static String grpOneshotDelayTimeSetting;
	public static String grpOneshotPulseWidthSetting;
	public static String grpSquareWaveSetting;

	public static String grpDelayCountTimeSetting;

	/*
	 * Label declare
	 */
	public static String actualVal;
	public static String percentMarkWithParentheses;
	public static String percentMark;
	/*
	 * Information message declare
	 */
	public static String frequencyInfo;
	public static String elcInfo;
	public static String rangeInfo;
	public static String imageInfo;

	static {
		// The class is initialized on first access to any field, so the fields are filled before
		// any caller reads them.
		NLS.initializeMessages(BUNDLE_NAME, MessagesIP1.class);
	}
}
