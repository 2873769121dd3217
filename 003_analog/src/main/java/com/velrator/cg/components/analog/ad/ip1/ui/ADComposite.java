/*
 * Builds an SWT settings panel for an A/D converter as a single-column stack of groups, each
 * holding radio buttons, check boxes, read-only combos, labels and text fields whose width hints
 * are multiples of a length unit measured on the parent. The constructor only creates and lays out
 * widgets and sets their starting selections; no widget is tied to any setting at that point.
 * initializeOption later adapts the allocatable to an option source and calls contentGroupBind and
 * then ani16To26Bind, which look up options by string key and attach a binding object to each
 * widget. Because those binding methods read the widget fields, the widgets must exist before
 * initializeOption runs. overwriteGroupGUI swaps the layout data of the eleven ani check boxes for
 * two-column cells, and the remaining lifecycle overrides have empty bodies.
 */
package com.velrator.cg.components.analog.ad.ip1.ui;

import com.velrator.cg.components.analog.ad.Messages;
import com.velrator.cg.components.analog.ad.utils.ADBranchUtility;
import com.velrator.cg.components.analog.ad.utils.ADUtility;
import com.velrator.cg.components.codegenerator.composite.AbstractComposite;
import com.velrator.cg.components.codegenerator.composite.CheckButtonBindingItem;
import com.velrator.cg.components.codegenerator.composite.ComboBindingOption;
import com.velrator.cg.components.codegenerator.composite.DynamicComboBindingOption;
import com.velrator.cg.components.codegenerator.composite.LabelBindingOption;
import com.velrator.cg.components.codegenerator.composite.LabelEnableBindingToOptionEnable;
import com.velrator.cg.components.codegenerator.composite.LabelTextBindingToOptionName;
import com.velrator.cg.components.codegenerator.composite.RadioButtonBindingItem;
import com.velrator.cg.components.codegenerator.composite.TextBindingItem;
import com.velrator.cg.components.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.cg.components.codegenerator.setting.IDynamicItem;
import com.velrator.cg.components.codegenerator.setting.IOption;
import com.velrator.cg.components.codegenerator.setting.Option;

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
 *
 * The class of A/D UI window
 *
 */
public class ADComposite extends AbstractComposite {

    /**
     * Layout length unit
     */
    protected int lengthUnit;

    /**
     * A/D panel
     */
    protected Composite composite;

    /**
     * A/D converter operation setting 
     */
    protected Group adConvertorOperationSettingGroup;

    /**
     * Radio button bound to the item "unused" of the option adConvertorOperationSetting; it is the
     * one selected when the panel is built.
     */
    protected Button unused;

    /**
     * Radio partner of unused, bound to the item "used" of the same option; it starts unselected.
     */
    protected Button used;

    /**
     * Comparator operation setting
     */
    protected Group comparatorOperationSettingGroup;

    /**
     * Radio button bound to the item "stop" of comparatorOperationSetting and selected by default
     * at construction.
     */
    protected Button stop;

    /**
     * Radio button bound to the item "operation" of comparatorOperationSetting.
     */
    protected Button operation;

    /**
     * Resolution setting 
     */
    protected Group resolutionSettingGroup;

    /**
     * Radio button bound to the item "tenBit" of resolutionSetting; it is preselected.
     */
    protected Button tenBit;

    /**
     * Radio button bound to the item "eightBit" of resolutionSetting.
     */
    protected Button eightBit;

    /**
     *  Vref+ setting
     */
    protected Group vrefPlusSettingGroup;

    /**
     * First of three Vref+ radios, bound to the item "vdd" of vrefPlusSetting and preselected.
     */
    protected Button vdd;

    /**
     * Second Vref+ radio, bound to the item "avrefp"; its cell is half a unit wider than the cell
     * for vdd.
     */
    protected Button avrefp;

    /**
     * Third Vref+ radio, bound to the item "internalReferenceVoltage"; its cell grabs whatever
     * width is left in the row.
     */
    protected Button internalReferenceVoltage;

    /**
     * Vref- setting
     */
    protected Group vrefReduceSettingGroup;

    /**
     * Radio button bound to the item "vss" of vrefReduceSetting and preselected.
     */
    protected Button vss;

    /**
     * Radio button bound to the item "avrefm" of vrefReduceSetting.
     */
    protected Button avrefm;

    /**
     * Trigger mode setting
     */
    protected Group triggerModeSettingGroup;

    /**
     * Default trigger radio, bound to the item "softwareTriggerMode". The same item name is also
     * passed as a string to LabelVisibleBinding for the note label.
     */
    protected Button softwareTriggerMode;

    /**
     * Radio button bound to the item "hardwareTriggerNoWaitMode" of triggerModeSetting.
     */
    protected Button hardwareTriggerNoWaitMode;

    /**
     * Radio button bound to the item "hardwareTriggerWaitMode" of triggerModeSetting.
     */
    protected Button hardwareTriggerWaitMode;

    /**
     * Read-only combo bound as a whole to the option hardwareTimeTriggerSignal through
     * ComboBindingOption, not to a single item.
     */
    protected Combo hardwareTimeTriggerSignal;

    /**
     * Note label that is hidden when built. Its visibility is then handed to LabelVisibleBinding,
     * which reads triggerModeSetting and hardwareTimeTriggerSignal.
     */
    protected Label triggerModeSettingNote;

    /**
     * Operation mode setting
     */
    protected Group operationModeSettingGroup;

    /**
     * The four mode radios share the option operationModeSetting, and each one is bound to the
     * item of the same name.
     */
    protected Button continuousSelectMode;

    protected Button continuousScanMode;

    protected Button oneShotSelectMode;

    protected Button oneShotScanMode;

    /**
     * Caption for the combo below; it is bound to the same option as the combo through
     * LabelBindingOption.
     */
    protected Label aniAnalogInputSelection;

    /**
     * Read-only combo bound to the option aniAnalogInputSelection.
     */
    protected Combo aniAnalogInputSelectionCombo;

    /**
     * Nested four-column composite that holds a caption and the eleven check boxes ani16 to ani26;
     * it spans all four columns of the operation mode group.
     */
    protected Composite anXxInputComposite;

    protected Label aninAnalogInputSelection;

    /**
     * Unlike the other widgets, the check boxes ani16 through ani26 are public. Each one is bound
     * to the item "checked" of its own option, named aniOption followed by the same number.
     */
    public Button ani16;

    public Button ani17;

    public Button ani18;

    public Button ani19;

    public Button ani20;

    public Button ani21;

    public Button ani22;

    public Button ani23;

    public Button ani24;

    public Button ani25;

    public Button ani26;

    /**
     * Caption bound to the option adChannelSelection alongside its combo.
     */
    protected Label adChannelSelection;

    /**
     * Read-only combo bound to the option adChannelSelection.
     */
    protected Combo adChannelSelectionCombo;

    /**
     * Conversion time setting
     */
    protected Group conversionTimeSettingGroup;

    /**
     * Caption bound, together with its combo, to the option conversionTimeMode.
     */
    protected Label conversionTimeMode;

    /**
     * Read-only combo bound to the option conversionTimeMode.
     */
    protected Combo conversionTimeModeCombo;

    /**
     * Label whose text comes from the name of the option conversionTime and whose enabled state
     * follows that option.
     */
    protected Label conversionTime;

    /**
     * Combo bound to conversionTime through DynamicComboBindingOption rather than the plain
     * ComboBindingOption used by the other combos.
     */
    protected Combo conversionTimeCombo;

    /**
     * Unit label placed after the conversion time combo; its enabled state is bound to the option
     * conversionTime.
     */
    protected Label comboUnit;

    /**
     * Conversion result boundary setting 
     */
    protected Group conversionRsBoundSettingGroup;

    /**
     * Radio button bound to the item "generatesEqCompare" of conversionRsBoundSetting and
     * preselected.
     */
    protected Button generatesEqCompare;

    /**
     * Radio button bound to the item "generatesNeCompare" of conversionRsBoundSetting.
     */
    protected Button generatesNeCompare;

    /**
     * Caption bound through LabelBindingOption to the option upperBoundInput.
     */
    protected Label upperBoundValue;

    /**
     * Bordered free-text field; its content is bound to the dynamic item "upperBoundInputValue".
     */
    protected Text upperBoundInput;

    /**
     * Caption bound through LabelBindingOption to the option lowerBoundInput.
     */
    protected Label lowerBoundValue;

    /**
     * Bordered free-text field bound to the dynamic item "lowerBoundInputValue".
     */
    protected Text lowerBoundInput;

    /**
     * Interrupt setting
     */
    protected Group interruptSettingGroup;

    /**
     * Check box bound to the item "checked" of the option useAdInterrupt.
     */
    protected Button useAdInterrupt;

    /**
     * Caption bound, with its combo, to the option priorityCombo.
     */
    protected Label priority;

    /**
     * Read-only combo bound to the option priorityCombo.
     */
    protected Combo priorityCombo;

    /**
     * Options are fetched from optSource by name in contentGroupBind. These fields stay null until
     * initializeOption has run.
     */
    protected IOption adConvertorOperationSetting;

    protected IOption comparatorOperationSetting;

    protected IOption resolutionSetting;

    protected IOption vrefPlusSetting;

    protected IOption vrefReduceSetting;

    protected IOption triggerModeSetting;

    /**
     * Holds the option keyed "hardwareTimeTriggerSignal". Besides driving its combo, it feeds the
     * visibility binding of the trigger note.
     */
    protected IOption hardwareTimeTriggerSignalBind;

    protected IOption operationModeSettingBind;

    protected IOption aniAnalogInputSelectionComboBind;

    protected IOption adChannelSelectionBind;

    protected IOption conversionTimeModeBind;

    protected IOption conversionTimeBind;

    protected IOption interruptSettingBind;

    protected IOption useAdInterruptBind;

    protected IOption priorityComboBind;

    protected IOption conversionRsBoundSettingBind;

    protected IOption upperBoundValueBind;

    protected IOption upperBoundInputBind;

    protected IOption lowerBoundInputBind;

    /**
     * Options for the ani check boxes are cast to the concrete Option type when ani16To26Bind
     * fetches them. If the source returned a different IOption implementation, the cast would
     * throw ClassCastException.
     */
    protected Option ani16Bind;

    protected Option ani17Bind;

    protected Option ani18Bind;

    protected Option ani19Bind;

    protected Option ani20Bind;

    protected Option ani21Bind;

    protected Option ani22Bind;

    protected Option ani23Bind;

    protected Option ani24Bind;

    protected Option ani25Bind;

    protected Option ani26Bind;

    /**
     * Option source adapted from the allocatable in initializeOption. Both binding methods read
     * every option through it, so they can only run after it has been assigned.
     */
    protected IAllocatableOptionSource optSource;

    /**
     * Create ADComposite GUI
     */
    public ADComposite(Composite parent, int style) {
        super(parent, style);
        // FillLayout makes the single child composite created below fill this control.
        this.setLayout(new FillLayout(SWT.HORIZONTAL));
        // Measured once from the parent. Every width hint and spacing in this class is a multiple
        // of it, so it must be set before any init method runs.
        lengthUnit = ADUtility.getLengthUnit(parent);

        composite = new Composite(this, SWT.NONE);
        // One column, so the groups stack vertically in the order in which the init methods below
        // are called.
        GridLayout glComposite = new GridLayout(1, false);
        composite.setLayout(glComposite);

        // Groups appear from top to bottom in the order of these calls. Each call stores its
        // widgets in fields that the binding methods read later.
        initADConvertorOperationSettingGroupGUI(composite, style);
        initComparatorOperationSettingGroupGUI(composite, style);
        initResolutionSettingGroupGUI(composite, style);
        initVrefPlusSettingGroupGUI(composite, style);
        initvrefReduceSettingGroupGUI(composite, style);
        initTriggerModeSettingGroupGUI(composite, style);
        initoperationModeSettingGroupGUI(composite, style);
        initconversionTimeSettingGroupGUI(composite, style);
        initconversionRsBoundSettingGroupGUI(composite, style);
        initinterruptSettingGroupGUI(composite, style);
    }

    /**
     * Create Group A/D convertor operation setting
     */
    protected void initADConvertorOperationSettingGroupGUI(Composite parent, int style) {

        // The style given to the constructor is passed on unchanged to every group and to the
        // nested ani composite.
        adConvertorOperationSettingGroup = new Group(parent, style);
        adConvertorOperationSettingGroup.setLayout(new GridLayout(2, false));
        adConvertorOperationSettingGroup.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, false, 1, 1));
        adConvertorOperationSettingGroup.setText(Messages.adConvertorOperationSetting);

        unused = new Button(adConvertorOperationSettingGroup, SWT.RADIO);
        GridData gd = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
        // A first-column hint of lengthUnit*8*40 (320 at a unit of 1) is also used by the Vref-,
        // operation mode, bound value and interrupt rows. That gives those rows a shared
        // first-column width.
        gd.widthHint = lengthUnit * 8 * 40;
        unused.setLayoutData(gd);
        // Only a starting state for the unbound widget; once initializeOption runs,
        // RadioButtonBindingItem ties the radio to its option item.
        unused.setSelection(true);
        unused.setText(Messages.unused);

        used = new Button(adConvertorOperationSettingGroup, SWT.RADIO);
        used.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, true, false, 1, 1));
        used.setText(Messages.used);

    }

    /**
     * Create Group comparator operation setting
     */
    protected void initComparatorOperationSettingGroupGUI(Composite parent, int style) {
        comparatorOperationSettingGroup = new Group(parent, style);
        comparatorOperationSettingGroup.setLayout(new GridLayout(2, false));
        comparatorOperationSettingGroup.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, false, 1, 1));
        comparatorOperationSettingGroup.setText(Messages.comparatorOperationSetting);

        stop = new Button(comparatorOperationSettingGroup, SWT.RADIO);
        GridData gd = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
        gd.widthHint = lengthUnit * 8 * 40;
        stop.setLayoutData(gd);
        stop.setSelection(true);
        stop.setText(Messages.stop);

        operation = new Button(comparatorOperationSettingGroup, SWT.RADIO);
        // Unlike used in the first group, this cell grabs extra space both horizontally and
        // vertically.
        operation.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, true, true));
        operation.setText(Messages.operation);

    }

    /**
     * Create Group resolution setting
     */
    protected void initResolutionSettingGroupGUI(Composite parent, int style) {
        resolutionSettingGroup = new Group(parent, style);
        resolutionSettingGroup.setLayout(new GridLayout(2, false));
        resolutionSettingGroup.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, false, 1, 1));
        resolutionSettingGroup.setText(Messages.resolutionSetting);

        tenBit = new Button(resolutionSettingGroup, SWT.RADIO);
        GridData gridData = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
        gridData.widthHint = lengthUnit * 8 * 40;
        tenBit.setLayoutData(gridData);
        tenBit.setSelection(true);
        tenBit.setText(Messages.tenBit);

        eightBit = new Button(resolutionSettingGroup, SWT.RADIO);
        eightBit.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, true, true));
        eightBit.setText(Messages.eightBit);

    }

    /**
     * Create Group Vref+ 
     */
    protected void initVrefPlusSettingGroupGUI(Composite parent, int style) {
        vrefPlusSettingGroup = new Group(parent, style);
        GridLayout layout = new GridLayout(3, false);
        // With a unit of 1, the spacing is 32 between each of the three Vref+ columns.
        layout.horizontalSpacing = lengthUnit * 8 * 4;
        vrefPlusSettingGroup.setLayout(layout);
        vrefPlusSettingGroup.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, false, 1, 1));
        vrefPlusSettingGroup.setText(Messages.vrefPlusSetting);

        vdd = new Button(vrefPlusSettingGroup, SWT.RADIO);
        GridData gridDataVdd = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
        // The vdd cell is 8*16 units wide, which is 128 at a unit of 1.
        gridDataVdd.widthHint = lengthUnit * 8 * 16;
        vdd.setLayoutData(gridDataVdd);
        vdd.setSelection(true);
        vdd.setText(Messages.vdd);

        avrefp = new Button(vrefPlusSettingGroup, SWT.RADIO);
        GridData gridDataAvrefp = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
        // Adds half a unit to the vdd width: at a unit of 1 this is 128 + 4 = 132.
        gridDataAvrefp.widthHint = lengthUnit * 8 * 16 + lengthUnit * 4;
        avrefp.setLayoutData(gridDataAvrefp);
        avrefp.setText(Messages.avrefp);

        internalReferenceVoltage = new Button(vrefPlusSettingGroup, SWT.RADIO);
        internalReferenceVoltage.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, true, true));
        internalReferenceVoltage.setText(Messages.internalReferenceVoltage);

    }

    /**
     * Create Group Vref-
     */
    protected void initvrefReduceSettingGroupGUI(Composite parent, int style) {
        vrefReduceSettingGroup = new Group(parent, style);
        vrefReduceSettingGroup.setLayout(new GridLayout(2, false));
        vrefReduceSettingGroup.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, false, 1, 1));
        vrefReduceSettingGroup.setText(Messages.vrefReduceSetting);

        vss = new Button(vrefReduceSettingGroup, SWT.RADIO);
        GridData gridDataVdd = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
        gridDataVdd.widthHint = lengthUnit * 8 * 40;
        vss.setLayoutData(gridDataVdd);
        vss.setSelection(true);
        vss.setText(Messages.vss);

        avrefm = new Button(vrefReduceSettingGroup, SWT.RADIO);
        avrefm.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, true, true));
        avrefm.setText(Messages.avrefm);

    }

    /**
     * Create Group Trigger mode setting
     */
    protected void initTriggerModeSettingGroupGUI(Composite parent, int style) {
        triggerModeSettingGroup = new Group(parent, style);
        triggerModeSettingGroup.setLayout(new GridLayout(2, false));
        triggerModeSettingGroup.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, false, 1, 1));
        triggerModeSettingGroup.setText(Messages.triggerModeSetting);

        softwareTriggerMode = new Button(triggerModeSettingGroup, SWT.RADIO);
        // Spanning both columns gives each trigger radio a row of its own. The combo and the note
        // then share the fourth row.
        softwareTriggerMode.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, true, true, 2, 1));
        softwareTriggerMode.setSelection(true);
        softwareTriggerMode.setText(Messages.softwareTriggerMode);

        hardwareTriggerNoWaitMode = new Button(triggerModeSettingGroup, SWT.RADIO);
        hardwareTriggerNoWaitMode.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, true, true, 2, 1));
        hardwareTriggerNoWaitMode.setText(Messages.hardwareTriggerNoWaitMode);

        hardwareTriggerWaitMode = new Button(triggerModeSettingGroup, SWT.RADIO);
        hardwareTriggerWaitMode.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, true, true, 2, 1));
        hardwareTriggerWaitMode.setText(Messages.hardwareTriggerWaitMode);

        hardwareTimeTriggerSignal = new Combo(triggerModeSettingGroup, SWT.READ_ONLY);
        GridData comboData = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
        // The width comes from ADUtility.setComboLength with a factor of 27, the same call used
        // for every combo in this panel.
        comboData.widthHint = ADUtility.setComboLength(lengthUnit, 27);
        hardwareTimeTriggerSignal.setLayoutData(comboData);

        triggerModeSettingNote = new Label(triggerModeSettingGroup, 16);
        triggerModeSettingNote.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1));
        // Display.getCurrent returns the display of the calling thread, so this line must run on
        // the UI thread. Off that thread it returns null and the call throws.
        triggerModeSettingNote.setForeground(Display.getCurrent().getSystemColor(36));
        triggerModeSettingNote.setText(Messages.triggerModeNote);
        // Starts hidden; its visibility is later driven by the binding created at the end of
        // contentGroupBind.
        triggerModeSettingNote.setVisible(false);
    }

    /**
     * Create Group operation mode setting
     */
    protected void initoperationModeSettingGroupGUI(Composite parent, int style) {
        operationModeSettingGroup = new Group(parent, style);
        // Four columns with two-column spans place two mode radios per row. The continuous pair
        // fills row one, the one-shot pair row two, then the label and combo row three, the nested
        // composite row four, and the channel label and combo row five.
        operationModeSettingGroup.setLayout(new GridLayout(4, false));
        operationModeSettingGroup.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, false, 1, 1));
        operationModeSettingGroup.setText(Messages.operationModeSetting);

        continuousSelectMode = new Button(operationModeSettingGroup, SWT.RADIO);
        GridData continuousSelectModeGridData = new GridData(SWT.LEFT, SWT.CENTER, false, false, 2, 1);
        continuousSelectModeGridData.widthHint = lengthUnit * 8 * 40;
        continuousSelectMode.setLayoutData(continuousSelectModeGridData);
        continuousSelectMode.setText(Messages.continuousSelectMode);

        continuousScanMode = new Button(operationModeSettingGroup, SWT.RADIO);
        GridData continuousScanModeGridData = new GridData(SWT.LEFT, SWT.CENTER, false, false, 2, 1);
        continuousScanModeGridData.widthHint = lengthUnit * 8 * 40;
        continuousScanMode.setLayoutData(continuousScanModeGridData);
        continuousScanMode.setText(Messages.continuousScanMode);

        oneShotSelectMode = new Button(operationModeSettingGroup, SWT.RADIO);
        GridData oneShotSelectModeGridData = new GridData(SWT.LEFT, SWT.CENTER, false, false, 2, 1);
        oneShotSelectModeGridData.widthHint = lengthUnit * 8 * 40;
        oneShotSelectMode.setLayoutData(oneShotSelectModeGridData);
        oneShotSelectMode.setText(Messages.oneShotSelectMode);

        oneShotScanMode = new Button(operationModeSettingGroup, SWT.RADIO);
        GridData oneShotScanModeGridData = new GridData(SWT.LEFT, SWT.CENTER, false, false, 2, 1);
        oneShotScanModeGridData.widthHint = lengthUnit * 8 * 40;

        oneShotScanMode.setLayoutData(oneShotScanModeGridData);

        oneShotScanMode.setText(Messages.oneShotScanMode);

        aniAnalogInputSelection = new Label(operationModeSettingGroup, 16);
        GridData an13AnalogInputSelectionLableData = new GridData(SWT.LEFT, SWT.CENTER, false, false, 2, 1);
        an13AnalogInputSelectionLableData.widthHint = lengthUnit * 8 * 40;

        aniAnalogInputSelection.setLayoutData(an13AnalogInputSelectionLableData);

        aniAnalogInputSelection.setText(Messages.aniAnalogInputSelection);

        aniAnalogInputSelectionCombo = new Combo(operationModeSettingGroup, SWT.READ_ONLY);
        GridData aniAnalogInputSelectionComboData = new GridData(SWT.LEFT, SWT.CENTER, false, false, 2, 1);
        aniAnalogInputSelectionComboData.widthHint = ADUtility.setComboLength(lengthUnit, 27);
        aniAnalogInputSelectionCombo.setLayoutData(aniAnalogInputSelectionComboData);

        anXxInputComposite = new Composite(operationModeSettingGroup, style);
        GridLayout layout = new GridLayout(4, false);
        // horizSpace is 75 units. Each check box hint subtracts it, so a cell plus its spacing
        // stays at 8*20 units: at a unit of 2, that is 320 - 150 = 170, and 170 plus 150 of
        // spacing is 320.
        int horizSpace = lengthUnit * 75;
        layout.horizontalSpacing = horizSpace;
        anXxInputComposite.setLayout(layout);
        // Spans all four columns of the operation mode group, so the nested composite takes a full
        // row.
        anXxInputComposite.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, false, 4, 1));

        // The caption spans all four columns, so the check boxes start on the next row.
        aninAnalogInputSelection = new Label(anXxInputComposite, 16);
        GridData aninAnalogInputSelectionLableData = new GridData(SWT.LEFT, SWT.CENTER, false, false, 4, 1);
        aninAnalogInputSelection.setLayoutData(aninAnalogInputSelectionLableData);
        aninAnalogInputSelection.setText(Messages.aninAnalogInputSelection);

        // Each check box fills one cell of the four-column grid. ani16 to ani19 form the first
        // row, ani20 to ani23 the second, and ani24 to ani26 the third.
        ani16 = new Button(anXxInputComposite, SWT.CHECK);
        GridData ani16CheckData = new GridData(SWT.LEFT, SWT.CENTER, false, false);
        ani16CheckData.widthHint = lengthUnit * 8 * 20 - horizSpace;
        ani16.setLayoutData(ani16CheckData);
        // ani16 through ani22 start checked; the boxes from ani23 on have no setSelection call and
        // start unchecked.
        ani16.setSelection(true);
        ani16.setText(Messages.ani16);

        ani17 = new Button(anXxInputComposite, SWT.CHECK);
        GridData ani17CheckData = new GridData(SWT.LEFT, SWT.CENTER, false, false);
        ani17CheckData.widthHint = lengthUnit * 8 * 20 - horizSpace;
        ani17.setLayoutData(ani17CheckData);
        ani17.setSelection(true);
        ani17.setText(Messages.ani17);

        ani18 = new Button(anXxInputComposite, SWT.CHECK);
        GridData ani18CheckData = new GridData(SWT.LEFT, SWT.CENTER, false, false);
        ani18CheckData.widthHint = lengthUnit * 8 * 20 - horizSpace;
        ani18.setLayoutData(ani18CheckData);
        ani18.setSelection(true);
        ani18.setText(Messages.ani18);

        ani19 = new Button(anXxInputComposite, SWT.CHECK);
        GridData ani19CheckData = new GridData(SWT.LEFT, SWT.CENTER, false, false);
        ani19CheckData.widthHint = lengthUnit * 8 * 20 - horizSpace;
        ani19.setLayoutData(ani19CheckData);
        ani19.setSelection(true);
        ani19.setText(Messages.ani19);

        ani20 = new Button(anXxInputComposite, SWT.CHECK);
        GridData ani20CheckData = new GridData(SWT.LEFT, SWT.CENTER, false, false);
        ani20CheckData.widthHint = lengthUnit * 8 * 20 - horizSpace;
        ani20.setLayoutData(ani20CheckData);
        ani20.setSelection(true);
        ani20.setText(Messages.ani20);

        ani21 = new Button(anXxInputComposite, SWT.CHECK);
        GridData ani21CheckData = new GridData(SWT.LEFT, SWT.CENTER, false, false);
        ani21CheckData.widthHint = lengthUnit * 8 * 20 - horizSpace;
        ani21.setLayoutData(ani21CheckData);
        ani21.setSelection(true);
        ani21.setText(Messages.ani21);

        ani22 = new Button(anXxInputComposite, SWT.CHECK);
        GridData ani22CheckData = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
        ani22CheckData.widthHint = lengthUnit * 8 * 20 - horizSpace;
        ani22.setLayoutData(ani22CheckData);
        ani22.setSelection(true);
        ani22.setText(Messages.ani22);

        ani23 = new Button(anXxInputComposite, SWT.CHECK);
        GridData ani23CheckData = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
        ani23CheckData.widthHint = lengthUnit * 8 * 20 - horizSpace;
        ani23.setLayoutData(ani23CheckData);
        ani23.setText(Messages.ani23);

        ani24 = new Button(anXxInputComposite, SWT.CHECK);
        GridData ani24CheckData = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
        ani24CheckData.widthHint = lengthUnit * 8 * 20 - horizSpace;
        ani24.setLayoutData(ani24CheckData);
        ani24.setText(Messages.ani24);

        ani25 = new Button(anXxInputComposite, SWT.CHECK);
        GridData ani25CheckData = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
        ani25CheckData.widthHint = lengthUnit * 8 * 20 - horizSpace;
        ani25.setLayoutData(ani25CheckData);
        ani25.setText(Messages.ani25);

        ani26 = new Button(anXxInputComposite, SWT.CHECK);
        GridData ani26CheckData = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
        ani26CheckData.widthHint = lengthUnit * 8 * 20 - horizSpace;
        ani26.setLayoutData(ani26CheckData);
        ani26.setText(Messages.ani26);

        // Created on the outer group after the nested composite, so this label and its combo fill
        // the row below the check boxes.
        adChannelSelection = new Label(operationModeSettingGroup, 16);
        GridData adChannelSelectionLableData = new GridData(SWT.LEFT, SWT.CENTER, false, false, 2, 1);
        adChannelSelectionLableData.widthHint = lengthUnit * 8 * 40;
        adChannelSelection.setLayoutData(adChannelSelectionLableData);
        adChannelSelection.setText(Messages.adChannelSelection);

        adChannelSelectionCombo = new Combo(operationModeSettingGroup, SWT.READ_ONLY);
        GridData adChannelSelectionComboComboData = new GridData(SWT.LEFT, SWT.CENTER, false, false, 2, 1);
        adChannelSelectionComboComboData.widthHint = ADUtility.setComboLength(lengthUnit, 27);
        adChannelSelectionCombo.setLayoutData(adChannelSelectionComboComboData);

    }

    /**
     * Replaces the layout data of all eleven check boxes with cells spanning two of the four
     * columns, giving two boxes per row instead of four. Only layout data changes, so the parent
     * must be laid out again before the new sizes show.
     */
    protected void overwriteGroupGUI() {
        // Recomputed with the same formula as in initoperationModeSettingGroupGUI, which keeps the
        // subtraction in step with the spacing set on the composite's layout.
        int horizSpace = lengthUnit * 75;

        GridData ani16CheckData = new GridData(SWT.LEFT, SWT.CENTER, false, false, 2, 1);
        // The hint is lengthUnit*8*40 minus horizSpace: at a unit of 1, that is 320 - 75 = 245.
        ani16CheckData.widthHint = lengthUnit * 8 * 40 - horizSpace;
        ani16.setLayoutData(ani16CheckData);

        GridData ani17CheckData = new GridData(SWT.LEFT, SWT.CENTER, false, false, 2, 1);
        ani17CheckData.widthHint = lengthUnit * 8 * 40 - horizSpace;
        ani17.setLayoutData(ani17CheckData);

        GridData ani18CheckData = new GridData(SWT.LEFT, SWT.CENTER, false, false, 2, 1);
        ani18CheckData.widthHint = lengthUnit * 8 * 40 - horizSpace;
        ani18.setLayoutData(ani18CheckData);

        GridData ani19CheckData = new GridData(SWT.LEFT, SWT.CENTER, false, false, 2, 1);
        ani19CheckData.widthHint = lengthUnit * 8 * 40 - horizSpace;
        ani19.setLayoutData(ani19CheckData);

        GridData ani20CheckData = new GridData(SWT.LEFT, SWT.CENTER, false, false, 2, 1);
        ani20CheckData.widthHint = lengthUnit * 8 * 40 - horizSpace;
        ani20.setLayoutData(ani20CheckData);

        GridData ani21CheckData = new GridData(SWT.LEFT, SWT.CENTER, false, false, 2, 1);
        ani21CheckData.widthHint = lengthUnit * 8 * 40 - horizSpace;
        ani21.setLayoutData(ani21CheckData);

        GridData ani22CheckData = new GridData(SWT.LEFT, SWT.CENTER, false, false, 2, 1);
        ani22CheckData.widthHint = lengthUnit * 8 * 40 - horizSpace;
        ani22.setLayoutData(ani22CheckData);

        GridData ani23CheckData = new GridData(SWT.LEFT, SWT.CENTER, false, false, 2, 1);
        ani23CheckData.widthHint = lengthUnit * 8 * 40 - horizSpace;
        ani23.setLayoutData(ani23CheckData);

        GridData ani24CheckData = new GridData(SWT.LEFT, SWT.CENTER, false, false, 2, 1);
        ani24CheckData.widthHint = lengthUnit * 8 * 40 - horizSpace;
        ani24.setLayoutData(ani24CheckData);

        GridData ani25CheckData = new GridData(SWT.LEFT, SWT.CENTER, false, false, 2, 1);
        ani25CheckData.widthHint = lengthUnit * 8 * 40 - horizSpace;
        ani25.setLayoutData(ani25CheckData);

        GridData ani26CheckData = new GridData(SWT.LEFT, SWT.CENTER, false, false, 2, 1);
        ani26CheckData.widthHint = lengthUnit * 8 * 40 - horizSpace;
        ani26.setLayoutData(ani26CheckData);

    }

    /**
     * Create Group conversion time setting
     */
    protected void initconversionTimeSettingGroupGUI(Composite parent, int style) {
        GridLayout layout = new GridLayout(3, false);
        // At a unit of 1, this puts 24 between each of the three columns.
        layout.horizontalSpacing = lengthUnit * 8 * 3;
        conversionTimeSettingGroup = new Group(parent, style);
        conversionTimeSettingGroup.setLayout(layout);

        conversionTimeSettingGroup.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, false, 1, 1));
        conversionTimeSettingGroup.setText(Messages.conversionTimeSetting);

        conversionTimeMode = new Label(conversionTimeSettingGroup, 16);
        GridData conversionTimeModeLableData = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
        // The label hint is 37 units plus half a unit: at a unit of 1, that is 296 + 4 = 300.
        conversionTimeModeLableData.widthHint = lengthUnit * 8 * 37 + lengthUnit * 4;

        conversionTimeMode.setLayoutData(conversionTimeModeLableData);

        conversionTimeMode.setText(Messages.conversionTimeMode);

        conversionTimeModeCombo = new Combo(conversionTimeSettingGroup, SWT.READ_ONLY);
        // Spanning two columns makes the mode row fill all three columns. The time row then holds
        // a label, a combo and the unit label.
        GridData conversionTimeModeComboData = new GridData(SWT.LEFT, SWT.CENTER, false, false, 2, 1);
        conversionTimeModeComboData.widthHint = ADUtility.setComboLength(lengthUnit, 27);
        conversionTimeModeCombo.setLayoutData(conversionTimeModeComboData);

        conversionTime = new Label(conversionTimeSettingGroup, 16);
        GridData conversionTimeLableData = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
        conversionTimeLableData.widthHint = lengthUnit * 8 * 37 + lengthUnit * 4;

        conversionTime.setLayoutData(conversionTimeLableData);

        conversionTime.setText(Messages.conversionTime);

        conversionTimeCombo = new Combo(conversionTimeSettingGroup, SWT.READ_ONLY);
        GridData conversionTimeComboComboData = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
        conversionTimeComboComboData.widthHint = ADUtility.setComboLength(lengthUnit, 27);

        conversionTimeCombo.setLayoutData(conversionTimeComboComboData);

        comboUnit = new Label(conversionTimeSettingGroup, 16);
        // No width hint, so the unit label takes the natural size of its text.
        GridData comboUnitData = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);

        comboUnit.setLayoutData(comboUnitData);
        comboUnit.setText(Messages.comboUnit);

    }

    /**
     * Create Group conversion result boundary setting
     */
    protected void initconversionRsBoundSettingGroupGUI(Composite parent, int style) {
        conversionRsBoundSettingGroup = new Group(parent, style);
        conversionRsBoundSettingGroup.setLayout(new GridLayout(2, false));
        conversionRsBoundSettingGroup.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, false, 1, 1));
        conversionRsBoundSettingGroup.setText(Messages.conversionRsBoundSetting);

        generatesEqCompare = new Button(conversionRsBoundSettingGroup, SWT.RADIO);
        GridData generatesEqCompareGridData = new GridData(SWT.LEFT, SWT.CENTER, false, false, 2, 1);
        // A hint of 8*140 units (1120 at a unit of 1) across both columns, the widest hint in the
        // panel.
        generatesEqCompareGridData.widthHint = lengthUnit * 8 * 140;
        generatesEqCompare.setLayoutData(generatesEqCompareGridData);
        generatesEqCompare.setSelection(true);
        generatesEqCompare.setText(Messages.generatesEqCompare);

        generatesNeCompare = new Button(conversionRsBoundSettingGroup, SWT.RADIO);
        GridData generatesNeCompareGridData = new GridData(SWT.LEFT, SWT.CENTER, false, false, 2, 1);
        generatesNeCompareGridData.widthHint = lengthUnit * 8 * 140;
        generatesNeCompare.setLayoutData(generatesNeCompareGridData);
        generatesNeCompare.setText(Messages.generatesNeCompare);

        upperBoundValue = new Label(conversionRsBoundSettingGroup, 16);
        GridData upperBoundValueLableData = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
        upperBoundValueLableData.widthHint = lengthUnit * 8 * 40;
        upperBoundValue.setLayoutData(upperBoundValueLableData);
        upperBoundValue.setText(Messages.upperBoundValue);

        upperBoundInput = new Text(conversionRsBoundSettingGroup, SWT.BORDER);
        GridData upperBoundInputTextData = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
        // The text field is 8*27 units wide, which is 216 at a unit of 1.
        upperBoundInputTextData.widthHint = lengthUnit * 8 * 27;
        upperBoundInput.setLayoutData(upperBoundInputTextData);

        lowerBoundValue = new Label(conversionRsBoundSettingGroup, 16);
        GridData lowerBoundValueLableData = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
        lowerBoundValueLableData.widthHint = lengthUnit * 8 * 40;
        lowerBoundValue.setLayoutData(lowerBoundValueLableData);
        lowerBoundValue.setText(Messages.lowerBoundValue);

        lowerBoundInput = new Text(conversionRsBoundSettingGroup, SWT.BORDER);
        GridData lowerBoundInputTextData = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
        lowerBoundInputTextData.widthHint = lengthUnit * 8 * 27;
        lowerBoundInput.setLayoutData(lowerBoundInputTextData);
    }

    /**
     * Create Group interrupt setting
     */
    protected void initinterruptSettingGroupGUI(Composite parent, int style) {
        interruptSettingGroup = new Group(parent, style);
        interruptSettingGroup.setLayout(new GridLayout(2, false));
        interruptSettingGroup.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, false, 1, 1));
        interruptSettingGroup.setText(Messages.interruptSetting);

        useAdInterrupt = new Button(interruptSettingGroup, SWT.CHECK);
        // Spans both columns and grabs horizontal space, so the priority label and combo begin on
        // the next row.
        GridData useAdInterruptCheckData = new GridData(SWT.LEFT, SWT.CENTER, true, false, 2, 1);
        useAdInterruptCheckData.widthHint = lengthUnit * 8 * 40;
        useAdInterrupt.setLayoutData(useAdInterruptCheckData);
        useAdInterrupt.setText(Messages.useAdInterrupt);

        priority = new Label(interruptSettingGroup, 16);
        GridData priorityLableData = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
        priorityLableData.widthHint = lengthUnit * 8 * 40;
        priority.setLayoutData(priorityLableData);
        priority.setText(Messages.priority);

        priorityCombo = new Combo(interruptSettingGroup, SWT.READ_ONLY);
        GridData priorityComboComboData = new GridData(SWT.LEFT, SWT.CENTER, true, false, 1, 1);
        priorityComboComboData.widthHint = ADUtility.setComboLength(lengthUnit, 27);
        priorityCombo.setLayoutData(priorityComboComboData);

    }

    /**
     * Fetches each option by its string key and attaches one binding object per widget. The
     * bindings are built with new and not kept in fields; the method stores only the option
     * references.
     */
    private void contentGroupBind() {
        adConvertorOperationSetting = optSource.getOption("adConvertorOperationSetting"); //$NON-NLS-1$
        // Each radio gets its own RadioButtonBindingItem on a distinct item of one option, so the
        // item names here must match the names that option defines.
        new RadioButtonBindingItem(unused, adConvertorOperationSetting.getItem("unused")); //$NON-NLS-1$
        new RadioButtonBindingItem(used, adConvertorOperationSetting.getItem("used")); //$NON-NLS-1$

        comparatorOperationSetting = optSource.getOption("comparatorOperationSetting"); //$NON-NLS-1$
        new RadioButtonBindingItem(stop, comparatorOperationSetting.getItem("stop")); //$NON-NLS-1$
        new RadioButtonBindingItem(operation, comparatorOperationSetting.getItem("operation")); //$NON-NLS-1$

        resolutionSetting = optSource.getOption("resolutionSetting"); //$NON-NLS-1$
        new RadioButtonBindingItem(tenBit, resolutionSetting.getItem("tenBit")); //$NON-NLS-1$
        new RadioButtonBindingItem(eightBit, resolutionSetting.getItem("eightBit")); //$NON-NLS-1$

        vrefPlusSetting = optSource.getOption("vrefPlusSetting"); //$NON-NLS-1$

        new RadioButtonBindingItem(vdd, vrefPlusSetting.getItem("vdd")); //$NON-NLS-1$

        new RadioButtonBindingItem(avrefp, vrefPlusSetting.getItem("avrefp")); //$NON-NLS-1$
        new RadioButtonBindingItem(internalReferenceVoltage, vrefPlusSetting.getItem("internalReferenceVoltage")); //$NON-NLS-1$

        vrefReduceSetting = optSource.getOption("vrefReduceSetting"); //$NON-NLS-1$

        new RadioButtonBindingItem(vss, vrefReduceSetting.getItem("vss")); //$NON-NLS-1$
        new RadioButtonBindingItem(avrefm, vrefReduceSetting.getItem("avrefm")); //$NON-NLS-1$

        triggerModeSetting = optSource.getOption("triggerModeSetting"); //$NON-NLS-1$

        new RadioButtonBindingItem(softwareTriggerMode, triggerModeSetting.getItem("softwareTriggerMode")); //$NON-NLS-1$
        new RadioButtonBindingItem(hardwareTriggerNoWaitMode,
                triggerModeSetting.getItem("hardwareTriggerNoWaitMode")); //$NON-NLS-1$

        new RadioButtonBindingItem(hardwareTriggerWaitMode, triggerModeSetting.getItem("hardwareTriggerWaitMode")); //$NON-NLS-1$

        hardwareTimeTriggerSignalBind = optSource.getOption("hardwareTimeTriggerSignal"); //$NON-NLS-1$
        // Combos are bound to the whole option, while radios and check boxes are bound to single
        // items.
        new ComboBindingOption(hardwareTimeTriggerSignal, hardwareTimeTriggerSignalBind);

        operationModeSettingBind = optSource.getOption("operationModeSetting"); //$NON-NLS-1$
        new RadioButtonBindingItem(continuousSelectMode, operationModeSettingBind.getItem("continuousSelectMode")); //$NON-NLS-1$
        new RadioButtonBindingItem(continuousScanMode, operationModeSettingBind.getItem("continuousScanMode")); //$NON-NLS-1$
        new RadioButtonBindingItem(oneShotSelectMode, operationModeSettingBind.getItem("oneShotSelectMode")); //$NON-NLS-1$
        new RadioButtonBindingItem(oneShotScanMode, operationModeSettingBind.getItem("oneShotScanMode")); //$NON-NLS-1$

        aniAnalogInputSelectionComboBind = optSource.getOption("aniAnalogInputSelection"); //$NON-NLS-1$
        new ComboBindingOption(aniAnalogInputSelectionCombo, aniAnalogInputSelectionComboBind);
        // The caption label is bound to the same option as its combo.
        new LabelBindingOption(aniAnalogInputSelection, aniAnalogInputSelectionComboBind);

        adChannelSelectionBind = optSource.getOption("adChannelSelection"); //$NON-NLS-1$
        new ComboBindingOption(adChannelSelectionCombo, adChannelSelectionBind);
        new LabelBindingOption(adChannelSelection, adChannelSelectionBind);

        conversionTimeModeBind = optSource.getOption("conversionTimeMode"); //$NON-NLS-1$
        new ComboBindingOption(conversionTimeModeCombo, conversionTimeModeBind);
        new LabelBindingOption(conversionTimeMode, conversionTimeModeBind);

        conversionTimeBind = optSource.getOption("conversionTime"); //$NON-NLS-1$

        // conversionTime is bound in four ways: the label text from the option name, the combo
        // through the dynamic combo binding, and the enabled state of both the unit label and the
        // caption.
        new LabelTextBindingToOptionName(conversionTime, conversionTimeBind);
        new DynamicComboBindingOption(conversionTimeCombo, conversionTimeBind);
        new LabelEnableBindingToOptionEnable(comboUnit, conversionTimeBind);
        new LabelEnableBindingToOptionEnable(conversionTime, conversionTimeBind);

        useAdInterruptBind = optSource.getOption("useAdInterrupt");
        // The check box is tied to the item "checked", the same item key used for every ani
        // option.
        new CheckButtonBindingItem(useAdInterrupt, useAdInterruptBind.getItem("checked"));

        priorityComboBind = optSource.getOption("priorityCombo"); //$NON-NLS-1$
        new ComboBindingOption(priorityCombo, priorityComboBind);
        new LabelBindingOption(priority, priorityComboBind);

        conversionRsBoundSettingBind = optSource.getOption("conversionRsBoundSetting");
        new RadioButtonBindingItem(generatesEqCompare, conversionRsBoundSettingBind.getItem("generatesEqCompare"));
        new RadioButtonBindingItem(generatesNeCompare, conversionRsBoundSettingBind.getItem("generatesNeCompare"));

        upperBoundInputBind = optSource.getOption("upperBoundInput");
        // Cast to IDynamicItem because TextBindingItem is given that type. An item of any other
        // type makes the cast throw ClassCastException.
        new TextBindingItem(upperBoundInput, (IDynamicItem) upperBoundInputBind.getItem("upperBoundInputValue"));
        new LabelBindingOption(upperBoundValue, upperBoundInputBind);

        lowerBoundInputBind = optSource.getOption("lowerBoundInput");
        new TextBindingItem(lowerBoundInput, (IDynamicItem) lowerBoundInputBind.getItem("lowerBoundInputValue"));
        new LabelBindingOption(lowerBoundValue, lowerBoundInputBind);

        // Created last, after both options it reads have been assigned above. It also receives the
        // item name "softwareTriggerMode" as a plain string.
        new LabelVisibleBinding(triggerModeSettingNote, triggerModeSetting, "softwareTriggerMode",
                hardwareTimeTriggerSignalBind);

    }

    /**
     * For each of the eleven check boxes, fetches option aniOption16 to aniOption26, casts it to
     * Option and stores it in its field. The binding to the item "checked" is then handed to
     * ADBranchUtility.notDispose as a lambda rather than created directly.
     */
    private void ani16To26Bind() {

        // The option field is assigned before and outside the ADBranchUtility chain, so it is set
        // whatever that chain does with the lambda.
        ani16Bind = (Option) optSource.getOption("aniOption16");
        ADBranchUtility.notDispose(ani16)
                .notDispose(() -> new CheckButtonBindingItem(ani16, ani16Bind.getItem("checked")));

        ani17Bind = (Option) optSource.getOption("aniOption17");
        ADBranchUtility.notDispose(ani17)
                .notDispose(() -> new CheckButtonBindingItem(ani17, ani17Bind.getItem("checked")));

        ani18Bind = (Option) optSource.getOption("aniOption18");
        ADBranchUtility.notDispose(ani18)
                .notDispose(() -> new CheckButtonBindingItem(ani18, ani18Bind.getItem("checked")));

        ani19Bind = (Option) optSource.getOption("aniOption19");
        ADBranchUtility.notDispose(ani19)
                .notDispose(() -> new CheckButtonBindingItem(ani19, ani19Bind.getItem("checked")));

        ani20Bind = (Option) optSource.getOption("aniOption20");
        ADBranchUtility.notDispose(ani20)
                .notDispose(() -> new CheckButtonBindingItem(ani20, ani20Bind.getItem("checked")));

        ani21Bind = (Option) optSource.getOption("aniOption21");
        ADBranchUtility.notDispose(ani21)
                .notDispose(() -> new CheckButtonBindingItem(ani21, ani21Bind.getItem("checked")));

        ani22Bind = (Option) optSource.getOption("aniOption22");
        ADBranchUtility.notDispose(ani22)
                .notDispose(() -> new CheckButtonBindingItem(ani22, ani22Bind.getItem("checked")));

        ani23Bind = (Option) optSource.getOption("aniOption23");
        ADBranchUtility.notDispose(ani23)
                .notDispose(() -> new CheckButtonBindingItem(ani23, ani23Bind.getItem("checked")));

        ani24Bind = (Option) optSource.getOption("aniOption24");
        ADBranchUtility.notDispose(ani24)
                .notDispose(() -> new CheckButtonBindingItem(ani24, ani24Bind.getItem("checked")));

        ani25Bind = (Option) optSource.getOption("aniOption25");

        ADBranchUtility.notDispose(ani25)
                .notDispose(() -> new CheckButtonBindingItem(ani25, ani25Bind.getItem("checked")));

        ani26Bind = (Option) optSource.getOption("aniOption26");

        ADBranchUtility.notDispose(ani26)
                .notDispose(() -> new CheckButtonBindingItem(ani26, ani26Bind.getItem("checked")));
    }

    /**
     * Initialize Option
     */
    @Override
    protected void initializeOption() {

        // Adapts the allocatable to an IAllocatableOptionSource. This has to come first, because
        // both binding methods read every option through optSource.
        optSource = getAllocatable().getAdapter(IAllocatableOptionSource.class);

        // Binds all groups other than the ani check boxes; that includes the note visibility
        // binding, which depends on two options fetched earlier in the same method.
        contentGroupBind();

        // Binds the eleven ani check boxes through their own options, after the other groups have
        // been bound.
        ani16To26Bind();
    }

    /**
     * Initialize UI
     */
    @Override
    protected void initializeUI() {

    }

    /**
     * Deinitialize Option
     */
    @Override
    protected void deinitializeOption() {

    }

    /**
     * Deinitialize UI
     */
    @Override
    protected void deinitializeUI() {

    }

}
