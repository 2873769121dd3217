/*
 * Builds the SWT settings page for a timer channel in delay-count mode and ties each control to a
 * named code-generator option. The constructor stacks three groups (operation mode, delay-count
 * time, interrupt) in a one-column grid, sizing every control from a width unit taken from the
 * parent. initializeOption looks up the options by key on the allocatable. initializeUI reads
 * those fields and binds each widget to its option or to one item of it. The operation mode group
 * is disposed when its option is absent, and the edge-select label follows whichever of two
 * options exists.
 */
package com.velrator.cg.components.timer.tau.ip1.ui;

import com.velrator.cg.components.codegenerator.composite.AbstractComposite;
import com.velrator.cg.components.codegenerator.composite.CheckButtonBindingItem;
import com.velrator.cg.components.codegenerator.composite.ComboBindingOption;
import com.velrator.cg.components.codegenerator.composite.LabelBindingOption;
import com.velrator.cg.components.codegenerator.composite.LabelTextBindingToItemActualValue;
import com.velrator.cg.components.codegenerator.composite.LabelTextBindingToOptionName;
import com.velrator.cg.components.codegenerator.composite.LabelVisibleBindingToItemSelection;
import com.velrator.cg.components.codegenerator.composite.RadioButtonBindingItem;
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

public class DelayCountComposite extends AbstractComposite {

    /**
     * Single grid-layout child holding all groups; this composite itself uses a horizontal
     * FillLayout, so that child takes the whole area.
     */
    protected Composite composite;

    // define Option variables
    protected IOption optOperationMode;
    /**
     * Option handles such as optOperationMode above are filled by initializeOption from the
     * allocatable's option source; initializeUI reads them, so they are null until
     * initializeOption has run.
     */
    protected IOption optNoiseFilterEnable;
    protected IOption optEventSelect;
    protected IOption optEdgeSelect;
    protected IOption optDelayTimeValue;
    protected IOption optDelayTimeUnit;
    protected IOption optStartTriggerEnable;
    protected IOption optIntEnable;
    protected IOption optIntPriority;

    /**
     * Pixel widths used as widthHint and indent values, all derived in the constructor from
     * TimerUtility.getLengthUnit of the parent.
     */
    protected int lengthUnit;
    protected int lengthLabel;
    protected int lengthCombo;
    protected int lengthText;
    protected int lengthCheck;
    protected int lengthRadio;
    protected int lengthUnitCombo;

    // define UI controls
    protected Group          operationModeSettingGroup;
    /**
     * Both radios have operationModeSettingGroup as parent, so SWT treats them as one radio set;
     * each is bound to a different item of the OperationMode option.
     */
    protected Button         btn16bits;
    protected Button         btnLow8bits;

    protected Group          delayCountTimeSettingGroup;
    protected Button         chkNoiseFilter;
    protected Combo          cmbEventSelect;
    
    // Edge Select
    protected Label          lblEdgeSelect;
    protected Combo          cmbEdgeSelect;
    protected Label lblELCInfo;
    
    // Delay Time Value
    protected Label          lblDelayTimeValue;
    protected Text           txtDelayTimeValue;
    /**
     * Read-only unit combo placed right after the value text and bound to the DelayTimeUnit
     * option.
     */
    protected Combo          cmbDelayTimeUnit;
    // Actual value
    protected Label          lblDelayTimeValueActualVal;

    protected Button         chkStartTrigger;
    
    protected Group grpInterruptSetting;
  //Interrupt Enable
    protected Button chkIntEnable;
  //Interrupt priority
    protected Label lblIntPriority;
    protected Combo cmbIntPriority;

    public DelayCountComposite(Composite parent, int style) {
        super(parent, style);
        setLayout(new FillLayout(SWT.HORIZONTAL));

        // Every width scales with the parent's length unit; for example, if getLengthUnit returns
        // 1, lengthUnit is 8, lengthLabel 320, lengthCombo 152, lengthText 62, lengthCheck 480,
        // lengthRadio 320 and lengthUnitCombo 50.
        lengthUnit = TimerUtility.getLengthUnit(parent) * 8;
        lengthLabel = lengthUnit * 40;
        lengthCombo = lengthUnit * 19;
        // Subtracts twice the raw unit, not twice lengthUnit, so with a base of 1 the text is 8 *
        // 8 - 2 = 62 pixels, just under eight lengthUnits.
        lengthText = lengthUnit * 8 - (TimerUtility.getLengthUnit(parent) * 2);
        lengthCheck = lengthUnit * 60;
        lengthRadio = lengthUnit * 40;
        // Based on the raw unit rather than lengthUnit, so this width is 50 times the base, not a
        // multiple of 8.
        lengthUnitCombo = TimerUtility.getLengthUnit(parent) * 50;

        composite = new Composite(this, SWT.NONE);

        GridLayout glComposite = new GridLayout(1, false);
        composite.setLayout(glComposite);

        // Groups are created in this order and stack top to bottom in the single-column grid; each
        // method reads the widths computed above, so these calls must follow them.
        initOperationModeSettingGroupGUI(composite, style);
        initDelayCountTimeSettingGroupGUI(composite, style);
        initInterruptSettingGroupGUI(composite, style);
    }

    protected void initOperationModeSettingGroupGUI(Composite parent, int style) {

        // Operation Mode Setting Group
        operationModeSettingGroup = new Group(parent, style);
        // Two columns so the two radios sit side by side on one row.
        operationModeSettingGroup.setLayout(new GridLayout(2, false));
        operationModeSettingGroup.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, false, 1, 1));
        operationModeSettingGroup.setText(MessagesIP1.grpOperationModeSetting);

        // 16bits radio button
        btn16bits = new Button(operationModeSettingGroup, SWT.RADIO);
        GridData btn16bitsGridData = new GridData(SWT.BEGINNING,
                SWT.CENTER, false, false, 1, 1);
        btn16bitsGridData.widthHint = lengthRadio;
        btn16bits.setLayoutData(btn16bitsGridData);

        // Low 8bits radio button
        btnLow8bits = new Button(operationModeSettingGroup, SWT.RADIO);
        GridData btnLow8bitsGridData = new GridData(SWT.BEGINNING,
                SWT.CENTER, false, false, 1, 1);
        btnLow8bitsGridData.widthHint = lengthRadio;
        btnLow8bits.setLayoutData(btnLow8bitsGridData);

    }

    protected void initDelayCountTimeSettingGroupGUI(Composite parent, int style) {

        // Delay Count Time Setting Group
        delayCountTimeSettingGroup = new Group(parent, style);
        // Four columns, and every row fills all four: the noise-filter and start-trigger checks
        // span 4, the edge label takes 1 and its combo 3, and the delay row is label, text, unit
        // combo and actual-value label.
        delayCountTimeSettingGroup.setLayout(new GridLayout(4, false));
        delayCountTimeSettingGroup.setLayoutData(new GridData(SWT.FILL,
                SWT.FILL, true, false, 1, 1));
        delayCountTimeSettingGroup.setText(MessagesIP1.grpDelayCountTimeSetting);

        // Noise filter enable check
        chkNoiseFilter = new Button(delayCountTimeSettingGroup, SWT.CHECK);
        GridData chkNoiseFilterCheckData = new GridData(SWT.BEGINNING,
                SWT.CENTER, true, false, 4, 1);
        chkNoiseFilterCheckData.widthHint = lengthCheck;
        chkNoiseFilter.setLayoutData(chkNoiseFilterCheckData);

        // Edge Select
        lblEdgeSelect = new Label(delayCountTimeSettingGroup, SWT.NONE);
        GridData lblEdgeSelectLableData = new GridData(SWT.BEGINNING,
                SWT.CENTER, false, false, 1, 1);
        lblEdgeSelectLableData.widthHint = lengthLabel;
        lblEdgeSelect.setLayoutData(lblEdgeSelectLableData);

        // Read-only, so the user can only pick one of the values listed in the combo.
        cmbEdgeSelect = new Combo(delayCountTimeSettingGroup, SWT.READ_ONLY);
        GridData cmbEdgeSelectComboData = new GridData(SWT.BEGINNING,
                SWT.CENTER, true, false, 3, 1);
        cmbEdgeSelectComboData.widthHint = lengthCombo;
        cmbEdgeSelect.setLayoutData(cmbEdgeSelectComboData);

        // Delay Time Value
        lblDelayTimeValue = new Label(delayCountTimeSettingGroup, SWT.NONE);
        GridData lblDelayTimeValueLableData = new GridData(SWT.BEGINNING,
                SWT.CENTER, false, false, 1, 1);
        lblDelayTimeValueLableData.widthHint = lengthLabel;
        lblDelayTimeValue.setLayoutData(lblDelayTimeValueLableData);

        // Bordered free-text field; initializeUI binds its content to the DelayTimeValue item.
        txtDelayTimeValue = new Text(delayCountTimeSettingGroup, SWT.BORDER);
        GridData txtDelayTimeTextData = new GridData(SWT.BEGINNING,
                SWT.CENTER, false, false, 1, 1);
        txtDelayTimeTextData.widthHint = lengthText;
        txtDelayTimeValue.setLayoutData(txtDelayTimeTextData);

        cmbDelayTimeUnit = new Combo(delayCountTimeSettingGroup, SWT.READ_ONLY);
        GridData cmbDelayTimeUnitComboData = new GridData(SWT.BEGINNING,
                SWT.CENTER, false, false, 1, 1);
        cmbDelayTimeUnitComboData.widthHint = lengthUnitCombo;
        // Indent of two lengthUnits, 16 pixels when the base unit is 1, separating the unit combo
        // from the value field.
        cmbDelayTimeUnitComboData.horizontalIndent = lengthUnit *2;
        cmbDelayTimeUnit.setLayoutData(cmbDelayTimeUnitComboData);
        
        // Actual value
        lblDelayTimeValueActualVal = new Label(delayCountTimeSettingGroup, SWT.NONE);
        // Display.getCurrent returns null off the UI thread, so this constructor must run on the
        // SWT UI thread.
        lblDelayTimeValueActualVal.setForeground(Display.getCurrent().getSystemColor(36));
        GridData lblDelayTimeValueActualValLableData = new GridData(SWT.BEGINNING,
                SWT.CENTER, false, false, 1, 1);
        lblDelayTimeValueActualValLableData.widthHint = lengthLabel;
        // Indent of three lengthUnits, 24 pixels when the base unit is 1.
        lblDelayTimeValueActualValLableData.horizontalIndent = lengthUnit * 3;
        lblDelayTimeValueActualVal.setLayoutData(lblDelayTimeValueActualValLableData);
        // Initial text from MessagesIP1.actualVal; initializeUI binds this label to the same
        // DelayTimeValue item as the text field.
        lblDelayTimeValueActualVal.setText(MessagesIP1.actualVal);
        
        // Start Trigger Enable
        chkStartTrigger = new Button(delayCountTimeSettingGroup, SWT.CHECK);
        GridData chkStartTriggerCheckData = new GridData(SWT.BEGINNING,
                SWT.CENTER, true, false, 4, 1);
        chkStartTriggerCheckData.widthHint = lengthCheck;
        chkStartTrigger.setLayoutData(chkStartTriggerCheckData);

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
        // All options come from the allocatable's IAllocatableOptionSource adapter; keys must
        // match the option names exactly, including the lower-case intEnable and intPriority.
        IAllocatableOptionSource options = getAllocatable().getAdapter(IAllocatableOptionSource.class);
        this.optOperationMode = options.getOption("OperationMode");
        this.optNoiseFilterEnable = options.getOption("NoiseFilterEnable");
        this.optEventSelect = options.getOption("EventSelect");
        this.optEdgeSelect = options.getOption( "EdgeSelect");
        this.optDelayTimeValue = options.getOption("DelayTimeValue");
        this.optDelayTimeUnit = options.getOption("DelayTimeUnit");
        this.optStartTriggerEnable = options.getOption("StartTriggerEnable");
        optIntEnable = options.getOption("intEnable");
        optIntPriority = options.getOption("intPriority");
    }

    @Override
    protected void initializeUI() {
        // Operation Mode Setting Group
        if (optOperationMode != null) {
            // Each radio is bound to one item of the OperationMode option, 16bits or Low8bits
            // respectively.
            RadioButtonBindingItem btn16bitsBind = new RadioButtonBindingItem(btn16bits, optOperationMode
                    .getItem("16bits"));
            RadioButtonBindingItem btnLow8bitsBind = new RadioButtonBindingItem(btnLow8bits, optOperationMode
                    .getItem("Low8bits"));
        } else {
            // Without the option, the whole group and both radios are disposed, so the page shows
            // only the delay-count and interrupt groups.
            operationModeSettingGroup.dispose();
        }

        // Unlike OperationMode and EventSelect, the options whose items are read from here on get
        // no null check, so they must exist for this allocatable.
        CheckButtonBindingItem chkNoiseFilterBind = new CheckButtonBindingItem(chkNoiseFilter, optNoiseFilterEnable
                .getItem("enable"));

        // Edge Select
        if (optEventSelect != null) {
            // When EventSelect exists, the edge-select label is bound to that option, and
            // lblELCInfo is bound to its ELC item.
            LabelBindingOption lblEdgeSelectBind = new LabelBindingOption(lblEdgeSelect, optEventSelect);
            ComboBindingOption cmbEventSelectBind = new ComboBindingOption(cmbEventSelect, optEventSelect);
            LabelVisibleBindingToItemSelection lblELCInfoBind = new LabelVisibleBindingToItemSelection(lblELCInfo, optEventSelect.getItem("ELC"));
        } else {
            // Otherwise the label is bound to EdgeSelect itself.
            LabelBindingOption lblEdgeSelectBind = new LabelBindingOption(lblEdgeSelect, optEdgeSelect);
        }
        // The edge combo is bound to EdgeSelect in both branches.
        ComboBindingOption cmbEdgeselectBind = new ComboBindingOption(cmbEdgeSelect, optEdgeSelect);

        LabelTextBindingToOptionName lblDelayTimeValueBind = new LabelTextBindingToOptionName(lblDelayTimeValue,
                optDelayTimeValue);

        // The cast requires the DelayTimeValue item to implement IDynamicItem; any other item type
        // throws ClassCastException here.
        TextBindingItem txtDelayTimeValueBind = new TextBindingItem(txtDelayTimeValue, (IDynamicItem) optDelayTimeValue
                .getItem("DelayTimeValue"));
        // Actual value
        LabelTextBindingToItemActualValue lblDelayTimeValueActualValBind = new LabelTextBindingToItemActualValue(lblDelayTimeValueActualVal, optDelayTimeValue.getItem("DelayTimeValue"));
        
        ComboBindingOption cmbDelayTimeUnitBind = new ComboBindingOption(cmbDelayTimeUnit, optDelayTimeUnit);

        CheckButtonBindingItem chkStartTriggerBind = new CheckButtonBindingItem(chkStartTrigger, optStartTriggerEnable
                .getItem("enable"));
        // The interrupt enable check and the priority label and combo are bound the same way as on
        // the other pages, to intEnable's enable item and to intPriority.
        CheckButtonBindingItem checkButtonBindingIntEnable = new CheckButtonBindingItem(chkIntEnable, optIntEnable
                .getItem("enable"));
      //interrupt priority 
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
