/*
 * Builds the PFC settings page as a two-tab folder. Each tab holds a one-column composite inside a
 * scrolling container, so groups stack top to bottom in the order the constructor creates them.
 * Group widgets and their option bindings come from inherited SettingComposite helpers in two
 * passes: the constructor builds the widgets and initializeOption wires the bindings. The selected
 * tab index is saved and restored through a CompositePreference under the key TMKBIndex.
 */
package com.velrator.cg.components.timer.tmkb.ip1.ui;

import com.velrator.cg.components.codegenerator.composite.CompositePreference;
import com.velrator.cg.components.timer.TimerUtility;
import com.velrator.cg.components.timer.tmkb.Messages;

import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.ScrolledComposite;
import org.eclipse.swt.layout.FillLayout;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.TabFolder;
import org.eclipse.swt.widgets.TabItem;

/**
 * This class is the composite of PFC in TMKB, used to set the component. <br>
 *
 */
public class PFCComposite extends SettingComposite {

    /**
     * The folder has two tabs, set1 at index 0 and set2 at index 1, and that index is what the
     * preference stores.
     */
    protected TabFolder tabFolder;
    protected TabItem set1;
    protected TabItem set2;


    /**
     * Create and initialize the composite.
     * 
     * @param parent
     * @param style
     */
    public PFCComposite(Composite parent, int style) {
        super(parent, style);
        FillLayout fl = new FillLayout();
        //set the layout as FillLayout and horizontal
        fl.type = SWT.HORIZONTAL;
        this.setLayout(fl);
        
        
        // Assigned before any group is built, so any group builder that reads lengthUnit sees the
        // parent's value.
        lengthUnit = TimerUtility.getLengthUnit(parent);

        tabFolder = new TabFolder(this, SWT.NONE);
        tabFolder.setLayoutData(new GridData(SWT.FILL, SWT.FILL, false, false, 1, 1));
        // The folder takes this composite's background so the tab area matches it.
        tabFolder.setBackground(this.getBackground());
        //create two tab items sited as set1 and set2, which represent the corresponding channel set
        set1 = new TabItem(tabFolder, SWT.NONE);
        set1.setText(Messages.setting1);
        set2 = new TabItem(tabFolder, SWT.NONE);
        set2.setText(Messages.setting2);
        //create a  ScrolledComposite for every tab item from tabFolder;
        ScrolledComposite sc1 = new ScrolledComposite(tabFolder, SWT.BORDER | SWT.V_SCROLL | SWT.H_SCROLL);
        // With both scrollbars and expansion in both directions, the content stretches to fill the
        // viewport. It scrolls only when the viewport is smaller than the minimum size set at the
        // end of the constructor.
        sc1.setLayoutData(new GridData(SWT.FILL, SWT.FILL, false, false, 1, 1));
        sc1.setExpandHorizontal(true);
        sc1.setExpandVertical(true);
        ScrolledComposite sc2 = new ScrolledComposite(tabFolder, SWT.BORDER | SWT.V_SCROLL | SWT.H_SCROLL);
        sc2.setLayoutData(new GridData(SWT.FILL, SWT.FILL, false, false, 1, 1));
        sc2.setExpandHorizontal(true);
        sc2.setExpandVertical(true);
        // create gourpe in each ScrolledComposite 
        Composite c1 = new Composite(sc1, SWT.NONE);
        c1.setLayout(new GridLayout(1, false));
        Composite c2 = new Composite(sc2, SWT.NONE);
        c2.setLayout(new GridLayout(1, false));
        //init all groups in each single set or upper, lower channel   
        initclockSettingGroupGUI(c1, style);
        // The one-column GridLayout stacks the groups in call order, so reordering these calls
        // reorders the first tab.
        initopClockSetGroupGUI(c1, style);
        initpwmOutputSetting3GroupGUI(c1, style);
        inittkbMaxSettingGroupGUI(c1, style);
        initrestartFunctionSetting1GroupGUI(c1, style);
        inittkboOutputSetting0GroupGUI(c1, style);
        inittkboOutputSetting1GroupGUI(c1, style);
        initinterruptSettingGroupGUI(c1, style);
        
        // The second tab holds two blocks of six groups built in the same pattern: this block uses
        // output-stop setting 0, and the block below uses setting 1.
        initoutputStopSetting0GroupGUI(c2, style);
        inittriggerForcedTkb02SettingGroupGUI(c2, style);
        initopModeForcedStopTkb02SettingGroupGUI(c2, style);
        inittriggerForcedTkb01SettingGroupGUI(c2, style);
        initopModeForcedStopTkb01SettingGroupGUI(c2, style);
        initoutputStatusTkb00SettingGroupGUI(c2, style);
        
        initoutputStopSetting1GroupGUI(c2, style);
        inittriggerForcedTkb12SettingGroupGUI(c2, style);
        initopModeForcedStopTkb12SettingGroupGUI(c2, style);
        inittriggerForcedTkb11SettingGroupGUI(c2, style);
        initopModeForcedStopTkb11SettingGroupGUI(c2, style);
        initoutputStatusTkb01SettingGroupGUI(c2, style);
        //overlap the ScrolledComposite c1,c2 onto the tab item
        set1.setControl(sc1);
        set2.setControl(sc2);
        //put Composite c1,c2 into ScrolledComposite sc1,sc2 
        sc1.setContent(c1);
        // The minimum size is measured only after every group exists, so a group added after this
        // point would not enlarge the scroll area.
        sc1.setMinSize(c1.computeSize(SWT.DEFAULT, SWT.DEFAULT));
        sc2.setContent(c2);
        sc2.setMinSize(c2.computeSize(SWT.DEFAULT, SWT.DEFAULT));
    }

     
    /**
     * initialization of option. <br> 
     * intialize registered to controllers  
     */
    @Override
    protected void initializeOption() { 
        // Runs separately from the constructor to bind options to the groups built there. Its
        // twenty calls follow the constructor's group order block for block.
        initclockSettingGroupBind();
        initopClockSetGroupBind();
        initpwmOutputSetting2PfcGroupBind();
        inittkbMaxSettingGroupBind();
        initrestartFunctionSetting1GroupBind();
        inittkboOutputSetting0GroupBind();
        inittkboOutputSetting1GroupBind();
        initinterruptSettingGroupBind();
        
        initoutputStopSetting0GroupBind();
        inittriggerForcedTkb02SettingGroupBind();
        initopModeForcedStopTkb02SettingGroupBind();
        inittriggerForcedTkb01SettingGroupBind();
        initopModeForcedStopTkb01SettingGroupBind();
        initoutputStatusTkb00SettingGroupBind();
        
        initoutputStopSetting1GroupBind();
        inittriggerForcedTkb12SettingGroupBind();
        initopModeForcedStopTkb12SettingGroupBind();
        inittriggerForcedTkb11SettingGroupBind();
        initopModeForcedStopTkb11SettingGroupBind();
        initoutputStatusTkb01SettingGroupBind();
    }

    /**
     * get preference.
     * 
     * @return CompositePreference
     */
    
    @Override
    public CompositePreference getPreference() {
        CompositePreference preference = new CompositePreference();
        // For example, 1 is stored while the second tab is showing; with no tab selected, SWT
        // returns -1.
        preference.putInteger("TMKBIndex", tabFolder.getSelectionIndex());
        return preference;
    }
    
    /**
     * set preference.
     * 
     * @param preference
     */
    
    @Override
    public void setPreference(CompositePreference preference) {
        int index = preference.getInteger("TMKBIndex");
        // Zero is skipped, which leaves the current selection in place, while a stored 1 selects
        // set2 and triggers a redraw. A -1 passes this check, but setSelection ignores indices
        // that are out of range.
        if (index != 0) {
            tabFolder.setSelection(index);
            this.redraw();
        }
    }
}
