/*
 * Exposes localized UI strings as static fields, which NLS fills in from the messages bundle once,
 * when the class first loads.
 */
package com.velrator.cg.components.ui;

import org.eclipse.osgi.util.NLS;

public class Messages extends NLS {
	private static final String BUNDLE_NAME = "com.velrator.cg.components.ui.messages";

	public static String tool_peripheral_function;
	
	public static String action_show_default;
	
	public static String action_generate_code;
	
	public static String action_generate_report;

	static {
		NLS.initializeMessages(BUNDLE_NAME, Messages.class);
	}

	private Messages() {
	}
}
