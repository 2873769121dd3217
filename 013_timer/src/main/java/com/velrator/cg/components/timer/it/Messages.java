/*
 * Holds localized UI strings as public static fields, filled once by Eclipse NLS when the class
 * loads.
 */
package com.velrator.cg.components.timer.it;

import org.eclipse.osgi.util.NLS;

public class Messages extends NLS {

	/**
	 * NLS matches each public static String field name below to a key in this bundle, so renaming
	 * a field requires renaming its key.
	 */
	private static final String BUNDLE_NAME = "com.velrator.cg.components.timer.it.messages"; //$NON-NLS-1$
	public static String grpTimerSetting;
	public static String grpInterruptSetting;

	public static String unit;
	public static String lblActualValue;
	public static String supply12bit;

	public static String clock;
	public static String itOperationSetting;

	public static String unused;
	public static String used;
	public static String errMsgFIL;

	public static String fRTC;
	public static String supplyRTC;

	static {
		// initialize resource bundle
		NLS.initializeMessages(BUNDLE_NAME, Messages.class);
	}

	/**
	* null constructor
	*/
	private Messages() {
	}

}
