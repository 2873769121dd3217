/*
 * Builds an SWT settings panel for a timer block and ties each widget to a named option in the
 * allocatable's option source. The work is split into paired protected methods: an init...GUI
 * method creates one Group under a given parent, lays out its widgets on a GridLayout and stores
 * them in fields, and the matching init...Bind method looks options up by string id and wraps
 * those stored widgets in binding objects. A GUI method must run before its Bind method, and the
 * output-stop binds must run before the trigger binds that read their options. No method here
 * calls these builders, and the lifecycle overrides are empty.
 */
package com.velrator.cg.components.timer.tmkb.ip1.ui;

import com.velrator.cg.components.codegenerator.composite.AbstractComposite;
import com.velrator.cg.components.codegenerator.composite.CheckButtonBindingItem;
import com.velrator.cg.components.codegenerator.composite.ComboBindingOption;
import com.velrator.cg.components.codegenerator.composite.LabelBindingOption;
import com.velrator.cg.components.codegenerator.composite.LabelEnableBindingToOptionEnable;
import com.velrator.cg.components.codegenerator.composite.LabelTextBindingToItemActualValue;
import com.velrator.cg.components.codegenerator.composite.LabelTextBindingToItemName;
import com.velrator.cg.components.codegenerator.composite.RadioButtonBindingItem;
import com.velrator.cg.components.codegenerator.composite.TextBindingItem;
import com.velrator.cg.components.codegenerator.setting.AllocatableOptionSource;
import com.velrator.cg.components.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.cg.components.codegenerator.setting.IDynamicItem;
import com.velrator.cg.components.codegenerator.setting.IOption;
import com.velrator.cg.components.timer.TimerUtility;
import com.velrator.cg.components.timer.tmkb.Messages;
import com.velrator.cg.components.timer.tmkb.ip1.bind.LabelTextBindingOptionSelect;
import com.velrator.cg.components.timer.tmkb.ip1.bind.LabelVisibleBindingToOptionEnable;
import com.velrator.cg.components.timer.utils.TimeBranchUtility;

import java.util.HashMap;
import java.util.Map;

import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Text;

public class SettingComposite extends AbstractComposite {
	/**
	 * Base width unit that every size hint in the GUI methods multiplies. For example, lengthUnit
	 * * 8 * 50 gives 400 when lengthUnit is 1 and 800 when it is 2. This class never assigns it,
	 * so until something else sets it Java keeps it at 0 and every width computed directly from it
	 * is 0.
	 */
	protected int lengthUnit;
	// clock Setting
	protected Group clockSettingGroup;
	/**
	 * Radio pair for the clock choice. initclockSettingGroupGUI places both on one row of a
	 * two-column grid, and initclockSettingGroupBind ties them to the items ck0Select and
	 * ck1Select of option clockSetting.
	 */
	protected Button ck0Select;
	protected Button ck1Select;
	// operation clock Setting
	protected Group opClockSetGroup;
	/**
	 * First of eight operation-clock radios. initopClockSetGroupGUI puts them four per row on a
	 * four-column grid, so auto to fclk2 fill the first row and fclk4 to fclk32 fill the second.
	 * Each radio is bound to the item of option opClockSet that has its own field name.
	 */
	protected Button auto;
	protected Button fhoco;
	protected Button fclk;
	protected Button fclk2;
	protected Button fclk4;
	protected Button fclk8;
	protected Button fclk16;
	protected Button fclk32;
	
	/**
	 * Four-column group holding one period row, two duty rows and one delay row. Each row ends
	 * with an actual-value label, and the bind step ties that label to the same item as the row's
	 * text field.
	 */
	protected Group pwmOutputSetting1Group;
	protected Label pulsePeriod;
	protected Text pulseInput;
	protected Combo inputUnit;
	/**
	 * Last cell of the period row. It starts with the generic actual-value caption and is later
	 * bound to item pulseInputValue. actualValue1 to actualValue3 do the same for dutyInput0,
	 * dutyInput1 and delayInput1.
	 */
	protected Label actualValue0;
	protected Label dutyOutput0;
	protected Text dutyInput0;
	protected Label unit0;
	protected Label actualValue1;
	protected Label dutyOutput1;
	protected Text dutyInput1;
	protected Label unit1;
	protected Label actualValue2;
	protected Label delayOutput1;
	protected Text delayInput1;
	protected Label unit2;
	protected Label actualValue3;
	
	/**
	 * Group with three full-width info labels followed by label/text rows for the tkbcr inputs.
	 * initpwmOutputSetting2GroupGUI and initpwmOutputSetting3GroupGUI both assign this field and
	 * the widget fields below it. Whichever of the two ran last owns them.
	 */
	protected Group pwmOutputSetting2Group;
	protected Label pulsePeriodInfo;
	protected Label dutyInfo0;
	protected Label dutyInfo1;
	protected Label tkbcr0;
	protected Text tkbcrInput0;
	protected Label tkbcr1;
	protected Text tkbcrInput1;
	protected Label tkbcr2;
	protected Text tkbcrInput2;
	protected Label tkbcr3;
	protected Text tkbcrInput3;
	
	//ihPwmSetting
	protected Group ihPwmSettingGroup;
	/**
	 * Radio pair that picks whether the ih PWM setting is unused or used. The two radios share the
	 * first row of a three-column grid because ihUsed spans two columns.
	 */
	protected Button ihUnused;
	protected Button ihUsed;
	protected Label restartRequest;
	protected Combo restartRequestSelect;
	protected Label restartRequestInfo;
	protected Label activeEdge;
	protected Combo activeEdgeSelect;
	//pwmSmoothSetting0
	protected Group pwmSmoothSetting0Group;
	/**
	 * Radio pair, texts and combo for smoothing channel 0. pwmSmoothSetting1Group below repeats
	 * the same layout with option ids ending in 1.
	 */
	protected Button smoothUnused0;
	protected Button smoothUsed0;
	protected Label initialDuty0;
	protected Text initialDutyInput0;
	protected Label initialDutyUnit0;
	protected Label initialActualValue0;
	protected Label stepWidth0;
	protected Combo stepWidthSelect0;
	
	protected Group pwmSmoothSetting1Group;
	protected Button smoothUnused1;
	protected Button smoothUsed1;
	protected Label initialDuty1;
	protected Text initialDutyInput1;
	protected Label initialDutyUnit1;
	protected Label initialActualValue1;
	protected Label stepWidth1;
	protected Combo stepWidthSelect1;
	
	/**
	 * Dither group for channel 0: a radio pair on the first row, then a count label beside its
	 * combo. pwmDitherSetting1Group mirrors it with option ids ending in 1.
	 */
	protected Group pwmDitherSetting0Group;
	protected Button ditherUnused0;
	protected Button ditherUsed0;
	protected Label ditherCount0;
	protected Combo ditherCountSelect0;
	
	protected Group pwmDitherSetting1Group;
	protected Button ditherUnused1;
	protected Button ditherUsed1;
	protected Label ditherCount1;
	protected Combo ditherCountSelect1;
	
	/**
	 * Max setting group: a used/unused radio pair, then the tkbmfr0 value label beside its text
	 * field, bound to item tkbmfr0ValueInputValue.
	 */
	protected Group tkbMaxSettingGroup;
	protected Button maxUnused;
	protected Button maxUsed;
	protected Label tkbmfr0Value;
	protected Text tkbmfr0ValueInput;
	
	/**
	 * Compare group holding only the unused/used radio pair, bound to option compareSetting.
	 */
	protected Group compareSettingGroup;
	protected Button compareUnused;
	protected Button compareUsed;
	
	/**
	 * Three-column restart group. Row one is the source label with a combo spanning two columns.
	 * Row two is the trigger label, its combo and the grey selectInfo label, whose text and
	 * visibility follow option restartTriggerSelect.
	 */
	protected Group restartFunctionSetting0Group;
	protected Label restartSource;
	protected Combo restartSourceSelect;
	protected Label restartTrigger;
	protected Combo restartTriggerSelect;
	protected Label selectInfo;
	
	/**
	 * Second restart layout with two trigger rows, a full-width accRange caption and an accRange
	 * combo. A blank spacer label keeps that combo under the trigger combos.
	 */
	protected Group restartFunctionSetting1Group;
	protected Label restartTrigger0;
	protected Combo restartTriggerSelect0;
	protected Label selectInfo0;
	protected Label restartTrigger1;
	protected Combo restartTriggerSelect1;
	protected Label selectInfo1;
	protected Label accRange;
	protected Combo accRangeSelect;
	
	/**
	 * Output group for channel 0 on a two-column grid: the unused/used radios, then default-level
	 * and active-level label/combo rows.
	 */
	protected Group tkboOutputSetting0Group;
	protected Button outUnused0;
	protected Button outUsed0;
	protected Label defaultLevel0;
	protected Combo defaultLevelSelect0;
	protected Label activeLevel0;
	protected Combo activeLevelSelect0;
	
	/**
	 * Output group for channel 1. It matches the channel 0 group except for an extra output-switch
	 * label/combo row placed before the level rows.
	 */
	protected Group tkboOutputSetting1Group;
	protected Button outUnused1;
	protected Button outUsed1;
	protected Label outputSwitch;
	protected Combo outputSwitchSelect;
	protected Label defaultLevel1;
	protected Combo defaultLevelSelect1;
	protected Label activeLevel1;
	protected Combo activeLevelSelect1;

	/**
	 * Interrupt group: a check button spanning both columns, then a priority label beside its
	 * combo.
	 */
	protected Group interruptSettingGroup;
	protected Button intInttkb20;
	protected Label priority;
	protected Combo prioritySelect;
	/**
	 * Options fetched by string id in the Bind methods. Each stays null until its Bind method
	 * runs. They are fields so that other Bind methods can read them later, as the trigger binds
	 * do with the output-stop options.
	 */
	protected IOption clockSettingBind; 
	protected IOption opClockSetBind; 
	protected IOption pulseInputBind; 
	protected IOption inputUnitBind; 
	protected IOption dutyInput0Bind; 
	protected IOption dutyInput1Bind; 
	protected IOption delayInput1Bind; 
	protected IOption tkbcrInput0Bind; 
	protected IOption tkbcrInput1Bind; 
	protected IOption tkbcrInput2Bind; 
	protected IOption tkbcrInput3Bind; 
	protected IOption ihPwmSettingBind; 
	protected IOption restartRequestSelectBind; 
	protected IOption activeEdgeSelectBind; 
	protected IOption pwmSmoothSetting0Bind; 
	protected IOption initialDutyInput0Bind; 
	protected IOption stepWidthSelect0Bind; 
	protected IOption pwmSmoothSetting1Bind; 
	protected IOption initialDutyInput1Bind; 
	protected IOption stepWidthSelect1Bind; 
	protected IOption pwmDitherSetting0Bind; 
	protected IOption ditherCountSelect0Bind; 
	protected IOption pwmDitherSetting1Bind; 
	protected IOption ditherCountSelect1Bind; 
	protected IOption tkbMaxSettingBind; 
	protected IOption tkbmfr0ValueInputBind; 
	protected IOption compareSettingBind; 
	protected IOption restartSourceSelectBind; 
	protected IOption restartTriggerSelectBind; 
	protected IOption restartTriggerSelect0Bind; 
	protected IOption restartTriggerSelect1Bind; 
	protected IOption accRangeSelectBind; 
	protected IOption tkboOutputSetting0Bind; 
	protected IOption defaultLevelSelect0Bind; 
	protected IOption activeLevelSelect0Bind; 
	protected IOption tkboOutputSetting1Bind; 
	protected IOption outputSwitchSelectBind; 
	protected IOption defaultLevelSelect1Bind; 
	protected IOption activeLevelSelect1Bind; 
	protected IOption intInttkb20Bind; 
	protected IOption prioritySelectBind; 

	/*oute0*/
	protected Group outputStopSetting0Group;
	/**
	 * Radios for output stop on side 0. Their option outputStopSetting0 and its item enabled0 are
	 * also passed to every info-label binding in the tkb02 and tkb01 trigger groups.
	 */
	protected Button disabled0;
	protected Button enabled0;
	
	//tkb02
	protected Group triggerForcedTkb02SettingGroup;
	/**
	 * First trigger check of the tkb02 group. Each check in that two-column grid is followed by a
	 * grey info label on the same row, giving four rows: INTP2, INTP1, comparator 1 and comparator
	 * 0.
	 */
	protected Button triggerIntp2Tkb02Used;
	protected Label triggerIntp2Tkb02UsedInfo;
	protected Button triggerIntp1Tkb02Used;
	protected Label triggerIntp1Tkb02UsedInfo;
	protected Button comparatorTkb02Dat1;
	protected Label comparatorTkb02DatInfo1;
	protected Button comparatorTkb02Dat0;
	protected Label comparatorTkb02DatInfo0;
	
	/**
	 * Two mode radios on one row, then an info label spanning both columns. The bind step switches
	 * the label's text to the entry for whichever mode item is selected.
	 */
	protected Group opModeForcedStopTkb02SettingGroup;
	protected Button modet0kb02;
	protected Button modet1kb02;
	protected Label modetkb02Info;
	//tkb01
	protected Group triggerForcedTkb01SettingGroup;
	/**
	 * Trigger checks for tkb01, each paired with a grey info label. There are three rows because
	 * tkb01 has no INTP2 trigger.
	 */
	protected Button triggerIntp1Tkb01Used;
	protected Label triggerIntp1Tkb01UsedInfo;
	protected Button comparatorTkb01Dat1;
	protected Label comparatorTkb01DatInfo1;
	protected Button comparatorTkb01Dat0;
	protected Label comparatorTkb01DatInfo0;
	
	/**
	 * Four mode radios on one row of a four-column grid, then an info label spanning all four
	 * columns.
	 */
	protected Group opModeForcedStopTkb01SettingGroup;
	protected Button modet0kb01;
	protected Button modet1kb01;
	protected Button modet2kb01;
	protected Button modet3kb01;
	protected Label modetkb01Info;
	
	/**
	 * Four output-status radios for tkb00. Their shared info label gets its text from a map keyed
	 * by the radio item names.
	 */
	protected Group outputStatusTkb00SettingGroup;
	protected Button tkb00Select0;
	protected Button tkb00Select1;
	protected Button tkb00Select2;
	protected Button tkb00Select3;
	protected Label tkb00SelectInfo;
	
	
	/*oute1*/
	protected Group outputStopSetting1Group;
	/**
	 * Radios for output stop on side 1. Option outputStopSetting1 and its item enabled1 feed the
	 * info-label bindings of the tkb12 and tkb11 trigger groups.
	 */
	protected Button disabled1;
	protected Button enabled1;
	
	//tkb12
	protected Group triggerForcedTkb12SettingGroup;
	/**
	 * Trigger checks for tkb12. They match the tkb02 group: four check/info rows on a two-column
	 * grid.
	 */
	protected Button triggerIntp2Tkb12Used;
	protected Label triggerIntp2Tkb12UsedInfo;
	protected Button triggerIntp1Tkb12Used;
	protected Label triggerIntp1Tkb12UsedInfo;
	protected Button comparatorTkb12Dat1;
	protected Label comparatorTkb12DatInfo1;
	protected Button comparatorTkb12Dat0;
	protected Label comparatorTkb12DatInfo0;
	
	/**
	 * Two mode radios and a spanning info label for tkb12, built the same way as the tkb02 mode
	 * group.
	 */
	protected Group opModeForcedStopTkb12SettingGroup;
	protected Button modet0kb12;
	protected Button modet1kb12;
	protected Label modetkb12Info;
	//tkb11
	protected Group triggerForcedTkb11SettingGroup;
	/**
	 * Trigger widgets for tkb11 on a three-column grid. Unlike the other trigger groups, the
	 * comparator 0 row adds a combo between the check and its info label, and a last row holds the
	 * INTP0 valid-edge label and combo.
	 */
	protected Button triggerIntp1Tkb11Used;
	protected Label triggerIntp1Tkb11UsedInfo;
	protected Button comparatorTkb11Dat1;
	protected Label comparatorTkb11DatInfo1;
	protected Button comparatorTkb11Dat0;
	/**
	 * Combo on the comparator 0 row. Its option supplies the text of comparatorTkb11DatInfo0
	 * through LabelTextBinding in the bind step.
	 */
	protected Combo comparatorTkb11Dat0Select;
	protected Label comparatorTkb11DatInfo0;
	protected Label intp0ValidEdge;
	protected Combo intp0ValidEdgeSelect;
	
	/**
	 * Four mode radios for tkb11 with a spanning info label, built the same way as the tkb01 mode
	 * group.
	 */
	protected Group opModeForcedStopTkb11SettingGroup;
	protected Button modet0Tkb11;
	protected Button modet1Tkb11;
	protected Button modet2Tkb11;
	protected Button modet3Tkb11;
	protected Label modetTkb11Info;
	
	/**
	 * Four output-status radios for tkb01 with a spanning info label whose text comes from a map
	 * keyed by item name.
	 */
	protected Group outputStatusTkb01SettingGroup;
	protected Button tkb01Select0;
	protected Button tkb01Select1;
	protected Button tkb01Select2;
	protected Button tkb01Select3;
	protected Label tkb01SelectInfo;
	
	/**
	 * Options for the output-stop and forced-stop groups. outputStopSetting0Bind and
	 * outputStopSetting1Bind must hold their options before the trigger Bind methods run, because
	 * those methods call getItem on them.
	 */
	protected IOption outputStopSetting0Bind; 
	protected IOption disabled0Bind; 
	protected IOption enabled0Bind; 
	protected IOption triggerForcedTkb02SettingBind; 
	protected IOption triggerIntp2Tkb02UsedBind; 
	protected IOption triggerIntp2Tkb02UsedInfoBind; 
	protected IOption triggerIntp1Tkb02UsedBind; 
	protected IOption triggerIntp1Tkb02UsedInfoBind; 
	protected IOption comparatorTkb02Dat1Bind; 
	protected IOption comparatorTkb02DatInfo1Bind; 
	protected IOption comparatorTkb02Dat0Bind; 
	protected IOption comparatorTkb02DatInfo0Bind; 
	protected IOption opModeForcedStopTkb02SettingBind; 
	protected IOption modet0kb02Bind; 
	protected IOption modet1kb02Bind; 
	protected IOption triggerForcedTkb01SettingBind; 
	protected IOption triggerIntp1Tkb01UsedBind; 
	protected IOption triggerIntp1Tkb01UsedInfoBind; 
	protected IOption comparatorTkb01Dat1Bind; 
	protected IOption comparatorTkb01DatInfo1Bind; 
	protected IOption comparatorTkb01Dat0Bind; 
	protected IOption comparatorTkb01DatInfo0Bind; 
	protected IOption opModeForcedStopTkb01SettingBind; 
	protected IOption modet0kb01Bind; 
	protected IOption modet1kb01Bind; 
	protected IOption modet2kb01Bind; 
	protected IOption modet3kb01Bind;
	protected IOption outputStatusTkb00SettingBind; 
	protected IOption tkb00Select0Bind; 
	protected IOption tkb00Select1Bind; 
	protected IOption tkb00Select2Bind; 
	protected IOption tkb00Select3Bind;
	protected IOption outputStopSetting1Bind; 
	protected IOption disabled1Bind; 
	protected IOption enabled1Bind; 
	protected IOption triggerForcedTkb12SettingBind; 
	protected IOption triggerIntp2Tkb12UsedBind; 
	protected IOption triggerIntp2Tkb12UsedInfoBind; 
	protected IOption triggerIntp1Tkb12UsedBind; 
	protected IOption triggerIntp1Tkb12UsedInfoBind; 
	protected IOption comparatorTkb12Dat1Bind; 
	protected IOption comparatorTkb12DatInfo1Bind; 
	protected IOption comparatorTkb12Dat0Bind; 
	protected IOption comparatorTkb12DatInfo0Bind; 
	protected IOption opModeForcedStopTkb12SettingBind; 
	protected IOption modet0kb12Bind; 
	protected IOption modet1kb12Bind; 
	protected IOption triggerForcedTkb11SettingBind; 
	protected IOption triggerIntp1Tkb11UsedBind; 
	protected IOption triggerIntp1Tkb11UsedInfoBind; 
	protected IOption comparatorTkb11Dat1Bind; 
	protected IOption comparatorTkb11DatInfo1Bind; 
	protected IOption comparatorTkb11Dat0Bind; 
	protected IOption comparatorTkb11Dat0SelectBind;
	protected IOption comparatorTkb11DatInfo0Bind; 
	protected IOption intp0ValidEdgeSelectBind; 
	protected IOption opModeForcedStopTkb11SettingBind; 
	protected IOption modet0Tkb11Bind; 
	protected IOption modet1Tkb11Bind; 
	protected IOption modet2Tkb11Bind; 
	protected IOption modet3Tkb11Bind;
	protected IOption outputStatusTkb01SettingBind; 
	protected IOption tkb01Select0Bind; 
	protected IOption tkb01Select1Bind; 
	protected IOption tkb01Select2Bind; 
	protected IOption tkb01Select3Bind;

	/**
	 * Creates no widgets, so every widget and option field stays null until the init methods run.
	 * The style argument is not forwarded: the superclass always receives SWT.NONE.
	 */
	public SettingComposite(Composite parent, int style) {
		super(parent, SWT.NONE);
	}
	
	/**
	 * Creates the clock group under parent with the given style and two radios side by side. The
	 * group fills its cell and grabs extra horizontal space, and each radio asks for lengthUnit *
	 * 8 * 50 pixels, which is 400 when lengthUnit is 1.
	 */
	protected void initclockSettingGroupGUI(Composite parent, int style) {
		this.clockSettingGroup = new Group(parent, style);
		// With two columns and exactly two one-cell radios, both fall on one row. Adding a third
		// widget would wrap it to a new row.
		this.clockSettingGroup.setLayout(new GridLayout(2, false));
		GridData clockSettingGroupGridData = new GridData(SWT.FILL, SWT.FILL, true, false, 1, 1);
		this.clockSettingGroup.setLayoutData(clockSettingGroupGridData);
		this.clockSettingGroup.setText(Messages.clockSetting);
		
		this.ck0Select = new Button(this.clockSettingGroup, SWT.RADIO);
		GridData ck0SelectGridData = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		ck0SelectGridData.widthHint = this.lengthUnit * 8 * 50;
		this.ck0Select.setLayoutData(ck0SelectGridData);
		this.ck0Select.setText(Messages.ck0Select);
		
		this.ck1Select = new Button(this.clockSettingGroup, SWT.RADIO);
		GridData ck1SelectGridData = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		ck1SelectGridData.widthHint = this.lengthUnit * 8 * 50;
		this.ck1Select.setLayoutData(ck1SelectGridData);
		this.ck1Select.setText(Messages.ck1Select);
	}
	
	/**
	 * Builds the operation-clock group: eight radios on a four-column grid, which fill two full
	 * rows in creation order. The creation order here therefore decides which clock appears in
	 * which cell.
	 */
	protected void initopClockSetGroupGUI(Composite parent, int style) {
		this.opClockSetGroup = new Group(parent, style);
		GridLayout layout = new GridLayout(4, false);
		// Column gap comes from TimerUtility.setHorizonLength with factor 15. That is wider than
		// the factor 4 used by the PWM, smooth, restart and output groups.
		layout.horizontalSpacing = TimerUtility.setHorizonLength(this.lengthUnit, 15);
		
		this.opClockSetGroup.setLayout(layout);
		GridData opClockSetGroupGridData = new GridData(SWT.FILL, SWT.FILL, true, false, 1, 1);
		this.opClockSetGroup.setLayoutData(opClockSetGroupGridData);
		this.opClockSetGroup.setText(Messages.opClockSet);
		
		this.auto = new Button(this.opClockSetGroup, SWT.RADIO);
		GridData autoGridData = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		// Each clock radio gets lengthUnit * 8 * 10, which is 80 when lengthUnit is 1, so four of
		// them fit in a row far narrower than the 400-wide radios elsewhere.
		autoGridData.widthHint = this.lengthUnit * 8 * 10;
		this.auto.setLayoutData(autoGridData);
		this.auto.setText(Messages.auto);
		
		this.fhoco = new Button(this.opClockSetGroup, SWT.RADIO);
		GridData fhocoGridData = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		fhocoGridData.widthHint = this.lengthUnit * 8 * 10;
		this.fhoco.setLayoutData(fhocoGridData);
		this.fhoco.setText(Messages.fhoco);
		
		this.fclk = new Button(this.opClockSetGroup, SWT.RADIO);
		GridData fclkGridData = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		fclkGridData.widthHint = this.lengthUnit * 8 * 10;
		this.fclk.setLayoutData(fclkGridData);
		this.fclk.setText(Messages.fclk);
		
		this.fclk2 = new Button(this.opClockSetGroup, SWT.RADIO);
		GridData fclk2GridData = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		fclk2GridData.widthHint = this.lengthUnit * 8 * 10;
		this.fclk2.setLayoutData(fclk2GridData);
		this.fclk2.setText(Messages.fclk2);
		
		this.fclk4 = new Button(this.opClockSetGroup, SWT.RADIO);
		GridData fclk4GridData = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		fclk4GridData.widthHint = this.lengthUnit * 8 * 10;
		this.fclk4.setLayoutData(fclk4GridData);
		this.fclk4.setText(Messages.fclk4);
		
		this.fclk8 = new Button(this.opClockSetGroup, SWT.RADIO);
		GridData fclk8GridData = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		fclk8GridData.widthHint = this.lengthUnit * 8 * 10;
		this.fclk8.setLayoutData(fclk8GridData);
		this.fclk8.setText(Messages.fclk8);
		
		this.fclk16 = new Button(this.opClockSetGroup, SWT.RADIO);
		GridData fclk16GridData = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		fclk16GridData.widthHint = this.lengthUnit * 8 * 10;
		this.fclk16.setLayoutData(fclk16GridData);
		this.fclk16.setText(Messages.fclk16);	
		
		this.fclk32 = new Button(this.opClockSetGroup, SWT.RADIO);
		GridData fclk32GridData = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		fclk32GridData.widthHint = this.lengthUnit * 8 * 10;
		this.fclk32.setLayoutData(fclk32GridData);
		this.fclk32.setText(Messages.fclk32);
	}

	/**
	 * Builds the four-column PWM output grid. Widgets are created row by row: caption, input, unit
	 * and actual value. The creation order decides the cells, so moving one widget shifts every
	 * later cell.
	 */
	protected void initpwmOutputSetting1GroupGUI(Composite parent, int style) {
		this.pwmOutputSetting1Group = new Group(parent, style);
		// Column gap comes from TimerUtility.setHorizonLength with factor 4. The caption width
		// below adds lengthUnit * 4 on top of 46 units, apparently so the captions in this group
		// line up with those in the smooth, restart and output groups.
		GridLayout layout = new GridLayout(4, false);
		layout.horizontalSpacing = TimerUtility.setHorizonLength(this.lengthUnit, 4);
		this.pwmOutputSetting1Group.setLayout(layout);
		GridData pwmOutputSetting1GroupGridData = new GridData(SWT.FILL, SWT.FILL, true, false, 1, 1);
		this.pwmOutputSetting1Group.setLayoutData(pwmOutputSetting1GroupGridData);
		this.pwmOutputSetting1Group.setText(Messages.pwmOutputSetting1);
		
		// Row one, cell one. Its width is lengthUnit * 8 * 46 + lengthUnit * 4, which is 368 + 4 =
		// 372 when lengthUnit is 1 and 744 when it is 2.
		this.pulsePeriod = new Label(this.pwmOutputSetting1Group, 16);
		GridData pulsePeriodLableData = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		pulsePeriodLableData.widthHint = this.lengthUnit * 8 * 46 + this.lengthUnit * 4;
		this.pulsePeriod.setLayoutData(pulsePeriodLableData);
		this.pulsePeriod.setText(Messages.pulsePeriod);
		
		this.pulseInput = new Text(this.pwmOutputSetting1Group, SWT.BORDER);
		GridData pulseInputTextData = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		// Text fields in this group are lengthUnit * 8 * 36 wide, 288 when lengthUnit is 1. The
		// tkbcr, smooth and max inputs use the same width.
		pulseInputTextData.widthHint = this.lengthUnit * 8 * 36;
		this.pulseInput.setLayoutData(pulseInputTextData);
		
		// Read-only combo for the period's unit in the third cell of row one. The user can only
		// pick listed entries, and ComboBindingOption fills it from option inputUnit in the bind
		// step. Its width comes from TimerUtility.setComboLength with factor 10.
		this.inputUnit = new Combo(this.pwmOutputSetting1Group, SWT.READ_ONLY);
		GridData inputUnitComboData = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		inputUnitComboData.widthHint = TimerUtility.setComboLength(this.lengthUnit, 10);
		this.inputUnit.setLayoutData(inputUnitComboData);
		
		this.actualValue0 = new Label(this.pwmOutputSetting1Group, 16);
		GridData actualValue0LableData = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		actualValue0LableData.widthHint = this.lengthUnit * 8 * 50;
		this.actualValue0.setLayoutData(actualValue0LableData);
		// Display.getCurrent() returns null off the UI thread, so this method and every other GUI
		// method that colours a label must run on the SWT UI thread. The colour constant is passed
		// to getSystemColor as it stands.
		this.actualValue0.setForeground(Display.getCurrent().getSystemColor(36));
		this.actualValue0.setText(Messages.actualValue);
		
		// Row two starts here: duty caption, text field, percent label and actual-value label.
		// This mirrors the period row except that the third cell is a fixed percent label instead
		// of a unit combo.
		this.dutyOutput0 = new Label(this.pwmOutputSetting1Group, 16);
		GridData dutyOutput0LableData = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		dutyOutput0LableData.widthHint = this.lengthUnit * 8 * 46 + this.lengthUnit * 4;
		this.dutyOutput0.setLayoutData(dutyOutput0LableData);
		this.dutyOutput0.setText(Messages.dutyOutput0);
		
		this.dutyInput0 = new Text(this.pwmOutputSetting1Group, SWT.BORDER);
		GridData dutyInput0TextData = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		dutyInput0TextData.widthHint = this.lengthUnit * 8 * 36;
		this.dutyInput0.setLayoutData(dutyInput0TextData);
		
		// Fixed unit label, lengthUnit * 8 * 8 wide, that fills the third column so the
		// actual-value label lands in column four.
		this.unit0 = new Label(this.pwmOutputSetting1Group, 16);
		GridData unit0LableData = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		unit0LableData.widthHint = this.lengthUnit * 8 * 8;
		this.unit0.setLayoutData(unit0LableData);
		this.unit0.setText(Messages.percent);
		
		this.actualValue1 = new Label(this.pwmOutputSetting1Group, 16);
		GridData actualValue1LableData = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		actualValue1LableData.widthHint = this.lengthUnit * 8 * 50;
		this.actualValue1.setLayoutData(actualValue1LableData);
		this.actualValue1.setForeground(Display.getCurrent().getSystemColor(36));
		this.actualValue1.setText(Messages.actualValue);
		
		// Row three repeats row two for the second duty value.
		this.dutyOutput1 = new Label(this.pwmOutputSetting1Group, 16);
		GridData dutyOutput1LableData = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		dutyOutput1LableData.widthHint = this.lengthUnit * 8 * 46 + this.lengthUnit * 4;
		this.dutyOutput1.setLayoutData(dutyOutput1LableData);
		this.dutyOutput1.setText(Messages.dutyOutput1);
		
		this.dutyInput1 = new Text(this.pwmOutputSetting1Group, SWT.BORDER);
		GridData dutyInput1TextData = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		dutyInput1TextData.widthHint = this.lengthUnit * 8 * 36;
		this.dutyInput1.setLayoutData(dutyInput1TextData);
		
		this.unit1 = new Label(this.pwmOutputSetting1Group, 16);
		GridData unit1LableData = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		unit1LableData.widthHint = this.lengthUnit * 8 * 8;
		this.unit1.setLayoutData(unit1LableData);
		this.unit1.setText(Messages.percent);
		
		this.actualValue2 = new Label(this.pwmOutputSetting1Group, 16);
		GridData actualValue2LableData = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		actualValue2LableData.widthHint = this.lengthUnit * 8 * 50;
		this.actualValue2.setLayoutData(actualValue2LableData);
		this.actualValue2.setForeground(Display.getCurrent().getSystemColor(36));
		this.actualValue2.setText(Messages.actualValue);
		
		// Row four holds the delay input. Its third cell reuses the percent text.
		this.delayOutput1 = new Label(this.pwmOutputSetting1Group, 16);
		GridData delayOutput1LableData = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		delayOutput1LableData.widthHint = this.lengthUnit * 8 * 46 + this.lengthUnit * 4;
		this.delayOutput1.setLayoutData(delayOutput1LableData);
		this.delayOutput1.setText(Messages.delayOutput1);
		
		this.delayInput1 = new Text(this.pwmOutputSetting1Group, SWT.BORDER);
		GridData delayInput1TextData = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		delayInput1TextData.widthHint = this.lengthUnit * 8 * 36;
		this.delayInput1.setLayoutData(delayInput1TextData);
		
		this.unit2 = new Label(this.pwmOutputSetting1Group, 16);
		GridData unit2LableData = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		unit2LableData.widthHint = this.lengthUnit * 8 * 8;
		this.unit2.setLayoutData(unit2LableData);
		this.unit2.setText(Messages.percent);
		
		// Fourth cell of the delay row and last widget of the group. The bind step ties it to item
		// delayInput1Value.
		this.actualValue3 = new Label(this.pwmOutputSetting1Group, 16);
		GridData actualValue3LableData = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		actualValue3LableData.widthHint = this.lengthUnit * 8 * 50;
		this.actualValue3.setLayoutData(actualValue3LableData);
		this.actualValue3.setForeground(Display.getCurrent().getSystemColor(36));
		this.actualValue3.setText(Messages.actualValue);
	}
	
	/**
	 * Builds the two-column tkbcr group: three info labels that each span both columns, then four
	 * label/text rows. The info labels are lengthUnit * 8 * 150 wide, 1200 when lengthUnit is 1.
	 */
	protected void initpwmOutputSetting2GroupGUI(Composite parent, int style) {
		this.pwmOutputSetting2Group = new Group(parent, style);
		this.pwmOutputSetting2Group.setLayout(new GridLayout(2, false));
		GridData pwmOutputSetting2GroupGridData = new GridData(SWT.FILL, SWT.FILL, true, false, 1, 1);
		this.pwmOutputSetting2Group.setLayoutData(pwmOutputSetting2GroupGridData);
		this.pwmOutputSetting2Group.setText(Messages.pwmOutputSetting2);
		
		this.pulsePeriodInfo = new Label(this.pwmOutputSetting2Group, 16);
		// Horizontal span 2 makes each info label a full row of its own, so the label/text pairs
		// that follow start cleanly in column one.
		GridData pulsePeriodInfoLableData = new GridData(SWT.LEFT, SWT.CENTER, false, false, 2, 1);
		pulsePeriodInfoLableData.widthHint = this.lengthUnit * 8 * 150;
		this.pulsePeriodInfo.setLayoutData(pulsePeriodInfoLableData);
		this.pulsePeriodInfo.setText(Messages.pulsePeriodInfo);
		
		this.dutyInfo0 = new Label(this.pwmOutputSetting2Group, 16);
		GridData dutyInfo0LableData = new GridData(SWT.LEFT, SWT.CENTER, false, false, 2, 1);
		dutyInfo0LableData.widthHint = this.lengthUnit * 8 * 150;
		this.dutyInfo0.setLayoutData(dutyInfo0LableData);
		this.dutyInfo0.setText(Messages.dutyInfo0);
		
		this.dutyInfo1 = new Label(this.pwmOutputSetting2Group, 16);
		GridData dutyInfo1LableData = new GridData(SWT.LEFT, SWT.CENTER, false, false, 2, 1);
		dutyInfo1LableData.widthHint = this.lengthUnit * 8 * 150;
		this.dutyInfo1.setLayoutData(dutyInfo1LableData);
		this.dutyInfo1.setText(Messages.dutyInfo1);
		
		// First label/text row. The caption is lengthUnit * 8 * 50 wide and the text lengthUnit *
		// 8 * 36, so when lengthUnit is 1 each row needs 400 + 288 pixels plus spacing.
		this.tkbcr0 = new Label(this.pwmOutputSetting2Group, 16);
		GridData tkbcr0LableData = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		tkbcr0LableData.widthHint = this.lengthUnit * 8 * 50;
		this.tkbcr0.setLayoutData(tkbcr0LableData);
		this.tkbcr0.setText(Messages.tkbcr0);
		
		this.tkbcrInput0 = new Text(this.pwmOutputSetting2Group, SWT.BORDER);
		GridData tkbcrInput0TextData = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		tkbcrInput0TextData.widthHint = this.lengthUnit * 8 * 36;
		this.tkbcrInput0.setLayoutData(tkbcrInput0TextData);
		
		this.tkbcr1 = new Label(this.pwmOutputSetting2Group, 16);
		GridData tkbcr1LableData = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		tkbcr1LableData.widthHint = this.lengthUnit * 8 * 50;
		this.tkbcr1.setLayoutData(tkbcr1LableData);
		this.tkbcr1.setText(Messages.tkbcr1);
		
		this.tkbcrInput1 = new Text(this.pwmOutputSetting2Group, SWT.BORDER);
		GridData tkbcrInput1TextData = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		tkbcrInput1TextData.widthHint = this.lengthUnit * 8 * 36;
		this.tkbcrInput1.setLayoutData(tkbcrInput1TextData);
		
		this.tkbcr2 = new Label(this.pwmOutputSetting2Group, 16);
		GridData tkbcr2LableData = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		tkbcr2LableData.widthHint = this.lengthUnit * 8 * 50;
		this.tkbcr2.setLayoutData(tkbcr2LableData);
		this.tkbcr2.setText(Messages.tkbcr2);
		
		this.tkbcrInput2 = new Text(this.pwmOutputSetting2Group, SWT.BORDER);
		GridData tkbcrInput2TextData = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		tkbcrInput2TextData.widthHint = this.lengthUnit * 8 * 36;
		this.tkbcrInput2.setLayoutData(tkbcrInput2TextData);
		
		this.tkbcr3 = new Label(this.pwmOutputSetting2Group, 16);
		GridData tkbcr3LableData = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		tkbcr3LableData.widthHint = this.lengthUnit * 8 * 50;
		this.tkbcr3.setLayoutData(tkbcr3LableData);
		this.tkbcr3.setText(Messages.tkbcr3);
		
		this.tkbcrInput3 = new Text(this.pwmOutputSetting2Group, SWT.BORDER);
		GridData tkbcrInput3TextData = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		tkbcrInput3TextData.widthHint = this.lengthUnit * 8 * 36;
		this.tkbcrInput3.setLayoutData(tkbcrInput3TextData);
	}
	
	/**
	 * Alternative build of the same tkbcr group that writes into the same fields as
	 * initpwmOutputSetting2GroupGUI. It uses narrower info labels, different info texts, and rows
	 * for tkbcr 0, 1 and 3 only. Pair it with initpwmOutputSetting2PfcGroupBind, which binds only
	 * those three inputs, and run only one of the two GUI variants per composite.
	 */
	protected void initpwmOutputSetting3GroupGUI(Composite parent, int style) {
		this.pwmOutputSetting2Group = new Group(parent, style);
		this.pwmOutputSetting2Group.setLayout(new GridLayout(2, false));
		GridData pwmOutputSetting2GroupGridData = new GridData(SWT.FILL, SWT.FILL, true, false, 1, 1);
		this.pwmOutputSetting2Group.setLayoutData(pwmOutputSetting2GroupGridData);
		this.pwmOutputSetting2Group.setText(Messages.pwmOutputSetting2);
		
		this.pulsePeriodInfo = new Label(this.pwmOutputSetting2Group, 16);
		GridData pulsePeriodInfoLableData = new GridData(SWT.LEFT, SWT.CENTER, false, false, 2, 1);
		// Info labels here are lengthUnit * 8 * 100 wide, 800 when lengthUnit is 1, compared with
		// 150 units in the other variant.
		pulsePeriodInfoLableData.widthHint = this.lengthUnit * 8 * 100;
		this.pulsePeriodInfo.setLayoutData(pulsePeriodInfoLableData);
		this.pulsePeriodInfo.setText(Messages.pulsePeriodInfoMax);
		
		this.dutyInfo0 = new Label(this.pwmOutputSetting2Group, 16);
		GridData dutyInfo0LableData = new GridData(SWT.LEFT, SWT.CENTER, false, false, 2, 1);
		dutyInfo0LableData.widthHint = this.lengthUnit * 8 * 100;
		this.dutyInfo0.setLayoutData(dutyInfo0LableData);
		this.dutyInfo0.setText(Messages.activeInfo0);
		
		this.dutyInfo1 = new Label(this.pwmOutputSetting2Group, 16);
		GridData dutyInfo1LableData = new GridData(SWT.LEFT, SWT.CENTER, false, false, 2, 1);
		dutyInfo1LableData.widthHint = this.lengthUnit * 8 * 100;
		this.dutyInfo1.setLayoutData(dutyInfo1LableData);
		this.dutyInfo1.setText(Messages.activeInfo1);
		
		// Rows for tkbcr0 and tkbcr1 match the other variant. tkbcr2 and tkbcrInput2 are not
		// created here, so they keep whatever value they had before.
		this.tkbcr0 = new Label(this.pwmOutputSetting2Group, 16);
		GridData tkbcr0LableData = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		tkbcr0LableData.widthHint = this.lengthUnit * 8 * 50;
		this.tkbcr0.setLayoutData(tkbcr0LableData);
		this.tkbcr0.setText(Messages.tkbcr0);
		
		this.tkbcrInput0 = new Text(this.pwmOutputSetting2Group, SWT.BORDER);
		GridData tkbcrInput0TextData = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		tkbcrInput0TextData.widthHint = this.lengthUnit * 8 * 36;
		this.tkbcrInput0.setLayoutData(tkbcrInput0TextData);
		
		this.tkbcr1 = new Label(this.pwmOutputSetting2Group, 16);
		GridData tkbcr1LableData = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		tkbcr1LableData.widthHint = this.lengthUnit * 8 * 50;
		this.tkbcr1.setLayoutData(tkbcr1LableData);
		this.tkbcr1.setText(Messages.tkbcr1);
		
		this.tkbcrInput1 = new Text(this.pwmOutputSetting2Group, SWT.BORDER);
		GridData tkbcrInput1TextData = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		tkbcrInput1TextData.widthHint = this.lengthUnit * 8 * 36;
		this.tkbcrInput1.setLayoutData(tkbcrInput1TextData);
		
		// The tkbcr3 row follows tkbcr1 directly, so it takes the grid row that tkbcr2 occupies in
		// the other variant.
		this.tkbcr3 = new Label(this.pwmOutputSetting2Group, 16);
		GridData tkbcr3LableData = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		tkbcr3LableData.widthHint = this.lengthUnit * 8 * 50;
		this.tkbcr3.setLayoutData(tkbcr3LableData);
		this.tkbcr3.setText(Messages.tkbcr3);
		
		this.tkbcrInput3 = new Text(this.pwmOutputSetting2Group, SWT.BORDER);
		GridData tkbcrInput3TextData = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		tkbcrInput3TextData.widthHint = this.lengthUnit * 8 * 36;
		this.tkbcrInput3.setLayoutData(tkbcrInput3TextData);
	}
	
	/**
	 * Builds the three-column ih PWM group. The unused radio takes one cell and the used radio
	 * spans two to complete row one. The restart-request row then holds a caption, a combo and a
	 * grey info label, and the active-edge row leaves its third cell empty.
	 */
	protected void initihPwmSettingGroupGUI(Composite parent, int style) {
		this.ihPwmSettingGroup = new Group(parent, style);
		this.ihPwmSettingGroup.setLayout(new GridLayout(3, false));
		GridData ihPwmSettingGroupGridData = new GridData(SWT.FILL, SWT.FILL, true, false, 1, 1);
		this.ihPwmSettingGroup.setLayoutData(ihPwmSettingGroupGridData);
		this.ihPwmSettingGroup.setText(Messages.ihPwmSetting);
		
		this.ihUnused = new Button(this.ihPwmSettingGroup, SWT.RADIO);
		GridData ihUnusedGridData = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		ihUnusedGridData.widthHint = this.lengthUnit * 8 * 50;
		this.ihUnused.setLayoutData(ihUnusedGridData);
		this.ihUnused.setText(Messages.ihUnused);
		
		this.ihUsed = new Button(this.ihPwmSettingGroup, SWT.RADIO);
		// Span 2 completes the first row, so the restart-request caption starts in column one.
		GridData ihUsedGridData = new GridData(SWT.LEFT, SWT.CENTER, false, false, 2, 1);
		ihUsedGridData.widthHint = this.lengthUnit * 8 * 50;
		this.ihUsed.setLayoutData(ihUsedGridData);
		this.ihUsed.setText(Messages.ihUsed);
		
		this.restartRequest = new Label(this.ihPwmSettingGroup, 16);
		GridData restartRequestLableData = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		restartRequestLableData.widthHint = this.lengthUnit * 8 * 50;
		this.restartRequest.setLayoutData(restartRequestLableData);
		this.restartRequest.setText(Messages.restartRequest);
		
		// Read-only combo whose width comes from TimerUtility.setComboLength with factor 36, the
		// width used by most selection combos in this class.
		this.restartRequestSelect = new Combo(this.ihPwmSettingGroup, SWT.READ_ONLY);
		GridData restartRequestSelectComboData = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		restartRequestSelectComboData.widthHint = TimerUtility.setComboLength(this.lengthUnit, 36);
		this.restartRequestSelect.setLayoutData(restartRequestSelectComboData);
		
		// Grey info label at the end of the restart-request row. It starts with the shared
		// selectInfo text, and the bind step ties its text to an item name and its visibility to
		// the option's enable state.
		this.restartRequestInfo = new Label(this.ihPwmSettingGroup, 16);
		GridData restartRequestInfoLableData = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		restartRequestInfoLableData.widthHint = this.lengthUnit * 8 * 50;
		this.restartRequestInfo.setLayoutData(restartRequestInfoLableData);
		this.restartRequestInfo.setForeground(Display.getCurrent().getSystemColor(36));
		this.restartRequestInfo.setText(Messages.selectInfo);
		
		// Active-edge caption and combo take two cells of a new row. The third cell stays empty,
		// so any widget added after them would land there.
		this.activeEdge = new Label(this.ihPwmSettingGroup, 16);
		GridData activeEdgeLableData = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		activeEdgeLableData.widthHint = this.lengthUnit * 8 * 50;
		this.activeEdge.setLayoutData(activeEdgeLableData);
		this.activeEdge.setText(Messages.activeEdge);
		
		this.activeEdgeSelect = new Combo(this.ihPwmSettingGroup, SWT.READ_ONLY);
		GridData activeEdgeSelectComboData = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		activeEdgeSelectComboData.widthHint = TimerUtility.setComboLength(this.lengthUnit, 36);
		this.activeEdgeSelect.setLayoutData(activeEdgeSelectComboData);
	}
	
	/**
	 * Builds smoothing channel 0 on a four-column grid. Row one is the unused radio plus the used
	 * radio spanning three columns. Row two is caption, text, percent label and actual value. Row
	 * three is the step-width caption and combo.
	 */
	protected void initpwmSmoothSetting0GroupGUI(Composite parent, int style) {
		this.pwmSmoothSetting0Group = new Group(parent, style);
		// Gap factor 4 with 372-wide captions matches the PWM output group, so their first columns
		// line up when both are stacked.
		GridLayout layout = new GridLayout(4, false);
		layout.horizontalSpacing = TimerUtility.setHorizonLength(this.lengthUnit, 4);
		this.pwmSmoothSetting0Group.setLayout(layout);
		GridData pwmSmoothSetting0GroupGridData = new GridData(SWT.FILL, SWT.FILL, true, false, 1, 1);
		this.pwmSmoothSetting0Group.setLayoutData(pwmSmoothSetting0GroupGridData);
		this.pwmSmoothSetting0Group.setText(Messages.pwmSmoothSetting0);
		
		this.smoothUnused0 = new Button(this.pwmSmoothSetting0Group, SWT.RADIO);
		GridData smoothUnused0GridData = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		smoothUnused0GridData.widthHint = this.lengthUnit * 8 * 46 + this.lengthUnit * 4;
		this.smoothUnused0.setLayoutData(smoothUnused0GridData);
		this.smoothUnused0.setText(Messages.smoothUnused0);
		
		this.smoothUsed0 = new Button(this.pwmSmoothSetting0Group, SWT.RADIO);
		// Span 3 fills the rest of row one, so the initial-duty caption starts in column one.
		GridData smoothUsed0GridData = new GridData(SWT.LEFT, SWT.CENTER, false, false, 3, 1);
		smoothUsed0GridData.widthHint = this.lengthUnit * 8 * 50;
		this.smoothUsed0.setLayoutData(smoothUsed0GridData);
		this.smoothUsed0.setText(Messages.smoothUsed0);
		
		this.initialDuty0 = new Label(this.pwmSmoothSetting0Group, 16);
		GridData initialDuty0LableData = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		initialDuty0LableData.widthHint = this.lengthUnit * 8 * 46 + this.lengthUnit * 4;
		this.initialDuty0.setLayoutData(initialDuty0LableData);
		this.initialDuty0.setText(Messages.initialDuty0);
		
		
		// Initial duty input, later bound to item initialDutyInput0Value through an IDynamicItem
		// cast.
		this.initialDutyInput0 = new Text(this.pwmSmoothSetting0Group, SWT.BORDER);
		GridData initialDutyInput0TextData = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		initialDutyInput0TextData.widthHint = this.lengthUnit * 8 * 36;
		this.initialDutyInput0.setLayoutData(initialDutyInput0TextData);
		
		this.initialDutyUnit0 = new Label(this.pwmSmoothSetting0Group, 16);
		GridData initialDutyUnit0LableData = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		initialDutyUnit0LableData.widthHint = this.lengthUnit * 8 * 10;
		this.initialDutyUnit0.setLayoutData(initialDutyUnit0LableData);
		this.initialDutyUnit0.setText(Messages.percent);
		
		// Grey actual-value label in column four. Its text is later tied to the same item as the
		// text field.
		this.initialActualValue0 = new Label(this.pwmSmoothSetting0Group, 16);
		GridData initialActualValue0LableData = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		initialActualValue0LableData.widthHint = this.lengthUnit * 8 * 50;
		this.initialActualValue0.setLayoutData(initialActualValue0LableData);
		this.initialActualValue0.setForeground(Display.getCurrent().getSystemColor(36));
		this.initialActualValue0.setText(Messages.actualValue);
		
		this.stepWidth0 = new Label(this.pwmSmoothSetting0Group, 16);
		GridData stepWidth0LableData = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		stepWidth0LableData.widthHint = this.lengthUnit * 8 * 46 + this.lengthUnit * 4;
		this.stepWidth0.setLayoutData(stepWidth0LableData);
		this.stepWidth0.setText(Messages.stepWidth0);
		
		// Step-width combo on the last row. The row's third and fourth cells stay empty.
		this.stepWidthSelect0 = new Combo(this.pwmSmoothSetting0Group, SWT.READ_ONLY);
		GridData stepWidthSelect0ComboData = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		stepWidthSelect0ComboData.widthHint = TimerUtility.setComboLength(this.lengthUnit, 36);
		this.stepWidthSelect0.setLayoutData(stepWidthSelect0ComboData);
	}
	
	/**
	 * Same layout as smoothing channel 0, with the channel 1 fields and messages. Keep the two
	 * methods in step when changing either.
	 */
	protected void initpwmSmoothSetting1GroupGUI(Composite parent, int style) {
		this.pwmSmoothSetting1Group = new Group(parent, style);
		GridLayout layout = new GridLayout(4, false);
		layout.horizontalSpacing = TimerUtility.setHorizonLength(this.lengthUnit, 4);
		this.pwmSmoothSetting1Group.setLayout(layout);
		GridData pwmSmoothSetting1GroupGridData = new GridData(SWT.FILL, SWT.FILL, true, false, 1, 1);
		this.pwmSmoothSetting1Group.setLayoutData(pwmSmoothSetting1GroupGridData);
		this.pwmSmoothSetting1Group.setText(Messages.pwmSmoothSetting1);
		
		this.smoothUnused1 = new Button(this.pwmSmoothSetting1Group, SWT.RADIO);
		GridData smoothUnused1GridData = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		smoothUnused1GridData.widthHint = this.lengthUnit * 8 * 46 + this.lengthUnit * 4;
		this.smoothUnused1.setLayoutData(smoothUnused1GridData);
		this.smoothUnused1.setText(Messages.smoothUnused1);
		
		this.smoothUsed1 = new Button(this.pwmSmoothSetting1Group, SWT.RADIO);
		GridData smoothUsed1GridData = new GridData(SWT.LEFT, SWT.CENTER, false, false, 3, 1);
		smoothUsed1GridData.widthHint = this.lengthUnit * 8 * 50;
		this.smoothUsed1.setLayoutData(smoothUsed1GridData);
		this.smoothUsed1.setText(Messages.smoothUsed1);
		
		this.initialDuty1 = new Label(this.pwmSmoothSetting1Group, 16);
		GridData initialDuty1LableData = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		initialDuty1LableData.widthHint = this.lengthUnit * 8 * 46 + this.lengthUnit * 4;
		this.initialDuty1.setLayoutData(initialDuty1LableData);
		this.initialDuty1.setText(Messages.initialDuty1);
		
		
		this.initialDutyInput1 = new Text(this.pwmSmoothSetting1Group, SWT.BORDER);
		GridData initialDutyInput1TextData = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		initialDutyInput1TextData.widthHint = this.lengthUnit * 8 * 36;
		this.initialDutyInput1.setLayoutData(initialDutyInput1TextData);
		
		this.initialDutyUnit1 = new Label(this.pwmSmoothSetting1Group, 16);
		GridData initialDutyUnit1LableData = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		initialDutyUnit1LableData.widthHint = this.lengthUnit * 8 * 10;
		this.initialDutyUnit1.setLayoutData(initialDutyUnit1LableData);
		this.initialDutyUnit1.setText(Messages.percent);
		
		this.initialActualValue1 = new Label(this.pwmSmoothSetting1Group, 16);
		GridData initialActualValue1LableData = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		initialActualValue1LableData.widthHint = this.lengthUnit * 8 * 50;
		this.initialActualValue1.setLayoutData(initialActualValue1LableData);
		this.initialActualValue1.setForeground(Display.getCurrent().getSystemColor(36));
		this.initialActualValue1.setText(Messages.actualValue);
		
		this.stepWidth1 = new Label(this.pwmSmoothSetting1Group, 16);
		GridData stepWidth1LableData = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		stepWidth1LableData.widthHint = this.lengthUnit * 8 * 46 + this.lengthUnit * 4;
		this.stepWidth1.setLayoutData(stepWidth1LableData);
		this.stepWidth1.setText(Messages.stepWidth1);
		
		this.stepWidthSelect1 = new Combo(this.pwmSmoothSetting1Group, SWT.READ_ONLY);
		GridData stepWidthSelect1ComboData = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		stepWidthSelect1ComboData.widthHint = TimerUtility.setComboLength(this.lengthUnit, 36);
		this.stepWidthSelect1.setLayoutData(stepWidthSelect1ComboData);
	}
	
	/**
	 * Two-column dither group for channel 0: both radios on row one, count caption and combo on
	 * row two, each cell 400 wide when lengthUnit is 1 apart from the combo.
	 */
	protected void initpwmDitherSetting0GroupGUI(Composite parent, int style) {
		this.pwmDitherSetting0Group = new Group(parent, style);
		this.pwmDitherSetting0Group.setLayout(new GridLayout(2, false));
		GridData pwmDitherSetting0GroupGridData = new GridData(SWT.FILL, SWT.FILL, true, false, 1, 1);
		this.pwmDitherSetting0Group.setLayoutData(pwmDitherSetting0GroupGridData);
		this.pwmDitherSetting0Group.setText(Messages.pwmDitherSetting0);
		
		this.ditherUnused0 = new Button(this.pwmDitherSetting0Group, SWT.RADIO);
		GridData ditherUnused0GridData = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		ditherUnused0GridData.widthHint = this.lengthUnit * 8 * 50;
		this.ditherUnused0.setLayoutData(ditherUnused0GridData);
		this.ditherUnused0.setText(Messages.ditherUnused0);
		
		this.ditherUsed0 = new Button(this.pwmDitherSetting0Group, SWT.RADIO);
		GridData ditherUsed0GridData = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		ditherUsed0GridData.widthHint = this.lengthUnit * 8 * 50;
		this.ditherUsed0.setLayoutData(ditherUsed0GridData);
		this.ditherUsed0.setText(Messages.ditherUsed0);
		
		this.ditherCount0 = new Label(this.pwmDitherSetting0Group, 16);
		GridData ditherCount0LableData = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		ditherCount0LableData.widthHint = this.lengthUnit * 8 * 50;
		this.ditherCount0.setLayoutData(ditherCount0LableData);
		this.ditherCount0.setText(Messages.ditherCount0);
		
		this.ditherCountSelect0 = new Combo(this.pwmDitherSetting0Group, SWT.READ_ONLY);
		GridData ditherCountSelect0ComboData = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		ditherCountSelect0ComboData.widthHint = TimerUtility.setComboLength(this.lengthUnit, 36);
		this.ditherCountSelect0.setLayoutData(ditherCountSelect0ComboData);
	}
	
	/**
	 * Dither group for channel 1, identical in layout to channel 0.
	 */
	protected void initpwmDitherSetting1GroupGUI(Composite parent, int style) {
		this.pwmDitherSetting1Group = new Group(parent, style);
		this.pwmDitherSetting1Group.setLayout(new GridLayout(2, false));
		GridData pwmDitherSetting1GroupGridData = new GridData(SWT.FILL, SWT.FILL, true, false, 1, 1);
		this.pwmDitherSetting1Group.setLayoutData(pwmDitherSetting1GroupGridData);
		this.pwmDitherSetting1Group.setText(Messages.pwmDitherSetting1);
		
		this.ditherUnused1 = new Button(this.pwmDitherSetting1Group, SWT.RADIO);
		GridData ditherUnused1GridData = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		ditherUnused1GridData.widthHint = this.lengthUnit * 8 * 50;
		this.ditherUnused1.setLayoutData(ditherUnused1GridData);
		this.ditherUnused1.setText(Messages.ditherUnused1);
		
		this.ditherUsed1 = new Button(this.pwmDitherSetting1Group, SWT.RADIO);
		GridData ditherUsed1GridData = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		ditherUsed1GridData.widthHint = this.lengthUnit * 8 * 50;
		this.ditherUsed1.setLayoutData(ditherUsed1GridData);
		this.ditherUsed1.setText(Messages.ditherUsed1);
		
		this.ditherCount1 = new Label(this.pwmDitherSetting1Group, 16);
		GridData ditherCount1LableData = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		ditherCount1LableData.widthHint = this.lengthUnit * 8 * 50;
		this.ditherCount1.setLayoutData(ditherCount1LableData);
		this.ditherCount1.setText(Messages.ditherCount1);
		
		this.ditherCountSelect1 = new Combo(this.pwmDitherSetting1Group, SWT.READ_ONLY);
		GridData ditherCountSelect1ComboData = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		ditherCountSelect1ComboData.widthHint = TimerUtility.setComboLength(this.lengthUnit, 36);
		this.ditherCountSelect1.setLayoutData(ditherCountSelect1ComboData);
	}
	
	/**
	 * Two-column max group: radios on row one, then the tkbmfr0 caption beside a text field that
	 * is bound through an IDynamicItem cast in the bind step.
	 */
	protected void inittkbMaxSettingGroupGUI(Composite parent, int style) {
		this.tkbMaxSettingGroup = new Group(parent, style);
		this.tkbMaxSettingGroup.setLayout(new GridLayout(2, false));
		GridData tkbMaxSettingGroupGridData = new GridData(SWT.FILL, SWT.FILL, true, false, 1, 1);
		this.tkbMaxSettingGroup.setLayoutData(tkbMaxSettingGroupGridData);
		this.tkbMaxSettingGroup.setText(Messages.tkbMaxSetting);
		
		this.maxUnused = new Button(this.tkbMaxSettingGroup, SWT.RADIO);
		GridData maxUnusedGridData = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		maxUnusedGridData.widthHint = this.lengthUnit * 8 * 50;
		this.maxUnused.setLayoutData(maxUnusedGridData);
		this.maxUnused.setText(Messages.maxUnused);
		
		this.maxUsed = new Button(this.tkbMaxSettingGroup, SWT.RADIO);
		GridData maxUsedGridData = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		maxUsedGridData.widthHint = this.lengthUnit * 8 * 50;
		this.maxUsed.setLayoutData(maxUsedGridData);
		this.maxUsed.setText(Messages.maxUsed);
		
		this.tkbmfr0Value = new Label(this.tkbMaxSettingGroup, 16);
		GridData tkbmfr0ValueLableData = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		tkbmfr0ValueLableData.widthHint = this.lengthUnit * 8 * 50;
		this.tkbmfr0Value.setLayoutData(tkbmfr0ValueLableData);
		this.tkbmfr0Value.setText(Messages.tkbmfr0Value);
				
		this.tkbmfr0ValueInput = new Text(this.tkbMaxSettingGroup, SWT.BORDER);
		GridData tkbmfr0ValueInputTextData = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		tkbmfr0ValueInputTextData.widthHint = this.lengthUnit * 8 * 36;
		this.tkbmfr0ValueInput.setLayoutData(tkbmfr0ValueInputTextData);
	}
	
	/**
	 * Two-column compare group holding only the unused/used radios on one row.
	 */
	protected void initcompareSettingGroupGUI(Composite parent, int style) {
		this.compareSettingGroup = new Group(parent, style);
		this.compareSettingGroup.setLayout(new GridLayout(2, false));
		GridData compareSettingGroupGridData = new GridData(SWT.FILL, SWT.FILL, true, false, 1, 1);
		this.compareSettingGroup.setLayoutData(compareSettingGroupGridData);
		this.compareSettingGroup.setText(Messages.compareSetting);
		
		this.compareUnused = new Button(this.compareSettingGroup, SWT.RADIO);
		GridData compareUnusedGridData = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		compareUnusedGridData.widthHint = this.lengthUnit * 8 * 50;
		this.compareUnused.setLayoutData(compareUnusedGridData);
		this.compareUnused.setText(Messages.compareUnused);
		
		this.compareUsed = new Button(this.compareSettingGroup, SWT.RADIO);
		GridData compareUsedGridData = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		compareUsedGridData.widthHint = this.lengthUnit * 8 * 50;
		this.compareUsed.setLayoutData(compareUsedGridData);
		this.compareUsed.setText(Messages.compareUsed);
	}
	
	/**
	 * Builds the three-column restart group. Row one holds the source caption and a combo that
	 * spans the remaining two cells. Row two holds the trigger caption, its combo and a grey info
	 * label.
	 */
	protected void initrestartFunctionSetting0GroupGUI(Composite parent, int style) {
		this.restartFunctionSetting0Group = new Group(parent, style);
		this.restartFunctionSetting0Group.setLayout(new GridLayout(3, false));
		GridData restartFunctionSetting0GroupGridData = new GridData(SWT.FILL, SWT.FILL, true, false, 1, 1);
		this.restartFunctionSetting0Group.setLayoutData(restartFunctionSetting0GroupGridData);
		this.restartFunctionSetting0Group.setText(Messages.restartFunctionSetting);
		
		this.restartSource = new Label(this.restartFunctionSetting0Group, 16);
		GridData restartSourceLableData = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		restartSourceLableData.widthHint = this.lengthUnit * 8 * 50;
		this.restartSource.setLayoutData(restartSourceLableData);
		this.restartSource.setText(Messages.restartSource);
		
		this.restartSourceSelect = new Combo(this.restartFunctionSetting0Group, SWT.READ_ONLY);
		// Span 2 keeps the source row full, so the trigger caption starts on a new row.
		GridData restartSourceSelectComboData = new GridData(SWT.LEFT, SWT.CENTER, false, false, 2, 1);
		restartSourceSelectComboData.widthHint = TimerUtility.setComboLength(this.lengthUnit, 36);
		this.restartSourceSelect.setLayoutData(restartSourceSelectComboData);
		
		this.restartTrigger = new Label(this.restartFunctionSetting0Group, 16);
		GridData restartTriggerLableData = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		restartTriggerLableData.widthHint = this.lengthUnit * 8 * 50;
		this.restartTrigger.setLayoutData(restartTriggerLableData);
		this.restartTrigger.setText(Messages.restartTrigger);
		
		this.restartTriggerSelect = new Combo(this.restartFunctionSetting0Group, SWT.READ_ONLY);
		GridData restartTriggerSelectComboData = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		restartTriggerSelectComboData.widthHint = TimerUtility.setComboLength(this.lengthUnit, 36);
		this.restartTriggerSelect.setLayoutData(restartTriggerSelectComboData);
		
		// Grey info label ending the trigger row. It starts with the shared selectInfo text.
		this.selectInfo = new Label(this.restartFunctionSetting0Group, 16);
		GridData selectInfoLableData = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		selectInfoLableData.widthHint = this.lengthUnit * 8 * 50;
		this.selectInfo.setLayoutData(selectInfoLableData);
		this.selectInfo.setForeground(Display.getCurrent().getSystemColor(36));
		this.selectInfo.setText(Messages.selectInfo);
	}
	
	/**
	 * Builds the second three-column restart layout. It has two trigger rows, each ending in a
	 * grey info label, then the accRange caption as a full-width row, then a spacer and the
	 * accRange combo.
	 */
	protected void initrestartFunctionSetting1GroupGUI(Composite parent, int style) {
		this.restartFunctionSetting1Group = new Group(parent, style);
		GridLayout layout = new GridLayout(3, false);
		layout.horizontalSpacing = TimerUtility.setHorizonLength(this.lengthUnit, 4);
		this.restartFunctionSetting1Group.setLayout(layout);
		GridData restartFunctionSetting1GroupGridData = new GridData(SWT.FILL, SWT.FILL, true, false, 1, 1);
		this.restartFunctionSetting1Group.setLayoutData(restartFunctionSetting1GroupGridData);
		this.restartFunctionSetting1Group.setText(Messages.restartFunctionSetting);
		
		this.restartTrigger0 = new Label(this.restartFunctionSetting1Group, 16);
		GridData restartTrigger0LableData = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		restartTrigger0LableData.widthHint = this.lengthUnit * 8 * 46 + this.lengthUnit * 4;
		this.restartTrigger0.setLayoutData(restartTrigger0LableData);
		this.restartTrigger0.setText(Messages.restartTrigger0);
		
		this.restartTriggerSelect0 = new Combo(this.restartFunctionSetting1Group, SWT.READ_ONLY);
		GridData restartTriggerSelect0ComboData = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		restartTriggerSelect0ComboData.widthHint = TimerUtility.setComboLength(this.lengthUnit, 36);
		this.restartTriggerSelect0.setLayoutData(restartTriggerSelect0ComboData);
		
		this.selectInfo0 = new Label(this.restartFunctionSetting1Group, 16);
		GridData selectInfo0LableData = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		selectInfo0LableData.widthHint = this.lengthUnit * 8 * 50;
		this.selectInfo0.setLayoutData(selectInfo0LableData);
		this.selectInfo0.setForeground(Display.getCurrent().getSystemColor(36));
		this.selectInfo0.setText(Messages.selectInfo);
		
		this.restartTrigger1 = new Label(this.restartFunctionSetting1Group, 16);
		GridData restartTrigger1LableData = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		restartTrigger1LableData.widthHint = this.lengthUnit * 8 * 46 + this.lengthUnit * 4;
		this.restartTrigger1.setLayoutData(restartTrigger1LableData);
		this.restartTrigger1.setText(Messages.restartTrigger1);
		
		this.restartTriggerSelect1 = new Combo(this.restartFunctionSetting1Group, SWT.READ_ONLY);
		GridData restartTriggerSelect1ComboData = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		restartTriggerSelect1ComboData.widthHint = TimerUtility.setComboLength(this.lengthUnit, 36);
		this.restartTriggerSelect1.setLayoutData(restartTriggerSelect1ComboData);
		
		this.selectInfo1 = new Label(this.restartFunctionSetting1Group, 16);
		GridData selectInfo1LableData = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		selectInfo1LableData.widthHint = this.lengthUnit * 8 * 50;
		this.selectInfo1.setLayoutData(selectInfo1LableData);
		this.selectInfo1.setForeground(Display.getCurrent().getSystemColor(36));
		this.selectInfo1.setText(Messages.selectInfo);
		
		// Span 3 puts the accRange caption on its own row, lengthUnit * 8 * 100 wide.
		this.accRange = new Label(this.restartFunctionSetting1Group, 16);
		GridData accRangeLableData = new GridData(SWT.LEFT, SWT.CENTER, false, false, 3, 1);
		accRangeLableData.widthHint = this.lengthUnit * 8 * 100;
		this.accRange.setLayoutData(accRangeLableData);
		this.accRange.setText(Messages.accRange);
		
		// Local spacer label, not kept in a field. It is 372 wide when lengthUnit is 1, like the
		// trigger captions, so the accRange combo falls in column two under the trigger combos.
		Label blank = new Label(this.restartFunctionSetting1Group, 16);
		GridData blankData = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		blankData.widthHint = this.lengthUnit * 8 * 46 + this.lengthUnit * 4;
		blank.setLayoutData(blankData);
		
		// The accRange combo takes the second cell of the last row. The third cell stays empty.
		this.accRangeSelect = new Combo(this.restartFunctionSetting1Group, SWT.READ_ONLY);
		GridData accRangeSelectComboData = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		accRangeSelectComboData.widthHint = TimerUtility.setComboLength(this.lengthUnit, 36);
		this.accRangeSelect.setLayoutData(accRangeSelectComboData);
	}
	
	/**
	 * Two-column output group for channel 0. Row one holds the two radios, each lengthUnit * 8 *
	 * 10 wide. The default-level and active-level rows pair a 372-wide caption with a read-only
	 * combo.
	 */
	protected void inittkboOutputSetting0GroupGUI(Composite parent, int style) {
		this.tkboOutputSetting0Group = new Group(parent, style);
		GridLayout layout = new GridLayout(2, false);
		layout.horizontalSpacing = TimerUtility.setHorizonLength(this.lengthUnit, 4);
		this.tkboOutputSetting0Group.setLayout(layout);
		GridData tkboOutputSetting0GroupGridData = new GridData(SWT.FILL, SWT.FILL, true, false, 1, 1);
		this.tkboOutputSetting0Group.setLayoutData(tkboOutputSetting0GroupGridData);
		this.tkboOutputSetting0Group.setText(Messages.tkboOutputSetting0);
		
		this.outUnused0 = new Button(this.tkboOutputSetting0Group, SWT.RADIO);
		GridData outUnused0GridData = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		// Radio width is 80 when lengthUnit is 1, narrow because the radios share a row with
		// nothing else.
		outUnused0GridData.widthHint = this.lengthUnit * 8 * 10;
		this.outUnused0.setLayoutData(outUnused0GridData);
		this.outUnused0.setText(Messages.outUnused0);
		
		this.outUsed0 = new Button(this.tkboOutputSetting0Group, SWT.RADIO);
		GridData outUsed0GridData = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		outUsed0GridData.widthHint = this.lengthUnit * 8 * 10;
		this.outUsed0.setLayoutData(outUsed0GridData);
		this.outUsed0.setText(Messages.outUsed0);
		
		this.defaultLevel0 = new Label(this.tkboOutputSetting0Group, 16);
		GridData defaultLevel0LableData = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		defaultLevel0LableData.widthHint = this.lengthUnit * 8 * 46 + this.lengthUnit * 4;
		this.defaultLevel0.setLayoutData(defaultLevel0LableData);
		this.defaultLevel0.setText(Messages.defaultLevel0);
		
		this.defaultLevelSelect0 = new Combo(this.tkboOutputSetting0Group, SWT.READ_ONLY);
		GridData defaultLevelSelect0ComboData = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		defaultLevelSelect0ComboData.widthHint = TimerUtility.setComboLength(this.lengthUnit, 36);
		this.defaultLevelSelect0.setLayoutData(defaultLevelSelect0ComboData);
		
		this.activeLevel0 = new Label(this.tkboOutputSetting0Group, 16);
		GridData activeLevel0LableData = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		activeLevel0LableData.widthHint = this.lengthUnit * 8 * 46 + this.lengthUnit * 4;
		this.activeLevel0.setLayoutData(activeLevel0LableData);
		this.activeLevel0.setText(Messages.activeLevel0);
		
		this.activeLevelSelect0 = new Combo(this.tkboOutputSetting0Group, SWT.READ_ONLY);
		GridData activeLevelSelect0ComboData = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		activeLevelSelect0ComboData.widthHint = TimerUtility.setComboLength(this.lengthUnit, 36);
		this.activeLevelSelect0.setLayoutData(activeLevelSelect0ComboData);
	}
	
	/**
	 * Output group for channel 1, laid out like channel 0 with an output-switch row added before
	 * the level rows.
	 */
	protected void inittkboOutputSetting1GroupGUI(Composite parent, int style) {
		this.tkboOutputSetting1Group = new Group(parent, style);
		GridLayout layout = new GridLayout(2, false);
		layout.horizontalSpacing = TimerUtility.setHorizonLength(this.lengthUnit, 4);
		this.tkboOutputSetting1Group.setLayout(layout);
		GridData tkboOutputSetting1GroupGridData = new GridData(SWT.FILL, SWT.FILL, true, false, 1, 1);
		this.tkboOutputSetting1Group.setLayoutData(tkboOutputSetting1GroupGridData);
		this.tkboOutputSetting1Group.setText(Messages.tkboOutputSetting1);
		
		this.outUnused1 = new Button(this.tkboOutputSetting1Group, SWT.RADIO);
		GridData outUnused1GridData = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		outUnused1GridData.widthHint = this.lengthUnit * 8 * 10;
		this.outUnused1.setLayoutData(outUnused1GridData);
		this.outUnused1.setText(Messages.outUnused1);
		
		this.outUsed1 = new Button(this.tkboOutputSetting1Group, SWT.RADIO);
		GridData outUsed1GridData = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		outUsed1GridData.widthHint = this.lengthUnit * 8 * 10;
		this.outUsed1.setLayoutData(outUsed1GridData);
		this.outUsed1.setText(Messages.outUsed1);
		
		// The output-switch caption starts row two, pushing the default and active level rows down
		// by one.
		this.outputSwitch = new Label(this.tkboOutputSetting1Group, 16);
		GridData outputSwitchLableData = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		outputSwitchLableData.widthHint = this.lengthUnit * 8 * 46 + this.lengthUnit * 4;
		this.outputSwitch.setLayoutData(outputSwitchLableData);
		this.outputSwitch.setText(Messages.outputSwitch);
		
		this.outputSwitchSelect = new Combo(this.tkboOutputSetting1Group, SWT.READ_ONLY);
		GridData outputSwitchSelectComboData = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		outputSwitchSelectComboData.widthHint = TimerUtility.setComboLength(this.lengthUnit, 36);
		this.outputSwitchSelect.setLayoutData(outputSwitchSelectComboData);
		
		this.defaultLevel1 = new Label(this.tkboOutputSetting1Group, 16);
		GridData defaultLevel1LableData = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		defaultLevel1LableData.widthHint = this.lengthUnit * 8 * 46 + this.lengthUnit * 4;
		this.defaultLevel1.setLayoutData(defaultLevel1LableData);
		this.defaultLevel1.setText(Messages.defaultLevel1);
		
		this.defaultLevelSelect1 = new Combo(this.tkboOutputSetting1Group, SWT.READ_ONLY);
		GridData defaultLevelSelect1ComboData = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		defaultLevelSelect1ComboData.widthHint = TimerUtility.setComboLength(this.lengthUnit, 36);
		this.defaultLevelSelect1.setLayoutData(defaultLevelSelect1ComboData);
		
		this.activeLevel1 = new Label(this.tkboOutputSetting1Group, 16);
		GridData activeLevel1LableData = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		activeLevel1LableData.widthHint = this.lengthUnit * 8 * 46 + this.lengthUnit * 4;
		this.activeLevel1.setLayoutData(activeLevel1LableData);
		this.activeLevel1.setText(Messages.activeLevel1);
		
		this.activeLevelSelect1 = new Combo(this.tkboOutputSetting1Group, SWT.READ_ONLY);
		GridData activeLevelSelect1ComboData = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		activeLevelSelect1ComboData.widthHint = TimerUtility.setComboLength(this.lengthUnit, 36);
		this.activeLevelSelect1.setLayoutData(activeLevelSelect1ComboData);
	}
	
	/**
	 * Two-column interrupt group: a check button spanning both columns on row one, then the
	 * priority caption and combo.
	 */
	protected void initinterruptSettingGroupGUI(Composite parent, int style) {
		this.interruptSettingGroup = new Group(parent, style);
		this.interruptSettingGroup.setLayout(new GridLayout(2, false));
		GridData interruptSettingGroupGridData = new GridData(SWT.FILL, SWT.FILL, true, false, 1, 1);
		this.interruptSettingGroup.setLayoutData(interruptSettingGroupGridData);
		this.interruptSettingGroup.setText(Messages.interruptSetting);
		
		// Check-style button with span 2, so the priority caption begins its own row.
		this.intInttkb20 = new Button(this.interruptSettingGroup, SWT.CHECK);
		GridData intInttkb20CheckData = new GridData(SWT.LEFT, SWT.CENTER, false, false, 2, 1);
		intInttkb20CheckData.widthHint = this.lengthUnit * 8 * 50;
		this.intInttkb20.setLayoutData(intInttkb20CheckData);
		this.intInttkb20.setText(Messages.intInttkb20);
		
		this.priority = new Label(this.interruptSettingGroup, 16);
		GridData priorityLableData = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		priorityLableData.widthHint = this.lengthUnit * 8 * 50;
		this.priority.setLayoutData(priorityLableData);
		this.priority.setText(Messages.priority);
		
		this.prioritySelect = new Combo(this.interruptSettingGroup, SWT.READ_ONLY);
		GridData prioritySelectComboData = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		prioritySelectComboData.widthHint = TimerUtility.setComboLength(this.lengthUnit, 36);
		this.prioritySelect.setLayoutData(prioritySelectComboData);
	}
	
	/**
	 * Binds the clock radios. The option source is obtained through getAllocatable().getAdapter
	 * and cast. An adapter of another class fails the cast with ClassCastException, and a null
	 * adapter passes the cast but makes getOption throw NullPointerException.
	 */
	protected void initclockSettingGroupBind() {
		AllocatableOptionSource optSource = (AllocatableOptionSource) this.getAllocatable()
	  				.getAdapter(IAllocatableOptionSource.class);
		this.clockSettingBind = optSource.getOption("clockSetting");
		// Binding objects are created but not kept in any field. The item ids must match item
		// names of option clockSetting as held by the option source.
		new RadioButtonBindingItem(this.ck0Select, this.clockSettingBind.getItem("ck0Select"));
		new RadioButtonBindingItem(this.ck1Select, this.clockSettingBind.getItem("ck1Select"));
	}
	
	/**
	 * Binds the eight clock radios to items of option opClockSet. It reads the radio fields, so
	 * initopClockSetGroupGUI must have run first.
	 */
	protected void initopClockSetGroupBind() {
		AllocatableOptionSource optSource = (AllocatableOptionSource) this.getAllocatable()
				  .getAdapter(IAllocatableOptionSource.class);
		this.opClockSetBind = optSource.getOption("opClockSet");
		TimeBranchUtility.notDispose(this.auto).toDo(
				()->new RadioButtonBindingItem(this.auto, this.opClockSetBind.getItem("auto")));
		new RadioButtonBindingItem(this.fhoco, this.opClockSetBind.getItem("fhoco"));
		new RadioButtonBindingItem(this.fclk, this.opClockSetBind.getItem("fclk"));
		new RadioButtonBindingItem(this.fclk2, this.opClockSetBind.getItem("fclk2"));
		new RadioButtonBindingItem(this.fclk4, this.opClockSetBind.getItem("fclk4"));
		new RadioButtonBindingItem(this.fclk8, this.opClockSetBind.getItem("fclk8"));
		new RadioButtonBindingItem(this.fclk16, this.opClockSetBind.getItem("fclk16"));
		new RadioButtonBindingItem(this.fclk32, this.opClockSetBind.getItem("fclk32"));
	}
	
	/**
	 * Binds the PWM output rows. Each row's option feeds a TextBindingItem for the input, a
	 * LabelBindingOption for the caption and a LabelTextBindingToItemActualValue for the grey
	 * label. The period row follows the same pattern, and inputUnit gets only a combo binding.
	 */
	protected void initpwmOutputSetting1GroupBind() {
		AllocatableOptionSource optSource = (AllocatableOptionSource) this.getAllocatable()
				  .getAdapter(IAllocatableOptionSource.class);
		// The option id and the item id differ: option pulseInput, item pulseInputValue. The duty
		// and delay options follow the same option/optionValue naming.
		this.pulseInputBind = optSource.getOption("pulseInput");
		// The IDynamicItem cast throws ClassCastException if the item returned for pulseInputValue
		// is not dynamic. The same holds for every TextBindingItem in this class.
		new TextBindingItem(this.pulseInput, (IDynamicItem) this.pulseInputBind.getItem("pulseInputValue"));
		// The caption label is bound to the whole option, while the text and actual-value labels
		// are bound to the item.
		new LabelBindingOption(this.pulsePeriod, this.pulseInputBind);
		// actualValue0 gets the same item as the text field, so the two widgets in row one share
		// one item.
		new LabelTextBindingToItemActualValue(this.actualValue0,this.pulseInputBind.getItem("pulseInputValue"));
		
		this.inputUnitBind = optSource.getOption("inputUnit");
		new ComboBindingOption(this.inputUnit, this.inputUnitBind);
		
		// Duty row 0 uses option dutyInput0 with item dutyInput0Value, and its grey label is
		// actualValue1, one index ahead of the option because actualValue0 belongs to the period
		// row.
		this.dutyInput0Bind = optSource.getOption("dutyInput0");
		new TextBindingItem(this.dutyInput0, (IDynamicItem) this.dutyInput0Bind.getItem("dutyInput0Value"));
		new LabelBindingOption(this.dutyOutput0, this.dutyInput0Bind);
		new LabelTextBindingToItemActualValue(this.actualValue1,this.dutyInput0Bind.getItem("dutyInput0Value"));
		
		this.dutyInput1Bind = optSource.getOption("dutyInput1");
		new TextBindingItem(this.dutyInput1, (IDynamicItem) this.dutyInput1Bind.getItem("dutyInput1Value"));
		new LabelBindingOption(this.dutyOutput1, this.dutyInput1Bind);
		new LabelTextBindingToItemActualValue(this.actualValue2,this.dutyInput1Bind.getItem("dutyInput1Value"));
		
		// The delay row binds to actualValue3, the last grey label of the group.
		this.delayInput1Bind = optSource.getOption("delayInput1");
		new TextBindingItem(this.delayInput1, (IDynamicItem) this.delayInput1Bind.getItem("delayInput1Value"));
		new LabelBindingOption(this.delayOutput1, this.delayInput1Bind);
		new LabelTextBindingToItemActualValue(this.actualValue3,this.delayInput1Bind.getItem("delayInput1Value"));
	}
	
	/**
	 * Binds all four tkbcr rows, including tkbcrInput2. It therefore fits the widgets built by
	 * initpwmOutputSetting2GroupGUI, which creates that row.
	 */
	protected void initpwmOutputSetting2GroupBind() {
		AllocatableOptionSource optSource = (AllocatableOptionSource) this.getAllocatable()
				  .getAdapter(IAllocatableOptionSource.class);
		// Each tkbcr option carries a dynamic item named after the option plus Value, bound to the
		// text field, and the caption label is bound to the option.
		this.tkbcrInput0Bind = optSource.getOption("tkbcrInput0");
		new TextBindingItem(this.tkbcrInput0, (IDynamicItem) this.tkbcrInput0Bind.getItem("tkbcrInput0Value"));
		new LabelBindingOption(this.tkbcr0, this.tkbcrInput0Bind);
		
		this.tkbcrInput1Bind = optSource.getOption("tkbcrInput1");
		new TextBindingItem(this.tkbcrInput1, (IDynamicItem) this.tkbcrInput1Bind.getItem("tkbcrInput1Value"));
		new LabelBindingOption(this.tkbcr1, this.tkbcrInput1Bind);
		
		this.tkbcrInput2Bind = optSource.getOption("tkbcrInput2");
		new TextBindingItem(this.tkbcrInput2, (IDynamicItem) this.tkbcrInput2Bind.getItem("tkbcrInput2Value"));
		new LabelBindingOption(this.tkbcr2, this.tkbcrInput2Bind);
		
		this.tkbcrInput3Bind = optSource.getOption("tkbcrInput3");
		new TextBindingItem(this.tkbcrInput3, (IDynamicItem) this.tkbcrInput3Bind.getItem("tkbcrInput3Value"));
		new LabelBindingOption(this.tkbcr3, this.tkbcrInput3Bind);
	}
	
	/**
	 * Binds only tkbcr inputs 0, 1 and 3, matching the widgets built by
	 * initpwmOutputSetting3GroupGUI. It assigns the same option fields as
	 * initpwmOutputSetting2GroupBind, apart from tkbcrInput2Bind.
	 */
	protected void initpwmOutputSetting2PfcGroupBind() {
		AllocatableOptionSource optSource = (AllocatableOptionSource) this.getAllocatable()
				  .getAdapter(IAllocatableOptionSource.class);
		this.tkbcrInput0Bind = optSource.getOption("tkbcrInput0");
		new TextBindingItem(this.tkbcrInput0, (IDynamicItem) this.tkbcrInput0Bind.getItem("tkbcrInput0Value"));
		new LabelBindingOption(this.tkbcr0, this.tkbcrInput0Bind);
		
		this.tkbcrInput1Bind = optSource.getOption("tkbcrInput1");
		new TextBindingItem(this.tkbcrInput1, (IDynamicItem) this.tkbcrInput1Bind.getItem("tkbcrInput1Value"));
		new LabelBindingOption(this.tkbcr1, this.tkbcrInput1Bind);

		this.tkbcrInput3Bind = optSource.getOption("tkbcrInput3");
		new TextBindingItem(this.tkbcrInput3, (IDynamicItem) this.tkbcrInput3Bind.getItem("tkbcrInput3Value"));
		new LabelBindingOption(this.tkbcr3, this.tkbcrInput3Bind);
	}
	
	/**
	 * Binds the ih PWM radios and the two combo rows. The restart-request row also ties its grey
	 * info label to the same option for both text and visibility.
	 */
	protected void initihPwmSettingGroupBind() {
		AllocatableOptionSource optSource = (AllocatableOptionSource) this.getAllocatable()
				  .getAdapter(IAllocatableOptionSource.class);
		this.ihPwmSettingBind = optSource.getOption("ihPwmSetting");
		new RadioButtonBindingItem(this.ihUnused, this.ihPwmSettingBind.getItem("ihUnused"));
		new RadioButtonBindingItem(this.ihUsed, this.ihPwmSettingBind.getItem("ihUsed"));
		
		// One option drives the combo, the caption and the info label, so a change in
		// restartRequestSelect reaches all three bindings.
		this.restartRequestSelectBind = optSource.getOption("restartRequestSelect");
		new ComboBindingOption(this.restartRequestSelect, this.restartRequestSelectBind);
		new LabelBindingOption(this.restartRequest, this.restartRequestSelectBind);
		// The info label's text follows an item name of the option and its visibility follows the
		// option's enable state. These two separate bindings act on the same label.
		new LabelTextBindingToItemName(this.restartRequestInfo, this.restartRequestSelectBind);
		new LabelVisibleBindingToOptionEnable(this.restartRequestInfo, this.restartRequestSelectBind);
		
		// Active edge gets only a combo and caption binding; there is no info label on its row.
		this.activeEdgeSelectBind = optSource.getOption("activeEdgeSelect");
		new ComboBindingOption(this.activeEdgeSelect, this.activeEdgeSelectBind);
		new LabelBindingOption(this.activeEdge, this.activeEdgeSelectBind);
	}
	
	/**
	 * Binds smoothing channel 0. The radios use option pwmSmoothSetting0, and the initial-duty
	 * text, caption, percent label and grey label all use option initialDutyInput0 or its item.
	 */
	protected void initpwmSmoothSetting0GroupBind() {
		AllocatableOptionSource optSource = (AllocatableOptionSource) this.getAllocatable()
				  .getAdapter(IAllocatableOptionSource.class);
		this.pwmSmoothSetting0Bind = optSource.getOption("pwmSmoothSetting0");
		new RadioButtonBindingItem(this.smoothUnused0, this.pwmSmoothSetting0Bind.getItem("smoothUnused0"));
		new RadioButtonBindingItem(this.smoothUsed0, this.pwmSmoothSetting0Bind.getItem("smoothUsed0"));
		
		this.initialDutyInput0Bind = optSource.getOption("initialDutyInput0");
		// The initial duty item is cast to IDynamicItem like every text binding here.
		new TextBindingItem(this.initialDutyInput0, (IDynamicItem) this.initialDutyInput0Bind.getItem("initialDutyInput0Value"));
		new LabelBindingOption(this.initialDuty0, this.initialDutyInput0Bind);
		// The percent label's enabled state is tied to option initialDutyInput0, so it follows the
		// input's option rather than the radios.
		new LabelEnableBindingToOptionEnable(this.initialDutyUnit0, this.initialDutyInput0Bind);
		// The grey label in column four shares item initialDutyInput0Value with the text field.
		new LabelTextBindingToItemActualValue(this.initialActualValue0,this.initialDutyInput0Bind.getItem("initialDutyInput0Value"));
		
		// Step width gets a combo and a caption binding on option stepWidthSelect0.
		this.stepWidthSelect0Bind = optSource.getOption("stepWidthSelect0");
		new ComboBindingOption(this.stepWidthSelect0, this.stepWidthSelect0Bind);
		new LabelBindingOption(this.stepWidth0, this.stepWidthSelect0Bind);
	}
	
	/**
	 * Channel 1 twin of initpwmSmoothSetting0GroupBind. It uses option ids ending in 1 and the
	 * channel 1 widget fields.
	 */
	protected void initpwmSmoothSetting1GroupBind() {
		AllocatableOptionSource optSource = (AllocatableOptionSource) this.getAllocatable()
				  .getAdapter(IAllocatableOptionSource.class);
		this.pwmSmoothSetting1Bind = optSource.getOption("pwmSmoothSetting1");
		new RadioButtonBindingItem(this.smoothUnused1, this.pwmSmoothSetting1Bind.getItem("smoothUnused1"));
		new RadioButtonBindingItem(this.smoothUsed1, this.pwmSmoothSetting1Bind.getItem("smoothUsed1"));
		
		this.initialDutyInput1Bind = optSource.getOption("initialDutyInput1");
		new TextBindingItem(this.initialDutyInput1, (IDynamicItem) this.initialDutyInput1Bind.getItem("initialDutyInput1Value"));
		new LabelBindingOption(this.initialDuty1, this.initialDutyInput1Bind);
		new LabelEnableBindingToOptionEnable(this.initialDutyUnit1, this.initialDutyInput1Bind);
		new LabelTextBindingToItemActualValue(this.initialActualValue1,this.initialDutyInput1Bind.getItem("initialDutyInput1Value"));
		
		this.stepWidthSelect1Bind = optSource.getOption("stepWidthSelect1");
		new ComboBindingOption(this.stepWidthSelect1, this.stepWidthSelect1Bind);
		new LabelBindingOption(this.stepWidth1, this.stepWidthSelect1Bind);
	}
	
	/**
	 * Binds dither channel 0: radios to items of pwmDitherSetting0, and the count combo and
	 * caption to ditherCountSelect0.
	 */
	protected void initpwmDitherSetting0GroupBind() {
		AllocatableOptionSource optSource = (AllocatableOptionSource) this.getAllocatable()
				  .getAdapter(IAllocatableOptionSource.class);
		this.pwmDitherSetting0Bind = optSource.getOption("pwmDitherSetting0");
		new RadioButtonBindingItem(this.ditherUnused0, this.pwmDitherSetting0Bind.getItem("ditherUnused0"));
		new RadioButtonBindingItem(this.ditherUsed0, this.pwmDitherSetting0Bind.getItem("ditherUsed0"));
		
		this.ditherCountSelect0Bind = optSource.getOption("ditherCountSelect0");
		new ComboBindingOption(this.ditherCountSelect0, this.ditherCountSelect0Bind);
		new LabelBindingOption(this.ditherCount0, this.ditherCountSelect0Bind);
	}
	
	/**
	 * Channel 1 twin of the dither 0 binding, with ids ending in 1.
	 */
	protected void initpwmDitherSetting1GroupBind() {
		AllocatableOptionSource optSource = (AllocatableOptionSource) this.getAllocatable()
				  .getAdapter(IAllocatableOptionSource.class);
		this.pwmDitherSetting1Bind = optSource.getOption("pwmDitherSetting1");
		new RadioButtonBindingItem(this.ditherUnused1, this.pwmDitherSetting1Bind.getItem("ditherUnused1"));
		new RadioButtonBindingItem(this.ditherUsed1, this.pwmDitherSetting1Bind.getItem("ditherUsed1"));
		
		this.ditherCountSelect1Bind = optSource.getOption("ditherCountSelect1");
		new ComboBindingOption(this.ditherCountSelect1, this.ditherCountSelect1Bind);
		new LabelBindingOption(this.ditherCount1, this.ditherCountSelect1Bind);
	}
	
	/**
	 * Binds the max radios to option tkbMaxSetting and the tkbmfr0 text to the dynamic item
	 * tkbmfr0ValueInputValue, with the caption bound to the option.
	 */
	protected void inittkbMaxSettingGroupBind() {
		AllocatableOptionSource optSource = (AllocatableOptionSource) this.getAllocatable()
				  .getAdapter(IAllocatableOptionSource.class);
		this.tkbMaxSettingBind = optSource.getOption("tkbMaxSetting");
		new RadioButtonBindingItem(this.maxUnused, this.tkbMaxSettingBind.getItem("maxUnused"));
		new RadioButtonBindingItem(this.maxUsed, this.tkbMaxSettingBind.getItem("maxUsed"));
		
		this.tkbmfr0ValueInputBind = optSource.getOption("tkbmfr0ValueInput");
		// The item id is the option id plus Value, and the cast fails with ClassCastException if
		// that item is not dynamic.
		new TextBindingItem(this.tkbmfr0ValueInput, (IDynamicItem) this.tkbmfr0ValueInputBind.getItem("tkbmfr0ValueInputValue"));
		new LabelBindingOption(this.tkbmfr0Value, this.tkbmfr0ValueInputBind);
	}
	
	/**
	 * Binds only the two compare radios to items of option compareSetting.
	 */
	protected void initcompareSettingGroupBind() {
		AllocatableOptionSource optSource = (AllocatableOptionSource) this.getAllocatable()
				  .getAdapter(IAllocatableOptionSource.class);
		this.compareSettingBind = optSource.getOption("compareSetting");
		new RadioButtonBindingItem(this.compareUnused, this.compareSettingBind.getItem("compareUnused"));
		new RadioButtonBindingItem(this.compareUsed, this.compareSettingBind.getItem("compareUsed"));
	}
	
	/**
	 * Binds the restart source and trigger combos with their captions. The grey selectInfo label
	 * gets a text binding to an item name and a visibility binding to the trigger option's enable
	 * state.
	 */
	protected void initrestartFunctionSetting0GroupBind() {
		AllocatableOptionSource optSource = (AllocatableOptionSource) this.getAllocatable()
				  .getAdapter(IAllocatableOptionSource.class);
		this.restartSourceSelectBind = optSource.getOption("restartSourceSelect");
		new ComboBindingOption(this.restartSourceSelect, this.restartSourceSelectBind);
		new LabelBindingOption(this.restartSource, this.restartSourceSelectBind);
		
		this.restartTriggerSelectBind = optSource.getOption("restartTriggerSelect");
		new ComboBindingOption(this.restartTriggerSelect, this.restartTriggerSelectBind);
		new LabelBindingOption(this.restartTrigger, this.restartTriggerSelectBind);
		// selectInfo is driven only by restartTriggerSelect, not by restartSourceSelect.
		new LabelTextBindingToItemName(this.selectInfo, this.restartTriggerSelectBind);
		new LabelVisibleBindingToOptionEnable(this.selectInfo, this.restartTriggerSelectBind);
	}
	
	/**
	 * Binds the two trigger rows and the accRange row. Here the grey info labels get only text
	 * bindings, with no visibility binding as in the single-trigger layout.
	 */
	protected void initrestartFunctionSetting1GroupBind() {
		AllocatableOptionSource optSource = (AllocatableOptionSource) this.getAllocatable()
				  .getAdapter(IAllocatableOptionSource.class);
		this.restartTriggerSelect0Bind = optSource.getOption("restartTriggerSelect0");
		new ComboBindingOption(this.restartTriggerSelect0, this.restartTriggerSelect0Bind);
		new LabelBindingOption(this.restartTrigger0, this.restartTriggerSelect0Bind);
		// selectInfo0 follows restartTriggerSelect0, and selectInfo1 below follows
		// restartTriggerSelect1.
		new LabelTextBindingToItemName(this.selectInfo0, this.restartTriggerSelect0Bind);
		
		this.restartTriggerSelect1Bind = optSource.getOption("restartTriggerSelect1");
		new ComboBindingOption(this.restartTriggerSelect1, this.restartTriggerSelect1Bind);
		new LabelBindingOption(this.restartTrigger1, this.restartTriggerSelect1Bind);
		new LabelTextBindingToItemName(this.selectInfo1, this.restartTriggerSelect1Bind);
		
		// The accRange combo and its full-width caption share option accRangeSelect. The spacer
		// label has no binding.
		this.accRangeSelectBind = optSource.getOption("accRangeSelect");
		new ComboBindingOption(this.accRangeSelect, this.accRangeSelectBind);
		new LabelBindingOption(this.accRange, this.accRangeSelectBind);
	}
	

	

	/**
	 * Binds output channel 0: radios to items of tkboOutputSetting0, and each level combo with its
	 * caption to its own option.
	 */
	protected void inittkboOutputSetting0GroupBind() {
		AllocatableOptionSource optSource = (AllocatableOptionSource) this.getAllocatable()
				  .getAdapter(IAllocatableOptionSource.class);
		this.tkboOutputSetting0Bind = optSource.getOption("tkboOutputSetting0");
		new RadioButtonBindingItem(this.outUnused0, this.tkboOutputSetting0Bind.getItem("outUnused0"));
		new RadioButtonBindingItem(this.outUsed0, this.tkboOutputSetting0Bind.getItem("outUsed0"));
		
		this.defaultLevelSelect0Bind = optSource.getOption("defaultLevelSelect0");
		new ComboBindingOption(this.defaultLevelSelect0, this.defaultLevelSelect0Bind);
		new LabelBindingOption(this.defaultLevel0, this.defaultLevelSelect0Bind);
		
		this.activeLevelSelect0Bind = optSource.getOption("activeLevelSelect0");
		new ComboBindingOption(this.activeLevelSelect0, this.activeLevelSelect0Bind);
		new LabelBindingOption(this.activeLevel0, this.activeLevelSelect0Bind);
	}
	
	/**
	 * Binds output channel 1, adding the output-switch combo and caption on option
	 * outputSwitchSelect before the level rows.
	 */
	protected void inittkboOutputSetting1GroupBind() {
		AllocatableOptionSource optSource = (AllocatableOptionSource) this.getAllocatable()
				  .getAdapter(IAllocatableOptionSource.class);
		this.tkboOutputSetting1Bind = optSource.getOption("tkboOutputSetting1");
		new RadioButtonBindingItem(this.outUnused1, this.tkboOutputSetting1Bind.getItem("outUnused1"));
		new RadioButtonBindingItem(this.outUsed1, this.tkboOutputSetting1Bind.getItem("outUsed1"));
		
		this.outputSwitchSelectBind = optSource.getOption("outputSwitchSelect");
		new ComboBindingOption(this.outputSwitchSelect, this.outputSwitchSelectBind);
		new LabelBindingOption(this.outputSwitch, this.outputSwitchSelectBind);
		
		this.defaultLevelSelect1Bind = optSource.getOption("defaultLevelSelect1");
		new ComboBindingOption(this.defaultLevelSelect1, this.defaultLevelSelect1Bind);
		new LabelBindingOption(this.defaultLevel1, this.defaultLevelSelect1Bind);
		
		this.activeLevelSelect1Bind = optSource.getOption("activeLevelSelect1");
		new ComboBindingOption(this.activeLevelSelect1, this.activeLevelSelect1Bind);
		new LabelBindingOption(this.activeLevel1, this.activeLevelSelect1Bind);
	}
	
	/**
	 * Binds the interrupt check to item Enable of option intInttkb20, and the priority combo and
	 * caption to option prioritySelect.
	 */
	protected void initinterruptSettingGroupBind() {
		AllocatableOptionSource optSource = (AllocatableOptionSource) this.getAllocatable()
				  .getAdapter(IAllocatableOptionSource.class);
		this.intInttkb20Bind = optSource.getOption("intInttkb20");
		// Check buttons across this class bind to an item named Enable rather than to an item
		// named after the widget.
		new CheckButtonBindingItem(this.intInttkb20, this.intInttkb20Bind.getItem("Enable"));
		
		this.prioritySelectBind = optSource.getOption("prioritySelect");
		new ComboBindingOption(this.prioritySelect, this.prioritySelectBind);
		new LabelBindingOption(this.priority, this.prioritySelectBind);
	}

	/**
	 * Empty, so this composite loads no options by itself. Whatever builds it has to call the GUI
	 * and Bind methods.
	 */
	@Override
	protected void initializeOption() {
	}

	/**
	 * Empty; no widgets are created through this hook, so the group builders above must be called
	 * by other code.
	 */
	@Override
	protected void initializeUI() {

	}

	/**
	 * Empty; this class releases no options on teardown, and the binding objects it created are
	 * not held in fields.
	 */
	@Override
	protected void deinitializeOption() {
	}

	/**
	 * Empty; no widgets are disposed here.
	 */
	@Override
	protected void deinitializeUI() {
	}
	
/**
 * Two-column output-stop group for side 0 holding the disabled and enabled radios on one row, each
 * 400 wide when lengthUnit is 1.
 */
protected void initoutputStopSetting0GroupGUI(Composite parent, int style) {
		
		this.outputStopSetting0Group = new Group(parent, style);
		this.outputStopSetting0Group.setLayout(new GridLayout(2, false));
		// This group grabs extra horizontal space, while the forced-stop groups that follow pass
		// false for that flag.
		GridData outputStopSetting0GroupGridData = new GridData(SWT.FILL, SWT.FILL, true, false, 1, 1);
		this.outputStopSetting0Group.setLayoutData(outputStopSetting0GroupGridData);
		this.outputStopSetting0Group.setText(Messages.outputStopSetting0);
		
		
		this.disabled0 = new Button(this.outputStopSetting0Group, SWT.RADIO);
		GridData disabled0GridData = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		disabled0GridData.widthHint = this.lengthUnit * 8 * 50;
		this.disabled0.setLayoutData(disabled0GridData);
		this.disabled0.setText(Messages.disabled0);
		
		this.enabled0 = new Button(this.outputStopSetting0Group, SWT.RADIO);
		GridData enabled0GridData = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		enabled0GridData.widthHint = this.lengthUnit * 8 * 50;
		this.enabled0.setLayoutData(enabled0GridData);
		this.enabled0.setText(Messages.enabled0);
	}
	
	/**
	 * Builds the tkb02 trigger group: four check buttons, each followed on its row by a grey info
	 * label, on a two-column grid.
	 */
	protected void inittriggerForcedTkb02SettingGroupGUI(Composite parent, int style) {
		this.triggerForcedTkb02SettingGroup = new Group(parent, style);
		this.triggerForcedTkb02SettingGroup.setLayout(new GridLayout(2, false));
		// Horizontal grab is false here, so the group keeps its preferred width instead of
		// stretching across the parent.
		GridData triggerForcedTkb02SettingGroupGridData = new GridData(SWT.FILL, SWT.FILL, false, false, 1, 1);
		this.triggerForcedTkb02SettingGroup.setLayoutData(triggerForcedTkb02SettingGroupGridData);
		this.triggerForcedTkb02SettingGroup.setText(Messages.triggerForcedTkb02Setting);
		
		// Check-style buttons, not radios, so any combination of the four triggers can be on at
		// once.
		this.triggerIntp2Tkb02Used = new Button(this.triggerForcedTkb02SettingGroup, SWT.CHECK);
		GridData triggerIntp2Tkb02UsedCheckData = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		triggerIntp2Tkb02UsedCheckData.widthHint = this.lengthUnit * 8 * 50;
		this.triggerIntp2Tkb02Used.setLayoutData(triggerIntp2Tkb02UsedCheckData);
		this.triggerIntp2Tkb02Used.setText(Messages.triggerIntp2Tkb02Used);
		
		// Grey info label beside the INTP2 check. The bind step ties its visibility to the check's
		// item and to item enabled0.
		this.triggerIntp2Tkb02UsedInfo = new Label(this.triggerForcedTkb02SettingGroup, 16);
		GridData triggerIntp2Tkb02UsedInfoLableData = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		triggerIntp2Tkb02UsedInfoLableData.widthHint = this.lengthUnit * 8 * 50;
		this.triggerIntp2Tkb02UsedInfo.setLayoutData(triggerIntp2Tkb02UsedInfoLableData);
		// Each info label starts with its own message: INTP2, INTP1, comparator 1 or comparator 0.
		this.triggerIntp2Tkb02UsedInfo.setForeground(Display.getCurrent().getSystemColor(36));
		this.triggerIntp2Tkb02UsedInfo.setText(Messages.selectInfoINTP2);
		
		this.triggerIntp1Tkb02Used = new Button(this.triggerForcedTkb02SettingGroup, SWT.CHECK);
		GridData triggerIntp1Tkb02UsedCheckData = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		triggerIntp1Tkb02UsedCheckData.widthHint = this.lengthUnit * 8 * 50;
		this.triggerIntp1Tkb02Used.setLayoutData(triggerIntp1Tkb02UsedCheckData);
		this.triggerIntp1Tkb02Used.setText(Messages.triggerIntp1Tkb02Used);
		
		this.triggerIntp1Tkb02UsedInfo = new Label(this.triggerForcedTkb02SettingGroup, 16);
		GridData triggerIntp1Tkb02UsedInfoLableData = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		triggerIntp1Tkb02UsedInfoLableData.widthHint = this.lengthUnit * 8 * 50;
		this.triggerIntp1Tkb02UsedInfo.setLayoutData(triggerIntp1Tkb02UsedInfoLableData);
		this.triggerIntp1Tkb02UsedInfo.setForeground(Display.getCurrent().getSystemColor(36));
		this.triggerIntp1Tkb02UsedInfo.setText(Messages.selectInfoINTP1);
		
		this.comparatorTkb02Dat1 = new Button(this.triggerForcedTkb02SettingGroup, SWT.CHECK);
		GridData comparatorTkb02Dat1CheckData = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		comparatorTkb02Dat1CheckData.widthHint = this.lengthUnit * 8 * 50;
		this.comparatorTkb02Dat1.setLayoutData(comparatorTkb02Dat1CheckData);
		this.comparatorTkb02Dat1.setText(Messages.comparatorTkb02Dat1);
		
		this.comparatorTkb02DatInfo1 = new Label(this.triggerForcedTkb02SettingGroup, 16);
		GridData comparatorTkb02DatInfo1LableData = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		comparatorTkb02DatInfo1LableData.widthHint = this.lengthUnit * 8 * 50;
		this.comparatorTkb02DatInfo1.setLayoutData(comparatorTkb02DatInfo1LableData);
		this.comparatorTkb02DatInfo1.setForeground(Display.getCurrent().getSystemColor(36));
		this.comparatorTkb02DatInfo1.setText(Messages.selectInfoC1);
		
		this.comparatorTkb02Dat0 = new Button(this.triggerForcedTkb02SettingGroup, SWT.CHECK);
		GridData comparatorTkb02Dat0CheckData = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		comparatorTkb02Dat0CheckData.widthHint = this.lengthUnit * 8 * 50;
		this.comparatorTkb02Dat0.setLayoutData(comparatorTkb02Dat0CheckData);
		this.comparatorTkb02Dat0.setText(Messages.comparatorTkb02Dat0);
		
		this.comparatorTkb02DatInfo0 = new Label(this.triggerForcedTkb02SettingGroup, 16);
		GridData comparatorTkb02DatInfo0LableData = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		comparatorTkb02DatInfo0LableData.widthHint = this.lengthUnit * 8 * 50;
		this.comparatorTkb02DatInfo0.setLayoutData(comparatorTkb02DatInfo0LableData);
		this.comparatorTkb02DatInfo0.setForeground(Display.getCurrent().getSystemColor(36));
		this.comparatorTkb02DatInfo0.setText(Messages.selectInfoC0);
		
	}
	
	/**
	 * Builds the tkb02 mode group: two radios on one row and a grey info label spanning both
	 * columns below them.
	 */
	protected void initopModeForcedStopTkb02SettingGroupGUI(Composite parent, int style) {
		this.opModeForcedStopTkb02SettingGroup = new Group(parent, style);
		this.opModeForcedStopTkb02SettingGroup.setLayout(new GridLayout(2, false));
		GridData opModeForcedStopTkb02SettingGroupGridData = new GridData(SWT.FILL, SWT.FILL, false, false, 1, 1);
		this.opModeForcedStopTkb02SettingGroup.setLayoutData(opModeForcedStopTkb02SettingGroupGridData);
		this.opModeForcedStopTkb02SettingGroup.setText(Messages.opModeForcedStopTkb02Setting);
		
		// The two radios map to items modet0kb02 and modet1kb02 in the bind step.
		this.modet0kb02 = new Button(this.opModeForcedStopTkb02SettingGroup, SWT.RADIO);
		GridData modet0kb02GridData = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		modet0kb02GridData.widthHint = this.lengthUnit * 8 * 50;
		this.modet0kb02.setLayoutData(modet0kb02GridData);
		this.modet0kb02.setText(Messages.modet0kb02);
		
		this.modet1kb02 = new Button(this.opModeForcedStopTkb02SettingGroup, SWT.RADIO);
		GridData modet1kb02GridData = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		modet1kb02GridData.widthHint = this.lengthUnit * 8 * 50;
		this.modet1kb02.setLayoutData(modet1kb02GridData);
		this.modet1kb02.setText(Messages.modet1kb02);
		
		// Info label that spans both columns and is 1200 wide when lengthUnit is 1. The bind step
		// picks its text from a map keyed by the selected mode item.
		this.modetkb02Info = new Label(this.opModeForcedStopTkb02SettingGroup, 16);
		GridData modet0kb02InfoLableData = new GridData(SWT.LEFT, SWT.CENTER, false, false, 2, 1);
		modet0kb02InfoLableData.widthHint = this.lengthUnit * 8 * 150;
		this.modetkb02Info.setLayoutData(modet0kb02InfoLableData);
		this.modetkb02Info.setForeground(Display.getCurrent().getSystemColor(36));
		// Initial text is the entry for modet0kb02, matching the first radio.
		this.modetkb02Info.setText(Messages.modet0kb02Info);
	}
	
	/**
	 * Builds the tkb01 trigger group: three check/info rows for INTP1, comparator 1 and comparator
	 * 0 on a two-column grid.
	 */
	protected void inittriggerForcedTkb01SettingGroupGUI(Composite parent, int style) {
		this.triggerForcedTkb01SettingGroup = new Group(parent, style);
		this.triggerForcedTkb01SettingGroup.setLayout(new GridLayout(2, false));
		GridData triggerForcedTkb01SettingGroupGridData = new GridData(SWT.FILL, SWT.FILL, false, false, 1, 1);
		this.triggerForcedTkb01SettingGroup.setLayoutData(triggerForcedTkb01SettingGroupGridData);
		this.triggerForcedTkb01SettingGroup.setText(Messages.triggerForcedTkb01Setting);
			
		this.triggerIntp1Tkb01Used = new Button(this.triggerForcedTkb01SettingGroup, SWT.CHECK);
		GridData triggerIntp1Tkb01UsedCheckData = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		triggerIntp1Tkb01UsedCheckData.widthHint = this.lengthUnit * 8 * 50;
		this.triggerIntp1Tkb01Used.setLayoutData(triggerIntp1Tkb01UsedCheckData);
		this.triggerIntp1Tkb01Used.setText(Messages.triggerIntp1Tkb01Used);
		
		this.triggerIntp1Tkb01UsedInfo = new Label(this.triggerForcedTkb01SettingGroup, 16);
		GridData triggerIntp1Tkb01UsedInfoLableData = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		triggerIntp1Tkb01UsedInfoLableData.widthHint = this.lengthUnit * 8 * 50;
		this.triggerIntp1Tkb01UsedInfo.setLayoutData(triggerIntp1Tkb01UsedInfoLableData);
		this.triggerIntp1Tkb01UsedInfo.setForeground(Display.getCurrent().getSystemColor(36));
		this.triggerIntp1Tkb01UsedInfo.setText(Messages.selectInfoINTP1);
		
		this.comparatorTkb01Dat1 = new Button(this.triggerForcedTkb01SettingGroup, SWT.CHECK);
		GridData comparatorTkb01Dat1CheckData = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		comparatorTkb01Dat1CheckData.widthHint = this.lengthUnit * 8 * 50;
		this.comparatorTkb01Dat1.setLayoutData(comparatorTkb01Dat1CheckData);
		this.comparatorTkb01Dat1.setText(Messages.comparatorTkb01Dat1);
		
		this.comparatorTkb01DatInfo1 = new Label(this.triggerForcedTkb01SettingGroup, 16);
		GridData comparatorTkb01DatInfo1LableData = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		comparatorTkb01DatInfo1LableData.widthHint = this.lengthUnit * 8 * 50;
		this.comparatorTkb01DatInfo1.setLayoutData(comparatorTkb01DatInfo1LableData);
		this.comparatorTkb01DatInfo1.setForeground(Display.getCurrent().getSystemColor(36));
		this.comparatorTkb01DatInfo1.setText(Messages.selectInfoC1);
		
		this.comparatorTkb01Dat0 = new Button(this.triggerForcedTkb01SettingGroup, SWT.CHECK);
		GridData comparatorTkb01Dat0CheckData = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		comparatorTkb01Dat0CheckData.widthHint = this.lengthUnit * 8 * 50;
		this.comparatorTkb01Dat0.setLayoutData(comparatorTkb01Dat0CheckData);
		this.comparatorTkb01Dat0.setText(Messages.comparatorTkb01Dat0);
		
		this.comparatorTkb01DatInfo0 = new Label(this.triggerForcedTkb01SettingGroup, 16);
		GridData comparatorTkb01DatInfo0LableData = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		comparatorTkb01DatInfo0LableData.widthHint = this.lengthUnit * 8 * 50;
		this.comparatorTkb01DatInfo0.setLayoutData(comparatorTkb01DatInfo0LableData);
		this.comparatorTkb01DatInfo0.setForeground(Display.getCurrent().getSystemColor(36));
		this.comparatorTkb01DatInfo0.setText(Messages.selectInfoC0);
	}
	
	/**
	 * Builds the tkb01 mode group on a four-column grid, with four radios on one row and an info
	 * label spanning all four columns.
	 */
	protected void initopModeForcedStopTkb01SettingGroupGUI(Composite parent, int style) {
		this.opModeForcedStopTkb01SettingGroup = new Group(parent, style);
		// Four columns hold the four radios exactly; the info label's span of 4 then takes the
		// whole second row.
		this.opModeForcedStopTkb01SettingGroup.setLayout(new GridLayout(4, false));
		GridData opModeForcedStopTkb01SettingGroupGridData = new GridData(SWT.FILL, SWT.FILL, false, false, 1, 1);
		this.opModeForcedStopTkb01SettingGroup.setLayoutData(opModeForcedStopTkb01SettingGroupGridData);
		this.opModeForcedStopTkb01SettingGroup.setText(Messages.opModeForcedStopTkb01Setting);
		
		this.modet0kb01 = new Button(this.opModeForcedStopTkb01SettingGroup, SWT.RADIO);
		GridData modet0kb01GridData = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		// Radios are lengthUnit * 8 * 25 wide, 200 when lengthUnit is 1, so four of them take
		// about as much as two 400-wide radios.
		modet0kb01GridData.widthHint = this.lengthUnit * 8 * 25;
		this.modet0kb01.setLayoutData(modet0kb01GridData);
		this.modet0kb01.setText(Messages.modet0kb01);
		
		this.modet1kb01 = new Button(this.opModeForcedStopTkb01SettingGroup, SWT.RADIO);
		GridData modet1kb01GridData = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		modet1kb01GridData.widthHint = this.lengthUnit * 8 * 25;
		this.modet1kb01.setLayoutData(modet1kb01GridData);
		this.modet1kb01.setText(Messages.modet1kb01);
		
		this.modet2kb01 = new Button(this.opModeForcedStopTkb01SettingGroup, SWT.RADIO);
		GridData modet2kb01GridData = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		modet2kb01GridData.widthHint = this.lengthUnit * 8 * 25;
		this.modet2kb01.setLayoutData(modet2kb01GridData);
		this.modet2kb01.setText(Messages.modet2kb01);
		
		this.modet3kb01 = new Button(this.opModeForcedStopTkb01SettingGroup, SWT.RADIO);
		GridData modet3kb01GridData = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		modet3kb01GridData.widthHint = this.lengthUnit * 8 * 25;
		this.modet3kb01.setLayoutData(modet3kb01GridData);
		this.modet3kb01.setText(Messages.modet3kb01);
		
		// Info label 1200 wide when lengthUnit is 1, with its text later driven by the selected
		// mode item.
		this.modetkb01Info = new Label(this.opModeForcedStopTkb01SettingGroup, 16);
		GridData modet0kb01InfoLableData = new GridData(SWT.LEFT, SWT.CENTER, false, false, 4, 1);
		modet0kb01InfoLableData.widthHint = this.lengthUnit * 8 * 150;
		this.modetkb01Info.setLayoutData(modet0kb01InfoLableData);
		this.modetkb01Info.setForeground(Display.getCurrent().getSystemColor(36));
		// Initial text is the entry for modet1kb01, the second radio, unlike the tkb02 group,
		// which starts with its first mode's text.
		this.modetkb01Info.setText(Messages.modet1kb01Info);
	}
	
	/**
	 * Builds the tkb00 output-status group: four 200-wide radios on one row and a full-width grey
	 * info label below them.
	 */
	protected void initoutputStatusTkb00SettingGroupGUI(Composite parent, int style) {
		this.outputStatusTkb00SettingGroup = new Group(parent, style);
		this.outputStatusTkb00SettingGroup.setLayout(new GridLayout(4, false));
		GridData outputStatusTkb00SettingGroupGridData = new GridData(SWT.FILL, SWT.FILL, false, false, 1, 1);
		this.outputStatusTkb00SettingGroup.setLayoutData(outputStatusTkb00SettingGroupGridData);
		this.outputStatusTkb00SettingGroup.setText(Messages.outputStatusTkb00Setting);
		
		this.tkb00Select0 = new Button(this.outputStatusTkb00SettingGroup, SWT.RADIO);
		GridData tkb00Select0GridData = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		tkb00Select0GridData.widthHint = this.lengthUnit * 8 * 25;
		this.tkb00Select0.setLayoutData(tkb00Select0GridData);
		this.tkb00Select0.setText(Messages.tkb00Select0);
		
		this.tkb00Select1 = new Button(this.outputStatusTkb00SettingGroup, SWT.RADIO);
		GridData tkb00Select1GridData = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		tkb00Select1GridData.widthHint = this.lengthUnit * 8 * 25;
		this.tkb00Select1.setLayoutData(tkb00Select1GridData);
		this.tkb00Select1.setText(Messages.tkb00Select1);
		
		this.tkb00Select2 = new Button(this.outputStatusTkb00SettingGroup, SWT.RADIO);
		GridData tkb00Select2GridData = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		tkb00Select2GridData.widthHint = this.lengthUnit * 8 * 25;
		this.tkb00Select2.setLayoutData(tkb00Select2GridData);
		this.tkb00Select2.setText(Messages.tkb00Select2);
		
		this.tkb00Select3 = new Button(this.outputStatusTkb00SettingGroup, SWT.RADIO);
		GridData tkb00Select3GridData = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		tkb00Select3GridData.widthHint = this.lengthUnit * 8 * 25;
		this.tkb00Select3.setLayoutData(tkb00Select3GridData);
		this.tkb00Select3.setText(Messages.tkb00Select3);
		
		// Info label spanning four columns. Its starting text is the entry for tkb00Select0, and
		// the bind step maps each radio item to its own text.
		this.tkb00SelectInfo = new Label(this.outputStatusTkb00SettingGroup, 16);
		GridData tkb00Select0InfoLableData = new GridData(SWT.LEFT, SWT.CENTER, false, false, 4, 1);
		tkb00Select0InfoLableData.widthHint = this.lengthUnit * 8 * 150;
		this.tkb00SelectInfo.setLayoutData(tkb00Select0InfoLableData);
		this.tkb00SelectInfo.setForeground(Display.getCurrent().getSystemColor(36));
		this.tkb00SelectInfo.setText(Messages.tkb00Select0Info);
	}
	
	/**
	 * Output-stop group for side 1 with disabled and enabled radios on one row. Unlike side 0, it
	 * does not grab extra horizontal space.
	 */
	protected void initoutputStopSetting1GroupGUI(Composite parent, int style) {
		this.outputStopSetting1Group = new Group(parent, style);
		this.outputStopSetting1Group.setLayout(new GridLayout(2, false));
		// Horizontal grab is false here, so the group does not stretch like the side-0 output-stop
		// group.
		GridData outputStopSetting1GroupGridData = new GridData(SWT.FILL, SWT.FILL, false, false, 1, 1);
		this.outputStopSetting1Group.setLayoutData(outputStopSetting1GroupGridData);
		this.outputStopSetting1Group.setText(Messages.outputStopSetting1);
		
		
		this.disabled1 = new Button(this.outputStopSetting1Group, SWT.RADIO);
		GridData disabled1GridData = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		disabled1GridData.widthHint = this.lengthUnit * 8 * 50;
		this.disabled1.setLayoutData(disabled1GridData);
		this.disabled1.setText(Messages.disabled1);
		
		this.enabled1 = new Button(this.outputStopSetting1Group, SWT.RADIO);
		GridData enabled1GridData = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		enabled1GridData.widthHint = this.lengthUnit * 8 * 50;
		this.enabled1.setLayoutData(enabled1GridData);
		this.enabled1.setText(Messages.enabled1);
	}
	
	/**
	 * Builds the tkb12 trigger group with the same four check/info rows as tkb02. Its info labels
	 * are later tied to item enabled1 of side 1.
	 */
	protected void inittriggerForcedTkb12SettingGroupGUI(Composite parent, int style) {
		this.triggerForcedTkb12SettingGroup = new Group(parent, style);
		this.triggerForcedTkb12SettingGroup.setLayout(new GridLayout(2, false));
		GridData triggerForcedTkb12SettingGroupGridData = new GridData(SWT.FILL, SWT.FILL, false, false, 1, 1);
		this.triggerForcedTkb12SettingGroup.setLayoutData(triggerForcedTkb12SettingGroupGridData);
		this.triggerForcedTkb12SettingGroup.setText(Messages.triggerForcedTkb12Setting);
		
		this.triggerIntp2Tkb12Used = new Button(this.triggerForcedTkb12SettingGroup, SWT.CHECK);
		GridData triggerIntp2Tkb12UsedCheckData = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		triggerIntp2Tkb12UsedCheckData.widthHint = this.lengthUnit * 8 * 50;
		this.triggerIntp2Tkb12Used.setLayoutData(triggerIntp2Tkb12UsedCheckData);
		this.triggerIntp2Tkb12Used.setText(Messages.triggerIntp2Tkb12Used);
		
		this.triggerIntp2Tkb12UsedInfo = new Label(this.triggerForcedTkb12SettingGroup, 16);
		GridData triggerIntp2Tkb12UsedInfoLableData = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		triggerIntp2Tkb12UsedInfoLableData.widthHint = this.lengthUnit * 8 * 50;
		this.triggerIntp2Tkb12UsedInfo.setLayoutData(triggerIntp2Tkb12UsedInfoLableData);
		this.triggerIntp2Tkb12UsedInfo.setForeground(Display.getCurrent().getSystemColor(36));
		this.triggerIntp2Tkb12UsedInfo.setText(Messages.selectInfoINTP2);
		
		this.triggerIntp1Tkb12Used = new Button(this.triggerForcedTkb12SettingGroup, SWT.CHECK);
		GridData triggerIntp1Tkb12UsedCheckData = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		triggerIntp1Tkb12UsedCheckData.widthHint = this.lengthUnit * 8 * 50;
		this.triggerIntp1Tkb12Used.setLayoutData(triggerIntp1Tkb12UsedCheckData);
		this.triggerIntp1Tkb12Used.setText(Messages.triggerIntp1Tkb12Used);
		
		this.triggerIntp1Tkb12UsedInfo = new Label(this.triggerForcedTkb12SettingGroup, 16);
		GridData triggerIntp1Tkb12UsedInfoLableData = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		triggerIntp1Tkb12UsedInfoLableData.widthHint = this.lengthUnit * 8 * 50;
		this.triggerIntp1Tkb12UsedInfo.setLayoutData(triggerIntp1Tkb12UsedInfoLableData);
		this.triggerIntp1Tkb12UsedInfo.setForeground(Display.getCurrent().getSystemColor(36));
		this.triggerIntp1Tkb12UsedInfo.setText(Messages.selectInfoINTP1);
		
		this.comparatorTkb12Dat1 = new Button(this.triggerForcedTkb12SettingGroup, SWT.CHECK);
		GridData comparatorTkb12Dat1CheckData = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		comparatorTkb12Dat1CheckData.widthHint = this.lengthUnit * 8 * 50;
		this.comparatorTkb12Dat1.setLayoutData(comparatorTkb12Dat1CheckData);
		this.comparatorTkb12Dat1.setText(Messages.comparatorTkb12Dat1);
		
		this.comparatorTkb12DatInfo1 = new Label(this.triggerForcedTkb12SettingGroup, 16);
		GridData comparatorTkb12DatInfo1LableData = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		comparatorTkb12DatInfo1LableData.widthHint = this.lengthUnit * 8 * 50;
		this.comparatorTkb12DatInfo1.setLayoutData(comparatorTkb12DatInfo1LableData);
		this.comparatorTkb12DatInfo1.setForeground(Display.getCurrent().getSystemColor(36));
		this.comparatorTkb12DatInfo1.setText(Messages.selectInfoC1);
		
		this.comparatorTkb12Dat0 = new Button(this.triggerForcedTkb12SettingGroup, SWT.CHECK);
		GridData comparatorTkb12Dat0CheckData = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		comparatorTkb12Dat0CheckData.widthHint = this.lengthUnit * 8 * 50;
		this.comparatorTkb12Dat0.setLayoutData(comparatorTkb12Dat0CheckData);
		this.comparatorTkb12Dat0.setText(Messages.comparatorTkb12Dat0);
		
		this.comparatorTkb12DatInfo0 = new Label(this.triggerForcedTkb12SettingGroup, 16);
		GridData comparatorTkb12DatInfo0LableData = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		comparatorTkb12DatInfo0LableData.widthHint = this.lengthUnit * 8 * 50;
		this.comparatorTkb12DatInfo0.setLayoutData(comparatorTkb12DatInfo0LableData);
		this.comparatorTkb12DatInfo0.setForeground(Display.getCurrent().getSystemColor(36));
		this.comparatorTkb12DatInfo0.setText(Messages.selectInfoC0);
		
	}
	
	/**
	 * Builds the tkb12 mode group: two radios and a spanning info label whose initial text is the
	 * modet0kb12 entry.
	 */
	protected void initopModeForcedStopTkb12SettingGroupGUI(Composite parent, int style) {
		this.opModeForcedStopTkb12SettingGroup = new Group(parent, style);
		this.opModeForcedStopTkb12SettingGroup.setLayout(new GridLayout(2, false));
		GridData opModeForcedStopTkb12SettingGroupGridData = new GridData(SWT.FILL, SWT.FILL, false, false, 1, 1);
		this.opModeForcedStopTkb12SettingGroup.setLayoutData(opModeForcedStopTkb12SettingGroupGridData);
		this.opModeForcedStopTkb12SettingGroup.setText(Messages.opModeForcedStopTkb12Setting);
		
		this.modet0kb12 = new Button(this.opModeForcedStopTkb12SettingGroup, SWT.RADIO);
		GridData modet0kb12GridData = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		modet0kb12GridData.widthHint = this.lengthUnit * 8 * 50;
		this.modet0kb12.setLayoutData(modet0kb12GridData);
		this.modet0kb12.setText(Messages.modet0kb12);
		
		this.modet1kb12 = new Button(this.opModeForcedStopTkb12SettingGroup, SWT.RADIO);
		GridData modet1kb12GridData = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		modet1kb12GridData.widthHint = this.lengthUnit * 8 * 50;
		this.modet1kb12.setLayoutData(modet1kb12GridData);
		this.modet1kb12.setText(Messages.modet1kb12);
		
		this.modetkb12Info = new Label(this.opModeForcedStopTkb12SettingGroup, 16);
		GridData modet0kb12InfoLableData = new GridData(SWT.LEFT, SWT.CENTER, false, false, 2, 1);
		modet0kb12InfoLableData.widthHint = this.lengthUnit * 8 * 150;
		this.modetkb12Info.setLayoutData(modet0kb12InfoLableData);
		this.modetkb12Info.setForeground(Display.getCurrent().getSystemColor(36));
		this.modetkb12Info.setText(Messages.modet0kb12Info);
	}
	
	/**
	 * Builds the three-column tkb11 trigger group. INTP1 and comparator 1 rows pair a check with
	 * an info label spanning two columns. The comparator 0 row holds check, combo and info label,
	 * and the last row holds the INTP0 edge caption and combo.
	 */
	protected void inittriggerForcedTkb11SettingGroupGUI(Composite parent, int style) {
		this.triggerForcedTkb11SettingGroup = new Group(parent, style);
		// Three columns with gap factor 4 let the comparator 0 row hold three widgets, while the
		// two-cell rows above fill the grid through span 2.
		GridLayout layout = new GridLayout(3, false);
		layout.horizontalSpacing = TimerUtility.setHorizonLength(this.lengthUnit, 4);
		this.triggerForcedTkb11SettingGroup.setLayout(layout);
		GridData triggerForcedTkb11SettingGroupGridData = new GridData(SWT.FILL, SWT.FILL, false, false, 1, 1);
		this.triggerForcedTkb11SettingGroup.setLayoutData(triggerForcedTkb11SettingGroupGridData);
		this.triggerForcedTkb11SettingGroup.setText(Messages.triggerForcedTkb11Setting);
		
		// Check width is 372 when lengthUnit is 1, like the captions of the gap-4 groups, so the
		// widgets line up with them.
		this.triggerIntp1Tkb11Used = new Button(this.triggerForcedTkb11SettingGroup, SWT.CHECK);
		GridData triggerIntp1Tkb11UsedCheckData = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		triggerIntp1Tkb11UsedCheckData.widthHint = this.lengthUnit * 8 * 46 + this.lengthUnit * 4;
		this.triggerIntp1Tkb11Used.setLayoutData(triggerIntp1Tkb11UsedCheckData);
		this.triggerIntp1Tkb11Used.setText(Messages.triggerIntp1Tkb11Used);
		
		this.triggerIntp1Tkb11UsedInfo = new Label(this.triggerForcedTkb11SettingGroup, 16);
		// Span 2 completes the INTP1 row, so the comparator 1 check starts in column one.
		GridData triggerIntp1Tkb11UsedInfoLableData = new GridData(SWT.LEFT, SWT.CENTER, false, false, 2, 1);
		triggerIntp1Tkb11UsedInfoLableData.widthHint = this.lengthUnit * 8 * 50;
		this.triggerIntp1Tkb11UsedInfo.setLayoutData(triggerIntp1Tkb11UsedInfoLableData);
		this.triggerIntp1Tkb11UsedInfo.setForeground(Display.getCurrent().getSystemColor(36));
		this.triggerIntp1Tkb11UsedInfo.setText(Messages.selectInfoINTP1);
		
		this.comparatorTkb11Dat1 = new Button(this.triggerForcedTkb11SettingGroup, SWT.CHECK);
		GridData comparatorTkb11Dat1CheckData = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		comparatorTkb11Dat1CheckData.widthHint = this.lengthUnit * 8 * 46 + this.lengthUnit * 4;
		this.comparatorTkb11Dat1.setLayoutData(comparatorTkb11Dat1CheckData);
		this.comparatorTkb11Dat1.setText(Messages.comparatorTkb11Dat1);
		
		this.comparatorTkb11DatInfo1 = new Label(this.triggerForcedTkb11SettingGroup, 16);
		GridData comparatorTkb11DatInfo1LableData = new GridData(SWT.LEFT, SWT.CENTER, false, false, 2, 1);
		comparatorTkb11DatInfo1LableData.widthHint = this.lengthUnit * 8 * 50;
		this.comparatorTkb11DatInfo1.setLayoutData(comparatorTkb11DatInfo1LableData);
		this.comparatorTkb11DatInfo1.setForeground(Display.getCurrent().getSystemColor(36));
		this.comparatorTkb11DatInfo1.setText(Messages.selectInfoC1);
		
		// Comparator 0 check, the one trigger here that is followed by a combo instead of directly
		// by its info label.
		this.comparatorTkb11Dat0 = new Button(this.triggerForcedTkb11SettingGroup, SWT.CHECK);
		GridData comparatorTkb11Dat0CheckData = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		comparatorTkb11Dat0CheckData.widthHint = this.lengthUnit * 8 * 46 + this.lengthUnit * 4;
		this.comparatorTkb11Dat0.setLayoutData(comparatorTkb11Dat0CheckData);
		this.comparatorTkb11Dat0.setText(Messages.comparatorTkb11Dat0);
		
		// Read-only combo with width factor 47 from TimerUtility.setComboLength, wider than the
		// factor 36 used elsewhere.
		this.comparatorTkb11Dat0Select = new Combo(this.triggerForcedTkb11SettingGroup, SWT.READ_ONLY);
		GridData comparatorTkb11Dat0SelectComboData = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		comparatorTkb11Dat0SelectComboData.widthHint = TimerUtility.setComboLength(this.lengthUnit, 47);
		this.comparatorTkb11Dat0Select.setLayoutData(comparatorTkb11Dat0SelectComboData);
		
		// Third cell of the comparator 0 row. It starts with the shared selectInfo text, and the
		// bind step ties its text to the combo's option.
		this.comparatorTkb11DatInfo0 = new Label(this.triggerForcedTkb11SettingGroup, 16);
		GridData comparatorTkb11DatInfo0LableData = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		comparatorTkb11DatInfo0LableData.widthHint = this.lengthUnit * 8 * 50;
		this.comparatorTkb11DatInfo0.setLayoutData(comparatorTkb11DatInfo0LableData);
		this.comparatorTkb11DatInfo0.setForeground(Display.getCurrent().getSystemColor(36));
		this.comparatorTkb11DatInfo0.setText(Messages.selectInfo);
		
		// INTP0 valid-edge caption starting the last row. The field name says check, but the
		// widget is a Label.
		this.intp0ValidEdge = new Label(this.triggerForcedTkb11SettingGroup, 16);
		GridData intp0ValidEdgeCheckData = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		intp0ValidEdgeCheckData.widthHint = this.lengthUnit * 8 * 46 + this.lengthUnit * 4;
		this.intp0ValidEdge.setLayoutData(intp0ValidEdgeCheckData);
		this.intp0ValidEdge.setText(Messages.intp0ValidEdge);
		
		// Edge combo in column two of the last row. Column three stays empty.
		this.intp0ValidEdgeSelect = new Combo(this.triggerForcedTkb11SettingGroup, SWT.READ_ONLY);
		GridData intp0ValidEdgeSelectComboData = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		intp0ValidEdgeSelectComboData.widthHint = TimerUtility.setComboLength(this.lengthUnit, 47);
		this.intp0ValidEdgeSelect.setLayoutData(intp0ValidEdgeSelectComboData);
	}
	
	/**
	 * Builds the tkb11 mode group: four 200-wide radios on a row and a full-width info label that
	 * starts with the modet1Tkb11 entry.
	 */
	protected void initopModeForcedStopTkb11SettingGroupGUI(Composite parent, int style) {
		this.opModeForcedStopTkb11SettingGroup = new Group(parent, style);
		this.opModeForcedStopTkb11SettingGroup.setLayout(new GridLayout(4, false));
		GridData opModeForcedStopTkb11SettingGroupGridData = new GridData(SWT.FILL, SWT.FILL, false, false, 1, 1);
		this.opModeForcedStopTkb11SettingGroup.setLayoutData(opModeForcedStopTkb11SettingGroupGridData);
		this.opModeForcedStopTkb11SettingGroup.setText(Messages.opModeForcedStopTkb11Setting);
		
		this.modet0Tkb11 = new Button(this.opModeForcedStopTkb11SettingGroup, SWT.RADIO);
		GridData modet0Tkb11GridData = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		modet0Tkb11GridData.widthHint = this.lengthUnit * 8 * 25;
		this.modet0Tkb11.setLayoutData(modet0Tkb11GridData);
		this.modet0Tkb11.setText(Messages.modet0Tkb11);
		
		this.modet1Tkb11 = new Button(this.opModeForcedStopTkb11SettingGroup, SWT.RADIO);
		GridData modet1Tkb11GridData = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		modet1Tkb11GridData.widthHint = this.lengthUnit * 8 * 25;
		this.modet1Tkb11.setLayoutData(modet1Tkb11GridData);
		this.modet1Tkb11.setText(Messages.modet1Tkb11);
		
		this.modet2Tkb11 = new Button(this.opModeForcedStopTkb11SettingGroup, SWT.RADIO);
		GridData modet2Tkb11GridData = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		modet2Tkb11GridData.widthHint = this.lengthUnit * 8 * 25;
		this.modet2Tkb11.setLayoutData(modet2Tkb11GridData);
		this.modet2Tkb11.setText(Messages.modet2Tkb11);
		
		this.modet3Tkb11 = new Button(this.opModeForcedStopTkb11SettingGroup, SWT.RADIO);
		GridData modet3Tkb11GridData = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		modet3Tkb11GridData.widthHint = this.lengthUnit * 8 * 25;
		this.modet3Tkb11.setLayoutData(modet3Tkb11GridData);
		this.modet3Tkb11.setText(Messages.modet3Tkb11);
		
		this.modetTkb11Info = new Label(this.opModeForcedStopTkb11SettingGroup, 16);
		GridData modet0Tkb11InfoLableData = new GridData(SWT.LEFT, SWT.CENTER, false, false, 4, 1);
		modet0Tkb11InfoLableData.widthHint = this.lengthUnit * 8 * 150;
		this.modetTkb11Info.setLayoutData(modet0Tkb11InfoLableData);
		this.modetTkb11Info.setForeground(Display.getCurrent().getSystemColor(36));
		this.modetTkb11Info.setText(Messages.modet1Tkb11Info);
	}
	
	/**
	 * Builds the tkb01 output-status group, laid out like the tkb00 one with its own radios and
	 * info text.
	 */
	protected void initoutputStatusTkb01SettingGroupGUI(Composite parent, int style) {
		this.outputStatusTkb01SettingGroup = new Group(parent, style);
		this.outputStatusTkb01SettingGroup.setLayout(new GridLayout(4, false));
		GridData outputStatusTkb01SettingGroupGridData = new GridData(SWT.FILL, SWT.FILL, false, false, 1, 1);
		this.outputStatusTkb01SettingGroup.setLayoutData(outputStatusTkb01SettingGroupGridData);
		this.outputStatusTkb01SettingGroup.setText(Messages.outputStatusTkb01Setting);
		
		this.tkb01Select0 = new Button(this.outputStatusTkb01SettingGroup, SWT.RADIO);
		GridData tkb01Select0GridData = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		tkb01Select0GridData.widthHint = this.lengthUnit * 8 * 25;
		this.tkb01Select0.setLayoutData(tkb01Select0GridData);
		this.tkb01Select0.setText(Messages.tkb01Select0);
		
		this.tkb01Select1 = new Button(this.outputStatusTkb01SettingGroup, SWT.RADIO);
		GridData tkb01Select1GridData = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		tkb01Select1GridData.widthHint = this.lengthUnit * 8 * 25;
		this.tkb01Select1.setLayoutData(tkb01Select1GridData);
		this.tkb01Select1.setText(Messages.tkb01Select1);
		
		this.tkb01Select2 = new Button(this.outputStatusTkb01SettingGroup, SWT.RADIO);
		GridData tkb01Select2GridData = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		tkb01Select2GridData.widthHint = this.lengthUnit * 8 * 25;
		this.tkb01Select2.setLayoutData(tkb01Select2GridData);
		this.tkb01Select2.setText(Messages.tkb01Select2);
		
		this.tkb01Select3 = new Button(this.outputStatusTkb01SettingGroup, SWT.RADIO);
		GridData tkb01Select3GridData = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		tkb01Select3GridData.widthHint = this.lengthUnit * 8 * 25;
		this.tkb01Select3.setLayoutData(tkb01Select3GridData);
		this.tkb01Select3.setText(Messages.tkb01Select3);
		
		this.tkb01SelectInfo = new Label(this.outputStatusTkb01SettingGroup, 16);
		GridData tkb01Select0InfoLableData = new GridData(SWT.LEFT, SWT.CENTER, false, false, 4, 1);
		tkb01Select0InfoLableData.widthHint = this.lengthUnit * 8 * 150;
		this.tkb01SelectInfo.setLayoutData(tkb01Select0InfoLableData);
		this.tkb01SelectInfo.setForeground(Display.getCurrent().getSystemColor(36));
		this.tkb01SelectInfo.setText(Messages.tkb01Select0Info);
	}
	
	/**
	 * Binds the side-0 output-stop radios and stores the option in outputStopSetting0Bind. The
	 * tkb02 and tkb01 trigger binds read that field, so this method must run before them.
	 */
	protected void initoutputStopSetting0GroupBind() {
		AllocatableOptionSource optSource = (AllocatableOptionSource) this.getAllocatable()
				  .getAdapter(IAllocatableOptionSource.class);
		this.outputStopSetting0Bind = optSource.getOption("outputStopSetting0");
		new RadioButtonBindingItem(this.disabled0, this.outputStopSetting0Bind.getItem("disabled0"));
		new RadioButtonBindingItem(this.enabled0, this.outputStopSetting0Bind.getItem("enabled0"));
	}
	
	/**
	 * Binds the four tkb02 trigger checks to item Enable of their own options. Each info label
	 * gets a LabelVisibleBindingItem fed with that Enable item and with item enabled0 of the
	 * side-0 output-stop option.
	 */
	protected void inittriggerForcedTkb02SettingGroupBind() {
		AllocatableOptionSource optSource = (AllocatableOptionSource) this.getAllocatable()
				  .getAdapter(IAllocatableOptionSource.class);
		// Each trigger has its own option with a single Enable item, unlike the radio groups,
		// which share one option with an item per radio.
		this.triggerIntp2Tkb02UsedBind = optSource.getOption("triggerIntp2Tkb02Used");
		new CheckButtonBindingItem(this.triggerIntp2Tkb02Used, this.triggerIntp2Tkb02UsedBind.getItem("Enable"));
		// Calls getItem on outputStopSetting0Bind, which throws NullPointerException if
		// initoutputStopSetting0GroupBind has not run yet.
		new LabelVisibleBindingItem(this.triggerIntp2Tkb02UsedInfo, this.triggerIntp2Tkb02UsedBind.getItem("Enable"), this.outputStopSetting0Bind.getItem("enabled0"));
		
		this.triggerIntp1Tkb02UsedBind = optSource.getOption("triggerIntp1Tkb02Used");
		new CheckButtonBindingItem(this.triggerIntp1Tkb02Used, this.triggerIntp1Tkb02UsedBind.getItem("Enable"));
		new LabelVisibleBindingItem(this.triggerIntp1Tkb02UsedInfo, this.triggerIntp1Tkb02UsedBind.getItem("Enable"), this.outputStopSetting0Bind.getItem("enabled0"));
		
		this.comparatorTkb02Dat1Bind = optSource.getOption("comparatorTkb02Dat1");
		new CheckButtonBindingItem(this.comparatorTkb02Dat1, this.comparatorTkb02Dat1Bind.getItem("Enable"));
		new LabelVisibleBindingItem(this.comparatorTkb02DatInfo1, this.comparatorTkb02Dat1Bind.getItem("Enable"), this.outputStopSetting0Bind.getItem("enabled0"));
		
		this.comparatorTkb02Dat0Bind = optSource.getOption("comparatorTkb02Dat0");
		new CheckButtonBindingItem(this.comparatorTkb02Dat0, this.comparatorTkb02Dat0Bind.getItem("Enable"));
		new LabelVisibleBindingItem(this.comparatorTkb02DatInfo0, this.comparatorTkb02Dat0Bind.getItem("Enable"), this.outputStopSetting0Bind.getItem("enabled0"));
	}
	
	/**
	 * Binds the tkb02 mode radios and sets up the info label so that its text follows the selected
	 * mode item and its enabled state follows the option.
	 */
	protected void initopModeForcedStopTkb02SettingGroupBind() {
		AllocatableOptionSource optSource = (AllocatableOptionSource) this.getAllocatable()
				  .getAdapter(IAllocatableOptionSource.class);
		this.opModeForcedStopTkb02SettingBind = optSource.getOption("opModeForcedStopTkb02Setting");
		new RadioButtonBindingItem(this.modet0kb02, this.opModeForcedStopTkb02SettingBind.getItem("modet0kb02"));
		new RadioButtonBindingItem(this.modet1kb02, this.opModeForcedStopTkb02SettingBind.getItem("modet1kb02"));
		
		// Map from item name to info text. Its keys are the same item ids given to the radio
		// bindings above, so adding a mode radio means adding a matching entry here.
		Map<String,String> textBingMap = new HashMap<>();
		textBingMap.put("modet0kb02", Messages.modet0kb02Info);
		textBingMap.put("modet1kb02", Messages.modet1kb02Info);
		// The argument order differs from the other label bindings: option first, then label, then
		// map.
		new LabelTextBindingOptionSelect(this.opModeForcedStopTkb02SettingBind, this.modetkb02Info, textBingMap);
		// The info label's enabled state follows option opModeForcedStopTkb02Setting, separately
		// from its text.
		new LabelEnableBindingToOptionEnable(this.modetkb02Info, this.opModeForcedStopTkb02SettingBind);
	}
	
	/**
	 * Binds the three tkb01 trigger checks. Like the tkb02 binds, each info label depends on item
	 * enabled0, so initoutputStopSetting0GroupBind must run first.
	 */
	protected void inittriggerForcedTkb01SettingGroupBind() {
		AllocatableOptionSource optSource = (AllocatableOptionSource) this.getAllocatable()
				  .getAdapter(IAllocatableOptionSource.class);
		this.triggerIntp1Tkb01UsedBind = optSource.getOption("triggerIntp1Tkb01Used");
		new CheckButtonBindingItem(this.triggerIntp1Tkb01Used, this.triggerIntp1Tkb01UsedBind.getItem("Enable"));
		// Same dependency as in the tkb02 method: outputStopSetting0Bind must already hold its
		// option or getItem throws NullPointerException.
		new LabelVisibleBindingItem(this.triggerIntp1Tkb01UsedInfo, this.triggerIntp1Tkb01UsedBind.getItem("Enable"), this.outputStopSetting0Bind.getItem("enabled0"));
		
		this.comparatorTkb01Dat1Bind = optSource.getOption("comparatorTkb01Dat1");
		new CheckButtonBindingItem(this.comparatorTkb01Dat1, this.comparatorTkb01Dat1Bind.getItem("Enable"));
		new LabelVisibleBindingItem(this.comparatorTkb01DatInfo1, this.comparatorTkb01Dat1Bind.getItem("Enable"), this.outputStopSetting0Bind.getItem("enabled0"));
		
		this.comparatorTkb01Dat0Bind = optSource.getOption("comparatorTkb01Dat0");
		new CheckButtonBindingItem(this.comparatorTkb01Dat0, this.comparatorTkb01Dat0Bind.getItem("Enable"));
		new LabelVisibleBindingItem(this.comparatorTkb01DatInfo0, this.comparatorTkb01Dat0Bind.getItem("Enable"), this.outputStopSetting0Bind.getItem("enabled0"));
	}
	
	/**
	 * Binds the four tkb01 mode radios and gives the info label a four-entry text map plus an
	 * enable binding on the same option.
	 */
	protected void initopModeForcedStopTkb01SettingGroupBind() {
		AllocatableOptionSource optSource = (AllocatableOptionSource) this.getAllocatable()
				  .getAdapter(IAllocatableOptionSource.class);
		this.opModeForcedStopTkb01SettingBind = optSource.getOption("opModeForcedStopTkb01Setting");
		new RadioButtonBindingItem(this.modet0kb01, this.opModeForcedStopTkb01SettingBind.getItem("modet0kb01"));
		new RadioButtonBindingItem(this.modet1kb01, this.opModeForcedStopTkb01SettingBind.getItem("modet1kb01"));
		new RadioButtonBindingItem(this.modet2kb01, this.opModeForcedStopTkb01SettingBind.getItem("modet2kb01"));
		new RadioButtonBindingItem(this.modet3kb01, this.opModeForcedStopTkb01SettingBind.getItem("modet3kb01"));
		
		// Four keys, modet0kb01 to modet3kb01, one per radio bound above. A key that matches no
		// item id simply does not correspond to any radio.
		Map<String,String> textBingMap = new HashMap<>();
		textBingMap.put("modet0kb01", Messages.modet0kb01Info);
		textBingMap.put("modet1kb01", Messages.modet1kb01Info);
		textBingMap.put("modet2kb01", Messages.modet2kb01Info);
		textBingMap.put("modet3kb01", Messages.modet3kb01Info);
		new LabelTextBindingOptionSelect(this.opModeForcedStopTkb01SettingBind, this.modetkb01Info, textBingMap);
		new LabelEnableBindingToOptionEnable(this.modetkb01Info, this.opModeForcedStopTkb01SettingBind);
	}
	
	/**
	 * Binds the tkb00 output-status radios and drives the shared info label from a map of the four
	 * item names to their texts.
	 */
	protected void initoutputStatusTkb00SettingGroupBind() {
		AllocatableOptionSource optSource = (AllocatableOptionSource) this.getAllocatable()
				  .getAdapter(IAllocatableOptionSource.class);
		this.outputStatusTkb00SettingBind = optSource.getOption("outputStatusTkb00Setting");
		new RadioButtonBindingItem(this.tkb00Select0, this.outputStatusTkb00SettingBind.getItem("tkb00Select0"));
		new RadioButtonBindingItem(this.tkb00Select1, this.outputStatusTkb00SettingBind.getItem("tkb00Select1"));
		new RadioButtonBindingItem(this.tkb00Select2, this.outputStatusTkb00SettingBind.getItem("tkb00Select2"));
		new RadioButtonBindingItem(this.tkb00Select3, this.outputStatusTkb00SettingBind.getItem("tkb00Select3"));
		
		// The keys tkb00Select0 to tkb00Select3 repeat the item ids used for the radio bindings
		// just above.
		Map<String,String> textBingMap = new HashMap<>();
		textBingMap.put("tkb00Select0", Messages.tkb00Select0Info);
		textBingMap.put("tkb00Select1", Messages.tkb00Select1Info);
		textBingMap.put("tkb00Select2", Messages.tkb00Select2Info);
		textBingMap.put("tkb00Select3", Messages.tkb00Select3Info);
		new LabelTextBindingOptionSelect(this.outputStatusTkb00SettingBind, this.tkb00SelectInfo, textBingMap);
		new LabelEnableBindingToOptionEnable(this.tkb00SelectInfo, this.outputStatusTkb00SettingBind);
	}
	
	/**
	 * Binds the side-1 output-stop radios and stores the option in outputStopSetting1Bind. The
	 * tkb12 and tkb11 trigger binds read that field, so this must run before them.
	 */
	protected void initoutputStopSetting1GroupBind() {
		AllocatableOptionSource optSource = (AllocatableOptionSource) this.getAllocatable()
				  .getAdapter(IAllocatableOptionSource.class);
		this.outputStopSetting1Bind = optSource.getOption("outputStopSetting1");
		new RadioButtonBindingItem(this.disabled1, this.outputStopSetting1Bind.getItem("disabled1"));
		new RadioButtonBindingItem(this.enabled1, this.outputStopSetting1Bind.getItem("enabled1"));
	}
	
	/**
	 * Binds the tkb12 trigger checks to their Enable items. Each info label's visibility binding
	 * also receives item enabled1 of the side-1 output-stop option.
	 */
	protected void inittriggerForcedTkb12SettingGroupBind() {
		AllocatableOptionSource optSource = (AllocatableOptionSource) this.getAllocatable()
				  .getAdapter(IAllocatableOptionSource.class);
		this.triggerIntp2Tkb12UsedBind = optSource.getOption("triggerIntp2Tkb12Used");
		new CheckButtonBindingItem(this.triggerIntp2Tkb12Used, this.triggerIntp2Tkb12UsedBind.getItem("Enable"));
		// Needs outputStopSetting1Bind to be set, otherwise getItem throws NullPointerException.
		new LabelVisibleBindingItem(this.triggerIntp2Tkb12UsedInfo, this.triggerIntp2Tkb12UsedBind.getItem("Enable"), this.outputStopSetting1Bind.getItem("enabled1"));
		
		this.triggerIntp1Tkb12UsedBind = optSource.getOption("triggerIntp1Tkb12Used");
		new CheckButtonBindingItem(this.triggerIntp1Tkb12Used, this.triggerIntp1Tkb12UsedBind.getItem("Enable"));
		new LabelVisibleBindingItem(this.triggerIntp1Tkb12UsedInfo, this.triggerIntp1Tkb12UsedBind.getItem("Enable"), this.outputStopSetting1Bind.getItem("enabled1"));
		
		this.comparatorTkb12Dat1Bind = optSource.getOption("comparatorTkb12Dat1");
		new CheckButtonBindingItem(this.comparatorTkb12Dat1, this.comparatorTkb12Dat1Bind.getItem("Enable"));
		new LabelVisibleBindingItem(this.comparatorTkb12DatInfo1, this.comparatorTkb12Dat1Bind.getItem("Enable"), this.outputStopSetting1Bind.getItem("enabled1"));
		
		this.comparatorTkb12Dat0Bind = optSource.getOption("comparatorTkb12Dat0");
		new CheckButtonBindingItem(this.comparatorTkb12Dat0, this.comparatorTkb12Dat0Bind.getItem("Enable"));
		new LabelVisibleBindingItem(this.comparatorTkb12DatInfo0, this.comparatorTkb12Dat0Bind.getItem("Enable"), this.outputStopSetting1Bind.getItem("enabled1"));
	}
	
	/**
	 * Binds the two tkb12 mode radios, a two-entry text map for the info label and the label's
	 * enable binding.
	 */
	protected void initopModeForcedStopTkb12SettingGroupBind() {
		AllocatableOptionSource optSource = (AllocatableOptionSource) this.getAllocatable()
				  .getAdapter(IAllocatableOptionSource.class);
		this.opModeForcedStopTkb12SettingBind = optSource.getOption("opModeForcedStopTkb12Setting");
		new RadioButtonBindingItem(this.modet0kb12, this.opModeForcedStopTkb12SettingBind.getItem("modet0kb12"));
		new RadioButtonBindingItem(this.modet1kb12, this.opModeForcedStopTkb12SettingBind.getItem("modet1kb12"));
		
		Map<String,String> textBingMap = new HashMap<>();
		textBingMap.put("modet0kb12", Messages.modet0kb12Info);
		textBingMap.put("modet1kb12", Messages.modet1kb12Info);
		new LabelTextBindingOptionSelect(this.opModeForcedStopTkb12SettingBind, this.modetkb12Info, textBingMap);
		new LabelEnableBindingToOptionEnable(this.modetkb12Info, this.opModeForcedStopTkb12SettingBind);
	}
	
	/**
	 * Binds the tkb11 triggers. INTP1 and comparator 1 follow the check-plus-info pattern,
	 * comparator 0 adds a combo bound to its own option, and the INTP0 edge row gets a combo and
	 * caption binding.
	 */
	protected void inittriggerForcedTkb11SettingGroupBind() {
		AllocatableOptionSource optSource = (AllocatableOptionSource) this.getAllocatable()
				  .getAdapter(IAllocatableOptionSource.class);
		this.triggerIntp1Tkb11UsedBind = optSource.getOption("triggerIntp1Tkb11Used");
		new CheckButtonBindingItem(this.triggerIntp1Tkb11Used, this.triggerIntp1Tkb11UsedBind.getItem("Enable"));
		// Visibility binding fed with the INTP1 Enable item and item enabled1, which requires
		// initoutputStopSetting1GroupBind to have run.
		new LabelVisibleBindingItem(this.triggerIntp1Tkb11UsedInfo, this.triggerIntp1Tkb11UsedBind.getItem("Enable"), this.outputStopSetting1Bind.getItem("enabled1"));
		
		this.comparatorTkb11Dat1Bind = optSource.getOption("comparatorTkb11Dat1");
		new CheckButtonBindingItem(this.comparatorTkb11Dat1, this.comparatorTkb11Dat1Bind.getItem("Enable"));
		new LabelVisibleBindingItem(this.comparatorTkb11DatInfo1, this.comparatorTkb11Dat1Bind.getItem("Enable"), this.outputStopSetting1Bind.getItem("enabled1"));
		
		// The comparator 0 check is bound to its own Enable item. Its info label is driven through
		// the separate select option below.
		this.comparatorTkb11Dat0Bind = optSource.getOption("comparatorTkb11Dat0");
		new CheckButtonBindingItem(this.comparatorTkb11Dat0, this.comparatorTkb11Dat0Bind.getItem("Enable"));
		// Option for the comparator 0 combo, kept in a field like the other options.
		this.comparatorTkb11Dat0SelectBind = optSource.getOption("comparatorTkb11Dat0Select");
		new ComboBindingOption(this.comparatorTkb11Dat0Select, this.comparatorTkb11Dat0SelectBind);
		// The info label's text is tied to the combo's option through LabelTextBinding, so the
		// label and the combo share option comparatorTkb11Dat0Select.
		new LabelTextBinding(this.comparatorTkb11DatInfo0, this.comparatorTkb11Dat0SelectBind);
		// For this label, the visibility binding takes the Enable item of the select option
		// together with item enabled1.
		new LabelVisibleBindingItem(this.comparatorTkb11DatInfo0, this.comparatorTkb11Dat0SelectBind.getItem("Enable"), this.outputStopSetting1Bind.getItem("enabled1"));
		
		// The INTP0 valid-edge combo and its caption share option intp0ValidEdgeSelect. There is
		// no info label on this row.
		this.intp0ValidEdgeSelectBind = optSource.getOption("intp0ValidEdgeSelect");
		new ComboBindingOption(this.intp0ValidEdgeSelect, this.intp0ValidEdgeSelectBind);
		new LabelBindingOption(this.intp0ValidEdge, this.intp0ValidEdgeSelectBind);
	}
	
	/**
	 * Binds the four tkb11 mode radios and drives the info label from a four-entry text map and an
	 * enable binding on option opModeForcedStopTkb11Setting.
	 */
	protected void initopModeForcedStopTkb11SettingGroupBind() {
		AllocatableOptionSource optSource = (AllocatableOptionSource) this.getAllocatable()
				  .getAdapter(IAllocatableOptionSource.class);
		this.opModeForcedStopTkb11SettingBind = optSource.getOption("opModeForcedStopTkb11Setting");
		new RadioButtonBindingItem(this.modet0Tkb11, this.opModeForcedStopTkb11SettingBind.getItem("modet0Tkb11"));
		new RadioButtonBindingItem(this.modet1Tkb11, this.opModeForcedStopTkb11SettingBind.getItem("modet1Tkb11"));
		new RadioButtonBindingItem(this.modet2Tkb11, this.opModeForcedStopTkb11SettingBind.getItem("modet2Tkb11"));
		new RadioButtonBindingItem(this.modet3Tkb11, this.opModeForcedStopTkb11SettingBind.getItem("modet3Tkb11"));
		
		Map<String,String> textBingMap = new HashMap<>();
		textBingMap.put("modet0Tkb11", Messages.modet0Tkb11Info);
		textBingMap.put("modet1Tkb11", Messages.modet1Tkb11Info);
		textBingMap.put("modet2Tkb11", Messages.modet2Tkb11Info);
		textBingMap.put("modet3Tkb11", Messages.modet3Tkb11Info);
		new LabelTextBindingOptionSelect(this.opModeForcedStopTkb11SettingBind, this.modetTkb11Info, textBingMap);
		new LabelEnableBindingToOptionEnable(this.modetTkb11Info, this.opModeForcedStopTkb11SettingBind);
	}
	
	/**
	 * Binds the tkb01 output-status radios and drives the shared info label from a map of the four
	 * item names to their texts, plus an enable binding on the same option.
	 */
	protected void initoutputStatusTkb01SettingGroupBind() {
		AllocatableOptionSource optSource = (AllocatableOptionSource) this.getAllocatable()
				  .getAdapter(IAllocatableOptionSource.class);
		this.outputStatusTkb01SettingBind = optSource.getOption("outputStatusTkb01Setting");
		new RadioButtonBindingItem(this.tkb01Select0, this.outputStatusTkb01SettingBind.getItem("tkb01Select0"));
		new RadioButtonBindingItem(this.tkb01Select1, this.outputStatusTkb01SettingBind.getItem("tkb01Select1"));
		new RadioButtonBindingItem(this.tkb01Select2, this.outputStatusTkb01SettingBind.getItem("tkb01Select2"));
		new RadioButtonBindingItem(this.tkb01Select3, this.outputStatusTkb01SettingBind.getItem("tkb01Select3"));
				
		// The keys tkb01Select0 to tkb01Select3 repeat the radio item ids, so the map stays
		// parallel to the bindings above it.
		Map<String,String> textBingMap = new HashMap<>();
		textBingMap.put("tkb01Select0", Messages.tkb01Select0Info);
		textBingMap.put("tkb01Select1", Messages.tkb01Select1Info);
		textBingMap.put("tkb01Select2", Messages.tkb01Select2Info);
		textBingMap.put("tkb01Select3", Messages.tkb01Select3Info);
		new LabelTextBindingOptionSelect(this.outputStatusTkb01SettingBind, this.tkb01SelectInfo, textBingMap);
		new LabelEnableBindingToOptionEnable(this.tkb01SelectInfo, this.outputStatusTkb01SettingBind);
	}
}
