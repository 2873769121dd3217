/*
 * Static helpers for the pin navigator. They find a project's pin tool through the project
 * service, test whether a tool is the pin tool by its id, and open the view named by a tree entry
 * for that entry's allocator.
 */
package com.velrator.cg.pins.ui.navigator;

import com.velrator.cg.core.service.project.ICGProject;
import com.velrator.cg.core.service.project.ICGTool;
import com.velrator.cg.core.service.project.IProjectService;
import com.velrator.cg.core.ui.project.CGProjectManager;
import com.velrator.cg.core.utility.ServiceReader;
import com.velrator.cg.pins.allocator.IPinAllocator;
import com.velrator.cg.pins.ui.view.top.DeviceTopView;
import com.velrator.cg.pins.ui.views.DeviceListView;

public class ContentProviderUtility {
	/**
	 * ActionProvider matches the same id against the selected tool.
	 */
	public static final String TOOL_ID = "Pin";

	private ContentProviderUtility() {
	}

	public static ICGTool getPinTool(final ICGProject cgProject) {
		ServiceReader<IProjectService, ICGTool> getPinTool = new ServiceReader<IProjectService, ICGTool>(
				IProjectService.class) {
			@Override
			protected ICGTool operation(IProjectService service) {
				return service.getTool(cgProject, TOOL_ID);
			}
		};
		return getPinTool.run();
	}

	public static boolean isPinTool(ICGTool cgTool) {
		return TOOL_ID.equals(cgTool.getId()) ? true : false;
	}

	public static void showPinContents(IPinAllocator allocator, String viewName) {
		// Any name other than the two LabelProviderUtility labels opens nothing; the view is shown
		// before the active project is set and the pin handed to it.
		if (viewName.equals(LabelProviderUtility.DEVICE_LIST)) {
			DeviceListView.showView();
			CGProjectManager.setActiveProject(allocator.getProject());
			DeviceListView.showPin(allocator);
		} else if (viewName.equals(LabelProviderUtility.DEVICE_TOP)) {
			DeviceTopView.showView();
			CGProjectManager.setActiveProject(allocator.getProject());
			DeviceTopView.showPin(allocator);
		}
	}
}
