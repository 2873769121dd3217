package com.velrator.cg.components.timer.tau.ip1.ui;

import com.velrator.cg.components.codegenerator.composite.AbstractComposite;
import com.velrator.cg.components.codegenerator.composite.CheckButtonBindingItem;
import com.velrator.cg.components.codegenerator.composite.ComboBindingOption;
import com.velrator.cg.components.codegenerator.composite.LabelBindingOption;
import com.velrator.cg.components.codegenerator.composite.LabelTextBindingToItemActualValue;
import com.velrator.cg.components.codegenerator.composite.LabelVisibleBindingToItemSelection;
import com.velrator.cg.components.codegenerator.composite.RadioButtonBindingItem;
import com.velrator.cg.components.codegenerator.composite.TextBindingItem;
import com.velrator.cg.components.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.cg.components.codegenerator.setting.IDynamicItem;
import com.velrator.cg.components.codegenerator.setting.IOption;
import com.velrator.cg.components.timer.TimerUtility;
import com.velrator.cg.components.timer.tau.ip1.MessagesIP1;
import com.velrator.cg.components.timer.tau.ip1.condition.ActualValueLabelVisibleBindingToItem;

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
 * Settings page for an interval timer: an operation mode group of four radio buttons, an interval
 * group with one row per operation width (value label, value text, unit combo, actual-value label)
 * plus a start check, and an interrupt group with two enable/priority pairs. Widgets are all built
 * in the constructor and only later bound to options or disposed in initializeUI.
 */
public class IntervalTimerComposite extends AbstractComposite
{
	protected Composite composite;

	// Composite items of Operation Mode Setting group
	protected IOption optOperationMode;

	// Composite items of Interval Timer group
	protected IOption optIntervalValue16bits;
	protected IOption optIntervalValueHigher8bits;
	protected IOption optIntervalValueLower8bits;
	protected IOption optIntervalValueUnit16bits;
	protected IOption optIntervalValueUnitHigher8bits;
	protected IOption optIntervalValueUnitLower8bits;
	protected IOption optStartInt;

	// Composite items of Interrupt group
	protected IOption optIntEnable;
	protected IOption optIntPriority;

	// Composite items of Interrupt group (8-bit Timer H)
	protected IOption optIntEnableH;
	protected IOption optIntPriorityH;

	/**
	 * Size constants are filled in the constructor from TimerUtility.getLengthUnit(parent);
	 * lengthUnit is already that base value times 8, and the other widths are multiples of either
	 * lengthUnit or the raw base.
	 */
	protected int lengthUnit;	// constant unit for size
	protected int lengthLabel;
	protected int lengthCombo;
	protected int lengthText;
	protected int lengthCheck;
	protected int lengthRadio;

	protected int lengthUnitCombo;

	// Operation Mode Setting group
	protected Group operationModeSettingGroup;
	protected Button btn16bits;
	protected Button btnHigh8bits;
	protected Button btnLow8bits;
	protected Button btnBoth8bits;

	// Interval Timer Setting group
	protected Group intervalTimerSettingGroup;
	protected Label lblIntervalValue16bits;
	protected Text txtIntervalValue16bits;
	protected Combo cmbIntervalValueUnit16bits;
	protected Label lblIntervalValueActualVal16bits;

	protected Label lblIntervalValueHigher8bits;
	protected Text txtIntervalValueHigher8bits;
	protected Combo cmbIntervalValueUnitHigher8bits;
	protected Label lblIntervalValueActualValHigher8bits;

	protected Label lblIntervalValueLower8bits;
	protected Text txtIntervalValueLower8bits;
	protected Combo cmbIntervalValueUnitLower8bits;
	protected Label lblIntervalValueActualValLower8bits;

	protected Button chkStartInt;

	// Interrupt group of interval timer (8-bit Timer C)
	protected Group grpInterruptSetting;
	protected Button chkIntEnable;
	protected Label lblIntPriority;
	protected Combo cmbIntPriority;

	// Interrupt group of interval timer (8-bit Timer H)
	protected Button chkIntEnableH;
	protected Label lblIntPriorityH;
	protected Combo cmbIntPriorityH;

	/**
	 * Instantiates a new interval timer composite.
	 *
	 * @param parent the parent
	 * @param style the style
	 */
	public IntervalTimerComposite(Composite parent, int style)
	{
		super(parent, style);
		this.setLayout(new FillLayout(SWT.HORIZONTAL));

		// set constants to define the size of components of composite
		lengthUnit = TimerUtility.getLengthUnit(parent) * 8;
		lengthLabel = lengthUnit * 40;
		lengthCombo = lengthUnit * 21;
		// For a base unit of 1, lengthText is 1*8*9 - 1*2 = 70, two base units narrower than nine
		// lengthUnits to leave room for the text border.
		lengthText = lengthUnit * 9 - TimerUtility.getLengthUnit(parent) *2;		// Reduce the border witdth *2 contract the width of text component.
		lengthCheck = lengthUnit * 60;
		// lengthRadio and lengthUnitCombo scale the raw base unit, not lengthUnit, so for a base
		// of 1 they are 156 and 50 while lengthLabel is 320.
		lengthRadio = TimerUtility.getLengthUnit(parent) * 156;
		lengthUnitCombo = TimerUtility.getLengthUnit(parent) * 50;

		composite = new Composite(this, SWT.NONE);
		GridLayout glComposite = new GridLayout(1, false);
		composite.setLayout(glComposite);

		// The groups are created in this order so they stack top to bottom in the one-column grid
		// of the inner composite.
		initOperationModeSettingGroupGUI(composite, style);
		initIntervalTimerSettingGroupGUI(composite, style);
		initInterruptSettingGroupGUI(composite, style);
	}

	/**
	 * Inits the operation mode setting group GUI.
	 *
	 * @param parent the parent
	 * @param style the style
	 */
	protected void initOperationModeSettingGroupGUI(Composite parent, int style){
		operationModeSettingGroup = new Group(parent, style);
		// Five columns: four radio buttons take one each in the first row, and the Both 8-bit
		// button spans two cells, giving it double width.
		GridLayout layout = new GridLayout(5, false);
		operationModeSettingGroup.setLayout(layout);
		GridData gdOperationModeSettingGroup = new GridData((SWT.FILL),
				(SWT.FILL), true, false, 1, 1);
		operationModeSettingGroup.setLayoutData(gdOperationModeSettingGroup);
		operationModeSettingGroup.setText(
				MessagesIP1.grpOperationModeSetting);

		// 16-bit operation
		btn16bits = new Button(operationModeSettingGroup, SWT.RADIO);
		GridData btn16bitsGridData = new GridData(SWT.LEFT, (SWT.CENTER),
				false, false, 1, 1);
		btn16bitsGridData.widthHint = lengthRadio;
		btn16bits.setLayoutData(btn16bitsGridData);

		// High 8-bit operation
		btnHigh8bits = new Button(operationModeSettingGroup, SWT.RADIO);
		GridData btnHigh8bitsGridData = new GridData(SWT.LEFT, (SWT.CENTER),
				false, false, 1, 1);
		btnHigh8bitsGridData.widthHint = lengthRadio;
		btnHigh8bits.setLayoutData(btnHigh8bitsGridData);

		// Low 8-bit operation
		btnLow8bits = new Button(operationModeSettingGroup, SWT.RADIO);
		GridData btnLow8bitsGridData = new GridData(SWT.LEFT, (SWT.CENTER),
				false, false, 1, 1);
		btnLow8bitsGridData.widthHint = lengthRadio;
		btnLow8bits.setLayoutData(btnLow8bitsGridData);

		// Both 8-bit operation
		btnBoth8bits = new Button(operationModeSettingGroup, SWT.RADIO);
		GridData btnBoth8bitsGridData = new GridData(SWT.LEFT, (SWT.CENTER),
				false, false, 2, 1);
		// Width hint doubled to match the two-column span of this button.
		btnBoth8bitsGridData.widthHint = lengthRadio * 2;
		btnBoth8bits.setLayoutData(btnBoth8bitsGridData);
	}

	/**
	 * Inits the interval timer setting group GUI.
	 *
	 * @param parent the parent
	 * @param style the style
	 */
	protected void initIntervalTimerSettingGroupGUI(Composite parent, int style){
		intervalTimerSettingGroup = new Group(parent, style);
		// Four columns, one row per operation width: value label, value text, unit combo,
		// actual-value label; the widgets must be created in exactly this order to line up in the
		// grid.
		GridLayout layout = new GridLayout(4, false);
		intervalTimerSettingGroup.setLayout(layout);
		GridData gdIntervalTimerSettingGroup = new GridData((SWT.FILL),
				(SWT.FILL), true, false, 1, 1);
		intervalTimerSettingGroup.setLayoutData(gdIntervalTimerSettingGroup);
		intervalTimerSettingGroup.setText(
				MessagesIP1.grpIntervalTimerSetting);

		// 16-bit operation lable
		lblIntervalValue16bits = new Label(intervalTimerSettingGroup, SWT.NONE);
		GridData lblIntervalValue16bitsLableData= new GridData(SWT.LEFT, SWT.CENTER,
				false, false, 1, 1);
		lblIntervalValue16bitsLableData.widthHint = lengthLabel;
		lblIntervalValue16bits.setLayoutData(lblIntervalValue16bitsLableData);

		// 16-bit operation text
		txtIntervalValue16bits = new Text(intervalTimerSettingGroup, SWT.BORDER);
		GridData txtIntervalValue16bitsTextData = new GridData(SWT.LEFT, SWT.CENTER,
				false, false, 1, 1);
		txtIntervalValue16bitsTextData.widthHint = lengthText;
		txtIntervalValue16bits.setLayoutData(txtIntervalValue16bitsTextData);

		// 16-bit operation combobox
		cmbIntervalValueUnit16bits = new Combo(intervalTimerSettingGroup, SWT.READ_ONLY);
		GridData cmbIntervalValueUnit16bitsComboData = new GridData(SWT.LEFT, SWT.CENTER,
				false, false, 1, 1);
		cmbIntervalValueUnit16bitsComboData.widthHint = lengthUnitCombo;
		// The unit combo and the actual-value label are pushed right by three lengthUnits to
		// separate them from the text field.
		cmbIntervalValueUnit16bitsComboData.horizontalIndent = lengthUnit * 3;
		cmbIntervalValueUnit16bits.setLayoutData(cmbIntervalValueUnit16bitsComboData);

		// 16-bit operation actual lable
		lblIntervalValueActualVal16bits = new Label(intervalTimerSettingGroup, SWT.NONE);
		// Actual-value labels are drawn in the system link colour to set them apart from the
		// editable fields.
		lblIntervalValueActualVal16bits.setForeground(Display.getCurrent().getSystemColor(SWT.COLOR_LINK_FOREGROUND));
		GridData lblIntervalValueActualVal16bitsLableData = new GridData(SWT.LEFT, SWT.CENTER,
				false, false, 1, 1);
		lblIntervalValueActualVal16bitsLableData.widthHint = lengthLabel;
		lblIntervalValueActualVal16bitsLableData.horizontalIndent = lengthUnit * 3;
		lblIntervalValueActualVal16bits.setLayoutData(lblIntervalValueActualVal16bitsLableData);
		// Initial text only; the actual-value binding in initializeUI replaces it with the
		// computed value.
		lblIntervalValueActualVal16bits.setText(MessagesIP1.actualVal);

		// High 8-bit operation lable
		lblIntervalValueHigher8bits = new Label(intervalTimerSettingGroup, SWT.NONE);
		GridData lblIntervalValueHigher8bitsLableData= new GridData(SWT.LEFT, SWT.CENTER,
				false, false, 1, 1);
		lblIntervalValueHigher8bitsLableData.widthHint = lengthLabel;
		lblIntervalValueHigher8bits.setLayoutData(lblIntervalValueHigher8bitsLableData);

		// High 8-bit operation text
		txtIntervalValueHigher8bits = new Text(intervalTimerSettingGroup, SWT.BORDER);
		GridData txtIntervalValueHigher8bitsTextData = new GridData(SWT.LEFT, SWT.CENTER,
				false, false, 1, 1);
		txtIntervalValueHigher8bitsTextData.widthHint = lengthText;
		txtIntervalValueHigher8bits.setLayoutData(txtIntervalValueHigher8bitsTextData);

		// High 8-bit operation combobox
		cmbIntervalValueUnitHigher8bits = new Combo(intervalTimerSettingGroup, SWT.READ_ONLY);
		GridData cmbIntervalValueUnitHigher8bitsComboData = new GridData(SWT.LEFT, SWT.CENTER,
				false, false, 1, 1);
		cmbIntervalValueUnitHigher8bitsComboData.widthHint = lengthUnitCombo;
		cmbIntervalValueUnitHigher8bitsComboData.horizontalIndent = lengthUnit * 3;
		cmbIntervalValueUnitHigher8bits.setLayoutData(cmbIntervalValueUnitHigher8bitsComboData);

		// High 8-bit operation actual lable
		lblIntervalValueActualValHigher8bits = new Label(intervalTimerSettingGroup, SWT.NONE);
		lblIntervalValueActualValHigher8bits.setForeground(Display.getCurrent().getSystemColor(SWT.COLOR_LINK_FOREGROUND));
		GridData lblIntervalValueActualValHigher8bitsLableData = new GridData(SWT.LEFT, SWT.CENTER,
				false, false, 1, 1);
		lblIntervalValueActualValHigher8bitsLableData.widthHint = lengthLabel;
		lblIntervalValueActualValHigher8bitsLableData.horizontalIndent = lengthUnit * 3;
		lblIntervalValueActualValHigher8bits.setLayoutData(lblIntervalValueActualValHigher8bitsLableData);
		lblIntervalValueActualValHigher8bits.setText(MessagesIP1.actualVal);

		// Low 8-bit operation lable
		lblIntervalValueLower8bits = new Label(intervalTimerSettingGroup, SWT.NONE);
		GridData lblIntervalValueLower8bitsLableData= new GridData(SWT.LEFT, SWT.CENTER,
				false, false, 1, 1);
		lblIntervalValueLower8bitsLableData.widthHint = lengthLabel;
		lblIntervalValueLower8bits.setLayoutData(lblIntervalValueLower8bitsLableData);

		// Low 8-bit operation text
		txtIntervalValueLower8bits = new Text(intervalTimerSettingGroup, SWT.BORDER);
		GridData txtIntervalValueLower8bitsTextData = new GridData(SWT.LEFT, SWT.CENTER,
				false, false, 1, 1);
		txtIntervalValueLower8bitsTextData.widthHint = lengthText;
		txtIntervalValueLower8bits.setLayoutData(txtIntervalValueLower8bitsTextData);

		// Low 8-bit operation combobox
		cmbIntervalValueUnitLower8bits = new Combo(intervalTimerSettingGroup, SWT.READ_ONLY);
		GridData cmbIntervalValueUnitLower8bitsComboData = new GridData(SWT.LEFT, SWT.CENTER,
				false, false, 1, 1);
		cmbIntervalValueUnitLower8bitsComboData.widthHint = lengthUnitCombo;
		cmbIntervalValueUnitLower8bitsComboData.horizontalIndent = lengthUnit * 3;
		cmbIntervalValueUnitLower8bits.setLayoutData(cmbIntervalValueUnitLower8bitsComboData);

		// Low 8-bit operation actual lable
		lblIntervalValueActualValLower8bits = new Label(intervalTimerSettingGroup, SWT.NONE);
		lblIntervalValueActualValLower8bits.setForeground(Display.getCurrent().getSystemColor(SWT.COLOR_LINK_FOREGROUND));
		GridData lblIntervalValueActualValLower8bitsLableData = new GridData(SWT.LEFT, SWT.CENTER,
				false, false, 1, 1);
		lblIntervalValueActualValLower8bitsLableData.widthHint = lengthLabel;
		lblIntervalValueActualValLower8bitsLableData.horizontalIndent = lengthUnit * 3;
		lblIntervalValueActualValLower8bits.setLayoutData(lblIntervalValueActualValLower8bitsLableData);
		lblIntervalValueActualValLower8bits.setText(MessagesIP1.actualVal);

		// Start INT check button
		chkStartInt = new Button(intervalTimerSettingGroup,SWT.CHECK);
		GridData chkStartIntCheckData= new GridData(SWT.LEFT, SWT.CENTER,
				true, false, 4, 1);
		chkStartIntCheckData.widthHint = lengthCheck;
		chkStartInt.setLayoutData(chkStartIntCheckData);

	}

	/**
	 * Inits the interrupt setting group GUI.
	 *
	 * @param parent the parent
	 * @param style the style
	 */
	private void initInterruptSettingGroupGUI(Composite parent, int style)
	{
		grpInterruptSetting = new Group(parent, style);
		// Two columns: each enable check spans both, and each priority label and combo pair shares
		// the next row.
		GridLayout layout = new GridLayout(2, false);
		grpInterruptSetting.setLayout(layout);
		GridData gdInterruptSetting = new GridData((SWT.FILL),
				(SWT.FILL), true, false, 1, 1);
		grpInterruptSetting.setLayoutData(gdInterruptSetting);
		grpInterruptSetting.setText(
				MessagesIP1.grpInterruptSetting);

		// check button of Enable Interrupt
		chkIntEnable = new Button(grpInterruptSetting, SWT.CHECK);
		GridData gdchkIntEnable = new GridData(SWT.LEFT, SWT.CENTER,
				false, false, 2, 1);
		gdchkIntEnable.widthHint = lengthCheck;
		chkIntEnable.setLayoutData(gdchkIntEnable);

		// Interrupt priority lable
		lblIntPriority = new Label(grpInterruptSetting, SWT.NONE);
		GridData gdlblIntPriority = new GridData(SWT.LEFT, SWT.CENTER,
				false, false, 1, 1);
		gdlblIntPriority.widthHint = lengthLabel;
		lblIntPriority.setLayoutData(gdlblIntPriority);

		// Interrupt priority combobox
		cmbIntPriority = new Combo(grpInterruptSetting, SWT.READ_ONLY);
		GridData gdcmbIntPriority = new GridData(SWT.LEFT, SWT.CENTER,
				false, false, 1, 1);
		gdcmbIntPriority.widthHint = lengthCombo;
		cmbIntPriority.setLayoutData(gdcmbIntPriority);

		// check button of 8-bit Timer H H. Register (Enable Interrupt)
		chkIntEnableH = new Button(grpInterruptSetting, SWT.CHECK);
		GridData gdchkIntEnableH = new GridData(SWT.LEFT, SWT.CENTER,
				false, false, 2, 1);
		gdchkIntEnableH.widthHint = lengthCheck;
		chkIntEnableH.setLayoutData(gdchkIntEnableH);

		// Interrupt priority (8-bit Timer H) lable
		lblIntPriorityH = new Label(grpInterruptSetting, SWT.NONE);
		GridData gdlblIntPriorityH = new GridData(SWT.LEFT, SWT.CENTER,
				false, false, 1, 1);
		gdlblIntPriorityH.widthHint = lengthLabel;
		lblIntPriorityH.setLayoutData(gdlblIntPriorityH);

		// Interrupt priority (8-bit Timer H) combobox
		cmbIntPriorityH = new Combo(grpInterruptSetting, SWT.READ_ONLY);
		GridData gdcmbIntPriorityH = new GridData(SWT.LEFT, SWT.CENTER,
				false, false, 1, 1);
		gdcmbIntPriorityH.widthHint = lengthCombo;
		cmbIntPriorityH.setLayoutData(gdcmbIntPriorityH);
	}

	/**
	 * Initialize option.
	 */
	protected void initializeOption() {
		// Options are looked up by fixed names; each name must match an option of the
		// allocatable's option source, since initializeUI dereferences most of these fields
		// without a null check, and only OperationMode may be absent.
		IAllocatableOptionSource options = getAllocatable()
				.getAdapter(IAllocatableOptionSource.class);

		optOperationMode = options.getOption("OperationMode");
		optIntervalValue16bits = options.getOption("IntervalValue16bits");
		optIntervalValueHigher8bits = options.getOption("IntervalValueHigher8bits");
		optIntervalValueLower8bits = options.getOption("IntervalValueLower8bits");
		optIntervalValueUnit16bits = options.getOption("IntervalValueUnit16bits");
		optIntervalValueUnitHigher8bits = options.getOption("IntervalValueUnitHigher8bits");
		optIntervalValueUnitLower8bits = options.getOption("IntervalValueUnitLower8bits");
		optStartInt = options.getOption("StartInt");
		optIntEnable = options.getOption("intEnable");
		optIntPriority = options.getOption("intPriority");
		optIntEnableH = options.getOption("intEnableH");
		optIntPriorityH = options.getOption("intPriorityH");
	}

	/**
	 * Initialize ui.
	 */
	protected void initializeUI() {

		// When the operation mode option is missing the whole operation mode group is disposed, so
		// the radio buttons are never bound; the later blocks test the same null condition and
		// must stay consistent with this one.
		if( null != optOperationMode ){
			// 16-bit operation radio button
			new RadioButtonBindingItem(btn16bits,
					optOperationMode.getItem("16bits"));

			// High 8-bit operation radio button
			new RadioButtonBindingItem(btnHigh8bits,
					optOperationMode.getItem("High8bits"));

			// Low 8-bit operation radio button
			new RadioButtonBindingItem(btnLow8bits,
					optOperationMode.getItem("Low8bits"));

			// Both 8-bit operation radio button
			new RadioButtonBindingItem(btnBoth8bits,
					optOperationMode.getItem("Both8bits"));

		}else{
			// no Operation Mode option
			operationModeSettingGroup.dispose();
		}

			// 16-bit operation lable

			new LabelBindingOption(lblIntervalValue16bits,
					optIntervalValue16bits);

			// 16-bit operation text
			new TextBindingItem(txtIntervalValue16bits,
					(IDynamicItem) optIntervalValue16bits.getItem("IntervalValue16bitsValue"));

			// 16-bit operation combobox
			new ComboBindingOption(cmbIntervalValueUnit16bits,optIntervalValueUnit16bits);

			// 16-bit operation actual value lable
			new LabelTextBindingToItemActualValue(lblIntervalValueActualVal16bits,
					optIntervalValue16bits.getItem("IntervalValue16bitsValue"));

		// With no operation mode option, only the 16-bit row is bound and its actual-value label
		// stays without a visibility binding; the High and Low 8-bit rows are disposed instead of
		// bound, because their options are only read when an operation mode exists.
		if( null != optOperationMode ){

			// 16-bit operation actual value binding visibility of label to item selection
			new LabelVisibleBindingToItemSelection(lblIntervalValueActualVal16bits,
					optOperationMode.getItem("16bits"));

			// High 8-bit operation lable
			new LabelBindingOption(lblIntervalValueHigher8bits,
					optIntervalValueHigher8bits);

			// High 8-bit operation text
			new TextBindingItem(txtIntervalValueHigher8bits,
					(IDynamicItem) optIntervalValueHigher8bits.getItem("IntervalValueHigher8bitsValue"));

			// High 8-bit operation combobox
			new ComboBindingOption(cmbIntervalValueUnitHigher8bits,optIntervalValueUnitHigher8bits);

			// High 8-bit operation actual value lable
			new LabelTextBindingToItemActualValue(lblIntervalValueActualValHigher8bits,
					optIntervalValueHigher8bits.getItem("IntervalValueHigher8bitsValue"));

			// High 8-bit operation actual value lable binding to itemselection
			new ActualValueLabelVisibleBindingToItem(lblIntervalValueActualValHigher8bits,
					optOperationMode, new String[] { "High8bits","Both8bits"});

			// Low 8-bit operation lable
			new LabelBindingOption(lblIntervalValueLower8bits,
					optIntervalValueLower8bits);

			// Low 8-bit operation text
			new TextBindingItem(txtIntervalValueLower8bits,
					(IDynamicItem) optIntervalValueLower8bits.getItem("IntervalValueLower8bitsValue"));

			// Low 8-bit operation combobox
			new ComboBindingOption(cmbIntervalValueUnitLower8bits,optIntervalValueUnitLower8bits);

			// Low 8-bit operation actual value lable
			new LabelTextBindingToItemActualValue(lblIntervalValueActualValLower8bits,
					optIntervalValueLower8bits.getItem("IntervalValueLower8bitsValue"));

			// Low 8-bit operation actual value lable binding to itemselection
			new ActualValueLabelVisibleBindingToItem(lblIntervalValueActualValLower8bits,
					optOperationMode, new String[] { "Low8bits","Both8bits"});
		}
		else{
			// no Operation Mode option
			// High 8-bit operation lable
			lblIntervalValueHigher8bits.dispose();

			// High 8-bit operation text
			txtIntervalValueHigher8bits.dispose();

			// High 8-bit operation combobox
			cmbIntervalValueUnitHigher8bits.dispose();

			// High 8-bit operation actual lable
			lblIntervalValueActualValHigher8bits.dispose();

			// Low 8-bit operation lable
			lblIntervalValueLower8bits.dispose();

			// Low 8-bit operation text
			txtIntervalValueLower8bits.dispose();

			// Low 8-bit operation combobox
			cmbIntervalValueUnitLower8bits.dispose();

			// Low 8-bit operation actual lable
			lblIntervalValueActualValLower8bits.dispose();

		}

		// Start INT check button
		new CheckButtonBindingItem(chkStartInt, optStartInt.getItem("enable"));

		// check button of enable interrupt
		new CheckButtonBindingItem(chkIntEnable, optIntEnable.getItem("enable"));

		// Interrupt priority lable
		new LabelBindingOption(lblIntPriority, optIntPriority);

		// Interrupt priority combobox
		new ComboBindingOption(cmbIntPriority, optIntPriority);

		// The 8-bit Timer H interrupt controls are bound only together with the operation mode
		// option; without it they are disposed, so the interrupt group keeps just the first enable
		// check and priority row.
		if( null != optOperationMode ){
			// check button of Enable Interrupt (8-bit Timer H)
			new CheckButtonBindingItem(chkIntEnableH, optIntEnableH.getItem("enable"));

			// Interrupt priority (8-bit Timer H) lable
			new LabelBindingOption(lblIntPriorityH, optIntPriorityH);

			// Interrupt priority (8-bit Timer H) combobox
			new ComboBindingOption(cmbIntPriorityH, optIntPriorityH);
		}
		else{
			// check button of Enable Interrupt (8-bit Timer H)
			chkIntEnableH.dispose();

			// Interrupt priority (8-bit Timer H) lable
			lblIntPriorityH.dispose();

			// Interrupt priority (8-bit Timer H) combobox
			cmbIntPriorityH.dispose();
		}

	}

	/**
	 * Nothing is released here; bindings are created anonymously and not kept in fields.
	 */
	@Override
	protected void deinitializeOption() {

	}

	@Override
	protected void deinitializeUI() {

	}

	@Override
	protected void disposeui() {

	}

}
