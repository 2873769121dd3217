/*
 * Resolves files packaged in this plugin's OSGi bundle as URLs or buffered streams, and writes
 * error-level entries to the Eclipse log of a given class. getInputStream builds on getEntry and
 * reports open failures through logException.
 */
package com.velrator.cg.components.elc;

import java.io.BufferedInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;

import org.eclipse.core.runtime.ILog;
import org.osgi.framework.Bundle;
import org.osgi.framework.FrameworkUtil;

public class ELCUtility {
	public static final String PLUGIN_ID = "com.velrator.cg.components.elc"; //$NON-NLS-1$
	
	private ELCUtility() {
		
	}
	
	public static URL getEntry(String path) {
		Bundle bundle = FrameworkUtil.getBundle(ELCUtility.class);
		return bundle.getEntry(path);
	}
	
	/**
	 * Returns null when the bundle has no entry at path, and also when opening throws IOException,
	 * after logging it; the caller must close the returned stream.
	 */
	public static InputStream getInputStream(String path) {
		try {
			URL entry = getEntry(path);
			if (entry == null) {
				return null;
			}
			return (new BufferedInputStream(entry.openStream()));
		} catch (IOException e) {
			logException(ELCUtility.class, "Fail to load resource", e);
		}
		return null;
	}
	
	public static void logMessage(Class<?> c , String message) {
		ILog log = ILog.of(c);
		if(log != null) {
			log.error(message);
		}		
	}
	
	public static void logException(Class<?> c , String message, Exception e) {
		ILog log = ILog.of(c);
		if(log != null) {
			log.error(message, e);
		}		
	}
}
