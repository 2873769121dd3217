/*
 * Builds and wires an SWT settings panel for one timer channel in PWM mode with three outputs (B,
 * C and D). The constructor creates every widget up front, in titled groups stacked in one column
 * and sized from a font-derived unit. initializeOption then looks up each option by a fixed key in
 * the allocatable's option source and stores it in a field. initializeUI reads those fields, so it
 * must run after initializeOption: it puts the channel name into label templates, then binds each
 * widget to its option or disposes the widget when the option is absent.
 */
package com.velrator.cg.components.timer.tmrd.ip1.ui;

import com.velrator.cg.components.codegenerator.allocatable.ChannelLevel;
import com.velrator.cg.components.codegenerator.composite.AbstractComposite;
import com.velrator.cg.components.codegenerator.composite.CheckButtonBindingItem;
import com.velrator.cg.components.codegenerator.composite.ComboBindingOption;
import com.velrator.cg.components.codegenerator.composite.LabelBindingOption;
import com.velrator.cg.components.codegenerator.composite.LabelEnableBindingToOptionEnable;
import com.velrator.cg.components.codegenerator.composite.LabelTextBindingToItemActualValue;
import com.velrator.cg.components.codegenerator.composite.LabelVisibleBindingToItemSelection;
import com.velrator.cg.components.codegenerator.composite.LabelVisibleBindingToOption;
import com.velrator.cg.components.codegenerator.composite.RadioButtonBindingItem;
import com.velrator.cg.components.codegenerator.composite.TextBindingItem;
import com.velrator.cg.components.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.cg.components.codegenerator.setting.IDynamicItem;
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
import org.eclipse.swt.widgets.Text;

/**
 * Subclass of AbstractComposite that overrides initializeOption and initializeUI. Widgets are
 * protected fields, and every create and init step is a protected method, so a subclass can reach
 * a single group or its binding and override it.
 */
public class PWM3OutputsComposite extends AbstractComposite
{
	//UI
	protected Group grpcountSetting;
	/**
	 * Titled groups, one per settings section, each created by its matching create method. The
	 * inner composite has a single column, so the groups appear top to bottom in the order the
	 * constructor creates them.
	 */
	protected Group grpcoutersetting;
	protected Group grpinternalclocksetting;
	protected Group grpclockedgesetting;
	protected Group grpInterruptSetting;
	protected Group grpRegsetting;
	protected Group grpPwmOutputSetting;
	protected Group grpOutputSetting;
	protected Group grpPulseoutput;
	/**
	 * Captions, unit labels and read-only value labels. The actualValue labels show computed
	 * values in a shared highlight color. Any of these may be disposed during initializeUI when
	 * its option is missing, so code that runs after initialization must check isDisposed() before
	 * touching them.
	 */
	protected Label lblcounter;
	protected Label lbltrdpriority;
	protected Label lblTrdgrc;
	protected Label lblTrdgrd;
	protected Label lblperiod;
	protected Label lblperiodactualValue;
	protected Label lblTrdgrbDuty;
	protected Label lblTrdgrbcom;
	protected Label lblTrdgrbactualValue;
	protected Label lblTrdgrcDuty;
	protected Label lblTrdgrccom;
	protected Label lblTrdgrcactualValue;
	protected Label lblTrdgrdDuty;
	protected Label lblTrdgrdcom;
	protected Label lblTrdgrdactualValue;
	protected Label lblTrdiobPin;
	protected Label lblIntialOutputb;
	protected Label lblTrdiocPin;
	protected Label lblTrdiodPin;
	protected Label lblIntialOutputc;
	protected Label lblIntialOutputd;
	protected Label lblOutputLevelb;
	protected Label lblOutputLevelc;
	protected Label lblOutputLeveld;
	protected Label lblELC;
	protected Label lblINTP0;
	protected Label lblTrdiobPino;
	protected Label lblTrdiocPino;
	protected Label lblTrdiodPino;
	/**
	 * Every combo is created SWT.READ_ONLY, so the user can only pick one of the listed entries
	 * and cannot type free text.
	 */
	protected Combo cmbcounter;
	protected Combo cmbtrdpriority;
	protected Combo cmbTrdgrc;
	protected Combo cmbTrdgrd;
	protected Combo cmbperiod;
	protected Combo cmbiob;
	protected Combo cmbolb;
	protected Combo cmbioc;
	protected Combo cmbiod;
	protected Combo cmbolc;
	protected Combo cmbold;
	protected Combo cmbTrdiobPino;
	protected Combo cmbTrdiocPino;
	protected Combo cmbTrdiodPino;
	/**
	 * Check boxes. The output, compare-interrupt and overflow boxes are created already checked;
	 * the two forced-cutoff boxes start unchecked.
	 */
	protected Button chkTrdgrb;
	protected Button chkTrdgrc;
	protected Button chkTrdgrd;
	protected Button chkEFCintp;
	protected Button chkEFCelc;
	protected Button chkinta;
	protected Button chkintb;
	protected Button chkintc;
	protected Button chkintd;
	protected Button chkTrdOverflow;
	/**
	 * Radio buttons in three sets, each set in its own Group: count source, internal clock and
	 * clock edge. SWT makes radios that share a parent mutually exclusive, so each set allows one
	 * selection independently of the other sets.
	 */
	protected Button internalClock;
	protected Button btnAuto;
	protected Button TRDCLKinput;
	protected Button fCLK;
	protected Button fCLK2;
	protected Button fCLK4;
	protected Button fCLK8;
	protected Button fCLK32;
	protected Button fHOCO;
	protected Button btnRisingEdge;
	protected Button btnFallingEdge;
	protected Button btnBothEdges;
	/**
	 * Inner one-column container that holds every settings group, so the outer composite has a
	 * single child to lay out.
	 */
	protected Composite composite;
	/**
	 * Editable bordered fields for the PWM period and the three duty values. Each gets a
	 * placeholder text from the message bundle until it is bound.
	 */
	protected Text textperiod;
	protected Text textTrdgrb;
	protected Text textTrdgrc;
	protected Text textTrdgrd;
	
	//Option Source
	private IOption OPT_COUNT_SOURCE;
	/**
	 * Filled only by initializeOption, from string keys. A null value means the source has no such
	 * key, and the matching widgets are disposed. The count-source, internal-clock and clock-edge
	 * options are used without a null check, so those keys must exist.
	 */
	private IOption OPT_INTERNAL_CLOCK;
	private IOption OPT_EXTERNAL_CLOCK_EDGE;
	private IOption OPT_COUNTER_OPERATION;
	private IOption OPT_TRDGRC;
	private IOption OPT_TRDGRD;
	private IOption OPT_PWM_PERIOD;
	private IOption OPT_PWM_PERIOD_UNIT;
	private IOption OPT_TRDIOB_OUTPUT;
	private IOption OPT_TRDIOB_DUTY;
	private IOption OPT_TRDIOC_OUTPUT;
	private IOption OPT_TRDIOC_DUTY;
	private IOption OPT_TRDIOD_OUTPUT;
	private IOption OPT_TRDIOD_DUTY;
	private IOption OPT_TRDIOB_INIT_OUTPUT;
	private IOption OPT_TRDIOB_ACLEVEL;
	private IOption OPT_TRDIOC_INIT_OUTPUT;
	private IOption OPT_TRDIOC_ACLEVEL;
	private IOption OPT_TRDIOD_INIT_OUTPUT;
	private IOption OPT_TRDIOD_ACLEVEL;
	private IOption OPT_INTP0_CUTOFF;
	private IOption OPT_ELC0_CUTOFF;
	private IOption OPT_TRDIOB_PIN_OUTPUT;
	private IOption OPT_TRDIOC_PIN_OUTPUT;
	private IOption OPT_TRDIOD_PIN_OUTPUT;
	private IOption OPT_INTA;
	private IOption OPT_INTB;
	private IOption OPT_INTC;
	private IOption OPT_INTD;
	private IOption OPT_INTTRD;
	private IOption OPT_TRDPRIORITY;
	
	/**
	 * Scale factor that multiplies every width hint, spacing and indent below. Example: at 1, a
	 * hint of lengthUnit * 320 is 320 pixels; at 2 it is 640.
	 */
	protected int lengthUnit;
	
	/**
	 * Builds the whole widget tree before any option is known. Binding and pruning happen later in
	 * initializeUI.
	 */
	public PWM3OutputsComposite(Composite parent,int style)
	{
		super(parent, style);
		// The GC measures text in the parent's font. A GC holds a native resource, so it is
		// disposed as soon as the measurement is taken.
		GC gc = new GC(parent);
		// True only when the default locale's language code is Japanese; this picks the divisor
		// used in the next step.
		boolean isJa = Locale.getDefault().getLanguage().equals(new Locale("ja").getLanguage());
		// Divides the width of one "A" by 60 for Japanese and by 61 otherwise. Example: an "A" 7
		// pixels wide in English gives 7 / 61 ≈ 0.115.
		double zoomFactor = (double)gc.textExtent("A").x / (isJa ? 60 : 61);
		// Rounding up turns any width from 1 to 61 pixels (non-Japanese) into 1, and 62 to 122
		// into 2. A zero-width measurement gives 0, which makes every hint and spacing 0.
		lengthUnit = (int)Math.ceil(zoomFactor);
		gc.dispose();
		
		// The outer composite is one column that fills horizontally but does not take extra
		// vertical space.
		this.setLayout(new GridLayout(1, false));
		this.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
		
		// The inner container also uses one column, so each group below becomes its own full-width
		// row.
		this.composite = new Composite(this, SWT.NONE);
		composite.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
		composite.setLayout(new GridLayout(1, false));
		
	    // Call order sets the on-screen order of the groups. Each create method reads lengthUnit,
	    // so these calls must stay after the measurement above.
	    createCountSourceSettingGrp(composite, SWT.NONE);
		createInternalClockSettingGrp(composite, SWT.NONE);
		createExternalClockEdgeSettingGrp(composite, SWT.NONE);
	    createCounterSettingGrp0(composite, SWT.NONE);
	    createRegisterFunctionSettingGrp(composite, SWT.NONE);
	    createPWMOutputSettingGrp(composite, SWT.NONE);
	    createOutputSettingGrp(composite, SWT.NONE);
	    createPulseOutputForcedCutoffSettingGrp(composite, SWT.NONE);
		createInterruptSettingGrp(composite, SWT.NONE);
	}

	/**
	 * Two-column group, so the internal-clock and external-input radios share one row. At
	 * lengthUnit 1 they are 320 and 120 pixels wide.
	 */
	protected void createCountSourceSettingGrp(Composite parent, int stype) 
	{
		this.grpcountSetting = new Group(parent, stype);
		this.grpcountSetting.setText(MessagesIP1.textgrpPres);
		this.grpcountSetting.setLayout(new GridLayout(2, false));
		this.grpcountSetting.setLayoutData(new GridData(GridData.FILL, GridData.FILL, true, false, 1, 1));
	
	
		this.internalClock = new Button(grpcountSetting, SWT.RADIO);
		GridData gdlblCountSource = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		// 8 * 40 gives 320 units, the same caption width used as lengthUnit * 320 elsewhere, so
		// the first columns line up across groups.
		gdlblCountSource.widthHint = lengthUnit * 8 * 40;
		this.internalClock.setLayoutData(gdlblCountSource);
		this.internalClock.setText(MessagesIP1.Internalclock);
		
		this.TRDCLKinput = new Button(grpcountSetting, SWT.RADIO);
		gdlblCountSource = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gdlblCountSource.widthHint = lengthUnit * 8 * 15;
		this.TRDCLKinput.setLayoutData(gdlblCountSource);
		this.TRDCLKinput.setText(MessagesIP1.TRDCLKinput);
	}
	
	/**
	 * Seven radios in a five-column grid, so Auto, fCLK, fCLK2, fCLK4 and fCLK8 fill the first row
	 * and fCLK32 and fHOCO wrap onto a second row.
	 */
	protected void createInternalClockSettingGrp(Composite parent, int stype) 
	{
		this.grpinternalclocksetting = new Group(parent, stype);
		this.grpinternalclocksetting.setText(MessagesIP1.grpinternalclock);
		GridLayout layout = new GridLayout(5, false);
		// Horizontal spacing of 30 units between columns, i.e. 30 pixels at lengthUnit 1.
		layout.horizontalSpacing = lengthUnit * 30;
		this.grpinternalclocksetting.setLayout(layout);
		this.grpinternalclocksetting.setLayoutData(new GridData(GridData.FILL, GridData.FILL, true, false, 1, 1));
		
		this.btnAuto = new Button(grpinternalclocksetting, SWT.RADIO);
		GridData gd_internalclock = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		// Most radios here are 130 units wide, while fCLK and fHOCO get 135.
		gd_internalclock.widthHint = lengthUnit * 130;
		this.btnAuto.setLayoutData(gd_internalclock);
		this.btnAuto.setText(MessagesIP1.Auto);
		
		this.fCLK = new Button(grpinternalclocksetting, SWT.RADIO);
		gd_internalclock = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_internalclock.widthHint = lengthUnit * 135;
		this.fCLK.setLayoutData(gd_internalclock);
		this.fCLK.setText(MessagesIP1.fCLK);
		
		this.fCLK2 = new Button(grpinternalclocksetting, SWT.RADIO);
		gd_internalclock = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_internalclock.widthHint = lengthUnit * 130;
		this.fCLK2.setLayoutData(gd_internalclock);
		this.fCLK2.setText(MessagesIP1.fCLK2);
		
		this.fCLK4 = new Button(grpinternalclocksetting, SWT.RADIO);
		gd_internalclock = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_internalclock.widthHint = lengthUnit * 130;
		this.fCLK4.setLayoutData(gd_internalclock);
		this.fCLK4.setText(MessagesIP1.fCLK4);
		
		this.fCLK8 = new Button(grpinternalclocksetting, SWT.RADIO);
		gd_internalclock = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_internalclock.widthHint = lengthUnit * 130;
		this.fCLK8.setLayoutData(gd_internalclock);
		this.fCLK8.setText(MessagesIP1.fCLK8);
		
		this.fCLK32 = new Button(grpinternalclocksetting, SWT.RADIO);
		gd_internalclock = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_internalclock.widthHint = lengthUnit * 130;
		this.fCLK32.setLayoutData(gd_internalclock);
		this.fCLK32.setText(MessagesIP1.fCLK32);
		
		this.fHOCO = new Button(grpinternalclocksetting, SWT.RADIO);
		gd_internalclock = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_internalclock.widthHint = lengthUnit * 135;
		this.fHOCO.setLayoutData(gd_internalclock);
		this.fHOCO.setText(MessagesIP1.fHOCO);
	}
	
	/**
	 * Three columns for three radios, so rising, falling and both edges sit on one row with
	 * 30-unit gaps.
	 */
	protected void createExternalClockEdgeSettingGrp(Composite parent, int stype)
	{
		this.grpclockedgesetting = new Group(parent, stype);
		this.grpclockedgesetting.setText(MessagesIP1.clockEdgeSetting);
		GridLayout layout = new GridLayout(3, false);
		layout.horizontalSpacing = lengthUnit * 30;
		this.grpclockedgesetting.setLayout(layout);
		this.grpclockedgesetting.setLayoutData(new GridData(GridData.FILL, GridData.FILL, true, false, 1, 1));
		
		this.btnRisingEdge = new Button(grpclockedgesetting, SWT.RADIO);
		GridData gd_externalClock = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_externalClock.widthHint = lengthUnit * 130;
		this.btnRisingEdge.setLayoutData(gd_externalClock);
		this.btnRisingEdge.setText(MessagesIP1.RisingEdge);
		
		this.btnFallingEdge = new Button(grpclockedgesetting, SWT.RADIO);
		gd_externalClock = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_externalClock.widthHint = lengthUnit * 135;
		this.btnFallingEdge.setLayoutData(gd_externalClock);
		this.btnFallingEdge.setText(MessagesIP1.FallingEdge);
		
		this.btnBothEdges = new Button(grpclockedgesetting, SWT.RADIO);
		gd_externalClock = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_externalClock.widthHint = lengthUnit * 130;
		this.btnBothEdges.setLayoutData(gd_externalClock);
		this.btnBothEdges.setText(MessagesIP1.BothEdges);
	}

	/**
	 * One row holds a 320-unit caption and a 515-unit combo for the counter operation option.
	 */
	protected void createCounterSettingGrp0(Composite parent, int stype) 
	{
		this.grpcoutersetting = new Group(parent, stype);
		// The title is first set to the raw template. setChannelName later replaces its "[#n0]"
		// placeholder, so the placeholder shows until initializeUI runs.
		this.grpcoutersetting.setText(MessagesIP1.textgrpMasterSelect);
		this.grpcoutersetting.setLayout(new GridLayout(2, false));
		this.grpcoutersetting.setLayoutData(new GridData(GridData.FILL, GridData.FILL, true, false, 1, 1));
	
	
		this.lblcounter = new Label(grpcoutersetting, SWT.NONE);
		GridData gd_lblcounter = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_lblcounter.widthHint = lengthUnit * 8 * 40;
		this.lblcounter.setLayoutData(gd_lblcounter);
		this.lblcounter.setText(MessagesIP1.TRDPWMModeComposite_lblcv_text);
		
		this.cmbcounter = new Combo(grpcoutersetting, SWT.READ_ONLY);
		GridData gd_cmbcounter = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
		gd_cmbcounter.widthHint = lengthUnit * 515;
		this.cmbcounter.setLayoutData(gd_cmbcounter);
	}
	
	/**
	 * Two label-plus-combo rows, one per general register. Each row is kept or disposed on its
	 * own, depending on whether its option exists.
	 */
	protected void createRegisterFunctionSettingGrp(Composite parent, int stype)
	{
		this.grpRegsetting = new Group(parent, stype);
		this.grpRegsetting.setText(MessagesIP1.TRDPWMModeComposite_grpRe_text);
		this.grpRegsetting.setLayout(new GridLayout(2, false));
		this.grpRegsetting.setLayoutData(new GridData(GridData.FILL, GridData.FILL, true, false, 1, 1));
	
	
		this.lblTrdgrc = new Label(grpRegsetting, SWT.NONE);
		GridData gd_lblRegister = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_lblRegister.widthHint = lengthUnit * 8 * 40;
		this.lblTrdgrc.setLayoutData(gd_lblRegister);
		this.lblTrdgrc.setText(MessagesIP1.TRDPWMModeComposite_lblTrdgrc_text);
		
		this.cmbTrdgrc = new Combo(grpRegsetting, SWT.READ_ONLY);
		GridData gd_cmbRegister = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
		gd_cmbRegister.widthHint = lengthUnit * 195;
		this.cmbTrdgrc.setLayoutData(gd_cmbRegister);
		
		this.lblTrdgrd = new Label(grpRegsetting, SWT.NONE);
		gd_lblRegister = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_lblRegister.widthHint = lengthUnit * 8 * 40;
		this.lblTrdgrd.setLayoutData(gd_lblRegister);
		this.lblTrdgrd.setText(MessagesIP1.TRDPWMModeComposite_lblTrdgrc_1_text);
		
		this.cmbTrdgrd = new Combo(grpRegsetting, SWT.READ_ONLY);
		gd_cmbRegister = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
		gd_cmbRegister.widthHint = lengthUnit * 195;
		this.cmbTrdgrd.setLayoutData(gd_cmbRegister);
	
	}
	
	/**
	 * Five-column grid. The period row has five cells: a caption spanning two columns, then the
	 * text field, the unit combo and the actual-value label. Each output row has five cells: check
	 * box, duty caption, duty text, unit label and actual-value label. Disposing a widget here
	 * removes its cell, and the widgets after it move up to fill the gap.
	 */
	protected void createPWMOutputSettingGrp(Composite parent, int stype)
	{
		this.grpPwmOutputSetting = new Group(parent, stype);
		GridLayout layout = new GridLayout(5, false);
		// 8 * 3 gives 24 units of spacing between columns.
		layout.horizontalSpacing = lengthUnit * 8 * 3;
		this.grpPwmOutputSetting.setLayout(layout);
		this.grpPwmOutputSetting.setLayoutData(new GridData(GridData.FILL, GridData.FILL, true, false, 1, 1));
		this.grpPwmOutputSetting.setText(MessagesIP1.TRDPWMModeComposite_grpPwmOutputSetting_text);
	
	
	
		this.lblperiod = new Label(grpPwmOutputSetting, SWT.NONE);
		// Spanning two columns keeps the period row at five cells, so it lines up with the output
		// rows below.
		GridData gd_lblperiod = new GridData(SWT.LEFT, SWT.CENTER, false, false, 2, 1);
		gd_lblperiod.widthHint = lengthUnit * 300;
		this.lblperiod.setLayoutData(gd_lblperiod);
		this.lblperiod.setText(MessagesIP1.TRDPWMModeComposite_lblClockSource_1_text);
		
		this.textperiod = new Text(grpPwmOutputSetting, SWT.BORDER);
		GridData gd_textperiod = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
		gd_textperiod.widthHint = lengthUnit * 190;
		this.textperiod.setLayoutData(gd_textperiod);
		this.textperiod.setText(MessagesIP1.TRDPWMModeComposite_text_text);
		  
		this.cmbperiod = new Combo(grpPwmOutputSetting, SWT.READ_ONLY);
		GridData gd_cmbperiod = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
		gd_cmbperiod.widthHint = lengthUnit * 65;
		this.cmbperiod.setLayoutData(gd_cmbperiod);
		
		this.lblperiodactualValue = new Label(grpPwmOutputSetting, SWT.NONE);
		GridData gd_lblperiodactualValue = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
		gd_lblperiodactualValue.widthHint = lengthUnit * 320;
		this.lblperiodactualValue.setLayoutData(gd_lblperiodactualValue);
		this.lblperiodactualValue.setText(MessagesIP1.textlblActualvalue);
		// Each actual-value label in this group gets the same color from the resource manager,
		// which sets computed values apart from editable ones.
		this.lblperiodactualValue.setForeground(CGResourceManager.getColor(36));
		
		
		// Start of output B's row. Rows C and D below repeat the same five-cell pattern with their
		// own widgets.
		this.chkTrdgrb = new Button(grpPwmOutputSetting, SWT.CHECK);
		GridData gd_chkTrdgrb0 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_chkTrdgrb0.widthHint = lengthUnit * 136;
		this.chkTrdgrb.setSelection(true);
		this.chkTrdgrb.setLayoutData(gd_chkTrdgrb0);
		this.chkTrdgrb.setText(MessagesIP1.TRDPWMModeComposite_btnTrdgrb_text);
		
		this.lblTrdgrbDuty = new Label(grpPwmOutputSetting, SWT.NONE);
		// Right-aligned so the duty caption sits against the duty text field in the next cell.
		GridData gd_lblTrdgrb0Duty = new GridData(SWT.RIGHT, SWT.CENTER, false, false, 1, 1);
		gd_lblTrdgrb0Duty.widthHint = lengthUnit * 136;
		this.lblTrdgrbDuty.setLayoutData(gd_lblTrdgrb0Duty);
		this.lblTrdgrbDuty.setText(MessagesIP1.TRDPWMModeComposite_lblDuty_text);
		
		this.textTrdgrb = new Text(grpPwmOutputSetting, SWT.BORDER);
		this.textTrdgrb.setText(MessagesIP1.TMRDComposite_textTrdgrb0_text);
		GridData gd_textTrdgrb0 = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
		gd_textTrdgrb0.widthHint = lengthUnit * 190;
		this.textTrdgrb.setLayoutData(gd_textTrdgrb0);
		
		this.lblTrdgrbcom = new Label(grpPwmOutputSetting, SWT.NONE);
		GridData gd_lblTrdgrb0com = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_lblTrdgrb0com.widthHint = lengthUnit * 53;
		this.lblTrdgrbcom.setLayoutData(gd_lblTrdgrb0com);
		this.lblTrdgrbcom.setText(MessagesIP1.TRDPWMModeComposite_label_text);
		
		this.lblTrdgrbactualValue = new Label(grpPwmOutputSetting, SWT.NONE);
		GridData gd_lblTrdgrb0actualValue = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
		gd_lblTrdgrb0actualValue.widthHint = lengthUnit * 320;
		this.lblTrdgrbactualValue.setLayoutData(gd_lblTrdgrb0actualValue);
		this.lblTrdgrbactualValue.setText(MessagesIP1.textlblActualvalueslave);
		this.lblTrdgrbactualValue.setForeground(CGResourceManager.getColor(36));
		
		
		// Output C's row, built the same way as B's.
		this.chkTrdgrc = new Button(grpPwmOutputSetting, SWT.CHECK);
		GridData gd_chkTrdgrc0 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_chkTrdgrc0.widthHint = lengthUnit * 136;
		this.chkTrdgrc.setSelection(true);
		this.chkTrdgrc.setLayoutData(gd_chkTrdgrc0);
		this.chkTrdgrc.setText(MessagesIP1.TRDPWMModeComposite_btnTrdgrb_1_text);
		
		this.lblTrdgrcDuty = new Label(grpPwmOutputSetting, SWT.NONE);
		GridData gd_lblTrdgrc0Duty = new GridData(SWT.RIGHT, SWT.CENTER, false, false, 1, 1);
		gd_lblTrdgrc0Duty.widthHint = lengthUnit * 136;
		this.lblTrdgrcDuty.setLayoutData(gd_lblTrdgrc0Duty);
		this.lblTrdgrcDuty.setText(MessagesIP1.TRDPWMModeComposite_lblDuty_text);
		
		this.textTrdgrc = new Text(grpPwmOutputSetting, SWT.BORDER);
		this.textTrdgrc.setText(MessagesIP1.TMRDComposite_textTrdgrc0_text);
		GridData gd_textTrdgrc0 = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
		gd_textTrdgrc0.widthHint = lengthUnit * 190;
		this.textTrdgrc.setLayoutData(gd_textTrdgrc0);
		
		this.lblTrdgrccom = new Label(grpPwmOutputSetting, SWT.NONE);
		GridData gd_lblTrdgrc0com = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_lblTrdgrc0com.widthHint = lengthUnit * 53;
		this.lblTrdgrccom.setLayoutData(gd_lblTrdgrc0com);
		this.lblTrdgrccom.setText(MessagesIP1.TRDPWMModeComposite_label_text);
		
		this.lblTrdgrcactualValue = new Label(grpPwmOutputSetting, SWT.NONE);
		GridData gd_lblTrdgrc0actualValue = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_lblTrdgrc0actualValue.widthHint = lengthUnit * 320;
		this.lblTrdgrcactualValue.setLayoutData(gd_lblTrdgrc0actualValue);
		this.lblTrdgrcactualValue.setText(MessagesIP1.textlblActualvalueslave);
		this.lblTrdgrcactualValue.setForeground(CGResourceManager.getColor(36));
		
		
		// Output D's row, built the same way as B's.
		this.chkTrdgrd = new Button(grpPwmOutputSetting, SWT.CHECK);
		GridData gd_chkTrdgrd0 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_chkTrdgrd0.widthHint = lengthUnit * 136;
		this.chkTrdgrd.setSelection(true);
		this.chkTrdgrd.setLayoutData(gd_chkTrdgrd0);
		this.chkTrdgrd.setText(MessagesIP1.TRDPWMModeComposite_btnTrdgrb_2_text);
		
		this.lblTrdgrdDuty = new Label(grpPwmOutputSetting, SWT.NONE);
		GridData gd_lblTrdgrd0Duty = new GridData(SWT.RIGHT, SWT.CENTER, false, false, 1, 1);
		gd_lblTrdgrd0Duty.widthHint = lengthUnit * 136;
		this.lblTrdgrdDuty.setLayoutData(gd_lblTrdgrd0Duty);
		this.lblTrdgrdDuty.setText(MessagesIP1.TRDPWMModeComposite_lblDuty_text);
		
		this.textTrdgrd = new Text(grpPwmOutputSetting, SWT.BORDER);
		this.textTrdgrd.setText(MessagesIP1.TMRDComposite_textTrdgrd0_text);
		GridData gd_textTrdgrd0 = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
		gd_textTrdgrd0.widthHint = lengthUnit * 190;
		this.textTrdgrd.setLayoutData(gd_textTrdgrd0);
		
		this.lblTrdgrdcom = new Label(grpPwmOutputSetting, SWT.NONE);
		GridData gd_lblTrdgrd0com = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_lblTrdgrd0com.widthHint = lengthUnit * 53;
		this.lblTrdgrdcom.setLayoutData(gd_lblTrdgrd0com);
		this.lblTrdgrdcom.setText(MessagesIP1.TRDPWMModeComposite_label_text);
		
		this.lblTrdgrdactualValue = new Label(grpPwmOutputSetting, SWT.NONE);
		GridData gd_lblTrdgrd0actualValue = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_lblTrdgrd0actualValue.widthHint = lengthUnit * 320;
		this.lblTrdgrdactualValue.setLayoutData(gd_lblTrdgrd0actualValue);
		this.lblTrdgrdactualValue.setText(MessagesIP1.textlblActualvalueslave);
		this.lblTrdgrdactualValue.setForeground(CGResourceManager.getColor(36));
	}
	
	/**
	 * Five columns per output row: pin caption, initial-output caption and combo, then
	 * active-level caption and combo. Each pin caption's text is later rewritten with the channel
	 * name.
	 */
	protected void createOutputSettingGrp(Composite parent, int stype)
	{
		this.grpOutputSetting = new Group(parent, stype);
		this.grpOutputSetting.setLayout(new GridLayout(5, false));
		this.grpOutputSetting.setLayoutData(new GridData(GridData.FILL, GridData.CENTER, true, false, 1, 1));
		this.grpOutputSetting.setText(MessagesIP1.TRDPWMModeComposite_grpOutputSetting_text);
	
	
	
		this.lblTrdiobPin = new Label(grpOutputSetting, SWT.NONE);
		GridData gd_lblTrdiob0Pin = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		// 8 * 20 gives a 160-unit pin caption, narrower than the 320-unit captions in other
		// groups.
		gd_lblTrdiob0Pin.widthHint = lengthUnit * 8 * 20;
		this.lblTrdiobPin.setLayoutData(gd_lblTrdiob0Pin);
		this.lblTrdiobPin.setText(MessagesIP1.TRDPWMModeComposite_lblTrdiobPin_text);
		
		this.lblIntialOutputb = new Label(grpOutputSetting, SWT.NONE);
		GridData gd_lblIntialOutputb0 = new GridData(SWT.RIGHT, SWT.CENTER, false, false, 1, 1);
		gd_lblIntialOutputb0.widthHint = lengthUnit * 155;
		this.lblIntialOutputb.setLayoutData(gd_lblIntialOutputb0);
		this.lblIntialOutputb.setText(MessagesIP1.TRDPWMModeComposite_lblIntialOutput_text);
		
		this.cmbiob = new Combo(grpOutputSetting, SWT.READ_ONLY);
		GridData gd_cmbiob0 = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
		gd_cmbiob0.widthHint = lengthUnit * 195;
		this.cmbiob.setLayoutData(gd_cmbiob0);
		
		this.lblOutputLevelb = new Label(grpOutputSetting, SWT.NONE);
		GridData gd_lblOutputLevelb = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_lblOutputLevelb.widthHint = lengthUnit * 100;
		this.lblOutputLevelb.setLayoutData(gd_lblOutputLevelb);
		this.lblOutputLevelb.setText(MessagesIP1.TRDPWMModeComposite_lblOutputLevel_text);
		
		this.cmbolb = new Combo(grpOutputSetting, SWT.READ_ONLY);
		GridData gd_cmbolb0 = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
		gd_cmbolb0.widthHint = lengthUnit * 195;
		this.cmbolb.setLayoutData(gd_cmbolb0);
		
		
		
	
		this.lblTrdiocPin = new Label(grpOutputSetting, SWT.NONE);
		GridData gd_lblTrdioc0Pin = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_lblTrdioc0Pin.widthHint = lengthUnit * 8 * 20;
		this.lblTrdiocPin.setLayoutData(gd_lblTrdioc0Pin);
		this.lblTrdiocPin.setText(MessagesIP1.TRDPWMModeComposite_lblTrdiocPin_text);
		
		this.lblIntialOutputc = new Label(grpOutputSetting, SWT.NONE);
		GridData gd_lblIntialOutputc0 = new GridData(SWT.RIGHT, SWT.CENTER, false, false, 1, 1);
		gd_lblIntialOutputc0.widthHint = lengthUnit * 155;
		this.lblIntialOutputc.setLayoutData(gd_lblIntialOutputc0);
		this.lblIntialOutputc.setText(MessagesIP1.TRDPWMModeComposite_lblIntialOutput_text);
		
		this.cmbioc = new Combo(grpOutputSetting, SWT.READ_ONLY);
		GridData gd_cmbioc0 = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
		gd_cmbioc0.widthHint = lengthUnit * 195;
		this.cmbioc.setLayoutData(gd_cmbioc0);
		
		this.lblOutputLevelc = new Label(grpOutputSetting, SWT.NONE);
		GridData gd_lblOutputLevelc = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_lblOutputLevelc.widthHint = lengthUnit * 100;
		this.lblOutputLevelc.setLayoutData(gd_lblOutputLevelc);
		this.lblOutputLevelc.setText(MessagesIP1.TRDPWMModeComposite_lblOutputLevel_text);
		
		this.cmbolc = new Combo(grpOutputSetting, SWT.READ_ONLY);
		GridData gd_cmbolc0 = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
		gd_cmbolc0.widthHint = lengthUnit * 195;
		this.cmbolc.setLayoutData(gd_cmbolc0);
		
		
		this.lblTrdiodPin = new Label(grpOutputSetting, SWT.NONE);
		GridData gd_lblTrdiod0Pin = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_lblTrdiod0Pin.widthHint = lengthUnit * 8 * 20;
		this.lblTrdiodPin.setLayoutData(gd_lblTrdiod0Pin);
		this.lblTrdiodPin.setText(MessagesIP1.TRDPWMModeComposite_lblTrdiodPin_text);
		
		this.lblIntialOutputd = new Label(grpOutputSetting, SWT.NONE);
		GridData gd_lblIntialOutputd0 = new GridData(SWT.RIGHT, SWT.CENTER, false, false, 1, 1);
		gd_lblIntialOutputd0.widthHint = lengthUnit * 155;
		this.lblIntialOutputd.setLayoutData(gd_lblIntialOutputd0);
		this.lblIntialOutputd.setText(MessagesIP1.TRDPWMModeComposite_lblIntialOutput_text);
		
		this.cmbiod = new Combo(grpOutputSetting, SWT.READ_ONLY);
		GridData gd_cmbiod0 = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
		gd_cmbiod0.widthHint = lengthUnit * 195;
		this.cmbiod.setLayoutData(gd_cmbiod0);
		
		this.lblOutputLeveld = new Label(grpOutputSetting, SWT.NONE);
		GridData gd_lblOutputLeveld = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_lblOutputLeveld.widthHint = lengthUnit * 100;
		this.lblOutputLeveld.setLayoutData(gd_lblOutputLeveld);
		this.lblOutputLeveld.setText(MessagesIP1.TRDPWMModeComposite_lblOutputLevel_text);
		
		this.cmbold = new Combo(grpOutputSetting, SWT.READ_ONLY);
		GridData gd_cmbold0 = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
		gd_cmbold0.widthHint = lengthUnit * 195;
		this.cmbold.setLayoutData(gd_cmbold0);
	}
	
	/**
	 * Two-column grid. The first two rows pair a cutoff check box with a colored indicator label,
	 * and the last three rows pair a per-pin caption with a combo.
	 */
	protected void createPulseOutputForcedCutoffSettingGrp(Composite parent, int stype)
	{
		this.grpPulseoutput = new Group(parent, stype);
		this.grpPulseoutput.setLayout(new GridLayout(2, false));
		this.grpPulseoutput.setLayoutData(new GridData(GridData.FILL, GridData.CENTER, true, false, 1, 1));
		this.grpPulseoutput.setText(MessagesIP1.TRDPWMModeComposite_grpP_text);
		
		this.chkEFCelc = new Button(grpPulseoutput, SWT.CHECK);
		GridData gd_chkEFCelc = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_chkEFCelc.widthHint = lengthUnit * 320;
		this.chkEFCelc.setLayoutData(gd_chkEFCelc);
		this.chkEFCelc.setText(MessagesIP1.TRDPWMModeComposite_btnEnableForcedCutoff_1_text);
		
		this.lblELC = new Label(grpPulseoutput, SWT.NONE);
		GridData gd_lblELC = new GridData(GridData.FILL, GridData.CENTER, false, false, 1, 1);
		gd_lblELC.widthHint = lengthUnit * 155;
		// Indenting by 40 units moves the indicator label right within its cell, away from the
		// check box text.
		gd_lblELC.horizontalIndent = lengthUnit * 40;
		this.lblELC.setLayoutData(gd_lblELC);
		this.lblELC.setText(MessagesIP1.cutoffELC);
		this.lblELC.setForeground(CGResourceManager.getColor(36));
		
		this.chkEFCintp = new Button(grpPulseoutput, SWT.CHECK);
		GridData gd_chkEFCintp = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_chkEFCintp.widthHint = lengthUnit * 320;
		this.chkEFCintp.setLayoutData(gd_chkEFCintp);
		this.chkEFCintp.setText(MessagesIP1.TRDPWMModeComposite_btnEnableForcedCutoff_text);
		
		this.lblINTP0 = new Label(grpPulseoutput, SWT.NONE);
		GridData gd_lblINTP0 = new GridData(GridData.FILL, GridData.CENTER, false, false, 1, 1);
		gd_lblINTP0.widthHint = lengthUnit * 155;
		gd_lblINTP0.horizontalIndent = lengthUnit * 40;
		this.lblINTP0.setLayoutData(gd_lblINTP0);
		this.lblINTP0.setText(MessagesIP1.cutoffINTP0);
		this.lblINTP0.setForeground(CGResourceManager.getColor(36));
	
		this.lblTrdiobPino = new Label(grpPulseoutput, SWT.NONE);
		GridData gd_lblTrdiob0Pino = new GridData(GridData.FILL, GridData.CENTER, false, false, 1, 1);
		gd_lblTrdiob0Pino.widthHint = lengthUnit * 320;
		this.lblTrdiobPino.setLayoutData(gd_lblTrdiob0Pino);
		this.lblTrdiobPino.setText(MessagesIP1.TRDPWMModeComposite_lblTrdiodPin_2_text);
		
		this.cmbTrdiobPino = new Combo(grpPulseoutput, SWT.READ_ONLY);
		GridData gd_cmbTrdiob0Pino = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
		gd_cmbTrdiob0Pino.widthHint = lengthUnit * 195;
		this.cmbTrdiobPino.setLayoutData(gd_cmbTrdiob0Pino);
		
		this.lblTrdiocPino = new Label(grpPulseoutput, SWT.NONE);
		GridData gd_lblTrdioc0Pino = new GridData(GridData.FILL, GridData.CENTER, false, false, 1, 1);
		gd_lblTrdioc0Pino.widthHint = lengthUnit * 320;
		this.lblTrdiocPino.setLayoutData(gd_lblTrdioc0Pino);
		this.lblTrdiocPino.setText(MessagesIP1.TRDPWMModeComposite_lblTrdiodPin_3_text);
		
		this.cmbTrdiocPino = new Combo(grpPulseoutput, SWT.READ_ONLY);
		GridData gd_cmbTrdioc0Pino = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
		gd_cmbTrdioc0Pino.widthHint = lengthUnit * 195;
		this.cmbTrdiocPino.setLayoutData(gd_cmbTrdioc0Pino);
		
		this.lblTrdiodPino = new Label(grpPulseoutput, SWT.NONE);
		GridData gd_lblTrdiod0Pino = new GridData(GridData.FILL, GridData.CENTER, false, false, 1, 1);
		gd_lblTrdiod0Pino.widthHint = lengthUnit * 320;
		this.lblTrdiodPino.setLayoutData(gd_lblTrdiod0Pino);
		this.lblTrdiodPino.setText(MessagesIP1.TRDPWMModeComposite_lblTrdiodPin_7_text);
		
		this.cmbTrdiodPino = new Combo(grpPulseoutput, SWT.READ_ONLY);
		GridData gd_cmbTrdiod0Pino = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
		gd_cmbTrdiod0Pino.widthHint = lengthUnit * 195;
		this.cmbTrdiodPino.setLayoutData(gd_cmbTrdiod0Pino);
	}
	
	/**
	 * Each check box spans both columns, so each one gets a row to itself. The priority caption
	 * and combo then share the last row.
	 */
	protected void createInterruptSettingGrp(Composite parent, int stype)
	{
		this.grpInterruptSetting = new Group(parent, stype);
		this.grpInterruptSetting.setLayout(new GridLayout(2, false));
		this.grpInterruptSetting.setLayoutData(new GridData(GridData.FILL, GridData.FILL, true, false, 1, 1));
		this.grpInterruptSetting.setText(MessagesIP1.textgrpInterrupt);
	
	
    	this.chkinta = new Button(grpInterruptSetting, SWT.CHECK);
		this.chkinta.setSelection(true);
		GridData gd_chkinterrupt0 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 2, 1);
		gd_chkinterrupt0.widthHint = lengthUnit * 320;
		this.chkinta.setLayoutData(gd_chkinterrupt0);
		this.chkinta.setText(MessagesIP1.TRDPWMModeComposite_chkint_text);
		
		this.chkintb = new Button(grpInterruptSetting, SWT.CHECK);
		this.chkintb.setSelection(true);
		 gd_chkinterrupt0 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 2, 1);
		gd_chkinterrupt0.widthHint = lengthUnit * 320;
		this.chkintb.setLayoutData(gd_chkinterrupt0);
		this.chkintb.setText(MessagesIP1.TRDPWMModeComposite_btnEnableTrdgrbCompare_text);
		
		this.chkintc = new Button(grpInterruptSetting, SWT.CHECK);
		this.chkintc.setSelection(true);
		 gd_chkinterrupt0 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 2, 1);
		gd_chkinterrupt0.widthHint = lengthUnit * 320;
		this.chkintc.setLayoutData(gd_chkinterrupt0);
		this.chkintc.setText(MessagesIP1.TRDPWMModeComposite_btnEnableTrdgrcCompare_text);
		
		this.chkintd = new Button(grpInterruptSetting, SWT.CHECK);
		this.chkintd.setSelection(true);
		 gd_chkinterrupt0 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 2, 1);
		gd_chkinterrupt0.widthHint = lengthUnit * 320;
		this.chkintd.setLayoutData(gd_chkinterrupt0);
		this.chkintd.setText(MessagesIP1.TRDPWMModeComposite_btnEnableTrdgrdCompare_text);
		
		this.chkTrdOverflow = new Button(grpInterruptSetting, SWT.CHECK);
		this.chkTrdOverflow.setSelection(true);
		 gd_chkinterrupt0 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 2, 1);
		gd_chkinterrupt0.widthHint = lengthUnit * 320;
		this.chkTrdOverflow.setLayoutData(gd_chkinterrupt0);
		this.chkTrdOverflow.setText(MessagesIP1.TRDPWMModeComposite_btnEnableTrdOverflow_text);
		
		this.lbltrdpriority = new Label(grpInterruptSetting, SWT.NONE);
		GridData gd_lbltrd0priority = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_lbltrd0priority.widthHint = lengthUnit * 8 * 40;
		this.lbltrdpriority.setLayoutData(gd_lbltrd0priority);
		this.lbltrdpriority.setText(MessagesIP1.TRDPWMModeComposite_lblpriority_text);
		
		this.cmbtrdpriority = new Combo(grpInterruptSetting, SWT.READ_ONLY);
		GridData gd_cmbtrd0priority = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
		gd_cmbtrd0priority.widthHint = lengthUnit * 195;
		this.cmbtrdpriority.setLayoutData(gd_cmbtrd0priority);
	}
	
	/**
	 * Resolves every option once, by key, into the fields that the init methods read. A missing
	 * key leaves its field null, and the UI step later treats that as the option being absent.
	 */
	@Override
	protected void initializeOption()
	{
	    // The option source comes from the allocatable through its adapter lookup. Every getOption
	    // call below uses this one source.
	    IAllocatableOptionSource options = getAllocatable().getAdapter(IAllocatableOptionSource.class);
	    OPT_COUNT_SOURCE = options.getOption("clockSource");
	    OPT_INTERNAL_CLOCK = options.getOption("internalClockSetting");
	    OPT_EXTERNAL_CLOCK_EDGE = options.getOption("clockEdge");
	    // Keys must match the option source's names exactly. A misspelled or renamed key returns
	    // null with no error, and its widgets are then disposed without any warning.
	    OPT_COUNTER_OPERATION = options.getOption("count0Operation");
	    OPT_TRDGRC = options.getOption("TRDGRCSelect");
	    OPT_TRDGRD = options.getOption("TRDGRDSelect");
	    OPT_PWM_PERIOD = options.getOption("PWMperiod");
	    OPT_PWM_PERIOD_UNIT = options.getOption("PWMperiodUnit");
	    OPT_TRDIOB_OUTPUT = options.getOption("TRDIOBOutput");
	    OPT_TRDIOB_DUTY = options.getOption("TRDIOBDuty");
	    OPT_TRDIOC_OUTPUT = options.getOption("TRDIOCOutput");
	    OPT_TRDIOC_DUTY = options.getOption("TRDIOCDuty");
	    OPT_TRDIOD_OUTPUT = options.getOption("TRDIODOutput");
	    OPT_TRDIOD_DUTY = options.getOption("TRDIODDuty");
	    OPT_TRDIOB_INIT_OUTPUT = options.getOption("TRDIOBInitialLevel");
	    OPT_TRDIOB_ACLEVEL = options.getOption("TRDIOBActiveLevel");
	    OPT_TRDIOC_INIT_OUTPUT = options.getOption("TRDIOCInitialLevel");
	    OPT_TRDIOC_ACLEVEL = options.getOption("TRDIOCActiveLevel");
	    OPT_TRDIOD_INIT_OUTPUT = options.getOption("TRDIODInitialLevel");
	    OPT_TRDIOD_ACLEVEL = options.getOption("TRDIODActiveLevel");
	    OPT_INTP0_CUTOFF = options.getOption("INTP0Cutoff");
	    OPT_ELC0_CUTOFF = options.getOption("ELC0Cutoff");
	    OPT_TRDIOB_PIN_OUTPUT = options.getOption("TRDIOBCutoff");
	    OPT_TRDIOC_PIN_OUTPUT = options.getOption("TRDIOCCutoff");
	    OPT_TRDIOD_PIN_OUTPUT = options.getOption("TRDIODCutoff");
	    OPT_INTA = options.getOption("interruptCompareA");
	    OPT_INTB = options.getOption("interruptCompareB");
	    OPT_INTC = options.getOption("interruptCompareC");
	    OPT_INTD = options.getOption("interruptCompareD");
	    OPT_INTTRD = options.getOption("interruptOverflow");
	    OPT_TRDPRIORITY = options.getOption("INTTRDPriority");
	}

	/**
	 * Runs after initializeOption, because every init step reads the option fields. Each step
	 * either binds a group's widgets or disposes the ones whose option is missing.
	 */
	@Override
	protected void initializeUI()
	{
		// Runs first because it calls setText on pin labels that later steps may dispose. Calling
		// setText on a disposed SWT widget throws an SWTException.
		setChannelName();
		
        // Each call handles one group, so their order among themselves does not matter; a group's
        // own pruning affects only that group's grid.
        initCountSourceSettingUI();
        initInternalClockSettingUI();
        initExternalClockEdgeSettingUI();
        initCounterSettingUI();
        initRegisterFunctionSettingUI();
        initPWMOutputSettingUI();
        initOutputSettingUI();
        initPulseOutputForcedCutoffSettingUI();
        initInterruptSettingUI();
	}
	
    /**
     * Binds each count-source radio to one named item of the option. There is no null guard, so a
     * missing option throws a NullPointerException here.
     */
    protected void initCountSourceSettingUI() 
    {
        new RadioButtonBindingItem(
			this.internalClock,
			OPT_COUNT_SOURCE.getItem("clk"));
        new RadioButtonBindingItem(
			this.TRDCLKinput,
			OPT_COUNT_SOURCE.getItem("input"));    
    }
    
    /**
     * Binds each of the seven clock radios to the item with the same name. Like the count source,
     * this option is required.
     */
    protected void initInternalClockSettingUI() 
    {
        new RadioButtonBindingItem(
			this.btnAuto,
			OPT_INTERNAL_CLOCK.getItem("Auto"));
        new RadioButtonBindingItem(
        	this.fCLK,
        	OPT_INTERNAL_CLOCK.getItem("fCLK"));
        new RadioButtonBindingItem(
        	this.fCLK2,
        	OPT_INTERNAL_CLOCK.getItem("fCLK2"));  
        new RadioButtonBindingItem(
			this.fCLK4,
			OPT_INTERNAL_CLOCK.getItem("fCLK4"));
        new RadioButtonBindingItem(
			this.fCLK8,
			OPT_INTERNAL_CLOCK.getItem("fCLK8"));
        new RadioButtonBindingItem(
			this.fCLK32,
			OPT_INTERNAL_CLOCK.getItem("fCLK32"));
        new RadioButtonBindingItem(
			this.fHOCO,
			OPT_INTERNAL_CLOCK.getItem("fHOCO"));
    }
    
	/**
	 * Binds the three edge radios to the items "rising", "falling" and "both"; this option is also
	 * required.
	 */
	protected void initExternalClockEdgeSettingUI() 
	{
	     new RadioButtonBindingItem(
	    		 this.btnRisingEdge,
	    		 OPT_EXTERNAL_CLOCK_EDGE.getItem("rising"));
	     new RadioButtonBindingItem(
	    		 this.btnFallingEdge,
	    		 OPT_EXTERNAL_CLOCK_EDGE.getItem("falling"));
	     new RadioButtonBindingItem(
	    		 this.btnBothEdges,
	    		 OPT_EXTERNAL_CLOCK_EDGE.getItem("both"));
	}
    
	/**
	 * Same pattern as the steps that follow: when the option exists, its caption and combo are
	 * both bound to it; when it is absent, both are disposed. Disposed controls leave the
	 * GridLayout, so the group shrinks.
	 */
	protected void initCounterSettingUI() 
	{
	    if (OPT_COUNTER_OPERATION != null) 
	    {
	        new LabelBindingOption(
				this.lblcounter,
				OPT_COUNTER_OPERATION);
	        new ComboBindingOption(
				this.cmbcounter,
				OPT_COUNTER_OPERATION);
	    }
	    else 
	    {
	        this.lblcounter.dispose();
	        this.cmbcounter.dispose();
	    }
	}

	/**
	 * Each register is checked on its own, so one row can stay while the other is removed.
	 */
	protected void initRegisterFunctionSettingUI() 
	{
	    if (OPT_TRDGRC != null) 
	    {
	        new LabelBindingOption(
				this.lblTrdgrc,
				OPT_TRDGRC);
	        new ComboBindingOption(
				this.cmbTrdgrc,
				OPT_TRDGRC);
	    }
	    else 
	    {
	        this.lblTrdgrc.dispose();
	        this.cmbTrdgrc.dispose();
	    }
	    if (OPT_TRDGRD != null) 
	    {
	        new LabelBindingOption(
				this.lblTrdgrd,
				OPT_TRDGRD);
	        new ComboBindingOption(
				this.cmbTrdgrd,
				OPT_TRDGRD);
	    }
	    else 
	    {
	        this.lblTrdgrd.dispose();
	        this.cmbTrdgrd.dispose();
	    }
	}
 
	/**
	 * For each output, the "enable" item drives the check box and whether the actual-value label
	 * is visible. The separate duty option then drives the same label's text. A label kept by one
	 * option can therefore be shown or filled by the other.
	 */
	protected void initPWMOutputSettingUI() 
	{
	    if (OPT_TRDIOB_OUTPUT != null) 
	    {
	        new CheckButtonBindingItem(
				this.chkTrdgrb,
				OPT_TRDIOB_OUTPUT.getItem("enable"));
	        new LabelVisibleBindingToOption(
				this.lblTrdgrbactualValue,
				OPT_TRDIOB_OUTPUT.getItem("enable"));
	    }
	    else 
	    {
	        this.chkTrdgrb.dispose();
	        this.lblTrdgrbactualValue.dispose();
	    }
	    if (OPT_TRDIOC_OUTPUT != null) 
	    {
	        new CheckButtonBindingItem(
				this.chkTrdgrc,
				OPT_TRDIOC_OUTPUT.getItem("enable"));
	        new LabelVisibleBindingToOption(
				this.lblTrdgrcactualValue,
				OPT_TRDIOC_OUTPUT.getItem("enable"));
	    }
	    else 
	    {
	        this.chkTrdgrc.dispose();
	        this.lblTrdgrcactualValue.dispose();
	    }
		
		if (OPT_TRDIOD_OUTPUT != null) 
		{
		    new CheckButtonBindingItem(
				this.chkTrdgrd,
				OPT_TRDIOD_OUTPUT.getItem("enable"));
		    new LabelVisibleBindingToOption(
				this.lblTrdgrdactualValue,
				OPT_TRDIOD_OUTPUT.getItem("enable"));
		}
		else 
		{
		    this.chkTrdgrd.dispose();
		    this.lblTrdgrdactualValue.dispose();
		}
	    if (OPT_TRDIOB_DUTY != null) 
	    {
	        new LabelBindingOption(
				this.lblTrdgrbDuty,
				OPT_TRDIOB_DUTY);
	        // The duty item is fetched under the same name as its option and cast to IDynamicItem.
	        // If the item does not implement that interface, the cast throws a ClassCastException.
	        new TextBindingItem(
				this.textTrdgrb,
				(IDynamicItem)OPT_TRDIOB_DUTY.getItem("TRDIOBDuty"));
	        // The unit label only follows the duty option's enabled state; its text stays as
	        // created.
	        new LabelEnableBindingToOptionEnable(
				this.lblTrdgrbcom,
				OPT_TRDIOB_DUTY);
	        new LabelTextBindingToItemActualValue(
				this.lblTrdgrbactualValue,
				OPT_TRDIOB_DUTY.getItem("TRDIOBDuty"));
	    }
	    else 
	    {
	        this.lblTrdgrbDuty.dispose();
	        this.textTrdgrb.dispose();
	        this.lblTrdgrbcom.dispose();
	        this.lblTrdgrbactualValue.dispose();
	    }
	    if (OPT_TRDIOC_DUTY != null) 
	    {
	        new LabelBindingOption(
				this.lblTrdgrcDuty,
				OPT_TRDIOC_DUTY);
	        new TextBindingItem(
				this.textTrdgrc,
				(IDynamicItem)OPT_TRDIOC_DUTY.getItem("TRDIOCDuty"));
	        new LabelEnableBindingToOptionEnable(
				this.lblTrdgrccom,
				OPT_TRDIOC_DUTY);
	        new LabelTextBindingToItemActualValue(
				this.lblTrdgrcactualValue,
				OPT_TRDIOC_DUTY.getItem("TRDIOCDuty"));
	    }
	    else 
	    {
	        this.lblTrdgrcDuty.dispose();
	        this.textTrdgrc.dispose();
	        this.lblTrdgrccom.dispose();
	        this.lblTrdgrcactualValue.dispose();
	    }
	    if (OPT_TRDIOD_DUTY != null) 
	    {
	        new LabelBindingOption(
				this.lblTrdgrdDuty,
				OPT_TRDIOD_DUTY);
	        new TextBindingItem(
				this.textTrdgrd,
				(IDynamicItem)OPT_TRDIOD_DUTY.getItem("TRDIODDuty"));
	        new LabelEnableBindingToOptionEnable(
				this.lblTrdgrdcom,
				OPT_TRDIOD_DUTY);
	        new LabelTextBindingToItemActualValue(
				this.lblTrdgrdactualValue,
				OPT_TRDIOD_DUTY.getItem("TRDIODDuty"));
	    }
	    else
	    {
	        this.lblTrdgrdDuty.dispose();
	        this.textTrdgrd.dispose();
	        this.lblTrdgrdcom.dispose();
	        this.lblTrdgrdactualValue.dispose();
	    }
	    // The period caption, field and actual-value label depend on one option and are kept or
	    // disposed together.
	    if (OPT_PWM_PERIOD != null) 
	    {
	        new LabelBindingOption(
				this.lblperiod,
				OPT_PWM_PERIOD);
	        new TextBindingItem(
				this.textperiod,
				(IDynamicItem)OPT_PWM_PERIOD.getItem("PWMperiod"));
	        new LabelTextBindingToItemActualValue(
				this.lblperiodactualValue,
				OPT_PWM_PERIOD.getItem("PWMperiod"));
	    }
	    else 
	    {
	        this.lblperiod.dispose();
	        this.textperiod.dispose();
	        this.lblperiodactualValue.dispose();
	    }
	    // The unit combo has its own option, so it can survive or be removed independently of the
	    // period field next to it.
	    if (OPT_PWM_PERIOD_UNIT != null) 
	    {
	        new ComboBindingOption(
				this.cmbperiod,
				OPT_PWM_PERIOD_UNIT);
	    }
	    else 
		{
	        this.cmbperiod.dispose();
	    }
	}
	
	/**
	 * For each output, the active-level option controls whether the pin caption is enabled and
	 * binds the level caption and combo. The initial-level option binds the initial caption and
	 * combo. The pin caption's text comes only from setChannelName.
	 */
	protected void initOutputSettingUI() 
	{
	    if (OPT_TRDIOB_ACLEVEL != null) 
	    {
	        new LabelEnableBindingToOptionEnable(
				this.lblTrdiobPin,
				OPT_TRDIOB_ACLEVEL);
	        new LabelBindingOption(
				this.lblOutputLevelb,
				OPT_TRDIOB_ACLEVEL);
	        new ComboBindingOption(
				this.cmbolb,
				OPT_TRDIOB_ACLEVEL);
	    }
	    else 
	    {
	        this.lblTrdiobPin.dispose();
	        this.lblOutputLevelb.dispose();
	        this.cmbolb.dispose();
	    }
	    // Initial output for B is handled separately from its active level, so either pair can be
	    // missing while the other stays.
	    if (OPT_TRDIOB_INIT_OUTPUT != null) 
	    {
	        new LabelBindingOption(
				this.lblIntialOutputb,
				OPT_TRDIOB_INIT_OUTPUT);
	        new ComboBindingOption(
				this.cmbiob,
				OPT_TRDIOB_INIT_OUTPUT);
	    }
	    else 
	    {
	        this.lblIntialOutputb.dispose();
	        this.cmbiob.dispose();
	    }
	    if (OPT_TRDIOC_ACLEVEL != null) 
	    {
	        new LabelEnableBindingToOptionEnable(
				this.lblTrdiocPin,
				OPT_TRDIOC_ACLEVEL);
	        new LabelBindingOption(
				this.lblOutputLevelc,
				OPT_TRDIOC_ACLEVEL);
	        new ComboBindingOption(
				this.cmbolc,
				OPT_TRDIOC_ACLEVEL);
	    }
	    else 
	    {
	        this.lblTrdiocPin.dispose();
	        this.lblOutputLevelc.dispose();
	        this.cmbolc.dispose();
	    }
	    if (OPT_TRDIOC_INIT_OUTPUT != null) 
	    {
	        new LabelBindingOption(
				this.lblIntialOutputc,
				OPT_TRDIOC_INIT_OUTPUT);
	        new ComboBindingOption(
				this.cmbioc,
				OPT_TRDIOC_INIT_OUTPUT);
	    }
	    else 
	    {
	        this.lblIntialOutputc.dispose();
	        this.cmbioc.dispose();
	    }
	    if (OPT_TRDIOD_ACLEVEL != null) 
	    {
	        new LabelEnableBindingToOptionEnable(
				this.lblTrdiodPin,
				OPT_TRDIOD_ACLEVEL);
	        new LabelBindingOption(
				this.lblOutputLeveld,
				OPT_TRDIOD_ACLEVEL);
	        new ComboBindingOption(
				this.cmbold,
				OPT_TRDIOD_ACLEVEL);
	    }
	    else 
	    {
	        this.lblTrdiodPin.dispose();
	        this.lblOutputLeveld.dispose();
	        this.cmbold.dispose();
	    }
	    if (OPT_TRDIOD_INIT_OUTPUT != null) 
	    {
	        new LabelBindingOption(
				this.lblIntialOutputd,
				OPT_TRDIOD_INIT_OUTPUT);
	        new ComboBindingOption(
				this.cmbiod,
				OPT_TRDIOD_INIT_OUTPUT);
	    }
	    else 
	    {
	    	this.lblIntialOutputd.dispose();
	        this.cmbiod.dispose();
	    }
	}

	/**
	 * The three per-pin cutoff combos are handled first, then the two cutoff sources. For each
	 * source, the check box sets the "enable" item, and the indicator label is bound twice: its
	 * visibility follows the item's selection and its enabled state follows the option.
	 */
	protected void initPulseOutputForcedCutoffSettingUI() 
	{
	    if (OPT_TRDIOB_PIN_OUTPUT != null) 
	    {
	        new LabelBindingOption(
				this.lblTrdiobPino,
				OPT_TRDIOB_PIN_OUTPUT);
	        new ComboBindingOption(
				this.cmbTrdiobPino,
				OPT_TRDIOB_PIN_OUTPUT);
	    }
	    else 
	    {
	        this.lblTrdiobPino.dispose();
	        this.cmbTrdiobPino.dispose();
	    }
	    if (OPT_TRDIOC_PIN_OUTPUT != null) 
	    {
	        new LabelBindingOption(
				this.lblTrdiocPino,
				OPT_TRDIOC_PIN_OUTPUT);
	        new ComboBindingOption(
				this.cmbTrdiocPino,
				OPT_TRDIOC_PIN_OUTPUT);
	    }
	    else 
	    {
	        this.lblTrdiocPino.dispose();
	        this.cmbTrdiocPino.dispose();
	    }
	    if (OPT_TRDIOD_PIN_OUTPUT != null) 
	    {
	        new LabelBindingOption(
				this.lblTrdiodPino,
				OPT_TRDIOD_PIN_OUTPUT);
	        new ComboBindingOption(
				this.cmbTrdiodPino,
				OPT_TRDIOD_PIN_OUTPUT);
	    }
	    else 
	    {
	        this.lblTrdiodPino.dispose();
	        this.cmbTrdiodPino.dispose();
	    }
	    
	    if (OPT_ELC0_CUTOFF != null) 
	    {
	        new CheckButtonBindingItem(
				this.chkEFCelc,
				OPT_ELC0_CUTOFF.getItem("enable"));
	        // The ELC indicator shows only while the enable item is selected, so checking the box
	        // reveals it.
	        new LabelVisibleBindingToItemSelection(
				this.lblELC,
				OPT_ELC0_CUTOFF.getItem("enable"));
	        new LabelEnableBindingToOptionEnable(
				this.lblELC,
				OPT_ELC0_CUTOFF);
	    }
	    else 
	    {
	        this.lblELC.dispose();
	        this.chkEFCelc.dispose();
	    }
	    if (OPT_INTP0_CUTOFF != null) 
	    {
	        new CheckButtonBindingItem(
				this.chkEFCintp,
				OPT_INTP0_CUTOFF.getItem("enable"));
	        // Same double binding for the INTP0 indicator: visibility from the item's selection,
	        // enabled state from the option.
	        new LabelVisibleBindingToItemSelection(
				this.lblINTP0,
				OPT_INTP0_CUTOFF.getItem("enable"));
	        new LabelEnableBindingToOptionEnable(
				this.lblINTP0,
				OPT_INTP0_CUTOFF);
	    }
	    else 
	    {
	        this.lblINTP0.dispose();
	        this.chkEFCintp.dispose();
	    }    
	}
	
	/**
	 * Each interrupt check box is bound to the "enable" item of its own option and disposed when
	 * that option is missing. The priority caption and combo share one option and are kept or
	 * removed together.
	 */
	protected void initInterruptSettingUI() 
	{
	    if (OPT_INTA != null) 
	    {
	        new CheckButtonBindingItem(
				this.chkinta,
				OPT_INTA.getItem("enable"));
	    }
	    else 
	    {
	        this.chkinta.dispose();
	    }
	    if (OPT_INTB != null) 
	    {
	        new CheckButtonBindingItem(
				this.chkintb,
				OPT_INTB.getItem("enable"));
	    }
	    else 
	    {
	        this.chkintb.dispose();
	    }
		if (OPT_INTC != null) 
		{
		    new CheckButtonBindingItem(
				this.chkintc,
				OPT_INTC.getItem("enable"));
		}
		else
		{
		    this.chkintc.dispose();
		}
	    if (OPT_INTD != null) 
	    {
	        new CheckButtonBindingItem(
				this.chkintd,
				OPT_INTD.getItem("enable"));
	    }
	    else 
	    {
	        this.chkintd.dispose();
	    }
	    if (OPT_INTTRD != null) 
	    {
	        new CheckButtonBindingItem(
				this.chkTrdOverflow,
				OPT_INTTRD.getItem("enable"));
	    }
	    else 
	    {
	        this.chkTrdOverflow.dispose();
	    }
		// Priority caption and combo both bind to the same option, so they are kept or disposed as
		// a pair.
		if (OPT_TRDPRIORITY != null) 
		{
			new LabelBindingOption(
				this.lbltrdpriority,
				OPT_TRDPRIORITY);
			new ComboBindingOption(
				this.cmbtrdpriority,
				OPT_TRDPRIORITY);
		}
		else
		{
			this.lbltrdpriority.dispose();
			this.cmbtrdpriority.dispose();
		}
	}
	
    protected void deinitializeOption()
    {
    }

	protected void deinitializeUI()
	{
	}
	
	/**
	 * Reads the level-0 channel name and puts it into four texts by replacing every "[#n0]" in the
	 * message templates. Because it always starts from the templates rather than the current text,
	 * calling it again with the same channel gives the same result. Example: a template "Counter
	 * [#n0]" with channel "1" becomes "Counter 1". A null channel would make String.replace throw
	 * a NullPointerException.
	 */
	private void setChannelName() {
		String channel = getAllocatable().getChannel(ChannelLevel.LEVEL0);

		// The counter group's title is the only group title that depends on the channel.
		grpcoutersetting.setText(
			MessagesIP1.textgrpMasterSelect.replace("[#n0]", channel));

		// The three pin captions in the output group get the channel name; their enabled state is
		// bound later in initOutputSettingUI.
		lblTrdiobPin.setText(
			MessagesIP1.TRDPWMModeComposite_lblTrdiobPin_text.replace("[#n0]", channel));
		lblTrdiocPin.setText(
			MessagesIP1.TRDPWMModeComposite_lblTrdiocPin_text.replace("[#n0]", channel));
		lblTrdiodPin.setText(
			MessagesIP1.TRDPWMModeComposite_lblTrdiodPin_text.replace("[#n0]", channel));
	}

}
