/*
 * Builds the pin number list inside a form composite and sets a PinNumberDataModel built from the
 * allocator as its input. changeModeling replaces the allocator and model, and applies them to the
 * list only once it exists. Start and stop monitoring are forwarded to the list.
 * getPinNumberTreeView and refresh use the list directly, so they need createContents to have run.
 */
package com.velrator.cg.pins.ui.view.list;

import com.velrator.cg.pins.allocator.IPinAllocator;
import com.velrator.cg.pins.ui.IModelMonitor;
import com.velrator.cg.pins.ui.viewmodel.PinNumberDataModel;

import org.eclipse.jface.viewers.TreeViewer;
import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.ui.forms.widgets.FormToolkit;

public class NumberListViewWrapper implements IModelMonitor {

    private IPinAllocator       allocator;
    private PinNumberListView   pinlist;
    private PinNumberDataModel  pinNumberDataModel = null;

    public NumberListViewWrapper(IPinAllocator a) {
        allocator = a;
    }

    public TreeViewer getPinNumberTreeView() {
        return pinlist.getViewer();
    }

    public Control createContents(FormToolkit toolkit, Composite parent) {
        Composite composite = toolkit.createComposite(parent, 4);
        
        // One-column grid with no gaps, filling the parent both ways so the list takes all the
        // space it is given.
        GridLayout glparent = new GridLayout(1, false);
        glparent.horizontalSpacing = 0;
        glparent.verticalSpacing = 0;
        composite.setLayout(glparent);
        composite.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true, 1, 1));
        
        /**
         * Create view for pin number
         */
        pinlist = new PinNumberListView(allocator.getProject(), composite,SWT.MULTI | SWT.FULL_SELECTION | SWT.BORDER | SWT.V_SCROLL, new PinNameFilter(), true);
        
        pinNumberDataModel = new PinNumberDataModel(allocator);
        pinlist.getViewer().setInput(pinNumberDataModel);
        
        return composite;
    }

    public void changeModeling(IPinAllocator a) {
        allocator = a;
        // The model is rebuilt even before the list exists, and createContents builds its own
        // model from the stored allocator, so a change made before creation is not lost.
        pinNumberDataModel = new PinNumberDataModel(allocator);
        if(pinlist != null){
            // Columns are updated before the new input is set, then the viewer refreshes to redraw
            // the rows.
            pinlist.updateColumn();
            pinlist.getViewer().setInput(pinNumberDataModel);
            pinlist.getViewer().refresh();
        }
    }

    @Override
    public void startMonitorModel(){
        if (pinlist != null) {
            pinlist.startMonitorModel();
        }
    }
    
    @Override
    public void stopMonitorModel(){
        if (pinlist != null) {
            pinlist.stopMonitorModel();
        }
    }
    
    public void refresh() {
        TreeViewer view = pinlist.getViewer();
        // A disposed control is skipped, so refreshing after the view closes does nothing.
        if (view != null && !view.getControl().isDisposed()) {
            view.refresh();
        } 
    }
}
