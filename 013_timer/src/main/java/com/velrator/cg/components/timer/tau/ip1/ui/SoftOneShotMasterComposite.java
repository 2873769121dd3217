/*
 * Builds the settings panel for a software one-shot master and ties its widgets to option model
 * entries. The constructor stacks two groups, delay time and interrupt, in an inner one-column
 * grid, sized from a base length unit taken from the parent. initializeOption then fetches four
 * options by key into fields. initializeUI must run after it, because it ties each widget to those
 * fields through binding objects. The teardown hooks do nothing.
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

public class SoftOneShotMasterComposite extends AbstractComposite {
	/**
	 * Inner one-column container for both groups; the outer FillLayout makes it fill the
	 * composite.
	 */
	protected Composite composite;
	
	/**
	 * These fields are null until initializeOption runs, and initializeUI dereferences each of
	 * them.
	 */
	protected IOption optDelayTimeValue;
	protected IOption optDelayTimeUnit;
	protected IOption optIntEnable;
	protected IOption optIntPriority;
	
	protected int lengthUnit;
	protected int lengthLabel;
	protected int lengthCombo;
	protected int lengthText;
	protected int lengthCheck;
	/**
	 * Width of the time-unit combo. Unlike the other widths, it is scaled straight from the base
	 * unit rather than from lengthUnit.
	 */
	protected int lengthUnitCombo;
	
	protected Group delayCountTimeSettingGroup;
	
	protected Label lblDelayTimeValue;
	protected Text txtDelayTimeValue;
	protected Combo cmbDelayTimeUnit;
	protected Label lblDelayTimeValueActualVal;
	
	protected Group grpInterruptSetting;
	protected Button chkIntEnable;
	protected Label lblIntPriority;
	protected Combo cmbIntPriority;
	
	/**
	 * Constructor.
	 *
	 * @param parent parent composite
	 * @param style style of composite
	 */
	
	/**
	 * @wbp.parser.constructor
	 */
	public SoftOneShotMasterComposite(Composite parent, int style) {
		super(parent, style);
		setLayout(new FillLayout(SWT.HORIZONTAL));

		// For a base of 1: lengthUnit 8, lengthLabel 320, lengthCombo 152, lengthText 64 - 2 = 62,
		// lengthCheck 440, lengthUnitCombo 50. The value box is much narrower here than
		// lengthCombo because the unit combo follows it on the same row.
		lengthUnit = TimerUtility.getLengthUnit(parent) * 8;
		lengthLabel = lengthUnit * 40;
		lengthCombo = lengthUnit * 19;
		lengthText =  lengthUnit * 8 - TimerUtility.getLengthUnit(parent) * 2;
		lengthCheck = lengthUnit * 55;
		lengthUnitCombo = TimerUtility.getLengthUnit(parent) * 50;
		
		composite = new Composite(this, SWT.NONE);
		GridLayout glComposite = new GridLayout(1, false);
		composite.setLayout(glComposite);

		// Builders read the width fields, so they run after those are set; call order is also the
		// vertical order of the groups.
		initDelayCountTimeSettingGroupGUI(composite, style);
		initInterruptSettingGroupGUI(composite, style);
	}
	
	/**
	 * initDelayCountTimeSettingGroupGUI.
	 *
	 * @param parent parent composite
	 * @param style style of composite
	 */
	protected void initDelayCountTimeSettingGroupGUI(Composite parent, int style) {
		delayCountTimeSettingGroup = new Group(parent, style);
		// Four columns put the label, value text, unit combo and actual-value label on one row.
		delayCountTimeSettingGroup.setLayout(new GridLayout(4, false));
		delayCountTimeSettingGroup.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, false, 1, 1));
		delayCountTimeSettingGroup.setText(MessagesIP1.grpOneshotDelayTimeSetting);
		// lblDelayTimeValue
		lblDelayTimeValue = new Label(delayCountTimeSettingGroup, SWT.NONE);
		GridData lblDelayTimeValueLableData = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		lblDelayTimeValueLableData.widthHint = lengthLabel;
		lblDelayTimeValue.setLayoutData(lblDelayTimeValueLableData);

		// txtDelayTimeValue
		txtDelayTimeValue = new Text(delayCountTimeSettingGroup, SWT.BORDER);
		GridData txtDelayTimeTextData = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		txtDelayTimeTextData.widthHint = lengthText;
		txtDelayTimeValue.setLayoutData(txtDelayTimeTextData);

		//cmbDelayTimeUnit
		cmbDelayTimeUnit = new Combo(delayCountTimeSettingGroup, SWT.READ_ONLY);
		GridData cmbDelayTimeUnitComboData = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		cmbDelayTimeUnitComboData.widthHint = lengthUnitCombo;
		// A two-unit indent (16 pixels for a base of 1) separates the unit combo from the value
		// box.
		cmbDelayTimeUnitComboData.horizontalIndent = lengthUnit * 2;
		cmbDelayTimeUnit.setLayoutData(cmbDelayTimeUnitComboData);
		
		// lblDelayTimeValueActualVal
		lblDelayTimeValueActualVal = new Label(delayCountTimeSettingGroup, SWT.NONE);
		// System color chosen by numeric SWT constant. Display.getCurrent() returns null off the
		// UI thread, so construction must happen on the UI thread.
		lblDelayTimeValueActualVal.setForeground(Display.getCurrent().getSystemColor(36));
		GridData lblDelayTimeValueActualValLableData = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		lblDelayTimeValueActualValLableData.widthHint = lengthLabel;
		// Three-unit indent (24 pixels for a base of 1) before the actual-value label, which takes
		// the full label width.
		lblDelayTimeValueActualValLableData.horizontalIndent = lengthUnit * 3;
		lblDelayTimeValueActualVal.setLayoutData(lblDelayTimeValueActualValLableData);
		// Holds this message text until initializeUI binds the label to the delay item's actual
		// value.
		lblDelayTimeValueActualVal.setText(MessagesIP1.actualVal);
	}
	
	/**
	 * initInterruptSettingGroupGUI.
	 *
	 * @param parent parent composite
	 * @param style style of composite
	 */
	private void initInterruptSettingGroupGUI(Composite parent, int style) {
		grpInterruptSetting = new Group(parent, style);
		// Two columns: the check box spans both, then the priority label and combo share the
		// second row.
		grpInterruptSetting.setLayout(new GridLayout(2, false));
		grpInterruptSetting.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, false, 1, 1));
		grpInterruptSetting.setText(MessagesIP1.grpInterruptSetting);
		// chkIntEnable
		chkIntEnable = new Button(grpInterruptSetting, SWT.CHECK);
		// Horizontal span of 2 keeps the check box alone on its row.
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
		GridData gdcmbIntPriority = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gdcmbIntPriority.widthHint = lengthCombo;
		cmbIntPriority.setLayoutData(gdcmbIntPriority);

	}
	/* (non-Javadoc)
	 * @see com.velrator.cg.components.codegenerator.composite.AbstractComposite#initializeOption()
	 */
	@Override
	protected void initializeOption() {
		// Keys must match exactly as written. The two delay keys start with a capital letter while
		// the interrupt keys do not.
		IAllocatableOptionSource options = getAllocatable()
				.getAdapter(IAllocatableOptionSource.class);
		optDelayTimeValue = options.getOption("DelayTimeValue");
		optDelayTimeUnit = options.getOption("DelayTimeUnit");
		optIntEnable = options.getOption("intEnable");
		optIntPriority = options.getOption("intPriority");
	}

	/* (non-Javadoc)
	 * @see com.velrator.cg.components.codegenerator.composite.AbstractComposite#initializeUI()
	 */
	@Override
	protected void initializeUI() {
		new LabelTextBindingToOptionName(lblDelayTimeValue, optDelayTimeValue);
		// TextBindingItem takes an IDynamicItem. A "DelayTimeValue" item of any other kind makes
		// this cast throw ClassCastException.
		new TextBindingItem(txtDelayTimeValue, (IDynamicItem) optDelayTimeValue.getItem("DelayTimeValue"));
		// Shares the item used by the text box, so the text box and the actual-value label reflect
		// one value.
		new LabelTextBindingToItemActualValue(lblDelayTimeValueActualVal, optDelayTimeValue.getItem("DelayTimeValue"));
		// The unit combo gets no label binding of its own. The row's only label is bound to the
		// value option's name.
		new ComboBindingOption(cmbDelayTimeUnit, optDelayTimeUnit);
		// Binds the check box to the "enable" item of the interrupt option.
		new CheckButtonBindingItem(chkIntEnable, optIntEnable.getItem("enable"));
		new LabelBindingOption(lblIntPriority, optIntPriority);
		new ComboBindingOption(cmbIntPriority, optIntPriority);
	}

	/* (non-Javadoc)
	 * @see com.velrator.cg.components.codegenerator.composite.AbstractComposite#deinitializeOption()
	 */
	@Override
	protected void deinitializeOption() {
		// intentionally left blank

	}

	/* (non-Javadoc)
	 * @see com.velrator.cg.components.codegenerator.composite.AbstractComposite#deinitializeUI()
	 */
	@Override
	protected void deinitializeUI() {
		// intentionally left blank

	}

	/* (non-Javadoc)
	 * @see com.velrator.cg.components.codegenerator.composite.AbstractComposite#disposeui()
	 */
	@Override
	protected void disposeui() {
		// intentionally left blank

	}

}
