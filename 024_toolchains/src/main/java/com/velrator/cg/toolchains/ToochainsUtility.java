/*
 * Loads files packaged inside this plug-in's OSGi bundle and reports errors to the Eclipse
 * platform log. getInputStream resolves a path through getEntry against the bundle that holds this
 * class and opens a buffered stream on it. On an I/O failure it logs through logException, which
 * wraps the message in an error Status tagged with PLUGIN_ID and passes it to log.
 */
package com.velrator.cg.toolchains;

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

public class ToochainsUtility {
	public static final String PLUGIN_ID = "com.velrator.cg.toolchains";
	
	private ToochainsUtility(){}
	
	public static URL getEntry(String path){
		Bundle bundle = FrameworkUtil.getBundle(ToochainsUtility.class);
		return bundle.getEntry(path);
	}
	
	public static InputStream getInputStream(String path){
		try {
			URL entry = getEntry(path);
			// A path with no bundle entry returns null without logging, the same result as a
			// failed open, so callers cannot tell the two apart.
			if (entry == null) {
				return null;
			}
			// The caller owns the returned stream and has to close it.
			return new BufferedInputStream(entry.openStream());
		} catch (IOException e) {
			
			logException("Fail to load resource",e);
		}
		
		return null;
	}
	
	public static void log(Status status){
		
		ILog log = Platform.getLog(ToochainsUtility.class);
		if (null != log) {
			log.log(status);
		}
	}
	
	public static void logException(String message,Exception e){
		log(new Status(IStatus.ERROR,PLUGIN_ID,message,e));
	}
	
	
}
