package com.velrator.cg.core;

import java.io.BufferedInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;

import org.eclipse.core.runtime.ILog;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Platform;
import org.eclipse.core.runtime.Status;
import org.osgi.framework.Bundle;
import org.osgi.framework.BundleContext;
import org.osgi.framework.FrameworkUtil;

/**
 * Static-only helper of the core plug-in: its bundle context, resources of contributing bundles
 * and the Eclipse platform log.
 */
public class CoreUtility {
	/**
	 * Plug-in ID
	 */
	public static final String PLUGIN_ID = "com.velrator.cg.core";

	private CoreUtility() {
	}

	/**
	 * @return the context of the core bundle; null while the bundle is not active.
	 */
	public static BundleContext getBundleContext() {
		// Null when the class was not loaded by an OSGi bundle, for example in a plain unit test.
		Bundle bundle = FrameworkUtil.getBundle(CoreUtility.class);
		return bundle == null ? null : bundle.getBundleContext();
	}

	/**
	 * @return a URL to the specified resource in a bundle, or <code>null</code> if
	 * the resource could not be found.
	 */
	public static URL getEntry(String pluginId, String path) {
		Bundle bundle = Platform.getBundle(pluginId);
		// A missing bundle or a null path gives null, so callers test one result instead of
		// catching exceptions.
		if (bundle == null || path == null) {
			return null;
		}
		return bundle.getEntry(path);
	}

	/**
	 * @return a stream of the specified resource; the caller closes it.
	 */
	public static InputStream getInputStream(String pluginId, String path) {
		try {
			URL url = getEntry(pluginId, path);
			if (url == null) {
				return null;
			}
			// The stream is buffered and owned by the caller. A missing resource gives null, and
			// so does an open failure after it is logged.
			return new BufferedInputStream(url.openStream());
		} catch (IOException e) {
			logException(CoreUtility.class, "Fail to load resource", e);
		}
		return null;
	}

	/**
	 * Write a status to the log of the bundle that loaded the class.
	 */
	private static void log(Class<?> clazz, IStatus status) {
		ILog log = null;
		try {
			// A null class falls back to the log of the core bundle.
			log = Platform.getLog(clazz == null ? CoreUtility.class : clazz);
		} catch (RuntimeException e) {
			// no platform running
		}
		// Without a platform log the message and stack trace go to standard error, so nothing is
		// silently lost.
		if (log != null) {
			log.log(status);
		} else {
			System.err.println(status.getMessage());
			if (status.getException() != null) {
				status.getException().printStackTrace();
			}
		}
	}

	/**
	 * Write an exception to the log file
	 */
	public static void logException(Class<?> clazz, String message, Exception e) {
		log(clazz, new Status(IStatus.ERROR, PLUGIN_ID, message, e));
	}

	/**
	 * Write an information message to the log file
	 */
	public static void logMessage(Class<?> clazz, String message) {
		log(clazz, new Status(IStatus.INFO, PLUGIN_ID, message));
	}
}
