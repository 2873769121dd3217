/*
 * Holds the localized texts for the serialize trackers and reports. When the class is first
 * loaded, Eclipse NLS fills each public static String field from the properties bundle named
 * below, matching each field name to a key.
 */
package com.velrator.cg.components.codegenerator.serialize;

import org.eclipse.osgi.util.NLS;

public class Messages  extends NLS {
	/**
	 * NLS resolves this base name to messages.properties files in this package, picking the locale
	 * variant when the class loads.
	 */
	private static final String BUNDLE_NAME = "com.velrator.cg.components.codegenerator.serialize.messages"; //$NON-NLS-1$
	/**
	 * Each field name must equal a bundle key. A field whose key is missing gets an NLS text
	 * reporting the missing key, so renaming a field without renaming its key breaks the lookup.
	 */
	public static String AllocatorNotSupportConfigurationSerializeTracker_NotSupport;
	public static String AllocatorNotMatchConfigurationSerializeTracker_NotSupport;
	public static String ComponentNotSupportConfigurationSerializeTracker_NotSupport;
	public static String ComponentUnistalledConfigurationSerializeTracker_NotInstall;
	
	public static String ConfigurationSerializeTracker_Fully;
	public static String ConfigurationSerializeTracker_Partly;
	public static String ConfigurationSerializeTracker_AfterDeviceValue;
	public static String ConfigurationSerializeTracker_BeforeDeviceValue;

	public static String ConfigurationSerializeTracker_CommonMigrationStatus ;
	public static String ConfigurationSerializeTracker_Fails;
	public static String ConfigurationSerializeTracker_MigrationStatus ;
	public static String ConfigurationSerializeTracker_SettingMigrationStatus ;
	public static String ConfigurationSerializeTracker_Settings;
	public static String ConfigurationSerializeTracker_Succeed ;
	public static String OptionItemMismatchTracker_NotExist;
	public static String OptionMismatchTracker_NotExist;

	public static String ConfigurationReporter_CommonSettings;
    public static String ConfigurationReporter_Settings;
    public static String ConfigurationReporter_Setting;
    public static String ConfigurationReporter_Value;
	
	static {
		// initialize resource bundle
		NLS.initializeMessages(BUNDLE_NAME, Messages.class);
	}

	/**
	 * Private, so the class only serves as a static holder of texts.
	 */
	private Messages() {
	}
}
