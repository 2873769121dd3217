/*
 * Exposes localized UI strings as public static fields. The static initializer has Eclipse NLS
 * fill each field from the properties bundle named by BUNDLE_NAME. It matches property keys to
 * field names, so renaming a field also means renaming its key.
 */
package com.velrator.cg.components.wdt;

import org.eclipse.osgi.util.NLS;

public class Messages extends NLS {
    private static final String BUNDLE_NAME = "com.velrator.cg.components.wdt.messages"; //$NON-NLS-1$
    public static String lengthUnit;
    public static String wdt_WatchdogTimerOperationSetting;
    public static String wdt_priority;
    public static String wdt_unused;
    public static String wdt_OverflowTimeSetting;
    public static String wdt_overflowTime;
    public static String wdt_comboUnit;
    public static String wdt_WindowOpenPeriedSetting;
    public static String wdt_windowOpenPeried;
    public static String wdt_combosign;
    public static String wdt_interruptSetting;
    public static String wdt_enableIntervalInterrupt;
    public static String wdt_overflowTimevalue;
    public static String wdt_OperationInModeSetting;
    public static String wdt_enabled;
    public static String wdt_stopped;
    public static String wdt_used;

    static {
        // initialize resource bundle
        NLS.initializeMessages(BUNDLE_NAME, Messages.class);
    }

    /**
     * Private, so the class is used only through its static fields and never instantiated.
     */
    private Messages() {
    }
}
