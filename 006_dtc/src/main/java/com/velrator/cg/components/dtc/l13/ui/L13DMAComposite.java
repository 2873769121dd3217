/*
 * Builds the SWT panel for DMA transfer settings and binds its address widgets to options from the
 * allocatable's option source. Three groups are built: transfer address and count, interrupt
 * setting, and start source. The single RAM address text field edits one of two options, chosen by
 * the Symbol/Address radio pair, and a selection listener swaps that binding when the choice
 * changes. inittransferAddressGUI must run before inittransferAddressBinding, since the binding
 * uses the widgets it creates. The binding method must run before deinitializeUI, since that
 * method uses the option the binding method stores.
 */
package com.velrator.cg.components.dtc.l13.ui;

import com.velrator.cg.components.codegenerator.composite.ComboBindingOption;
import com.velrator.cg.components.codegenerator.composite.LabelEnableBindingToOptionEnable;
import com.velrator.cg.components.codegenerator.composite.RadioButtonBindingItem;
import com.velrator.cg.components.codegenerator.composite.TextBindingItem;
import com.velrator.cg.components.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.cg.components.codegenerator.setting.IDynamicItem;
import com.velrator.cg.components.codegenerator.setting.IOption;
import com.velrator.cg.components.codegenerator.setting.IOptionSelectionListener;
import com.velrator.cg.components.codegenerator.setting.OptionSelectionEvent;
import com.velrator.cg.components.dtc.ip2.ui.DMAComposite;
import com.velrator.cg.components.dtc.ip2.ui.Messages;
import com.velrator.cg.core.utility.CGResourceManager;

import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Text;

public class L13DMAComposite extends DMAComposite {

	protected Button rdoSymbol;
	protected Button rdoAddress;
	protected Text txtRAMAddressnew;
	protected Label lbl1;

	/**
	 * At most one of these two bindings is non-null at a time; it links txtRAMAddressnew to either
	 * the ramAddressNew or the ramAddress option.
	 */
	private TextBindingItem symboleBinding;
	private TextBindingItem addressBinding;
	/**
	 * These three are null until inittransferAddressBinding assigns them, so the listener and
	 * deinitializeUI rely on that method having run first.
	 */
	private IOption optRAMAddress;
	private IOption optRAMAddressNew;
	private IOption optSymbolAddress;

	public L13DMAComposite(Composite parent, int style) {
		super(parent, style);
	}

	protected void inittransferAddressGUI(Composite parent, int style) {
		this.grpAddress = new Group(parent, style);
		this.grpAddress.setText(Messages.transAddressandCountSetting);
		// Two columns give four rows in creation order: SFR label and combo, Symbol and Address
		// radios, RAM label and text, then byte count label and text.
		GridLayout gl_grpAddress = new GridLayout(2, false);
		gl_grpAddress.horizontalSpacing = lengthUnit * 4;
		this.grpAddress.setLayout(gl_grpAddress);
		this.grpAddress.setLayoutData(new GridData(SWT.FILL, SWT.FILL, false,
				false, 1, 1));

		this.lblSFRAddress = new Label(this.grpAddress, SWT.RADIO);
		this.lblSFRAddress.setText(Messages.sfrAddress);
		GridData gd_lblSFRAddress = new GridData(SWT.END, SWT.CENTER, false,
				false, 1, 1);
		gd_lblSFRAddress.widthHint = lblWidth;
		this.lblSFRAddress.setLayoutData(gd_lblSFRAddress);

		this.cmbSFRAddress = new Combo(this.grpAddress, SWT.READ_ONLY);
		GridData gd_cmbSFRAddress = new GridData(SWT.LEFT, SWT.CENTER, false,
				false, 1, 1);
		gd_cmbSFRAddress.widthHint = lengthUnit * 30;

		this.cmbSFRAddress.setLayoutData(gd_cmbSFRAddress);
		rdoSymbol = new Button(grpAddress, SWT.RADIO);
		rdoSymbol.setText(Messages.symbol);
		GridData gd_rdoSymbol = new GridData(SWT.LEFT, SWT.CENTER, false, false,
				1, 1);
		gd_rdoSymbol.widthHint = lblWidth;
		rdoSymbol.setLayoutData(gd_rdoSymbol);
		rdoAddress = new Button(this.grpAddress, SWT.RADIO);
		rdoAddress.setText(Messages.address);
		
		GridData gd_rdoAddress = new GridData(SWT.LEFT, SWT.CENTER, false,
				false, 1, 1);
		gd_rdoAddress.widthHint = lengthUnit * 30;

		rdoAddress.setLayoutData(gd_rdoAddress);

		this.lblRAMAddress = new Label(this.grpAddress, SWT.RADIO);
		this.lblRAMAddress.setText(Messages.ramAddress);

		// The same field serves both address modes; which option it edits is set only by the
		// active TextBindingItem.
		txtRAMAddressnew = new Text(grpAddress, SWT.BORDER);
		GridData gd_txtRAMAddressnew = new GridData(SWT.FILL, SWT.CENTER, false,
				false, 1, 1);
		gd_txtRAMAddressnew.widthHint = lengthUnit * 28;
		txtRAMAddressnew.setLayoutData(gd_txtRAMAddressnew);
		lblTransferByteCount = new Label(grpAddress, SWT.RADIO);
		lblTransferByteCount.setText(Messages.transferByteCount);
		txtTransferByteCount = new Text(grpAddress, SWT.BORDER);
		txtTransferByteCount.setLayoutData(new GridData(SWT.FILL, SWT.CENTER,
				false, false, 1, 1));
	}

	protected void initInterruptSettingGUI(Composite parent, int style) {
		this.grpINTSetting = new Group(parent, SWT.NONE);
		this.grpINTSetting.setText(Messages.interruptSetting);
		GridLayout gl_grpINTSetting = new GridLayout(2, false);
		// The spacing scales with lengthUnit, so a unit of 2 gives 8 between columns, matching the
		// address group.
		gl_grpINTSetting.horizontalSpacing = lengthUnit * 4;
		this.grpINTSetting.setLayout(gl_grpINTSetting);
		this.grpINTSetting.setLayoutData(new GridData(SWT.FILL, SWT.FILL,
				false, false, 1, 1));

		this.chkINTCheck = new Button(this.grpINTSetting, SWT.CHECK);
		this.chkINTCheck.setText(Messages.useInterrupt);
		GridData gd_chkINTCheck = new GridData(SWT.LEFT, SWT.CENTER, false,
				false, 1, 1);
		gd_chkINTCheck.widthHint = lblWidth;
		this.chkINTCheck.setLayoutData(gd_chkINTCheck);
		// This empty filler takes the second column, so the priority label starts a new row
		// instead of sitting beside the check box.
		new Label(grpINTSetting, SWT.NONE);

		this.lblPriority = new Label(this.grpINTSetting, SWT.NONE);
		this.lblPriority.setText(Messages.intPriority);

		this.cmbPriority = new Combo(this.grpINTSetting, SWT.READ_ONLY);
		GridData gd_cmbPriority = new GridData(SWT.LEFT, SWT.CENTER, false,
				false, 1, 1);
		gd_cmbPriority.widthHint = lengthUnit * 30;

		this.cmbPriority.setLayoutData(gd_cmbPriority);
	}

	/**
	 * Rebinds the RAM address text field to the symbol or address option,
	 * depending on the selected address type.
	 */
	protected IOptionSelectionListener addressTypeLitener = new IOptionSelectionListener() {

		// The old binding is disconnected before the new one is made, so the field is never tied
		// to both options. The null checks turn a repeated event with an unchanged choice into a
		// no-op.
		public void selectionChanged(OptionSelectionEvent event) {
			if (optSymbolAddress.isActive("Symbol")) {
				if (addressBinding != null) {
					addressBinding.disconnect();
					addressBinding = null;
				}
				if (symboleBinding == null) {
					symboleBinding = 
							new TextBindingItem(
							txtRAMAddressnew,
							(IDynamicItem) optRAMAddressNew
									.getItem("ramAddressNew"));//$NON-NLS-1$

				}
			} else {
				if (symboleBinding != null) {
					symboleBinding.disconnect();
					symboleBinding = null;
				}
				if (addressBinding == null) {
					addressBinding = new TextBindingItem(
							txtRAMAddressnew,
							(IDynamicItem) optRAMAddress
									.getItem("ramAddress"));//$NON-NLS-1$

				}
			}
		}

	};

	protected void inittransferAddressBinding() {
		IAllocatableOptionSource optSource = this
				.getAllocatable().getAdapter(IAllocatableOptionSource.class);
		IOption optSFRAddress = optSource.getOption("sfrAddress");//$NON-NLS-1$
		new LabelEnableBindingToOptionEnable(lblSFRAddress, optSFRAddress);
		new ComboBindingOption(cmbSFRAddress, optSFRAddress);
		optSymbolAddress = optSource.getOption("symbolAddress");//$NON-NLS-1$
		// Each radio button follows one item of the same option, so selecting one changes that
		// option and fires addressTypeLitener.
		new RadioButtonBindingItem(rdoSymbol,optSymbolAddress.getItem("Symbol"));
		new RadioButtonBindingItem(rdoAddress,optSymbolAddress.getItem("Address"));
		// The listener is added before the first binding is made, so a later switch of radio
		// buttons is picked up.
		optSymbolAddress.addSelectionListener(addressTypeLitener);
		optRAMAddress = optSource.getOption("ramAddress");//$NON-NLS-1$
		optRAMAddressNew = optSource.getOption("ramAddressNew");
		// The first binding is built here from the current choice rather than waiting for a
		// selection event; it sets the same field the listener later checks for null.
		if(optSymbolAddress.isActive("Symbol"))
		{
		  symboleBinding = 
				  new TextBindingItem(
				  txtRAMAddressnew,
				  (IDynamicItem) optRAMAddressNew.getItem("ramAddressNew"));
		}else
		{
		 // The address branch binds the ramAddress option's item, the same one the listener's else
		 // branch uses.
		 addressBinding = new TextBindingItem(
					txtRAMAddressnew,
					(IDynamicItem) optRAMAddress
					.getItem("ramAddress"));//$NON-NLS-1$
		}
		new LabelEnableBindingToOptionEnable(lblRAMAddress, optSFRAddress);
		IOption optTransferByteCount = optSource
				.getOption("transferByteCount");//$NON-NLS-1$
		// The byte count label's enabled state follows the same option its text field edits.
		new LabelEnableBindingToOptionEnable(lblTransferByteCount,
				optTransferByteCount);
		new TextBindingItem(
				txtTransferByteCount,
				(IDynamicItem) optTransferByteCount
						.getItem("transferByteCount"));//$NON-NLS-1$
	}

	protected void initStartSourceGUI(Composite parent, int style) {
		this.grpStartSource = new Group(parent, style);
		this.grpStartSource.setText(Messages.startSourceSetting);
		this.grpStartSource.setLayoutData(new GridData(SWT.FILL, SWT.FILL,
				false, false, 1, 1));
		// Five columns hold one row: the trigger label, the combo, and the info label spanning the
		// remaining three (1 + 1 + 3 = 5).
		GridLayout gl_grpStartSource = new GridLayout(5, false);
		gl_grpStartSource.horizontalSpacing = lengthUnit * 4;
		this.grpStartSource.setLayout(gl_grpStartSource);

		this.lblTrigger = new Label(this.grpStartSource, SWT.NONE);
		this.lblTrigger.setText(Messages.triggerSignal);
		GridData gd_lblTrigger = new GridData(SWT.FILL, SWT.CENTER, false,
				false, 1, 1);

		gd_lblTrigger.widthHint = lblWidth;
		this.lblTrigger.setLayoutData(gd_lblTrigger);

		this.cmbTrigger = new Combo(this.grpStartSource, SWT.READ_ONLY);

		GridData gd_cmbTrigger = new GridData(SWT.LEFT, SWT.CENTER, false,
				false, 1, 1);

		// The width is 30 units, the same as the SFR and priority combos, so the combos line up
		// across the groups.
		gd_cmbTrigger.widthHint = lengthUnit * 30;
		this.cmbTrigger.setLayoutData(gd_cmbTrigger);

		this.lblTriggerInfo = new Label(this.grpStartSource, SWT.NONE);
		this.lblTriggerInfo.setText(Messages.pleaseSet);
		GridData gd_lblTriggerInfo = new GridData(SWT.FILL, SWT.CENTER, false,
				false, 3, 1);
		this.lblTriggerInfo.setForeground(CGResourceManager
				.getColor(36));

		this.lblTriggerInfo.setLayoutData(gd_lblTriggerInfo);
		gd_lblTriggerInfo.widthHint = lblWidth;
	}
	
	protected void deinitializeUI() {
		// Removing the listener stops later option changes from rebinding the text field. It
		// throws NullPointerException if inittransferAddressBinding never set optSymbolAddress.
		optSymbolAddress.removeSelectionListener(addressTypeLitener);
	}
	
}
