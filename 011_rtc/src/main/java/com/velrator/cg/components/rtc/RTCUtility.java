/*
 * Helpers to locate and open resources packaged in this plug-in's bundle, such as the code
 * templates, and to log errors to the Eclipse log for a given class.
 */
package com.velrator.cg.components.rtc;

import java.io.BufferedInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;

import org.eclipse.core.runtime.ILog;
import org.osgi.framework.Bundle;
import org.osgi.framework.FrameworkUtil;

public class RTCUtility {

    private RTCUtility() { }
    
    public static final String PLUGIN_ID = "com.velrator.cg.components.rtc";
	
	/**
	 * Resolves the path against the bundle that loaded this class; Bundle.getEntry gives null when
	 * no such entry exists.
	 */
	public static URL getEntry(String path) {
		Bundle bundle = FrameworkUtil.getBundle(RTCUtility.class);
		return bundle.getEntry(path);
	}
	
	/**
	 * Returns null both for a missing entry and after logging an IOException; a returned stream is
	 * buffered and the caller must close it.
	 */
	public static InputStream getInputStream(String path) {
		try {
			URL entry = getEntry(path);
			if (entry == null) {
				return null;
			}
			return new BufferedInputStream(entry.openStream());
		} catch (IOException e) {
			logException(RTCUtility.class, "Fail to load resource", e);
		}
		return null;
	}

	public static void logMessage(Class<?> logClass, String message) {
		ILog log = ILog.of(logClass);
		if (log != null)log.error(message);
	}

	public static void logException(Class<?> logClass, String message, Exception e) {
		ILog log = ILog.of(logClass);
		if (log != null) log.error(message, e);
	}
}
