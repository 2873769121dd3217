/*
 * Builds the settings panel for a PWM slave channel and ties its widgets to option model entries.
 * The constructor stacks three groups (duty, output and interrupt) in an inner one-column grid and
 * sizes every widget from a base length unit taken from the parent. Binding happens later through
 * the AbstractComposite hooks. initializeOption looks up five options by key and stores them in
 * fields, and initializeUI then wraps each widget in a binding object tied to those fields, so it
 * must run after initializeOption. The teardown hooks do nothing.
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

public class PWMSlaveComposite extends AbstractComposite {
	/**
	 * Inner one-column grid container that holds the groups; the outer FillLayout stretches it
	 * over the whole composite.
	 */
	protected Composite composite;
	
	/**
	 * The option fields stay null until initializeOption runs, and initializeUI dereferences all
	 * five of them.
	 */
	private IOption optionDutyValue;
	protected IOption optionInitialOutput;
	protected IOption optionOutputLevel;
	private IOption optionIntEnable;
	private IOption optionIntPriority;

	/**
	 * Pixel widths shared by the group builders; they are computed once in the constructor, before
	 * any group is built.
	 */
	protected int lengthUnit;
	protected int lengthLabel;
	protected int lengthCombo;
	protected int lengthText;
	protected int lengthCheck;

	protected Group pwmDutySetting;
	protected Label lblDutyValue;
	protected Text txtDutyValue;
	protected Label lblDutyValuePer;
	protected Label lblAcutalValue;
	protected Group grpOutputSetting;
	protected Label lblInitialOutput;
	protected Combo cmbInitialOutput;
	protected Label lblOuputLevel;
	protected Combo cmbOuputLevel;
	protected Group grpInterruptSetting;
	protected Button chkIntEanble;
	protected Label lblIntPriority;
	protected Combo cmbPriority;

	/**
	 * @wbp.parser.constructor
	 */
	public PWMSlaveComposite(Composite parent, int style) {
		super(parent, style);
		setLayout(new FillLayout(SWT.HORIZONTAL));

		// All widths scale from one base value. For a base of 1: lengthUnit 8, lengthLabel 320,
		// lengthCombo 152, lengthText 152 - 6 = 146, lengthCheck 440.
		lengthUnit = TimerUtility.getLengthUnit(parent) * 8;
		lengthLabel = lengthUnit * 40;
		lengthCombo = lengthUnit * 19;
		lengthText = lengthUnit * 19 - TimerUtility.getLengthUnit(parent) * 6;
		lengthCheck = lengthUnit * 55;
		
		composite = new Composite(this, SWT.NONE);
		GridLayout glComposite = new GridLayout(1, false);
		composite.setLayout(glComposite);

		// Creation order is also the top-to-bottom order in the one-column grid. The width fields
		// must already be set, because each builder reads them.
		initDutySettingGroupGUI(composite, style);
		initOutputSettingGroupGUI(composite, style);
		initInterruptSettingGroupGUI(composite, style);
	}

	private void initDutySettingGroupGUI(Composite parent, int style) {
		pwmDutySetting = new Group(parent, style);
		// Four columns keep the label, the text box, the percent label and the actual-value label
		// on a single row.
		pwmDutySetting.setLayout(new GridLayout(4, false));
		pwmDutySetting.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, false, 1, 1));
		pwmDutySetting.setText(MessagesIP1.grpPwmDutySetting);
		// lblDutyValue
		lblDutyValue = new Label(pwmDutySetting, SWT.NONE);
		GridData gdlblDutyValue = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gdlblDutyValue.widthHint = lengthLabel;
		lblDutyValue.setLayoutData(gdlblDutyValue);
		
		// txtDutyValue
		txtDutyValue = new Text(pwmDutySetting, SWT.BORDER);
		GridData gdtxtDutyValue = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gdtxtDutyValue.widthHint = lengthText;
		txtDutyValue.setLayoutData(gdtxtDutyValue);
		
		//lblDutyValuePer
		lblDutyValuePer = new Label(pwmDutySetting, SWT.NONE);
		GridData gdlblDutyValuePer = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gdlblDutyValuePer.widthHint = lengthUnit * 3;
		// Indents the percent label by two units (16 pixels for a base of 1) so it does not touch
		// the text box.
		gdlblDutyValuePer.horizontalIndent = lengthUnit * 2;
		lblDutyValuePer.setLayoutData(gdlblDutyValuePer);
		lblDutyValuePer.setText(MessagesIP1.percentMarkWithParentheses);
		
		// lblAcutalValue
		lblAcutalValue = new Label(pwmDutySetting, SWT.NONE);
		// Colors the label with an SWT system color picked by numeric constant.
		// Display.getCurrent() returns null off the UI thread, so this constructor must run on the
		// UI thread.
		lblAcutalValue.setForeground(Display.getCurrent().getSystemColor(36));
		GridData gdlblAcutalValue = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gdlblAcutalValue.widthHint = lengthUnit * 32;
		lblAcutalValue.setLayoutData(gdlblAcutalValue);
		// Holds this message text until initializeUI attaches a LabelTextBindingToItemActualValue
		// to this label.
		lblAcutalValue.setText(MessagesIP1.actualVal);
	}
	
	protected void initOutputSettingGroupGUI(Composite parent, int style) {
		grpOutputSetting = new Group(parent, style);
		// Two columns give two rows, each made of a label followed by its combo.
		grpOutputSetting.setLayout(new GridLayout(2, false));
		grpOutputSetting.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, false, 1, 1));
		grpOutputSetting.setText(MessagesIP1.grpOutputSetting);
		
		// lblInitialOutput
		lblInitialOutput = new Label(grpOutputSetting, SWT.NONE);
		GridData gdlblInitialOutput = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gdlblInitialOutput.widthHint = lengthLabel;
		lblInitialOutput.setLayoutData(gdlblInitialOutput);

		// cmbInitialOutput
		cmbInitialOutput = new Combo(grpOutputSetting, SWT.READ_ONLY);
		GridData gdcmbInitialOutput = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gdcmbInitialOutput.widthHint = lengthCombo;
		cmbInitialOutput.setLayoutData(gdcmbInitialOutput);

		// lblOuputLevel
		lblOuputLevel = new Label(grpOutputSetting, SWT.NONE);
		GridData gdlblOuputLevelt = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gdlblOuputLevelt.widthHint = lengthLabel;
		lblOuputLevel.setLayoutData(gdlblOuputLevelt);

		// cmbOuputLevel
		cmbOuputLevel = new Combo(grpOutputSetting, SWT.READ_ONLY);
		GridData gdcmbOuputLevel = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gdcmbOuputLevel.widthHint = lengthCombo;
		cmbOuputLevel.setLayoutData(gdcmbOuputLevel);
	}
	
	private void initInterruptSettingGroupGUI(Composite parent, int style) {
		grpInterruptSetting = new Group(parent, style);
		grpInterruptSetting.setLayout(new GridLayout(2, false));
		grpInterruptSetting.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, false, 1, 1));
		grpInterruptSetting.setText(MessagesIP1.grpInterruptSetting);
		// chkIntEnable
		chkIntEanble = new Button(grpInterruptSetting, SWT.CHECK);
		// Spans both columns, so the check box fills its own row and the priority label and combo
		// start the next one.
		GridData gdchkIntEnable = new GridData(SWT.LEFT, SWT.CENTER, false, false, 2, 1);
		gdchkIntEnable.widthHint = lengthCheck;
		chkIntEanble.setLayoutData(gdchkIntEnable);

		// lblIntPriority
		lblIntPriority = new Label(grpInterruptSetting, SWT.NONE);
		GridData gdlblIntPriority = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gdlblIntPriority.widthHint = lengthLabel;
		lblIntPriority.setLayoutData(gdlblIntPriority);

		// cmbPriority
		cmbPriority = new Combo(grpInterruptSetting, SWT.READ_ONLY);
		GridData gdcmbIntPriority = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gdcmbIntPriority.widthHint = lengthCombo;
		cmbPriority.setLayoutData(gdcmbIntPriority);

	}

	@Override
	protected void initializeOption() {
		// The option source comes from the allocatable through its adapter. The keys must match
		// the option ids exactly, and the results are stored without any check.
		IAllocatableOptionSource options = getAllocatable()
				.getAdapter(IAllocatableOptionSource.class);
		optionDutyValue = options.getOption("dutyValue");
		optionInitialOutput = options.getOption("initialOutput");
		optionOutputLevel = options.getOption("outputLevel");
		optionIntEnable = options.getOption("intEnable");
		optionIntPriority = options.getOption("intPriority");
	}

	@Override
	protected void initializeUI() {
		new LabelTextBindingToOptionName(lblDutyValue, optionDutyValue);
		// The text binding needs an IDynamicItem. If the "dutyValue" item is of another kind, this
		// cast throws ClassCastException.
		new TextBindingItem(txtDutyValue, (IDynamicItem) optionDutyValue.getItem("dutyValue"));
		// Reads the same "dutyValue" item as the text box, so the label and the text box show one
		// shared value.
		new LabelTextBindingToItemActualValue(lblAcutalValue, optionDutyValue.getItem("dutyValue"));
		// The combo rows label themselves through LabelBindingOption, whereas the duty label uses
		// LabelTextBindingToOptionName.
		new LabelBindingOption(lblInitialOutput, optionInitialOutput);
		new ComboBindingOption(cmbInitialOutput, optionInitialOutput);
		new LabelBindingOption(lblOuputLevel, optionOutputLevel);
		new ComboBindingOption(cmbOuputLevel, optionOutputLevel);
		// Binds to the "enable" item inside the interrupt option, not to the option itself.
		new CheckButtonBindingItem(chkIntEanble, optionIntEnable.getItem("enable"));
		new LabelBindingOption(lblIntPriority, optionIntPriority);
		new ComboBindingOption(cmbPriority, optionIntPriority);
	}

	/**
	 * Nothing is released here. The binding objects created in initializeUI are not kept in fields
	 * of this class.
	 */
	@Override
	protected void deinitializeOption() {
		// intentionally left blank
	}

	@Override
	protected void deinitializeUI() {
		// intentionally left blank
	}

	@Override
	protected void disposeui() {
		// intentionally left blank
	}

}
