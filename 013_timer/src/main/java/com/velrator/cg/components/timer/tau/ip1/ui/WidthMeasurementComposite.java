/*
 * Builds a settings panel with three stacked groups, for width range, width measurement and
 * interrupt settings, and ties its widgets to allocatable options. The constructor sizes and
 * creates every widget from one base length unit. initializeOption then sets the range group title
 * from the channel values and looks up six options by key, and initializeUI binds labels, combos
 * and check boxes to those options. initializeOption has to run before initializeUI, because the
 * bindings read the option fields it fills.
 */
package com.velrator.cg.components.timer.tau.ip1.ui;

import com.velrator.cg.components.codegenerator.allocatable.ChannelLevel;
import com.velrator.cg.components.codegenerator.composite.AbstractComposite;
import com.velrator.cg.components.codegenerator.composite.CheckButtonBindingItem;
import com.velrator.cg.components.codegenerator.composite.ComboBindingOption;
import com.velrator.cg.components.codegenerator.composite.LabelBindingOption;
import com.velrator.cg.components.codegenerator.composite.LabelVisibleBindingToItemSelection;
import com.velrator.cg.components.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.cg.components.codegenerator.setting.IOption;
import com.velrator.cg.components.timer.TimerUtility;
import com.velrator.cg.components.timer.tau.ip1.MessagesIP1;

import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.FillLayout;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Label;

public class WidthMeasurementComposite
        extends AbstractComposite {
    /**
     * Inner container that holds the three groups in a one-column grid; it is created in the
     * constructor.
     */
    protected Composite composite;
    /**
     * Option fields stay null until initializeOption fills them, and initializeUI calls methods on
     * several of them directly.
     */
    protected IOption optWidthRange;
    protected IOption optNoiseFilterEnable;
    protected IOption optMeasurementSelelct;
    protected IOption optMeasurementLevelSelelct;
    protected IOption optIntEnable;
    protected IOption optIntPriority;

    /**
     * Pixel width hints, each a multiple of lengthUnit; for example, a base unit of 1 gives
     * lengthUnit 8, labels 320, combos 288 and check boxes 480.
     */
    protected int lengthUnit;
    protected int lengthLabel;
    protected int lengthCombo;
    protected int lengthText;
    protected int lengthCheck;
    protected int lengthRadio;
    protected double zoomFactor;

    /**
     * Widgets are created during construction and only tied to options later, in initializeUI.
     */
    protected Group widthRangeSettingGroup;
    protected Label lblWidthRange;
    protected Combo cmbWidthRange;
    protected Group widthMeasurementSettingGroup;
    protected Button chkNoiseFilter;
    protected Label lblMeasurementSelelct;
    protected Combo cmbMeasurementSelelct;
    protected Combo cmbMeasurementLevelSelelct;
    protected Label lblELCInfo;
    protected Group grpInterruptSetting;
    protected Button chkIntEnable;
    protected Label lblIntPriority;
    protected Combo cmbIntPriority;

    public WidthMeasurementComposite(final Composite parent, final int style) {
        super(parent, style);

        setLayout(new FillLayout(SWT.HORIZONTAL));

        // TimerUtility's unit for the parent is scaled by 8, and every other length multiplies
        // that result, so changing this factor rescales the whole panel.
        this.lengthUnit = TimerUtility.getLengthUnit(parent) * 8;
        this.lengthLabel = this.lengthUnit * 40;
        this.lengthCombo = this.lengthUnit * 36;
        this.lengthText = this.lengthUnit * 14;
        this.lengthCheck = this.lengthUnit * 60;
        this.lengthRadio = this.lengthUnit * 32;

        // FillLayout on this control stretches the single inner composite over it, and the
        // composite's one-column grid stacks the groups in the order they are created below.
        this.composite = new Composite(this, SWT.NONE);
        GridLayout glComposite = new GridLayout(1, false);
        this.composite.setLayout(glComposite);

        // The call order fixes the order on screen: width range on top, interrupt settings at the
        // bottom.
        initWidthRangeSettingGroupGUI(this.composite, style);
        initWidthMeasurementSettingGroupGUI(this.composite, style);
        initInterruptSettingGroupGUI(this.composite, style);
    }

    /**
     * Two-column grid with a label and its combo on one row; the group title is left unset here
     * because it needs the allocatable's channel values, which initializeOption supplies.
     */
    protected void initWidthRangeSettingGroupGUI(final Composite parent, final int style) {
        widthRangeSettingGroup = new Group(parent, style);
        widthRangeSettingGroup.setLayout(new GridLayout(2, false));
        widthRangeSettingGroup.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, false, 1, 1));

        lblWidthRange = new Label(widthRangeSettingGroup, SWT.NONE);
        GridData gdlblWidthRange = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
        gdlblWidthRange.widthHint = this.lengthLabel;
        lblWidthRange.setLayoutData(gdlblWidthRange);

        // Read-only, so a value can only be picked from the list the bound option provides.
        cmbWidthRange = new Combo(widthRangeSettingGroup, SWT.READ_ONLY);
        GridData cmbWidthRangeComboData = new GridData(SWT.LEFT, SWT.CENTER, true, false, 1, 1);
        cmbWidthRangeComboData.widthHint = lengthCombo;
        cmbWidthRange.setLayoutData(cmbWidthRangeComboData);
    }

    protected void initWidthMeasurementSettingGroupGUI(final Composite parent, final int style) {
        widthMeasurementSettingGroup = new Group(parent, style);
        widthMeasurementSettingGroup.setLayout(new GridLayout(2, false));
        widthMeasurementSettingGroup.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, false, 1, 1));
        widthMeasurementSettingGroup.setText(MessagesIP1.grpWidthMeasurementSetting);

        chkNoiseFilter = new Button(widthMeasurementSettingGroup, SWT.CHECK);
        // A horizontal span of 2 gives the check box a full row, which pushes the label and combo
        // that follow onto the next row.
        GridData chkNoiseFilterCheckData = new GridData(SWT.LEFT, SWT.CENTER, true, false, 2, 1);
        chkNoiseFilterCheckData.widthHint = this.lengthCheck;
        chkNoiseFilter.setLayoutData(chkNoiseFilterCheckData);

        lblMeasurementSelelct = new Label(widthMeasurementSettingGroup, SWT.NONE);
        GridData gdlblMeasurementSelelct = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
        gdlblMeasurementSelelct.widthHint = this.lengthLabel;
        lblMeasurementSelelct.setLayoutData(gdlblMeasurementSelelct);

        // Placed in the second column beside lblMeasurementSelelct, so the row's label and this
        // combo line up.
        cmbMeasurementLevelSelelct = new Combo(widthMeasurementSettingGroup, SWT.READ_ONLY);
        GridData gdcmbMeasurementLevelSelelct = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
        gdcmbMeasurementLevelSelelct.widthHint = this.lengthCombo;
        cmbMeasurementLevelSelelct.setLayoutData(gdcmbMeasurementLevelSelelct);
    }

    /**
     * Same two-column structure as the other groups; because it is private, subclasses cannot
     * replace this group the way they can the other two.
     */
    private void initInterruptSettingGroupGUI(final Composite parent, final int style) {
        grpInterruptSetting = new Group(parent, style);
        grpInterruptSetting.setLayout(new GridLayout(2, false));
        grpInterruptSetting.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, false, 1, 1));
        grpInterruptSetting.setText(MessagesIP1.grpInterruptSetting);

        chkIntEnable = new Button(grpInterruptSetting, SWT.CHECK);
        // Spans both columns like the noise filter check box, which leaves the priority label and
        // combo on their own row.
        GridData gdchkIntEnable = new GridData(SWT.LEFT, SWT.CENTER, false, false, 2, 1);
        gdchkIntEnable.widthHint = this.lengthCheck;
        chkIntEnable.setLayoutData(gdchkIntEnable);

        lblIntPriority = new Label(grpInterruptSetting, SWT.NONE);
        GridData gdlblIntPriority = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
        gdlblIntPriority.widthHint = this.lengthLabel;
        lblIntPriority.setLayoutData(gdlblIntPriority);

        cmbIntPriority = new Combo(grpInterruptSetting, SWT.READ_ONLY);
        GridData gdcmbIntPriority = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
        gdcmbIntPriority.widthHint = this.lengthCombo;
        cmbIntPriority.setLayoutData(gdcmbIntPriority);
    }

    protected void initializeOption() {
        // The title needs the channel at LEVEL0 and LEVEL1 from the allocatable, so it is set here
        // rather than during widget creation.
        widthRangeSettingGroup.setText(MessagesIP1.bind(MessagesIP1.grpWidthRangeSetting,
                getAllocatable().getChannel(ChannelLevel.LEVEL0), getAllocatable().getChannel(ChannelLevel.LEVEL1)));

        // Options are looked up by exact key strings, including the lower-case intEnable and
        // intPriority; of these, initializeUI treats only MeasurementSelect as possibly null.
        IAllocatableOptionSource options = getAllocatable()
                .getAdapter(IAllocatableOptionSource.class);
        optWidthRange = options.getOption("WidthRange");
        optNoiseFilterEnable = options.getOption("NoiseFilterEnable");
        optMeasurementSelelct = options.getOption("MeasurementSelect");
        optMeasurementLevelSelelct = options.getOption("MeasurementLevelSelect");
        optIntEnable = options.getOption("intEnable");
        optIntPriority = options.getOption("intPriority");
    }

    /**
     * The binding objects are built for their effect on the widgets and are not stored in any
     * field.
     */
    protected void initializeUI() {
        new LabelBindingOption(lblWidthRange, optWidthRange);
        new ComboBindingOption(cmbWidthRange, optWidthRange);

        // The check box follows the option's "enable" item rather than the option itself.
        new CheckButtonBindingItem(chkNoiseFilter, optNoiseFilterEnable.getItem("enable"));

        // With a MeasurementSelect option, the label, a combo and the visibility of the ELC info
        // label all follow it; without one, the label shows the level option instead.
        if (optMeasurementSelelct != null) {
            new LabelBindingOption(lblMeasurementSelelct, optMeasurementSelelct);
            new ComboBindingOption(cmbMeasurementSelelct, optMeasurementSelelct);
            new LabelVisibleBindingToItemSelection(lblELCInfo, optMeasurementSelelct.getItem("ELC"));
        } else {
            new LabelBindingOption(lblMeasurementSelelct, optMeasurementLevelSelelct);
        }
        // The level combo is bound in both branches.
        new ComboBindingOption(cmbMeasurementLevelSelelct, optMeasurementLevelSelelct);

        // The interrupt check box binds to the "enable" item, the same way the noise filter check
        // box does.
        new CheckButtonBindingItem(chkIntEnable, optIntEnable.getItem("enable"));
        new LabelBindingOption(lblIntPriority, optIntPriority);
        new ComboBindingOption(cmbIntPriority, optIntPriority);
    }

    /**
     * No cleanup: the option fields keep their values after this call.
     */
    protected void deinitializeOption() {

    }

    protected void deinitializeUI() {

    }

    protected void disposeui() {
    }
}
