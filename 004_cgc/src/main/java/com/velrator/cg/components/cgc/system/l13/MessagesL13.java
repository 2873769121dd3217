/*
 * Holds the localized UI strings for this component. NLS.initializeMessages in the static block
 * fills each public static String field from the bundle named by BUNDLE_NAME, matching bundle keys
 * to field names. Callers read the fields statically, and the private constructor keeps the class
 * from being instantiated.
 */
package com.velrator.cg.components.cgc.system.l13;

import org.eclipse.osgi.util.NLS;

public class MessagesL13 extends NLS {
	private static final String BUNDLE_NAME = "com.velrator.cg.components.cgc.system.l13.messages"; //$NON-NLS-1$
	public static String tablePiorColumn;
	public static String tableColumnFunction;
	public static String tableColumnPin;
	public static String prdFuncSettingGrp;
	public static String illegalMemoryAccessDetechtionFuncSetting;
	public static String grpPort;
	public static String grpInterrupt;
	public static String grpRTCClk;
	public static String lblRTCclock;
	public static String chipGrp;
	public static String safetyFunctionTabItem;
	public static String operInfo;

	static {
		// initialize resource bundle
		NLS.initializeMessages(BUNDLE_NAME, MessagesL13.class);
	}

	private MessagesL13() {
	}
}
