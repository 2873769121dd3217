package com.velrator.cg.components.port.l12;

import org.eclipse.osgi.util.NLS;

/**
 * L12 port message tag class
 * 
 */
public class Messagesl12 extends NLS {
	
	private Messagesl12() {}
	
	private static final String BUNDLE_NAME = "com.velrator.cg.components.port.l12.messages"; //$NON-NLS-1$
	
	/**
	 * These fields are filled by NLS from the messages bundle. Their names must match the keys in
	 * that bundle.
	 */
	public static String portlcd;
	public static String lcd;

	static {
		// initialize resource bundle
		NLS.initializeMessages(BUNDLE_NAME, Messagesl12.class);
	}
}
