/*
 * Fills the public static String fields from the messages properties bundle when the class is
 * first used, so sourceConflict holds the text under that key.
 */
package com.velrator.cg.components.elc;

import org.eclipse.osgi.util.NLS;

public class Messages extends NLS {
	private static final String BUNDLE_NAME = "com.velrator.cg.components.elc.messages"; //$NON-NLS-1$

	public static String sourceConflict;
	
	

	static {
		NLS.initializeMessages(BUNDLE_NAME, Messages.class);
	}
	
	private Messages() {
	}
}
