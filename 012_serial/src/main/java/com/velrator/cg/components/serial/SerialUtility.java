/*
 * Static helpers that resolve paths inside the bundle that loaded this class and open them as
 * streams or image descriptors. They also write errors to the Eclipse log for a given class.
 */
package com.velrator.cg.components.serial;

import java.io.BufferedInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;

import org.eclipse.core.runtime.ILog;
import org.eclipse.jface.resource.ImageDescriptor;
import org.osgi.framework.Bundle;
import org.osgi.framework.FrameworkUtil;

public class SerialUtility {

	public final static String PLUGIN_ID = "com.velrator.cg.components.serial";
	
	private SerialUtility() {
		
	}
	
	public static URL getEntry(String path) {
		Bundle bundle = FrameworkUtil.getBundle(SerialUtility.class);
		// Bundle.getEntry returns null when no entry exists at the path.
		return bundle.getEntry(path);
	}

	public static InputStream getInputStream(String path) {
		try {
			URL entry = getEntry(path);
			// A missing resource yields null, the same result as an open that fails with an
			// IOException.
			if (entry == null) {
				return null;
			}
			return new BufferedInputStream(entry.openStream());
		}
		catch (IOException e) {
			logException(SerialUtility.class, "Fail to load resource", e);
			return null;
		}
	}

	public static void logMessage(Class<?> logClass, String message) {
		ILog log = ILog.of(logClass);
		if (log != null) {
			// Plain messages are logged at error level too, not as information.
			log.error(message);
		}
	}

	public static void logException(Class<?> logClass, String message,
			Exception e) {
		ILog log = ILog.of(logClass);
		if (log != null) {
			log.error(message, e);
		}
	}

	public static ImageDescriptor getImageDescriptor(String path) {
		URL url = getEntry(path);
		return ImageDescriptor.createFromURL(url);
	}

}
