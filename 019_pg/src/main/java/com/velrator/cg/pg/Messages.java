/*
 * Holds localized message texts: the static initializer has NLS fill each public static String
 * field from the messages bundle whose keys match the field names.
 */
package com.velrator.cg.pg;

import org.eclipse.osgi.util.NLS;

public class Messages extends NLS {
	private static final String BUNDLE_NAME = "com.velrator.cg.pg.messages"; //$NON-NLS-1$

	private Messages() {
	}

	public static String PGSetting_Error1;
	public static String PGSetting_Error2;
	public static String PGSetting_ChangeDevice_NotSupportDevice;
	public static String PGSetting_ChangeDevice_DifferentDeviceSeries;
	public static String PGSetting_ChangeDevice_DifferentPinCount;

	static {
		// initialize resource bundle
		NLS.initializeMessages(BUNDLE_NAME, Messages.class);
	}
}
