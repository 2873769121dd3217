/*
 * Static helpers that find resources in the bundle holding this class and report errors through
 * the Eclipse ILog of a caller-given class.
 */
package com.velrator.cg.components.lvd;

import java.io.BufferedInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;

import org.eclipse.core.runtime.ILog;
import org.osgi.framework.Bundle;
import org.osgi.framework.FrameworkUtil;

public class LVDUtility {
	public static final String PLUGIN_ID = "com.velrator.cg.components.lvd";

	private LVDUtility(){
	}

	
	public static URL getEntry(String path){
		
		Bundle bundle= FrameworkUtil.getBundle(LVDUtility.class);
		return bundle.getEntry(path);
	}
	
	
	/**
	 * Returns null when the resource is missing or when opening it throws IOException, which is
	 * logged. Otherwise the caller owns, and must close, the buffered stream.
	 */
	public static InputStream getInputStream(String path){
		try {
			URL entry = getEntry(path);
			if (entry == null) {
				return null;
			}
			return new BufferedInputStream(entry.openStream());
		} catch (IOException e) {
			logException(LVDUtility.class, "Fail to load resource", e);
		}
		return null;
	}

	/**
	 * Reports the message at error severity, and does nothing if ILog.of yields null.
	 */
	public static void logMessage(Class<?> logClass, String message){
		ILog log = ILog.of(logClass);
		if(log!=null){
			log.error(message);
		}
	}
	
	
	
	public static void logException(Class<?> logClass, String message, Exception e){
		ILog log = ILog.of(logClass);
		if(log!=null){
			log.error(message, e);
		}
	}

}
