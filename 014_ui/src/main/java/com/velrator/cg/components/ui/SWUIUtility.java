/*
 * Static helpers for this plug-in: they locate resources inside the bundle that holds this class,
 * open them as streams or image descriptors, write error statuses to the platform log, and reach
 * the active workbench window and page.
 */
package com.velrator.cg.components.ui;

import java.io.BufferedInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;

import org.eclipse.core.runtime.ILog;
import org.eclipse.core.runtime.Platform;
import org.eclipse.core.runtime.Status;
import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.ui.IWorkbenchPage;
import org.eclipse.ui.IWorkbenchWindow;
import org.eclipse.ui.PlatformUI;
import org.osgi.framework.Bundle;
import org.osgi.framework.FrameworkUtil;

public class SWUIUtility {

	public static final String PLUGIN_ID = "com.velrator.cg.components.ui";

	private SWUIUtility() {

	}

	/**
	 * The path is resolved against the bundle root, and Bundle.getEntry returns null when no such
	 * entry exists.
	 */
	public static URL getEntry(String path) {
		Bundle bundle = FrameworkUtil.getBundle(SWUIUtility.class);
		return bundle.getEntry(path);
	}

	public static InputStream getInputStream(String path) {

		InputStream inputStream = null;
		try {
			URL entry = getEntry(path);
			// A missing entry yields null rather than an exception, so callers must check the
			// result for null.
			if (entry == null) {
				return null;
			}
			inputStream = new BufferedInputStream(entry.openStream());
		} catch (IOException e) {
			logException("Fail to load resource", e);
		}

		return inputStream;
	}

	public static ImageDescriptor getImageDescriptor(String path) {
		URL url = getEntry(path);

		return ImageDescriptor.createFromURL(url);
	}

	public static ImageDescriptor getImageDescriptor(URL url) {
		return ImageDescriptor.createFromURL(url);
	}

	public static void log(Status status) {
		ILog log = Platform.getLog(SWUIUtility.class);
		if (log != null) {
			log.log(status);
		}
	}

	public static void logException(String message, Exception e) {
		log(new Status(Status.ERROR, PLUGIN_ID, message, e));
	}

	public static IWorkbenchWindow getWorkbenchWindow() {
		return PlatformUI.getWorkbench().getActiveWorkbenchWindow();
	}

	public static IWorkbenchPage getWorkbenchPage() {
		return getWorkbenchWindow().getActivePage();
	}
}
