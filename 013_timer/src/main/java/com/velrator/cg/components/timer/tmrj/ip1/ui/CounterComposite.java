/*
 * Builds a scrollable settings panel for a counter and binds its widgets to the options of the
 * allocatable this composite edits. The constructor creates six grouped sections of widgets with
 * no data attached; initializeOption later looks up the option source and wires each widget to a
 * named option, so it must run after construction. One area, selectComposite, is rebuilt whenever
 * the event-input option changes: a listener on that option disposes the current extra widgets and
 * draws a different set for each selection id. A dispose listener on that area removes both
 * listeners when it goes away.
 */
package com.velrator.cg.components.timer.tmrj.ip1.ui;

import com.velrator.cg.components.codegenerator.allocatable.ChannelLevel;
import com.velrator.cg.components.codegenerator.composite.AbstractComposite;
import com.velrator.cg.components.codegenerator.composite.CheckButtonBindingItem;
import com.velrator.cg.components.codegenerator.composite.ComboBindingOption;
import com.velrator.cg.components.codegenerator.composite.DynamicComboBindingOption;
import com.velrator.cg.components.codegenerator.composite.LabelBindingOption;
import com.velrator.cg.components.codegenerator.composite.LabelEnableBindingToOptionEnable;
import com.velrator.cg.components.codegenerator.composite.LabelTextBindingToItemName;
import com.velrator.cg.components.codegenerator.composite.RadioButtonBindingItem;
import com.velrator.cg.components.codegenerator.composite.TextBindingItem;
import com.velrator.cg.components.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.cg.components.codegenerator.setting.IDynamicItem;
import com.velrator.cg.components.codegenerator.setting.IOption;
import com.velrator.cg.components.codegenerator.setting.IOptionSelectionListener;
import com.velrator.cg.components.codegenerator.setting.OptionSelectionEvent;
import com.velrator.cg.components.timer.TimerUtility;
import com.velrator.cg.components.timer.tmrj.Messages;
import com.velrator.cg.components.timer.utils.TimeBranchUtility;

import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.ScrolledComposite;
import org.eclipse.swt.events.DisposeEvent;
import org.eclipse.swt.events.DisposeListener;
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

public class CounterComposite extends AbstractComposite
{
	protected int lengthUnit;
	protected Composite composite;
	protected int buttonLength;
	protected int labelLength;
	protected Group countValueSettingGroup;
	protected Label countValue;
	protected Text countValueInput;
	protected Group inputSettingGroup;
	protected Button inputUsed;
	protected Label samplingClock;
	protected Combo samplingClockSelect;
	protected Label khz;
	protected Label eventInput;
	protected Combo intp4Select;
	/**
	 * Grid of three columns whose children are created and disposed at run time by
	 * synRefreshComposite; its fixed width hint keeps the surrounding row stable while its
	 * contents change.
	 */
	protected Composite selectComposite; //this Composite for sync UI
	protected Group polaritySettingGroup;
	protected Button oneEdge;
	protected Button bothEdge;
	protected Group switchSettingGroup;
	protected Button settingL;
	protected Button settingH;
	protected Group outputSettingGroup;
	protected Button enableOutput;
	protected Group interruptSettingGroup;
	protected Button intCheck;
	protected Label priority;
	protected Combo priorityCombo;

	/**
	 * Assigned in initializeOption and dereferenced by every bind method and by the two draw
	 * methods, so it is null until then.
	 */
	IAllocatableOptionSource optSource;
	protected IOption countValueSettingBind;
	protected IOption countValueBind;
	protected IOption countValueInputBind;
	protected IOption inputSettingBind;
	protected IOption inputUsedBind;
	protected IOption samplingClockBind;
	protected IOption samplingClockSelectBind;
	protected IOption khzBind;
	protected IOption eventInputBind;
	protected IOption intp4SelectBind;
	protected IOption eventSelectBind;
	protected IOption polaritySettingBind;
	protected IOption oneEdgeBind;
	protected IOption bothEdgeBind;
	protected IOption switchSettingBind;
	protected IOption settingLBind;
	protected IOption settingHBind;
	protected IOption enableOutputBind;
	protected IOption interruptSettingBind;
	protected IOption intCheckBind;
	protected IOption priorityBind;
	protected IOption priorityComboBind;

	/**
	 * Create the composite
	 * @param parent
	 * @param style
	 */
	public CounterComposite(Composite parent, int style)
	{
		super(parent, style);
		// FillLayout with a single child makes the ScrolledComposite take the whole area of this
		// composite.
		setLayout(new FillLayout(SWT.HORIZONTAL));
		
		lengthUnit = TimerUtility.getLengthUnit(parent);
		// Width hints scale with the unit from TimerUtility; for example a unit of 2 gives 2 * 8 *
		// 40 = 640 pixels for every label and radio button that uses these two fields.
		labelLength = lengthUnit * 8 * 40;
		buttonLength = lengthUnit * 8 * 40;
		ScrolledComposite sc = new ScrolledComposite(this, SWT.BORDER | SWT.H_SCROLL | SWT.V_SCROLL);
		sc.setExpandHorizontal(true);
		sc.setExpandVertical(true);
		GridLayout glComposite = new GridLayout(1, false);
		composite = new Composite(sc, SWT.NONE);
		composite.setLayout(glComposite);
		// The groups stack top to bottom in this order because the inner grid has one column.
		initcountValueSettingGroupGUI(composite, style);
		initinputSettingGroupGUI(composite, style);
		initpolaritySettingGroupGUI(composite, style);
		initswitchSettingGroupGUI(composite, style);
		initoutputSettingGroupGUI(composite, style);
		initinterruptSettingGroupGUI(composite, style);
		// The minimum size is computed only after all six groups exist, so scroll bars appear as
		// soon as the viewport is smaller than the full content.
		sc.setContent(composite);
		sc.setMinSize(composite.computeSize(SWT.DEFAULT, SWT.DEFAULT));
	}

	/**
	 * countValueSettingGroup
	 * @param parent
	 * @param style
	 */
	protected void initcountValueSettingGroupGUI(Composite parent, int style)
	{
		countValueSettingGroup = new Group(parent, style);
		countValueSettingGroup.setLayout(new GridLayout(2, false));
		countValueSettingGroup.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, false, 1, 1));
		countValueSettingGroup.setText(Messages.countValueSetting);

		countValue = new Label(countValueSettingGroup, 16);
		GridData countValueLableData = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		countValueLableData.widthHint = labelLength;
		countValue.setLayoutData(countValueLableData);
		countValue.setText(Messages.countValue);
		countValueInput = new Text(countValueSettingGroup, SWT.BORDER);
		GridData countValueInputTextData = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		// The text box is 27 units wide, set next to a label of 40 units in the two-column grid.
		countValueInputTextData.widthHint = lengthUnit * 8 * 27;
		countValueInput.setLayoutData(countValueInputTextData);
	}

	/**
	 * inputSettingGroup
	 * @param parent
	 * @param style
	 */
	protected void initinputSettingGroupGUI(Composite parent, int style)
	{
		inputSettingGroup = new Group(parent, style);
		// Five columns: the check box spans all five on row one; row two is label, combo and the
		// kHz label spanning three; row three is label, combo and selectComposite, leaving two
		// cells empty.
		inputSettingGroup.setLayout(new GridLayout(5, false));
		inputSettingGroup.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, false, 1, 1));
		inputSettingGroup.setText(Messages.inputSetting);

		inputUsed = new Button(inputSettingGroup, SWT.CHECK);
		GridData inputUsedCheckData = new GridData(SWT.LEFT, SWT.CENTER, true, false, 5, 1);
		inputUsed.setLayoutData(inputUsedCheckData);
		inputUsed.setText(Messages.inputUsed);

		samplingClock = new Label(inputSettingGroup, 16);
		GridData samplingClockLableData = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		samplingClockLableData.widthHint = labelLength;
		samplingClock.setLayoutData(samplingClockLableData);
		samplingClock.setText(Messages.samplingClock);

		samplingClockSelect = new Combo(inputSettingGroup, SWT.READ_ONLY);
		GridData samplingClockSelectComboData = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		samplingClockSelectComboData.widthHint = TimerUtility.setComboLength(lengthUnit, 27);
		samplingClockSelect.setLayoutData(samplingClockSelectComboData);

		khz = new Label(inputSettingGroup, 16);
		GridData khzLableData = new GridData(SWT.LEFT, SWT.CENTER, false, false, 3, 1);
		khzLableData.widthHint = lengthUnit * 8 * 60;
		khz.setLayoutData(khzLableData);
		khz.setText(Messages.khz);

		eventInput = new Label(inputSettingGroup, 16);
		GridData eventInputLableData = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		eventInputLableData.widthHint = labelLength;
		eventInput.setLayoutData(eventInputLableData);
		eventInput.setText(Messages.eventInput);

		intp4Select = new Combo(inputSettingGroup, SWT.READ_ONLY);
		GridData intp4SelectComboData = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		intp4SelectComboData.widthHint = TimerUtility.setComboLength(lengthUnit, 27);
		intp4Select.setLayoutData(intp4SelectComboData);
		// Placed right after the event-input combo so the widgets drawn for each event choice
		// appear on the same row.
		selectComposite = new Composite(inputSettingGroup, SWT.NONE);//sync UI
		selectComposite.setLayout(new GridLayout(3, false));
		GridData scGridData = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		scGridData.widthHint = lengthUnit * 8 * 60;
		selectComposite.setLayoutData(scGridData);
	}

	/**
	 * polaritySettingGroup
	 * @param parent
	 * @param style
	 */
	protected void initpolaritySettingGroupGUI(Composite parent, int style)
	{
		polaritySettingGroup = new Group(parent, style);
		polaritySettingGroup.setLayout(new GridLayout(2, false));
		// No title here: it needs the channel from the allocatable, so initializeOption sets it.
		polaritySettingGroup.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, false, 1, 1));

		oneEdge = new Button(polaritySettingGroup, SWT.RADIO);
		GridData oneEdgeGridData = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		oneEdgeGridData.widthHint = buttonLength;
		oneEdge.setLayoutData(oneEdgeGridData);
		oneEdge.setText(Messages.oneEdge);

		bothEdge = new Button(polaritySettingGroup, SWT.RADIO);
		GridData bothEdgeGridData = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		bothEdgeGridData.widthHint = buttonLength;
		bothEdge.setLayoutData(bothEdgeGridData);
		bothEdge.setText(Messages.bothEdge);
	}

	/**
	 * switchSettingGroup
	 * @param parent
	 * @param style
	 */
	protected void initswitchSettingGroupGUI(Composite parent, int style)
	{
		switchSettingGroup = new Group(parent, style);
		switchSettingGroup.setLayout(new GridLayout(1, false));
		switchSettingGroup.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, false, 1, 1));
		switchSettingGroup.setText(Messages.switchSetting);

		settingL = new Button(switchSettingGroup, SWT.RADIO);
		GridData settingLGridData = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		settingLGridData.widthHint = lengthUnit * 8 * 100;
		settingL.setLayoutData(settingLGridData);
		settingL.setText(Messages.settingL);

		settingH = new Button(switchSettingGroup, SWT.RADIO);
		GridData settingHGridData = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		settingHGridData.widthHint = lengthUnit * 8 * 100;
		settingH.setLayoutData(settingHGridData);
		settingH.setText(Messages.settingH);
	}

	/**
	 * outputSettingGroup
	 * @param parent
	 * @param style
	 */
	protected void initoutputSettingGroupGUI(Composite parent, int style)
	{
		outputSettingGroup = new Group(parent, style);
		outputSettingGroup.setLayout(new GridLayout(2, false));
		// Unlike the other groups this one does not grab extra horizontal space, so it is only as
		// wide as its check box.
		outputSettingGroup.setLayoutData(new GridData(SWT.FILL, SWT.FILL, false, false, 1, 1));
		outputSettingGroup.setText(Messages.outputSetting);

		enableOutput = new Button(outputSettingGroup, SWT.CHECK);
		GridData enableOutputGridData = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		enableOutputGridData.widthHint = lengthUnit * 8 * 28;
		enableOutput.setLayoutData(enableOutputGridData);
		enableOutput.setText(Messages.enableOutput);
	}

	/**
	 * interruptSettingGroup
	 * @param parent
	 * @param style
	 */
	protected void initinterruptSettingGroupGUI(Composite parent, int style)
	{
		interruptSettingGroup = new Group(parent, style);
		interruptSettingGroup.setLayout(new GridLayout(2, false));
		interruptSettingGroup.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, false, 1, 1));
		interruptSettingGroup.setText(Messages.interruptSetting);

		intCheck = new Button(interruptSettingGroup, SWT.CHECK);
		// Spans both columns so the priority label and combo start on the next row.
		GridData intCheckCheckData = new GridData(SWT.LEFT, SWT.CENTER, true, false, 2, 1);
		intCheckCheckData.widthHint = lengthUnit * 8 * 80;
		intCheck.setLayoutData(intCheckCheckData);
		intCheck.setText(Messages.intCheck);

		priority = new Label(interruptSettingGroup, 16);
		GridData priorityLableData = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		priorityLableData.widthHint = labelLength;
		priority.setLayoutData(priorityLableData);
		priority.setText(Messages.priority);

		priorityCombo = new Combo(interruptSettingGroup, SWT.READ_ONLY);
		GridData priorityComboComboData = new GridData(SWT.LEFT, SWT.CENTER, true, false, 1, 1);
		priorityComboComboData.widthHint = TimerUtility.setComboLength(lengthUnit, 27);
		priorityCombo.setLayoutData(priorityComboComboData);
	}

	/**
	 * initializeOption
	 */
	@Override
	protected void initializeOption()
	{
		// Every bind method below reads optSource, so this lookup has to come first.
		optSource = getAllocatable().getAdapter(IAllocatableOptionSource.class);
		// The group title is the polaritySetting message with the level-0 channel of the
		// allocatable filled in.
		polaritySettingGroup.setText(Messages.bind(Messages.polaritySetting,getAllocatable().getChannel(ChannelLevel.LEVEL0)));
		initcountValueSettingGroupBind();
		initinputSettingGroupBind();
		initpolaritySettingGroupBind();
		initswitchSettingGroupBind();
		initoutputSettingGroupBind();
		initinterruptSettingGroupBind();
	}

	/**
	 * countValueSettingGroup
	 */
	protected void initcountValueSettingGroupBind()
	{
		countValueInputBind = optSource.getOption("countValueInput");
		// The cast requires the item countValueInputValue to implement IDynamicItem; any other
		// item type throws ClassCastException here.
		new TextBindingItem(countValueInput, (IDynamicItem) countValueInputBind.getItem("countValueInputValue"));
	}

	/**
	 * inputSettingGroup
	 */
	protected void initinputSettingGroupBind()
	{
		inputUsedBind = optSource.getOption("inputUsed");
		new CheckButtonBindingItem(inputUsed, inputUsedBind.getItem("Enable"));
		
		samplingClockSelectBind = optSource.getOption("samplingClockSelect");
		// The same samplingClockSelect option drives the combo, the label beside it and the enable
		// state of the kHz label.
		new DynamicComboBindingOption(samplingClockSelect, samplingClockSelectBind);
		new LabelBindingOption(samplingClock, samplingClockSelectBind);
		new LabelEnableBindingToOptionEnable(khz, samplingClockSelectBind);
		
		intp4SelectBind = optSource.getOption("intp4Select");
		new ComboBindingOption(intp4Select, intp4SelectBind);
		new LabelBindingOption(eventInput, intp4SelectBind);
		//sync UI
		compositeSyncBind();
	}

	/**
	 * polaritySettingGroup
	 */
	protected void initpolaritySettingGroupBind()
	{
		polaritySettingBind = optSource.getOption("polaritySetting");
		// Each radio button is bound to its own item of one option, so choosing one item of
		// polaritySetting selects the matching button.
		new RadioButtonBindingItem(oneEdge, polaritySettingBind.getItem("oneEdge"));
		new RadioButtonBindingItem(bothEdge, polaritySettingBind.getItem("bothEdge"));
	}

	/**
	 * switchSettingGroup
	 */
	protected void initswitchSettingGroupBind()
	{
		switchSettingBind = optSource.getOption("switchSetting");
		new RadioButtonBindingItem(settingL, switchSettingBind.getItem("settingL"));
		new RadioButtonBindingItem(settingH, switchSettingBind.getItem("settingH"));
	}

	/**
	 * outputSettingGroup
	 */
	protected void initoutputSettingGroupBind()
	{
		enableOutputBind = optSource.getOption("enableOutput");
		new CheckButtonBindingItem(enableOutput, enableOutputBind.getItem("Enable"));
	}

	/**
	 * interruptSettingGroup
	 */
	protected void initinterruptSettingGroupBind()
	{
		intCheckBind = optSource.getOption("intCheck");
		new CheckButtonBindingItem(intCheck, intCheckBind.getItem("Enable"));
		priorityComboBind = optSource.getOption("priorityCombo");
		new LabelBindingOption(priority, priorityComboBind);
		// The label and combo share priorityComboBind, binding the option both as label and as
		// combo content.
		new ComboBindingOption(priorityCombo, priorityComboBind);
	}

	// sync UI start
	/**
	 * bind composite to intp4SelectBind
	 */
	private void compositeSyncBind()
	{
		// From here on every selection change of the event-input option rebuilds the widgets in
		// selectComposite.
		intp4SelectBind.addSelectionListener(optionSelectionListener);
		// Removal is tied to the disposal of selectComposite because deinitializeOption and
		// deinitializeUI do nothing.
		selectComposite.addDisposeListener(disposeListener);
		// Draws the variant for the current selection once, since the listener fires only on later
		// changes.
		synRefreshComposite();
		composite.requestLayout();
	}

	/**
	 * Kept in a field so that exactly the same instance is passed to addSelectionListener and
	 * removeSelectionListener.
	 */
	private IOptionSelectionListener optionSelectionListener = new IOptionSelectionListener()
	{
		@Override
		public void selectionChanged(OptionSelectionEvent e)
		{
			synRefreshComposite();
		}
	};
	private DisposeListener disposeListener = new DisposeListener()
	{
		@Override
		public void widgetDisposed(DisposeEvent e)
		{
			// Runs while selectComposite is being disposed, detaching it from the option so later
			// selection changes no longer try to rebuild widgets inside a disposed composite.
			unstallListeners();
		}
	};

	private void unstallListeners()
	{
		intp4SelectBind.removeSelectionListener(optionSelectionListener);
		// The dispose listener removes itself here, so it cannot fire a second time.
		selectComposite.removeDisposeListener(disposeListener);
	}

	private void synRefreshComposite()
	{
		// The three ids are tested one after another; eventAlways only clears the area, leaving it
		// empty, while the other two clear it and then draw their own widgets. An id matching none
		// of them leaves the current widgets in place.
		if ("eventAlways".equals(intp4SelectBind.getSelection().getId()))
		{
			disposeSyncUI();
			//do nothing
		}
		if ("eventIntp4".equals(intp4SelectBind.getSelection().getId()))
		{
			disposeSyncUI();
			drawIntp4EventWidgets();
		}
		if ("eventPwm".equals(intp4SelectBind.getSelection().getId()))
		{
			disposeSyncUI();
			drawPwmEventWidgets();
		}
		// Needed after widgets are added or removed so the grid places them again; the new
		// children alone do not trigger a layout.
		composite.requestLayout();

	}

	/**
	 * These fields hold whichever dynamic widgets were drawn last and are overwritten on each
	 * rebuild.
	 */
	protected Combo eventSelect;
	protected Combo pwmSelect;
	protected Label selectInfo;
	protected IOption selectInfoBind;
	protected IOption pwmSelectBind;

	private void disposeSyncUI()
	{
		// Each dispose is guarded by a non-null check, since before the first draw all three
		// fields are null.
		TimeBranchUtility.isTrue(eventSelect != null).toDo(()->eventSelect.dispose());
		TimeBranchUtility.isTrue(pwmSelect != null).toDo(()->pwmSelect.dispose());
		TimeBranchUtility.isTrue(selectInfo != null).toDo(()->selectInfo.dispose());
	}

	private void drawIntp4EventWidgets()
	{
		// The combo takes one of the three columns and the info label spans the other two, filling
		// the row.
		eventSelect = new Combo(selectComposite, SWT.READ_ONLY);
		GridData eventSelectComboData = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		eventSelectComboData.widthHint = lengthUnit * 8 * 12;
		eventSelect.setLayoutData(eventSelectComboData);
		selectInfo = new Label(selectComposite, 16);
		GridData selectInfoLableData = new GridData(SWT.LEFT, SWT.CENTER, false, false, 2, 1);
		selectInfoLableData.widthHint = lengthUnit * 8 * 32;
		// Display.getCurrent returns null off the UI thread, so this method has to be called from
		// the UI thread.
		selectInfo.setForeground(Display.getCurrent().getSystemColor(36));
		selectInfo.setLayoutData(selectInfoLableData);
		selectInfo.setText(Messages.selectInfoIntp4);
		// The option is fetched again and bound to the new combo on each draw, because the combo
		// from the previous draw has been disposed.
		eventSelectBind = optSource.getOption("eventSelect");
		new ComboBindingOption(eventSelect, eventSelectBind);
		selectComposite.requestLayout();
	}

	/**
	 * Builds the PWM variant in three columns: PWM combo, event combo, then an info label whose
	 * text follows the selected pwmSelect item name. Like drawIntp4EventWidgets, it creates fresh
	 * widgets and bindings on each call.
	 */
	private void drawPwmEventWidgets()
	{
		// PWM combo, event combo and info label take one column each of the three in
		// selectComposite.
		pwmSelect = new Combo(selectComposite, SWT.READ_ONLY);
		GridData pwmSelectComboData = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		pwmSelectComboData.widthHint = lengthUnit * 8 * 10;
		pwmSelect.setLayoutData(pwmSelectComboData);

		eventSelect = new Combo(selectComposite, SWT.READ_ONLY);
		GridData eventSelectComboData = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		eventSelectComboData.widthHint = lengthUnit * 8 * 12;
		eventSelect.setLayoutData(eventSelectComboData);

		selectInfo = new Label(selectComposite, 16);
		GridData selectInfoLableData = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		selectInfoLableData.widthHint = lengthUnit * 8 * 32;
		selectInfo.setForeground(Display.getCurrent().getSystemColor(36));
		selectInfo.setLayoutData(selectInfoLableData);
		selectInfo.setText(Messages.selectInfoX);
		// Both variants bind the same eventSelect option id; only the PWM variant adds the
		// pwmSelect option.
		eventSelectBind = optSource.getOption("eventSelect");
		new ComboBindingOption(eventSelect, eventSelectBind);
		pwmSelectBind = optSource.getOption("pwmSelect");
		new ComboBindingOption(pwmSelect, pwmSelectBind);
		new LabelTextBindingToItemName(selectInfo, pwmSelectBind);
		// Lays out only selectComposite; synRefreshComposite then lays out the outer composite as
		// well.
		selectComposite.requestLayout();
	}

	// sync UI end

	/**
	 * initialize the composite UI
	 */
	@Override
	protected void initializeUI()
	{
	}

	/**
	 * Nothing to release here: the bindings are not kept in fields, and the sync listeners are
	 * removed by the dispose listener.
	 */
	@Override
	protected void deinitializeOption()
	{
	}

	/**
	 * Left empty; the widgets are children of this composite, and SWT disposes children together
	 * with their parent.
	 */
	@Override
	protected void deinitializeUI()
	{
	}
}
