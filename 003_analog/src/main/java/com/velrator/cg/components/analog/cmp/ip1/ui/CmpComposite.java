/*
 * Builds an SWT settings panel for two comparators and binds its widgets to named options from the
 * allocatable's option source. The constructor creates a scrolled tab folder whose Settings tab
 * holds the operation and speed groups. initializeOption looks up every option and calls
 * reloadAP3, which creates the comparator 0 and/or comparator 1 tab chosen by the operation
 * option. initializeUI then binds widgets to option items, disposing those whose option or item is
 * absent, and registers OperationListener, which rebuilds and rebinds the comparator tabs whenever
 * the operation selection changes.
 */
package com.velrator.cg.components.analog.cmp.ip1.ui;

import com.velrator.cg.components.analog.cmp.Messages;
import com.velrator.cg.components.codegenerator.composite.AbstractComposite;
import com.velrator.cg.components.codegenerator.composite.CheckButtonBindingItem;
import com.velrator.cg.components.codegenerator.composite.ComboBindingOption;
import com.velrator.cg.components.codegenerator.composite.CompositePreference;
import com.velrator.cg.components.codegenerator.composite.LabelBindingOption;
import com.velrator.cg.components.codegenerator.composite.LabelEnableBindingToOptionEnable;
import com.velrator.cg.components.codegenerator.composite.RadioButtonBindingItem;
import com.velrator.cg.components.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.cg.components.codegenerator.setting.IOption;
import com.velrator.cg.components.codegenerator.setting.IOptionSelectionListener;
import com.velrator.cg.components.codegenerator.setting.OptionSelectionEvent;

import java.util.Locale;

import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.ScrolledComposite;
import org.eclipse.swt.graphics.GC;
import org.eclipse.swt.graphics.Point;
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

/**
 * コンパレータの設定画面を作成するコンポジットクラス
 */
public class CmpComposite extends AbstractComposite {

	// ==========================================
	// UIコンポーネント
	// ==========================================

	// 各ボタン共通
	protected TabFolder tabFolder;
	/**
	 * First tab of the folder, created in the constructor before any comparator tab, so it stays
	 * at index 0 while comparator tabs come and go after it.
	 */
	protected TabItem tbtmSetting;

	/**
	 * Content composites of the comparator 0 and 1 tabs; each create method makes a new composite
	 * and overwrites this reference, so it always names the most recently built tab's content.
	 */
	protected Composite comzeroComposite;
	protected Composite comoneComposite;

	// ScrolledComposite
	ScrolledComposite scrolledComposite;

	// 括弧内はOption
	// TabFolderID
	private String cmpTab = "TabIndex";

//パラメーター設定用の語長
	protected int lengthUnit;

	// Operation setting(operationSetting)
	protected Group grpOperation;
	/**
	 * Four radios for the operation choice; they share grpOperation, so SWT lets only one be
	 * selected, and initializeUI binds each to one item of opOperationSetting by item id.
	 */
	protected Button btnUnused;
	protected Button btnComparator0;
	protected Button btnComparator1;
	protected Button btnComparator0And1;

	// SpeedOperation setting
	protected Group grpSpeed;
	/**
	 * Low and high speed radios on the Settings tab; they are bound in cmpzeroinitializeUI rather
	 * than in initializeUI, so each rebuild of the comparator 0 tab binds them again.
	 */
	protected Button btnLow;
	protected Button btnHigh;

	// COMPARATOR0タブ Mode setting(modeSetting)
	TabItem tbComparatorzero;
	/**
	 * These comparator 0 widgets, down to cmbPriority, stay null until createComparatorzeroTabItem
	 * runs and are replaced by new instances each time that method runs again.
	 */
	protected Button btnNormal;
	protected Button btnWindow;

	// Reference Voltage(referenceVoltageSetting)
	protected Button btnIVREFInput;
	protected Button btnInReVoltag;

	// Edge(edgeSetting)
	protected Button btnRising;
	protected Button btnFalling;
	protected Button btnBoth;

	// Digital Filter(digitalFilter)
	protected Button btnDigitalFilter;
	/**
	 * Sampling-clock label, combo and kHz label; cmpzeroinitializeUI disposes all three when the
	 * digital filter option has no Enable item.
	 */
	protected Label lblSampingClock;
	protected Combo cmbSampingClock;
	protected Label lblkHz;

	// Output(output)
	protected Button btnEnableOuput;
	/**
	 * Output polarity label and combo; disposed when the output option has no Enable item.
	 */
	protected Label lblOutputPolarity;
	protected Combo cmbOutputPolarity;

	// Interrupt(interrupt)
	protected Button btnInterrupt;
	/**
	 * Priority label and combo; disposed when the interrupt option has no Enable item.
	 */
	protected Label lblPriority;
	protected Combo cmbPriority;

	// COMPARATOR1タブ Mode setting(modeSetting)
	TabItem tbComparatorone;
	/**
	 * Comparator 1 counterparts of the fields above, created by createComparatoroneTabItem and
	 * bound by cmponeinitializeUI; null until that tab has been built.
	 */
	protected Button btnNormalone;
	protected Button btnWindowone;

	// Reference Voltage(referenceVoltageSetting)
	protected Button btnIVREFInputone;
	protected Button btnInReVoltagone;

	// Edge(edgeSetting)
	protected Button btnRisingone;
	protected Button btnFallingone;
	protected Button btnBothone;

	// Digital Filter(digitalFilter)
	protected Button btnDigitalFilterone;
	protected Label lblSampingClockone;
	protected Combo cmbSampingClockone;
	protected Label lblkHzone;

	// Output(output)
	protected Button btnEnableOuputone;
	protected Label lblOutputPolarityone;
	protected Combo cmbOutputPolarityone;

	// Interrupt(interrupt)
	protected Button btnInterruptone;
	protected Label lblPriorityone;
	protected Combo cmbPriorityone;

	// ==========================================
	// オプション
	// ==========================================
	// Operation setting
	protected IOption opOperationSetting;
	// SpeedOperation setting
	protected IOption opSpeedSetting;
	// COMPARATOR0タブ Mode setting
	protected IOption opModeSetting;
	// Refference Voltage
	protected IOption opReferenceVoltageSetting;
	// Edge
	protected IOption opEdgeSetting;
	// Digital Filter
	protected IOption opEnableDigitalFilter;
	// Sampling Clock
	protected IOption opSampingClock;
	// Output
	protected IOption opEnableoutput;
	// Output Polarity
	protected IOption opOutputPolarity;
	// Interrupt
	protected IOption opEnableinterrupt;
	// Priority
	protected IOption opPriority;
	// COMPARATOR1タブ Mode setting
	protected IOption opModeSettingone;
	// Reference Voltage
	protected IOption opReferenceVoltageSettingone;
	// Edge
	protected IOption opEdgeSettingone;
	// Digital Filter
	protected IOption opEnableDigitalFilterone;
	// Sampling Clock
	protected IOption opSampingClockone;
	// Output
	protected IOption opEnableoutputone;
	// Output Polarity
	protected IOption opOutputPolarityone;
	// Interrupt
	protected IOption opEnableinterruptone;
	// Priority
	protected IOption opPriorityone;

	// ==========================================
	// コンストラクタ
	// ==========================================
	/**
	 * コンストラクタ
	 * 
	 * @param parent
	 *            親コンポジット
	 * @param style
	 *            スタイル
	 */
	public CmpComposite(Composite parent, int style) {
		// The superclass constructor runs first; FillLayout then makes the single scrolled
		// composite take this composite's whole area.
		super(parent, style);
		setLayout(new FillLayout(SWT.HORIZONTAL));

// パラメーター設定時のフォントに依存しないよう語長を計算する。
		GC gc = new GC(parent);
		// A GC on the parent measures Messages.lengthUnit in the current font, so every widthHint
		// below scales with that font instead of being a fixed pixel count.
		Locale locale = Locale.getDefault();
		Locale localeJa = new Locale("ja");
		// Only the language part of the default locale is compared, so ja_JP and plain ja both
		// count as Japanese, and any other language takes the second divisor.
		boolean isJa = locale.getLanguage().equals(localeJa.getLanguage());
		// The measured text width is divided by 60 in a Japanese locale and by 61 otherwise.
		// Example: a width of 183 px in an English locale gives val = 183 / 61 = 3.0.
		double val = (double) gc.textExtent(Messages.lengthUnit).x
				/ (isJa ? 60 : 61);
		// lengthUnit is eight times val, rounded up so it never falls below the exact product: val
		// = 3.0 gives ceil(24.0) = 24, and a widthHint of 32 * lengthUnit then becomes 768 px.
		lengthUnit = (int) Math.ceil(8 * val);
		// The GC holds a native resource, so it is disposed as soon as the one measurement is
		// done.
		gc.dispose();

		// ScrolledComposite
		scrolledComposite = new ScrolledComposite(this, SWT.BORDER
				| SWT.H_SCROLL | SWT.V_SCROLL);
		scrolledComposite.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true,
				true, 1, 1));
		// Expanding both ways lets the tab folder grow to fill the viewport; scroll bars appear
		// only when the viewport is smaller than the minimum size set at the end of the
		// constructor.
		scrolledComposite.setExpandHorizontal(true);
		scrolledComposite.setExpandVertical(true);
		scrolledComposite.setBackground(getBackground());

		// -------------------------------
		tabFolder = new TabFolder(scrolledComposite, SWT.NONE);
		// The tab folder is the only content of the scrolled composite; every tab, including the
		// comparator tabs added later, lives inside it.
		tabFolder.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true, 1,
				1));
		tabFolder.setBackground(scrolledComposite.getBackground());

		// Tabname"Settings"
		tbtmSetting = new TabItem(tabFolder, SWT.NONE);
		// The Settings tab is created before any comparator tab, so later TabItems are appended
		// after it.
		tbtmSetting.setText(Messages.setting);

		// Compositesetting
		Composite compositeSetting = new Composite(tabFolder, SWT.NONE);
		tbtmSetting.setControl(compositeSetting);

		// One column stacks the operation group above the speed group.
		GridLayout compositeLayout = new GridLayout(1, false);
		compositeSetting.setLayout(compositeLayout);
		// -------------------------------
		// Create Operation Select setting.
		// -------------------------------
		initgrpOperation(compositeSetting, style);
		// -------------------------------
		// Create Speed Select setting.
		// -------------------------------
		initgrpSpeed(compositeSetting, style);

		// Content and minimum size are set after both groups exist, because computeSize measures
		// only the children present at that moment; each comparator tab method repeats these steps
		// after adding its tab.
		scrolledComposite.setContent(this.tabFolder);
		Point minSize = this.tabFolder.computeSize(SWT.DEFAULT, SWT.DEFAULT);
		scrolledComposite.setMinSize(minSize);
	}

//コンストラクタ終了

	// ==========================================
	// 各UIコンポーネントの初期化
	// ==========================================
	/**
	 * Operation設定グループを作成する。
	 * 
	 * @param parent
	 *            親コンポジット
	 * @param style
	 *            スタイル
	 */
	protected void initgrpOperation(Composite parent, int style) {
		// SelectOperation
		grpOperation = new Group(parent, style);
		// One column places the four operation radios in a vertical list.
		GridLayout grpOperationLayout = new GridLayout(1, false);
		grpOperation.setLayout(grpOperationLayout);
		// The group fills the available width but keeps its natural height.
		GridData gdgrpOperation = new GridData(SWT.FILL, SWT.CENTER, true,
				false, 1, 1);
		grpOperation.setLayoutData(gdgrpOperation);
		grpOperation.setText(Messages.compareOperationSetting);

		// Unused
		btnUnused = new Button(grpOperation, SWT.RADIO);
		GridData gdbtnUnused = new GridData(SWT.LEFT, SWT.CENTER, false, false,
				1, 1);
		// Every operation radio gets the same 32-unit width hint, so their cells line up
		// regardless of text length; with lengthUnit 24 this is 768 px.
		gdbtnUnused.widthHint = 32 * lengthUnit;
		btnUnused.setLayoutData(gdbtnUnused);
		btnUnused.setText(Messages.unused);
		// Comparator 0 only
		btnComparator0 = new Button(grpOperation, SWT.RADIO);
		GridData gdbtnComparator0 = new GridData(SWT.LEFT, SWT.CENTER, false,
				false, 1, 1);
		gdbtnComparator0.widthHint = 32 * lengthUnit;
		btnComparator0.setLayoutData(gdbtnComparator0);
		btnComparator0.setText(Messages.usedOnly0);
		// Comparator 1 only
		btnComparator1 = new Button(grpOperation, SWT.RADIO);
		GridData gdbtnComparator1 = new GridData(SWT.LEFT, SWT.CENTER, false,
				false, 1, 1);
		gdbtnComparator1.widthHint = 32 * lengthUnit;
		btnComparator1.setLayoutData(gdbtnComparator1);
		btnComparator1.setText(Messages.usedOnly1);
		// Comparator 0 and 1
		btnComparator0And1 = new Button(grpOperation, SWT.RADIO);
		GridData gdbtnComparator0And1 = new GridData(SWT.LEFT, SWT.CENTER,
				false, false, 1, 1);
		gdbtnComparator0And1.widthHint = 32 * lengthUnit;
		btnComparator0And1.setLayoutData(gdbtnComparator0And1);
		btnComparator0And1.setText(Messages.usedAnd);
		return;
	}

	// -------------------------------
	// Create Speed setting.
	// -------------------------------
	protected void initgrpSpeed(Composite parent, int style) {
		// SelectSpeed
		grpSpeed = new Group(parent, style);
		// Two columns put the low and high radios side by side on one row.
		GridLayout grpSpeedLayout = new GridLayout(2, false);
		grpSpeed.setLayout(grpSpeedLayout);
		GridData gdgrpSpeed = new GridData(SWT.FILL, SWT.CENTER, true, false, 1,
				1);
		grpSpeed.setLayoutData(gdgrpSpeed);
		grpSpeed.setText(Messages.speedOperationSetting);
		// Left
		btnLow = new Button(grpSpeed, SWT.RADIO);
		GridData gdbtnLow = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1,
				1);
		// Only the low radio has a width hint; its 32 units fix the first column's width and so
		// place the high radio at a steady horizontal position.
		gdbtnLow.widthHint = 32 * lengthUnit;
		btnLow.setLayoutData(gdbtnLow);
		btnLow.setText(Messages.lowSpeed);
		// Right
		btnHigh = new Button(grpSpeed, SWT.RADIO);
		// The high radio has no layout data, so GridLayout uses its default cell placement and the
		// radio's natural size.
		btnHigh.setText(Messages.highSpeed);
		return;
	}

	// -------------------------------
	// Create Comparator 0 setting.
	// -------------------------------
	protected void createComparatorzeroTabItem() {

		// The new tab is appended after whatever tabs the folder holds; reloadAP3 and
		// OperationListener dispose the old comparator tabs first, so Settings stays first.
		tbComparatorzero = new TabItem(tabFolder, SWT.NONE);
		tbComparatorzero.setText(Messages.comparator0);
		// A fresh composite is created on every call and becomes the tab's control, replacing the
		// reference in comzeroComposite.
		comzeroComposite = new Composite(tabFolder, SWT.NONE);
		tbComparatorzero.setControl(comzeroComposite);
		GridLayout oneLayout = new GridLayout(1, false);
		// One column stacks the six groups top to bottom: mode, reference voltage, edge, digital
		// filter, output and interrupt.
		comzeroComposite.setLayout(oneLayout);

		// Mode Select
		Group grpModesetting = new Group(comzeroComposite, SWT.NONE);
		GridData gdmodeSetting = new GridData(SWT.FILL, SWT.FILL, true, false,
				1, 1);
		grpModesetting.setLayoutData(gdmodeSetting);
		GridLayout grpModeLayout = new GridLayout(2, false);
		grpModesetting.setLayout(grpModeLayout);
		grpModesetting.setText(Messages.modeSetting);
		// Left
		btnNormal = new Button(grpModesetting, SWT.RADIO);
		GridData gdbtnNormal = new GridData(SWT.LEFT, SWT.CENTER, false, false,
				1, 1);
		gdbtnNormal.widthHint = 32 * lengthUnit;
		btnNormal.setLayoutData(gdbtnNormal);
		btnNormal.setText(Messages.normal);
		// Right
		btnWindow = new Button(grpModesetting, SWT.RADIO);
		// The window radio is centred in the second column and has no width hint, unlike the
		// normal radio beside it.
		GridData gdbtnWindow = new GridData(SWT.CENTER, SWT.CENTER, false,
				false, 1, 1);
		btnWindow.setLayoutData(gdbtnWindow);
		btnWindow.setText(Messages.window);

		// ReferenceVoltage
		Group grpReference = new Group(comzeroComposite, SWT.NONE);
		GridData gdRef = new GridData(SWT.FILL, SWT.FILL, true, false, 1, 1);
		grpReference.setLayoutData(gdRef);

		grpReference.setText(Messages.referenceVoltage);
		GridLayout grpGReferenceLayout = new GridLayout(2, false);
		grpReference.setLayout(grpGReferenceLayout);

		// Left
		btnIVREFInput = new Button(grpReference, SWT.RADIO);
		GridData gdbtnIVREF0Input = new GridData(SWT.LEFT, SWT.CENTER, false,
				false, 1, 1);
		// The IVREF radio gets a narrower hint of 12 units, while the internal-reference radio
		// beside it is 32 units wide.
		gdbtnIVREF0Input.widthHint = 12 * lengthUnit;
		btnIVREFInput.setLayoutData(gdbtnIVREF0Input);
		btnIVREFInput.setText(Messages.iVREFInput);
		// Right
		btnInReVoltag = new Button(grpReference, SWT.RADIO);
		GridData gdbtnInReVoltag = new GridData(SWT.FILL, SWT.CENTER, false,
				false, 1, 1);
		gdbtnInReVoltag.widthHint = 32 * lengthUnit;
		// The internal-reference radio is also indented 20 units from its cell; with lengthUnit 24
		// that is a 480 px indent plus a 768 px width hint.
		gdbtnInReVoltag.horizontalIndent = 20 * lengthUnit;
		btnInReVoltag.setLayoutData(gdbtnInReVoltag);
		btnInReVoltag.setText(Messages.internalReferenceVoltage);

		// Edge
		Group grpEdge = new Group(comzeroComposite, SWT.NONE);
		GridData gdEdge = new GridData(SWT.FILL, SWT.FILL, true, false, 1, 1);
		grpEdge.setLayoutData(gdEdge);
		// Three columns put rising, falling and both on one row, each with a 32-unit width hint.
		GridLayout grpEdgeLayout = new GridLayout(3, false);
		grpEdge.setLayout(grpEdgeLayout);
		grpEdge.setText(Messages.edge);
		// 1
		btnRising = new Button(grpEdge, SWT.RADIO);
		GridData gdbtnRising = new GridData(SWT.LEFT, SWT.CENTER, false, false,
				1, 1);
		gdbtnRising.widthHint = 32 * lengthUnit;
		btnRising.setLayoutData(gdbtnRising);
		btnRising.setText(Messages.rising);
		// 2
		btnFalling = new Button(grpEdge, SWT.RADIO);
		GridData gdbtnFalling = new GridData(SWT.LEFT, SWT.CENTER, false, false,
				1, 1);
		gdbtnFalling.widthHint = 32 * lengthUnit;
		btnFalling.setLayoutData(gdbtnFalling);
		btnFalling.setText(Messages.falling);
		// 3
		btnBoth = new Button(grpEdge, SWT.RADIO);
		GridData gdbtnBoth = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1,
				1);
		gdbtnBoth.widthHint = 32 * lengthUnit;
		btnBoth.setLayoutData(gdbtnBoth);
		btnBoth.setText(Messages.both);

		// Digital Filter
		Group grpDigital = new Group(comzeroComposite, SWT.NONE);
		GridData gdDigitalregdChannelControl = new GridData(SWT.FILL,
				SWT.FILL, true, false, 1, 1);
		grpDigital.setLayoutData(gdDigitalregdChannelControl);
		grpDigital.setText(Messages.digitalFilter);
		// Three columns: the check box spans all three so it sits alone on the first row, and the
		// sampling label, combo and kHz label fill the second row in that order.
		GridLayout grpDigitalLayout = new GridLayout(3, false);
		grpDigital.setLayout(grpDigitalLayout);

		btnDigitalFilter = new Button(grpDigital, SWT.CHECK);
		GridData gdlbtnDigitalFilter = new GridData(SWT.LEFT, SWT.CENTER, false,
				false, 3, 1);
		// The check box gets the same 32-unit hint as the labels below it.
		gdlbtnDigitalFilter.widthHint = 32 * lengthUnit;
		btnDigitalFilter.setLayoutData(gdlbtnDigitalFilter);
		btnDigitalFilter.setText(Messages.enableDigital);

		// SampingClock
		lblSampingClock = new Label(grpDigital, SWT.NONE);
		GridData gdlblSampingClock = new GridData(SWT.LEFT, SWT.CENTER, false,
				false, 1, 1);
		gdlblSampingClock.widthHint = 32 * lengthUnit;
		lblSampingClock.setLayoutData(gdlblSampingClock);
		lblSampingClock.setText(Messages.sampingClock);

		// Read-only combo, so the user can only pick among its items; no items are added in this
		// method.
		cmbSampingClock = new Combo(grpDigital, SWT.READ_ONLY);
		GridData gdcmbSampingClock = new GridData(SWT.LEFT, SWT.CENTER, false,
				false, 1, 1);
		// Combos use a 25-unit hint, narrower than the 32-unit labels on their left.
		gdcmbSampingClock.widthHint = 25 * lengthUnit;
		cmbSampingClock.setLayoutData(gdcmbSampingClock);

		lblkHz = new Label(grpDigital, SWT.NONE);
		// The kHz label is right-aligned in the third cell, just after the combo.
		GridData gdlblkHz = new GridData(SWT.RIGHT, SWT.CENTER, false, false, 1,
				1);
		lblkHz.setLayoutData(gdlblkHz);
		lblkHz.setText(Messages.kHz);

		// Output
		Group grpOutputsetting = new Group(comzeroComposite, SWT.NONE);
		GridData gdoutputSetting = new GridData(SWT.FILL, SWT.FILL, true,
				false, 1, 1);
		grpOutputsetting.setLayoutData(gdoutputSetting);

		// Two columns: the enable check box spans both, and the polarity label and combo share the
		// next row.
		GridLayout grpOutputLayout = new GridLayout(2, false);
		grpOutputsetting.setLayout(grpOutputLayout);
		grpOutputsetting.setText(Messages.output);
		// Left
		btnEnableOuput = new Button(grpOutputsetting, SWT.CHECK);
		GridData gdlbtnEnableOuput = new GridData(SWT.LEFT, SWT.CENTER, false,
				false, 2, 1);
		gdlbtnEnableOuput.widthHint = 32 * lengthUnit;
		btnEnableOuput.setLayoutData(gdlbtnEnableOuput);
		btnEnableOuput.setText(Messages.enableOuput);
		// OutputPolarity
		lblOutputPolarity = new Label(grpOutputsetting, SWT.NONE);
		GridData gdlblOutputPolarity = new GridData(SWT.LEFT, SWT.CENTER, false,
				false, 1, 1);
		gdlblOutputPolarity.widthHint = 32 * lengthUnit;
		lblOutputPolarity.setLayoutData(gdlblOutputPolarity);
		lblOutputPolarity.setText(Messages.outputPolarity);

		cmbOutputPolarity = new Combo(grpOutputsetting, SWT.READ_ONLY);
		GridData gdcmbOutputPolarity = new GridData(SWT.LEFT, SWT.CENTER, false,
				false, 1, 1);
		gdcmbOutputPolarity.widthHint = 25 * lengthUnit;
		cmbOutputPolarity.setLayoutData(gdcmbOutputPolarity);

		// Interrupt
		Group grpInterruptSetting = new Group(comzeroComposite, SWT.NONE);
		GridData gdgrpInterruptSetting = new GridData(SWT.FILL, SWT.FILL, true,
				false, 1, 1);
		grpInterruptSetting.setLayoutData(gdgrpInterruptSetting);
		grpInterruptSetting.setText(Messages.interrupt);
		// Same two-column pattern as the output group: enable check box on its own row, then
		// priority label and combo.
		GridLayout grpInterruptLayout = new GridLayout(2, false);
		grpInterruptSetting.setLayout(grpInterruptLayout);

		// Left
		btnInterrupt = new Button(grpInterruptSetting, SWT.CHECK);
		GridData gdlbtnInterrupt = new GridData(SWT.LEFT, SWT.CENTER, false,
				false, 2, 1);
		gdlbtnInterrupt.widthHint = 32 * lengthUnit;
		btnInterrupt.setLayoutData(gdlbtnInterrupt);
		btnInterrupt.setText(Messages.enableInterrupt);
		// Priority
		lblPriority = new Label(grpInterruptSetting, SWT.NONE);
		GridData gdlblPriority = new GridData(SWT.LEFT, SWT.CENTER, false,
				false, 1, 1);
		gdlblPriority.widthHint = 32 * lengthUnit;
		lblPriority.setLayoutData(gdlblPriority);
		lblPriority.setText(Messages.priority);

		cmbPriority = new Combo(grpInterruptSetting, SWT.READ_ONLY);
		GridData gdcmbPriority = new GridData(SWT.LEFT, SWT.CENTER, false,
				false, 1, 1);
		gdcmbPriority.widthHint = 25 * lengthUnit;
		cmbPriority.setLayoutData(gdcmbPriority);

		// The folder's preferred size now includes this tab, so the minimum size is recomputed so
		// the scroll bars cover the new content, and the folder is repainted.
		scrolledComposite.setContent(this.tabFolder);
		Point minSize = this.tabFolder.computeSize(SWT.DEFAULT, SWT.DEFAULT);
		scrolledComposite.setMinSize(minSize);
		this.tabFolder.redraw();
		return;
	}

	// -------------------------------
	// Create Comparator 1 setting.
	// -------------------------------
	protected void createComparatoroneTabItem() {

		// Builds the same six groups as createComparatorzeroTabItem but into comoneComposite and
		// the fields ending in one, so a layout change made in one method has to be copied into
		// the other.
		tbComparatorone = new TabItem(tabFolder, SWT.NONE);
		tbComparatorone.setText(Messages.comparator1);
		comoneComposite = new Composite(tabFolder, SWT.NONE);
		tbComparatorone.setControl(comoneComposite);
		GridLayout oneLayout = new GridLayout(1, false);
		comoneComposite.setLayout(oneLayout);

		// Mode Select
		Group grpModesetting = new Group(comoneComposite, SWT.NONE);
		GridData gdmodeSetting = new GridData(SWT.FILL, SWT.FILL, true, false,
				1, 1);
		grpModesetting.setLayoutData(gdmodeSetting);
		GridLayout grpModeLayout = new GridLayout(2, false);
		grpModesetting.setLayout(grpModeLayout);
		grpModesetting.setText(Messages.modeSetting);
		// Left
		btnNormalone = new Button(grpModesetting, SWT.RADIO);
		GridData gdbtnNormal = new GridData(SWT.LEFT, SWT.CENTER, false, false,
				1, 1);
		gdbtnNormal.widthHint = 32 * lengthUnit;
		btnNormalone.setLayoutData(gdbtnNormal);
		btnNormalone.setText(Messages.normal);
		// Right
		btnWindowone = new Button(grpModesetting, SWT.RADIO);
		GridData gdbtnWindow = new GridData(SWT.CENTER, SWT.CENTER, false,
				false, 1, 1);
		btnWindowone.setLayoutData(gdbtnWindow);
		btnWindowone.setText(Messages.window);

		// ReferenceVoltage
		Group grpReference = new Group(comoneComposite, SWT.NONE);
		GridData gdRef = new GridData(SWT.FILL, SWT.FILL, true, false, 1, 1);
		grpReference.setLayoutData(gdRef);

		grpReference.setText(Messages.referenceVoltage);
		GridLayout grpGReferenceLayout = new GridLayout(2, false);
		grpReference.setLayout(grpGReferenceLayout);

		// Left
		btnIVREFInputone = new Button(grpReference, SWT.RADIO);
		GridData gdbtnIVREF0Input = new GridData(SWT.LEFT, SWT.CENTER, false,
				false, 1, 1);
		gdbtnIVREF0Input.widthHint = 12 * lengthUnit;
		btnIVREFInputone.setLayoutData(gdbtnIVREF0Input);
		// Comparator 1 uses its own message texts for the IVREF radio and for the output and
		// interrupt check boxes; all other texts are shared with comparator 0.
		btnIVREFInputone.setText(Messages.iVREFInputone);
		// Right
		btnInReVoltagone = new Button(grpReference, SWT.RADIO);
		GridData gdbtnInReVoltagone = new GridData(SWT.FILL, SWT.CENTER, false,
				false, 1, 1);
		gdbtnInReVoltagone.widthHint = 32 * lengthUnit;
		gdbtnInReVoltagone.horizontalIndent = 20 * lengthUnit;
		btnInReVoltagone.setLayoutData(gdbtnInReVoltagone);
		btnInReVoltagone.setText(Messages.internalReferenceVoltage);

		// Edge
		Group grpEdge = new Group(comoneComposite, SWT.NONE);
		GridData gdEdge = new GridData(SWT.FILL, SWT.FILL, true, false, 1, 1);
		grpEdge.setLayoutData(gdEdge);
		GridLayout grpEdgeLayout = new GridLayout(3, false);
		grpEdge.setLayout(grpEdgeLayout);
		grpEdge.setText(Messages.edge);
		// 1
		btnRisingone = new Button(grpEdge, SWT.RADIO);
		GridData gdbtnRising = new GridData(SWT.LEFT, SWT.CENTER, false, false,
				1, 1);
		gdbtnRising.widthHint = 32 * lengthUnit;
		btnRisingone.setLayoutData(gdbtnRising);
		btnRisingone.setText(Messages.rising);
		// 2
		btnFallingone = new Button(grpEdge, SWT.RADIO);
		GridData gdbtnFalling = new GridData(SWT.LEFT, SWT.CENTER, false, false,
				1, 1);
		gdbtnFalling.widthHint = 32 * lengthUnit;
		btnFallingone.setLayoutData(gdbtnFalling);
		btnFallingone.setText(Messages.falling);
		// 3
		btnBothone = new Button(grpEdge, SWT.RADIO);
		GridData gdbtnBothone = new GridData(SWT.LEFT, SWT.CENTER, false, false,
				1, 1);
		gdbtnBothone.widthHint = 32 * lengthUnit;
		btnBothone.setLayoutData(gdbtnBothone);
		btnBothone.setText(Messages.both);

		// Digital Filter
		Group grpDigital = new Group(comoneComposite, SWT.NONE);
		GridData gdDigitalregdChannelControl = new GridData(SWT.FILL,
				SWT.FILL, true, false, 1, 1);
		grpDigital.setLayoutData(gdDigitalregdChannelControl);
		grpDigital.setText(Messages.digitalFilter);
		GridLayout grpDigitalLayout = new GridLayout(3, false);
		grpDigital.setLayout(grpDigitalLayout);

		btnDigitalFilterone = new Button(grpDigital, SWT.CHECK);
		GridData gdlbtnDigitalFilterone = new GridData(SWT.LEFT, SWT.CENTER,
				false, false, 3, 1);
		gdlbtnDigitalFilterone.widthHint = 32 * lengthUnit;
		btnDigitalFilterone.setLayoutData(gdlbtnDigitalFilterone);
		btnDigitalFilterone.setText(Messages.enableDigital);

		// SampingClock
		lblSampingClockone = new Label(grpDigital, SWT.NONE);
		GridData gdlblSampingClock = new GridData(SWT.LEFT, SWT.CENTER, false,
				false, 1, 1);
		gdlblSampingClock.widthHint = 32 * lengthUnit;
		lblSampingClockone.setLayoutData(gdlblSampingClock);
		lblSampingClockone.setText(Messages.sampingClock);

		cmbSampingClockone = new Combo(grpDigital, SWT.READ_ONLY);
		GridData gdcmbSampingClock = new GridData(SWT.LEFT, SWT.CENTER, false,
				false, 1, 1);
		gdcmbSampingClock.widthHint = 25 * lengthUnit;
		cmbSampingClockone.setLayoutData(gdcmbSampingClock);

		lblkHzone = new Label(grpDigital, SWT.NONE);
		GridData gdlblkHz = new GridData(SWT.RIGHT, SWT.CENTER, false, false, 1,
				1);
		lblkHzone.setLayoutData(gdlblkHz);
		lblkHzone.setText(Messages.kHz);

		// Output
		Group grpOutputsetting = new Group(comoneComposite, SWT.NONE);
		GridData gdoutputSetting = new GridData(SWT.FILL, SWT.FILL, true,
				false, 1, 1);
		grpOutputsetting.setLayoutData(gdoutputSetting);

		GridLayout grpOutputLayout = new GridLayout(2, false);
		grpOutputsetting.setLayout(grpOutputLayout);
		grpOutputsetting.setText(Messages.output);
		// Left
		btnEnableOuputone = new Button(grpOutputsetting, SWT.CHECK);
		GridData gdlbtnEnableOuputone = new GridData(SWT.LEFT, SWT.CENTER,
				false, false, 2, 1);
		gdlbtnEnableOuputone.widthHint = 32 * lengthUnit;
		btnEnableOuputone.setLayoutData(gdlbtnEnableOuputone);
		// Own output check box text for comparator 1, where the comparator 0 tab uses
		// Messages.enableOuput.
		btnEnableOuputone.setText(Messages.enableOuputone);
		// OutputPolarity
		lblOutputPolarityone = new Label(grpOutputsetting, SWT.NONE);
		GridData gdlblOutputPolarity = new GridData(SWT.LEFT, SWT.CENTER, false,
				false, 1, 1);
		gdlblOutputPolarity.widthHint = 32 * lengthUnit;
		lblOutputPolarityone.setLayoutData(gdlblOutputPolarity);
		lblOutputPolarityone.setText(Messages.outputPolarity);

		cmbOutputPolarityone = new Combo(grpOutputsetting, SWT.READ_ONLY);
		GridData gdcmbOutputPolarity = new GridData(SWT.LEFT, SWT.CENTER, false,
				false, 1, 1);
		gdcmbOutputPolarity.widthHint = 25 * lengthUnit;
		cmbOutputPolarityone.setLayoutData(gdcmbOutputPolarity);

		// Interrupt
		Group grpInterruptSetting = new Group(comoneComposite, SWT.NONE);
		GridData gdgrpInterruptSetting = new GridData(SWT.FILL, SWT.FILL, true,
				false, 1, 1);
		grpInterruptSetting.setLayoutData(gdgrpInterruptSetting);
		grpInterruptSetting.setText(Messages.interrupt);
		GridLayout grpInterruptLayout = new GridLayout(2, false);
		grpInterruptSetting.setLayout(grpInterruptLayout);

		// Left
		btnInterruptone = new Button(grpInterruptSetting, SWT.CHECK);
		GridData gdlbtnInterruptone = new GridData(SWT.LEFT, SWT.CENTER, false,
				false, 2, 1);
		gdlbtnInterruptone.widthHint = 32 * lengthUnit;
		btnInterruptone.setLayoutData(gdlbtnInterruptone);
		btnInterruptone.setText(Messages.enableInterruptone);
		// Priority
		lblPriorityone = new Label(grpInterruptSetting, SWT.NONE);
		GridData gdlblPriority = new GridData(SWT.LEFT, SWT.CENTER, false,
				false, 1, 1);
		gdlblPriority.widthHint = 32 * lengthUnit;
		lblPriorityone.setLayoutData(gdlblPriority);
		lblPriorityone.setText(Messages.priority);

		cmbPriorityone = new Combo(grpInterruptSetting, SWT.READ_ONLY);
		GridData gdcmbPriority = new GridData(SWT.LEFT, SWT.CENTER, false,
				false, 1, 1);
		gdcmbPriority.widthHint = 25 * lengthUnit;
		cmbPriorityone.setLayoutData(gdcmbPriority);

		// Same recomputation as for comparator 0; when both create methods run back to back, this
		// second pass measures a folder holding both comparator tabs.
		scrolledComposite.setContent(this.tabFolder);
		Point minSize = this.tabFolder.computeSize(SWT.DEFAULT, SWT.DEFAULT);
		scrolledComposite.setMinSize(minSize);
		this.tabFolder.redraw();

		return;
	}

	// ==========================================
	// UIコンポーネント --- オプションバインディング初期化部
	// ==========================================
	/**
	 * オプションの追加
	 */
	protected void initializeOption() {

		// Options come from the allocatable through its IAllocatableOptionSource adapter and are
		// fetched by string key; the radio-binding code later treats a null result as an absent
		// option.
		IAllocatableOptionSource optionSource = getAllocatable()
				.getAdapter(IAllocatableOptionSource.class);
		opOperationSetting = optionSource.getOption("operationSetting");
		// reloadAP3 runs right after the operation option is fetched, because it reads that
		// option's selection, and it must run before initializeUI so the comparator tab widgets
		// exist when they are bound.
		reloadAP3(opOperationSetting);
		opSpeedSetting = optionSource.getOption("speedSetting");
		opModeSetting = optionSource.getOption("modeSetting");
		opReferenceVoltageSetting = optionSource
				.getOption("referenceVoltageSetting");
		opEdgeSetting = optionSource.getOption("edgeSetting");
		opEnableDigitalFilter = optionSource.getOption("enableDigitalFilter");
		opSampingClock = optionSource.getOption("sampingClock");
		opEnableoutput = optionSource.getOption("enableOutput");
		opOutputPolarity = optionSource.getOption("outputPolarity");
		opEnableinterrupt = optionSource.getOption("enableInterrupt");
		opPriority = optionSource.getOption("priority");

		// Comparator 1 options use the same keys as comparator 0 with the suffix one appended; the
		// speed option has no such counterpart.
		opModeSettingone = optionSource.getOption("modeSettingone");
		opReferenceVoltageSettingone = optionSource
				.getOption("referenceVoltageSettingone");
		opEdgeSettingone = optionSource.getOption("edgeSettingone");
		opEnableDigitalFilterone = optionSource
				.getOption("enableDigitalFilterone");
		opSampingClockone = optionSource.getOption("sampingClockone");
		opEnableoutputone = optionSource.getOption("enableOutputone");
		opOutputPolarityone = optionSource.getOption("outputPolarityone");
		opEnableinterruptone = optionSource.getOption("enableInterruptone");
		opPriorityone = optionSource.getOption("priorityone");

	}

	// ==========================================
	// UIコンポーネント --- UI内容初期化部
	// ==========================================
	/**
	 * Initialize User Interface component
	 */
	protected void initializeUI() {
		// Set Binding Option
		// Select Operation
		if (opOperationSetting != null) {
			// Each radio is bound to the operation item whose id matches the string given here;
			// the ids used below are the same ones reloadAP3 and OperationListener compare
			// against.
			new RadioButtonBindingItem(btnUnused,
					opOperationSetting.getItem("unused"));
			new RadioButtonBindingItem(btnComparator0,
					opOperationSetting.getItem("usedOnlyComparator0"));
			new RadioButtonBindingItem(btnComparator1,
					opOperationSetting.getItem("usedOnlyComparator1"));
			new RadioButtonBindingItem(btnComparator0And1,
					opOperationSetting.getItem("usedComparator0And1"));
			// The listener is kept in a field so deinitializeOption can remove exactly this
			// instance later.
			operationListener = new OperationListener();
			opOperationSetting.addSelectionListener(operationListener);
		} else {
			// Without an operation option the four radios are disposed, leaving only the group's
			// title, and no listener is registered, so the comparator tabs never change after
			// start-up.
			btnUnused.dispose();
			btnComparator0.dispose();
			btnComparator1.dispose();
			btnComparator0And1.dispose();
		}

		// Comparator binding comes last; these calls read the widget fields that reloadAP3 filled
		// during initializeOption, so initializeOption has to run before this method.
		cmpzeroinitializeUI();
		cmponeinitializeUI();
	}

	/**
	 * 
	 * CMP0
	 */
	void cmpzeroinitializeUI() {
		// Select Speed
		if (opSpeedSetting != null) {
			// The speed radios are bound to the lowSpeed and highSpeed items; when no speed option
			// exists, both radios are disposed instead.
			new RadioButtonBindingItem(btnLow,
					opSpeedSetting.getItem("lowSpeed"));
			new RadioButtonBindingItem(btnHigh,
					opSpeedSetting.getItem("highSpeed"));
		} else {
			btnLow.dispose();
			btnHigh.dispose();
		}
		// Select Mode
		if (opModeSetting != null) {
			// Mode items are looked up by the ids nomal and window, which must match the option's
			// item ids exactly for the binding to find them.
			new RadioButtonBindingItem(btnNormal,
					opModeSetting.getItem("nomal"));
			new RadioButtonBindingItem(btnWindow,
					opModeSetting.getItem("window"));
		} else {
			btnNormal.dispose();
			btnWindow.dispose();
		}

		// Reference Voltage
		if (opReferenceVoltageSetting != null) {
			// Reference voltage radios are bound to the IVREFInput and internalReferenceVoltage
			// items, or disposed when the option is absent.
			new RadioButtonBindingItem(btnIVREFInput,
					opReferenceVoltageSetting.getItem("IVREFInput"));
			new RadioButtonBindingItem(btnInReVoltag,
					opReferenceVoltageSetting
							.getItem("internalReferenceVoltage"));
		} else {
			btnIVREFInput.dispose();
			btnInReVoltag.dispose();
		}

		// Edge
		if (opEdgeSetting != null) {
			// Edge radios map to risingEdge, fallingEdge and bothEdges; all three are disposed
			// together when the edge option is absent.
			new RadioButtonBindingItem(btnRising,
					opEdgeSetting.getItem("risingEdge"));
			new RadioButtonBindingItem(btnFalling,
					opEdgeSetting.getItem("fallingEdge"));
			new RadioButtonBindingItem(btnBoth,
					opEdgeSetting.getItem("bothEdges"));
		} else {
			btnRising.dispose();
			btnFalling.dispose();
			btnBoth.dispose();
		}

		// サンプリングクロック
		new CheckButtonBindingItem(btnDigitalFilter,
				opEnableDigitalFilter.getItem("Enable"));
		// The check box is bound first; the sampling-clock controls are bound only when the
		// digital filter option has an Enable item, and otherwise disposed so the group shows just
		// the check box.
		if (opEnableDigitalFilter.getItem("Enable") != null) {
			new LabelBindingOption(lblSampingClock, opSampingClock);
			new ComboBindingOption(cmbSampingClock, opSampingClock);
			// The kHz label gets no text binding, only LabelEnableBindingToOptionEnable with the
			// sampling-clock option.
			new LabelEnableBindingToOptionEnable(lblkHz, opSampingClock);
		} else {
			lblSampingClock.dispose();
			cmbSampingClock.dispose();
			lblkHz.dispose();
		}

		// OutputPolarity
		new CheckButtonBindingItem(btnEnableOuput,
				opEnableoutput.getItem("Enable"));
		// Same rule for output: polarity label and combo are bound only if the output option has
		// an Enable item, otherwise disposed.
		if (opEnableoutput.getItem("Enable") != null) {
			new LabelBindingOption(lblOutputPolarity, opOutputPolarity);
			new ComboBindingOption(cmbOutputPolarity, opOutputPolarity);
		} else {
			lblOutputPolarity.dispose();
			cmbOutputPolarity.dispose();
		}

		// Priority
		new CheckButtonBindingItem(btnInterrupt,
				opEnableinterrupt.getItem("Enable"));
		// Same rule for the interrupt: priority label and combo exist only when the interrupt
		// option has an Enable item.
		if (opEnableinterrupt.getItem("Enable") != null) {
			new LabelBindingOption(lblPriority, opPriority);
			new ComboBindingOption(cmbPriority, opPriority);
		} else {
			lblPriority.dispose();
			cmbPriority.dispose();
		}
	}

	/**
	 * CMP1
	 */
	void cmponeinitializeUI() {

		// Select Mode
		if (opModeSettingone != null) {
			// Mirrors cmpzeroinitializeUI for the widgets and options ending in one, but binds no
			// speed radios.
			new RadioButtonBindingItem(btnNormalone,
					opModeSettingone.getItem("nomal"));
			new RadioButtonBindingItem(btnWindowone,
					opModeSettingone.getItem("window"));
		} else {
			btnNormalone.dispose();
			btnWindowone.dispose();
		}

		// Reference Voltage
		if (opReferenceVoltageSettingone != null) {
			// The IVREF item id here is IVREFInputone, while the internal reference item keeps the
			// same id as for comparator 0.
			new RadioButtonBindingItem(btnIVREFInputone,
					opReferenceVoltageSettingone.getItem("IVREFInputone"));
			new RadioButtonBindingItem(btnInReVoltagone,
					opReferenceVoltageSettingone
							.getItem("internalReferenceVoltage"));
		} else {
			btnIVREFInputone.dispose();
			btnInReVoltagone.dispose();
		}
		// Edge
		if (opEdgeSettingone != null) {
			new RadioButtonBindingItem(btnRisingone,
					opEdgeSettingone.getItem("risingEdge"));
			new RadioButtonBindingItem(btnFallingone,
					opEdgeSettingone.getItem("fallingEdge"));
			new RadioButtonBindingItem(btnBothone,
					opEdgeSettingone.getItem("bothEdges"));
		} else {
			btnRisingone.dispose();
			btnFallingone.dispose();
			btnBothone.dispose();
		}

		// サンプリングクロック
		new CheckButtonBindingItem(btnDigitalFilterone,
				opEnableDigitalFilterone.getItem("Enable"));
		// The sampling-clock controls of comparator 1 follow the presence of the Enable item of
		// its own digital filter option.
		if (opEnableDigitalFilterone.getItem("Enable") != null) {
			new LabelBindingOption(lblSampingClockone, opSampingClockone);
			new ComboBindingOption(cmbSampingClockone, opSampingClockone);
			new LabelEnableBindingToOptionEnable(lblkHzone, opSampingClockone);
		} else {
			lblSampingClockone.dispose();
			cmbSampingClockone.dispose();
			lblkHzone.dispose();
		}

		// OutputPolarity
		new CheckButtonBindingItem(btnEnableOuputone,
				opEnableoutputone.getItem("Enable"));
		// Output polarity controls of comparator 1 are bound or disposed by its own output
		// option's Enable item.
		if (opEnableoutputone.getItem("Enable") != null) {
			new LabelBindingOption(lblOutputPolarityone, opOutputPolarityone);
			new ComboBindingOption(cmbOutputPolarityone, opOutputPolarityone);
		} else {
			lblOutputPolarityone.dispose();
			cmbOutputPolarityone.dispose();
		}

		// Priority
		new CheckButtonBindingItem(btnInterruptone,
				opEnableinterruptone.getItem("Enable"));
		// Priority controls of comparator 1 are bound or disposed by its own interrupt option's
		// Enable item.
		if (opEnableinterruptone.getItem("Enable") != null) {
			new LabelBindingOption(lblPriorityone, opPriorityone);
			new ComboBindingOption(cmbPriorityone, opPriorityone);
		} else {
			lblPriorityone.dispose();
			cmbPriorityone.dispose();
		}

	}

	/**
	 * Operation設定の選択に応じてコンパレータのタブを作り直す。
	 * 
	 * @param option
	 *            Operation setting option
	 */
	void reloadAP3(IOption option) {
		// The id of the currently selected operation item decides which comparator tabs are built.
		String itemid = option.getSelection().getId();
		// Existing comparator tabs are disposed first, so repeated calls do not pile up tabs.
		if (tbComparatorzero != null) {
			tbComparatorzero.dispose();
		}
		if (tbComparatorone != null) {
			tbComparatorone.dispose();
		}
		// Three ids build tabs: comparator 1 only, comparator 0 only, or both with comparator 0
		// first; unused or any other id leaves only the Settings tab. Unlike OperationListener,
		// this method binds nothing, as initializeUI does that afterwards.
		if ("usedOnlyComparator1".equals(itemid)) {
			// Create Comparator 1 tab.
			createComparatoroneTabItem();
		}
		if ("usedOnlyComparator0".equals(itemid)) {
			// Create Comparator 0 tab.
			createComparatorzeroTabItem();
		}
		if ("usedComparator0And1".equals(itemid)) {
			createComparatorzeroTabItem();
			createComparatoroneTabItem();
		}
	}

	/**
	 * Set in initializeUI only when the operation option exists, otherwise it stays null.
	 */
	OperationListener operationListener;

	/**
	 * Runs after start-up, when initializeUI no longer does, so it both rebuilds the comparator
	 * tabs and binds their new widgets at once.
	 */
	class OperationListener implements IOptionSelectionListener {
		@Override
		public void selectionChanged(OptionSelectionEvent event) {
			// The selection is read from the event's option rather than the field, giving the id
			// that was just chosen.
			String itemid = event.getOption().getSelection().getId();
			if (tbComparatorzero != null) {
				tbComparatorzero.dispose();
			}
			if (tbComparatorone != null) {
				tbComparatorone.dispose();
			}
			// Example: switching from usedOnlyComparator0 to usedComparator0And1 disposes the
			// comparator 0 tab, then builds and binds comparator 0 and comparator 1 in that order,
			// giving the tabs Settings, comparator 0, comparator 1.
			if ("usedOnlyComparator1".equals(itemid)) {
				// Create Comparator 1 tab.
				createComparatoroneTabItem();
				cmponeinitializeUI();
			}
			if ("usedOnlyComparator0".equals(itemid)) {
				// Create Comparator 0 tab.
				createComparatorzeroTabItem();
				cmpzeroinitializeUI();
			}
			if ("usedComparator0And1".equals(itemid)) {
				createComparatorzeroTabItem();
				createComparatoroneTabItem();
				cmpzeroinitializeUI();
				cmponeinitializeUI();
			}
			// The folder is repainted after every change, including one to unused where only tabs
			// were disposed.
			tabFolder.redraw();
		}
	}

	// ==========================================
	// UIコンポーネント --- オプションバインディング解除部
	// ==========================================
	protected void deinitializeOption() {
		// Only the listener added in initializeUI is removed; the binding objects created there
		// are not stored in any field of this class.
		if (opOperationSetting != null) {
			opOperationSetting.removeSelectionListener(operationListener);
		}
	}

	// ==========================================
	// UIコンポーネント --- UI内容解除部
	// ==========================================
	protected void deinitializeUI() {
	}

	// ==========================================
	// 選択保持機能
	// ==========================================
	public CompositePreference getPreference() {
		// Saves the selected tab index under the TabIndex key; SWT's getSelectionIndex returns -1
		// when no tab is selected.
		CompositePreference pref = new CompositePreference();
		pref.putInteger(this.cmpTab, this.tabFolder.getSelectionIndex());
		return pref;
	}

	public void setPreference(CompositePreference pref) {
		// Restores the saved index; since the comparator tabs depend on the operation selection,
		// the same index can name a different tab, and SWT ignores an index outside the current
		// range.
		this.tabFolder.setSelection(pref.getInteger(this.cmpTab));
	}

}
