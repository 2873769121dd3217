/*
 * Holds the localized strings for the pin problem texts used by EnumErrorType. The static block
 * has NLS fill each public static String field from the messages bundle of this package, matching
 * keys to field names, before any field is read.
 */
package com.velrator.cg.core.issue;

import org.eclipse.osgi.util.NLS;

public class Messages extends NLS {
	/**
	 * Names the properties bundle; a field with no matching key in it is not given its text.
	 */
	private static final String BUNDLE_NAME = "com.velrator.cg.core.issue.messages"; //$NON-NLS-1$

	public static String Pins_MultiFunctions_Remark;
	public static String Pins_PAMissingPin_Remark;
	public static String Pins_AlternateSWPin_Remark;
	public static String Pins_SWMissingPin_Remark;
	public static String Pins_MismatchGroup_Remark;
	public static String Pins_BoardWarning_Remark;

	public static String Pins_MultiFunctions_DisplayName;
	public static String Pins_PAMissingPin_DisplayName;
	public static String Pins_AlternateSWPin_DisplayName;
	public static String Pins_SWMissingPin_DisplayName;
	public static String Pins_MismatchGroup_DisplayName;
	public static String Pins_BoardWarning_DisplayName;

	public static String Pins_MultiFunctions_Description;
	public static String Pins_PAMissingPin_Description;
	public static String Pins_AlternateSWPin_Description;
	public static String Pins_SWMissingPin_Description;
	public static String Pins_MismatchGroup_Description;
	public static String Pins_BoardWarning_Description;

	static {
		// initialize resource bundle
		NLS.initializeMessages(BUNDLE_NAME, Messages.class);
	}

	/**
	 * Private so the class is used only through its static fields.
	 */
	private Messages() {
	}
}
