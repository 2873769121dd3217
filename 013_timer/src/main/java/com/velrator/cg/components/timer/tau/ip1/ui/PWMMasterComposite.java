/*
 * Builds the settings panel for a PWM master timer channel as two stacked groups. The cycle group
 * holds a label, a value text field, a unit combo and an actual-value label; the interrupt group
 * holds an enable check box and a priority label and combo. The constructor sizes and creates the
 * widgets. initializeOption fetches four options by key into fields that initializeUI then reads
 * while attaching a binding object to each widget, so the two must be called in that order.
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

public class PWMMasterComposite extends AbstractComposite {
	protected Composite composite;
	/**
	 * These fields are null until initializeOption assigns them, and initializeUI dereferences
	 * them.
	 */
	protected IOption optCycleUnit;
	protected IOption optIntPriority;
	protected IOption optIntEnable;
	protected IOption optCycleValue;
	// GUI layout metrics
	protected int lengthUnit;
	/**
	 * The widths are set in the constructor before either group is built.
	 */
	protected int lengthLabel;
	protected int lengthCombo;
	protected int lengthText;
	protected int lengthCheck;
	protected int lengthUnitCombo;

	// grpPwmtCycleSetting
	protected Group grpPwmtCycleSetting;
	/**
	 * The cycle row widgets are created in this order to fill the four grid columns from left to
	 * right.
	 */
	protected Label lblCycle;
	protected Text txtCycleValue;
	protected Combo cmbCycleUnit;
	protected Label lblcycleValue;

	// grpInterruptSetting
	protected Group grpInterruptSetting;
	protected Button chkIntEnable;
	protected Label lblIntPriority;
	protected Combo cmbIntPriority;

	public PWMMasterComposite(Composite parent, int style) {
		super(parent, style);
		setLayout(new FillLayout(SWT.HORIZONTAL));
		// With a base unit of 2: lengthUnit 16, lengthLabel 640, lengthCombo 16*21 = 336,
		// lengthText 16*9-4 = 140, lengthCheck 880, and lengthUnitCombo 2*50 = 100.
		lengthUnit = TimerUtility.getLengthUnit(parent) * 8;
		lengthLabel = lengthUnit * 40;
		lengthCombo = lengthUnit * 21;
		lengthText = lengthUnit * 9 - TimerUtility.getLengthUnit(parent) * 2;
		lengthCheck = lengthUnit * 55;
		lengthUnitCombo = TimerUtility.getLengthUnit(parent) * 50;
		composite = new Composite(this, SWT.NONE);
		final GridLayout glComposite = new GridLayout(1, false);
		composite.setLayout(glComposite);
		// Call order sets the top-to-bottom order in the one-column layout, and the width fields
		// above must already be assigned.
		initCycleSettingGroupGUI(composite, style);
		initInterruptSettingGroupGUI(composite, style);
	}

	// initialize grpPwmtCycleSetting
	private void initCycleSettingGroupGUI(Composite parent, int style) {
		grpPwmtCycleSetting = new Group(parent, style);
		// Four columns keep the label, value text, unit combo and actual-value label on one row.
		grpPwmtCycleSetting.setLayout(new GridLayout(4, false));
		grpPwmtCycleSetting.setLayoutData(new GridData(SWT.FILL, SWT.FILL,
				true, false, 1, 1));
		grpPwmtCycleSetting.setText(MessagesIP1.grpPwmtCycleSetting);
		// lblCycle
		lblCycle = new Label(grpPwmtCycleSetting, SWT.NONE);
		final GridData gdlblCycle = new GridData(SWT.LEFT, SWT.CENTER, false,
				false, 1, 1);
		gdlblCycle.widthHint = lengthLabel;
		lblCycle.setLayoutData(gdlblCycle);

		// txtCycleValue
		txtCycleValue = new Text(grpPwmtCycleSetting, SWT.BORDER);
		final GridData gdtxtCycleValue = new GridData(SWT.LEFT, SWT.CENTER,
				false, false, 1, 1);
		gdtxtCycleValue.widthHint = lengthText;
		txtCycleValue.setLayoutData(gdtxtCycleValue);
		// cmbCycleUnit
		cmbCycleUnit = new Combo(grpPwmtCycleSetting, SWT.READ_ONLY);
		final GridData gdcmbCycleUnit = new GridData(SWT.LEFT, SWT.CENTER,
				false, false, 1, 1);
		gdcmbCycleUnit.widthHint = lengthUnitCombo;

		// The indent is three length units, 48 pixels at base unit 2.
		gdcmbCycleUnit.horizontalIndent = lengthUnit * 3;
		cmbCycleUnit.setLayoutData(gdcmbCycleUnit);
		// lblcycleValue
		lblcycleValue = new Label(grpPwmtCycleSetting, SWT.NONE);
		// Display.getCurrent() is null off the UI thread, so construction must happen on the SWT
		// UI thread.
		lblcycleValue.setForeground(Display.getCurrent().getSystemColor(
				SWT.COLOR_LINK_FOREGROUND));
		final GridData gdlblcycleValue = new GridData(SWT.LEFT, SWT.CENTER,
				false, false, 1, 1);
		// A fixed 32 length units is narrower than lengthLabel's 40: 512 against 640 pixels at
		// base unit 2.
		gdlblcycleValue.widthHint = lengthUnit * 32;
		gdlblcycleValue.horizontalIndent = lengthUnit * 3;
		lblcycleValue.setLayoutData(gdlblcycleValue);
		lblcycleValue.setText(MessagesIP1.actualVal);
	}

	// grpInterruptSetting
	private void initInterruptSettingGroupGUI(Composite parent, int style) {
		grpInterruptSetting = new Group(parent, style);
		grpInterruptSetting.setLayout(new GridLayout(2, false));
		grpInterruptSetting.setLayoutData(new GridData(SWT.FILL, SWT.FILL,
				true, false, 1, 1));
		grpInterruptSetting.setText(MessagesIP1.grpInterruptSetting);

		// chkIntEnable
		chkIntEnable = new Button(grpInterruptSetting, SWT.CHECK);
		// Spanning both columns gives the check box its own row above the priority label and
		// combo.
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
		// The adapter result is used immediately, so the allocatable must provide an option source
		// by this point.
		IAllocatableOptionSource options = this
				.getAllocatable().getAdapter(IAllocatableOptionSource.class);
		optCycleUnit = options.getOption("cycleUnit");
		optIntEnable = options.getOption("intEnable");
		optIntPriority = options.getOption("intPriority");
		optCycleValue = options.getOption("cycleValue");

	}

	@Override
	protected void initializeUI() {
		// grpPwmtCycleSetting
		new LabelTextBindingToOptionName(lblCycle, optCycleValue);
		// The item is cast to IDynamicItem, so a cycleValue item of another type throws
		// ClassCastException.
		if (null != txtCycleValue)
			new TextBindingItem(txtCycleValue,
					(IDynamicItem) optCycleValue.getItem("cycleValue"));
		// The unit combo binds the whole cycleUnit option, while the actual-value label below
		// binds the cycleValue item.
		new ComboBindingOption(cmbCycleUnit, optCycleUnit);
		new LabelTextBindingToItemActualValue(lblcycleValue,
				optCycleValue.getItem("cycleValue"));
		// grpInterruptSetting
		new CheckButtonBindingItem(chkIntEnable,
				optIntEnable.getItem("enable"));
		// The priority label and combo share one option object, and the check box above binds the
		// enable item of intEnable.
		new LabelBindingOption(lblIntPriority, optIntPriority);
		new ComboBindingOption(cmbIntPriority, optIntPriority);

	}

	/**
	 * Nothing is cleared: the option fields keep their references, and the binding objects were
	 * never stored.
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
