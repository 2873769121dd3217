/*
 * Keeps a tree of hardware categories from a pin allocator in step with the model and passes the
 * user's choice back. The constructor registers for tree-update events at once. createContents
 * builds the SWT tree and wires the selection listener, and each update event refreshes the viewer
 * on the UI thread. A selection sends the chosen category to the allocator and gathers its
 * function names. stopMonitorModel unregisters; start and stop may be called repeatedly, since
 * each checks the handler field.
 */
package com.velrator.cg.pins.ui.view.tree;

import com.velrator.cg.core.utility.AbstractEventHandler;
import com.velrator.cg.pins.PinsUtility;
import com.velrator.cg.pins.allocator.IPinAllocator;
import com.velrator.cg.pins.model.info.component.HwCategory;
import com.velrator.cg.pins.model.info.pin.FunInfoBase;
import com.velrator.cg.pins.ui.IModelMonitor;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Set;

import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.ISelectionChangedListener;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.SelectionChangedEvent;
import org.eclipse.jface.viewers.TreeViewer;
import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Tree;
import org.osgi.service.event.Event;

public class TreeViewWrapper implements IModelMonitor{
    private IPinAllocator allocator;
    private TreeViewer treeViewer;

    /**
     * Function names of the selected category. Being a set, it counts a repeated name once; it is
     * cleared and refilled on each non-empty selection.
     */
    private Set<String> pinFuns = new HashSet<String>();

    private ArrayList<FunInfoBase> funInfoBaseList = new ArrayList<FunInfoBase>();

    private AbstractEventHandler treeRefreshEventHandler;

    private HwCategory selectedPeri;

    public TreeViewWrapper(IPinAllocator allocator) {
        this.allocator=allocator;
        startMonitorModel();
    }

    public Composite createContents(Composite parent) {
        Composite parenttree=new Composite(parent, SWT.NONE);
        GridLayout gl_parent= new GridLayout(1,false);
        gl_parent.horizontalSpacing=0;
        gl_parent.verticalSpacing=1;
        parenttree.setLayout(gl_parent);
        parenttree.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, true, 2,
                1));
        Tree tree=new Tree(parenttree, SWT.BORDER|SWT.FULL_SELECTION|SWT.V_SCROLL);
        tree.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true));
        // The viewer is created only on the first call.
        if(treeViewer==null){
            treeViewer=new TreeViewer(tree);
        }
        treeViewer.setContentProvider(new ComponentContentProvider());
        ComponentLabelProvider treeLabelProvider = new ComponentLabelProvider();
        treeLabelProvider.setPinAllocator(allocator);
        treeViewer.setLabelProvider(treeLabelProvider);
        // The content provider returns the input's child categories as the top-level items, so the
        // root itself is not shown.
        treeViewer.setInput(allocator.getHWResourceTree());
        treeViewer.expandAll();
        hookListeners();
        return parenttree;
    }

    @Override
	public void startMonitorModel() {
        // The null check keeps repeated calls from registering a second handler.
        if(treeRefreshEventHandler==null){
            treeRefreshEventHandler=new TreeRefreshEventHandler();
            treeRefreshEventHandler.register(PinsUtility.getBundleContext());
        }
    }

    @Override
	public void stopMonitorModel() {
        if(treeRefreshEventHandler!=null){
            treeRefreshEventHandler.unregister();
            // Cleared so that startMonitorModel can register again later.
            treeRefreshEventHandler=null;
        }
    }

    private void hookListeners() {
        treeViewer.addSelectionChangedListener(new ISelectionChangedListener() {
            @Override
			public void selectionChanged(SelectionChangedEvent event) {
                // An empty selection leaves the previous category and pinFuns unchanged.
                if (event.getSelection().isEmpty()) {
                    return;
                }
                pinFuns.clear();
                ISelection selection = null;
                if ((selection = event.getSelection()) instanceof IStructuredSelection) {
                    IStructuredSelection structuredSelection = (IStructuredSelection) selection;
                    structuredSelection=(IStructuredSelection)event.getSelection();
                    // Only the first selected item is used; the cast relies on the tree holding
                    // only categories.
                    selectedPeri=(HwCategory) structuredSelection.iterator().next();
                    // The allocator is told of the category before its functions are read. For
                    // example, functions named A, B and A leave pinFuns holding A and B.
                    allocator.notifyListFilter(selectedPeri);
                    funInfoBaseList=(ArrayList) selectedPeri.getFuns();
                    for(int i=0;i<funInfoBaseList.size();i++){
                        pinFuns.add(funInfoBaseList.get(i).getFunName());
                    }
                }else{
                    return;
                }
            }
        });
    }

    private class TreeRefreshEventHandler extends AbstractEventHandler {

        public TreeRefreshEventHandler() {
            // Subscribes under the allocator's project to the single tree-update topic.
            super(allocator.getProject(),
                    new String[] { "com/velrator/cg/pinallocator/ontreeupdate" });
        }

        @Override
        public void handleEvent(Event event) {
            if (event.getTopic().equals("com/velrator/cg/pinallocator/ontreeupdate")) {
                // The event may arrive off the UI thread, and SWT widgets must be touched on that
                // thread, so the refresh is queued with asyncExec.
                Display.getDefault().asyncExec(new Runnable() {
                    @Override
                    public void run() {
                        refresh();
                    }
                });
            }
        }
    }

    public void refresh() {
        // Skipped when createContents has not run yet or the tree widget has already been
        // disposed.
        if (treeViewer != null && !treeViewer.getControl().isDisposed()) {
            treeViewer.refresh();
        }
    }
}
