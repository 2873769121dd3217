package com.velrator.cg.components.timer.it;

import java.io.BufferedInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;

import org.eclipse.core.runtime.ILog;
import org.osgi.framework.Bundle;
import org.osgi.framework.FrameworkUtil;

/**
* this class is use to contain some static value
*/
public class ITUtility {

	/**
	* contrusctor
	*/
	private ITUtility() {
	}

	/**
	* get the URL object from the path
	* 
	* @param pathName
	* the path of the resource
	* @return the URL object
	*/
	public static URL getEntry(String pathName) {
		// The bundle is looked up from this class, so paths resolve inside the plug-in that holds
		// ITUtility.
		Bundle bundle = FrameworkUtil.getBundle(ITUtility.class);
		// getEntry returns null when the path is not in the bundle, and callers receive that null
		// unchanged.
		return bundle.getEntry(pathName);
	}

	/**
	 * Returns a buffered stream, or null if opening fails. The caller owns the stream and must
	 * close it.
	 */
	public static InputStream getInputStream(String pathName) {
		try {

			URL entry = getEntry(pathName);
			if (entry == null) {
				return null;
			}
			return new BufferedInputStream(entry.openStream());

		} catch (IOException e) {
			logException(ITUtility.class, "Fail to load resource", e);
		}
		return null;

	}

	/**
	 * Logs the message at error level. Nothing is logged when no logger is available for the
	 * class.
	 */
	public static void logMessage(Class<?> clazz, String message) {
		ILog logger = ILog.of(clazz);
		if (logger != null)
			logger.error(message);
	}

	/**
	 * Logs the message and the exception at error level. Nothing is logged when no logger is
	 * available.
	 */
	public static void logException(Class<?> clazz, String message, Exception e) {
		ILog logger = ILog.of(clazz);
		if (logger != null)
			logger.error(message, e);
	}

	/**
	* the plug-in id
	*/
	public static final String PLUGIN_ID = "com.velrator.cg.components.it"; // $NON-NLS-1$
}
