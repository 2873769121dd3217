/*
 * Builds the SWT settings panel for a multi-PWM slave channel and links its widgets to
 * code-generator options. The constructor derives pixel width hints from TimerUtility's length
 * unit. It then creates three stacked groups in order: duty (value field, percent mark,
 * actual-value label), output (initial output and output level, each a label with a read-only
 * combo) and interrupt (an enable checkbox above a priority label and combo). initializeOption
 * fetches five options by key from the allocatable's option source, and initializeUI builds
 * binding objects from them. So initializeUI must run after both the constructor and
 * initializeOption, and the teardown hooks are empty.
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

public class MultiPWMSlaveComposite extends AbstractComposite{
    /*******************************************************
     * 
     * 						START OF DECLARATION SECTION    
     * 
     *******************************************************/
    //Main Container
    
    protected Composite composite; 
    
    
    //Options
    private IOption optionDutyValue;
    
    
    /**
     * The two output options are protected while the duty and interrupt options are private, so a
     * subclass can reach only these two.
     */
    protected IOption optionInitialOutput;
    protected IOption optionOutputLevel;
    private IOption optionIntEnable;
    private IOption optionIntPriority;
    
    // Length Settings
    
    protected int lengthUnit, lengthLabel, lengthCombo, lengthText, lengthCheck;
    
    //PWM Duty Setting Group
    protected Group pwmDutySetting;
    /**
     * Duty row widgets in grid order: name label, value text field, percent-mark label, then
     * actual-value label.
     */
    protected Label lblDutyValue;
    protected Text txtDutyValue;
    protected Label lblDutyValuePer;
    protected Label lblAcutalValue;
    
    
    //Initial Output Group controls
    protected Group grpOutputSetting;
    protected Label lblInitialOutput;
    protected Combo cmbInitialOutput;
    protected Label lblOuputLevel;
    protected Combo cmbOuputLevel;
    
    
    //Interrupt Group Controls
    protected Group grpInterruptSetting;
    /**
     * Bound in initializeUI to the "enable" item of optionIntEnable.
     */
    protected Button chkIntEanble;
    protected Label lblIntPriority;
    protected Combo cmbPriority;
    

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
    
    public MultiPWMSlaveComposite(Composite parent, int style) {
        super(parent, style);
        // FillLayout makes the single inner composite occupy the whole panel.
        setLayout(new FillLayout(SWT.HORIZONTAL));
        
        //Initialize helper variables
        lengthUnit = TimerUtility.getLengthUnit(parent) * 8;
        // With a base unit of 1, lengthUnit is 8, giving label 320, combo 152, text 8*19 - 1*6 =
        // 146 and check 440; the text width subtracts raw base units, not lengthUnit multiples.
        lengthLabel = lengthUnit * 40;
        lengthCombo =  lengthUnit * 19;
        lengthText = (lengthUnit * 19) - (TimerUtility.getLengthUnit(parent) * 6);
        lengthCheck = lengthUnit * 55;
        
        
        //Main Container
        composite = new Composite(this, SWT.NONE);
        // A one-column grid stacks the three groups top to bottom in call order; the width fields
        // must already be set because the init methods read them.
        GridLayout glComposite = new GridLayout(1, false);
        composite.setLayout(glComposite);
        
        //Duty Setting Group GUI
        initDutySettingGroupGUI(composite, style);
        
        //Output Setting Group GUI
        initOutputSettingGroupGUI(composite, style);
        
        
        //Interrupt Setting Group GUI
        initInterruptSettingGroupGUI(composite, style);
    }

    /**
     * A four-column grid keeps the four duty widgets on one row; the group takes the composite's
     * own style bits.
     */
    private void initDutySettingGroupGUI(Composite parent, int style) {
        //Group setup
        pwmDutySetting = new Group(parent, style);
        pwmDutySetting.setLayout(new GridLayout(4, false));
        // Fills and grabs horizontal space only, so each group spans the panel width without
        // stretching vertically.
        pwmDutySetting.setLayoutData(new GridData(
                SWT.FILL, SWT.FILL, true, false, 1, 1));
        pwmDutySetting.setText(MessagesIP1.grpPwmDutySetting);
        
        //Duty value
        lblDutyValue = new Label(pwmDutySetting, SWT.NONE);
        GridData gdlblDutyValue = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 
                               1);
        gdlblDutyValue.widthHint = lengthLabel;
        lblDutyValue.setLayoutData(gdlblDutyValue);
        
        txtDutyValue = new Text(pwmDutySetting, SWT.BORDER);
        GridData gdtxtDutyValue = new GridData(SWT.LEFT, SWT.CENTER, false, false, 
                              1, 1);
        gdtxtDutyValue.widthHint = lengthText;
        txtDutyValue.setLayoutData(gdtxtDutyValue);
        

        lblDutyValuePer = new Label(pwmDutySetting, SWT.NONE);
        GridData gdlblDutyValuePer = new GridData(SWT.LEFT, SWT.CENTER, false, false, 
                               1, 1);
        gdlblDutyValuePer.widthHint =   lengthUnit * 3;
        // The percent label is three units wide, 24 pixels at base unit 1, and indented two units,
        // 16 pixels, away from the text field.
        gdlblDutyValuePer.horizontalIndent = lengthUnit * 2;
        lblDutyValuePer.setLayoutData(gdlblDutyValuePer);
        lblDutyValuePer.setText(MessagesIP1.percentMarkWithParentheses);
        
        
        
        
        lblAcutalValue = new Label(pwmDutySetting, SWT.NONE);
        // Display.getCurrent() is non-null only on the UI thread, so this composite must be built
        // there.
        lblAcutalValue.setForeground(Display.getCurrent().getSystemColor(36));
        GridData gdlblAcutalValue = new GridData(SWT.LEFT, SWT.CENTER, false, 
                false, 1, 1);
        // Width of 32 units, 256 pixels at base unit 1; the actual-value text set here stays until
        // initializeUI binds the label to the duty item.
        gdlblAcutalValue.widthHint = lengthUnit * 32;
        lblAcutalValue.setLayoutData(gdlblAcutalValue);
        lblAcutalValue.setText(MessagesIP1.actualVal);
    }
    
    /**
     * Protected and called from the constructor, so a subclass override runs before that
     * subclass's own field initializers and constructor body. The two-column grid puts each label
     * and its read-only combo on their own row.
     */
    protected void initOutputSettingGroupGUI(Composite parent, int style)
    {
        //Initial Output Group
        grpOutputSetting = new Group(parent, style);
        grpOutputSetting.setLayout(new GridLayout(2, false));
        grpOutputSetting.setLayoutData(new GridData(
                SWT.FILL, SWT.FILL, true, false, 1, 1));
        grpOutputSetting.setText(MessagesIP1.grpOutputSetting);
        
        lblInitialOutput = new Label(grpOutputSetting, SWT.NONE);
        GridData gdlblInitialOutput = new GridData(SWT.LEFT, SWT.CENTER, false, false, 
                               1, 1);
        gdlblInitialOutput.widthHint = lengthLabel;
        lblInitialOutput.setLayoutData(gdlblInitialOutput);
        
        cmbInitialOutput = new Combo(grpOutputSetting, SWT.READ_ONLY);
        GridData gdcmbInitialOutput = new GridData(SWT.LEFT, SWT.CENTER, false, false, 
                                1, 1);
        // Both combos in this group use lengthCombo, so they line up in the second column.
        gdcmbInitialOutput.widthHint = lengthCombo;
        cmbInitialOutput.setLayoutData(gdcmbInitialOutput);
        
        lblOuputLevel = new Label(grpOutputSetting, SWT.NONE);
        GridData gdlblOuputLevelt = new GridData(SWT.LEFT, SWT.CENTER, false, false, 
                               1, 1);
        gdlblOuputLevelt.widthHint = lengthLabel;
        lblOuputLevel.setLayoutData(gdlblOuputLevelt);
        
        cmbOuputLevel = new Combo(grpOutputSetting, SWT.READ_ONLY);
        GridData gdcmbOuputLevel =new GridData(SWT.LEFT, SWT.CENTER, false, false, 
                               1, 1);
        gdcmbOuputLevel.widthHint = lengthCombo;
        cmbOuputLevel.setLayoutData(gdcmbOuputLevel);
        
    }
    
    /**
     * The enable checkbox spans both columns on the first row, and the priority label and combo
     * share the second.
     */
    private void initInterruptSettingGroupGUI(Composite parent, int style) {
        //Group
        grpInterruptSetting = new Group(parent, style);
        grpInterruptSetting.setLayout(new GridLayout(2, false));
        grpInterruptSetting.setLayoutData(new GridData(
                SWT.FILL, SWT.FILL, true, false, 1, 1));
        grpInterruptSetting.setText(MessagesIP1.grpInterruptSetting);
        
        //Interrupt Enable
        chkIntEanble = new Button(grpInterruptSetting, SWT.CHECK);
        GridData gdchkIntEnable = new GridData(SWT.LEFT, SWT.CENTER, false, false, 
                              2, 1);
        gdchkIntEnable.widthHint = lengthCheck;
        chkIntEanble.setLayoutData(gdchkIntEnable);
        
        //Interrupt Priority
        lblIntPriority = new Label(grpInterruptSetting, SWT.NONE);
        GridData gdlblIntPriority = new GridData(SWT.LEFT, SWT.CENTER, false, false, 
                               1, 1);
        gdlblIntPriority.widthHint = lengthLabel;
        lblIntPriority.setLayoutData(gdlblIntPriority);
        
        cmbPriority = new Combo(grpInterruptSetting, SWT.READ_ONLY);
        GridData gdcmbIntPriority = new GridData(SWT.LEFT, SWT.CENTER, false, false, 
                               1, 1);
        // Uses the same lengthCombo as the output combos, so every combo in the panel has one
        // width.
        gdcmbIntPriority.widthHint = lengthCombo;
        cmbPriority.setLayoutData(gdcmbIntPriority);
        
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
        optionDutyValue = options.getOption(
                "dutyValue");        
        
        optionInitialOutput = options.getOption(
                "initialOutput");
        
        optionOutputLevel = options.getOption(
                "outputLevel");
       
        optionIntEnable = options.getOption(
                "intEnable");
        
        optionIntPriority = options.getOption(
                "intPriority");
    }

    /**
     * Requires initializeOption to have run, since getItem is called on optionDutyValue and
     * optionIntEnable, and a null there throws NullPointerException.
     */
    @Override
    protected void initializeUI() {
        //Duty Value
        new LabelTextBindingToOptionName(lblDutyValue, optionDutyValue);
        // Throws ClassCastException if the "dutyValue" item is not an IDynamicItem; the same item
        // also goes to the actual-value label below, so both widgets are tied to one item.
        new TextBindingItem(txtDutyValue, 
                (IDynamicItem)optionDutyValue.getItem(
                        "dutyValue"));
        new LabelTextBindingToItemActualValue(lblAcutalValue, 
                optionDutyValue.getItem(
                        "dutyValue"));
                
        
        //Initial Output
        new LabelBindingOption(lblInitialOutput, optionInitialOutput);
        // Each output option drives both its label and its combo through separate binding objects
        // on the same option.
        new ComboBindingOption(cmbInitialOutput, optionInitialOutput);
        new LabelBindingOption(lblOuputLevel, optionOutputLevel);
        new ComboBindingOption(cmbOuputLevel, optionOutputLevel);
        
        //Interrupt Enable
        new CheckButtonBindingItem(chkIntEanble, 
                optionIntEnable.getItem(
                        "enable"));
    
        //Interrupt Priority
        new LabelBindingOption(lblIntPriority, optionIntPriority);
        // The priority label and combo are both bound to the whole optionIntPriority option, not
        // to an item of it.
        new ComboBindingOption(cmbPriority, optionIntPriority);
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
     * 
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
