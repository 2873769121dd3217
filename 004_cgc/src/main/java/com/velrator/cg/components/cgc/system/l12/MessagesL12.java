package com.velrator.cg.components.cgc.system.l12;

import org.eclipse.osgi.util.NLS;

/**
 * Localized strings for this package; each public static field is filled from the messages bundle
 * by its field name when the class loads.
 */
public class MessagesL12 extends NLS {
	
	/** The Constant BUNDLE_NAME. */
	private static final String BUNDLE_NAME = "com.velrator.cg.components.cgc.system.l12.messages"; //$NON-NLS-1$	
	
	static {
		// initialize resource bundle
		NLS.initializeMessages(BUNDLE_NAME, MessagesL12.class);
	}	
	
	/** period & frequency settings - group **/
	
	/** The Constant l12PrdFuncSettingGrp */
	public static String l12PrdFuncSettingGrp;

	/** The Constant l12grpRTCClk */
	public static String l12grpRTCClk;
	
	/** RTC clock label */
	public static String l12lblRTCclock;
	
	/** The Constant l12lblsubHaltcomments */
	public static String l12lblsubHaltcomments;
	
	/**
	 * Instantiates a new messages.
	 */
	private MessagesL12() {
		// block default constructor
	}
}
