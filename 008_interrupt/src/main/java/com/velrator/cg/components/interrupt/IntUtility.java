/*
 * Loads resources packaged in the bundle that holds this class and writes error-level entries to
 * the Eclipse log. getEntry resolves a bundle-relative path to a URL, and getInputStream builds on
 * it to open a buffered stream. Both logging methods get the log for the given class and skip
 * logging when none comes back.
 */
package com.velrator.cg.components.interrupt;

import java.io.BufferedInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;

import org.eclipse.core.runtime.ILog;
import org.osgi.framework.Bundle;
import org.osgi.framework.FrameworkUtil;

public class IntUtility
{
	  public static final String PLUGIN_ID = "com.velrator.cg.components.interrupt";
	  private IntUtility()
	  {
	  }

	  public static URL getEntry(String path)
	  {
	    Bundle bundle = FrameworkUtil.getBundle(IntUtility.class);
	    return bundle.getEntry(path);
	  }

	  public static InputStream getInputStream(String path)
	  {
	    InputStream inputstream = null;
	    try
	    {
	      URL entry = getEntry(path);
	      if (entry == null) {
	        return null;
	      }
	      // The caller owns the returned stream and must close it. Null comes back both when the
	      // path has no entry and when opening fails; the failure is logged first.
	      inputstream = new BufferedInputStream(entry.openStream());
	    }
	    catch (IOException ioexception)
	    {
	      logException(IntUtility.class, "Fail to load resource", ioexception);
	    }
	    return inputstream;
	  }
	  
	  public static void logMessage(Class<?> logClass, String message){
		  ILog log = ILog.of(logClass);
		    if (log != null) {
		      log.error(message);
		    }
	  }
	  public static void logException(Class<?> logClass, String message, Exception exception)
	  {
	    ILog log = ILog.of(logClass);
	    if (log != null) {
	      log.error(message, exception);
	    }
	  }
}
