/*
 * Builds a scrollable SWT settings page for a timer component and links its widgets to
 * configuration options. The constructor creates four stacked groups: count source radio buttons,
 * input polarity and sampling, a count value text box, and interrupt enable and priority. All
 * their widths scale from one length unit. initializeOption then fetches options from the
 * allocatable's option source by string key and creates binding objects that pair each widget with
 * an option or option item. The widget fields are the shared state between the two phases, so
 * binding relies on the constructor having already created every widget it references.
 */
package com.velrator.cg.components.timer.tmrj.ip1.ui;

import com.velrator.cg.components.codegenerator.composite.AbstractComposite;
import com.velrator.cg.components.codegenerator.composite.CheckButtonBindingItem;
import com.velrator.cg.components.codegenerator.composite.ComboBindingOption;
import com.velrator.cg.components.codegenerator.composite.DynamicComboBindingOption;
import com.velrator.cg.components.codegenerator.composite.LabelBindingOption;
import com.velrator.cg.components.codegenerator.composite.LabelVisibleBindingToItemSelection;
import com.velrator.cg.components.codegenerator.composite.RadioButtonBindingItem;
import com.velrator.cg.components.codegenerator.composite.TextBindingItem;
import com.velrator.cg.components.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.cg.components.codegenerator.setting.IDynamicItem;
import com.velrator.cg.components.codegenerator.setting.IOption;
import com.velrator.cg.components.timer.TimerUtility;
import com.velrator.cg.components.timer.tmrj.Messages;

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

public class PeriodComposite extends AbstractComposite {
	/**
	 * Scale factor read from TimerUtility.getLengthUnit for the parent; every width hint in this
	 * class is a multiple of it times 8.
	 */
	protected int lengthUnit; // Length of the original ratio
	protected Composite composite; // basic composite
	/**
	 * Width hint for the count source radio buttons and the selectInfo label, derived from
	 * lengthUnit in the constructor.
	 */
	protected int buttonLength;
	/**
	 * Width hint shared by the left-hand labels in the input, count value and interrupt groups.
	 */
	protected int labelLength;

	protected Group countSourceSettingGroup; //group of Count Source Setting
											 //Count Source Setting
	protected Button fclk1; //radio button of fclk/1
	protected Button fclk2; //radio button of fclk/2
	protected Button fclk8; //radio button of fclk/8
	protected Button fsub; //radio button of fsub
	protected Button fil; //radio button of fil
	protected Button elc; //radio button of elc
	protected Label selectInfo; //label info of selectInfo

	protected Group inputSettingGroup; //group of Input Setting
	// Input Setting
	protected Label trjioxPolarity; //label of trjioxPolarity
	protected Combo trjioxPolaritySelect; //combo of trjioxPolaritySelect
	protected Button inputUsed; //check box of inputUsed
	protected Label samplingClock; //label of samplingClock
	protected Combo samplingClockSelect; //combo of samplingClockSelect
	protected Label khz; //label of khz

	protected Group countValueSettingGroup; //group of Count Value Setting
	// Count Value Setting
	protected Label trjxValue; //label of trjxValue
	protected Text trjxValueInput; //text of trjxValueInput

	protected Group interruptSettingGroup; //group of Interrupt Setting
	// Interrupt Setting
	protected Button trjxEdgeCheck; //check box of trjxEdgeCheck
	protected Label priority; //label of priority
	protected Combo priorityCombo; //combo of priorityCombo

	/**
	 * Nests a ScrolledComposite inside this FillLayout composite, with a one-column grid composite
	 * as its content, so the four groups stack vertically and scroll when space is short.
	 */
	public PeriodComposite(Composite parent, int style) {
		super(parent, style);
		this.setLayout(new FillLayout(SWT.HORIZONTAL));
		// lengthUnit must be set before the width fields and before any init method runs, because
		// they all multiply it; left at 0, every width hint would be 0.
		lengthUnit = TimerUtility.getLengthUnit(parent);
		// For example, if getLengthUnit returns 2, labelLength is 2*8*40 = 640 and buttonLength is
		// 2*8*19 = 304.
		labelLength = lengthUnit * 8 * 40;
		buttonLength = lengthUnit * 8 * 19;
		ScrolledComposite sc = new ScrolledComposite(this, SWT.H_SCROLL
				| SWT.V_SCROLL | SWT.BORDER);
		// With both expand flags on, the content is stretched to fill the viewport whenever the
		// viewport is larger than the minimum size set below.
		sc.setExpandHorizontal(true);
		sc.setExpandVertical(true);
		
		GridLayout glComposite = new GridLayout(1, false);
		composite = new Composite(sc, SWT.NONE);
		composite.setLayout(glComposite);
		
		// The single-column grid places children in creation order, so the order of these four
		// calls is the top-to-bottom order of the groups.
		initcountSourceSettingGroupGUI(composite, style);
		initinputSettingGroupGUI(composite, style);
		initcountValueSettingGroupGUI(composite, style);
		initinterruptSettingGroupGUI(composite, style);
		sc.setContent(composite);
        // Sets the minimum size to the content's preferred size once all groups exist; scroll bars
        // appear only when the viewport is smaller than this. Calling it before the groups were
        // built would give too small a size.
        sc.setMinSize(composite.computeSize(SWT.DEFAULT, SWT.DEFAULT));
	} // end of Constructor

	//initialize countSourceSettingGroup
	protected void initcountSourceSettingGroupGUI(Composite parent, int style) {
		countSourceSettingGroup = new Group(parent, style);
		// Four columns: fclk1, fclk2, fclk8 and fsub fill row one; fil (1 cell), elc (spans 2) and
		// selectInfo (1 cell) fill row two.
		countSourceSettingGroup.setLayout(new GridLayout(4, false));
		countSourceSettingGroup
				.setLayoutData(new GridData(SWT.FILL, SWT.FILL, false, false, 1,
						1));
		countSourceSettingGroup.setText(Messages.countSourceSetting);

		fclk1 = new Button(countSourceSettingGroup, SWT.RADIO);
		GridData fclkGridData = new GridData(SWT.LEFT, SWT.CENTER, false,
				false, 1, 1);
		fclkGridData.widthHint = buttonLength;
		fclk1.setLayoutData(fclkGridData);
		fclk1.setText(Messages.fclk1);

		fclk2 = new Button(countSourceSettingGroup, SWT.RADIO);
		GridData fclk2GridData = new GridData(SWT.LEFT, SWT.CENTER, false,
				false, 1, 1);
		fclk2GridData.widthHint = buttonLength;
		fclk2.setLayoutData(fclk2GridData);
		fclk2.setText(Messages.fclk2);

		fclk8 = new Button(countSourceSettingGroup, SWT.RADIO);
		GridData fclk8GridData = new GridData(SWT.LEFT, SWT.CENTER, false,
				false, 1, 1);
		fclk8GridData.widthHint = buttonLength;
		fclk8.setLayoutData(fclk8GridData);
		fclk8.setText(Messages.fclk8);

		fsub = new Button(countSourceSettingGroup, SWT.RADIO);
		GridData fsubGridData = new GridData(SWT.LEFT, SWT.CENTER, false,
				false, 1, 1);
		fsubGridData.widthHint = buttonLength;
		fsub.setLayoutData(fsubGridData);
		fsub.setText(Messages.fsub);

		fil = new Button(countSourceSettingGroup, SWT.RADIO);
		GridData filGridData = new GridData(SWT.LEFT, SWT.CENTER, false, false,
				1, 1);
		filGridData.widthHint = buttonLength;
		fil.setLayoutData(filGridData);
		fil.setText(Messages.fil);

		elc = new Button(countSourceSettingGroup, SWT.RADIO);
		// Spans two columns without a width hint, so elc can be wider than the other radio buttons
		// while the row still totals four cells.
		GridData elcGridData = new GridData(SWT.LEFT, SWT.CENTER, false, false,
				2, 1);
		elc.setLayoutData(elcGridData);
		elc.setText(Messages.elc);

		selectInfo = new Label(countSourceSettingGroup, 16);
		GridData selectInfoLableData = new GridData(SWT.LEFT, SWT.CENTER, false,
				false, 1, 1);
		selectInfoLableData.widthHint = buttonLength;
		// Display.getCurrent() is non-null only on a UI thread, so this composite must be
		// constructed on the SWT display thread.
		selectInfo.setForeground(Display.getCurrent().getSystemColor(36));
		selectInfo.setLayoutData(selectInfoLableData);
		selectInfo.setText(Messages.selectInfo);
	} // end of initcountSourceSetting

	//initialize inputSettingGroup
	protected void initinputSettingGroupGUI(Composite parent, int style) {
		inputSettingGroup = new Group(parent, style);
		// Three columns: polarity label plus combo spanning 2 cells; inputUsed check box spanning
		// all 3; then sampling label, sampling combo and the kHz label.
		inputSettingGroup.setLayout(new GridLayout(3, false));
		inputSettingGroup.setLayoutData(new GridData(SWT.FILL, SWT.FILL, false, false, 1,
				1));
		inputSettingGroup.setText(Messages.inputSetting);

		trjioxPolarity = new Label(inputSettingGroup, 16);
		GridData trjioxPolarityLableData = new GridData(SWT.LEFT, SWT.CENTER,
				false, false, 1, 1);
		trjioxPolarityLableData.widthHint = labelLength;
		trjioxPolarity.setLayoutData(trjioxPolarityLableData);
		trjioxPolarity.setText(Messages.trjioxPolarity);

		// Read-only, so the user can only choose from listed items; no items are added in this
		// class.
		trjioxPolaritySelect = new Combo(inputSettingGroup, SWT.READ_ONLY);
		GridData trjioxPolaritySelectComboData = new GridData(SWT.LEFT,
				SWT.CENTER, false, false, 2, 1);
		trjioxPolaritySelectComboData.widthHint = lengthUnit * 8 * 44;
		trjioxPolaritySelect.setLayoutData(trjioxPolaritySelectComboData);

		inputUsed = new Button(inputSettingGroup, SWT.CHECK);
		GridData inputUsedCheckData = new GridData(SWT.LEFT, SWT.CENTER, false,
				false, 3, 1);
		inputUsed.setLayoutData(inputUsedCheckData);
		inputUsed.setText(Messages.inputUsed);

		samplingClock = new Label(inputSettingGroup, 16);
		GridData samplingClockLableData = new GridData(SWT.LEFT, SWT.CENTER,
				false, false, 1, 1);
		samplingClockLableData.widthHint = labelLength;
		samplingClock.setLayoutData(samplingClockLableData);
		samplingClock.setText(Messages.samplingClock);

		samplingClockSelect = new Combo(inputSettingGroup, SWT.READ_ONLY);
		GridData samplingClockSelectComboData = new GridData(SWT.LEFT,
				SWT.CENTER, false, false, 1, 1);
		samplingClockSelect.setLayoutData(samplingClockSelectComboData);
		// The widthHint is set after setLayoutData, but it still applies because the same GridData
		// object is changed before layout reads it.
		samplingClockSelectComboData.widthHint = TimerUtility.setComboLength(lengthUnit, 20);

		khz = new Label(inputSettingGroup, 16);
		GridData khzLableData = new GridData(SWT.LEFT, SWT.CENTER, false,
				false, 1, 1);
		khzLableData.widthHint = lengthUnit * 8 * 32;
		khz.setLayoutData(khzLableData);
		khz.setText(Messages.khz);
	} // end of initinputSetting

	//initialize countValueSettingGroup
	protected void initcountValueSettingGroupGUI(Composite parent, int style) {
		countValueSettingGroup = new Group(parent, style);
		// Two columns holding the label and the text box; unlike the other groups, this group
		// grabs extra horizontal space.
		countValueSettingGroup.setLayout(new GridLayout(2, false));
		countValueSettingGroup.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true,
				false, 1, 1));
		countValueSettingGroup.setText(Messages.countValueSetting);

		trjxValue = new Label(countValueSettingGroup, 16);
		GridData trjxValueLableData = new GridData(SWT.LEFT, SWT.CENTER, false,
				false, 1, 1);
		trjxValueLableData.widthHint = labelLength;
		trjxValue.setLayoutData(trjxValueLableData);
		trjxValue.setText(Messages.trjxValue);

		trjxValueInput = new Text(countValueSettingGroup, SWT.BORDER);
		GridData trjxValueInputTextData = new GridData(SWT.LEFT, SWT.CENTER,
				false, false, 1, 1);
		trjxValueInputTextData.widthHint = lengthUnit * 8 * 20;
		trjxValueInput.setLayoutData(trjxValueInputTextData);
	} // end of initcountValueSetting

	//initialize interruptSettingGroup
	protected void initinterruptSettingGroupGUI(Composite parent, int style) {
		interruptSettingGroup = new Group(parent, style);
		// Two columns: the edge check box spans both on the first row, then the priority label and
		// combo share the second.
		interruptSettingGroup.setLayout(new GridLayout(2, false));
		interruptSettingGroup.setLayoutData(new GridData(SWT.FILL, SWT.FILL, false,
				false, 1, 1));
		interruptSettingGroup.setText(Messages.interruptSetting);

		trjxEdgeCheck = new Button(interruptSettingGroup, SWT.CHECK);
		GridData trjxEdgeCheckCheckData = new GridData(SWT.LEFT, SWT.CENTER,
				false, false, 2, 1);
		trjxEdgeCheckCheckData.widthHint = lengthUnit * 8 * 96;
		trjxEdgeCheck.setLayoutData(trjxEdgeCheckCheckData);
		trjxEdgeCheck.setText(Messages.trjxEdgeCheck);

		priority = new Label(interruptSettingGroup, 16);
		GridData priorityLableData = new GridData(SWT.LEFT, SWT.CENTER, false,
				false, 1, 1);
		priorityLableData.widthHint = labelLength;
		priority.setLayoutData(priorityLableData);
		priority.setText(Messages.priority);

		priorityCombo = new Combo(interruptSettingGroup, SWT.READ_ONLY);
		// The priority combo grabs extra horizontal space, so in a wide window it can grow beyond
		// its width hint.
		GridData priorityComboComboData = new GridData(SWT.LEFT, SWT.CENTER,
				true, false, 1, 1);
		priorityComboComboData.widthHint = TimerUtility.setComboLength(lengthUnit, 20);
		priorityCombo.setLayoutData(priorityComboComboData);
	} // end of initinterruptSetting

	/**
	 * Binds the groups in the same order they were built. It dereferences the widget fields, so it
	 * must run after the constructor.
	 */
	protected void initializeOption() {
		initcountSourceSettingGroupBind();
		initinputSettingGroupBind();
		initcountValueSettingGroupBind();
		initinterruptSettingGroupBind();
	}

	//initialize countSourceSettingGroup
	protected void initcountSourceSettingGroupBind() {
		// Each bind method looks up the option source again on its own, so none depends on another
		// having run first.
		IAllocatableOptionSource optSource = getAllocatable()
				.getAdapter(IAllocatableOptionSource.class);
		countSourceSettingBind = optSource.getOption("countSourceSetting");
			// All six radio buttons bind to items of the one countSourceSetting option, so the
			// option holds the single chosen count source under the item names fclk1 to elc.
			new RadioButtonBindingItem(fclk1, countSourceSettingBind.getItem("fclk1"));
			new RadioButtonBindingItem(fclk2, countSourceSettingBind.getItem("fclk2"));
			new RadioButtonBindingItem(fclk8, countSourceSettingBind.getItem("fclk8"));
			new RadioButtonBindingItem(fsub, countSourceSettingBind.getItem("fsub"));
			new RadioButtonBindingItem(fil, countSourceSettingBind.getItem("fil"));
			new RadioButtonBindingItem(elc, countSourceSettingBind.getItem("elc"));
			// Links the selectInfo label to the elc item through
			// LabelVisibleBindingToItemSelection, making the label follow that item's selection
			// rather than an option of its own.
			new LabelVisibleBindingToItemSelection(selectInfo, countSourceSettingBind.getItem("elc"));
	}
	//initialize inputSettingGroup
	protected void initinputSettingGroupBind() {
		IAllocatableOptionSource optSource = getAllocatable()
				.getAdapter(IAllocatableOptionSource.class);
		trjioxPolaritySelectBind = optSource.getOption("trjioxPolaritySelect");
		// The combo and its label bind to the same option object, so both reflect the single
		// trjioxPolaritySelect option.
		new ComboBindingOption(trjioxPolaritySelect, trjioxPolaritySelectBind);
		new LabelBindingOption(trjioxPolarity, trjioxPolaritySelectBind);
		
		inputUsedBind = optSource.getOption("inputUsed");
		// The check box binds to the option's "Enable" item rather than to the option itself,
		// matching how radio buttons bind to items above.
		new CheckButtonBindingItem(inputUsed, inputUsedBind.getItem("Enable"));
		
		samplingClockSelectBind = optSource.getOption("samplingClockSelect");
		// Unlike the polarity and priority combos, the sampling clock combo uses
		// DynamicComboBindingOption.
		new DynamicComboBindingOption(samplingClockSelect, samplingClockSelectBind);
		new LabelBindingOption(samplingClock, samplingClockSelectBind);
	}
	
	//initialize countValueSettingGroup
	protected void initcountValueSettingGroupBind() {
		IAllocatableOptionSource optSource = getAllocatable()
				.getAdapter(IAllocatableOptionSource.class);
		trjxValueInputBind = optSource.getOption("trjxValueInput");
		// The cast throws ClassCastException if the "trjxValueInputValue" item is not an
		// IDynamicItem, so that item must be dynamic for binding to succeed.
		new TextBindingItem(trjxValueInput, (IDynamicItem) trjxValueInputBind.getItem("trjxValueInputValue"));
		new LabelBindingOption(trjxValue, trjxValueInputBind);
	}
	
	//initialize interruptSettingGroup
	protected void initinterruptSettingGroupBind() {
		IAllocatableOptionSource optSource = getAllocatable()
				.getAdapter(IAllocatableOptionSource.class);
		trjxEdgeCheckBind = optSource.getOption("trjxEdgeCheck");
		// Uses the same "Enable" item key as inputUsed, but on the separate trjxEdgeCheck option.
		new CheckButtonBindingItem(trjxEdgeCheck, trjxEdgeCheckBind.getItem("Enable"));
		
		priorityComboBind = optSource.getOption("priorityCombo");
		new ComboBindingOption(priorityCombo, priorityComboBind);
		new LabelBindingOption(priority, priorityComboBind);
	}

	protected void initializeUI() {
		// nothing is initialized
	}

	protected void deinitializeOption() {
	}

	protected void deinitializeUI() {
	}

	/**
	 * The bind methods assign some of these fields from the option source by string key. Each
	 * assigned option is then shared by all the bindings created for its widgets.
	 */
	protected IOption countSourceSettingBind;
	protected IOption elcBind;
	protected IOption trjioxPolaritySelectBind;
	protected IOption inputUsedBind;
	protected IOption samplingClockSelectBind;
	protected IOption countValueSettingBind;
	protected IOption trjxValueBind;
	protected IOption trjxValueInputBind;
	protected IOption interruptSettingBind;
	protected IOption trjxEdgeCheckBind;
	protected IOption priorityBind;
	protected IOption priorityComboBind;
	
} // end of PeriodComposite
