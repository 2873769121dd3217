/*
 * Holds the comparator UI strings. At class load, NLS fills each public static String field from
 * the messages bundle for the current locale, matching field name to property key.
 */
package com.velrator.cg.components.analog.cmp;

import org.eclipse.osgi.util.NLS;

/**
 * load messages from messages_xx.properties
 * 
 */
public class Messages extends NLS {
	/**
	 * BUNDLE_NAME used to load messages_xx.properties
	 */
	private static final String BUNDLE_NAME = "com.velrator.cg.components.analog.cmp.messages"; //$NON-NLS-1$

	/**
	 * Private because the class is only read through its static fields.
	 */
	private Messages() {
	}

	/**
	 * Field names are the property keys, so renaming a field means renaming its key in every
	 * messages properties file; the fields stay non-final so NLS can assign them.
	 */
	public static String lengthUnit;
	public static String setting;
	public static String compareOperationSetting;
	public static String unused;
	public static String usedOnly0;
	public static String usedOnly1;
	public static String usedAnd;
	public static String speedOperationSetting;
	public static String lowSpeed;
	public static String highSpeed;
	public static String comparator0;
	public static String modeSetting;
	public static String normal;
	public static String window;
	public static String referenceVoltage;
	public static String iVREFInput;
	public static String internalReferenceVoltage;
	public static String edge;
	public static String rising;
	public static String falling;
	public static String both;
	public static String digitalFilter;
	public static String enableDigital;
	public static String sampingClock;
	public static String kHz;
	public static String output;
	public static String enableOuput;
	public static String outputPolarity;
	public static String interrupt;
	public static String enableInterrupt;
	public static String priority;
	public static String comparator1;
	public static String iVREFInputone;
	public static String enableOuputone;
	public static String enableInterruptone;
	public static String fclk;
	public static String fclk23;
	public static String fclk25;
	public static String enableInterrupt0;
	public static String enableInterrupt1;
	public static String bgrvrefIssue;

	/**
	 * get messages
	 */
	static {
		// Runs once during class initialization, before any field is read, so callers see loaded
		// values.
		NLS.initializeMessages(BUNDLE_NAME, Messages.class);
	}
}
