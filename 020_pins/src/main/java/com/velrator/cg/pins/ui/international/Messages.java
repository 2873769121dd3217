/*
 * Holds translated UI strings for the pin views as public static fields that Eclipse NLS fills
 * from a properties bundle when the class loads. Each field name must match a key in that bundle,
 * and code reads the fields directly, for example Messages.Pins_NotAssigned.
 */
package com.velrator.cg.pins.ui.international;

import org.eclipse.osgi.util.NLS;

public class Messages extends NLS {
	/**
	 * Base name of the properties bundle; renaming it requires the matching properties files to
	 * move with it.
	 */
	private static final String BUNDLE_NAME = "com.velrator.cg.pins.ui.international.messages"; //$NON-NLS-1$
	public static String Pins_PinFunction;
	public static String Pins_AvailableAssignment;
	public static String Pins_PinNumber;
	public static String Pins_PinDirection;
	public static String Pins_Remarks;
	public static String Pins_Comments;
	public static String TreeViewWrapper_TypeFilterText;
	public static String TreeViewWrapper_SearchAvailableAssignment;
	public static String Pins_TopViewFilterMark;
	public static String Pins_NotAssigned;
	public static String Pins_ReadOnly;	
	public static String Pins_Peripheral;	
	public static String Pins_PinName;	
	public static String Pins_InUse;	
	public static String Pins_HWResource;
	public static String Pins_All;	
	public static String Pins_SaveDeviceTopView;	
	public static String Pins_Save;	
	public static String Pins_Rotate90ClockWise;	
	public static String Pins_Rotate90CounterClockWise;	
	public static String Pins_ZoomOut;	
	public static String Pins_ZoomIn;	
	public static String Pins_ListViewCsvCreated;
	public static String Pins_TopViewImageCreate;
	public static String Pins_MessageSpace;
	public static String Pins_TopViewFilterWithWildCardTooptip;

	static {
		// initialize resource bundle
		NLS.initializeMessages(BUNDLE_NAME, Messages.class);
	}

	/**
	 * No instances; all access goes through the static fields.
	 */
	private Messages() {
	}
}
