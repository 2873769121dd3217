/*
 * Builds an SWT settings panel where the user edits a timer channel's interval measurement
 * options: input source, interval range, noise filter and start interrupt, input signal edge, and
 * interrupt enable and priority. The constructor stacks five groups in one column and sizes
 * widgets from one length unit. The input source group is left empty there. initializeOption then
 * looks the options up by fixed key, and initializeUI hands each widget to a binding object.
 * initializeUI reads the option fields that initializeOption fills, so it must run after it.
 * initializeUI also either disposes the input source group or fills it with the radio buttons that
 * match the option's items. Each edge canvas is painted by drawText, and deinitializeUI disposes
 * the three edge images.
 */
package com.velrator.cg.components.timer.tau.ip1.ui;

import com.velrator.cg.components.codegenerator.allocatable.ChannelLevel;
import com.velrator.cg.components.codegenerator.composite.AbstractComposite;
import com.velrator.cg.components.codegenerator.composite.CheckButtonBindingItem;
import com.velrator.cg.components.codegenerator.composite.ComboBindingOption;
import com.velrator.cg.components.codegenerator.composite.LabelBindingOption;
import com.velrator.cg.components.codegenerator.composite.LabelVisibleBindingToItemSelection;
import com.velrator.cg.components.codegenerator.composite.RadioButtonBindingItem;
import com.velrator.cg.components.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.cg.components.codegenerator.setting.IOption;
import com.velrator.cg.components.timer.TimerUtility;
import com.velrator.cg.components.timer.tau.ip1.MessagesIP1;

import org.eclipse.swt.SWT;
import org.eclipse.swt.events.PaintEvent;
import org.eclipse.swt.graphics.Font;
import org.eclipse.swt.graphics.FontData;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.graphics.Rectangle;
import org.eclipse.swt.layout.FillLayout;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Canvas;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Label;

/**
 * UI.
 */
public class IntervalMeasurementComposite extends AbstractComposite {
    // Option
    /**
     * IOption.
     */
    protected IOption optInputSource;
    /**
     * IOption.
     */
    protected IOption optIntervalRange;
    /**
     * IOption.
     */
    protected IOption optNoiseFilterEnable;
    /**
     * IOption.
     */
    protected IOption optStartInt;
    /**
     * IOption.
     */
    protected IOption optInputSignalEdge;
    /**
     * IOption.
     */
    protected IOption optIntEnable;

    /**
     * IOption.
     */
    protected IOption optIntPriority;

    // For UI
    /**
     * int.
     */
    protected int lengthUnit;
    /**
     * int.
     */
    protected int lengthLabel;
    /**
     * int.
     */
    protected int lengthCombo;
    /**
     * int.
     */
    protected int lengthText;
    /**
     * int.
     */
    protected int lengthCheck;
    /**
     * int.
     */
    protected int lengthRadio;
    /**
     * int.
     */
    protected int horizontalSpacing2;
    /**
     * int.
     */
    protected int horizontalSpacing4;

    /**
     * int.
     */
    protected int canvasWidth = 269;
    /**
     * int.
     */
    protected int canvasHeight = 50;

    /**
     * Composite.
     */
    protected Composite composite;

    /**
     * Group.
     */
    protected Group inputSourceSettingGroup;

    /**
     * Button.
     */
    protected Button btnTI;
    /**
     * Button.
     */
    protected Button btnfIL;
    /**
     * Button.
     */
    protected Button btnfSUB;
    /**
     * Button.
     */
    protected Button btnELC;
    /**
     * Label.
     */
    protected Label lblELCInfo;

    /**
     * Group.
     */
    protected Group intervalRangeSettingGroup;
    /**
     * Label.
     */
    protected Label lblIntervalRange;
    /**
     * Combo.
     */
    protected Combo cmbIntervalRange;

    /**
     * Group.
     */
    protected Group intervalMeasurementSettingGroup;
    /**
     * Button.
     */
    protected Button chkNoiseFilter;
    /**
     * Button.
     */
    protected Button chkStartInt;

    /**
     * Group.
     */
    protected Group inputSignalEdgeSettingGroup;
    /**
     * Button.
     */
    protected Button btnFalling;
    /**
     * Button.
     */
    protected Button btnRising;
    /**
     * Button.
     */
    protected Button btnBoth;
    /**
     * Image.
     */
    protected Image falling;
    /**
     * Image.
     */
    protected Image rising;
    /**
     * Image.
     */
    protected Image both;

    /**
     * Group.
     */
    protected Group grpInterruptSetting;
    /**
     * Button.
     */
    protected Button chkIntEnable;
    /**
     * Label.
     */
    protected Label lblIntPriority;
    /**
     * Combo.
     */
    protected Combo cmbIntPriority;

    /**
     * {@inheritDoc}
     * @see com.velrator.cg.components.codegenerator.composite.AbstractComposite#AbstractComposite(org.eclipse.swt.widgets.Composite, int)
     */
    public IntervalMeasurementComposite(final Composite parent,
            final int style) {
        // The FillLayout makes the single inner composite created below take this control's whole
        // area.
        super(parent, style);
        this.setLayout(new FillLayout(SWT.HORIZONTAL));

        // Every width derives from one base unit, so all of them scale together. For example, if
        // getLengthUnit returns 2, then lengthUnit is 16, which gives label 640, combo 576, text
        // 224, check 960, radio 128, spacing2 512 and spacing4 192.
        this.lengthUnit = TimerUtility.getLengthUnit(parent) * 8;
        this.lengthLabel = this.lengthUnit * 40;
        this.lengthCombo = this.lengthUnit * 36;
        this.lengthText = this.lengthUnit * 14;
        this.lengthCheck = this.lengthUnit * 60;
        this.lengthRadio = this.lengthUnit * 8;
        this.horizontalSpacing2 = this.lengthUnit * 32;
        this.horizontalSpacing4 = this.lengthUnit * 12;

        // The one-column grid stacks the groups vertically, so the order of the init calls below
        // is their top-to-bottom order on screen.
        this.composite = new Composite(this, SWT.NONE);
        GridLayout glComposite = new GridLayout(1, false);
        this.composite.setLayout(glComposite);

        // The input source group is only created here. Its layout, layout data and buttons are
        // added later by one of the createInputSource methods, or the group is disposed, depending
        // on the option's items.
        initInputSourceSettingGroupGUI(this.composite, style);
        initIntervalRangeSettingGroupGUI(this.composite, style);
        initIntervalMeasurementSettingGroupGUI(this.composite, style);
        initInputSignalEdgeSettingGroupGUI(this.composite, style);
        initInterruptSettingGroupGUI(this.composite, style);
    }

    /**
     * initialize Input Source Setting Group GUI.
     * @param parent .
     * @param style .
     */
    protected void initInputSourceSettingGroupGUI(final Composite parent,
            final int style) {
        // No layout, layout data or children are set here. The createInputSource methods set them,
        // because the right column count is known only once the option's items are.
        this.inputSourceSettingGroup = new Group(parent, style);
        this.inputSourceSettingGroup
                .setText(MessagesIP1.grpInputSourceSetting);
    }

    /**
     * initialize Interval Range Setting Group GUI.
     * @param parent .
     * @param style .
     */
    protected void initIntervalRangeSettingGroupGUI(final Composite parent,
            final int style) {
        // The two columns put the label on the left and the combo on the right. The group title is
        // set later in initializeOption, because it includes channel values from getAllocatable().
        this.intervalRangeSettingGroup = new Group(parent, style);
        this.intervalRangeSettingGroup.setLayout(new GridLayout(2, false));
        this.intervalRangeSettingGroup.setLayoutData(new GridData(SWT.FILL,
                SWT.FILL, true, false, 1, 1));
        // The label gets no text here. initializeUI passes it to LabelBindingOption together with
        // optIntervalRange.
        this.lblIntervalRange = new Label(this.intervalRangeSettingGroup,
                SWT.NONE);
        GridData gdlblIntervalRange = new GridData(SWT.LEFT, SWT.CENTER,
                false, false, 1, 1);
        gdlblIntervalRange.widthHint = this.lengthLabel;
        this.lblIntervalRange.setLayoutData(gdlblIntervalRange);
        // The read-only style stops free typing. No items are added here; the combo is handed to
        // ComboBindingOption with the same option in initializeUI.
        this.cmbIntervalRange = new Combo(this.intervalRangeSettingGroup,
                SWT.READ_ONLY);
        GridData cmbIntervalRangeComboData = new GridData(SWT.LEFT, SWT.CENTER,
                true, false, 1, 1);
        cmbIntervalRangeComboData.widthHint = this.lengthCombo;
        this.cmbIntervalRange.setLayoutData(cmbIntervalRangeComboData);
    }

    /**
     * initialize Interval Measurement Setting Group GUI.
     * @param parent .
     * @param style .
     */
    protected void initIntervalMeasurementSettingGroupGUI(
            final Composite parent, final int style) {
        // A single column puts the noise filter and start interrupt check boxes on separate rows.
        this.intervalMeasurementSettingGroup = new Group(parent, style);
        this.intervalMeasurementSettingGroup.setLayout(new GridLayout(1,
                false));
        this.intervalMeasurementSettingGroup.setLayoutData(new GridData(
                SWT.FILL, SWT.FILL, true, false, 1, 1));
        this.intervalMeasurementSettingGroup
                .setText(MessagesIP1.grpIntervalMeasurementSetting);
        this.chkNoiseFilter = new Button(this.intervalMeasurementSettingGroup,
                SWT.CHECK);
        GridData chkNoiseFilterCheckData = new GridData(SWT.LEFT, SWT.CENTER,
                true, false, 1, 1);
        chkNoiseFilterCheckData.widthHint = this.lengthCheck;
        this.chkNoiseFilter.setLayoutData(chkNoiseFilterCheckData);
        this.chkStartInt = new Button(this.intervalMeasurementSettingGroup,
                SWT.CHECK);
        GridData chkStartIntCheckData = new GridData(SWT.LEFT, SWT.CENTER,
                true, false, 1, 1);
        chkStartIntCheckData.widthHint = this.lengthCheck;
        this.chkStartInt.setLayoutData(chkStartIntCheckData);
    }

    /**
     * initialize Input Signal Edge Setting Group GUI.
     * @param parent .
     * @param style .
     */
    protected void initInputSignalEdgeSettingGroupGUI(final Composite parent,
            final int style) {
        // The two columns pair each edge radio button with a canvas that shows its picture, giving
        // three rows: falling, rising, both.
        this.inputSignalEdgeSettingGroup = new Group(parent, style);
        this.inputSignalEdgeSettingGroup.setLayout(new GridLayout(2, false));
        this.inputSignalEdgeSettingGroup.setLayoutData(new GridData(SWT.FILL,
                SWT.FILL, true, false, 1, 1));
        this.inputSignalEdgeSettingGroup
                .setText(MessagesIP1.grpInputSignalEdgeSetting);
        this.btnFalling = new Button(this.inputSignalEdgeSettingGroup,
                SWT.RADIO);
        GridData btnFallingGridData = new GridData(SWT.LEFT, SWT.CENTER, false,
                false, 1, 1);
        // lengthUnit * 40 equals lengthLabel, so the radio column lines up with the label columns
        // of the other groups.
        btnFallingGridData.widthHint = this.lengthUnit * 40;
        this.btnFalling.setLayoutData(btnFallingGridData);

        Canvas pictureBoxFalling = new Canvas(this.inputSignalEdgeSettingGroup,
                SWT.NONE);
        // The image is kept in a field so that the paint listener and deinitializeUI both reach
        // it. This composite creates it and disposes it in deinitializeUI.
        this.falling = TimerUtility
                .getPluginImageDescriptor("resource/pics/falling.bmp")
                .createImage();
        // The image is set as the canvas background and is also drawn again at the origin by
        // drawText on every paint, before the overlay text is written.
        pictureBoxFalling.addPaintListener(e -> drawText(e, this.falling));
        pictureBoxFalling.setBackgroundImage(this.falling);
        // Unlike the other widgets, the canvas size comes from canvasWidth and canvasHeight (269
        // by 50), not from lengthUnit.
        GridData gdCanvas = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1,
                1);
        gdCanvas.heightHint = this.canvasHeight;
        gdCanvas.widthHint = this.canvasWidth;
        pictureBoxFalling.setLayoutData(gdCanvas);
        pictureBoxFalling.setLayout(new GridLayout(1, false));

        // All three edge radios share inputSignalEdgeSettingGroup as parent, so SWT makes them
        // mutually exclusive. They are independent of the input source radios, which live in a
        // different group.
        this.btnRising = new Button(this.inputSignalEdgeSettingGroup, SWT.RADIO);
        GridData btnRisingGridData = new GridData(SWT.LEFT, SWT.CENTER, false,
                false, 1, 1);
        btnRisingGridData.widthHint = this.lengthUnit * 40;
        this.btnRising.setLayoutData(btnRisingGridData);

        Canvas pictureBoxRising = new Canvas(this.inputSignalEdgeSettingGroup,
                SWT.NONE);
        this.rising = TimerUtility
                .getPluginImageDescriptor("resource/pics/rising.bmp")
                .createImage();
        pictureBoxRising.addPaintListener(e -> drawText(e, this.rising));
        pictureBoxRising.setBackgroundImage(this.rising);
        // A fresh GridData is created for each canvas because SWT layout data objects are not
        // meant to be shared between controls.
        gdCanvas = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
        gdCanvas.heightHint = this.canvasHeight;
        gdCanvas.widthHint = this.canvasWidth;
        pictureBoxRising.setLayoutData(gdCanvas);
        pictureBoxRising.setLayout(new GridLayout(1, false));

        this.btnBoth = new Button(this.inputSignalEdgeSettingGroup, SWT.RADIO);
        GridData btnBothGridData = new GridData(SWT.LEFT, SWT.CENTER, false,
                false, 1, 1);
        btnBothGridData.widthHint = this.lengthUnit * 40;
        this.btnBoth.setLayoutData(btnBothGridData);

        Canvas pictureBoxBoth = new Canvas(this.inputSignalEdgeSettingGroup,
                SWT.NONE);
        this.both = TimerUtility
                .getPluginImageDescriptor("resource/pics/both.bmp")
                .createImage();
        pictureBoxBoth.addPaintListener(e -> drawText(e, this.both));
        pictureBoxBoth.setBackgroundImage(this.both);
        gdCanvas = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
        gdCanvas.heightHint = this.canvasHeight;
        gdCanvas.widthHint = this.canvasWidth;
        pictureBoxBoth.setLayoutData(gdCanvas);
        pictureBoxBoth.setLayout(new GridLayout(1, false));
    }

    /**
     * initialize Interrupt Setting Group GUI.
     * @param parent .
     * @param style .
     */
    protected void initInterruptSettingGroupGUI(final Composite parent,
            final int style) {
        // interrupt setting
        this.grpInterruptSetting = new Group(parent, style);
        // With two columns, the enable check box takes the first row alone and the priority label
        // and combo share the second.
        this.grpInterruptSetting.setLayout(new GridLayout(2, false));
        this.grpInterruptSetting.setLayoutData(new GridData(SWT.FILL,
                SWT.FILL, true, false, 1, 1));
        this.grpInterruptSetting.setText(MessagesIP1.grpInterruptSetting);

        this.chkIntEnable = new Button(this.grpInterruptSetting, SWT.CHECK);
        // The horizontal span of 2 makes the check box fill both columns of its row.
        GridData gdchkIntEnable = new GridData(SWT.LEFT, SWT.CENTER, false,
                false, 2, 1);
        gdchkIntEnable.widthHint = this.lengthCheck;
        this.chkIntEnable.setLayoutData(gdchkIntEnable);

        this.lblIntPriority = new Label(this.grpInterruptSetting, SWT.NONE);
        GridData gdlblIntPriority = new GridData(SWT.LEFT, SWT.CENTER, false,
                false, 1, 1);
        gdlblIntPriority.widthHint = this.lengthLabel;
        this.lblIntPriority.setLayoutData(gdlblIntPriority);
        this.cmbIntPriority = new Combo(this.grpInterruptSetting,
                SWT.READ_ONLY);
        GridData gdcmbIntPriority = new GridData(SWT.LEFT, SWT.CENTER, false,
                false, 1, 1);
        gdcmbIntPriority.widthHint = this.lengthCombo;
        this.cmbIntPriority.setLayoutData(gdcmbIntPriority);
    }

    /**
     * Initialize option.
     * {@inheritDoc}
     * @see com.velrator.cg.components.codegenerator.composite.AbstractComposite#initializeOption()
     */
    @Override
    protected void initializeOption() {
        // The group title is built by binding the level 0 and level 1 channel values into the
        // grpIntervalRangeSetting message pattern.
        this.intervalRangeSettingGroup.setText(MessagesIP1.bind(
                MessagesIP1.grpIntervalRangeSetting,
                getAllocatable().getChannel(ChannelLevel.LEVEL0),
                getAllocatable().getChannel(ChannelLevel.LEVEL1)));
        // Of these options, only optInputSource is tested for null later. initializeUI calls
        // getItem or binds the others directly, so those keys must resolve for initializeUI to
        // succeed.
        IAllocatableOptionSource options = getAllocatable()
                .getAdapter(IAllocatableOptionSource.class);
        this.optInputSource = options.getOption("InputSource");
        this.optIntervalRange = options.getOption("IntervalRange");
        this.optNoiseFilterEnable = options.getOption("NoiseFilterEnable");
        this.optStartInt = options.getOption("StartInt");
        // The edge option is looked up under the key "EdgeSelect", not a key matching the field
        // name.
        this.optInputSignalEdge = options.getOption("EdgeSelect");

        // interrupt setting
        this.optIntEnable = options.getOption("intEnable");
        // The interrupt option keys start with a lower-case letter, unlike the keys above. Keys
        // must match exactly.
        this.optIntPriority = options.getOption("intPriority");
    }

    /**
     * Initialize UI.
     * {@inheritDoc}
     * @see com.velrator.cg.components.codegenerator.composite.AbstractComposite#initializeUI()
     */
    @Override
    protected void initializeUI() {
        // The label and the combo are bound to the same interval range option. The same pattern is
        // used for the interrupt priority below.
        new LabelBindingOption(this.lblIntervalRange, this.optIntervalRange);
        new ComboBindingOption(this.cmbIntervalRange, this.optIntervalRange);
        // Each check box is bound to the "enable" item of its option. The getItem result is passed
        // on without a null check.
        new CheckButtonBindingItem(this.chkNoiseFilter,
                this.optNoiseFilterEnable.getItem("enable"));
        new CheckButtonBindingItem(this.chkStartInt,
                this.optStartInt.getItem("enable"));
        // Each edge radio is bound to one item of the EdgeSelect option: FallingEdge, RisingEdge
        // or BothEdge.
        new RadioButtonBindingItem(this.btnFalling,
                this.optInputSignalEdge.getItem("FallingEdge"));
        new RadioButtonBindingItem(this.btnRising,
                this.optInputSignalEdge.getItem("RisingEdge"));
        new RadioButtonBindingItem(this.btnBoth,
                this.optInputSignalEdge.getItem("BothEdge"));

        // interrupt setting
        new CheckButtonBindingItem(this.chkIntEnable,
                this.optIntEnable.getItem("enable"));
        new LabelBindingOption(this.lblIntPriority, this.optIntPriority);
        new ComboBindingOption(this.cmbIntPriority, this.optIntPriority);

        // With no InputSource option, the whole group is disposed and drops out of the one-column
        // stack. drawText also switches its overlay text on this same condition.
        if (this.optInputSource == null) {
            this.inputSourceSettingGroup.dispose();
        } else {
            // Each flag records whether the option has that item. For example, items TI and FIL
            // only give ti=true, fil=true, fsub=false, elc=false, which selects
            // createInputSourceTiFil. Any combination not listed, such as TI alone or FSUB without
            // FIL, matches no branch, and the group keeps only its title.
            boolean ti = this.optInputSource.getItem("TI") != null;
            boolean fil = this.optInputSource.getItem("FIL") != null;
            boolean fsub = this.optInputSource.getItem("FSUB") != null;
            boolean elc = this.optInputSource.getItem("ELC") != null;
            if (ti && fil && !fsub && !elc) {
                createInputSourceTiFil();
            } else if (!ti && fil && !fsub && !elc) {
                createInputSourceFil();
            } else if (ti && fil && fsub && !elc) {
                createInputSourceTiFilFsub();
            } else if (!ti && fil && fsub && !elc) {
                createInputSourceFilFsub();
            } else if (ti && !fil && !fsub && elc) {
                createInputSourceTiElc();
            } else if (ti && fil && !fsub && elc) {
                createInputSourceTiFilElc();
            } else if (ti && fil && fsub && elc) {
                createInputSourceTiFilFsubElc();
            }
        }
    }

    /**
     * Create InputSource TI_FIL .
     */
    protected void createInputSourceTiFil() {
        // The column count equals the number of radio buttons, so they sit on one row. This
        // two-button case uses the wider horizontalSpacing2.
        GridLayout layout = new GridLayout(2, false);
        layout.horizontalSpacing = this.horizontalSpacing2;
        this.inputSourceSettingGroup.setLayout(layout);
        // Layout data is set here, not at creation, so the group stretches horizontally like the
        // other groups.
        this.inputSourceSettingGroup.setLayoutData(new GridData(SWT.FILL,
                SWT.FILL, true, false, 1, 1));

        // The radios share inputSourceSettingGroup as parent, so SWT lets only one of them be
        // selected at a time.
        this.btnTI = new Button(this.inputSourceSettingGroup, SWT.RADIO);
        GridData btnTIGridData = new GridData(SWT.LEFT, SWT.CENTER, false,
                false, 1, 1);
        btnTIGridData.widthHint = this.lengthRadio;
        this.btnTI.setLayoutData(btnTIGridData);
        this.btnfIL = new Button(this.inputSourceSettingGroup, SWT.RADIO);
        GridData btnfILGridData = new GridData(SWT.LEFT, SWT.CENTER, false,
                false, 1, 1);
        btnfILGridData.widthHint = this.lengthRadio;
        this.btnfIL.setLayoutData(btnfILGridData);

        // Each radio is bound to the option item with the same key that was checked in
        // initializeUI, so the item is known to exist.
        new RadioButtonBindingItem(this.btnTI,
                this.optInputSource.getItem("TI"));
        new RadioButtonBindingItem(this.btnfIL,
                this.optInputSource.getItem("FIL"));
    }

    /**
     * Create InputSource FIL .
     */
    protected void createInputSourceFil() {
        // With one column and a single button, the horizontal spacing has no visible effect.
        GridLayout layout = new GridLayout(1, false);
        layout.horizontalSpacing = this.horizontalSpacing2;
        this.inputSourceSettingGroup.setLayout(layout);
        this.inputSourceSettingGroup.setLayoutData(new GridData(SWT.FILL,
                SWT.FILL, true, false, 1, 1));

        this.btnfIL = new Button(this.inputSourceSettingGroup, SWT.RADIO);
        GridData btnTIGridData = new GridData(SWT.LEFT, SWT.CENTER, false,
                false, 1, 1);
        btnTIGridData.widthHint = this.lengthRadio;
        this.btnfIL.setLayoutData(btnTIGridData);

        new RadioButtonBindingItem(this.btnfIL,
                this.optInputSource.getItem("FIL"));
    }

    /**
     * Create InputSource TI_FIL_FSUB .
     */
    protected void createInputSourceTiFilFsub() {
        // Three buttons use the narrower horizontalSpacing4 so the row fits. For example, with
        // lengthUnit 8 this is 96 instead of 256.
        GridLayout layout = new GridLayout(3, false);
        layout.horizontalSpacing = this.horizontalSpacing4;
        this.inputSourceSettingGroup.setLayout(layout);
        this.inputSourceSettingGroup.setLayoutData(new GridData(SWT.FILL,
                SWT.FILL, true, false, 1, 1));

        this.btnTI = new Button(this.inputSourceSettingGroup, SWT.RADIO);
        GridData btnTIGridData = new GridData(SWT.LEFT, SWT.CENTER, false,
                false, 1, 1);
        btnTIGridData.widthHint = this.lengthRadio;
        this.btnTI.setLayoutData(btnTIGridData);
        this.btnfIL = new Button(this.inputSourceSettingGroup, SWT.RADIO);
        GridData btnfILGridData = new GridData(SWT.LEFT, SWT.CENTER, false,
                false, 1, 1);
        btnfILGridData.widthHint = this.lengthRadio;
        this.btnfIL.setLayoutData(btnfILGridData);
        this.btnfSUB = new Button(this.inputSourceSettingGroup, SWT.RADIO);
        GridData btnfSUBGridData = new GridData(SWT.LEFT, SWT.CENTER, false,
                false, 1, 1);
        btnfSUBGridData.widthHint = this.lengthRadio;
        this.btnfSUB.setLayoutData(btnfSUBGridData);

        new RadioButtonBindingItem(this.btnTI,
                this.optInputSource.getItem("TI"));
        new RadioButtonBindingItem(this.btnfIL,
                this.optInputSource.getItem("FIL"));
        new RadioButtonBindingItem(this.btnfSUB,
                this.optInputSource.getItem("FSUB"));
    }

    /**
     * Create InputSource FIL_FSUB .
     */
    protected void createInputSourceFilFsub() {
        // This case has two columns like createInputSourceTiFil but uses horizontalSpacing4, not
        // horizontalSpacing2.
        GridLayout layout = new GridLayout(2, false);
        layout.horizontalSpacing = this.horizontalSpacing4;
        this.inputSourceSettingGroup.setLayout(layout);
        this.inputSourceSettingGroup.setLayoutData(new GridData(SWT.FILL,
                SWT.FILL, true, false, 1, 1));

        this.btnfIL = new Button(this.inputSourceSettingGroup, SWT.RADIO);
        GridData btnfILGridData = new GridData(SWT.LEFT, SWT.CENTER, false,
                false, 1, 1);
        btnfILGridData.widthHint = this.lengthRadio;
        this.btnfIL.setLayoutData(btnfILGridData);
        this.btnfSUB = new Button(this.inputSourceSettingGroup, SWT.RADIO);
        GridData btnfSUBGridData = new GridData(SWT.LEFT, SWT.CENTER, false,
                false, 1, 1);
        btnfSUBGridData.widthHint = this.lengthRadio;
        this.btnfSUB.setLayoutData(btnfSUBGridData);

        new RadioButtonBindingItem(this.btnfIL,
                this.optInputSource.getItem("FIL"));
        new RadioButtonBindingItem(this.btnfSUB,
                this.optInputSource.getItem("FSUB"));
    }

    /**
     * Create InputSource TI_ELC .
     */
    protected void createInputSourceTiElc() {
        // The three columns hold the TI radio, the ELC radio and the ELC info label. This case
        // keeps the wider horizontalSpacing2.
        GridLayout layout = new GridLayout(3, false);
        layout.horizontalSpacing = this.horizontalSpacing2;
        this.inputSourceSettingGroup.setLayout(layout);
        this.inputSourceSettingGroup.setLayoutData(new GridData(SWT.FILL,
                SWT.FILL, true, false, 1, 1));

        this.btnTI = new Button(this.inputSourceSettingGroup, SWT.RADIO);
        GridData btnTIGridData = new GridData(SWT.LEFT, SWT.CENTER, false,
                false, 1, 1);
        btnTIGridData.widthHint = this.lengthRadio;
        this.btnTI.setLayoutData(btnTIGridData);
        this.btnELC = new Button(this.inputSourceSettingGroup, SWT.RADIO);
        GridData btnELCGridData = new GridData(SWT.LEFT, SWT.CENTER, false,
                false, 1, 1);
        btnELCGridData.widthHint = this.lengthRadio;
        this.btnELC.setLayoutData(btnELCGridData);

        // The info label is a plain label drawn in the system link foreground color. Its
        // visibility is tied to the ELC selection below.
        this.lblELCInfo = new Label(this.inputSourceSettingGroup, SWT.NONE);
        this.lblELCInfo.setForeground(Display.getCurrent()
                .getSystemColor(SWT.COLOR_LINK_FOREGROUND));
        GridData lblELCInfoLableData = new GridData(SWT.LEFT, SWT.CENTER,
                false, false, 1, 1);
        // The label is twice lengthLabel wide, and a negative indent equal to the column spacing
        // pulls it left against the ELC radio. For example, with lengthUnit 8 the indent is -256.
        lblELCInfoLableData.widthHint = this.lengthLabel * 2;
        lblELCInfoLableData.horizontalIndent = this.horizontalSpacing2 * -1;
        this.lblELCInfo.setLayoutData(lblELCInfoLableData);
        this.lblELCInfo.setText(MessagesIP1.elcInfo);

        new RadioButtonBindingItem(this.btnTI,
                this.optInputSource.getItem("TI"));
        new RadioButtonBindingItem(this.btnELC,
                this.optInputSource.getItem("ELC"));
        // LabelVisibleBindingToItemSelection links the info label to the ELC item, so the label's
        // visibility follows that item's selection.
        new LabelVisibleBindingToItemSelection(this.lblELCInfo,
                this.optInputSource.getItem("ELC"));
    }

    /**
     * Create InputSource TI_FIL_ELC .
     */
    protected void createInputSourceTiFilElc() {
        // The four columns are TI, FIL, ELC and the info label.
        GridLayout layout = new GridLayout(4, false);
        layout.horizontalSpacing = this.horizontalSpacing4;
        this.inputSourceSettingGroup.setLayout(layout);
        this.inputSourceSettingGroup.setLayoutData(new GridData(SWT.FILL,
                SWT.FILL, true, false, 1, 1));

        this.btnTI = new Button(this.inputSourceSettingGroup, SWT.RADIO);
        GridData btnTIGridData = new GridData(SWT.LEFT, SWT.CENTER, false,
                false, 1, 1);
        btnTIGridData.widthHint = this.lengthRadio;
        this.btnTI.setLayoutData(btnTIGridData);
        this.btnfIL = new Button(this.inputSourceSettingGroup, SWT.RADIO);
        GridData btnfILGridData = new GridData(SWT.LEFT, SWT.CENTER, false,
                false, 1, 1);
        btnfILGridData.widthHint = this.lengthRadio;
        this.btnfIL.setLayoutData(btnfILGridData);
        this.btnELC = new Button(this.inputSourceSettingGroup, SWT.RADIO);
        GridData btnELCGridData = new GridData(SWT.LEFT, SWT.CENTER, false,
                false, 1, 1);
        btnELCGridData.widthHint = this.lengthRadio;
        this.btnELC.setLayoutData(btnELCGridData);

        this.lblELCInfo = new Label(this.inputSourceSettingGroup, SWT.NONE);
        this.lblELCInfo.setForeground(Display.getCurrent()
                .getSystemColor(SWT.COLOR_LINK_FOREGROUND));
        GridData lblELCInfoLableData = new GridData(SWT.LEFT, SWT.CENTER,
                false, false, 1, 1);
        // Here the width is a single lengthLabel, and the indent cancels horizontalSpacing4, which
        // is the spacing this layout uses.
        lblELCInfoLableData.widthHint = this.lengthLabel;
        lblELCInfoLableData.horizontalIndent = this.horizontalSpacing4 * -1;
        this.lblELCInfo.setLayoutData(lblELCInfoLableData);
        this.lblELCInfo.setText(MessagesIP1.elcInfo);

        new RadioButtonBindingItem(this.btnTI,
                this.optInputSource.getItem("TI"));
        new RadioButtonBindingItem(this.btnfIL,
                this.optInputSource.getItem("FIL"));
        new RadioButtonBindingItem(this.btnELC,
                this.optInputSource.getItem("ELC"));
        new LabelVisibleBindingToItemSelection(this.lblELCInfo,
                this.optInputSource.getItem("ELC"));
    }

    /**
     * Create InputSource TI_FIL_FSUB_ELC .
     */
    protected void createInputSourceTiFilFsubElc() {
        // The five columns are TI, FIL, FSUB, ELC and the info label, with the same label sizing
        // as createInputSourceTiFilElc.
        GridLayout layout = new GridLayout(5, false);
        layout.horizontalSpacing = this.horizontalSpacing4;
        this.inputSourceSettingGroup.setLayout(layout);
        this.inputSourceSettingGroup.setLayoutData(new GridData(SWT.FILL,
                SWT.FILL, true, false, 1, 1));

        this.btnTI = new Button(this.inputSourceSettingGroup, SWT.RADIO);
        GridData btnTIGridData = new GridData(SWT.LEFT, SWT.CENTER, false,
                false, 1, 1);
        btnTIGridData.widthHint = this.lengthRadio;
        this.btnTI.setLayoutData(btnTIGridData);
        this.btnfIL = new Button(this.inputSourceSettingGroup, SWT.RADIO);
        GridData btnfILGridData = new GridData(SWT.LEFT, SWT.CENTER, false,
                false, 1, 1);
        btnfILGridData.widthHint = this.lengthRadio;
        this.btnfIL.setLayoutData(btnfILGridData);
        this.btnfSUB = new Button(this.inputSourceSettingGroup, SWT.RADIO);
        GridData btnfSUBGridData = new GridData(SWT.LEFT, SWT.CENTER, false,
                false, 1, 1);
        btnfSUBGridData.widthHint = this.lengthRadio;
        this.btnfSUB.setLayoutData(btnfSUBGridData);
        this.btnELC = new Button(this.inputSourceSettingGroup, SWT.RADIO);
        GridData btnELCGridData = new GridData(SWT.LEFT, SWT.CENTER, false,
                false, 1, 1);
        btnELCGridData.widthHint = this.lengthRadio;
        this.btnELC.setLayoutData(btnELCGridData);

        this.lblELCInfo = new Label(this.inputSourceSettingGroup, SWT.NONE);
        this.lblELCInfo.setForeground(Display.getCurrent()
                .getSystemColor(SWT.COLOR_LINK_FOREGROUND));
        GridData lblELCInfoLableData = new GridData(SWT.LEFT, SWT.CENTER,
                false, false, 1, 1);
        lblELCInfoLableData.widthHint = this.lengthLabel;
        lblELCInfoLableData.horizontalIndent = this.horizontalSpacing4 * -1;
        this.lblELCInfo.setLayoutData(lblELCInfoLableData);
        this.lblELCInfo.setText(MessagesIP1.elcInfo);

        new RadioButtonBindingItem(this.btnTI,
                this.optInputSource.getItem("TI"));
        new RadioButtonBindingItem(this.btnfIL,
                this.optInputSource.getItem("FIL"));
        new RadioButtonBindingItem(this.btnfSUB,
                this.optInputSource.getItem("FSUB"));
        new RadioButtonBindingItem(this.btnELC,
                this.optInputSource.getItem("ELC"));
        new LabelVisibleBindingToItemSelection(this.lblELCInfo,
                this.optInputSource.getItem("ELC"));
    }

    /**
     * Deinitialize option.
     * {@inheritDoc}
     * @see com.velrator.cg.components.codegenerator.composite.AbstractComposite#deinitializeOption()
     */
    @Override
    protected void deinitializeOption() {
    }

    /**
     * Deinitialize UI.
     * {@inheritDoc}
     * @see com.velrator.cg.components.codegenerator.composite.AbstractComposite#deinitializeUI()
     */
    @Override
    protected void deinitializeUI() {
        // Each image is checked before disposal so that a second call does not dispose it again.
        // The constructor always assigns all three image fields.
        if (!this.falling.isDisposed()) {
            this.falling.dispose();
        }
        if (!this.rising.isDisposed()) {
            this.rising.dispose();
        }
        if (!this.both.isDisposed()) {
            this.both.dispose();
        }
    }

    /**
     * {@inheritDoc}
     * @see com.velrator.cg.components.codegenerator.composite.AbstractComposite#disposeui()
     */
    @Override
    protected void disposeui() {
    }

    /**
     * Draw image.
     * @param e PaintEvent.
     * @param image Image.
     */
    protected void drawText(final PaintEvent e, final Image image) {
        // 作成画像の上にさらに文章を貼り付け
        String label = "";
        // The options are looked up again on each paint instead of using optInputSource. With no
        // InputSource option the label is "TI" followed by the two channel values, for example
        // "TI01" for channels 0 and 1. Otherwise the label is the imageInfo message.
        IAllocatableOptionSource options = getAllocatable()
                .getAdapter(IAllocatableOptionSource.class);
        if (options.getOption("InputSource") == null) {
            label = "TI" + getAllocatable().getChannel(ChannelLevel.LEVEL0)
                    + getAllocatable().getChannel(ChannelLevel.LEVEL1);
        } else {
            label = MessagesIP1.imageInfo;
        }

        // The first FontData of the current font supplies the name. The new height is 80% of the
        // current one, truncated by the cast: height 10 gives 8, and height 9 gives 7.2, which
        // becomes 7.
        Font oldFont = e.gc.getFont();
        FontData fd = oldFont.getFontData()[0];
        // A new Font is created on each paint and disposed at the end of this method, so repeated
        // repaints do not accumulate font handles.
        final Font newFont = new Font(e.display, fd.getName(),
                (int) (fd.getHeight() * 0.8), SWT.NONE);
        e.gc.setFont(newFont);

        Canvas pic = (Canvas) e.widget;
        Rectangle rect = pic.getClientArea();
        // The image is drawn at the canvas origin first, so the text drawn next appears on top of
        // it.
        e.gc.drawImage(image, 0, 0);
        // The imageInfo message starts 3 pixels from the left and the "TI" label 10 pixels. Both
        // are drawn 16 pixels down with a transparent background, so the image shows through.
        if (label.equals(MessagesIP1.imageInfo)) {
            e.gc.drawString(label, rect.x + 3, rect.y + 16, true);
        } else {
            e.gc.drawString(label, rect.x + 10, rect.y + 16, true);
        }
        // The temporary font is disposed and the GC's original font is put back, so later drawing
        // on the same GC uses the font it had before this method ran.
        newFont.dispose();
        e.gc.setFont(oldFont);
    }
}
