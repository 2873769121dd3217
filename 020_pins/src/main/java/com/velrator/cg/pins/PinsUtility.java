/*
 * Static helpers for the pins plug-in: they find its OSGi bundle by PLUGIN_ID and resolve bundle
 * entries to URLs, file-system paths and image descriptors. They also write ERROR statuses to the
 * platform log, reach the active workbench window and page, and fetch OSGi services such as
 * EventAdmin through the bundle context. Most helpers chain on getBundle(), which returns null
 * when no bundle with PLUGIN_ID is installed, and they do not check for that.
 */
package com.velrator.cg.pins;

import java.io.IOException;
import java.net.URL;

import org.eclipse.core.runtime.FileLocator;
import org.eclipse.core.runtime.ILog;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Path;
import org.eclipse.core.runtime.Platform;
import org.eclipse.core.runtime.Status;
import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.ui.IWorkbenchPage;
import org.eclipse.ui.IWorkbenchWindow;
import org.eclipse.ui.PlatformUI;
import org.osgi.framework.Bundle;
import org.osgi.framework.BundleContext;
import org.osgi.framework.FrameworkUtil;
import org.osgi.framework.ServiceReference;
import org.osgi.service.event.EventAdmin;

public class PinsUtility {

	public static final String PLUGIN_ID = "com.velrator.cg.pins";

	/**
	 * Returned by getPath when the file cannot be found or resolved.
	 */
	private static String emptyString = "";

	public static Bundle getBundle() {
		return Platform.getBundle(PLUGIN_ID);
	}

	public static BundleContext getBundleContext() {
		return getBundle().getBundleContext();
	}
	
	public static URL getEntry(final String path) {
		return getEntry(PLUGIN_ID, path);
	}

	/**
	 * Finds the entry relative to the bundle that loaded this class and converts it to a file URL,
	 * extracting it if needed, then returns the URL's path part. A missing entry gives
	 * emptyString, and an IOException is logged and also gives emptyString.
	 */
	public static String getPath(String filePath) {
		final Bundle bundle = FrameworkUtil.getBundle(PinsUtility.class);
		final URL fileURL = FileLocator.find(bundle, new Path(filePath), null);
		if (fileURL != null) {
			try {
				final URL resolvedFileURL = FileLocator.toFileURL(fileURL);
				return resolvedFileURL.getPath();
			} catch (final IOException e) {
				logException("Fail to get path", e);
			}
		}
		return emptyString;
	}

	/**
	 * Bundle.getEntry gives null when the bundle has no entry at that path.
	 */
	public static URL getEntry(String pluginId, String path) {
		Bundle bundle = Platform.getBundle(pluginId);
		return bundle.getEntry(path);
	}

	/**
	 * The path is resolved against this plug-in's own bundle.
	 */
	public static ImageDescriptor getImageDescriptor(String path) {
		URL url = getEntry(path);
		return getImageDescriptor(url);
	}

	public static ImageDescriptor getImageDescriptor(URL url) {
		return ImageDescriptor.createFromURL(url);
	}

	public static void log(final Status logStatus) {
		final ILog log = Platform.getLog(getBundle());
		if (log != null) {
			log.log(logStatus);
		}
	}

	/**
	 * Logged at ERROR severity with the exception attached, so the log keeps the stack trace.
	 */
	public static void logException(String message, Exception e) {
		log(new Status(IStatus.ERROR, PLUGIN_ID, message, e));

	}

	/**
	 * Also uses ERROR severity, even for a plain message.
	 */
	public static void logMessage(String message) {
		log(new Status(IStatus.ERROR, PLUGIN_ID, message));
	}

	public static IWorkbenchWindow getWorkbenchWindow() {
		return PlatformUI.getWorkbench().getActiveWorkbenchWindow();
	}

	public static IWorkbenchPage getWorkbenchPage() {
		return getWorkbenchWindow().getActivePage();
	}

	public static <T> ServiceReference<T> getServiceReference(Class<T> classId) {

		return getBundle().getBundleContext().getServiceReference(classId);
	}

	/**
	 * Releases a service that was obtained through this reference, using
	 * BundleContext.ungetService.
	 */
	public static <T> void ungetServiceReference(ServiceReference<T> serviceReference) {

		getBundle().getBundleContext().ungetService(serviceReference);
	}

	/**
	 * Looks up the reference internally, so the caller never holds it for ungetServiceReference.
	 */
	public static <T> T getService(Class<T> classId) {

		return getBundle().getBundleContext().getService(getServiceReference(classId));
	}

	public static <T> T getService(ServiceReference<T> serviceReference) {
		return getBundle().getBundleContext().getService(serviceReference);
	}

	public static EventAdmin getEventAdmin() {

		return getService(getServiceReference(EventAdmin.class));
	}
}
