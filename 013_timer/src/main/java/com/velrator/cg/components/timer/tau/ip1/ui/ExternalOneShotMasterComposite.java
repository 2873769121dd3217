/*
 * Builds an SWT settings panel for a timer channel in external one-shot mode and binds its widgets
 * to that channel's options. The constructor stacks three groups inside one inner composite:
 * trigger, delay time and interrupt. Widget widths come from a unit derived from the parent.
 * initializeOption looks up six options by name, and initializeUI reads those fields to attach a
 * binding object from each widget to an option or option item. The delay value item drives both an
 * editable text field and an actual-value label. The deinitialize and dispose hooks are empty.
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

public class ExternalOneShotMasterComposite extends AbstractComposite {
	protected Composite composite;
	/**
	 * Each of these is filled by name in initializeOption. initializeUI uses all of them without a
	 * null check.
	 */
	protected IOption optNoiseFilterEnable;
	protected IOption optEdgeSelect;
	protected IOption optDelayTimeValue;
	protected IOption optDelayTimeUnit;
	protected IOption optIntEnable;
	protected IOption optIntPriority;

	// Label width
	protected int lengthUnit;
	/**
	 * Width hints are set once in the constructor, before the groups are built, because every init
	 * method reads them.
	 */
	protected int lengthLabel;
	protected int lengthCombo;
	protected int lengthText;
	protected int lengthCheck;
	protected int lengthUnitCombo;

	// One shot trigger setting group UI
	protected Group oneshotTriggerSettingGroup;
	protected Button chkNoiseFilter;
	protected Label lblEdgeSelect;
	protected Combo cmbEdgeSelect;

	// delay count/time setting group UI
	protected Group delayCountTimeSettingGroup;
	protected Label lblDelayTimeValue;
	protected Text txtDelayTimeValue;
	protected Combo cmbDelayTimeUnit;
	protected Label lblDelayTimeValueActualVal;

	// Interrupt Setting group UI
	protected Group grpInterruptSetting;
	protected Button chkIntEnable;
	protected Label lblIntPriority;
	protected Combo cmbIntPriority;

	/**
	 * The widths must be computed before the init methods run. The groups are created top to
	 * bottom in display order.
	 */
	public ExternalOneShotMasterComposite(Composite parent, int style) {
		super(parent, style);
		// Set FillLayout for this Composite
		setLayout(new FillLayout(SWT.HORIZONTAL));

		// Instance variable for adjusting
		// height and width of components
		lengthUnit = TimerUtility.getLengthUnit(parent) * 8;
		// If getLengthUnit returned 1, lengthUnit would be 8, giving label 320, combo 152 and
		// check 440.
		lengthLabel = lengthUnit * 40;
		lengthCombo = lengthUnit * 19;
		// The text box is narrow so that it fits in the delay row beside the unit combo; with a
		// raw unit of 1 it is 64 - 2 = 62.
		lengthText = lengthUnit * 8 - TimerUtility.getLengthUnit(parent) * 2;
		lengthCheck = lengthUnit * 55;
		// This width is based on the raw unit rather than lengthUnit, so a raw unit of 1 gives 50.
		lengthUnitCombo = TimerUtility.getLengthUnit(parent) * 50;

		// Initialize one composite to contain
		// all Group of compositeUI
		composite = new Composite(this, SWT.NULL);
		GridLayout glComposite = new GridLayout(1, false);
		composite.setLayout(glComposite);

		// Initialize One shot trigger setting group UI
		initOneshotTriggerSettingGroupGUI(composite, style);

		// Initialize delay count/time setting group UI
		initDelayCountTimeSettingGroupGUI(composite, style);

		// Initialize Interrupt setting group UI
		initInterruptSettingGroupGUI(composite, style);
	}

	// Initialize One shot trigger setting group UI
	protected void initOneshotTriggerSettingGroupGUI(Composite parent, int style) {
		// One shot trigger setting group UI
		oneshotTriggerSettingGroup = new Group(parent, style);
		// Four columns: the checkbox spans all four, then the edge label takes one column and the
		// combo spans the other three to finish the row.
		oneshotTriggerSettingGroup.setLayout(new GridLayout(4, false));
		oneshotTriggerSettingGroup.setLayoutData(new GridData(SWT.FILL,
				SWT.FILL, true, false, 1, 1));
		oneshotTriggerSettingGroup
				.setText(MessagesIP1.grpOneshotTriggerSetting);

		// Checkbox Noise filter enable
		chkNoiseFilter = new Button(oneshotTriggerSettingGroup, SWT.CHECK);
		GridData gdCkNoiseFilter = new GridData(SWT.LEFT, SWT.CENTER, true,
				false, 4, 1);
		gdCkNoiseFilter.widthHint = lengthCheck;
		chkNoiseFilter.setLayoutData(gdCkNoiseFilter);

		// Label Edge Select
		lblEdgeSelect = new Label(oneshotTriggerSettingGroup, SWT.NONE);
		GridData gdLblEdgeSelect = new GridData(SWT.LEFT, SWT.CENTER, false,
				false, 1, 1);
		gdLblEdgeSelect.widthHint = lengthLabel;
		lblEdgeSelect.setLayoutData(gdLblEdgeSelect);

		// Combo Edge Select
		cmbEdgeSelect = new Combo(oneshotTriggerSettingGroup, SWT.READ_ONLY);
		GridData gdCmbEdgeSelect = new GridData(SWT.LEFT, SWT.CENTER, true,
				false, 3, 1);
		gdCmbEdgeSelect.widthHint = lengthCombo;
		cmbEdgeSelect.setLayoutData(gdCmbEdgeSelect);
	}

	// Initialize delay count/time setting group UI
	protected void initDelayCountTimeSettingGroupGUI(Composite parent, int style) {
		// delay count/time setting UI group
		delayCountTimeSettingGroup = new Group(parent, style);
		// The four columns hold the value label, text field, unit combo and actual-value label,
		// all on one row.
		delayCountTimeSettingGroup.setLayout(new GridLayout(4, false));
		delayCountTimeSettingGroup.setLayoutData(new GridData(SWT.FILL,
				SWT.FILL, true, false, 1, 1));
		delayCountTimeSettingGroup
				.setText(MessagesIP1.grpOneshotDelayTimeSetting);

		// Label delay time value
		lblDelayTimeValue = new Label(delayCountTimeSettingGroup, SWT.NONE);
		GridData gdLblDelayTimeValue = new GridData(SWT.LEFT, SWT.CENTER,
				false, false, 1, 1);
		gdLblDelayTimeValue.widthHint = lengthLabel;
		lblDelayTimeValue.setLayoutData(gdLblDelayTimeValue);

		// Text delay time
		txtDelayTimeValue = new Text(delayCountTimeSettingGroup, SWT.BORDER);
		GridData gdTxtDelaTimeValue = new GridData(SWT.LEFT, SWT.CENTER,
				false, false, 1, 1);
		gdTxtDelaTimeValue.widthHint = lengthText;

		txtDelayTimeValue.setLayoutData(gdTxtDelaTimeValue);

		// Combo delay time unit
		cmbDelayTimeUnit = new Combo(delayCountTimeSettingGroup, SWT.READ_ONLY);
		GridData gdCmbDelayTimeUnit = new GridData(SWT.LEFT, SWT.CENTER,
				false, false, 1, 1);
		gdCmbDelayTimeUnit.widthHint = lengthUnitCombo;
		// The indents push the unit combo and actual-value label away from their left neighbours;
		// with lengthUnit 8 they are 16 and 24 pixels.
		gdCmbDelayTimeUnit.horizontalIndent = lengthUnit * 2;
		cmbDelayTimeUnit.setLayoutData(gdCmbDelayTimeUnit);

		// Label Actual value
		lblDelayTimeValueActualVal = new Label(delayCountTimeSettingGroup,
				SWT.NONE);
		lblDelayTimeValueActualVal.setForeground(Display.getCurrent()
				.getSystemColor(36));
		GridData gdLblActualValue = new GridData(SWT.LEFT, SWT.CENTER, false,
				false, 1, 1);
		gdLblActualValue.widthHint = lengthLabel;
		gdLblActualValue.horizontalIndent = lengthUnit * 3;
		lblDelayTimeValueActualVal.setLayoutData(gdLblActualValue);
		lblDelayTimeValueActualVal.setText(MessagesIP1.actualVal);
	}

	// Initialize Interrupt setting group UI
	private void initInterruptSettingGroupGUI(Composite parent, int style) {
		// Interrupt setting UI group
		grpInterruptSetting = new Group(parent, style);
		// The enable checkbox spans both columns, then the priority label and combo share the next
		// row.
		grpInterruptSetting.setLayout(new GridLayout(2, false));
		grpInterruptSetting.setLayoutData(new GridData(SWT.FILL, SWT.FILL,
				true, false, 1, 1));
		grpInterruptSetting.setText(MessagesIP1.grpInterruptSetting);

		// CheckBox Interrupt enable
		chkIntEnable = new Button(grpInterruptSetting, SWT.CHECK);
		GridData gdchkIntEnable = new GridData(SWT.LEFT, SWT.CENTER, false,
				false, 2, 1);
		gdchkIntEnable.widthHint = lengthCheck;
		chkIntEnable.setLayoutData(gdchkIntEnable);

		// Label interrupt priority
		lblIntPriority = new Label(grpInterruptSetting, SWT.NONE);
		GridData gdlblIntPriority = new GridData(SWT.LEFT, SWT.CENTER, false,
				false, 1, 1);
		gdlblIntPriority.widthHint = lengthLabel;
		lblIntPriority.setLayoutData(gdlblIntPriority);

		// Combo interrupt priority
		cmbIntPriority = new Combo(grpInterruptSetting, SWT.READ_ONLY);
		GridData gdcmbIntPriority = new GridData(SWT.LEFT, SWT.CENTER, false,
				false, 1, 1);
		gdcmbIntPriority.widthHint = lengthCombo;
		cmbIntPriority.setLayoutData(gdcmbIntPriority);
	}

	/**
	 * Unlike the event counter panel, no group title is set here. initializeUI reads the fields
	 * filled here, so this must run first.
	 */
	@Override
	protected void initializeOption() {
		// Get Option
		IAllocatableOptionSource options = getAllocatable()
				.getAdapter(IAllocatableOptionSource.class);
		optNoiseFilterEnable = options.getOption("NoiseFilterEnable");
		optEdgeSelect = options.getOption("EdgeSelect");
		optDelayTimeValue = options.getOption("DelayTimeValue");
		optDelayTimeUnit = options.getOption("DelayTimeUnit");
		optIntEnable = options.getOption("intEnable");
		optIntPriority = options.getOption("intPriority");
	}

	/**
	 * Each option is dereferenced directly, so each of the six names must resolve through the
	 * option source.
	 */
	@Override
	protected void initializeUI() {
		// Bind checkbox for Noise filter enable option
		new CheckButtonBindingItem(chkNoiseFilter,
				optNoiseFilterEnable.getItem("enable"));

		new LabelBindingOption(lblEdgeSelect, optEdgeSelect);
		new ComboBindingOption(cmbEdgeSelect, optEdgeSelect);

		// The DelayTimeValue item is fetched twice. It is cast to IDynamicItem for the editable
		// text field, which throws ClassCastException if it is not one, and fetched uncast for the
		// label that shows its actual value.
		new LabelTextBindingToOptionName(lblDelayTimeValue, optDelayTimeValue);
		new TextBindingItem(txtDelayTimeValue,
				(IDynamicItem) optDelayTimeValue.getItem("DelayTimeValue"));

		new LabelTextBindingToItemActualValue(lblDelayTimeValueActualVal,
				optDelayTimeValue.getItem("DelayTimeValue"));

		// The delay unit is a separate option from the delay value, so the unit combo is bound on
		// its own.
		new ComboBindingOption(cmbDelayTimeUnit, optDelayTimeUnit);

		// Bind checkbox for Interrupt enable option and setting selection event
		// process
		new CheckButtonBindingItem(chkIntEnable,
				optIntEnable.getItem("enable"));

		// Bind label interrupt priority LabelBindingOption
		new LabelBindingOption(lblIntPriority, optIntPriority);
		// Bind comobo interrupt priority
		new ComboBindingOption(cmbIntPriority, optIntPriority);
	}

	/**
	 * The three hooks below are empty, so nothing bound or built above is released by them.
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
