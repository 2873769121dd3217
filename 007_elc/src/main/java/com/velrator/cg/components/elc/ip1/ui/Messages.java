/*
 * Holds localized strings that NLS loads from the messages bundle when the class is initialized;
 * each public static field is filled from the bundle key of the same name.
 */
package com.velrator.cg.components.elc.ip1.ui;

import org.eclipse.osgi.util.NLS;

public class Messages extends NLS
{
	private static final String BUNDLE_NAME = "com.velrator.cg.components.elc.ip1.ui.messages"; //$NON-NLS-1$

	static {
		// initialize resource bundle
		NLS.initializeMessages(BUNDLE_NAME, Messages.class);
	}

	private Messages() { }
	
	public static String lblEventSource;
	public static String grpOutputSetting;
	public static String sameEventSourceConflict;
	public static String lengthUnit;

}
