/*
 * Builds an SWT settings page for a timer unit, stacking five titled groups (counter, compare
 * values, input pins, count direction, interrupts) inside a scrolled panel, then binds each
 * editable widget to a named option from the allocatable's IAllocatableOptionSource. The
 * constructor creates every widget and sizes it from one length unit taken from TimerUtility.
 * initializeOption later does the wiring, so the binding methods depend on the widget fields the
 * constructor has already set. Binding objects are created and not kept by this class; only the
 * IOption references are stored in fields. One Image is created for the count direction group and
 * is released by dispose or deinitializeOption, whichever runs first.
 */
package com.velrator.cg.components.timer.tmrg.ip1.ui;

import com.velrator.cg.components.codegenerator.composite.AbstractComposite;
import com.velrator.cg.components.codegenerator.composite.CheckButtonBindingItem;
import com.velrator.cg.components.codegenerator.composite.ComboBindingOption;
import com.velrator.cg.components.codegenerator.composite.LabelBindingOption;
import com.velrator.cg.components.codegenerator.composite.LabelEnableBindingToOptionEnable;
import com.velrator.cg.components.codegenerator.composite.LabelVisibleBindingToItemSelection;
import com.velrator.cg.components.codegenerator.composite.TextBindingItem;
import com.velrator.cg.components.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.cg.components.codegenerator.setting.IDynamicItem;
import com.velrator.cg.components.codegenerator.setting.IOption;
import com.velrator.cg.components.timer.TimerUtility;
import com.velrator.cg.components.timer.tmrg.Messages;

import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.ScrolledComposite;
import org.eclipse.swt.graphics.Image;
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
 * Component of TMRG IP1 GUI.
 */
public class CountComposite extends AbstractComposite {
	/** lengthUnit. */
	protected int lengthUnit;
	/** composite. */
	protected Composite composite;
	/** buttonLength. */
	protected int buttonLength;
	/** labelLength. */
	protected int labelLength;

	/* Start of GUI controls definition. */

	/** trgCounterSettingGroup */
	protected Group trgCounterSettingGroup;
	/** initialCount */
	protected Label initialCount;
	/** initialCountInput */
	protected Text initialCountInput;
	/** counterClear */
	protected Label counterClear;
	/** counterClearSelect */
	protected Combo counterClearSelect;
	/** elcInfo */
	protected Label elcInfo;

	/** compareValueSettingGroup */
	protected Group compareValueSettingGroup;
	/** trggra */
	protected Label trggra;
	/** trggraInput */
	protected Text trggraInput;
	/** trggrb */
	protected Label trggrb;
	/** trggrbInput */
	protected Text trggrbInput;

	/** inputSettingGroup */
	protected Group inputSettingGroup;
	/** trgioaPin */
	protected Label trgioaPin;
	/** trgioaPinSelect */
	protected Combo trgioaPinSelect;
	/** trgiobPin */
	protected Label trgiobPin;
	/** trgiobPinSelect */
	protected Combo trgiobPinSelect;

	/** countDirectionSettingGroup */
	protected Group countDirectionSettingGroup;
	/** cnten0 */
	protected Button cnten0;
	/** cnten1 */
	protected Button cnten1;
	/** cnten2 */
	protected Button cnten2;
	/** cnten3 */
	protected Button cnten3;
	/** cnten4 */
	protected Button cnten4;
	/** cnten5 */
	protected Button cnten5;
	/** cnten6 */
	protected Button cnten6;
	/** cnten7 */
	protected Button cnten7;
	/** img */
	protected Image img;

	/** interruptSettingGroup */
	protected Group interruptSettingGroup;
	/** trgioaInterrupt */
	protected Button trgioaInterrupt;
	/** trgiobInterrupt */
	protected Button trgiobInterrupt;
	/** trgInterrupt */
	protected Button trgInterrupt;
	/** trguInterrupt */
	protected Button trguInterrupt;
	/** inttrgPriority */
	protected Label inttrgPriority;
	/** prioritySelect */
	protected Combo prioritySelect;

	/* End of GUI controls definition. */

	/* Start of option definition. */

	/** trgCounterSettingBind */
	protected IOption trgCounterSettingBind;
	/** initialCountBind */
	protected IOption initialCountBind;
	/** initialCountInputBind */
	protected IOption initialCountInputBind;
	/** counterClearBind */
	protected IOption counterClearBind;
	/** counterClearSelectBind */
	protected IOption counterClearSelectBind;

	/** compareValueSettingBind */
	protected IOption compareValueSettingBind;
	/** trggraBind */
	protected IOption trggraBind;
	/** trggraInputBind */
	protected IOption trggraInputBind;
	/** trggrbBind */
	protected IOption trggrbBind;
	/** trggrbInputBind */
	protected IOption trggrbInputBind;

	/** inputSettingBind */
	protected IOption inputSettingBind;
	/** trgioaPinBind */
	protected IOption trgioaPinBind;
	/** trgioaPinSelectBind */
	protected IOption trgioaPinSelectBind;
	/** trgiobPinBind */
	protected IOption trgiobPinBind;
	/** trgiobPinSelectBind */
	protected IOption trgiobPinSelectBind;

	/** countDirectionSettingBind */
	protected IOption countDirectionSettingBind;
	/** cnten0Bind */
	protected IOption cnten0Bind;
	/** cnten1Bind */
	protected IOption cnten1Bind;
	/** cnten2Bind */
	protected IOption cnten2Bind;
	/** cnten3Bind */
	protected IOption cnten3Bind;
	/** cnten4Bind */
	protected IOption cnten4Bind;
	/** cnten5Bind */
	protected IOption cnten5Bind;
	/** cnten6Bind */
	protected IOption cnten6Bind;
	/** cnten7Bind */
	protected IOption cnten7Bind;

	/** interruptSettingBind */
	protected IOption interruptSettingBind;
	/** trgioaInterruptBind */
	protected IOption trgioaInterruptBind;
	/** trgiobInterruptBind */
	protected IOption trgiobInterruptBind;
	/** trgInterruptBind */
	protected IOption trgInterruptBind;
	/** trguInterruptBind */
	protected IOption trguInterruptBind;
	/** inttrgPriorityBind */
	protected IOption inttrgPriorityBind;
	/** prioritySelectBind */
	protected IOption prioritySelectBind;

	/* End of option definition. */

	/**
	 * @param parent
	 * @param style
	 */
	public CountComposite(Composite parent, int style) {
		super(parent, style);

		// FillLayout makes the single scrolled child below take up the whole area of this
		// composite.
		setLayout(new FillLayout(SWT.HORIZONTAL));
		// Every width hint in this class is a multiple of this unit, so changing how it is
		// obtained rescales the whole page at once.
		lengthUnit = TimerUtility.getLengthUnit(parent);

		// With a lengthUnit of 2 this gives 8 * 2 * 40 = 640. buttonLength below gets the same
		// value and is halved later for the check boxes.
		labelLength = 8 * lengthUnit * 40;
		buttonLength = 8 * lengthUnit * 40;

		// The real content lives in an inner composite inside this scroller, so a page larger than
		// the view can still be reached with scroll bars.
		ScrolledComposite sc = new ScrolledComposite(this, SWT.H_SCROLL
				| SWT.V_SCROLL | SWT.BORDER);
		// Expanding in both directions stretches the content to fill the view whenever the view is
		// larger than the minimum size set at the end of the constructor.
		sc.setExpandHorizontal(true);
		sc.setExpandVertical(true);

		// A one-column grid stacks the groups vertically, one per row.
		GridLayout glComposite = new GridLayout(1, false);
		composite = new Composite(sc, SWT.NONE);
		composite.setLayout(glComposite);

		// The order of these five calls is the top-to-bottom order of the groups on screen. Each
		// call also assigns the widget fields that the later binding methods read.
		inittrgCounterSettingGroupGUI(composite, style);
		initcompareValueSettingGroupGUI(composite, style);
		initinputSettingGroupGUI(composite, style);
		initcountDirectionSettingGroupGUI(composite, style);
		initinterruptSettingGroupGUI(composite, style);

		// The content is set and measured only after all groups exist. computeSize measures the
		// children, so calling it earlier would give a smaller minimum and cut off the groups
		// added later.
		sc.setContent(composite);
		// The scroll bars appear only when the view is smaller than this preferred size.
		sc.setMinSize(composite.computeSize(SWT.DEFAULT, SWT.DEFAULT));

	}

	/**
	 * @param parent
	 * @param style
	 */
	protected void inittrgCounterSettingGroupGUI(Composite parent, int style) {

		// trgCounterSettingGroup
		trgCounterSettingGroup = new Group(parent, style);
		// Three columns. The first row is a label plus a text field spanning two cells. The second
		// row is a label, the combo and elcInfo, so the info label sits to the right of the combo.
		GridLayout layout = new GridLayout(3, false);
		// The horizontal spacing is not a fixed value but comes from TimerUtility, using the
		// length unit and a factor of 3.
		layout.horizontalSpacing = TimerUtility.setHorizonLength(lengthUnit, 3);
		trgCounterSettingGroup.setLayout(layout);
		trgCounterSettingGroup.setLayoutData(new GridData(SWT.FILL,
				SWT.FILL, true, false, 1, 1));
		// This group alone grabs extra horizontal space (true in its GridData), so it widens with
		// the page. The other four groups keep their computed width.
		trgCounterSettingGroup.setText(Messages.trgCounterSetting);

		{
			// initialCount
			initialCount = new Label(trgCounterSettingGroup, 16);
			GridData initialCountLableData = new GridData(SWT.LEFT,
					SWT.CENTER, false, false, 1, 1);
			// The label is narrower than labelLength by 24 units. With a lengthUnit of 2 that is
			// 640 - 48 = 592.
			initialCountLableData.widthHint = labelLength - 8 * lengthUnit * 3;
			initialCount.setLayoutData(initialCountLableData);
			initialCount.setText(Messages.initialCount);

			// initialCountInput
			initialCountInput = new Text(trgCounterSettingGroup,
					SWT.BORDER);
			GridData initialCountInputTextData = new GridData(SWT.LEFT,
					SWT.CENTER, false, false, 2, 1);
			// 8 * lengthUnit * 32 gives 512 for a lengthUnit of 2. The same width is used for both
			// compare value fields.
			initialCountInputTextData.widthHint = 8 * lengthUnit * 32;
			initialCountInput.setLayoutData(initialCountInputTextData);
		}

		{
			// counterClear
			counterClear = new Label(trgCounterSettingGroup, 16);
			GridData counterClearLableData = new GridData(SWT.LEFT,
					SWT.CENTER, false, false, 1, 1);
			counterClearLableData.widthHint = labelLength - 8 * lengthUnit * 3;
			counterClear.setLayoutData(counterClearLableData);
			counterClear.setText(Messages.counterClear);

			// counterClearSelect
			counterClearSelect = new Combo(trgCounterSettingGroup,
					SWT.READ_ONLY);
			// A read-only combo allows no free typing, so the value can only be one of the entries
			// supplied by the option binding.
			GridData counterClearSelectComboData = new GridData(SWT.LEFT,
						SWT.CENTER, false, false, 1, 1);
				// Combo widths come from TimerUtility.setComboLength instead of the raw multiple
				// used for text fields.
				counterClearSelectComboData.widthHint = TimerUtility.setComboLength(lengthUnit, 32);
				counterClearSelect.setLayoutData(counterClearSelectComboData);
		}

		{
			// elcInfo
			elcInfo = new Label(trgCounterSettingGroup, 16);
			// elcInfo takes the third cell of the second row. Its visibility is tied later to the
			// "clearELC" item, so it shows only for that counter clear choice.
			GridData elcInfoLableData = new GridData(SWT.LEFT,
					SWT.CENTER, false, false, 1, 1);
			elcInfoLableData.widthHint = 8 * lengthUnit * 36;
			// Display.getCurrent returns the display only on the UI thread, so this constructor
			// must run there.
			elcInfo.setForeground(Display.getCurrent().getSystemColor(36));
			elcInfo.setLayoutData(elcInfoLableData);
			elcInfo.setText(Messages.elcInfo);
		}
	}

	/**
	 * @param parent
	 * @param style
	 */
	protected void initcompareValueSettingGroupGUI(Composite parent, int style) {
		// compareValueSettingGroup
		{
			compareValueSettingGroup = new Group(parent, style);
			// Two columns hold one label and input pair per row: first the register A pair, then
			// the register B pair.
			compareValueSettingGroup.setLayout(new GridLayout(2, false));
			compareValueSettingGroup.setLayoutData(new GridData(SWT.FILL,
					SWT.FILL, false, false, 1, 1));
			compareValueSettingGroup.setText(Messages.compareValueSetting);

			// trggra
			trggra = new Label(compareValueSettingGroup, 16);
			GridData trggraLableData = new GridData(SWT.LEFT,
					SWT.CENTER, false, false, 1, 1);
			// These labels use the full labelLength, unlike the counter group, whose labels are 24
			// units narrower.
			trggraLableData.widthHint = labelLength;
			trggra.setLayoutData(trggraLableData);
			trggra.setText(Messages.trggra);

			// trggraInput
			trggraInput = new Text(compareValueSettingGroup,
					SWT.BORDER);
			GridData trggraInputTextData = new GridData(SWT.LEFT,
					SWT.CENTER, false, false, 1, 1);
			trggraInputTextData.widthHint = 8 * lengthUnit * 32;
			trggraInput.setLayoutData(trggraInputTextData);

			// trggrb
			trggrb = new Label(compareValueSettingGroup, 16);
			GridData trggrbLableData = new GridData(SWT.LEFT,
					SWT.CENTER, false, false, 1, 1);
			trggrbLableData.widthHint = labelLength;
			trggrb.setLayoutData(trggrbLableData);
			trggrb.setText(Messages.trggrb);

			// trggrbInput
			trggrbInput = new Text(compareValueSettingGroup,
					SWT.BORDER);
			GridData trggrbInputTextData = new GridData(SWT.LEFT,
					SWT.CENTER, false, false, 1, 1);
			trggrbInputTextData.widthHint = 8 * lengthUnit * 32;
			trggrbInput.setLayoutData(trggrbInputTextData);
		}
	}

	/**
	 * @param parent
	 * @param style
	 */
	protected void initinputSettingGroupGUI(Composite parent, int style) {
		{
			// inputSettingGroup
			inputSettingGroup = new Group(parent, style);
			// Two columns hold one pin label and selection combo per row.
			inputSettingGroup.setLayout(new GridLayout(2, false));
			inputSettingGroup.setLayoutData(new GridData(SWT.FILL,
					SWT.FILL, false, false, 1, 1));
			inputSettingGroup.setText(Messages.inputSetting);

			// trgioaPin
			trgioaPin = new Label(inputSettingGroup, 16);
			GridData trgioaPinLableData = new GridData(SWT.LEFT,
					SWT.CENTER, false, false, 1, 1);
			trgioaPinLableData.widthHint = labelLength;
			trgioaPin.setLayoutData(trgioaPinLableData);
			trgioaPin.setText(Messages.trgioaPin);

			// trgioaPinSelect
			trgioaPinSelect = new Combo(inputSettingGroup,
					SWT.READ_ONLY);
				GridData trgioaPinSelectComboData = new GridData(SWT.LEFT,
				SWT.CENTER, false, false, 1, 1);
					// Both pin combos share the combo width, so their labels line up.
					trgioaPinSelectComboData.widthHint = TimerUtility.setComboLength(lengthUnit, 32);
					trgioaPinSelect.setLayoutData(trgioaPinSelectComboData);

			// trgiobPin
			trgiobPin = new Label(inputSettingGroup, 16);
			GridData trgiobPinLableData = new GridData(SWT.LEFT,
					SWT.CENTER, false, false, 1, 1);
			trgiobPinLableData.widthHint = labelLength;
			trgiobPin.setLayoutData(trgiobPinLableData);
			trgiobPin.setText(Messages.trgiobPin);

			// trgiobPinSelect
			trgiobPinSelect = new Combo(inputSettingGroup,
					SWT.READ_ONLY);
				GridData trgiobPinSelectComboData = new GridData(SWT.LEFT,
				SWT.CENTER, false, false, 1, 1);
					trgiobPinSelectComboData.widthHint = TimerUtility.setComboLength(lengthUnit, 32);
					trgiobPinSelect.setLayoutData(trgiobPinSelectComboData);
		}
	}

	/**
	 * @param parent
	 * @param style
	 */
	protected void initcountDirectionSettingGroupGUI(Composite parent, int style) {
		{
			countDirectionSettingGroup = new Group(parent, style);
			// Four columns make the eight check boxes wrap into two rows: cnten0 to cnten3, then
			// cnten4 to cnten7.
			countDirectionSettingGroup.setLayout(new GridLayout(4, false));
			countDirectionSettingGroup.setLayoutData(new GridData(SWT.FILL,
					SWT.FILL, false, false, 1, 1));
			countDirectionSettingGroup.setText(Messages.countDirectionSetting);

			// cnten0
			cnten0 = new Button(countDirectionSettingGroup, SWT.CHECK);
			GridData cnten0CheckData = new GridData(SWT.LEFT,
					SWT.CENTER, false, false, 1, 1);
			// Integer division: with a lengthUnit of 2 this is 640 / 2 - 2 * 4 = 312, so four
			// boxes fit in about the width of two labels.
			cnten0CheckData.widthHint = (buttonLength / 2) - (lengthUnit * 4);
			cnten0.setLayoutData(cnten0CheckData);
			cnten0.setText(Messages.cnten0);

			// cnten1
			cnten1 = new Button(countDirectionSettingGroup, SWT.CHECK);
			GridData cnten1CheckData = new GridData(SWT.LEFT,
					SWT.CENTER, false, false, 1, 1);
			cnten1CheckData.widthHint = (buttonLength / 2) - (lengthUnit * 4);
			cnten1.setLayoutData(cnten1CheckData);
			cnten1.setText(Messages.cnten1);

			// cnten2
			cnten2 = new Button(countDirectionSettingGroup, SWT.CHECK);
			GridData cnten2CheckData = new GridData(SWT.LEFT,
					SWT.CENTER, false, false, 1, 1);
			cnten2CheckData.widthHint = (buttonLength / 2) - (lengthUnit * 4);
			cnten2.setLayoutData(cnten2CheckData);
			cnten2.setText(Messages.cnten2);

			// cnten3
			cnten3 = new Button(countDirectionSettingGroup, SWT.CHECK);
			GridData cnten3CheckData = new GridData(SWT.LEFT,
					SWT.CENTER, false, false, 1, 1);
			cnten3CheckData.widthHint = (buttonLength / 2) - (lengthUnit * 4);
			cnten3.setLayoutData(cnten3CheckData);
			cnten3.setText(Messages.cnten3);

			// cnten4
			cnten4 = new Button(countDirectionSettingGroup, SWT.CHECK);
			GridData cnten4CheckData = new GridData(SWT.LEFT,
					SWT.CENTER, false, false, 1, 1);
			cnten4CheckData.widthHint = (buttonLength / 2) - (lengthUnit * 4);
			cnten4.setLayoutData(cnten4CheckData);
			cnten4.setText(Messages.cnten4);

			// cnten5
			cnten5 = new Button(countDirectionSettingGroup, SWT.CHECK);
			GridData cnten5CheckData = new GridData(SWT.LEFT,
					SWT.CENTER, false, false, 1, 1);
			cnten5CheckData.widthHint = (buttonLength / 2) - (lengthUnit * 4);
			cnten5.setLayoutData(cnten5CheckData);
			cnten5.setText(Messages.cnten5);

			// cnten6
			cnten6 = new Button(countDirectionSettingGroup, SWT.CHECK);
			GridData cnten6CheckData = new GridData(SWT.LEFT,
					SWT.CENTER, false, false, 1, 1);
			cnten6CheckData.widthHint = (buttonLength / 2) - (lengthUnit * 4);
			cnten6.setLayoutData(cnten6CheckData);
			cnten6.setText(Messages.cnten6);

			// cnten7
			cnten7 = new Button(countDirectionSettingGroup, SWT.CHECK);
			GridData cnten7CheckData = new GridData(SWT.LEFT,
					SWT.CENTER, false, false, 1, 1);
			cnten7CheckData.widthHint = (buttonLength / 2) - (lengthUnit * 4);
			cnten7.setLayoutData(cnten7CheckData);
			cnten7.setText(Messages.cnten7);

			// image
			GridData cntenImgGridData = new GridData(SWT.LEFT,
					SWT.CENTER, false, false, 4, 1);
			// The image label spans all four columns, so it gets its own row under the check
			// boxes. Its width is 640 units, 1280 for a lengthUnit of 2.
			cntenImgGridData.widthHint = 8 * lengthUnit * 80;
			Label imgLbl = new Label(countDirectionSettingGroup, SWT.NONE);
			imgLbl.setLayoutData(cntenImgGridData);

			// createImage allocates a native resource that this composite owns. A widget does not
			// release an Image it displays, so dispose and deinitializeOption release it here.
			img = TimerUtility.getPluginImageDescriptor(getImageUrl())
					.createImage();
			imgLbl.setImage(img);

		}
	}

	/** @return image url */
	public String getImageUrl() {
		// Provides the path passed to TimerUtility.getPluginImageDescriptor while the count
		// direction group is built. This class returns null; the method is public and non-final,
		// so a subclass can return its own path. It is read only once, during construction.
		return null;
	}

	/**
	 * @param parent
	 * @param style
	 */
	protected void initinterruptSettingGroupGUI(Composite parent, int style) {
		// interruptSettingGroup
		{
			interruptSettingGroup = new Group(parent, style);
			// Two columns. Each interrupt check box spans both cells, so each has its own row. The
			// last row pairs the priority label with its combo.
			interruptSettingGroup.setLayout(new GridLayout(2, false));
			interruptSettingGroup.setLayoutData(new GridData(SWT.FILL,
					SWT.FILL, false, false, 1, 1));
			interruptSettingGroup.setText(Messages.interruptSetting);

			// trgioaInterrupt
			trgioaInterrupt = new Button(interruptSettingGroup, SWT.CHECK);
			GridData trgioaInterruptCheckData = new GridData(SWT.LEFT,
					SWT.CENTER, false, false, 2, 1);
			// Interrupt check boxes are 400 units wide, 800 for a lengthUnit of 2, wider than the
			// labels.
			trgioaInterruptCheckData.widthHint = 8 * lengthUnit * 50;
			trgioaInterrupt.setLayoutData(trgioaInterruptCheckData);
			trgioaInterrupt.setText(Messages.trgioaInterrupt);

			// trgiobInterrupt
			trgiobInterrupt = new Button(interruptSettingGroup, SWT.CHECK);
			GridData trgiobInterruptCheckData = new GridData(SWT.LEFT,
					SWT.CENTER, false, false, 2, 1);
			trgiobInterruptCheckData.widthHint = 8 * lengthUnit * 50;
			trgiobInterrupt.setLayoutData(trgiobInterruptCheckData);
			trgiobInterrupt.setText(Messages.trgiobInterrupt);

			// trgInterrupt
			trgInterrupt = new Button(interruptSettingGroup, SWT.CHECK);
			GridData trgInterruptCheckData = new GridData(SWT.LEFT,
					SWT.CENTER, false, false, 2, 1);
			trgInterruptCheckData.widthHint = 8 * lengthUnit * 50;
			trgInterrupt.setLayoutData(trgInterruptCheckData);
			trgInterrupt.setText(Messages.trgInterrupt);

			// trguInterrupt
			trguInterrupt = new Button(interruptSettingGroup, SWT.CHECK);
			GridData trguInterruptCheckData = new GridData(SWT.LEFT,
					SWT.CENTER, false, false, 2, 1);
			trguInterruptCheckData.widthHint = 8 * lengthUnit * 50;
			trguInterrupt.setLayoutData(trguInterruptCheckData);
			trguInterrupt.setText(Messages.trguInterrupt);

			// inttrgPriority
			inttrgPriority = new Label(interruptSettingGroup, 16);
			GridData inttrgPriorityLableData = new GridData(SWT.LEFT,
					SWT.CENTER, false, false, 1, 1);
			inttrgPriorityLableData.widthHint = labelLength;
			inttrgPriority.setLayoutData(inttrgPriorityLableData);
			inttrgPriority.setText(Messages.inttrgPriority);

			// prioritySelect
			prioritySelect = new Combo(interruptSettingGroup,
					SWT.READ_ONLY);
			GridData prioritySelectComboData = new GridData(SWT.LEFT,
			SWT.CENTER, false, false, 1, 1);
			prioritySelectComboData.widthHint = TimerUtility.setComboLength(lengthUnit, 32);
			prioritySelect.setLayoutData(prioritySelectComboData);
		}
	}

	/** {@inheritDoc} */
	protected void initializeOption() {
		// Each bind method fetches the option source again and reads widget fields set by the
		// constructor. This method therefore only works after construction, and each binding
		// follows the group order used for the layout.
		inittrgCounterSettingGroupBind();
		initcompareValueSettingGroupBind();
		initinputSettingGroupBind();
		initcountDirectionSettingGroupBind();
		initinterruptSettingGroupBind();
	}

	/** Binds the counter setting controls to their options. */
	protected void inittrgCounterSettingGroupBind() {
		// The adapter result is used directly, so the allocatable must supply an
		// IAllocatableOptionSource before any binding runs.
		IAllocatableOptionSource optSource = this.getAllocatable()
				.getAdapter(IAllocatableOptionSource.class);

		// Options are looked up by string name. The name must match the one known to the option
		// source for the widget to be bound.
		initialCountInputBind = optSource.getOption("initialCountInput");
		// The item is cast to IDynamicItem. If it has another type, the cast throws
		// ClassCastException and the remaining bindings are not created.
		new TextBindingItem(initialCountInput, (IDynamicItem) initialCountInputBind
				.getItem("initialCountInputValue"));

		counterClearSelectBind = optSource.getOption("counterClearSelect");
		new ComboBindingOption(counterClearSelect, counterClearSelectBind);
		// The counter clear combo and the visibility of elcInfo are driven by the same option, so
		// the info label follows the current combo selection.
		new LabelVisibleBindingToItemSelection(elcInfo, counterClearSelectBind
				.getItem("clearELC"));

	}

	/** Binds the compare value controls to their options. */
	protected void initcompareValueSettingGroupBind() {
		IAllocatableOptionSource optSource = this.getAllocatable()
				.getAdapter(IAllocatableOptionSource.class);

		trggraInputBind = optSource.getOption("trggraInput");
		new TextBindingItem(trggraInput, (IDynamicItem) trggraInputBind
				.getItem("trggraInputValue"));

		trggrbInputBind = optSource.getOption("trggrbInput");
		new TextBindingItem(trggrbInput, (IDynamicItem) trggrbInputBind
				.getItem("trggrbInputValue"));

		// The labels are bound after the text bindings, to the same options that hold the A and B
		// compare values.
		new LabelBindingOption(trggra, trggraInputBind);
		new LabelBindingOption(trggrb, trggrbInputBind);

	}

	/** Binds the input pin controls to their options. */
	protected void initinputSettingGroupBind() {
		IAllocatableOptionSource optSource = this.getAllocatable()
				.getAdapter(IAllocatableOptionSource.class);

		// Each pin combo and its label share one option: the combo gets its entries and selection
		// from it, and the label is bound to it too.
		trgioaPinSelectBind = optSource.getOption("trgioaPinSelect");
		new ComboBindingOption(trgioaPinSelect, trgioaPinSelectBind);
		new LabelBindingOption(trgioaPin, trgioaPinSelectBind);

		trgiobPinSelectBind = optSource.getOption("trgiobPinSelect");
		new ComboBindingOption(trgiobPinSelect, trgiobPinSelectBind);
		new LabelBindingOption(trgiobPin, trgiobPinSelectBind);
	}

	/** Binds the count direction check boxes to their options. */
	protected void initcountDirectionSettingGroupBind() {
		IAllocatableOptionSource optSource = this.getAllocatable()
				.getAdapter(IAllocatableOptionSource.class);
		
		// Each of the eight boxes is bound to the "Enable" item of its own option, cnten0 to
		// cnten7. Adding a box means adding both the widget and a matching option name.
		cnten0Bind = optSource.getOption("cnten0");
		new CheckButtonBindingItem(cnten0, cnten0Bind
				.getItem("Enable"));
		
		cnten1Bind = optSource.getOption("cnten1");
		new CheckButtonBindingItem(cnten1, cnten1Bind
				.getItem("Enable"));
		
		cnten2Bind = optSource.getOption("cnten2");
		new CheckButtonBindingItem(cnten2, cnten2Bind
				.getItem("Enable"));
		
		cnten3Bind = optSource.getOption("cnten3");
		new CheckButtonBindingItem(cnten3, cnten3Bind
				.getItem("Enable"));
		
		cnten4Bind = optSource.getOption("cnten4");
		new CheckButtonBindingItem(cnten4, cnten4Bind
				.getItem("Enable"));
		
		cnten5Bind = optSource.getOption("cnten5");
		new CheckButtonBindingItem(cnten5, cnten5Bind
				.getItem("Enable"));
		
		cnten6Bind = optSource.getOption("cnten6");
		new CheckButtonBindingItem(cnten6, cnten6Bind
				.getItem("Enable"));
		
		cnten7Bind = optSource.getOption("cnten7");
		new CheckButtonBindingItem(cnten7, cnten7Bind
				.getItem("Enable"));
		
	}

	/** Binds the interrupt controls to their options. */
	protected void initinterruptSettingGroupBind() {
		IAllocatableOptionSource optSource = this.getAllocatable()
				.getAdapter(IAllocatableOptionSource.class);
		
		// The four interrupt check boxes follow the same "Enable" item pattern as the count
		// direction boxes.
		trgioaInterruptBind = optSource.getOption("trgioaInterrupt");
		new CheckButtonBindingItem(trgioaInterrupt, trgioaInterruptBind
				.getItem("Enable"));
		
		trgiobInterruptBind = optSource.getOption("trgiobInterrupt");
		new CheckButtonBindingItem(trgiobInterrupt, trgiobInterruptBind
				.getItem("Enable"));
		
		trgInterruptBind = optSource.getOption("trgInterrupt");
		new CheckButtonBindingItem(trgInterrupt, trgInterruptBind
				.getItem("Enable"));
				
		trguInterruptBind = optSource.getOption("trguInterrupt");
		new CheckButtonBindingItem(trguInterrupt, trguInterruptBind
				.getItem("Enable"));
		
		// The priority combo is bound to its option.
		prioritySelectBind = optSource.getOption("prioritySelect");
		new ComboBindingOption(prioritySelect, prioritySelectBind);
		// The label's enabled state follows the option's enabled state, so it greys out together
		// with the combo.
		new LabelEnableBindingToOptionEnable(inttrgPriority
				, prioritySelectBind);
	}

	/** {@inheritDoc} */
	@Override
	public void dispose() {
		// The widget tree is disposed first. The image is not a child widget, so it is freed
		// separately. The isDisposed guard skips it if deinitializeOption has already released it.
		super.dispose();
		if (!img.isDisposed()) {
			img.dispose();
		}
	}

	/** {@inheritDoc} */
	protected void initializeUI() {
	}

	/** {@inheritDoc} */
	protected void deinitializeOption() {

		// The same guard as in dispose lets either method run first without disposing the image
		// twice.
		if (!img.isDisposed()) {
			img.dispose();
		}

	}

	/** {@inheritDoc} */
	protected void deinitializeUI() {
	}
}
