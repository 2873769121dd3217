/*
 * Builds an SWT settings page for a timer's six-output PWM mode and connects each control to a
 * named option from an option source. The constructor first derives a size unit from the font. It
 * then calls the create methods in a fixed order, and these lay out nine groups of radio buttons,
 * checkboxes, labels, combos and text fields, storing every widget in a protected field.
 * initializeOption looks up each option by its string id into the private OPT_ fields.
 * initializeUI reads those fields, so it must run after initializeOption. For each option that
 * comes back null, the init methods dispose the matching widgets instead of binding them, so the
 * page shrinks to the options the source provides.
 */
package com.velrator.cg.components.timer.tmrd.ip1.ui;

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
 * Every widget and every looked-up option is kept as a field, so widget creation in the
 * constructor and binding in initializeUI can run at different times. Between the two, the widgets
 * show only their message-bundle texts. The create and init methods are protected and non-final,
 * so a subclass can override one group. An override that skips creating a widget must also skip
 * binding it, because the init methods use the widget fields without testing them for null.
 */
public class PWM6OutputsComposite extends AbstractComposite {
	/**
	 * Inner one-column container for the nine groups. GridLayout places each group on its own row,
	 * in the order the constructor creates them.
	 */
	protected Composite composite;
	/**
	 * Group frames, one per section. Each is assigned once by its create method. The frame stays
	 * on the page even when the init methods dispose every widget inside it.
	 */
	protected Group grpcountSetting;
	protected Group grpcoutersetting;
	protected Group grpinternalclocksetting;
	protected Group grpclockedgesetting;
	protected Group grpInterruptSetting;
	protected Group grpRegsetting;
	protected Group grpPwmOutputSetting;
	protected Group grpOutputSetting;
	protected Group grpPulseoutput;
	
	/**
	 * SWT radio buttons that share a parent act as one exclusive set. The count-source pair, the
	 * seven clock buttons and the three edge buttons are therefore three independent sets, because
	 * each set has its own group. Moving a button to another group would change which buttons
	 * exclude each other.
	 */
	protected Button internalClock;
	protected Button btnAuto;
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
	/**
	 * Output-enable checkboxes for outputs B, C and D, in the 0 and 1 sets.
	 * createPWMOutputSettingGrp ticks all six before any binding exists.
	 */
	protected Button chkTrdgrb0;
	protected Button chkTrdgrc0;	
	protected Button chkTrdgrd0;
	protected Button chkTrdgrb1;
	protected Button chkTrdgrc1;	
	protected Button chkTrdgrd1;	
	/**
	 * Checkboxes for the two forced-cutoff sources and for the compare and overflow interrupts.
	 * The 0-suffixed and 1-suffixed interrupt boxes are laid out side by side in the two columns
	 * of grpInterruptSetting.
	 */
	protected Button chkEFCintp;
	protected Button chkEFCelc;
	protected Button chkinta0;
	protected Button chkintb0;	
	protected Button chkintc0;	
	protected Button chkintd0;
	protected Button chkTrd0Overflow;
	protected Button chkinta1;
	protected Button chkintb1;	
	protected Button chkintc1;	
	protected Button chkintd1;
	protected Button chkTrd1Overflow;
	/**
	 * Labels come in three kinds. Captions receive a LabelBindingOption. The suffix labels ending
	 * in "com" sit after the duty text fields. The actualValue labels are drawn in resource color
	 * 36 and receive a LabelTextBindingToItemActualValue.
	 */
	protected Label lblcounter;
	protected Label lblTrdgrc0;
	protected Label lblTrdgrd0;
	protected Label lblTrdgrc1;
	protected Label lblTrdgrd1;
	protected Label lblperiod;
	protected Label lblperiodactualValue;
	protected Label lblTrdgrb0Duty;
	protected Label lblTrdgrb0com;
	protected Label lblTrdgrb0actualValue;
	protected Label lblTrdgrc0Duty;
	protected Label lblTrdgrc0com;
	protected Label lblTrdgrc0actualValue;
	protected Label lblTrdgrd0Duty;
	protected Label lblTrdgrd0com;
	protected Label lblTrdgrd0actualValue;
	protected Label lblTrdgrb1Duty;
	protected Label lblTrdgrb1com;
	protected Label lblTrdgrb1actualValue;
	protected Label lblTrdgrc1Duty;
	protected Label lblTrdgrc1com;
	protected Label lblTrdgrc1actualValue;
	protected Label lblTrdgrd1Duty;
	protected Label lblTrdgrd1com;
	protected Label lblTrdgrd1actualValue;
	protected Label lblTrdiob0Pin;
	protected Label lblTrdioc0Pin;
	protected Label lblTrdiod0Pin;
	protected Label lblIntialOutputb0;
	protected Label lblIntialOutputc0;
	protected Label lblIntialOutputd0;
	protected Label lblOutputLevelb0;
	protected Label lblOutputLevelc0;
	protected Label lblOutputLeveld0;
	protected Label lblTrdiob1Pin;
	protected Label lblTrdioc1Pin;
	protected Label lblTrdiod1Pin;
	protected Label lblIntialOutputb1;
	protected Label lblIntialOutputc1;
	protected Label lblIntialOutputd1;
	protected Label lblOutputLevelb1;
	protected Label lblOutputLevelc1;
	protected Label lblOutputLeveld1;
	protected Label lblELC;
	protected Label lblINTP0;
	protected Label lblTrdiob0Pino;
	protected Label lblTrdioc0Pino;
	protected Label lblTrdiod0Pino;
	protected Label lblTrdiob1Pino;
	protected Label lblTrdioc1Pino;
	protected Label lblTrdiod1Pino;
	protected Label lbltrd0priority;
	protected Label lbltrd1priority;
	
	/**
	 * All combos are created read-only, so the user can only pick an existing entry. No entries
	 * are added anywhere in this class; they come only through the ComboBindingOption objects made
	 * in the init methods.
	 */
	protected Combo cmbcounter;
	protected Combo cmbTrdgrc0;
	protected Combo cmbTrdgrd0;
	protected Combo cmbTrdgrc1;
	protected Combo cmbTrdgrd1;
	protected Combo cmbperiod;
	
	/**
	 * Channel-0 combos. The io combos are bound to the InitialLevel options and the ol combos to
	 * the ActiveLevel options in initOutputSettingUI.
	 */
	protected Combo cmbiob0;
	protected Combo cmbolb0;
	protected Combo cmbioc0;	
	protected Combo cmbiod0;	
	protected Combo cmbolc0;
	protected Combo cmbold0;	
	
	/**
	 * Channel-1 counterparts of the combos above, bound the same way to the ids ending in 1.
	 */
	protected Combo cmbiob1;
	protected Combo cmbolb1;
	protected Combo cmbioc1;	
	protected Combo cmbiod1;	
	protected Combo cmbolc1;
	protected Combo cmbold1;
	
	/**
	 * One cutoff-pin combo per output, each bound in initPulseOutputForcedCutoffSettingUI to the
	 * TRDIO…Cutoff option with the matching letter and digit.
	 */
	protected Combo cmbTrdiob0Pino;	
	protected Combo cmbTrdioc0Pino;	
	protected Combo cmbTrdiod0Pino;
	protected Combo cmbTrdiob1Pino;	
	protected Combo cmbTrdioc1Pino;	
	protected Combo cmbTrdiod1Pino;	
	/**
	 * Interrupt-priority combos. Each shares a row of grpInterruptSetting with its caption label.
	 */
	protected Combo cmbtrd0priority;
	protected Combo cmbtrd1priority;	

	/**
	 * Free-text fields for the period and the six duty values. Each is bound to a dynamic item
	 * through TextBindingItem. This class neither parses nor validates what is typed.
	 */
	protected Text textperiod;
	protected Text textTrdgrb0;
	protected Text textTrdgrc0;	
	protected Text textTrdgrd0;
	protected Text textTrdgrb1;
	protected Text textTrdgrc1;	
	protected Text textTrdgrd1;	

	/*option*/	
	private IOption OPT_PWM6OUTPUTS_COUNTSOURCE;//clockSource	
	/**
	 * Options are filled by initializeOption. The trailing comment on each field names the id used
	 * for the lookup. Any of these fields stays null when the source has no such id.
	 */
	private IOption OPT_PWM6OUTPUTS_INTERNALCLOCK;//internalClockSetting
	private IOption OPT_PWM6OUTPUTS_EXTERNALCLOCK;//clockEdge
	private IOption OPT_PWM6OUTPUTS_COUNTEROPERATION;//count0Operation
	private IOption OPT_PWM6OUTPUTS_REGISTERC0;//TRDGRC0Select
	private IOption OPT_PWM6OUTPUTS_REGISTERD0;//TRDGRD0Select
	private IOption OPT_PWM6OUTPUTS_REGISTERC1;//TRDGRC1Select
	private IOption OPT_PWM6OUTPUTS_REGISTERD1;//TRDGRD1Select
	private IOption OPT_PWM6OUTPUTS_PWMPERIOD;//PWMperiod
	/**
	 * Period unit, looked up with id PWMperiodUnit. It is bound to cmbperiod on its own,
	 * separately from the period option, so either one can be present without the other.
	 */
	private IOption OPT_PWM6OUTPUTS_PWMPERIODUNIT;
	/*trdiob0 setting*/
	//output
	private IOption OPT_PWM6OUTPUTS_PWMOUTB0;//TRDIOB0Output
	/**
	 * For every duty option, the dynamic item inside it has the same id as the option itself.
	 * initPWMOutputSettingUI passes that id to getItem, for example TRDIOB0Duty.
	 */
	private IOption OPT_PWM6OUTPUTS_DUTYB0;//TRDIOB0Duty
	//initial output
	private IOption OPT_PWM6OUTPUTS_INITIALLEVELB0;//TRDIOB0InitialLevel
	//output level
	private IOption OPT_PWM6OUTPUTS_OUTPUTLEVELB0;//TRDIOB0ActiveLevel
	/*trdioc0 setting*/
	//output
	private IOption OPT_PWM6OUTPUTS_PWMOUTC0;//TRDIOC0Output
	private IOption OPT_PWM6OUTPUTS_DUTYC0;//TRDIOC0Duty
	//initial output
	private IOption OPT_PWM6OUTPUTS_INITIALLEVELC0;//TRDIOC0InitialLevel
	//output level
	private IOption OPT_PWM6OUTPUTS_OUTPUTLEVELC0;//TRDIOC0ActiveLevel
	/*trdiod0 setting*/
	//output
	private IOption OPT_PWM6OUTPUTS_PWMOUTD0;//TRDIOD0Output
	private IOption OPT_PWM6OUTPUTS_DUTYD0;//TRDIOD0Duty
	//initial output
	private IOption OPT_PWM6OUTPUTS_INITIALLEVELD0;//TRDIOD0InitialLevel
	//output level
	private IOption OPT_PWM6OUTPUTS_OUTPUTLEVELD0;//TRDIOD0ActiveLevel
	/*trdiob1 setting*/
	//output
	private IOption OPT_PWM6OUTPUTS_PWMOUTB1;//TRDIOB1Output
	private IOption OPT_PWM6OUTPUTS_DUTYB1;//TRDIOB1Duty
	//initial output
	private IOption OPT_PWM6OUTPUTS_INITIALLEVELB1;//TRDIOB1InitialLevel
	//output level
	private IOption OPT_PWM6OUTPUTS_OUTPUTLEVELB1;//TRDIOB1ActiveLevel
	/*trdioc1 setting*/
	//output
	private IOption OPT_PWM6OUTPUTS_PWMOUTC1;//TRDIOC1Output
	private IOption OPT_PWM6OUTPUTS_DUTYC1;//TRDIOC1Duty
	//initial output
	private IOption OPT_PWM6OUTPUTS_INITIALLEVELC1;//TRDIOC1InitialLevel
	//output level
	private IOption OPT_PWM6OUTPUTS_OUTPUTLEVELC1;//TRDIOC1ActiveLevel
	/*trdiod1 setting*/
	//output
	private IOption OPT_PWM6OUTPUTS_PWMOUTD1;//TRDIOD1Output
	private IOption OPT_PWM6OUTPUTS_DUTYD1;//TRDIOD1Duty
	//initial output
	private IOption OPT_PWM6OUTPUTS_INITIALLEVELD1;//TRDIOD1InitialLevel
	//output level
	private IOption OPT_PWM6OUTPUTS_OUTPUTLEVELD1;//TRDIOD1ActiveLevel

	/*EFC pin*/
	private IOption OPT_PWM6OUTPUTS_ELCCUTOFF;//ELC0Cutoff
	/**
	 * Forced-cutoff sources. The enable item of each binds a checkbox, and the option and item
	 * together are handed to the colored label beside it.
	 */
	private IOption OPT_PWM6OUTPUTS_INTP0CUTOFF;//INTP0Cutoff
	
	/**
	 * Per-output cutoff-pin options, looked up with the ids TRDIOB0Cutoff to TRDIOD1Cutoff. These
	 * fields have no trailing id comment, so initializeOption is where to confirm the mapping.
	 */
	private IOption OPT_PWM6OUTPUTS_B0PINCUT;
	private IOption OPT_PWM6OUTPUTS_C0PINCUT;
	private IOption OPT_PWM6OUTPUTS_D0PINCUT;
	private IOption OPT_PWM6OUTPUTS_B1PINCUT;
	private IOption OPT_PWM6OUTPUTS_C1PINCUT;
	private IOption OPT_PWM6OUTPUTS_D1PINCUT;
	
	/*interrupt*/
	private IOption OPT_PWM6OUTPUTS_INTA0;//interruptCompareA0
	/**
	 * Compare and overflow interrupt enables for the 0 set, each used through its "enable" item,
	 * plus the priority option, which is bound to a caption and a combo.
	 */
	private IOption OPT_PWM6OUTPUTS_INTB0;//interruptCompareB0
	private IOption OPT_PWM6OUTPUTS_INTC0;//interruptCompareC0
	private IOption OPT_PWM6OUTPUTS_INTD0;//interruptCompareD0
	private IOption OPT_PWM6OUTPUTS_OVERFLOW0;//interruptOverflow0
	private IOption OPT_PWM6OUTPUTS_INTTRD0PRIORITY;//INTTRD0Priority
	/**
	 * Counterparts for the 1 set, looked up with the same ids ending in 1 instead of 0 and bound
	 * the same way in initInterruptSettingUI.
	 */
	private IOption OPT_PWM6OUTPUTS_INTA1;
	private IOption OPT_PWM6OUTPUTS_INTB1;
	private IOption OPT_PWM6OUTPUTS_INTC1;
	private IOption OPT_PWM6OUTPUTS_INTD1;
	private IOption OPT_PWM6OUTPUTS_OVERFLOW1;
	private IOption OPT_PWM6OUTPUTS_INTTRD1PRIORITY;

	/*length unit*/
 	 protected int lengthUnit;
	/**
	 * Create the composite.
	 * 
	 * @param parent
	 * @param style
	 */
	public PWM6OutputsComposite(Composite parent, int style) {
		// The body below only creates widgets. Binding happens in initializeUI, which uses these
		// widget fields, so it can only work once every create method has run.
		super(parent, style);
		//get lengthUnit
		{
			// Measures the pixel width of "A" in the parent's current font to derive lengthUnit,
			// the multiplier for every widthHint and spacing on this page.
			GC gc = new GC(parent);
			// Only the language part of the default locale is compared with "ja", so ja_JP and
			// plain ja both match. Any other language uses the divisor 61.
			boolean isJa = Locale.getDefault().getLanguage().equals(new Locale("ja").getLanguage());
			// The cast to double is essential. With integer division, 7/61 would be 0 and
			// lengthUnit would become 0, shrinking every widthHint to zero. Worked example with
			// double division: an "A" of 7 px gives 7/61 ≈ 0.115, and ceil makes 1. A width of 61
			// px still gives exactly 1, while 62 px gives 2. So for ordinary fonts lengthUnit is
			// 1, and the hints below read as plain pixel counts.
			double zoomFactor = gc.textExtent("A").x   / (double)((isJa) ? 60 : 61);
			lengthUnit = (int) Math.ceil(zoomFactor);
			// The GC holds a native graphics resource and is released as soon as the measurement
			// is taken. lengthUnit is computed only here, so a later font change does not resize
			// the page.
			gc.dispose();
		}
		// This composite fills its parent horizontally but keeps its preferred height, so the
		// groups stack at their natural sizes.
		setLayout(new GridLayout(1, false));
		setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
		composite = new Composite(this, SWT.NONE);
		composite.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
		composite.setLayout(new GridLayout(1, false));
		// The call order sets the top-to-bottom order of the groups, because the one-column
		// GridLayout places children in creation order. Reordering these calls moves whole
		// sections on screen.
		createCountSourceSettingGrp(composite, SWT.NONE);
		createInternalClockSettingGrp(composite, SWT.NONE);
		createExternalClockEdgeSettingGrp(composite, SWT.NONE);
		createCounterSettingGrp(composite, SWT.NONE);
		createRegisterFunctionSettingGrp(composite, SWT.NONE);
		createPWMOutputSettingGrp(composite, SWT.NONE);
		createOutputSettingGrp(composite, SWT.NONE);
		createPulseOutputForcedCutoffSettingGrp(composite, SWT.NONE);
		createInterruptSettingGrp(composite, SWT.NONE);
	}

	/*count source setting create
	 * creates grpcountSetting
	 */
	protected void createCountSourceSettingGrp(Composite parent, int style) {
		/*
		 * grpcountsource creat
		 */
		grpcountSetting = new Group(parent,style);
		// Texts come from the MessagesIP1 bundle. The bindings in initCountSourceSettingUI do not
		// touch the group titles.
		grpcountSetting.setText(MessagesIP1.textgrpPres);
		grpcountSetting.setLayout(new GridLayout(2, false));
		grpcountSetting.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, false, 1, 1));
		//internal clock button
		internalClock = new Button(grpcountSetting,SWT.RADIO);
		// 8*lengthUnit*40 equals 320*lengthUnit, which is 320 px at lengthUnit 1. The same
		// first-column width is used in the counter and register groups, so their left columns
		// line up.
		GridData gdlblCountSource = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gdlblCountSource.widthHint = 8*lengthUnit * 40;
		internalClock.setLayoutData(gdlblCountSource);
		internalClock.setText(MessagesIP1.Internalclock);
		//TRDCLKinput button
		btnTRDCLKinput = new Button(grpcountSetting,SWT.RADIO);
		gdlblCountSource = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gdlblCountSource.widthHint = 8* lengthUnit * 15;
		btnTRDCLKinput.setLayoutData(gdlblCountSource);
		btnTRDCLKinput.setText(MessagesIP1.TRDCLKinput);
	}

	/*Internal clock setting
	 * Internal Clock
	 */
	protected void createInternalClockSettingGrp(Composite parent, int style) {
		// One GridData object is created per button and reassigned to the same local. SWT layout
		// data must not be shared between controls, which is why each button gets a fresh
		// instance.
		GridData gd_internalclock;
		
		//grpinternalclock
		grpinternalclocksetting = new Group(parent,style);
		grpinternalclocksetting.setText(MessagesIP1.grpinternalclock);
		GridLayout layout = new GridLayout(5, false);
		// 30*lengthUnit of gap between columns. With five columns, the seven clock radios wrap
		// into two rows: Auto, fCLK, fCLK2, fCLK4 and fCLK8 on the first row, then fCLK32 and
		// fHOCO on the second.
		layout.horizontalSpacing = 30* lengthUnit;
		grpinternalclocksetting.setLayout(layout);
		grpinternalclocksetting.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, false, 1, 1));
		//Auto
		btnAuto = new Button(grpinternalclocksetting,SWT.RADIO);
		gd_internalclock = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_internalclock.widthHint = 130* lengthUnit;
		btnAuto.setLayoutData(gd_internalclock);
		btnAuto.setText(MessagesIP1.Auto);
	
		//fCLKbutton
		fCLK = new Button(grpinternalclocksetting, SWT.RADIO);
		gd_internalclock = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		// fCLK and fHOCO both land in column 2 of their rows and both ask for 135 units.
		// GridLayout sizes a column to its widest hint, so column 2 is 135 units wide and the
		// other columns are 130.
		gd_internalclock.widthHint = 135* lengthUnit;
		fCLK.setLayoutData(gd_internalclock);
		fCLK.setText(MessagesIP1.fCLK);
		//fCLK2button
		fCLK2 = new Button(grpinternalclocksetting, SWT.RADIO);
		gd_internalclock = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_internalclock.widthHint = 130* lengthUnit;
		fCLK2.setLayoutData(gd_internalclock);
		fCLK2.setText(MessagesIP1.fCLK2);
		//fCLK4button
		fCLK4 = new Button(grpinternalclocksetting, SWT.RADIO);
		gd_internalclock = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_internalclock.widthHint = 130* lengthUnit;
		fCLK4.setLayoutData(gd_internalclock);
		fCLK4.setText(MessagesIP1.fCLK4);
		//fCLK8button
		fCLK8 = new Button(grpinternalclocksetting, SWT.RADIO);
		gd_internalclock = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_internalclock.widthHint = 130* lengthUnit;
		fCLK8.setLayoutData(gd_internalclock);		
		fCLK8.setText(MessagesIP1.fCLK8);
		//fCLK32button
		fCLK32 = new Button(grpinternalclocksetting, SWT.RADIO);
		gd_internalclock = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_internalclock.widthHint = 130* lengthUnit;
		fCLK32.setLayoutData(gd_internalclock);
		fCLK32.setText(MessagesIP1.fCLK32);
		//fHOCObutton
		fHOCO = new Button(grpinternalclocksetting, SWT.RADIO);
		gd_internalclock = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_internalclock.widthHint = 135* lengthUnit;
		fHOCO.setLayoutData(gd_internalclock);
		fHOCO.setText(MessagesIP1.fHOCO);
	}

	/*External clock edge setting*/
	protected void createExternalClockEdgeSettingGrp(Composite parent, int style) {
		// Three columns for three edge radios keeps all edges on one row. Because they share a
		// parent, the three edge buttons form their own exclusive set, separate from the clock
		// buttons above.
		GridData gd_externalClock;
		//grpclockedgesetting
		grpclockedgesetting = new Group(parent,style);
		grpclockedgesetting.setText(MessagesIP1.clockEdgeSetting);
		GridLayout layout = new GridLayout(3, false);
		layout.horizontalSpacing = 30* lengthUnit;
		grpclockedgesetting.setLayout(layout);
		grpclockedgesetting.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, false, 1, 1));
		
		//risingEdgeButton
		btnRisingEdge = new Button(grpclockedgesetting,SWT.RADIO);
		gd_externalClock = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_externalClock.widthHint = 130* lengthUnit;
		btnRisingEdge.setLayoutData(gd_externalClock);
		btnRisingEdge.setText(MessagesIP1.RisingEdge);
	
		//fallingEdgeButton
		btnFallingEdge = new Button(grpclockedgesetting,SWT.RADIO);
		gd_externalClock = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		// The falling-edge button sits in the middle column, so its 135-unit hint makes that
		// column 5 units wider than the other two.
		gd_externalClock.widthHint = 135* lengthUnit;
		btnFallingEdge.setLayoutData(gd_externalClock);
		btnFallingEdge.setText(MessagesIP1.FallingEdge);
	
		//BothEdgesButton
		btnBothEdges = new Button(grpclockedgesetting,SWT.RADIO);
		gd_externalClock = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_externalClock.widthHint = 130* lengthUnit;
		btnBothEdges.setLayoutData(gd_externalClock);
		btnBothEdges.setText(MessagesIP1.BothEdges);
	}
	
	/*counter setting
	 * 
	 */
	protected void createCounterSettingGrp(Composite parent, int style) {
		/*
		 * grpcoutersetting creat
		 */
		grpcoutersetting = new Group(parent,style);
		// Two columns hold one caption and one combo. If initCounterSettingUI disposes both, the
		// group frame stays with no children.
		grpcoutersetting.setText(MessagesIP1.grpcoutersettingText);
		grpcoutersetting.setLayout(new GridLayout(2, false));
		grpcoutersetting.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, false, 1, 1));
		//lblcounter
		lblcounter = new Label(grpcoutersetting,SWT.NONE);
		GridData gd_lblcounter = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_lblcounter.widthHint = 8*lengthUnit * 40;
		lblcounter.setLayoutData(gd_lblcounter);
		lblcounter.setText(MessagesIP1.TRDPWMModeComposite_lblcv_text);
		
		//cmbcounter
		cmbcounter = new Combo(grpcoutersetting,SWT.READ_ONLY);
		GridData gd_cmbcounter = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
		// With the 320-unit caption, the row asks for 835 px at lengthUnit 1, plus spacing and
		// margins. The combo uses SWT.FILL, so it can also grow to the width of its cell.
		gd_cmbcounter.widthHint = 515* lengthUnit ;
		cmbcounter.setLayoutData(gd_cmbcounter);
	}
	
	/*count register function setting
	 * 
	 */
	protected void createRegisterFunctionSettingGrp(Composite parent, int style) {
		// Four caption/combo pairs fill the two columns row by row. initRegisterFunctionSettingUI
		// always disposes a pair together, so removing a row never shifts a combo into the caption
		// column.
		grpRegsetting = new Group(parent,style);
		grpRegsetting.setText(MessagesIP1.TRDPWMModeComposite_grpRe_text);
		grpRegsetting.setLayout(new GridLayout(2, false));
		grpRegsetting.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, false, 1, 1));
		//trdgrc0
		lblTrdgrc0 = new Label(grpRegsetting,SWT.NONE);
		GridData gd_lblRegister = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_lblRegister.widthHint = 8*lengthUnit * 40;
		lblTrdgrc0.setLayoutData(gd_lblRegister);
		lblTrdgrc0.setText(MessagesIP1.lblTrdgrc0);		
		
		cmbTrdgrc0 = new Combo(grpRegsetting,SWT.READ_ONLY);
		GridData gd_cmbRegister = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
		// All four register combos ask for 195 units. Because they share column 2, their combined
		// width is set by this one value.
		gd_cmbRegister.widthHint = 195* lengthUnit ;
		cmbTrdgrc0.setLayoutData(gd_cmbRegister);
		//trdgrd0
		lblTrdgrd0 = new Label(grpRegsetting,SWT.NONE);
		gd_lblRegister = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_lblRegister.widthHint = 8*lengthUnit * 40;
		lblTrdgrd0.setLayoutData(gd_lblRegister);
		lblTrdgrd0.setText(MessagesIP1.lblTrdgrd0);		
		
		cmbTrdgrd0 = new Combo(grpRegsetting,SWT.READ_ONLY);
		gd_cmbRegister = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
		gd_cmbRegister.widthHint = 195* lengthUnit ;
		cmbTrdgrd0.setLayoutData(gd_cmbRegister);
		//trdgrc1
		lblTrdgrc1 = new Label(grpRegsetting,SWT.NONE);
		gd_lblRegister = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_lblRegister.widthHint = 8*lengthUnit * 40;
		lblTrdgrc1.setLayoutData(gd_lblRegister);
		lblTrdgrc1.setText(MessagesIP1.lblTrdgrc1);		
		
		cmbTrdgrc1 = new Combo(grpRegsetting,SWT.READ_ONLY);
		gd_cmbRegister = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
		gd_cmbRegister.widthHint = 195* lengthUnit ;
		cmbTrdgrc1.setLayoutData(gd_cmbRegister);
		//trdgrd1
		lblTrdgrd1 = new Label(grpRegsetting,SWT.NONE);
		gd_lblRegister = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_lblRegister.widthHint = 8*lengthUnit * 40;
		lblTrdgrd1.setLayoutData(gd_lblRegister);
		lblTrdgrd1.setText(MessagesIP1.lblTrdgrd1);		
		
		cmbTrdgrd1 = new Combo(grpRegsetting,SWT.READ_ONLY);
		gd_cmbRegister = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
		gd_cmbRegister.widthHint = 195* lengthUnit ;
		cmbTrdgrd1.setLayoutData(gd_cmbRegister);
	}
	
	/**
	 * Five-column grid. The first row holds the period: a caption spanning two columns, the value
	 * text, the unit combo and the actual value. Then come six output rows, each with an enable
	 * checkbox, a duty caption, the duty text, a suffix label and an actual value. Every full row
	 * fills exactly five cells, and that is what keeps the columns aligned. A disposed widget
	 * leaves no cell behind, so when only part of a row is disposed, every later cell moves up by
	 * that many places.
	 */
	protected void createPWMOutputSettingGrp(Composite parent, int style) {
		grpPwmOutputSetting = new Group(parent,style);
		GridLayout layout = new GridLayout(5, false);
		// 3*8*lengthUnit is 24 px between columns at lengthUnit 1, which is narrower than the
		// 30-unit gap used by the radio groups.
		layout.horizontalSpacing = 3*8*lengthUnit;
		grpPwmOutputSetting.setLayout(layout);
		GridData gd_grpPwmOutputSetting = new GridData(SWT.FILL, SWT.FILL, true, false, 1, 1);
		grpPwmOutputSetting.setLayoutData(gd_grpPwmOutputSetting);
		grpPwmOutputSetting.setText(MessagesIP1.TRDPWMModeComposite_grpPwmOutputSetting_text);
		//lblperiod
		lblperiod = new Label(grpPwmOutputSetting,SWT.NONE);
		// The span of two lets the period caption cover the checkbox and duty-caption columns of
		// the rows below. As a result, textperiod falls in column 3 with the duty text fields,
		// cmbperiod in column 4 with the suffix labels, and the period actual value in column 5
		// with the other actual values.
		GridData gd_lblperiod = new GridData(SWT.LEFT, SWT.CENTER, false, false, 2, 1);
		gd_lblperiod.widthHint = 300* lengthUnit ;
		lblperiod.setLayoutData(gd_lblperiod);
		lblperiod.setText(MessagesIP1.TRDPWMModeComposite_lblClockSource_1_text);
		
		
		//textperiod
		textperiod = new Text(grpPwmOutputSetting,SWT.BORDER);		
		GridData gd_textperiod = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
		gd_textperiod.widthHint = 190* lengthUnit ;
		textperiod.setLayoutData(gd_textperiod);
		// Placeholder from the message bundle. initPWMOutputSettingUI either attaches a
		// TextBindingItem to this field or disposes it.
		textperiod.setText(MessagesIP1.TRDPWMModeComposite_text_text);	
		//cmbperiod
		cmbperiod = new Combo(grpPwmOutputSetting,SWT.READ_ONLY);
		GridData gd_cmbperiod = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
		// The unit combo shares column 4 with the 53-unit suffix labels. The column takes the
		// larger hint, so column 4 is 65 units wide.
		gd_cmbperiod.widthHint = 65* lengthUnit ;
		cmbperiod.setLayoutData(gd_cmbperiod);
		//lblperiodactualValue
		lblperiodactualValue = new Label(grpPwmOutputSetting,SWT.NONE);
		GridData gd_lblperiodactualValue = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
		gd_lblperiodactualValue.widthHint = 320* lengthUnit ;
		lblperiodactualValue.setLayoutData(gd_lblperiodactualValue);
		lblperiodactualValue.setText(MessagesIP1.textlblActualvalue);
		// Resource color index 36 is used for every actual-value label and for the two
		// cutoff-source labels. To change that color consistently, every use must change together.
		lblperiodactualValue.setForeground(CGResourceManager.getColor(36));
		
		//chkTrdgrb0
		chkTrdgrb0 = new Button(grpPwmOutputSetting,SWT.CHECK);	
		GridData gd_chkTrdgrb0 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_chkTrdgrb0.widthHint = 136* lengthUnit ;
		// Ticked before any binding exists. If the PWM output option is missing, this checkbox is
		// disposed and the initial state is never seen.
		chkTrdgrb0.setSelection(true);
		chkTrdgrb0.setLayoutData(gd_chkTrdgrb0);
		chkTrdgrb0.setText(MessagesIP1.chkTrdgrb0);
		
		//lblTrdgrb0
		lblTrdgrb0Duty = new Label(grpPwmOutputSetting,SWT.NONE);
		// Duty captions are right-aligned in column 2, so each one sits against the duty text
		// field in column 3.
		GridData gd_lblTrdgrb0Duty = new GridData(SWT.RIGHT, SWT.CENTER, false, false, 1, 1);
		gd_lblTrdgrb0Duty.widthHint = 136* lengthUnit ;
		lblTrdgrb0Duty.setLayoutData(gd_lblTrdgrb0Duty);
		lblTrdgrb0Duty.setText(MessagesIP1.TRDPWMModeComposite_lblDuty_text);
		
		
		//textTrdgrb0
		textTrdgrb0 = new Text(grpPwmOutputSetting,SWT.BORDER);	
		// The text is set before the layout data here, while other fields do it the other way
		// round. Neither order changes the result, because layout happens later.
		textTrdgrb0.setText(MessagesIP1.TMRDComposite_textTrdgrb0_text);
		GridData gd_textTrdgrb0 = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
		gd_textTrdgrb0.widthHint = 190* lengthUnit ;
		textTrdgrb0.setLayoutData(gd_textTrdgrb0);
		//lblTrdgrb0com
		lblTrdgrb0com = new Label(grpPwmOutputSetting,SWT.NONE);
		GridData gd_lblTrdgrb0com = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_lblTrdgrb0com.widthHint = 53* lengthUnit ;
		lblTrdgrb0com.setLayoutData(gd_lblTrdgrb0com);
		lblTrdgrb0com.setText(MessagesIP1.TRDPWMModeComposite_label_text);
		//lblTrdgrb0actualValue
		lblTrdgrb0actualValue = new Label(grpPwmOutputSetting,SWT.NONE);
		// The B rows use SWT.FILL for the actual value, while the C and D rows use SWT.LEFT. All
		// six ask for 320 units, so the difference only shows when column 5 is wider than its
		// hint.
		GridData gd_lblTrdgrb0actualValue = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
		gd_lblTrdgrb0actualValue.widthHint = 320* lengthUnit ;
		lblTrdgrb0actualValue.setLayoutData(gd_lblTrdgrb0actualValue);
		lblTrdgrb0actualValue.setText(MessagesIP1.textlblActualvalue);
		lblTrdgrb0actualValue.setForeground(CGResourceManager.getColor(36));
		

		//chkTrdgrc0
		chkTrdgrc0 = new Button(grpPwmOutputSetting,SWT.CHECK);	
		GridData gd_chkTrdgrc0 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_chkTrdgrc0.widthHint = 136* lengthUnit ;
		chkTrdgrc0.setSelection(true);	
		chkTrdgrc0.setLayoutData(gd_chkTrdgrc0);
		chkTrdgrc0.setText(MessagesIP1.chkTrdgrc0);
		
		//lblTrdgrc0
		lblTrdgrc0Duty = new Label(grpPwmOutputSetting,SWT.NONE);
		GridData gd_lblTrdgrc0Duty = new GridData(SWT.RIGHT, SWT.CENTER, false, false, 1, 1);
		gd_lblTrdgrc0Duty.widthHint = 136* lengthUnit ;
		lblTrdgrc0Duty.setLayoutData(gd_lblTrdgrc0Duty);
		lblTrdgrc0Duty.setText(MessagesIP1.TRDPWMModeComposite_lblDuty_text);
		
		
		//textTrdgrc0
		textTrdgrc0 = new Text(grpPwmOutputSetting,SWT.BORDER);
		textTrdgrc0.setText(MessagesIP1.TMRDComposite_textTrdgrc0_text);
		GridData gd_textTrdgrc0 = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
		gd_textTrdgrc0.widthHint = 190* lengthUnit ;
		textTrdgrc0.setLayoutData(gd_textTrdgrc0);
		//lblTrdgrc0com
		lblTrdgrc0com = new Label(grpPwmOutputSetting,SWT.NONE);
		GridData gd_lblTrdgrc0com = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_lblTrdgrc0com.widthHint = 53* lengthUnit ;
		lblTrdgrc0com.setLayoutData(gd_lblTrdgrc0com);
		lblTrdgrc0com.setText(MessagesIP1.TRDPWMModeComposite_label_text);
		//lblTrdgrc0actualValue
		lblTrdgrc0actualValue = new Label(grpPwmOutputSetting,SWT.NONE);
		GridData gd_lblTrdgrc0actualValue = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_lblTrdgrc0actualValue.widthHint = 320* lengthUnit ;
		lblTrdgrc0actualValue.setLayoutData(gd_lblTrdgrc0actualValue);
		lblTrdgrc0actualValue.setText(MessagesIP1.textlblActualvalue);
		lblTrdgrc0actualValue.setForeground(CGResourceManager.getColor(36));

		//chkTrdgrd0
		chkTrdgrd0 = new Button(grpPwmOutputSetting,SWT.CHECK);	
		GridData gd_chkTrdgrd0 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_chkTrdgrd0.widthHint = 136* lengthUnit ;
		chkTrdgrd0.setSelection(true);
		chkTrdgrd0.setLayoutData(gd_chkTrdgrd0);
		chkTrdgrd0.setText(MessagesIP1.chkTrdgrd0);
		
		//lblTrdgrd0Duty
		lblTrdgrd0Duty = new Label(grpPwmOutputSetting,SWT.NONE);
		GridData gd_lblTrdgrd0Duty = new GridData(SWT.RIGHT, SWT.CENTER, false, false, 1, 1);
		gd_lblTrdgrd0Duty.widthHint = 136* lengthUnit ;
		lblTrdgrd0Duty.setLayoutData(gd_lblTrdgrd0Duty);
		lblTrdgrd0Duty.setText(MessagesIP1.TRDPWMModeComposite_lblDuty_text);		
		
		//textTrdgrd0
		textTrdgrd0 = new Text(grpPwmOutputSetting,SWT.BORDER);	
		textTrdgrd0.setText(MessagesIP1.TMRDComposite_textTrdgrd0_text);
		GridData gd_textTrdgrd0 = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
		gd_textTrdgrd0.widthHint = 190* lengthUnit ;
		textTrdgrd0.setLayoutData(gd_textTrdgrd0);
		//lblTrdgrd0com
		lblTrdgrd0com = new Label(grpPwmOutputSetting,SWT.NONE);
		GridData gd_lblTrdgrd0com = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_lblTrdgrd0com.widthHint = 53* lengthUnit ;
		lblTrdgrd0com.setLayoutData(gd_lblTrdgrd0com);
		lblTrdgrd0com.setText(MessagesIP1.TRDPWMModeComposite_label_text);
		//lblTrdgrd0actualValue
		lblTrdgrd0actualValue = new Label(grpPwmOutputSetting,SWT.NONE);
		GridData gd_lblTrdgrd0actualValue = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_lblTrdgrd0actualValue.widthHint = 320* lengthUnit ;
		lblTrdgrd0actualValue.setLayoutData(gd_lblTrdgrd0actualValue);
		lblTrdgrd0actualValue.setText(MessagesIP1.textlblActualvalue);
		lblTrdgrd0actualValue.setForeground(CGResourceManager.getColor(36));
		
		//chkTrdgrb1
		chkTrdgrb1 = new Button(grpPwmOutputSetting,SWT.CHECK);	
		GridData gd_chkTrdgrb1 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_chkTrdgrb1.widthHint = 136* lengthUnit ;
		chkTrdgrb1.setSelection(true);
		chkTrdgrb1.setLayoutData(gd_chkTrdgrb1);
		chkTrdgrb1.setText(MessagesIP1.chkTrdgrb1);
				//lblTrdgrb1Duty
		lblTrdgrb1Duty = new Label(grpPwmOutputSetting,SWT.NONE);
		GridData gd_lblTrdgrb1Duty = new GridData(SWT.RIGHT, SWT.CENTER, false, false, 1, 1);
		gd_lblTrdgrb1Duty.widthHint = 136* lengthUnit ;
		lblTrdgrb1Duty.setLayoutData(gd_lblTrdgrb1Duty);
		lblTrdgrb1Duty.setText(MessagesIP1.TRDPWMModeComposite_lblDuty_text);
		
		
		//textTrdgrb1
		textTrdgrb1 = new Text(grpPwmOutputSetting,SWT.BORDER);	
		// This field starts with the same bundle text as textTrdgrb0. The C and D fields of the 1
		// set likewise take their counterparts' texts from the 0 set.
		textTrdgrb1.setText(MessagesIP1.TMRDComposite_textTrdgrb0_text);
		GridData gd_textTrdgrb1 = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
		gd_textTrdgrb1.widthHint = 190* lengthUnit ;
		textTrdgrb1.setLayoutData(gd_textTrdgrb1);
		//lblTrdgrb1com
		lblTrdgrb1com = new Label(grpPwmOutputSetting,SWT.NONE);
		GridData gd_lblTrdgrb1com = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_lblTrdgrb1com.widthHint = 53* lengthUnit ;
		lblTrdgrb1com.setLayoutData(gd_lblTrdgrb1com);
		lblTrdgrb1com.setText(MessagesIP1.TRDPWMModeComposite_label_text);
		//lblTrdgrb1actualValue
		lblTrdgrb1actualValue = new Label(grpPwmOutputSetting,SWT.NONE);
		GridData gd_lblTrdgrb1actualValue = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
		gd_lblTrdgrb1actualValue.widthHint = 320* lengthUnit ;
		lblTrdgrb1actualValue.setLayoutData(gd_lblTrdgrb1actualValue);
		lblTrdgrb1actualValue.setText(MessagesIP1.textlblActualvalue);
		lblTrdgrb1actualValue.setForeground(CGResourceManager.getColor(36));
		
		
		//chkTrdgrc1
		chkTrdgrc1 = new Button(grpPwmOutputSetting,SWT.CHECK);	
		GridData gd_chkTrdgrc1 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_chkTrdgrc1.widthHint = 136* lengthUnit ;
		chkTrdgrc1.setSelection(true);
		chkTrdgrc1.setLayoutData(gd_chkTrdgrc1);
		chkTrdgrc1.setText(MessagesIP1.chkTrdgrc1);
		
		//lblTrdgrc1Duty
		lblTrdgrc1Duty = new Label(grpPwmOutputSetting,SWT.NONE);
		GridData gd_lblTrdgrc1Duty = new GridData(SWT.RIGHT, SWT.CENTER, false, false, 1, 1);
		gd_lblTrdgrc1Duty.widthHint = 136* lengthUnit ;
		lblTrdgrc1Duty.setLayoutData(gd_lblTrdgrc1Duty);
		lblTrdgrc1Duty.setText(MessagesIP1.TRDPWMModeComposite_lblDuty_text);
		//textTrdgrc1
		textTrdgrc1 = new Text(grpPwmOutputSetting,SWT.BORDER);	
		textTrdgrc1.setText(MessagesIP1.TMRDComposite_textTrdgrc0_text);
		GridData gd_textTrdgrc1 = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
		gd_textTrdgrc1.widthHint = 190* lengthUnit ;
		textTrdgrc1.setLayoutData(gd_textTrdgrc1);
		//lblTrdgrc1com
		lblTrdgrc1com = new Label(grpPwmOutputSetting,SWT.NONE);
		GridData gd_lblTrdgrc1com = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_lblTrdgrc1com.widthHint = 53* lengthUnit ;
		lblTrdgrc1com.setLayoutData(gd_lblTrdgrc1com);
		lblTrdgrc1com.setText(MessagesIP1.TRDPWMModeComposite_label_text);
		//lblTrdgrc1actualValue
		lblTrdgrc1actualValue = new Label(grpPwmOutputSetting,SWT.NONE);
		GridData gd_lblTrdgrc1actualValue = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_lblTrdgrc1actualValue.widthHint = 320* lengthUnit ;
		lblTrdgrc1actualValue.setLayoutData(gd_lblTrdgrc1actualValue);
		lblTrdgrc1actualValue.setText(MessagesIP1.textlblActualvalue);
		lblTrdgrc1actualValue.setForeground(CGResourceManager.getColor(36));

		//chkTrdgrd1
		chkTrdgrd1 = new Button(grpPwmOutputSetting,SWT.CHECK);	
		GridData gd_chkTrdgrd1 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_chkTrdgrd1.widthHint = 136* lengthUnit ;
		chkTrdgrd1.setSelection(true);
		chkTrdgrd1.setLayoutData(gd_chkTrdgrd1);
		chkTrdgrd1.setText(MessagesIP1.chkTrdgrd1);
		
		//lblTrdgrd1
		lblTrdgrd1Duty = new Label(grpPwmOutputSetting,SWT.NONE);
		GridData gd_lblTrdgrd1Duty = new GridData(SWT.RIGHT, SWT.CENTER, false, false, 1, 1);
		gd_lblTrdgrd1Duty.widthHint = 136* lengthUnit ;
		lblTrdgrd1Duty.setLayoutData(gd_lblTrdgrd1Duty);
		lblTrdgrd1Duty.setText(MessagesIP1.TRDPWMModeComposite_lblDuty_text);
		//textTrdgrd1
		textTrdgrd1 = new Text(grpPwmOutputSetting,SWT.BORDER);	
		textTrdgrd1.setText(MessagesIP1.TMRDComposite_textTrdgrd0_text);
		GridData gd_textTrdgrd1 = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
		gd_textTrdgrd1.widthHint = 190* lengthUnit ;
		textTrdgrd1.setLayoutData(gd_textTrdgrd1);
		//lblTrdgrd1com
		lblTrdgrd1com = new Label(grpPwmOutputSetting,SWT.NONE);
		GridData gd_lblTrdgrd1com = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_lblTrdgrd1com.widthHint = 53* lengthUnit ;
		lblTrdgrd1com.setLayoutData(gd_lblTrdgrd1com);
		lblTrdgrd1com.setText(MessagesIP1.TRDPWMModeComposite_label_text);
		//lblTrdgrd1actualValue
		lblTrdgrd1actualValue = new Label(grpPwmOutputSetting,SWT.NONE);
		GridData gd_lblTrdgrd1actualValue = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_lblTrdgrd1actualValue.widthHint = 320* lengthUnit ;
		lblTrdgrd1actualValue.setLayoutData(gd_lblTrdgrd1actualValue);
		lblTrdgrd1actualValue.setText(MessagesIP1.textlblActualvalue);
		lblTrdgrd1actualValue.setForeground(CGResourceManager.getColor(36));
	}
	

	/**
	 * Six rows, one per output, of five cells each: a pin caption, an initial-output caption, the
	 * initial-level combo, an active-level caption and the active-level combo. initOutputSettingUI
	 * removes the pin caption together with the active-level pair when the ActiveLevel option is
	 * missing. It removes the initial-output pair when InitialLevel is missing. A row missing only
	 * one of the two options therefore loses two or three cells, and the rest of the grid shifts
	 * left.
	 */
	protected void createOutputSettingGrp(Composite parent, int style) {
		grpOutputSetting = new Group(parent,style);
		// Unlike the PWM group, no horizontalSpacing is set here, so GridLayout's default column
		// gap applies.
		grpOutputSetting.setLayout(new GridLayout(5, false));
		GridData gd_grpOutputSetting = new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1);
		grpOutputSetting.setLayoutData(gd_grpOutputSetting);
		grpOutputSetting.setText(MessagesIP1.TRDPWMModeComposite_grpOutputSetting_text);
		
		//lblTrdiob0Pin
		lblTrdiob0Pin = new Label(grpOutputSetting,SWT.NONE);
		GridData gd_lblTrdiob0Pin = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		// 8*lengthUnit*20 is 160 units, half the 320-unit first column of the count, counter and
		// register groups. The pin captions here are therefore narrower than those captions.
		gd_lblTrdiob0Pin.widthHint = 8*lengthUnit * 20;
		lblTrdiob0Pin.setLayoutData(gd_lblTrdiob0Pin);
		lblTrdiob0Pin.setText(MessagesIP1.lblTrdiob0Pin);
		
		//lblIntialOutputb0
		lblIntialOutputb0 = new Label(grpOutputSetting,SWT.NONE);
		// Right alignment pushes each initial-output caption against its combo in column 3, in the
		// same way as the duty captions in the PWM group.
		GridData gd_lblIntialOutputb0 = new GridData(SWT.RIGHT, SWT.CENTER, false, false, 1, 1);
		gd_lblIntialOutputb0.widthHint = 155* lengthUnit ;
		lblIntialOutputb0.setLayoutData(gd_lblIntialOutputb0);
		lblIntialOutputb0.setText(MessagesIP1.TRDPWMModeComposite_lblIntialOutput_text);
		
		//cmbiob0
		cmbiob0 = new Combo(grpOutputSetting,SWT.READ_ONLY);
		GridData gd_cmbiob0 = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
		gd_cmbiob0.widthHint = 195* lengthUnit ;
		cmbiob0.setLayoutData(gd_cmbiob0);
		//lblOutputLevelb0
		lblOutputLevelb0 = new Label(grpOutputSetting,SWT.NONE);
		GridData gd_lblOutputLevelb0 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		// 100 units for the active-level caption in column 4. Its combo in column 5 asks for the
		// same 195 units as the initial-level combo, so both level combos have equal widths.
		gd_lblOutputLevelb0.widthHint = 100* lengthUnit ;
		lblOutputLevelb0.setLayoutData(gd_lblOutputLevelb0);
		lblOutputLevelb0.setText(MessagesIP1.TRDPWMModeComposite_lblOutputLevel_text);
		
		//cmbolb0
		cmbolb0 = new Combo(grpOutputSetting,SWT.READ_ONLY);
		GridData gd_cmbolb0 = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
		gd_cmbolb0.widthHint = 195* lengthUnit ;
		cmbolb0.setLayoutData(gd_cmbolb0);
		
		//lblTrdioc0Pin
		lblTrdioc0Pin = new Label(grpOutputSetting,SWT.NONE);
		GridData gd_lblTrdioc0Pin = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_lblTrdioc0Pin.widthHint = 8*lengthUnit * 20;
		lblTrdioc0Pin.setLayoutData(gd_lblTrdioc0Pin);
		lblTrdioc0Pin.setText(MessagesIP1.lblTrdioc0Pin);
		
		//lblIntialOutputc0
		lblIntialOutputc0 = new Label(grpOutputSetting,SWT.NONE);
		GridData gd_lblIntialOutputc0 = new GridData(SWT.RIGHT, SWT.CENTER, false, false, 1, 1);
		gd_lblIntialOutputc0.widthHint = 155* lengthUnit ;
		lblIntialOutputc0.setLayoutData(gd_lblIntialOutputc0);
		lblIntialOutputc0.setText(MessagesIP1.TRDPWMModeComposite_lblIntialOutput_text);
		
		//cmbioc0
		cmbioc0 = new Combo(grpOutputSetting,SWT.READ_ONLY);
		GridData gd_cmbioc0 = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
		gd_cmbioc0.widthHint = 195* lengthUnit ;
		cmbioc0.setLayoutData(gd_cmbioc0);
		
		//lblOutputLevelc0
		lblOutputLevelc0 = new Label(grpOutputSetting,SWT.NONE);
		GridData gd_lblOutputLevelc0 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_lblOutputLevelc0.widthHint = 100* lengthUnit ;
		lblOutputLevelc0.setLayoutData(gd_lblOutputLevelc0);
		lblOutputLevelc0.setText(MessagesIP1.TRDPWMModeComposite_lblOutputLevel_text);
		
		//cmbolc0
		cmbolc0 = new Combo(grpOutputSetting,SWT.READ_ONLY);
		GridData gd_cmbolc0 = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
		gd_cmbolc0.widthHint = 195* lengthUnit ;
		cmbolc0.setLayoutData(gd_cmbolc0);
		
		//lblTrdiod0Pin
		lblTrdiod0Pin = new Label(grpOutputSetting,SWT.NONE);
		GridData gd_lblTrdiod0Pin = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_lblTrdiod0Pin.widthHint = 8*lengthUnit * 20;
		lblTrdiod0Pin.setLayoutData(gd_lblTrdiod0Pin);
		lblTrdiod0Pin.setText(MessagesIP1.lblTrdiod0Pin);		
		//lblIntialOutputd0
		lblIntialOutputd0 = new Label(grpOutputSetting,SWT.NONE);
		GridData gd_lblIntialOutputd0 = new GridData(SWT.RIGHT, SWT.CENTER, false, false, 1, 1);
		gd_lblIntialOutputd0.widthHint = 155* lengthUnit ;
		lblIntialOutputd0.setLayoutData(gd_lblIntialOutputd0);
		lblIntialOutputd0.setText(MessagesIP1.TRDPWMModeComposite_lblIntialOutput_text);
		
		//cmbiod0
		cmbiod0 = new Combo(grpOutputSetting,SWT.READ_ONLY);
		GridData gd_cmbiod0 = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
		gd_cmbiod0.widthHint = 195* lengthUnit ;
		cmbiod0.setLayoutData(gd_cmbiod0);
		//lblOutputLeveld0
		lblOutputLeveld0 = new Label(grpOutputSetting,SWT.NONE);
		GridData gd_lblOutputLeveld0 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_lblOutputLeveld0.widthHint = 100* lengthUnit ;
		lblOutputLeveld0.setLayoutData(gd_lblOutputLeveld0);
		lblOutputLeveld0.setText(MessagesIP1.TRDPWMModeComposite_lblOutputLevel_text);
		
		//cmbold0
		cmbold0 = new Combo(grpOutputSetting,SWT.READ_ONLY);
		GridData gd_cmbold0 = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
		gd_cmbold0.widthHint = 195* lengthUnit ;
		cmbold0.setLayoutData(gd_cmbold0);	
		
		//lblTrdiob1Pin
		lblTrdiob1Pin = new Label(grpOutputSetting,SWT.NONE);
		GridData gd_lblTrdiob1Pin = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_lblTrdiob1Pin.widthHint = 8*lengthUnit * 20;
		lblTrdiob1Pin.setLayoutData(gd_lblTrdiob1Pin);
		lblTrdiob1Pin.setText(MessagesIP1.lblTrdiob1Pin);
		
		//lblIntialOutputb1
		lblIntialOutputb1 = new Label(grpOutputSetting,SWT.NONE);
		GridData gd_lblIntialOutputb1 = new GridData(SWT.RIGHT, SWT.CENTER, false, false, 1, 1);
		gd_lblIntialOutputb1.widthHint = 155* lengthUnit ;
		lblIntialOutputb1.setLayoutData(gd_lblIntialOutputb1);
		lblIntialOutputb1.setText(MessagesIP1.TRDPWMModeComposite_lblIntialOutput_text);
		//cmbiob1
		cmbiob1 = new Combo(grpOutputSetting,SWT.READ_ONLY);
		GridData gd_cmbiob1 = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
		gd_cmbiob1.widthHint = 195* lengthUnit ;
		cmbiob1.setLayoutData(gd_cmbiob1);
		//lblOutputLevelb1
		lblOutputLevelb1 = new Label(grpOutputSetting,SWT.NONE);
		GridData gd_lblOutputLevelb1 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_lblOutputLevelb1.widthHint = 100* lengthUnit ;
		lblOutputLevelb1.setLayoutData(gd_lblOutputLevelb1);
		lblOutputLevelb1.setText(MessagesIP1.TRDPWMModeComposite_lblOutputLevel_text);
		//cmbolb1
		cmbolb1 = new Combo(grpOutputSetting,SWT.READ_ONLY);
		GridData gd_cmbolb1 = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
		gd_cmbolb1.widthHint = 195* lengthUnit ;
		cmbolb1.setLayoutData(gd_cmbolb1);	
		
		//lblTrdioc1Pin
		lblTrdioc1Pin = new Label(grpOutputSetting,SWT.NONE);
		GridData gd_lblTrdioc1Pin = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_lblTrdioc1Pin.widthHint = 8*lengthUnit * 20;
		lblTrdioc1Pin.setLayoutData(gd_lblTrdioc1Pin);
		lblTrdioc1Pin.setText(MessagesIP1.lblTrdioc1Pin);
		
		//lblIntialOutputc1
		lblIntialOutputc1 = new Label(grpOutputSetting,SWT.NONE);
		GridData gd_lblIntialOutputc1 = new GridData(SWT.RIGHT, SWT.CENTER, false, false, 1, 1);
		gd_lblIntialOutputc1.widthHint = 155* lengthUnit ;
		lblIntialOutputc1.setLayoutData(gd_lblIntialOutputc1);
		lblIntialOutputc1.setText(MessagesIP1.TRDPWMModeComposite_lblIntialOutput_text);
		//cmbioc1
		cmbioc1 = new Combo(grpOutputSetting,SWT.READ_ONLY);
		GridData gd_cmbioc1 = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
		gd_cmbioc1.widthHint = 195* lengthUnit ;
		cmbioc1.setLayoutData(gd_cmbioc1);
		//lblOutputLevelc1
		lblOutputLevelc1 = new Label(grpOutputSetting,SWT.NONE);
		GridData gd_lblOutputLevelc1 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_lblOutputLevelc1.widthHint = 100* lengthUnit ;
		lblOutputLevelc1.setLayoutData(gd_lblOutputLevelc1);
		lblOutputLevelc1.setText(MessagesIP1.TRDPWMModeComposite_lblOutputLevel_text);		
		//cmbolc1
		cmbolc1 = new Combo(grpOutputSetting,SWT.READ_ONLY);
		GridData gd_cmbolc1 = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
		gd_cmbolc1.widthHint = 195* lengthUnit ;
		cmbolc1.setLayoutData(gd_cmbolc1);

		//lblTrdiod1Pin
		lblTrdiod1Pin = new Label(grpOutputSetting,SWT.NONE);
		GridData gd_lblTrdiod1Pin = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_lblTrdiod1Pin.widthHint = 8*lengthUnit * 20;
		lblTrdiod1Pin.setLayoutData(gd_lblTrdiod1Pin);
		lblTrdiod1Pin.setText(MessagesIP1.lblTrdiod1Pin);
		
		//lblIntialOutputd1
		lblIntialOutputd1 = new Label(grpOutputSetting,SWT.NONE);
		GridData gd_lblIntialOutputd1 = new GridData(SWT.RIGHT, SWT.CENTER, false, false, 1, 1);
		gd_lblIntialOutputd1.widthHint = 155* lengthUnit ;
		lblIntialOutputd1.setLayoutData(gd_lblIntialOutputd1);
		lblIntialOutputd1.setText(MessagesIP1.TRDPWMModeComposite_lblIntialOutput_text);
		//cmbiod1
		cmbiod1 = new Combo(grpOutputSetting,SWT.READ_ONLY);
		GridData gd_cmbiod1 = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
		gd_cmbiod1.widthHint = 195* lengthUnit ;
		cmbiod1.setLayoutData(gd_cmbiod1);
		//lblOutputLeveld1
		lblOutputLeveld1 = new Label(grpOutputSetting,SWT.NONE);
		GridData gd_lblOutputLeveld1 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_lblOutputLeveld1.widthHint = 100* lengthUnit ;
		lblOutputLeveld1.setLayoutData(gd_lblOutputLeveld1);
		lblOutputLeveld1.setText(MessagesIP1.TRDPWMModeComposite_lblOutputLevel_text);		
		//cmbold1
		cmbold1 = new Combo(grpOutputSetting,SWT.READ_ONLY);
		GridData gd_cmbold1 = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
		gd_cmbold1.widthHint = 195* lengthUnit ;
		cmbold1.setLayoutData(gd_cmbold1);		
	}
	
	/**
	 * Two-column grid. The first two rows each hold a cutoff-source checkbox and its colored
	 * label. Six rows follow, each with a pin caption and a cutoff combo. Each pair is created
	 * together and disposed together in initPulseOutputForcedCutoffSettingUI, so the left/right
	 * pairing survives any missing option.
	 */
	protected void createPulseOutputForcedCutoffSettingGrp(Composite parent, int style) {
		grpPulseoutput = new Group(parent,style);
		grpPulseoutput.setLayout(new GridLayout(2, false));
		grpPulseoutput.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
		grpPulseoutput.setText(MessagesIP1.TRDPWMModeComposite_grpP_text);
		//chkEFCelc
		chkEFCelc = new Button(grpPulseoutput,SWT.CHECK);
		GridData gd_chkEFCelc = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_chkEFCelc.widthHint = 320* lengthUnit ;
		chkEFCelc.setLayoutData(gd_chkEFCelc);
		chkEFCelc.setText(MessagesIP1.TRDPWMModeComposite_btnEnableForcedCutoff_1_text);
		//lblELC
		lblELC = new Label(grpPulseoutput,SWT.NONE);
		GridData gd_lblELC = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
		gd_lblELC.widthHint = 155* lengthUnit ;
		lblELC.setLayoutData(gd_lblELC);
		lblELC.setText(MessagesIP1.cutoffELC);
		// The text comes from cutoffELC and the label is colored with index 36. Once
		// initPulseOutputForcedCutoffSettingUI runs, the label also carries two bindings.
		lblELC.setForeground(CGResourceManager.getColor(36));
		
		
		//chkEFCintp0
		chkEFCintp = new Button(grpPulseoutput,SWT.CHECK);	
		GridData gd_chkEFCintp0 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_chkEFCintp0.widthHint = 320*lengthUnit ;
		chkEFCintp.setLayoutData(gd_chkEFCintp0);
		chkEFCintp.setText(MessagesIP1.TRDPWMModeComposite_btnEnableForcedCutoff_text);
		//lblINTP0
		lblINTP0 = new Label(grpPulseoutput,SWT.NONE);
		GridData gd_lblINTP0 = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
		gd_lblINTP0.widthHint = 155* lengthUnit ;
		lblINTP0.setLayoutData(gd_lblINTP0);
		lblINTP0.setText(MessagesIP1.cutoffINTP0);
		lblINTP0.setForeground(CGResourceManager.getColor(36));
		
		//lblTrdiob0Pino
		lblTrdiob0Pino = new Label(grpPulseoutput, SWT.NONE);
		// Pin captions use SWT.FILL with 320 units, which makes them the widest cells in column 1.
		// The source checkboxes above also ask for 320, so both kinds of row share the same
		// first-column width.
		GridData  gd_lblTrdiob0Pino = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);	
		gd_lblTrdiob0Pino.widthHint = 320* lengthUnit ;	
		lblTrdiob0Pino.setLayoutData(gd_lblTrdiob0Pino);
		lblTrdiob0Pino.setText(MessagesIP1.lblTrdiob0Pino);
		//cmbTrdiob0Pino
		cmbTrdiob0Pino = new Combo(grpPulseoutput,SWT.READ_ONLY);
		GridData gd_cmbTrdiob0Pino = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
		gd_cmbTrdiob0Pino.widthHint = 195* lengthUnit ;
		cmbTrdiob0Pino.setLayoutData(gd_cmbTrdiob0Pino);
		
		//lblTrdioc0Pino
		lblTrdioc0Pino = new Label(grpPulseoutput, SWT.NONE);
		GridData  gd_lblTrdioc0Pino = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);	
		gd_lblTrdioc0Pino.widthHint = 320* lengthUnit ;	
		lblTrdioc0Pino.setLayoutData(gd_lblTrdioc0Pino);
		lblTrdioc0Pino.setText(MessagesIP1.lblTrdioc0Pino);
		//cmbTrdioc0Pino
		cmbTrdioc0Pino = new Combo(grpPulseoutput,SWT.READ_ONLY);
		GridData gd_cmbTrdioc0Pino = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
		gd_cmbTrdioc0Pino.widthHint = 195* lengthUnit ;
		cmbTrdioc0Pino.setLayoutData(gd_cmbTrdioc0Pino);
		
		//lblTrdiod0Pino
		lblTrdiod0Pino = new Label(grpPulseoutput, SWT.NONE);
		GridData  gd_lblTrdiod0Pino = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);	
		gd_lblTrdiod0Pino.widthHint = 320* lengthUnit ;	
		lblTrdiod0Pino.setLayoutData(gd_lblTrdiod0Pino);
		lblTrdiod0Pino.setText(MessagesIP1.lblTrdiod0Pino);
		//cmbTrdiod0Pino
		cmbTrdiod0Pino = new Combo(grpPulseoutput,SWT.READ_ONLY);
		GridData gd_cmbTrdiod0Pino = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
		gd_cmbTrdiod0Pino.widthHint = 195* lengthUnit ;
		cmbTrdiod0Pino.setLayoutData(gd_cmbTrdiod0Pino);
		//lblTrdiob1Pino
				lblTrdiob1Pino = new Label(grpPulseoutput, SWT.NONE);
				GridData  gd_lblTrdiob1Pino = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);	
				gd_lblTrdiob1Pino.widthHint = 320* lengthUnit ;	
				lblTrdiob1Pino.setLayoutData(gd_lblTrdiob1Pino);
				lblTrdiob1Pino.setText(MessagesIP1.lblTrdiob1Pino);
				//cmbTrdiob1Pino
				cmbTrdiob1Pino = new Combo(grpPulseoutput,SWT.READ_ONLY);
				GridData gd_cmbTrdiob1Pino = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
				gd_cmbTrdiob1Pino.widthHint = 195* lengthUnit ;
				cmbTrdiob1Pino.setLayoutData(gd_cmbTrdiob1Pino);
				
				//lblTrdioc1Pino
				lblTrdioc1Pino = new Label(grpPulseoutput, SWT.NONE);
				GridData  gd_lblTrdioc1Pino = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);	
				gd_lblTrdioc1Pino.widthHint = 320* lengthUnit ;	
				lblTrdioc1Pino.setLayoutData(gd_lblTrdioc1Pino);
				lblTrdioc1Pino.setText(MessagesIP1.lblTrdioc1Pino);
				//cmbTrdioc1Pino
				cmbTrdioc1Pino = new Combo(grpPulseoutput,SWT.READ_ONLY);
				GridData gd_cmbTrdioc1Pino = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
				gd_cmbTrdioc1Pino.widthHint = 195* lengthUnit ;
				cmbTrdioc1Pino.setLayoutData(gd_cmbTrdioc1Pino);
				
				//lblTrdiod1Pino
				lblTrdiod1Pino = new Label(grpPulseoutput, SWT.NONE);
				GridData  gd_lblTrdiod1Pino = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);	
				gd_lblTrdiod1Pino.widthHint = 320* lengthUnit ;	
				lblTrdiod1Pino.setLayoutData(gd_lblTrdiod1Pino);
				lblTrdiod1Pino.setText(MessagesIP1.lblTrdiod1Pino);
				//cmbTrdiod1Pino
				cmbTrdiod1Pino = new Combo(grpPulseoutput,SWT.READ_ONLY);
				GridData gd_cmbTrdiod1Pino = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
				gd_cmbTrdiod1Pino.widthHint = 195* lengthUnit ;
				cmbTrdiod1Pino.setLayoutData(gd_cmbTrdiod1Pino);
	}
	
	/**
	 * Creation alternates between the 0 and 1 sets. In the two-column grid, 0-set checkboxes fill
	 * the left column and 1-set checkboxes the right, row by row: A, B, C, D, then overflow. The
	 * two priority rows follow, with the caption on the left and the combo on the right. Disposing
	 * a box without its partner shifts every later cell by one, so boxes below it no longer stay
	 * in the column of their set.
	 */
	protected void createInterruptSettingGrp(Composite parent, int style) {
		/*
		 * grpInterruptSetting creat
		 */
		grpInterruptSetting = new Group(parent,style);
		grpInterruptSetting.setLayout(new GridLayout(2, false));
		grpInterruptSetting.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, false, 1, 1));
		grpInterruptSetting.setText(MessagesIP1.textgrpInterrupt);
		//chkinta0
		chkinta0 = new Button(grpInterruptSetting,SWT.CHECK);	
		// Two local GridData variables, one per column, are recreated for every checkbox. Each
		// control still gets its own instance; the names only mirror the column.
		GridData gd_chkinterrupt0 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_chkinterrupt0.widthHint = 320* lengthUnit ;		
		chkinta0.setLayoutData(gd_chkinterrupt0);
		chkinta0.setText(MessagesIP1.chkinta0);
		  //chkinta1
		chkinta1 = new Button(grpInterruptSetting,SWT.CHECK);	
		GridData gd_chkinterrupt1 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_chkinterrupt1.widthHint = 320* lengthUnit ;		
		chkinta1.setLayoutData(gd_chkinterrupt1);
		chkinta1.setText(MessagesIP1.chkinta1);
		//chkintb0
		chkintb0 = new Button(grpInterruptSetting,SWT.CHECK);	
		gd_chkinterrupt0 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_chkinterrupt0.widthHint = 320* lengthUnit ;		
		chkintb0.setLayoutData(gd_chkinterrupt0);
		chkintb0.setText(MessagesIP1.chkintb0);
		 //chkintb1
		chkintb1 = new Button(grpInterruptSetting,SWT.CHECK);	
		gd_chkinterrupt1 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_chkinterrupt1.widthHint = 320* lengthUnit ;		
		chkintb1.setLayoutData(gd_chkinterrupt1);
		chkintb1.setText(MessagesIP1.chkintb1);
		  //chkintc0
		chkintc0 = new Button(grpInterruptSetting,SWT.CHECK);	
		gd_chkinterrupt0 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_chkinterrupt0.widthHint = 320* lengthUnit ;
		chkintc0.setLayoutData(gd_chkinterrupt0);
		chkintc0.setText(MessagesIP1.chkintc0);
		 //chkintc1
		chkintc1 = new Button(grpInterruptSetting,SWT.CHECK);	
		gd_chkinterrupt1 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_chkinterrupt1.widthHint = 320* lengthUnit ;		
		chkintc1.setLayoutData(gd_chkinterrupt1);
		chkintc1.setText(MessagesIP1.chkintc1);
		//chkintd0
		chkintd0 = new Button(grpInterruptSetting,SWT.CHECK);	
		gd_chkinterrupt0 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_chkinterrupt0.widthHint = 320* lengthUnit ;
		chkintd0.setLayoutData(gd_chkinterrupt0);
		chkintd0.setText(MessagesIP1.chkintd0);
		 //chkintd1
		chkintd1 = new Button(grpInterruptSetting,SWT.CHECK);	
		gd_chkinterrupt1 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_chkinterrupt1.widthHint = 320* lengthUnit ;
		chkintd1.setLayoutData(gd_chkinterrupt1);
		chkintd1.setText(MessagesIP1.chkintd1);
		//chkTrd0Overflow
		chkTrd0Overflow = new Button(grpInterruptSetting,SWT.CHECK);	
		gd_chkinterrupt0 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_chkinterrupt0.widthHint = 320* lengthUnit ;		
		chkTrd0Overflow.setLayoutData(gd_chkinterrupt0);
		chkTrd0Overflow.setText(MessagesIP1.chkTrdOverflow0);
		 //chkTrd1Overflow
		chkTrd1Overflow = new Button(grpInterruptSetting,SWT.CHECK);	
		gd_chkinterrupt1 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_chkinterrupt1.widthHint = 320* lengthUnit ;		
		chkTrd1Overflow.setLayoutData(gd_chkinterrupt1);
		chkTrd1Overflow.setText(MessagesIP1.chkTrdOverflow1);
		//lbltrd0priority
		lbltrd0priority = new Label(grpInterruptSetting,SWT.NONE);
		// The priority rows come after the ten checkboxes, so with all boxes present they form
		// rows six and seven of the grid.
		GridData gd_lbltrd0priority = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_lbltrd0priority.widthHint = 320* lengthUnit ;
		lbltrd0priority.setLayoutData(gd_lbltrd0priority);
		lbltrd0priority.setText(MessagesIP1.lbltrd0priority);
		//cmbtrd0priority
		cmbtrd0priority = new Combo(grpInterruptSetting,SWT.READ_ONLY);
		GridData gd_cmbtrd0priority = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_cmbtrd0priority.widthHint = 195* lengthUnit ;
		cmbtrd0priority.setLayoutData(gd_cmbtrd0priority);
		
		
		//lbltrd1priority
		lbltrd1priority = new Label(grpInterruptSetting,SWT.NONE);
		GridData gd_lbltrd1priority = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_lbltrd1priority.widthHint = 320* lengthUnit ;
		lbltrd1priority.setLayoutData(gd_lbltrd1priority);
		lbltrd1priority.setText(MessagesIP1.lbltrd1priority);
		//cmbtrd1priority
		cmbtrd1priority = new Combo(grpInterruptSetting,SWT.READ_ONLY);
		GridData gd_cmbtrd1priority = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_cmbtrd1priority.widthHint = 195* lengthUnit ;
		cmbtrd1priority.setLayoutData(gd_cmbtrd1priority);
	}

	/**
	 * Initialize options
	 */
	protected void initializeOption() {
		// getAllocatable() must return an object whose getAdapter gives an
		// IAllocatableOptionSource. A null at either step throws NullPointerException before any
		// option field is set.
		IAllocatableOptionSource options = getAllocatable()
				.getAdapter(IAllocatableOptionSource.class);
		// The first three ids feed initCountSourceSettingUI, initInternalClockSettingUI and
		// initExternalClockEdgeSettingUI. Those methods call getItem on them without a null test,
		// so these three options must exist.
		OPT_PWM6OUTPUTS_COUNTSOURCE = options.getOption("clockSource");
		OPT_PWM6OUTPUTS_INTERNALCLOCK = options.getOption("internalClockSetting");
		OPT_PWM6OUTPUTS_EXTERNALCLOCK = options.getOption("clockEdge");
		// From here on any id may be missing. The matching init method tests each field for null
		// and disposes the widgets that would have shown it.
		OPT_PWM6OUTPUTS_COUNTEROPERATION = options.getOption("count0Operation");
		OPT_PWM6OUTPUTS_REGISTERC0 = options.getOption("TRDGRC0Select");
		OPT_PWM6OUTPUTS_REGISTERD0 = options.getOption("TRDGRD0Select");
		OPT_PWM6OUTPUTS_REGISTERC1 = options.getOption("TRDGRC1Select");
		OPT_PWM6OUTPUTS_REGISTERD1 = options.getOption("TRDGRD1Select");
				
		// The period and its unit are separate ids. initPWMOutputSettingUI tests them
		// independently, so one can be present without the other.
		OPT_PWM6OUTPUTS_PWMPERIOD = options.getOption("PWMperiod");
		OPT_PWM6OUTPUTS_PWMPERIODUNIT = options.getOption("PWMperiodUnit");
		
		// Output enable and duty are fetched in pairs for each pin but tested separately later.
		// The enable option binds the checkbox, and the duty option binds the caption, text,
		// suffix and actual-value label.
		OPT_PWM6OUTPUTS_PWMOUTB0 = options.getOption("TRDIOB0Output");
		OPT_PWM6OUTPUTS_DUTYB0 = options.getOption("TRDIOB0Duty");
		OPT_PWM6OUTPUTS_PWMOUTC0 = options.getOption("TRDIOC0Output");
		OPT_PWM6OUTPUTS_DUTYC0 = options.getOption("TRDIOC0Duty");
		OPT_PWM6OUTPUTS_PWMOUTD0 = options.getOption("TRDIOD0Output");
		OPT_PWM6OUTPUTS_DUTYD0 = options.getOption("TRDIOD0Duty");
		OPT_PWM6OUTPUTS_PWMOUTB1 = options.getOption("TRDIOB1Output");
		OPT_PWM6OUTPUTS_DUTYB1 = options.getOption("TRDIOB1Duty");
		OPT_PWM6OUTPUTS_PWMOUTC1 = options.getOption("TRDIOC1Output");
		OPT_PWM6OUTPUTS_DUTYC1 = options.getOption("TRDIOC1Duty");
		OPT_PWM6OUTPUTS_PWMOUTD1 = options.getOption("TRDIOD1Output");
		OPT_PWM6OUTPUTS_DUTYD1 = options.getOption("TRDIOD1Duty");
		
		// Level options, two per pin. In initOutputSettingUI, InitialLevel drives the io combo and
		// ActiveLevel drives the ol combo and the pin caption.
		OPT_PWM6OUTPUTS_INITIALLEVELB0 = options.getOption("TRDIOB0InitialLevel");
		OPT_PWM6OUTPUTS_OUTPUTLEVELB0 = options.getOption("TRDIOB0ActiveLevel");
		OPT_PWM6OUTPUTS_INITIALLEVELC0 = options.getOption("TRDIOC0InitialLevel");
		OPT_PWM6OUTPUTS_OUTPUTLEVELC0 = options.getOption("TRDIOC0ActiveLevel");
		OPT_PWM6OUTPUTS_INITIALLEVELD0 = options.getOption("TRDIOD0InitialLevel");
		OPT_PWM6OUTPUTS_OUTPUTLEVELD0 = options.getOption("TRDIOD0ActiveLevel");
		OPT_PWM6OUTPUTS_INITIALLEVELB1 = options.getOption("TRDIOB1InitialLevel");
		OPT_PWM6OUTPUTS_OUTPUTLEVELB1 = options.getOption("TRDIOB1ActiveLevel");
		OPT_PWM6OUTPUTS_INITIALLEVELC1 = options.getOption("TRDIOC1InitialLevel");
		OPT_PWM6OUTPUTS_OUTPUTLEVELC1 = options.getOption("TRDIOC1ActiveLevel");
		OPT_PWM6OUTPUTS_INITIALLEVELD1 = options.getOption("TRDIOD1InitialLevel");
		OPT_PWM6OUTPUTS_OUTPUTLEVELD1 = options.getOption("TRDIOD1ActiveLevel");
		
		//efc pin setting
		OPT_PWM6OUTPUTS_ELCCUTOFF = options.getOption("ELC0Cutoff");
		OPT_PWM6OUTPUTS_INTP0CUTOFF = options.getOption("INTP0Cutoff");
		
		// Per-pin cutoff options. Each is used only as a whole option for a caption and a combo,
		// so no item key is required.
		OPT_PWM6OUTPUTS_B0PINCUT = options.getOption("TRDIOB0Cutoff");
		OPT_PWM6OUTPUTS_C0PINCUT = options.getOption("TRDIOC0Cutoff");
		OPT_PWM6OUTPUTS_D0PINCUT = options.getOption("TRDIOD0Cutoff");
		OPT_PWM6OUTPUTS_B1PINCUT = options.getOption("TRDIOB1Cutoff");
		OPT_PWM6OUTPUTS_C1PINCUT = options.getOption("TRDIOC1Cutoff");
		OPT_PWM6OUTPUTS_D1PINCUT = options.getOption("TRDIOD1Cutoff");
		
		//interrupt setting
		OPT_PWM6OUTPUTS_INTA0 = options.getOption("interruptCompareA0");
		OPT_PWM6OUTPUTS_INTB0 = options.getOption("interruptCompareB0");
		OPT_PWM6OUTPUTS_INTC0 = options.getOption("interruptCompareC0");
		OPT_PWM6OUTPUTS_INTD0 = options.getOption("interruptCompareD0");
		OPT_PWM6OUTPUTS_OVERFLOW0 = options.getOption("interruptOverflow0");
		OPT_PWM6OUTPUTS_INTTRD0PRIORITY = options.getOption("INTTRD0Priority");
		
		// Same ids as above with the digit 1. Their null tests in initInterruptSettingUI are
		// independent of the 0 set.
		OPT_PWM6OUTPUTS_INTA1 = options.getOption("interruptCompareA1");
		OPT_PWM6OUTPUTS_INTB1 = options.getOption("interruptCompareB1");
		OPT_PWM6OUTPUTS_INTC1 = options.getOption("interruptCompareC1");
		OPT_PWM6OUTPUTS_INTD1 = options.getOption("interruptCompareD1");
		OPT_PWM6OUTPUTS_OVERFLOW1 = options.getOption("interruptOverflow1");
		OPT_PWM6OUTPUTS_INTTRD1PRIORITY = options.getOption("INTTRD1Priority");
	}

	/**
	 * Runs the nine init methods in the same order as the create methods. Each touches only its
	 * own group's widgets. The requirement that matters is calling this after initializeOption,
	 * because every one of these methods reads the OPT_ fields.
	 */
	protected void initializeUI() {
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
	 * Empty body. The binding objects made in initializeUI are never stored in fields, so this
	 * class holds no handle with which to undo them here.
	 */
	protected void deinitializeUI() {
	}

	/**
	 * Empty body. The OPT_ fields keep their looked-up options after this call.
	 */
	protected void deinitializeOption() {
	}
	
	/**
	 * Each radio button is bound to one item of the clockSource option, chosen by item key. There
	 * is no null test, so both the option and the keys "clk" and "input" must exist. The binding
	 * objects are not stored.
	 */
	protected void initCountSourceSettingUI() {		
		new RadioButtonBindingItem(internalClock,OPT_PWM6OUTPUTS_COUNTSOURCE.getItem("clk"));
		new RadioButtonBindingItem(btnTRDCLKinput,OPT_PWM6OUTPUTS_COUNTSOURCE.getItem("input"));

	}

	/**
	 * Seven item keys that must match the option's item ids exactly as written, including "Auto"
	 * with a capital letter. Adding a clock choice needs both a new radio in
	 * createInternalClockSettingGrp and a new line here.
	 */
	protected void initInternalClockSettingUI() {		
		new RadioButtonBindingItem(btnAuto,OPT_PWM6OUTPUTS_INTERNALCLOCK.getItem("Auto"));
		new RadioButtonBindingItem(fCLK,OPT_PWM6OUTPUTS_INTERNALCLOCK.getItem("fCLK"));
		new RadioButtonBindingItem(fCLK2,OPT_PWM6OUTPUTS_INTERNALCLOCK.getItem("fCLK2"));
		new RadioButtonBindingItem(fCLK4,OPT_PWM6OUTPUTS_INTERNALCLOCK.getItem("fCLK4"));
		new RadioButtonBindingItem(fCLK8,OPT_PWM6OUTPUTS_INTERNALCLOCK.getItem("fCLK8"));
		new RadioButtonBindingItem(fCLK32,OPT_PWM6OUTPUTS_INTERNALCLOCK.getItem("fCLK32"));
		new RadioButtonBindingItem(fHOCO,OPT_PWM6OUTPUTS_INTERNALCLOCK.getItem("fHOCO"));
	}

	/**
	 * The keys "rising", "falling" and "both" select the clockEdge items. As with the count
	 * source, there is no null test, so the option must be present.
	 */
	protected void initExternalClockEdgeSettingUI() {		
		new RadioButtonBindingItem(btnRisingEdge,OPT_PWM6OUTPUTS_EXTERNALCLOCK.getItem("rising"));
		new RadioButtonBindingItem(btnFallingEdge,OPT_PWM6OUTPUTS_EXTERNALCLOCK.getItem("falling"));
		new RadioButtonBindingItem(btnBothEdges,OPT_PWM6OUTPUTS_EXTERNALCLOCK.getItem("both"));

	}

	protected void initCounterSettingUI() {		
		// The caption and the combo both take the whole count0Operation option. When it is
		// missing, both are disposed and grpcoutersetting is left as an empty frame.
		if(OPT_PWM6OUTPUTS_COUNTEROPERATION != null){
			new LabelBindingOption(lblcounter,OPT_PWM6OUTPUTS_COUNTEROPERATION);
			new ComboBindingOption(cmbcounter,OPT_PWM6OUTPUTS_COUNTEROPERATION);
		}
		else{
			lblcounter.dispose();
			cmbcounter.dispose();
		}
	}

	/**
	 * Each register option controls its own caption/combo row. A missing option removes both cells
	 * of its row, so the remaining rows close up without misalignment.
	 */
	protected void initRegisterFunctionSettingUI() {		
		if(OPT_PWM6OUTPUTS_REGISTERC0 != null){
			new LabelBindingOption(lblTrdgrc0,OPT_PWM6OUTPUTS_REGISTERC0);
			new ComboBindingOption(cmbTrdgrc0,OPT_PWM6OUTPUTS_REGISTERC0);
		}
		else{
			lblTrdgrc0.dispose();
			cmbTrdgrc0.dispose();
		}
		
		if(OPT_PWM6OUTPUTS_REGISTERD0 != null){
			new LabelBindingOption(lblTrdgrd0,OPT_PWM6OUTPUTS_REGISTERD0);
			new ComboBindingOption(cmbTrdgrd0,OPT_PWM6OUTPUTS_REGISTERD0);
		}
		else{
			lblTrdgrd0.dispose();
			cmbTrdgrd0.dispose();
		}
		
		if(OPT_PWM6OUTPUTS_REGISTERC1 != null){
			new LabelBindingOption(lblTrdgrc1,OPT_PWM6OUTPUTS_REGISTERC1);
			new ComboBindingOption(cmbTrdgrc1,OPT_PWM6OUTPUTS_REGISTERC1);
		}
		else{
			lblTrdgrc1.dispose();
			cmbTrdgrc1.dispose();
		}
		
		if(OPT_PWM6OUTPUTS_REGISTERD1 != null){
			new LabelBindingOption(lblTrdgrd1,OPT_PWM6OUTPUTS_REGISTERD1);
			new ComboBindingOption(cmbTrdgrd1,OPT_PWM6OUTPUTS_REGISTERD1);
		}
		else{
			lblTrdgrd1.dispose();
			cmbTrdgrd1.dispose();
		}
	}

	protected void initPWMOutputSettingUI() {		
		// The enable option binds the checkbox through its "enable" item. It also passes that item
		// to lblTrdgrb0actualValue, so that label gets this binding plus the text binding made in
		// the duty block below.
		if(OPT_PWM6OUTPUTS_PWMOUTB0 != null){
			new CheckButtonBindingItem(chkTrdgrb0,OPT_PWM6OUTPUTS_PWMOUTB0.getItem("enable"));
			new LabelVisibleBindingToOption(lblTrdgrb0actualValue,OPT_PWM6OUTPUTS_PWMOUTB0.getItem("enable"));
		}
		else{
			// Without an enable option, the checkbox and the shared actual-value label are
			// disposed. The duty block for the same pin is still tested separately afterwards.
			chkTrdgrb0.dispose();
			lblTrdgrb0actualValue.dispose();
		}
		if(OPT_PWM6OUTPUTS_PWMOUTC0 != null){
			new CheckButtonBindingItem(chkTrdgrc0,OPT_PWM6OUTPUTS_PWMOUTC0.getItem("enable"));
			new LabelVisibleBindingToOption(lblTrdgrc0actualValue,OPT_PWM6OUTPUTS_PWMOUTC0.getItem("enable"));
		}
		else{
			chkTrdgrc0.dispose();
			lblTrdgrc0actualValue.dispose();
		}
		if(OPT_PWM6OUTPUTS_PWMOUTD0 != null){
			new CheckButtonBindingItem(chkTrdgrd0,OPT_PWM6OUTPUTS_PWMOUTD0.getItem("enable"));
			new LabelVisibleBindingToOption(lblTrdgrd0actualValue,OPT_PWM6OUTPUTS_PWMOUTD0.getItem("enable"));
		}
		else{
			chkTrdgrd0.dispose();
			lblTrdgrd0actualValue.dispose();
		}
		// The duty option feeds four widgets. The caption and suffix label take the whole option,
		// while the text field and actual-value label take its TRDIOB0Duty item.
		if(OPT_PWM6OUTPUTS_DUTYB0 != null){
			new LabelBindingOption(lblTrdgrb0Duty,OPT_PWM6OUTPUTS_DUTYB0);
			// The item is cast to IDynamicItem for TextBindingItem. If the option source supplies
			// another item type, the cast throws ClassCastException while the page is being built.
			new TextBindingItem(textTrdgrb0, (IDynamicItem )OPT_PWM6OUTPUTS_DUTYB0.getItem("TRDIOB0Duty"));
			new LabelEnableBindingToOptionEnable(lblTrdgrb0com,OPT_PWM6OUTPUTS_DUTYB0);
			new LabelTextBindingToItemActualValue(lblTrdgrb0actualValue,OPT_PWM6OUTPUTS_DUTYB0.getItem("TRDIOB0Duty"));
		}
		else{
			// All four duty widgets of the row go together. The enable checkbox, if its option
			// exists, stays and then shifts into the next free cell of the five-column grid.
			lblTrdgrb0Duty.dispose();
			textTrdgrb0.dispose();
			lblTrdgrb0com.dispose();
			lblTrdgrb0actualValue.dispose();
		}
		if(OPT_PWM6OUTPUTS_DUTYC0 != null){
			new LabelBindingOption(lblTrdgrc0Duty,OPT_PWM6OUTPUTS_DUTYC0);
			new TextBindingItem(textTrdgrc0, (IDynamicItem )OPT_PWM6OUTPUTS_DUTYC0.getItem("TRDIOC0Duty"));
			new LabelEnableBindingToOptionEnable(lblTrdgrc0com,OPT_PWM6OUTPUTS_DUTYC0);
			new LabelTextBindingToItemActualValue(lblTrdgrc0actualValue,OPT_PWM6OUTPUTS_DUTYC0.getItem("TRDIOC0Duty"));
		}
		else{
			lblTrdgrc0Duty.dispose();
			textTrdgrc0.dispose();
			lblTrdgrc0com.dispose();
			lblTrdgrc0actualValue.dispose();
		}
		if(OPT_PWM6OUTPUTS_DUTYD0 != null){
			new LabelBindingOption(lblTrdgrd0Duty,OPT_PWM6OUTPUTS_DUTYD0);
			new TextBindingItem(textTrdgrd0, (IDynamicItem )OPT_PWM6OUTPUTS_DUTYD0.getItem("TRDIOD0Duty"));
			new LabelEnableBindingToOptionEnable(lblTrdgrd0com,OPT_PWM6OUTPUTS_DUTYD0);
			new LabelTextBindingToItemActualValue(lblTrdgrd0actualValue,OPT_PWM6OUTPUTS_DUTYD0.getItem("TRDIOD0Duty"));
		}
		else{
			lblTrdgrd0Duty.dispose();
			textTrdgrd0.dispose();
			lblTrdgrd0com.dispose();
			lblTrdgrd0actualValue.dispose();
		}
		
		// Same pattern for the 1 set: the enable item binds the checkbox and is also passed to
		// that pin's actual-value label.
		if(OPT_PWM6OUTPUTS_PWMOUTB1 != null){
			new CheckButtonBindingItem(chkTrdgrb1,OPT_PWM6OUTPUTS_PWMOUTB1.getItem("enable"));
			new LabelVisibleBindingToOption(lblTrdgrb1actualValue,OPT_PWM6OUTPUTS_PWMOUTB1.getItem("enable"));
		}
		else{
			chkTrdgrb1.dispose();
			lblTrdgrb1actualValue.dispose();
		}
		if(OPT_PWM6OUTPUTS_PWMOUTC1 != null){
			new CheckButtonBindingItem(chkTrdgrc1,OPT_PWM6OUTPUTS_PWMOUTC1.getItem("enable"));
			new LabelVisibleBindingToOption(lblTrdgrc1actualValue,OPT_PWM6OUTPUTS_PWMOUTC1.getItem("enable"));
		}
		else{
			chkTrdgrc1.dispose();
			lblTrdgrc1actualValue.dispose();
		}
		if(OPT_PWM6OUTPUTS_PWMOUTD1 != null){
			new CheckButtonBindingItem(chkTrdgrd1,OPT_PWM6OUTPUTS_PWMOUTD1.getItem("enable"));
			new LabelVisibleBindingToOption(lblTrdgrd1actualValue,OPT_PWM6OUTPUTS_PWMOUTD1.getItem("enable"));
		}
		else{
			chkTrdgrd1.dispose();
			lblTrdgrd1actualValue.dispose();
		}
		// Duty blocks for the 1 set, keyed by their own ids such as TRDIOB1Duty. The item id
		// always equals the option id.
		if(OPT_PWM6OUTPUTS_DUTYB1 != null){
			new LabelBindingOption(lblTrdgrb1Duty,OPT_PWM6OUTPUTS_DUTYB1);
			new TextBindingItem(textTrdgrb1, (IDynamicItem )OPT_PWM6OUTPUTS_DUTYB1.getItem("TRDIOB1Duty"));
			new LabelEnableBindingToOptionEnable(lblTrdgrb1com,OPT_PWM6OUTPUTS_DUTYB1);
			new LabelTextBindingToItemActualValue(lblTrdgrb1actualValue,OPT_PWM6OUTPUTS_DUTYB1.getItem("TRDIOB1Duty"));
		}
		else{
			lblTrdgrb1Duty.dispose();
			textTrdgrb1.dispose();
			lblTrdgrb1com.dispose();
			lblTrdgrb1actualValue.dispose();
		}
		if(OPT_PWM6OUTPUTS_DUTYC1 != null){
			new LabelBindingOption(lblTrdgrc1Duty,OPT_PWM6OUTPUTS_DUTYC1);
			new TextBindingItem(textTrdgrc1, (IDynamicItem )OPT_PWM6OUTPUTS_DUTYC1.getItem("TRDIOC1Duty"));
			new LabelEnableBindingToOptionEnable(lblTrdgrc1com,OPT_PWM6OUTPUTS_DUTYC1);
			new LabelTextBindingToItemActualValue(lblTrdgrc1actualValue,OPT_PWM6OUTPUTS_DUTYC1.getItem("TRDIOC1Duty"));
		}
		else{
			lblTrdgrc1Duty.dispose();
			textTrdgrc1.dispose();
			lblTrdgrc1com.dispose();
			lblTrdgrc1actualValue.dispose();
		}
		if(OPT_PWM6OUTPUTS_DUTYD1 != null){
			new LabelBindingOption(lblTrdgrd1Duty,OPT_PWM6OUTPUTS_DUTYD1);
			new TextBindingItem(textTrdgrd1, (IDynamicItem )OPT_PWM6OUTPUTS_DUTYD1.getItem("TRDIOD1Duty"));
			new LabelEnableBindingToOptionEnable(lblTrdgrd1com,OPT_PWM6OUTPUTS_DUTYD1);
			new LabelTextBindingToItemActualValue(lblTrdgrd1actualValue,OPT_PWM6OUTPUTS_DUTYD1.getItem("TRDIOD1Duty"));
		}
		else{
			lblTrdgrd1Duty.dispose();
			textTrdgrd1.dispose();
			lblTrdgrd1com.dispose();
			lblTrdgrd1actualValue.dispose();
		}
		
		// PWMperiod has a single dynamic item, also keyed PWMperiod. That item is used both for
		// the text field and for the actual-value label.
		if(OPT_PWM6OUTPUTS_PWMPERIOD !=null){
			new LabelBindingOption(lblperiod,OPT_PWM6OUTPUTS_PWMPERIOD);
			new TextBindingItem(textperiod, (IDynamicItem )OPT_PWM6OUTPUTS_PWMPERIOD.getItem("PWMperiod"));
			new LabelTextBindingToItemActualValue(lblperiodactualValue,OPT_PWM6OUTPUTS_PWMPERIOD.getItem("PWMperiod"));
		}
		else{
			// Removing the caption, which spans two columns, frees two cells. The remaining period
			// widgets and the first output row then move up into them.
			lblperiod.dispose();
			textperiod.dispose();
			lblperiodactualValue.dispose();
		}
			
		// The unit combo is handled on its own. A missing PWMperiodUnit removes only column 4 of
		// the period row, so the period actual value moves left into that column.
		if(OPT_PWM6OUTPUTS_PWMPERIODUNIT !=null){
			new ComboBindingOption(cmbperiod,OPT_PWM6OUTPUTS_PWMPERIODUNIT);
		}
		else{
			cmbperiod.dispose();
		}
		
	}

	/**
	 * The pin caption is grouped with the ActiveLevel option, not InitialLevel. It receives a
	 * LabelEnableBindingToOptionEnable built from that option, and it is disposed whenever that
	 * option is missing.
	 */
	protected void initOutputSettingUI() {				
		if(OPT_PWM6OUTPUTS_OUTPUTLEVELB0 !=null){
			new LabelEnableBindingToOptionEnable(lblTrdiob0Pin,OPT_PWM6OUTPUTS_OUTPUTLEVELB0);
			new LabelBindingOption(lblOutputLevelb0,OPT_PWM6OUTPUTS_OUTPUTLEVELB0);
			new ComboBindingOption(cmbolb0,OPT_PWM6OUTPUTS_OUTPUTLEVELB0);
		}
		else{
			lblTrdiob0Pin.dispose();
			lblOutputLevelb0.dispose();
			cmbolb0.dispose();
		}
		
		// The initial-output caption and combo depend only on InitialLevel. Their disposal is
		// independent of the ActiveLevel block above.
		if(OPT_PWM6OUTPUTS_INITIALLEVELB0 !=null){
			new LabelBindingOption(lblIntialOutputb0,OPT_PWM6OUTPUTS_INITIALLEVELB0);
			new ComboBindingOption(cmbiob0,OPT_PWM6OUTPUTS_INITIALLEVELB0);
		}
		else{
			lblIntialOutputb0.dispose();
			cmbiob0.dispose();
		}
		
		// C0 follows the B0 pattern: the pin caption and the active-level pair are tied to
		// ActiveLevel, and the initial-output pair to InitialLevel.
		if(OPT_PWM6OUTPUTS_OUTPUTLEVELC0 !=null){
			new LabelEnableBindingToOptionEnable(lblTrdioc0Pin,OPT_PWM6OUTPUTS_OUTPUTLEVELC0);
			new LabelBindingOption(lblOutputLevelc0,OPT_PWM6OUTPUTS_OUTPUTLEVELC0);
			new ComboBindingOption(cmbolc0,OPT_PWM6OUTPUTS_OUTPUTLEVELC0);
		}
		else{
			lblTrdioc0Pin.dispose();
			lblOutputLevelc0.dispose();
			cmbolc0.dispose();
		}
		
		if(OPT_PWM6OUTPUTS_INITIALLEVELC0 !=null){
			new LabelBindingOption(lblIntialOutputc0,OPT_PWM6OUTPUTS_INITIALLEVELC0);
			new ComboBindingOption(cmbioc0,OPT_PWM6OUTPUTS_INITIALLEVELC0);
		}
		else{
			lblIntialOutputc0.dispose();
			cmbioc0.dispose();
		} 
		
		if(OPT_PWM6OUTPUTS_OUTPUTLEVELD0 !=null){
			new LabelEnableBindingToOptionEnable(lblTrdiod0Pin,OPT_PWM6OUTPUTS_OUTPUTLEVELD0);
			new LabelBindingOption(lblOutputLeveld0,OPT_PWM6OUTPUTS_OUTPUTLEVELD0);
			new ComboBindingOption(cmbold0,OPT_PWM6OUTPUTS_OUTPUTLEVELD0);
		}
		else{
			lblTrdiod0Pin.dispose();
			lblOutputLeveld0.dispose();
			cmbold0.dispose();
		}
		
		if(OPT_PWM6OUTPUTS_INITIALLEVELD0 !=null){
			new LabelBindingOption(lblIntialOutputd0,OPT_PWM6OUTPUTS_INITIALLEVELD0);
			new ComboBindingOption(cmbiod0,OPT_PWM6OUTPUTS_INITIALLEVELD0);
		}
		else{
			lblIntialOutputd0.dispose();
			cmbiod0.dispose();
		}
		
		// The 1 set repeats the same two blocks per pin with the option fields ending in 1. The
		// order of the blocks does not affect layout, because only disposal changes the grid.
		if(OPT_PWM6OUTPUTS_OUTPUTLEVELB1 !=null){
			new LabelEnableBindingToOptionEnable(lblTrdiob1Pin,OPT_PWM6OUTPUTS_OUTPUTLEVELB1);
			new LabelBindingOption(lblOutputLevelb1,OPT_PWM6OUTPUTS_OUTPUTLEVELB1);
			new ComboBindingOption(cmbolb1,OPT_PWM6OUTPUTS_OUTPUTLEVELB1);
		}
		else{
			lblTrdiob1Pin.dispose();
			lblOutputLevelb1.dispose();
			cmbolb1.dispose();
		}
		if(OPT_PWM6OUTPUTS_INITIALLEVELB1 !=null){
			new LabelBindingOption(lblIntialOutputb1,OPT_PWM6OUTPUTS_INITIALLEVELB1);
			new ComboBindingOption(cmbiob1,OPT_PWM6OUTPUTS_INITIALLEVELB1);
		}
		else{
			lblIntialOutputb1.dispose();
			cmbiob1.dispose();
		}
		if(OPT_PWM6OUTPUTS_OUTPUTLEVELC1 !=null){
			new LabelEnableBindingToOptionEnable(lblTrdioc1Pin,OPT_PWM6OUTPUTS_OUTPUTLEVELC1);
			new LabelBindingOption(lblOutputLevelc1,OPT_PWM6OUTPUTS_OUTPUTLEVELC1);
			new ComboBindingOption(cmbolc1,OPT_PWM6OUTPUTS_OUTPUTLEVELC1);
		}
		else{
			lblTrdioc1Pin.dispose();
			lblOutputLevelc1.dispose();
			cmbolc1.dispose();
		}
		if(OPT_PWM6OUTPUTS_INITIALLEVELC1 !=null){
			new LabelBindingOption(lblIntialOutputc1,OPT_PWM6OUTPUTS_INITIALLEVELC1);
			new ComboBindingOption(cmbioc1,OPT_PWM6OUTPUTS_INITIALLEVELC1);
		}
		else{
			lblIntialOutputc1.dispose();
			cmbioc1.dispose();
		}
		if(OPT_PWM6OUTPUTS_OUTPUTLEVELD1 !=null){
			new LabelEnableBindingToOptionEnable(lblTrdiod1Pin,OPT_PWM6OUTPUTS_OUTPUTLEVELD1);
			new LabelBindingOption(lblOutputLeveld1,OPT_PWM6OUTPUTS_OUTPUTLEVELD1);
			new ComboBindingOption(cmbold1,OPT_PWM6OUTPUTS_OUTPUTLEVELD1);
		}
		else{
			lblTrdiod1Pin.dispose();
			lblOutputLeveld1.dispose();
			cmbold1.dispose();
		}
		if(OPT_PWM6OUTPUTS_INITIALLEVELD1 !=null){
			new LabelBindingOption(lblIntialOutputd1,OPT_PWM6OUTPUTS_INITIALLEVELD1);
			new ComboBindingOption(cmbiod1,OPT_PWM6OUTPUTS_INITIALLEVELD1);
		}
		else{
			lblIntialOutputd1.dispose();
			cmbiod1.dispose();
		}
	}

	/**
	 * The six pin-cutoff rows come first, then the two cutoff sources. Every block tests its own
	 * option, so any mix of present and missing options is handled row by row.
	 */
	protected void initPulseOutputForcedCutoffSettingUI() {	
		//b0 cut pin
		if(OPT_PWM6OUTPUTS_B0PINCUT !=null){
			// The caption and combo take the whole TRDIOB0Cutoff option. No item key is used, so
			// the option may have any item ids.
			new LabelBindingOption(lblTrdiob0Pino,OPT_PWM6OUTPUTS_B0PINCUT);
			new ComboBindingOption(cmbTrdiob0Pino,OPT_PWM6OUTPUTS_B0PINCUT);
		}
		else{
			lblTrdiob0Pino.dispose();
			cmbTrdiob0Pino.dispose();
		}		
		
		if(OPT_PWM6OUTPUTS_C0PINCUT !=null){
			new LabelBindingOption(lblTrdioc0Pino,OPT_PWM6OUTPUTS_C0PINCUT);
			new ComboBindingOption(cmbTrdioc0Pino,OPT_PWM6OUTPUTS_C0PINCUT);
		}
		else{
			lblTrdioc0Pino.dispose();
			cmbTrdioc0Pino.dispose();
		}	
		
		if(OPT_PWM6OUTPUTS_D0PINCUT !=null){
			new LabelBindingOption(lblTrdiod0Pino,OPT_PWM6OUTPUTS_D0PINCUT);
			new ComboBindingOption(cmbTrdiod0Pino,OPT_PWM6OUTPUTS_D0PINCUT);
		}
		else{
			lblTrdiod0Pino.dispose();
			cmbTrdiod0Pino.dispose();
		}
		
		if(OPT_PWM6OUTPUTS_B1PINCUT !=null){
			new LabelBindingOption(lblTrdiob1Pino,OPT_PWM6OUTPUTS_B1PINCUT);
			new ComboBindingOption(cmbTrdiob1Pino,OPT_PWM6OUTPUTS_B1PINCUT);
		}
		else{
			lblTrdiob1Pino.dispose();
			cmbTrdiob1Pino.dispose();
		}		
		
		if(OPT_PWM6OUTPUTS_C1PINCUT !=null){
			new LabelBindingOption(lblTrdioc1Pino,OPT_PWM6OUTPUTS_C1PINCUT);
			new ComboBindingOption(cmbTrdioc1Pino,OPT_PWM6OUTPUTS_C1PINCUT);
		}
		else{
			lblTrdioc1Pino.dispose();
			cmbTrdioc1Pino.dispose();
		}	
		
		if(OPT_PWM6OUTPUTS_D1PINCUT !=null){
			new LabelBindingOption(lblTrdiod1Pino,OPT_PWM6OUTPUTS_D1PINCUT);
			new ComboBindingOption(cmbTrdiod1Pino,OPT_PWM6OUTPUTS_D1PINCUT);
		}
		else{
			lblTrdiod1Pino.dispose();
			cmbTrdiod1Pino.dispose();
		}
		
		//elc pin
		if(OPT_PWM6OUTPUTS_ELCCUTOFF !=null){		
			// The "enable" item binds the checkbox. lblELC then gets two bindings: a
			// LabelVisibleBindingToItemSelection built from that same item, and a
			// LabelEnableBindingToOptionEnable built from the whole ELC0Cutoff option.
			new CheckButtonBindingItem(chkEFCelc, OPT_PWM6OUTPUTS_ELCCUTOFF.getItem("enable"));
			new LabelVisibleBindingToItemSelection(lblELC, OPT_PWM6OUTPUTS_ELCCUTOFF.getItem("enable"));
			new LabelEnableBindingToOptionEnable(lblELC, OPT_PWM6OUTPUTS_ELCCUTOFF);
		}
		else{
			// When ELC0Cutoff is missing, the label and checkbox are disposed together, so the
			// first row of grpPulseoutput disappears as a whole.
			lblELC.dispose();
			chkEFCelc.dispose();
		}
		
		//intp0 pin
		if(OPT_PWM6OUTPUTS_INTP0CUTOFF !=null){	
			// INTP0Cutoff follows the same pattern as ELC0Cutoff: the checkbox is bound to the
			// "enable" item, and the label gets an item-based and an option-based binding.
			new CheckButtonBindingItem(chkEFCintp, OPT_PWM6OUTPUTS_INTP0CUTOFF.getItem("enable"));
			new LabelVisibleBindingToItemSelection(lblINTP0, OPT_PWM6OUTPUTS_INTP0CUTOFF.getItem("enable"));
			new LabelEnableBindingToOptionEnable(lblINTP0, OPT_PWM6OUTPUTS_INTP0CUTOFF);
		}
		else{
			lblINTP0.dispose();
			chkEFCintp.dispose();
		}
	}
	
	/**
	 * Tests each interrupt option in turn, all of the 0 set and then all of the 1 set. This
	 * differs from the interleaved creation order, but that has no effect, because layout depends
	 * on which widgets exist and not on binding order.
	 */
	protected void initInterruptSettingUI() {		
		//inta0
		if(OPT_PWM6OUTPUTS_INTA0 !=null){
			// Only the "enable" item is used, so each interrupt option needs that key when
			// present. A missing option disposes just this checkbox.
			new CheckButtonBindingItem(chkinta0,OPT_PWM6OUTPUTS_INTA0.getItem("enable"));
		}
		else{
			chkinta0.dispose();
		}
	
		//intb0
		if(OPT_PWM6OUTPUTS_INTB0 !=null){
			new CheckButtonBindingItem(chkintb0,OPT_PWM6OUTPUTS_INTB0.getItem("enable"));
		}
		else{
			chkintb0.dispose();
		}
	
		//intc0
		if(OPT_PWM6OUTPUTS_INTC0 !=null){
			new CheckButtonBindingItem(chkintc0,OPT_PWM6OUTPUTS_INTC0.getItem("enable"));
		}
		else{
			chkintc0.dispose();
		}
		
		//intd0
		if(OPT_PWM6OUTPUTS_INTD0 !=null){
			new CheckButtonBindingItem(chkintd0,OPT_PWM6OUTPUTS_INTD0.getItem("enable"));
		}
		else{
			chkintd0.dispose();
		}
		
		//over flow
		if(OPT_PWM6OUTPUTS_OVERFLOW0!=null){
			new CheckButtonBindingItem(chkTrd0Overflow,OPT_PWM6OUTPUTS_OVERFLOW0.getItem("enable"));
		}
		else{
			chkTrd0Overflow.dispose();
		}
		
		//trd0 priority
		if(OPT_PWM6OUTPUTS_INTTRD0PRIORITY !=null){
			// The priority caption and combo share the whole INTTRD0Priority option and are
			// disposed together, keeping the caption-left, combo-right pairing of the last rows.
			new LabelBindingOption(lbltrd0priority,OPT_PWM6OUTPUTS_INTTRD0PRIORITY);
			new ComboBindingOption(cmbtrd0priority,OPT_PWM6OUTPUTS_INTTRD0PRIORITY);
		}
		else{
			lbltrd0priority.dispose();
			cmbtrd0priority.dispose();
		}	
		//inta1
		if(OPT_PWM6OUTPUTS_INTA1 !=null){
			// Checkboxes for the 1 set are handled exactly like those of the 0 set. Disposing one
			// without its 0-set partner moves later boxes out of their column.
			new CheckButtonBindingItem(chkinta1,OPT_PWM6OUTPUTS_INTA1.getItem("enable"));
		}
		else{
			chkinta1.dispose();
		}
	
		//intb1
		if(OPT_PWM6OUTPUTS_INTB1 !=null){
			new CheckButtonBindingItem(chkintb1,OPT_PWM6OUTPUTS_INTB1.getItem("enable"));
		}
		else{
			chkintb1.dispose();
		}
	
		//intc1
		if(OPT_PWM6OUTPUTS_INTC1 !=null){
			new CheckButtonBindingItem(chkintc1,OPT_PWM6OUTPUTS_INTC1.getItem("enable"));
		}
		else{
			chkintc1.dispose();
		}
		
		//intd1
		if(OPT_PWM6OUTPUTS_INTD1 !=null){
			new CheckButtonBindingItem(chkintd1,OPT_PWM6OUTPUTS_INTD1.getItem("enable"));
		}
		else{
			chkintd1.dispose();
		}
		
		//over flow
		if(OPT_PWM6OUTPUTS_OVERFLOW1!=null){
			new CheckButtonBindingItem(chkTrd1Overflow,OPT_PWM6OUTPUTS_OVERFLOW1.getItem("enable"));
		}
		else{
			chkTrd1Overflow.dispose();
		}
		
		//trd1 priority
		if(OPT_PWM6OUTPUTS_INTTRD1PRIORITY !=null){
			// The second priority row mirrors the first, using INTTRD1Priority. It is the last
			// block, so its disposal shifts nothing else.
			new LabelBindingOption(lbltrd1priority,OPT_PWM6OUTPUTS_INTTRD1PRIORITY);
			new ComboBindingOption(cmbtrd1priority,OPT_PWM6OUTPUTS_INTTRD1PRIORITY);
		}
		else{
			lbltrd1priority.dispose();
			cmbtrd1priority.dispose();
		}
	}
}
