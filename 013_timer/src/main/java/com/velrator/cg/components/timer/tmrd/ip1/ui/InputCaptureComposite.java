/*
 * Builds a vertically stacked SWT settings panel of titled groups (radio buttons, check boxes,
 * read-only combos and labels) and later ties each widget to an option fetched by string id from
 * the allocatable's IAllocatableOptionSource. The constructor only creates and sizes widgets,
 * scaling every width by lengthUnit, which is derived from the measured width of one glyph.
 * initializeOption then fills the OPT_ fields, and initializeUI pairs each widget with its option
 * or item through the binding classes. It disposes any widget whose option came back null, so the
 * panel shows only what the option source defines.
 */
package com.velrator.cg.components.timer.tmrd.ip1.ui;

import com.velrator.cg.components.codegenerator.allocatable.ChannelLevel;
import com.velrator.cg.components.codegenerator.composite.AbstractComposite;
import com.velrator.cg.components.codegenerator.composite.CheckButtonBindingItem;
import com.velrator.cg.components.codegenerator.composite.ComboBindingOption;
import com.velrator.cg.components.codegenerator.composite.DynamicComboBindingOption;
import com.velrator.cg.components.codegenerator.composite.LabelBindingOption;
import com.velrator.cg.components.codegenerator.composite.LabelEnableBindingToOptionEnable;
import com.velrator.cg.components.codegenerator.composite.LabelVisibleBindingToOption;
import com.velrator.cg.components.codegenerator.composite.RadioButtonBindingItem;
import com.velrator.cg.components.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.cg.components.codegenerator.setting.IOption;
import com.velrator.cg.components.timer.tmrd.ip1.MessagesIP1;
import com.velrator.cg.core.utility.CGResourceManager;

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

/**
 * Every widget field and every createXxx/initXxx method is protected, so a subclass can replace
 * how one group is built or bound and keep the rest. The create and init methods for the same
 * group work on the same widget fields.
 */
public class InputCaptureComposite extends AbstractComposite {
	/**
	 * Inner one-column container holding every group. Each group is added as a new row, so the
	 * order of the create calls in the constructor is the top-to-bottom order on screen.
	 */
	protected Composite composite;
	protected Group grpcountSetting;
	protected Group grpinternalclocksetting;
	protected Group grpclockedgesetting;
	protected Group grpcoutersetting;
	protected Group grpRegsetting;
	protected Group grpInputSetting;
	protected Group grpDigitalFilterSetting;
	protected Group grpInterruptSetting;
	protected Button internalClock;
	protected Button btnTRDCLKinput;
	protected Button fCLK;
	protected Button fCLK2;
	protected Button fCLK4;
	protected Button fCLK8;
	protected Button fCLK32;
	protected Button fHOCO;
	protected Button btnRisingEdge;
	protected Button btnFallingEdge;
	protected Button btnBothEdges;
	protected Button chkTrdioa;
	protected Button chkTrdiob;
	protected Button chkTrdioc;
	protected Button chkTrdiod;
	protected Button elcInput;
	protected Button chkTrdioaDigital;
	protected Button chkTrdiobDigital;
	protected Button chkTrdiocDigital;
	protected Button chkTrdiodDigital;
	protected Button chkinta;
	protected Button chkintb;
	protected Button chkintc;
	protected Button chkintd;
	protected Button chkTrdOverflow;
	protected Label lblcounter;
	protected Label lblTrdgrc;
	protected Label lblTrdgrd;
	protected Label lblELC;
	protected Label lblSamplingClock;
	protected Label lblkHz;
	protected Label lbltrdpriority;
	protected Combo cmbcounter;
	protected Combo cmbTrdgrc;
	protected Combo cmbTrdgrd;
	protected Combo cmbTrdioa;
	protected Combo cmbTrdiob;
	protected Combo cmbTrdioc;
	protected Combo cmbTrdiod;
	protected Combo cmbSamplingClock;
	protected Combo cmbtrdpriority;

	/**
	 * Looked up by id in initializeOption. Each may be null when the option source has no such id,
	 * and the init methods test for that before binding. The exceptions are the count source,
	 * internal clock and clock edge options, which are dereferenced without a check.
	 */
	private IOption OPT_COUNTSOURCE;
	private IOption OPT_INTERNALCLOCK;
	private IOption OPT_EXTERNAL_CLOCKEDGE;
	private IOption OPT_COUNTER_CLEAR;
	private IOption OPT_TRDGRC_SELECT;
	private IOption OPT_TRDGRD_SELECT;
	private IOption OPT_TRDIOA_PIN;
	private IOption OPT_TRDIOA_PINSELECT;
	private IOption OPT_TRDIOB_PIN;
	private IOption OPT_TRDIOB_PINSELECT;
	private IOption OPT_TRDIOC_PIN;
	private IOption OPT_TRDIOC_PINSELECT;
	private IOption OPT_TRDIOD_PIN;
	private IOption OPT_TRDIOD_PINSELECT;
	private IOption OPT_PIN_ELC;
	private IOption OPT_DIGITALFILTER_A;
	private IOption OPT_DIGITALFILTER_B;
	private IOption OPT_DIGITALFILTER_C;
	private IOption OPT_DIGITALFILTER_D;
	private IOption OPT_SAMPLING_CLOCK;
	private IOption OPT_INTERRUPT_A;
	private IOption OPT_INTERRUPT_B;
	private IOption OPT_INTERRUPT_C;
	private IOption OPT_INTERRUPT_D;
	private IOption OPT_INTERRUPT_OVERFLOW;
	private IOption OPT_INTTRD_PRIORITY;
	//Detect if it's Japanese Enviroment to set scalar
	protected int lengthUnit;
	/**
	 * Create the composite.
	 */
	public InputCaptureComposite(Composite parent, int style) {
		super(parent, style);
		// A GC is needed only to measure text with the parent's font. It holds a native resource,
		// so it is disposed as soon as the measurement is taken.
		GC gc = new GC(parent);
		// True only when the default locale's language code equals the one for a locale built from
		// "ja". Region variants of that language also match, because only the language part is
		// compared.
		boolean isJa = Locale.getDefault().getLanguage().equals(new Locale("ja").getLanguage());
		// Divides the pixel width of "A" by 60 under a Japanese locale and by 61 otherwise. For
		// example, an 8-pixel glyph gives 8/61 ≈ 0.13.
		double zoomFactor = ((double) gc.textExtent("A").x / (isJa?60:61));
		// Ceiling keeps the unit at 1 for any glyph between 1 and 60 (or 61) pixels wide, so 0.13
		// becomes 1. A 61-pixel glyph gives 2 under a Japanese locale (61/60 ≈ 1.02) but 1
		// otherwise. A zero-width measurement makes the unit 0 and every widthHint below 0.
		lengthUnit = (int)Math.ceil(zoomFactor); //Use a scaler to compute the number.
		gc.dispose();
		// This composite fills its parent horizontally but keeps its preferred height, and it lays
		// its single child out in one column.
		setLayout(new GridLayout(1, false));
		setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
		
		composite = new Composite(this, SWT.NONE);
		composite.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
		composite.setLayout(new GridLayout(1, false));
		// The groups must be created before initializeUI runs, because the init methods bind or
		// dispose the widget fields set here. A field left null would fail at that point.
		createCountSourceSettingGrp(composite,SWT.NONE);

		createInternalClockSettingGrp(composite,SWT.NONE);

		createExternalClockEdgeSettingGrp(composite, SWT.NONE);

		createCounterSettingGrp(composite, SWT.NONE);

		createRegisterFunctionSettingGrp(composite, SWT.NONE);
	
		createInputSettingGrp(composite, SWT.NONE);

		createDigitalFilterSettingGrp(composite, SWT.NONE);
		
		createInterruptSettingGrp(composite,SWT.NONE);

	}

	/**
	 * Two-column group with the two count source radios side by side. Both radios share one
	 * parent, so SWT keeps at most one of them selected.
	 */
	protected void createCountSourceSettingGrp(Composite parent,int style){
		grpcountSetting = new Group(parent, style);
		grpcountSetting.setText(MessagesIP1.textgrpPres);
		grpcountSetting.setLayout(new GridLayout(2, false));
		grpcountSetting.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, false, 1, 1));

		internalClock = new Button(grpcountSetting, SWT.RADIO);
		GridData gdlblCountSource = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		// With lengthUnit 1 this hint is 8 * 40 = 320 pixels. The second radio gets 8 * 15 = 120.
		// Both widths double when lengthUnit is 2.
		gdlblCountSource.widthHint = lengthUnit * 8 * 40;
		internalClock.setLayoutData(gdlblCountSource);
		internalClock.setText(MessagesIP1.Internalclock);

		btnTRDCLKinput = new Button(grpcountSetting, SWT.RADIO);
		gdlblCountSource = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gdlblCountSource.widthHint = lengthUnit * 8 * 15;
		btnTRDCLKinput.setLayoutData(gdlblCountSource);
		btnTRDCLKinput.setText(MessagesIP1.TRDCLKinput);
	}

	/**
	 * Four-column group holding six clock radios. They fill the first row with four radios and the
	 * second row with two, wrapping left to right.
	 */
	protected void createInternalClockSettingGrp(Composite parent,int style) {
		grpinternalclocksetting = new Group(parent, style);
		grpinternalclocksetting.setText(MessagesIP1.grpinternalclock);
		GridLayout layout = new GridLayout(4, false);
		// Column gap is 30 pixels per unit. The radio hints below alternate between 130 and 135
		// units.
		layout.horizontalSpacing = lengthUnit*30;
		grpinternalclocksetting.setLayout(layout);
		grpinternalclocksetting.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, false, 1, 1));

		fCLK = new Button(grpinternalclocksetting, SWT.RADIO);
		GridData gd_internalclock = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_internalclock.widthHint = lengthUnit*130;
		fCLK.setLayoutData(gd_internalclock);
		fCLK.setText(MessagesIP1.fCLK);

		fCLK2 = new Button(grpinternalclocksetting, SWT.RADIO);
		gd_internalclock = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_internalclock.widthHint = lengthUnit*135;
		fCLK2.setLayoutData(gd_internalclock);
		fCLK2.setText(MessagesIP1.fCLK2);

		fCLK4 = new Button(grpinternalclocksetting, SWT.RADIO);
		gd_internalclock = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_internalclock.widthHint = lengthUnit*130;
		fCLK4.setLayoutData(gd_internalclock);
		fCLK4.setText(MessagesIP1.fCLK4);

		fCLK8 = new Button(grpinternalclocksetting, SWT.RADIO);
		gd_internalclock = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_internalclock.widthHint = lengthUnit*130;
		fCLK8.setLayoutData(gd_internalclock);
		fCLK8.setText(MessagesIP1.fCLK8);

		fCLK32 = new Button(grpinternalclocksetting, SWT.RADIO);
		gd_internalclock = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_internalclock.widthHint = lengthUnit*130;
		fCLK32.setLayoutData(gd_internalclock);
		fCLK32.setText(MessagesIP1.fCLK32);

		fHOCO = new Button(grpinternalclocksetting, SWT.RADIO);
		gd_internalclock = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_internalclock.widthHint = lengthUnit*135;
		fHOCO.setLayoutData(gd_internalclock);
		fHOCO.setText(MessagesIP1.fHOCO);
		// Two empty labels fill the last two cells of the second row so that the row is complete
		// in the four-column grid.
		new Label(grpinternalclocksetting,SWT.NONE);
		new Label(grpinternalclocksetting,SWT.NONE);
	}

	/**
	 * Three-column group placing the three edge radios in one row. As siblings in one group, only
	 * one of them can be selected.
	 */
	protected void createExternalClockEdgeSettingGrp(Composite parent, int style) {
		
		grpclockedgesetting = new Group(parent, style);
		grpclockedgesetting.setText(MessagesIP1.clockEdgeSetting);
		GridLayout layout = new GridLayout(3, false);
		layout.horizontalSpacing = lengthUnit*30;
		grpclockedgesetting.setLayout(layout);
		grpclockedgesetting.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, false, 1, 1));

		btnRisingEdge = new Button(grpclockedgesetting, SWT.RADIO);
		GridData gd_externalClock = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_externalClock.widthHint = lengthUnit*130;
		btnRisingEdge.setLayoutData(gd_externalClock);
		btnRisingEdge.setText(MessagesIP1.RisingEdge);

		btnFallingEdge = new Button(grpclockedgesetting, SWT.RADIO);
		gd_externalClock = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_externalClock.widthHint = lengthUnit*135;
		btnFallingEdge.setLayoutData(gd_externalClock);
		btnFallingEdge.setText(MessagesIP1.FallingEdge);

		btnBothEdges = new Button(grpclockedgesetting, SWT.RADIO);
		gd_externalClock = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_externalClock.widthHint = lengthUnit*130;
		btnBothEdges.setLayoutData(gd_externalClock);
		btnBothEdges.setText(MessagesIP1.BothEdges);
	}

	protected void createCounterSettingGrp(Composite parent, int style) {

		// This group title contains the placeholder that setChannelName later replaces with the
		// channel name, so the text set here is overwritten once initializeUI runs.
		grpcoutersetting = new Group(parent, style);
		grpcoutersetting.setText(MessagesIP1.textgrpMasterSelect);
		grpcoutersetting.setLayout(new GridLayout(2, false));
		grpcoutersetting.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, false, 1, 1));

		lblcounter = new Label(grpcoutersetting, SWT.NONE);
		GridData gd_lblcounter = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_lblcounter.widthHint = lengthUnit * 8 * 40;
		lblcounter.setLayoutData(gd_lblcounter);
		lblcounter.setText(MessagesIP1.TRDPWMModeComposite_lblcv_text);

		// Read-only combos start empty. Their entries appear only through the binding created in
		// the matching init method.
		cmbcounter = new Combo(grpcoutersetting, SWT.READ_ONLY);
		GridData gd_cmbcounter = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
		gd_cmbcounter.widthHint = lengthUnit*400;
		cmbcounter.setLayoutData(gd_cmbcounter);
	}

	/**
	 * Two-column group with two label/combo rows. If an option is missing, both widgets of its row
	 * are disposed together so the other row keeps its pairing.
	 */
	protected void createRegisterFunctionSettingGrp(Composite parent, int style) {
		grpRegsetting = new Group(parent, style);
		grpRegsetting.setText(MessagesIP1.TRDPWMModeComposite_grpRe_text);
		grpRegsetting.setLayout(new GridLayout(2, false));
		grpRegsetting.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, false, 1, 1));

		lblTrdgrc = new Label(grpRegsetting, SWT.NONE);
		GridData gd_lblRegister = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_lblRegister.widthHint = lengthUnit * 8 * 40;
		lblTrdgrc.setLayoutData(gd_lblRegister);
		lblTrdgrc.setText(MessagesIP1.TRDPWMModeComposite_lblTrdgrc_text);

		cmbTrdgrc = new Combo(grpRegsetting, SWT.READ_ONLY);
		GridData gd_cmbRegister = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
		gd_cmbRegister.widthHint = lengthUnit*280;
		cmbTrdgrc.setLayoutData(gd_cmbRegister);

		lblTrdgrd = new Label(grpRegsetting, SWT.NONE);
		gd_lblRegister = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_lblRegister.widthHint = lengthUnit * 8 * 40;
		lblTrdgrd.setLayoutData(gd_lblRegister);
		lblTrdgrd.setText(MessagesIP1.TRDPWMModeComposite_lblTrdgrc_1_text);

		cmbTrdgrd = new Combo(grpRegsetting, SWT.READ_ONLY);
		gd_cmbRegister = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
		gd_cmbRegister.widthHint = lengthUnit*280;
		cmbTrdgrd.setLayoutData(gd_cmbRegister);
	}

	/**
	 * Two-column grid of check/combo pairs followed by a check/label pair. The grid has no fixed
	 * rows, so disposing one widget of a pair shifts every later widget up by one cell.
	 */
	protected void createInputSettingGrp(Composite parent, int style) {
	
		grpInputSetting = new Group(parent, style);
		GridLayout layout = new GridLayout(2, false);
		// 200 pixels per unit between the check column and the combo column, which is wider than
		// in any other group.
		layout.horizontalSpacing = lengthUnit*200;	
		grpInputSetting.setLayout(layout);
		grpInputSetting.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, false, 1, 1));
		grpInputSetting.setText(MessagesIP1.InputSetting);

		chkTrdioa = new Button(grpInputSetting, SWT.CHECK);
		GridData gd_chkTrdioa = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_chkTrdioa.widthHint = lengthUnit*125;
		chkTrdioa.setLayoutData(gd_chkTrdioa);
		chkTrdioa.setText(MessagesIP1.TrdioaPin);

		cmbTrdioa = new Combo(grpInputSetting, SWT.READ_ONLY);
		GridData gd_cmbTrdioa = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
		gd_cmbTrdioa.widthHint = lengthUnit*280;
		cmbTrdioa.setLayoutData(gd_cmbTrdioa);

		chkTrdiob = new Button(grpInputSetting, SWT.CHECK);
		GridData gd_chkTrdiob = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_chkTrdiob.widthHint = lengthUnit*125;
		chkTrdiob.setLayoutData(gd_chkTrdiob);
		chkTrdiob.setText(MessagesIP1.TrdiobPin);

		cmbTrdiob = new Combo(grpInputSetting, SWT.READ_ONLY);
		GridData gd_cmbTrdiob = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
		gd_cmbTrdiob.widthHint = lengthUnit*280;
		cmbTrdiob.setLayoutData(gd_cmbTrdiob);

		chkTrdioc = new Button(grpInputSetting, SWT.CHECK);
		GridData gd_chkTrdioc = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_chkTrdioc.widthHint = lengthUnit * 125;
		chkTrdioc.setLayoutData(gd_chkTrdioc);
		chkTrdioc.setText(MessagesIP1.TrdiocPin);

		cmbTrdioc = new Combo(grpInputSetting, SWT.READ_ONLY);
		GridData gd_cmbTrdioc = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
		gd_cmbTrdioc.widthHint = lengthUnit*280;
		cmbTrdioc.setLayoutData(gd_cmbTrdioc);

		chkTrdiod = new Button(grpInputSetting, SWT.CHECK);
		GridData gd_chkTrdiod = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_chkTrdiod.widthHint = lengthUnit * 125;
		chkTrdiod.setLayoutData(gd_chkTrdiod);
		chkTrdiod.setText(MessagesIP1.TrdiodPin);

		cmbTrdiod = new Combo(grpInputSetting, SWT.READ_ONLY);
		GridData gd_cmbTrdiod = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
		gd_cmbTrdiod.widthHint = lengthUnit * 280;
		cmbTrdiod.setLayoutData(gd_cmbTrdiod);

		// The fifth row pairs the check box with a coloured label instead of a combo. The label
		// fills its cell because its GridData sets no widthHint.
		elcInput = new Button(grpInputSetting, SWT.CHECK);
		GridData gd_elcInput = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_elcInput.widthHint = lengthUnit * 125;
		elcInput.setLayoutData(gd_elcInput);
		elcInput.setText(MessagesIP1.elcInput);

		lblELC = new Label(grpInputSetting, SWT.NONE);
		lblELC.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));
		lblELC.setText(MessagesIP1.cutoffELC);
		lblELC.setForeground(CGResourceManager.getColor(36));
	}


	/**
	 * Three-column grid laid out as two rows of filter check boxes, each closed by an empty label,
	 * and then a sampling clock row of label, combo and unit label.
	 */
	protected void createDigitalFilterSettingGrp(Composite parent, int style) {
		grpDigitalFilterSetting = new Group(parent, style);
		grpDigitalFilterSetting.setLayout(new GridLayout(3, false));
		grpDigitalFilterSetting.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, false, 1, 1));
		grpDigitalFilterSetting.setText(MessagesIP1.DigitalFilter);

		chkTrdioaDigital = new Button(grpDigitalFilterSetting, SWT.CHECK);
		GridData gd_chkTrdioaDigital = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_chkTrdioaDigital.widthHint = lengthUnit*8*40;
		chkTrdioaDigital.setLayoutData(gd_chkTrdioaDigital);
		chkTrdioaDigital.setText(MessagesIP1.chkTrdioaDigital);

		chkTrdiobDigital = new Button(grpDigitalFilterSetting, SWT.CHECK);
		GridData gd_chkTrdiobDigital = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
		gd_chkTrdiobDigital.widthHint = lengthUnit*280;
		chkTrdiobDigital.setLayoutData(gd_chkTrdiobDigital);
		chkTrdiobDigital.setText(MessagesIP1.chkTrdiobDigital);
		
		// Empty third cell that completes the first row, so that the C and D check boxes start a
		// new row.
		new Label(grpDigitalFilterSetting,SWT.NONE);

		chkTrdiocDigital = new Button(grpDigitalFilterSetting, SWT.CHECK);
		GridData gd_chkTrdiocDigital = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
		gd_chkTrdiocDigital.widthHint = lengthUnit*8*40;
		chkTrdiocDigital.setLayoutData(gd_chkTrdiocDigital);
		chkTrdiocDigital.setText(MessagesIP1.chkTrdiocDigital);

		chkTrdiodDigital = new Button(grpDigitalFilterSetting, SWT.CHECK);
		GridData gd_chkTrdiodDigital = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
		gd_chkTrdiodDigital.widthHint = lengthUnit*280;
		chkTrdiodDigital.setLayoutData(gd_chkTrdiodDigital);
		chkTrdiodDigital.setText(MessagesIP1.chkTrdiodDigital);

		// Completes the second row, which lets the sampling clock label start in column one.
		new Label(grpDigitalFilterSetting,SWT.NONE);

		lblSamplingClock = new Label(grpDigitalFilterSetting, SWT.NONE);
		GridData gd_lblSamplingClock = new GridData(SWT.LEFT,SWT.CENTER, false, false, 1, 1);
		gd_lblSamplingClock.widthHint = lengthUnit*8 * 40;
		lblSamplingClock.setLayoutData(gd_lblSamplingClock);
		lblSamplingClock.setText(MessagesIP1.lblSamplingClock);

		cmbSamplingClock = new Combo(grpDigitalFilterSetting, SWT.READ_ONLY);
		GridData gd_cmbSamplingClock = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
		gd_cmbSamplingClock.widthHint = lengthUnit*280;
		cmbSamplingClock.setLayoutData(gd_cmbSamplingClock);

		// Third cell of the sampling clock row. Its enabled state is tied to the sampling clock
		// option in initDigitalFilterSettingUI.
		lblkHz  = new Label(grpDigitalFilterSetting, SWT.NONE);
		GridData gd_lblkHz = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_lblkHz.widthHint = lengthUnit*280;
		lblkHz.setLayoutData(gd_lblkHz);
		lblkHz.setText(MessagesIP1.lblkHz);
	}


	/**
	 * Two-column group in which each interrupt check box spans both columns and so takes a whole
	 * row. The priority label and combo then share the last row.
	 */
	protected void createInterruptSettingGrp(Composite parent, int style) {
		
		grpInterruptSetting = new Group(parent, style);
		grpInterruptSetting.setLayout(new GridLayout(2, false));
		grpInterruptSetting.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, false, 1, 1));
		grpInterruptSetting.setText(MessagesIP1.textgrpInterrupt);

		chkinta = new Button(grpInterruptSetting, SWT.CHECK);
		// Horizontal span 2 gives each check box a full row. Each check box needs its own GridData
		// object, so a new one is created for each.
		GridData gd_chkinterrupt = new GridData(SWT.LEFT, SWT.CENTER, false, false, 2, 1);
		gd_chkinterrupt.widthHint = lengthUnit*320;
		chkinta.setLayoutData(gd_chkinterrupt);
		chkinta.setText(MessagesIP1.TRDGRA_inputCapture_interrupt);

		chkintb = new Button(grpInterruptSetting, SWT.CHECK);
		gd_chkinterrupt = new GridData(SWT.LEFT, SWT.CENTER, false, false, 2, 1);
		gd_chkinterrupt.widthHint = lengthUnit*320;
		chkintb.setLayoutData(gd_chkinterrupt);
		chkintb.setText(MessagesIP1.TRDGRB_inputCapture_interrupt);

		chkintc = new Button(grpInterruptSetting, SWT.CHECK);
		gd_chkinterrupt = new GridData(SWT.LEFT, SWT.CENTER, false, false, 2, 1);
		gd_chkinterrupt.widthHint = lengthUnit*320;
		chkintc.setLayoutData(gd_chkinterrupt);
		chkintc.setText(MessagesIP1.TRDGRC_inputCapture_interrupt);

		chkintd = new Button(grpInterruptSetting, SWT.CHECK);
		gd_chkinterrupt = new GridData(SWT.LEFT, SWT.CENTER, false, false, 2, 1);
		gd_chkinterrupt.widthHint = lengthUnit*320;
		chkintd.setLayoutData(gd_chkinterrupt);
		chkintd.setText(MessagesIP1.TRDGRD_inputCapture_interrupt);

		chkTrdOverflow = new Button(grpInterruptSetting, SWT.CHECK);
		gd_chkinterrupt = new GridData(SWT.LEFT, SWT.CENTER, false, false, 2, 1);
		gd_chkinterrupt.widthHint = lengthUnit*320;
		chkTrdOverflow.setLayoutData(gd_chkinterrupt);
		chkTrdOverflow.setText(MessagesIP1.TRD_overflow_interrupt);

		// Only this row uses two cells, with a 320-pixel label (lengthUnit 1) beside a 280-pixel
		// combo.
		lbltrdpriority = new Label(grpInterruptSetting, SWT.NONE);
		GridData gd_lbltrdpriority = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_lbltrdpriority.widthHint = lengthUnit*8*40;
		lbltrdpriority.setLayoutData(gd_lbltrdpriority);
		lbltrdpriority.setText(MessagesIP1.INTTRD_priority);

		cmbtrdpriority = new Combo(grpInterruptSetting, SWT.READ_ONLY);
		GridData gd_cmbtrdpriority = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
		gd_cmbtrdpriority.widthHint = lengthUnit*280;
		cmbtrdpriority.setLayoutData(gd_cmbtrdpriority);
	}
	/**
	 * Resolves every option id on the allocatable into the OPT_ fields. The init methods read only
	 * these fields, so this must run before initializeUI, and re-running it replaces all of them.
	 */
	protected void initializeOption() {
		// The option source is obtained through an adapter lookup on the allocatable. Nothing here
		// checks whether the adapter came back null.
		IAllocatableOptionSource options = getAllocatable().getAdapter(IAllocatableOptionSource.class);
		OPT_COUNTSOURCE = options.getOption("clockSource");
		OPT_INTERNALCLOCK = options.getOption("internalClockSetting");
		OPT_EXTERNAL_CLOCKEDGE = options.getOption("clockEdge");
		OPT_COUNTER_CLEAR = options.getOption("counterClear");
		OPT_TRDGRC_SELECT = options.getOption("TRDGRCSelect");
		OPT_TRDGRD_SELECT = options.getOption("TRDGRDSelect");
		OPT_TRDIOA_PIN = options.getOption("TRDIOAPin");
		OPT_TRDIOA_PINSELECT = options.getOption("TRDIOAPinSelect");
		OPT_TRDIOB_PIN = options.getOption("TRDIOBPin");
		OPT_TRDIOB_PINSELECT = options.getOption("TRDIOBPinSelect");
		OPT_TRDIOC_PIN = options.getOption("TRDIOCPin");
		OPT_TRDIOC_PINSELECT = options.getOption("TRDIOCPinSelect");
		OPT_TRDIOD_PIN = options.getOption("TRDIODPin");
		OPT_TRDIOD_PINSELECT = options.getOption("TRDIODPinSelect");
		OPT_PIN_ELC = options.getOption("PinELC");
		OPT_DIGITALFILTER_A = options.getOption("DigitalFilterA");
		OPT_DIGITALFILTER_B = options.getOption("DigitalFilterB");
		OPT_DIGITALFILTER_C = options.getOption("DigitalFilterC");
		OPT_DIGITALFILTER_D = options.getOption("DigitalFilterD");
		OPT_SAMPLING_CLOCK = options.getOption("SamplingClock");
		OPT_INTERRUPT_A = options.getOption("EnInterruptA");
		OPT_INTERRUPT_B = options.getOption("EnInterruptB");
		OPT_INTERRUPT_C = options.getOption("EnInterruptC");
		OPT_INTERRUPT_D = options.getOption("EnInterruptD");
		OPT_INTERRUPT_OVERFLOW = options.getOption("EnInterruptOverflow");
		OPT_INTTRD_PRIORITY = options.getOption("Priority");
	}

	/**
	 * Left empty. The OPT_ fields stay set and are replaced on the next initializeOption.
	 */
	@Override
	protected void deinitializeOption() {
		
	}

	/**
	 * Binds the groups in the same top-to-bottom order in which the constructor built them. Each
	 * step depends on the OPT_ fields set by initializeOption and on the widgets created in the
	 * constructor.
	 */
	protected void initializeUI() {
		
		// Runs first and only rewrites a group title, so it has no effect on the binding steps
		// that follow.
		setChannelName();
		//Count Source Setting
		initCountSourceSettingUI();
		// Clock Setting
		initInternalClockSettingUI();
		// Clock Edge Selection
		initExternalClockEdgeSettingUI();
		// Master/Slave Counter
		initCounterSettingUI();
		// Register function setting
		initRegisterFunctionSettingUI();
		// Input Setting
		initInputSettingUI();
		// Digital Filter Setting
		initDigitalFilterSettingUI();
		// Interrupt Setting
		initInterruptSettingUI();
	}
	
	/**
	 * Left empty. The binding objects created by the init methods are not kept in fields, so there
	 * are none here to release.
	 */
	@Override
	protected void deinitializeUI() {
		
	}
	
	/**
	 * The clock source option must exist and must offer items "clk" and "input". This method has
	 * no null branch to dispose the radios.
	 */
	protected void initCountSourceSettingUI()
	{
		new RadioButtonBindingItem(internalClock, OPT_COUNTSOURCE.getItem("clk"));
		new RadioButtonBindingItem(btnTRDCLKinput, OPT_COUNTSOURCE.getItem("input"));
	}
	
	/**
	 * Each radio is paired with the internal clock option's item of the same name. All six item
	 * ids are assumed to exist.
	 */
	protected void initInternalClockSettingUI()
	{
		new RadioButtonBindingItem(fCLK, OPT_INTERNALCLOCK.getItem("fCLK"));
		new RadioButtonBindingItem(fCLK2, OPT_INTERNALCLOCK.getItem("fCLK2"));
		new RadioButtonBindingItem(fCLK4, OPT_INTERNALCLOCK.getItem("fCLK4"));
		new RadioButtonBindingItem(fCLK8, OPT_INTERNALCLOCK.getItem("fCLK8"));
		new RadioButtonBindingItem(fCLK32, OPT_INTERNALCLOCK.getItem("fCLK32"));
		new RadioButtonBindingItem(fHOCO, OPT_INTERNALCLOCK.getItem("fHOCO"));
	}

	/**
	 * Pairs the rising, falling and both radios with the clock edge items of those ids. The clock
	 * edge option is assumed present.
	 */
	protected void initExternalClockEdgeSettingUI()
	{
		new RadioButtonBindingItem(btnRisingEdge, OPT_EXTERNAL_CLOCKEDGE.getItem("rising"));
		new RadioButtonBindingItem(btnFallingEdge, OPT_EXTERNAL_CLOCKEDGE.getItem("falling"));
		new RadioButtonBindingItem(btnBothEdges, OPT_EXTERNAL_CLOCKEDGE.getItem("both"));
	}

	/**
	 * The same pattern is used for every optional row. If the option exists, the label and combo
	 * both receive the whole option. If it does not, both widgets are disposed so the group
	 * collapses instead of showing unbound widgets.
	 */
	protected void initCounterSettingUI()
	{
		if(OPT_COUNTER_CLEAR!=null){
			new LabelBindingOption(lblcounter, OPT_COUNTER_CLEAR);
			new ComboBindingOption(cmbcounter, OPT_COUNTER_CLEAR);
		}else {
			// A disposed SWT widget is removed from its parent, and GridLayout no longer reserves
			// a cell for it.
			lblcounter.dispose();	
			cmbcounter.dispose();
		}
	}
	
	/**
	 * The two register rows are handled independently. One row can disappear while the other
	 * stays, and the remaining row keeps its label/combo pairing.
	 */
	protected void initRegisterFunctionSettingUI()
	{
		if(OPT_TRDGRC_SELECT!=null) 
		{
			new LabelBindingOption(lblTrdgrc, OPT_TRDGRC_SELECT);
			new ComboBindingOption(cmbTrdgrc, OPT_TRDGRC_SELECT);
		}else{
			lblTrdgrc.dispose();
			cmbTrdgrc.dispose();
		}
	
		if(OPT_TRDGRD_SELECT!=null) 
		{
			new LabelBindingOption(lblTrdgrd, OPT_TRDGRD_SELECT);
			new ComboBindingOption(cmbTrdgrd, OPT_TRDGRD_SELECT);
		}else {
			lblTrdgrd.dispose();
			cmbTrdgrd.dispose();
		}
	}
	
	/**
	 * Check boxes are bound to the "enable" item of their pin option. Combos are bound to the
	 * separate pin-select option. The two can be disposed separately, and if only one of a pair is
	 * disposed, later widgets in the two-column grid move into the wrong columns.
	 */
	protected void initInputSettingUI()
	{

		if (OPT_TRDIOA_PIN != null) {
			new CheckButtonBindingItem(chkTrdioa, OPT_TRDIOA_PIN.getItem("enable"));
		} else {
			chkTrdioa.dispose();
		}
		
		if (OPT_TRDIOB_PIN != null) {
			new CheckButtonBindingItem(chkTrdiob, OPT_TRDIOB_PIN.getItem("enable"));
		} else {
			chkTrdiob.dispose();
		}

		if (OPT_TRDIOC_PIN != null) {
			new CheckButtonBindingItem(chkTrdioc, OPT_TRDIOC_PIN.getItem("enable"));
		} else {
			chkTrdioc.dispose();
		}

		if (OPT_TRDIOD_PIN != null) {
			new CheckButtonBindingItem(chkTrdiod, OPT_TRDIOD_PIN.getItem("enable"));
		} else {
			chkTrdiod.dispose();
		}

		// The check box, the label's visibility and the label's enabled state all follow the
		// PinELC option. The first two use its "enable" item and the third uses the option as a
		// whole. Without the option, both widgets of the row are disposed.
		if (OPT_PIN_ELC != null) {
			new CheckButtonBindingItem(elcInput, OPT_PIN_ELC.getItem("enable"));
			new LabelVisibleBindingToOption(lblELC,OPT_PIN_ELC.getItem("enable"));
			new LabelEnableBindingToOptionEnable(lblELC, OPT_PIN_ELC);
		} else {
			elcInput.dispose();
			lblELC.dispose();
		}

		// The pin-select combos are handled only after all the check boxes. Disposal order does
		// not matter, because layout happens only after every widget has been kept or disposed.
		if (OPT_TRDIOA_PINSELECT != null) {
			new ComboBindingOption(cmbTrdioa, OPT_TRDIOA_PINSELECT);
		} else {
			cmbTrdioa.dispose();
		}

		if (OPT_TRDIOB_PINSELECT != null) {
			new ComboBindingOption(cmbTrdiob, OPT_TRDIOB_PINSELECT);
		} else {
			cmbTrdiob.dispose();
		}

		if (OPT_TRDIOC_PINSELECT != null) {
			new ComboBindingOption(cmbTrdioc, OPT_TRDIOC_PINSELECT);
		} else {
			cmbTrdioc.dispose();
		}

		if (OPT_TRDIOD_PINSELECT != null) {
			new ComboBindingOption(cmbTrdiod, OPT_TRDIOD_PINSELECT);
		} else {
			cmbTrdiod.dispose();
		}

	}

	/**
	 * Each filter check box follows its own option's "enable" item and is disposed alone when that
	 * option is missing. The sampling clock row is kept or removed as one unit.
	 */
	protected void initDigitalFilterSettingUI() {

		if (OPT_DIGITALFILTER_A != null) {
			new CheckButtonBindingItem(chkTrdioaDigital, OPT_DIGITALFILTER_A.getItem("enable"));
		} else {
			chkTrdioaDigital.dispose();
		}

		if (OPT_DIGITALFILTER_B != null) {
			new CheckButtonBindingItem(chkTrdiobDigital, OPT_DIGITALFILTER_B.getItem("enable"));
		} else {
			chkTrdiobDigital.dispose();
		}

		if (OPT_DIGITALFILTER_C != null) {
			new CheckButtonBindingItem(chkTrdiocDigital, OPT_DIGITALFILTER_C.getItem("enable"));
		} else {
			chkTrdiocDigital.dispose();
		}

		if (OPT_DIGITALFILTER_D != null) {
			new CheckButtonBindingItem(chkTrdiodDigital, OPT_DIGITALFILTER_D.getItem("enable"));
		} else {
			chkTrdiodDigital.dispose();
		}

		// Three bindings share one option. The label and the combo get a label binding and a
		// dynamic combo binding, and the unit label's enabled state follows the option. All three
		// widgets are disposed together when the option is absent.
		if (OPT_SAMPLING_CLOCK != null) {
			new LabelBindingOption(lblSamplingClock, OPT_SAMPLING_CLOCK);
			new DynamicComboBindingOption(cmbSamplingClock, OPT_SAMPLING_CLOCK);
			new LabelEnableBindingToOptionEnable(lblkHz,OPT_SAMPLING_CLOCK);
		} else {
			lblSamplingClock.dispose();
			cmbSamplingClock.dispose();
			lblkHz.dispose();
		}
	}

	/**
	 * Five check boxes, each bound to the "enable" item of its interrupt option. Each fills a full
	 * row, so disposing one does not disturb the others' alignment.
	 */
	protected void initInterruptSettingUI() {

		if (OPT_INTERRUPT_A != null) {
			new CheckButtonBindingItem(chkinta, OPT_INTERRUPT_A.getItem("enable"));
		} else {
			chkinta.dispose();
		}

		if (OPT_INTERRUPT_B != null) {
			new CheckButtonBindingItem(chkintb, OPT_INTERRUPT_B.getItem("enable"));
		} else {
			chkintb.dispose();
		}

		if (OPT_INTERRUPT_C != null) {
			new CheckButtonBindingItem(chkintc, OPT_INTERRUPT_C.getItem("enable"));
		} else {
			chkintc.dispose();
		}

		if (OPT_INTERRUPT_D != null) {
			new CheckButtonBindingItem(chkintd, OPT_INTERRUPT_D.getItem("enable"));
		} else {
			chkintd.dispose();
		}

		if (OPT_INTERRUPT_OVERFLOW != null) {
			new CheckButtonBindingItem(chkTrdOverflow, OPT_INTERRUPT_OVERFLOW.getItem("enable"));
		} else {
			chkTrdOverflow.dispose();
		}
		
		// The priority label and combo are bound to the whole option, and both are disposed when
		// it is absent.
		if(OPT_INTTRD_PRIORITY!=null) 
		{
			new LabelBindingOption(lbltrdpriority, OPT_INTTRD_PRIORITY);
			new ComboBindingOption(cmbtrdpriority, OPT_INTTRD_PRIORITY);
		}else
		{
			lbltrdpriority.dispose();
			cmbtrdpriority.dispose();
		}
	}

	/**
	 * Reads the channel at ChannelLevel.LEVEL0 and writes it into the counter group's title. This
	 * needs grpcoutersetting to exist already, which the constructor ensures.
	 */
	private void setChannelName() {
		String channel = getAllocatable().getChannel(ChannelLevel.LEVEL0);
		// Every "[#n0]" in the message is replaced with the channel name, and a message without
		// that marker is used as it is. A null channel would make String.replace throw a
		// NullPointerException.
		grpcoutersetting.setText(MessagesIP1.textgrpMasterSelect.replace("[#n0]", channel));
	}

	
}
