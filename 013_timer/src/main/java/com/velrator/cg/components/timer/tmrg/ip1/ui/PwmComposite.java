/*
 * Builds and wires an SWT settings page for a timer in PWM mode. The constructor lays out seven
 * titled groups of radio buttons, read-only combos, text fields and labels in one scrollable
 * column, and stores every widget in a field. Later, initializeOption looks up options by string
 * id from the allocatable's IAllocatableOptionSource and passes each widget, with its option or
 * one of its items, to a binding constructor. The binding instances are not kept. Because the bind
 * methods read the widget fields, they only work after the constructor has built every group.
 */
package com.velrator.cg.components.timer.tmrg.ip1.ui;

import com.velrator.cg.components.codegenerator.composite.AbstractComposite;
import com.velrator.cg.components.codegenerator.composite.CheckButtonBindingItem;
import com.velrator.cg.components.codegenerator.composite.ComboBindingOption;
import com.velrator.cg.components.codegenerator.composite.LabelBindingOption;
import com.velrator.cg.components.codegenerator.composite.LabelTextBindingToItemActualValue;
import com.velrator.cg.components.codegenerator.composite.RadioButtonBindingItem;
import com.velrator.cg.components.codegenerator.composite.TextBindingItem;
import com.velrator.cg.components.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.cg.components.codegenerator.setting.IDynamicItem;
import com.velrator.cg.components.codegenerator.setting.IOption;
import com.velrator.cg.components.timer.TimerUtility;
import com.velrator.cg.components.timer.tmrg.Messages;
import com.velrator.cg.components.timer.tmrg.ip1.bind.LabelTextBinding;

import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.ScrolledComposite;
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

public class PwmComposite extends AbstractComposite {

	// others variable
	protected int lengthUnit; // the length unit of GUI
	/**
	 * Inner content with a one-column GridLayout; it is the ScrolledComposite's content and the
	 * parent of every group.
	 */
	protected Composite composite; // grid layout
	/**
	 * Same value as labelLength (lengthUnit * 320); radio buttons in the clock-source and edge
	 * groups use it whole, the internal-clock radios use about half of it.
	 */
	protected int buttonLength; // the length of button of GUI
	/**
	 * Label width for label-plus-combo rows; the PWM group uses a narrower width derived from it.
	 */
	protected int labelLength; // the length of label of GUI
	
	// variable of countSourceSettingGroup
	protected Group countSourceSettingGroup;
	/**
	 * Both radios share countSourceSettingGroup as parent, so SWT keeps at most one of them
	 * selected.
	 */
	protected Button internalClock;
	protected Button extenalClock;
	/**
	 * Read-only combo beside the external-clock radio; the user can only pick a listed entry,
	 * never type one.
	 */
	protected Combo extenalClockSelect;

	// variable of internalClockSettingGroup
	protected Group internalClockSettingGroup;
	/**
	 * Six radios in one group, so SWT makes them mutually exclusive; each maps to one item of the
	 * "internalClockSetting" option.
	 */
	protected Button auto;
	protected Button fclk1;
	protected Button fclk2;
	protected Button fclk4;
	protected Button fclk8;
	protected Button fclk32;
	
	// variable of edgeSettingGroup
	protected Group edgeSettingGroup;
	/**
	 * Three mutually exclusive radios sharing edgeSettingGroup, each tied to one item of the
	 * "edgeSetting" option.
	 */
	protected Button risingEdge;
	protected Button fallingEdge;
	protected Button bothEdges;
	
	// variable of trgCounterSettingGroup
	protected Group trgCounterSettingGroup;
	protected Label counterClear;
	/**
	 * Its option is stored in counterClearSelectBind, which initLabelSelectBind also reads.
	 */
	protected Combo counterClearSelect;
	
	// variable of registerFunctionSettingGroup
	protected Group registerFunctionSettingGroup;
	protected Label trggrc;
	protected Combo trggrcSelect;
	protected Label trggrd;
	protected Combo trggrdSelect;
	
	// variable of pwmOutputSettingGroup
	protected Group pwmOutputSettingGroup;
	protected Label cycle;
	/**
	 * Free-text entry; its value is carried by the dynamic item "cycleInputValue", not by a fixed
	 * list.
	 */
	protected Text cycleInput;
	protected Combo cycleSelect;
	/**
	 * Shares the cycle input's item, so the text field and this label refer to the same value.
	 */
	protected Label valueInfoCycle;
	protected Label duty;
	protected Text dutyInput;
	protected Label dutyUnit;
	protected Label valueInfoDuty;
	/**
	 * Spans all four columns of the PWM group on its own row; initLabelSelectBind passes it along
	 * with the counter-clear option.
	 */
	protected Label pwmInfo;

	// variable of interruptSettingGroup
	protected Group interruptSettingGroup;
	/**
	 * Check buttons, not radios, so any combination of the three can be on; each is tied to the
	 * "Enable" item of its own option.
	 */
	protected Button trgioaInterrupt;
	protected Button trgiobInterrupt;
	protected Button trgInterrupt;
	protected Label inttrgPriority;
	/**
	 * Read-only combo whose option is also bound to the inttrgPriority label.
	 */
	protected Combo prioritySelect;
	
	// variable of countSourceSettingGroup
	protected IOption countSourceSettingBind;
	/**
	 * Option fields are assigned, if at all, only by the init...Bind methods, and hold null until
	 * initializeOption has run.
	 */
	protected IOption internalClockBind;
	protected IOption extenalClockBind;
	protected IOption extenalClockSelectBind;
	
	// variable of internalClockSettingGroup
	protected IOption internalClockSettingBind;
	protected IOption autoBind;
	protected IOption fclkBind;
	protected IOption fclk2Bind;
	protected IOption fclk4Bind;
	protected IOption fclk8Bind;
	protected IOption fclk32Bind;
	
	// variable of edgeSettingGroup
	protected IOption edgeSettingBind;
	protected IOption risingEdgeBind;
	protected IOption fallingEdgeBind;
	protected IOption bothEdgesBind;
	
	// variable of trgCounterSettingGroup
	protected IOption trgCounterSettingBind;
	protected IOption counterClearSelectBind;
	
	// variable of registerFunctionSettingGroup
	protected IOption registerFunctionSettingBind;
	protected IOption trggrcBind;
	protected IOption trggrcSelectBind;
	protected IOption trggrdBind;
	protected IOption trggrdSelectBind;
	
	// variable of pwmOutputSettingGroup
	protected IOption pwmOutputSettingBind;
	protected IOption cycleBind;
	protected IOption cycleInputBind;
	protected IOption cycleSelectBind;
	protected IOption valueInfoCycleBind;
	protected IOption dutyBind;
	protected IOption dutyInputBind;
	protected IOption dutyUnitBind;
	protected IOption valueInfoDutyBind;
	protected IOption pwmInfoBind;
	
	// variable of interruptSettingGroup
	protected IOption interruptSettingBind;
	protected IOption trgioaInterruptBind;
	protected IOption trgiobInterruptBind;
	protected IOption trgInterruptBind;
	protected IOption inttrgPriorityBind;
	protected IOption prioritySelectBind;
	
	/**
	 * Builds the whole widget tree up front; no bindings exist yet, so the widgets show no option
	 * values until initializeOption runs.
	 */
	public PwmComposite(Composite parent, int style) {
		super(parent, style);
		// FillLayout makes the single ScrolledComposite child fill this composite completely.
		setLayout(new FillLayout(SWT.HORIZONTAL));
		lengthUnit = TimerUtility.getLengthUnit(parent);
		// Example: with lengthUnit 2, labelLength = 2 * 8 * 40 = 640 and buttonLength is the same.
		labelLength = lengthUnit * 8 * 40;
		buttonLength = lengthUnit * 8 * 40;
		// create ScrolledComposite
		ScrolledComposite sc = new ScrolledComposite(this, SWT.H_SCROLL | SWT.V_SCROLL | SWT.BORDER);
		// Expanding both ways lets the content stretch to the viewport when there is spare room;
		// scrollbars appear only when the viewport is smaller than the min size set at the end.
		sc.setExpandHorizontal(true);
		sc.setExpandVertical(true);

		// One column, so the groups stack top to bottom in the order they are created.
		GridLayout glComposite = new GridLayout(1, false);

		// Must be a child of sc, and must be handed to sc.setContent, or it is not shown and not
		// scrolled.
		composite = new Composite(sc, SWT.NONE);
		composite.setLayout(glComposite);

		// This call order fixes the vertical order of the groups on screen; every widget field is
		// set here, before any bind method reads it.
		initcountSourceSettingGroupGUI(composite, style);
		initinternalClockSettingGroupGUI(composite, style);
		initedgeSettingGroupGUI(composite, style);
		inittrgCounterSettingGroupGUI(composite, style);
		initregisterFunctionSettingGroupGUI(composite, style);
		initpwmOutputSettingGroupGUI(composite, style);
		initinterruptSettingGroupGUI(composite, style);
		sc.setContent(composite);
		// Min size is measured once, after all groups exist; widgets added later would not enlarge
		// the scrollable area unless this is recomputed.
		sc.setMinSize(composite.computeSize(SWT.DEFAULT, SWT.DEFAULT));
	}

	/**
	 * Three columns put both radios and the combo on one row; this group, like the PWM group,
	 * grabs extra horizontal space.
	 */
	protected void initcountSourceSettingGroupGUI(Composite parent, int style) {
		countSourceSettingGroup = new Group(parent, style);
		countSourceSettingGroup.setLayout(new GridLayout(3, false));
		countSourceSettingGroup.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, false, 1, 1));
		countSourceSettingGroup.setText(Messages.countSourceSetting);
		
		internalClock = new Button(countSourceSettingGroup, SWT.RADIO);
		GridData internalClockGridData = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		internalClockGridData.widthHint = buttonLength;
		internalClock.setLayoutData(internalClockGridData);
		internalClock.setText(Messages.internalClock);
		
		extenalClock = new Button(countSourceSettingGroup, SWT.RADIO);
		GridData extenalClockGridData = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		// Example: with lengthUnit 1, the external-clock radio is 184 wide, which is narrower than
		// the internal-clock radio (320).
		extenalClockGridData.widthHint = lengthUnit * 8 * 23;
		extenalClock.setLayoutData(extenalClockGridData);
		extenalClock.setText(Messages.extenalClock);
		
		extenalClockSelect = new Combo(countSourceSettingGroup, SWT.READ_ONLY);
		GridData extenalClockSelectComboData = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		// Example: lengthUnit 1 gives a 96-wide combo.
		extenalClockSelectComboData.widthHint = lengthUnit * 8 * 12;
		extenalClockSelect.setLayoutData(extenalClockSelectComboData);
	}

	/**
	 * Six columns, one per radio, so all clock choices sit on a single row.
	 */
	protected void initinternalClockSettingGroupGUI(Composite parent, int style) {
		internalClockSettingGroup = new Group(parent, style);
		internalClockSettingGroup.setLayout(new GridLayout(6, false));
		internalClockSettingGroup.setLayoutData(new GridData(SWT.FILL, SWT.FILL, false, false, 1, 1));
		internalClockSettingGroup.setText(Messages.internalClockSetting);
		
		auto = new Button(internalClockSettingGroup, SWT.RADIO);
		GridData autoGridData = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		// Halving buttonLength and trimming lengthUnit * 3 keeps six radios on one row; with
		// lengthUnit 1 that is 320 / 2 - 3 = 157 each. The same hint repeats for every radio.
		autoGridData.widthHint = buttonLength / 2 - lengthUnit * 3;
		auto.setLayoutData(autoGridData);
		auto.setText(Messages.auto);
		
		fclk1 = new Button(internalClockSettingGroup, SWT.RADIO);
		GridData fclkGridData = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		fclkGridData.widthHint = buttonLength / 2 - lengthUnit * 3;
		fclk1.setLayoutData(fclkGridData);
		fclk1.setText(Messages.fclk1);
		
		fclk2 = new Button(internalClockSettingGroup, SWT.RADIO);
		GridData fclk2GridData = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		fclk2GridData.widthHint = buttonLength / 2 - lengthUnit * 3;
		fclk2.setLayoutData(fclk2GridData);
		fclk2.setText(Messages.fclk2);
		
		fclk4 = new Button(internalClockSettingGroup, SWT.RADIO);
		GridData fclk4GridData = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		fclk4GridData.widthHint = buttonLength / 2 - lengthUnit * 3;
		fclk4.setLayoutData(fclk4GridData);
		fclk4.setText(Messages.fclk4);
		
		fclk8 = new Button(internalClockSettingGroup, SWT.RADIO);
		GridData fclk8GridData = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		fclk8GridData.widthHint = buttonLength / 2 - lengthUnit * 3;
		fclk8.setLayoutData(fclk8GridData);
		fclk8.setText(Messages.fclk8);
		
		fclk32 = new Button(internalClockSettingGroup, SWT.RADIO);
		GridData fclk32GridData = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		fclk32GridData.widthHint = buttonLength / 2 - lengthUnit * 3;
		fclk32.setLayoutData(fclk32GridData);
		fclk32.setText(Messages.fclk32);
	}

	/**
	 * Three columns, one per edge radio, all on one row at full buttonLength.
	 */
	protected void initedgeSettingGroupGUI(Composite parent, int style) {
		edgeSettingGroup = new Group(parent, style);
		edgeSettingGroup.setLayout(new GridLayout(3, false));
		edgeSettingGroup.setLayoutData(new GridData(SWT.FILL, SWT.FILL, false, false, 1, 1));
		edgeSettingGroup.setText(Messages.edgeSetting);
		
		risingEdge = new Button(edgeSettingGroup, SWT.RADIO);
		GridData risingEdgeGridData = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		risingEdgeGridData.widthHint = buttonLength;
		risingEdge.setLayoutData(risingEdgeGridData);
		risingEdge.setText(Messages.risingEdge);
		
		fallingEdge = new Button(edgeSettingGroup, SWT.RADIO);
		GridData fallingEdgeGridData = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		fallingEdgeGridData.widthHint = buttonLength;
		fallingEdge.setLayoutData(fallingEdgeGridData);
		fallingEdge.setText(Messages.fallingEdge);
		
		bothEdges = new Button(edgeSettingGroup, SWT.RADIO);
		GridData bothEdgesGridData = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		bothEdgesGridData.widthHint = buttonLength;
		bothEdges.setLayoutData(bothEdgesGridData);
		bothEdges.setText(Messages.bothEdges);
	}

	/**
	 * Two columns give a label on the left and its combo on the right.
	 */
	protected void inittrgCounterSettingGroupGUI(Composite parent, int style) {
		trgCounterSettingGroup = new Group(parent, style);
		trgCounterSettingGroup.setLayout(new GridLayout(2, false));
		trgCounterSettingGroup.setLayoutData(new GridData(SWT.FILL, SWT.FILL, false, false, 1, 1));
		trgCounterSettingGroup.setText(Messages.trgCounterSetting);
		
		counterClear = new Label(trgCounterSettingGroup, 16);
		GridData counterClearLableData = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		counterClearLableData.widthHint = labelLength;
		counterClear.setLayoutData(counterClearLableData);
		counterClear.setText(Messages.counterClear);
		
		counterClearSelect = new Combo(trgCounterSettingGroup, SWT.READ_ONLY);
		GridData counterClearSelectComboData = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		// lengthUnit * 288; the register-function and priority combos use the same width, so these
		// label-plus-combo rows line up.
		counterClearSelectComboData.widthHint = lengthUnit * 8 * 36;
		counterClearSelect.setLayoutData(counterClearSelectComboData);
	}

	/**
	 * Two columns and four widgets, so TRGGRC's label and combo form row one and TRGGRD's form row
	 * two.
	 */
	protected void initregisterFunctionSettingGroupGUI(Composite parent, int style) {
		registerFunctionSettingGroup = new Group(parent, style);
		registerFunctionSettingGroup.setLayout(new GridLayout(2, false));
		registerFunctionSettingGroup.setLayoutData(new GridData(SWT.FILL, SWT.FILL, false, false, 1, 1));
		registerFunctionSettingGroup.setText(Messages.registerFunctionSetting);
		
		trggrc = new Label(registerFunctionSettingGroup, 16);
		GridData trggrcLableData = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		trggrcLableData.widthHint = labelLength;
		trggrc.setLayoutData(trggrcLableData);
		trggrc.setText(Messages.trggrc);
		
		trggrcSelect = new Combo(registerFunctionSettingGroup, SWT.READ_ONLY);
		GridData trggrcSelectComboData = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		trggrcSelectComboData.widthHint = lengthUnit * 8 * 36;
		trggrcSelect.setLayoutData(trggrcSelectComboData);
		
		trggrd = new Label(registerFunctionSettingGroup, 16);
		GridData trggrdLableData = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		trggrdLableData.widthHint = labelLength;
		trggrd.setLayoutData(trggrdLableData);
		trggrd.setText(Messages.trggrd);
		
		trggrdSelect = new Combo(registerFunctionSettingGroup, SWT.READ_ONLY);
		GridData trggrdSelectComboData = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		trggrdSelectComboData.widthHint = lengthUnit * 8 * 36;
		trggrdSelect.setLayoutData(trggrdSelectComboData);
	}

	/**
	 * Four columns: row one is cycle label, cycle text, cycle unit combo and cycle info label; row
	 * two is duty label, duty text, duty unit label and duty info label; pwmInfo then fills row
	 * three.
	 */
	protected void initpwmOutputSettingGroupGUI(Composite parent, int style) {
		pwmOutputSettingGroup = new Group(parent, style);
		GridLayout layout = new GridLayout(4, false);
		// Column spacing comes from a TimerUtility helper fed lengthUnit, so the gaps scale with
		// the rest of the page.
		layout.horizontalSpacing = TimerUtility.setHorizonLength(lengthUnit, 3);
		pwmOutputSettingGroup.setLayout(layout);
		pwmOutputSettingGroup.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, false, 1, 1));
		pwmOutputSettingGroup.setText(Messages.pwmOutputSetting);
		
		cycle = new Label(pwmOutputSettingGroup, 16);
		GridData cycleLableData = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		// Three units of 8 narrower than labelLength so that four columns fit; with lengthUnit 1
		// this is 320 - 24 = 296.
		cycleLableData.widthHint = labelLength - lengthUnit * 8 * 3;
		cycle.setLayoutData(cycleLableData);
		cycle.setText(Messages.cycle);
		
		cycleInput = new Text(pwmOutputSettingGroup, SWT.BORDER);
		GridData cycleInputTextData = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		// With lengthUnit 1: 8 * 23 + 4 = 188. The duty input uses the same width so both inputs
		// line up.
		cycleInputTextData.widthHint = lengthUnit * 8 * 23 + lengthUnit * 4;
		cycleInput.setLayoutData(cycleInputTextData);
		
		cycleSelect = new Combo(pwmOutputSettingGroup, SWT.READ_ONLY);
		GridData cycleSelectComboData = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		// Only lengthUnit * 60, without the factor of 8 used elsewhere; with lengthUnit 1 that is
		// 60.
		cycleSelectComboData.widthHint = lengthUnit * 60;
		cycleSelect.setLayoutData(cycleSelectComboData);
		
		// Initial text is Messages.valueInfoCycle; the binding set up in
		// initpwmOutputSettingGroupBind uses the same label.
		valueInfoCycle = new Label(pwmOutputSettingGroup, 16);
		GridData valueInfoCycleLableData = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		valueInfoCycleLableData.widthHint = lengthUnit * 8 * 35;
		valueInfoCycle.setForeground(Display.getCurrent().getSystemColor(36)); 
		valueInfoCycle.setLayoutData(valueInfoCycleLableData);
		valueInfoCycle.setText(Messages.valueInfoCycle);
		
		duty = new Label(pwmOutputSettingGroup, 16);
		GridData dutyLableData = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		dutyLableData.widthHint = labelLength - lengthUnit * 8 * 3;
		duty.setLayoutData(dutyLableData);
		duty.setText(Messages.duty);
		
		dutyInput = new Text(pwmOutputSettingGroup, SWT.BORDER);
		GridData dutyInputTextData = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		dutyInputTextData.widthHint = lengthUnit * 8 * 23 + lengthUnit * 4;
		dutyInput.setLayoutData(dutyInputTextData);
		
		// A plain label fills the third column of the duty row, where the cycle row has a combo,
		// so the columns stay aligned.
		dutyUnit = new Label(pwmOutputSettingGroup, 16);
		GridData dutyUnitLableData = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		dutyUnitLableData.widthHint = lengthUnit * 8 * 6;
		dutyUnit.setLayoutData(dutyUnitLableData);
		dutyUnit.setText(Messages.dutyUnit);
		
		valueInfoDuty = new Label(pwmOutputSettingGroup, 16);
		GridData valueInfoDutyLableData = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		valueInfoDutyLableData.widthHint = lengthUnit * 8 * 35;
		valueInfoDuty.setForeground(Display.getCurrent().getSystemColor(36)); 
		valueInfoDuty.setLayoutData(valueInfoDutyLableData);
		valueInfoDuty.setText(Messages.valueInfoDuty);
		
		pwmInfo = new Label(pwmOutputSettingGroup, 16);
		// Horizontal span 4 takes the full row, so this label starts a new row of its own.
		GridData pwmInfoLableData = new GridData(SWT.LEFT, SWT.CENTER, false, false, 4, 1);
		pwmInfoLableData.widthHint = lengthUnit * 8 * 70;
		pwmInfo.setForeground(Display.getCurrent().getSystemColor(36)); 
		pwmInfo.setLayoutData(pwmInfoLableData);
		// Starts with Messages.pwmInfoHL; initLabelSelectBind hands this label to a
		// LabelTextBinding with the counter-clear option.
		pwmInfo.setText(Messages.pwmInfoHL);
	}

	/**
	 * Two columns; each check button spans both, so every check sits on its own row, and the
	 * priority label and combo share the last row.
	 */
	protected void initinterruptSettingGroupGUI(Composite parent, int style) {
		interruptSettingGroup = new Group(parent, style);
		interruptSettingGroup.setLayout(new GridLayout(2, false));
		interruptSettingGroup.setLayoutData(new GridData(SWT.FILL, SWT.FILL, false, false, 1, 1));
		interruptSettingGroup.setText(Messages.interruptSetting);
		
		trgioaInterrupt = new Button(interruptSettingGroup, SWT.CHECK);
		GridData trgioaInterruptCheckData = new GridData(SWT.LEFT, SWT.CENTER, false, false, 2, 1);
		// lengthUnit * 400, wider than labelLength, so the check text has room across both
		// columns.
		trgioaInterruptCheckData.widthHint = lengthUnit * 8 * 50;
		trgioaInterrupt.setLayoutData(trgioaInterruptCheckData);
		trgioaInterrupt.setText(Messages.trgioaInterrupt);
		
		trgiobInterrupt = new Button(interruptSettingGroup, SWT.CHECK);
		GridData trgiobInterruptCheckData = new GridData(SWT.LEFT, SWT.CENTER, false, false, 2, 1);
		trgiobInterruptCheckData.widthHint = lengthUnit * 8 * 50;
		trgiobInterrupt.setLayoutData(trgiobInterruptCheckData);
		trgiobInterrupt.setText(Messages.trgiobInterrupt);
		
		trgInterrupt = new Button(interruptSettingGroup, SWT.CHECK);
		GridData trgInterruptCheckData = new GridData(SWT.LEFT, SWT.CENTER, false, false, 2, 1);
		trgInterruptCheckData.widthHint = lengthUnit * 8 * 50;
		trgInterrupt.setLayoutData(trgInterruptCheckData);
		trgInterrupt.setText(Messages.trgInterrupt);
		
		inttrgPriority = new Label(interruptSettingGroup, 16);
		GridData inttrgPriorityLableData = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		inttrgPriorityLableData.widthHint = labelLength;
		inttrgPriority.setLayoutData(inttrgPriorityLableData);
		inttrgPriority.setText(Messages.inttrgPriority);
		
		prioritySelect = new Combo(interruptSettingGroup, SWT.READ_ONLY);
		GridData prioritySelectComboData = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		prioritySelectComboData.widthHint = lengthUnit * 8 * 36;
		prioritySelect.setLayoutData(prioritySelectComboData);
	}
	
	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * com.velrator.cg.components.codegenerator.composite.AbstractComposite#initializeUI
	 * ()
	 */
	@Override
	protected void initializeUI() {

	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * com.velrator.cg.components.codegenerator.composite.AbstractComposite#initializeOption
	 * ()
	 */
	@Override
	protected void initializeOption() {
		// Calls follow the same group order as the GUI builders; each one reads widget fields set
		// by the constructor and assigns option fields.
		initcountSourceSettingGroupBind();
		initinternalClockSettingGroupBind();
		initedgeSettingGroupBind();
		inittrgCounterSettingGroupBind();
		initregisterFunctionSettingGroupBind();
		initpwmOutputSettingGroupBind();
		initinterruptSettingGroupBind();
		// Must come after inttrgCounterSettingGroupBind, which assigns counterClearSelectBind; run
		// earlier, it would pass null.
		initLabelSelectBind();
	}

	/**
	 * Binds the PWM info label to the "clearTrggra" choice of the counter clear option.
	 */
	private void initLabelSelectBind() {
		// Ties the counter-clear option, its choice key "clearTrggra" and the pwmInfo label
		// together; the binding object is not stored.
		new LabelTextBinding(counterClearSelectBind, "clearTrggra", pwmInfo);
	}

	/**
	 * Every bind method fetches the option source again through the allocatable's adapter; the
	 * string ids must match the option definitions exactly, spelling included.
	 */
	protected void initcountSourceSettingGroupBind() {
		IAllocatableOptionSource optSource = this.getAllocatable().getAdapter(IAllocatableOptionSource.class);
		countSourceSettingBind = optSource.getOption("countSourceSetting");
		
		// Each radio gets one item of the same option, so the radio chosen and the option's item
		// are linked per button.
		new RadioButtonBindingItem(internalClock, countSourceSettingBind.getItem("internalClock"));
		new RadioButtonBindingItem(extenalClock, countSourceSettingBind.getItem("extenalClock"));
		
		extenalClockSelectBind = optSource.getOption("extenalClockSelect");
		
		// The combo is bound to the whole option, not to a single item, unlike the radios above.
		new ComboBindingOption(extenalClockSelect, extenalClockSelectBind);
	}

	/**
	 * Six radios, six items of "internalClockSetting"; each key is written as the code gives it.
	 */
	protected void initinternalClockSettingGroupBind() {
		IAllocatableOptionSource optSource = this.getAllocatable().getAdapter(IAllocatableOptionSource.class);
		internalClockSettingBind = optSource.getOption("internalClockSetting");
		
		new RadioButtonBindingItem(auto, internalClockSettingBind.getItem("auto"));
		new RadioButtonBindingItem(fclk1, internalClockSettingBind.getItem("fclk1"));
		new RadioButtonBindingItem(fclk2, internalClockSettingBind.getItem("fclk2"));
		new RadioButtonBindingItem(fclk4, internalClockSettingBind.getItem("fclk4"));
		new RadioButtonBindingItem(fclk8, internalClockSettingBind.getItem("fclk8"));
		new RadioButtonBindingItem(fclk32, internalClockSettingBind.getItem("fclk32"));
	}
	
	/**
	 * Same pattern as the clock group: one option, one item per radio.
	 */
	protected void initedgeSettingGroupBind() {
		IAllocatableOptionSource optSource = this.getAllocatable().getAdapter(IAllocatableOptionSource.class);
		edgeSettingBind = optSource.getOption("edgeSetting");
		
		new RadioButtonBindingItem(risingEdge, edgeSettingBind.getItem("risingEdge"));
		new RadioButtonBindingItem(fallingEdge, edgeSettingBind.getItem("fallingEdge"));
		new RadioButtonBindingItem(bothEdges, edgeSettingBind.getItem("bothEdges"));
	}
	
	protected void inittrgCounterSettingGroupBind() {
		IAllocatableOptionSource optSource = this.getAllocatable().getAdapter(IAllocatableOptionSource.class);
		// Stored in a field because initLabelSelectBind reads it after this method returns.
		counterClearSelectBind = optSource.getOption("counterClearSelect");
		
		new ComboBindingOption(counterClearSelect, counterClearSelectBind);
	}
	
	/**
	 * Two independent options, each bound to its own read-only combo.
	 */
	protected void initregisterFunctionSettingGroupBind() {
		IAllocatableOptionSource optSource = this.getAllocatable().getAdapter(IAllocatableOptionSource.class);
		trggrcSelectBind = optSource.getOption("trggrcSelect");
		
		new ComboBindingOption(trggrcSelect, trggrcSelectBind);
		
		trggrdSelectBind = optSource.getOption("trggrdSelect");
		
		new ComboBindingOption(trggrdSelect, trggrdSelectBind);
	}

	/**
	 * Cycle and duty each use an option with one dynamic item, bound both to an editable text
	 * field and to an info label, plus the cycle unit combo.
	 */
	protected void initpwmOutputSettingGroupBind() {
		IAllocatableOptionSource optSource = this.getAllocatable().getAdapter(IAllocatableOptionSource.class);
		cycleInputBind = optSource.getOption("cycleInput");
		
		// The cast needs getItem to return an IDynamicItem; any other item type throws
		// ClassCastException here.
		new TextBindingItem(cycleInput, (IDynamicItem)cycleInputBind.getItem("cycleInputValue"));
		// Same item as the text field above, so the info label and the input work on one value.
		new LabelTextBindingToItemActualValue(valueInfoCycle, cycleInputBind.getItem("cycleInputValue"));
		
		cycleSelectBind = optSource.getOption("cycleSelect");
		
		// The cycle unit combo has an option of its own, separate from the cycle value option.
		new ComboBindingOption(cycleSelect, cycleSelectBind);
		
		dutyInputBind = optSource.getOption("dutyInput");
		
		// Same cast rule as the cycle input: "dutyInputValue" must be an IDynamicItem.
		new TextBindingItem(dutyInput, (IDynamicItem)dutyInputBind.getItem("dutyInputValue"));
		new LabelTextBindingToItemActualValue(valueInfoDuty, dutyInputBind.getItem("dutyInputValue"));
	}
	
	/**
	 * Each interrupt has its own option with an item keyed "Enable", bound to a check button;
	 * priority gets a combo binding.
	 */
	protected void initinterruptSettingGroupBind() {
		IAllocatableOptionSource optSource = this.getAllocatable().getAdapter(IAllocatableOptionSource.class);
		trgioaInterruptBind = optSource.getOption("trgioaInterrupt");
		
		// getItem("Enable") is looked up per option, so each option must define that exact key.
		new CheckButtonBindingItem(trgioaInterrupt, trgioaInterruptBind.getItem("Enable"));
		
		trgiobInterruptBind = optSource.getOption("trgiobInterrupt");
		
		new CheckButtonBindingItem(trgiobInterrupt, trgiobInterruptBind.getItem("Enable"));
		
		trgInterruptBind = optSource.getOption("trgInterrupt");
		
		new CheckButtonBindingItem(trgInterrupt, trgInterruptBind.getItem("Enable"));
		
		prioritySelectBind = optSource.getOption("prioritySelect");
		
		new ComboBindingOption(prioritySelect, prioritySelectBind);
		// The same priority option is passed to two bindings: one for the combo and one for its
		// label.
		new LabelBindingOption(inttrgPriority, prioritySelectBind);
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see com.velrator.cg.components.codegenerator.composite.AbstractComposite#
	 * deinitializeUI()
	 */
	@Override
	protected void deinitializeUI() {

	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see com.velrator.cg.components.codegenerator.composite.AbstractComposite#
	 * deinitializeOption()
	 */
	@Override
	protected void deinitializeOption() {

	}

}
