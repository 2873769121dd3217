/*
 * Holds the localized status texts for CodeGeneratorTool's support checks. When the class loads,
 * NLS fills each public static field from the bundle properties.
 */
package com.velrator.cg.pg;

import org.eclipse.osgi.util.NLS;

class CgPgMessages extends NLS {

	private static final String BUNDLE_NAME = "com.velrator.cg.pg.CgPgMessages"; //$NON-NLS-1$

	public static String PGCodeGenerator_Status_NotSupported;
	public static String PGCodeGenerator_Status_NoDotNet;
	public static String PGCodeGenerator_Status_NotRegistered;
	public static String PGCodeGenerator_Status_UnknownError;

	static {
		NLS.initializeMessages(BUNDLE_NAME, CgPgMessages.class);
	}

	private CgPgMessages() {
	}
}
