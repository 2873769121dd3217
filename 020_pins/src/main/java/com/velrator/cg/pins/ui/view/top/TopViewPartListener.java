/*
 * Shows the pins of the active project when a DeviceTopView part opens and clears them when it
 * closes; all other part events and part types are ignored.
 */
package com.velrator.cg.pins.ui.view.top;

import com.velrator.cg.core.service.project.ICGProject;
import com.velrator.cg.core.ui.project.CGProjectManager;
import com.velrator.cg.pins.allocator.IPinAllocator;
import com.velrator.cg.pins.allocator.PinAllocatorService;

import org.eclipse.ui.IPartListener;
import org.eclipse.ui.IWorkbenchPart;

public class TopViewPartListener implements IPartListener {

	public void partActivated(IWorkbenchPart part) {
	}

	public void partBroughtToTop(IWorkbenchPart part) {
	}

	public void partClosed(IWorkbenchPart part) {
		// Nothing is cleared when no project is active.
		if ( (Object) part instanceof DeviceTopView) {
			ICGProject cgProject = CGProjectManager.getActiveProject();
			if ( cgProject != null ) {
				DeviceTopView.unShowPin();
			}
		}
	}

	public void partDeactivated(IWorkbenchPart part) {
	}

	public void partOpened(IWorkbenchPart part) {
		if ( (Object) part instanceof DeviceTopView ) {
			ICGProject cgProject = CGProjectManager.getActiveProject();
			if ( cgProject != null ) {
				// The active project's allocator is handed to the static showPin call.
				IPinAllocator allocator = PinAllocatorService.getAllocator(cgProject);
				DeviceTopView.showPin(allocator);
			}
		}
	}
}
