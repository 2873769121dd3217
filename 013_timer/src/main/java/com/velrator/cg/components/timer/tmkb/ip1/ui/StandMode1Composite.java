/*
 * Builds the standalone mode 1 settings page, a two-tab folder where each tab scrolls a one-column
 * stack of setting groups. The first tab gathers the clock, PWM, smoothing, dithering, output and
 * interrupt groups. The second tab repeats one block of output-stop, forced-trigger and
 * output-status groups for each of two channel sets. Widgets are created in the constructor and
 * option bindings later in initializeOption, so both lists must stay aligned. The chosen tab is
 * kept in a CompositePreference under TMKBIndex.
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
 * This class is the composite of standAlone-Mode1 in TMKB, used to set the component. <br>
 *
 */
public class StandMode1Composite extends SettingComposite {

    /**
     * set1 sits at index 0 and set2 at index 1; getPreference and setPreference exchange this
     * index.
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
    public StandMode1Composite(Composite parent, int style) {
        super(parent, style);
        FillLayout fl = new FillLayout();
        //set the layout as FillLayout and horizontal
        fl.type = SWT.HORIZONTAL;
        this.setLayout(fl);
        
        // Read from the parent before any group builder runs, so a builder that reads lengthUnit
        // gets the parent's value.
        lengthUnit = TimerUtility.getLengthUnit(parent);
        
        tabFolder = new TabFolder(this, SWT.NONE);
        tabFolder.setLayoutData(new GridData(SWT.FILL, SWT.FILL, false, false, 1, 1));
        // Copying this composite's background keeps the tab area visually continuous with the
        // page.
        tabFolder.setBackground(this.getBackground());
        //create two tab items sited as set1 and set2, which represent the corresponding channel set
        set1 = new TabItem(tabFolder, SWT.NONE);
        set1.setText(Messages.setting1);
        set2 = new TabItem(tabFolder, SWT.NONE);
        set2.setText(Messages.setting2);
      //create a  ScrolledComposite for every tab item from tabFolder;
        ScrolledComposite sc1 = new ScrolledComposite(tabFolder, SWT.BORDER | SWT.V_SCROLL | SWT.H_SCROLL);
        // Expanding both ways lets the content fill the viewport. Scrollbars come into play only
        // when the viewport is smaller than the minimum size computed after all groups exist.
        sc1.setLayoutData(new GridData(SWT.FILL, SWT.FILL, false, false, 1, 1));
        sc1.setExpandHorizontal(true);
        sc1.setExpandVertical(true);
        ScrolledComposite sc2 = new ScrolledComposite(tabFolder, SWT.BORDER | SWT.V_SCROLL | SWT.H_SCROLL);
        sc2.setLayoutData(new GridData(SWT.FILL, SWT.FILL, false, false, 1, 1));
        sc2.setExpandHorizontal(true);
        sc2.setExpandVertical(true);
     // create gourpe in each ScrolledComposite
        Composite c1 = new Composite(sc1, SWT.NONE);
        // A single column means each group added below lands beneath the previous one, so call
        // order is display order.
        c1.setLayout(new GridLayout(1, false));
        Composite c2 = new Composite(sc2, SWT.NONE);
        c2.setLayout(new GridLayout(1, false));
        //init all groups in each single set or upper, lower channel    
        initclockSettingGroupGUI(c1, style);
        initopClockSetGroupGUI(c1, style);
        // Unlike the PFC page, this tab carries initpwmOutputSetting1, ihPwmSetting and the paired
        // smoothing and dithering groups.
        initpwmOutputSetting1GroupGUI(c1, style);
        initihPwmSettingGroupGUI(c1, style);
        initpwmSmoothSetting0GroupGUI(c1, style);
        initpwmSmoothSetting1GroupGUI(c1, style);
        initpwmDitherSetting0GroupGUI(c1, style);
        initpwmDitherSetting1GroupGUI(c1, style);
        inittkboOutputSetting0GroupGUI(c1, style);
        inittkboOutputSetting1GroupGUI(c1, style);
        initinterruptSettingGroupGUI(c1, style);
        
        // This first block of six covers output-stop setting 0; the block from
        // initoutputStopSetting1GroupGUI on repeats the same pattern for setting 1.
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
        // The size is measured from c1 after all eleven groups are built; computing it earlier
        // would leave the scroll area too small to reach later groups.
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
        // Binds options to the groups built in the constructor. Its twenty-three calls match the
        // constructor's twenty-three group calls in the same order, so adding a group means adding
        // both a GUI call and a bind call.
        initclockSettingGroupBind();
        initopClockSetGroupBind();
        initpwmOutputSetting1GroupBind();
        initihPwmSettingGroupBind();
        initpwmSmoothSetting0GroupBind();
        initpwmSmoothSetting1GroupBind();
        initpwmDitherSetting0GroupBind();
        initpwmDitherSetting1GroupBind();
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
        // The selected tab index is stored as is: 0 for set1, 1 for set2, and -1 if SWT reports no
        // selection.
        preference.putInteger("TMKBIndex",tabFolder.getSelectionIndex());
        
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
        // Index 0 is not applied, so the current selection stays. A stored 1 switches to set2 and
        // redraws, and -1 reaches setSelection, which ignores indices out of range.
        if (index != 0) {
            tabFolder.setSelection(index);
            this.redraw();
        }
    }
}
