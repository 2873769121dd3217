package com.velrator.cg.components.wdt;

import java.io.BufferedInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;

import org.eclipse.core.runtime.ILog;
import org.osgi.framework.Bundle;
import org.osgi.framework.FrameworkUtil;

public class WDTUtility {

    /**
     * The plug-in ID
     */
    public static final String PLUGIN_ID = "com.velrator.cg.components.wdt"; //$NON-NLS-1$

    /**
     * Prevent instances of utility classes
     */
    private WDTUtility() {
    }

    /**
     * Returns an entry in this plug-in.
     *
     * @param path
     *            all pathnames are relative to the root of the plug-in
     * @return a URL to access the entry or <code>null</code> if no such entry exists
     */
    public static URL getEntry(final String path) {
        // Resolves the bundle that loaded this class, so paths are looked up in this plug-in and
        // not the caller's.
        Bundle bundle = FrameworkUtil.getBundle(WDTUtility.class);
        return bundle.getEntry(path);
    }
    
    /**
     * Returns null when the entry cannot be opened; the caller owns the stream and must close it.
     */
    public static InputStream getInputStream(final String path) {
        try {
            URL entry = getEntry(path);
            if (entry == null) {
                return null;
            }
            return new BufferedInputStream(entry.openStream());
        } catch (IOException e) {
            logException(WDTUtility.class,
                    "Fail to load resource", e); //$NON-NLS-1$
        }
        return null;
    }


    /**
     * Logs the specified message
     * 
     * @param logClass
     *            The calling class
     * @param message
     *            The message to log
     */
    public static void logMessage(Class<?> logClass, String message) {
        // Both log methods report at error level, whatever the message is.
        ILog log = ILog.of(logClass);
        if (log != null) {
            log.error(message);
        }
    }

    /**
     * Logs the specified message and exception
     * 
     * @param logClass
     *            The calling class
     * @param message
     *            The message to log
     * @param e
     *            The exception with the message
     */
    public static void logException(Class<?> logClass, String message,
            Exception e) {
        ILog log = ILog.of(logClass);
        if (log != null) {
            log.error(message, e);
        }
    }
}
