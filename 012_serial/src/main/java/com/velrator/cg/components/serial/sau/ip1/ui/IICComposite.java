/*
 * Builds an SWT panel of three groups (transfer rate, interrupt, callbacks) whose widths scale
 * from the measured width of a reference text. The constructor creates every widget.
 * initializeOption then fetches five options by key from the allocatable's option source, and
 * initializeUI binds each widget to its option or disposes it when that option is null.
 * initializeUI reads only the fields set by initializeOption, so if initializeOption has not run
 * first, every field is null and all bound widgets are disposed.
 */
package com.velrator.cg.components.serial.sau.ip1.ui;

import com.velrator.cg.components.codegenerator.composite.AbstractComposite;
import com.velrator.cg.components.codegenerator.composite.CheckButtonBindingItem;
import com.velrator.cg.components.codegenerator.composite.ComboBindingOption;
import com.velrator.cg.components.codegenerator.composite.InputableComboBindingOption;
import com.velrator.cg.components.codegenerator.composite.LabelTextBindingToItemActualValue;
import com.velrator.cg.components.codegenerator.composite.LabelTextBindingToOptionName;
import com.velrator.cg.components.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.cg.components.codegenerator.setting.IDynamicItem;
import com.velrator.cg.components.codegenerator.setting.IOption;
import com.velrator.cg.components.serial.sau.ip1.MessagesIP1;

import java.util.Locale;

import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.GC;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Label;

/**
 * IICComposite
 *
 */
public class IICComposite extends AbstractComposite {

	/**
	 * Inner container holding the three groups, which are created in this order and so are stacked
	 * top to bottom.
	 */
	protected Composite composite;
	/**
	 * Base width unit in pixels; every widthHint and indent below is a multiple of it.
	 */
	protected int lengthUnit;
	protected double zoomFactor;
	protected Group grpTransfer;
	protected Label lblTransferRate;
	protected Combo cmbTransferRate;
	protected Label lblbps;
	protected Label lblActual;
	protected Group grpInterrupt;
	protected Label lblTransferEnd;
	protected Combo cmbTransferEnd;
	protected Group grpCallback;
	protected Button btnTransmission;
	protected Button btnReception;
	protected Button btnMasterError;
	private IOption opgrpTransferRate;
	private IOption opgrpInterrup;
	private IOption opbtnTransmission;
	private IOption opbtnReception;
	private IOption opbtnMasterError;

	/**
	 * Create an IICComposite with a parent Composite and a SWT style
	 * 
	 * @param parent
	 *            a parent Composite
	 * @param style
	 *            a SWT style
	 */
	public IICComposite(Composite parent, int style) {
		super(parent, style);
		setLayout(new GridLayout(1, false));
		// The GC measures text in the parent's font and is disposed right after, because it holds
		// a native resource.
		GC gc = new GC(parent);
		boolean isJa = Locale.getDefault().getLanguage()
				.equals(new Locale("ja").getLanguage());
		// The divisor is 60 for a Japanese default locale and 61 otherwise. For example, if the
		// reference text measures 122 px in English, zoomFactor is 2.0 and lengthUnit is ceil(16)
		// = 16; at 61 px it is 1.0 and 8.
		zoomFactor = (double) gc.textExtent(MessagesIP1.lengthUnit).x
				/ (isJa ? 60 : 61);
		lengthUnit = (int) Math.ceil(8 * zoomFactor);
		gc.dispose();
		composite = new Composite(this, SWT.NONE);
		composite.setLayout(new GridLayout(1, false));
		composite.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false,
				1, 1));
		// Each create method assumes lengthUnit and zoomFactor are already set, so they must run
		// after the measurement above.
		this.createGrpTransfer(composite, style);
		this.createGrpInterrupt(composite, style);
		this.createGrpCallback(composite, style);

	}

	/**
	 * Create grpTransfer Group.
	 * 
	 * @param parent
	 *            a parent Composite
	 * @param style
	 *            a SWT style
	 */
	protected void createGrpTransfer(Composite parent, int style) {
		grpTransfer = new Group(parent, style);
		GridData gdgrptransfer = new GridData(SWT.FILL, SWT.FILL, true, false,
				1, 1);
		grpTransfer.setLayoutData(gdgrptransfer);
		grpTransfer.setText(MessagesIP1.iic_transferRateSetting);
		// Four columns put the rate label, rate combo, bps label and actual-value label on one
		// row.
		GridLayout glgrptransfer = new GridLayout(4, false);
		grpTransfer.setLayout(glgrptransfer);

		lblTransferRate = new Label(grpTransfer, 16);
		GridData gblbltransferRate = new GridData(SWT.LEFT, SWT.CENTER, false,
				false, 1, 1);
		// At lengthUnit 8 this is 256 px, the same label width used in the interrupt and callback
		// groups, so the columns of the three groups line up.
		gblbltransferRate.widthHint = lengthUnit * 32;
		lblTransferRate.setLayoutData(gblbltransferRate);
		lblTransferRate.setText(MessagesIP1.iic_transferRate);

		// An editable combo, unlike the read-only one in the interrupt group, so it can take a
		// typed value that the binding stores in the "freeValue" item.
		cmbTransferRate = new Combo(grpTransfer, SWT.NONE);
		GridData gbcmbTransferRate = new GridData(SWT.FILL, SWT.CENTER, false,
				false, 1, 1);
		// With zoomFactor 1.0 this is 8*25 + ceil(6) = 206 px.
		gbcmbTransferRate.widthHint = lengthUnit * 25
				+ (int) Math.ceil(6 * zoomFactor);
		cmbTransferRate.setLayoutData(gbcmbTransferRate);

		lblbps = new Label(grpTransfer, 16);
		GridData gblblbps = new GridData(SWT.FILL, SWT.CENTER, false, false, 1,
				1);
		gblblbps.widthHint = lengthUnit * 4;
		gblblbps.horizontalIndent = lengthUnit * 2;
		lblbps.setLayoutData(gblblbps);
		lblbps.setText(MessagesIP1.iic_bps);

		lblActual = new Label(grpTransfer, 16);
		GridData gblblActual = new GridData(SWT.FILL, SWT.CENTER, false, false,
				1, 1);
		gblblActual.widthHint = lengthUnit * 25;
		lblActual.setLayoutData(gblblActual);
		// Display.getCurrent() returns null off the SWT UI thread, so this constructor has to run
		// on that thread.
		lblActual.setForeground(Display.getCurrent().getSystemColor(
				SWT.COLOR_LINK_FOREGROUND));
		lblActual.setText(MessagesIP1.iic_actualValue);

	}

	/**
	 * Create grpInterrupt Group.
	 * 
	 * @param parent
	 *            a parent Composite
	 * @param style
	 *            a SWT style
	 */
	protected void createGrpInterrupt(Composite parent, int style) {
		grpInterrupt = new Group(parent, style);
		grpInterrupt.setLayout(new GridLayout(2, false));
		GridData gdgrpInterrupt = new GridData(SWT.FILL, SWT.FILL, true, false,
				1, 1);
		grpInterrupt.setLayoutData(gdgrpInterrupt);
		grpInterrupt.setText(MessagesIP1.iic_interruptSetting);

		// No text is set here; it comes from LabelTextBindingToOptionName in initializeUI.
		lblTransferEnd = new Label(grpInterrupt, 16);
		GridData gblblTransferEnd = new GridData(SWT.LEFT, SWT.CENTER, false,
				false, 1, 1);
		gblblTransferEnd.widthHint = lengthUnit * 32;
		lblTransferEnd.setLayoutData(gblblTransferEnd);

		cmbTransferEnd = new Combo(grpInterrupt, SWT.READ_ONLY);
		GridData gbcmbTransferEnd = new GridData(SWT.FILL, SWT.CENTER, false,
				false, 1, 1);
		gbcmbTransferEnd.widthHint = lengthUnit * 25;
		cmbTransferEnd.setLayoutData(gbcmbTransferEnd);

	}

	/**
	 * Create grpCallback Group.
	 * 
	 * @param parent
	 *            a parent Composite
	 * @param style
	 *            a SWT style
	 */
	protected void createGrpCallback(Composite parent, int style) {
		grpCallback = new Group(parent, style);
		grpCallback.setLayout(new GridLayout(3, false));
		GridData gdgrpCallback = new GridData(SWT.FILL, SWT.FILL, true, false,
				1, 1);
		grpCallback.setLayoutData(gdgrpCallback);
		grpCallback.setText(MessagesIP1.iic_callbackFunctionSetting);

		btnTransmission = new Button(grpCallback, SWT.CHECK);
		GridData gdbtnTransmission = new GridData(SWT.LEFT, SWT.CENTER, false,
				false, 1, 1);
		gdbtnTransmission.widthHint = lengthUnit * 32;
		btnTransmission.setLayoutData(gdbtnTransmission);
		// This is only the initial state; the binding set up in initializeUI may change it.
		btnTransmission.setSelection(true);
		btnTransmission.setText(MessagesIP1.iic_masterTransmissionEnd);

		btnReception = new Button(grpCallback, SWT.CHECK);
		GridData gdbtnreception = new GridData(SWT.LEFT, SWT.CENTER, false,
				false, 1, 1);
		gdbtnreception.widthHint = lengthUnit * 32;
		btnReception.setLayoutData(gdbtnreception);
		btnReception.setSelection(true);
		btnReception.setText(MessagesIP1.iic_masterReceptionEnd);

		// Without layout data, this button is sized by its own text rather than by a lengthUnit
		// width hint.
		btnMasterError = new Button(grpCallback, SWT.CHECK);
		btnMasterError.setText(MessagesIP1.iic_masterEerror);
		btnMasterError.setSelection(true);
	}

	@Override
	protected void deinitializeOption() {
	}

	@Override
	protected void deinitializeUI() {
	}

	@Override
	protected void initializeOption() {
		// Option keys must match the names used by the option source; a null result for any key
		// makes initializeUI dispose the widgets tied to it.
		IAllocatableOptionSource optionSource = getAllocatable()
				.getAdapter(IAllocatableOptionSource.class);
		opgrpTransferRate = optionSource.getOption("transferRate");
		opgrpInterrup = optionSource.getOption("transferEnd");
		opbtnTransmission = optionSource.getOption("transmission");
		opbtnReception = optionSource.getOption("reception");
		opbtnMasterError = optionSource.getOption("mastererror");
	}

	protected void initializeUI() {

		if (this.opgrpTransferRate != null) {
			new LabelTextBindingToOptionName(this.lblTransferRate,
					this.opgrpTransferRate);
			// The cast requires the "freeValue" item to be an IDynamicItem, or a
			// ClassCastException is thrown.
			new InputableComboBindingOption(this.cmbTransferRate,
					this.opgrpTransferRate,
					(IDynamicItem) this.opgrpTransferRate.getItem("freeValue"));

			// The label shows the actual value of the same "freeValue" item the combo writes to.
			new LabelTextBindingToItemActualValue(this.lblActual,
					this.opgrpTransferRate.getItem("freeValue"));
		} else {
			// Widgets are disposed rather than hidden, so they leave the layout completely and no
			// longer take up space.
			this.lblTransferRate.dispose();
			this.cmbTransferRate.dispose();
			this.lblActual.dispose();
		}

		if (this.opgrpInterrup != null) {
			new LabelTextBindingToOptionName(this.lblTransferEnd,
					this.opgrpInterrup);
			new ComboBindingOption(this.cmbTransferEnd, this.opgrpInterrup);

		} else {
			this.lblTransferEnd.dispose();
			this.cmbTransferEnd.dispose();
		}

		// Each callback check box is bound to the "checked" item of its own option.
		if (this.opbtnTransmission != null) {
			new CheckButtonBindingItem(this.btnTransmission,
					this.opbtnTransmission.getItem("checked"));
		} else {
			this.btnTransmission.dispose();
		}

		if (this.opbtnReception != null) {
			new CheckButtonBindingItem(this.btnReception,
					this.opbtnReception.getItem("checked"));
		} else {
			this.btnReception.dispose();
		}

		if (this.opbtnMasterError != null) {
			new CheckButtonBindingItem(this.btnMasterError,
					this.opbtnMasterError.getItem("checked"));
		} else {
			this.btnMasterError.dispose();
		}
	}
}
