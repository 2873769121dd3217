/*
 * Builds an SWT settings panel with a column of groups for clock mode, local address, operation
 * mode and transfer clock, interrupt priority, callbacks and an enhanced callback option. The
 * constructor measures a message string in the parent's font to get a width unit. It then builds
 * every group, choosing Japanese or English layout variants from the default locale.
 * initializeOption reads named options from the allocatable's option source into fields.
 * initializeUI then binds each widget to its option or item, or disposes the widget when that
 * option is null. dispose releases the fSCL image before the superclass disposal.
 */
package com.velrator.cg.components.serial.iica.ip1.ui;

import com.velrator.cg.components.codegenerator.composite.AbstractComposite;
import com.velrator.cg.components.codegenerator.composite.CheckButtonBindingItem;
import com.velrator.cg.components.codegenerator.composite.ComboBindingOption;
import com.velrator.cg.components.codegenerator.composite.LabelTextBindingToItemActualValue;
import com.velrator.cg.components.codegenerator.composite.LabelTextBindingToOptionName;
import com.velrator.cg.components.codegenerator.composite.RadioButtonBindingItem;
import com.velrator.cg.components.codegenerator.composite.TextBindingItem;
import com.velrator.cg.components.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.cg.components.codegenerator.setting.IDynamicItem;
import com.velrator.cg.components.codegenerator.setting.IOption;
import com.velrator.cg.components.serial.SerialUtility;
import com.velrator.cg.components.serial.iica.Messages;
import com.velrator.cg.core.utility.CGResourceManager;

import java.util.Locale;

import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.GC;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.layout.FillLayout;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Text;

public class SingleMaterComposite extends AbstractComposite{
	
	/**
	 * Width unit in pixels, equal to eight scaled characters and set once in the constructor.
	 * Every widthHint is a multiple of it, so column widths follow the font in use.
	 */
	protected int lengthUnit;
	/**
	 * Pixels per character of the measured message text. It is also used directly for small extra
	 * widths, such as the six-character padding on the interrupt combo.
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
	
	protected Label lblTransferClock;
	protected Text textATransferClock;
	protected Label lblbps;
	protected Label lblActual;
	protected Label picturefSCL;
	/**
	 * Native image loaded from fSCL.bmp and shown in picturefSCL. This composite creates it, so it
	 * releases it itself in dispose.
	 */
	protected Image img;
	
	protected Group grpInterrup;
	protected Label lblCommunication;
	protected Combo cmbCommunication;
	
	protected Group grpCallback;
	protected Button btnTransmission;
	protected Button btnReception;
	protected Button btnMasterError;
	
	protected Group grpCallbackEnhanced;
	protected Button btnGenerated;
	/**Option Objects*/
	private IOption opgrpClockMode;
	/**
	 * Filled by initializeOption. A null field makes initializeUI dispose the matching widgets
	 * instead of binding them.
	 */
	private IOption opgrpLocalAddress;
	private IOption opgrpOperationMode;
	private IOption opbtnDigital;
	private IOption opTransferClock;
	private IOption opgrpInterrup;
	private IOption opbtnTransmission;
	private IOption opbtnReception;
	private IOption opbtnMasterError;
	private IOption opgrpCallbackEnhanced;
	
	/**
	 * Inner column holding all groups: a one-column GridLayout stacks them vertically inside this
	 * composite's FillLayout.
	 */
	protected Composite composite;
	
	/**
	 * lengthUnit and zoomFactor are computed before any create method runs, because every
	 * widthHint reads them. The groups are created top to bottom in display order.
	 */
	public SingleMaterComposite(Composite parent, int style){
		super(parent, style);		
		this.setLayout(new FillLayout(SWT.HORIZONTAL));	
		
		// The temporary GC measures text in the parent's font. It is disposed right after
		// measuring because a GC holds a native resource.
		GC gc = new GC(parent);
		String currentLang = Locale.getDefault().getLanguage();
		Locale jaLocale = new Locale("ja");
		// Only the language code is compared, so a Japanese locale with any country selects the
		// Japanese layouts.
		boolean isJa = currentLang.equals(jaLocale.getLanguage());
		// The measured width is divided by 60 in Japanese and by 61 otherwise to get pixels per
		// character.
		int length = 60;
		if(!isJa)
		{
			length = 61;
		}
		// The cast to double keeps the fraction. Example: a 122-pixel measurement in an English
		// locale gives zoomFactor 122/61 = 2.0 and lengthUnit ceil(2.0*8) = 16, so a widthHint of
		// lengthUnit*22 is 352 pixels.
		zoomFactor = (double)gc.textExtent(Messages.lengthUnit).x/length;
		lengthUnit = (int)Math.ceil(zoomFactor*8);
		gc.dispose();
				
		composite = new Composite(this, SWT.NONE);
		GridLayout glComposite = new GridLayout(1,false);
		composite.setLayout(glComposite);
		
		createGrpClockMode(composite,style);
		createGrpLocalAddress(composite,style);
		// Both variants assign the same fields and differ only in column spans and widths, so
		// initializeUI works the same after either branch.
		if(isJa)
		{
			createGrpOperationMode(composite,style);
			createJaGrpInterrup(composite,style);
		}else
		{
			createEnGrpOperationMode(composite,style);
			createGrpInterrup(composite,style);
		}
		if(isJa)
		{
			createJaGrpCallback(composite, style);
		}else
		{
			createGrpCallback(composite, style);
		}	
		// The enhanced callback group has a single layout for every language.
		createGrpCallbackEnhanced(composite, style);
		
		addDisposeListener((e)->this.dispose());
		
	}
	
	/** Create the grpClockMode*/
	protected void createGrpClockMode(Composite parent, int style){
		
		// The two radio buttons share one group, so SWT makes them a single exclusive choice.
		// btnfCLKtwo starts selected until a binding sets the value.
		grpClockMode = new Group(parent, style);
		grpClockMode.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, false, 1, 1));
		grpClockMode.setText(Messages.clockModeSetting);
		grpClockMode.setLayout(new GridLayout(2,false));
					
		btnfCLK = new Button(grpClockMode, SWT.RADIO);
		GridData gdbtnfCLK = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gdbtnfCLK.widthHint = lengthUnit*22;
		btnfCLK.setLayoutData(gdbtnfCLK);
		btnfCLK.setText(Messages.fCLK);
		
		btnfCLKtwo = new Button(grpClockMode, SWT.RADIO);
		GridData gdbtnfCLKtwo = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gdbtnfCLKtwo.widthHint = lengthUnit*22;
		// Shifts the second button right by ten units, e.g. 160 pixels when lengthUnit is 16.
		gdbtnfCLKtwo.horizontalIndent = lengthUnit*10;
		btnfCLKtwo.setLayoutData(gdbtnfCLKtwo);		
		btnfCLKtwo.setSelection(true);
		btnfCLKtwo.setText(Messages.fCLKTwo);
	}
	
	/** Create the grpLocalAddress*/
	protected void createGrpLocalAddress(Composite parent, int style){
		// Two columns hold the address label and a bordered text field, which initializeUI binds
		// to the addressValue item.
		grpLocalAddress = new Group(parent, style);
		grpLocalAddress.setLayout(new GridLayout(2, false));
		grpLocalAddress.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, false, 1, 1));
		grpLocalAddress.setText(Messages.localAddressSetting);		
		
		lblAddress = new Label(grpLocalAddress, SWT.RADIO);
		GridData gdlblAddress = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gdlblAddress.widthHint = lengthUnit*32;
		lblAddress.setLayoutData(gdlblAddress);
		lblAddress.setText(Messages.address);
		
		textAddress = new Text(grpLocalAddress, SWT.BORDER);
		GridData gdtextAddress = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gdtextAddress.widthHint = lengthUnit*27;
		textAddress.setLayoutData(gdtextAddress);	
	}

	/** Create the grpOperationMode*/
	protected void createGrpOperationMode(Composite parent, int style){

		// Japanese layout on four columns. In the first row, Standard takes one cell, fast mode
		// spans two and the digital filter check fills the fourth. The second row holds the
		// transfer-clock label, text field, bps unit and actual value.
		grpOperationMode = new Group(parent, style);
		grpOperationMode.setLayout(new GridLayout(4, false));
		grpOperationMode.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, false, 1, 1));
		grpOperationMode.setText(Messages.operationModeSetting);
		
		btnStandard = new Button(grpOperationMode, SWT.RADIO);
		GridData gdbtnStandard = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gdbtnStandard.widthHint = lengthUnit*32;
		btnStandard.setLayoutData(gdbtnStandard);
		btnStandard.setSelection(true);
		btnStandard.setText(Messages.standard);
		
		btnFastMode = new Button(grpOperationMode, SWT.RADIO);
		GridData gdbtnFastMode = new GridData(SWT.LEFT, SWT.CENTER, false, false, 2, 1);
		gdbtnFastMode.widthHint = lengthUnit*37;
		btnFastMode.setLayoutData(gdbtnFastMode);
		btnFastMode.setText(Messages.fastMode);
		
		btnDigital = new Button(grpOperationMode, SWT.CHECK);
		GridData gdbtnDigital = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
		gdbtnDigital.widthHint = lengthUnit*32;
		gdbtnDigital.horizontalIndent = lengthUnit*5;
		btnDigital.setLayoutData(gdbtnDigital);
		btnDigital.setText(Messages.digitalFilterOn);
		
		lblTransferClock = new Label(grpOperationMode, SWT.RADIO);
		GridData gblblTransferClock = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
		gblblTransferClock.widthHint = lengthUnit*32;
		lblTransferClock.setLayoutData(gblblTransferClock);
		lblTransferClock.setText(Messages.transferClock);
		
		textATransferClock = new Text(grpOperationMode, SWT.BORDER);
		GridData gbtextATransferClock = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gbtextATransferClock.widthHint = lengthUnit*27;
		textATransferClock.setLayoutData(gbtextATransferClock);
		
		lblbps = new Label(grpOperationMode, SWT.RADIO);
		GridData gblblbps = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gblblbps.widthHint = lengthUnit*4;
		gblblbps.horizontalIndent = lengthUnit*2;
		lblbps.setLayoutData(gblblbps);
		lblbps.setText(Messages.bps);
				
		lblActual = new Label(grpOperationMode, SWT.RADIO);
		GridData gblblActual = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
		gblblActual.widthHint = lengthUnit*20;
		lblActual.setLayoutData(gblblActual);
		lblActual.setForeground(CGResourceManager.getColor(0,128,192));
		lblActual.setText(Messages.actualValue);
		
		picturefSCL = new Label(grpOperationMode, SWT.NONE);
		// The picture spans all four columns, so it takes a whole row below the transfer clock.
		picturefSCL.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 4, 1));
		// Creates a new native Image each time and stores it in img for release in dispose.
		img = SerialUtility.getImageDescriptor("resource/images/fSCL.bmp").createImage();
		picturefSCL.setImage(img);
		
	}
	
	protected void createEnGrpOperationMode(Composite parent, int style){

		// English layout, also four columns. Here fast mode spans one cell and the digital filter
		// check spans two, so the first row is 1+1+2 cells.
		grpOperationMode = new Group(parent, style);
		grpOperationMode.setLayout(new GridLayout(4, false));
		grpOperationMode.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, false, 1, 1));
		grpOperationMode.setText(Messages.operationModeSetting);
		
		btnStandard = new Button(grpOperationMode, SWT.RADIO);
		GridData gdbtnStandard = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gdbtnStandard.widthHint = lengthUnit*32;
		btnStandard.setLayoutData(gdbtnStandard);
		btnStandard.setSelection(true);
		btnStandard.setText(Messages.standard);
		
		btnFastMode = new Button(grpOperationMode, SWT.RADIO);
		GridData gdbtnFastMode = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gdbtnFastMode.widthHint = lengthUnit*22;
		btnFastMode.setLayoutData(gdbtnFastMode);
		btnFastMode.setText(Messages.fastMode);
		
		
		btnDigital = new Button(grpOperationMode, SWT.CHECK);
		GridData gdbtnDigital = new GridData(SWT.FILL, SWT.CENTER, false, false, 2, 1);
		gdbtnDigital.widthHint = lengthUnit*32;
		// Indent is seven units, e.g. 112 pixels when lengthUnit is 16, against five in the
		// Japanese layout.
		gdbtnDigital.horizontalIndent = lengthUnit*7;
		btnDigital.setLayoutData(gdbtnDigital);
		btnDigital.setText(Messages.digitalFilterOn);
		
		lblTransferClock = new Label(grpOperationMode, SWT.RADIO);
		GridData gblblTransferClock = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
		gblblTransferClock.widthHint = lengthUnit*32;
		lblTransferClock.setLayoutData(gblblTransferClock);
		lblTransferClock.setText(Messages.transferClock);
		
		textATransferClock = new Text(grpOperationMode, SWT.BORDER);
		GridData gbtextATransferClock = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
		gbtextATransferClock.widthHint = lengthUnit*27;
		textATransferClock.setLayoutData(gbtextATransferClock);
		
		lblbps = new Label(grpOperationMode, SWT.RADIO);
		GridData gblblbps = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
		gblblbps.widthHint = lengthUnit*4;
		gblblbps.horizontalIndent = lengthUnit*2;
		lblbps.setLayoutData(gblblbps);
		lblbps.setText(Messages.bps);
		
		lblActual = new Label(grpOperationMode, SWT.RADIO);
		GridData gblblActual = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
		gblblActual.widthHint = lengthUnit*32;
		lblActual.setLayoutData(gblblActual);
		lblActual.setForeground(CGResourceManager.getColor(0,128,192));
		lblActual.setText(Messages.actualValue);
		
		picturefSCL = new Label(grpOperationMode, SWT.NONE);
		// The picture spans two columns here instead of four.
		picturefSCL.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 2, 1));
		img = SerialUtility.getImageDescriptor("resource/images/fSCL.bmp").createImage();
		picturefSCL.setImage(img);
		
		// empty label filling the remaining grid cell
		new Label(grpOperationMode,SWT.NONE);
	}
	
	/** Create the grpInterrup*/
	protected void createGrpInterrup(Composite parent, int style){
		
		// English variant: the label is 37 units wide and the combo 22 units plus six scaled
		// characters. The Japanese variant uses 32 and 27 units.
		grpInterrup = new Group(parent, style);
		grpInterrup.setLayout(new GridLayout(2,false));
		grpInterrup.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, false, 1, 1));
		grpInterrup.setText(Messages.interruptSetting);
		
		lblCommunication = new Label(grpInterrup, SWT.RADIO);
		GridData gdlblCommunication = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gdlblCommunication.widthHint = lengthUnit*37;
		lblCommunication.setLayoutData(gdlblCommunication);
		lblCommunication.setText(Messages.communicationEndInterruptPriority);
		
		// No items are added here; the combo gets its content only through the ComboBindingOption
		// binding in initializeUI.
		cmbCommunication = new Combo(grpInterrup, SWT.READ_ONLY);
		GridData gdcmbCommunication = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
		// Example with zoomFactor 2.0 and lengthUnit 16: 16*22 + ceil(12.0) = 364 pixels.
		gdcmbCommunication.widthHint = lengthUnit*22 + (int)Math.ceil(zoomFactor*6);
		cmbCommunication.setLayoutData(gdcmbCommunication);
			
	}
	protected void createJaGrpInterrup(Composite parent, int style){

		grpInterrup = new Group(parent, style);
		grpInterrup.setLayout(new GridLayout(2,false));
		grpInterrup.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, false, 1, 1));
		grpInterrup.setText(Messages.interruptSetting);

		lblCommunication = new Label(grpInterrup, SWT.RADIO);
		GridData gdlblCommunication = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gdlblCommunication.widthHint = lengthUnit*32;
		lblCommunication.setLayoutData(gdlblCommunication);
		lblCommunication.setText(Messages.communicationEndInterruptPriority);

		cmbCommunication = new Combo(grpInterrup, SWT.READ_ONLY);
		GridData gdcmbCommunication = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
		// With lengthUnit 16 and zoomFactor 2.0 this gives 16*27 + 12 = 444 pixels.
		gdcmbCommunication.widthHint = lengthUnit*27 + (int)Math.ceil(zoomFactor*6);
		cmbCommunication.setLayoutData(gdcmbCommunication);
	
	}
	
	/** Create the grpCallback*/
	protected void createGrpCallback(Composite parent, int style){
		
		// Three check boxes sit in one row of a three-column grid, all initially checked. The last
		// box has no layout data, so it takes its preferred size.
		grpCallback = new Group(parent,  style);
		grpCallback.setLayout(new GridLayout(3, false));
		grpCallback.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, false, 1, 1));
		grpCallback.setText(Messages.callbackFunctionSetting);		
		
		btnTransmission = new Button(grpCallback, SWT.CHECK);
		GridData gdbtnTransmission = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gdbtnTransmission.widthHint = lengthUnit*32;
		btnTransmission.setLayoutData(gdbtnTransmission);
		btnTransmission.setSelection(true);
		btnTransmission.setText(Messages.masterTransmissionEnd);
		
		btnReception = new Button(grpCallback, SWT.CHECK);
		GridData gdbtnReception = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gdbtnReception.widthHint = lengthUnit*36;
		btnReception.setLayoutData(gdbtnReception);
		btnReception.setSelection(true);
		btnReception.setText(Messages.masterReceptionEnd);
		
		btnMasterError = new Button(grpCallback, SWT.CHECK);
		btnMasterError.setText(Messages.masterError);		
		btnMasterError.setSelection(true);
	}
	
	protected void createJaGrpCallback(Composite parent, int style){

		// Same three check boxes as createGrpCallback; only the reception box is wider, at 42
		// units against 36.
		grpCallback = new Group(parent, style);
		grpCallback.setLayout(new GridLayout(3, false));
		grpCallback.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, false, 1, 1));
		grpCallback.setText(Messages.callbackFunctionSetting);

		btnTransmission = new Button(grpCallback, SWT.CHECK);
		GridData gdbtnTransmission = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gdbtnTransmission.widthHint = lengthUnit*32;
		btnTransmission.setLayoutData(gdbtnTransmission);
		btnTransmission.setSelection(true);
		btnTransmission.setText(Messages.masterTransmissionEnd);

		btnReception = new Button(grpCallback, SWT.CHECK);
		GridData gdbtnReception = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gdbtnReception.widthHint = lengthUnit*42;
		btnReception.setLayoutData(gdbtnReception);
		btnReception.setSelection(true);
		btnReception.setText(Messages.masterReceptionEnd);

		btnMasterError = new Button(grpCallback, SWT.CHECK);
		btnMasterError.setText(Messages.masterError);
		btnMasterError.setSelection(true);

	}
	
	protected void createGrpCallbackEnhanced(Composite parent, int style){

		// A single check box 100 units wide, e.g. 1600 pixels when lengthUnit is 16, starting
		// checked.
		grpCallbackEnhanced = new Group(parent, style);
		grpCallbackEnhanced.setLayout(new GridLayout(1,false));
		grpCallbackEnhanced.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, false, 1, 1));
		grpCallbackEnhanced.setText(Messages.callbackFunctionEnhancedFeatureSetting);		

		btnGenerated = new Button(grpCallbackEnhanced, SWT.CHECK);
		GridData gdbtnGenerated = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gdbtnGenerated.widthHint = lengthUnit*100;
		btnGenerated.setLayoutData(gdbtnGenerated);
		btnGenerated.setSelection(true);
		btnGenerated.setText(Messages.generatedStopCondition);
		
	}

	@Override
	protected void initializeOption() {
	
		// Looks up each option by key in the allocatable's option source. The keys must match the
		// option names exactly, including the all-lowercase mastererror. initializeUI null-checks
		// every result.
		IAllocatableOptionSource optionSource = getAllocatable().getAdapter(IAllocatableOptionSource.class);	
		opgrpClockMode = optionSource.getOption("clockMode");
		opgrpLocalAddress = optionSource.getOption("localAddress");
		opgrpOperationMode = optionSource.getOption("operationMode");
		opbtnDigital = optionSource.getOption("digital");
		opTransferClock = optionSource.getOption("transferClock");
		opgrpInterrup = optionSource.getOption("interrupt");
		opbtnTransmission = optionSource.getOption("transmission");
		opbtnReception = optionSource.getOption("reception");
		opbtnMasterError = optionSource.getOption("mastererror");
		opgrpCallbackEnhanced = optionSource.getOption("callbackEnhanced");
		
	}
	
	/**
	 * Reads the fields filled by initializeOption. If that has not run, every field is null and
	 * all bound widgets are disposed. The panel ends up showing only controls whose option exists.
	 */
	@Override
	protected void initializeUI() {
		/**Start of GroupBox BindingOption*/
		if(opgrpClockMode != null ){
			// Both buttons bind to items of one option, keyed fclk and fclkTwo.
			new RadioButtonBindingItem(btnfCLK, opgrpClockMode.getItem("fclk"));
			new RadioButtonBindingItem(btnfCLKtwo, opgrpClockMode.getItem("fclkTwo"));
		}else{
			// Only the buttons are disposed; the group box itself stays in the layout.
			btnfCLK.dispose();
			btnfCLKtwo.dispose();
		}	
		
		if(opgrpLocalAddress != null ){
			new LabelTextBindingToOptionName(lblAddress, opgrpLocalAddress);
			// The cast is needed because TextBindingItem takes an IDynamicItem. An item of another
			// kind would throw ClassCastException here.
			new TextBindingItem(textAddress, (IDynamicItem)opgrpLocalAddress.getItem("addressValue"));
		}else{
			lblAddress.dispose();
			textAddress.dispose();
		}
		
		if(opgrpOperationMode != null ){
			// Standard and fast mode bind to two items of the operationMode option, like the clock
			// mode pair.
			new RadioButtonBindingItem(btnStandard, opgrpOperationMode.getItem("standard"));
			new RadioButtonBindingItem(btnFastMode, opgrpOperationMode.getItem("fastMode"));
		}else{
			btnStandard.dispose();
			btnFastMode.dispose();
		}
		if(opbtnDigital != null ){
			new CheckButtonBindingItem(btnDigital, opbtnDigital.getItem("checked"));
		}else{
			btnDigital.dispose();
		}
		if(opTransferClock != null ){
			new LabelTextBindingToOptionName(lblTransferClock, opTransferClock);
			new TextBindingItem(textATransferClock,(IDynamicItem) opTransferClock.getItem("transferClockValue"));
			// The text field and the actual-value label share the transferClockValue item: one
			// edits it, the other shows its actual value.
			new LabelTextBindingToItemActualValue(lblActual, opTransferClock.getItem("transferClockValue"));
		}else{
			// lblbps and the fSCL picture are kept even when the transfer clock option is missing.
			lblTransferClock.dispose();
			textATransferClock.dispose();
			lblActual.dispose();
		}
		
		if(opgrpInterrup != null ){
			new LabelTextBindingToOptionName(lblCommunication, opgrpInterrup);
			// The whole interrupt option is bound to the combo, not one of its items, and the
			// label shows that option's name.
			new ComboBindingOption(cmbCommunication, opgrpInterrup);
		}else{
			lblCommunication.dispose();
			cmbCommunication.dispose();
		}
		// Each callback check box has its own option, and each binds to that option's checked
		// item.
		if(opbtnTransmission != null ){
			new CheckButtonBindingItem(btnTransmission, opbtnTransmission.getItem("checked"));
		}else{
			btnTransmission.dispose();
		}
		if(opbtnReception != null ){
			new CheckButtonBindingItem(btnReception, opbtnReception.getItem("checked"));
		}else{
			btnReception.dispose();
		}
		if(opbtnMasterError != null ){
			new CheckButtonBindingItem(btnMasterError, opbtnMasterError.getItem("checked"));
		}else{
			btnMasterError.dispose();
		}
		/**Enhanced callback function*/
		if(opgrpCallbackEnhanced != null ){
			// Uses the same checked-item binding as the callback boxes, keyed on the
			// callbackEnhanced option.
			new CheckButtonBindingItem(btnGenerated, opgrpCallbackEnhanced.getItem("checked"));
		}else{
			btnGenerated.dispose();
		}
	}
	
	/**
	 * Left empty: the binding objects created in initializeUI are not kept in fields, so nothing
	 * is released here.
	 */
	@Override
	protected void deinitializeOption() {

	}

	@Override
	protected void deinitializeUI() {
			
	}
	
	/**
	 * Checks isDisposed first, so the image is released only once even if dispose runs again. img
	 * is assigned by both operation-mode builders, so it is set after construction.
	 */
	@Override
	public void dispose(){
		if(!img.isDisposed()){
			img.dispose();
		}		
		super.dispose();
	}
}
