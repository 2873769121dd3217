/*
 * Builds the pin view's widgets for one project and forwards monitoring and refresh calls to the
 * parts it creates. createContents makes a composite with bottom tabs. The first tab holds the
 * number list; the second holds a sash with the function tree on the left and the function list on
 * the right. ListViewService caches one instance per project, and DeviceListView calls
 * createContents again each time it shows that project, so the sub-wrapper fields refer to the
 * latest build. The start, stop and refresh methods forward only to the sub-wrappers that exist.
 * dispose stops monitoring, and the view disposes the widgets themselves.
 */
package com.velrator.cg.pins.ui.views;

import com.velrator.cg.core.service.project.ICGProject;
import com.velrator.cg.pins.allocator.IPinAllocator;
import com.velrator.cg.pins.ui.international.Messages;
import com.velrator.cg.pins.ui.view.list.FunctionListViewWrapper;
import com.velrator.cg.pins.ui.view.list.NumberListViewWrapper;
import com.velrator.cg.pins.ui.view.tree.TreeViewWrapper;

import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.SashForm;
import org.eclipse.swt.layout.FillLayout;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.TabFolder;
import org.eclipse.swt.widgets.TabItem;
import org.eclipse.ui.forms.widgets.Form;
import org.eclipse.ui.forms.widgets.FormToolkit;

/**
 * Class of list view wrapper
 */
public class ListViewWrapper {
    
    /** instance of IPinAllocator */
    private IPinAllocator allocator;
    
    /** instance of ICGProject */
    private ICGProject project;
    
    /** composite of the ListViewWrapper */
    private Composite composite;
    
    /** tabFolder of the ListViewWrapper */
    private TabFolder tabFolder;
    
    /** formRight of the ListViewWrapper */
    private Form formRight;
    
    /** numberListViewWrapper of the ListViewWrapper */
    private NumberListViewWrapper numberListViewWrapper;
    
    /** functionList of the ListViewWrapper */
    private FunctionListViewWrapper functionList;
    
    /** formLeft of the ListViewWrapper */
    private Form formLeft;
    
    /** treeView of the ListViewWrapper */
    private TreeViewWrapper treeView;
    
    /**
     * constructor of the ListViewWrapper
     * 
     * @param allocator IPinAllocator in ListViewWrapper
     * @param project ICGProject in ListViewWrapper
     */
    @SuppressWarnings("restriction")
    public ListViewWrapper(IPinAllocator allocator, ICGProject project) {
        // allocator may be null. Then the number list is not built, but the tree and function list
        // still receive it.
        this.allocator = allocator;
        this.project = project;
    }

    /**
     * create contents
     * 
     * @param parent composite in ListViewWrapper
     * @return Control of the ListViewWrapper
     */
    public Control createContents(final Composite parent) {
        // The returned composite is the one child DeviceListView later disposes to clear the view.
        this.composite = new Composite(parent, SWT.NONE);
        this.composite.setLayout(new FillLayout(SWT.HORIZONTAL | SWT.VERTICAL));
        
        // SWT.BOTTOM places the tabs below their pages.
        tabFolder = new TabFolder(this.composite, SWT.BOTTOM);
        GridData gdTabFolder = new GridData(SWT.FILL, SWT.FILL, true, true, 1, 1);
        tabFolder.setLayoutData(gdTabFolder);
        this.composite.setBackground(parent.getDisplay().getSystemColor(SWT.COLOR_WIDGET_BACKGROUND));
        
        // The number tab is created first, so it is at index 0.
        TabItem tbtmNumberList = new TabItem(tabFolder, SWT.NONE);
        tbtmNumberList.setText("Pin Number");

        // This toolkit serves only the number tab; the function tab gets its own below.
        FormToolkit toolkit = new FormToolkit(parent.getDisplay());
        Composite form = toolkit.createComposite(tabFolder);
        form.setLayout(new FillLayout());
        form.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, false, 1, 1));
        tbtmNumberList.setControl(form);                
        
        // Without an allocator the number tab stays empty and numberListViewWrapper stays null,
        // which the forwarding methods check for.
        if (allocator != null) {
            this.numberListViewWrapper = new NumberListViewWrapper(allocator);
            this.numberListViewWrapper.createContents(toolkit, form);
        }
        
        TabItem tbtmFunctionList = new TabItem(tabFolder, SWT.NONE);
        tbtmFunctionList.setText("Pin Function");
        
        Composite functionComposite = new Composite(tabFolder, SWT.NONE);
        functionComposite.setLayout(new GridLayout());
        tbtmFunctionList.setControl(functionComposite);
        
        toolkit = new FormToolkit(functionComposite.getDisplay());
        SashForm sashForm = new SashForm(functionComposite, SWT.NONE);

        sashForm.setLayout(new GridLayout(2, false));
        GridData sashFormLayoutData = new GridData(SWT.FILL, SWT.FILL, true, true, 1, 1);
        // Zero size hints stop the sash from asking for its content's full size, so it takes the
        // space left over instead of enlarging the tab.
        sashFormLayoutData.heightHint = 0;
        sashFormLayoutData.widthHint = 0;
        sashForm.setLayoutData(sashFormLayoutData);
        
        // The left form's body uses FillLayout, so the tree fills the whole left pane.
        formLeft = toolkit.createForm(sashForm);
        formLeft.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, false, 1, 1));
        formLeft.setLayout(new GridLayout(2, false));
        Composite bodyLeft = formLeft.getBody();
        FillLayout fillLayout = new FillLayout();
        bodyLeft.setLayout(fillLayout);
        formLeft.setBackground(parent.getDisplay().getSystemColor(SWT.COLOR_WIDGET_BACKGROUND));
        
        this.treeView = new TreeViewWrapper(this.allocator);
        this.treeView.createContents(bodyLeft); 

        // The right form's body uses a one-column GridLayout for the function list.
        formRight = toolkit.createForm(sashForm);
        formRight.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, false, 1, 1));
        formRight.setLayoutData(new java.awt.GridLayout(2, 2));
        Composite bodyRight = formRight.getBody();
        GridLayout gridLayoutRight = new GridLayout(1, false);
        bodyRight.setLayout(gridLayoutRight);
        formRight.setBackground(parent.getDisplay().getSystemColor(SWT.COLOR_WIDGET_BACKGROUND));

        this.functionList = new FunctionListViewWrapper(allocator);
        this.functionList.createContents(toolkit, bodyRight);
        // setWeights needs one weight per sash child, so it must follow the creation of both
        // forms. 1 and 3 give the tree a quarter of the width and the list three quarters.
        sashForm.setWeights(new int[] {1, 3});

        return this.composite;
    }
    
    /**
     * get Pin View ID of active page
     * 
     * @return String ID of active page
     */
    public String getActivePagePinviewID() {
        // The selection is empty when no tab is selected, and then null is returned.
        TabItem[] activePages = tabFolder.getSelection();
        TabItem[] items = activePages;
        if (activePages.length == 0) {
            return null;
        }
        TabItem tabItem = items[0];
        String pageTitle = tabItem.getText();
        // A title equal to Messages.Pins_PinFunction gives that value back; any other title gives
        // Messages.Pins_PinNumber.
        if (pageTitle.equals(Messages.Pins_PinFunction)) {
            return Messages.Pins_PinFunction;
        } else {
            return Messages.Pins_PinNumber;
        }
    }
    
    /**
     * start to monitor model in ListViewWrapper
     */
    public void startMonitorModel() {
        // These checks cover calls before createContents and the number wrapper, which is missing
        // when there is no allocator.
        if (this.treeView != null) {
            this.treeView.startMonitorModel();            
        }
        if (this.functionList != null) {
            this.functionList.startMonitorModel();            
        }
        if (this.numberListViewWrapper != null) {
            this.numberListViewWrapper.startMonitorModel();            
        }
    }
    
    /**
     * end to monitor model in ListViewWrapper
     */
    public void stopMonitorModel() {
        if (this.treeView != null) {
            this.treeView.stopMonitorModel();            
        }
        if (this.functionList != null) {
            this.functionList.stopMonitorModel();            
        }
        if (this.numberListViewWrapper != null) {
            this.numberListViewWrapper.stopMonitorModel();            
        }
    }
    
    /**
     * dispose in ListViewWrapper
     */
    public void dispose() {
        // Disposal only stops model monitoring, because DeviceListView disposes the widgets
        // through its composite's children.
        stopMonitorModel();
    }
    
    /**
     * refresh contents in ListViewWrapper
     */
    public void refresh() {
        // Each existing sub-wrapper is refreshed in the same order as monitoring starts.
        if (this.treeView != null) {
            this.treeView.refresh();            
        }
        if (this.functionList != null) {
            this.functionList.refresh();            
        }
        if (this.numberListViewWrapper != null) {
            this.numberListViewWrapper.refresh();            
        }
    }

    /**
     * get project
     * @return project get in ListViewWrapper
     */
    public ICGProject getProject() {
        return this.project;
    }
}
