/*
 * Holds localized strings that Eclipse NLS loads from the messagesL13 bundle when the class
 * initializes.
 */
package com.velrator.cg.components.timer.tau.l13;

import org.eclipse.osgi.util.NLS;

public class MessagesL13 extends NLS {
    private static final String BUNDLE_NAME = "com.velrator.cg.components.timer.tau.l13.messagesL13";

    /**
     * NLS fills each public static String from the bundle key of the same name.
     */
    public static String lblWaveform;
    public static String lblTCR0n;
    public static String lblTdr;
    public static String lblTO;
    public static String lblInt;
    public static String lblPicCycValue;
    public static String lblOneshotWaveform;
    public static String lblTI;
    public static String lblSoftTrigger;
    public static String lblPwmWaveform;
    public static String lblRangeInfo;
    
    static {
        NLS.initializeMessages(BUNDLE_NAME, MessagesL13.class);
    }

    /**
     * Private, so the class only serves its static fields.
     */
    private MessagesL13() {
    }
}
