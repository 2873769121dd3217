/*
 * Builds a scrollable settings page for a timer input function and ties each control to a named
 * option of the allocatable's option source. The constructor stacks seven groups in one column:
 * count source, internal clock, edge, register function, input, digital filter and interrupt.
 * initializeOption then runs one bind method per group in the same order. Each bind method looks
 * up options by string key and wraps the matching radio buttons, check buttons, combos and labels
 * in binding objects. The bindings read the widget fields that the constructor sets, so the
 * constructor must have run before initializeOption.
 */
package com.velrator.cg.components.timer.tmrg.ip1.ui;

import com.velrator.cg.components.codegenerator.composite.AbstractComposite;
import com.velrator.cg.components.codegenerator.composite.CheckButtonBindingItem;
import com.velrator.cg.components.codegenerator.composite.ComboBindingOption;
import com.velrator.cg.components.codegenerator.composite.DynamicComboBindingOption;
import com.velrator.cg.components.codegenerator.composite.LabelBindingOption;
import com.velrator.cg.components.codegenerator.composite.LabelEnableBindingToOptionEnable;
import com.velrator.cg.components.codegenerator.composite.LabelVisibleBindingToItemSelection;
import com.velrator.cg.components.codegenerator.composite.RadioButtonBindingItem;
import com.velrator.cg.components.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.cg.components.codegenerator.setting.IOption;
import com.velrator.cg.components.timer.TimerUtility;
import com.velrator.cg.components.timer.tmrg.Messages;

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

/**
 * Two kinds of fields work as pairs. Widget fields are assigned while the constructor builds the
 * groups. The IOption fields that are assigned are set in the init...Bind methods, from the option
 * source and under the same key as the field name without "Bind". Subclasses can override any
 * single init method to change one group's layout or binding.
 */
public class InputComposite extends AbstractComposite {

	/**
	 * use UI variable
	 */
	protected int lengthUnit;
	/**
	 * Content of the ScrolledComposite. It uses a one-column GridLayout, so each group added to it
	 * takes the next row.
	 */
	protected Composite composite;
	/**
	 * Set to the same value as labelLength, lengthUnit * 320. With lengthUnit 2, both are 640.
	 * Most widthHint values in this class are lengthUnit times 8 times a column count.
	 */
	protected int buttonLength;
	protected int labelLength;
	protected Group countSourceSettingGroup;
	protected Button internalClock;
	protected Button extenalClock;
	/**
	 * Read-only combo created with no items. Its entries and selection come from
	 * ComboBindingOption in initcountSourceSettingGroupBind.
	 */
	protected Combo extenalClockSelect;
	protected Group internalClockSettingGroup;
	protected Button fclk1;
	protected Button fclk2;
	protected Button fclk4;
	protected Button fclk8;
	protected Button fclk32;
	protected Group edgeSettingGroup;
	protected Button risingEdge;
	protected Button fallingEdge;
	protected Button bothEdges;
	protected Group registerFunctionSettingGroup;
	protected Label trggrc;
	protected Combo trggrcSelect;
	protected Label trggrd;
	protected Combo trggrdSelect;
	protected Group inputSettingGroup;
	protected Button trgioaPin;
	protected Combo trgioaPinSelect;
	protected Button trgiobPin;
	protected Combo trgiobPinSelect;
	protected Button elcInput;
	protected Label elcInfo;
	protected Group digitalFilterSettingGroup;
	protected Button trgioaEnabled;
	protected Button trgiobEnabled;
	protected Label samplingClock;
	protected Combo samplingClockSelect;
	protected Label khz;
	protected Group interruptSettingGroup;
	protected Button trgioaInterrupt;
	protected Button trgiobInterrupt;
	protected Button trgInterrupt;
	protected Label inttrgPriority;
	protected Combo prioritySelect;

	/**
	 * use option variable
	 */
	protected IOption countSourceSettingBind;
	/**
	 * Only the options bound to widgets get assigned. The group-level and label-level names are
	 * declared for the same naming scheme.
	 */
	protected IOption internalClockBind;
	protected IOption extenalClockBind;
	protected IOption extenalClockSelectBind;
	protected IOption internalClockSettingBind;
	protected IOption fclkBind;
	protected IOption fclk2Bind;
	protected IOption fclk4Bind;
	protected IOption fclk8Bind;
	protected IOption fclk32Bind;
	protected IOption edgeSettingBind;
	protected IOption risingEdgeBind;
	protected IOption fallingEdgeBind;
	protected IOption bothEdgesBind;
	protected IOption registerFunctionSettingBind;
	protected IOption trggrcBind;
	protected IOption trggrcSelectBind;
	protected IOption trggrdBind;
	protected IOption trggrdSelectBind;
	protected IOption inputSettingBind;
	protected IOption trgioaPinBind;
	protected IOption trgioaPinSelectBind;
	protected IOption trgiobPinBind;
	protected IOption trgiobPinSelectBind;
	protected IOption elcInputBind;
	protected IOption digitalFilterSettingBind;
	protected IOption trgioaEnabledBind;
	protected IOption trgiobEnabledBind;
	protected IOption samplingClockBind;
	protected IOption samplingClockSelectBind;
	protected IOption khzBind;
	protected IOption interruptSettingBind;
	protected IOption trgioaInterruptBind;
	protected IOption trgiobInterruptBind;
	protected IOption trgInterruptBind;
	protected IOption inttrgPriorityBind;
	protected IOption prioritySelectBind;

	/**
	 * <p>
	 * Scrollable input settings page of the timer.
	 * </p>
	 * 
	 * @param parent
	 *            a composite control which will be the parent of the new
	 *            instance (cannot be null)
	 * @param style
	 *            the style of control to construct
	 */
	public InputComposite(Composite parent, int style) {
		// AbstractComposite is built first, so the composite exists before the layout and children
		// are added to it.
		super(parent, style);
		// FillLayout gives the single ScrolledComposite child the whole area of this page.
		this.setLayout(new FillLayout(SWT.HORIZONTAL));
		// Derived from the parent composite. Every pixel width below scales with this unit, so all
		// groups resize together when it changes.
		lengthUnit = TimerUtility.getLengthUnit(parent);
		labelLength = lengthUnit * 8 * 40;
		buttonLength = lengthUnit * 8 * 40;
		// Scrolls in both directions and draws a border. The content is the inner composite, not
		// this page.
		final ScrolledComposite sc = new ScrolledComposite(this,
				SWT.H_SCROLL | SWT.V_SCROLL | SWT.BORDER);
		// Both expand flags stretch the content to fill the viewport. Together with setMinSize,
		// scroll bars appear only when the viewport is smaller than the content's preferred size.
		sc.setExpandHorizontal(true);
		sc.setExpandVertical(true);
		GridLayout glComposite = new GridLayout(1, false);

		// Plain composite with no style bits. All group parents get the constructor's style
		// argument instead.
		composite = new Composite(sc, 0);
		composite.setLayout(glComposite);
		// Call order sets the order of the groups from top to bottom, because each group fills the
		// next row of the single-column grid.
		initcountSourceSettingGroupGUI(composite, style);
		initinternalClockSettingGroupGUI(composite, style);
		initedgeSettingGroupGUI(composite, style);
		initregisterFunctionSettingGroupGUI(composite, style);
		initinputSettingGroupGUI(composite, style);
		initdigitalFilterSettingGroupGUI(composite, style);
		initinterruptSettingGroupGUI(composite, style);
		// Must come after every group is created. computeSize on the next line measures the
		// finished content, and an earlier call would give too small a minimum and cut off lower
		// groups without scroll bars.
		sc.setContent(composite);
		sc.setMinSize(composite.computeSize(SWT.DEFAULT, SWT.DEFAULT));
	}

	/**
	 * Lays out one row of three cells: the internal clock radio, the external clock radio and the
	 * external clock combo next to it. The group does not grab extra width, so it stays at its
	 * preferred size.
	 */
	protected void initcountSourceSettingGroupGUI(Composite parent, int style) {
		countSourceSettingGroup = new Group(parent, style);
		countSourceSettingGroup.setLayout(new GridLayout(3, false));
		GridData countSourceSettingGridData = new GridData(
				SWT.FILL,
				SWT.FILL, false, false, 1, 1);
		countSourceSettingGroup.setLayoutData(countSourceSettingGridData);
		countSourceSettingGroup.setText(Messages.countSourceSetting);
		/*
		 * internalClock
		 */
		internalClock = new Button(countSourceSettingGroup, SWT.RADIO);
		GridData internalClockGridData = new GridData(
				SWT.LEFT, SWT.CENTER,
				false, false, 1, 1);
		internalClockGridData.widthHint = buttonLength;
		internalClock.setLayoutData(internalClockGridData);
		internalClock.setText(Messages.internalClock);
		/*
		 * extenalClock
		 */
		extenalClock = new Button(countSourceSettingGroup, SWT.RADIO);
		GridData extenalClockGridData = new GridData(
				SWT.LEFT, SWT.CENTER,
				false, false, 1, 1);
		// Narrower than buttonLength. With lengthUnit 1, the external clock radio is 144 wide and
		// the combo that follows is 96.
		extenalClockGridData.widthHint = lengthUnit * 8 * 18;
		extenalClock.setLayoutData(extenalClockGridData);
		extenalClock.setText(Messages.extenalClock);
		/*
		 * extenalClockSelect
		 */
		extenalClockSelect = new Combo(countSourceSettingGroup,
				SWT.READ_ONLY);
		GridData extenalClockSelectComboData = new GridData(
				SWT.LEFT, SWT.CENTER,
				false, false, 1, 1);
		extenalClockSelectComboData.widthHint = lengthUnit * 8 * 12;
		extenalClockSelect.setLayoutData(extenalClockSelectComboData);
	}

	/**
	 * Five columns, so all five clock divider radios sit in one row of the group.
	 */
	protected void initinternalClockSettingGroupGUI(Composite parent, int style) {
		internalClockSettingGroup = new Group(parent, style);
		internalClockSettingGroup.setLayout(new GridLayout(5, false));
		GridData internalClockSettingGridData = new GridData(
				SWT.FILL,
				SWT.FILL, false, false, 1, 1);
		internalClockSettingGroup.setLayoutData(internalClockSettingGridData);
		internalClockSettingGroup.setText(Messages.internalClockSetting);
		/*
		 * fclk1
		 */
		fclk1 = new Button(internalClockSettingGroup, SWT.RADIO);
		GridData fclkGridData = new GridData(SWT.LEFT,
				SWT.CENTER, false, false, 1, 1);
		// Half a button width minus three units. With lengthUnit 2: 640 / 2 - 6 = 314.
		// buttonLength is always a multiple of 320 times lengthUnit, so the halving loses nothing
		// to integer division.
		fclkGridData.widthHint = (buttonLength / 2) - lengthUnit * 3;
		fclk1.setLayoutData(fclkGridData);
		fclk1.setText(Messages.fclk1);
		/*
		 * fclk2
		 */
		fclk2 = new Button(internalClockSettingGroup, SWT.RADIO);
		GridData fclk2GridData = new GridData(SWT.LEFT,
				SWT.CENTER, false, false, 1, 1);
		fclk2GridData.widthHint = (buttonLength / 2) - lengthUnit * 3;
		fclk2.setLayoutData(fclk2GridData);
		fclk2.setText(Messages.fclk2);
		/*
		 * fclk4
		 */
		fclk4 = new Button(internalClockSettingGroup, SWT.RADIO);
		GridData fclk4GridData = new GridData(SWT.LEFT,
				SWT.CENTER, false, false, 1, 1);
		fclk4GridData.widthHint = (buttonLength / 2) - lengthUnit * 3;
		fclk4.setLayoutData(fclk4GridData);
		fclk4.setText(Messages.fclk4);
		/*
		 * fclk8
		 */
		fclk8 = new Button(internalClockSettingGroup, SWT.RADIO);
		GridData fclk8GridData = new GridData(SWT.LEFT,
				SWT.CENTER, false, false, 1, 1);
		fclk8GridData.widthHint = (buttonLength / 2) - lengthUnit * 3;
		fclk8.setLayoutData(fclk8GridData);
		fclk8.setText(Messages.fclk8);
		/*
		 * fclk32
		 */
		fclk32 = new Button(internalClockSettingGroup, SWT.RADIO);
		GridData fclk32GridData = new GridData(SWT.LEFT,
				SWT.CENTER, false, false, 1, 1);
		fclk32GridData.widthHint = (buttonLength / 2) - lengthUnit * 3;
		fclk32.setLayoutData(fclk32GridData);
		fclk32.setText(Messages.fclk32);
	}

	/**
	 * Three radios fill the three columns of one row. Unlike the groups above, this group grabs
	 * extra horizontal space.
	 */
	protected void initedgeSettingGroupGUI(Composite parent, int style) {
		edgeSettingGroup = new Group(parent, style);
		edgeSettingGroup.setLayout(new GridLayout(3, false));
		GridData edgeSettingGridData = new GridData(
				SWT.FILL,
				SWT.FILL, true, false, 1, 1);
		edgeSettingGroup.setLayoutData(edgeSettingGridData);
		edgeSettingGroup.setText(Messages.edgeSetting);
		/*
		 * risingEdge
		 */
		risingEdge = new Button(edgeSettingGroup, SWT.RADIO);
		GridData risingEdgeGridData = new GridData(
				SWT.LEFT, SWT.CENTER,
				false, false, 1, 1);
		risingEdgeGridData.widthHint = buttonLength;
		risingEdge.setLayoutData(risingEdgeGridData);
		risingEdge.setText(Messages.risingEdge);
		/*
		 * fallingEdge
		 */
		fallingEdge = new Button(edgeSettingGroup, SWT.RADIO);
		GridData fallingEdgeGridData = new GridData(
				SWT.LEFT,
				SWT.CENTER, false, false, 1, 1);
		fallingEdgeGridData.widthHint = buttonLength;
		fallingEdge.setLayoutData(fallingEdgeGridData);
		fallingEdge.setText(Messages.fallingEdge);
		/*
		 * bothEdges
		 */
		bothEdges = new Button(edgeSettingGroup, SWT.RADIO);
		GridData bothEdgesGridData = new GridData(
				SWT.LEFT, SWT.CENTER,
				false, false, 1, 1);
		bothEdgesGridData.widthHint = buttonLength;
		bothEdges.setLayoutData(bothEdgesGridData);
		bothEdges.setText(Messages.bothEdges);

	}

	/**
	 * Two columns give two rows, each a caption label followed by its read-only combo. The combos
	 * grab horizontal space, so they take any extra width.
	 */
	protected void initregisterFunctionSettingGroupGUI(Composite parent,
			int style) {
		registerFunctionSettingGroup = new Group(parent, style);
		registerFunctionSettingGroup.setLayout(new GridLayout(2, false));
		GridData registerFunctionSettingGridData = new GridData(
				SWT.FILL,
				SWT.FILL, true, false, 1, 1);
		registerFunctionSettingGroup
				.setLayoutData(registerFunctionSettingGridData);
		registerFunctionSettingGroup
				.setText(Messages.registerFunctionSetting);
		/*
		 * trggrc
		 */
		trggrc = new Label(registerFunctionSettingGroup, SWT.RADIO);
		GridData trggrcLableData = new GridData(
				SWT.LEFT, SWT.CENTER,
				false, false, 1, 1);
		trggrcLableData.widthHint = labelLength;
		trggrc.setLayoutData(trggrcLableData);
		trggrc.setText(Messages.trggrc);
		/*
		 * trggrcSelect
		 */
		trggrcSelect = new Combo(registerFunctionSettingGroup, SWT.READ_ONLY);
		GridData trggrcSelectComboData = new GridData(
				SWT.LEFT, SWT.CENTER,
				true, false, 1, 1);
		trggrcSelectComboData.widthHint = lengthUnit * 8 * 31;
		trggrcSelect.setLayoutData(trggrcSelectComboData);
		/*
		 * trggrd
		 */
		trggrd = new Label(registerFunctionSettingGroup, SWT.RADIO);
		GridData trggrdLableData = new GridData(
				SWT.LEFT, SWT.CENTER,
				false, false, 1, 1);
		trggrdLableData.widthHint = labelLength;
		trggrd.setLayoutData(trggrdLableData);
		trggrd.setText(Messages.trggrd);
		/*
		 * trggrdSelect
		 */
		trggrdSelect = new Combo(registerFunctionSettingGroup, SWT.READ_ONLY);
		GridData trggrdSelectComboData = new GridData(
				SWT.LEFT, SWT.CENTER,
				true, false, 1, 1);
		trggrdSelectComboData.widthHint = lengthUnit * 8 * 31;
		trggrdSelect.setLayoutData(trggrdSelectComboData);
	}

	/**
	 * Three columns. The first two rows each pair a check box spanning two cells with a pin combo
	 * in the third. The last row is the ELC check box in one cell and the ELC info label spanning
	 * two.
	 */
	protected void initinputSettingGroupGUI(Composite parent, int style) {
		inputSettingGroup = new Group(parent, style);
		GridLayout layout = new GridLayout(3, false);
		// The gap between columns comes from TimerUtility, from the length unit and 3, so it
		// scales with the same unit as the widths.
		layout.horizontalSpacing = TimerUtility.setHorizonLength(lengthUnit, 3);
		inputSettingGroup.setLayout(layout);
		GridData inputSettingGridData = new GridData(
				SWT.FILL,
				SWT.FILL, false, false, 1, 1);
		inputSettingGroup.setLayoutData(inputSettingGridData);
		inputSettingGroup.setText(Messages.inputSetting);
		/*
		 * trgioaPin
		 */
		trgioaPin = new Button(inputSettingGroup, SWT.CHECK);
		GridData trgioaPinCheckData = new GridData(
				SWT.LEFT, SWT.CENTER,
				false, false, 2, 1);
		// Three character widths narrower than buttonLength. With lengthUnit 1: 320 - 24 = 296.
		trgioaPinCheckData.widthHint = buttonLength - lengthUnit * 8 * 3;
		trgioaPin.setLayoutData(trgioaPinCheckData);
		trgioaPin.setText(Messages.trgioaPin);
		/*
		 * trgioaPinSelect
		 */
		trgioaPinSelect = new Combo(inputSettingGroup, SWT.READ_ONLY);
		GridData trgioaPinSelectComboData = new GridData(SWT.LEFT, SWT.CENTER,
				false, false, 1, 1);
		trgioaPinSelectComboData.widthHint = lengthUnit * 8 * 31;
		trgioaPinSelect.setLayoutData(trgioaPinSelectComboData);
		/*
		 * trgiobPin
		 */
		trgiobPin = new Button(inputSettingGroup, SWT.CHECK);
		GridData trgiobPinCheckData = new GridData(
				SWT.LEFT, SWT.CENTER,
				false, false, 2, 1);
		trgiobPinCheckData.widthHint = buttonLength - lengthUnit * 8 * 3;
		trgiobPin.setLayoutData(trgiobPinCheckData);
		trgiobPin.setText(Messages.trgiobPin);
		/*
		 * trgiobPinSelect
		 */
		trgiobPinSelect = new Combo(inputSettingGroup, SWT.READ_ONLY);
		GridData trgiobPinSelectComboData = new GridData(
				SWT.LEFT, SWT.CENTER,
				false, false, 1, 1);
		trgiobPinSelectComboData.widthHint = lengthUnit * 8 * 31;
		trgiobPinSelect.setLayoutData(trgiobPinSelectComboData);
		/*
		 * elcInput
		 */
		elcInput = new Button(inputSettingGroup, SWT.CHECK);
		GridData elcInputCheckData = new GridData(
				SWT.LEFT, SWT.CENTER,
				false, false, 1, 1);
		// Only one cell wide, so the ELC info label can take the remaining two cells of the row.
		elcInputCheckData.widthHint = lengthUnit * 8 * 14;
		elcInput.setLayoutData(elcInputCheckData);
		elcInput.setText(Messages.elcInput);
		/*
		 * elcInfo
		 */
		elcInfo = new Label(inputSettingGroup, SWT.RADIO);
		GridData elcInfoLableData = new GridData(
				SWT.LEFT, SWT.CENTER,
				false, false, 2, 1);
		elcInfoLableData.widthHint = lengthUnit * 8 * 30;
		// Display.getCurrent() gives a display only on the UI thread, so this page must be built
		// on that thread. The link foreground color makes the info text stand apart from ordinary
		// captions.
		elcInfo.setForeground(Display.getCurrent().getSystemColor(SWT.COLOR_LINK_FOREGROUND));
		elcInfo.setLayoutData(elcInfoLableData);
		elcInfo.setText(Messages.elcInfo);
	}

	/**
	 * Three columns. Row one is the TRGIOA filter check box in one cell and the TRGIOB one
	 * spanning two. Row two is the sampling clock caption, its combo and the kHz unit label.
	 */
	protected void initdigitalFilterSettingGroupGUI(Composite parent, int style) {
		digitalFilterSettingGroup = new Group(parent, style);
		digitalFilterSettingGroup.setLayout(new GridLayout(3, false));
		GridData digitalFilterSettingGridData = new GridData(
				SWT.FILL,
				SWT.FILL, false, false, 1, 1);
		digitalFilterSettingGroup.setLayoutData(digitalFilterSettingGridData);
		digitalFilterSettingGroup.setText(Messages.digitalFilterSetting);
		/*
		 * trgioaEnabled
		 */
		trgioaEnabled = new Button(digitalFilterSettingGroup, SWT.CHECK);
		GridData trgioaEnabledCheckData = new GridData(
				SWT.LEFT, SWT.CENTER,
				false, false, 1, 1);
		trgioaEnabledCheckData.widthHint = labelLength;
		trgioaEnabled.setLayoutData(trgioaEnabledCheckData);
		trgioaEnabled.setText(Messages.trgioaEnabled);
		/*
		 * trgiobEnabled
		 */
		trgiobEnabled = new Button(digitalFilterSettingGroup, SWT.CHECK);
		GridData trgiobEnabledCheckData = new GridData(
				SWT.LEFT, SWT.CENTER,
				false, false, 2, 1);
		trgiobEnabledCheckData.widthHint = labelLength;
		trgiobEnabled.setLayoutData(trgiobEnabledCheckData);
		trgiobEnabled.setText(Messages.trgiobEnabled);
		/*
		 * samplingClock
		 */
		samplingClock = new Label(digitalFilterSettingGroup, SWT.RADIO);
		GridData samplingClockLableData = new GridData(
				SWT.LEFT, SWT.CENTER,
				false, false, 1, 1);
		samplingClockLableData.widthHint = labelLength;
		samplingClock.setLayoutData(samplingClockLableData);
		samplingClock.setText(Messages.samplingClock);
		/*
		 * samplingClockSelect
		 */
		samplingClockSelect = new Combo(digitalFilterSettingGroup,
				SWT.READ_ONLY);
		GridData samplingClockSelectComboData = new GridData(
				SWT.LEFT, SWT.CENTER,
				false, false, 1, 1);
		samplingClockSelectComboData.widthHint = lengthUnit * 8 * 31;
		samplingClockSelect.setLayoutData(samplingClockSelectComboData);
		/*
		 * khz
		 */
		khz = new Label(digitalFilterSettingGroup, SWT.RADIO);
		GridData khzLableData = new GridData(SWT.LEFT,
				SWT.CENTER, false, false, 1, 1);
		khzLableData.widthHint = lengthUnit * 8 * 32;
		khz.setLayoutData(khzLableData);
		khz.setText(Messages.khz);

	}

	/**
	 * Two columns. Each of the three interrupt check boxes spans both cells, so each takes a row
	 * of its own. The last row pairs the priority caption with the priority combo.
	 */
	protected void initinterruptSettingGroupGUI(Composite parent, int style) {
		interruptSettingGroup = new Group(parent, style);
		interruptSettingGroup.setLayout(new GridLayout(2, false));
		GridData interruptSettingGridData = new GridData(
				SWT.FILL,
				SWT.FILL, false, false, 1, 1);
		interruptSettingGroup.setLayoutData(interruptSettingGridData);
		interruptSettingGroup.setText(Messages.interruptSetting);
		/*
		 * trgioaInterrupt
		 */
		trgioaInterrupt = new Button(interruptSettingGroup, SWT.CHECK);
		GridData trgioaInterruptCheckData = new GridData(
				SWT.LEFT, SWT.CENTER,
				false, false, 2, 1);
		// Wide hint of 400 units, so the longer interrupt captions fit on one line.
		trgioaInterruptCheckData.widthHint = lengthUnit * 8 * 50;
		trgioaInterrupt.setLayoutData(trgioaInterruptCheckData);
		trgioaInterrupt.setText(Messages.trgioaInterrupt);
		/*
		 * trgiobInterrupt
		 */
		trgiobInterrupt = new Button(interruptSettingGroup, SWT.CHECK);
		GridData trgiobInterruptCheckData = new GridData(
				SWT.LEFT, SWT.CENTER,
				false, false, 2, 1);
		trgiobInterruptCheckData.widthHint = lengthUnit * 8 * 50;
		trgiobInterrupt.setLayoutData(trgiobInterruptCheckData);
		trgiobInterrupt.setText(Messages.trgiobInterrupt);
		/*
		 * trgInterrupt
		 */
		trgInterrupt = new Button(interruptSettingGroup, SWT.CHECK);
		GridData trgInterruptCheckData = new GridData(
				SWT.LEFT, SWT.CENTER,
				false, false, 2, 1);
		trgInterruptCheckData.widthHint = lengthUnit * 8 * 50;
		trgInterrupt.setLayoutData(trgInterruptCheckData);
		trgInterrupt.setText(Messages.trgInterrupt);
		/*
		 * inttrgPriority
		 */
		inttrgPriority = new Label(interruptSettingGroup, SWT.RADIO);
		GridData inttrgPriorityLableData = new GridData(
				SWT.LEFT, SWT.CENTER,
				false, false, 1, 1);
		inttrgPriorityLableData.widthHint = labelLength;
		inttrgPriority.setLayoutData(inttrgPriorityLableData);
		inttrgPriority.setText(Messages.inttrgPriority);
		/*
		 * prioritySelect
		 */
		prioritySelect = new Combo(interruptSettingGroup, SWT.READ_ONLY);
		GridData prioritySelectComboData = new GridData(
				SWT.LEFT, SWT.CENTER,
				false, false, 1, 1);
		prioritySelectComboData.widthHint = lengthUnit * 8 * 31;
		prioritySelect.setLayoutData(prioritySelectComboData);
	}

	/**
	 * Nothing is released here. The binding objects made in the bind methods are not stored by
	 * this class, so there is nothing for it to dispose.
	 */
	@Override
	protected void deinitializeOption() {
	}

	/**
	 * The widgets belong to this composite's tree, so this override has nothing of its own to tear
	 * down.
	 */
	@Override
	protected void deinitializeUI() {
	}

	/**
	 * Binds each group in the same order as the constructor built them. Every bind method reads
	 * widget fields that are still null until the constructor has run.
	 */
	@Override
	protected void initializeOption() {
		initcountSourceSettingGroupBind();
		initinternalClockSettingGroupBind();
		initedgeSettingGroupBind();
		initregisterFunctionSettingGroupBind();
		initinputSettingGroupBind();
		initdigitalFilterSettingGroupBind();
		initinterruptSettingGroupBind();
	}

	/**
	 * Each bind method gets the option source from the allocatable on its own, so any one can be
	 * overridden alone. Both radios bind to items of the single countSourceSetting option, so that
	 * option holds which source is chosen. The item keys must match the option's item names
	 * exactly, including the "extenalClock" spelling.
	 */
	protected void initcountSourceSettingGroupBind() {
		IAllocatableOptionSource optSource = getAllocatable()
				.getAdapter(IAllocatableOptionSource.class);
		countSourceSettingBind = optSource.getOption("countSourceSetting");
		new RadioButtonBindingItem(internalClock,
				countSourceSettingBind.getItem("internalClock"));
		new RadioButtonBindingItem(extenalClock,
				countSourceSettingBind.getItem("extenalClock"));
		// The external clock combo is bound to its own option, separate from the radio choice
		// above.
		extenalClockSelectBind = optSource.getOption("extenalClockSelect");
		new ComboBindingOption(extenalClockSelect, extenalClockSelectBind);
		

	}

	/**
	 * The five divider radios each map to one item of the internalClockSetting option. A widget
	 * whose key has no matching item gets no working binding.
	 */
	protected void initinternalClockSettingGroupBind() {
		IAllocatableOptionSource optSource = getAllocatable()
				.getAdapter(IAllocatableOptionSource.class);
		internalClockSettingBind = optSource
				.getOption("internalClockSetting");
		new RadioButtonBindingItem(fclk1,
				internalClockSettingBind.getItem("fclk1"));
		new RadioButtonBindingItem(fclk2,
				internalClockSettingBind.getItem("fclk2"));
		new RadioButtonBindingItem(fclk4,
				internalClockSettingBind.getItem("fclk4"));
		new RadioButtonBindingItem(fclk8,
				internalClockSettingBind.getItem("fclk8"));
		new RadioButtonBindingItem(fclk32,
				internalClockSettingBind.getItem("fclk32"));
	}

	/**
	 * The three edge radios map to items of one edgeSetting option, in the same way as the clock
	 * divider radios.
	 */
	protected void initedgeSettingGroupBind() {
		IAllocatableOptionSource optSource = getAllocatable()
				.getAdapter(IAllocatableOptionSource.class);
		edgeSettingBind = optSource.getOption("edgeSetting");
		new RadioButtonBindingItem(risingEdge,
				edgeSettingBind.getItem("risingEdge"));
		new RadioButtonBindingItem(fallingEdge,
				edgeSettingBind.getItem("fallingEdge"));
		new RadioButtonBindingItem(bothEdges,
				edgeSettingBind.getItem("bothEdges"));
	}

	/**
	 * Only the two combos are bound. The trggrc and trggrd labels keep their static text, and
	 * trggrcBind and trggrdBind stay unassigned.
	 */
	protected void initregisterFunctionSettingGroupBind() {
		IAllocatableOptionSource optSource = getAllocatable()
				.getAdapter(IAllocatableOptionSource.class);
		trggrcSelectBind = optSource.getOption("trggrcSelect");
		new ComboBindingOption(trggrcSelect, trggrcSelectBind);
		trggrdSelectBind = optSource.getOption("trggrdSelect");
		new ComboBindingOption(trggrdSelect, trggrdSelectBind);
	}

	/**
	 * Each check box binds to the "Enable" item of its own option. Each pin combo binds to a
	 * separate option, so a pin choice is kept apart from whether the pin input is checked.
	 */
	protected void initinputSettingGroupBind() {
		IAllocatableOptionSource optSource = getAllocatable()
				.getAdapter(IAllocatableOptionSource.class);
		/*
		 * For Enable Items
		 */
		trgioaPinBind = optSource.getOption("trgioaPin");
		new CheckButtonBindingItem(trgioaPin,
				trgioaPinBind.getItem("Enable"));
		trgioaPinSelectBind = optSource.getOption("trgioaPinSelect");
		new ComboBindingOption(trgioaPinSelect, trgioaPinSelectBind);
		trgiobPinBind = optSource.getOption("trgiobPin");
		new CheckButtonBindingItem(trgiobPin, trgiobPinBind.getItem("Enable"));
		trgiobPinSelectBind = optSource.getOption("trgiobPinSelect");
		new ComboBindingOption(trgiobPinSelect, trgiobPinSelectBind);
		elcInputBind = optSource.getOption("elcInput");
		new CheckButtonBindingItem(elcInput, elcInputBind.getItem("Enable"));
		// Show the ELC info label only while ELC input is selected
		new LabelVisibleBindingToItemSelection(elcInfo,
				 elcInputBind.getItem("Enable"));
	}

	/**
	 * The two filter check boxes bind to the "Enable" item of their own options. The sampling
	 * clock option drives three widgets at once: its combo, its caption label and the kHz unit
	 * label.
	 */
	protected void initdigitalFilterSettingGroupBind() {
		IAllocatableOptionSource optSource = getAllocatable()
				.getAdapter(IAllocatableOptionSource.class);
		/*
		 * For Enable Items
		 */
		trgioaEnabledBind = optSource.getOption("trgioaEnabled");
		new CheckButtonBindingItem(trgioaEnabled,
				trgioaEnabledBind.getItem("Enable"));
		trgiobEnabledBind = optSource.getOption("trgiobEnabled");
		new CheckButtonBindingItem(trgiobEnabled,
				trgiobEnabledBind.getItem("Enable"));
		samplingClockSelectBind = optSource.getOption("samplingClockSelect");
		// A DynamicComboBindingOption here, where the other combos in this class use
		// ComboBindingOption.
		new DynamicComboBindingOption(samplingClockSelect,
				samplingClockSelectBind);
		// Sampling clock label follows the sampling clock option
		new LabelBindingOption(samplingClock,
				samplingClockSelectBind);
		// kHz label is enabled together with the sampling clock option
		new LabelEnableBindingToOptionEnable(khz, samplingClockSelectBind);
	}

	/**
	 * Three interrupt check boxes each bind to the "Enable" item of their own option, and the
	 * priority combo binds to prioritySelect. The inttrgPriority caption label is left unbound, so
	 * inttrgPriorityBind stays unassigned.
	 */
	protected void initinterruptSettingGroupBind() {
		IAllocatableOptionSource optSource = getAllocatable()
				.getAdapter(IAllocatableOptionSource.class);
		/*
		 * For Enable Items
		 */
		trgioaInterruptBind = optSource.getOption("trgioaInterrupt");
		new CheckButtonBindingItem(trgioaInterrupt,
				trgioaInterruptBind.getItem("Enable"));
		trgiobInterruptBind = optSource.getOption("trgiobInterrupt");
		new CheckButtonBindingItem(trgiobInterrupt,
				trgiobInterruptBind.getItem("Enable"));
		trgInterruptBind = optSource.getOption("trgInterrupt");
		new CheckButtonBindingItem(trgInterrupt,
				trgInterruptBind.getItem("Enable"));
		prioritySelectBind = optSource.getOption("prioritySelect");
		new ComboBindingOption(prioritySelect, prioritySelectBind);
	}

	/**
	 * Empty because all widgets are created in the constructor before this page can be bound.
	 */
	@Override
	protected void initializeUI() {

	}

}
