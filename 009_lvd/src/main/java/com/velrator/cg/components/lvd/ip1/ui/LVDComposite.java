/*
 * Builds the LVD settings panel and binds its widgets to the allocatable's options. The
 * constructor sizes columns from the measured width of a reference message. It then stacks three
 * groups: the unused/used radios, the operation mode radios with two priority combos, and a
 * three-column grid of voltage level combos with unit labels. initializeOption looks up each
 * option by its IP1Constants id and ties the unit labels' enabled state to the voltage options.
 * initializeUI reads the fields initializeOption set, so it must run after it, and skips any
 * option the source did not supply. Widgets are protected fields so subclasses can reach them.
 */
package com.velrator.cg.components.lvd.ip1.ui;

import com.velrator.cg.components.codegenerator.composite.AbstractComposite;
import com.velrator.cg.components.codegenerator.composite.ComboBindingOption;
import com.velrator.cg.components.codegenerator.composite.LabelBindingOption;
import com.velrator.cg.components.codegenerator.composite.LabelEnableBindingToOptionEnable;
import com.velrator.cg.components.codegenerator.composite.RadioButtonBindingItem;
import com.velrator.cg.components.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.cg.components.codegenerator.setting.IOption;
import com.velrator.cg.components.lvd.Messages;
import com.velrator.cg.components.lvd.ip1.IP1Constants;

import java.util.Locale;

import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.GC;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Label;

public class LVDComposite extends AbstractComposite {
	//Option
	private IOption lvdOperationMode;
	/**
	 * Filled in initializeOption; a field is null when the option source has no option with that
	 * id, and initializeUI then leaves the matching widgets unbound.
	 */
	private IOption optOperationMode;
	private IOption optPriority;
	private IOption optPriority1;
	private IOption optResetVoltage;
	private IOption optInterruptVoltage;
	private IOption optResetVoltage1;
	private IOption optInterruptVoltage1;

	//Priority
	protected Label lblPriority;
	protected Label lblPriority1;
	protected Combo combPriority;
	protected Combo combPriority1;
	
	protected Group grpOperationModeSetting;
	
    /**
     * Width hint in pixels for first-column widgets, while combos use it less 120; it is 0 until
     * the constructor measures text, so the group builders must run after that.
     */
    private int maxColumnWidth = 0;
    
	protected Button btnResetMode;
	protected Button btnInterruptMode;
	protected Button btnIntandRstMode;

	//Voltage detection
	protected Group grpVoltageDetectionSetting;
	protected Label lblResetVolLevel;
	protected Label lblResetVolLevel1;
	protected Label lblInterruptVolLevel;
	protected Label lblInterruptVolLevel1;
	protected Combo comboResetVoltage;
	protected Combo comboResetVoltage1;
	protected Combo comboInterruptVoltage;
	protected Combo comboInterruptVoltage1;
	protected Label lblResetV;
	protected Label lblResetV1;
	protected Label lblInterruptV;
	protected Label lblInterruptV1;
	
	/**
	 * Pixel size of one layout unit, 8 base units scaled by the measured zoom factor;
	 * maxColumnWidth is 32 of these.
	 */
	protected int lengthUnit;

	//LVD operation setting
	protected Group lvdOperationSettingGroup;
	protected Button unused;
	protected Button used;
	
	public LVDComposite(Composite parent, int style) {
		super(parent, style);
		
		// calculate width by language
		GC gc = new GC(parent);
		// A Japanese default locale uses a reference width of 60 for the same message instead of
		// 61.
		boolean isJa = Locale.getDefault().getLanguage().equals(new Locale("ja").getLanguage());
		// Example: a measured width of 122 px outside Japanese gives 122 / 61 = 2.0, so lengthUnit
		// is ceil(2.0 * 8) = 16 and maxColumnWidth is 16 * 32 = 512.
		double zoomFactor = (double) gc.textExtent(Messages.lengthUnit).x / (isJa ? 60 : 61);
		lengthUnit = (int)Math.ceil(zoomFactor * 8);
		maxColumnWidth = lengthUnit*32;
	        
		gc.dispose();
		
        // A single column, so the three groups stack top to bottom in the order they are built
        // below.
        this.setLayout(new GridLayout(1, false));
        
        // These calls must stay after the width calculation above, since each builder reads
        // maxColumnWidth as a width hint.
        lvdOperationSettingGrp(this, SWT.NONE);
        
        creatOperationModeGrp(this, SWT.NONE);
        
        createVoltageDetectionGrp(this, SWT.NONE);
        
	}
	
	/**
	 * Two-column row holding the unused and used radios; as SWT radios in one parent they are
	 * mutually exclusive, and unused starts selected.
	 */
	protected void lvdOperationSettingGrp(Composite parent, int style) {
		lvdOperationSettingGroup = new Group(parent, style);
		lvdOperationSettingGroup.setLayout(new GridLayout(2, false));
		lvdOperationSettingGroup.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, false, 1, 1));
		lvdOperationSettingGroup.setText(Messages.lvdOperationSetting);
		
		unused = new Button(lvdOperationSettingGroup, SWT.RADIO);
		GridData gd = new GridData (SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd.widthHint = maxColumnWidth;
		unused.setLayoutData(gd);
		unused.setSelection(true);
		unused.setText(Messages.unused);
		
		used = new Button(lvdOperationSettingGroup, SWT.RADIO);
		// The used radio grabs the leftover width so that the row fills the group.
		used.setLayoutData(new GridData (SWT.LEFT, SWT.CENTER, true, false, 1, 1));
		used.setText(Messages.used);
	}
	
	/**
	 * Two-column grid where each mode radio spans both columns and so takes a whole row, while
	 * each priority label and combo share one row beneath it. The resulting order is reset mode,
	 * interrupt and reset mode with priority1, then interrupt mode with priority.
	 */
	protected void creatOperationModeGrp(Composite parent, int style) {
		
		grpOperationModeSetting = new Group(parent, style);
		grpOperationModeSetting.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, false, 1, 1));
		grpOperationModeSetting.setLayout(new GridLayout(2, false));
		grpOperationModeSetting.setText(Messages.OperationMode);
		
		btnResetMode = new Button(grpOperationModeSetting, SWT.RADIO);
		GridData gd_btnResetMode = new GridData(SWT.LEFT, SWT.CENTER, false, false, 2, 1);
		gd_btnResetMode.widthHint = maxColumnWidth;
		btnResetMode.setLayoutData(gd_btnResetMode);
		
		btnIntandRstMode = new Button(grpOperationModeSetting, SWT.RADIO);
		// "&&" shows a single ampersand, because SWT reads a lone "&" as a mnemonic marker.
		btnIntandRstMode.setText("Interrupt && reset mode");
		GridData gd_btnIntandRstMode = new GridData(SWT.LEFT, SWT.CENTER, false, false, 2, 1);
		gd_btnIntandRstMode.widthHint = maxColumnWidth;
		btnIntandRstMode.setLayoutData(gd_btnIntandRstMode);
		
		
		lblPriority1 = new Label(grpOperationModeSetting, SWT.NONE);
		GridData gd_lblPriority1= new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_lblPriority1.widthHint = maxColumnWidth;
		lblPriority1.setLayoutData(gd_lblPriority1);

		
		
		combPriority1 = new Combo(grpOperationModeSetting, SWT.READ_ONLY);
		GridData gd_combPriority1= new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		// Combo width is the column hint less 120; with the numbers traced in the constructor that
		// is 512 - 120 = 392 px.
		gd_combPriority1.widthHint = maxColumnWidth-120;
		combPriority1.setLayoutData(gd_combPriority1);
		
		btnInterruptMode = new Button(grpOperationModeSetting, SWT.RADIO);
		btnInterruptMode.setText("Interrupt mode");
		GridData gd_btnInterruptMode = new GridData(SWT.LEFT, SWT.CENTER, false, false, 2, 1);
		gd_btnInterruptMode.widthHint = maxColumnWidth;
		btnInterruptMode.setLayoutData(gd_btnInterruptMode);
		
			
		lblPriority = new Label(grpOperationModeSetting, SWT.NONE);
		GridData gd_lblPriority= new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_lblPriority.widthHint = maxColumnWidth;
		lblPriority.setLayoutData(gd_lblPriority);

		
		combPriority = new Combo(grpOperationModeSetting, SWT.READ_ONLY);
		GridData gd_combPriority= new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_combPriority.widthHint = maxColumnWidth-120;
		combPriority.setLayoutData(gd_combPriority);
	
	}
	
	/**
	 * Three-column grid with one row per voltage option: a name label, a read-only combo that
	 * starts with no items, and a unit label indented 10 px. The rows are reset, reset1,
	 * interrupt1, then interrupt.
	 */
	protected void createVoltageDetectionGrp(Composite parent, int style) {
		
		grpVoltageDetectionSetting = new Group(parent, style);
		grpVoltageDetectionSetting.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
		GridLayout gl_grpVoltageDetectionSetting = new GridLayout(3, false);
		grpVoltageDetectionSetting.setLayout(gl_grpVoltageDetectionSetting);
		grpVoltageDetectionSetting.setText(Messages.VoltageDetection);
		
		
		lblResetVolLevel = new Label(grpVoltageDetectionSetting, SWT.NONE);
		GridData gd_lblResetVolLevel = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_lblResetVolLevel.widthHint = maxColumnWidth;
		lblResetVolLevel.setLayoutData(gd_lblResetVolLevel);

		
		comboResetVoltage = new Combo(grpVoltageDetectionSetting, SWT.READ_ONLY);
		comboResetVoltage.setItems(new String[] {});
		GridData gd_comboResetVoltage = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
		gd_comboResetVoltage.widthHint = maxColumnWidth-120;
		comboResetVoltage.setLayoutData(gd_comboResetVoltage);
		
		lblResetV = new Label(grpVoltageDetectionSetting, SWT.NONE);
		GridData gd_lblResetV = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_lblResetV.horizontalIndent = 10;
		lblResetV.setLayoutData(gd_lblResetV);
		lblResetV.setText(Messages.Voltage);
		
		lblResetVolLevel1 = new Label(grpVoltageDetectionSetting, SWT.NONE);
		GridData gd_lblResetVolLevel1 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_lblResetVolLevel1.widthHint = maxColumnWidth;
		lblResetVolLevel1.setLayoutData(gd_lblResetVolLevel1);

		comboResetVoltage1 = new Combo(grpVoltageDetectionSetting, SWT.READ_ONLY);
		comboResetVoltage1.setItems(new String[] {});
		GridData gd_comboResetVoltage1 = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
		gd_comboResetVoltage1.widthHint = maxColumnWidth-120;
		comboResetVoltage1.setLayoutData(gd_comboResetVoltage1);
		
		//Add to Voltage 1 (reset)
		lblResetV1 = new Label(grpVoltageDetectionSetting, SWT.NONE);
		GridData gd_lblResetV1 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_lblResetV1.horizontalIndent = 10;
		lblResetV1.setLayoutData(gd_lblResetV1);
		lblResetV1.setText(Messages.Voltage);
		
		lblInterruptVolLevel1 = new Label(grpVoltageDetectionSetting, SWT.NONE);
		GridData gd_lblInterruptVolLevel1 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_lblInterruptVolLevel1.widthHint = maxColumnWidth;
		lblInterruptVolLevel1.setLayoutData(gd_lblInterruptVolLevel1);

		comboInterruptVoltage1 = new Combo(grpVoltageDetectionSetting, SWT.READ_ONLY);
		comboInterruptVoltage1.setItems(new String[] {});
		GridData gd_comboInterruptVoltage1 = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
		// No width hint here, but with FILL this combo stretches to the second column's width,
		// which the reset combos' hints make at least maxColumnWidth - 120.
		comboInterruptVoltage1.setLayoutData(gd_comboInterruptVoltage1);
		
		//Add to Voltage 1 (Interrupt)
		lblInterruptV1 = new Label(grpVoltageDetectionSetting, SWT.NONE);
		GridData gd_lblInterruptV1 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_lblInterruptV1.horizontalIndent = 10;
		lblInterruptV1.setLayoutData(gd_lblInterruptV1);
		lblInterruptV1.setText(Messages.Voltage);
		
		lblInterruptVolLevel = new Label(grpVoltageDetectionSetting, SWT.NONE);
		GridData gd_lblInterruptVolLevel = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_lblInterruptVolLevel.widthHint = maxColumnWidth;
		lblInterruptVolLevel.setLayoutData(gd_lblInterruptVolLevel);

		comboInterruptVoltage = new Combo(grpVoltageDetectionSetting, SWT.READ_ONLY);
		comboInterruptVoltage.setItems(new String[] {});
		GridData gd_comboInterruptVoltage = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
		comboInterruptVoltage.setLayoutData(gd_comboInterruptVoltage);
		
		//Add to Voltage (Interrupt)
		lblInterruptV = new Label(grpVoltageDetectionSetting, SWT.NONE);
		GridData gd_lblInterruptV = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_lblInterruptV.horizontalIndent = 10;
		lblInterruptV.setLayoutData(gd_lblInterruptV);
		lblInterruptV.setText(Messages.Voltage);
		
	}
	
	/**
	 * Fetches each option through the allocatable's IAllocatableOptionSource adapter and keeps it
	 * in a field for initializeUI.
	 */
	@Override
	protected void initializeOption() {
		
		IAllocatableOptionSource options = getAllocatable().getAdapter(IAllocatableOptionSource.class);
		
		lvdOperationMode = options.getOption(IP1Constants.OPTION_LVD_OPERATION_SETTING);
		optOperationMode = options.getOption(IP1Constants.OPTION_OPERATION_MODE);
		optResetVoltage = options.getOption(IP1Constants.OPTION_RESET_VOLTAGE_LEVEL);
		// Each unit label's enabled state is tied to the voltage option of its row.
		new LabelEnableBindingToOptionEnable(lblResetV, optResetVoltage);
		
		optInterruptVoltage = options.getOption(IP1Constants.OPTION_INTERRUPT_VOLTAGE_LEVEL);
		new LabelEnableBindingToOptionEnable(lblInterruptV, optInterruptVoltage);
		
		optResetVoltage1 = options.getOption(IP1Constants.OPTION_RESET_VOLTAGE_LEVEL1);
		new LabelEnableBindingToOptionEnable(lblResetV1, optResetVoltage1);
		
		optInterruptVoltage1 = options.getOption(IP1Constants.OPTION_INTERRUPT_VOLTAGE_LEVEL1);
		new LabelEnableBindingToOptionEnable(lblInterruptV1, optInterruptVoltage1);
		
		optPriority = options.getOption(IP1Constants.OPTION_INTLVI_PRIORITY);
		optPriority1 = options.getOption(IP1Constants.OPTION_INTLVI_PRIORITY1);
	}

	@Override
	protected void deinitializeOption() {
		// nothing to do
	}

	/**
	 * Every block binds only when its option was found, so a panel shown for an option source that
	 * lacks some ids still builds without those bindings.
	 */
	@Override
	protected void initializeUI() {
		
		if(lvdOperationMode != null) {
			// The unused and used radios map onto the two items of the lvdOperationSetting option,
			// looked up by the ids in IP1Constants.
			new RadioButtonBindingItem(unused, lvdOperationMode.getItem(IP1Constants.BUTTON_UNUSED));
			new RadioButtonBindingItem(used, lvdOperationMode.getItem(IP1Constants.BUTTON_USED));
		}
		
		if(optOperationMode != null) {
			// Each mode radio is bound to one item of the operationMode option by its item id.
			new RadioButtonBindingItem(btnResetMode, optOperationMode.getItem(IP1Constants.ITEM_RESET_MODE));
			new RadioButtonBindingItem(btnInterruptMode, optOperationMode.getItem(IP1Constants.ITEM_INTERRUPT_MODE));
			new RadioButtonBindingItem(btnIntandRstMode, optOperationMode.getItem(IP1Constants.ITEM_INTERRUPTANDRESET_MODE));
		}
		
		if(optPriority != null) {
			new LabelBindingOption(lblPriority, optPriority);
			new ComboBindingOption(combPriority, optPriority);
			
			// These sit under the optPriority check with none of their own, so the priority1
			// option is expected whenever priority exists.
			new LabelBindingOption(lblPriority1, optPriority1);
			new ComboBindingOption(combPriority1, optPriority1);
		}
		
		if (optResetVoltage != null) {
			new LabelBindingOption(lblResetVolLevel, optResetVoltage);
			new ComboBindingOption(comboResetVoltage, optResetVoltage);
		}
		
		if (optResetVoltage1 != null) {
			new LabelBindingOption(lblResetVolLevel1, optResetVoltage1);
			new ComboBindingOption(comboResetVoltage1, optResetVoltage1);
		}
		
		if (optInterruptVoltage != null) {
			new LabelBindingOption(lblInterruptVolLevel, optInterruptVoltage);
			new ComboBindingOption(comboInterruptVoltage, optInterruptVoltage);
		}
		
		if (optInterruptVoltage1 != null) {
			new LabelBindingOption(lblInterruptVolLevel1, optInterruptVoltage1);
			new ComboBindingOption(comboInterruptVoltage1, optInterruptVoltage1);
		}
	}

	@Override
	protected void deinitializeUI() {
		// nothing to do
	}
}
