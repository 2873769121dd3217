/*
 * Builds an SWT settings panel for a timer channel in external event counter mode and binds its
 * widgets to that channel's options. The constructor stacks four groups inside one inner
 * composite: operation mode, maximum frequency, counter settings and interrupt. Widget widths come
 * from a unit derived from the parent. initializeOption titles the frequency group with the
 * allocatable's channels and looks up eight options by name. initializeUI reads those option
 * fields and attaches a binding object that ties each widget to an option or option item; when the
 * operation mode option is absent, its group is disposed instead. The deinitialize and dispose
 * hooks are empty.
 */
package com.velrator.cg.components.timer.tau.ip1.ui;

import com.velrator.cg.components.codegenerator.allocatable.ChannelLevel;
import com.velrator.cg.components.codegenerator.composite.AbstractComposite;
import com.velrator.cg.components.codegenerator.composite.CheckButtonBindingItem;
import com.velrator.cg.components.codegenerator.composite.ComboBindingOption;
import com.velrator.cg.components.codegenerator.composite.LabelBindingOption;
import com.velrator.cg.components.codegenerator.composite.LabelTextBindingToOptionName;
import com.velrator.cg.components.codegenerator.composite.LabelVisibleBindingToItemSelection;
import com.velrator.cg.components.codegenerator.composite.RadioButtonBindingItem;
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
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Text;

public class ExternalEventCounterComposite extends AbstractComposite {
	protected Composite composite;
	/**
	 * Each of these is filled by name in initializeOption and stays null until then. initializeUI
	 * checks only optOperationMode and optEventSelect for null.
	 */
	protected IOption optOperationMode;
	protected IOption optMaxFrequency;
	protected IOption optNoiseFilterEnable;
	protected IOption optEventSelect;
	protected IOption optEdgeSelect;
	protected IOption optCountValue;
	protected IOption optIntEnable;
	protected IOption optIntPriority;

	// Label width
	protected int lengthUnit;
	/**
	 * Width hints are set once in the constructor, before any group is built, because every init
	 * method reads them for its widthHint.
	 */
	protected int lengthLabel;
	protected int lengthCombo;
	protected int lengthText;
	protected int lengthCheck;
	protected int lengthRadio;

	// Operation mode setting group UI
	protected Group operationModeSettingGroup;
	/**
	 * These two radio buttons are given no text here; they sit side by side in the group's
	 * two-column grid.
	 */
	protected Button btn16bits;
	protected Button btnLow8bits;

	// Maximum frequency group UI
	protected Group maximumFrequencyGroup;
	protected Label lblFrequency;

	// External Event Counter Setting group UI
	protected Group externalEventCounterSettingGroup;
	/**
	 * In the counter group's two-column grid, the noise filter checkbox takes a whole row and each
	 * label sits beside its control.
	 */
	protected Button chkNoiseFilter;
	protected Label lblEventSelect;
	protected Combo cmbEventSelect;
	protected Label lblEdgeSelect;
	protected Combo cmbEdgeSelect;
	protected Label lblELCInfo;
	protected Label lblCountValue;
	protected Text txtCountValue;

	// Interrupt Setting group UI
	protected Group grpInterruptSetting;
	protected Button chkIntEnable;
	protected Label lblIntPriority;
	protected Combo cmbIntPriority;

	/**
	 * The widths must be computed before the init methods run. The groups are created top to
	 * bottom in display order.
	 */
	public ExternalEventCounterComposite(Composite parent, int style) {
		super(parent, style);
		// Set FillLayout for this Composite
		setLayout(new FillLayout(SWT.HORIZONTAL));

		// Instance variable for adjusting
		// height and width of components
		lengthUnit = TimerUtility.getLengthUnit(parent) * 8;
		// Every width is a multiple of lengthUnit, which is eight raw units. If getLengthUnit
		// returned 1, lengthUnit would be 8, giving label 320, combo 120, check 480 and radio 320.
		lengthLabel = lengthUnit * 40;
		lengthCombo = lengthUnit * 15;
		// The text box is the combo width less six raw units; with a raw unit of 1 that is 120 - 6
		// = 114.
		lengthText = lengthUnit * 15 - TimerUtility.getLengthUnit(parent) * 6;
		lengthCheck = lengthUnit * 60;
		lengthRadio = lengthUnit * 40;

		// Initialize one composite to contain
		// all Group of compositeUI
		composite = new Composite(this, SWT.NULL);
		// With a single column the groups stack vertically, and each fills the width through its
		// own GridData.
		GridLayout glComposite = new GridLayout(1, false);
		composite.setLayout(glComposite);

		// Initialize Operation mode setting group UI
		initOperationModeSettingGroupGUI(composite, style);

		// Initialize Maximum frequency group UI
		initMaximumFrequencyGroupGUI(composite, style);

		// Initialize External event counter setting group UI
		initExternalEventCounterSettingGroupGUI(composite, style);

		// Initialize Interrupt setting group UI
		initInterruptSettingGroupGUI(composite, style);
	}

	// Initialize Operation mode setting group UI
	protected void initOperationModeSettingGroupGUI(Composite parent, int style) {
		// Operation mode setting UI group
		operationModeSettingGroup = new Group(parent, style);
		// Two columns, with each radio button spanning one, put both buttons on a single row.
		operationModeSettingGroup.setLayout(new GridLayout(2, false));
		operationModeSettingGroup.setLayoutData(new GridData(SWT.FILL,
				SWT.FILL, true, false, 1, 1));
		operationModeSettingGroup.setText(MessagesIP1.grpOperationModeSetting);

		// Radio Button
		btn16bits = new Button(operationModeSettingGroup, SWT.RADIO);
		GridData gdbtn16bits = new GridData(SWT.LEFT, SWT.CENTER, false, false,
				1, 1);
		gdbtn16bits.widthHint = lengthRadio;
		btn16bits.setLayoutData(gdbtn16bits);

		btnLow8bits = new Button(operationModeSettingGroup, SWT.RADIO);
		GridData gdbtnLow8bits = new GridData(SWT.LEFT, SWT.CENTER, false,
				false, 1, 1);
		gdbtnLow8bits.widthHint = lengthRadio;
		btnLow8bits.setLayoutData(gdbtnLow8bits);
	}

	// Initialize Maximum frequency group UI
	protected void initMaximumFrequencyGroupGUI(Composite parent, int style) {
		// Maximum frequency group
		maximumFrequencyGroup = new Group(parent, style);
		// There is one column because the group holds only the frequency label. Its title is set
		// later in initializeOption, since that title needs the allocatable.
		maximumFrequencyGroup.setLayout(new GridLayout(1, false));
		maximumFrequencyGroup.setLayoutData(new GridData(SWT.FILL, SWT.FILL,
				true, false, 1, 1));

		// Label frequency text
		lblFrequency = new Label(maximumFrequencyGroup, SWT.NONE);
		GridData gdLblFrequency = new GridData(SWT.LEFT, SWT.CENTER, false,
				false, 1, 1);
		gdLblFrequency.widthHint = lengthLabel;
		lblFrequency.setLayoutData(gdLblFrequency);
		// Frequency Value
		lblFrequency.setText(MessagesIP1.frequencyInfo);
	}

	// Initialize External event counter setting group UI
	protected void initExternalEventCounterSettingGroupGUI(Composite parent,
			int style) {
		// External event counter setting UI group
		externalEventCounterSettingGroup = new Group(parent, style);
		// The noise filter checkbox spans both columns. The edge-select label and combo then share
		// a row, followed by the count label and text field.
		externalEventCounterSettingGroup.setLayout(new GridLayout(2, false));
		externalEventCounterSettingGroup.setLayoutData(new GridData(SWT.FILL,
				SWT.FILL, true, false, 1, 1));
		externalEventCounterSettingGroup
				.setText(MessagesIP1.grpExternalEventCounterSetting);

		// Checkbox Noise filter enable
		chkNoiseFilter = new Button(externalEventCounterSettingGroup, SWT.CHECK);
		// A horizontal span of 2 gives the checkbox the full row, so the next label starts a new
		// row.
		GridData gdCkNoiseFilter = new GridData(SWT.LEFT, SWT.CENTER, true,
				false, 2, 1);
		gdCkNoiseFilter.widthHint = lengthCheck;
		chkNoiseFilter.setLayoutData(gdCkNoiseFilter);

		// Label Edge Select
		lblEdgeSelect = new Label(externalEventCounterSettingGroup, SWT.NONE);
		GridData gdLblEdgeSelect = new GridData(SWT.LEFT, SWT.CENTER, false,
				false, 1, 1);
		gdLblEdgeSelect.widthHint = lengthLabel;
		lblEdgeSelect.setLayoutData(gdLblEdgeSelect);

		// Combo Edge Select
		cmbEdgeSelect = new Combo(externalEventCounterSettingGroup,
				SWT.READ_ONLY);
		// READ_ONLY restricts the user to the entries the bound option supplies; free typing is
		// not allowed.
		GridData gdCmbEdgeSelect = new GridData(SWT.LEFT, SWT.CENTER, true,
				false, 1, 1);
		gdCmbEdgeSelect.widthHint = lengthCombo;
		cmbEdgeSelect.setLayoutData(gdCmbEdgeSelect);

		// Label Count value
		lblCountValue = new Label(externalEventCounterSettingGroup, SWT.NONE);
		GridData gdLblCountValue = new GridData(SWT.LEFT, SWT.CENTER, false,
				false, 1, 1);
		gdLblCountValue.widthHint = lengthLabel;
		lblCountValue.setLayoutData(gdLblCountValue);

		// Text Count Value
		txtCountValue = new Text(externalEventCounterSettingGroup, SWT.BORDER);
		GridData gdTxtCountValue = new GridData(SWT.LEFT, SWT.CENTER, false,
				false, 1, 1);
		gdTxtCountValue.widthHint = lengthText;
		txtCountValue.setLayoutData(gdTxtCountValue);
	}

	// Initialize Interrupt setting group UI
	private void initInterruptSettingGroupGUI(Composite parent, int style) {
		// Interrupt setting UI group
		grpInterruptSetting = new Group(parent, style);
		// This group has the same shape as the counter group: the enable checkbox spans both
		// columns, then the priority label and combo share a row.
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
	 * This needs the constructor's groups and an allocatable to exist. The frequency title is
	 * formatted with the allocatable's level-0 and level-1 channels.
	 */
	@Override
	protected void initializeOption() {
		// Set title of maximum frequency setting
		maximumFrequencyGroup.setText(MessagesIP1.bind(
				MessagesIP1.grpMaximumFrequency,
				getAllocatable().getChannel(ChannelLevel.LEVEL0),
				getAllocatable().getChannel(ChannelLevel.LEVEL1)));

		// Get Option
		IAllocatableOptionSource options = getAllocatable()
				.getAdapter(IAllocatableOptionSource.class);
		// Option names are looked up exactly as written, with mixed case (for example
		// OperationMode versus maxFrequency and intEnable).
		optOperationMode = options.getOption("OperationMode");
		optMaxFrequency = options.getOption("maxFrequency");
		optNoiseFilterEnable = options.getOption("NoiseFilterEnable");
		optEventSelect = options.getOption("EventSelect");
		optEdgeSelect = options.getOption("EdgeSelect");
		optCountValue = options.getOption("CountValue");
		optIntEnable = options.getOption("intEnable");
		optIntPriority = options.getOption("intPriority");
	}

	/**
	 * This reads the option fields, so initializeOption must run first. Every option other than
	 * the two checked ones is dereferenced directly, so the source must supply it.
	 */
	@Override
	protected void initializeUI() {
		// Bind radio button for Operation mode option and setting selection
		// event process
		if (optOperationMode != null) {
			// Each radio button is tied to one item of the operation mode option, keyed 16bits and
			// Low8bits. Without that option, the whole group is disposed, which also removes both
			// buttons.
			new RadioButtonBindingItem(btn16bits,
					optOperationMode.getItem("16bits"));
			new RadioButtonBindingItem(btnLow8bits,
					optOperationMode.getItem("Low8bits"));
		} else {
			// Operation mode: not visible
			operationModeSettingGroup.dispose();
		}

		// Frequency value label
		new MaxFrequencyLabelTextBindingToItem(lblFrequency,
				optMaxFrequency.getItem("maxFrequencyVal"));

		// Bind checkbox for Noise filter enable option
		new CheckButtonBindingItem(chkNoiseFilter,
				optNoiseFilterEnable.getItem("enable"));

		// When EventSelect is supplied, the event-select label and combo are bound, and the ELC
		// info label's visibility follows the ELC item. Otherwise the edge-select label is bound
		// to EdgeSelect; that label gets no binding in the first case.
		if (optEventSelect != null) {
			new LabelBindingOption(lblEventSelect, optEventSelect);
			new ComboBindingOption(cmbEventSelect, optEventSelect);
			new LabelVisibleBindingToItemSelection(lblELCInfo,
					optEventSelect.getItem("ELC"));
		} else {
			new LabelBindingOption(lblEdgeSelect, optEdgeSelect);
		}
		// The edge-select combo is bound to EdgeSelect in both branches.
		new ComboBindingOption(cmbEdgeSelect, optEdgeSelect);
		// The count label shows the option's name. The text field edits the CountValue item; the
		// cast means that item must be an IDynamicItem, or a ClassCastException is thrown.
		new LabelTextBindingToOptionName(lblCountValue, optCountValue);
		new TextBindingItem(txtCountValue, (IDynamicItem) optCountValue
				.getItem("CountValue"));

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
