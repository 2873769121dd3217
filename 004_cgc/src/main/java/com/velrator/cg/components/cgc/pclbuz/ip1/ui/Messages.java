/*
 * Holds the localized UI strings for the PCLBUZ settings page; NLS fills each public static field
 * from the bundle entry with the same key when the class loads. lengthUnit is measured as sample
 * text to size the widgets.
 */
package com.velrator.cg.components.cgc.pclbuz.ip1.ui;

import org.eclipse.osgi.util.NLS;

public class Messages extends NLS {
	private static final String BUNDLE_NAME = "com.velrator.cg.components.cgc.pclbuz.ip1.ui.messages"; //$NON-NLS-1$
	
	public static String lblActualValue;
	public static String lblHz;

	public static String lblOutputClock; 

	public static String grpOutputClockSetting;
	public static String grpOutputClockOperationSetting;

	public static String fMAIN13;
	
	public static String lengthUnit;
	
	static {
		// initialize resource bundle
		NLS.initializeMessages(BUNDLE_NAME, Messages.class);
	}

	private Messages() {
	}
}
