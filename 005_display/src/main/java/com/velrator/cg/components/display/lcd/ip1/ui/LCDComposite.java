/*
 * Builds an SWT settings panel whose group titles and option keys concern an LCD: nine titled
 * groups of radio buttons, check boxes, read-only combos, labels and non-editable text fields,
 * stacked in one column. The constructor creates every widget with default selections and widths
 * scaled by a length unit read from the parent, before any option is known. initializeOption,
 * overriding AbstractComposite, looks up each option by a fixed string key and caches it in an
 * OPT_ field. initializeUI then visits the groups in the constructor's order and pairs each widget
 * with its option or option item through a binding object, or disposes the widget when the option
 * is null. Widgets must therefore exist before initializeUI runs, and the OPT_ fields must already
 * be filled by initializeOption.
 */
package com.velrator.cg.components.display.lcd.ip1.ui;

import com.velrator.cg.components.codegenerator.composite.AbstractComposite;
import com.velrator.cg.components.codegenerator.composite.CheckButtonBindingItem;
import com.velrator.cg.components.codegenerator.composite.ComboBindingOption;
import com.velrator.cg.components.codegenerator.composite.LabelBindingOption;
import com.velrator.cg.components.codegenerator.composite.LabelEnableBindingToOptionEnable;
import com.velrator.cg.components.codegenerator.composite.LabelTextBindingToItemActualValue;
import com.velrator.cg.components.codegenerator.composite.LabelVisibleBindingToItemSelection;
import com.velrator.cg.components.codegenerator.composite.RadioButtonBindingItem;
import com.velrator.cg.components.codegenerator.composite.TextBindingItem;
import com.velrator.cg.components.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.cg.components.codegenerator.setting.IDynamicItem;
import com.velrator.cg.components.codegenerator.setting.IOption;
import com.velrator.cg.components.display.DisplayUtility;
import com.velrator.cg.components.display.lcd.ip1.MessagesIP1;

import org.eclipse.swt.SWT;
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
 * Protected fields and methods let a subclass reach any widget or option and override a single
 * group builder or binder without touching the others; each widget field is paired with the OPT_
 * field of its own group.
 */
public class LCDComposite extends AbstractComposite {
	
	/**
	 * Scale factor read once from the parent in the constructor. Every width hint, indent and
	 * spacing below multiplies it, so the common 8 * 40 hint is 320 pixels with a value of 1 and
	 * 640 with a value of 2.
	 */
	protected int lengthUnit;
	/**
	 * Single child of this FillLayout composite; its one-column GridLayout stacks the nine groups
	 * top to bottom in the order they are created.
	 */
	protected Composite composite;
	protected Group lcdOperationSettingGroup;
	/**
	 * Radio siblings in one Group form an SWT radio set, so selecting one of this pair clears the
	 * other.
	 */
	protected Button unused;
	protected Button used;
	
	protected Group displayWaveformSettingGroup;
	protected Button waveformA;
	protected Button waveformB;
	
	/**
	 * Three radio siblings in one group, so selecting any one of them clears the other two.
	 */
	protected Group driveVoltageGeneratorSettingGroup;
	protected Button externalDivision;
	protected Button internalBoosting;
	protected Button capacitorSplit;
	
	protected Group displayModeSettingGroup;
	protected Button staticMode;
	protected Button numberOfTimeslices;
	/**
	 * Read-only combo beside numberOfTimeslices. The constructor adds no entries, so any entries
	 * come from the ComboBindingOption created in initDisplayModeSettingUI.
	 */
	protected Combo timeslicesCombo;
	
	protected Group displayDataAreaSettingGroup;
	protected Button aPatternAreaData;
	protected Button bPatternAreaData;
	protected Button blinkDisplay;
	/**
	 * A label rather than a button, sharing the blinkDisplay row; initDisplayDataAreaSettingUI
	 * passes it to the blinkDisplay item's visibility binding.
	 */
	protected Label setIntrtc0;
	
	protected Group initialValueLCDPinSettingGroup;
	protected Button vddLarger27;
	protected Button vddLess42;
	
	protected Group referenceVoltageSettingGroup;
	protected Label vlc0Voltage;
	protected Combo vlc0VoltageCombo;
	protected Label vlc0Unit;
	
	protected Group segmentOutputSettingGroup;
	/**
	 * Fifty-one check boxes, seg0 through seg50, each created checked and each later bound to the
	 * "check" item of its own OPT_SEG option.
	 */
	protected Button seg0;	
	protected Button seg1;	
	protected Button seg2;	
	protected Button seg3;	
	protected Button seg4;	
	protected Button seg5;	
	protected Button seg6;	
	protected Button seg7;	
	protected Button seg8;	
	protected Button seg9;	
	protected Button seg10;	
	protected Button seg11;	
	protected Button seg12;	
	protected Button seg13;	
	protected Button seg14;	
	protected Button seg15;	
	protected Button seg16;	
	protected Button seg17;	
	protected Button seg18;	
	protected Button seg19;	
	protected Button seg20;	
	protected Button seg21;	
	protected Button seg22;	
	protected Button seg23;	
	protected Button seg24;	
	protected Button seg25;	
	protected Button seg26;	
	protected Button seg27;	
	protected Button seg28;	
	protected Button seg29;	
	protected Button seg30;	
	protected Button seg31;	
	protected Button seg32;	
	protected Button seg33;	
	protected Button seg34;	
	protected Button seg35;	
	protected Button seg36;	
	protected Button seg37;	
	protected Button seg38;	
	protected Button seg39;	
	protected Button seg40;	
	protected Button seg41;	
	protected Button seg42;	
	protected Button seg43;	
	protected Button seg44;	
	protected Button seg45;	
	protected Button seg46;	
	protected Button seg47;	
	protected Button seg48;	
	protected Button seg49;	
	protected Button seg50;		
	
	protected Group clockSettingGroup;
	protected Label sourceClockSelect;
	protected Combo sourceClockSelectCombo;
	/**
	 * Both value fields are made non-editable in initClockSettingGroup, so their content can
	 * change only through the TextBindingItem created in initClockSettingUI.
	 */
	protected Text sourceClockSelectText;
	protected Label sourceClockUnit;
	protected Label lcdclSelect;
	protected Combo lcdclSelectCombo;
	protected Text lcdclSelectText;
	protected Label lcdclUnit;
	protected Label frameFrequency;	
	
	/**
	 * Filled by initializeOption from the option source. Whatever getOption returns is stored as
	 * is, and where an init*UI method tests a field for null, a null value makes it dispose that
	 * group's widgets instead of binding them.
	 */
	protected IOption OPT_OPERATIONSETTING;
	protected IOption OPT_DISPLAYWAVEFORM;
	protected IOption OPT_DRIVEVOLTAGEGEN;
	protected IOption OPT_DISPLAYMODE;
	protected IOption OPT_TIMESLICES;
	protected IOption OPT_DISPLAYDATAAREA;
	protected IOption OPT_INITIALLCDPIN;
	protected IOption OPT_VLC0VOLTAGE;
	protected IOption OPT_SEG0;
	protected IOption OPT_SEG1;
	protected IOption OPT_SEG2;
	protected IOption OPT_SEG3;
	protected IOption OPT_SEG4;
	protected IOption OPT_SEG5;
	protected IOption OPT_SEG6;
	protected IOption OPT_SEG7;
	protected IOption OPT_SEG8;
	protected IOption OPT_SEG9;
	protected IOption OPT_SEG10;
	protected IOption OPT_SEG11;
	protected IOption OPT_SEG12;
	protected IOption OPT_SEG13;
	protected IOption OPT_SEG14;
	protected IOption OPT_SEG15;
	protected IOption OPT_SEG16;
	protected IOption OPT_SEG17;
	protected IOption OPT_SEG18;
	protected IOption OPT_SEG19;
	protected IOption OPT_SEG20;
	protected IOption OPT_SEG21;
	protected IOption OPT_SEG22;
	protected IOption OPT_SEG23;
	protected IOption OPT_SEG24;
	protected IOption OPT_SEG25;
	protected IOption OPT_SEG26;
	protected IOption OPT_SEG27;
	protected IOption OPT_SEG28;
	protected IOption OPT_SEG29;
	protected IOption OPT_SEG30;
	protected IOption OPT_SEG31;
	protected IOption OPT_SEG32;
	protected IOption OPT_SEG33;
	protected IOption OPT_SEG34;
	protected IOption OPT_SEG35;
	protected IOption OPT_SEG36;
	protected IOption OPT_SEG37;
	protected IOption OPT_SEG38;
	protected IOption OPT_SEG39;
	protected IOption OPT_SEG40;
	protected IOption OPT_SEG41;
	protected IOption OPT_SEG42;
	protected IOption OPT_SEG43;
	protected IOption OPT_SEG44;
	protected IOption OPT_SEG45;
	protected IOption OPT_SEG46;
	protected IOption OPT_SEG47;
	protected IOption OPT_SEG48;
	protected IOption OPT_SEG49;
	protected IOption OPT_SEG50;
	/**
	 * Clock options come in pairs: each select option drives a caption label and a combo, and each
	 * text option supplies an item shown in a non-editable value field.
	 */
	protected IOption OPT_SOURCECLOCK;
	protected IOption OPT_SOURCECLOCKTEXT;
	protected IOption OPT_LCDCLSELECT;
	protected IOption OPT_LCDCLTEXT;

	/**
	 * Builds all widgets up front, so every widget field is non-null by the time initializeUI
	 * binds or disposes it. The builders run in the order the groups should appear, because the
	 * one-column grid places children in creation order.
	 */
	public LCDComposite(Composite parent, int style) {
		super(parent, style);
		
		// FillLayout makes the single inner composite fill this control in both directions.
		setLayout(new FillLayout(SWT.HORIZONTAL));
		// Must be set before any builder runs, because each builder multiplies it into its hints.
		// Until this line the field holds Java's default of 0, so every width hint and indent
		// would be 0.
		lengthUnit = DisplayUtility.getLengthUnit(parent);
		
		composite = new Composite(this, SWT.NONE);
		// One column, with makeColumnsEqualWidth false; each group's GridData grabs horizontal
		// space, so every group stretches to the full panel width.
		GridLayout glComposite = new GridLayout(1, false);
		composite.setLayout(glComposite);
		
		// Each builder receives the constructor's style and uses it as the style of the Group it
		// creates.
		initLCDOperationSettingGroup(composite, style);
		
		initDisplayWaveformSettingGroup(composite, style);
		
		initDriveVoltageGeneratorSettingGroup(composite, style);
		
		initDisplayModeSettingGroup(composite, style);
		
		initDisplayDataAreaSettingGroup(composite, style);
		
		initInitialValueLCDPinSettingGroup(composite, style);
		
		initReferenceVoltageSettingGroup(composite, style);
		
		initSegmentOutputSettingGroup(composite, style);
		
		initClockSettingGroup(composite, style);

	}

	/**
	 * Two-column row: the first radio gets a fixed width hint and the second grabs the rest of the
	 * width, so both sit on one line.
	 */
	protected void initLCDOperationSettingGroup(Composite parent, int style) {

		//LCDOperationSettingGroup:		
		lcdOperationSettingGroup = new Group(parent, style);
		lcdOperationSettingGroup.setLayout(new GridLayout(2, false));
		// FILL in both directions with horizontal grab only, so the group widens with the panel
		// but keeps its natural height.
		lcdOperationSettingGroup.setLayoutData(new GridData(GridData.FILL, GridData.FILL, true, false, 1, 1));
		lcdOperationSettingGroup.setText(MessagesIP1.lcdOperationSettingGroup);
		
		unused = new Button(lcdOperationSettingGroup, SWT.RADIO);
		GridData gd = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		// The 8 * 40 per length unit hint is also used on the first widget of most other groups,
		// so their second columns line up across groups, e.g. at 320 pixels each when the unit is
		// 1.
		gd.widthHint = lengthUnit * 8 * 40;
		unused.setLayoutData(gd);
		// Preselects the first choice so the pair starts with one button on; the binding created
		// in initLCDOperationSettingUI receives the button in this state.
		unused.setSelection(true);
		unused.setText(MessagesIP1.unused);
		
		used = new Button(lcdOperationSettingGroup, SWT.RADIO);
		// Grabbing excess horizontal space lets this second column absorb whatever width the group
		// has beyond the first column.
		used.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, true, false, 1, 1));
		used.setText(MessagesIP1.used);		
	
	}
	
	/**
	 * Same two-column radio pattern as the operation group: waveformA takes the fixed 8 * 40 first
	 * column and starts selected, and waveformB grabs the remaining width.
	 */
	protected void initDisplayWaveformSettingGroup(Composite parent, int style) {

		//DisplayWaveformSettingGroup:		
		displayWaveformSettingGroup = new Group(parent, style);
		displayWaveformSettingGroup.setLayout(new GridLayout(2, false));
		displayWaveformSettingGroup.setLayoutData(new GridData(GridData.FILL, GridData.FILL, true, false, 1, 1));
		displayWaveformSettingGroup.setText(MessagesIP1.displayWaveformSettingGroup);
		
		waveformA = new Button(displayWaveformSettingGroup, SWT.RADIO);
		GridData gd = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd.widthHint = lengthUnit * 8 * 40;
		waveformA.setLayoutData(gd);
		waveformA.setSelection(true);
		waveformA.setText(MessagesIP1.waveformA);
		
		waveformB = new Button(displayWaveformSettingGroup, SWT.RADIO);
		waveformB.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, true, false, 1, 1));
		waveformB.setText(MessagesIP1.waveformB);	
	
	}
	
	/**
	 * Three radios in a two-column grid wrap onto two rows: externalDivision and internalBoosting
	 * on the first row, capacitorSplit alone on the second.
	 */
	protected void initDriveVoltageGeneratorSettingGroup(Composite parent, int style) {

		//DriveVoltageGeneratorSettingGroup:		
		driveVoltageGeneratorSettingGroup = new Group(parent, style);
		driveVoltageGeneratorSettingGroup.setLayout(new GridLayout(2, false));
		driveVoltageGeneratorSettingGroup.setLayoutData(new GridData(GridData.FILL, GridData.FILL, true, false, 1, 1));
		driveVoltageGeneratorSettingGroup.setText(MessagesIP1.driveVoltageGeneratorSettingGroup);
		
		externalDivision = new Button(driveVoltageGeneratorSettingGroup, SWT.RADIO);
		GridData gd = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd.widthHint = lengthUnit * 8 * 40;
		externalDivision.setLayoutData(gd);
		externalDivision.setSelection(true);
		externalDivision.setText(MessagesIP1.externalDivision);
		
		internalBoosting = new Button(driveVoltageGeneratorSettingGroup, SWT.RADIO);
		internalBoosting.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, true, false, 1, 1));
		internalBoosting.setText(MessagesIP1.internalBoosting);

		capacitorSplit = new Button(driveVoltageGeneratorSettingGroup, SWT.RADIO);
		gd = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		// A smaller hint than externalDivision's 8 * 40. Because a GridLayout column takes the
		// widest hint placed in it, the first column stays 320 pixels per unit, and capacitorSplit
		// does not narrow it.
		gd.widthHint = lengthUnit * 8 * 25;
		capacitorSplit.setLayoutData(gd);
		capacitorSplit.setText(MessagesIP1.capacitorSplit);
		
		// Empty filler label takes the second cell of row two, completing the 2 by 2 grid.
		new Label(driveVoltageGeneratorSettingGroup, SWT.NONE);
	
	}
	
	/**
	 * staticMode spans both columns on row one; numberOfTimeslices and its combo share row two.
	 */
	protected void initDisplayModeSettingGroup(Composite parent, int style) {

		//DisplayModeSettingGroup:		
		displayModeSettingGroup = new Group(parent, style);
		displayModeSettingGroup.setLayout(new GridLayout(2, false));
		displayModeSettingGroup.setLayoutData(new GridData(GridData.FILL, GridData.FILL, true, false, 1, 1));
		displayModeSettingGroup.setText(MessagesIP1.displayModeSettingGroup);
		
		staticMode = new Button(displayModeSettingGroup, SWT.RADIO);
		GridData gd = new GridData(SWT.LEFT, SWT.CENTER, false, false, 2, 1);
		// Because the button spans two columns, this hint is 110 per length unit instead of the
		// 320 used for single first-column cells; with a unit of 2 it is 220 pixels.
		gd.widthHint = lengthUnit * 2 * 55;
		staticMode.setLayoutData(gd);
		staticMode.setSelection(true);
		staticMode.setText(MessagesIP1.staticMode);
		
		numberOfTimeslices = new Button(displayModeSettingGroup, SWT.RADIO);
		gd = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd.widthHint = lengthUnit * 8 * 40;
		numberOfTimeslices.setLayoutData(gd);
		numberOfTimeslices.setText(MessagesIP1.numberOfTimeslices);			
	
		// READ_ONLY blocks typed input, so the combo's value can only be one of its listed
		// entries.
		timeslicesCombo = new Combo(displayModeSettingGroup, SWT.READ_ONLY);
		gd = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd.widthHint = lengthUnit * 8 * 25;
		timeslicesCombo.setLayoutData(gd);

	}
	
	/**
	 * Three columns: row one holds aPatternAreaData and bPatternAreaData, which spans two columns;
	 * row two holds blinkDisplay, also spanning two columns, and the setIntrtc0 note in the third.
	 */
	protected void initDisplayDataAreaSettingGroup(Composite parent, int style) {

		//DisplayDataAreaSettingGroup:		
		displayDataAreaSettingGroup = new Group(parent, style);
		displayDataAreaSettingGroup.setLayout(new GridLayout(3, false));
		displayDataAreaSettingGroup.setLayoutData(new GridData(GridData.FILL, GridData.FILL, true, false, 1, 1));
		displayDataAreaSettingGroup.setText(MessagesIP1.displayDataAreaSettingGroup);
		
		aPatternAreaData = new Button(displayDataAreaSettingGroup, SWT.RADIO);
		GridData gd = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd.widthHint = lengthUnit * 8 * 40;
		aPatternAreaData.setLayoutData(gd);
		aPatternAreaData.setSelection(true);
		aPatternAreaData.setText(MessagesIP1.aPatternAreaData);
		
		bPatternAreaData = new Button(displayDataAreaSettingGroup, SWT.RADIO);
		// A span of 2 fills the rest of the three-column row, so blinkDisplay starts a new row.
		bPatternAreaData.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, true, false, 2, 1));
		bPatternAreaData.setText(MessagesIP1.bPatternAreaData);
	
		blinkDisplay = new Button(displayDataAreaSettingGroup, SWT.RADIO);
		gd = new GridData(SWT.LEFT, SWT.CENTER, false, false, 2, 1);
		// The hint is 8 * 60 instead of 8 * 40 because the button spans two columns; at a unit of
		// 1 it asks for 480 pixels across both.
		gd.widthHint = lengthUnit * 8 * 60;
		blinkDisplay.setLayoutData(gd);
		blinkDisplay.setText(MessagesIP1.blinkDisplay);
		
		setIntrtc0 = new Label(displayDataAreaSettingGroup, 16);
		gd = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		setIntrtc0.setLayoutData(gd);
		// Display.getCurrent() returns the display of the calling thread, so the constructor must
		// run on the SWT UI thread, where that call is non-null.
		setIntrtc0.setForeground(Display.getCurrent().getSystemColor(36));
		setIntrtc0.setText(MessagesIP1.setIntrtc0);		
	
	}
	
	/**
	 * Two-column radio pattern again: vddLarger27 takes the fixed 8 * 40 first column and starts
	 * selected, and vddLess42 grabs the rest of the row.
	 */
	protected void initInitialValueLCDPinSettingGroup(Composite parent, int style) {

		//InitialValueLCDPinSettingGroup:		
		initialValueLCDPinSettingGroup = new Group(parent, style);
		initialValueLCDPinSettingGroup.setLayout(new GridLayout(2, false));
		initialValueLCDPinSettingGroup.setLayoutData(new GridData(GridData.FILL, GridData.FILL, true, false, 1, 1));
		initialValueLCDPinSettingGroup.setText(MessagesIP1.initialValueLCDPinSettingGroup);
		
		vddLarger27 = new Button(initialValueLCDPinSettingGroup, SWT.RADIO);
		GridData gd = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd.widthHint = lengthUnit * 8 * 40;
		vddLarger27.setLayoutData(gd);
		vddLarger27.setSelection(true);
		vddLarger27.setText(MessagesIP1.vddLarger27);
		
		vddLess42 = new Button(initialValueLCDPinSettingGroup, SWT.RADIO);
		vddLess42.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, true, false, 1, 1));
		vddLess42.setText(MessagesIP1.vddLess42);	
	
	}
	
	/**
	 * One three-column row: a caption label with the standard 8 * 40 first-column hint, a
	 * read-only combo, and a unit label.
	 */
	protected void initReferenceVoltageSettingGroup(Composite parent, int style) {

		//ReferenceVoltageSettingGroup:		
		referenceVoltageSettingGroup = new Group(parent, style);
		referenceVoltageSettingGroup.setLayout(new GridLayout(3, false));
		referenceVoltageSettingGroup.setLayoutData(new GridData(GridData.FILL, GridData.FILL, true, false, 1, 1));
		referenceVoltageSettingGroup.setText(MessagesIP1.referenceVoltageSettingGroup);

		vlc0Voltage = new Label(referenceVoltageSettingGroup, 16);
		GridData gd = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd.widthHint = lengthUnit * 8 * 40;
		vlc0Voltage.setLayoutData(gd);
		vlc0Voltage.setText(MessagesIP1.vlc0Voltage);
		
		vlc0VoltageCombo = new Combo(referenceVoltageSettingGroup, SWT.READ_ONLY);
		gd = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd.widthHint = lengthUnit * 8 * 25;
		vlc0VoltageCombo.setLayoutData(gd);

		vlc0Unit = new Label(referenceVoltageSettingGroup, 16);
		gd = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		// An indent of 15 per length unit separates the unit label from the combo; with a unit of
		// 2 that is 30 pixels.
		gd.horizontalIndent = lengthUnit * 15;
		vlc0Unit.setLayoutData(gd); 
		vlc0Unit.setText(MessagesIP1.vlc0Unit);

	}
	
	/**
	 * Five columns hold the 51 check boxes seg0..seg50 left to right and top to bottom: ten full
	 * rows of five, then seg50 alone in row eleven.
	 */
	protected void initSegmentOutputSettingGroup(Composite parent, int style) {

		//SegmentOutputSettingGroup:		
		segmentOutputSettingGroup = new Group(parent, style);
		GridLayout layout = new GridLayout(5, false);
		// Gap between columns of 58 pixels per length unit. With each box hinted at 8 * 13 = 104
		// per unit, a row at a unit of 1 is about 5 * 104 + 4 * 58 = 752 pixels plus margins.
		layout.horizontalSpacing = lengthUnit * 58;
		segmentOutputSettingGroup.setLayout(layout);
		segmentOutputSettingGroup.setLayoutData(new GridData(GridData.FILL, GridData.FILL, true, false, 1, 1));
		segmentOutputSettingGroup.setText(MessagesIP1.segmentOutputSettingGroup);
	
		seg0 = new Button(segmentOutputSettingGroup, SWT.CHECK);
		// The four-argument GridData sets alignment and no grabbing, and leaves the span at one
		// cell.
		GridData gd = new GridData(SWT.LEFT, SWT.CENTER, false, false);	
		gd.widthHint = lengthUnit * 8 * 13;
		seg0.setLayoutData(gd);
		// Every segment box starts checked; a segment whose option is missing is disposed in
		// initSegmentOutputSettingUI, not unchecked.
		seg0.setSelection(true);
		seg0.setText(MessagesIP1.seg0);
		
		seg1 = new Button(segmentOutputSettingGroup, SWT.CHECK);
		gd = new GridData(SWT.LEFT, SWT.CENTER, false, false);	
		gd.widthHint = lengthUnit * 8 * 13;
		seg1.setLayoutData(gd);
		seg1.setSelection(true);
		seg1.setText(MessagesIP1.seg1);
		
		seg2 = new Button(segmentOutputSettingGroup, SWT.CHECK);
		gd = new GridData(SWT.LEFT, SWT.CENTER, false, false);	
		gd.widthHint = lengthUnit * 8 * 13;
		seg2.setLayoutData(gd);
		seg2.setSelection(true);
		seg2.setText(MessagesIP1.seg2);
		
		seg3 = new Button(segmentOutputSettingGroup, SWT.CHECK);
		gd = new GridData(SWT.LEFT, SWT.CENTER, false, false);	
		gd.widthHint = lengthUnit * 8 * 13;
		seg3.setLayoutData(gd);
		seg3.setSelection(true);
		seg3.setText(MessagesIP1.seg3);
		
		seg4 = new Button(segmentOutputSettingGroup, SWT.CHECK);
		gd = new GridData(SWT.LEFT, SWT.CENTER, false, false);	
		gd.widthHint = lengthUnit * 8 * 13;
		seg4.setLayoutData(gd);
		seg4.setSelection(true);
		seg4.setText(MessagesIP1.seg4);
		
		seg5 = new Button(segmentOutputSettingGroup, SWT.CHECK);
		gd = new GridData(SWT.LEFT, SWT.CENTER, false, false);	
		gd.widthHint = lengthUnit * 8 * 13;
		seg5.setLayoutData(gd);
		seg5.setSelection(true);
		seg5.setText(MessagesIP1.seg5);
		
		seg6 = new Button(segmentOutputSettingGroup, SWT.CHECK);
		gd = new GridData(SWT.LEFT, SWT.CENTER, false, false);	
		gd.widthHint = lengthUnit * 8 * 13;
		seg6.setLayoutData(gd);
		seg6.setSelection(true);
		seg6.setText(MessagesIP1.seg6);
		
		seg7 = new Button(segmentOutputSettingGroup, SWT.CHECK);
		gd = new GridData(SWT.LEFT, SWT.CENTER, false, false);	
		gd.widthHint = lengthUnit * 8 * 13;
		seg7.setLayoutData(gd);
		seg7.setSelection(true);
		seg7.setText(MessagesIP1.seg7);
		
		seg8 = new Button(segmentOutputSettingGroup, SWT.CHECK);
		gd = new GridData(SWT.LEFT, SWT.CENTER, false, false);	
		gd.widthHint = lengthUnit * 8 * 13;
		seg8.setLayoutData(gd);
		seg8.setSelection(true);
		seg8.setText(MessagesIP1.seg8);
		
		seg9 = new Button(segmentOutputSettingGroup, SWT.CHECK);
		gd = new GridData(SWT.LEFT, SWT.CENTER, false, false);	
		gd.widthHint = lengthUnit * 8 * 13;
		seg9.setLayoutData(gd);
		seg9.setSelection(true);
		seg9.setText(MessagesIP1.seg9);
		
		seg10 = new Button(segmentOutputSettingGroup, SWT.CHECK);
		gd = new GridData(SWT.LEFT, SWT.CENTER, false, false);	
		gd.widthHint = lengthUnit * 8 * 13;
		seg10.setLayoutData(gd);
		seg10.setSelection(true);
		seg10.setText(MessagesIP1.seg10);
		
		seg11 = new Button(segmentOutputSettingGroup, SWT.CHECK);
		gd = new GridData(SWT.LEFT, SWT.CENTER, false, false);	
		gd.widthHint = lengthUnit * 8 * 13;
		seg11.setLayoutData(gd);
		seg11.setSelection(true);
		seg11.setText(MessagesIP1.seg11);
		
		seg12 = new Button(segmentOutputSettingGroup, SWT.CHECK);
		gd = new GridData(SWT.LEFT, SWT.CENTER, false, false);	
		gd.widthHint = lengthUnit * 8 * 13;
		seg12.setLayoutData(gd);
		seg12.setSelection(true);
		seg12.setText(MessagesIP1.seg12);
		
		seg13 = new Button(segmentOutputSettingGroup, SWT.CHECK);
		gd = new GridData(SWT.LEFT, SWT.CENTER, false, false);	
		gd.widthHint = lengthUnit * 8 * 13;
		seg13.setLayoutData(gd);
		seg13.setSelection(true);
		seg13.setText(MessagesIP1.seg13);
		
		seg14 = new Button(segmentOutputSettingGroup, SWT.CHECK);
		gd = new GridData(SWT.LEFT, SWT.CENTER, false, false);	
		gd.widthHint = lengthUnit * 8 * 13;
		seg14.setLayoutData(gd);
		seg14.setSelection(true);
		seg14.setText(MessagesIP1.seg14);
		
		seg15 = new Button(segmentOutputSettingGroup, SWT.CHECK);
		gd = new GridData(SWT.LEFT, SWT.CENTER, false, false);	
		gd.widthHint = lengthUnit * 8 * 13;
		seg15.setLayoutData(gd);
		seg15.setSelection(true);
		seg15.setText(MessagesIP1.seg15);
		
		seg16 = new Button(segmentOutputSettingGroup, SWT.CHECK);
		gd = new GridData(SWT.LEFT, SWT.CENTER, false, false);	
		gd.widthHint = lengthUnit * 8 * 13;
		seg16.setLayoutData(gd);
		seg16.setSelection(true);
		seg16.setText(MessagesIP1.seg16);
		
		seg17 = new Button(segmentOutputSettingGroup, SWT.CHECK);
		gd = new GridData(SWT.LEFT, SWT.CENTER, false, false);	
		gd.widthHint = lengthUnit * 8 * 13;
		seg17.setLayoutData(gd);
		seg17.setSelection(true);
		seg17.setText(MessagesIP1.seg17);
		
		seg18 = new Button(segmentOutputSettingGroup, SWT.CHECK);
		gd = new GridData(SWT.LEFT, SWT.CENTER, false, false);	
		gd.widthHint = lengthUnit * 8 * 13;
		seg18.setLayoutData(gd);
		seg18.setSelection(true);
		seg18.setText(MessagesIP1.seg18);
		
		seg19 = new Button(segmentOutputSettingGroup, SWT.CHECK);
		gd = new GridData(SWT.LEFT, SWT.CENTER, false, false);	
		gd.widthHint = lengthUnit * 8 * 13;
		seg19.setLayoutData(gd);
		seg19.setSelection(true);
		seg19.setText(MessagesIP1.seg19);
		
		seg20 = new Button(segmentOutputSettingGroup, SWT.CHECK);
		gd = new GridData(SWT.LEFT, SWT.CENTER, false, false);	
		gd.widthHint = lengthUnit * 8 * 13;
		seg20.setLayoutData(gd);
		seg20.setSelection(true);
		seg20.setText(MessagesIP1.seg20);
		
		seg21 = new Button(segmentOutputSettingGroup, SWT.CHECK);
		gd = new GridData(SWT.LEFT, SWT.CENTER, false, false);	
		gd.widthHint = lengthUnit * 8 * 13;
		seg21.setLayoutData(gd);
		seg21.setSelection(true);
		seg21.setText(MessagesIP1.seg21);
		
		seg22 = new Button(segmentOutputSettingGroup, SWT.CHECK);
		gd = new GridData(SWT.LEFT, SWT.CENTER, false, false);	
		gd.widthHint = lengthUnit * 8 * 13;
		seg22.setLayoutData(gd);
		seg22.setSelection(true);
		seg22.setText(MessagesIP1.seg22);
		
		seg23 = new Button(segmentOutputSettingGroup, SWT.CHECK);
		gd = new GridData(SWT.LEFT, SWT.CENTER, false, false);	
		gd.widthHint = lengthUnit * 8 * 13;
		seg23.setLayoutData(gd);
		seg23.setSelection(true);
		seg23.setText(MessagesIP1.seg23);
		
		seg24 = new Button(segmentOutputSettingGroup, SWT.CHECK);
		gd = new GridData(SWT.LEFT, SWT.CENTER, false, false);	
		gd.widthHint = lengthUnit * 8 * 13;
		seg24.setLayoutData(gd);
		seg24.setSelection(true);
		seg24.setText(MessagesIP1.seg24);
		
		seg25 = new Button(segmentOutputSettingGroup, SWT.CHECK);
		gd = new GridData(SWT.LEFT, SWT.CENTER, false, false);	
		gd.widthHint = lengthUnit * 8 * 13;
		seg25.setLayoutData(gd);
		seg25.setSelection(true);
		seg25.setText(MessagesIP1.seg25);
		
		seg26 = new Button(segmentOutputSettingGroup, SWT.CHECK);
		gd = new GridData(SWT.LEFT, SWT.CENTER, false, false);	
		gd.widthHint = lengthUnit * 8 * 13;
		seg26.setLayoutData(gd);
		seg26.setSelection(true);
		seg26.setText(MessagesIP1.seg26);
		
		seg27 = new Button(segmentOutputSettingGroup, SWT.CHECK);
		gd = new GridData(SWT.LEFT, SWT.CENTER, false, false);	
		gd.widthHint = lengthUnit * 8 * 13;
		seg27.setLayoutData(gd);
		seg27.setSelection(true);
		seg27.setText(MessagesIP1.seg27);
		
		seg28 = new Button(segmentOutputSettingGroup, SWT.CHECK);
		gd = new GridData(SWT.LEFT, SWT.CENTER, false, false);	
		gd.widthHint = lengthUnit * 8 * 13;
		seg28.setLayoutData(gd);
		seg28.setSelection(true);
		seg28.setText(MessagesIP1.seg28);
		
		seg29 = new Button(segmentOutputSettingGroup, SWT.CHECK);
		gd = new GridData(SWT.LEFT, SWT.CENTER, false, false);	
		gd.widthHint = lengthUnit * 8 * 13;
		seg29.setLayoutData(gd);
		seg29.setSelection(true);
		seg29.setText(MessagesIP1.seg29);
		
		seg30 = new Button(segmentOutputSettingGroup, SWT.CHECK);
		gd = new GridData(SWT.LEFT, SWT.CENTER, false, false);	
		gd.widthHint = lengthUnit * 8 * 13;
		seg30.setLayoutData(gd);
		seg30.setSelection(true);
		seg30.setText(MessagesIP1.seg30);
		
		seg31 = new Button(segmentOutputSettingGroup, SWT.CHECK);
		gd = new GridData(SWT.LEFT, SWT.CENTER, false, false);	
		gd.widthHint = lengthUnit * 8 * 13;
		seg31.setLayoutData(gd);
		seg31.setSelection(true);
		seg31.setText(MessagesIP1.seg31);
		
		seg32 = new Button(segmentOutputSettingGroup, SWT.CHECK);
		gd = new GridData(SWT.LEFT, SWT.CENTER, false, false);	
		gd.widthHint = lengthUnit * 8 * 13;
		seg32.setLayoutData(gd);
		seg32.setSelection(true);
		seg32.setText(MessagesIP1.seg32);
		
		seg33 = new Button(segmentOutputSettingGroup, SWT.CHECK);
		gd = new GridData(SWT.LEFT, SWT.CENTER, false, false);	
		gd.widthHint = lengthUnit * 8 * 13;
		seg33.setLayoutData(gd);
		seg33.setSelection(true);
		seg33.setText(MessagesIP1.seg33);
		
		seg34 = new Button(segmentOutputSettingGroup, SWT.CHECK);
		gd = new GridData(SWT.LEFT, SWT.CENTER, false, false);	
		gd.widthHint = lengthUnit * 8 * 13;
		seg34.setLayoutData(gd);
		seg34.setSelection(true);
		seg34.setText(MessagesIP1.seg34);
		
		seg35 = new Button(segmentOutputSettingGroup, SWT.CHECK);
		gd = new GridData(SWT.LEFT, SWT.CENTER, false, false);	
		gd.widthHint = lengthUnit * 8 * 13;
		seg35.setLayoutData(gd);
		seg35.setSelection(true);
		seg35.setText(MessagesIP1.seg35);
		
		seg36 = new Button(segmentOutputSettingGroup, SWT.CHECK);
		gd = new GridData(SWT.LEFT, SWT.CENTER, false, false);	
		gd.widthHint = lengthUnit * 8 * 13;
		seg36.setLayoutData(gd);
		seg36.setSelection(true);
		seg36.setText(MessagesIP1.seg36);
		
		seg37 = new Button(segmentOutputSettingGroup, SWT.CHECK);
		gd = new GridData(SWT.LEFT, SWT.CENTER, false, false);	
		gd.widthHint = lengthUnit * 8 * 13;
		seg37.setLayoutData(gd);
		seg37.setSelection(true);
		seg37.setText(MessagesIP1.seg37);
		
		seg38 = new Button(segmentOutputSettingGroup, SWT.CHECK);
		gd = new GridData(SWT.LEFT, SWT.CENTER, false, false);	
		gd.widthHint = lengthUnit * 8 * 13;
		seg38.setLayoutData(gd);
		seg38.setSelection(true);
		seg38.setText(MessagesIP1.seg38);
		
		seg39 = new Button(segmentOutputSettingGroup, SWT.CHECK);
		gd = new GridData(SWT.LEFT, SWT.CENTER, false, false);	
		gd.widthHint = lengthUnit * 8 * 13;
		seg39.setLayoutData(gd);
		seg39.setSelection(true);
		seg39.setText(MessagesIP1.seg39);
		
		seg40 = new Button(segmentOutputSettingGroup, SWT.CHECK);
		gd = new GridData(SWT.LEFT, SWT.CENTER, false, false);	
		gd.widthHint = lengthUnit * 8 * 13;
		seg40.setLayoutData(gd);
		seg40.setSelection(true);
		seg40.setText(MessagesIP1.seg40);
		
		seg41 = new Button(segmentOutputSettingGroup, SWT.CHECK);
		gd = new GridData(SWT.LEFT, SWT.CENTER, false, false);	
		gd.widthHint = lengthUnit * 8 * 13;
		seg41.setLayoutData(gd);
		seg41.setSelection(true);
		seg41.setText(MessagesIP1.seg41);
		
		seg42 = new Button(segmentOutputSettingGroup, SWT.CHECK);
		gd = new GridData(SWT.LEFT, SWT.CENTER, false, false);	
		gd.widthHint = lengthUnit * 8 * 13;
		seg42.setLayoutData(gd);
		seg42.setSelection(true);
		seg42.setText(MessagesIP1.seg42);
		
		seg43 = new Button(segmentOutputSettingGroup, SWT.CHECK);
		gd = new GridData(SWT.LEFT, SWT.CENTER, false, false);	
		gd.widthHint = lengthUnit * 8 * 13;
		seg43.setLayoutData(gd);
		seg43.setSelection(true);
		seg43.setText(MessagesIP1.seg43);
		
		seg44 = new Button(segmentOutputSettingGroup, SWT.CHECK);
		gd = new GridData(SWT.LEFT, SWT.CENTER, false, false);	
		gd.widthHint = lengthUnit * 8 * 13;
		seg44.setLayoutData(gd);
		seg44.setSelection(true);
		seg44.setText(MessagesIP1.seg44);
		
		seg45 = new Button(segmentOutputSettingGroup, SWT.CHECK);
		gd = new GridData(SWT.LEFT, SWT.CENTER, false, false);	
		gd.widthHint = lengthUnit * 8 * 13;
		seg45.setLayoutData(gd);
		seg45.setSelection(true);
		seg45.setText(MessagesIP1.seg45);
		
		seg46 = new Button(segmentOutputSettingGroup, SWT.CHECK);
		gd = new GridData(SWT.LEFT, SWT.CENTER, false, false);	
		gd.widthHint = lengthUnit * 8 * 13;
		seg46.setLayoutData(gd);
		seg46.setSelection(true);
		seg46.setText(MessagesIP1.seg46);
		
		seg47 = new Button(segmentOutputSettingGroup, SWT.CHECK);
		gd = new GridData(SWT.LEFT, SWT.CENTER, false, false);	
		gd.widthHint = lengthUnit * 8 * 13;
		seg47.setLayoutData(gd);
		seg47.setSelection(true);
		seg47.setText(MessagesIP1.seg47);
		
		seg48 = new Button(segmentOutputSettingGroup, SWT.CHECK);
		gd = new GridData(SWT.LEFT, SWT.CENTER, false, false);	
		gd.widthHint = lengthUnit * 8 * 13;
		seg48.setLayoutData(gd);
		seg48.setSelection(true);
		seg48.setText(MessagesIP1.seg48);
		
		seg49 = new Button(segmentOutputSettingGroup, SWT.CHECK);
		gd = new GridData(SWT.LEFT, SWT.CENTER, false, false);	
		gd.widthHint = lengthUnit * 8 * 13;
		seg49.setLayoutData(gd);
		seg49.setSelection(true);
		seg49.setText(MessagesIP1.seg49);
		
		// The 51st child lands in column one of row eleven, since index 50 divided by 5 columns
		// gives row index 10.
		seg50 = new Button(segmentOutputSettingGroup, SWT.CHECK);
		gd = new GridData(SWT.LEFT, SWT.CENTER, false, false);	
		gd.widthHint = lengthUnit * 8 * 13;
		seg50.setLayoutData(gd);
		seg50.setSelection(true);
		seg50.setText(MessagesIP1.seg50);
		
		// Four empty labels fill columns two to five of row eleven, so the last row has all five
		// cells. If segment boxes are disposed later, the remaining boxes and these fillers move
		// forward into the freed cells, because the grid lays out only undisposed children.
		new Label(segmentOutputSettingGroup, SWT.NONE);
		new Label(segmentOutputSettingGroup, SWT.NONE);
		new Label(segmentOutputSettingGroup, SWT.NONE);
		new Label(segmentOutputSettingGroup, SWT.NONE);
	
	}
	
	/**
	 * Four columns per row: caption, read-only combo, non-editable value field and unit label. Two
	 * such rows are built, one for the source clock and one for LCDCL, and frameFrequency sits
	 * alone on a third row.
	 */
	protected void initClockSettingGroup(Composite parent, int style) {

		//ClockSettingGroup:		
		clockSettingGroup = new Group(parent, style);
		clockSettingGroup.setLayout(new GridLayout(4, false));
		clockSettingGroup.setLayoutData(new GridData(GridData.FILL, GridData.FILL, true, false, 1, 1));
		clockSettingGroup.setText(MessagesIP1.clockSettingGroup);

		sourceClockSelect = new Label(clockSettingGroup, 16);
		GridData gd = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd.widthHint = lengthUnit * 8 * 40;
		sourceClockSelect.setLayoutData(gd);
		sourceClockSelect.setText(MessagesIP1.sourceClockSelect);
		
		sourceClockSelectCombo = new Combo(clockSettingGroup, SWT.READ_ONLY);
		gd = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd.widthHint = lengthUnit * 8 * 13;
		sourceClockSelectCombo.setLayoutData(gd);

		sourceClockSelectText = new Text(clockSettingGroup, SWT.BORDER);
		// With editing turned off the user cannot type here; the field only displays a value.
		sourceClockSelectText.setEditable(false);
		gd = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd.widthHint = lengthUnit * 8 * 15;
		// An indent of 15 per length unit separates the value field from the combo, matching the
		// indent of the reference-voltage unit label.
		gd.horizontalIndent = lengthUnit * 15;
		sourceClockSelectText.setLayoutData(gd);
		
		// No layout data is set, so the unit label takes its preferred size in the fourth column.
		sourceClockUnit = new Label(clockSettingGroup, 16);
		sourceClockUnit.setText(MessagesIP1.sourceClockUnit);	
		
		lcdclSelect = new Label(clockSettingGroup, 16);
		gd = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd.widthHint = lengthUnit * 8 * 40;
		lcdclSelect.setLayoutData(gd);
		lcdclSelect.setText(MessagesIP1.lcdclSelect);
		
		lcdclSelectCombo = new Combo(clockSettingGroup, SWT.READ_ONLY);
		gd = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd.widthHint = lengthUnit * 8 * 13;
		lcdclSelectCombo.setLayoutData(gd);

		lcdclSelectText = new Text(clockSettingGroup, SWT.BORDER);
		lcdclSelectText.setEditable(false);
		gd = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd.widthHint = lengthUnit * 8 * 15;
		gd.horizontalIndent = lengthUnit * 15;
		lcdclSelectText.setLayoutData(gd);
		
		lcdclUnit = new Label(clockSettingGroup, 16);
		lcdclUnit.setText(MessagesIP1.lcdclUnit);

		// frameFrequency starts row three in column one. initClockSettingUI binds its text to the
		// same lcdclTextValue item that lcdclSelectText shows.
		frameFrequency = new Label(clockSettingGroup, 16);
		gd = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd.widthHint = lengthUnit * 8 * 40;
		frameFrequency.setLayoutData(gd);
		frameFrequency.setForeground(Display.getCurrent().getSystemColor(36));
		frameFrequency.setText(MessagesIP1.frameFrequency);	
	
	}	
	
	/*
	 * ================== Component Composite implementation ===================
	 * 
	 * @see com.velrator.cg.components.codegenerator.composite.AbstractComposite#initializeOption()
	 */
	@Override
	protected void initializeOption() {
		// getAllocatable() comes from AbstractComposite, and every option below is looked up from
		// this one adapter by a fixed string key. The keys must match those the source defines;
		// each result, null included, is stored unchanged and later decides whether widgets are
		// bound or disposed.
		IAllocatableOptionSource options = getAllocatable().getAdapter(IAllocatableOptionSource.class);
		
		OPT_OPERATIONSETTING = options.getOption("operationSetting");
		OPT_DISPLAYWAVEFORM = options.getOption("displayWaveform");
		OPT_DRIVEVOLTAGEGEN = options.getOption("driveVoltageGenerator");
		OPT_DISPLAYMODE = options.getOption("displayMode");
		// timeSlices is looked up separately from displayMode, so initDisplayModeSettingUI can
		// bind or dispose the combo independently of the two mode radios.
		OPT_TIMESLICES = options.getOption("timeSlices");
		OPT_DISPLAYDATAAREA = options.getOption("displayDataArea");
		OPT_INITIALLCDPIN = options.getOption("initialValueLCDPin");
		OPT_VLC0VOLTAGE = options.getOption("vlc0Voltage");
		// Each segment has its own option under keys seg0 to seg50, rather than one option with 51
		// items, so each box is null-checked and disposed on its own.
		OPT_SEG0 = options.getOption("seg0");
		OPT_SEG1 = options.getOption("seg1");
		OPT_SEG2 = options.getOption("seg2");
		OPT_SEG3 = options.getOption("seg3");
		OPT_SEG4 = options.getOption("seg4");
		OPT_SEG5 = options.getOption("seg5");
		OPT_SEG6 = options.getOption("seg6");
		OPT_SEG7 = options.getOption("seg7");
		OPT_SEG8 = options.getOption("seg8");
		OPT_SEG9 = options.getOption("seg9");
		OPT_SEG10 = options.getOption("seg10");
		OPT_SEG11 = options.getOption("seg11");
		OPT_SEG12 = options.getOption("seg12");
		OPT_SEG13 = options.getOption("seg13");
		OPT_SEG14 = options.getOption("seg14");
		OPT_SEG15 = options.getOption("seg15");
		OPT_SEG16 = options.getOption("seg16");
		OPT_SEG17 = options.getOption("seg17");
		OPT_SEG18 = options.getOption("seg18");
		OPT_SEG19 = options.getOption("seg19");
		OPT_SEG20 = options.getOption("seg20");
		OPT_SEG21 = options.getOption("seg21");
		OPT_SEG22 = options.getOption("seg22");
		OPT_SEG23 = options.getOption("seg23");
		OPT_SEG24 = options.getOption("seg24");
		OPT_SEG25 = options.getOption("seg25");
		OPT_SEG26 = options.getOption("seg26");
		OPT_SEG27 = options.getOption("seg27");
		OPT_SEG28 = options.getOption("seg28");
		OPT_SEG29 = options.getOption("seg29");
		OPT_SEG30 = options.getOption("seg30");
		OPT_SEG31 = options.getOption("seg31");
		OPT_SEG32 = options.getOption("seg32");
		OPT_SEG33 = options.getOption("seg33");
		OPT_SEG34 = options.getOption("seg34");
		OPT_SEG35 = options.getOption("seg35");
		OPT_SEG36 = options.getOption("seg36");
		OPT_SEG37 = options.getOption("seg37");
		OPT_SEG38 = options.getOption("seg38");
		OPT_SEG39 = options.getOption("seg39");
		OPT_SEG40 = options.getOption("seg40");
		OPT_SEG41 = options.getOption("seg41");
		OPT_SEG42 = options.getOption("seg42");
		OPT_SEG43 = options.getOption("seg43");
		OPT_SEG44 = options.getOption("seg44");
		OPT_SEG45 = options.getOption("seg45");
		OPT_SEG46 = options.getOption("seg46");
		OPT_SEG47 = options.getOption("seg47");
		OPT_SEG48 = options.getOption("seg48");
		OPT_SEG49 = options.getOption("seg49");
		OPT_SEG50 = options.getOption("seg50");
		// The clock settings use four keys: two select options for the combos and captions, and
		// two text options whose items feed the value fields.
		OPT_SOURCECLOCK = options.getOption("sourceClockSelect");
		OPT_SOURCECLOCKTEXT = options.getOption("sourceClockText");
		OPT_LCDCLSELECT = options.getOption("lcdclSelect");
		OPT_LCDCLTEXT = options.getOption("lcdclText");
		
	}

	/*
	 * @see
	 * com.velrator.cg.components.codegenerator.composite.AbstractComposite#initializeUI
	 * ()
	 */
	@Override
	protected void initializeUI() {	
		// Runs one binder per group in the constructor's order. The binders read only the OPT_
		// fields set by initializeOption, so that method has to have run first; where a binder
		// tests an option for null, it disposes that group's widgets instead of binding them.
		initLCDOperationSettingUI();
		initDisplayWaveformSettingUI();
		initDriveVoltageGeneratorSettingUI();
		initDisplayModeSettingUI();
		initDisplayDataAreaSettingUI();
		initInitialValueLCDPinSettingUI();
		initReferenceVoltageSettingUI();
		initSegmentOutputSettingUI();
		initClockSettingUI();
	}
	
	/**
	 * Binds each radio to the option item whose key matches it. With no option both buttons are
	 * disposed, leaving the group frame and its title with no buttons.
	 */
	protected void initLCDOperationSettingUI() {

		if (OPT_OPERATIONSETTING != null) {
			new RadioButtonBindingItem(unused, OPT_OPERATIONSETTING.getItem("unused"));
			new RadioButtonBindingItem(used, OPT_OPERATIONSETTING.getItem("used"));
		} else {
			unused.dispose();
			used.dispose();
		}
		
	}
	
	protected void initDisplayWaveformSettingUI() {

		// Same pattern as the operation group: each waveform radio is paired with the item of the
		// same name, or both radios are disposed together.
		if (OPT_DISPLAYWAVEFORM != null) {
			new RadioButtonBindingItem(waveformA, OPT_DISPLAYWAVEFORM.getItem("waveformA"));
			new RadioButtonBindingItem(waveformB, OPT_DISPLAYWAVEFORM.getItem("waveformB"));
		} else {
			waveformA.dispose();
			waveformB.dispose();
		}
		
	}

	protected void initDriveVoltageGeneratorSettingUI() {

		// Three radios map to three items, and each key string must match an item name in the
		// option. Whatever getItem returns for a key is passed straight to the binding.
		if (OPT_DRIVEVOLTAGEGEN != null) {
			new RadioButtonBindingItem(externalDivision, OPT_DRIVEVOLTAGEGEN.getItem("externalDivision"));
			new RadioButtonBindingItem(internalBoosting, OPT_DRIVEVOLTAGEGEN.getItem("internalBoosting"));
			new RadioButtonBindingItem(capacitorSplit, OPT_DRIVEVOLTAGEGEN.getItem("capacitorSplit"));
		} else {
			externalDivision.dispose();
			internalBoosting.dispose();
			capacitorSplit.dispose();
		}
		
	}
	
	protected void initDisplayModeSettingUI() {

		if (OPT_DISPLAYMODE != null) {
			new RadioButtonBindingItem(staticMode, OPT_DISPLAYMODE.getItem("staticMode"));
			new RadioButtonBindingItem(numberOfTimeslices, OPT_DISPLAYMODE.getItem("numberOfTimeslices"));
		} else {
			staticMode.dispose();
			numberOfTimeslices.dispose();
		}
		
		// The combo is handled separately from the radios, so it can stay when the mode option is
		// missing or be disposed while the radios stay.
		if (OPT_TIMESLICES != null) {
			new ComboBindingOption(timeslicesCombo, OPT_TIMESLICES);
		} else {
			timeslicesCombo.dispose();
		}
		
	}

	protected void initDisplayDataAreaSettingUI() {

		if (OPT_DISPLAYDATAAREA != null) {
			new RadioButtonBindingItem(aPatternAreaData, OPT_DISPLAYDATAAREA.getItem("aPatternAreaData"));
			new RadioButtonBindingItem(bPatternAreaData, OPT_DISPLAYDATAAREA.getItem("bPatternAreaData"));
			new RadioButtonBindingItem(blinkDisplay, OPT_DISPLAYDATAAREA.getItem("blinkDisplay"));
			// The blinkDisplay item is fetched twice, once for its radio and once for the note
			// label's visibility binding, so both are tied to the same item.
			new LabelVisibleBindingToItemSelection(setIntrtc0, OPT_DISPLAYDATAAREA.getItem("blinkDisplay"));
			// The note label's enabled state is bound to the whole option, not to a single item.
			new LabelEnableBindingToOptionEnable(setIntrtc0, OPT_DISPLAYDATAAREA);
		} else {
			setIntrtc0.dispose();
		}
		
	}
	
	/**
	 * Expects OPT_INITIALLCDPIN to be non-null, because getItem is called on it without a test.
	 */
	protected void initInitialValueLCDPinSettingUI() {

		new RadioButtonBindingItem(vddLarger27, OPT_INITIALLCDPIN.getItem("vddLarger27"));
		new RadioButtonBindingItem(vddLess42, OPT_INITIALLCDPIN.getItem("vddLess42"));
		
	}

	protected void initReferenceVoltageSettingUI() {

		// One option drives three widgets: the caption label, the combo, and the unit label's
		// enabled state, so all three are bound or disposed together.
		if (OPT_VLC0VOLTAGE != null) {
			new LabelBindingOption(vlc0Voltage, OPT_VLC0VOLTAGE);
			new ComboBindingOption(vlc0VoltageCombo, OPT_VLC0VOLTAGE);
			new LabelEnableBindingToOptionEnable(vlc0Unit, OPT_VLC0VOLTAGE);
		} else {
			vlc0Voltage.dispose();
			vlc0VoltageCombo.dispose();
			vlc0Unit.dispose();
		}
		
	}

	protected void initSegmentOutputSettingUI() {

		// Each segment box binds to the item keyed "check" of its own option. A missing option
		// disposes only that box, and the boxes after it move up one cell in the five-column grid:
		// without seg3, seg4 takes the fourth cell of row one.
		if (OPT_SEG0 != null) {
			new CheckButtonBindingItem(seg0, OPT_SEG0.getItem("check"));
		} else {
			seg0.dispose();
		}
		
		if (OPT_SEG1 != null) {
			new CheckButtonBindingItem(seg1, OPT_SEG1.getItem("check"));
		} else {
			seg1.dispose();
		}
		
		if (OPT_SEG2 != null) {
			new CheckButtonBindingItem(seg2, OPT_SEG2.getItem("check"));
		} else {
			seg2.dispose();
		}
		
		if (OPT_SEG3 != null) {
			new CheckButtonBindingItem(seg3, OPT_SEG3.getItem("check"));
		} else {
			seg3.dispose();
		}
		
		if (OPT_SEG4 != null) {
			new CheckButtonBindingItem(seg4, OPT_SEG4.getItem("check"));
		} else {
			seg4.dispose();
		}
		
		if (OPT_SEG5 != null) {
			new CheckButtonBindingItem(seg5, OPT_SEG5.getItem("check"));
		} else {
			seg5.dispose();
		}
		
		if (OPT_SEG6 != null) {
			new CheckButtonBindingItem(seg6, OPT_SEG6.getItem("check"));
		} else {
			seg6.dispose();
		}
		
		if (OPT_SEG7 != null) {
			new CheckButtonBindingItem(seg7, OPT_SEG7.getItem("check"));
		} else {
			seg7.dispose();
		}
		
		if (OPT_SEG8 != null) {
			new CheckButtonBindingItem(seg8, OPT_SEG8.getItem("check"));
		} else {
			seg8.dispose();
		}
		
		if (OPT_SEG9 != null) {
			new CheckButtonBindingItem(seg9, OPT_SEG9.getItem("check"));
		} else {
			seg9.dispose();
		}
		
		if (OPT_SEG10 != null) {
			new CheckButtonBindingItem(seg10, OPT_SEG10.getItem("check"));
		} else {
			seg10.dispose();
		}
		
		if (OPT_SEG11 != null) {
			new CheckButtonBindingItem(seg11, OPT_SEG11.getItem("check"));
		} else {
			seg11.dispose();
		}
		
		if (OPT_SEG12 != null) {
			new CheckButtonBindingItem(seg12, OPT_SEG12.getItem("check"));
		} else {
			seg12.dispose();
		}
		
		if (OPT_SEG13 != null) {
			new CheckButtonBindingItem(seg13, OPT_SEG13.getItem("check"));
		} else {
			seg13.dispose();
		}
		
		if (OPT_SEG14 != null) {
			new CheckButtonBindingItem(seg14, OPT_SEG14.getItem("check"));
		} else {
			seg14.dispose();
		}
		
		if (OPT_SEG15 != null) {
			new CheckButtonBindingItem(seg15, OPT_SEG15.getItem("check"));
		} else {
			seg15.dispose();
		}
		
		if (OPT_SEG16 != null) {
			new CheckButtonBindingItem(seg16, OPT_SEG16.getItem("check"));
		} else {
			seg16.dispose();
		}
		
		if (OPT_SEG17 != null) {
			new CheckButtonBindingItem(seg17, OPT_SEG17.getItem("check"));
		} else {
			seg17.dispose();
		}
		
		if (OPT_SEG18 != null) {
			new CheckButtonBindingItem(seg18, OPT_SEG18.getItem("check"));
		} else {
			seg18.dispose();
		}
		
		if (OPT_SEG19 != null) {
			new CheckButtonBindingItem(seg19, OPT_SEG19.getItem("check"));
		} else {
			seg19.dispose();
		}
		
		if (OPT_SEG20 != null) {
			new CheckButtonBindingItem(seg20, OPT_SEG20.getItem("check"));
		} else {
			seg20.dispose();
		}
		
		if (OPT_SEG21 != null) {
			new CheckButtonBindingItem(seg21, OPT_SEG21.getItem("check"));
		} else {
			seg21.dispose();
		}
		
		if (OPT_SEG22 != null) {
			new CheckButtonBindingItem(seg22, OPT_SEG22.getItem("check"));
		} else {
			seg22.dispose();
		}
		
		if (OPT_SEG23 != null) {
			new CheckButtonBindingItem(seg23, OPT_SEG23.getItem("check"));
		} else {
			seg23.dispose();
		}
		
		if (OPT_SEG24 != null) {
			new CheckButtonBindingItem(seg24, OPT_SEG24.getItem("check"));
		} else {
			seg24.dispose();
		}
		
		if (OPT_SEG25 != null) {
			new CheckButtonBindingItem(seg25, OPT_SEG25.getItem("check"));
		} else {
			seg25.dispose();
		}
		
		if (OPT_SEG26 != null) {
			new CheckButtonBindingItem(seg26, OPT_SEG26.getItem("check"));
		} else {
			seg26.dispose();
		}
		
		if (OPT_SEG27 != null) {
			new CheckButtonBindingItem(seg27, OPT_SEG27.getItem("check"));
		} else {
			seg27.dispose();
		}
		
		if (OPT_SEG28 != null) {
			new CheckButtonBindingItem(seg28, OPT_SEG28.getItem("check"));
		} else {
			seg28.dispose();
		}
		
		if (OPT_SEG29 != null) {
			new CheckButtonBindingItem(seg29, OPT_SEG29.getItem("check"));
		} else {
			seg29.dispose();
		}
		
		if (OPT_SEG30 != null) {
			new CheckButtonBindingItem(seg30, OPT_SEG30.getItem("check"));
		} else {
			seg30.dispose();
		}
		
		if (OPT_SEG31 != null) {
			new CheckButtonBindingItem(seg31, OPT_SEG31.getItem("check"));
		} else {
			seg31.dispose();
		}
		
		if (OPT_SEG32 != null) {
			new CheckButtonBindingItem(seg32, OPT_SEG32.getItem("check"));
		} else {
			seg32.dispose();
		}
		
		if (OPT_SEG33 != null) {
			new CheckButtonBindingItem(seg33, OPT_SEG33.getItem("check"));
		} else {
			seg33.dispose();
		}
		
		if (OPT_SEG34 != null) {
			new CheckButtonBindingItem(seg34, OPT_SEG34.getItem("check"));
		} else {
			seg34.dispose();
		}
		
		if (OPT_SEG35 != null) {
			new CheckButtonBindingItem(seg35, OPT_SEG35.getItem("check"));
		} else {
			seg35.dispose();
		}
		
		if (OPT_SEG36 != null) {
			new CheckButtonBindingItem(seg36, OPT_SEG36.getItem("check"));
		} else {
			seg36.dispose();
		}
		
		if (OPT_SEG37 != null) {
			new CheckButtonBindingItem(seg37, OPT_SEG37.getItem("check"));
		} else {
			seg37.dispose();
		}
		
		if (OPT_SEG38 != null) {
			new CheckButtonBindingItem(seg38, OPT_SEG38.getItem("check"));
		} else {
			seg38.dispose();
		}
		
		if (OPT_SEG39 != null) {
			new CheckButtonBindingItem(seg39, OPT_SEG39.getItem("check"));
		} else {
			seg39.dispose();
		}
		
		if (OPT_SEG40 != null) {
			new CheckButtonBindingItem(seg40, OPT_SEG40.getItem("check"));
		} else {
			seg40.dispose();
		}
		
		if (OPT_SEG41 != null) {
			new CheckButtonBindingItem(seg41, OPT_SEG41.getItem("check"));
		} else {
			seg41.dispose();
		}
		
		if (OPT_SEG42 != null) {
			new CheckButtonBindingItem(seg42, OPT_SEG42.getItem("check"));
		} else {
			seg42.dispose();
		}
		
		if (OPT_SEG43 != null) {
			new CheckButtonBindingItem(seg43, OPT_SEG43.getItem("check"));
		} else {
			seg43.dispose();
		}
		
		if (OPT_SEG44 != null) {
			new CheckButtonBindingItem(seg44, OPT_SEG44.getItem("check"));
		} else {
			seg44.dispose();
		}
		
		if (OPT_SEG45 != null) {
			new CheckButtonBindingItem(seg45, OPT_SEG45.getItem("check"));
		} else {
			seg45.dispose();
		}
		
		if (OPT_SEG46 != null) {
			new CheckButtonBindingItem(seg46, OPT_SEG46.getItem("check"));
		} else {
			seg46.dispose();
		}
		
		if (OPT_SEG47 != null) {
			new CheckButtonBindingItem(seg47, OPT_SEG47.getItem("check"));
		} else {
			seg47.dispose();
		}
		
		if (OPT_SEG48 != null) {
			new CheckButtonBindingItem(seg48, OPT_SEG48.getItem("check"));
		} else {
			seg48.dispose();
		}
		
		if (OPT_SEG49 != null) {
			new CheckButtonBindingItem(seg49, OPT_SEG49.getItem("check"));
		} else {
			seg49.dispose();
		}
		
		// If only seg50 is disposed, 50 boxes fill exactly ten rows and row eleven holds just the
		// four filler labels.
		if (OPT_SEG50 != null) {
			new CheckButtonBindingItem(seg50, OPT_SEG50.getItem("check"));
		} else {
			seg50.dispose();
		}
		
	}
	
	protected void initClockSettingUI() {
		
		// The caption label, combo and unit label share one option, so they are bound or disposed
		// together.
		if (OPT_SOURCECLOCK != null) {
			new LabelBindingOption(sourceClockSelect, OPT_SOURCECLOCK);
			new ComboBindingOption(sourceClockSelectCombo, OPT_SOURCECLOCK);
			new LabelEnableBindingToOptionEnable(sourceClockUnit, OPT_SOURCECLOCK);
		} else {
			sourceClockSelect.dispose();
			sourceClockSelectCombo.dispose();
			sourceClockUnit.dispose();
		}
		
		if (OPT_SOURCECLOCKTEXT != null) {
			// The cast requires the sourceClockValue item to implement IDynamicItem; any other
			// item type raises ClassCastException here, during initializeUI.
			new TextBindingItem(sourceClockSelectText, (IDynamicItem)OPT_SOURCECLOCKTEXT.getItem("sourceClockValue"));
		} else {
			sourceClockSelectText.dispose();
		}
		
		// Mirrors the source clock block for the LCDCL row: caption, combo and unit label follow
		// one option.
		if (OPT_LCDCLSELECT != null) {
			new LabelBindingOption(lcdclSelect, OPT_LCDCLSELECT);
			new ComboBindingOption(lcdclSelectCombo, OPT_LCDCLSELECT);
			new LabelEnableBindingToOptionEnable(lcdclUnit, OPT_LCDCLSELECT);
		} else {
			lcdclSelect.dispose();
			lcdclSelectCombo.dispose();
			lcdclUnit.dispose();
		}		
		
		if (OPT_LCDCLTEXT != null) {
			// The lcdclTextValue item feeds both this value field and frameFrequency's text, and
			// frameFrequency's enabled state follows the option as a whole.
			new TextBindingItem(lcdclSelectText, (IDynamicItem)OPT_LCDCLTEXT.getItem("lcdclTextValue"));
			new LabelTextBindingToItemActualValue(frameFrequency, OPT_LCDCLTEXT.getItem("lcdclTextValue"));
			new LabelEnableBindingToOptionEnable(frameFrequency, OPT_LCDCLTEXT);
		} else {
			// Without this option both the LCDCL value field and the frequency label are disposed,
			// so the third row of the clock group ends up with no widgets.
			lcdclSelectText.dispose();
			frameFrequency.dispose();
		}
		
	}	
	
	/*
	 * @see com.velrator.cg.components.codegenerator.composite.AbstractComposite#
	 * deinitializeOption()
	 */
	@Override
	protected void deinitializeOption() {
		
	}

	/*
	 * @see com.velrator.cg.components.codegenerator.composite.AbstractComposite#
	 * deinitializeUI()
	 */
	@Override
	protected void deinitializeUI() {
		
	}
	
}
