package com.velrator.cg.devices.utility;

import java.io.BufferedInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;

import org.eclipse.core.runtime.ILog;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Platform;
import org.eclipse.core.runtime.Status;
import org.osgi.framework.Bundle;
import org.osgi.framework.FrameworkUtil;

/**
 * Static-only helper for locating resources in OSGi bundles and writing to the Eclipse platform
 * log; the private constructor keeps it from being instantiated.
 */
public class DevicesUtility {
	/**
	 * Plug-in ID
	 */
	public static final String PLUGIN_ID = "com.velrator.cg.devices";
	
	/**
	 * The constructor.
	 */
	private DevicesUtility() {
	}
	
	/**
	 * Find a specified resource (file). This API is only available within the same
	 * bundle. 
	 * @param path the path to the specified resource
	 * @return a URL to the specified resource in this bundle, or <code>null</code> 
	 * if the resource could not be found.
	 */
	public static URL getEntry(String path) {
		// The bundle is the one that loaded this class, so paths resolve inside this plug-in and
		// not the caller's.
		Bundle bundle = FrameworkUtil.getBundle(DevicesUtility.class);
		return bundle.getEntry(path);
	}

	/** 
	 * @return a stream of the specified resource
	 */
	public static InputStream getInputStream(String path) {
		try {
			URL url = getEntry(path);
			if (url == null) {
				return null;
			}
			// The caller owns the returned stream and must close it; a missing entry yields null
			// rather than an exception.
			return new BufferedInputStream(url.openStream());
		} catch (IOException e) {
			logException("Fail to load resource", e);
		}
		return null;
	}

	/**
	 * @return a URL to the specified resource in a bundle, or <code>null</code> if 
	 * the resource could not be found.
	 */
	public static URL getEntry(String pluginId, String path) {
		// Platform.getBundle returns null for an unknown or unresolved plug-in ID, and the next
		// line then throws NullPointerException.
		Bundle bundle = Platform.getBundle(pluginId);
		return bundle.getEntry(path);
	}

	/**
	 * @return a stream of the specified resource
	 */
	public static InputStream getInputStream(String pluginId, String path) {
		try {
			URL url = getEntry(pluginId, path);
			if (url == null) {
				return null;
			}
			return new BufferedInputStream(url.openStream());
		} catch (IOException e) {
			logException("Fail to load resource", e);
		}
		return null;
	}
	
	/**
	 * Write a message to the log file
	 */
	public static void log(Status status) {
		// The log is looked up per call from this class's bundle.
		ILog log = Platform.getLog(DevicesUtility.class);
		if (log != null) {
			log.log(status);
		}
	}
	
	/**
	 * Write an exception to the log file
	 */
	public static void logException(String message, Exception e) {
		log(new Status(IStatus.ERROR, PLUGIN_ID, message, e));
	}
}
