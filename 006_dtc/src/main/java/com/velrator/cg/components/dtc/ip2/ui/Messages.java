/*
 * Holds the localized strings for the DMA panel as static fields that NLS fills from the messages
 * bundle when the class is loaded. Each public static String receives the bundle value whose key
 * matches the field name.
 */
package com.velrator.cg.components.dtc.ip2.ui;

import org.eclipse.osgi.util.NLS;

public class Messages extends NLS {
	/**
	 * Base name of the properties bundle that NLS resolves for the current locale.
	 */
	private static final String BUNDLE_NAME = "com.velrator.cg.components.dtc.ip2.ui.messages";

	//ここの値はよく吟味して設定すること。特に値が重複している場合、キーから来るリソースも同じ値が設定される
	public static String lengthUnit;

	public static String display;

	public static String operationSetting;

	public static String transferDirection;

	public static String sfrToRAM;

	public static String ramToSFR;

	public static String transferDataSize;

	public static String bits16;

	public static String bits8;

	public static String sfrAddress;

	public static String ramAddress;

	public static String transferByteCount;

	public static String triggerSignal;

	public static String useInterrupt;

	public static String intPriority;

	public static String priorityHigh;

	public static String priorityLevel1;

	public static String priorityLevel2;

	public static String priorityLow;

	public static String unused;

	public static String used;

	static {
		// initialize resource bundle
		NLS.initializeMessages(BUNDLE_NAME, Messages.class);
	}

	/**
	 * Private constructor: the class is used only through its static fields.
	 */
	private Messages() {
	}

	public static String startSourceSetting;

	public static String interruptSetting;

	public static String transAddressandCountSetting;

	public static String pleaseSet;

	public static String softwareTrigger;

	public static String symbol;

	public static String address;

	public static String softwareTriggerL13;

}
