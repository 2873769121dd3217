/*
 * Locates resources inside the OSGi bundle that holds this class and opens them as buffered
 * streams. Errors are logged through the Eclipse log tied to a caller-chosen class. getInputStream
 * builds on getEntry: when the entry is missing or opening it throws an IOException, it returns
 * null instead of throwing.
 */
package com.velrator.cg.components.dtc;

import java.io.BufferedInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;

import org.eclipse.core.runtime.ILog;
import org.osgi.framework.Bundle;
import org.osgi.framework.FrameworkUtil;

public class DTCUtility {
	public static final String PLUGIN_ID = "com.velrator.cg.components.dtc";

	private DTCUtility() {
	}

	public static URL getEntry(String path) {
		Bundle bundle = FrameworkUtil.getBundle(DTCUtility.class);
		return bundle.getEntry(path);
	}

	public static InputStream getInputStream(String path) {
		try {
			URL entry = getEntry(path);
			if (entry == null) {
				return null;
			}
			// The returned stream is not closed here, so closing it is up to the caller.
			return new BufferedInputStream(entry.openStream());
		} catch (IOException e) {
			logException(DTCUtility.class, "Fail to load resource", e);
		}
		return null;
	}

	/**
	 * log message for error, logged under the given class
	 */
	public static void logMessage(Class<?> logClass, String message) {
		ILog log = ILog.of(logClass);
		if (log != null) {
			log.error(message);
		}
	}

	public static void logException(Class<?> logClass, String message, Exception e) {
		ILog log = ILog.of(logClass);
		if (log != null) {
			log.error(message, e);
		}

	}
}
