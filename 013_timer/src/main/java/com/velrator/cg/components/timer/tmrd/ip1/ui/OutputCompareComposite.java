/*
 * Builds an SWT form for one timer channel's output-compare settings and ties each control to a
 * named option. The constructor measures the font to set lengthUnit, then creates eight groups in
 * a fixed top-to-bottom order, with control widths given as multiples of that unit.
 * initializeOption looks the options up by string key in the allocatable's option source and
 * stores them in fields. initializeUI must come after it, because it reads those fields to bind
 * each control to its option, or to dispose the control when the option is null. First, though,
 * five texts get the channel name put into their placeholders.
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
import com.velrator.cg.components.timer.tmrd.ip1.bind.LabelVisibleBindingToTwoItem;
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
 * Controls are protected fields, so a subclass can reach them, while the option fields are private
 * and are set only by initializeOption; the create methods fill the control fields and the init
 * methods consume both kinds.
 */
public class OutputCompareComposite extends AbstractComposite {

	/**
	 * Single-column inner container that all eight groups are added to; like the outer composite
	 * it fills horizontally but does not grab vertical space.
	 */
	protected Composite composite;
	
	//Area
	protected Group grpcountSetting;
	/**
	 * Group containers, one per create method; grpcoutersetting first gets the raw template title
	 * and is retitled by setChannelName once the channel is known.
	 */
	protected Group grpinternalclocksetting;
	protected Group grpclockedgesetting;
	protected Group grpcoutersetting;
	protected Group grpRegsetting;
	protected Group grpCompareValueSetting;
	protected Group grpOutputSetting;
	protected Group grpInterruptSetting;
	
	//Count Source Setting
	protected Button internalClock;
	/**
	 * Second of the two count-source radio buttons; SWT treats sibling radio buttons in one group
	 * as mutually exclusive, so the two share a parent group.
	 */
	protected Button btnTRDCLKinput;
	//Internal Clock Setting
	protected Button btnAuto;
	/**
	 * Seven internal-clock radio buttons, each bound one-to-one to an item of the internal-clock
	 * option in initInternalClockSettingUI.
	 */
	protected Button fCLK;
	protected Button fCLK2;
	protected Button fCLK4;
	protected Button fCLK8;
	protected Button fCLK32;
	protected Button fHOCO;
	//Counter External Clock Setting
	protected Button btnRisingEdge;
	/**
	 * Three clock-edge radio buttons sharing one row of a three-column group.
	 */
	protected Button btnFallingEdge;
	protected Button btnBothEdges;
	//Compare Value Setting
	protected Button chkTrdgra;
	/**
	 * Compare check buttons; each is bound to the "enable" item of its compare option, and that
	 * same item drives the visibility of the matching actual-value label.
	 */
	protected Button chkTrdgrb;
	protected Button chkTrdgrc;
	protected Button chkTrdgrd;
	//Output Setting
	protected Button lblTrdioaPin;
	/**
	 * Check buttons, despite the lbl prefix; each is bound to the "enable" item of the matching
	 * pin option, and is disposed when that option is absent.
	 */
	protected Button lblTrdiobPin;
	protected Button lblTrdiocPin;
	protected Button lblTrdiodPin;
	//Interrupt Setting
	protected Button chkinta;
	/**
	 * Interrupt check buttons, one per compare register plus the overflow one; each spans both
	 * columns of the interrupt group.
	 */
	protected Button chkintb;
	protected Button chkintc;
	protected Button chkintd;
	protected Button chkTrdOverflow;
	//Other
	protected Label lblcounter;
	/**
	 * Labels paired with read-only combos; most take their text from the bound option once
	 * initializeUI has run.
	 */
	protected Label lblcounterClear;
	protected Label lblTrdgrc;
	protected Label lblTrdgrd;
	/**
	 * Message labels whose template text holds a "[#n0]" placeholder; setChannelName fills it in
	 * before any of them can be disposed.
	 */
	protected Label lblTrdgrcMessage;
	protected Label lblTrdgrdMessage;
	/**
	 * Actual-value labels, one per compare register; text and visibility are bound to two
	 * different options in initCompareValueSettingUI.
	 */
	protected Label lblTrdgraActualValue;
	protected Label lblTrdgrbActualValue;
	protected Label lblTrdgrcActualValue;
	protected Label lblTrdgrdActualValue;
	protected Label lblIntialOutputa;
	protected Label lblCompareMatcha;
	protected Label lblIntialOutputb;
	protected Label lblCompareMatchb;
	protected Label lblIntialOutputc;
	protected Label lblCompareMatchc;
	protected Label lblTrdiocMessage;
	protected Label lblTrdiodMessage;
	protected Label lblIntialOutputd;
	protected Label lblCompareMatchd;
	protected Label lbltrdpriority;
	/**
	 * Read-only combos, so the user can only pick entries supplied by the bound option, never type
	 * free text.
	 */
	protected Combo cmbcounter;
	protected Combo cmbcounterClear;
	protected Combo cmbTrdgrc;
	protected Combo cmbTrdgrd;
	protected Combo cmbUnit1;
	protected Combo cmbUnit2;
	protected Combo cmbUnit3;
	protected Combo cmbUnit4;
	protected Combo cmbioa;
	protected Combo cmbola;
	protected Combo cmbiob;
	protected Combo cmbolb;
	protected Combo cmbioc;
	protected Combo cmbolc;
	protected Combo cmbiod;
	protected Combo cmbold;
	protected Combo cmbtrdpriority;
	/**
	 * Editable compare-value fields, each bound to the text item of its value option.
	 */
	protected Text textTrdgra;
	protected Text textTrdgrb;
	protected Text textTrdgrc;
	protected Text textTrdgrd;
	
	/**
	 * Options looked up by key in initializeOption; a null field means the option source has no
	 * such option, and the init methods then dispose the controls that would have shown it.
	 */
	private IOption optCountSource;
	private IOption optInternalClock;
	private IOption optExternalClock;
	private IOption optCounterOper;
	private IOption optCounterClear;
	private IOption optTRDGRCFunc;
	private IOption optTRDGRDFunc;
	private IOption optTRDGRAComp;
	private IOption optTRDGRBComp;
	private IOption optTRDGRCComp;
	private IOption optTRDGRDComp;
	private IOption optTRDGRAValue;
	private IOption optTRDGRBValue;
	private IOption optTRDGRCValue;
	private IOption optTRDGRDValue;
	private IOption optTRDGRAUnit;
	private IOption optTRDGRBUnit;
	private IOption optTRDGRCUnit;
	private IOption optTRDGRDUnit;
	private IOption optTRDGRAPin;
	private IOption optTRDGRBPin;
	private IOption optTRDGRCPin;
	private IOption optTRDGRDPin;
	private IOption optTRDGRAInit;
	private IOption optTRDGRBInit;
	private IOption optTRDGRCInit;
	private IOption optTRDGRDInit;
	private IOption optTRDGRAMatch;
	private IOption optTRDGRBMatch;
	private IOption optTRDGRCMatch;
	private IOption optTRDGRDMatch;
	private IOption optGRAInt;
	private IOption optGRBInt;
	private IOption optGRCInt;
	private IOption optGRDInt;
	private IOption optOverInt;
	private IOption optPriority;
	
	/**
	 * Pixel scale derived from the font in the constructor; all width hints and most spacings are
	 * products of it, so a larger font widens the whole form proportionally.
	 */
	protected int lengthUnit;
	
	/**
	 * lengthUnit must be set before the create calls below, because each create method reads it;
	 * left at the int default of 0, every scaled width hint and spacing would be 0.
	 */
	public OutputCompareComposite(Composite parent, int style)
	{
		super(parent, style);
		
		// Scale widget widths by the current font size; the divisor depends on the locale
		GC gc = new GC(parent);
		Locale current = Locale.getDefault();
        Locale ja = new Locale("ja");
        // Only language codes are compared, so any Japanese locale matches whatever its country.
        boolean isJa = current.getLanguage().equals(ja.getLanguage());
        // Example: if "A" measures 8 pixels, 8/61 is about 0.13 and ceil gives 1; any width from 1
        // to 61 pixels gives 1 (1 to 60 under Japanese), 62 to 122 gives 2, and a width of 0 gives
        // 0.
        double zoomFactor = (double)gc.textExtent("A").x/(isJa? 60:61);
        lengthUnit = (int)Math.ceil(zoomFactor);
        // The GC holds a native graphics resource, so it is released right after the single
        // measurement it is needed for.
        gc.dispose();
        
		setLayout(new GridLayout(1, false));
		setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
		
		this.composite = new Composite(this, SWT.NONE);
		this.composite.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
		this.composite.setLayout(new GridLayout(1, false));
		
		// The grid places children in creation order, so the order of these calls fixes the order
		// of the groups on screen.
		this.createCountSourceSettingGrp(this.composite, SWT.NONE);
		this.createInternalClockSettingGrp(this.composite, SWT.NONE);
		this.createExternalClockEdgeSettingGrp(this.composite, SWT.NONE);
		this.createCounterSettingGrp(this.composite, SWT.NONE);
		this.createRegisterFunctionSettingGrp(this.composite, SWT.NONE);
		this.createCompareValueSettingGrp(this.composite, SWT.NONE);
		this.createOutputSettingGrp(this.composite, SWT.NONE);
		this.createInterruptSettingGrp(this.composite, SWT.NONE);
		
	}
	
	/**
	 * Two radio buttons side by side in a two-column grid; their width hints are 320 and 120
	 * pixels when lengthUnit is 1.
	 */
	protected void createCountSourceSettingGrp(Composite parent, int style)
	{
		this.grpcountSetting  = new Group(parent, style);
		this.grpcountSetting.setText(MessagesIP1.textgrpPres);
		this.grpcountSetting.setLayout(new GridLayout(2, false));
		this.grpcountSetting.setLayoutData(new GridData(SWT.FILL, GridData.FILL, true, false, 1, 1));

		this.internalClock = new Button(this.grpcountSetting, SWT.RADIO);
		GridData gdlblCountSource = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		// lengthUnit*8*40 is 320 pixels at lengthUnit 1 and 640 at 2; the same product sizes the
		// other left-hand labels, so they line up across groups.
		gdlblCountSource.widthHint = this.lengthUnit*8*40;
		this.internalClock.setLayoutData(gdlblCountSource);
		this.internalClock.setText(MessagesIP1.Internalclock);
		
		this.btnTRDCLKinput = new Button(this.grpcountSetting, SWT.RADIO);
		gdlblCountSource = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gdlblCountSource.widthHint = this.lengthUnit*8*15;
		this.btnTRDCLKinput.setLayoutData(gdlblCountSource);
		this.btnTRDCLKinput.setText(MessagesIP1.TRDCLKinput);
	}
	
	protected void createInternalClockSettingGrp(Composite parent, int style)
	{
		this.grpinternalclocksetting  = new Group(parent, style);
		this.grpinternalclocksetting.setText(MessagesIP1.grpinternalclock);
		// Five columns with horizontal spacing of 30 units, i.e. 30 pixels at lengthUnit 1.
		GridLayout layout = new GridLayout(5, false);
		layout.horizontalSpacing = 30*this.lengthUnit;
		this.grpinternalclocksetting.setLayout(layout);
		this.grpinternalclocksetting.setLayoutData(new GridData(SWT.FILL, GridData.FILL, true, false, 1, 1));
		
		this.btnAuto = new Button(this.grpinternalclocksetting, SWT.RADIO);
		GridData gd_internalclock = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_internalclock.widthHint = this.lengthUnit*130;
		this.btnAuto.setLayoutData(gd_internalclock);
		this.btnAuto.setText(MessagesIP1.Auto);

		
		this.fCLK = new Button(this.grpinternalclocksetting, SWT.RADIO);
		gd_internalclock = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_internalclock.widthHint = this.lengthUnit*135;
		this.fCLK.setLayoutData(gd_internalclock);
		this.fCLK.setText(MessagesIP1.fCLK);
		
		this.fCLK2 = new Button(this.grpinternalclocksetting, SWT.RADIO);
		gd_internalclock = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_internalclock.widthHint = this.lengthUnit*130;
		this.fCLK2.setLayoutData(gd_internalclock);
		this.fCLK2.setText(MessagesIP1.fCLK2);
		
		this.fCLK4 = new Button(this.grpinternalclocksetting, SWT.RADIO);
		gd_internalclock = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_internalclock.widthHint = this.lengthUnit*130;
		this.fCLK4.setLayoutData(gd_internalclock);
		this.fCLK4.setText(MessagesIP1.fCLK4);
		
		this.fCLK8 = new Button(this.grpinternalclocksetting, SWT.RADIO);
		gd_internalclock = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_internalclock.widthHint = this.lengthUnit*130;
		this.fCLK8.setLayoutData(gd_internalclock);
		this.fCLK8.setText(MessagesIP1.fCLK8);
		
		this.fCLK32 = new Button(this.grpinternalclocksetting, SWT.RADIO);
		gd_internalclock = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_internalclock.widthHint = this.lengthUnit*130;
		this.fCLK32.setLayoutData(gd_internalclock);
		this.fCLK32.setText(MessagesIP1.fCLK32);
		
		this.fHOCO = new Button(this.grpinternalclocksetting, SWT.RADIO);
		gd_internalclock = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_internalclock.widthHint = this.lengthUnit*135;
		this.fHOCO.setLayoutData(gd_internalclock);
		this.fHOCO.setText(MessagesIP1.fHOCO);
		
		// Seven radio buttons fill the first row of five and two cells of the second; these three
		// empty labels pad the second row to all five cells.
		new Label(this.grpinternalclocksetting, SWT.NONE);
		new Label(this.grpinternalclocksetting, SWT.NONE);
		new Label(this.grpinternalclocksetting, SWT.NONE);
	}
	
	protected void createExternalClockEdgeSettingGrp(Composite parent, int style)
	{
		this.grpclockedgesetting  = new Group(parent, style);
		this.grpclockedgesetting.setText(MessagesIP1.clockEdgeSetting);
		// Three columns hold the three edge buttons in a single row.
		GridLayout layout = new GridLayout(3, false);
		layout.horizontalSpacing = 30*this.lengthUnit;
		this.grpclockedgesetting.setLayout(layout);
		this.grpclockedgesetting.setLayoutData(new GridData(SWT.FILL, GridData.FILL, true, false, 1, 1));
		
		this.btnRisingEdge = new Button(this.grpclockedgesetting, SWT.RADIO);
		GridData gd_externalClock = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_externalClock.widthHint = this.lengthUnit*130;
		this.btnRisingEdge.setLayoutData(gd_externalClock);
		this.btnRisingEdge.setText(MessagesIP1.RisingEdge);

		this.btnFallingEdge = new Button(this.grpclockedgesetting, SWT.RADIO);
		gd_externalClock = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_externalClock.widthHint = this.lengthUnit*135;
		this.btnFallingEdge.setLayoutData(gd_externalClock);
		this.btnFallingEdge.setText(MessagesIP1.FallingEdge);
		
		this.btnBothEdges = new Button(this.grpclockedgesetting, SWT.RADIO);
		gd_externalClock = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_externalClock.widthHint = this.lengthUnit*130;
		this.btnBothEdges.setLayoutData(gd_externalClock);
		this.btnBothEdges.setText(MessagesIP1.BothEdges);
	}
	
	/**
	 * Two-column grid of label and read-only combo pairs; the group title is the raw template
	 * until setChannelName replaces its placeholder.
	 */
	protected void createCounterSettingGrp(Composite parent, int style)
	{
		this.grpcoutersetting  = new Group(parent, style);
		this.grpcoutersetting.setText(MessagesIP1.textgrpMasterSelect);
		this.grpcoutersetting.setLayout(new GridLayout(2, false));
		this.grpcoutersetting.setLayoutData(new GridData(SWT.FILL, GridData.FILL, true, false, 1, 1));

		this.lblcounter = new Label(this.grpcoutersetting, SWT.NONE);
		GridData gd_lblcounter = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_lblcounter.widthHint = this.lengthUnit*8*40;
		this.lblcounter.setLayoutData(gd_lblcounter);
		this.lblcounter.setText(MessagesIP1.TRDPWMModeComposite_lblcv_text);
		
		this.cmbcounter = new Combo(this.grpcoutersetting, SWT.READ_ONLY);
		GridData gd_cmbcounter = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
		// The combo is 605 units wide, i.e. 605 pixels at lengthUnit 1, next to the 320-pixel
		// label.
		gd_cmbcounter.widthHint = this.lengthUnit*605;
		this.cmbcounter.setLayoutData(gd_cmbcounter);
		
		this.lblcounterClear = new Label(this.grpcoutersetting, SWT.NONE);
		GridData gd_lblcounterClear = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_lblcounterClear.widthHint = this.lengthUnit*8*40;
		this.lblcounterClear.setLayoutData(gd_lblcounterClear);
		this.lblcounterClear.setText(MessagesIP1.lblcounterClear);
		
		this.cmbcounterClear = new Combo(this.grpcoutersetting, SWT.READ_ONLY);
		GridData gd_cmbcounterClear = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
		gd_cmbcounterClear.widthHint = this.lengthUnit*605;
		this.cmbcounterClear.setLayoutData(gd_cmbcounterClear);
	}
	
	
	/**
	 * Three columns per row: the function label, its combo, and a message label that shows only
	 * for one item of that function option.
	 */
	protected void createRegisterFunctionSettingGrp(Composite parent, int style)
	{
		this.grpRegsetting  = new Group(parent, style);
		this.grpRegsetting.setText(MessagesIP1.TRDPWMModeComposite_grpRe_text);
		this.grpRegsetting.setLayout(new GridLayout(3, false));
		this.grpRegsetting.setLayoutData(new GridData(SWT.FILL, GridData.FILL, true, false, 1, 1));

		this.lblTrdgrc = new Label(this.grpRegsetting, SWT.NONE);
		GridData gd_lblRegister = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_lblRegister.widthHint = this.lengthUnit*8*40;
		this.lblTrdgrc.setLayoutData(gd_lblRegister);
		this.lblTrdgrc.setText(MessagesIP1.TRDPWMModeComposite_lblTrdgrc_text);
		
		this.cmbTrdgrc = new Combo(this.grpRegsetting, SWT.READ_ONLY);
		GridData gd_cmbRegister = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
		gd_cmbRegister.widthHint = this.lengthUnit*298;
		this.cmbTrdgrc.setLayoutData(gd_cmbRegister);
		
		this.lblTrdgrcMessage = new Label(this.grpRegsetting, SWT.NONE);
		this.lblTrdgrcMessage.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));
		this.lblTrdgrcMessage.setText(MessagesIP1.lblTrdgrcMessage);
		// The message uses the same CGResourceManager colour as every other message and
		// actual-value label in this class.
		this.lblTrdgrcMessage.setForeground(CGResourceManager.getColor(36));
		
		this.lblTrdgrd = new Label(this.grpRegsetting, SWT.NONE);
		gd_lblRegister = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_lblRegister.widthHint = this.lengthUnit*8*40;
		this.lblTrdgrd.setLayoutData(gd_lblRegister);
		this.lblTrdgrd.setText(MessagesIP1.TRDPWMModeComposite_lblTrdgrc_1_text);
		
		this.cmbTrdgrd = new Combo(this.grpRegsetting, SWT.READ_ONLY);
		gd_cmbRegister = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
		gd_cmbRegister.widthHint = this.lengthUnit*298;
		this.cmbTrdgrd.setLayoutData(gd_cmbRegister);
		
		this.lblTrdgrdMessage = new Label(this.grpRegsetting, SWT.NONE);
		this.lblTrdgrdMessage.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));
		this.lblTrdgrdMessage.setText(MessagesIP1.lblTrdgrdMessage);
		this.lblTrdgrdMessage.setForeground(CGResourceManager.getColor(36));
	}
	
	/**
	 * Four columns per row: compare check button, value text, unit combo and actual-value label,
	 * giving four rows for registers A to D.
	 */
	protected void createCompareValueSettingGrp(Composite parent, int style)
	{
		this.grpCompareValueSetting = new Group(parent, style);
		GridLayout layout = new GridLayout(4, false);
		layout.horizontalSpacing = 24*this.lengthUnit;
		this.grpCompareValueSetting.setLayout(layout);
		this.grpCompareValueSetting.setLayoutData(new GridData(SWT.FILL, GridData.FILL, true, false, 1, 1));
		this.grpCompareValueSetting.setText(MessagesIP1.CompareValueSetting);
		
		this.chkTrdgra = new Button(this.grpCompareValueSetting, SWT.CHECK);
		GridData gd_chkTrdgra = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_chkTrdgra.widthHint = this.lengthUnit*300;
		this.chkTrdgra.setLayoutData(gd_chkTrdgra);
		this.chkTrdgra.setText(MessagesIP1.chkTrdgra);

		this.textTrdgra = new Text(this.grpCompareValueSetting, SWT.BORDER);
		GridData gd_textTrdgra = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
		gd_textTrdgra.widthHint = this.lengthUnit*190;
		this.textTrdgra.setLayoutData(gd_textTrdgra);
		// This initial text stays only until TextBindingItem is attached in
		// initCompareValueSettingUI.
		this.textTrdgra.setText(MessagesIP1.TRDPWMModeComposite_text_text);

		this.cmbUnit1 = new Combo(this.grpCompareValueSetting, SWT.READ_ONLY);
		GridData gd_cmbUnit1 = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
		gd_cmbUnit1.widthHint = this.lengthUnit*65;
		this.cmbUnit1.setLayoutData(gd_cmbUnit1);
		
		this.lblTrdgraActualValue = new Label(this.grpCompareValueSetting, SWT.NONE);
		GridData gd_lblTrdgraActualValue = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
		// The actual-value label is 320 units wide so its text has room beside the 65-unit unit
		// combo.
		gd_lblTrdgraActualValue.widthHint = this.lengthUnit*320;
		this.lblTrdgraActualValue.setLayoutData(gd_lblTrdgraActualValue);
		this.lblTrdgraActualValue.setText(MessagesIP1.textlblActualvalueslave);
		this.lblTrdgraActualValue.setForeground(CGResourceManager.getColor(36));
				
		this.chkTrdgrb = new Button(this.grpCompareValueSetting, SWT.CHECK);
		GridData gd_chkTrdgrb = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_chkTrdgrb.widthHint = this.lengthUnit*300;
		this.chkTrdgrb.setLayoutData(gd_chkTrdgrb);
		this.chkTrdgrb.setText(MessagesIP1.chkTrdgrb);

		this.textTrdgrb = new Text(this.grpCompareValueSetting, SWT.BORDER);
		GridData gd_textTrdgrb = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
		gd_textTrdgrb.widthHint = this.lengthUnit*190;
		this.textTrdgrb.setLayoutData(gd_textTrdgrb);
		this.textTrdgrb.setText(MessagesIP1.TRDPWMModeComposite_text_text);

		this.cmbUnit2 = new Combo(this.grpCompareValueSetting, SWT.READ_ONLY);
		GridData gd_cmbUnit2 = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
		gd_cmbUnit2.widthHint = this.lengthUnit*65;
		this.cmbUnit2.setLayoutData(gd_cmbUnit2);
		
		this.lblTrdgrbActualValue = new Label(this.grpCompareValueSetting, SWT.NONE);
		GridData gd_lblTrdgrbActualValue = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
		gd_lblTrdgrbActualValue.widthHint = this.lengthUnit*320;
		this.lblTrdgrbActualValue.setLayoutData(gd_lblTrdgrbActualValue);
		this.lblTrdgrbActualValue.setText(MessagesIP1.textlblActualvalueslave);
		this.lblTrdgrbActualValue.setForeground(CGResourceManager.getColor(36));
		
		this.chkTrdgrc = new Button(this.grpCompareValueSetting, SWT.CHECK);
		GridData gd_chkTrdgrc = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_chkTrdgrc.widthHint = this.lengthUnit*300;
		this.chkTrdgrc.setLayoutData(gd_chkTrdgrc);
		this.chkTrdgrc.setText(MessagesIP1.chkTrdgrc);
		
		this.textTrdgrc = new Text(this.grpCompareValueSetting, SWT.BORDER);
		GridData gd_textTrdgrc = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
		gd_textTrdgrc.widthHint = this.lengthUnit*190;
		this.textTrdgrc.setLayoutData(gd_textTrdgrc);
		this.textTrdgrc.setText(MessagesIP1.TRDPWMModeComposite_text_text); 
		this.cmbUnit3 = new Combo(this.grpCompareValueSetting, SWT.READ_ONLY);
		GridData gd_cmbUnit3 = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
		gd_cmbUnit3.widthHint = this.lengthUnit*65;
		this.cmbUnit3.setLayoutData(gd_cmbUnit3);
		
		this.lblTrdgrcActualValue = new Label(this.grpCompareValueSetting, SWT.NONE);
		GridData gd_lblTrdgrcActualValue = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
		gd_lblTrdgrcActualValue.widthHint = this.lengthUnit*320;
		this.lblTrdgrcActualValue.setLayoutData(gd_lblTrdgrcActualValue);
		this.lblTrdgrcActualValue.setText(MessagesIP1.textlblActualvalueslave);
		this.lblTrdgrcActualValue.setForeground(CGResourceManager.getColor(36));
		
		this.chkTrdgrd = new Button(this.grpCompareValueSetting, SWT.CHECK);
		GridData gd_chkTrdgrd = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_chkTrdgrd.widthHint = this.lengthUnit*300;
		this.chkTrdgrd.setLayoutData(gd_chkTrdgrd);
		this.chkTrdgrd.setText(MessagesIP1.chkTrdgrd);

		this.textTrdgrd = new Text(this.grpCompareValueSetting, SWT.BORDER);
		GridData gd_textTrdgrd = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
		gd_textTrdgrd.widthHint = this.lengthUnit*190;
		this.textTrdgrd.setLayoutData(gd_textTrdgrd);
		this.textTrdgrd.setText(MessagesIP1.TRDPWMModeComposite_text_text); 

		this.cmbUnit4 = new Combo(this.grpCompareValueSetting, SWT.READ_ONLY);
		GridData gd_cmbUnit4 = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
		gd_cmbUnit4.widthHint = this.lengthUnit*65;
		this.cmbUnit4.setLayoutData(gd_cmbUnit4);
		
		this.lblTrdgrdActualValue = new Label(this.grpCompareValueSetting, SWT.NONE);
		GridData gd_lblTrdgrdActualValue = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
		gd_lblTrdgrdActualValue.widthHint = this.lengthUnit*320;
		this.lblTrdgrdActualValue.setLayoutData(gd_lblTrdgrdActualValue);
		this.lblTrdgrdActualValue.setText(MessagesIP1.textlblActualvalueslave);
		this.lblTrdgrdActualValue.setForeground(CGResourceManager.getColor(36));
	}
	
	/**
	 * Six columns per row: pin check button, initial-output label and combo, compare-match label
	 * and combo, and one more cell.
	 */
	protected void createOutputSettingGrp(Composite parent, int style)
	{
		this.grpOutputSetting = new Group(parent, style);
		GridLayout layout = new GridLayout(6, false);
		layout.horizontalSpacing = 40*this.lengthUnit;
		this.grpOutputSetting.setLayout(layout);
		this.grpOutputSetting.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
		this.grpOutputSetting.setText(MessagesIP1.grpOutputSetting);
		
		this.lblTrdioaPin = new Button(this.grpOutputSetting, SWT.CHECK);
		GridData gd_lblTrdioaPin = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		// lengthUnit*8*15 gives 120 pixels at lengthUnit 1, the same width as the TRDCLK input
		// radio button.
		gd_lblTrdioaPin.widthHint = this.lengthUnit*8*15;
		this.lblTrdioaPin.setLayoutData(gd_lblTrdioaPin);
		this.lblTrdioaPin.setText(MessagesIP1.lblTrdioaPin);
		
		this.lblIntialOutputa = new Label(this.grpOutputSetting, SWT.NONE);
		GridData gd_lblIntialOutputa = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_lblIntialOutputa.widthHint = this.lengthUnit*125;
		this.lblIntialOutputa.setLayoutData(gd_lblIntialOutputa);
		this.lblIntialOutputa.setText(MessagesIP1.lblIntialOutputa);
		
		this.cmbioa = new Combo(this.grpOutputSetting, SWT.READ_ONLY);
		GridData gd_cmbioa = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
		gd_cmbioa.widthHint = this.lengthUnit*195;
		this.cmbioa.setLayoutData(gd_cmbioa);
		
		this.lblCompareMatcha = new Label(this.grpOutputSetting, SWT.NONE);
		GridData gd_lblCompareMatcha = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_lblCompareMatcha.widthHint = this.lengthUnit*120;
		this.lblCompareMatcha.setLayoutData(gd_lblCompareMatcha);
		this.lblCompareMatcha.setText(MessagesIP1.lblCompareMatcha);
		
		this.cmbola = new Combo(this.grpOutputSetting, SWT.READ_ONLY);
		GridData gd_cmbola = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
		gd_cmbola.widthHint = this.lengthUnit*195;
		this.cmbola.setLayoutData(gd_cmbola);
		
		// Row A has five controls, so this blank label takes the sixth cell and the TRDIOB check
		// button starts a new row.
		new Label(this.grpOutputSetting, SWT.NONE);
		this.lblTrdiobPin = new Button(this.grpOutputSetting, SWT.CHECK);
		GridData gd_lblTrdiobPin = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_lblTrdiobPin.widthHint = this.lengthUnit*8*15;
		this.lblTrdiobPin.setLayoutData(gd_lblTrdiobPin);
		this.lblTrdiobPin.setText(MessagesIP1.lblTrdiobPin);
		
		this.lblIntialOutputb = new Label(this.grpOutputSetting, SWT.NONE);
		GridData gd_lblIntialOutputb = new GridData(SWT.CENTER, SWT.CENTER, false, false, 1, 1);
		gd_lblIntialOutputb.widthHint = this.lengthUnit*125;
		this.lblIntialOutputb.setLayoutData(gd_lblIntialOutputb);
		this.lblIntialOutputb.setText(MessagesIP1.lblIntialOutputb);
		
		this.cmbiob = new Combo(this.grpOutputSetting, SWT.READ_ONLY);
		GridData gd_cmbiob = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
		gd_cmbiob.widthHint = this.lengthUnit*195;
		this.cmbiob.setLayoutData(gd_cmbiob);
		
		this.lblCompareMatchb = new Label(this.grpOutputSetting, SWT.NONE);
		GridData gd_lblCompareMatchb = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_lblCompareMatchb.widthHint = this.lengthUnit*120;
		this.lblCompareMatchb.setLayoutData(gd_lblCompareMatchb);
		this.lblCompareMatchb.setText(MessagesIP1.lblCompareMatchb);
		
		this.cmbolb = new Combo(this.grpOutputSetting, SWT.READ_ONLY);
		GridData gd_cmbolb = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
		gd_cmbolb.widthHint = this.lengthUnit*195;
		this.cmbolb.setLayoutData(gd_cmbolb);
		
		// Same padding for row B, so row C starts in the first column.
		new Label(this.grpOutputSetting, SWT.NONE);
		this.lblTrdiocPin = new Button(this.grpOutputSetting, SWT.CHECK);
		GridData gd_lblTrdiocPin = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_lblTrdiocPin.widthHint = this.lengthUnit*8*15;
		this.lblTrdiocPin.setLayoutData(gd_lblTrdiocPin);
		this.lblTrdiocPin.setText(MessagesIP1.lblTrdiocPin);
		
		this.lblIntialOutputc = new Label(this.grpOutputSetting, SWT.NONE);
		GridData gd_lblIntialOutputc = new GridData(SWT.CENTER, SWT.CENTER, false, false, 1, 1);
		gd_lblIntialOutputc.widthHint = this.lengthUnit*125;
		this.lblIntialOutputc.setLayoutData(gd_lblIntialOutputc);
		this.lblIntialOutputc.setText(MessagesIP1.lblIntialOutputc);
		
		this.cmbioc = new Combo(this.grpOutputSetting, SWT.READ_ONLY);
		GridData gd_cmbioc = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
		gd_cmbioc.widthHint = this.lengthUnit*195;
		this.cmbioc.setLayoutData(gd_cmbioc);
		
		this.lblCompareMatchc = new Label(this.grpOutputSetting, SWT.NONE);
		GridData gd_lblCompareMatchc = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_lblCompareMatchc.widthHint = this.lengthUnit*120;
		this.lblCompareMatchc.setLayoutData(gd_lblCompareMatchc);
		this.lblCompareMatchc.setText(MessagesIP1.lblCompareMatchc);
		
		this.cmbolc = new Combo(this.grpOutputSetting, SWT.READ_ONLY);
		GridData gd_cmbolc = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
		gd_cmbolc.widthHint = this.lengthUnit*195;
		this.cmbolc.setLayoutData(gd_cmbolc);
		
		// Row C uses this message label as its sixth cell instead of a blank, so row D still
		// starts in the first column.
		this.lblTrdiocMessage = new Label(this.grpOutputSetting, SWT.NONE);
		this.lblTrdiocMessage.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));
		this.lblTrdiocMessage.setText(MessagesIP1.lblTrdiocMessage);
		this.lblTrdiocMessage.setForeground(CGResourceManager.getColor(36));
		
		this.lblTrdiodPin = new Button(this.grpOutputSetting, SWT.CHECK);
		GridData gd_lblTrdiodPin = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_lblTrdiodPin.widthHint = this.lengthUnit*8*15;
		this.lblTrdiodPin.setLayoutData(gd_lblTrdiodPin);
		this.lblTrdiodPin.setText(MessagesIP1.lblTrdiodPin);
		
		this.lblIntialOutputd = new Label(this.grpOutputSetting, SWT.NONE);
		GridData gd_lblIntialOutputd = new GridData(SWT.CENTER, SWT.CENTER, false, false, 1, 1);
		gd_lblIntialOutputd.widthHint = this.lengthUnit*125;
		this.lblIntialOutputd.setLayoutData(gd_lblIntialOutputd);
		this.lblIntialOutputd.setText(MessagesIP1.lblIntialOutputd);
		
		this.cmbiod = new Combo(this.grpOutputSetting, SWT.READ_ONLY);
		GridData gd_cmbiod = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
		gd_cmbiod.widthHint = this.lengthUnit*195;
		this.cmbiod.setLayoutData(gd_cmbiod);
		
		this.lblCompareMatchd = new Label(this.grpOutputSetting, SWT.NONE);
		GridData gd_lblCompareMatchd = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_lblCompareMatchd.widthHint = this.lengthUnit*120;
		this.lblCompareMatchd.setLayoutData(gd_lblCompareMatchd);
		this.lblCompareMatchd.setText(MessagesIP1.lblCompareMatchd);
		
		this.cmbold = new Combo(this.grpOutputSetting, SWT.READ_ONLY);
		GridData gd_cmbold = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
		gd_cmbold.widthHint = this.lengthUnit*195;
		this.cmbold.setLayoutData(gd_cmbold);
		
		// Sixth cell of row D; its visibility is bound in initOutputSettingUI only when all three
		// of its source options exist.
		this.lblTrdiodMessage = new Label(this.grpOutputSetting, SWT.NONE);
		this.lblTrdiodMessage.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));
		this.lblTrdiodMessage.setText(MessagesIP1.lblTrdiodMessage);
		this.lblTrdiodMessage.setForeground(CGResourceManager.getColor(36));
	}

	/**
	 * Two-column grid: each interrupt check button spans both columns and so takes a row of its
	 * own, and the priority label and combo share the last row.
	 */
	protected void createInterruptSettingGrp(Composite parent, int style)
	{
		this.grpInterruptSetting = new Group(parent, style);
		this.grpInterruptSetting.setLayout(new GridLayout(2, false));
		this.grpInterruptSetting.setLayoutData(new GridData(SWT.FILL, GridData.FILL, true, false, 1, 1));
		this.grpInterruptSetting.setText(MessagesIP1.textgrpInterrupt);
		
		this.chkinta = new Button(this.grpInterruptSetting, SWT.CHECK);
		// Horizontal span of 2 puts each check button on its own row of the two-column grid.
		GridData gd_chkinterrupt0 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 2, 1);
		gd_chkinterrupt0.widthHint = this.lengthUnit*320;
		this.chkinta.setLayoutData(gd_chkinterrupt0);
		this.chkinta.setText(MessagesIP1.TRDPWMModeComposite_chkint_text);
		
		this.chkintb = new Button(this.grpInterruptSetting, SWT.CHECK);
		gd_chkinterrupt0 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 2, 1);
		gd_chkinterrupt0.widthHint = this.lengthUnit*320;
		this.chkintb.setLayoutData(gd_chkinterrupt0);
		this.chkintb.setText(MessagesIP1.TRDPWMModeComposite_btnEnableTrdgrbCompare_text);

		this.chkintc = new Button(this.grpInterruptSetting, SWT.CHECK);
		gd_chkinterrupt0 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 2, 1);
		gd_chkinterrupt0.widthHint = this.lengthUnit*320;
		this.chkintc.setLayoutData(gd_chkinterrupt0);
		this.chkintc.setText(MessagesIP1.TRDPWMModeComposite_btnEnableTrdgrcCompare_text);

		this.chkintd = new Button(this.grpInterruptSetting, SWT.CHECK);
		gd_chkinterrupt0 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 2, 1);
		gd_chkinterrupt0.widthHint = this.lengthUnit*320;
		this.chkintd.setLayoutData(gd_chkinterrupt0);
		this.chkintd.setText(MessagesIP1.TRDPWMModeComposite_btnEnableTrdgrdCompare_text);
		
		this.chkTrdOverflow = new Button(this.grpInterruptSetting, SWT.CHECK);
		gd_chkinterrupt0 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 2, 1);
		gd_chkinterrupt0.widthHint = this.lengthUnit*320;
		this.chkTrdOverflow.setLayoutData(gd_chkinterrupt0);
		this.chkTrdOverflow.setText(MessagesIP1.TRDPWMModeComposite_btnEnableTrdOverflow_text);
		
		this.lbltrdpriority = new Label(this.grpInterruptSetting, SWT.NONE);
		GridData gd_lbltrd0priority = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_lbltrd0priority.widthHint = this.lengthUnit*8*40;
		this.lbltrdpriority.setLayoutData(gd_lbltrd0priority);
		this.lbltrdpriority.setText(MessagesIP1.TRDPWMModeComposite_lblpriority_text);
		
		this.cmbtrdpriority = new Combo(this.grpInterruptSetting, SWT.READ_ONLY);
		GridData gd_cmbtrd0priority = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
		gd_cmbtrd0priority.widthHint = 195;
		this.cmbtrdpriority.setLayoutData(gd_cmbtrd0priority);
	}
	
	/**
	 * Each option is fetched by its exact string key, and a key the source does not know leaves
	 * its field null. The count-source, internal-clock and clock-edge options are later used
	 * without a null check, so those three must be present; every other option is null-checked
	 * before use.
	 */
	protected void initializeOption(){
		
		IAllocatableOptionSource optionSource =
			getAllocatable().getAdapter(IAllocatableOptionSource.class);
		
		// The key strings must match the option source's names exactly, as lookups are by string.
		this.optCountSource = optionSource.getOption("clockSource");
		this.optInternalClock = optionSource.getOption("internalClockSetting");
		this.optExternalClock = optionSource.getOption("clockEdge");
		this.optCounterOper = optionSource.getOption("CounterOperation");
		this.optCounterClear = optionSource.getOption("CounterClear");
		this.optTRDGRCFunc = optionSource.getOption("TRDGRCFunction");
		this.optTRDGRDFunc = optionSource.getOption("TRDGRDFunction");
		this.optTRDGRAComp = optionSource.getOption("TRDGRACompare");
		this.optTRDGRBComp = optionSource.getOption("TRDGRBCompare");
		this.optTRDGRCComp = optionSource.getOption("TRDGRCCompare");
		this.optTRDGRDComp = optionSource.getOption("TRDGRDCompare");
		this.optTRDGRAValue = optionSource.getOption("TRDGRAValue");
		this.optTRDGRBValue = optionSource.getOption("TRDGRBValue");
		this.optTRDGRCValue = optionSource.getOption("TRDGRCValue");
		this.optTRDGRDValue = optionSource.getOption("TRDGRDValue");
		this.optTRDGRAUnit = optionSource.getOption("TRDGRAUnit");
		this.optTRDGRBUnit = optionSource.getOption("TRDGRBUnit");
		this.optTRDGRCUnit = optionSource.getOption("TRDGRCUnit");
		this.optTRDGRDUnit = optionSource.getOption("TRDGRDUnit");
		this.optTRDGRAPin = optionSource.getOption("TRDIOAPin");
		this.optTRDGRBPin = optionSource.getOption("TRDIOBPin");
		this.optTRDGRCPin = optionSource.getOption("TRDIOCPin");
		this.optTRDGRDPin = optionSource.getOption("TRDIODPin");
		this.optTRDGRAInit = optionSource.getOption("TRDIOAInitialOutput");
		this.optTRDGRBInit = optionSource.getOption("TRDIOBInitialOutput");
		this.optTRDGRCInit = optionSource.getOption("TRDIOCInitialOutput");
		this.optTRDGRDInit = optionSource.getOption("TRDIODInitialOutput");
		this.optTRDGRAMatch = optionSource.getOption("TRDIOACompareMatch");
		this.optTRDGRBMatch = optionSource.getOption("TRDIOBCompareMatch");
		this.optTRDGRCMatch = optionSource.getOption("TRDIOCCompareMatch");
		this.optTRDGRDMatch = optionSource.getOption("TRDIODCompareMatch");
		this.optGRAInt = optionSource.getOption("GRACompareMatchInt");
		this.optGRBInt = optionSource.getOption("GRBCompareMatchInt");
		this.optGRCInt = optionSource.getOption("GRCCompareMatchInt");
		this.optGRDInt = optionSource.getOption("GRDCompareMatchInt");
		this.optOverInt = optionSource.getOption("TRDOverflowInt");
		this.optPriority = optionSource.getOption("Priority");
		
	}
	
	/**
	 * setChannelName runs first because the later steps may dispose lblTrdgrcMessage and
	 * lblTrdgrdMessage, and setting text on a disposed SWT widget throws an SWTException.
	 */
	protected void initializeUI(){
		this.setChannelName();
		this.initCountSourceSettingUI();
		this.initInternalClockSettingUI();
		this.initExternalClockEdgeSettingUI();
		this.initCounterSettingUI();
		this.initRegisterFunctionSettingUI();
		this.initCompareValueSettingUI();
		this.initOutputSettingUI();
		this.initInterruptSettingUI();
	}

	/**
	 * Has no steps; the bindings made in initializeUI are not kept in any field, so nothing here
	 * refers back to them.
	 */
	protected void deinitializeUI(){
		
	}
	
	/**
	 * No null check here: the count-source option must exist, and its "clk" and "input" items feed
	 * the two radio buttons.
	 */
	protected void initCountSourceSettingUI()
	{
	    new RadioButtonBindingItem(this.internalClock, optCountSource.getItem("clk"));
	    new RadioButtonBindingItem(this.btnTRDCLKinput, optCountSource.getItem("input"));
	}
	
	/**
	 * Seven radio buttons map to seven item keys of one option; the option must be non-null
	 * because it is dereferenced directly.
	 */
	protected void initInternalClockSettingUI()
	{
		new RadioButtonBindingItem(this.btnAuto, optInternalClock.getItem("Auto"));
		new RadioButtonBindingItem(this.fCLK, optInternalClock.getItem("fCLK"));
		new RadioButtonBindingItem(this.fCLK2, optInternalClock.getItem("fCLK2"));
		new RadioButtonBindingItem(this.fCLK4, optInternalClock.getItem("fCLK4"));
		new RadioButtonBindingItem(this.fCLK8, optInternalClock.getItem("fCLK8"));
		new RadioButtonBindingItem(this.fCLK32, optInternalClock.getItem("fCLK32"));
		new RadioButtonBindingItem(this.fHOCO, optInternalClock.getItem("fHOCO"));
	}
	
	/**
	 * The clock-edge option is dereferenced without a null check, so it must exist for this to
	 * run.
	 */
	protected void initExternalClockEdgeSettingUI()
	{
		new RadioButtonBindingItem(this.btnRisingEdge, optExternalClock.getItem("rising"));
		new RadioButtonBindingItem(this.btnFallingEdge, optExternalClock.getItem("falling"));
		new RadioButtonBindingItem(this.btnBothEdges, optExternalClock.getItem("both"));
	}
	
	/**
	 * When an option is absent both its label and combo are disposed; disposed controls leave the
	 * group's children, so the grid reflows and the remaining row moves up.
	 */
	protected void initCounterSettingUI()
	{
		if(optCounterOper != null)
		{
			new LabelBindingOption(this.lblcounter, optCounterOper);
			new ComboBindingOption(this.cmbcounter, optCounterOper);
		}
		else
		{
			this.lblcounter.dispose();
			this.cmbcounter.dispose();
		}
		
		if(optCounterClear != null)
		{
			new LabelBindingOption(this.lblcounterClear, optCounterClear);
			new ComboBindingOption(this.cmbcounterClear, optCounterClear);
		}
		else
		{
			this.lblcounterClear.dispose();
			this.cmbcounterClear.dispose();
		}
	}
	
	/**
	 * Besides the label and combo, the message label's visibility is tied to the "TRDIOAOutput"
	 * item of the TRDGRC function option, and for TRDGRD to "TRDIOBOutput"; with the option absent
	 * all three controls are disposed.
	 */
	protected void initRegisterFunctionSettingUI()
	{		
		if(optTRDGRCFunc != null)
		{
			new LabelBindingOption(this.lblTrdgrc, optTRDGRCFunc);
			new ComboBindingOption(this.cmbTrdgrc, optTRDGRCFunc);
			new LabelVisibleBindingToItemSelection(this.lblTrdgrcMessage, optTRDGRCFunc.getItem("TRDIOAOutput"));
		}
		else
		{
			this.lblTrdgrc.dispose();
			this.cmbTrdgrc.dispose();
			this.lblTrdgrcMessage.dispose();
		}
		
		if(optTRDGRDFunc != null)
		{
			new LabelBindingOption(this.lblTrdgrd, optTRDGRDFunc);
			new ComboBindingOption(this.cmbTrdgrd, optTRDGRDFunc);
			new LabelVisibleBindingToItemSelection(this.lblTrdgrdMessage, optTRDGRDFunc.getItem("TRDIOBOutput"));
		}
		else
		{
			this.lblTrdgrd.dispose();
			this.cmbTrdgrd.dispose();
			this.lblTrdgrdMessage.dispose();
		}
	}
	
	/**
	 * Each actual-value label is reached from two options: the compare option's "enable" item
	 * through LabelVisibleBindingToOption, and the value option's text item through
	 * LabelTextBindingToItemActualValue, so how the label ends up depends on both.
	 */
	protected void initCompareValueSettingUI()
	{
		
		if(optTRDGRAComp != null)
		{
			new CheckButtonBindingItem(this.chkTrdgra, optTRDGRAComp.getItem("enable"));
			new LabelVisibleBindingToOption(this.lblTrdgraActualValue, optTRDGRAComp.getItem("enable"));
		}
		else
		{
			this.chkTrdgra.dispose();
			this.lblTrdgraActualValue.dispose();
		}
		
		if(optTRDGRBComp != null)
		{
			new CheckButtonBindingItem(this.chkTrdgrb, optTRDGRBComp.getItem("enable"));
			new LabelVisibleBindingToOption(this.lblTrdgrbActualValue, optTRDGRBComp.getItem("enable"));
		}
		else
		{
			this.chkTrdgrb.dispose();
			this.lblTrdgrbActualValue.dispose();
		}
		
		if(optTRDGRCComp != null)
		{
			new CheckButtonBindingItem(this.chkTrdgrc, optTRDGRCComp.getItem("enable"));
			new LabelVisibleBindingToOption(this.lblTrdgrcActualValue, optTRDGRCComp.getItem("enable"));
		}
		else
		{
			this.chkTrdgrc.dispose();
			this.lblTrdgrcActualValue.dispose();
		}
		
		if(optTRDGRDComp != null)
		{
			new CheckButtonBindingItem(this.chkTrdgrd, optTRDGRDComp.getItem("enable"));
			new LabelVisibleBindingToOption(this.lblTrdgrdActualValue, optTRDGRDComp.getItem("enable"));
		}
		else
		{
			this.chkTrdgrd.dispose();
			this.lblTrdgrdActualValue.dispose();
		}
		
		if(optTRDGRAValue != null)
		{
			// The cast requires the value item to be an IDynamicItem; any other item type throws
			// ClassCastException here.
			new TextBindingItem(this.textTrdgra, (IDynamicItem)optTRDGRAValue.getItem("TRDGRAValueText"));
			new LabelTextBindingToItemActualValue(this.lblTrdgraActualValue, optTRDGRAValue.getItem("TRDGRAValueText"));
		}
		else
		{
			this.textTrdgra.dispose();
			this.lblTrdgraActualValue.dispose();
		}
		
		if(optTRDGRBValue != null)
		{
			new TextBindingItem(this.textTrdgrb, (IDynamicItem)optTRDGRBValue.getItem("TRDGRBValueText"));
			new LabelTextBindingToItemActualValue(this.lblTrdgrbActualValue, optTRDGRBValue.getItem("TRDGRBValueText"));
		}
		else
		{
			this.textTrdgrb.dispose();
			this.lblTrdgrbActualValue.dispose();
		}
		
		if(optTRDGRCValue != null)
		{
			new TextBindingItem(this.textTrdgrc, (IDynamicItem)optTRDGRCValue.getItem("TRDGRCValueText"));
			new LabelTextBindingToItemActualValue(this.lblTrdgrcActualValue, optTRDGRCValue.getItem("TRDGRCValueText"));
		}
		else
		{
			this.textTrdgrc.dispose();
			this.lblTrdgrcActualValue.dispose();
		}
		
		if(optTRDGRDValue != null)
		{
			new TextBindingItem(this.textTrdgrd, (IDynamicItem)optTRDGRDValue.getItem("TRDGRDValueText"));
			new LabelTextBindingToItemActualValue(this.lblTrdgrdActualValue, optTRDGRDValue.getItem("TRDGRDValueText"));
		}
		else
		{
			this.textTrdgrd.dispose();
			this.lblTrdgrdActualValue.dispose();
		}
			
		// Unit combos are bound to the whole unit option rather than to one item, so the option
		// supplies the combo's entries.
		if(optTRDGRAUnit != null)
			new ComboBindingOption(this.cmbUnit1, optTRDGRAUnit);
		else
			this.cmbUnit1.dispose();
		
		if(optTRDGRBUnit != null)
			new ComboBindingOption(this.cmbUnit2, optTRDGRBUnit);
		else
			this.cmbUnit2.dispose();
		
		if(optTRDGRCUnit != null)
			new ComboBindingOption(this.cmbUnit3, optTRDGRCUnit);
		else
			this.cmbUnit3.dispose();
		
		if(optTRDGRDUnit != null)
			new ComboBindingOption(this.cmbUnit4, optTRDGRDUnit);
		else
			this.cmbUnit4.dispose();
		
	}
	
	/**
	 * Three passes over channels A to D, for pin check buttons, initial-output rows and
	 * compare-match rows, then the two message labels get a binding over three items each.
	 */
	protected void initOutputSettingUI()
	{
		if(optTRDGRAPin != null)
		{
			new CheckButtonBindingItem(this.lblTrdioaPin, optTRDGRAPin.getItem("enable"));
		}
		else
		{
			this.lblTrdioaPin.dispose();
		}
		if(optTRDGRBPin != null)
		{
			new CheckButtonBindingItem(this.lblTrdiobPin, optTRDGRBPin.getItem("enable"));
		}
		else
		{
			this.lblTrdiobPin.dispose();
		}
		if(optTRDGRCPin != null)
		{
			new CheckButtonBindingItem(this.lblTrdiocPin, optTRDGRCPin.getItem("enable"));
		}
		else
		{
			this.lblTrdiocPin.dispose();
		}
		if(optTRDGRDPin != null)
		{
			new CheckButtonBindingItem(this.lblTrdiodPin, optTRDGRDPin.getItem("enable"));
		}
		else
		{
			this.lblTrdiodPin.dispose();
		}
		
		
		if(optTRDGRAInit != null)
		{
			new LabelBindingOption(this.lblIntialOutputa, optTRDGRAInit);
			// The label is bound twice to the same option, through LabelBindingOption and
			// LabelEnableBindingToOptionEnable, before the combo is bound to it.
			new LabelEnableBindingToOptionEnable(this.lblIntialOutputa, optTRDGRAInit);
			new ComboBindingOption(this.cmbioa, optTRDGRAInit);
		}
		else
		{
			this.lblIntialOutputa.dispose();
			this.cmbioa.dispose();
		}
		if(optTRDGRBInit != null)
		{
			new LabelBindingOption(this.lblIntialOutputb, optTRDGRBInit);
			new LabelEnableBindingToOptionEnable(this.lblIntialOutputb, optTRDGRBInit);
			new ComboBindingOption(this.cmbiob, optTRDGRBInit);
		}
		else
		{
			this.lblIntialOutputb.dispose();
			this.cmbiob.dispose();
		}
		if(optTRDGRCInit != null)
		{
			new LabelBindingOption(this.lblIntialOutputc, optTRDGRCInit);
			new LabelEnableBindingToOptionEnable(this.lblIntialOutputc, optTRDGRCInit);
			new ComboBindingOption(this.cmbioc, optTRDGRCInit);
		}
		else
		{
			this.lblIntialOutputc.dispose();
			this.cmbioc.dispose();
		}
		if(optTRDGRDInit != null)
		{
			new LabelBindingOption(this.lblIntialOutputd, optTRDGRDInit);
			new LabelEnableBindingToOptionEnable(this.lblIntialOutputd, optTRDGRDInit);
			new ComboBindingOption(this.cmbiod, optTRDGRDInit);
		}
		else
		{
			this.lblIntialOutputd.dispose();
			this.cmbiod.dispose();
		}
		
		
		if(optTRDGRAMatch != null)
		{
			new LabelBindingOption(this.lblCompareMatcha, optTRDGRAMatch);
			// The same label, enable binding and combo pattern as the initial-output rows, applied
			// to the compare-match option.
			new LabelEnableBindingToOptionEnable(this.lblCompareMatcha, optTRDGRAMatch);
			new ComboBindingOption(this.cmbola, optTRDGRAMatch);
		}
		else
		{
			this.lblCompareMatcha.dispose();
			this.cmbola.dispose();
		}
		if(optTRDGRBMatch != null)
		{
			new LabelBindingOption(this.lblCompareMatchb, optTRDGRBMatch);
			new LabelEnableBindingToOptionEnable(this.lblCompareMatchb, optTRDGRBMatch);
			new ComboBindingOption(this.cmbolb, optTRDGRBMatch);
		}
		else
		{
			this.lblCompareMatchb.dispose();
			this.cmbolb.dispose();
		}
		if(optTRDGRCMatch != null)
		{
			new LabelBindingOption(this.lblCompareMatchc, optTRDGRCMatch);
			new LabelEnableBindingToOptionEnable(this.lblCompareMatchc, optTRDGRCMatch);
			new ComboBindingOption(this.cmbolc, optTRDGRCMatch);
		}
		else
		{
			this.lblCompareMatchc.dispose();
			this.cmbolc.dispose();
		}
		if(optTRDGRDMatch != null)
		{
			new LabelBindingOption(this.lblCompareMatchd, optTRDGRDMatch);
			new LabelEnableBindingToOptionEnable(this.lblCompareMatchd, optTRDGRDMatch);
			new ComboBindingOption(this.cmbold, optTRDGRDMatch);
		}
		else
		{
			this.lblCompareMatchd.dispose();
			this.cmbold.dispose();
		}
		
		// Built only when all three options exist, since each getItem call dereferences its
		// option; otherwise lblTrdiocMessage gets no binding here and is not disposed either. The
		// three items come from the TRDGRC function option, channel A's pin option and channel C's
		// compare-match option.
		if(optTRDGRCFunc != null && optTRDGRAPin != null && optTRDGRCMatch != null)
		{
			new LabelVisibleBindingToTwoItem(this.lblTrdiocMessage, 
					optTRDGRCFunc.getItem("TRDIOAOutput"), 
					optTRDGRAPin.getItem("enable"), 
					optTRDGRCMatch.getItem("LowLevel"));
		}
		// Mirror of the block above for lblTrdiodMessage, drawing on the TRDGRD function option,
		// channel B's pin option and channel D's compare-match option.
		if(optTRDGRDFunc != null && optTRDGRBPin != null && optTRDGRDMatch != null)
		{
			new LabelVisibleBindingToTwoItem(this.lblTrdiodMessage, 
					optTRDGRDFunc.getItem("TRDIOBOutput"), 
					optTRDGRBPin.getItem("enable"), 
					optTRDGRDMatch.getItem("LowLevel"));
		}
	}
	
	/**
	 * Five check buttons, each bound to the "enable" item of its option, then the priority label
	 * and combo; each control whose option is absent is disposed.
	 */
	protected void initInterruptSettingUI()
	{
		if(optGRAInt != null)
		{
			new CheckButtonBindingItem(this.chkinta, optGRAInt.getItem("enable"));
		}
		else
		{
			this.chkinta.dispose();
		}
		
		if(optGRBInt != null)
		{
			new CheckButtonBindingItem(this.chkintb, optGRBInt.getItem("enable"));
		}
		else
		{
			this.chkintb.dispose();
		}
		
		if(optGRCInt != null)
		{
			new CheckButtonBindingItem(this.chkintc, optGRCInt.getItem("enable"));
		}
		else
		{
			this.chkintc.dispose();
		}
		
		if(optGRDInt != null)
		{
			new CheckButtonBindingItem(this.chkintd, optGRDInt.getItem("enable"));
		}
		else
		{
			this.chkintd.dispose();
		}
		
		if(optOverInt != null)
		{
			new CheckButtonBindingItem(this.chkTrdOverflow, optOverInt.getItem("enable"));
		}
		else
		{
			this.chkTrdOverflow.dispose();
		}
		
		// Priority follows the label and combo pattern, so a missing option empties the last row
		// of the interrupt group.
		if(optPriority != null)
		{
			new LabelBindingOption(this.lbltrdpriority, optPriority);
			new ComboBindingOption(this.cmbtrdpriority, optPriority);
		}
		else
		{
			this.lbltrdpriority.dispose();
			this.cmbtrdpriority.dispose();
		}
		
	}
	
	/**
	 * Replaces every "[#n0]" in five template texts with the level-0 channel string;
	 * String.replace changes all occurrences, so a channel "1" turns "[#n0]" into "1" everywhere.
	 * The channel must be non-null, as String.replace throws NullPointerException on a null
	 * replacement.
	 */
	private void setChannelName(){
		String channel = getAllocatable().getChannel(ChannelLevel.LEVEL0);
		
		// This overwrites the raw template title that createCounterSettingGrp set on the group.
		grpcoutersetting.setText(MessagesIP1.textgrpMasterSelect.replace("[#n0]", channel));
		lblTrdgrcMessage.setText(MessagesIP1.lblTrdgrcMessage.replace("[#n0]", channel));
		lblTrdgrdMessage.setText(MessagesIP1.lblTrdgrdMessage.replace("[#n0]", channel));
		lblTrdiocMessage.setText(MessagesIP1.lblTrdiocMessage.replace("[#n0]", channel));
		lblTrdiodMessage.setText(MessagesIP1.lblTrdiodMessage.replace("[#n0]", channel));
	}
	
	/**
	 * Has no steps; the option fields keep their references after this is called.
	 */
	protected void deinitializeOption(){
		
	}
}
