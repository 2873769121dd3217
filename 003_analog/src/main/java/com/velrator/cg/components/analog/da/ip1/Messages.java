/*
 * Localized strings for the DA components. NLS fills each public static field from the entry with
 * the same key in the bundle named by BUNDLE_NAME, once, when the class is first used.
 */
package com.velrator.cg.components.analog.da.ip1;

import org.eclipse.osgi.util.NLS;

public class Messages extends NLS {
	private static final String BUNDLE_NAME = "com.velrator.cg.components.analog.da.ip1.messages"; //$NON-NLS-1$
	public static String operSetting;
	public static String operMdSetting;
	public static String normal;
	public static String realtime;
	public static String eLCLwarning;
	public static String conValSetting;
	public static String conVal;
	public static String lengthUnit;
	public static String daConflictError;
	public static String aniSelection;
	public static String adChannelSelection;
	public static String aniAll;
	
	static{
		// initialize resource bundle
		NLS.initializeMessages(BUNDLE_NAME, Messages.class);
	}
	/**
	 * Private, so the class is used only through its static fields.
	 */
	private Messages(){
		//donothing
	}
}
