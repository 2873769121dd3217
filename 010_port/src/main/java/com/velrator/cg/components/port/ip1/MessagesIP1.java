/*
 * Exposes localized UI strings as static fields; when the class loads, NLS fills each public
 * static String from the messages bundle entry with the same key.
 */
package com.velrator.cg.components.port.ip1;

import org.eclipse.osgi.util.NLS;

public class MessagesIP1 extends NLS {
	private static final String BUNDLE_NAME = "com.velrator.cg.components.port.ip1.messages"; //$NON-NLS-1$

	// Option name
	public static String lengthUnit;
	// Option configuration name
	public static String portttlBuffer;
	public static String portNChan;
	public static String portOut1;
	public static String portItemCompositerdoUnusedtext;
	public static String portPullUp;
	public static String portOut;
	public static String portIn;
	public static String portname;

	static {
		// initialize resource bundle
		NLS.initializeMessages(BUNDLE_NAME, MessagesIP1.class);
	}

	/**
	 * Private because only the static fields are meant to be used.
	 */
	private MessagesIP1() {
	}
}
