/*
 * Holds the localized labels for the IICA settings UI. The static initializer calls
 * NLS.initializeMessages, which fills each public static String field from the properties bundle
 * named by BUNDLE_NAME, matching keys to field names. Other code reads the fields directly once
 * the class has loaded.
 */
package com.velrator.cg.components.serial.iica;

import org.eclipse.osgi.util.NLS;

public class Messages extends NLS{

	/**
	 * Base name for the properties files; locale-specific files with this prefix are picked up by
	 * NLS.
	 */
	private static final String BUNDLE_NAME = "com.velrator.cg.components.serial.iica.messages";
	
	public static String lengthUnit;
	public static String transferMode;
	public static String unused;
	public static String singleMaster;
	public static String slave;
	public static String setting;
	public static String clockModeSetting;
	public static String fCLK;
	public static String fCLKTwo;
	public static String localAddressSetting;
	public static String address;
	public static String operationModeSetting;
	public static String standard;
	public static String fastMode;
	public static String digitalFilterOn;
	public static String transferClock;
	public static String bps;
	public static String actualValue;
	public static String interruptSetting;
	public static String communicationEndInterruptPriority;
	public static String callbackFunctionSetting;
	public static String masterTransmissionEnd;
	public static String masterReceptionEnd;
	public static String masterError;
	public static String callbackFunctionEnhancedFeatureSetting;
	public static String generatedStopCondition;
	public static String wakeupFunctionSetting;
	public static String off;
	public static String on;
	public static String slaveTransmissionEnd;
	public static String slaveReceptionEnd;
	public static String slaveError;
	public static String iica_nchcheck;
	public static String iica_serial;
	public static String iica_port;
	
	static {
		// Must run before any field is read. A field whose key is absent from the bundle gets a
		// placeholder text instead of its label.
		NLS.initializeMessages(BUNDLE_NAME, Messages.class);
	}

	private Messages() {
	}
	
}
