/*
 * Builds a scrollable SWT settings panel for a timer and links its widgets to named options. The
 * constructor stacks four groups in a one-column grid: count-source radio buttons, input settings,
 * a count value text field, and interrupt settings. It stores each widget in a protected field.
 * initializeOption later reads those fields and ties each widget to an IOption, fetched by name
 * from the IAllocatableOptionSource adapter of getAllocatable(). Widgets must therefore exist
 * before binding runs. The UI and deinitialize hooks are empty.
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
import com.velrator.cg.components.timer.utils.TimeBranchUtility;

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

/**
 * The protected widget fields are the only link between the build methods and the bind methods. A
 * subclass that replaces a build method must still assign every field that the matching bind
 * method reads.
 */
public class WidthComposite extends AbstractComposite {
	/**
	 * Scale factor read from the parent by TimerUtility.getLengthUnit. Every width hint below
	 * multiplies it, so all sizes grow together.
	 */
	protected int lengthUnit;

	protected Composite composite;

	/**
	 * Width hint for count-source radio buttons and the info label: lengthUnit * 8 * 19, so 152
	 * when lengthUnit is 1 and 304 when it is 2.
	 */
	protected int buttonLength;

	/**
	 * Width hint for the caption labels in front of combos and the text field: lengthUnit * 8 *
	 * 40, so 320 when lengthUnit is 1.
	 */
	protected int labelLength;

	protected Group countSourceSettingGroup;

	protected Button fclk1;

	protected Button fclk2;

	protected Button fclk8;

	protected Button fsub;

	protected Button fil;

	protected Button elc;

	protected Label selectInfo;

	protected Group inputSettingGroup;

	protected Label trjioxPolarity;

	protected Combo trjioxPolaritySelect;

	protected Button inputUsed;

	protected Label samplingClock;

	protected Combo samplingClockSelect;

	protected Label khz;

	protected Group countValueSettingGroup;

	protected Label trjxValue;

	protected Text trjxValueInput;

	protected Group interruptSettingGroup;

	protected Button trjxWidthCheck;

	protected Label priority;

	protected Combo priorityCombo;

	/**
	 * Also read inside the deferred fsub lambda in initcountSourceSettingGroupBind. That lambda
	 * reads this field when it runs, not when it is created.
	 */
	protected IOption countSourceSettingBind;

	protected IOption fclkBind;

	protected IOption fclk2Bind;

	protected IOption fclk8Bind;

	protected IOption fsubBind;

	protected IOption filBind;

	protected IOption elcBind;

	protected IOption selectInfoBind;

	protected IOption inputSettingBind;

	protected IOption trjioxPolarityBind;

	protected IOption trjioxPolaritySelectBind;

	protected IOption inputUsedBind;

	protected IOption samplingClockBind;

	protected IOption samplingClockSelectBind;

	protected IOption khzBind;

	protected IOption countValueSettingBind;

	protected IOption trjxValueBind;

	protected IOption trjxValueInputBind;

	protected IOption interruptSettingBind;

	protected IOption trjxWidthCheckBind;

	protected IOption priorityBind;

	protected IOption priorityComboBind;
	
	/**
	 * Builds all widgets but binds no options. Binding happens only in initializeOption.
	 */
	public WidthComposite(Composite parent,
			int style) {
		super(parent, style);
		this.setLayout(new FillLayout(256));

		// The lengths must be computed before the init methods run, because those methods copy
		// them into GridData width hints.
		lengthUnit = TimerUtility.getLengthUnit(parent);
		labelLength = lengthUnit * 8 * 40;
		buttonLength = lengthUnit * 8 * 19;
		
		ScrolledComposite sc = new ScrolledComposite(this,
				SWT.H_SCROLL | SWT.V_SCROLL | SWT.BORDER);
		// With both expand flags on, the content stretches to fill the viewport, but never below
		// the minimum size set at the end. Below that size, scroll bars appear.
		sc.setExpandHorizontal(true);
		sc.setExpandVertical(true);
		GridLayout glComposite = new GridLayout(1, false);

		composite = new Composite(sc, SWT.NONE);
		composite.setLayout(glComposite);
		// Each group is added to a one-column grid, so this call order is the top-to-bottom order
		// on screen.
		initcountSourceSettingGroupGUI(composite, style);
		initinputSettingGroupGUI(composite, style);
		initcountValueSettingGroupGUI(composite, style);
		initinterruptSettingGroupGUI(composite, style);

		sc.setContent(composite);
		// The minimum size must be computed after all four groups exist. Measuring earlier would
		// give a smaller size and clip later groups without scroll bars.
		sc.setMinSize(composite.computeSize(SWT.DEFAULT, SWT.DEFAULT));
	}
	
	protected void initcountSourceSettingGroupGUI(Composite parent,
			int style) {

		countSourceSettingGroup = new Group(parent, style);
		// Four columns. Row one holds fclk1, fclk2, fclk8 and fsub, one cell each. Row two holds
		// fil (1), elc spanning 2 and selectInfo (1), again 4 cells.
		countSourceSettingGroup.setLayout(new GridLayout(4, false));
		countSourceSettingGroup.setLayoutData(new GridData(SWT.FILL,
				SWT.FILL, false, false, 1, 1));
		countSourceSettingGroup.setText(Messages.countSourceSetting);

		fclk1 = new Button(countSourceSettingGroup, SWT.RADIO);
		GridData fclkGridData = new GridData(SWT.LEFT,
				SWT.CENTER, false, false, 1, 1);
		fclkGridData.widthHint = buttonLength;
		fclk1.setLayoutData(fclkGridData);
		fclk1.setText(Messages.fclk1);

		fclk2 = new Button(countSourceSettingGroup, SWT.RADIO);
		GridData fclk2GridData = new GridData(SWT.LEFT,
				SWT.CENTER, false, false, 1, 1);
		fclk2GridData.widthHint = buttonLength;
		fclk2.setLayoutData(fclk2GridData);
		fclk2.setText(Messages.fclk2);

		fclk8 = new Button(countSourceSettingGroup, SWT.RADIO);
		GridData fclk8GridData = new GridData(SWT.LEFT,
				SWT.CENTER, false, false, 1, 1);
		fclk8GridData.widthHint = buttonLength;
		fclk8.setLayoutData(fclk8GridData);
		fclk8.setText(Messages.fclk8);

		fsub = new Button(countSourceSettingGroup, SWT.RADIO);
		GridData fsubGridData = new GridData(SWT.LEFT,
				SWT.CENTER, false, false, 1, 1);
		fsubGridData.widthHint = buttonLength;
		fsub.setLayoutData(fsubGridData);
		fsub.setText(Messages.fsub);

		fil = new Button(countSourceSettingGroup, SWT.RADIO);
		GridData filGridData = new GridData(SWT.LEFT,
				SWT.CENTER, false, false, 1, 1);
		filGridData.widthHint = buttonLength;
		fil.setLayoutData(filGridData);
		fil.setText(Messages.fil);

		elc = new Button(countSourceSettingGroup, SWT.RADIO);
		GridData elcGridData = new GridData(SWT.LEFT,
				SWT.CENTER, false, false, 2, 1);
		elc.setLayoutData(elcGridData);
		elc.setText(Messages.elc);

		selectInfo = new Label(countSourceSettingGroup, SWT.RADIO);
		GridData selectInfoLableData = new GridData(
				SWT.LEFT, SWT.CENTER, false, false, 1,
				1);
		selectInfoLableData.widthHint = buttonLength;
		// The foreground comes from Display.getCurrent(), so this must run on the UI thread.
		// Otherwise getCurrent() returns null.
		selectInfo.setForeground(Display.getCurrent().getSystemColor(36));
		selectInfo.setLayoutData(selectInfoLableData);
		selectInfo.setText(Messages.selectInfo);

		return;
	}

	protected void initinputSettingGroupGUI(Composite parent,
			int style) {

		inputSettingGroup = new Group(parent, style);
		// Three columns. The polarity label (1) and its combo (span 2) fill one row. inputUsed
		// spans all 3 alone. The sampling clock label, combo and khz label take 1 cell each.
		inputSettingGroup.setLayout(new GridLayout(3, false));
		inputSettingGroup.setLayoutData(new GridData(SWT.FILL,
				SWT.FILL, false, false, 1, 1));
		inputSettingGroup.setText(Messages.inputSetting);

		trjioxPolarity = new Label(inputSettingGroup, SWT.RADIO);
		GridData trjioxPolarityLableData = new GridData(
				SWT.LEFT, SWT.CENTER, false, false, 1,
				1);
		trjioxPolarityLableData.widthHint = labelLength;
		trjioxPolarity.setLayoutData(trjioxPolarityLableData);
		trjioxPolarity.setText(Messages.trjioxPolarity);

		trjioxPolaritySelect = new Combo(inputSettingGroup,
				SWT.READ_ONLY);
		GridData trjioxPolaritySelectComboData = new GridData(
				SWT.LEFT, SWT.CENTER, false, false, 2,
				1);
		// Combo widths come from TimerUtility.setComboLength with the same factor 29 for all three
		// combos, so they line up.
		trjioxPolaritySelectComboData.widthHint = TimerUtility.setComboLength(
				lengthUnit, 29);
		trjioxPolaritySelect.setLayoutData(trjioxPolaritySelectComboData);

		inputUsed = new Button(inputSettingGroup, SWT.CHECK);
		// Spanning all 3 columns puts the check box on its own row between the polarity and
		// sampling clock rows.
		GridData inputUsedCheckData = new GridData(SWT.LEFT,
				SWT.CENTER, false, false, 3, 1);
		inputUsed.setLayoutData(inputUsedCheckData);
		inputUsed.setText(Messages.inputUsed);

		samplingClock = new Label(inputSettingGroup, SWT.RADIO);
		GridData samplingClockLableData = new GridData(
				SWT.LEFT, SWT.CENTER, false, false, 1,
				1);
		samplingClockLableData.widthHint = labelLength;
		samplingClock.setLayoutData(samplingClockLableData);
		samplingClock.setText(Messages.samplingClock);

		samplingClockSelect = new Combo(inputSettingGroup,
				SWT.READ_ONLY);
		GridData samplingClockSelectComboData = new GridData(
				SWT.LEFT, SWT.CENTER, false, false, 1,
				1);
		samplingClockSelectComboData.widthHint = TimerUtility.setComboLength(
				lengthUnit, 29);
		samplingClockSelect.setLayoutData(samplingClockSelectComboData);

		khz = new Label(inputSettingGroup, SWT.RADIO);
		GridData khzLableData = new GridData(SWT.LEFT,
				SWT.CENTER, false, false, 1, 1);
		// A fixed width of lengthUnit * 8 * 32, independent of labelLength, for the trailing unit
		// label.
		khzLableData.widthHint = lengthUnit * 8 * 32;
		khz.setLayoutData(khzLableData);
		khz.setText(Messages.khz);

		return;
	}

	protected void initcountValueSettingGroupGUI(Composite parent,
			int style) {

		countValueSettingGroup = new Group(parent, style);
		countValueSettingGroup.setLayout(new GridLayout(2, false));
		// This is the only group built with grabExcessHorizontal set to true, so it takes any
		// spare width in the parent grid.
		countValueSettingGroup.setLayoutData(new GridData(SWT.FILL,
				SWT.FILL, true, false, 1, 1));
		countValueSettingGroup.setText(Messages.countValueSetting);

		trjxValue = new Label(countValueSettingGroup, SWT.RADIO);
		GridData trjxValueLableData = new GridData(SWT.LEFT,
				SWT.CENTER, false, false, 1, 1);
		trjxValueLableData.widthHint = labelLength;
		trjxValue.setLayoutData(trjxValueLableData);
		trjxValue.setText(Messages.trjxValue);

		trjxValueInput = new Text(countValueSettingGroup,
				SWT.BORDER);
		GridData trjxValueInputTextData = new GridData(
				SWT.LEFT, SWT.CENTER, false, false, 1,
				1);
		// lengthUnit * 8 * 29 is 232 when lengthUnit is 1.
		trjxValueInputTextData.widthHint = lengthUnit * 8 * 29;
		trjxValueInput.setLayoutData(trjxValueInputTextData);

		return;
	}

	protected void initinterruptSettingGroupGUI(Composite parent,
			int style) {

		interruptSettingGroup = new Group(parent, style);
		interruptSettingGroup.setLayout(new GridLayout(2, false));
		interruptSettingGroup.setLayoutData(new GridData(SWT.FILL,
				SWT.FILL, false, false, 1, 1));
		interruptSettingGroup.setText(Messages.interruptSetting);

		trjxWidthCheck = new Button(interruptSettingGroup, SWT.CHECK);
		// The span of 2 fills the whole row of the two-column grid. The width hint lengthUnit * 8
		// * 96 (768 when lengthUnit is 1) leaves room for long text.
		GridData trjxWidthCheckCheckData = new GridData(SWT.LEFT,
				SWT.CENTER, false, false, 2, 1);
		trjxWidthCheckCheckData.widthHint = lengthUnit * 8 * 96;
		trjxWidthCheck.setLayoutData(trjxWidthCheckCheckData);
		trjxWidthCheck.setText(Messages.trjxWidthCheck);

		priority = new Label(interruptSettingGroup, SWT.RADIO);
		GridData priorityLableData = new GridData(SWT.LEFT,
				SWT.CENTER, false, false, 1, 1);
		priorityLableData.widthHint = labelLength;
		priority.setLayoutData(priorityLableData);
		priority.setText(Messages.priority);

		priorityCombo = new Combo(interruptSettingGroup,
				SWT.READ_ONLY);
		GridData priorityComboComboData = new GridData(
				SWT.LEFT, SWT.CENTER, true, false, 1, 1);
		priorityComboComboData.widthHint = TimerUtility.setComboLength(lengthUnit,
				29);
		priorityCombo.setLayoutData(priorityComboComboData);

		return;
	}

	/**
	 * Does nothing. All widgets are built in the constructor.
	 */
	protected void initializeUI() {
		return;
	}

	/**
	 * Each bind method dereferences widget fields set in the constructor, so this must run after
	 * construction. Each one fetches the option source separately, and the calls are independent
	 * of one another.
	 */
	protected void initializeOption() {
		initcountSourceSettingGroupBind();
		initinputSettingGroupBind();
		initcountValueSettingGroupBind();
		initinterruptSettingGroupBind();
		return;
	}

	protected void initcountSourceSettingGroupBind() {
		// The adapter lookup relies on getAllocatable() returning an object that can supply an
		// IAllocatableOptionSource. The result is dereferenced at once without a null check.
		IAllocatableOptionSource optSource = this
				.getAllocatable().getAdapter(IAllocatableOptionSource.class);
		countSourceSettingBind = optSource.getOption("countSourceSetting");
		// Each radio button is bound to an item of the single "countSourceSetting" option, named
		// by the string literal. The binding objects are not kept by this class.
		new RadioButtonBindingItem(fclk1, countSourceSettingBind.getItem("fclk1"));
		new RadioButtonBindingItem(fclk2, countSourceSettingBind.getItem("fclk2"));
		new RadioButtonBindingItem(fclk8, countSourceSettingBind.getItem("fclk8"));
		new RadioButtonBindingItem(fil, countSourceSettingBind.getItem("fil"));
		new RadioButtonBindingItem(elc, countSourceSettingBind.getItem("elc"));
		// selectInfo is bound to the same "elc" item that the elc radio button uses.
		new LabelVisibleBindingToItemSelection(selectInfo,
				countSourceSettingBind.getItem("elc"));
		TimeBranchUtility.notDispose(fsub).toDo(()
				-> new RadioButtonBindingItem(fsub, countSourceSettingBind.getItem("fsub")));

		return;
	}

	protected void initinputSettingGroupBind() {
		IAllocatableOptionSource optSource = this
				.getAllocatable().getAdapter(IAllocatableOptionSource.class);
		trjioxPolaritySelectBind = optSource.getOption("trjioxPolaritySelect");
		new ComboBindingOption(trjioxPolaritySelect, trjioxPolaritySelectBind);
		// The polarity caption label and its combo share one IOption, so both reflect the same
		// setting.
		new LabelBindingOption(trjioxPolarity, trjioxPolaritySelectBind);
		inputUsedBind = optSource.getOption("inputUsed");
		new CheckButtonBindingItem(inputUsed, inputUsedBind.getItem("Enable"));
		samplingClockSelectBind = optSource.getOption("samplingClockSelect");
		// The sampling clock combo uses DynamicComboBindingOption, while the other two combos use
		// ComboBindingOption. Its label is still bound to the same option.
		new DynamicComboBindingOption(samplingClockSelect,
				samplingClockSelectBind);
		new LabelBindingOption(samplingClock, samplingClockSelectBind);

		return;
	}

	protected void initcountValueSettingGroupBind() {
		IAllocatableOptionSource optSource = this
				.getAllocatable().getAdapter(IAllocatableOptionSource.class);
		trjxValueInputBind = optSource.getOption("trjxValueInput");
		// The cast throws ClassCastException if the "trjxValueInputValue" item is not an
		// IDynamicItem.
		new TextBindingItem(trjxValueInput,
				(IDynamicItem) trjxValueInputBind.getItem("trjxValueInputValue"));
		new LabelBindingOption(trjxValue, trjxValueInputBind);

		return;
	}

	protected void initinterruptSettingGroupBind() {
		IAllocatableOptionSource optSource = this
				.getAllocatable().getAdapter(IAllocatableOptionSource.class);
		trjxWidthCheckBind = optSource.getOption("trjxWidthCheck");
		// The check box is bound to the "Enable" item of its option, in the same way as inputUsed
		// above.
		new CheckButtonBindingItem(trjxWidthCheck, trjxWidthCheckBind.getItem("Enable"));
		priorityComboBind = optSource.getOption("priorityCombo");
		new ComboBindingOption(priorityCombo, priorityComboBind);
		new LabelBindingOption(priority, priorityComboBind);

		return;
	}

	/**
	 * Empty: no binding or widget is released here.
	 */
	protected void deinitializeOption() {
	}

	protected void deinitializeUI() {
	}

}
