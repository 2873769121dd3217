/*
 * Builds the SWT settings page for a timer channel in frequency-divider mode and ties each control
 * to a named code-generator option. The constructor stacks four groups (maximum frequency, divider
 * setting, output setting, interrupt) in a one-column grid, sizing controls from a width unit
 * taken from the parent. initializeOption titles the maximum-frequency group with the
 * allocatable's channel numbers and looks up the options by key. initializeUI reads those fields
 * and binds each widget to its option or an item of it. Options whose items are read get no null
 * check, so they must be present.
 */
package com.velrator.cg.components.timer.tau.ip1.ui;

import com.velrator.cg.components.codegenerator.allocatable.ChannelLevel;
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
import com.velrator.cg.components.timer.tau.ip1.MaxFrequencyLabelTextBindingToItem;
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

public class DeviderComposite extends AbstractComposite {

    /**
     * Single grid-layout child holding all groups; this composite itself uses a horizontal
     * FillLayout, so that child takes the whole area.
     */
    protected Composite composite;

    // define Option variables
    protected IOption optMaxFrequency;
    /**
     * Option handles such as optMaxFrequency above are set by initializeOption and read by
     * initializeUI, so they are null until initializeOption has run.
     */
    protected IOption optNoiseFilterEnable;
    protected IOption optEdgeSelect;
    protected IOption optDividerValue;
    protected IOption optStartInt;
    protected IOption optInitialOutput;
    protected IOption optIntEnable;
    protected IOption optIntPriority;

    /**
     * Pixel widths for widthHint and indent values, derived in the constructor from
     * TimerUtility.getLengthUnit of the parent.
     */
    protected int lengthUnit;
    protected int lengthLabel;
    protected int lengthCombo;
    protected int lengthText;
    protected int lengthCheck;
    protected int lengthRadio;

    // define UI controls
    protected Group          maximumFrequencyGroup;
    /**
     * Shows the maximum frequency; initializeUI binds it to the maxFrequencyVal item.
     */
    protected Label          lblFrequency;
    
    protected Group          frequencyDividerSettingGroup;
    protected Button         chkNoiseFilter;
    protected Label          lblEdgeSelect;
    /**
     * Read-only combo, so only its listed values can be chosen; bound to the EdgeSelect option.
     */
    protected Combo          cmbEdgeSelect;
    protected Label          lblDividerValue;
    protected Text           txtDividerValue;
    // Actual value
    protected Label          lblDividerValueActualVal;

    /**
     * Check bound to the enable item of the StartInt option.
     */
    protected Button         chkStartInt;
    
    protected Group grpOutputSetting;
    
    protected Label  lblInitialOutput;
    /**
     * Read-only combo bound to the initialOutput option, paired with lblInitialOutput.
     */
    protected Combo  cmbInitialOutput;
    
    protected Group grpInterruptSetting;
    //Interrupt Enable
    protected Button chkIntEnable;
    //Interrupt priority
    protected Label lblIntPriority;
    protected Combo cmbIntPriority;

    public DeviderComposite(Composite parent, int style) {
        super(parent, style);
        setLayout(new FillLayout(SWT.HORIZONTAL));

        // Widths scale with the parent's length unit; for example, if getLengthUnit returns 1,
        // lengthUnit is 8, lengthLabel 320, lengthCombo 120, lengthText 114 and lengthCheck 560.
        lengthUnit = TimerUtility.getLengthUnit(parent) * 8;
        lengthLabel = lengthUnit * 40;
        lengthCombo = lengthUnit * 15;
        // Subtracts six raw units, not six lengthUnits: with a base of 1 the text is 8 * 15 - 6 =
        // 114 pixels.
        lengthText = lengthUnit * 15 - (TimerUtility.getLengthUnit(parent) * 6);
        lengthCheck = lengthUnit * 70;

        composite = new Composite(this, SWT.NONE);

        GridLayout glComposite = new GridLayout(1, false);
        composite.setLayout(glComposite);

        // Groups are created in this order and stack top to bottom; each method reads the widths
        // computed above, so these calls must follow them.
        initMaximumFrequencyGroupGUI(composite , style);
        initFrequencyDividerSettingGroupGUI(composite, style);
        initgrpOutputSettingGUI( composite, style );
        initInterruptSettingGroupGUI(composite, style);
    }
    
    
    /**
     * initialize Maximum Frequency Group controls
     * @param parent Composite control
     * @param style 
     */
    protected void initMaximumFrequencyGroupGUI(Composite parent , int style){
        
        // Maximum frequency group
        maximumFrequencyGroup = new Group(parent , style);
        // One column holding a single label.
        maximumFrequencyGroup.setLayout(new GridLayout( 1 , false));
        // No title is set here; initializeOption sets it once the allocatable's channels are
        // available.
        maximumFrequencyGroup.setLayoutData(new GridData(SWT.FILL, SWT.FILL,true,false,1,1));
        
        // Frequency
        lblFrequency = new Label(maximumFrequencyGroup, SWT.NONE);
        GridData lblFrequencyLableData = new GridData(SWT.BEGINNING, SWT.CENTER, false, false, 1,1);
        lblFrequencyLableData.widthHint = lengthLabel;
        lblFrequency.setLayoutData(lblFrequencyLableData);
        // Initial text from MessagesIP1.frequencyInfo; initializeUI binds this label to the
        // maxFrequencyVal item.
        lblFrequency.setText(MessagesIP1.frequencyInfo);
       
    }

    /**
     * initialize Frequency Divider Setting Group
     * @param parent Composite control
     */
    protected void initFrequencyDividerSettingGroupGUI(Composite parent , int style){
        // Frequency Divider Setting Group
        frequencyDividerSettingGroup = new Group(parent, style);
        // Three columns, and every row fills all three: the two checks span 3, the edge label
        // takes 1 and its combo 2, and the divider row is label, text and actual-value label.
        frequencyDividerSettingGroup.setLayout(new GridLayout(3, false));
        frequencyDividerSettingGroup.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, false, 1, 1));
        frequencyDividerSettingGroup.setText(MessagesIP1.grpFrequencyDividerSetting);
        
        // Noise filter enable check
        chkNoiseFilter = new Button(frequencyDividerSettingGroup, SWT.CHECK);
        GridData chkNoiseFilterCheckData = new GridData(SWT.BEGINNING, SWT.CENTER, true, false, 3, 1);
        chkNoiseFilterCheckData.widthHint = lengthCheck;
        chkNoiseFilter.setLayoutData(chkNoiseFilterCheckData);
        
        // Edge Select
        lblEdgeSelect = new Label(frequencyDividerSettingGroup, SWT.NONE);
        GridData lblEdgeSelectLableData = new GridData(SWT.BEGINNING, SWT.CENTER, false, false, 1, 1);
        lblEdgeSelectLableData.widthHint = lengthLabel;
        lblEdgeSelect.setLayoutData(lblEdgeSelectLableData);
        
        cmbEdgeSelect = new Combo(frequencyDividerSettingGroup, SWT.READ_ONLY);
        GridData cmbEdgeSelectComboData = new GridData(SWT.BEGINNING, SWT.CENTER, true, false, 2, 1);
        cmbEdgeSelectComboData.widthHint = lengthCombo;
        cmbEdgeSelect.setLayoutData(cmbEdgeSelectComboData);

        // Divider Value
        lblDividerValue = new Label(frequencyDividerSettingGroup, SWT.NONE);
        GridData lblDividerValueLableData = new GridData(SWT.BEGINNING, SWT.CENTER, false, false, 1, 1);
        lblDividerValueLableData.widthHint = lengthLabel;
        lblDividerValue.setLayoutData(lblDividerValueLableData);
        
        // Bordered free-text field; initializeUI binds its content to the DividerValue item.
        txtDividerValue = new Text(frequencyDividerSettingGroup, SWT.BORDER);
        GridData txtDividerValueTextData = new GridData(SWT.BEGINNING, SWT.CENTER, false, false, 1, 1);
        txtDividerValueTextData.widthHint = lengthText; 
        txtDividerValue.setLayoutData(txtDividerValueTextData);
        
        // Actual value
        lblDividerValueActualVal = new Label(frequencyDividerSettingGroup, SWT.NONE);
        // Display.getCurrent returns null off the UI thread, so this must run on the SWT UI
        // thread.
        lblDividerValueActualVal.setForeground(Display.getCurrent().getSystemColor(36));
        GridData lblDividerValueActualValLableData = new GridData(SWT.BEGINNING,
                SWT.CENTER, false, false, 1, 1);
        lblDividerValueActualValLableData.widthHint = lengthLabel;
        // Indent of three lengthUnits, 24 pixels when the base unit is 1.
        lblDividerValueActualValLableData.horizontalIndent = lengthUnit * 3;
        lblDividerValueActualVal.setLayoutData(lblDividerValueActualValLableData);
        // Initial text from MessagesIP1.actualVal; initializeUI binds this label to the same
        // DividerValue item as the text field.
        lblDividerValueActualVal.setText(MessagesIP1.actualVal);
        
        // Start Interrupt Enable
        chkStartInt = new Button(frequencyDividerSettingGroup, SWT.CHECK);
        GridData chkStartIntCheckData = new GridData(SWT.BEGINNING, SWT.CENTER, true, false, 3, 1);
        chkStartIntCheckData.widthHint = lengthCheck;
        chkStartInt.setLayoutData(chkStartIntCheckData);
       
    }
    
    /**
     * initialize Output Setting Group Control
     * @param parent Composite instance.
     * @param style 
     */
    private void initgrpOutputSettingGUI( Composite parent , int style){
        
        // Output Setting Group
        grpOutputSetting = new Group( parent , style);
        // Two columns, so the initial-output label and its combo share one row.
        grpOutputSetting.setLayout(new GridLayout( 2, false));
        grpOutputSetting.setLayoutData( new GridData (SWT.FILL, SWT.FILL, true , false, 1, 1));
        grpOutputSetting.setText(MessagesIP1.grpOutputSetting);
        
        lblInitialOutput = new Label(grpOutputSetting, SWT.NONE);
        GridData gdlblInitialOutput = new GridData (SWT.BEGINNING, SWT.CENTER, false, false, 1,1);
        gdlblInitialOutput.widthHint = lengthLabel;
        lblInitialOutput.setLayoutData(gdlblInitialOutput);
        
        cmbInitialOutput = new Combo( grpOutputSetting , SWT.READ_ONLY);
        GridData gdcmbInitialOutput = new GridData( SWT.BEGINNING , SWT.CENTER , false, false, 1, 1);
        gdcmbInitialOutput.widthHint = lengthCombo;
        cmbInitialOutput.setLayoutData(gdcmbInitialOutput);
         
    }
    
    /**
     *  initialize Interrupt Setting Group Control.
     * @param parent Composite instance
     * @param style
     */
    private void initInterruptSettingGroupGUI( Composite parent, int style ){
        
        // Interrupt Group
        grpInterruptSetting = new Group(parent, style);
        // Two columns: the enable check spans both, and the priority label and combo share the
        // next row.
        grpInterruptSetting.setLayout(new GridLayout(2,false));
        grpInterruptSetting.setLayoutData(new GridData (SWT.FILL, SWT.FILL, true, false, 1,1));
        grpInterruptSetting.setText(MessagesIP1.grpInterruptSetting);
        
        // Interrupt Enable
        chkIntEnable = new Button(grpInterruptSetting,SWT.CHECK);
        GridData gdchkIntEnable = new GridData(SWT.BEGINNING, SWT.CENTER, false, false, 2, 1);
        gdchkIntEnable.widthHint = lengthCheck;
        chkIntEnable.setLayoutData(gdchkIntEnable);
        
        // Interrupt Priority
        lblIntPriority = new Label( grpInterruptSetting, SWT.NONE);
        GridData gdlblIntPriority = new GridData(SWT.BEGINNING, SWT.CENTER, false, false, 1,1 );
        gdlblIntPriority.widthHint =lengthLabel;
        lblIntPriority.setLayoutData(gdlblIntPriority);
        
        cmbIntPriority = new Combo( grpInterruptSetting, SWT.READ_ONLY);
        GridData gdcmbIntPriority = new GridData(SWT.BEGINNING, SWT.CENTER, false, false, 1,1 );
        gdcmbIntPriority.widthHint = lengthCombo;
        cmbIntPriority.setLayoutData(gdcmbIntPriority);
    }

    @Override
    protected void disposeui() {

    }

    @Override
    protected void initializeOption() {
        
        // Formats the grpMaximumFrequency template with the allocatable's LEVEL0 and LEVEL1
        // channels, giving the group its only title.
        maximumFrequencyGroup.setText(
                MessagesIP1.bind(MessagesIP1.grpMaximumFrequency
                        ,getAllocatable().getChannel(ChannelLevel.LEVEL0), getAllocatable().getChannel(ChannelLevel.LEVEL1) ));
        
        // Options come from the allocatable's IAllocatableOptionSource adapter; keys must match
        // exactly, including the lower-case maxFrequency, initialOutput, intEnable and
        // intPriority.
        IAllocatableOptionSource options = getAllocatable().getAdapter(IAllocatableOptionSource.class);
        this.optMaxFrequency = options.getOption("maxFrequency");
        this.optNoiseFilterEnable = options.getOption("NoiseFilterEnable");
        this.optEdgeSelect = options.getOption( "EdgeSelect");
        this.optDividerValue = options.getOption("DividerValue");
        this.optStartInt = options.getOption("StartInt");
        this.optInitialOutput = options.getOption("initialOutput");
        this.optIntEnable=options.getOption("intEnable");
        this.optIntPriority = options.getOption("intPriority");
    }

    @Override
    protected void initializeUI() {
        // Maximum Frequency Group
        MaxFrequencyLabelTextBindingToItem lblFrequencyBind = new MaxFrequencyLabelTextBindingToItem(lblFrequency, 
                optMaxFrequency.getItem("maxFrequencyVal"));
        
        // getItem is called on the noise-filter option here, so that option must exist; the same
        // holds for DividerValue, StartInt and intEnable below.
        CheckButtonBindingItem chkNoiseFilterBind = new CheckButtonBindingItem( chkNoiseFilter, optNoiseFilterEnable.getItem("enable"));
        
        // The edge label and combo are both bound to the EdgeSelect option.
        LabelBindingOption lblEdgeSelectBind = new LabelBindingOption( lblEdgeSelect , optEdgeSelect);
        ComboBindingOption cmbEdgeselectBind = new ComboBindingOption( cmbEdgeSelect , optEdgeSelect);
        
        LabelTextBindingToOptionName lblDividerValueBind = new LabelTextBindingToOptionName( lblDividerValue, optDividerValue);
        // The cast requires the DividerValue item to implement IDynamicItem; any other item type
        // throws ClassCastException here.
        TextBindingItem txtDividerValueBind = new TextBindingItem( txtDividerValue, (IDynamicItem) optDividerValue.getItem("DividerValue"));
        // Actual Value
        LabelTextBindingToItemActualValue lblDividerValueActualValBind = new LabelTextBindingToItemActualValue(lblDividerValueActualVal, optDividerValue.getItem("DividerValue"));
        
        // Start-interrupt check bound to the enable item of StartInt.
        CheckButtonBindingItem chkStartIntBind = new CheckButtonBindingItem( chkStartInt, optStartInt.getItem("enable"));
        
        // The output label and combo are both bound to the initialOutput option.
        LabelBindingOption lblInitialOutputBInd = new LabelBindingOption( lblInitialOutput, optInitialOutput);
        ComboBindingOption cmbInitialOutputBind = new ComboBindingOption( cmbInitialOutput, optInitialOutput);
        
        // The interrupt enable check uses intEnable's enable item, while the priority label and
        // combo are bound to the whole intPriority option.
        CheckButtonBindingItem checkButtonBindingIntEnable = new CheckButtonBindingItem(chkIntEnable,optIntEnable.getItem("enable"));
        LabelBindingOption labelPriorityBindingOption = new LabelBindingOption( lblIntPriority, optIntPriority );
        ComboBindingOption comboPriorityBindingOption = new ComboBindingOption(cmbIntPriority, optIntPriority);
       
    }

    @Override
    protected void deinitializeOption() {

    }

    @Override
    protected void deinitializeUI() {

    }

}
