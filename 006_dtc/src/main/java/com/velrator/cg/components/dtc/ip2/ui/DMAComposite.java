/*
 * Builds an SWT settings panel for a DMA-style transfer component and ties its widgets to options
 * of the allocatable's option source. The constructor measures the localized lengthUnit string to
 * get a pixel unit, then stacks six groups in a one-column grid, with each init...GUI method
 * filling one group and using that unit for spacing and width hints. initializeUI later wires each
 * widget to an option or option item looked up by string key. Because every binding method reads
 * the widget fields set during construction, those widgets must exist before initializeUI runs.
 */
package com.velrator.cg.components.dtc.ip2.ui;

import com.velrator.cg.components.codegenerator.composite.AbstractComposite;
import com.velrator.cg.components.codegenerator.composite.CheckButtonBindingItem;
import com.velrator.cg.components.codegenerator.composite.ComboBindingOption;
import com.velrator.cg.components.codegenerator.composite.LabelEnableBindingToOptionEnable;
import com.velrator.cg.components.codegenerator.composite.RadioButtonBindingItem;
import com.velrator.cg.components.codegenerator.composite.TextBindingItem;
import com.velrator.cg.components.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.cg.components.codegenerator.setting.IDynamicItem;
import com.velrator.cg.components.codegenerator.setting.IOption;
import com.velrator.cg.core.utility.CGResourceManager;

import java.util.Locale;

import org.eclipse.swt.SWT;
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
import org.eclipse.swt.widgets.Text;

public class DMAComposite extends AbstractComposite {
	protected Group grpMode;

	protected Button rdoUnused;

	protected Button rdoUsed;

	protected Group grpDirection;

	protected Button rdoSFRToRam;

	protected Button rdoRamToSFR;

	protected Group grpDataSize;

	protected Button rdo8Bits;

	protected Button rdo16Bits;

	protected Group grpAddress;

	protected Label lblSFRAddress;

	protected Combo cmbSFRAddress;

	protected Label lblRAMAddress;

	protected Text txtRAMAddress;

	protected Label lblTransferByteCount;

	protected Text txtTransferByteCount;

	protected Group grpStartSource;

	protected Label lblTrigger;

	protected Combo cmbTrigger;

	protected Label lblTriggerInfo;

	protected Group grpINTSetting;

	protected Button chkINTCheck;

	protected Combo cmbPriority;

	protected Composite composite;

	protected Label lblPriority;

	/**
	 * Pixel unit scaled from the measured width of Messages.lengthUnit; horizontal spacing in
	 * every group is four of these units.
	 */
	protected int lengthUnit;

	/**
	 * Common width hint, 43 units, for radio buttons, labels and the check box; combos use 50
	 * pixels less.
	 */
	protected int lblWidth;

	/**
	 * Create the composite.
	 * 
	 * @param parent
	 * @param style
	 */
	public DMAComposite(Composite parent, int style) {
		// Layout is set before the single child composite is created, so that composite fills this
		// panel horizontally.
		super(parent, style);
		setLayout(new FillLayout(SWT.HORIZONTAL));

		// 文字数から大凡の横幅を設定(日本語の場合は少し幅を詰める)
		GC gc = new GC(parent);
		boolean isJa = Locale.getDefault().getLanguage().equals(
				new Locale("ja").getLanguage());
		Point pt = gc.textExtent(Messages.lengthUnit);
		// Example for a Japanese locale where the text measures 120 pixels: zoomFactor is 120 / 60
		// = 2.0, so lengthUnit is ceil(12.0) = 12 and lblWidth is 516. Any other language divides
		// by 61 instead.
		double zoomFactor = (double) pt.x / (isJa ? 60 : 61);
		// ceil rounds up, so any text extent above zero gives a unit of at least 1.
		this.lengthUnit = (int) Math.ceil(zoomFactor * 6);
		gc.dispose();
		this.lblWidth = lengthUnit * 43;

		// One-column grid, so the groups appear top to bottom in the order the init methods below
		// are called.
		composite = new Composite(this, SWT.NONE);
		composite.setLayout(new GridLayout(1, false));
		composite.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false,
				1, 1));
		// UIの初期化
		initOperationModeUI(composite, style);
		initTransferDirectionGUI(composite, style);
		initTrasferDataSizeGUI(composite, style);
		inittransferAddressGUI(composite, style);
		initStartSourceGUI(composite, style);
		initInterruptSettingGUI(composite, style);
	}

	/**
	 * Two columns, so the two radio buttons sit side by side on one row.
	 */
	protected void initOperationModeUI(final Composite parent, int style) {

		grpMode = new Group(parent, style);
		grpMode.setText(Messages.operationSetting);
		grpMode.setLayoutData(new GridData(SWT.FILL, SWT.FILL, false, false, 1,
				1));
		GridLayout gl_grpMode = new GridLayout(2, false);
		gl_grpMode.horizontalSpacing = lengthUnit * 4;
		grpMode.setLayout(gl_grpMode);
		rdoUnused = new Button(grpMode, SWT.RADIO);
		rdoUnused.setText(Messages.unused);
		GridData gd_rdoUnused = new GridData(SWT.LEFT, SWT.CENTER, false,
				false, 1, 1);
		gd_rdoUnused.widthHint = lblWidth;
		rdoUnused.setLayoutData(gd_rdoUnused);
		rdoUsed = new Button(grpMode, SWT.RADIO);
		rdoUsed.setText(Messages.used);
		GridData gd_rdoUsed = new GridData(SWT.LEFT, SWT.CENTER, false, false,
				1, 1);
		gd_rdoUsed.widthHint = lblWidth;
		rdoUsed.setLayoutData(gd_rdoUsed);
	}

	protected void initTransferDirectionGUI(final Composite parent, int style) {

		grpDirection = new Group(parent, style);
		grpDirection.setText(Messages.transferDirection);
		grpDirection.setLayoutData(new GridData(SWT.FILL, SWT.FILL, false,
				false, 1, 1));
		GridLayout gl_grpDirection = new GridLayout(2, false);
		gl_grpDirection.horizontalSpacing = lengthUnit * 4;
		grpDirection.setLayout(gl_grpDirection);
		rdoSFRToRam = new Button(grpDirection, SWT.RADIO);
		rdoSFRToRam.setText(Messages.sfrToRAM);
		GridData gd_rdoSFRToRam = new GridData(SWT.LEFT, SWT.CENTER, false,
				false, 1, 1);
		gd_rdoSFRToRam.widthHint = lblWidth;
		rdoSFRToRam.setLayoutData(gd_rdoSFRToRam);
		rdoRamToSFR = new Button(grpDirection, SWT.RADIO);
		rdoRamToSFR.setText(Messages.ramToSFR);
		GridData gd_rdoRamToSFR = new GridData(SWT.LEFT, SWT.CENTER, false,
				false, 1, 1);
		gd_rdoRamToSFR.widthHint = lblWidth;
		rdoRamToSFR.setLayoutData(gd_rdoRamToSFR);
	}

	protected void initTrasferDataSizeGUI(final Composite parent, int style) {

		grpDataSize = new Group(parent, style);
		grpDataSize.setText(Messages.transferDataSize);
		// Unlike the other groups, this one grabs extra horizontal space, which can widen the
		// shared column the other groups fill.
		grpDataSize.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, false,
				1, 1));
		GridLayout gl_grpDataSize = new GridLayout(2, false);
		gl_grpDataSize.horizontalSpacing = lengthUnit * 4;
		grpDataSize.setLayout(gl_grpDataSize);
		rdo8Bits = new Button(grpDataSize, SWT.RADIO);
		rdo8Bits.setText(Messages.bits8);
		GridData gd_rdo8bits1 = new GridData(SWT.LEFT, SWT.CENTER, false,
				false, 1, 1);
		gd_rdo8bits1.widthHint = lblWidth;
		rdo8Bits.setLayoutData(gd_rdo8bits1);
		rdo16Bits = new Button(grpDataSize, SWT.RADIO);
		rdo16Bits.setText(Messages.bits16);
		GridData gd_rdo16bits1 = new GridData(SWT.LEFT, SWT.CENTER, false,
				false, 1, 1);
		gd_rdo16bits1.widthHint = lblWidth;
		rdo16Bits.setLayoutData(gd_rdo16bits1);
	}

	protected void initStartSourceGUI(final Composite parent, int style) {

		grpStartSource = new Group(parent, style);
		grpStartSource.setText(Messages.startSourceSetting);
		grpStartSource.setLayoutData(new GridData(SWT.FILL, SWT.FILL, false,
				false, 1, 1));
		// Five columns: trigger label and combo take one cell each, and the info label spans the
		// remaining three, so the whole group fits on one row.
		GridLayout gl_grpStartSource = new GridLayout(5, false);
		gl_grpStartSource.horizontalSpacing = lengthUnit * 4;
		grpStartSource.setLayout(gl_grpStartSource);
		lblTrigger = new Label(grpStartSource, SWT.NONE);
		lblTrigger.setText(Messages.triggerSignal);
		GridData gd_lblTrigger = new GridData(SWT.FILL, SWT.CENTER, false,
				false, 1, 1);
		gd_lblTrigger.widthHint = lblWidth;
		lblTrigger.setLayoutData(gd_lblTrigger);
		cmbTrigger = new Combo(grpStartSource, SWT.READ_ONLY);
		GridData gd_cmbTrigger = new GridData(SWT.LEFT, SWT.CENTER, false,
				false, 1, 1);
		// The combo is 50 pixels narrower than the label width; if lblWidth falls below 50 the
		// hint goes negative.
		gd_cmbTrigger.widthHint = lblWidth - 50;
		cmbTrigger.setLayoutData(gd_cmbTrigger);
		lblTriggerInfo = new Label(grpStartSource, SWT.NONE);
		// This initial text is what TriggerInfoLabelBindingToItem later captures as its template,
		// so it must be set before initStartSourceBinding runs.
		lblTriggerInfo.setText(Messages.pleaseSet);
		GridData gd_lblTriggerInfo = new GridData(SWT.FILL, SWT.CENTER, false,
				false, 3, 1);
		lblTriggerInfo.setForeground(CGResourceManager
				.getColor(36));
		lblTriggerInfo.setLayoutData(gd_lblTriggerInfo);
		// The hint is set after setLayoutData, but it changes the same GridData object, so it
		// still applies at the next layout.
		gd_lblTriggerInfo.widthHint = lblWidth;
	}

	protected void initInterruptSettingGUI(final Composite parent, int style) {

		grpINTSetting = new Group(parent, SWT.NONE);
		grpINTSetting.setText(Messages.interruptSetting);
		GridLayout gl_grpINTSetting = new GridLayout(2, false);
		gl_grpINTSetting.horizontalSpacing = lengthUnit * 4;
		grpINTSetting.setLayout(gl_grpINTSetting);
		grpINTSetting.setLayoutData(new GridData(SWT.FILL, SWT.FILL, false,
				false, 1, 1));
		chkINTCheck = new Button(grpINTSetting, SWT.CHECK);
		chkINTCheck.setText(Messages.useInterrupt);
		GridData gd_chkINTCheck = new GridData(SWT.LEFT, SWT.CENTER, false,
				false, 1, 1);
		gd_chkINTCheck.widthHint = lblWidth;
		chkINTCheck.setLayoutData(gd_chkINTCheck);
		// Empty filler label takes the second cell of the check box row, so the priority label and
		// combo start on a new row.
		new Label(grpINTSetting, SWT.NONE);
		lblPriority = new Label(grpINTSetting, SWT.NONE);
		lblPriority.setText(Messages.intPriority);
		cmbPriority = new Combo(grpINTSetting, SWT.READ_ONLY);
		GridData gd_cmbPriority = new GridData(SWT.LEFT, SWT.CENTER, false,
				false, 1, 1);
		gd_cmbPriority.widthHint = lblWidth - 50;
		cmbPriority.setLayoutData(gd_cmbPriority);
	}

	protected void inittransferAddressGUI(final Composite parent, int style) {

		grpAddress = new Group(parent, style);
		grpAddress.setText(Messages.transAddressandCountSetting);
		GridLayout gl_grpAddress = new GridLayout(2, false);
		gl_grpAddress.horizontalSpacing = lengthUnit * 4;
		grpAddress.setLayout(gl_grpAddress);
		grpAddress.setLayoutData(new GridData(SWT.FILL, SWT.FILL, false, false,
				1, 1));
		// Labels here use the raw style value 16 instead of a named SWT constant.
		lblSFRAddress = new Label(grpAddress, 16);
		lblSFRAddress.setText(Messages.sfrAddress);
		GridData gd_lblSFRAddress = new GridData(SWT.RIGHT, SWT.CENTER, false,
				false, 1, 1);
		gd_lblSFRAddress.widthHint = lblWidth;
		lblSFRAddress.setLayoutData(gd_lblSFRAddress);
		cmbSFRAddress = new Combo(grpAddress, SWT.READ_ONLY);
		GridData gd_cmbSFRAddress = new GridData(SWT.LEFT, SWT.CENTER, false,
				false, 1, 1);
		gd_cmbSFRAddress.widthHint = lblWidth - 50;
		cmbSFRAddress.setLayoutData(gd_cmbSFRAddress);
		lblRAMAddress = new Label(grpAddress, 16);
		lblRAMAddress.setText(Messages.ramAddress);
		// The text fields get no width hint; with FILL they take whatever width the column already
		// has from the label hint and the combo.
		txtRAMAddress = new Text(grpAddress, SWT.BORDER);
		txtRAMAddress.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false,
				false, 1, 1));
		lblTransferByteCount = new Label(grpAddress, 16);
		lblTransferByteCount.setText(Messages.transferByteCount);
		txtTransferByteCount = new Text(grpAddress, SWT.BORDER);
		txtTransferByteCount.setLayoutData(new GridData(SWT.FILL, SWT.CENTER,
				false, false, 1, 1));
	}

	/**
	 * The option and deinitialize hooks have empty bodies; all option wiring is done in
	 * initializeUI.
	 */
	@Override
	protected void initializeOption() {
	}

	@Override
	protected void initializeUI() {
		// Each binding call needs the widgets created in the constructor; the call order only
		// determines the order in which bindings are created.
		initOperationModeBinding();
		initTransferDirectionBinding();
		initTrasferDataSizeBinding();
		inittransferAddressBinding();
		initStartSourceBinding();
		initInterruptSettingBinding();

	}

	@Override
	protected void deinitializeOption() {
	}

	@Override
	protected void deinitializeUI() {
	}

	/**
	 * Operation Mode
	 */
	protected void initOperationModeBinding() {
		// Every binding method looks up the adapter again instead of caching it; a null adapter or
		// option would fail at the first dereference.
		IAllocatableOptionSource optSource = getAllocatable()
				.getAdapter(IAllocatableOptionSource.class);
		IOption optOperationSetting = optSource.getOption("operationSetting");
		// One binding per radio button, each to its own item of the same option, so selecting one
		// button is expected to select that item of the option.
		new RadioButtonBindingItem(rdoUnused, optOperationSetting
				.getItem("unused"));
		new RadioButtonBindingItem(rdoUsed, optOperationSetting.getItem("used"));
	}

	/**
	 * TransferDirection
	 */
	protected void initTransferDirectionBinding() {
		IAllocatableOptionSource optSource = getAllocatable()
				.getAdapter(IAllocatableOptionSource.class);
		IOption optTransferDirection = optSource
				.getOption("transferDirection");
		new RadioButtonBindingItem(rdoSFRToRam, optTransferDirection
				.getItem("sfrToRAM"));
		new RadioButtonBindingItem(rdoRamToSFR, optTransferDirection
				.getItem("ramToSFR"));
	}

	/**
	 * TransferDataSize
	 */
	protected void initTrasferDataSizeBinding() {
		IAllocatableOptionSource optSource = getAllocatable()
				.getAdapter(IAllocatableOptionSource.class);
		IOption optTransferDataSize = optSource.getOption("transferDataSize");
		new RadioButtonBindingItem(rdo8Bits, optTransferDataSize.getItem("8bits"));
		new RadioButtonBindingItem(rdo16Bits, optTransferDataSize
				.getItem("16bits"));
	}

	/**
	 * TransferAddress
	 */
	protected void inittransferAddressBinding() {
		IAllocatableOptionSource optSource = getAllocatable()
				.getAdapter(IAllocatableOptionSource.class);
		IOption optSFRAddress = optSource.getOption("sfrAddress");
		// The label's enabled state follows the option's enabled state, and the combo shows the
		// option's choices.
		new LabelEnableBindingToOptionEnable(lblSFRAddress, optSFRAddress);
		new ComboBindingOption(cmbSFRAddress, optSFRAddress);
		IOption optRAMAddress = optSource.getOption("ramAddress");
		// The cast requires the option item to be an IDynamicItem; any other item type throws
		// ClassCastException here.
		new TextBindingItem(txtRAMAddress, (IDynamicItem) optRAMAddress
				.getItem("ramAddress"));
		new LabelEnableBindingToOptionEnable(lblRAMAddress, optRAMAddress);
		IOption optTransferByteCount = optSource
				.getOption("transferByteCount");
		new LabelEnableBindingToOptionEnable(lblTransferByteCount,
				optTransferByteCount);
		new TextBindingItem(txtTransferByteCount,
				(IDynamicItem) optTransferByteCount
						.getItem("transferByteCount"));

	}

	/**
	 * StartSource
	 */
	protected void initStartSourceBinding() {
		IAllocatableOptionSource optSource = getAllocatable()
				.getAdapter(IAllocatableOptionSource.class);
		IOption optTriggerSignal = optSource
				.getOption("triggerSignal");
		new LabelEnableBindingToOptionEnable(lblTrigger,
				optTriggerSignal);
		// Created before the combo binding, and it registers its own listeners on the same option,
		// so the info text follows trigger selection changes.
		new TriggerInfoLabelBindingToItem(lblTriggerInfo, optTriggerSignal);
		new ComboBindingOption(cmbTrigger, optTriggerSignal);
	}

	/**
	 * Interrupt Setting
	 */
	protected void initInterruptSettingBinding() {
		IAllocatableOptionSource optSource = getAllocatable()
				.getAdapter(IAllocatableOptionSource.class);
		IOption optUseInterrupt = optSource.getOption("useInterrupt");
		// The check box binds to the item named checked, while priority binds to a separate
		// option, so enabling the priority controls is driven by the option model and not by this
		// widget.
		new CheckButtonBindingItem(chkINTCheck, optUseInterrupt.getItem("checked"));
		IOption optPriority = optSource.getOption("intPriority");
		new LabelEnableBindingToOptionEnable(lblPriority, optPriority);
		new ComboBindingOption(cmbPriority, optPriority);
	}
}
