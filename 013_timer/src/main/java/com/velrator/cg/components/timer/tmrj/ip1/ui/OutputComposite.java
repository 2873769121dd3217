/*
 * Builds an SWT settings panel for a timer component: four stacked groups inside a scrolling area
 * hold count-source radio buttons, a timer value field with a selection combo and info label, an
 * output combo with a check box, and an interrupt check box with a priority combo. The constructor
 * creates and lays out every widget, sizing them as multiples of a length unit from TimerUtility.
 * initializeOption then fetches named options from the allocatable's IAllocatableOptionSource and
 * links each widget to an option or item through binding classes. The binding methods dereference
 * the widget fields, so they depend on the constructor having run first.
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

/**
 * Composite class describing the actual GUI.
 */
public class OutputComposite extends AbstractComposite {
    /**
     * Base width unit from TimerUtility for the parent; every width hint below scales with it, so
     * a unit of 1 gives the pixel figures quoted in later comments.
     */
    protected int lengthUnit;
    protected Composite composite;
    /**
     * Equals 152 units, so 152 at a unit of 1; shared by most count-source radio buttons.
     */
    protected int buttonLength;
    /**
     * Equals 320 units; used as the width of the output and priority labels and, less 24 units,
     * the timer value label.
     */
    protected int labelLength;
    protected Group countSourceSettingGroup;
    protected Button auto;
    protected Button fclk1;
    protected Button fclk2;
    protected Button fclk8;
    protected Button fsub;
    protected Button fil;
    protected Button elc;
    protected Label selectInfo;
    protected Group timeValueSettingGroup;
    protected Label timerValue;
    protected Text timerValueInput;
    protected Combo timerSelect;
    protected Label timerInfo;
    protected Group outputSettingGroup;
    protected Label output;
    protected Combo startAt;
    protected Button enableOutput;
    protected Group interruptSettingGroup;
    protected Button intCheck;
    protected Label priority;
    protected Combo priorityCombo;

    /**
     * Option handles filled by the init...Bind methods; only the fields those methods assign are
     * set, and the rest stay null.
     */
    protected IOption countSourceSettingBind;
    protected IOption autoBind;
    protected IOption fclkBind;
    protected IOption fclk2Bind;
    protected IOption fclk8Bind;
    protected IOption fsubBind;
    protected IOption filBind;
    protected IOption elcBind;
    protected IOption selectInfoBind;
    protected IOption timeValueSettingBind;
    protected IOption timerValueBind;
    protected IOption timerValueInputBind;
    protected IOption timerSelectBind;
    protected IOption timerInfoBind;
    protected IOption outputSettingBind;
    protected IOption outputBind;
    protected IOption startAtBind;
    protected IOption enableOutputBind;
    protected IOption interruptSettingBind;
    protected IOption intCheckBind;
    protected IOption priorityBind;
    protected IOption priorityComboBind;

    /**
     * Builds all widgets but binds none of them; option binding is left to initializeOption, which
     * reads the widget fields created here.
     */
    public OutputComposite(Composite parent, int style) {
        super(parent, style);

        setLayout(new FillLayout(SWT.HORIZONTAL));

        lengthUnit = TimerUtility.getLengthUnit(parent);

        // around 19 words length
        buttonLength = 8 * lengthUnit * 19;
        // around 40 words length
        labelLength = 8 * lengthUnit * 40;

        // The scrolled composite fills this composite through the FillLayout and carries the
        // border and both scroll bars.
        ScrolledComposite sc = new ScrolledComposite(this, SWT.H_SCROLL
                | SWT.V_SCROLL | SWT.BORDER);
        // With both expand flags set, the content is stretched to the viewport and only scrolls
        // once the viewport is smaller than the minimum size set below.
        sc.setExpandHorizontal(true);
        sc.setExpandVertical(true);
        GridLayout glComposite = new GridLayout(1, false);

        // Single-column grid, so each group takes its own row, stacked in the order of the four
        // calls below.
        composite = new Composite(sc, SWT.NONE);
        composite.setLayout(glComposite);

        // Call order fixes the vertical order of the groups on screen.
        initcountSourceSettingGroupGUI(composite, style);
        inittimeValueSettingGroupGUI(composite, style);
        initoutputSettingGroupGUI(composite, style);
        initinterruptSettingGroupGUI(composite, style);

        sc.setContent(composite);
        // The minimum size is measured once, after all four groups exist, so it covers their full
        // preferred size; widgets added later are not included in it.
        sc.setMinSize(composite.computeSize(SWT.DEFAULT, SWT.DEFAULT));
    }

    /**
     * Four columns hold eight children: auto, fclk1, fclk2 and fclk8 fill the first row, and fsub,
     * fil, elc and selectInfo fill the second.
     */
    protected void initcountSourceSettingGroupGUI(Composite parent, int style) {
        countSourceSettingGroup = new Group(parent, style);
        countSourceSettingGroup.setLayout(new GridLayout(4, false));
        countSourceSettingGroup.setLayoutData(new GridData(SWT.FILL, SWT.FILL,
                true, false, 1, 1));
        countSourceSettingGroup.setText(Messages.countSourceSetting);

        auto = new Button(countSourceSettingGroup, SWT.RADIO);
        GridData autoGridData = new GridData(SWT.LEFT, SWT.CENTER, false, false,
                1, 1);
        autoGridData.widthHint = buttonLength;
        auto.setLayoutData(autoGridData);
        auto.setText(Messages.auto);

        fclk1 = new Button(countSourceSettingGroup, SWT.RADIO);
        GridData fclkGridData = new GridData(SWT.LEFT, SWT.CENTER, false, false,
                1, 1);
        fclkGridData.widthHint = buttonLength;
        fclk1.setLayoutData(fclkGridData);
        fclk1.setText(Messages.fclk1);

        fclk2 = new Button(countSourceSettingGroup, SWT.RADIO);
        GridData fclk2GridData = new GridData(SWT.LEFT, SWT.CENTER, false, false,
                1, 1);
        // Adds 64 units, so 216 at a unit of 1 against 152 for its neighbours; elc below gets the
        // same width, keeping that column's two cells equal.
        fclk2GridData.widthHint = buttonLength + 8 * lengthUnit * 8;
        fclk2.setLayoutData(fclk2GridData);
        fclk2.setText(Messages.fclk2);

        fclk8 = new Button(countSourceSettingGroup, SWT.RADIO);
        GridData fclk8GridData = new GridData(SWT.LEFT, SWT.CENTER, false, false,
                1, 1);
        fclk8GridData.widthHint = buttonLength;
        fclk8.setLayoutData(fclk8GridData);
        fclk8.setText(Messages.fclk8);

        fsub = new Button(countSourceSettingGroup, SWT.RADIO);
        GridData fsubGridData = new GridData(SWT.LEFT, SWT.CENTER, false, false,
                1, 1);
        fsubGridData.widthHint = buttonLength;
        fsub.setLayoutData(fsubGridData);
        fsub.setText(Messages.fsub);

        fil = new Button(countSourceSettingGroup, SWT.RADIO);
        GridData filGridData = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1,
                1);
        filGridData.widthHint = buttonLength;
        fil.setLayoutData(filGridData);
        fil.setText(Messages.fil);

        elc = new Button(countSourceSettingGroup, SWT.RADIO);
        GridData elcGridData = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1,
                1);
        elcGridData.widthHint = buttonLength + 8 * lengthUnit * 8;
        elc.setLayoutData(elcGridData);
        elc.setText(Messages.elc);

        // Placed last in the grid, so it sits in the fourth column of the second row next to elc.
        selectInfo = new Label(countSourceSettingGroup, 16);
        GridData selectInfoLableData = new GridData(SWT.LEFT, SWT.CENTER, false,
                false, 1, 1);
        // The hint is left at SWT.DEFAULT so the label takes the width of the text it holds.
        selectInfoLableData.widthHint = SWT.DEFAULT;
        // The same system color is used for the timerInfo label below.
        selectInfo
                .setForeground(Display.getCurrent().getSystemColor(36));
        selectInfo.setLayoutData(selectInfoLableData);
        selectInfo.setText(Messages.selectInfo);

    }

    protected void inittimeValueSettingGroupGUI(Composite parent, int style) {
        timeValueSettingGroup = new Group(parent, style);
        GridLayout layout = new GridLayout(4, false);
        // Gap between the four columns comes from TimerUtility rather than the GridLayout default.
        layout.horizontalSpacing = TimerUtility.setHorizonLength(lengthUnit, 3);
        timeValueSettingGroup.setLayout(layout);
        timeValueSettingGroup.setLayoutData(new GridData(SWT.FILL, SWT.FILL,
                true, false, 1, 1));
        timeValueSettingGroup.setText(Messages.timeValueSetting);

        // First of four cells in one row: label, text field, combo, info label.
        timerValue = new Label(timeValueSettingGroup, 16);
        GridData timerValueLableData = new GridData(SWT.LEFT, SWT.CENTER, false,
                false, 1, 1);
        // 320 minus 24 units, so 296 at a unit of 1, leaving room for the wider column spacing set
        // above.
        timerValueLableData.widthHint = (labelLength) - 8 * lengthUnit * 3;
        timerValue.setLayoutData(timerValueLableData);
        timerValue.setText(Messages.timerValue);

        timerValueInput = new Text(timeValueSettingGroup, SWT.BORDER);
        GridData timerValueInputTextData = new GridData(SWT.LEFT, SWT.CENTER,
                false, false, 1, 1);
        // 72 plus 4 units, so 76 at a unit of 1.
        timerValueInputTextData.widthHint = 8 * lengthUnit * 9 + 4 * lengthUnit;
        timerValueInput.setLayoutData(timerValueInputTextData);

        timerSelect = new Combo(timeValueSettingGroup, SWT.READ_ONLY);
        GridData timerSelectComboData = new GridData(SWT.LEFT, SWT.CENTER, false,
                false, 1, 1);
        // Combo width is computed by TimerUtility from the unit and the figure 8.
        timerSelectComboData.widthHint = TimerUtility.setComboLength(lengthUnit, 8);
        timerSelect.setLayoutData(timerSelectComboData);

        timerInfo = new Label(timeValueSettingGroup, 16);
        GridData timerInfoLableData = new GridData(SWT.LEFT, SWT.CENTER, false,
                false, 1, 1);
        // 256 at a unit of 1.
        timerInfoLableData.widthHint = 8 * lengthUnit * 32;
        timerInfo
                .setForeground(Display.getCurrent().getSystemColor(36));
        timerInfo.setLayoutData(timerInfoLableData);
        timerInfo.setText(Messages.timerInfo);
    }

    protected void initoutputSettingGroupGUI(Composite parent, int style) {
        outputSettingGroup = new Group(parent, style);
        // Two columns: the label and combo share the first row, and the check box spans both in
        // the second.
        outputSettingGroup.setLayout(new GridLayout(2, false));
        outputSettingGroup.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true,
                false, 1, 1));
        outputSettingGroup.setText(Messages.outputSetting);

        output = new Label(outputSettingGroup, 16);
        GridData outputLableData = new GridData(SWT.LEFT, SWT.CENTER, false, false,
                1, 1);
        outputLableData.widthHint = labelLength;
        output.setLayoutData(outputLableData);
        output.setText(Messages.output);

        startAt = new Combo(outputSettingGroup, SWT.READ_ONLY);
        // grabExcessHorizontalSpace is true, so this cell takes any extra width the group gives
        // its second column.
        GridData startAtComboData = new GridData(SWT.LEFT, SWT.CENTER, true, false,
                1, 1);
        startAtComboData.widthHint = TimerUtility.setComboLength(lengthUnit, 23);
        startAt.setLayoutData(startAtComboData);

        enableOutput = new Button(outputSettingGroup, SWT.CHECK);
        // Spans both columns so the check box gets a row of its own.
        GridData enableOutputCheckData = new GridData(SWT.LEFT, SWT.CENTER, true,
                false, 2, 1);
        enableOutput.setLayoutData(enableOutputCheckData);
        enableOutput.setText(Messages.enableOutput);
    }

    protected void initinterruptSettingGroupGUI(Composite parent, int style) {
        interruptSettingGroup = new Group(parent, style);
        interruptSettingGroup.setLayout(new GridLayout(2, false));
        interruptSettingGroup.setLayoutData(new GridData(SWT.FILL, SWT.FILL,
                true, false, 1, 1));
        interruptSettingGroup.setText(Messages.interruptSetting);

        intCheck = new Button(interruptSettingGroup, SWT.CHECK);
        // Spans both columns; width hint of 768 units makes it the widest widget in the panel at
        // any unit.
        GridData intCheckCheckData = new GridData(SWT.LEFT, SWT.CENTER, true,
                false, 2, 1);
        intCheckCheckData.widthHint = 8 * lengthUnit * 96;
        intCheck.setLayoutData(intCheckCheckData);
        intCheck.setText(Messages.intCheck);

        // Label and combo share the second row, beneath the check box.
        priority = new Label(interruptSettingGroup, 16);
        GridData priorityLableData = new GridData(SWT.LEFT, SWT.CENTER, false,
                false, 1, 1);
        priorityLableData.widthHint = labelLength;
        priority.setLayoutData(priorityLableData);
        priority.setText(Messages.priority);

        priorityCombo = new Combo(interruptSettingGroup, SWT.READ_ONLY);
        GridData priorityComboComboData = new GridData(SWT.LEFT, SWT.CENTER, true,
                false, 1, 1);
        priorityComboComboData.widthHint = TimerUtility.setComboLength(lengthUnit, 23);
        priorityCombo.setLayoutData(priorityComboComboData);

    }

    /**
     * Left empty since every widget is already created in the constructor.
     */
    @Override
    protected void initializeUI() {
    }

    @Override
    protected void initializeOption() {
        // Runs the four binding steps in the same order the groups were built.
        initcountSourceSettingGroupBind();
        inittimeValueSettingGroupBind();
        initoutputSettingGroupBind();
        initinterruptSettingGroupBind();
    }

    protected void initcountSourceSettingGroupBind() {
        // Each binding method fetches the option source again from getAllocatable() instead of
        // sharing one stored reference.
        IAllocatableOptionSource optSource = getAllocatable()
                .getAdapter(IAllocatableOptionSource.class);
        // Option and item names are string keys that must match those the option source defines.
        countSourceSettingBind = optSource.getOption("countSourceSetting");
        // Each binding object is not stored; only its construction is relied on here, one per
        // radio button and its matching item.
        new RadioButtonBindingItem(auto,
                countSourceSettingBind.getItem("auto"));
        new RadioButtonBindingItem(fclk1,
                countSourceSettingBind.getItem("fclk1"));
        new RadioButtonBindingItem(fclk2,
                countSourceSettingBind.getItem("fclk2"));
        new RadioButtonBindingItem(fclk8,
                countSourceSettingBind.getItem("fclk8"));
        new RadioButtonBindingItem(fil,
                countSourceSettingBind.getItem("fil"));
        new RadioButtonBindingItem(elc,
                countSourceSettingBind.getItem("elc"));
        // the info label is shown only while "elc" is selected
        new LabelVisibleBindingToItemSelection(
                selectInfo, countSourceSettingBind.getItem("elc"));
        // the fsub button may already be disposed on devices without it
        TimeBranchUtility.notDispose(fsub).toDo(() -> {
            // Runs only when the helper's check on fsub passes, so the fsub item is bound only in
            // that case.
            new RadioButtonBindingItem(fsub,
                    countSourceSettingBind.getItem("fsub"));}
        );
    }

    protected void inittimeValueSettingGroupBind() {
        IAllocatableOptionSource optSource = getAllocatable()
                .getAdapter(IAllocatableOptionSource.class);

        // The text field and the info label below both bind to the same item,
        // timerValueInputValue.
        timerValueInputBind = optSource.getOption("timerValueInput");
        // The cast throws ClassCastException if the item returned is not an IDynamicItem.
        new TextBindingItem(
                timerValueInput, (IDynamicItem) timerValueInputBind
                        .getItem("timerValueInputValue"));

        // The info label's text is bound to the actual value of the item the text field edits,
        // rather than to fixed text.
        new LabelTextBindingToItemActualValue(
                timerInfo, timerValueInputBind.getItem("timerValueInputValue"));

        // The combo binds to the whole option rather than to one item, unlike the radio buttons
        // and check boxes.
        timerSelectBind=optSource.getOption("timerSelect");
        new ComboBindingOption(
                timerSelect, timerSelectBind);
    }

    protected void initoutputSettingGroupBind() {
        IAllocatableOptionSource optSource = getAllocatable()
                .getAdapter(IAllocatableOptionSource.class);

        startAtBind = optSource.getOption("startAt");
        new ComboBindingOption(
                startAt, startAtBind);
        // The output label is bound to the same option as the startAt combo.
        new LabelBindingOption(
                output, startAtBind);

        enableOutputBind=optSource.getOption("enableOutput");
        // Binds the check box to the item named Enable; intCheck below uses the same item name in
        // its own option.
        new CheckButtonBindingItem(
                enableOutput, enableOutputBind.getItem("Enable"));
    }

    protected void initinterruptSettingGroupBind() {
        IAllocatableOptionSource optSource = getAllocatable()
                .getAdapter(IAllocatableOptionSource.class);

        intCheckBind = optSource.getOption("intCheck");
        new CheckButtonBindingItem(
                intCheck, intCheckBind.getItem("Enable"));

        priorityComboBind = optSource.getOption("priorityCombo");
        new ComboBindingOption(
                priorityCombo, priorityComboBind);
        // As in the output group, the label and the combo bind to one option.
        new LabelBindingOption(
                priority, priorityComboBind);
        
    }

    /**
     * Nothing is unbound here; the binding objects created above are not kept anywhere.
     */
    @Override
    protected void deinitializeOption() {
    }

    /**
     * Nothing extra is disposed here.
     */
    @Override
    protected void deinitializeUI() {
    }

}
