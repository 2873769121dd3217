/*
 * Builds the pin function list inside a form composite and feeds it a PinFunctionDataModel built
 * from the current allocator. changeModeling swaps in a new allocator and model, and the monitor
 * methods pass on to the list view. createContents must run before getPinFunctionTreeView,
 * changeModeling or refresh, which use the list view without a null check.
 */
package com.velrator.cg.pins.ui.view.list;

import com.velrator.cg.pins.allocator.IPinAllocator;
import com.velrator.cg.pins.ui.IModelMonitor;
import com.velrator.cg.pins.ui.viewmodel.PinFunctionDataModel;

import org.eclipse.jface.viewers.TreeViewer;
import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.ui.forms.widgets.FormToolkit;

/**
 * 
 * Wrapper for pin function table and model generation.
 */
public class FunctionListViewWrapper implements IModelMonitor {

    private IPinAllocator       allocator;
    private PinFunctionListView funList;
    private PinFunctionDataModel       pinModel;

    public FunctionListViewWrapper(IPinAllocator a) {
        allocator = a;
    }

    public TreeViewer getPinFunctionTreeView() {
        return funList.getViewer();
    }

    public Control createContents(FormToolkit toolkit, Composite composite) {
        // The composite uses a single-column grid with no spacing and fills and grows in both
        // directions inside its parent.
        Composite infocomp = toolkit.createComposite(composite, 4);
        GridLayout glparent = new GridLayout(1, false);
        glparent.horizontalSpacing = 0;
        glparent.verticalSpacing = 0;
        infocomp.setLayout(glparent);
        infocomp.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true, 1, 1));

        // Multi selection, full-row selection, border and vertical scroll; PinFunctionFilter
        // matches the filter text against the row's fields.
        funList = new PinFunctionListView(allocator.getProject(), infocomp, SWT.MULTI | SWT.FULL_SELECTION | SWT.BORDER | SWT.V_SCROLL, new PinFunctionFilter(), true);
        
        /**
         * Build data model.
         */
        pinModel = new PinFunctionDataModel(allocator);
        funList.getViewer().setInput(pinModel);
        
        return composite;
    }

    public void changeModeling(IPinAllocator a) {
        allocator = a;
        /**
         * Build data model.
         */
        pinModel = new PinFunctionDataModel(allocator);
        // A fresh data model is built on every call, so the viewer shows the new allocator's pins.
        funList.getViewer().setInput(pinModel);
        
        funList.updateColumn();
        funList.getViewer().refresh();
    }
    
    @Override
    public void startMonitorModel(){
        // The null checks let the monitor calls run before createContents without failing.
        if (funList != null) {
            funList.startMonitorModel();
        }
    }
    
    @Override
    public void stopMonitorModel(){
        if (funList != null) {
            funList.stopMonitorModel();
        }
    }
    
    public void refresh() {
        TreeViewer view = funList.getViewer();
        // A disposed control is skipped, so a refresh after the tree is destroyed does nothing.
        if (view != null && !view.getControl().isDisposed()) {
            view.refresh();
        }
    }
}
