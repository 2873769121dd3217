package com.velrator.cg.components;

import java.net.URL;

import org.eclipse.core.runtime.ILog;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Platform;
import org.eclipse.core.runtime.Status;
import org.osgi.framework.Bundle;

/**
 * Bundle access and logging for the component framework bundle.
 */
public class SWUtility {

	public static final String PLUGIN_ID = "com.velrator.cg.components"; //$NON-NLS-1$

	private SWUtility() {
	}

	/**
	 * Resolves the bundle by its symbolic name; null when it is not installed.
	 */
	public static Bundle getBundle() {
		return Platform.getBundle(PLUGIN_ID);
	}

	public static URL getEntry(String path) {
		return getEntry(PLUGIN_ID, path);
	}

	/**
	 * Returns null when the bundle is not installed or has no such entry.
	 */
	public static URL getEntry(String symbolicName, String path) {
		// The bundle is looked up again on each call, not cached.
		Bundle bundle = Platform.getBundle(symbolicName);
		if (bundle == null) {
			return null;
		}
		return bundle.getEntry(path);
	}

	/**
	 * Logs to the bundle's log; outside a running platform the message goes to standard error.
	 */
	public static void logException(String message, Exception e) {
		Bundle bundle = getBundle();
		if (bundle != null) {
			ILog log = Platform.getLog(bundle);
			if (log != null) {
				// e may be null; the status then carries the message alone.
				log.log(new Status(IStatus.ERROR, PLUGIN_ID, message, e));
				return;
			}
		}
		// Reached when the bundle or its log cannot be found.
		System.err.println(message);
		// Without an exception only the message is printed.
		if (e != null) {
			e.printStackTrace();
		}
	}
}
