/*
 * Hosts the pin list view and lets project and part events fill or empty it from any thread. The
 * newest constructed view is kept in a static field, and the static showPin and unShowPin calls
 * post work to the display thread that acts on that instance. Showing stores the allocator, takes
 * the project's cached ListViewWrapper from ListViewService, builds it into the view's parent
 * composite and subscribes to the project's dirty events. Hiding disposes those widgets and
 * unsubscribes. Content can only appear after createPartControl has set the composite; an
 * allocator that arrives earlier is stored but nothing is drawn.
 */
package com.velrator.cg.pins.ui.views;

import com.velrator.cg.core.service.project.IDirtyable;
import com.velrator.cg.core.ui.project.CGProjectManager;
import com.velrator.cg.core.ui.project.ICGProjectListener;
import com.velrator.cg.core.ui.utility.CGWorkbenchUtility;
import com.velrator.cg.pins.allocator.IPinAllocator;

import org.eclipse.jface.action.IToolBarManager;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Display;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.part.ViewPart;

/**
 * Class of list view which are displayed in the Eclipse view
 */
public class DeviceListView extends ViewPart {
    
    /** ID of view */
    private static final String VIEW_ID = "com.velrator.cg.pins.ui.pinlistview";
    
    /** ID of PROPERTY_DIRTY action */
    private static final int PROPERTY_DIRTY = 257;
    
    /** instance is a DeviceListView */
    private static DeviceListView instance;
    
    /** composite of contents */
    private Composite composite;
    
    /** instance of PinAllocator */
    private IPinAllocator allocator;
    
    /** listViewWrap of the DeviceListView */
    private ListViewWrapper listViewWrap;
    
    /** cgProjectListener of the DeviceListView */
    private ICGProjectListener cgProjectListener = new CGProjectListener();
    
    /** PartListener of the DeviceListView */
    private ListViewPartListener partListener = new ListViewPartListener();
    
    /**
     * constructor of DeviceListView
     */
    public DeviceListView() {
        // The static methods act only on this most recently constructed view.
        DeviceListView.instance = this;
        // From here on, project activation and reload call showPin, and deactivation calls
        // unShowPin.
        CGProjectManager.addProjectListener(this.cgProjectListener);
        
        // The part listener shows or hides pins when this view itself is opened or closed in the
        // active window.
        PlatformUI.getWorkbench().getActiveWorkbenchWindow().getPartService()
            .addPartListener(this.partListener);
    }
    
    /**
     * get PinAllocator
     * 
     * @return PinAllocator = an instance of IPinAllocator
     */
    @SuppressWarnings("restriction")
    protected IPinAllocator getPinAllocator() {
        // This is the allocator last passed to showPinContents, or null if none has arrived yet;
        // ExportCSVAction reads it when exporting.
        return allocator;
    }
    
    /**
     * show DeviceListView
     */
    public static void showView() {
        CGWorkbenchUtility.showView(VIEW_ID);
    }
    
    
    /**
     * show PinAllocator
     * 
     * @param allocator - an instance of IPinAllocator
     */
    public static void showPin(final IPinAllocator allocator) {
        // asyncExec runs the update later on the display thread, so callers on any thread can use
        // it, and widgets are only touched on the thread that owns them.
        Display.getDefault().asyncExec(new Runnable() {

            @Override
            public void run() {
                // If no view has been constructed yet, the request is dropped.
                if (DeviceListView.instance == null) {
                    return;
                }
                // Old content must be removed before the field is replaced: unshowPinContents uses
                // the old allocator to remove the dirty listener from the previous project.
                DeviceListView.instance.unshowPinContents();
                DeviceListView.instance.showPinContents(allocator);
            }
        });
    }
    
    /**
     * unShowPin
     */
    public static void unShowPin() {
        Display.getDefault().asyncExec(new Runnable() {

            @Override
            public void run() {
                if (DeviceListView.instance == null) {
                    return;
                }
                DeviceListView.instance.unshowPinContents();
            }
        });
    }
    
    /**
     * Monitor property when load file.
     */
    public IDirtyable.IDirtyListener listener = new IDirtyable.IDirtyListener() {

        @Override
        public void dirtyChanged() {
            // Each dirty notification from the project becomes a workbench property change,
            // handled in checkDirty.
            checkDirty();
        }
    };
    
    /**
     * show contents of Pin
     * 
     * @param allocator - an instance of IPinAllocator
     */
    private void showPinContents(final IPinAllocator allocator) {
        // The allocator is stored before the widget check, so getPinAllocator and dispose see it
        // even when no widgets exist yet.
        this.allocator = allocator;
        if (this.composite == null || this.composite.isDisposed()) {
            return;
        }
        // If there is no project, no content is built and no listener is added, but the composite
        // is still laid out.
        if (allocator.getProject() != null) {
            updateContent();
            // The same listener object is removed in unshowPinContents, which keeps adds and
            // removes paired.
            allocator.getProject().addDirtyListener(listener);
        }
        this.composite.layout();
    }
    
    /**
     * unshow contents of Pin
     */
    private void unshowPinContents() {
        if (this.composite == null || this.composite.isDisposed()) {
            return;
        }
        // This disposes every child of the view's parent, including the composite that
        // ListViewWrapper.createContents built.
        for (Control control : this.composite.getChildren()) {
            control.dispose();
        }
        if (this.allocator != null && this.allocator.getProject() != null) {
            // An allocator without a project has no dirty listener to remove.
            this.allocator.getProject().removeDirtyListener(listener);
        }
    }
    
    /*
     * (non-Javadoc)
     * 
     * @see
     * org.eclipse.ui.part.WorkbenchPart#createPartControl(org.eclipse.swt
     * .widgets.Composite)
     */
    @Override
    public void createPartControl(final Composite parent) {

        // The view's own parent becomes the content composite, so wrapper widgets are added
        // directly beneath it.
        this.composite = parent;
        IToolBarManager toolBarManager = this.getViewSite().getActionBars()
            .getToolBarManager();
        // The export action keeps a reference to this view so it can read the allocator and the
        // active tab.
        toolBarManager.add(new ExportCSVAction(this));
    }
    
    /**
     * update the contents
     */
    private void updateContent() {
        if (composite == null || composite.isDisposed()) {
            return;
        }
        // Wrappers are cached per project and reused; null means no allocator exists yet for the
        // project, and then nothing is drawn.
        listViewWrap = ListViewService.getListView(allocator.getProject());
        if (listViewWrap == null) {
            return;
        }
        // Any remaining children are moved onto the shell, so the composite holds only the
        // contents built next.
        for (Control control : this.composite.getChildren()) {
            control.setParent(this.composite.getShell());
        }
        if (!composite.isDisposed()) {
            listViewWrap.createContents(composite);
        }
    }
    
    /**
     * This returns the wrapper's answer: Messages.Pins_PinFunction, Messages.Pins_PinNumber, or
     * null when no tab is selected. listViewWrap is set only by updateContent.
     */
    public String getActivePage() {
        return listViewWrap.getActivePagePinviewID();
    }
    
    /*
     * (non-Javadoc)
     * 
     * @see org.eclipse.ui.part.WorkbenchPart#setFocus()
     */
    @Override
    public void setFocus() {
        this.composite.setFocus();
    }
    
    /*
     * (non-Javadoc)
     * 
     * @see org.eclipse.ui.part.WorkbenchPart#dispose()
     */
    @Override
    public void dispose() {
        // Releasing stops the wrapper's model monitoring and drops it from the per-project cache,
        // so the next show builds a new one.
        super.dispose();
        if (allocator != null) {
            ListViewService.releaseListView(allocator.getProject());
        }
        CGProjectManager.removeProjectListener(this.cgProjectListener);
        PlatformUI.getWorkbench().getActiveWorkbenchWindow().getPartService()
        .removePartListener(this.partListener);
    }
    
    /**
     * change status of dirty
     */
    public void checkDirty() {
        // The property change is posted to the display thread, in the same way as showPin.
        Display.getDefault().asyncExec(new Runnable() {

            @Override
            public void run() {
                // 257 equals the workbench's PROP_DIRTY constant, so listeners re-read the view's
                // dirty state.
                firePropertyChange(PROPERTY_DIRTY);
            }
        });
    }
}
