/*
 * Builds the SWT settings panel for a multi-PWM master channel and ties its widgets to
 * code-generator options. The constructor computes width hints from a platform length unit. It
 * then lays out two stacked groups: a one-row group with the cycle value, its unit and an
 * actual-value readout, and an interrupt group with an enable checkbox above a priority label and
 * combo. initializeOption fetches four options by key from the allocatable's option source, and
 * initializeUI attaches binding objects between those options and the widgets. So initializeUI
 * needs both the widgets and the option fields to exist first, and the deinitialize and dispose
 * hooks do nothing.
 */
package com.velrator.cg.components.timer.tau.ip1.ui;

import com.velrator.cg.components.codegenerator.composite.AbstractComposite;
import com.velrator.cg.components.codegenerator.composite.CheckButtonBindingItem;
import com.velrator.cg.components.codegenerator.composite.ComboBindingOption;
import com.velrator.cg.components.codegenerator.composite.LabelBindingOption;
import com.velrator.cg.components.codegenerator.composite.LabelTextBindingToItemActualValue;
import com.velrator.cg.components.codegenerator.composite.LabelTextBindingToOptionName;
import com.velrator.cg.components.codegenerator.composite.TextBindingItem;
import com.velrator.cg.components.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.cg.components.codegenerator.setting.IDynamicItem;
import com.velrator.cg.components.codegenerator.setting.IOption;
import com.velrator.cg.components.timer.TimerUtility;
import com.velrator.cg.components.timer.tau.ip1.MessagesIP1;

import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.FillLayout;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Text;

public class MultiPWMMasterComposite extends AbstractComposite {
    
    /*******************************************************
     * 
     *	        START OF DECLARATION SECTION
     * 
     *******************************************************/
    
    //Main Container
    protected Composite composite;
    
    //Options
    protected IOption optCycleUnit, optIntPriority, optIntEnable;
    /**
     * Like the three options above, this is set only in initializeOption and is null until then;
     * initializeUI calls getItem on this one and on optIntEnable, so both must be non-null by that
     * point.
     */
    protected IOption optCycleValue;
    
    //Length Settings
    protected int lengthUnit, lengthLabel, lengthCombo;
    /**
     * Pixel width hints computed once in the constructor from TimerUtility.getLengthUnit; each is
     * used only as a GridData widthHint or indent.
     */
    protected int lengthText, lengthCheck, lengthUnitCombo;
    
    //PWM Cycle Setting Controls
    protected Group grpPwmtCycleSetting;
    protected Label lblCycle;
    protected Text txtCycleValue;
    protected Combo cmbCycleUnit;
    /**
     * Starts with the MessagesIP1.actualVal text and receives its binding to the cycle item in
     * initializeUI.
     */
    protected Label lblcycleValue;
    
    //Interrupt Setting Controls
    protected Group grpInterruptSetting;
    protected Button chkIntEnable;
    protected Label lblIntPriority;
    protected Combo cmbIntPriority;
    
    /*******************************************************
     * 
     *	         END OF DECLARATION SECTION    
     * 
     *******************************************************/

    /*******************************************************
     * 
     * 	        START OF CONSTRUCTOR AND GUI INITIALIZERS   
     * 
     *******************************************************/
    
    public MultiPWMMasterComposite(Composite parent, int style) {
        super(parent, style);

        // FillLayout makes the single inner composite occupy the whole panel.
        setLayout(new FillLayout(SWT.HORIZONTAL));

        //Initialize helper variables
        lengthUnit = TimerUtility.getLengthUnit(parent) * 8;
        // With a base unit of 1, lengthUnit is 8, giving label 320, combo 168, text 8*9 - 1*2 =
        // 70, check 440 and unit combo 1*50 = 50; the text width and unit combo use the raw base
        // unit, not lengthUnit.
        lengthLabel = lengthUnit * 40;
        lengthCombo = lengthUnit * 21;
        lengthText = (lengthUnit * 9) - (TimerUtility.getLengthUnit(parent) * 2);
        lengthCheck = lengthUnit * 55;
        lengthUnitCombo = TimerUtility.getLengthUnit(parent) * 50;
        
        //Main Container
        composite = new Composite(this, SWT.NONE);
        // A one-column grid stacks the groups top to bottom in call order; the width fields above
        // must already be set because both init methods read them.
        GridLayout glComposite = new GridLayout(1, false);
        composite.setLayout(glComposite);
        
        //Cycle Setting Group GUI
        initCycleSettingGroupGUI(composite, style);
        
        //Interrupt Group GUI
        initInterruptSettingGroupGUI(composite, style);
    }
    
    /**
     * A four-column grid keeps the label, text field, unit combo and actual-value label on one row
     * in creation order; the group reuses the composite's own style bits.
     */
    private void initCycleSettingGroupGUI(Composite parent, int style) {
        //Group
        grpPwmtCycleSetting = new Group(parent, style);
        grpPwmtCycleSetting.setLayout(new GridLayout(4, false));
        // Fills and grabs horizontal space but not vertical, so the group stretches to the panel
        // width only.
        grpPwmtCycleSetting.setLayoutData(new GridData(
                SWT.FILL, SWT.FILL, true, false, 1, 1));
        grpPwmtCycleSetting.setText(MessagesIP1.grpPwmtCycleSetting);
        
        //Cycle value
        lblCycle = new Label(grpPwmtCycleSetting, SWT.NONE);
        GridData gdlblCycle = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 
                               1);
        gdlblCycle.widthHint = lengthLabel;
        lblCycle.setLayoutData(gdlblCycle);
        
        txtCycleValue = new Text(grpPwmtCycleSetting, SWT.BORDER);
        GridData gdtxtCycleValue = new GridData(SWT.LEFT, SWT.CENTER, false, false, 
                              1, 1);
        gdtxtCycleValue.widthHint = lengthText;
        txtCycleValue.setLayoutData(gdtxtCycleValue);
        
        //Unit
        cmbCycleUnit = new Combo(grpPwmtCycleSetting, SWT.READ_ONLY);
        GridData gdcmbCycleUnit = new GridData(SWT.LEFT, SWT.CENTER, false, false, 
                               1, 1);
        gdcmbCycleUnit.widthHint = lengthUnitCombo;
        // An indent of three length units, 24 pixels at base unit 1, separates the unit combo from
        // the text field.
        gdcmbCycleUnit.horizontalIndent = lengthUnit * 3;
        cmbCycleUnit.setLayoutData(gdcmbCycleUnit);
        
        lblcycleValue = new Label(grpPwmtCycleSetting, SWT.NONE);
        // Display.getCurrent() is non-null only on the UI thread, so this composite must be built
        // there.
        lblcycleValue.setForeground(Display.getCurrent().getSystemColor(36));
        GridData gdlblcycleValue = new GridData(SWT.LEFT, SWT.CENTER, false, 
                false, 1, 1);
        gdlblcycleValue.widthHint = lengthUnit * 32;
        gdlblcycleValue.horizontalIndent = lengthUnit * 3;
        lblcycleValue.setLayoutData(gdlblcycleValue);
        lblcycleValue.setText(MessagesIP1.actualVal);
    }
    
    /**
     * In the two-column grid the enable checkbox spans both columns as its own row, and the
     * priority label and combo share the next row.
     */
    private void initInterruptSettingGroupGUI(Composite parent, int style) {
        //Group
        grpInterruptSetting = new Group(parent, style);
        grpInterruptSetting.setLayout(new GridLayout(2, false));
        grpInterruptSetting.setLayoutData(new GridData(
                SWT.FILL, SWT.FILL, true, false, 1, 1));
        grpInterruptSetting.setText(MessagesIP1.grpInterruptSetting);
        
        //Interrupt Enable
        chkIntEnable = new Button(grpInterruptSetting, SWT.CHECK);
        GridData gdchkIntEnable = new GridData(SWT.LEFT, SWT.CENTER, false, false, 
                              2, 1);
        gdchkIntEnable.widthHint = lengthCheck;
        chkIntEnable.setLayoutData(gdchkIntEnable);
        
        //Interrupt Priority
        lblIntPriority = new Label(grpInterruptSetting, SWT.NONE);
        GridData gdlblIntPriority = new GridData(SWT.LEFT, SWT.CENTER, false, false, 
                               1, 1);
        gdlblIntPriority.widthHint = lengthLabel;
        lblIntPriority.setLayoutData(gdlblIntPriority);
        
        cmbIntPriority = new Combo(grpInterruptSetting, SWT.READ_ONLY);
        GridData gdcmbIntPriority = new GridData(SWT.LEFT, SWT.CENTER, false, false, 
                               1, 1);
        gdcmbIntPriority.widthHint = lengthCombo; 
        cmbIntPriority.setLayoutData(gdcmbIntPriority);
    }
    
    /*******************************************************
     * 
     *        END OF CONSTRUCTOR AND GUI INITIALIZERS    
     * 
     *******************************************************/
    
    /*******************************************************
     * 
     *           START OF OPTION AND UI INITIALIZERS  
     * 
     *******************************************************/
    @Override
    protected void initializeOption() {
        // Options are looked up through the allocatable's IAllocatableOptionSource adapter by
        // fixed key strings, which must match the keys that source defines.
        IAllocatableOptionSource options = 
                getAllocatable().getAdapter(IAllocatableOptionSource.class);
        
        optCycleUnit = options.getOption(
                "cycleUnit");
        
        optIntEnable = options.getOption(
                "intEnable");
        
        optIntPriority = options.getOption(
                "intPriority");
        optCycleValue = options.getOption(
                "cycleValue");
    }

    /**
     * Relies on initializeOption having run: the option fields go straight into binding objects,
     * and getItem is called on optCycleValue and optIntEnable.
     */
    @Override
    protected void initializeUI() {
        //Cycle Value
        new LabelTextBindingToOptionName(lblCycle, optCycleValue);
        if (txtCycleValue != null) {
            // The cast throws ClassCastException if the item keyed "cycleValue" is not an
            // IDynamicItem.
            new TextBindingItem(txtCycleValue, 
                    (IDynamicItem)optCycleValue.getItem("cycleValue"));
        }
        
        new ComboBindingOption(cmbCycleUnit, optCycleUnit);
        
        // Receives the same "cycleValue" item as the text field, so the editable value and the
        // actual-value label are bound to one item.
        new LabelTextBindingToItemActualValue(lblcycleValue, 
                optCycleValue.getItem("cycleValue"));
                
        //Interrupt Enable
        new CheckButtonBindingItem(chkIntEnable, 
                optIntEnable.getItem("enable"));
    
        //Interrupt Priority
        new LabelBindingOption(lblIntPriority, optIntPriority);
        // The priority label and combo are both bound to the whole optIntPriority option, not to
        // an item of it.
        new ComboBindingOption(cmbIntPriority, optIntPriority);
    }
    
    /**
     * Empty, so the option fields keep their references after deinitialization.
     */
    @Override
    protected void deinitializeOption() {
    }
    
    /**
     * Empty; the binding objects created in initializeUI are not stored, so none are detached
     * here.
     */
    @Override
    protected void deinitializeUI() {
    }
    /*******************************************************
     *           END OF OPTION AND UI INITIALIZERS  
     *******************************************************/
    
    /*******************************************************
     *           START OF MISCELLANEOUS FUNCTIONS  
     * 
     *******************************************************/
    
    @Override
    protected void disposeui() {
    }
    
    /*******************************************************
     *            END OF MISCELLANEOUS FUNCTIONS  
     * 
     *******************************************************/
}
