/*
 * Builds an SWT settings panel for a two-channel comparator and binds its controls to options from
 * the allocatable's option source. The constructor makes a scrolled tab folder whose first tab
 * holds the operation and speed groups. Tabs for comparator 0 and comparator 1 are added only for
 * the operation item that is selected: first by reloadAP3 during initializeOption, and later by
 * OperationListener whenever that selection changes. Each comparator tab is built by a
 * create...TabItem method that calls six group builders. The matching ...initializeUI method then
 * binds those widgets to IOption items, or disposes them when the option or item is absent. Widths
 * are multiples of lengthUnit, measured once from the current font, and the selected tab index is
 * saved and restored as a preference.
 */
package com.velrator.cg.components.analog.cmp.ip1.l13.ui;

import com.velrator.cg.components.analog.cmp.Messages;
import com.velrator.cg.components.codegenerator.composite.AbstractComposite;
import com.velrator.cg.components.codegenerator.composite.CheckButtonBindingItem;
import com.velrator.cg.components.codegenerator.composite.ComboBindingOption;
import com.velrator.cg.components.codegenerator.composite.CompositePreference;
import com.velrator.cg.components.codegenerator.composite.LabelBindingOption;
import com.velrator.cg.components.codegenerator.composite.LabelEnableBindingToOptionEnable;
import com.velrator.cg.components.codegenerator.composite.RadioButtonBindingItem;
import com.velrator.cg.components.codegenerator.composite.TextBindingItem;
import com.velrator.cg.components.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.cg.components.codegenerator.setting.IDynamicItem;
import com.velrator.cg.components.codegenerator.setting.IOption;
import com.velrator.cg.components.codegenerator.setting.IOptionSelectionListener;
import com.velrator.cg.components.codegenerator.setting.OptionSelectionEvent;

import java.util.Locale;

import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.ScrolledComposite;
import org.eclipse.swt.graphics.GC;
import org.eclipse.swt.layout.FillLayout;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.TabFolder;
import org.eclipse.swt.widgets.TabItem;
import org.eclipse.swt.widgets.Text;

/**
 * Widgets are kept in fields because they are created in one method and bound or disposed in
 * another. Fields ending in "one" belong to comparator 1, and the other per-comparator fields
 * belong to comparator 0.
 */
public class CmpComposite extends AbstractComposite {
	/**
	 * Holds the Setting tab at index 0, with any comparator tabs appended after it; its selection
	 * index is what the preference stores.
	 */
	protected TabFolder tabFolder;
	protected TabItem tbtmSetting;
	/**
	 * Page controls of the comparator tabs; each create...TabItem call replaces its field with a
	 * new composite.
	 */
	protected Composite comzeroComposite;
	protected Composite comoneComposite;
	/**
	 * Scroll container whose content is tabFolder; its minimum size is recomputed each time
	 * comparator tabs are added, so the scrollbars cover the new content.
	 */
	ScrolledComposite scrolledComposite;

	/**
	 * Key under which getPreference stores, and setPreference reads, the selected tab index.
	 */
	private String cmpTab = "TabIndex";// Preference value key

	/**
	 * Font-scaled width unit set once in the constructor; every widthHint and indent in this class
	 * is a multiple of it, most often 32 * lengthUnit.
	 */
	protected int lengthUnit;
	protected Group grpOperation;

	/**
	 * Radio buttons of the operation group, one per item of opOperationSetting; the selected item
	 * decides which comparator tabs exist.
	 */
	protected Button btnUnused;
	protected Button btnComparator0;
	protected Button btnComparator1;
	protected Button btnComparator0And1;
	/**
	 * The speed radios sit on the Setting tab, but they are bound in cmpzeroinitializeUI.
	 */
	protected Group grpSpeed;
	protected Button btnLow;
	protected Button btnHigh;

	/**
	 * Comparator 0 tab; it stays null until createComparatorzeroTabItem runs, and reloadAP3 and
	 * OperationListener dispose it before rebuilding.
	 */
	TabItem tbComparatorzero;
	protected Button btnNormal;
	protected Button btnWindow;
	protected Button btnIVREFInput;
	protected Button btnInReVoltag;
	protected Button btnRising;
	protected Button btnFalling;
	protected Button btnBoth;
	protected Button btnDigitalFilter;
	protected Label lblSampingClock;
	protected Combo cmbSampingClock;
	protected Label lblkHz;
	protected Button btnEnableOuput;
	protected Label lblOutputPolarity;
	protected Combo cmbOutputPolarity;
	protected Button btnInterrupt;
	protected Label lblPriority;
	protected Combo cmbPriority;
	protected Text txtSamplingClock;

	/**
	 * Comparator 1 tab, handled the same way as tbComparatorzero by createComparatoroneTabItem and
	 * the rebuild code.
	 */
	TabItem tbComparatorone;
	protected Button btnNormalone;
	protected Button btnWindowone;
	protected Button btnIVREFInputone;
	protected Button btnInReVoltagone;
	protected Button btnRisingone;
	protected Button btnFallingone;
	protected Button btnBothone;
	protected Button btnDigitalFilterone;
	protected Label lblSampingClockone;
	protected Combo cmbSampingClockone;
	protected Label lblkHzone;
	protected Button btnEnableOuputone;
	protected Label lblOutputPolarityone;
	protected Combo cmbOutputPolarityone;
	protected Button btnInterruptone;
	protected Label lblPriorityone;
	protected Combo cmbPriorityone;
	protected Text txtSamplingClockone;

	// zero
	protected IOption opOperationSetting;
	/**
	 * Options fetched by string id in initializeOption; any of them may be null if the source
	 * lacks that id, and the radio-group branches handle that case by disposing their buttons.
	 */
	protected IOption opSpeedSetting;
	protected IOption opModeSetting;
	protected IOption opReferenceVoltageSetting;
	protected IOption opEdgeSetting;
	protected IOption opEnableDigitalFilter;
	protected IOption opSampingClock;
	protected IOption opEnableoutput;
	protected IOption opOutputPolarity;
	protected IOption opEnableinterrupt;

	protected IOption opPriority;
	// one
	protected IOption opModeSettingone;
	/**
	 * Comparator 1 counterparts of the options above, fetched under ids ending in "one" or "One".
	 */
	protected IOption opReferenceVoltageSettingone;
	protected IOption opEdgeSettingone;
	protected IOption opEnableDigitalFilterone;
	protected IOption opSampingClockone;
	protected IOption opEnableoutputone;
	protected IOption opOutputPolarityone;
	protected IOption opEnableinterruptone;
	protected IOption opPriorityone;
	// text
	protected IOption opSampingClockText;
	// one
	protected IOption opSampingClockTextone;

	/**
	 * Registered on opOperationSetting in initializeUI and removed in deinitializeOption; it is
	 * kept in a field so that the same instance can be removed.
	 */
	OperationListener operationListener;

	/**
	 * Builds only the scroll container, the tab folder and the Setting tab; no comparator tab or
	 * binding is created here.
	 */
	public CmpComposite(Composite parent, int style) {
		super(parent, style);
		this.setLayout(new FillLayout(SWT.HORIZONTAL));

		// A GC on the parent measures Messages.lengthUnit in the current font; it holds native
		// resources, so it is disposed as soon as the width is known.
		GC gc = new GC(parent);
		// Compares only the language code, so any Japanese default locale, whatever its country,
		// selects the divisor 60; every other locale uses 61.
		boolean isJa = Locale.getDefault().getLanguage()
				.equals(new Locale("ja").getLanguage());
		double zoomFactor = gc.textExtent(Messages.lengthUnit).x
				/ (isJa ? 60d : 61d);
		// Worked example: a measured width of 100 px outside Japanese gives 100/61 ≈ 1.639, times
		// 8 ≈ 13.11, which rounds up to 14, so a 32-unit widthHint becomes 448 px. In Japanese, 90
		// px gives 90/60 * 8 = 12 exactly.
		lengthUnit = (int) Math.ceil(zoomFactor * 8);
		gc.dispose();

		// Scrolls on both axes with expand set on each: the tab folder fills the viewport when the
		// viewport is larger, and scrollbars appear once the viewport falls below the minimum size
		// set later.
		scrolledComposite = new ScrolledComposite(this, SWT.BORDER
				| SWT.H_SCROLL | SWT.V_SCROLL);
		scrolledComposite.setLayoutData(new GridData(GridData.FILL,
				GridData.FILL, true, true, 1, 1));
		scrolledComposite.setExpandHorizontal(true);
		scrolledComposite.setExpandVertical(true);
		scrolledComposite.setBackground(this.getBackground());

		tabFolder = new TabFolder(scrolledComposite, SWT.NONE);
		tabFolder.setLayoutData(new GridData(GridData.FILL, GridData.FILL,
				true, true, 1, 1));
		tabFolder.setBackground(scrolledComposite.getBackground());

		// The Setting tab is created first and is never disposed here, so it is always index 0 and
		// the comparator tabs follow it.
		tbtmSetting = new TabItem(tabFolder, SWT.NONE);
		tbtmSetting.setText(Messages.setting);

		Composite compositeSetting = new Composite(tabFolder, SWT.NONE);
		tbtmSetting.setControl(compositeSetting);
		compositeSetting.setLayout(new GridLayout(1, false));
		// The operation group is placed above the speed group in the one-column grid.
		initgrpOperation(compositeSetting, style);
		initgrpSpeed(compositeSetting, style);

		// The minimum size is taken after the Setting groups exist, so computeSize reflects their
		// preferred size.
		scrolledComposite.setContent(tabFolder);
		scrolledComposite.setMinSize(tabFolder
				.computeSize(SWT.DEFAULT, SWT.DEFAULT));
	}

	/**
	 * Four radio buttons stacked in one column, each hinted 32 units wide, matching the four
	 * operation items bound in initializeUI.
	 */
	protected void initgrpOperation(Composite parent, int style) {
		grpOperation = new Group(parent, style);
		grpOperation.setLayout(new GridLayout(1, false));
		grpOperation.setLayoutData(new GridData(GridData.FILL, GridData.CENTER,
				true, false, 1, 1));
		grpOperation.setText(Messages.compareOperationSetting);

		btnUnused = new Button(grpOperation, SWT.RADIO);
		GridData gdbtnUnused = new GridData(SWT.LEFT,
				GridData.CENTER, false, false, 1, 1);
		gdbtnUnused.widthHint = 32 * lengthUnit;
		btnUnused.setLayoutData(gdbtnUnused);
		btnUnused.setText(Messages.unused);
		btnComparator0 = new Button(grpOperation, SWT.RADIO);
		GridData gdbtnComparator0 = new GridData(SWT.LEFT,
				GridData.CENTER, false, false, 1, 1);
		gdbtnComparator0.widthHint = 32 * lengthUnit;
		btnComparator0.setLayoutData(gdbtnComparator0);
		btnComparator0.setText(Messages.usedOnly0);
		btnComparator1 = new Button(grpOperation, SWT.RADIO);
		GridData gdbtnComparator1 = new GridData(SWT.LEFT,
				GridData.CENTER, false, false, 1, 1);
		gdbtnComparator1.widthHint = 32 * lengthUnit;
		btnComparator1.setLayoutData(gdbtnComparator1);
		btnComparator1.setText(Messages.usedOnly1);
		btnComparator0And1 = new Button(grpOperation, SWT.RADIO);
		GridData gdbtnComparator0And1 = new GridData(SWT.LEFT,
				GridData.CENTER, false, false, 1, 1);
		gdbtnComparator0And1.widthHint = 32 * lengthUnit;
		btnComparator0And1.setLayoutData(gdbtnComparator0And1);
		btnComparator0And1.setText(Messages.usedAnd);
	}// end initgrpOperation

	/**
	 * A two-column grid puts low and high speed side by side; only the low button has a width
	 * hint, and that hint sets the width of the first column.
	 */
	protected void initgrpSpeed(Composite parent, int style) {
		grpSpeed = new Group(parent, style);
		grpSpeed.setLayout(new GridLayout(2, false));
		grpSpeed.setLayoutData(new GridData(GridData.FILL, GridData.CENTER,
				true, false, 1, 1));
		grpSpeed.setText(Messages.speedOperationSetting);

		btnLow = new Button(grpSpeed, SWT.RADIO);
		GridData gdbtnLow = new GridData(SWT.LEFT, GridData.CENTER,
				false, false, 1, 1);
		gdbtnLow.widthHint = 32 * lengthUnit;
		btnLow.setLayoutData(gdbtnLow);
		btnLow.setText(Messages.lowSpeed);
		btnHigh = new Button(grpSpeed, SWT.RADIO);
		btnHigh.setText(Messages.highSpeed);
	}// end initgrpSpeed

	/**
	 * Appends the comparator 0 tab after whatever tabs already exist and fills it with six groups
	 * from top to bottom. It only creates widgets; cmpzeroinitializeUI binds them and needs them
	 * to exist first.
	 */
	protected void createComparatorzeroTabItem() {
		tbComparatorzero = new TabItem(tabFolder, SWT.NONE);
		tbComparatorzero.setText(Messages.comparator0);
		comzeroComposite = new Composite(tabFolder, SWT.NONE);
		tbComparatorzero.setControl(comzeroComposite);
		comzeroComposite.setLayout(new GridLayout(1, false));
		// The group order here is the vertical order in the tab; each builder stores its widgets
		// in the comparator 0 fields, replacing any from an earlier build.
		initModeSettingGroup(comzeroComposite, SWT.NONE);
		initReferenceVoltageSettingGroup(comzeroComposite, SWT.NONE);
		initEdgeSettingGroup(comzeroComposite, SWT.NONE);
		initDigitalFilterSettingGroup(comzeroComposite, SWT.NONE);
		initOutputSettingGroup(comzeroComposite, SWT.NONE);
		initInterruptSettingGroup(comzeroComposite, SWT.NONE);

		// Resetting the content and minimum size after adding the tab lets the scroll area grow to
		// fit the taller page; without it, the new groups could be clipped with no scrollbars.
		scrolledComposite.setContent(tabFolder);
		scrolledComposite.setMinSize(tabFolder
				.computeSize(SWT.DEFAULT, SWT.DEFAULT));
		tabFolder.redraw();
	}

	/**
	 * Normal and window radios sit side by side in two columns; the 32-unit hint on the normal
	 * button sets the width of the first column.
	 */
	protected void initModeSettingGroup(Composite parent, int style) {
		Group grpModesetting = new Group(parent, style);
		grpModesetting.setLayoutData(new GridData(GridData.FILL, GridData.FILL,
				true, false, 1, 1));
		grpModesetting.setLayout(new GridLayout(2, false));
		grpModesetting.setText(Messages.modeSetting);

		btnNormal = new Button(grpModesetting, SWT.RADIO);
		GridData gdbtnNormal = new GridData(SWT.LEFT,
				GridData.CENTER, false, false, 1, 1);
		gdbtnNormal.widthHint = 32 * lengthUnit;
		btnNormal.setLayoutData(gdbtnNormal);
		btnNormal.setText(Messages.normal);
		btnWindow = new Button(grpModesetting, SWT.RADIO);
		btnWindow.setLayoutData(new GridData(GridData.CENTER, GridData.CENTER,
				false, false, 1, 1));
		btnWindow.setText(Messages.window);
	}// end initModeSettingGroup

	/**
	 * Two radios in one row; the internal reference button is hinted 23 units wide and indented 20
	 * units, so it starts well to the right of the 12-unit IVREF button.
	 */
	protected void initReferenceVoltageSettingGroup(Composite parent, int style) {
		Group grpReference = new Group(parent, style);
		grpReference.setLayoutData(new GridData(GridData.FILL, GridData.FILL,
				true, false, 1, 1));
		grpReference.setText(Messages.referenceVoltage);
		grpReference.setLayout(new GridLayout(2, false));

		btnIVREFInput = new Button(grpReference, SWT.RADIO);
		GridData gdbtnIVREF0Input = new GridData(SWT.LEFT,
				GridData.CENTER, false, false, 1, 1);
		gdbtnIVREF0Input.widthHint = 12 * lengthUnit;
		btnIVREFInput.setLayoutData(gdbtnIVREF0Input);
		btnIVREFInput.setText(Messages.iVREFInput);

		btnInReVoltag = new Button(grpReference, SWT.RADIO);
		GridData gdbtnInReVoltag = new GridData(SWT.FILL, SWT.CENTER, false,
				false, 1, 1);
		gdbtnInReVoltag.widthHint = 23 * lengthUnit;
		gdbtnInReVoltag.horizontalIndent = 20 * lengthUnit;
		btnInReVoltag.setLayoutData(gdbtnInReVoltag);
		btnInReVoltag.setText(Messages.internalReferenceVoltage);
	}

	/**
	 * Three columns place rising, falling and both on one row, each hinted 32 units.
	 */
	protected void initEdgeSettingGroup(Composite parent, int style) {
		Group grpEdge = new Group(parent, style);
		grpEdge.setLayoutData(new GridData(GridData.FILL, GridData.FILL, true,
				false, 1, 1));
		grpEdge.setLayout(new GridLayout(3, false));
		grpEdge.setText(Messages.edge);

		btnRising = new Button(grpEdge, SWT.RADIO);
		GridData gdbtnRising = new GridData(SWT.LEFT,
				GridData.CENTER, false, false, 1, 1);
		gdbtnRising.widthHint = 32 * lengthUnit;
		btnRising.setLayoutData(gdbtnRising);
		btnRising.setText(Messages.rising);
		btnFalling = new Button(grpEdge, SWT.RADIO);
		GridData gdbtnFalling = new GridData(SWT.LEFT,
				GridData.CENTER, false, false, 1, 1);
		gdbtnFalling.widthHint = 32 * lengthUnit;
		btnFalling.setLayoutData(gdbtnFalling);

		btnFalling.setText(Messages.falling);
		btnBoth = new Button(grpEdge, SWT.RADIO);
		GridData gdbtnBoth = new GridData(SWT.LEFT, GridData.CENTER,
				false, false, 1, 1);
		gdbtnBoth.widthHint = 32 * lengthUnit;
		btnBoth.setLayoutData(gdbtnBoth);

		btnBoth.setText(Messages.both);

	}

	/**
	 * Four-column grid: the enable check spans all four columns on the first row, and the label,
	 * read-only combo, non-editable text and kHz label share the second row.
	 */
	protected void initDigitalFilterSettingGroup(Composite parent, int style) {

		Group grpDigital = new Group(parent, style);
		grpDigital.setLayoutData(new GridData(GridData.FILL, GridData.FILL,
				true, false, 1, 1));
		grpDigital.setText(Messages.digitalFilter);
		grpDigital.setLayout(new GridLayout(4, false));

		btnDigitalFilter = new Button(grpDigital, SWT.CHECK);
		GridData gdlbtnDigitalFilter = new GridData(SWT.LEFT,
				GridData.CENTER, false, false, 4, 1);
		gdlbtnDigitalFilter.widthHint = 32 * lengthUnit;

		btnDigitalFilter.setLayoutData(gdlbtnDigitalFilter);
		btnDigitalFilter.setText(Messages.enableDigital);
		lblSampingClock = new Label(grpDigital, SWT.NONE);

		GridData gdlblSampingClock = new GridData(SWT.LEFT,
				GridData.CENTER, false, false, 1, 1);
		gdlblSampingClock.widthHint = 32 * lengthUnit;
		lblSampingClock.setLayoutData(gdlblSampingClock);
		lblSampingClock.setText(Messages.sampingClock);

		cmbSampingClock = new Combo(grpDigital, SWT.READ_ONLY);
		GridData gdcmbSampingClock = new GridData(SWT.LEFT,
				GridData.CENTER, false, false, 1, 1);
		gdcmbSampingClock.widthHint = 12 * lengthUnit;
		cmbSampingClock.setLayoutData(gdcmbSampingClock);

		// The user cannot type here; cmpzeroinitializeUI binds the field to the sampling clock
		// text item.
		txtSamplingClock = new Text(grpDigital, SWT.BORDER);
		txtSamplingClock.setEditable(false);
		GridData gdtxtSamplingClock = new GridData(SWT.LEFT,
				GridData.CENTER, false, false, 1, 1);
		gdtxtSamplingClock.widthHint = 11 * lengthUnit;
		txtSamplingClock.setLayoutData(gdtxtSamplingClock);
		lblkHz = new Label(grpDigital, SWT.NONE);
		lblkHz.setLayoutData(new GridData(SWT.RIGHT, GridData.CENTER, false,
				false, 1, 1));
		lblkHz.setText(Messages.kHz);
	}

	/**
	 * The enable check spans both columns; the polarity label and the read-only combo share the
	 * second row.
	 */
	protected void initOutputSettingGroup(Composite parent, int style) {

		Group grpOutputsetting = new Group(parent, style);
		grpOutputsetting.setLayoutData(new GridData(GridData.FILL,
				GridData.FILL, true, false, 1, 1));
		grpOutputsetting.setLayout(new GridLayout(2, false));
		grpOutputsetting.setText(Messages.output);

		btnEnableOuput = new Button(grpOutputsetting, SWT.CHECK);
		GridData gdlbtnEnableOuput = new GridData(SWT.LEFT,
				GridData.CENTER, false, false, 2, 1);
		gdlbtnEnableOuput.widthHint = 23 * lengthUnit;

		btnEnableOuput.setLayoutData(gdlbtnEnableOuput);
		btnEnableOuput.setText(Messages.enableOuput);
		lblOutputPolarity = new Label(grpOutputsetting, SWT.NONE);
		GridData gdlblOutputPolarity = new GridData(SWT.LEFT,
				GridData.CENTER, false, false, 1, 1);
		gdlblOutputPolarity.widthHint = 32 * lengthUnit;
		lblOutputPolarity.setLayoutData(gdlblOutputPolarity);
		lblOutputPolarity.setText(Messages.outputPolarity);

		cmbOutputPolarity = new Combo(grpOutputsetting, SWT.READ_ONLY);
		GridData gdcmbOutputPolarity = new GridData(SWT.LEFT,
				GridData.CENTER, false, false, 1, 1);
		gdcmbOutputPolarity.widthHint = 25 * lengthUnit;
		cmbOutputPolarity.setLayoutData(gdcmbOutputPolarity);
	}// end initOutputSettingGroup

	/**
	 * Same layout as the output group: the enable check spans two columns above the priority label
	 * and its read-only combo.
	 */
	protected void initInterruptSettingGroup(Composite parent, int style) {
		Group grpInterruptSetting = new Group(parent, style);
		GridData gdgrpInterruptSetting = new GridData(GridData.FILL,
				GridData.FILL, true, false, 1, 1);
		grpInterruptSetting.setLayoutData(gdgrpInterruptSetting);
		grpInterruptSetting.setText(Messages.interrupt);
		grpInterruptSetting.setLayout(new GridLayout(2, false));

		btnInterrupt = new Button(grpInterruptSetting, SWT.CHECK);
		GridData gdlbtnInterrupt = new GridData(SWT.LEFT,
				GridData.CENTER, false, false, 2, 1);
		gdlbtnInterrupt.widthHint = 32 * lengthUnit;
		btnInterrupt.setLayoutData(gdlbtnInterrupt);
		// Comparator 0 uses enableInterrupt0 here, while the comparator 1 builder uses
		// enableInterrupt1.
		btnInterrupt.setText(Messages.enableInterrupt0);

		lblPriority = new Label(grpInterruptSetting, SWT.NONE);
		GridData gdlblPriority = new GridData(SWT.LEFT,
				GridData.CENTER, false, false, 1, 1);
		gdlblPriority.widthHint = 32 * lengthUnit;
		lblPriority.setLayoutData(gdlblPriority);
		lblPriority.setText(Messages.priority);

		cmbPriority = new Combo(grpInterruptSetting, SWT.READ_ONLY);
		GridData gdcmbPriority = new GridData(SWT.LEFT,
				GridData.CENTER, false, false, 1, 1);
		gdcmbPriority.widthHint = 25 * lengthUnit;
		cmbPriority.setLayoutData(gdcmbPriority);
	}

	/**
	 * Comparator 1 counterpart of createComparatorzeroTabItem, filling the fields that end in
	 * "one". When both comparators are used it runs second, so its tab follows comparator 0's;
	 * when it is used alone, its tab comes right after Setting.
	 */
	protected void createComparatoroneTabItem() {
		tbComparatorone = new TabItem(tabFolder, SWT.NONE);
		tbComparatorone.setText(Messages.comparator1);
		comoneComposite = new Composite(tabFolder, SWT.NONE);
		tbComparatorone.setControl(comoneComposite);
		comoneComposite.setLayout(new GridLayout(1, false));
		initModeSettingoneGroup(comoneComposite, SWT.NONE);
		initReferenceVoltageSettingoneGroup(comoneComposite, SWT.NONE);
		initEdgeSettingoneGroup(comoneComposite, SWT.NONE);
		initDigitalFilterSettingoneGroup(comoneComposite, SWT.NONE);
		initOutputSettingoneGroup(comoneComposite, SWT.NONE);
		initInterruptSettingoneGroup(comoneComposite, SWT.NONE);
		// Recomputes the scroll minimum size so that the new tab's content can be reached.
		scrolledComposite.setContent(tabFolder);
		scrolledComposite.setMinSize(tabFolder
				.computeSize(SWT.DEFAULT, SWT.DEFAULT));
		tabFolder.redraw();
	}

	/**
	 * Same layout as initModeSettingGroup, filling btnNormalone and btnWindowone.
	 */
	protected void initModeSettingoneGroup(Composite parent, int style) {
		Group grpModesetting = new Group(parent, style);
		grpModesetting.setLayoutData(new GridData(GridData.FILL, GridData.FILL,
				true, false, 1, 1));
		grpModesetting.setLayout(new GridLayout(2, false));
		grpModesetting.setText(Messages.modeSetting);

		btnNormalone = new Button(grpModesetting, SWT.RADIO);
		GridData gdbtnNormal = new GridData(SWT.LEFT,
				GridData.CENTER, false, false, 1, 1);
		gdbtnNormal.widthHint = 32 * lengthUnit;

		btnNormalone.setLayoutData(gdbtnNormal);
		btnNormalone.setText(Messages.normal);
		btnWindowone = new Button(grpModesetting, SWT.RADIO);
		btnWindowone.setLayoutData(new GridData(GridData.CENTER,
				GridData.CENTER, false, false, 1, 1));
		btnWindowone.setText(Messages.window);
	}// end initModeSettingoneGroup

	protected void initReferenceVoltageSettingoneGroup(Composite parent,
			int style) {
		Group grpReference = new Group(parent, style);
		grpReference.setLayoutData(new GridData(GridData.FILL, GridData.FILL,
				true, false, 1, 1));
		grpReference.setText(Messages.referenceVoltage);
		grpReference.setLayout(new GridLayout(2, false));

		btnIVREFInputone = new Button(grpReference, SWT.RADIO);
		GridData gdbtnIVREF0Input = new GridData(SWT.LEFT,
				GridData.CENTER, false, false, 1, 1);
		gdbtnIVREF0Input.widthHint = 12 * lengthUnit;
		btnIVREFInputone.setLayoutData(gdbtnIVREF0Input);
		// Uses Messages.iVREFInputone where the comparator 0 builder uses iVREFInput; the bound
		// item ids differ in the same way.
		btnIVREFInputone.setText(Messages.iVREFInputone);

		btnInReVoltagone = new Button(grpReference, SWT.RADIO);
		GridData gdbtnInReVoltagone = new GridData(SWT.FILL, SWT.CENTER, false,
				false, 1, 1);
		gdbtnInReVoltagone.widthHint = 23 * lengthUnit;
		gdbtnInReVoltagone.horizontalIndent = 20 * lengthUnit;
		btnInReVoltagone.setLayoutData(gdbtnInReVoltagone);
		btnInReVoltagone.setText(Messages.internalReferenceVoltage);
	}

	/**
	 * Same three-column edge layout as initEdgeSettingGroup, for comparator 1.
	 */
	protected void initEdgeSettingoneGroup(Composite parent, int style) {
		Group grpEdge = new Group(parent, style);
		grpEdge.setLayoutData(new GridData(GridData.FILL, GridData.FILL, true,
				false, 1, 1));
		grpEdge.setLayout(new GridLayout(3, false));
		grpEdge.setText(Messages.edge);

		btnRisingone = new Button(grpEdge, SWT.RADIO);
		GridData gdbtnRising = new GridData(SWT.LEFT,
				GridData.CENTER, false, false, 1, 1);
		gdbtnRising.widthHint = 32 * lengthUnit;

		btnRisingone.setLayoutData(gdbtnRising);
		btnRisingone.setText(Messages.rising);
		btnFallingone = new Button(grpEdge, SWT.RADIO);
		GridData gdbtnFalling = new GridData(SWT.LEFT,
				GridData.CENTER, false, false, 1, 1);
		gdbtnFalling.widthHint = 32 * lengthUnit;
		btnFallingone.setLayoutData(gdbtnFalling);

		btnFallingone.setText(Messages.falling);
		btnBothone = new Button(grpEdge, SWT.RADIO);

		GridData gdbtnBothone = new GridData(SWT.LEFT,
				GridData.CENTER, false, false, 1, 1);
		gdbtnBothone.widthHint = 32 * lengthUnit;
		btnBothone.setLayoutData(gdbtnBothone);

		btnBothone.setText(Messages.both);

	}

	/**
	 * Same four-column filter layout as initDigitalFilterSettingGroup, filling the comparator 1
	 * sampling widgets.
	 */
	protected void initDigitalFilterSettingoneGroup(Composite parent, int style) {
		Group grpDigital = new Group(parent, style);
		grpDigital.setLayoutData(new GridData(GridData.FILL, GridData.FILL,
				true, false, 1, 1));
		grpDigital.setText(Messages.digitalFilter);
		grpDigital.setLayout(new GridLayout(4, false));

		btnDigitalFilterone = new Button(grpDigital, SWT.CHECK);
		GridData gdlbtnDigitalFilterone = new GridData(SWT.LEFT,
				GridData.CENTER, false, false, 4, 1);
		gdlbtnDigitalFilterone.widthHint = 32 * lengthUnit;

		btnDigitalFilterone.setLayoutData(gdlbtnDigitalFilterone);
		btnDigitalFilterone.setText(Messages.enableDigital);
		lblSampingClockone = new Label(grpDigital, SWT.NONE);

		GridData gdlblSampingClock = new GridData(SWT.LEFT,
				GridData.CENTER, false, false, 1, 1);
		gdlblSampingClock.widthHint = 32 * lengthUnit;
		lblSampingClockone.setLayoutData(gdlblSampingClock);
		lblSampingClockone.setText(Messages.sampingClock);

		cmbSampingClockone = new Combo(grpDigital, SWT.READ_ONLY);
		GridData gdcmbSampingClock = new GridData(SWT.LEFT,
				GridData.CENTER, false, false, 1, 1);
		gdcmbSampingClock.widthHint = 12 * lengthUnit;
		cmbSampingClockone.setLayoutData(gdcmbSampingClock);

		txtSamplingClockone = new Text(grpDigital, SWT.BORDER);
		txtSamplingClockone.setEditable(false);
		GridData gdtxtSamplingClockone = new GridData(SWT.LEFT,
				GridData.CENTER, false, false, 1, 1);
		gdtxtSamplingClockone.widthHint = 11 * lengthUnit;
		txtSamplingClockone.setLayoutData(gdtxtSamplingClockone);

		lblkHzone = new Label(grpDigital, SWT.NONE);
		lblkHzone.setLayoutData(new GridData(SWT.RIGHT, GridData.CENTER,
				false, false, 1, 1));
		lblkHzone.setText(Messages.kHz);
	}

	/**
	 * Same output layout as initOutputSettingGroup; only the check text, enableOuputone, differs.
	 */
	protected void initOutputSettingoneGroup(Composite parent, int style) {
		Group grpOutputsetting = new Group(parent, style);
		grpOutputsetting.setLayoutData(new GridData(GridData.FILL,
				GridData.FILL, true, false, 1, 1));
		grpOutputsetting.setLayout(new GridLayout(2, false));
		grpOutputsetting.setText(Messages.output);

		btnEnableOuputone = new Button(grpOutputsetting, SWT.CHECK);
		GridData gdlbtnEnableOuputone = new GridData(SWT.LEFT,
				GridData.CENTER, false, false, 2, 1);
		gdlbtnEnableOuputone.widthHint = 23 * lengthUnit;

		btnEnableOuputone.setLayoutData(gdlbtnEnableOuputone);
		btnEnableOuputone.setText(Messages.enableOuputone);

		lblOutputPolarityone = new Label(grpOutputsetting, SWT.NONE);
		GridData gdlblOutputPolarity = new GridData(SWT.LEFT,
				GridData.CENTER, false, false, 1, 1);
		gdlblOutputPolarity.widthHint = 32 * lengthUnit;
		lblOutputPolarityone.setLayoutData(gdlblOutputPolarity);
		lblOutputPolarityone.setText(Messages.outputPolarity);

		cmbOutputPolarityone = new Combo(grpOutputsetting, SWT.READ_ONLY);
		GridData gdcmbOutputPolarity = new GridData(SWT.LEFT,
				GridData.CENTER, false, false, 1, 1);
		gdcmbOutputPolarity.widthHint = 25 * lengthUnit;
		cmbOutputPolarityone.setLayoutData(gdcmbOutputPolarity);
	}// end initOutputSettingoneGroup

	/**
	 * Same interrupt layout as initInterruptSettingGroup, with enableInterrupt1 as the check text.
	 */
	protected void initInterruptSettingoneGroup(Composite parent, int style) {

		Group grpInterruptSetting = new Group(parent, style);
		GridData gdgrpInterruptSetting = new GridData(GridData.FILL,
				GridData.FILL, true, false, 1, 1);
		grpInterruptSetting.setLayoutData(gdgrpInterruptSetting);
		grpInterruptSetting.setText(Messages.interrupt);
		grpInterruptSetting.setLayout(new GridLayout(2, false));

		btnInterruptone = new Button(grpInterruptSetting, SWT.CHECK);
		GridData gdlbtnInterruptone = new GridData(SWT.LEFT,
				GridData.CENTER, false, false, 2, 1);
		gdlbtnInterruptone.widthHint = 32 * lengthUnit;
		btnInterruptone.setLayoutData(gdlbtnInterruptone);
		btnInterruptone.setText(Messages.enableInterrupt1);

		lblPriorityone = new Label(grpInterruptSetting, SWT.NONE);
		GridData gdlblPriority = new GridData(SWT.LEFT,
				GridData.CENTER, false, false, 1, 1);
		gdlblPriority.widthHint = 32 * lengthUnit;
		lblPriorityone.setLayoutData(gdlblPriority);
		lblPriorityone.setText(Messages.priority);

		cmbPriorityone = new Combo(grpInterruptSetting, SWT.READ_ONLY);
		GridData gdcmbPriority = new GridData(SWT.LEFT,
				GridData.CENTER, false, false, 1, 1);
		gdcmbPriority.widthHint = 25 * lengthUnit;
		cmbPriorityone.setLayoutData(gdcmbPriority);
	}

	/**
	 * Looks up every option by string id, and the ids must match the option source exactly.
	 * Comparator 1 ids end in "one", except for the sampling text, which is "sampingClockTextOne".
	 */
	@Override
	protected void initializeOption() {
		// Option source of the allocatable that this composite edits; every option below comes
		// from it.
		IAllocatableOptionSource optionSource = getAllocatable()
				.getAdapter(IAllocatableOptionSource.class);
		// The next step, reloadAP3, reads only this option, so it runs before the rest are fetched
		// and creates the comparator tabs for the stored selection.
		opOperationSetting = optionSource.getOption("operationSetting");
		// ap3
		reloadAP3(opOperationSetting);
		opSpeedSetting = optionSource.getOption("speedSetting");
		opModeSetting = optionSource.getOption("modeSetting");
		opReferenceVoltageSetting = optionSource
				.getOption("referenceVoltageSetting");
		opEdgeSetting = optionSource.getOption("edgeSetting");
		opEnableDigitalFilter = optionSource.getOption("enableDigitalFilter");
		// The sampling clock choice feeds the label and combo, while the separate sampingClockText
		// option supplies the read-only text next to them.
		opSampingClock = optionSource.getOption("sampingClock");
		opSampingClockText = optionSource.getOption("sampingClockText");
		opEnableoutput = optionSource.getOption("enableOutput");
		opOutputPolarity = optionSource.getOption("outputPolarity");
		opEnableinterrupt = optionSource.getOption("enableInterrupt");
		opPriority = optionSource.getOption("priority");
		opModeSettingone = optionSource.getOption("modeSettingone");
		opReferenceVoltageSettingone = optionSource
				.getOption("referenceVoltageSettingone");
		opEdgeSettingone = optionSource.getOption("edgeSettingone");
		opEnableDigitalFilterone = optionSource
				.getOption("enableDigitalFilterone");
		opSampingClockone = optionSource.getOption("sampingClockone");
		// This id uses a capital "One", unlike the other comparator 1 ids; cmponeinitializeUI
		// reads the item "sampingClockTextOne" from it.
		opSampingClockTextone = optionSource.getOption("sampingClockTextOne");
		opEnableoutputone = optionSource.getOption("enableOutputone");
		opOutputPolarityone = optionSource.getOption("outputPolarityone");
		opEnableinterruptone = optionSource.getOption("enableInterruptone");
		opPriorityone = optionSource.getOption("priorityone");
	}// end initializeOption()

	/**
	 * Binds the operation radios and registers OperationListener so that later selection changes
	 * rebuild the tabs, then binds both comparators' widgets. When opOperationSetting is null, the
	 * four operation radios are disposed and no listener is registered.
	 */
	@Override
	protected void initializeUI() {
		// ap3
		if (opOperationSetting != null) {// operation setting

			// Each radio is bound to one operation item by id; reloadAP3 and OperationListener
			// compare against the same ids, and "unused" is the one that creates no comparator
			// tab.
			new RadioButtonBindingItem(btnUnused,
					opOperationSetting.getItem("unused"));
			new RadioButtonBindingItem(btnComparator0,
					opOperationSetting.getItem("usedOnlyComparator0"));
			new RadioButtonBindingItem(btnComparator1,
					opOperationSetting.getItem("usedOnlyComparator1"));
			new RadioButtonBindingItem(btnComparator0And1,
					opOperationSetting.getItem("usedComparator0And1"));
			operationListener = new OperationListener();
			opOperationSetting.addSelectionListener(operationListener);

		}// end operation setting

		else {
			btnUnused.dispose();
			btnComparator0.dispose();
			btnComparator1.dispose();
			btnComparator0And1.dispose();
		}
		// Both binders are called here in this order; cmpzeroinitializeUI also binds the speed
		// radios on the Setting tab.
		cmpzeroinitializeUI();

		cmponeinitializeUI();
	}// end initializeUI

	/**
	 * Binds comparator 0's widgets and the speed radios. A radio group is bound when its option
	 * exists and disposed otherwise. For the filter, output and interrupt sections, the enable
	 * check is always bound, while the dependent controls are bound only when the option has an
	 * "Enable" item and are disposed otherwise.
	 */
	void cmpzeroinitializeUI() {
		if (opSpeedSetting != null) {// speed setting
			new RadioButtonBindingItem(btnLow,
					opSpeedSetting.getItem("lowSpeed"));
			new RadioButtonBindingItem(btnHigh,
					opSpeedSetting.getItem("highSpeed"));
		}// end speed setting
		else {
			btnLow.dispose();
			btnHigh.dispose();
		}

		if (opModeSetting != null) {// modsetting
			// The item id is spelled "nomal" and must match the option source exactly.
			new RadioButtonBindingItem(btnNormal,
					opModeSetting.getItem("nomal"));
			new RadioButtonBindingItem(btnWindow,
					opModeSetting.getItem("window"));
		} else {
			btnNormal.dispose();
			btnWindow.dispose();
		}
		if (opReferenceVoltageSetting != null) {// referencevoltage
			new RadioButtonBindingItem(btnIVREFInput,
					opReferenceVoltageSetting.getItem("IVREFInput"));
			new RadioButtonBindingItem(btnInReVoltag,
					opReferenceVoltageSetting
							.getItem("internalReferenceVoltage"));
		}// end referencevoltage
		else {
			btnIVREFInput.dispose();
			btnInReVoltag.dispose();
		}

		if (opEdgeSetting != null) {// edgesetting
			new RadioButtonBindingItem(btnRising,
					opEdgeSetting.getItem("risingEdge"));
			new RadioButtonBindingItem(btnFalling,
					opEdgeSetting.getItem("fallingEdge"));
			new RadioButtonBindingItem(btnBoth,
					opEdgeSetting.getItem("bothEdges"));
		}// end edgesetting
		else {
			btnRising.dispose();
			btnFalling.dispose();
			btnBoth.dispose();
		}
		// The check is bound first; the getItem call repeated below then decides whether the
		// sampling widgets are kept.
		new CheckButtonBindingItem(btnDigitalFilter,
				opEnableDigitalFilter.getItem("Enable"));
		if (opEnableDigitalFilter.getItem("Enable") != null) {// digitalfilter
			new LabelBindingOption(lblSampingClock, opSampingClock);

			new ComboBindingOption(cmbSampingClock, opSampingClock);
			// The cast requires the sampingClockText item to be an IDynamicItem; any other item
			// type throws ClassCastException here.
			new TextBindingItem(txtSamplingClock,
					(IDynamicItem) opSampingClockText
							.getItem("sampingClockText"));
			// The kHz label is tied to the sampling clock option itself rather than to one of its
			// items.
			new LabelEnableBindingToOptionEnable(lblkHz, opSampingClock);

		}// endDigitalfilter
		else {
			// Without an "Enable" item the whole sampling row is disposed, leaving only the check
			// in the group; the fields keep references to the disposed widgets.
			lblSampingClock.dispose();
			cmbSampingClock.dispose();
			txtSamplingClock.dispose();
			lblkHz.dispose();
		}
		// Same check-then-dependents pattern: the polarity label and combo survive only if the
		// output option has an "Enable" item.
		new CheckButtonBindingItem(btnEnableOuput,
				opEnableoutput.getItem("Enable"));
		if (opEnableoutput.getItem("Enable") != null) {// output
			new LabelBindingOption(lblOutputPolarity, opOutputPolarity);
			new ComboBindingOption(cmbOutputPolarity, opOutputPolarity);
		}// output
		else {
			lblOutputPolarity.dispose();
			cmbOutputPolarity.dispose();
		}

		// The interrupt priority label and combo follow the same rule, keyed on the interrupt
		// option's "Enable" item.
		new CheckButtonBindingItem(btnInterrupt,
				opEnableinterrupt.getItem("Enable"));
		if (opEnableinterrupt.getItem("Enable") != null) {// interrupt
			new LabelBindingOption(lblPriority, opPriority);
			new ComboBindingOption(cmbPriority, opPriority);
		}// end interrupt
		else {
			lblPriority.dispose();
			cmbPriority.dispose();
		}
	}// end cmpzeroinitializeUI

	/**
	 * Comparator 1 version of cmpzeroinitializeUI, using the "one" fields and options. It has no
	 * speed section, and its reference item id is "IVREFInputone".
	 */
	void cmponeinitializeUI() {
		if (opModeSettingone != null) {// modsetting
			new RadioButtonBindingItem(btnNormalone,
					opModeSettingone.getItem("nomal"));
			new RadioButtonBindingItem(btnWindowone,
					opModeSettingone.getItem("window"));
		} else {
			btnNormalone.dispose();
			btnWindowone.dispose();
		}
		if (opReferenceVoltageSettingone != null) {// referencevoltage
			new RadioButtonBindingItem(btnIVREFInputone,
					opReferenceVoltageSettingone.getItem("IVREFInputone"));
			new RadioButtonBindingItem(btnInReVoltagone,
					opReferenceVoltageSettingone
							.getItem("internalReferenceVoltage"));
		}// end referencevoltage
		else {
			btnIVREFInputone.dispose();
			btnInReVoltagone.dispose();
		}

		if (opEdgeSettingone != null) {// edgesetting
			new RadioButtonBindingItem(btnRisingone,
					opEdgeSettingone.getItem("risingEdge"));
			new RadioButtonBindingItem(btnFallingone,
					opEdgeSettingone.getItem("fallingEdge"));
			new RadioButtonBindingItem(btnBothone,
					opEdgeSettingone.getItem("bothEdges"));
		}// end edgesetting
		else {
			btnRisingone.dispose();
			btnFallingone.dispose();
			btnBothone.dispose();
		}
		new CheckButtonBindingItem(btnDigitalFilterone,
				opEnableDigitalFilterone.getItem("Enable"));
		if (opEnableDigitalFilterone.getItem("Enable") != null) {// digitalfilter
			new LabelBindingOption(lblSampingClockone, opSampingClockone);
			new ComboBindingOption(cmbSampingClockone, opSampingClockone);
			// Reads the item "sampingClockTextOne" and casts it to IDynamicItem, as the comparator
			// 0 code does.
			new TextBindingItem(txtSamplingClockone,
					(IDynamicItem) opSampingClockTextone
							.getItem("sampingClockTextOne"));
			new LabelEnableBindingToOptionEnable(lblkHzone, opSampingClockone);
		}// endDigitalfilter
		else {
			lblSampingClockone.dispose();
			cmbSampingClockone.dispose();
			txtSamplingClockone.dispose();
			lblkHzone.dispose();
		}
		new CheckButtonBindingItem(btnEnableOuputone,
				opEnableoutputone.getItem("Enable"));
		if (opEnableoutputone.getItem("Enable") != null) {// output
			new LabelBindingOption(lblOutputPolarityone, opOutputPolarityone);
			new ComboBindingOption(cmbOutputPolarityone, opOutputPolarityone);
		}// output
		else {
			lblOutputPolarityone.dispose();
			cmbOutputPolarityone.dispose();
		}
		new CheckButtonBindingItem(btnInterruptone,
				opEnableinterruptone.getItem("Enable"));
		if (opEnableinterruptone.getItem("Enable") != null) {// interrupt
			new LabelBindingOption(lblPriorityone, opPriorityone);
			new ComboBindingOption(cmbPriorityone, opPriorityone);
		}// end interrupt
		else {
			lblPriorityone.dispose();
			cmbPriorityone.dispose();
		}
	}// end cmponeinitializeUI

	// ap3: rebuilds the comparator tabs for the selected operation
	void reloadAP3(IOption option) {
		// Requires a non-null option with a current selection; the selected item's id decides
		// which tabs are built.
		String itemid = option.getSelection().getId();
		// Existing comparator tabs are disposed first, so a rebuild adds no duplicate tabs and the
		// new tabs are appended after Setting.
		if (tbComparatorzero != null) {
			tbComparatorzero.dispose();
		}
		if (tbComparatorone != null) {
			tbComparatorone.dispose();
		}
		// Maps selection to tabs: "usedOnlyComparator1" builds tab 1 alone, "usedOnlyComparator0"
		// tab 0 alone, and "usedComparator0And1" tab 0 then tab 1. Any other id, such as "unused",
		// leaves just the Setting tab; the three ifs are independent, but an id matches at most
		// one.
		if ("usedOnlyComparator1".equals(itemid)) {

			createComparatoroneTabItem();
		}
		if ("usedOnlyComparator0".equals(itemid)) {

			createComparatorzeroTabItem();
		}
		if ("usedComparator0And1".equals(itemid)) {

			createComparatorzeroTabItem();
			createComparatoroneTabItem();
		}
	}

	/**
	 * Handles operation selection changes with the same dispose-then-build steps as reloadAP3,
	 * then binds each rebuilt comparator, because the new widgets have not been bound before.
	 */
	class OperationListener implements IOptionSelectionListener {
		@Override
		public void selectionChanged(OptionSelectionEvent event) {
			// Reads the new selection from the event's option, which is opOperationSetting when
			// the listener was registered by initializeUI.
			String itemid = event.getOption().getSelection().getId();
			if (tbComparatorzero != null) {
				tbComparatorzero.dispose();
			}
			if (tbComparatorone != null) {
				tbComparatorone.dispose();
			}
			if ("usedOnlyComparator1".equals(itemid)) {
				createComparatoroneTabItem();
				cmponeinitializeUI();
			}
			if ("usedOnlyComparator0".equals(itemid)) {
				createComparatorzeroTabItem();
				cmpzeroinitializeUI();
			}

			// Both tabs are created before either binder runs, which keeps tab 0 ahead of tab 1.
			if ("usedComparator0And1".equals(itemid)) {
				createComparatorzeroTabItem();
				createComparatoroneTabItem();
				cmpzeroinitializeUI();
				cmponeinitializeUI();
			}
			// Repaints the folder so that removed and added tabs show at once.
			tabFolder.redraw();
		}// end selectionChanged
	}

	/**
	 * Unregisters the listener added in initializeUI; the null check matches the case in which
	 * initializeUI registered none.
	 */
	@Override
	protected void deinitializeOption() {
		if (opOperationSetting != null) {
			opOperationSetting.removeSelectionListener(operationListener);
		}
	}// end deinitializeOption

	/**
	 * No UI teardown is done here; bindings and widgets are left as they are.
	 */
	@Override
	protected void deinitializeUI() {
	}

	/**
	 * Saves the selected tab index. Because the comparator tabs depend on the operation selection,
	 * the same index can name a different tab later; for example, index 1 is comparator 0 when it
	 * is used, but comparator 1 when only comparator 1 is used.
	 */
	@Override
	public CompositePreference getPreference() {
		CompositePreference preference = new CompositePreference();
		preference.putInteger(cmpTab, this.tabFolder.getSelectionIndex());
		return preference;
	}

	/**
	 * Restores the stored index into the folder as it stands, without checking which comparator
	 * tabs currently exist.
	 */
	@Override
	public void setPreference(CompositePreference preference) {
		this.tabFolder.setSelection(preference.getInteger(cmpTab));
	}

}
