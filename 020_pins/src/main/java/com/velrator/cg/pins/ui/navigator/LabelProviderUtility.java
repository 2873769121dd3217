/*
 * Maps the pin tool and the two pin view names to their display text and icons. Each icon is
 * loaded once and kept in the caller's image registry under a fixed key.
 */
package com.velrator.cg.pins.ui.navigator;

import com.velrator.cg.pins.PinsUtility;

import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.jface.resource.ImageRegistry;
import org.eclipse.swt.graphics.Image;

public class LabelProviderUtility {
	private static final String TOOL_TEXT = "Pin View";
	/**
	 * These names also serve as the keys that pick icons here and views in
	 * ContentProviderUtility.showPinContents.
	 */
	public static final String DEVICE_LIST = "Device List View";
	public static final String DEVICE_TOP = "Device Top View";

	private LabelProviderUtility() {
	}

	public static Image getToolImage(ImageRegistry imageCache) {
		return getImage("PinTool", "resources/icons/Icon_PinView.png", imageCache);
	}

	public static Image getPinViewImage(String viewName, ImageRegistry imageCache) {
		if (DEVICE_LIST.equals(viewName)) {
			return getImage("DeviceList", "resources/icons/Icon_DeviceListView.png", imageCache);
		} else if (DEVICE_TOP.equals(viewName)) {
			return getImage("DeviceTop", "resources/icons/Icon_DeviceTopView.png", imageCache);
		} else {
			return null;
		}
	}

	public static String getToolText() {
		return TOOL_TEXT;
	}

	/**
	 * Returns the cached image for the key, or loads the url through PinsUtility, creates the
	 * image and stores it so later calls with the same key skip the load.
	 */
	private static Image getImage(String key, String url, ImageRegistry imageCache) {
		Image image = imageCache.get(key);
		if (image != null) {
			return image;
		} else {
			ImageDescriptor imageDes = PinsUtility.getImageDescriptor(url);
			image = imageDes.createImage();
			imageCache.put(key, image);
			return image;
		}
	}
}
