/*
 * Holds localized strings for the pins UI; the static block has Eclipse NLS fill each public
 * static String field from the properties bundle named by BUNDLE_NAME, matching each field to the
 * key with its name.
 */
package com.velrator.cg.pins.message;

import org.eclipse.osgi.util.NLS;

public class Messages extends NLS {
	private static final String BUNDLE_NAME = "com.velrator.cg.pins.message.messages"; //$NON-NLS-1$

	public static String Pins_NotAssigned;
	public static String Pins_PinFunction;
	public static String Pins_PinName;
	public static String Pins_PinNumber;
	public static String Pins_PinDirection;
	public static String Pins_Remarks;
	public static String Pins_Comment;
	public static String Pins_AvailableAssignment;
	public static String Pins_Input;
	public static String Pins_Output;
	public static String Pins_InOut;
	
	static {
		// initialize resource bundle
		NLS.initializeMessages(BUNDLE_NAME, Messages.class);
	}

	/**
	 * Private so the class serves only as a holder of static fields and cannot be instantiated
	 * from outside.
	 */
	private Messages() {
	}
}
