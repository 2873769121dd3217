package com.velrator.cg.components.port;

import com.velrator.cg.components.codegenerator.allocatable.Allocatable;
import com.velrator.cg.core.service.platform.IPlatform;
import com.velrator.cg.core.service.platform.PlatformUtility;

import java.io.BufferedInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;

import org.eclipse.core.runtime.ILog;
import org.osgi.framework.Bundle;
import org.osgi.framework.FrameworkUtil;

public class PortUtility {

	// Utility Class Constructor
	private PortUtility() {
	}
	
	// Plug-in ID provides unique target for operations.
	public static final String PLUGIN_ID = "com.velrator.cg.components.port";

	// Log Methods

	/**
	 * <p>
	 * Utility method for internal exception logging.
	 * </p>
	 * 
	 * @param exceptionClass
	 * 		Target Class declaring the exception.
	 * @param message
	 * 		Detailed error message.
	 * @param exception
	 * 		Exception to log
	 */
	public static void logException(Class<?> exceptionClass, String message, Exception exception) {
		// ILog.of resolves the log of the bundle that loaded the given class, so messages are
		// attributed to the caller's plug-in rather than this one.
		ILog log = ILog.of(exceptionClass);
		if (log != null) {
			log.error(message, exception);
		}
	}

	/**
	 * <p> Utility method for internal error logging. </p>
	 * 
	 * @param logClass The class the message is logged for.
	 * @param message  Detailed error message.
	 */
	public static void logMessage(Class<?> logClass, String message) {
		// Plain messages are logged at error severity, the same as exceptions.
		ILog log = ILog.of(logClass);
		if (log != null) {
			log.error(message);
		}
	}
	
	/**
     * <p> Get Entry utility method. </p>
     *
     * @param path The source file path
     * @return URL
     */
    public static URL getEntry(String path) {
        // 类PortUtility所在的插件
        Bundle bundle = FrameworkUtil.getBundle(PortUtility.class);
        // Paths are resolved inside this plug-in's bundle only; the result is null when no entry
        // exists at that path.
        return bundle.getEntry(path);
    }
    
    /**
     * <p> Opens a buffered stream on a resource of this plug-in. </p>
     *
     * @param path The source file path
     * @return InputStream, or null if the resource cannot be read
     */
    public static InputStream getInputStream(String path) {
        try {
            URL entry = getEntry(path);
            if (entry == null) {
                return null;
            }
            return new BufferedInputStream(entry.openStream());
        } catch (IOException e) {
            logException(PortUtility.class, "Fail to load resource", e);
        }
        return null;
    }

	/**
	 * @param allocatable : ComponentRoot
	 * @return device group of the allocatable's project
	 */
	public static String getGroup(Allocatable allocatable) {
		IPlatform plat = PlatformUtility.getPlatform(allocatable.getProject());
		return plat.getGroup();
	}

	/**
	 * Unboxing the returned Integer into an int, as callers do, throws NullPointerException if the
	 * platform reports no pin count.
	 */
	public static Integer getPincount(Allocatable allocatable) {
		IPlatform plat = PlatformUtility.getPlatform(allocatable.getProject());
		return plat.getPinCount();
	}
}
