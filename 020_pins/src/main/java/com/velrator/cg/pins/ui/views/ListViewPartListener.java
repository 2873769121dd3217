/*
 * Reacts to workbench part events only when the part is a DeviceListView, and only while an active
 * project exists. Opening the view looks up the active project's allocator and calls
 * DeviceListView.showPin. Closing it calls DeviceListView.unShowPin. Every other part event is
 * ignored.
 */
package com.velrator.cg.pins.ui.views;

import com.velrator.cg.core.service.project.ICGProject;
import com.velrator.cg.core.ui.project.CGProjectManager;
import com.velrator.cg.pins.allocator.IPinAllocator;
import com.velrator.cg.pins.allocator.PinAllocatorService;

import org.eclipse.ui.IPartListener;
import org.eclipse.ui.IWorkbenchPart;

/**
 * Class for a listener for a Pin view part
 */
public class ListViewPartListener implements IPartListener {

    @Override
    public void partActivated(IWorkbenchPart part) {
    }

    @Override
    public void partBroughtToTop(IWorkbenchPart part) {
    }

    /**
     * part will be closed
     */
    @Override
    public void partClosed(IWorkbenchPart part) {
        // Closing another part does nothing. The pins are removed only while a project is active.
        if (part instanceof DeviceListView) {
            ICGProject cgProject = CGProjectManager.getActiveProject();
            if (cgProject != null) {
                DeviceListView.unShowPin();
            }
        }
    }

    @Override
    public void partDeactivated(IWorkbenchPart part) {
    }

    /**
     * part will be opened
     */
    @SuppressWarnings("restriction")
    @Override
    public void partOpened(IWorkbenchPart part) {
        // When the view opens, it is filled at once from the active project, without waiting for
        // the next project event.
        if (part instanceof DeviceListView) {
            ICGProject cgProject = CGProjectManager.getActiveProject();
            if (cgProject != null) {
                IPinAllocator allocator = PinAllocatorService.getAllocator(cgProject);
                DeviceListView.showPin(allocator);
            }
        }
    }
}
