/*
 * Helpers that find resources inside the OSGi bundle holding this class, open them as buffered
 * streams and send error messages to the Eclipse log for a given class. getInputStream builds on
 * getEntry and calls logException when opening fails.
 */
package com.velrator.cg.components.analog;

import java.io.BufferedInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;

import org.eclipse.core.runtime.ILog;
import org.osgi.framework.Bundle;
import org.osgi.framework.FrameworkUtil;

public class AnalogUtility {
	public static final String PLUGIN_ID = "com.velrator.cg.components.analog";
	
	private AnalogUtility(){}
	
	public static URL getEntry(String path){
		Bundle bundle = FrameworkUtil.getBundle(AnalogUtility.class);
		return bundle.getEntry(path);
	}
	
	/**
	 * Returns null both when getEntry finds no entry and when opening it throws IOException; only
	 * the IOException case is logged. The caller owns the returned stream and must close it.
	 */
	public static InputStream getInputStream(String path){
		try {
			URL entry = getEntry(path);
			if (entry == null) {
				return null;
			}
			return new BufferedInputStream(entry.openStream());
		} catch (IOException e) {
			logException(AnalogUtility.class, "Fail to load resource", e);
			return null;
		}
	}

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
