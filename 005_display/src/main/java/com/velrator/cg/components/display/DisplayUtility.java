package com.velrator.cg.components.display;

import com.velrator.cg.components.codegenerator.allocatable.Allocatable;
import com.velrator.cg.components.codegenerator.setting.AllocatableOptionSource;
import com.velrator.cg.components.codegenerator.setting.Option;
import com.velrator.cg.core.service.platform.IPlatform;
import com.velrator.cg.core.service.platform.PlatformUtility;

import java.io.BufferedInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.util.Locale;
import java.util.Objects;

import org.eclipse.core.runtime.ILog;
import org.eclipse.swt.graphics.GC;
import org.eclipse.swt.widgets.Composite;
import org.osgi.framework.Bundle;
import org.osgi.framework.FrameworkUtil;

/**
 * Static helpers shared by the display components: bundle resource lookup, error logging, dialog
 * sizing and platform queries.
 */
public class DisplayUtility {

	public static final String PLUGIN_ID = "com.velrator.cg.components.display";//$NON-NLS-1$

	private DisplayUtility() {
	}

	public static URL getEntry(String iconPath) {
		Bundle bundle = FrameworkUtil.getBundle(DisplayUtility.class);
		return bundle.getEntry(iconPath);
	}

	public static InputStream getInputStream(String path) {
		try {
			URL entry = getEntry(path);
			if (entry == null) {
				return null;
			}
			return new BufferedInputStream(entry.openStream());
		} catch (IOException e) {
			logException(DisplayUtility.class, "Fail to load resource", e);//$NON-NLS-1$
			// Callers must check for null, which means the resource could not be opened.
			return null;
		}
	}

	public static void logMessage(Class<?> log, String message) {
		@SuppressWarnings("restriction")
		ILog loger = ILog.of(log);
		if (loger != null) {
			loger.error(message);
		}
	}

	public static void logException(Class<?> log, String message, Exception e) {
		@SuppressWarnings("restriction")
		ILog loger = ILog.of(log);
		if (loger != null) {
			loger.error(message, e);
		}
	}

	/**
	 * Get the length unit for dialog, derived from the width of the text "A"
	 */
	public static int getLengthUnit(Composite parent) {
		// The GC must be disposed before returning, or it leaks a native graphics handle; no
		// try/finally guards that if textExtent throws.
		GC gc = new GC(parent);
		// Only the language part is compared, so "ja_JP" and "ja" both count as Japanese.
		boolean isJa = Locale.getDefault().getLanguage().equals(new Locale("ja").getLanguage());//$NON-NLS-1$
		/* 60 is the base width for Japanese, 61 for other languages */
		double zoomFactor = (double) (gc.textExtent("A").x) / (isJa ? 60 : 61);//$NON-NLS-1$
		gc.dispose();
		// Rounds up so the unit is never 0 for a non-zero text width, e.g. width 8 over 61 gives
		// 0.13, which becomes 1.
		return (int) Math.ceil(zoomFactor);
	}

	/**
	 * Get group of the platform of the allocatable's project
	 */
	public static String getGroup(Allocatable allocatable) {
		// Assumes the project has a platform; a null platform makes the next line throw.
		IPlatform plat = PlatformUtility.getPlatform(allocatable.getProject());
		return plat.getGroup();
	}

	/**
	 * Get pin count of the platform of the allocatable's project
	 */
	public static Integer getPincount(Allocatable allocatable) {
		IPlatform plat = PlatformUtility.getPlatform(allocatable.getProject());
		// Returns the platform's value as an Integer, which may be null.
		return plat.getPinCount();
	}

	/**
	 * Mask the option with the given id, if it exists
	 */
	public static void maskOption(AllocatableOptionSource optionSource, String optionId) {
		Option option = optionSource.getOption(optionId);
		// An id the source does not define is silently ignored.
		if (Objects.nonNull(option)) {
			option.setMasked(true);
		}
	}

}
