/*
 * Builds an SWT settings panel for a timer's square wave mode, stacking four groups top to bottom:
 * operation mode radio buttons, the square wave value with its unit and actual-value label plus a
 * start-interrupt check box, an initial output combo, and interrupt enable and priority controls.
 * The constructor only creates and sizes the widgets, using widths derived from
 * TimerUtility.getLengthUnit of the parent. initializeOption then fetches each option by string
 * key from the allocatable's option source into the option fields. initializeUI reads those fields
 * to bind each widget to its option or item, so it must run after initializeOption; when the
 * operation mode option is missing, its group is disposed instead of bound.
 */
package com.velrator.cg.components.timer.tau.ip1.ui;

import com.velrator.cg.components.codegenerator.composite.AbstractComposite;
import com.velrator.cg.components.codegenerator.composite.CheckButtonBindingItem;
import com.velrator.cg.components.codegenerator.composite.ComboBindingOption;
import com.velrator.cg.components.codegenerator.composite.LabelBindingOption;
import com.velrator.cg.components.codegenerator.composite.LabelTextBindingToItemActualValue;
import com.velrator.cg.components.codegenerator.composite.LabelTextBindingToOptionName;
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

/**
 * 矩形波設定タブを表すクラスです<br>
 * This class is the square wave settings tab composite.
 */
public class SquareWaveComposite extends AbstractComposite {
    
    /**
     * Single-column grid child that holds the four groups; it is the only child of this FillLayout
     * composite, so it takes the whole area.
     */
    protected Composite           composite;
    
    // Option
    protected IOption optOperationMode;
    /**
     * Option fields stay null until initializeOption runs; initializeUI null-checks only
     * optOperationMode and calls methods on all the others directly, so those options must exist
     * in the option source.
     */
    protected IOption optSquareWaveValue;
    protected IOption optSquareWaveUnit;
    protected IOption             optStartInt;
    protected IOption             optInitialOutput;
    protected IOption             optIntEnable;
    protected IOption             optIntPriority;
    
    // Length
    protected int lengthUnit;
    /**
     * All widths here feed GridData.widthHint, so they are pixel hints, all computed once in the
     * constructor from the parent's length unit.
     */
    protected int lengthLabel;
    protected int lengthCombo;
    protected int lengthText;
    protected int lengthCheck;
    protected int lengthRadio;
    protected int lengthUnitCombo;
    
    // Component(Operation mode)
    protected Group operationModeSettingGroup;             // Operation mode setting
    /**
     * Both radio buttons share operationModeSettingGroup as parent, so SWT lets only one of them
     * be selected at a time.
     */
    protected Button btn16bits;
    protected Button btnLow8bits;

    // Component(SquareWave)
    protected Group                delayCountTimeSettingGroup;         // SquareWave setting
    /**
     * Widgets of the square wave row; they are placed in the group held by
     * delayCountTimeSettingGroup.
     */
    protected Label                lblSquareWaveValue;
    protected Text                 txtSquareWaveValue;
    protected Combo                cmbSquareWaveUnit;
    protected Label                lblSquareWaveValueActualVal; // Actual value
    protected Button               chkStartInt;
    
    // Component(Output setting)
    protected Group                grpOutputSetting;                   // Output setting
    protected Label                lblInitialOutput;
    protected Combo                cmbInitialOutput;
    
    // Component(Interrupt Setting)
    protected Group                grpInterruptSetting;                // Interrupt Setting
    protected Button               chkIntEnable;
    protected Label                lblIntPriority;
    protected Combo                cmbIntPriority;
    
    /**
     * Creates and lays out the widgets only; no option is read here, so every widget is empty
     * until initializeUI binds it.
     */
    public SquareWaveComposite(Composite parent, int style) {
        super(parent, style);
        // A horizontal FillLayout with a single child makes composite fill this control.
        FillLayout layout = new FillLayout(SWT.HORIZONTAL);
        setLayout(layout);
        
        // Get length unit
        lengthUnit = TimerUtility.getLengthUnit(parent) * 8;
        // Worked example, if getLengthUnit returns 2: lengthUnit is 16, label and radio are 640,
        // combo is 304, text is 16*8-2*2 = 124, check is 1040 and the unit combo is 100.
        lengthLabel = lengthUnit * 40;
        lengthCombo = lengthUnit * (19);
        // The text width takes two raw length units off the eight scaled ones, so it is narrower
        // than a plain multiple of lengthUnit.
        lengthText = lengthUnit * 8 - (TimerUtility.getLengthUnit(parent) * 2);
        lengthCheck = lengthUnit * 65;
        lengthRadio = lengthUnit * 40;
        // This width is based on the raw length unit, not the scaled lengthUnit, so it is far
        // smaller than the other combo widths.
        lengthUnitCombo = TimerUtility.getLengthUnit(parent) * 50;
        
        // Create Composite table
        composite = new Composite(this, SWT.NONE);
        // With one column, the groups stack in the order the init methods below are called, so
        // reordering those calls reorders the panel.
        GridLayout glComposite = new GridLayout(1, false);
        composite.setLayout(glComposite);
        
        // Operation mode setting
        initOperationModeSettingGroupGUI(composite, style);
        
        // SquareWave setting
        initSquareWaveSettingGroupGUI(composite, style);
        
        // Output setting
        initOutputSettingGroupGUI(composite, style);

        // Interrupt Setting
        initInterruptSettingGroupGUI(composite, style);
    }
    
    /**
     * オペレーションモード設定グループGUIの初期化です<br>
     * Init operation mode setting group GUI.

     * @param parent
     * @param style
     */
    protected void initOperationModeSettingGroupGUI(Composite parent, int style) {
        // Create Operation mode setting group
        operationModeSettingGroup = new Group(parent, style);
        // Two columns place the two radio buttons side by side on one row.
        operationModeSettingGroup.setLayout(new GridLayout(2, false));
        // Fills the cell and grabs extra width but not extra height, so the group stretches only
        // horizontally.
        operationModeSettingGroup.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, false, 1, 1));
        operationModeSettingGroup.setText(MessagesIP1.grpOperationModeSetting);                         // Operation mode setting
        
        // Rdo16Bittimer
        btn16bits = new Button(operationModeSettingGroup, SWT.RADIO);
        // Fixed width hint keeps the radio buttons aligned regardless of their label text.
        GridData btn16bitsGridData = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
        btn16bitsGridData.widthHint = lengthRadio;
        btn16bits.setLayoutData(btn16bitsGridData);

        // Rdo8Bittimer
        btnLow8bits = new Button(operationModeSettingGroup, SWT.RADIO);
        GridData btnLow8bitsGridData;
        btnLow8bitsGridData = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
        btnLow8bitsGridData.widthHint = lengthRadio;
        btnLow8bits.setLayoutData(btnLow8bitsGridData);
    }
    
    /**
     * SquareWave設定グループGUIの初期化です<br>
     * Init SquareWave setting group GUI.

     * @param parent
     * @param style
     */
    protected void initSquareWaveSettingGroupGUI(Composite parent, int style) {
        // Create SquareWave setting group
        delayCountTimeSettingGroup = new Group(parent, style);
        // Four columns put label, text, unit combo and actual-value label on one row; the check
        // box below spans all four to take a row of its own.
        GridLayout glDelayGroup = new GridLayout(4, false);
        delayCountTimeSettingGroup.setLayout(glDelayGroup);
        delayCountTimeSettingGroup.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, false, 1, 1));
        delayCountTimeSettingGroup.setText(MessagesIP1.grpSquareWaveSetting); // "SquareWave setting"
        
        // Lbl Value
        lblSquareWaveValue = new Label(delayCountTimeSettingGroup, SWT.NONE);
        // Same label width as the other groups' labels, so the input controls line up across
        // groups.
        GridData lblSquareWaveValueLableData = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
        lblSquareWaveValueLableData.widthHint = lengthLabel;
        lblSquareWaveValue.setLayoutData(lblSquareWaveValueLableData);
        
        // Txt Value
        txtSquareWaveValue = new Text(delayCountTimeSettingGroup, SWT.BORDER);
        // The border style gives the value field a visible frame, unlike the labels around it.
        GridData txtSquareWaveTextData = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
        txtSquareWaveTextData.widthHint = lengthText;
        txtSquareWaveValue.setLayoutData(txtSquareWaveTextData);
        
        // Cmb Unit of Value
        cmbSquareWaveUnit = new Combo(delayCountTimeSettingGroup, SWT.READ_ONLY);
        GridData cmbSquareWaveUnitComboData = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
        cmbSquareWaveUnitComboData.widthHint = lengthUnitCombo;
        // Indents the unit combo two scaled units from the text field.
        cmbSquareWaveUnitComboData.horizontalIndent = lengthUnit * 2;
        cmbSquareWaveUnit.setLayoutData(cmbSquareWaveUnitComboData);
        
        // Lbl actual val
        lblSquareWaveValueActualVal = new Label(delayCountTimeSettingGroup, SWT.NONE);
        // Display.getCurrent() returns null off a UI thread, so this constructor must run on the
        // display thread.
        lblSquareWaveValueActualVal.setForeground(Display.getCurrent().getSystemColor(36));
        GridData lblSquareWaveValueActualValLableData = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
        lblSquareWaveValueActualValLableData.widthHint = lengthLabel;
        // A larger indent than the unit combo separates the actual value visually from the
        // editable controls.
        lblSquareWaveValueActualValLableData.horizontalIndent = lengthUnit * 3;
        lblSquareWaveValueActualVal.setLayoutData(lblSquareWaveValueActualValLableData);
        lblSquareWaveValueActualVal.setText(MessagesIP1.actualVal);
        
        // Start Int
        chkStartInt = new Button(delayCountTimeSettingGroup, SWT.CHECK);
        // Spanning four columns and grabbing horizontal space pushes the check box onto its own
        // row.
        GridData chkStartIntCheckData = new GridData(SWT.LEFT, SWT.CENTER, true, false, 4, 1);
        chkStartIntCheckData.widthHint = lengthCheck;
        chkStartInt.setLayoutData(chkStartIntCheckData);
    }
    
    /**
     * 出力設定グループGUIの初期化です<br>
     * Init output setting group GUI.

     * @param parent
     * @param style
     */
    protected void initOutputSettingGroupGUI(Composite parent, int style) {
        // Output setting group
        grpOutputSetting = new Group(parent, style);
        // Label in the first column, combo in the second.
        grpOutputSetting.setLayout(new GridLayout(2, false));
        grpOutputSetting.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, false, 1, 1));
        grpOutputSetting.setText(MessagesIP1.grpOutputSetting);  // Output setting
        
        // lblInitialOutput
        lblInitialOutput = new Label(grpOutputSetting, SWT.NONE);
        // Same width hint as the other labels so the combos of the output and interrupt groups
        // line up.
        GridData gdlblInitialOutput = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
        gdlblInitialOutput.widthHint = lengthLabel;
        lblInitialOutput.setLayoutData(gdlblInitialOutput);
        
        // cmbInitialOutput
        cmbInitialOutput = new Combo(grpOutputSetting, SWT.READ_ONLY);
        // Read-only, so the user can only pick from the bound entries and cannot type a value.
        GridData gdcmbInitialOutput = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
        gdcmbInitialOutput.widthHint = lengthCombo;
        cmbInitialOutput.setLayoutData(gdcmbInitialOutput);
    }
    
    /**
     * 割り込み設定グループGUIの初期化です<br>
     * Init interrupt setting group GUI.

     * @param parent
     * @param style
     */
    protected void initInterruptSettingGroupGUI(Composite parent, int style) {
        // Create Interrupt setting group
        grpInterruptSetting = new Group(parent, style);
        // Two columns: the enable check box fills the first row, label and priority combo share
        // the second.
        grpInterruptSetting.setLayout(new GridLayout(2, false));
        grpInterruptSetting.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, false, 1, 1));
        grpInterruptSetting.setText(MessagesIP1.grpInterruptSetting);    // Interrupt setting
        
        // chkIntEnable
        chkIntEnable = new Button(grpInterruptSetting, SWT.CHECK);
        // Spanning both columns forces the priority label and combo onto the next row.
        GridData gdchkIntEnable = new GridData(SWT.LEFT, SWT.CENTER, false, false, 2, 1);
        gdchkIntEnable.widthHint = lengthCheck;
        chkIntEnable.setLayoutData(gdchkIntEnable);
        
        // lblIntPriority
        lblIntPriority = new Label(grpInterruptSetting, SWT.NONE);
        GridData gdlblIntPriority = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
        gdlblIntPriority.widthHint = lengthLabel;
        lblIntPriority.setLayoutData(gdlblIntPriority);
        
        // cmbIntPriority
        cmbIntPriority = new Combo(grpInterruptSetting, SWT.READ_ONLY);
        // Uses the shared lengthCombo width, the same as the initial output combo above.
        GridData gdcmbIntPriority = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
        gdcmbIntPriority.widthHint = lengthCombo;
        cmbIntPriority.setLayoutData(gdcmbIntPriority);
    }


    /**
     * Looks up each option by its exact string key; keys mix upper and lower case initials, so
     * they must match the option source as written or a null comes back.
     */
    @Override
    protected void initializeOption() {
        // The option source is reached through the allocatable's adapter; every getOption call
        // below goes through this single source.
        IAllocatableOptionSource options = getAllocatable().getAdapter(
                IAllocatableOptionSource.class);
        optOperationMode = options.getOption("OperationMode");    // operation mode
        optSquareWaveValue = options.getOption("SquareWave");    // value of SquareWave
        optSquareWaveUnit = options.getOption("SquareWaveUnit"); 
        optStartInt = options.getOption("StartInt");    // Interrupt when SquareWave is started
        optInitialOutput = options.getOption("initialOutput");    // initial output
        optIntEnable = options.getOption("intEnable");    // interrupt enable
        optIntPriority = options.getOption("intPriority");    // interrupt priority
    }

    /**
     * Binds every widget to its option: the value text to the dynamic "SquareWave" item, which is
     * cast to IDynamicItem, its label to the option name and actual value, both check boxes to
     * their options' "enable" item, and each combo and its label to a whole option.
     */
    @Override
    protected void initializeUI() {
        // 運用動作モード
        if (optOperationMode != null) {
            // Only the constructor call matters; the reference is discarded, which is why the
            // unused warning is suppressed.
            @SuppressWarnings("unused")
            RadioButtonBindingItem bind_rdo16Bittimer = new RadioButtonBindingItem(btn16bits, optOperationMode.getItem("16bits"));
            @SuppressWarnings("unused")
            RadioButtonBindingItem bind_rdo8Bittimer = new RadioButtonBindingItem(btnLow8bits, optOperationMode.getItem("Low8bits"));
        } else {
            // Without an operation mode option there is nothing to bind, so the group and its
            // radio buttons are removed while the other groups keep their bindings.
            operationModeSettingGroup.dispose();
        }

        // lblSquareWaveValue
        new LabelTextBindingToOptionName(lblSquareWaveValue, optSquareWaveValue);

        // txtSquareWaveValue
        new TextBindingItem(txtSquareWaveValue, (IDynamicItem)optSquareWaveValue.getItem("SquareWave"));

        // lblSquareWaveValueActualVal
        new LabelTextBindingToItemActualValue(lblSquareWaveValueActualVal, optSquareWaveValue.getItem("SquareWave"));

        // SquareWave unit
        new ComboBindingOption(cmbSquareWaveUnit, optSquareWaveUnit);
        
        // StartInt
        new CheckButtonBindingItem(chkStartInt, optStartInt.getItem("enable"));
        // initial output
        // lblInitialOutput

        new LabelBindingOption(lblInitialOutput, optInitialOutput);

        // cmbInitialOutput

        new ComboBindingOption(cmbInitialOutput, optInitialOutput);
        // interrupt enable
        new CheckButtonBindingItem(chkIntEnable, optIntEnable.getItem("enable"));
        // interrupt priority
        // lblIntPriority

        new LabelBindingOption(lblIntPriority, optIntPriority);
        // cmbIntPriority
        new ComboBindingOption(cmbIntPriority, optIntPriority);
        
        
    }

    /**
     * Left empty: the option fields are not cleared when options are deinitialized.
     */
    @Override
    protected void deinitializeOption() {
    }

    /**
     * Left empty: the bindings made in initializeUI are not undone here.
     */
    @Override
    protected void deinitializeUI() {
    }

    /**
     * Left empty: no widget is disposed here.
     */
    @Override
    protected void disposeui() {
    }
}
