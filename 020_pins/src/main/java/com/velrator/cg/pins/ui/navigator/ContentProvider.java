/*
 * Supplies the navigator tree below a project. The project's one child is its pin tool, and the
 * pin tool's children are the entries of the project's pin view map, each pairing a view name with
 * its allocator. getParent and hasChildren mirror that shape, and the viewer passed in on input
 * change gets the shared double-click listener, which opens the view an entry names.
 */
package com.velrator.cg.pins.ui.navigator;

import com.velrator.cg.core.service.project.ICGProject;
import com.velrator.cg.core.service.project.ICGTool;
import com.velrator.cg.pins.allocator.IPinAllocator;
import com.velrator.cg.pins.ui.views.PinViewService;

import java.util.Map;

import org.eclipse.jface.viewers.Viewer;
import org.eclipse.ui.IMemento;
import org.eclipse.ui.navigator.CommonViewer;
import org.eclipse.ui.navigator.ICommonContentExtensionSite;
import org.eclipse.ui.navigator.ICommonContentProvider;

public class ContentProvider implements ICommonContentProvider {
	private CommonViewer commonViewer;

	private NodeDoubleClickListener doubleClickListener = new NodeDoubleClickListener();

	public Object[] getChildren(Object parentElement) {
		if (parentElement instanceof ICGProject) {
			ICGProject cgProject = (ICGProject) parentElement;
			ICGTool pinTool = ContentProviderUtility.getPinTool(cgProject);
			return new Object[] {pinTool};
		} else if (parentElement instanceof ICGTool) {
			ICGTool cgTool = (ICGTool) parentElement;
			if (ContentProviderUtility.isPinTool(cgTool)) {
				Map<String, IPinAllocator> pinViewMap = PinViewService.getPinView(cgTool.getProject());
				// Entries go to the tree as Map.Entry objects; the label provider and double-click
				// listener cast them to Map.Entry<String, IPinAllocator>, so the element type must
				// stay the same.
				return pinViewMap.entrySet().toArray(new Map.Entry[0]);
			} else {
				return new Object[0];
			}
		} else {
			return new Object[0];
		}
	}

	public Object[] getElements(Object inputElement) {
		// Returns no roots; this provider contributes only through getChildren.
		return new Object[0];
	}

	public void restoreState(IMemento aMemento) {
	}

	public void saveState(IMemento aMemento) {
	}

	public Object getParent(Object element) {
		if (element instanceof ICGTool) {
			ICGTool cgTool = (ICGTool) element;
			if (ContentProviderUtility.isPinTool(cgTool)) {
				return cgTool.getProject();
			} else {
				return null;
			}
		} else {
			return null;
		}
	}

	public boolean hasChildren(Object element) {
		if (element instanceof ICGTool) {
			ICGTool cgTool = (ICGTool) element;
			if (ContentProviderUtility.isPinTool(cgTool)) {
				// True for the pin tool even when its view map is empty.
				return true;
			} else {
				return false;
			}
		} else {
			return false;
		}
	}

	public void init(ICommonContentExtensionSite aConfig) {
	}

	public void inputChanged(Viewer viewer, Object oldInput, Object newInput) {
		commonViewer = (CommonViewer) viewer;
		commonViewer.addDoubleClickListener(doubleClickListener);
	}
}
