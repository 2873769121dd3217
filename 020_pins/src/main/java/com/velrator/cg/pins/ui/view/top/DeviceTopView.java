package com.velrator.cg.pins.ui.view.top;

import com.velrator.cg.core.service.project.ICGProject;
import com.velrator.cg.core.ui.project.CGProjectEvent;
import com.velrator.cg.core.ui.project.CGProjectManager;
import com.velrator.cg.core.ui.project.ICGProjectListener;
import com.velrator.cg.core.ui.utility.CGWorkbenchUtility;
import com.velrator.cg.pins.allocator.IPinAllocator;
import com.velrator.cg.pins.allocator.PinAllocatorService;

import org.eclipse.swt.layout.FillLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Display;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.part.ViewPart;

/**
 * Class of top view which shows the package drawing of the device in the Eclipse view
 */
public class DeviceTopView extends ViewPart {

    /** ID of view */
    private static final String VIEW_ID = "com.velrator.cg.pins.ui.pintopview";

    /** instance is a DeviceTopView */
    private static DeviceTopView instance;

    /** composite of contents */
    private Composite composite;

    /** instance of PinAllocator */
    private IPinAllocator allocator;

    /** PartListener of the DeviceTopView */
    private TopViewPartListener partListener = new TopViewPartListener();

    /**
     * Project listener of the DeviceTopView: shows the pins of the activated or reloaded project
     * and clears the view when the project is deactivated.
     */
    private ICGProjectListener cgProjectListener = new ICGProjectListener() {

        // Loading and unloading are ignored; the view follows activation and reload only.
        @Override
        public void projectLoaded(CGProjectEvent event) {
            // nothing
        }

        @Override
        public void projectUnloaded(CGProjectEvent event) {
            // nothing
        }

        @Override
        public void projectReloaded(CGProjectEvent event) {
            ICGProject cgProject = event.getProject();
            if (cgProject != null) {
                // A reload redraws the view for the reloaded project.
                DeviceTopView.showPin(PinAllocatorService.getAllocator(cgProject));
            }
        }

        @Override
        public void projectActived(CGProjectEvent event) {
            ICGProject cgProject = event.getProject();
            if (cgProject != null) {
                DeviceTopView.showPin(PinAllocatorService.getAllocator(cgProject));
            }
        }

        @Override
        public void projectDeactived(CGProjectEvent event) {
            if (event.getProject() != null) {
                // On a switch, the manager sends this before the activation of the new project, so
                // the clear runs before the new drawing.
                DeviceTopView.unShowPin();
            }
        }
    };

    /**
     * constructor of DeviceTopView
     */
    public DeviceTopView() {
        // The static methods draw into the view created last. Project listeners are called from
        // whatever thread changed the project.
        DeviceTopView.instance = this;
        CGProjectManager.addProjectListener(this.cgProjectListener);

        // Registers with the window active when the view is constructed; dispose removes it from
        // the window active at that time.
        PlatformUI.getWorkbench().getActiveWorkbenchWindow().getPartService()
            .addPartListener(this.partListener);
    }

    /**
     * show DeviceTopView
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
        // Project events may come from non-UI threads, and widgets may only be touched on the
        // display thread. The runnable runs later, so the view may be gone by then.
        Display.getDefault().asyncExec(new Runnable() {

            @Override
            public void run() {
                if (DeviceTopView.instance == null) {
                    return;
                }
                // The old drawing is disposed first; otherwise each call would add another child
                // to the composite.
                DeviceTopView.instance.unshowPinContents();
                DeviceTopView.instance.showPinContents(allocator);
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
                if (DeviceTopView.instance == null) {
                    return;
                }
                DeviceTopView.instance.unshowPinContents();
            }
        });
    }

    /**
     * show contents of Pin
     * 
     * @param allocator - an instance of IPinAllocator
     */
    private void showPinContents(final IPinAllocator allocator) {
        // Stored even when there is nothing to draw yet, so dispose can still release the wrapper
        // of this project.
        this.allocator = allocator;
        if (this.composite == null || this.composite.isDisposed() || allocator == null) {
            return;
        }
        if (allocator.getProject() != null) {
            updateContent();
        }
        // Lays out the new child to the view's size.
        this.composite.layout();
    }

    /**
     * unshow contents of Pin
     */
    private void unshowPinContents() {
        if (this.composite == null || this.composite.isDisposed()) {
            return;
        }
        // Only the children are disposed; the composite itself is the workbench-given parent.
        for (Control control : this.composite.getChildren()) {
            control.dispose();
        }
    }

    /**
     * update the contents
     */
    private void updateContent() {
        // The wrapper is cached per project by TopViewService; each call draws a new canvas.
        PackageWrapper pkgWrap = TopViewService.getPkgView(allocator.getProject());
        if (pkgWrap == null) {
            return;
        }
        pkgWrap.createContents(composite);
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
        // The parent is the content area itself; FillLayout lets the single drawing fill it.
        this.composite = parent;
        this.composite.setLayout(new FillLayout());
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
        super.dispose();
        // The cached wrapper for the last shown project is released so its model monitoring stops.
        if (allocator != null) {
            TopViewService.releasePkgView(allocator.getProject());
        }
        CGProjectManager.removeProjectListener(this.cgProjectListener);
        PlatformUI.getWorkbench().getActiveWorkbenchWindow().getPartService()
            .removePartListener(this.partListener);
    }
}
