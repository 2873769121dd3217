/*
 * Builds an SWT settings panel of six stacked groups (clock mode, local address, operation mode,
 * wakeup, interrupt, callbacks) and ties each widget to a code-generator option. The constructor
 * measures a message string to derive a pixel unit, then creates the groups, picking wider or
 * narrower variants depending on whether the default locale's language is Japanese.
 * initializeOption looks up nine options by key into private fields, and initializeUI then either
 * attaches a binding object to each widget or disposes the widget when its option lookup gave
 * null. initializeOption must run before initializeUI; otherwise every option field is still null
 * and initializeUI disposes every bound widget.
 */
package com.velrator.cg.components.serial.iica.ip1.ui;

import com.velrator.cg.components.codegenerator.composite.AbstractComposite;
import com.velrator.cg.components.codegenerator.composite.CheckButtonBindingItem;
import com.velrator.cg.components.codegenerator.composite.ComboBindingOption;
import com.velrator.cg.components.codegenerator.composite.LabelTextBindingToOptionName;
import com.velrator.cg.components.codegenerator.composite.RadioButtonBindingItem;
import com.velrator.cg.components.codegenerator.composite.TextBindingItem;
import com.velrator.cg.components.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.cg.components.codegenerator.setting.IDynamicItem;
import com.velrator.cg.components.codegenerator.setting.IOption;
import com.velrator.cg.components.serial.iica.Messages;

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
import org.eclipse.swt.widgets.Text;

public class SlaveComposite extends AbstractComposite {

	protected Composite composite;
	
	/**
	 * Base size in pixels for all width hints and indents; every widthHint below is a multiple of
	 * it, so the layout scales with the measured font.
	 */
	protected int lengthUnit;
	/**
	 * Ratio of the measured width of Messages.lengthUnit to a fixed reference width of 60
	 * (Japanese) or 61 pixels.
	 */
	protected double zoomFactor;
	
	protected Group grpClockMode;
	protected Button btnfCLK;
	protected Button btnfCLKtwo;
	protected Group grpLocalAddress;
	protected Label lblAddress;
	protected Text textAddress;
	protected Group grpOperationMode;
	protected Button btnStandard;
	protected Button btnFastMode;
	protected Button btnDigital;
	protected Group grpWakeupFunction;
	protected Button btnOff;
	protected Button btnOn;
	protected Group grpInterrup;
	protected Label lblCommunication;
	protected Combo cmbCommunication;
	protected Group grpCallback;
	protected Button btnTransmission;
	protected Button btnReception;
	protected Button btnSlaveError;



	/**
	 * Create the composite.
	 */
	public SlaveComposite(Composite parent, int style) {
		super(parent, style);
		setLayout(new FillLayout(SWT.HORIZONTAL));

		// The GC is used only to measure text and is disposed right after, since it holds a native
		// resource that Java garbage collection does not free.
		GC gc = new GC(parent);
		Locale defaultLocale = Locale.getDefault();
		Locale jaLocale = new Locale("ja");
		// Only the language part is compared, so any Japanese locale variant counts as Japanese
		// regardless of country.
		boolean isJa = defaultLocale.getLanguage().equals(jaLocale.getLanguage());
		// Example for a non-Japanese locale: a measured width of 61 gives zoomFactor 1.0; a width
		// of 76 gives about 1.246.
		zoomFactor
				= (double) gc.textExtent(Messages.lengthUnit).x / (isJa ? 60 : 61);
		// Rounded up so the unit never shrinks below the scaled value: zoomFactor 1.0 gives 8,
		// zoomFactor 1.246 gives ceil(9.97) = 10.
		lengthUnit = (int) Math.ceil(zoomFactor * 8);
		gc.dispose();

		composite = new Composite(this, SWT.NONE);
		// One column, so the groups stack vertically in the order the create methods are called
		// below.
		GridLayout glComposite = new GridLayout(1, false);
		composite.setLayout(glComposite);
		
		createGrpClockMode(composite, style);
		createGrpLocalAddress(composite, style);
		// The Japanese and other variants create the same widgets into the same fields and differ
		// only in width hints, so the bindings in initializeUI work with either.
		if (isJa) {
			createGrpOperationMode(composite, style);
		} else {
			createEnGrpOperationMode(composite, style);
		}

		createGrpWakeupFunction(composite, style);
		if (isJa) {
			createJaGrpInterrup(composite, style);
		} else {
			createGrpInterrup(composite, style);
		}
		if (isJa) {
			createJaGrpCallback(composite, style);
		} else {
			createGrpCallback(composite, style);
		}
	}

	/**
	 * Two radio buttons side by side in a two-column grid; with lengthUnit 8 each is 176 pixels
	 * wide and the second is indented by a further 80 pixels.
	 */
	protected void createGrpClockMode(Composite parent, int style) {
		grpClockMode = new Group(parent, style);
		grpClockMode.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, false, 1, 1));
		grpClockMode.setText(Messages.clockModeSetting);
		grpClockMode.setLayout(new GridLayout(2, false));

		btnfCLK = new Button(grpClockMode, SWT.RADIO);
		GridData gdbtnfCLK = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gdbtnfCLK.widthHint = lengthUnit * 22;
		btnfCLK.setLayoutData(gdbtnfCLK);
		btnfCLK.setText(Messages.fCLK);

		btnfCLKtwo = new Button(grpClockMode, SWT.RADIO);
		GridData gdbtnfCLKtwo = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gdbtnfCLKtwo.widthHint = lengthUnit * 22;
		gdbtnfCLKtwo.horizontalIndent = lengthUnit * 10;
		btnfCLKtwo.setLayoutData(gdbtnfCLKtwo);
		// Preselected so the radio pair shows a choice as soon as it is built, before initializeUI
		// runs.
		btnfCLKtwo.setSelection(true);
		btnfCLKtwo.setText(Messages.fCLKTwo);
	}

	protected void createGrpLocalAddress(Composite parent, int style) {
		grpLocalAddress = new Group(parent, style);
		grpLocalAddress.setLayout(new GridLayout(2, false));
		grpLocalAddress.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, false, 1, 1));
		grpLocalAddress.setText(Messages.localAddressSetting);

		lblAddress = new Label(grpLocalAddress, 16);
		GridData gdlblAddress = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gdlblAddress.widthHint = lengthUnit * 32;
		lblAddress.setLayoutData(gdlblAddress);
		lblAddress.setText(Messages.address);

		// Created empty; its content comes only from the TextBindingItem attached in initializeUI,
		// and it is disposed instead if the local address option is missing.
		textAddress = new Text(grpLocalAddress, SWT.BORDER);
		GridData gdtextAddress = new GridData(SWT.LEFT, SWT.CENTER,false, false, 1, 1);
		gdtextAddress.widthHint = lengthUnit * 27;
		textAddress.setLayoutData(gdtextAddress);
	}

	/**
	 * Japanese-locale variant: the fast-mode button gets 37 units of width instead of the 22 used
	 * by createEnGrpOperationMode.
	 */
	protected void createGrpOperationMode(Composite parent, int style) {
		grpOperationMode = new Group(parent, style);
		grpOperationMode.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, false, 1, 1));
		grpOperationMode.setText(Messages.operationModeSetting);
		grpOperationMode.setLayout(new GridLayout(3, false));

		btnStandard = new Button(grpOperationMode, SWT.RADIO);
		GridData gdbtnStandard = new GridData(SWT.LEFT, SWT.CENTER,false, false, 1, 1);
		gdbtnStandard.widthHint = lengthUnit * 32;
		btnStandard.setLayoutData(gdbtnStandard);
		btnStandard.setSelection(true);
		btnStandard.setText(Messages.standard);

		btnFastMode = new Button(grpOperationMode, SWT.RADIO);
		GridData gdbtnFastMode = new GridData(SWT.RIGHT, SWT.CENTER, false, false, 1, 1);
		gdbtnFastMode.widthHint = lengthUnit * 37;
		btnFastMode.setLayoutData(gdbtnFastMode);
		btnFastMode.setText(Messages.fastMode);

		// Sits in the third column of the same group as the radio pair but is bound to its own
		// option, so it can be kept or disposed independently of the two mode buttons.
		btnDigital = new Button(grpOperationMode, SWT.CHECK);
		GridData gbbtnDigital = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
		gbbtnDigital.widthHint = lengthUnit * 32;
		gbbtnDigital.horizontalIndent = lengthUnit * 7;
		btnDigital.setLayoutData(gbbtnDigital);
		btnDigital.setText(Messages.digitalFilterOn);
	}
	
	/**
	 * Variant used for every non-Japanese locale; identical to createGrpOperationMode except for
	 * the narrower fast-mode width.
	 */
	protected void createEnGrpOperationMode(Composite parent, int style) {
		grpOperationMode = new Group(parent, style);
		grpOperationMode.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, false, 1, 1));
		grpOperationMode.setText(Messages.operationModeSetting);
		grpOperationMode.setLayout(new GridLayout(3, false));

		btnStandard = new Button(grpOperationMode, SWT.RADIO);
		GridData gdbtnStandard = new GridData(SWT.LEFT, SWT.CENTER,false, false, 1, 1);
		gdbtnStandard.widthHint = lengthUnit * 32;
		btnStandard.setLayoutData(gdbtnStandard);
		btnStandard.setSelection(true);
		btnStandard.setText(Messages.standard);

		btnFastMode = new Button(grpOperationMode, SWT.RADIO);
		GridData gdbtnFastMode = new GridData(SWT.RIGHT, SWT.CENTER, false, false, 1, 1);
		gdbtnFastMode.widthHint = lengthUnit * 22;
		btnFastMode.setLayoutData(gdbtnFastMode);
		btnFastMode.setText(Messages.fastMode);

		btnDigital = new Button(grpOperationMode, SWT.CHECK);
		GridData gbbtnDigital = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
		gbbtnDigital.widthHint = lengthUnit * 32;
		gbbtnDigital.horizontalIndent = lengthUnit * 7;
		btnDigital.setLayoutData(gbbtnDigital);
		btnDigital.setText(Messages.digitalFilterOn);
	}

	/**
	 * Off is preselected; both buttons share the same 32-unit width, so they form two equal
	 * columns.
	 */
	protected void createGrpWakeupFunction(Composite parent, int style) {
		grpWakeupFunction = new Group(parent, style);
		grpWakeupFunction.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, false, 1, 1));
		grpWakeupFunction.setLayout(new GridLayout(2, false));
		grpWakeupFunction.setText(Messages.wakeupFunctionSetting);

		btnOff = new Button(grpWakeupFunction, SWT.RADIO);
		GridData gdbtnOff = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gdbtnOff.widthHint = lengthUnit * 32;
		btnOff.setLayoutData(gdbtnOff);
		btnOff.setSelection(true);
		btnOff.setText(Messages.off);

		btnOn = new Button(grpWakeupFunction, SWT.RADIO);
		GridData gdbtnOn = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gdbtnOn.widthHint = lengthUnit * 32;
		btnOn.setLayoutData(gdbtnOn);
		btnOn.setText(Messages.on);
	}

	/**
	 * Non-Japanese variant: label 37 units wide and combo 22 units plus a small extra margin,
	 * against 32 and 27 units in createJaGrpInterrup.
	 */
	protected void createGrpInterrup(Composite parent, int style) {
		grpInterrup = new Group(parent, style);
		grpInterrup.setLayout(new GridLayout(2, false));
		grpInterrup.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, false, 1, 1));
		grpInterrup.setText(Messages.interruptSetting);

		lblCommunication = new Label(grpInterrup, 16);
		GridData gdlblCommunication = new GridData(SWT.LEFT, SWT.CENTER, false, false,
				1, 1);
		gdlblCommunication.widthHint = lengthUnit * 37;
		lblCommunication.setLayoutData(gdlblCommunication);
		lblCommunication.setText(Messages.communicationEndInterruptPriority);

		// Read-only and given no items here; its only other use in this class is the
		// ComboBindingOption attached in initializeUI.
		cmbCommunication = new Combo(grpInterrup, SWT.READ_ONLY);
		GridData gdcmbCommunication = new GridData(SWT.FILL, SWT.CENTER, false, false,
				1, 1);
		// The extra term is six scaled pixels rounded up; with zoomFactor 1.0 and lengthUnit 8 the
		// hint is 8 * 22 + 6 = 182 pixels, and in the Japanese variant 8 * 27 + 6 = 222.
		gdcmbCommunication.widthHint = lengthUnit * 22 + (int) Math.ceil(zoomFactor * 6);
		cmbCommunication.setLayoutData(gdcmbCommunication);
	}

	protected void createJaGrpInterrup(Composite parent, int style) {
		grpInterrup = new Group(parent, style);
		grpInterrup.setLayout(new GridLayout(2, false));
		grpInterrup.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, false, 1, 1));
		grpInterrup.setText(Messages.interruptSetting);

		lblCommunication = new Label(grpInterrup, 16);
		GridData gdlblCommunication = new GridData(SWT.LEFT, SWT.CENTER, false, false,
				1, 1);
		gdlblCommunication.widthHint = lengthUnit * 32;
		lblCommunication.setLayoutData(gdlblCommunication);
		lblCommunication.setText(Messages.communicationEndInterruptPriority);

		cmbCommunication = new Combo(grpInterrup, SWT.READ_ONLY);
		GridData gdcmbCommunication = new GridData(SWT.FILL, SWT.CENTER, false, false,
				1, 1);
		gdcmbCommunication.widthHint = lengthUnit * 27 + (int) Math.ceil(zoomFactor * 6);
		cmbCommunication.setLayoutData(gdcmbCommunication);
	}

	/**
	 * Three check boxes in one row, all checked initially; the reception box is 29 units wide here
	 * against 44 in createJaGrpCallback.
	 */
	protected void createGrpCallback(Composite parent, int style) {
		grpCallback = new Group(parent, style);
		grpCallback.setLayout(new GridLayout(3, false));
		grpCallback.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, false, 1, 1));
		grpCallback.setText(Messages.callbackFunctionSetting);

		btnTransmission = new Button(grpCallback, SWT.CHECK);
		GridData gdbtnTransmission = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gdbtnTransmission.widthHint = lengthUnit * 32;
		btnTransmission.setLayoutData(gdbtnTransmission);
		btnTransmission.setSelection(true);
		btnTransmission.setText(Messages.slaveTransmissionEnd);

		btnReception = new Button(grpCallback, SWT.CHECK);
		GridData gdbtnReception = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gdbtnReception.widthHint = lengthUnit * 29;
		btnReception.setLayoutData(gdbtnReception);
		btnReception.setSelection(true);
		btnReception.setText(Messages.slaveReceptionEnd);

		btnSlaveError = new Button(grpCallback, SWT.CHECK);
		GridData gdbtnSlaveError = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gdbtnSlaveError.widthHint = lengthUnit * 32;
		btnSlaveError.setLayoutData(gdbtnSlaveError);
		btnSlaveError.setSelection(true);
		btnSlaveError.setText(Messages.slaveError);
	}

	protected void createJaGrpCallback(Composite parent, int style) {
		grpCallback = new Group(parent, style);
		grpCallback.setLayout(new GridLayout(3, false));
		grpCallback.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, false, 1, 1));
		grpCallback.setText(Messages.callbackFunctionSetting);

		btnTransmission = new Button(grpCallback, SWT.CHECK);
		GridData gdbtnTransmission = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gdbtnTransmission.widthHint = lengthUnit * 32;
		btnTransmission.setLayoutData(gdbtnTransmission);
		btnTransmission.setSelection(true);
		btnTransmission.setText(Messages.slaveTransmissionEnd);

		btnReception = new Button(grpCallback, SWT.CHECK);
		GridData gdbtnReception = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gdbtnReception.widthHint = lengthUnit * 44;
		btnReception.setLayoutData(gdbtnReception);
		btnReception.setSelection(true);
		btnReception.setText(Messages.slaveReceptionEnd);

		btnSlaveError = new Button(grpCallback, SWT.CHECK);
		GridData gdbtnSlaveError = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gdbtnSlaveError.widthHint = lengthUnit * 32;
		btnSlaveError.setLayoutData(gdbtnSlaveError);
		btnSlaveError.setSelection(true);
		btnSlaveError.setText(Messages.slaveError);
	}
	

	/**
	 * Filled by initializeOption; a null value here makes initializeUI dispose the widgets that
	 * would have been bound to that option.
	 */
	private IOption opgrpSlaveClockMode;
	private IOption opgrpSlaveLocalAddress;
	private IOption opgrpSlaveOperationMode;
	private IOption opbtnSlaveDigital;
	private IOption opgrpWakeupFunction;
	private IOption opgrpSlaveInterrup;
	private IOption opbtnSlaveTransmission;
	private IOption opbtnSlaveReception;
	private IOption opbtnSlaveError;

	@Override
	protected void deinitializeOption() {
		
	}

	@Override
	protected void initializeOption() {
		// The allocatable must adapt to IAllocatableOptionSource, since the result is dereferenced
		// without a check; each getOption result may be null and that case is handled in
		// initializeUI.
		IAllocatableOptionSource  optionSource = getAllocatable().getAdapter(IAllocatableOptionSource.class);
		opgrpSlaveClockMode = optionSource.getOption("slaveClockMode");
		opgrpSlaveLocalAddress = optionSource.getOption("slaveLocalAddress");
		opgrpSlaveOperationMode= optionSource.getOption("slaveOperationMode");
		opbtnSlaveDigital = optionSource.getOption("slavedigital");
		opgrpWakeupFunction= optionSource.getOption("wakrupFunction");
		opgrpSlaveInterrup= optionSource.getOption("slaveInterrupt");
		opbtnSlaveTransmission= optionSource.getOption("slaveTransmission");
		opbtnSlaveReception= optionSource.getOption("slaveReception");
		opbtnSlaveError= optionSource.getOption("slaveerror");

	}

	@Override
	protected void deinitializeUI() {
		
	}

	/**
	 * Each block below either creates binding objects for one option or disposes that option's
	 * widgets; the enclosing group is kept even when all its widgets are disposed, so only its
	 * title remains.
	 */
	@Override
	protected void initializeUI() {

		if (opgrpSlaveClockMode != null) {
			// One binding per radio button, each tied to a different item of the same option, so
			// the pair reflects which item of the clock mode option is chosen.
			new RadioButtonBindingItem(btnfCLK, opgrpSlaveClockMode.getItem("slaveFclk"));
			new RadioButtonBindingItem(btnfCLKtwo, opgrpSlaveClockMode.getItem("slaveFclkTwo"));
		}else {
		btnfCLK.dispose();
		btnfCLKtwo.dispose();}
		
		if (opgrpSlaveLocalAddress != null) {
			// The label is bound to the whole option while the text field is bound to one item;
			// the cast requires the item named slaveAddressValue to be an IDynamicItem, otherwise
			// a ClassCastException is thrown here.
			new LabelTextBindingToOptionName(lblAddress,opgrpSlaveLocalAddress);
			new TextBindingItem(textAddress, (IDynamicItem)opgrpSlaveLocalAddress.getItem("slaveAddressValue"));
		}else {
		lblAddress.dispose();
		textAddress.dispose();};
		
		// Only the two radio buttons depend on this option; btnDigital is handled by its own block
		// below.
		if (opgrpSlaveOperationMode != null) {
			new RadioButtonBindingItem(btnStandard, opgrpSlaveOperationMode.getItem("slaveStandard"));
			new RadioButtonBindingItem(btnFastMode, opgrpSlaveOperationMode.getItem("slaveFastMode"));
		}else {
		btnStandard.dispose();
		btnFastMode.dispose();}
		
		if (opbtnSlaveDigital != null) {
			// Check-box options are bound through their item named "checked", the same pattern
			// used for the three callback check boxes further down.
			new CheckButtonBindingItem(btnDigital,opbtnSlaveDigital.getItem("checked"));
		}else {
		btnDigital.dispose();}
		
		if (opgrpWakeupFunction != null) {
			new RadioButtonBindingItem(btnOff, opgrpWakeupFunction.getItem("off"));
			new RadioButtonBindingItem(btnOn, opgrpWakeupFunction.getItem("on"));
		}else {
		btnOff.dispose();
		btnOn.dispose();}
		
		if (opgrpSlaveInterrup != null) {
			new LabelTextBindingToOptionName(lblCommunication, opgrpSlaveInterrup);
			// Unlike the buttons, the combo is bound to the whole option rather than to a single
			// item.
			new ComboBindingOption(cmbCommunication, opgrpSlaveInterrup);
		}else {
		lblCommunication.dispose();
		cmbCommunication.dispose();}
		
		if (opbtnSlaveTransmission != null) {
			new CheckButtonBindingItem(btnTransmission, opbtnSlaveTransmission.getItem("checked"));
		}else {
		btnTransmission.dispose();}
		
		if (opbtnSlaveReception != null) {
			new CheckButtonBindingItem(btnReception, opbtnSlaveReception.getItem("checked"));
		}else {
		btnReception.dispose();}
		
		// Last of the independent blocks; each callback check box is disposed on its own, so any
		// subset of the three can remain in the group.
		if (opbtnSlaveError != null) {
			new CheckButtonBindingItem(btnSlaveError, opbtnSlaveError.getItem("checked"));
		}else {
		btnSlaveError.dispose();}
		
	}
}
