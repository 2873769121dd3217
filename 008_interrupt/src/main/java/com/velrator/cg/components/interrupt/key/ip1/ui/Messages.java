/*
 * Holds the localized strings of the key interrupt panels; the static block has NLS fill each
 * public static String field from the bundle entry of the same name.
 */
package com.velrator.cg.components.interrupt.key.ip1.ui;

import org.eclipse.osgi.util.NLS;

/**
 * Localized texts of the key interrupt settings UI.
 */
public class Messages extends NLS {
	private static final String BUNDLE_NAME = "com.velrator.cg.components.interrupt.key.ip1.ui.messages"; //$NON-NLS-1$

	public static String NotUseKeyFlag;
	public static String InteruptSetting ;
	public static String KeyReturnControlSetting;
	public static String KeyInterruptSetting;
	public static String DetectionEdge;
	public static String Priority;
	public static String KeyInterruptFlag;
	public static String lengthUnit;
	public static String KeyInterruptFlagL12L13;

	static {
		// initialize resource bundle
		NLS.initializeMessages(BUNDLE_NAME, Messages.class);
	}
}
