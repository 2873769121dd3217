/*
 * Builds an SWT settings panel for a timer mode covering count source, internal clock, external
 * clock edge, counter operation, register function, PWM period, dead time and three PWM outputs,
 * output levels, forced output cutoff, and interrupts. The constructor creates every widget at
 * once, in nine groups stacked in one column, with every width scaled by a measured font unit.
 * Afterwards initializeOption looks up each option by a string key from the allocatable's
 * IAllocatableOptionSource, and initializeUI binds each widget to its option or item. Widgets
 * whose option comes back null are disposed instead of bound. The order must be constructor, then
 * initializeOption, then initializeUI, because the init methods read both the widget fields and
 * the option fields.
 */
package com.velrator.cg.components.timer.tmrd.ip1.ui;

import com.velrator.cg.components.codegenerator.composite.AbstractComposite;
import com.velrator.cg.components.codegenerator.composite.CheckButtonBindingItem;
import com.velrator.cg.components.codegenerator.composite.ComboBindingOption;
import com.velrator.cg.components.codegenerator.composite.LabelBindingOption;
import com.velrator.cg.components.codegenerator.composite.LabelEnableBindingToOptionEnable;
import com.velrator.cg.components.codegenerator.composite.LabelTextBindingToItemActualValue;
import com.velrator.cg.components.codegenerator.composite.LabelTextBindingToOptionName;
import com.velrator.cg.components.codegenerator.composite.LabelVisibleBindingToItemSelection;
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

public class ComplementaryComposite extends AbstractComposite {

	/**
	 * The single inner container that holds every group in one column. The groups are children of
	 * this container, not of the panel itself.
	 */
	protected Composite composite;

	/**
	 * Each group field is set only by its own create method. Groups are never disposed, even when
	 * every widget inside them is disposed during binding.
	 */
	protected Group grpcountSetting;
	protected Group grpcoutersetting;
	protected Group grpinternalclocksetting;
	protected Group grpclockedgesetting;
	protected Group grpInterruptSetting;
	protected Group grpRegsetting;
	protected Group grpPwmOutputSetting;
	protected Group grpOutputLevelSetting;
	protected Group grpPulseoutput;
	/**
	 * SWT makes radio buttons that share a parent mutually exclusive. The sets here are
	 * internalClock and btnTRDCLKinput, the seven clock radios, the three edge radios, and the two
	 * register-function radios. The SWT.CHECK buttons toggle independently.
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
	protected Button underflowTRD1;
	protected Button compareMatchTrd0Trdgra0;
	protected Button chkHalfInitialLevel;
	protected Button chkEFCintp;
	protected Button chkEFCelc;
	protected Button chkinta0Trd0;
	protected Button chkintb0Trd0;
	protected Button chkinta1Trd1;
	protected Button chkintb1Trd1;
	protected Button chkTrd1Underflowflow;
	/**
	 * Labels fall into three kinds: option-name labels that are bound later, actual-value labels
	 * tinted with a shared color resource, and fixed-text labels that no binding touches.
	 */
	protected Label lblcounter0;
	protected Label lblcounter1;
	protected Label lblperiod;
	protected Label lblperiodactualValue;
	protected Label lblDeadTime;
	protected Label lblDeadTimeactualValue;
	protected Label lblActiveLevelPWM1;
	protected Label lblActiveLevelPWM2;
	protected Label lblActiveLevelPWM3;
	protected Label lblActiveLevelPWM1com;
	protected Label lblActiveLevelPWM2com;
	protected Label lblActiveLevelPWM3com;
	protected Label lblActiveLevelPWM1actualValue;
	protected Label lblActiveLevelPWM2actualValue;
	protected Label lblActiveLevelPWM3actualValue;
	protected Label lblNormalOutLevel;
	protected Label lblCounterOutLevel;
	protected Label lblELC;
	protected Label lblINTP0;
	protected Label lblPwmPeriodOut;
	protected Label lblPwm1Normal;
	protected Label lblPwm2Normal;
	protected Label lblPwm3Normal;
	protected Label lblPwm1Counter;
	protected Label lblPwm2Counter;
	protected Label lblPwm3Counter;
	protected Label lbltrd0priority;
	protected Label lbltrd1priority;
	/**
	 * Every combo is created SWT.READ_ONLY, so the user can only pick from its list and cannot
	 * type a value. No create method adds entries to any combo.
	 */
	protected Combo cmbcounter0;
	protected Combo cmbcounter1;
	protected Combo cmbperiod;
	protected Combo cmbDeadTime;
	protected Combo cmbHalfInitialLevel;
	protected Combo cmbNormalOutLevel;
	protected Combo cmbCounterOutLevel;
	protected Combo cmbPwmPeriodOut;
	protected Combo cmbPwm1Normal;
	protected Combo cmbPwm2Normal;
	protected Combo cmbPwm3Normal;
	protected Combo cmbPwm1Counter;
	protected Combo cmbPwm2Counter;
	protected Combo cmbPwm3Counter;
	protected Combo cmbtrd0priority;
	protected Combo cmbtrd1priority;
	/**
	 * Free-entry text fields. Each starts with a message text and is later bound to the "input"
	 * item of its option.
	 */
	protected Text textperiod;
	protected Text textDeadTime;
	protected Text textActiveLevelPWM1;
	protected Text textActiveLevelPWM2;
	protected Text textActiveLevelPWM3;

	/**
	 * These fields stay null until initializeOption runs, and any of them can still be null
	 * afterwards. Most init methods check for null and dispose the matching widgets. The
	 * count-source, internal-clock, clock-edge and register-setting options are used without a
	 * check, so they must be non-null.
	 */
	private IOption OPT_COMPLEMENTARY_COUNTSOURCE;
	private IOption OPT_COMPLEMENTARY_INTERNALCLOCK;
	private IOption OPT_COMPLEMENTARY_EXTERNALCLOCK;
	private IOption OPT_COMPLEMENTARY_COUNTEROPERATION0;
	private IOption OPT_COMPLEMENTARY_COUNTEROPERATION1;
	private IOption OPT_COMPLEMENTARY_REGISTERSETTING;
	private IOption OPT_COMPLEMENTARY_PWMPERIOD;
	private IOption OPT_COMPLEMENTARY_PWMPERIODUNIT;
	private IOption OPT_COMPLEMENTARY_DEADTIME;
	private IOption OPT_COMPLEMENTARY_DEADTIMEUNIT;
	private IOption OPT_COMPLEMENTARY_PWMOUTPUT1;
	private IOption OPT_COMPLEMENTARY_PWMOUTPUT2;
	private IOption OPT_COMPLEMENTARY_PWMOUTPUT3;
	private IOption OPT_COMPLEMENTARY_INITIALLEVELENABLE;
	private IOption OPT_COMPLEMENTARY_INITIALLEVEL;
	private IOption OPT_COMPLEMENTARY_NORMALLEVEL;
	private IOption OPT_COMPLEMENTARY_COUNTERLEVEL;
	private IOption OPT_COMPLEMENTARY_ELC;
	private IOption OPT_COMPLEMENTARY_INTP0;
	private IOption OPT_COMPLEMENTARY_PWMCUTOFF;
	private IOption OPT_COMPLEMENTARY_PWM1NORMALCUTOFF;
	private IOption OPT_COMPLEMENTARY_PWM1COUNTERCUTOFF;
	private IOption OPT_COMPLEMENTARY_PWM2NORMALCUTOFF;
	private IOption OPT_COMPLEMENTARY_PWM2COUNTERCUTOFF;
	private IOption OPT_COMPLEMENTARY_PWM3NORMALCUTOFF;
	private IOption OPT_COMPLEMENTARY_PWM3COUNTERCUTOFF;
	private IOption OPT_COMPLEMENTARY_INTA0;
	private IOption OPT_COMPLEMENTARY_INTB0;
	private IOption OPT_COMPLEMENTARY_INTA1;
	private IOption OPT_COMPLEMENTARY_INTB1;
	private IOption OPT_COMPLEMENTARY_UNDERFLOW1;
	private IOption OPT_COMPLEMENTARY_INTTRD0PRIORITY;
	private IOption OPT_COMPLEMENTARY_INTTRD1PRIORITY;

	/**
	 * Scale factor applied to every widthHint and every horizontalSpacing in this class. It is
	 * computed once in the constructor and is not updated after that.
	 */
	protected int lengthUnit;

	/**
	 * Only builds and lays out the widgets; no option is read here. The width unit must be
	 * computed before any create method runs, because all of them read lengthUnit.
	 */
	public ComplementaryComposite(Composite parent, int style) {
		super(parent, style);
		// 1文字分の表示幅を取得する
		GC gc = new GC(parent);
		// Compares only the language code, so any Japanese locale counts, whatever its country
		// part.
		boolean isJa = Locale.getDefault().getLanguage()
				.equals(new Locale("ja").getLanguage());
		// The int width is divided by a double, so the division is floating point and ceil rounds
		// up. For a non-Japanese locale, an "A" 7 px wide gives 7/61 ≈ 0.115 and a unit of 1; 61
		// px gives exactly 1; 62 px gives 2. In a Japanese locale the step to 2 comes one pixel
		// earlier, at 61 px. A zero width would make every hint below 0.
		double zoomFactor = gc.textExtent("A").x / (isJa ? 60D:61D);
		lengthUnit = (int)Math.ceil(zoomFactor);
		// A GC holds a native graphics resource, so it is disposed right after the single
		// measurement it is needed for.
		gc.dispose();

		// The panel stacks its one child in a single column. The GridData set on the panel itself
		// only takes effect if its parent also uses GridLayout.
		setLayout(new GridLayout(1, false));
		setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));

		// The inner container fills the width and grabs extra horizontal space but not vertical
		// space. Its own single-column GridLayout stacks the groups.
		composite = new Composite(this, SWT.NONE);
		composite.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false,
				1, 1));
		composite.setLayout(new GridLayout(1, false));
		// The call order fixes the top-to-bottom order of the groups. Each call assigns the widget
		// fields that the matching init method later binds or disposes.
		createCountSourceSettingGrp(composite, SWT.NONE);
		createInternalClockSettingGrp(composite, SWT.NONE);
		createExternalClockEdgeSettingGrp(composite, SWT.NONE);
		createCounterSettingGrp(composite, SWT.NONE);
		createRegisterFunctionSettingGrp(composite, SWT.NONE);
		createPWMOutputSettingGrp(composite, SWT.NONE);
		createOutputLevelSettingGrp(composite, SWT.NONE);
		createPulseOutputForcedCutoffSettingGrp(composite, SWT.NONE);
		createInterruptSettingGrp(composite, SWT.NONE);
	}

	/**
	 * Two columns, so the two count-source radios sit side by side in one row and, sharing this
	 * group, exclude each other.
	 */
	protected void createCountSourceSettingGrp(Composite parent, int style) {
		grpcountSetting = new Group(parent, style);
		grpcountSetting.setText(MessagesIP1.textgrpPres);
		grpcountSetting.setLayout(new GridLayout(2, false));
		grpcountSetting.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true,
				false, 1, 1));

		internalClock = new Button(grpcountSetting, SWT.RADIO);
		GridData gdlblCountSource = new GridData(SWT.LEFT, SWT.CENTER, false,
				false, 1, 1);
		// lengthUnit 1 gives 8 × 45 = 360; lengthUnit 2 gives 720. The second radio uses 8 × 15,
		// which is 120 at unit 1.
		gdlblCountSource.widthHint = lengthUnit * 8* 45;
		internalClock.setLayoutData(gdlblCountSource);
		internalClock.setText(MessagesIP1.Internalclock);

		btnTRDCLKinput = new Button(grpcountSetting, SWT.RADIO);
		gdlblCountSource = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1,
				1);
		gdlblCountSource.widthHint = lengthUnit * 8 * 15;
		btnTRDCLKinput.setLayoutData(gdlblCountSource);
		btnTRDCLKinput.setText(MessagesIP1.TRDCLKinput);
	}

	/**
	 * Five columns hold seven radios. Row one is Auto, fCLK, fCLK2, fCLK4 and fCLK8; row two is
	 * fCLK32 and fHOCO. GridLayout sizes each column to its widest hint, so column two is 155 wide
	 * because of fCLK and fHOCO, and the other columns are 150 (at unit 1).
	 */
	protected void createInternalClockSettingGrp(Composite parent, int style) {
		grpinternalclocksetting = new Group(parent, style);
		grpinternalclocksetting.setText(MessagesIP1.grpinternalclock);
		GridLayout layout = new GridLayout(5, false);
		// Gap between the clock columns: 30 pixels at unit 1, 60 at unit 2.
		layout.horizontalSpacing = lengthUnit * 30;
		grpinternalclocksetting.setLayout(layout);
		grpinternalclocksetting.setLayoutData(new GridData(SWT.FILL, SWT.FILL,
				true, false, 1, 1));

		btnAuto = new Button(grpinternalclocksetting, SWT.RADIO);
		GridData gd_internalclock = new GridData(SWT.LEFT, SWT.CENTER, false,
				false, 1, 1);
		// gd_internalclock is reused by creating a fresh GridData before each radio. SWT layout
		// data must not be shared between controls, because GridData caches per-control sizes.
		gd_internalclock.widthHint = lengthUnit * 150;
		btnAuto.setLayoutData(gd_internalclock);
		btnAuto.setText(MessagesIP1.Auto);

		fCLK = new Button(grpinternalclocksetting, SWT.RADIO);
		gd_internalclock = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1,
				1);
		gd_internalclock.widthHint = lengthUnit * 155;
		fCLK.setLayoutData(gd_internalclock);
		fCLK.setText(MessagesIP1.fCLK);

		fCLK2 = new Button(grpinternalclocksetting, SWT.RADIO);
		gd_internalclock = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1,
				1);
		gd_internalclock.widthHint = lengthUnit * 150;
		fCLK2.setLayoutData(gd_internalclock);
		fCLK2.setText(MessagesIP1.fCLK2);

		fCLK4 = new Button(grpinternalclocksetting, SWT.RADIO);
		gd_internalclock = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1,
				1);
		gd_internalclock.widthHint = lengthUnit * 150;
		fCLK4.setLayoutData(gd_internalclock);
		fCLK4.setText(MessagesIP1.fCLK4);

		fCLK8 = new Button(grpinternalclocksetting, SWT.RADIO);
		gd_internalclock = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1,
				1);
		gd_internalclock.widthHint = lengthUnit * 150;
		fCLK8.setLayoutData(gd_internalclock);
		fCLK8.setText(MessagesIP1.fCLK8);

		fCLK32 = new Button(grpinternalclocksetting, SWT.RADIO);
		gd_internalclock = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1,
				1);
		gd_internalclock.widthHint = lengthUnit * 150;
		fCLK32.setLayoutData(gd_internalclock);
		fCLK32.setText(MessagesIP1.fCLK32);

		fHOCO = new Button(grpinternalclocksetting, SWT.RADIO);
		gd_internalclock = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1,
				1);
		gd_internalclock.widthHint = lengthUnit * 155;
		fHOCO.setLayoutData(gd_internalclock);
		fHOCO.setText(MessagesIP1.fHOCO);
	}

	/**
	 * Three columns, so all three edge radios fit in one row and form one exclusive set. The
	 * middle radio's 155 hint makes the middle column wider than the other two.
	 */
	protected void createExternalClockEdgeSettingGrp(Composite parent, int style) {
		grpclockedgesetting = new Group(parent, style);
		grpclockedgesetting.setText(MessagesIP1.clockEdgeSetting);
		GridLayout layout = new GridLayout(3, false);
		layout.horizontalSpacing = lengthUnit * 30;
		grpclockedgesetting.setLayout(layout);
		grpclockedgesetting.setLayoutData(new GridData(SWT.FILL, SWT.FILL,
				true, false, 1, 1));

		btnRisingEdge = new Button(grpclockedgesetting, SWT.RADIO);
		GridData gd_externalClock = new GridData(SWT.LEFT, SWT.CENTER, false,
				false, 1, 1);
		gd_externalClock.widthHint = lengthUnit * 150;
		btnRisingEdge.setLayoutData(gd_externalClock);
		btnRisingEdge.setText(MessagesIP1.RisingEdge);

		btnFallingEdge = new Button(grpclockedgesetting, SWT.RADIO);
		gd_externalClock = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1,
				1);
		gd_externalClock.widthHint = lengthUnit * 155;
		btnFallingEdge.setLayoutData(gd_externalClock);
		btnFallingEdge.setText(MessagesIP1.FallingEdge);

		btnBothEdges = new Button(grpclockedgesetting, SWT.RADIO);
		gd_externalClock = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1,
				1);
		gd_externalClock.widthHint = lengthUnit * 150;
		btnBothEdges.setLayoutData(gd_externalClock);
		btnBothEdges.setText(MessagesIP1.BothEdges);
	}

	/**
	 * Two columns, each label paired with its combo on one row. The label column is 360 wide at
	 * unit 1, matching the first column width used in the count-source and interrupt groups.
	 */
	protected void createCounterSettingGrp(Composite parent, int style) {
		grpcoutersetting = new Group(parent, style);
		grpcoutersetting.setText(MessagesIP1.grpTRDcoutersettingText);
		grpcoutersetting.setLayout(new GridLayout(2, false));
		grpcoutersetting.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true,
				false, 1, 1));

		lblcounter0 = new Label(grpcoutersetting, SWT.NONE);
		GridData gd_lblcounter0 = new GridData(SWT.LEFT, SWT.CENTER, false,
				false, 1, 1);
		gd_lblcounter0.widthHint = lengthUnit * 8 * 45;
		lblcounter0.setLayoutData(gd_lblcounter0);
		lblcounter0.setText(MessagesIP1.lblcounter0);

		cmbcounter0 = new Combo(grpcoutersetting, SWT.READ_ONLY);
		GridData gd_cmbcounter0 = new GridData(SWT.FILL, SWT.CENTER, false,
				false, 1, 1);
		// The combo is aligned FILL but does not grab extra space, so its 600-unit hint sets its
		// width. At unit 1 that is 600 pixels.
		gd_cmbcounter0.widthHint = lengthUnit * 600;
		cmbcounter0.setLayoutData(gd_cmbcounter0);

		lblcounter1 = new Label(grpcoutersetting, SWT.NONE);
		GridData gd_lblcounter1 = new GridData(SWT.LEFT, SWT.CENTER, false,
				false, 1, 1);
		gd_lblcounter1.widthHint = lengthUnit * 8 * 45;
		lblcounter1.setLayoutData(gd_lblcounter1);
		lblcounter1.setText(MessagesIP1.lblcounter1);

		cmbcounter1 = new Combo(grpcoutersetting, SWT.READ_ONLY);
		GridData gd_cmbcounter1 = new GridData(SWT.FILL, SWT.CENTER, false,
				false, 1, 1);
		gd_cmbcounter1.widthHint = lengthUnit * 600;
		cmbcounter1.setLayoutData(gd_cmbcounter1);

	}

	/**
	 * One column, so the two register-function radios stack vertically. They have no widthHint, so
	 * each takes its text's natural width.
	 */
	protected void createRegisterFunctionSettingGrp(Composite parent, int style) {
		grpRegsetting = new Group(parent, style);
		grpRegsetting.setText(MessagesIP1.TRDPWMModeComposite_grpRe_text);
		grpRegsetting.setLayout(new GridLayout(1, false));
		grpRegsetting.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true,
				false, 1, 1));

		underflowTRD1 = new Button(grpRegsetting, SWT.RADIO);
		GridData gd_underflowTRD1 = new GridData(SWT.LEFT, SWT.CENTER, false,
				false, 1, 1);
		underflowTRD1.setLayoutData(gd_underflowTRD1);
		underflowTRD1.setText(MessagesIP1.underflowTRD1);

		compareMatchTrd0Trdgra0 = new Button(grpRegsetting, SWT.RADIO);
		GridData gd_compareMatchTrd0Trdgra0 = new GridData(SWT.LEFT,
				SWT.CENTER, false, false, 1, 1);
		compareMatchTrd0Trdgra0.setLayoutData(gd_compareMatchTrd0Trdgra0);
		compareMatchTrd0Trdgra0.setText(MessagesIP1.compareMatchTrd0Trdgra0);
	}

	/**
	 * Four columns, and each of the five rows fills exactly four cells: a label, a text field, a
	 * unit combo or fixed label, and an actual-value label. Disposing any of these cells later
	 * makes the widgets after it move back into earlier cells.
	 */
	protected void createPWMOutputSettingGrp(Composite parent, int style) {
		grpPwmOutputSetting = new Group(parent, style);
		GridLayout layout = new GridLayout(4, false);
		// 8 × 3 = 24 pixels between columns at unit 1; the pulse cutoff group uses the same
		// spacing.
		layout.horizontalSpacing = lengthUnit * 8 * 3;
		grpPwmOutputSetting.setLayout(layout);
		grpPwmOutputSetting.setLayoutData(new GridData(SWT.FILL, SWT.FILL,
				true, false, 1, 1));
		grpPwmOutputSetting
				.setText(MessagesIP1.TRDPWMModeComposite_grpPwmOutputSetting_text);

		// 第一行
		lblperiod = new Label(grpPwmOutputSetting, SWT.NONE);
		// Every row repeats the hints 340, 190 and 320 for columns one, two and four. GridLayout
		// takes each column's widest hint, so these shared values keep the columns the same width
		// row to row.
		GridData gd_lblperiod = new GridData(SWT.LEFT, SWT.CENTER, false,
				false, 1, 1);
		gd_lblperiod.widthHint = lengthUnit * 340;
		lblperiod.setLayoutData(gd_lblperiod);
		lblperiod
				.setText(MessagesIP1.TRDPWMModeComposite_lblClockSource_1_text);

		textperiod = new Text(grpPwmOutputSetting, SWT.BORDER);
		GridData gd_textperiod = new GridData(SWT.FILL, SWT.CENTER, false,
				false, 1, 1);
		gd_textperiod.widthHint = lengthUnit * 190;
		textperiod.setLayoutData(gd_textperiod);
		// The field starts with a message text; nothing in this method reads or checks that value.
		textperiod.setText(MessagesIP1.TRDPWMModeComposite_text_text);

		cmbperiod = new Combo(grpPwmOutputSetting, SWT.READ_ONLY);
		GridData gd_cmbperiod = new GridData(SWT.FILL, SWT.CENTER, false,
				false, 1, 1);
		// The unit combo's 65-unit hint, together with the third-column labels in later rows, sets
		// the width of column three.
		gd_cmbperiod.widthHint = lengthUnit * 65;
		cmbperiod.setLayoutData(gd_cmbperiod);

		lblperiodactualValue = new Label(grpPwmOutputSetting, SWT.NONE);
		GridData gd_lblperiodactualValue = new GridData(SWT.FILL, SWT.CENTER,
				false, false, 1, 1);
		gd_lblperiodactualValue.widthHint = lengthUnit * 320;
		lblperiodactualValue.setLayoutData(gd_lblperiodactualValue);
		// The period row uses the textlblActualvalue message; the dead-time row and the three
		// output rows use textlblActualvalueslave.
		lblperiodactualValue.setText(MessagesIP1.textlblActualvalue);
		// The same color resource is applied to every actual-value label here and to the two
		// cutoff hint labels in the pulse group, so they share one look.
		lblperiodactualValue.setForeground(CGResourceManager
				.getColor(36));

		// 第二行
		lblDeadTime = new Label(grpPwmOutputSetting, SWT.NONE);
		GridData gd_lblDeadTime = new GridData(SWT.LEFT, SWT.CENTER, false,
				false, 1, 1);
		gd_lblDeadTime.widthHint = lengthUnit * 340;
		lblDeadTime.setLayoutData(gd_lblDeadTime);
		lblDeadTime.setText(MessagesIP1.lblDeadTime);

		textDeadTime = new Text(grpPwmOutputSetting, SWT.BORDER);
		GridData gd_textDeadTime = new GridData(SWT.FILL, SWT.CENTER, false,
				false, 1, 1);
		gd_textDeadTime.widthHint = lengthUnit * 190;
		textDeadTime.setLayoutData(gd_textDeadTime);
		// The dead-time text starts with its own message, while the three output text fields all
		// start with TMRDComposite_textTrdgrb0_text.
		textDeadTime.setText(MessagesIP1.textDeadTime);

		cmbDeadTime = new Combo(grpPwmOutputSetting, SWT.READ_ONLY);
		GridData gd_cmbDeadTime = new GridData(SWT.FILL, SWT.CENTER, false,
				false, 1, 1);
		gd_cmbDeadTime.widthHint = lengthUnit * 65;
		cmbDeadTime.setLayoutData(gd_cmbDeadTime);

		lblDeadTimeactualValue = new Label(grpPwmOutputSetting, SWT.NONE);
		GridData gd_lblDeadTimeactualValue = new GridData(SWT.FILL, SWT.CENTER,
				false, false, 1, 1);
		gd_lblDeadTimeactualValue.widthHint = lengthUnit * 320;
		lblDeadTimeactualValue.setLayoutData(gd_lblDeadTimeactualValue);
		lblDeadTimeactualValue.setText(MessagesIP1.textlblActualvalueslave);

		lblDeadTimeactualValue.setForeground(CGResourceManager
				.getColor(36));

		// 第三行
		lblActiveLevelPWM1 = new Label(grpPwmOutputSetting, SWT.NONE);
		GridData gd_lblActiveLevelPWM1 = new GridData(SWT.LEFT, SWT.CENTER,
				false, false, 1, 1);
		gd_lblActiveLevelPWM1.widthHint = lengthUnit * 340;
		lblActiveLevelPWM1.setLayoutData(gd_lblActiveLevelPWM1);
		lblActiveLevelPWM1.setText(MessagesIP1.lblActiveLevelPWM1);

		textActiveLevelPWM1 = new Text(grpPwmOutputSetting, SWT.BORDER);
		// Setting the text before the layout data has no effect on layout, because GridLayout only
		// reads the GridData when the group is laid out.
		textActiveLevelPWM1.setText(MessagesIP1.TMRDComposite_textTrdgrb0_text);
		GridData gd_textActiveLevelPWM1 = new GridData(SWT.FILL, SWT.CENTER,
				false, false, 1, 1);
		gd_textActiveLevelPWM1.widthHint = lengthUnit * 190;
		textActiveLevelPWM1.setLayoutData(gd_textActiveLevelPWM1);

		// In rows three to five, column three holds a fixed-text label with no widthHint, in place
		// of a combo. Its natural width competes with the 65-unit combo hints for the width of
		// column three.
		lblActiveLevelPWM1com = new Label(grpPwmOutputSetting, SWT.NONE);
		GridData gd_lblActiveLevelPWM1com = new GridData(SWT.LEFT, SWT.CENTER,
				false, false, 1, 1);
		lblActiveLevelPWM1com.setLayoutData(gd_lblActiveLevelPWM1com);
		lblActiveLevelPWM1com
				.setText(MessagesIP1.TRDPWMModeComposite_label_text);

		lblActiveLevelPWM1actualValue = new Label(grpPwmOutputSetting,
				SWT.NONE);
		GridData gd_lblActiveLevelPWM1actualValue = new GridData(SWT.FILL,
				SWT.CENTER, false, false, 1, 1);
		gd_lblActiveLevelPWM1actualValue.widthHint = lengthUnit * 320;
		lblActiveLevelPWM1actualValue
				.setLayoutData(gd_lblActiveLevelPWM1actualValue);
		lblActiveLevelPWM1actualValue
				.setText(MessagesIP1.textlblActualvalueslave);

		lblActiveLevelPWM1actualValue.setForeground(CGResourceManager
				.getColor(36));

		// 第四行
		lblActiveLevelPWM2 = new Label(grpPwmOutputSetting, SWT.NONE);
		GridData gd_lblActiveLevelPWM2 = new GridData(SWT.LEFT, SWT.CENTER,
				false, false, 1, 1);
		gd_lblActiveLevelPWM2.widthHint = lengthUnit * 340;
		lblActiveLevelPWM2.setLayoutData(gd_lblActiveLevelPWM2);
		lblActiveLevelPWM2.setText(MessagesIP1.lblActiveLevelPWM2);

		textActiveLevelPWM2 = new Text(grpPwmOutputSetting, SWT.BORDER);
		textActiveLevelPWM2.setText(MessagesIP1.TMRDComposite_textTrdgrb0_text);
		GridData gd_textActiveLevelPWM2 = new GridData(SWT.FILL, SWT.CENTER,
				false, false, 1, 1);
		gd_textActiveLevelPWM2.widthHint = lengthUnit * 190;
		textActiveLevelPWM2.setLayoutData(gd_textActiveLevelPWM2);

		lblActiveLevelPWM2com = new Label(grpPwmOutputSetting, SWT.NONE);
		GridData gd_lblActiveLevelPWM2com = new GridData(SWT.LEFT, SWT.CENTER,
				false, false, 1, 1);
		lblActiveLevelPWM2com.setLayoutData(gd_lblActiveLevelPWM2com);
		lblActiveLevelPWM2com
				.setText(MessagesIP1.TRDPWMModeComposite_label_text);

		lblActiveLevelPWM2actualValue = new Label(grpPwmOutputSetting,
				SWT.NONE);
		GridData gd_lblActiveLevelPWM2actualValue = new GridData(SWT.FILL,
				SWT.CENTER, false, false, 1, 1);
		gd_lblActiveLevelPWM2actualValue.widthHint = lengthUnit * 320;
		lblActiveLevelPWM2actualValue
				.setLayoutData(gd_lblActiveLevelPWM2actualValue);
		lblActiveLevelPWM2actualValue
				.setText(MessagesIP1.textlblActualvalueslave);

		lblActiveLevelPWM2actualValue.setForeground(CGResourceManager
				.getColor(36));

		// 第五行
		lblActiveLevelPWM3 = new Label(grpPwmOutputSetting, SWT.NONE);
		GridData gd_lblActiveLevelPWM3 = new GridData(SWT.LEFT, SWT.CENTER,
				false, false, 1, 1);
		gd_lblActiveLevelPWM3.widthHint = lengthUnit * 340;
		lblActiveLevelPWM3.setLayoutData(gd_lblActiveLevelPWM3);
		lblActiveLevelPWM3.setText(MessagesIP1.lblActiveLevelPWM3);

		textActiveLevelPWM3 = new Text(grpPwmOutputSetting, SWT.BORDER);
		textActiveLevelPWM3.setText(MessagesIP1.TMRDComposite_textTrdgrb0_text);
		GridData gd_textActiveLevelPWM3 = new GridData(SWT.FILL, SWT.CENTER,
				false, false, 1, 1);
		gd_textActiveLevelPWM3.widthHint = lengthUnit * 190;
		textActiveLevelPWM3.setLayoutData(gd_textActiveLevelPWM3);

		lblActiveLevelPWM3com = new Label(grpPwmOutputSetting, SWT.NONE);
		GridData gd_lblActiveLevelPWM3com = new GridData(SWT.LEFT, SWT.CENTER,
				false, false, 1, 1);
		lblActiveLevelPWM3com.setLayoutData(gd_lblActiveLevelPWM3com);
		lblActiveLevelPWM3com
				.setText(MessagesIP1.TRDPWMModeComposite_label_text);

		lblActiveLevelPWM3actualValue = new Label(grpPwmOutputSetting,
				SWT.NONE);
		GridData gd_lblActiveLevelPWM3actualValue = new GridData(SWT.FILL,
				SWT.CENTER, false, false, 1, 1);
		gd_lblActiveLevelPWM3actualValue.widthHint = lengthUnit * 320;
		lblActiveLevelPWM3actualValue
				.setLayoutData(gd_lblActiveLevelPWM3actualValue);
		lblActiveLevelPWM3actualValue
				.setText(MessagesIP1.textlblActualvalueslave);

		lblActiveLevelPWM3actualValue.setForeground(CGResourceManager
				.getColor(36));

	}

	/**
	 * Two columns with a wide 125-unit gap. Row one is a checkbox with a combo, and rows two and
	 * three are a label with a combo. The 240 hint on the first widget of each row sets the width
	 * of column one.
	 */
	protected void createOutputLevelSettingGrp(Composite parent, int style) {
		grpOutputLevelSetting = new Group(parent, style);
		grpOutputLevelSetting
				.setText(MessagesIP1.grpOutputLevelSetting);
		GridLayout layout = new GridLayout(2, false);
		layout.horizontalSpacing = lengthUnit * 125;
		grpOutputLevelSetting.setLayout(layout);
		grpOutputLevelSetting.setLayoutData(new GridData(SWT.FILL, SWT.FILL,
				true, false, 1, 1));

		chkHalfInitialLevel = new Button(grpOutputLevelSetting, SWT.CHECK);
		GridData gd_chkHalfInitialLevel = new GridData(SWT.LEFT, SWT.CENTER,
				false, false, 1, 1);
		gd_chkHalfInitialLevel.widthHint = lengthUnit * 240;
		chkHalfInitialLevel.setLayoutData(gd_chkHalfInitialLevel);
		chkHalfInitialLevel.setText(MessagesIP1.chkHalfInitialLevel);

		// This combo is bound to a different option than the checkbox beside it, so one can be
		// disposed while the other stays.
		cmbHalfInitialLevel = new Combo(grpOutputLevelSetting, SWT.READ_ONLY);
		GridData gd_cmbHalfInitialLevel = new GridData(SWT.FILL, SWT.CENTER,
				false, false, 1, 1);
		gd_cmbHalfInitialLevel.widthHint = lengthUnit * 600;
		cmbHalfInitialLevel.setLayoutData(gd_cmbHalfInitialLevel);

		lblNormalOutLevel = new Label(grpOutputLevelSetting, SWT.NONE);
		GridData gd_lblNormalOutLevel = new GridData(SWT.LEFT, SWT.CENTER,
				false, false, 1, 1);
		gd_lblNormalOutLevel.widthHint = lengthUnit * 240;
		lblNormalOutLevel.setLayoutData(gd_lblNormalOutLevel);
		lblNormalOutLevel.setText(MessagesIP1.lblNormalOutLevel);

		cmbNormalOutLevel = new Combo(grpOutputLevelSetting, SWT.READ_ONLY);
		GridData gd_cmbNormalOutLevel = new GridData(SWT.FILL, SWT.CENTER,
				false, false, 1, 1);
		gd_cmbNormalOutLevel.widthHint = lengthUnit * 600;
		cmbNormalOutLevel.setLayoutData(gd_cmbNormalOutLevel);

		lblCounterOutLevel = new Label(grpOutputLevelSetting, SWT.NONE);
		GridData gd_lblCounterOutLevel = new GridData(SWT.LEFT, SWT.CENTER,
				false, false, 1, 1);
		gd_lblCounterOutLevel.widthHint = lengthUnit * 240;
		lblCounterOutLevel.setLayoutData(gd_lblCounterOutLevel);
		lblCounterOutLevel.setText(MessagesIP1.lblCounterOutLevel);

		cmbCounterOutLevel = new Combo(grpOutputLevelSetting, SWT.READ_ONLY);
		GridData gd_cmbCounterOutLevel = new GridData(SWT.FILL, SWT.CENTER,
				false, false, 1, 1);
		gd_cmbCounterOutLevel.widthHint = lengthUnit * 600;
		cmbCounterOutLevel.setLayoutData(gd_cmbCounterOutLevel);
	}

	/**
	 * Four columns. Rows one to three use two real cells plus two empty filler labels; rows four
	 * to six use four real cells.
	 */
	protected void createPulseOutputForcedCutoffSettingGrp(Composite parent,
			int style) {
		// 脉冲输出强制中断设置
		grpPulseoutput = new Group(parent, style);
		GridLayout layout = new GridLayout(4, false);
		layout.horizontalSpacing = lengthUnit * 8 * 3;
		grpPulseoutput.setLayout(layout);
		grpPulseoutput.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true,
				false, 1, 1));
		grpPulseoutput.setText(MessagesIP1.TRDPWMModeComposite_grpP_text);

		// 第一行
		chkEFCelc = new Button(grpPulseoutput, SWT.CHECK);
		GridData gd_chkEFCelc = new GridData(SWT.LEFT, SWT.CENTER, false,
				false, 1, 1);
		gd_chkEFCelc.widthHint = lengthUnit * 340;
		chkEFCelc.setLayoutData(gd_chkEFCelc);
		chkEFCelc
				.setText(MessagesIP1.TRDPWMModeComposite_btnEnableForcedCutoff_1_text);

		lblELC = new Label(grpPulseoutput, SWT.NONE);
		GridData gd_lblELC = new GridData(SWT.FILL, SWT.CENTER, false, false,
				1, 1);
		lblELC.setLayoutData(gd_lblELC);
		lblELC.setText(MessagesIP1.cutoffELC);

		lblELC.setForeground(CGResourceManager.getColor(36));
		// These two empty labels fill columns three and four, so the INTP0 checkbox starts a new
		// row. The disposal in initPulseOutputForcedCutoffSettingUI removes only the checkbox and
		// hint label, not the fillers, so every later widget moves back two cells when a row is
		// removed.
		new Label(grpPulseoutput, SWT.NONE);
		new Label(grpPulseoutput, SWT.NONE);

		// 第二行
		chkEFCintp = new Button(grpPulseoutput, SWT.CHECK);
		GridData gd_chkEFCintp = new GridData(SWT.LEFT, SWT.CENTER, false,
				false, 1, 1);
		gd_chkEFCintp.widthHint = lengthUnit * 340;
		chkEFCintp.setLayoutData(gd_chkEFCintp);
		chkEFCintp.setText(MessagesIP1.TRDPWMModeComposite_btnEnableForcedCutoff_text);

		lblINTP0 = new Label(grpPulseoutput, SWT.NONE);
		GridData gd_lblINTP0 = new GridData(SWT.FILL, SWT.CENTER, false, false,
				1, 1);
		lblINTP0.setLayoutData(gd_lblINTP0);
		lblINTP0.setText(MessagesIP1.cutoffINTP0);

		lblINTP0.setForeground(CGResourceManager.getColor(36));
		// Filler cells for row two, playing the same role as the two after the ELC hint label.
		new Label(grpPulseoutput, SWT.NONE);
		new Label(grpPulseoutput, SWT.NONE);

		// 第三行
		lblPwmPeriodOut = new Label(grpPulseoutput, SWT.NONE);
		GridData gd_lblPwmPeriodOut = new GridData(SWT.FILL, SWT.CENTER, false,
				false, 1, 1);
		gd_lblPwmPeriodOut.widthHint = lengthUnit * 340;
		lblPwmPeriodOut.setLayoutData(gd_lblPwmPeriodOut);
		lblPwmPeriodOut.setText(MessagesIP1.lblPwmPeriodOut);

		cmbPwmPeriodOut = new Combo(grpPulseoutput, SWT.READ_ONLY);
		GridData gd_cmbPwmPeriodOut = new GridData(SWT.FILL, SWT.CENTER, false,
				false, 1, 1);
		gd_cmbPwmPeriodOut.widthHint = lengthUnit * 195;
		cmbPwmPeriodOut.setLayoutData(gd_cmbPwmPeriodOut);
		// Row three has the label and combo in columns one and two; these fillers complete the row
		// so the PWM1 pair below starts at column one.
		new Label(grpPulseoutput, SWT.NONE);
		new Label(grpPulseoutput, SWT.NONE);

		// 第四行
		lblPwm1Normal = new Label(grpPulseoutput, SWT.NONE);
		GridData gd_lblPwm1Normal = new GridData(SWT.FILL, SWT.CENTER, false,
				false, 1, 1);
		gd_lblPwm1Normal.widthHint = lengthUnit * 340;
		lblPwm1Normal.setLayoutData(gd_lblPwm1Normal);
		lblPwm1Normal.setText(MessagesIP1.lblPwm1Normal);

		cmbPwm1Normal = new Combo(grpPulseoutput, SWT.READ_ONLY);
		GridData gd_cmbPwm1Normal = new GridData(SWT.FILL, SWT.CENTER, false,
				false, 1, 1);
		gd_cmbPwm1Normal.widthHint = lengthUnit * 195;
		cmbPwm1Normal.setLayoutData(gd_cmbPwm1Normal);

		// The counter-side label in column three is 150 at unit 1, narrower than the 340
		// normal-side label in column one. Both combos are 195.
		lblPwm1Counter = new Label(grpPulseoutput, SWT.NONE);
		GridData gd_lblPwm1Counter = new GridData(SWT.FILL, SWT.CENTER, false,
				false, 1, 1);
		gd_lblPwm1Counter.widthHint = lengthUnit * 150;
		lblPwm1Counter.setLayoutData(gd_lblPwm1Counter);
		lblPwm1Counter.setText(MessagesIP1.lblPwm1Counter);

		cmbPwm1Counter = new Combo(grpPulseoutput, SWT.READ_ONLY);
		GridData gd_cmbPwm1Counter = new GridData(SWT.FILL, SWT.CENTER, false,
				false, 1, 1);
		gd_cmbPwm1Counter.widthHint = lengthUnit * 195;
		cmbPwm1Counter.setLayoutData(gd_cmbPwm1Counter);

		// 第五行

		lblPwm2Normal = new Label(grpPulseoutput, SWT.NONE);
		GridData gd_lblPwm2Normal = new GridData(SWT.FILL, SWT.CENTER, false,
				false, 1, 1);
		gd_lblPwm2Normal.widthHint = lengthUnit * 340;
		lblPwm2Normal.setLayoutData(gd_lblPwm2Normal);
		lblPwm2Normal.setText(MessagesIP1.lblPwm2Normal);

		cmbPwm2Normal = new Combo(grpPulseoutput, SWT.READ_ONLY);
		GridData gd_cmbPwm2Normal = new GridData(SWT.FILL, SWT.CENTER, false,
				false, 1, 1);
		gd_cmbPwm2Normal.widthHint = lengthUnit * 195;
		cmbPwm2Normal.setLayoutData(gd_cmbPwm2Normal);

		lblPwm2Counter = new Label(grpPulseoutput, SWT.NONE);
		GridData gd_lblPwm2Counter = new GridData(SWT.FILL, SWT.CENTER, false,
				false, 1, 1);
		gd_lblPwm2Counter.widthHint = lengthUnit * 150;
		lblPwm2Counter.setLayoutData(gd_lblPwm2Counter);
		lblPwm2Counter.setText(MessagesIP1.lblPwm2Counter);

		cmbPwm2Counter = new Combo(grpPulseoutput, SWT.READ_ONLY);
		GridData gd_cmbPwm2Counter = new GridData(SWT.FILL, SWT.CENTER, false,
				false, 1, 1);
		gd_cmbPwm2Counter.widthHint = lengthUnit * 195;
		cmbPwm2Counter.setLayoutData(gd_cmbPwm2Counter);

		// 第六行

		lblPwm3Normal = new Label(grpPulseoutput, SWT.NONE);
		GridData gd_lblPwm3Normal = new GridData(SWT.FILL, SWT.CENTER, false,
				false, 1, 1);
		gd_lblPwm3Normal.widthHint = lengthUnit * 340;
		lblPwm3Normal.setLayoutData(gd_lblPwm3Normal);
		lblPwm3Normal.setText(MessagesIP1.lblPwm3Normal);

		cmbPwm3Normal = new Combo(grpPulseoutput, SWT.READ_ONLY);
		GridData gd_cmbPwm3Normal = new GridData(SWT.FILL, SWT.CENTER, false,
				false, 1, 1);
		gd_cmbPwm3Normal.widthHint = lengthUnit * 195;
		cmbPwm3Normal.setLayoutData(gd_cmbPwm3Normal);

		lblPwm3Counter = new Label(grpPulseoutput, SWT.NONE);
		GridData gd_lblPwm3Counter = new GridData(SWT.FILL, SWT.CENTER, false,
				false, 1, 1);
		gd_lblPwm3Counter.widthHint = lengthUnit * 150;
		lblPwm3Counter.setLayoutData(gd_lblPwm3Counter);
		lblPwm3Counter.setText(MessagesIP1.lblPwm3Counter);

		cmbPwm3Counter = new Combo(grpPulseoutput, SWT.READ_ONLY);
		GridData gd_cmbPwm3Counter = new GridData(SWT.FILL, SWT.CENTER, false,
				false, 1, 1);
		gd_cmbPwm3Counter.widthHint = lengthUnit * 195;
		cmbPwm3Counter.setLayoutData(gd_cmbPwm3Counter);

	}

	/**
	 * Two columns. Each checkbox spans both columns, so it takes a whole row by itself. The two
	 * priority rows then pair a label with a combo, in columns one and two.
	 */
	protected void createInterruptSettingGrp(Composite parent, int style) {
		// インタラプト通道设定设定
		grpInterruptSetting = new Group(parent, style);
		grpInterruptSetting.setLayout(new GridLayout(2, false));
		grpInterruptSetting.setLayoutData(new GridData(SWT.FILL, SWT.FILL,
				true, false, 1, 1));
		grpInterruptSetting.setText(MessagesIP1.textgrpInterrupt);

		chkinta0Trd0 = new Button(grpInterruptSetting, SWT.CHECK);
		// A horizontal span of 2 matches the column count. A span of 1 would place two checkboxes
		// side by side and shift the priority label into column two.
		GridData gd_chkinterrupt0 = new GridData(SWT.LEFT, SWT.CENTER, false,
				false, 2, 1);
		gd_chkinterrupt0.widthHint = lengthUnit * 8 *45;
		chkinta0Trd0.setLayoutData(gd_chkinterrupt0);
		chkinta0Trd0.setText(MessagesIP1.chkinta0Trd0);

		chkintb0Trd0 = new Button(grpInterruptSetting, SWT.CHECK);
		gd_chkinterrupt0 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 2,
				1);
		gd_chkinterrupt0.widthHint = lengthUnit * 8 *45;
		chkintb0Trd0.setLayoutData(gd_chkinterrupt0);
		chkintb0Trd0.setText(MessagesIP1.chkintb0Trd0);

		chkinta1Trd1 = new Button(grpInterruptSetting, SWT.CHECK);
		GridData gd_chkinterrupt1 = new GridData(SWT.LEFT, SWT.CENTER, false,
				false, 2, 1);
		gd_chkinterrupt1.widthHint = lengthUnit * 8 *45;
		chkinta1Trd1.setLayoutData(gd_chkinterrupt1);
		chkinta1Trd1.setText(MessagesIP1.chkinta1Trd1);

		chkintb1Trd1 = new Button(grpInterruptSetting, SWT.CHECK);
		gd_chkinterrupt1 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 2,
				1);
		gd_chkinterrupt1.widthHint = lengthUnit * 8 *45;
		chkintb1Trd1.setLayoutData(gd_chkinterrupt1);
		chkintb1Trd1.setText(MessagesIP1.chkintb1Trd1);

		chkTrd1Underflowflow = new Button(grpInterruptSetting, SWT.CHECK);
		gd_chkinterrupt0 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 2,
				1);
		gd_chkinterrupt0.widthHint = lengthUnit * 8 *45;
		chkTrd1Underflowflow.setLayoutData(gd_chkinterrupt0);
		chkTrd1Underflowflow.setText(MessagesIP1.chkTrd1Underflowflow);

		lbltrd0priority = new Label(grpInterruptSetting, SWT.NONE);
		GridData gd_lbltrd0priority = new GridData(SWT.LEFT, SWT.CENTER, false,
				false, 1, 1);
		gd_lbltrd0priority.widthHint = lengthUnit * 8 * 45;
		lbltrd0priority.setLayoutData(gd_lbltrd0priority);
		lbltrd0priority.setText(MessagesIP1.lbltrd0priority);

		cmbtrd0priority = new Combo(grpInterruptSetting, SWT.READ_ONLY);
		GridData gd_cmbtrd0priority = new GridData(SWT.FILL, SWT.CENTER, false,
				false, 1, 1);
		// The priority combos are 195 at unit 1, the same width as the pulse cutoff combos.
		gd_cmbtrd0priority.widthHint = lengthUnit * 195;
		cmbtrd0priority.setLayoutData(gd_cmbtrd0priority);

		lbltrd1priority = new Label(grpInterruptSetting, SWT.NONE);
		GridData gd_lbltrd1priority = new GridData(SWT.LEFT, SWT.CENTER, false,
				false, 1, 1);
		gd_lbltrd1priority.widthHint = lengthUnit * 8 * 45;
		lbltrd1priority.setLayoutData(gd_lbltrd1priority);
		lbltrd1priority.setText(MessagesIP1.lbltrd1priority);

		cmbtrd1priority = new Combo(grpInterruptSetting, SWT.READ_ONLY);
		GridData gd_cmbtrd1priority = new GridData(SWT.FILL, SWT.CENTER, false,
				false, 1, 1);
		gd_cmbtrd1priority.widthHint = lengthUnit * 195;
		cmbtrd1priority.setLayoutData(gd_cmbtrd1priority);

	}
	
	/**
	 * Adapts the allocatable to IAllocatableOptionSource and uses the result without a null check.
	 * Each option field is then filled by a string key. Field names and keys do not always match:
	 * for example, OPT_COMPLEMENTARY_PWMCUTOFF reads "pwm1Cutoff". Whatever getOption returns,
	 * including null, is stored as is, and the init methods treat null as "option absent".
	 */
	@Override
	protected void initializeOption() {
		IAllocatableOptionSource options = getAllocatable()
				.getAdapter(IAllocatableOptionSource.class);
		OPT_COMPLEMENTARY_COUNTSOURCE=options.getOption("clockSource");
		OPT_COMPLEMENTARY_INTERNALCLOCK=options.getOption("internalClockSetting");
		OPT_COMPLEMENTARY_EXTERNALCLOCK=options.getOption("clockEdge");
		OPT_COMPLEMENTARY_COUNTEROPERATION0=options.getOption("count0Operation");
		OPT_COMPLEMENTARY_COUNTEROPERATION1=options.getOption("count1Operation");
		OPT_COMPLEMENTARY_REGISTERSETTING=options.getOption("registerSetting");
		OPT_COMPLEMENTARY_PWMPERIOD=options.getOption("PWMperiod");
		OPT_COMPLEMENTARY_PWMPERIODUNIT=options.getOption("pwmPeriodUnit");
		OPT_COMPLEMENTARY_DEADTIME=options.getOption("deadTime");
		OPT_COMPLEMENTARY_DEADTIMEUNIT=options.getOption("deadTimeUnit");
		OPT_COMPLEMENTARY_PWMOUTPUT1=options.getOption("pwmOutput1");
		OPT_COMPLEMENTARY_PWMOUTPUT2=options.getOption("pwmOutput2");
		OPT_COMPLEMENTARY_PWMOUTPUT3=options.getOption("pwmOutput3");
		OPT_COMPLEMENTARY_INITIALLEVELENABLE=options.getOption("initialLevelEnable");
		OPT_COMPLEMENTARY_INITIALLEVEL=options.getOption("initialLevel");
		OPT_COMPLEMENTARY_NORMALLEVEL=options.getOption("normalLevel");
		OPT_COMPLEMENTARY_COUNTERLEVEL=options.getOption("counterLevel");
		OPT_COMPLEMENTARY_ELC=options.getOption("ELC0Cutoff");
		OPT_COMPLEMENTARY_INTP0=options.getOption("INTP0Cutoff");
		OPT_COMPLEMENTARY_PWMCUTOFF=options.getOption("pwm1Cutoff");
		OPT_COMPLEMENTARY_PWM1NORMALCUTOFF=options.getOption("pwm1NormalCutoff");
		OPT_COMPLEMENTARY_PWM1COUNTERCUTOFF=options.getOption("pwm1CounterCutoff");
		OPT_COMPLEMENTARY_PWM2NORMALCUTOFF=options.getOption("pwm2NormalCutoff");
		OPT_COMPLEMENTARY_PWM2COUNTERCUTOFF=options.getOption("pwm2CounterCutoff");
		OPT_COMPLEMENTARY_PWM3NORMALCUTOFF=options.getOption("pwm3NormalCutoff");
		OPT_COMPLEMENTARY_PWM3COUNTERCUTOFF=options.getOption("pwm3CounterCutoff");
		OPT_COMPLEMENTARY_INTA0=options.getOption("interruptCompareA0");
		OPT_COMPLEMENTARY_INTB0=options.getOption("interruptCompareB0");
		OPT_COMPLEMENTARY_INTA1=options.getOption("interruptCompareA1");
		OPT_COMPLEMENTARY_INTB1=options.getOption("interruptCompareB1");
		OPT_COMPLEMENTARY_UNDERFLOW1=options.getOption("interruptUnderflow1");
		OPT_COMPLEMENTARY_INTTRD0PRIORITY=options.getOption("INTTRD0Priority");
		OPT_COMPLEMENTARY_INTTRD1PRIORITY=options.getOption("INTTRD1Priority");
		
	}

	/**
	 * Runs the per-group binding in the same order the groups were created. Every step reads
	 * fields set by initializeOption, so initializeOption must already have run, and the widgets
	 * must still exist, not yet be disposed.
	 */
	@Override
	protected void initializeUI() {

		initCountSourceSettingUI();
		initInternalClockSettingUI();
		initExternalClockEdgeSettingUI();
		initCounterSettingUI();
		initRegisterFunctionSettingUI();
		initPWMOutputSettingUI();
		initOutputLevelSettingUI();
		initPulseOutputForcedCutoffSettingUI();
		initInterruptSettingUI();
	}

	/**
	 * There is no null check here: OPT_COMPLEMENTARY_COUNTSOURCE must be set, and the result of
	 * getItem for "clk" and "input" is passed straight to the binding. The binding objects are not
	 * stored in any field.
	 */
	protected void initCountSourceSettingUI() {
		new RadioButtonBindingItem(internalClock,
				OPT_COMPLEMENTARY_COUNTSOURCE.getItem("clk"));
		new RadioButtonBindingItem(btnTRDCLKinput,
				OPT_COMPLEMENTARY_COUNTSOURCE.getItem("input"));
	}

	/**
	 * Binds each of the seven radios to the internal-clock item whose key matches the radio's
	 * field name, from "Auto" to "fHOCO". A missing option makes the first getItem call throw.
	 */
	protected void initInternalClockSettingUI() {
			new RadioButtonBindingItem(btnAuto,
					OPT_COMPLEMENTARY_INTERNALCLOCK.getItem("Auto"));
			new RadioButtonBindingItem(fCLK,
					OPT_COMPLEMENTARY_INTERNALCLOCK.getItem("fCLK"));
			new RadioButtonBindingItem(fCLK2,
					OPT_COMPLEMENTARY_INTERNALCLOCK.getItem("fCLK2"));
			new RadioButtonBindingItem(fCLK4,
					OPT_COMPLEMENTARY_INTERNALCLOCK.getItem("fCLK4"));
			new RadioButtonBindingItem(fCLK8,
					OPT_COMPLEMENTARY_INTERNALCLOCK.getItem("fCLK8"));
			new RadioButtonBindingItem(fCLK32,
					OPT_COMPLEMENTARY_INTERNALCLOCK.getItem("fCLK32"));
			new RadioButtonBindingItem(fHOCO,
					OPT_COMPLEMENTARY_INTERNALCLOCK.getItem("fHOCO"));
	}

	/**
	 * Binds the three edge radios to the "rising", "falling" and "both" items of the clock-edge
	 * option, with no null check on that option.
	 */
	protected void initExternalClockEdgeSettingUI() {
			new RadioButtonBindingItem(btnRisingEdge,
					OPT_COMPLEMENTARY_EXTERNALCLOCK.getItem("rising"));
			new RadioButtonBindingItem(btnFallingEdge,
					OPT_COMPLEMENTARY_EXTERNALCLOCK.getItem("falling"));
			new RadioButtonBindingItem(btnBothEdges,
					OPT_COMPLEMENTARY_EXTERNALCLOCK.getItem("both"));
	}

	/**
	 * Each counter row is bound or disposed as a pair. If both options are null, the counter group
	 * stays in the panel with no children.
	 */
	protected void initCounterSettingUI() {
		if (OPT_COMPLEMENTARY_COUNTEROPERATION0 != null) {
			// LabelBindingOption is the label binding used for the counter labels and for the
			// INTTRD1 priority label. Elsewhere, option-name labels use
			// LabelTextBindingToOptionName.
			new LabelBindingOption(lblcounter0,
					OPT_COMPLEMENTARY_COUNTEROPERATION0);
			new ComboBindingOption(cmbcounter0,
					OPT_COMPLEMENTARY_COUNTEROPERATION0);
		} else {
			lblcounter0.dispose();
			cmbcounter0.dispose();
		}
		if (OPT_COMPLEMENTARY_COUNTEROPERATION1 != null) {
			new LabelBindingOption(lblcounter1,
					OPT_COMPLEMENTARY_COUNTEROPERATION1);
			new ComboBindingOption(cmbcounter1,
					OPT_COMPLEMENTARY_COUNTEROPERATION1);
		} else {
			lblcounter1.dispose();
			cmbcounter1.dispose();
		}
	}

	/**
	 * Binds the two register radios to the "underflow" and "match" items, with no null check on
	 * the option.
	 */
	protected void initRegisterFunctionSettingUI() {
		new RadioButtonBindingItem(underflowTRD1,
				OPT_COMPLEMENTARY_REGISTERSETTING.getItem("underflow"));
		new RadioButtonBindingItem(compareMatchTrd0Trdgra0,
				OPT_COMPLEMENTARY_REGISTERSETTING.getItem("match"));
	}

	/**
	 * For each value row, the label, the text field and the actual-value label depend on one
	 * option. The unit combo is checked separately, so a row can keep its unit combo after its
	 * value widgets are gone, or the reverse.
	 */
	protected void initPWMOutputSettingUI() {
		// 第一行
		if (OPT_COMPLEMENTARY_PWMPERIOD != null) {
			new LabelTextBindingToOptionName(lblperiod,
					OPT_COMPLEMENTARY_PWMPERIOD);
			// The text field and the actual-value label are bound to the same "input" item. The
			// text binding needs that item cast to IDynamicItem, so an item of any other type
			// throws ClassCastException here.
			new TextBindingItem(textperiod, (IDynamicItem) OPT_COMPLEMENTARY_PWMPERIOD.getItem("input"));
			new LabelTextBindingToItemActualValue(lblperiodactualValue, OPT_COMPLEMENTARY_PWMPERIOD.getItem("input"));

		} else {
			lblperiod.dispose();
			textperiod.dispose();
			lblperiodactualValue.dispose();
		}
		if (OPT_COMPLEMENTARY_PWMPERIODUNIT != null) {
			new ComboBindingOption(cmbperiod,
					OPT_COMPLEMENTARY_PWMPERIODUNIT);
		} else {
			// Disposing only the combo leaves the actual-value label of this row in column three,
			// so the next row's widgets move back one cell.
			cmbperiod.dispose();
		}

		// 第二行
		if (OPT_COMPLEMENTARY_DEADTIME != null) {
			new LabelTextBindingToOptionName(lblDeadTime,
					OPT_COMPLEMENTARY_DEADTIME);
			// Binds dead time the same way as the period row: the text field through an
			// IDynamicItem cast, and the actual-value label to the same "input" item.
			new TextBindingItem(textDeadTime, (IDynamicItem) OPT_COMPLEMENTARY_DEADTIME.getItem("input"));
			new LabelTextBindingToItemActualValue(lblDeadTimeactualValue, OPT_COMPLEMENTARY_DEADTIME.getItem("input"));

		} else {
			lblDeadTime.dispose();
			textDeadTime.dispose();
			lblDeadTimeactualValue.dispose();
		}
		if (OPT_COMPLEMENTARY_DEADTIMEUNIT != null) {
			new ComboBindingOption(cmbDeadTime,
					OPT_COMPLEMENTARY_DEADTIMEUNIT);
		} else {
			cmbDeadTime.dispose();
		}

		// The fixed-text com label in column three is neither bound nor disposed in these output
		// rows. It stays even when its option is null.
		if (OPT_COMPLEMENTARY_PWMOUTPUT1 != null) {
			new LabelTextBindingToOptionName(lblActiveLevelPWM1,
					OPT_COMPLEMENTARY_PWMOUTPUT1);
			// As in the rows above, the "input" item must be an IDynamicItem for the cast to
			// succeed.
			new TextBindingItem(textActiveLevelPWM1, (IDynamicItem) OPT_COMPLEMENTARY_PWMOUTPUT1.getItem("input"));
			new LabelTextBindingToItemActualValue(lblActiveLevelPWM1actualValue, OPT_COMPLEMENTARY_PWMOUTPUT1.getItem("input"));


		} else {
			lblActiveLevelPWM1.dispose();
			textActiveLevelPWM1.dispose();
			lblActiveLevelPWM1actualValue.dispose();
		}

		// 第四行
		if (OPT_COMPLEMENTARY_PWMOUTPUT2 != null) {
			new LabelTextBindingToOptionName(lblActiveLevelPWM2,
					OPT_COMPLEMENTARY_PWMOUTPUT2);
			new TextBindingItem(textActiveLevelPWM2, (IDynamicItem) OPT_COMPLEMENTARY_PWMOUTPUT2.getItem("input"));
			new LabelTextBindingToItemActualValue(lblActiveLevelPWM2actualValue, OPT_COMPLEMENTARY_PWMOUTPUT2.getItem("input"));

		} else {
			lblActiveLevelPWM2.dispose();
			textActiveLevelPWM2.dispose();
			lblActiveLevelPWM2actualValue.dispose();
		}

		// 第五行
		if (OPT_COMPLEMENTARY_PWMOUTPUT3 != null) {
			new LabelTextBindingToOptionName(lblActiveLevelPWM3,
					OPT_COMPLEMENTARY_PWMOUTPUT3);
			new TextBindingItem(textActiveLevelPWM3, (IDynamicItem) OPT_COMPLEMENTARY_PWMOUTPUT3.getItem("input"));
			new LabelTextBindingToItemActualValue(lblActiveLevelPWM3actualValue, OPT_COMPLEMENTARY_PWMOUTPUT3.getItem("input"));

		} else {
			lblActiveLevelPWM3.dispose();
			textActiveLevelPWM3.dispose();
			lblActiveLevelPWM3actualValue.dispose();
		}

	}

	/**
	 * The checkbox is bound to the "enable" item of the initial-level-enable option. The combo
	 * next to it takes a separate option, and each of the two widgets is disposed on its own.
	 */
	protected void initOutputLevelSettingUI() {
		if (OPT_COMPLEMENTARY_INITIALLEVELENABLE != null) {
			new CheckButtonBindingItem(chkHalfInitialLevel,
					OPT_COMPLEMENTARY_INITIALLEVELENABLE.getItem("enable"));
		} else {
			chkHalfInitialLevel.dispose();
		}
		if (OPT_COMPLEMENTARY_INITIALLEVEL != null) {
			new ComboBindingOption(cmbHalfInitialLevel,
					OPT_COMPLEMENTARY_INITIALLEVEL);
		} else {
			cmbHalfInitialLevel.dispose();
		}

		// The normal-level and counter-level rows each bind the label to the option's name and the
		// combo to the option, or dispose both widgets.
		if (OPT_COMPLEMENTARY_NORMALLEVEL != null) {
			new LabelTextBindingToOptionName(lblNormalOutLevel,
					OPT_COMPLEMENTARY_NORMALLEVEL);
			new ComboBindingOption(cmbNormalOutLevel,
					OPT_COMPLEMENTARY_NORMALLEVEL);
		} else {
			lblNormalOutLevel.dispose();
			cmbNormalOutLevel.dispose();
		}
		if (OPT_COMPLEMENTARY_COUNTERLEVEL != null) {
			new LabelTextBindingToOptionName(lblCounterOutLevel,
					OPT_COMPLEMENTARY_COUNTERLEVEL);
			new ComboBindingOption(cmbCounterOutLevel,
					OPT_COMPLEMENTARY_COUNTERLEVEL);
		} else {
			lblCounterOutLevel.dispose();
			cmbCounterOutLevel.dispose();
		}
	}

	/**
	 * Rows one and two each bind a checkbox and its colored hint label to one cutoff option. Rows
	 * three to six each bind a label and a combo. A null option disposes that row's widgets but
	 * keeps its filler labels.
	 */
	protected void initPulseOutputForcedCutoffSettingUI() {
		// 第一行
		if (OPT_COMPLEMENTARY_ELC != null) {
			new CheckButtonBindingItem(chkEFCelc,
					OPT_COMPLEMENTARY_ELC.getItem("enable"));
			// The hint label gets two bindings. One links it to the same "enable" item the
			// checkbox uses; the other links it to the option itself through
			// LabelEnableBindingToOptionEnable.
			new LabelVisibleBindingToItemSelection(lblELC,
					OPT_COMPLEMENTARY_ELC.getItem("enable"));
			new LabelEnableBindingToOptionEnable(lblELC,
					OPT_COMPLEMENTARY_ELC);
		} else {
			lblELC.dispose();
			chkEFCelc.dispose();
		}

		// 第二行
		if (OPT_COMPLEMENTARY_INTP0 != null) {
			// The INTP0 row mirrors the ELC row above: a checkbox and two label bindings, all to
			// the same option and its "enable" item.
			new CheckButtonBindingItem(chkEFCintp,
					OPT_COMPLEMENTARY_INTP0.getItem("enable"));
			new LabelVisibleBindingToItemSelection(lblINTP0,
					OPT_COMPLEMENTARY_INTP0.getItem("enable"));
			new LabelEnableBindingToOptionEnable(lblINTP0,
					OPT_COMPLEMENTARY_INTP0);
		} else {
			lblINTP0.dispose();
			chkEFCintp.dispose();
		}

		// 第三行
		if (OPT_COMPLEMENTARY_PWMCUTOFF != null) {
			new LabelTextBindingToOptionName(lblPwmPeriodOut,
					OPT_COMPLEMENTARY_PWMCUTOFF);
			// lblPwmPeriodOut follows the enabled state of the pwm period cutoff option.
			new LabelEnableBindingToOptionEnable(lblPwmPeriodOut,
					OPT_COMPLEMENTARY_PWMCUTOFF);
			// The combo and both label bindings share OPT_COMPLEMENTARY_PWMCUTOFF, which was read
			// under the key "pwm1Cutoff".
			new ComboBindingOption(cmbPwmPeriodOut,
					OPT_COMPLEMENTARY_PWMCUTOFF);
		} else {
			lblPwmPeriodOut.dispose();
			cmbPwmPeriodOut.dispose();
		}

		// 第四行
		if (OPT_COMPLEMENTARY_PWM1NORMALCUTOFF != null) {
			new LabelTextBindingToOptionName(lblPwm1Normal,
					OPT_COMPLEMENTARY_PWM1NORMALCUTOFF);
			new ComboBindingOption(cmbPwm1Normal,
					OPT_COMPLEMENTARY_PWM1NORMALCUTOFF);
		} else {
			lblPwm1Normal.dispose();
			cmbPwm1Normal.dispose();
		}
		if (OPT_COMPLEMENTARY_PWM1COUNTERCUTOFF != null) {
			new LabelTextBindingToOptionName(lblPwm1Counter,
					OPT_COMPLEMENTARY_PWM1COUNTERCUTOFF);
			new ComboBindingOption(cmbPwm1Counter,
					OPT_COMPLEMENTARY_PWM1COUNTERCUTOFF);
		} else {
			lblPwm1Counter.dispose();
			cmbPwm1Counter.dispose();
		}

		// 第五行
		if (OPT_COMPLEMENTARY_PWM2NORMALCUTOFF != null) {
			new LabelTextBindingToOptionName(lblPwm2Normal,
					OPT_COMPLEMENTARY_PWM2NORMALCUTOFF);
			new ComboBindingOption(cmbPwm2Normal,
					OPT_COMPLEMENTARY_PWM2NORMALCUTOFF);
		} else {
			lblPwm2Normal.dispose();
			cmbPwm2Normal.dispose();
		}
		if (OPT_COMPLEMENTARY_PWM2COUNTERCUTOFF != null) {
			new LabelTextBindingToOptionName(lblPwm2Counter,
					OPT_COMPLEMENTARY_PWM2COUNTERCUTOFF);
			new ComboBindingOption(cmbPwm2Counter,
					OPT_COMPLEMENTARY_PWM2COUNTERCUTOFF);
		} else {
			lblPwm2Counter.dispose();
			cmbPwm2Counter.dispose();
		}

		// 第六行
		if (OPT_COMPLEMENTARY_PWM3NORMALCUTOFF != null) {
			new LabelTextBindingToOptionName(lblPwm3Normal,
					OPT_COMPLEMENTARY_PWM3NORMALCUTOFF);
			new ComboBindingOption(cmbPwm3Normal,
					OPT_COMPLEMENTARY_PWM3NORMALCUTOFF);
		} else {
			lblPwm3Normal.dispose();
			cmbPwm3Normal.dispose();
		}
		if (OPT_COMPLEMENTARY_PWM3COUNTERCUTOFF != null) {
			new LabelTextBindingToOptionName(lblPwm3Counter,
					OPT_COMPLEMENTARY_PWM3COUNTERCUTOFF);
			new ComboBindingOption(cmbPwm3Counter,
					OPT_COMPLEMENTARY_PWM3COUNTERCUTOFF);
		} else {
			lblPwm3Counter.dispose();
			cmbPwm3Counter.dispose();
		}

	}

	/**
	 * Each checkbox is bound to the "enable" item of its own option, or disposed alone. Because
	 * every checkbox spans the full row, disposing one just removes that row.
	 */
	protected void initInterruptSettingUI() {
		// インタラプト通道设定设定
		if (OPT_COMPLEMENTARY_INTA0 != null) {
			new CheckButtonBindingItem(chkinta0Trd0,
					OPT_COMPLEMENTARY_INTA0.getItem("enable"));
		} else {
			chkinta0Trd0.dispose();
		}
		if (OPT_COMPLEMENTARY_INTB0 != null) {
			new CheckButtonBindingItem(chkintb0Trd0,
					OPT_COMPLEMENTARY_INTB0.getItem("enable"));
		} else {
			chkintb0Trd0.dispose();
		}
		if (OPT_COMPLEMENTARY_INTA1 != null) {
			new CheckButtonBindingItem(chkinta1Trd1,
					OPT_COMPLEMENTARY_INTA1.getItem("enable"));
		} else {
			chkinta1Trd1.dispose();
		}
		if (OPT_COMPLEMENTARY_INTB1 != null) {
			new CheckButtonBindingItem(chkintb1Trd1,
					OPT_COMPLEMENTARY_INTB1.getItem("enable"));
		} else {
			chkintb1Trd1.dispose();
		}
		if (OPT_COMPLEMENTARY_UNDERFLOW1 != null) {
			new CheckButtonBindingItem(chkTrd1Underflowflow,
					OPT_COMPLEMENTARY_UNDERFLOW1.getItem("enable"));
		} else {
			chkTrd1Underflowflow.dispose();
		}
		// The two priority rows use different label bindings: TRD0 uses
		// LabelTextBindingToOptionName, while TRD1 uses LabelBindingOption, as the counter rows
		// do.
		if (OPT_COMPLEMENTARY_INTTRD0PRIORITY != null) {
			new LabelTextBindingToOptionName(lbltrd0priority,
					OPT_COMPLEMENTARY_INTTRD0PRIORITY);
			new ComboBindingOption(cmbtrd0priority,
					OPT_COMPLEMENTARY_INTTRD0PRIORITY);
		} else {
			lbltrd0priority.dispose();
			cmbtrd0priority.dispose();
		}
		if (OPT_COMPLEMENTARY_INTTRD1PRIORITY != null) {
			new LabelBindingOption(lbltrd1priority,
					OPT_COMPLEMENTARY_INTTRD1PRIORITY);
			new ComboBindingOption(cmbtrd1priority,
					OPT_COMPLEMENTARY_INTTRD1PRIORITY);
		} else {
			lbltrd1priority.dispose();
			cmbtrd1priority.dispose();
		}

	}

	/**
	 * Empty, so the binding objects created in initializeUI are not released or detached by this
	 * class.
	 */
	@Override
	protected void deinitializeUI() {

	}

	/**
	 * Empty, so the option fields keep their references after this call.
	 */
	@Override
	protected void deinitializeOption() {

	}
}
