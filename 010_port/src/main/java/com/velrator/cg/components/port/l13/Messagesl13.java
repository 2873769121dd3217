/*
 * Loads this package's localized strings: NLS fills the public static field portnamel13 from the
 * bundle named by BUNDLE_NAME when the class loads.
 */
package com.velrator.cg.components.port.l13;

import org.eclipse.osgi.util.NLS;

/**
 * for L13 messages
 */
public class Messagesl13 extends NLS {
    private static final String BUNDLE_NAME = "com.velrator.cg.components.port.l13.messages";

    public static String portnamel13;

    static {
        NLS.initializeMessages(BUNDLE_NAME, Messagesl13.class);
    }

    private Messagesl13() {
    }
}
