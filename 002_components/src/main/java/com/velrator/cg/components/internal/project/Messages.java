/*
 * Holds the localized texts for the component migration and configuration reports. The static
 * block uses Eclipse NLS to fill each public static String field from the messages bundle,
 * matching property keys to field names. A renamed field therefore needs a renamed key.
 */
package com.velrator.cg.components.internal.project;

import org.eclipse.osgi.util.NLS;

public class Messages extends NLS {
	private static final String BUNDLE_NAME = "com.velrator.cg.components.internal.project.messages";

	public static String Migration_SoftwareComponent;

	public static String Migration_ConfigurationsSummary;

	public static String Migration_ComponentMigrationStatus;

	public static String Migration_Configurations;

	public static String Migration_MigrationStatus;

	public static String Migration_Success;

	public static String Migration_Fails;

	public static String Migration_NoConfigurationAvialliabel;

	public static String Confige_SoftwareComponent;

	public static String Confige_ConfigurationsSummary;

	public static String Confige_ComponentSettings;

	public static String Confige_Configuration;

	public static String Confige_Settings;

	public static String Confige_Yes;

	public static String Confige_No;

	public static String Confige_NoConfigurationAvialliabel;

	static {
		// initialize resource bundle
		NLS.initializeMessages(BUNDLE_NAME, Messages.class);
	}

	/**
	 * Private because only the static fields are used.
	 */
	private Messages() {
	}
}
