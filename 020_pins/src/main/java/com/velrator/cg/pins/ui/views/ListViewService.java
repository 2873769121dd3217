package com.velrator.cg.pins.ui.views;

import com.velrator.cg.core.service.project.ICGProject;
import com.velrator.cg.pins.allocator.IPinAllocator;
import com.velrator.cg.pins.allocator.PinAllocatorService;

import java.util.HashMap;

/**
 * Service of List View
 */
public class ListViewService {
    
    /**
     * constructor
     */
    private ListViewService() {
        // no instance
    }
    
    /** Table of project and list view wrapper */
    private static HashMap<ICGProject, ListViewWrapper> projectListViewMap 
                        = new HashMap<ICGProject, ListViewWrapper>();
    
    /**
     * get list view
     * 
     * @param project ICGProject to be shown in list view
     * @return ListViewWrapper list view wrapper
     */
    @SuppressWarnings("restriction")
    public static ListViewWrapper getListView(ICGProject project) {
        // One wrapper is cached per project; it is created only when an allocator already exists,
        // never a new allocator.
        if (!ListViewService.projectListViewMap.containsKey(project)) {
            IPinAllocator allocator = PinAllocatorService.getExistingAllocator(project);
            if (allocator == null) {
                // Nothing is cached on failure, so a later call tries again.
                return null;
            }
            ListViewWrapper listViewWrap = new ListViewWrapper(allocator, project);
            ListViewService.projectListViewMap.put(project, listViewWrap);
        }
        return ListViewService.projectListViewMap.get(project);
    }
    
    /**
     * release the listview wrapper infomation
     * 
     * @param project ICGProject to be released in list view
     */
    public static void releaseListView(ICGProject project) {
        // Releasing stops model monitoring before dropping the entry; unknown projects are
        // ignored.
        if (ListViewService.projectListViewMap.containsKey(project)) {
            ListViewService.projectListViewMap.get(project).dispose();
            ListViewService.projectListViewMap.remove(project);
        }
    }
}
