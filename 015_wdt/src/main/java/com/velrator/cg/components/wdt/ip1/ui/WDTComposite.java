/*
 * Builds the watchdog timer settings panel and binds its widgets to the allocatable's options. The
 * constructor first scales a length unit from the rendered width of a reference text. It then
 * stacks five groups in a one-column grid: timer-operation radios, operation-in-mode radios, an
 * overflow-time combo, a window-open-period combo, and an interrupt check box with a priority
 * combo. Each group is built by its own protected method and kept in protected fields.
 * initializeOption reads those fields, so it works only after the constructor has built the
 * widgets. The UI and deinitialize hooks are empty.
 */
package com.velrator.cg.components.wdt.ip1.ui;

import com.velrator.cg.components.codegenerator.composite.AbstractComposite;
import com.velrator.cg.components.codegenerator.composite.CheckButtonBindingItem;
import com.velrator.cg.components.codegenerator.composite.ComboBindingOption;
import com.velrator.cg.components.codegenerator.composite.LabelEnableBindingToOptionEnable;
import com.velrator.cg.components.codegenerator.composite.RadioButtonBindingItem;
import com.velrator.cg.components.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.cg.components.codegenerator.setting.IOption;
import com.velrator.cg.components.wdt.Messages;
import com.velrator.cg.components.wdt.ip1.IP1Constants;

import java.util.Locale;

import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.GC;
import org.eclipse.swt.layout.FillLayout;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Label;

public class WDTComposite extends AbstractComposite {
    /**
     * Base width in pixels for every width hint and indent below, scaled to the current font; all
     * hints are multiples of it.
     */
    protected int lengthUnit;
    protected Composite composite;
    /**
     * Widgets are kept in fields because initializeOption binds them after the constructor has
     * created them.
     */
    protected Group wdtWatchdogTimerOperationSettingGroup;
    protected Button unused;
    protected Button used;
    protected Group wdtOperationInModeSettingGroup;
    protected Button enabled;
    protected Button stopped;
    protected Group wdtOverflowTimeSettingGroup;
    protected Label overflowTime;
    protected Combo overflowTimeCombo;
    protected Label comboUnit;
    protected Group wdtWindowOpenPeriedSettingGroup;
    protected Label windowOpenPeried;
    protected Combo windowOpenPeriedCombo;
    protected Label combosign;
    protected Group interruptSettingGroup;
    protected Button enableIntervalInterrupt;
    protected Label priority;
    protected Combo priorityCombo;

    /**
     * Set in initializeOption from the option source and null before that call.
     */
    protected IOption wdtWatchdogTimerOperationSetting;
    protected IOption wdtOperationInModeSetting;
    protected IOption wdtOverflowTimeSettingBind;

    protected IOption wdtWindowOpenPeriedSettingBind;
    protected IOption enableIntervalInterruptBind;
    protected IOption priorityComboBind;

    public WDTComposite(Composite parent, int style) {
        super(parent, style);

        // Set style of the composite
        setLayout(new FillLayout(SWT.HORIZONTAL));

        // Calculate length unit
        GC gc = new GC(parent);
        // The Japanese locale divides the reference width by 60; every other locale divides it by
        // 61.
        boolean isJa = Locale.getDefault().getLanguage()
                .equals(new Locale("ja").getLanguage());
        // Ratio of the measured width to its expected width. For example, a measured 122 pixels
        // outside Japanese gives 2.0, so lengthUnit becomes ceil(2.0 * 8) = 16.
        double zoomFactor = (double) (gc
                .textExtent(Messages.lengthUnit).x) / (isJa ? 60 : 61);
        this.lengthUnit = (int) Math.ceil(zoomFactor * 8);
        // The GC holds a native graphics resource, so it is disposed as soon as the measuring is
        // done.
        gc.dispose();

        // New a composite
        composite = new Composite(this, SWT.NONE);
        // A single column, so the groups stack top to bottom in the order of the init calls below.
        GridLayout glComposite = new GridLayout(1, false);
        composite.setLayout(glComposite);

        // Init WatchdogTimerOperationSetting GUI
        initWDTWatchdogTimerOperationSettingGroupGUI(composite, style);

        // Init OperationInModeSetting GUI
        initWDTOperationInModeSettingGroupGUI(composite, style);

        // Init OverflowTimeSetting GUI
        initWDTOverflowTimeSettingGroupGUI(composite, style);

        // Init WindowOpenPeriodSetting GUI
        initWDTWindowOpenPeriedSettingGroupGUI(composite, style);

        // Init InterruptSetting GUI
        initWDTInterruptSettingGroupGUI(composite, style);
    }

    /**
     * Two radio buttons side by side in a two-column row. unused gets the fixed 32-unit
     * first-column width, and used takes the rest of the row.
     */
    protected void initWDTWatchdogTimerOperationSettingGroupGUI(
            Composite parent, int style) {
        // New a Group
        wdtWatchdogTimerOperationSettingGroup = new Group(parent, style);
        wdtWatchdogTimerOperationSettingGroup.setLayout(new GridLayout(2,
                false));
        wdtWatchdogTimerOperationSettingGroup.setLayoutData(new GridData(
                SWT.FILL, SWT.FILL, true, false, 1, 1));
        wdtWatchdogTimerOperationSettingGroup
                .setText(Messages.wdt_WatchdogTimerOperationSetting);

        // New a button
        unused = new Button(wdtWatchdogTimerOperationSettingGroup, SWT.RADIO);
        GridData gd = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
        // 32 units is the first-column width that the operation-in-mode radio and the overflow,
        // window and priority labels also use, so these controls line up across the groups.
        gd.widthHint = lengthUnit * 32;
        unused.setLayoutData(gd);
        // Default shown before the binding to the option's unused item is attached in
        // initializeOption.
        unused.setSelection(true);
        unused.setText(Messages.wdt_unused);

        // New a button
        used = new Button(wdtWatchdogTimerOperationSettingGroup, SWT.RADIO);
        used.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, true, false, 1, 1));
        used.setText(Messages.wdt_used);
    }

    /**
     * Same two-radio layout as the timer-operation group; enabled starts selected and holds the
     * 32-unit first column.
     */
    protected void initWDTOperationInModeSettingGroupGUI(Composite parent,
            int style) {
        // New a Group
        wdtOperationInModeSettingGroup = new Group(parent, style);
        wdtOperationInModeSettingGroup.setLayout(new GridLayout(2, false));
        wdtOperationInModeSettingGroup.setLayoutData(new GridData(SWT.FILL,
                SWT.FILL, true, false, 1, 1));
        wdtOperationInModeSettingGroup
                .setText(Messages.wdt_OperationInModeSetting);

        // New a button
        enabled = new Button(wdtOperationInModeSettingGroup, SWT.RADIO);
        GridData gd = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
        gd.widthHint = lengthUnit * 32;
        enabled.setLayoutData(gd);
        enabled.setSelection(true);
        enabled.setText(Messages.wdt_enabled);

        // New a button
        stopped = new Button(wdtOperationInModeSettingGroup, SWT.RADIO);
        // Grabs spare space both horizontally and vertically, unlike the used radio, which grabs
        // only horizontally.
        stopped.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, true, true));
        stopped.setText(Messages.wdt_stopped);
    }

    /**
     * Three columns: a 32-unit label, a 25-unit read-only combo, and a unit label after it.
     */
    protected void initWDTOverflowTimeSettingGroupGUI(Composite parent,
            int style) {
        // New a Group
        wdtOverflowTimeSettingGroup = new Group(parent, style);
        wdtOverflowTimeSettingGroup
                .setLayout(new GridLayout(3, false));
        wdtOverflowTimeSettingGroup.setLayoutData(new GridData(SWT.FILL,
                SWT.FILL, true, false, 1, 1));
        wdtOverflowTimeSettingGroup
                .setText(Messages.wdt_OverflowTimeSetting);

        // New a label
        overflowTime = new Label(wdtOverflowTimeSettingGroup, SWT.RADIO);
        GridData overflowTimeLableData = new GridData(SWT.LEFT, SWT.CENTER, false,
                false, 1, 1);
        overflowTimeLableData.widthHint = lengthUnit * 32;
        overflowTime.setLayoutData(overflowTimeLableData);
        overflowTime.setText(Messages.wdt_overflowTime);

        // New a combo
        overflowTimeCombo = new Combo(wdtOverflowTimeSettingGroup,
                SWT.READ_ONLY);
        GridData overflowTimeComboComboData = new GridData(SWT.LEFT, SWT.CENTER,
                false, false, 1, 1);
        overflowTimeComboComboData.widthHint = lengthUnit * 25;
        overflowTimeCombo.setLayoutData(overflowTimeComboComboData);

        comboUnit = new Label(wdtOverflowTimeSettingGroup, SWT.RADIO);
        GridData comboUnitData = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1,
                1);
        comboUnit.setLayoutData(comboUnitData);
        comboUnit.setText(Messages.wdt_comboUnit);
    }

    /**
     * Same three-column layout as the overflow group, except that the trailing sign label gets a
     * two-unit left indent instead of a width hint.
     */
    protected void initWDTWindowOpenPeriedSettingGroupGUI(Composite parent,
            int style) {
        // New a Group
        wdtWindowOpenPeriedSettingGroup = new Group(parent, style);
        wdtWindowOpenPeriedSettingGroup.setLayout(new GridLayout(3, false));
        wdtWindowOpenPeriedSettingGroup.setLayoutData(new GridData(SWT.FILL,
                SWT.FILL, true, false, 1, 1));
        wdtWindowOpenPeriedSettingGroup
                .setText(Messages.wdt_WindowOpenPeriedSetting);

        // New a label
        windowOpenPeried = new Label(wdtWindowOpenPeriedSettingGroup, SWT.RADIO);
        GridData windowOpenPeriedLableData = new GridData(SWT.LEFT, SWT.CENTER,
                false, false, 1, 1);
        windowOpenPeriedLableData.widthHint = lengthUnit * 32;
        windowOpenPeried.setLayoutData(windowOpenPeriedLableData);
        windowOpenPeried.setText(Messages.wdt_windowOpenPeried);

        // New a combo
        windowOpenPeriedCombo = new Combo(wdtWindowOpenPeriedSettingGroup,
                SWT.READ_ONLY);
        GridData windowOpenPeriedComboComboData = new GridData(SWT.LEFT,
                SWT.CENTER, false, false, 1, 1);
        windowOpenPeriedComboComboData.widthHint = lengthUnit * 25;
        windowOpenPeriedCombo.setLayoutData(windowOpenPeriedComboComboData);

        combosign = new Label(wdtWindowOpenPeriedSettingGroup, SWT.RADIO);
        GridData combosignData = new GridData(SWT.LEFT, SWT.CENTER,
                false, false, 1, 1);
        combosignData.horizontalIndent = lengthUnit * 2;
        combosign.setLayoutData(combosignData);
        combosign.setText(Messages.wdt_combosign);
    }

    /**
     * The check box spans both columns with an 80-unit width, so it sits alone on its row, and the
     * priority label and combo share the row below it.
     */
    protected void initWDTInterruptSettingGroupGUI(Composite parent, int style) {
        // New a Group
        interruptSettingGroup = new Group(parent, style);
        interruptSettingGroup.setLayout(new GridLayout(2, false));
        interruptSettingGroup.setLayoutData(new GridData(SWT.FILL, SWT.FILL,
                true, false, 1, 1));
        interruptSettingGroup.setText(Messages.wdt_interruptSetting);

        // New a checkButton
        enableIntervalInterrupt = new Button(interruptSettingGroup, SWT.CHECK);
        GridData enableIntervalInterruptCheckData = new GridData(SWT.LEFT,
                SWT.CENTER, false, false, 2, 1);
        enableIntervalInterruptCheckData.widthHint = lengthUnit * 80;
        enableIntervalInterrupt.setLayoutData(enableIntervalInterruptCheckData);
        enableIntervalInterrupt.setText(Messages.wdt_enableIntervalInterrupt);

        // New a label
        priority = new Label(interruptSettingGroup, SWT.RADIO);
        GridData priorityLableData = new GridData(SWT.LEFT, SWT.CENTER, false,
                false, 1, 1);
        priorityLableData.widthHint = lengthUnit * 32;
        priority.setLayoutData(priorityLableData);
        priority.setText(Messages.wdt_priority);

        // New a combo
        priorityCombo = new Combo(interruptSettingGroup, SWT.READ_ONLY);
        GridData priorityComboComboData = new GridData(SWT.LEFT, SWT.CENTER, false,
                false, 1, 1);
        priorityComboComboData.widthHint = lengthUnit * 25;
        priorityCombo.setLayoutData(priorityComboComboData);
    }

    /**
     * Looks up each option by its IP1Constants key and attaches bindings. Radio buttons and the
     * check box bind to single items of an option. Combos and their neighbouring labels bind to
     * the whole option. The binding objects are created but not stored.
     */
    @Override
    protected void initializeOption() {
        IAllocatableOptionSource optSource = getAllocatable()
                .getAdapter(IAllocatableOptionSource.class);

        wdtWatchdogTimerOperationSetting = optSource
                .getOption(IP1Constants.OPTION_WATCHDOG_TIMER_OPERATION_SETTING);
        // Each radio binds to its own item of the shared option, so the two radios in a group map
        // to two items of one option.
        new RadioButtonBindingItem(unused,
                wdtWatchdogTimerOperationSetting
                        .getItem(IP1Constants.BUTTON_UNUSED));
        new RadioButtonBindingItem(used,
                wdtWatchdogTimerOperationSetting
                        .getItem(IP1Constants.BUTTON_USED));

        // Initialize Option, Button and Binding
        wdtOperationInModeSetting = optSource
                .getOption(IP1Constants.OPTION_OPERATION_IN_MODE_SETTING);
        new RadioButtonBindingItem(enabled, wdtOperationInModeSetting
                .getItem(IP1Constants.BUTTON_ENABLED));
        new RadioButtonBindingItem(stopped, wdtOperationInModeSetting
                .getItem(IP1Constants.BUTTON_STOPPED));

        wdtOverflowTimeSettingBind = optSource
                .getOption(IP1Constants.COMBO_OVERFLOW_TIME_SETTING);
        // The labels on both sides of the combo are bound to the same option as the combo itself.
        new LabelEnableBindingToOptionEnable(overflowTime,
                wdtOverflowTimeSettingBind);
        new ComboBindingOption(overflowTimeCombo,
                wdtOverflowTimeSettingBind);
        new LabelEnableBindingToOptionEnable(comboUnit,
                wdtOverflowTimeSettingBind);

        wdtWindowOpenPeriedSettingBind = optSource
                .getOption(IP1Constants.COMBO_WINDOW_OPEN_PERIOD_SETTING);
        new LabelEnableBindingToOptionEnable(windowOpenPeried,
                wdtWindowOpenPeriedSettingBind);
        new ComboBindingOption(windowOpenPeriedCombo,
                wdtWindowOpenPeriedSettingBind);
        new LabelEnableBindingToOptionEnable(combosign,
                wdtWindowOpenPeriedSettingBind);

        // The check box binds to the option's checked item rather than to the option as a whole.
        enableIntervalInterruptBind = optSource
                .getOption(IP1Constants.CHECK_ENABLE_INTERVAL_INTERRUPT_SETTING);
        new CheckButtonBindingItem(enableIntervalInterrupt,
                enableIntervalInterruptBind
                        .getItem(IP1Constants.CHECK_CHECKED));

        // The priority label and combo both bind to this one option, as in the two combo groups
        // above.
        priorityComboBind = optSource.getOption(IP1Constants.COMBO_PRIORITY_COMBO);
        new LabelEnableBindingToOptionEnable(priority,
                priorityComboBind);
        new ComboBindingOption(priorityCombo, priorityComboBind);
    }

    /**
     * Nothing extra is done here, because the constructor builds all widgets and initializeOption
     * attaches all bindings.
     */
    @Override
    protected void initializeUI() {
    }

    /**
     * Nothing is released, and the bindings created in initializeOption are not kept in fields
     * that could be undone here.
     */
    @Override
    protected void deinitializeOption() {
    }

    @Override
    protected void deinitializeUI() {
    }

}
