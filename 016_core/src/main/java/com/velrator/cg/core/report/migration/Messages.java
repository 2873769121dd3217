/*
 * Holds migration strings that NLS loads from its bundle when the class initializes, giving each
 * public static field the value of the key with its name.
 */
package com.velrator.cg.core.report.migration;

import org.eclipse.osgi.util.NLS;

public class Messages extends NLS {
	private static final String BUNDLE_NAME = "com.velrator.cg.core.migration.messages"; //$NON-NLS-1$
	public static String MigrationReport_0;
	public static String MigrationReport_1;
	public static String MigrationReport_3;

	static {
		// initialize resource bundle
		NLS.initializeMessages(BUNDLE_NAME, Messages.class);
	}

	private Messages() {
	}
}
