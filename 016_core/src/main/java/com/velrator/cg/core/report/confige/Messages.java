/*
 * Holds localized report strings that NLS fills from the properties bundle on class load, matching
 * each public static field to the key with its name.
 */
package com.velrator.cg.core.report.confige;

import org.eclipse.osgi.util.NLS;

public class Messages extends NLS {
	private static final String BUNDLE_NAME = "com.velrator.cg.core.report.confige.messages"; //$NON-NLS-1$
	public static String ReportTitle;
	public static String PlatformMUCName;
	public static String PlatformDeviceName;

	static {
		// initialize resource bundle
		NLS.initializeMessages(BUNDLE_NAME, Messages.class);
	}

	private Messages() {
	}
}
