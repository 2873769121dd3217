/*
 * Builds the settings panel for a one-shot slave timer channel as three SWT groups stacked top to
 * bottom: pulse width, output and interrupt. Each widget is tied to a named option of the
 * allocatable being edited. The constructor only creates and sizes the widgets. initializeOption
 * then looks up six options by key, and initializeUI reads those option fields to attach a binding
 * object to each widget, so initializeOption must run before initializeUI. Every width hint is
 * derived from one per-parent base length unit.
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

public class OneShotSlaveComposite extends AbstractComposite {
	protected Composite composite;
	/**
	 * The option handles stay null until initializeOption fills them, and initializeUI
	 * dereferences them without checks.
	 */
	protected IOption optPulseWidthValue;
	protected IOption optPulseWidthUnit;
	protected IOption optInitialOutput;
	protected IOption optionOutputLevel;
	protected IOption optIntEnable;
	protected IOption optIntPriority;
	// GUI layout metrics
	protected int lengthUnit;
	/**
	 * These pixel widths are computed once in the constructor, before any group is built; the
	 * constructor has a worked example.
	 */
	protected int lengthLabel;
	protected int lengthCombo;
	protected int lengthText;
	protected int lengthCheck;
	protected int lengthUnitCombo;
	/**
	 * These widgets are created by the init*GUI methods during construction and become the targets
	 * of the bindings made in initializeUI.
	 */
	protected Group oneshotPulseWidthSettingGroup;
	protected Label lblPulseWidthValue;
	protected Text txtPulseWidthValue;
	protected Combo cmbPulseWidthUnit;
	protected Label lblPulseWidthValueActualVal;
	protected Group grpOutputSetting;
	protected Label lblInitialOutput;
	protected Combo cmbInitialOutput;
	protected Label lblOuputLevel;
	protected Combo cmbOuputLevel;
	protected Group grpInterruptSetting;
	protected Button chkIntEnable;
	protected Label lblIntPriority;
	protected Combo cmbIntPriority;

	public OneShotSlaveComposite(Composite parent, int style) {
		super(parent, style);
		// FillLayout lets the single inner composite created below take up the whole area of this
		// composite.
		setLayout(new FillLayout(SWT.HORIZONTAL));
		// lengthUnit is eight base units, and most widths are multiples of it. With a base unit of
		// 2: lengthUnit 16, lengthLabel 640, lengthCombo 304, lengthText 16*8-2*2 = 124,
		// lengthCheck 880. lengthUnitCombo is 2*50 = 100, because it scales the base unit directly
		// rather than lengthUnit.
		lengthUnit = TimerUtility.getLengthUnit(parent) * 8;
		lengthLabel = lengthUnit * 40;
		lengthCombo = lengthUnit * 19;
		lengthText = lengthUnit * 8 - TimerUtility.getLengthUnit(parent) * 2;
		lengthCheck = lengthUnit * 55;
		lengthUnitCombo = TimerUtility.getLengthUnit(parent) * 50;
		composite = new Composite(this, SWT.NONE);
		// With one column, the three groups stack vertically in the order their init methods are
		// called below.
		final GridLayout glComposite = new GridLayout(1, false);
		composite.setLayout(glComposite);
		// initialize UI
		initOneshotPulseWidthSettingGroupGUI(composite, style);
		initOutputSettingGroupGUI(composite, style);
		initInterruptSettingGroupGUI(composite, style);
	}

	protected void initOneshotPulseWidthSettingGroupGUI(Composite parent,
			int style) {
		// grpOneshotPulse Width Setting
		oneshotPulseWidthSettingGroup = new Group(parent, style);
		// Four columns put the label, value text, unit combo and actual-value label on a single
		// row, in the order the widgets are created below.
		oneshotPulseWidthSettingGroup.setLayout(new GridLayout(4, false));
		// The group grabs extra horizontal space only, so it stretches in width but keeps its
		// natural height.
		oneshotPulseWidthSettingGroup.setLayoutData(new GridData(SWT.FILL,
				SWT.FILL, true, false, 1, 1));
		oneshotPulseWidthSettingGroup.setText(MessagesIP1.grpOneshotPulseWidthSetting);

		// lblPulseWidthValue
		lblPulseWidthValue = new Label(oneshotPulseWidthSettingGroup, SWT.NONE);
		final GridData lblPulseWidthValueLableData = new GridData(SWT.LEFT,
				SWT.CENTER, false, false, 1, 1);
		lblPulseWidthValueLableData.widthHint = lengthLabel;
		lblPulseWidthValue.setLayoutData(lblPulseWidthValueLableData);

		// txtPulseWidthValue
		txtPulseWidthValue = new Text(oneshotPulseWidthSettingGroup, SWT.BORDER);
		final GridData txtPulseWidthTextData = new GridData(SWT.LEFT,
				SWT.CENTER, false, false, 1, 1);
		txtPulseWidthTextData.widthHint = lengthText;
		txtPulseWidthValue.setLayoutData(txtPulseWidthTextData);

		// cmbPulseWidthUnit
		cmbPulseWidthUnit = new Combo(oneshotPulseWidthSettingGroup,
				SWT.READ_ONLY);
		final GridData cmbPulseWidthUnitComboData = new GridData(SWT.LEFT,
				SWT.CENTER, false, false, 1, 1);
		cmbPulseWidthUnitComboData.widthHint = lengthUnitCombo;
		// The indent pushes the unit combo two length units (32 pixels at base unit 2) away from
		// the value text field.
		cmbPulseWidthUnitComboData.horizontalIndent = lengthUnit * 2;
		cmbPulseWidthUnit.setLayoutData(cmbPulseWidthUnitComboData);

		// lblPulseWidthValueActualVal
		lblPulseWidthValueActualVal = new Label(
				oneshotPulseWidthSettingGroup, SWT.NONE);
		// Display.getCurrent() returns null off the UI thread, so the constructor must run on the
		// SWT UI thread or this line throws NullPointerException.
		lblPulseWidthValueActualVal.setForeground(Display.getCurrent()
				.getSystemColor(SWT.COLOR_LINK_FOREGROUND));
		final GridData lblPulseWidthValueActualValLableData = new GridData(
				SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		lblPulseWidthValueActualValLableData.widthHint = lengthLabel;
		lblPulseWidthValueActualValLableData.horizontalIndent = lengthUnit * 3;
		lblPulseWidthValueActualVal
				.setLayoutData(lblPulseWidthValueActualValLableData);
		// This is the initial text; initializeUI later passes this label to
		// LabelTextBindingToItemActualValue.
		lblPulseWidthValueActualVal.setText(MessagesIP1.actualVal);

	}

	protected void initOutputSettingGroupGUI(Composite parent, int style) {
		grpOutputSetting = new Group(parent, style);
		// With two columns, each label/combo pair fills one row, giving two rows.
		grpOutputSetting.setLayout(new GridLayout(2, false));
		grpOutputSetting.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true,
				false, 1, 1));
		grpOutputSetting.setText(MessagesIP1.grpOutputSetting);
		// lblInitialOutput
		lblInitialOutput = new Label(grpOutputSetting, SWT.NONE);
		final GridData gdlblInitialOutput = new GridData(SWT.LEFT, SWT.CENTER,
				false, false, 1, 1);
		gdlblInitialOutput.widthHint = lengthLabel;
		lblInitialOutput.setLayoutData(gdlblInitialOutput);

		// cmbInitialOutput
		cmbInitialOutput = new Combo(grpOutputSetting, SWT.READ_ONLY);
		final GridData gdcmbInitialOutput = new GridData(SWT.LEFT, SWT.CENTER,
				false, false, 1, 1);
		gdcmbInitialOutput.widthHint = lengthCombo;
		cmbInitialOutput.setLayoutData(gdcmbInitialOutput);

		// lblOuputLevel
		lblOuputLevel = new Label(grpOutputSetting, SWT.NONE);
		final GridData gdlblOuputLevelt = new GridData(SWT.LEFT, SWT.CENTER,
				false, false, 1, 1);
		gdlblOuputLevelt.widthHint = lengthLabel;
		lblOuputLevel.setLayoutData(gdlblOuputLevelt);
		// cmbOuputLevel
		cmbOuputLevel = new Combo(grpOutputSetting, SWT.READ_ONLY);
		final GridData gdcmbOuputLevel = new GridData(SWT.LEFT, SWT.CENTER,
				false, false, 1, 1);
		gdcmbOuputLevel.widthHint = lengthCombo;
		cmbOuputLevel.setLayoutData(gdcmbOuputLevel);

	}

	/**
	 * This method is private, unlike the other two group builders, so a subclass cannot override
	 * how the interrupt group is built.
	 */
	private void initInterruptSettingGroupGUI(Composite parent, int style) {
		grpInterruptSetting = new Group(parent, style);
		grpInterruptSetting.setLayout(new GridLayout(2, false));
		grpInterruptSetting.setLayoutData(new GridData(SWT.FILL, SWT.FILL,
				true, false, 1, 1));
		grpInterruptSetting.setText(MessagesIP1.grpInterruptSetting);
		// chkIntEnable
		chkIntEnable = new Button(grpInterruptSetting, SWT.CHECK);
		// A horizontal span of 2 gives the check box the whole first row, so the priority label
		// and combo share the second row.
		final GridData gdchkIntEnable = new GridData(SWT.LEFT, SWT.CENTER, false,
				false, 2, 1);
		gdchkIntEnable.widthHint = lengthCheck;
		chkIntEnable.setLayoutData(gdchkIntEnable);
		// lblIntPriority
		lblIntPriority = new Label(grpInterruptSetting, SWT.NONE);
		final GridData gdlblIntPriority = new GridData(SWT.LEFT, SWT.CENTER,
				false, false, 1, 1);
		gdlblIntPriority.widthHint = lengthLabel;
		lblIntPriority.setLayoutData(gdlblIntPriority);
		// cmbIntPriority
		cmbIntPriority = new Combo(grpInterruptSetting, SWT.READ_ONLY);
		final GridData gdcmbIntPriority = new GridData(SWT.LEFT, SWT.CENTER,
				false, false, 1, 1);
		gdcmbIntPriority.widthHint = lengthCombo;
		cmbIntPriority.setLayoutData(gdcmbIntPriority);

	}

	@Override
	protected void initializeOption() {
		// getAllocatable() must already yield an allocatable that adapts to an option source,
		// because the result is used at once.
		IAllocatableOptionSource options = this
				.getAllocatable().getAdapter(IAllocatableOptionSource.class);
		// Keys are matched exactly as written, mixed capitalisation included, so they must agree
		// with the names the option source uses.
		optPulseWidthValue = options.getOption("PulseWidthValue");
		optPulseWidthUnit = options.getOption("PulseWidthUnit");
		optInitialOutput = options.getOption("initialOutput");
		optionOutputLevel = options.getOption("outputLevel");
		optIntEnable = options.getOption("intEnable");
		optIntPriority = options.getOption("intPriority");

	}

	@Override
	protected void initializeUI() {
		// The value row's name label binds through LabelTextBindingToOptionName, while the output
		// and interrupt labels below use LabelBindingOption.
		new LabelTextBindingToOptionName(lblPulseWidthValue,
				optPulseWidthValue);
		// The item is cast to IDynamicItem, so a PulseWidthValue item of any other type makes this
		// line throw ClassCastException.
		new TextBindingItem(
				txtPulseWidthValue,
				(IDynamicItem) optPulseWidthValue.getItem("PulseWidthValue"));
		new LabelTextBindingToItemActualValue(lblPulseWidthValueActualVal,
				optPulseWidthValue.getItem("PulseWidthValue"));
		// The unit combo binds the whole option, whereas the text field and actual-value label
		// bind its PulseWidthValue item.
		new ComboBindingOption(cmbPulseWidthUnit, optPulseWidthUnit);

		// For each output option, the label and combo are bound to the same option object.
		new LabelBindingOption(lblInitialOutput, optInitialOutput);
		new ComboBindingOption(cmbInitialOutput, optInitialOutput);

		new LabelBindingOption(lblOuputLevel, optionOutputLevel);
		new ComboBindingOption(cmbOuputLevel, optionOutputLevel);

		// The check box binds to the option's enable item, not to the intEnable option itself.
		new CheckButtonBindingItem(chkIntEnable,
				optIntEnable.getItem("enable"));
		new LabelBindingOption(lblIntPriority, optIntPriority);
		new ComboBindingOption(cmbIntPriority, optIntPriority);

	}

	/**
	 * Nothing is released here: the option fields keep their references, and the binding objects
	 * were never stored in fields.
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
