/*
 * Gives the navigator its icons and labels. The pin tool shows a fixed text and icon, and each pin
 * view entry shows its map key as text and an icon chosen by that key. Other elements get null,
 * and the listener, state and description methods do nothing.
 */
package com.velrator.cg.pins.ui.navigator;

import com.velrator.cg.core.service.project.ICGTool;
import com.velrator.cg.pins.allocator.IPinAllocator;

import java.util.Map;

import org.eclipse.jface.resource.ImageRegistry;
import org.eclipse.jface.viewers.ILabelProviderListener;
import org.eclipse.swt.graphics.Image;
import org.eclipse.ui.IMemento;
import org.eclipse.ui.navigator.ICommonContentExtensionSite;
import org.eclipse.ui.navigator.ICommonLabelProvider;

public class LabelProvider implements ICommonLabelProvider {
	/**
	 * Per-instance cache, so each icon is created once and reused across getImage calls.
	 */
	private ImageRegistry imageCache = new ImageRegistry();

	public Image getImage(Object element) {
		if (element instanceof ICGTool) {
			ICGTool cgTool = (ICGTool) element;
			if (ContentProviderUtility.isPinTool(cgTool)) {
				return LabelProviderUtility.getToolImage(imageCache);
			} else {
				return null;
			}
		} else if (element instanceof Map.Entry) {
			@SuppressWarnings("unchecked")
			Map.Entry<String, IPinAllocator> entry = (Map.Entry<String, IPinAllocator>) element;
			// An unknown view name yields a null image.
			return LabelProviderUtility.getPinViewImage(entry.getKey(), imageCache);
		} else {
			return null;
		}
	}

	public String getText(Object element) {
		if (element instanceof ICGTool) {
			ICGTool cgTool = (ICGTool) element;
			if (ContentProviderUtility.isPinTool(cgTool)) {
				return LabelProviderUtility.getToolText();
			}
		} else if (element instanceof Map.Entry) {
			@SuppressWarnings("unchecked")
			Map.Entry<String, IPinAllocator> entry = (Map.Entry<String, IPinAllocator>) element;
			// The key is the view name; it also selects the icon and, on double-click, the view to
			// open.
			return entry.getKey();
		}
		return null;
	}

	public void addListener(ILabelProviderListener aListener) {
	}

	public void dispose() {
	}

	public boolean isLabelProperty(Object element, String property) {
		return false;
	}

	public void removeListener(ILabelProviderListener listener) {

	}

	public String getDescription(Object anElement) {
		return null;
	}

	public void init(ICommonContentExtensionSite aConfig) {
	}

	public void restoreState(IMemento aMemento) {

	}

	public void saveState(IMemento aMemento) {

	}
}
