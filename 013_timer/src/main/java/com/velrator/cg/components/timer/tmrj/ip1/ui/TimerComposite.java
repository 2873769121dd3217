/*
 * Builds a scrollable timer settings panel with three groups. The first is a set of count source
 * radio buttons with an info label. The second is a time value entry with a unit combo and an info
 * label. The third is an interrupt enable check box with a priority combo. The constructor only
 * creates and sizes the widgets, using a length unit taken from the parent. initializeOption must
 * then be called to bind each widget to an option or option item of the allocatable by string id.
 * The binding objects are created without being stored, and the deinitialize methods do nothing.
 */
package com.velrator.cg.components.timer.tmrj.ip1.ui;

import com.velrator.cg.components.codegenerator.composite.AbstractComposite;
import com.velrator.cg.components.codegenerator.composite.CheckButtonBindingItem;
import com.velrator.cg.components.codegenerator.composite.ComboBindingOption;
import com.velrator.cg.components.codegenerator.composite.LabelBindingOption;
import com.velrator.cg.components.codegenerator.composite.LabelTextBindingToItemActualValue;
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

public class TimerComposite extends AbstractComposite {
	/**
	 * Scale factor from TimerUtility.getLengthUnit(parent); every width hint below is a multiple
	 * of it.
	 */
	protected int lengthUnit;
	protected Composite composite;
	/**
	 * Shared width hint for count source buttons, equal to lengthUnit*152.
	 */
	protected int buttonLength;
	/**
	 * Shared width hint for labels, equal to lengthUnit*320.
	 */
	protected int labelLength;

	//Group: Count Source Setting
	protected Group countSourceSettingGroup;
	protected Button auto;
	protected Button fclk1;
	protected Button fclk2;
	protected Button fclk8;
	protected Button fsub;
	protected Button fil;
	protected Button elc;
	protected Label selectInfo;

	//Group: Time Value Setting
	protected Group timeValueSettingGroup;
	protected Label timerValue;
	protected Text timerValueInput;
	protected Combo timerSelect;
	protected Label timerInfo;

	//Group: Interrupt Setting
	protected Group interruptSettingGroup;
	protected Button intCheck;
	protected Label priority;
	protected Combo priorityCombo;

	//Option Bind
	protected IOption countSourceSettingBind;
	protected IOption autoBind;
	protected IOption fclkBind; //Group:Count Source Setting
	protected IOption fclk2Bind;
	protected IOption fclk8Bind;
	protected IOption fsubBind;
	protected IOption filBind;
	protected IOption elcBind;
	protected IOption selectInfoBind;
	protected IOption timeValueSettingBind; //Group: Time Value Setting
	protected IOption timerValueInputBind;
	protected IOption timerSelectBind;
	protected IOption timerInfoBind;
	protected IOption interruptSettingBind; //Group: Interrupt Setting
	protected IOption intCheckBind;
	protected IOption priorityBind;
	protected IOption priorityComboBind;

	public TimerComposite(final Composite parent, final int style) {
		super(parent, style);

		setLayout(new FillLayout(SWT.HORIZONTAL));
		lengthUnit = TimerUtility.getLengthUnit(parent);
		// With a lengthUnit of 1, buttons get a 152-pixel hint and labels a 320-pixel hint.
		buttonLength = lengthUnit * 8 * 19;
		labelLength = lengthUnit * 8 * 40;

		//Scrollable container for the setting groups
		final ScrolledComposite sc = new ScrolledComposite(this, SWT.BORDER | SWT.H_SCROLL | SWT.V_SCROLL);
		sc.setExpandHorizontal(true);
		sc.setExpandVertical(true);

		final GridLayout glComposite = new GridLayout(1, false);
		composite = new Composite(sc, SWT.NONE);
		composite.setLayout(glComposite);

		initcountSourceSettingGroupGUI(composite, style); //CreateGUI:Group
		inittimeValueSettingGroupGUI(composite, style); //CreateGUI:Group
		initinterruptSettingGroupGUI(composite, style); //CreateGUI:Group
		sc.setContent(composite);
		// The minimum size is computed only after all three groups exist, so it covers their full
		// size.
		sc.setMinSize(composite.computeSize(SWT.DEFAULT, SWT.DEFAULT));
	}

	/**
	 * Four columns hold eight controls in two rows: auto, fclk1, fclk2 and fclk8, then fsub, fil,
	 * elc and selectInfo. fclk2 and elc share the third column and both get an extra lengthUnit*64
	 * of width.
	 */
	protected void initcountSourceSettingGroupGUI(final Composite parent, final int style) {
		countSourceSettingGroup = new Group(parent, style);
		countSourceSettingGroup.setLayout(new GridLayout(4, false));
		countSourceSettingGroup.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, false, 1, 1));
		countSourceSettingGroup.setText(Messages.countSourceSetting);
		auto = new Button(countSourceSettingGroup, SWT.RADIO);
		final GridData autoGridData = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		autoGridData.widthHint = buttonLength;
		auto.setLayoutData(autoGridData);
		auto.setText(Messages.auto);
		fclk1 = new Button(countSourceSettingGroup, SWT.RADIO);
		final GridData fclkGridData = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		fclkGridData.widthHint = buttonLength;
		fclk1.setLayoutData(fclkGridData);
		fclk1.setText(Messages.fclk1);
		fclk2 = new Button(countSourceSettingGroup, SWT.RADIO);
		final GridData fclk2GridData = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		// Third-column width is buttonLength plus lengthUnit*64, which is 152+64=216 at a
		// lengthUnit of 1.
		fclk2GridData.widthHint = buttonLength + lengthUnit * 8 * 8;
		fclk2.setLayoutData(fclk2GridData);
		fclk2.setText(Messages.fclk2);
		fclk8 = new Button(countSourceSettingGroup, SWT.RADIO);
		final GridData fclk8GridData = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		fclk8GridData.widthHint = buttonLength;
		fclk8.setLayoutData(fclk8GridData);
		fclk8.setText(Messages.fclk8);
		fsub = new Button(countSourceSettingGroup, SWT.RADIO);
		final GridData fsubGridData = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		fsubGridData.widthHint = buttonLength;
		fsub.setLayoutData(fsubGridData);
		fsub.setText(Messages.fsub);
		fil = new Button(countSourceSettingGroup, SWT.RADIO);
		final GridData filGridData = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		filGridData.widthHint = buttonLength;
		fil.setLayoutData(filGridData);
		fil.setText(Messages.fil);
		elc = new Button(countSourceSettingGroup, SWT.RADIO);
		final GridData elcGridData = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		elcGridData.widthHint = buttonLength + lengthUnit * 8 * 8;
		elc.setLayoutData(elcGridData);
		elc.setText(Messages.elc);
		selectInfo = new Label(countSourceSettingGroup, 16);
		final GridData selectInfoLableData = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		selectInfoLableData.widthHint = buttonLength;
		selectInfo.setLayoutData(selectInfoLableData);
		selectInfo.setForeground(Display.getCurrent().getSystemColor(36));
		selectInfo.setText(Messages.selectInfo);
	}

	/**
	 * Places the value label, input text, unit combo and info label in a single row of four, with
	 * the column spacing taken from TimerUtility.setHorizonLength.
	 */
	protected void inittimeValueSettingGroupGUI(final Composite parent, final int style) {
		timeValueSettingGroup = new Group(parent, style);
		final GridLayout layout = new GridLayout(4, false);
		layout.horizontalSpacing = TimerUtility.setHorizonLength(lengthUnit, 3);

		timeValueSettingGroup.setLayout(layout);
		timeValueSettingGroup.setLayoutData(new GridData(SWT.FILL, SWT.FILL, false, false, 1, 1));
		timeValueSettingGroup.setText(Messages.timeValueSetting);
		timerValue = new Label(timeValueSettingGroup, 16);
		final GridData timerValueLableData = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		// The label is narrower than labelLength by lengthUnit*24, which is 320-24=296 at a
		// lengthUnit of 1.
		timerValueLableData.widthHint = labelLength - lengthUnit * 8 * 3;
		timerValue.setLayoutData(timerValueLableData);
		timerValue.setText(Messages.timerValue);
		timerValueInput = new Text(timeValueSettingGroup, SWT.BORDER);
		final GridData timerValueInputTextData = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		// The input width is lengthUnit*72 plus lengthUnit*4, which is 76 at a lengthUnit of 1.
		timerValueInputTextData.widthHint = lengthUnit * 8 * 9 + lengthUnit * 4;
		timerValueInput.setLayoutData(timerValueInputTextData);
		timerSelect = new Combo(timeValueSettingGroup, SWT.READ_ONLY);
		final GridData timerSelectComboData = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		timerSelectComboData.widthHint = TimerUtility.setComboLength(lengthUnit, 8);
		timerSelect.setLayoutData(timerSelectComboData);
		timerInfo = new Label(timeValueSettingGroup, 16);
		final GridData timerInfoLableData = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		timerInfoLableData.widthHint = lengthUnit * 8 * 32;
		timerInfo.setLayoutData(timerInfoLableData);
		timerInfo.setForeground(Display.getCurrent().getSystemColor(36));
		timerInfo.setText(Messages.timerInfo);
	}

	/**
	 * Two columns: the enable check box spans both columns in the first row, and the priority
	 * label and combo fill the second row.
	 */
	protected void initinterruptSettingGroupGUI(final Composite parent, final int style) {
		interruptSettingGroup = new Group(parent, style);
		interruptSettingGroup.setLayout(new GridLayout(2, false));
		interruptSettingGroup.setLayoutData(new GridData(SWT.FILL, SWT.FILL, false, false, 1, 1));
		interruptSettingGroup.setText(Messages.interruptSetting);
		intCheck = new Button(interruptSettingGroup, SWT.CHECK);
		final GridData intCheckCheckData = new GridData(SWT.LEFT, SWT.CENTER, true, false, 2, 1);
		// Width hint of lengthUnit*768 for the check box.
		intCheckCheckData.widthHint = lengthUnit * 8 * 96;
		intCheck.setLayoutData(intCheckCheckData);
		intCheck.setText(Messages.intCheck);
		priority = new Label(interruptSettingGroup, 16);
		final GridData priorityLableData = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		priorityLableData.widthHint = labelLength;
		priority.setLayoutData(priorityLableData);
		priority.setText(Messages.priority);
		priorityCombo = new Combo(interruptSettingGroup, SWT.READ_ONLY);
		final GridData priorityComboComboData = new GridData(SWT.LEFT, SWT.CENTER, true, false, 1, 1);
		priorityComboComboData.widthHint = TimerUtility.setComboLength(lengthUnit, 23);
		priorityCombo.setLayoutData(priorityComboComboData);
	}

	/**
	 * Binds the groups in the same order they were built; every step looks its options up by id
	 * from the allocatable's option source.
	 */
	@Override
	protected void initializeOption() {
		initcountSourceSettingGroupBind();
		inittimeValueSettingGroupBind();
		initinterruptSettingGroupBind();
	}

	protected void initcountSourceSettingGroupBind() {
		final IAllocatableOptionSource optSource = getAllocatable().getAdapter(IAllocatableOptionSource.class);
		countSourceSettingBind = optSource.getOption("countSourceSetting");
		new RadioButtonBindingItem(auto, countSourceSettingBind.getItem("auto"));
		new RadioButtonBindingItem(fclk1, countSourceSettingBind.getItem("fclk1"));
		new RadioButtonBindingItem(fclk2, countSourceSettingBind.getItem("fclk2"));
		new RadioButtonBindingItem(fclk8, countSourceSettingBind.getItem("fclk8"));
		new RadioButtonBindingItem(fil, countSourceSettingBind.getItem("fil"));
		new RadioButtonBindingItem(elc, countSourceSettingBind.getItem("elc"));
		new LabelVisibleBindingToItemSelection(selectInfo, countSourceSettingBind.getItem("elc"));
		TimeBranchUtility.notDispose(fsub).toDo(() -> {
			new RadioButtonBindingItem(fsub, countSourceSettingBind.getItem("fsub"));
		});
	}

	/**
	 * The text field is bound to the "timerValueInputValue" item, which is cast to IDynamicItem;
	 * the cast throws ClassCastException if the item has any other type. timerInfo shows that same
	 * item's actual value, while the unit combo and the value label are both bound to the
	 * "timerSelect" option.
	 */
	protected void inittimeValueSettingGroupBind() {
		final IAllocatableOptionSource optSource = getAllocatable().getAdapter(IAllocatableOptionSource.class);
		timerValueInputBind = optSource.getOption("timerValueInput");
		new TextBindingItem(timerValueInput, (IDynamicItem) timerValueInputBind.getItem("timerValueInputValue"));
		new LabelTextBindingToItemActualValue(timerInfo, timerValueInputBind.getItem("timerValueInputValue"));
		timerSelectBind = optSource.getOption("timerSelect");
		new ComboBindingOption(timerSelect, timerSelectBind);
		new LabelBindingOption(timerValue, timerSelectBind);
	}

	/**
	 * The check box is bound to the "Enable" item of "intCheck". The priority combo and its label
	 * are both bound to the "priorityCombo" option.
	 */
	protected void initinterruptSettingGroupBind() {
		final IAllocatableOptionSource optSource = getAllocatable().getAdapter(IAllocatableOptionSource.class);
		intCheckBind = optSource.getOption("intCheck");
		new CheckButtonBindingItem(intCheck, intCheckBind.getItem("Enable"));
		priorityComboBind = optSource.getOption("priorityCombo");
		new ComboBindingOption(priorityCombo, priorityComboBind);
		new LabelBindingOption(priority, priorityComboBind);
	}

	@Override
	protected void initializeUI() {
	}

	@Override
	protected void deinitializeOption() {
	}

	/**
	 * Nothing to release, since no listeners were added here and the binding objects are not held.
	 */
	@Override
	protected void deinitializeUI() {
	}
}
