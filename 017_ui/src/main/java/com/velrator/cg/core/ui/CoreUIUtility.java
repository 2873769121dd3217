/*
 * Gives static helpers for reaching resources packaged in the bundle that holds this class, and
 * for writing error statuses to the platform log. Every resource lookup resolves a bundle-relative
 * path through this class's OSGi bundle, and the stream and image helpers build on that lookup.
 * The logging helpers wrap a message, and optionally an exception, in an ERROR status tagged with
 * PLUGIN_ID.
 */
package com.velrator.cg.core.ui;

import java.io.BufferedInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;

import org.eclipse.core.runtime.ILog;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Platform;
import org.eclipse.core.runtime.Status;
import org.eclipse.jface.resource.ImageDescriptor;
import org.osgi.framework.Bundle;
import org.osgi.framework.FrameworkUtil;

public class CoreUIUtility {
	/**
	 * Plug-in identifier stamped on every status that the logging helpers create.
	 */
	public static final String PLUGIN_ID = "com.velrator.cg.core.ui";
	
	private CoreUIUtility(){
		
	}
	
	/**
	 * Resolves the path against the bundle that loaded this class; the bundle's getEntry returns
	 * null when no such entry exists.
	 */
	public static URL getEntry(final String path){
		Bundle bundle = FrameworkUtil.getBundle(CoreUIUtility.class);
		return bundle.getEntry(path);
	}
	
	public static InputStream getInputStream(final String path){
		InputStream inputStream;
		try {
			// Opening the entry throws an I/O error that is logged and turned into a null return,
			// so callers must check for null; an entry missing from the bundle also gives null.
			URL entry = getEntry(path);
			inputStream = entry == null ? null : new BufferedInputStream(entry.openStream());
		} catch (IOException e) {
			logException("Fail to load resource" , e);
			inputStream = null;
		}
		return inputStream;
	}
	
	public static ImageDescriptor getImageDescriptor(final String path){
		URL url = getEntry(path);
		return ImageDescriptor.createFromURL(url);
	}
	
	public static void log(Status status){
		ILog log = Platform.getLog(CoreUIUtility.class);
		// Logging is skipped when the platform gives no log for this class.
		if(log != null){
			log.log(status);
		}
	}
	
	public static void logMessage(String message){
		log(new Status(IStatus.ERROR , PLUGIN_ID , message));
	}
	
	public static void logException(String message , Exception exception){
		log(new Status(IStatus.ERROR , PLUGIN_ID , message , exception));
	}
}
