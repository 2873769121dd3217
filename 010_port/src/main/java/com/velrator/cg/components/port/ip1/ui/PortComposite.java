/*
 * Shows a port's pins as a tab folder inside a scrolled area, with one tab per key in the Port
 * allocatable's port info. Only one tab's content exists at a time: choosing a tab disposes the
 * previous content composite and builds a new one from the matching PortChan child. Tab labels
 * swap the literal "PORT" for a localized port name, and addChildGui swaps it back to find the
 * child. The selected tab index is saved and restored through a CompositePreference. Size hints
 * scale with lengthUnit, taken from the measured width of a reference string.
 */
package com.velrator.cg.components.port.ip1.ui;

import com.velrator.cg.components.codegenerator.allocatable.Allocatable;
import com.velrator.cg.components.codegenerator.composite.AbstractComposite;
import com.velrator.cg.components.codegenerator.composite.CompositePreference;
import com.velrator.cg.components.codegenerator.composite.ICompositeSource;
import com.velrator.cg.components.port.ip1.MapKeyComparator;
import com.velrator.cg.components.port.ip1.MessagesIP1;
import com.velrator.cg.components.port.ip1.Port;
import com.velrator.cg.components.port.ip1.PortChan;
import com.velrator.cg.components.port.ip1.PortPin;

import java.util.ArrayList;
import java.util.Locale;
import java.util.Map;
import java.util.SortedMap;
import java.util.TreeMap;

import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.ScrolledComposite;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.graphics.GC;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.TabFolder;
import org.eclipse.swt.widgets.TabItem;

public class PortComposite extends AbstractComposite{

    /*
     * UI Component
     */
    protected TabFolder tabFolder;
    
    /**
     * Maps each port key to its tab item. It starts in natural String order and is replaced by a
     * MapKeyComparator-ordered map after each initializePORTTab call.
     */
    protected SortedMap<String, TabItem> portTabs = new TreeMap<String, TabItem>();
    
    /**
     * Maps each port key to its pins, read from the Port allocatable; it stays null if the
     * allocatable is not a Port.
     */
    protected SortedMap<String, ArrayList<PortPin>> portInfor;
    /*
     * Constant value
     */
    protected static final String PORTINDEX = "portUseTab";   //$NON-NLS-1$
    
    protected int lengthUnit;
    
    /**
     * Content composite of the tab built most recently; it is replaced whenever another tab is
     * built.
     */
    protected Composite tempPnncmp;
    
    protected ScrolledComposite scrolledComposite;
    
    protected SelectionAdapter tabFolderSelectionListener = new SelectionAdapter() {
        @Override
        public void widgetSelected(final SelectionEvent e) {
            // The label read here still carries the localized port name; addChildGui maps it back
            // to the child key.
            String tabName = tabFolder.getItem(tabFolder.getSelectionIndex()).getText();
            if (tempPnncmp != null) {
                tempPnncmp.dispose();
            }
            addTabPortUI(tabName);
        }
    };
    
    
    /*
     * Constructor method
     */
    public PortComposite(final Composite parent, final int style) {
        super(parent, style);
        
        GC gc = new GC(parent);
        // The reference width is divided by 60 in a Japanese default locale and by 61 otherwise,
        // then multiplied by 8 and rounded up. A 70-pixel width elsewhere gives 70/61 ≈ 1.148,
        // times 8 ≈ 9.18, so lengthUnit is 10; exactly 61 pixels gives 8.
        boolean isJa = Locale.getDefault().getLanguage().equals(new Locale("ja").getLanguage()); //$NON-NLS-1$
        double zoomFactor = gc.textExtent(MessagesIP1.lengthUnit).x / (isJa ? 60.0 : 61.0);
        this.lengthUnit = (int) Math.ceil(zoomFactor * 8);
        gc.dispose();
        
        this.scrolledComposite = new ScrolledComposite(this, SWT.BORDER | SWT.H_SCROLL | SWT.V_SCROLL);
        this.scrolledComposite.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true, 1, 1));
        this.scrolledComposite.setExpandHorizontal(true);
        this.scrolledComposite.setExpandVertical(true);
        this.scrolledComposite.setBackground(this.getBackground());
        
        this.setLayout(new GridLayout(1, false));
        
        this.tabFolder = new TabFolder(scrolledComposite, SWT.NONE);
        tabFolder.setBackground(this.scrolledComposite.getBackground());
        GridData gdtabFolder = new GridData(SWT.FILL, SWT.FILL, true, false, 1, 1);
        // Preferred size of 50 by 80 length units, e.g. 500 by 800 pixels when lengthUnit is 10.
        gdtabFolder.widthHint = 50 * this.lengthUnit;
        gdtabFolder.heightHint = 80 * this.lengthUnit;
        this.tabFolder.setLayoutData(gdtabFolder);
        
        this.scrolledComposite.setContent(tabFolder);
        // Scrollbars appear once the viewport is smaller than the folder's natural size;
        // addTabPortUI recomputes this after the content changes.
        this.scrolledComposite.setMinSize(this.tabFolder.computeSize(SWT.DEFAULT, SWT.DEFAULT));
    }

    /*
     * Initialize Option
     */
    @Override
    protected void initializeOption() {
    	Allocatable parentaloc = this.getAllocatable();
    	if(parentaloc instanceof Port) {
    		Port tmp = (Port)parentaloc;
    		portInfor = tmp.getPortInfo();	
			// Adds one tab per key, and each call to initializePORTTab relabels all tabs that
			// exist so far.
			for (String key : portInfor.keySet()) {
				initializePORTTab(key);
			}
    	}
    }

    /*
     * Initialize UI
     */
    @Override
    protected void initializeUI() {
    	Allocatable parentaloc = this.getAllocatable();
    	if(parentaloc instanceof Port) {
    		Port tmp = (Port)parentaloc;
    		portInfor = tmp.getPortInfo();	
    	}
        // Tab switching is driven only by this listener, which deinitializeUI removes again.
        this.tabFolder.addSelectionListener(tabFolderSelectionListener);
    }
    
    
    protected void addChildGui(String key, Composite comp) {
    	// Turns a displayed tab label back into the child name, so a tab shown for key PORT3 maps
    	// back to PORT3. A child that is missing or is not a PortChan gets no content.
    	key = key.replace(MessagesIP1.portname, "PORT");
        if (this.getAllocatable().containsChild(key)) {
            Allocatable child = this.getAllocatable().getChild(key);
            if (child instanceof PortChan) {
            	ICompositeSource guiSource = child.getAdapter(ICompositeSource.class);
                guiSource.createComposite(comp, SWT.NONE);
            }
        }
    }
    
    /*
     * Deinitialize Option
     */

    @Override
    protected void deinitializeOption() {
    	
    }
    /*
     * Deinitialize UI
     */
    @Override
    protected void deinitializeUI() {
        this.tabFolder.removeSelectionListener(tabFolderSelectionListener);
    }
    
    protected void addTabPortUI(String tabName) {
        // The new content is attached to whichever tab is currently selected, so that tab must
        // already be selected.
        this.tempPnncmp = new Composite(tabFolder, SWT.NONE);
        tempPnncmp.setBackground(this.tabFolder.getBackground());
        this.tempPnncmp.setLayout(new GridLayout(1, false));
        addChildGui(tabName, tempPnncmp);
        this.tabFolder.getItem(this.tabFolder.getSelectionIndex()).setControl(tempPnncmp);
        this.scrolledComposite.setMinSize(this.tabFolder.computeSize(SWT.DEFAULT, SWT.DEFAULT));
    }

    /*
    * initializePORTTab
    */
    protected void initializePORTTab(String portno){
    	// A key whose pin list is null gets no tab, but the relabeling below still runs.
    	if(portInfor.get(portno) != null) {
            TabItem tempPORTTab;
	    	tempPORTTab = new TabItem(this.tabFolder, SWT.NONE);
	    	tempPORTTab.setText(portno);
	        portTabs.put(portno, tempPORTTab);
    	}
        SortedMap<String, TabItem> tempPORTTabs = new TreeMap<String, TabItem>(new MapKeyComparator()); 
    	int iNum = 0;
        // Pairs items with keys by position: the i-th item in the folder gets the i-th key in the
        // map's iteration order.
        for (Map.Entry<String, TabItem> entry : portTabs.entrySet()) {
        	String tabname = entry.getKey();
        	tabname = tabname.replace("PORT", MessagesIP1.portname);
        	tabFolder.getItem(iNum).setText(tabname);
        	tempPORTTabs.put(entry.getKey(), tabFolder.getItem(iNum));
        	iNum ++;
        }
        this.tabFolder.redraw();
        // With exactly one tab, its content is built here at once, because no selection event has
        // occurred to build it.
        if (iNum == 1) {
            addTabPortUI(tabFolder.getItem(0).getText());
        }
        // Replacing the map switches its ordering to MapKeyComparator for later calls.
        portTabs = tempPORTTabs;
    }
    
    /*
     * getPreference
     */
    public CompositePreference getPreference(){
        CompositePreference preference = new CompositePreference();
        preference.putInteger(PORTINDEX, this.tabFolder.getSelectionIndex());
        return preference;
    }

    /*
     * setPreference
     */
    public void setPreference(CompositePreference preference){
        // SWT sends no selection event for a programmatic selection, so a restored tab's content
        // is built explicitly below.
        this.tabFolder.setSelection(preference.getInteger(PORTINDEX));
        // Index 0 is the tab whose content initializePORTTab builds when it adds the first tab.
        if (preference.getInteger(PORTINDEX) != 0) {
            String tabName = this.tabFolder.getItem(this.tabFolder.getSelectionIndex()).getText();
            addTabPortUI(tabName);
        }
    }
}
