/*
 * Holds localised UI strings for the LVD component. The static initialiser has NLS fill each
 * public static String field from the messages properties bundle named by BUNDLE_NAME, matching
 * each property key to a field name.
 */
package com.velrator.cg.components.lvd;

import org.eclipse.osgi.util.NLS;

public class Messages extends NLS {
	private static final String BUNDLE_NAME = "com.velrator.cg.components.lvd.messages"; //$NON-NLS-1$
	public static String OperationMode;
	public static String VoltageDetection;
	public static String Voltage;
	public static String optionname2;
	public static String lvdOperationSetting;
	public static String unused;
	public static String used;
	public static String LVDComposite_btnIntandRstMode_text;
	public static String lengthUnit;
	static {
		// initialize resource bundle
		NLS.initializeMessages(BUNDLE_NAME, Messages.class);
	}

	private Messages() {
	}
}
