package com.velrator.cg.pins.ui.views;

import com.velrator.cg.core.service.project.ICGProject;
import com.velrator.cg.core.ui.project.CGProjectEvent;
import com.velrator.cg.core.ui.project.ICGProjectListener;
import com.velrator.cg.pins.allocator.IPinAllocator;
import com.velrator.cg.pins.allocator.PinAllocatorService;

/**
 * Class for project listener
 */
public class CGProjectListener implements ICGProjectListener {

    @Override
    public void projectLoaded(CGProjectEvent event) {
        // nothing
    }

    /**
     * Life cycle method, which will be called when active project is changed.
     */
    @Override
    public void projectActived(CGProjectEvent event) {
        // Only a non-null project replaces the view contents; a null project leaves whatever the
        // view already shows.
        ICGProject cgProject = event.getProject();
        if (cgProject != null) {
            IPinAllocator pinAllocator = PinAllocatorService.getAllocator(cgProject);
            DeviceListView.showPin(pinAllocator);
        }
    }

    @Override
    public void projectDeactived(CGProjectEvent event) {
        ICGProject cgProject = event.getProject();
        // The project itself is not used; a null project leaves the view contents in place.
        if (cgProject != null) {
            DeviceListView.unShowPin();
        }
    }

    @Override
    public void projectUnloaded(CGProjectEvent event) {
        // nothing
    }

    /**
     * Life cycle method, which will be called when active project is reloaded.
     */
    @Override
    public void projectReloaded(CGProjectEvent event) {
        // Reload rebuilds the view the same way activation does, because showPin clears the old
        // contents before drawing the new ones.
        ICGProject cgProject = event.getProject();
        if (cgProject != null) {
            IPinAllocator pinAllocator = PinAllocatorService.getAllocator(cgProject);
            DeviceListView.showPin(pinAllocator);
        }
    }
}
