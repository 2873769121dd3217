/*
 * Builds the SWT settings page for the real-time clock component and binds its widgets to the
 * component's configuration options. The constructor only creates and lays out widgets, in four
 * stacked groups: operation mode, clock setting, alarm detection and interrupts. The overridden
 * initializeOption looks up IOption objects by string key and stores them in fields. initializeUI
 * then wraps each widget in a binding object for its option. Because the UI methods read those
 * fields, the option lookups must run before the bindings. Many bindings are skipped when their
 * option field is null, but the operation-mode option and most interrupt options are used without
 * a check.
 */
package com.velrator.cg.components.rtc.ip1.ui;

import com.velrator.cg.components.codegenerator.composite.AbstractComposite;
import com.velrator.cg.components.codegenerator.composite.CheckButtonBindingItem;
import com.velrator.cg.components.codegenerator.composite.ComboBindingOption;
import com.velrator.cg.components.codegenerator.composite.LabelBindingOption;
import com.velrator.cg.components.codegenerator.composite.LabelEnableBindingToOptionEnable;
import com.velrator.cg.components.codegenerator.composite.RadioButtonBindingItem;
import com.velrator.cg.components.codegenerator.iosocket.IInputSocket;
import com.velrator.cg.components.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.cg.components.codegenerator.setting.IDynamicItem;
import com.velrator.cg.components.codegenerator.setting.IOption;
import com.velrator.cg.components.rtc.Messages;

import java.util.Locale;

import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.GC;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.DateTime;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Label;

public class RTCComposite extends AbstractComposite {
	protected String clockSource;

	protected Label lblClockSource;
	protected Label lblActualValue;
	protected Label lblHourMode;
	protected Label lblWeekDay;
	protected Label lblHourMin;
	protected Label lblPriority;

	protected Combo cmbClockSource;
	protected Combo cmbHourMode;
	protected Combo cmbPeriod;
	protected Combo cmbPriority;

	protected Button btnSetInitValue;
	protected Button btn1HzEnable;
	protected Button btnAlarmEnable;
	protected Button btnAlarmInitial;
	protected Button btnSunday;
	protected Button btnMonday;
	protected Button btnTuesday;
	protected Button btnWednesday;
	protected Button btnThursday;
	protected Button btnFriday;
	protected Button btnSaturday;
	protected Button btnConstPeriodInt;
	protected Button btnAlarmInt;

	protected DateTime dtInitDateValue;
	protected DateTime dtInitTimeValue;
	protected DateTime dtAlarmTimeValue;

	/**
	 * Set by initOptionSettingUI, not by initializeOption; its two items "unused" and "used" back
	 * the two radio buttons.
	 */
	private IOption	rtcOperationMode;
	
	/**
	 * One option drives both the hour-mode label and the hour-mode combo.
	 */
	protected IOption optcmbHrMode;
	private IOption	optChkSetInitVal;
	private IOption	optInitDateVal;
	private IOption	optInitTimeVal;
	private IOption	optChk1HzEn;
	private IOption	optChkAlmDect;
	private IOption	optChkAlmInit;
	private IOption	optChkSun;
	private IOption	optChkMon;
	private IOption	optChkTue;
	private IOption	optChkWed;
	private IOption	optChkThu;
	private IOption	optChkFri;
	private IOption	optChkSat;
	private IOption	optAlmInitTimeVal;
	protected IOption rtcOperationSetting;
	protected IOption optChkConstInt;
	protected IOption optcmbPeriod;
	protected IOption optChkAlmInt;
	protected IOption optcmbPrio;

	protected IDynamicItem valInitDate;
	protected IDynamicItem valInitTime;
	protected IDynamicItem valAlmInitTime;

	protected Group grpRealTimeSetting;
	protected Group grpAlarmSetting;

	protected static final String[] ClkSrcItems = { "subclock", "rtcclock", "lowspeedclock" };

	protected IInputSocket fRTC;
	
	/**
	 * Base width unit in pixels, scaled from the font in the constructor; first-column controls
	 * across the groups use 40 of these units, which lines them up vertically.
	 */
	protected int firstColWidth;
	protected Composite composite;
	/**
	 * Set to 30 units of firstColWidth; the date, time and weekday controls take a half or a third
	 * of it.
	 */
	protected int comboItemWidth;
	protected Group rtcOperationSettingGroup;
	protected Button unused;
	protected Button used;

	public RTCComposite(Composite parent, int style) {
		super(parent, style);
		// A GC on the parent measures text in the parent's font, so the widths below scale with
		// the font instead of being fixed pixel counts.
		GC	gc = new GC(parent);
		// Japanese locales divide the measured extent by 60, and all other locales divide it by
		// 61.
		boolean	isJa = Locale.getDefault().getLanguage().equals(new Locale("ja").getLanguage());
		// Worked example: an extent of 122 px in a non-Japanese locale gives zoomFactor 2.0. Then
		// firstColWidth = ceil(16.0) = 16, comboItemWidth = 480, and first-column widgets get 640.
		double	zoomFactor = (double)gc.textExtent(Messages.lengthUnit).x / (isJa ? 60 : 61);
		firstColWidth = (int)Math.ceil(zoomFactor * 8);
		// The GC holds a native graphics resource, so it is disposed as soon as the measurement is
		// done.
		gc.dispose();
		comboItemWidth = firstColWidth * 30;
		// A single column stacks the groups vertically in creation order, so the call order below
		// sets their order on screen.
		setLayout(new GridLayout(1, false));
		rtcOperationSettingGrp(this,0);
		grpRealTimeSetting();
		grpAlarmSetting();
		grpInterruptSetting();
		setFocus();
	}

	// setting RTC Operation Setting => Group
	protected void rtcOperationSettingGrp(Composite parent, int style) {
		rtcOperationSettingGroup = new Group(parent, style);
		// Two columns put the radio buttons side by side. The first gets the shared 40-unit width
		// so it lines up with the first column of the groups below.
		rtcOperationSettingGroup.setLayout(new GridLayout(2, false));
		rtcOperationSettingGroup.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, false, 1, 1));
		rtcOperationSettingGroup.setText(Messages.rtcOperationSetting);
		{
			unused = new Button(rtcOperationSettingGroup, SWT.RADIO);
			GridData gd = new GridData(SWT.LEFT,SWT.CENTER,false, false, 1, 1);
			gd.widthHint = firstColWidth * 40;
			unused.setLayoutData(gd);
			// Unused starts selected, so one of the two radios is on from the start; SWT radio
			// buttons in the same parent deselect each other.
			unused.setSelection(true);
			unused.setText(Messages.unused);
		}
		{
			used = new Button(rtcOperationSettingGroup, SWT.RADIO);
			used.setLayoutData(new GridData(SWT.LEFT,SWT.CENTER,true, false, 1, 1));
			used.setText(Messages.used);
		}
	}

	// setting Real Time Clock => Group
	private void grpRealTimeSetting() {
		grpRealTimeSetting = new Group(this, SWT.NONE);
		grpRealTimeSetting.setText(Messages.RealTimeClockSetting);
		// Three columns. Row one is the hour-mode label plus the combo spanning two cells. Row two
		// is the set-initial-value check, the date and the time. Row three is the 1 Hz check
		// padded with two empty labels.
		grpRealTimeSetting.setLayout(new GridLayout(3, false));
		grpRealTimeSetting.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
		{
			lblHourMode = new Label(grpRealTimeSetting, SWT.NONE);
			GridData	gdlblHourMode = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
			gdlblHourMode.widthHint = firstColWidth * 40;
			lblHourMode.setLayoutData(gdlblHourMode);
		}
		cmbHourMode = new Combo(grpRealTimeSetting, SWT.READ_ONLY);
			GridData	gdcmbClockSource = new GridData(SWT.LEFT, SWT.CENTER, false, false, 2, 1);
			gdcmbClockSource.widthHint = comboItemWidth;
			cmbHourMode.setLayoutData(gdcmbClockSource);
		{
			btnSetInitValue = new Button(grpRealTimeSetting, SWT.CHECK);
		}
		dtInitDateValue = new DateTime(grpRealTimeSetting, SWT.DATE | SWT.BORDER);
		{
			GridData	gddtInitDateValue = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
			// Date and time each get half the combo width, so together they roughly match the
			// hour-mode combo above them, with the time pushed right by a 5 px indent.
			gddtInitDateValue.widthHint = comboItemWidth / 2;
			dtInitDateValue.setLayoutData(gddtInitDateValue);
		}
		dtInitTimeValue = new DateTime(grpRealTimeSetting, 268437632);
		{
			GridData	gddtInitTimeValue = new GridData(SWT.RIGHT, SWT.CENTER, false, false, 1, 1);
			gddtInitTimeValue.widthHint = comboItemWidth / 2;
			gddtInitTimeValue.horizontalIndent = 5;
			dtInitTimeValue.setLayoutData(gddtInitTimeValue);
		}
		btn1HzEnable = new Button(grpRealTimeSetting, SWT.CHECK);
		// The two empty labels fill the remaining cells of the three-column row, so the grid stays
		// rectangular.
		new Label(grpRealTimeSetting, SWT.NONE);
		new Label(grpRealTimeSetting, SWT.NONE);
	}

	// setting ALARM Setting => Group
	private void grpAlarmSetting() {
		grpAlarmSetting = new Group(this, SWT.NONE);
		grpAlarmSetting.setText(Messages.AlmDectFuncSetting);
		// Five columns. Rows one and two each hold one check padded with four empty labels. Row
		// three is the weekday label plus Sunday to Wednesday. Row four starts with an empty cell,
		// so Thursday to Saturday sit under Sunday to Tuesday, and ends with a filler. Row five is
		// the hour/minute label with the alarm time spanning four columns.
		grpAlarmSetting.setLayout(new GridLayout(5, false));
		grpAlarmSetting.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
		btnAlarmEnable = new Button(grpAlarmSetting, SWT.CHECK);
		{
			GridData	gdbtnAlarmEnable = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
			gdbtnAlarmEnable.widthHint = firstColWidth * 40;
			btnAlarmEnable.setLayoutData(gdbtnAlarmEnable);
		}
		new Label(grpAlarmSetting, SWT.NONE);
		new Label(grpAlarmSetting, SWT.NONE);
		new Label(grpAlarmSetting, SWT.NONE);
		new Label(grpAlarmSetting, SWT.NONE);
		btnAlarmInitial = new Button(grpAlarmSetting, SWT.CHECK);
		new Label(grpAlarmSetting, SWT.NONE);
		new Label(grpAlarmSetting, SWT.NONE);
		new Label(grpAlarmSetting, SWT.NONE);
		new Label(grpAlarmSetting, SWT.NONE);
		lblWeekDay = new Label(grpAlarmSetting, SWT.NONE);
		lblWeekDay.setText(Messages.WeekDay);

		btnSunday = new Button(grpAlarmSetting, SWT.CHECK);
		{
			GridData	gdbtnSunday = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
			// Each weekday check gets a third of the combo width. Only Sunday to Tuesday carry
			// hints, but grid columns take the widest cell, so the checks below them share those
			// widths.
			gdbtnSunday.widthHint = comboItemWidth / 3;
			btnSunday.setLayoutData(gdbtnSunday);
		}
		btnMonday = new Button(grpAlarmSetting, SWT.CHECK);
		{
			GridData	gdbtnMonday = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
			gdbtnMonday.widthHint = comboItemWidth / 3;
			btnMonday.setLayoutData(gdbtnMonday);
		}
		btnTuesday = new Button(grpAlarmSetting, SWT.CHECK);
		{
			GridData	gdbtnTuesday = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
			gdbtnTuesday.widthHint = comboItemWidth / 3;
			btnTuesday.setLayoutData(gdbtnTuesday);
		}
		btnWednesday = new Button(grpAlarmSetting, SWT.CHECK);

		new Label(grpAlarmSetting, SWT.NONE);
		btnThursday = new Button(grpAlarmSetting, SWT.CHECK);
		btnFriday = new Button(grpAlarmSetting, SWT.CHECK);
		btnSaturday = new Button(grpAlarmSetting, SWT.CHECK);

		new Label(grpAlarmSetting, SWT.NONE);
		lblHourMin = new Label(grpAlarmSetting, SWT.NONE);
		lblHourMin.setText(Messages.HourMin);

		dtAlarmTimeValue = new DateTime(grpAlarmSetting, SWT.TIME | SWT.SHORT | SWT.BORDER);
		{
			GridData	gddtAlarmTimeValue = new GridData(SWT.FILL, SWT.CENTER, false, false, 4, 1);
			gddtAlarmTimeValue.widthHint = comboItemWidth;
			dtAlarmTimeValue.setLayoutData(gddtAlarmTimeValue);
		}
	}

	// Interrupt setting, set up group
	protected void grpInterruptSetting() {
		Group grpInterruptSetting = new Group(this, SWT.NONE);
		grpInterruptSetting.setText(Messages.IntSetting);
		// Two columns: the period check with its combo, then the alarm-interrupt check spanning
		// both cells, then the priority label with its combo.
		grpInterruptSetting.setLayout(new GridLayout(2, false));
		grpInterruptSetting.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));

		btnConstPeriodInt = new Button(grpInterruptSetting, SWT.CHECK);
		{
			GridData	gdbtnConstPeriodInt = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
			gdbtnConstPeriodInt.widthHint = firstColWidth * 40;
			btnConstPeriodInt.setLayoutData(gdbtnConstPeriodInt);
		}
		cmbPeriod = new Combo(grpInterruptSetting, SWT.READ_ONLY);
		{
			GridData	gdcmbPeriod = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
			gdcmbPeriod.widthHint = comboItemWidth;
			cmbPeriod.setLayoutData(gdcmbPeriod);
		}
		btnAlarmInt = new Button(grpInterruptSetting, SWT.CHECK);
		btnAlarmInt.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false, false, 2, 1));
		lblPriority = new Label(grpInterruptSetting, SWT.NONE);
		cmbPriority = new Combo(grpInterruptSetting, SWT.READ_ONLY);
		cmbPriority.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));
	}

	@Override
	protected void initializeOption() {
		// Fetches the option-source adapter of the allocatable this page edits; every lookup in
		// the helpers below reads from it.
		IAllocatableOptionSource options = getAllocatable().getAdapter(IAllocatableOptionSource.class);

		initIntSettingOpt(options);
		// Each helper only assigns fields from lookups, so the order of these calls does not
		// change which options end up stored.
		initRtcClkSettingOpt(options);
		initAlmDectSettingOpt(options);
		initIntSettingOpt(options);
	}

	// RTC Clock Setting Option
	protected void initRtcClkSettingOpt(IAllocatableOptionSource options) {
		// These string keys must match the option names defined by the component's option source.
		// The UI methods check most of these fields for null before binding them.
		optcmbHrMode			= options.getOption("hourmode");
		optChkSetInitVal	= options.getOption("setinitvalue");
		optInitDateVal			= options.getOption("initdate");
		optInitTimeVal			= options.getOption("inittime");
		optChk1HzEn				= options.getOption("enable1hzout");
	}

	// Alarm Dectect Function Setting Option
	protected void initAlmDectSettingOpt(IAllocatableOptionSource options) {
		optChkAlmDect				= options.getOption("alarmdetect");
		optChkAlmInit				= options.getOption("alarminit");

		optChkSun					= options.getOption("sunday");
		optChkMon					= options.getOption("monday");
		optChkTue					= options.getOption("tuesday");
		optChkWed					= options.getOption("wednesday");
		optChkThu					= options.getOption("thursday");
		optChkFri					= options.getOption("friday");
		optChkSat					= options.getOption("saturday");
		
		optAlmInitTimeVal		= options.getOption("alarminittime");
	}

	// Interrupt Setting Option
	protected void initIntSettingOpt(IAllocatableOptionSource options) {
		// Unlike the clock and alarm options, the constant-period and period options are used in
		// initIntSettingUI without a null check, so these keys must resolve.
		optChkConstInt = options.getOption("constperiodint");
		optcmbPeriod = options.getOption("period");

		optChkAlmInt = options.getOption("alarmint");
		optcmbPrio = options.getOption("priority");
	}

	@Override
	protected void deinitializeOption() {

	}

	@Override
	protected void initializeUI() {
		// Binds sections in the same order as the groups built in the constructor: operation mode,
		// then clock, alarm and interrupt settings.
		initOptionSettingUI();
		initIntSettingUI();
		initOptionSettingUI();
		initRtcClkSettingUI();
		initAlmDectSettingUI();
		initIntSettingUI();
	}

	protected void initOptionSettingUI() {
		IAllocatableOptionSource options = getAllocatable().getAdapter(IAllocatableOptionSource.class);
		// The result is dereferenced at once, so the component must define "rtcOperationSetting"
		// with the items "unused" and "used", or a NullPointerException is thrown here.
		rtcOperationMode = options.getOption("rtcOperationSetting");
		// Each radio button is paired with one item of the same option.
		new RadioButtonBindingItem(unused, rtcOperationMode.getItem("unused"));
		new RadioButtonBindingItem(used, rtcOperationMode.getItem("used"));
	}
	
	/*
	 * =================================================================
	 * Function name : initRtcClkSettingUI
	 * summary: Initialize real-time clock organization UI
	 * Parameters : None
	 * Return value : None
	 * Remark : None
	 * =================================================================
	 */
	protected void initRtcClkSettingUI() {
		// HourMode
		if (optcmbHrMode != null) {
			// The label and the combo share the hour-mode option, and both bindings are skipped
			// together when it is absent.
			new LabelBindingOption(lblHourMode, optcmbHrMode);
		}
		if (optcmbHrMode != null) {
			new ComboBindingOption(cmbHourMode, optcmbHrMode);
		}
		// Initial Enabled button
		if (optChkSetInitVal != null) {
			// Check-box options expose their state through an item named "check".
			new CheckButtonBindingItem(btnSetInitValue, optChkSetInitVal.getItem("check"));
		}
		if (optInitDateVal != null) {
			// The cast requires the option's "dynamic" item to be an IDynamicItem; otherwise
			// building the UI fails with a ClassCastException.
			new DateTimeBindingItem(dtInitDateValue, (IDynamicItem) optInitDateVal.getItem("dynamic"));
		}
		if (optInitTimeVal != null) {
			new DateTimeBindingItem(dtInitTimeValue, (IDynamicItem) optInitTimeVal.getItem("dynamic"));
		}
		if (optChkSetInitVal != null) {
			new CheckButtonBindingItem(btnSetInitValue, optChkSetInitVal.getItem("check"));
		}
		
		if (optChk1HzEn != null) {
			new CheckButtonBindingItem(btn1HzEnable, optChk1HzEn.getItem("check"));
		}
	}

	/*
	 * =================================================================
	 * Function name : initAlmDectSettingUI
	 * summary: Initialize the alarm detection function to organize UI
	 * Parameters : None
	 * Return value : None
	 * Remark : None
	 * =================================================================
	 */
	protected void initAlmDectSettingUI() {
		if (optChkAlmDect != null) {
			new CheckButtonBindingItem(btnAlarmEnable, optChkAlmDect.getItem("check"));
		}
		if (optChkAlmInit != null) {
			new CheckButtonBindingItem(btnAlarmInitial, optChkAlmInit.getItem("check"));
		}
		// Sunday
		if (optChkSun != null) {
			// The weekday label is tied to the Sunday option alone, not to all seven day options.
			new LabelEnableBindingToOptionEnable(lblWeekDay, optChkSun);
		}
		if (optChkSun != null) {
			new CheckButtonBindingItem(btnSunday, optChkSun.getItem("check"));
		}
		// Monday
		if (optChkMon != null) {
			new CheckButtonBindingItem(btnMonday, optChkMon.getItem("check"));
		}
		// Tuesday
		if (optChkTue != null) {
			new CheckButtonBindingItem(btnTuesday, optChkTue.getItem("check"));
		}
		// Wednesday
		if (optChkWed != null) {
			new CheckButtonBindingItem(btnWednesday, optChkWed.getItem("check"));
		}
		// Thursday
		if (optChkThu != null) {
			new CheckButtonBindingItem(btnThursday, optChkThu.getItem("check"));
		}
		// Friday
		if (optChkFri != null) {
			new CheckButtonBindingItem(btnFriday, optChkFri.getItem("check"));
		}
		// Saturday
		if (optChkSat != null) {
			new CheckButtonBindingItem(btnSaturday, optChkSat.getItem("check"));
		}
		if (optChkSun != null) {
			// The hour/minute label is also tied to the Sunday option, not to the alarm time
			// option.
			new LabelEnableBindingToOptionEnable(lblHourMin, optChkSun);
		}
		if (optAlmInitTimeVal != null) {
			// The same IDynamicItem cast rule applies to the alarm time's "dynamic" item.
			new DateTimeBindingItem(dtAlarmTimeValue, (IDynamicItem) optAlmInitTimeVal.getItem("dynamic"));
		}
	}


	/*
	 * =================================================================
	 * Function name : initIntSettingUI
	 * Summary: Initializing interrupt settings organization UI
	 * Parameters : None
	 * Return value : None
	 * Remark : None
	 * =================================================================
	 */
	protected void initIntSettingUI() {
		// optChkConstInt is dereferenced without a check, so if "constperiodint" was not found
		// this throws a NullPointerException.
		new CheckButtonBindingItem(btnConstPeriodInt, optChkConstInt.getItem("check"));
		new ComboBindingOption(cmbPeriod, optcmbPeriod);
		if (optChkAlmInt != null) {
			new CheckButtonBindingItem(btnAlarmInt, optChkAlmInt.getItem("check"));
		}
		// The priority option drives both its label and its combo, and both are bound without a
		// null check.
		new LabelBindingOption(lblPriority, optcmbPrio);
		new ComboBindingOption(cmbPriority, optcmbPrio);
	}

	@Override
	protected void deinitializeUI() {
		
	}
}
