/*
 * Builds an SWT panel with three stacked groups for a PWM slave channel: a duty value entered as a
 * percentage with an actual-value label beside it, combos for initial output and output level, and
 * an interrupt enable checkbox with a priority combo. The constructor only creates and sizes the
 * widgets. initializeOption then looks up five options by key from the allocatable's option
 * source, and initializeUI links each widget to its option or item through binding objects.
 * initializeUI dereferences the option fields, so initializeOption must run before it.
 */
package com.velrator.cg.components.timer.tau.ip1.l12l13.ui;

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

/**
 * <<Remote PWM>> Slave Channel Composite
 *
 */
public class RemotePWMSlaveComposite extends AbstractComposite {
	protected Composite composite;
	/**
	 * The five option fields stay null until initializeOption fills them from the option source by
	 * key.
	 */
	private IOption optionDutyValue;
	protected IOption optionInitialOutput;
	protected IOption optionOutputLevel;
	private IOption optionIntEnable;
	private IOption optionIntPriority;
	/**
	 * Width hints in pixels, set in the constructor. lengthUnit is eight base units from
	 * TimerUtility.getLengthUnit, and the other widths are multiples of it.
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
	 * The groups are created in the order duty, output, interrupt, which sets their top-to-bottom
	 * order. initOutputSettingGroupGUI is protected and is called here, so a subclass override
	 * runs before that subclass's own field initializers.
	 */
	public RemotePWMSlaveComposite(Composite parent, int style){
		super(parent, style);
		setLayout(new FillLayout(SWT.HORIZONTAL));

		// Example: if getLengthUnit returns 1, lengthUnit is 8, lengthLabel is 320, lengthCombo is
		// 152 and lengthCheck is 440.
		lengthUnit = TimerUtility.getLengthUnit(parent)*8;
		lengthLabel = lengthUnit*40;
		lengthCombo = lengthUnit*19;	
		// The text box is six base units narrower than a combo; with a base of 1 it is 152 - 6 =
		// 146.
		lengthText = lengthUnit*19 - TimerUtility.getLengthUnit(parent)*6;
		lengthCheck = lengthUnit*55;
		
		// One inner composite with a one-column grid stacks the three groups vertically, and each
		// group fills the width.
		composite = new Composite(this, SWT.NONE);
		GridLayout glComposite = new GridLayout(1, false);
		composite.setLayout(glComposite);
		
		//Extensions for duty setting group
		initDutySettingGroupGUI(composite, style);

		//Extensions for output setting group
		initOutputSettingGroupGUI(composite, style);

		//Extensions for interrupt setting group
		initInterruptSettingGroupGUI(composite, style);
	}
	
	//This functon creates duty setting group
	private void initDutySettingGroupGUI(Composite parent, int style){
		pwmDutySetting = new Group(parent, style);
		// Four columns put the duty label, text box, percent sign and actual-value label on a
		// single row.
		pwmDutySetting.setLayout(new GridLayout(4,false));
		pwmDutySetting.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, false, 1, 1));
		pwmDutySetting.setText(MessagesIP1.grpPwmDutySetting);

		//Create duty value setting label
		lblDutyValue = new Label(pwmDutySetting, SWT.NONE);
		// No text is set here; initializeUI attaches a LabelTextBindingToOptionName to this label.
		GridData gdlblDutyValue = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gdlblDutyValue.widthHint = lengthLabel;
		lblDutyValue.setLayoutData(gdlblDutyValue);

		//Create duty value edit text
		txtDutyValue = new Text(pwmDutySetting, SWT.BORDER);
		GridData gdtxtDutyValue = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gdtxtDutyValue.widthHint = lengthText;
		txtDutyValue.setLayoutData(gdtxtDutyValue);
		
		//Create duty value percent label
		lblDutyValuePer = new Label(pwmDutySetting, SWT.NONE);
		GridData gdlblDutyValuePer = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gdlblDutyValuePer.widthHint = lengthUnit*3;
		// With a base of 1, the percent label is indented 16 pixels inside a 24-pixel width hint.
		gdlblDutyValuePer.horizontalIndent = lengthUnit*2;
		lblDutyValuePer.setLayoutData(gdlblDutyValuePer);
		lblDutyValuePer.setText(MessagesIP1.percentMarkWithParentheses);

		//Create duty actual value label
		lblAcutalValue = new Label(pwmDutySetting, SWT.NONE);
		// Display.getCurrent() returns null off the SWT UI thread, so this constructor must run on
		// that thread.
		lblAcutalValue.setForeground(Display.getCurrent().getSystemColor(36));
		GridData gdlblAcutalValue = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gdlblAcutalValue.widthHint = lengthUnit*32;
		lblAcutalValue.setLayoutData(gdlblAcutalValue);
		// This is only the starting text; initializeUI attaches a
		// LabelTextBindingToItemActualValue to this label.
		lblAcutalValue.setText(MessagesIP1.actualVal);
	}

	//This functon creates output setting group
	protected void initOutputSettingGroupGUI(Composite parent, int style){
		grpOutputSetting = new Group(parent, style);
		// Two columns give one label-and-combo row each for initial output and output level. The
		// combos are read-only, so only listed entries can be chosen.
		grpOutputSetting.setLayout(new GridLayout(2,false));
		grpOutputSetting.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, false, 1, 1));
		grpOutputSetting.setText(MessagesIP1.grpOutputSetting);

		//Create initial output setting label
		lblInitialOutput = new Label(grpOutputSetting, SWT.NONE);
		GridData gdlblInitialOutput = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gdlblInitialOutput.widthHint = lengthLabel;
		lblInitialOutput.setLayoutData(gdlblInitialOutput);

		//Create initial output setting combo
		cmbInitialOutput = new Combo(grpOutputSetting, SWT.READ_ONLY);
		GridData gdcmbInitialOutput = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gdcmbInitialOutput.widthHint = lengthCombo;
		cmbInitialOutput.setLayoutData(gdcmbInitialOutput);
		
		//Create output level setting label
		lblOuputLevel = new Label(grpOutputSetting, SWT.NONE);
		GridData gdlblOuputLevelt = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gdlblOuputLevelt.widthHint = lengthLabel;
		lblOuputLevel.setLayoutData(gdlblOuputLevelt);

		//Create output level setting combo
		cmbOuputLevel = new Combo(grpOutputSetting, SWT.READ_ONLY);
		GridData gdcmbOuputLevel = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gdcmbOuputLevel.widthHint = lengthCombo;
		cmbOuputLevel.setLayoutData(gdcmbOuputLevel);
	}

	//This functon creates interrupt setting group
	private void initInterruptSettingGroupGUI(Composite parent, int style){
		grpInterruptSetting = new Group(parent, style);
		// The checkbox spans both columns and sits alone on its row; the priority label and combo
		// share the next row.
		grpInterruptSetting.setLayout(new GridLayout(2,false));
		grpInterruptSetting.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, false, 1, 1));
		grpInterruptSetting.setText(MessagesIP1.grpInterruptSetting);

		//Create interrupt enable/disable checkbox
		chkIntEanble = new Button(grpInterruptSetting, SWT.CHECK);
		GridData gdchkIntEnable = new GridData(SWT.LEFT, SWT.CENTER, false, false, 2, 1);
		gdchkIntEnable.widthHint = lengthCheck;
		chkIntEanble.setLayoutData(gdchkIntEnable);

		//Create interrupt priority label
		lblIntPriority = new Label(grpInterruptSetting, SWT.NONE);
		GridData gdlblIntPriority = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gdlblIntPriority.widthHint = lengthLabel;
		lblIntPriority.setLayoutData(gdlblIntPriority);

		//Create interrupt priority setting combo
		cmbPriority = new Combo(grpInterruptSetting, SWT.READ_ONLY);
		GridData gdcmbIntPriority = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gdcmbIntPriority.widthHint = lengthCombo;
		cmbPriority.setLayoutData(gdcmbIntPriority);
	}

	/*
	 * initialize options
	 * 
	 *
	 * Note:If you add new option, you must initialize here.
	 * 
	 *  @see com.velrator.cg.components.codegenerator.composite.AbstractComposite#initializeOption()
	 */
	protected void initializeOption(){
		// The getOption results are not null-checked, and initializeUI calls methods on every one
		// of them directly.
		IAllocatableOptionSource options = getAllocatable().getAdapter(IAllocatableOptionSource.class);
		//Initialize duty value option
		optionDutyValue = options.getOption("dutyValue");
		optionInitialOutput = options.getOption("initialOutput");
		optionOutputLevel = options.getOption("outputLevel");
		optionIntEnable = options.getOption("intEnable");
		optionIntPriority = options.getOption("intPriority");
	}
	
	
	/*
	 * initialize UI's event listeners
	 * 
	 * Note:If you add new UI, you must add it here.
	 * 
	 * @see com.velrator.cg.components.codegenerator.composite.AbstractComposite#initializeUI()
	 */
	protected void initializeUI(){
		//Bind option and the duty setting group
		new LabelTextBindingToOptionName(lblDutyValue, optionDutyValue);
		// The cast requires the "dutyValue" item to be an IDynamicItem, or a ClassCastException is
		// thrown. The same item is bound again on the next line for the actual-value label.
		new TextBindingItem(txtDutyValue, (IDynamicItem)optionDutyValue.getItem("dutyValue"));
		new LabelTextBindingToItemActualValue(lblAcutalValue, optionDutyValue.getItem("dutyValue"));
		
		//Bind option and the output setting group
		new LabelBindingOption(lblInitialOutput, optionInitialOutput);
		// Output level and priority bind their whole option to a label and a combo, while duty and
		// interrupt enable bind a single item of their option.
		new ComboBindingOption(cmbInitialOutput, optionInitialOutput);
		new LabelBindingOption(lblOuputLevel, optionOutputLevel);
		new ComboBindingOption(cmbOuputLevel, optionOutputLevel);

		//Bind option and the interrupt setting group
		new CheckButtonBindingItem(chkIntEanble, optionIntEnable.getItem("enable"));
		new LabelBindingOption(lblIntPriority, optionIntPriority);
		new ComboBindingOption(cmbPriority, optionIntPriority);
	}

	/*
	 * Dispose option such as removing listeners
	 * @see com.velrator.cg.components.codegenerator.composite.AbstractComposite#deinitializeOption()
	 */
	@Override
	protected void deinitializeOption() {
		
	}

	/*
	 * Dispose UI such as removing listeners
	 * @see com.velrator.cg.components.codegenerator.composite.AbstractComposite#deinitializeUI()
	 */
	@Override
	protected void deinitializeUI() {
		
	}

	/**
	 * All three teardown hooks are empty, and the binding objects made in initializeUI are not
	 * kept in any field of this class.
	 */
	@Override
	protected void disposeui() {
		
	}

}
