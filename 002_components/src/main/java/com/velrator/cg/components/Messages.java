/*
 * Eclipse NLS fills each public static String field below from the bundle key of the same name
 * when the class first loads.
 */
package com.velrator.cg.components;

import org.eclipse.osgi.util.NLS;

/**
 * Message texts for conflicts and problems, loaded from the messages bundle in this package.
 */
public class Messages extends NLS {
	/**
	 * Base name of the properties file, resolved like a ResourceBundle name; it must match the
	 * file's package and name.
	 */
	private static final String BUNDLE_NAME = "com.velrator.cg.components.messages"; //$NON-NLS-1$

	/**
	 * Each field name must match a bundle key exactly; the _1 variants are separate keys.
	 */
	public static String Configuration_PinConflict;
	public static String Configuration_PinConflict_1;
	public static String Configuration_PinProblem;
	public static String Configuration_PinProblem_1;
	public static String Configuration_InterruptConflict;
	public static String Configuration_InterruptConflict_1;
	public static String Configuration_InterruptProblem;
	public static String Configuration_InterruptProblem_1;
	public static String Configuration_SameSetting_Conflict;
	public static String Configuration_SameSetting_Problem;
	public static String Configuration_DiffSetting_Conflict;
	public static String Configuration_DiffSetting_Problem;

	static {
		// Runs once at class load, so the fields are filled before any of them is read.
		NLS.initializeMessages(BUNDLE_NAME, Messages.class);
	}

	/**
	 * Private so the class is never instantiated; it holds only static texts.
	 */
	private Messages() {
	}
}
