/*
 * Builds a tabbed SWT settings panel for a system component and ties its widgets to configuration
 * options that come from an Allocatable. The constructor derives every width from a
 * character-width unit and then creates each tab's controls in a fixed order. initializeOption
 * looks the options up by string key, and initializeUI binds widgets to them, disposing any PIOR
 * check box whose option is absent. A change to a PIOR bit option rebuilds the pin table, either
 * from the project's fixed PIOR state or from the live check-box states. A change to the
 * PIORSetting option writes those live states to the project, and getPreference and setPreference
 * carry the selected tab index between sessions.
 */
package com.velrator.cg.components.cgc.system.ip1.ui;

import com.velrator.cg.components.cgc.CGCUtility;
import com.velrator.cg.components.cgc.system.ip1.MessagesIP1;
import com.velrator.cg.components.codegenerator.allocatable.Allocatable;
import com.velrator.cg.components.codegenerator.composite.AbstractComposite;
import com.velrator.cg.components.codegenerator.composite.ButtonEnableBindingToOptionSelection;
import com.velrator.cg.components.codegenerator.composite.ButtonVisibleBindingToOptionEnable;
import com.velrator.cg.components.codegenerator.composite.CheckButtonBindingItem;
import com.velrator.cg.components.codegenerator.composite.ComboBindingOption;
import com.velrator.cg.components.codegenerator.composite.CompositePreference;
import com.velrator.cg.components.codegenerator.composite.DynamicComboBindingOption;
import com.velrator.cg.components.codegenerator.composite.LabelBindingOption;
import com.velrator.cg.components.codegenerator.composite.LabelEnableBindingToOptionEnable;
import com.velrator.cg.components.codegenerator.composite.LabelTextBindingToItemName;
import com.velrator.cg.components.codegenerator.composite.LabelTextBindingToOptionName;
import com.velrator.cg.components.codegenerator.composite.LabelVisibleBindingToItemSelection;
import com.velrator.cg.components.codegenerator.composite.RadioButtonBindingItem;
import com.velrator.cg.components.codegenerator.composite.TextBindingItem;
import com.velrator.cg.components.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.cg.components.codegenerator.setting.IDynamicItem;
import com.velrator.cg.components.codegenerator.setting.IItem;
import com.velrator.cg.components.codegenerator.setting.IOption;
import com.velrator.cg.components.codegenerator.setting.IOptionSelectionListener;
import com.velrator.cg.components.codegenerator.setting.Option;
import com.velrator.cg.components.codegenerator.setting.OptionSelectionEvent;
import com.velrator.cg.core.service.project.ICGProject;
import com.velrator.cg.core.utility.CGResourceManager;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.Image;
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
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.TableColumn;
import org.eclipse.swt.widgets.Text;

/**
 * Class to implement UI of System internal component.
 * 
 */
public abstract class SystemComposite extends AbstractComposite {

	/**
	 * Parent of every tab the constructor adds. Its selection index is the one value getPreference
	 * stores and setPreference restores.
	 */
	protected TabFolder tabFolder;
	protected Table table;
	/**
	 * JFace wrapper around the pin table. updatePIORTable replaces its input with a fresh list of
	 * PIORTableData and refreshes it each time a PIOR option changes.
	 */
	protected TableViewer piorTable;

	// Option keys related to PIOR registers
	protected IOption optPiorBit0;
	protected IOption optPiorBit1;
	protected IOption optPiorBit2;
	protected IOption optPiorBit3;
	protected IOption optPiorBit4;
	protected IOption optPiorBit5;
	protected IOption optPiorBit6;
	protected IOption optPiorBit10;
	protected IOption optPiorBit11;
	protected IOption optPiorBit12;
	protected IOption optPiorBit13;
	/**
	 * Unlike the bit options above, this option gets a PIORFixSettingListener rather than the
	 * shared table listener, so selecting it writes the current bit states to the project.
	 */
	protected IOption optPiorSetting;

	/**
	 * Reassigned by the first two tab builders: the pin tab sets it, then the clock tab replaces
	 * it. After construction it therefore refers to the Clock Setting tab's content, which
	 * createEvddSettingGrp and createResetPinSettingGrp use as their parent.
	 */
	protected Composite composite;
	protected int charWidth;
	/**
	 * The literal 8 here and the 15 on the next line are overwritten in the constructor, which
	 * recomputes both from charWidth. cmbHorizontalIndent keeps its literal 15 pixels and is used
	 * as the gap before unit labels and the OCO combo.
	 */
	protected int lblWidth = 8;
	protected int horizontalIndent = 15;
	protected int cmbWidth;
	protected int cmbHorizontalIndent = 15;
	protected int txtWidth;

	protected Group operationModeSettingGrp;
	protected Group highSpeedOcoSettingGrp;
	protected Group rtcGrp;
	protected Group cpuGrp;

	protected IOption mainSysFihBtnOpt;
	protected IOption mainSysFmxBtnOpt;
	protected IOption highSpeedOcolblOpt;

	protected IOption highSpeedOcoCombOpt;
	protected IOption highSpeedSysClockComboOpt;
	protected IOption rtcCmbOpt;
	protected IOption cpuPeripheralOpt;

	protected Composite pinSettingCmp1;
	protected Composite pinSettingCmp2;
	protected TabItem pinAssignmentTabItem;
	protected TabItem clockSettingTabItem;
	protected TabItem blockDiagramTabItem;
	protected TabItem chipDebugSettingTabItem;
	/**
	 * Set by initializeOption from CGCUtility.getPincount for the current allocatable. It stays
	 * null until that method has run.
	 */
	protected Integer pinCount;
	// Tab index in preference to contain TabFolder selection index
	protected static final String TAB_INDEX = "TAB_INDEX";

	/**
	 * The constructor argument. It is handed to the hasRamGuard, hasSFRGuard and hasRAMTraced
	 * hooks while the tabs are built, whereas initializeOption and the listeners reach the
	 * allocatable through getAllocatable.
	 */
	protected Allocatable alloc;
	
	/**
	 * Constructor for SystemComposite.
	 * 
	 * @param parent
	 * @param style
	 * @param alloc
	 */
	public SystemComposite(Composite parent, int style, Allocatable alloc) {
		super(parent, style);
		// Every width below is a multiple of this unit. For example, if it returned 8 and the zoom
		// factor were 1, horizontalIndent would become 16, lblWidth 8*35-16*1 = 264, cmbWidth
		// 264+4 = 268 and txtWidth 264.
		charWidth = CGCUtility.getLengthUnit(this);
		horizontalIndent = charWidth * 2;
		// The indent is multiplied by the zoom factor before it is subtracted, so at zoom 1 a
		// label plus its indent spans exactly 35 units. cmbWidth then adds 4 zoom-scaled pixels,
		// so combos come out slightly wider than labels.
		lblWidth = charWidth * 35 - horizontalIndent*CGCUtility.getZoomFactor(this);
		cmbWidth = lblWidth + 4*CGCUtility.getZoomFactor(this);
		txtWidth = lblWidth;
		// Must be stored before the tab builders below run, because createChipDebugSettingTabItem
		// and createSafetyFunctionsTabItem pass this field to the guard and trace hooks that
		// decide which groups exist.
		this.alloc = alloc;
		// A single column, so the tab folder is the only cell and takes the full width.
		setLayout(new GridLayout(1, false));

		tabFolder = new TabFolder(this, SWT.NONE);
		// Grabs spare width but not spare height, so the folder grows sideways with the view and
		// keeps the height its contents need.
		tabFolder.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, false,
				1, 1));
		tabFolder.setBackground(this.getBackground());

		// create TabItem Pin Setting
		pinAssignmentTabItem = new TabItem(tabFolder, SWT.NONE);
		// Tabs appear in creation order, which makes the pin tab index 0. The index saved by
		// getPreference depends on this order, so reordering the calls below changes what a stored
		// index selects.
		pinAssignmentTabItem.setText(MessagesIP1.pinAssignmentTabItem);
		createPinAssignmentTabItem(tabFolder, pinAssignmentTabItem);

		// create TabItem Clock Setting
		clockSettingTabItem = new TabItem(tabFolder, SWT.NONE);
		// Unlike the pin tab, this tab's title is set inside createClockSettingTabItem. That
		// builder also reassigns the composite field that the evdd and reset-pin groups depend on.
		createClockSettingTabItem(tabFolder, clockSettingTabItem);

		// create TabItem Block Diagram
		blockDiagramTabItem = new TabItem(tabFolder, SWT.NONE);
		// The TabItem passed here is the same object as the blockDiagramTabItem field, which is
		// what the method actually uses.
		creatBlockDiagramTabItem(tabFolder, blockDiagramTabItem);

		// create TabItem On Chip Debug Setting
		chipDebugSettingTabItem = new TabItem(tabFolder, SWT.NONE);
		// The title is set here, while createChipDebugSettingTabItem builds the content through
		// the tabFolder and chipDebugSettingTabItem fields. That is why it takes no parameters and
		// must run after this assignment.
		chipDebugSettingTabItem
				.setText(MessagesIP1.onChipDebugSettingTabItem);
		createChipDebugSettingTabItem();

		//create TabItem Confirming Reset Source
		createConfirmingResetSourceTabItem();
		
		//create TabItem Safety Functions
		createSafetyFunctionsTabItem();

		//create TabItem Data flash
		createDataFlashTabItem();
	}
	
	/**
	 * Returns true here, so both the RAM guard and the interrupt guard groups are built. A
	 * subclass that overrides it to return false omits both groups, and the RAM and interrupt
	 * buttons then stay null.
	 */
	protected boolean hasRamGuard(Allocatable alloc){
		return true;
	}
	
	/**
	 * Returns true here, so the port and chip guard groups are built. Overriding it to return
	 * false omits both groups.
	 */
	protected boolean hasSFRGuard(Allocatable alloc){
		return true;
	}
	
	/**
	 * Returns false here, so the RAM trace group is not created by default. Overriding it to
	 * return true inserts that group between the security ID and security failure groups on the
	 * debug tab.
	 */
	protected boolean hasRAMTraced(Allocatable alloc){
		return false;
	}

	/**
	 * Fills the Block Diagram tab with one image label. The image is an SWT resource built from
	 * the path returned by the subclass's getBlockDiagramImageUrl and kept in img, so
	 * deinitializeUI can dispose it. SWT images hold native resources that are not freed by
	 * garbage collection.
	 */
	protected void creatBlockDiagramTabItem(TabFolder tabFolder, TabItem tabItem) {
		blockDiagramTabItem.setText(MessagesIP1.blockTabItemText);
		Composite imgComposite = new Composite(tabFolder, SWT.NONE);
		blockDiagramTabItem.setControl(imgComposite);
		imgComposite.setLayout(new FillLayout(SWT.HORIZONTAL));
		Label imgLbl = new Label(imgComposite, SWT.NONE);
		// Assigned to the img field rather than a local so that deinitializeUI can release it
		// later.
		img = CGCUtility.getPluginImageDescriptor(this.getBlockDiagramImageUrl())
				.createImage();
		imgLbl.setImage(img);
	}
	
	// Note: Can be overridden in sub-classes
	protected abstract String getBlockDiagramImageUrl();
	
	// Note: Can be overridden in sub-classes
	protected void postProcess() {

	}
	
	/**
	 * Six radio buttons stacked in one column. initializeUI binds them, in the same order 40, 36,
	 * 27, 24, 18, 16, to items of operModeOpt, so adding a button here needs a matching binding
	 * there.
	 */
	protected void createOperationModeSettingGrp(Composite parent, int style) {
		operationModeSettingGrp = new Group(parent, style);
		operationModeSettingGrp.setText(MessagesIP1.operationModeSettingGrp);
		operationModeSettingGrp.setLayout(new GridLayout(1, false));
		GridData gdGroup1 = new GridData(SWT.FILL, SWT.FILL, true, false, 1, 1);
		// Only the group's width is hinted; the buttons size themselves to their text.
		gdGroup1.widthHint = lblWidth;
		operationModeSettingGrp.setLayoutData(gdGroup1);
		operModeBtn40 = new Button(operationModeSettingGrp, SWT.RADIO);
		operModeBtn40.setText(MessagesIP1.operMode40);
		operModeBtn36 = new Button(operationModeSettingGrp, SWT.RADIO);
		operModeBtn36.setText(MessagesIP1.operMode36);
		operModeBtn27 = new Button(operationModeSettingGrp, SWT.RADIO);
		operModeBtn27.setText(MessagesIP1.operMode27);
		operModeBtn24 = new Button(operationModeSettingGrp, SWT.RADIO);
		operModeBtn24.setText(MessagesIP1.operMode24);
		operModeBtn18 = new Button(operationModeSettingGrp, SWT.RADIO);
		operModeBtn18.setText(MessagesIP1.operMode18);
		operModeBtn16 = new Button(operationModeSettingGrp, SWT.RADIO);
		operModeBtn16.setText(MessagesIP1.operMode16);
	}
	
	/**
	 * Takes no parent and uses the composite field, so it must run after createClockSettingTabItem
	 * has pointed composite at the clock tab. Its three-column grid holds five radio buttons and
	 * an empty label, filling two full rows: 40, 27 and 24 on the first, and 18, 16 and the blank
	 * on the second.
	 */
	protected void createEvddSettingGrp() {
		evddSettingGrp = new Group(composite, SWT.NONE);
		evddSettingGrp.setText(MessagesIP1.evddSetting);
		evddSettingGrp.setLayout(new GridLayout(3, false));
		evddSettingGrp.setLayoutData(new GridData(SWT.FILL, SWT.FILL, false,
				false, 8, 1));
		eddBtn40 = new Button(evddSettingGrp, SWT.RADIO);
		GridData gd = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
		gd.widthHint = lblWidth;
		eddBtn40.setLayoutData(gd);
		eddBtn40.setText(MessagesIP1.eddBtn40);
		eddBtn27 = new Button(evddSettingGrp, SWT.RADIO);
		gd = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd.widthHint = lblWidth;
		// Buttons outside the first column get horizontalIndent, which keeps the second row's
		// columns aligned with the first row's.
		gd.horizontalIndent = horizontalIndent;
		eddBtn27.setLayoutData(gd);
		eddBtn27.setText(MessagesIP1.eddBtn27);
		eddBtn24 = new Button(evddSettingGrp, SWT.RADIO);
		gd = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd.widthHint = lblWidth;
		gd.horizontalIndent = horizontalIndent;
		eddBtn24.setLayoutData(gd);
		eddBtn24.setText(MessagesIP1.eddBtn24);
		eddBtn18 = new Button(evddSettingGrp, SWT.RADIO);
		gd = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd.widthHint = lblWidth;
		eddBtn18.setLayoutData(gd);
		eddBtn18.setText(MessagesIP1.eddBtn18);
		eddBtn16 = new Button(evddSettingGrp, SWT.RADIO);
		gd = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd.horizontalIndent = horizontalIndent;
		eddBtn16.setLayoutData(gd);
		eddBtn16.setText(MessagesIP1.eddBtn16);
		// Filler that completes the second row, so anything added to this group later starts on a
		// new row.
		new Label(evddSettingGrp, SWT.NONE);
	}
	
	/**
	 * Two columns: the internal-clock choice on the left and the system-clock choice indented on
	 * the right. initializeUI binds them to the "fih" and "fmx" items of mainSysClockSetting.
	 */
	protected void createMainSysClockSettingGrp(Composite parent, int style) {
		mainSysClockSettingGrp = new Group(parent, style);
		mainSysClockSettingGrp.setLayout(new GridLayout(2, false));
		mainSysClockSettingGrp.setLayoutData(new GridData(SWT.FILL, SWT.FILL, false,
				false, 1, 1));
		mainSysClockSettingGrp.setText(MessagesIP1.mainSysClockSettingGrp);
		mainSysFihBtn = new Button(mainSysClockSettingGrp, SWT.RADIO);
		mainSysFihBtn.setText(MessagesIP1.rdoHighInternal);
		GridData gd = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
		gd.widthHint = lblWidth;
		mainSysFihBtn.setLayoutData(gd);
		mainSysFmxBtn = new Button(mainSysClockSettingGrp, SWT.RADIO);
		mainSysFmxBtn.setText(MessagesIP1.rdoHighSystem);
		gd = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
		gd.widthHint = lblWidth;
		gd.horizontalIndent = horizontalIndent;
		mainSysFmxBtn.setLayoutData(gd);
	}
	
	/**
	 * Four columns in one row: an enable check box, a frequency label, a read-only combo and a
	 * unit label. The check box and label split lblWidth by integer division, so with lblWidth 264
	 * they get 198 and 66 pixels.
	 */
	protected void createHighSpeedOcoSettingGrp(Composite parent, int style) {
		highSpeedOcoSettingGrp = new Group(parent, style);
		highSpeedOcoSettingGrp.setLayout(new GridLayout(4, false));
		highSpeedOcoSettingGrp.setLayoutData(new GridData(SWT.FILL, SWT.FILL,
				false, false, 1, 1));
		highSpeedOcoSettingGrp.setText(MessagesIP1.grpHighInternal);
		highSpeedOcoBtn = new Button(highSpeedOcoSettingGrp, SWT.CHECK);
		// The literal texts here and below are placeholders: initializeUI binds the check box to
		// an option item, and replaces the label text with the option's name.
		highSpeedOcoBtn.setText("Operation");
		GridData gd = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1,
				1);
		gd.widthHint = lblWidth * 3 / 4;
		highSpeedOcoBtn.setLayoutData(gd);
		highSpeedOcolbl = new Label(highSpeedOcoSettingGrp, SWT.NONE);
		highSpeedOcolbl.setText("Frequency");
		gd = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1,
				1);
		gd.widthHint = lblWidth / 4;
		highSpeedOcolbl.setLayoutData(gd);
		// READ_ONLY means the user can only pick entries, which come from the ComboBindingOption
		// attached in initializeUI.
		highSpeedOcComb = new Combo(highSpeedOcoSettingGrp, SWT.READ_ONLY);
		GridData gdHighSpeedOcComb = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1,
				1);
		gdHighSpeedOcComb.horizontalIndent = cmbHorizontalIndent;
		gdHighSpeedOcComb.widthHint = cmbWidth;
		highSpeedOcComb.setLayoutData(gdHighSpeedOcComb);
		lblmhz = new Label(highSpeedOcoSettingGrp, SWT.NONE);
		lblmhz.setText("(MHz)");
		GridData gdLblmhz = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1,
				1);
		gdLblmhz.horizontalIndent = cmbHorizontalIndent;
		lblmhz.setLayoutData(gdLblmhz);
	}
	
	/**
	 * Three-column grid. The rows are: check box plus two blanks; two radio buttons plus a blank;
	 * frequency label, editable text and MHz unit; stable-time label, combo and time unit. The
	 * empty labels are what keep each group of controls on its own row.
	 */
	protected void createHighSpeedSysClockGrp(Composite parent, int style) {
		highSpeedSysClockGrp = new Group(parent, style);
		highSpeedSysClockGrp.setLayout(new GridLayout(3, false));
		highSpeedSysClockGrp.setLayoutData(new GridData(SWT.FILL, SWT.FILL,
				false, false, 1, 1));
		highSpeedSysClockGrp.setText(MessagesIP1.highSpeedSysClockGrp);
		// This GridData is created before the check box and applied to it three lines down. It is
		// not shared with later widgets because gd is replaced before its next use.
		GridData gd = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1,
				1);
		gd.widthHint = lblWidth;
		highSpeedSysClockOpr = new Button(highSpeedSysClockGrp, SWT.CHECK);
		highSpeedSysClockOpr.setText(MessagesIP1.option);
		highSpeedSysClockOpr.setLayoutData(gd);
		// Two empty labels finish the check box's row, so the radio buttons start the next one.
		new Label(highSpeedSysClockGrp, SWT.NONE);
		new Label(highSpeedSysClockGrp, SWT.NONE);
		xOscillationfxbtn = new Button(highSpeedSysClockGrp, SWT.RADIO);
		xOscillationfxbtn.setText(MessagesIP1.rdoSystemX1);
		gd = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		// These two buttons are sized in character units rather than by lblWidth. With charWidth 8
		// they would be 128 and 176 pixels wide.
		gd.widthHint = 16*charWidth;
		xOscillationfxbtn.setLayoutData(gd);
		externalClockInputBtn = new Button(highSpeedSysClockGrp, SWT.RADIO);
		externalClockInputBtn.setText(MessagesIP1.rdoSystemExternal);
		gd = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd.widthHint = 22*charWidth;
		gd.horizontalIndent = horizontalIndent;
		externalClockInputBtn.setLayoutData(gd);
		// Completes the radio-button row so the frequency label starts in column one.
		new Label(highSpeedSysClockGrp, SWT.NONE);
		hscFreqLbl = new Label(highSpeedSysClockGrp, SWT.NONE);
		hscFreqLbl.setText(MessagesIP1.frequency);
		// Left editable, unlike the sub-system and low-speed frequency fields. Its content comes
		// from the "hscFreqTxt" dynamic item bound in initializeUI.
		hscFreqTxt = new Text(highSpeedSysClockGrp, SWT.BORDER);
		GridData hscFreqTxtGd = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1,
				1);
		hscFreqTxtGd.widthHint = txtWidth;
		hscFreqTxtGd.horizontalIndent = horizontalIndent;
		hscFreqTxt.setLayoutData(hscFreqTxtGd);
		hscFreqUnitLbl = new Label(highSpeedSysClockGrp, SWT.NONE);
		hscFreqUnitLbl.setText("(MHz)");
		GridData gdLblmhz = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1,
				1);
		gdLblmhz.horizontalIndent = cmbHorizontalIndent;
		hscFreqUnitLbl.setLayoutData(gdLblmhz);
		stableTimeLbl = new Label(highSpeedSysClockGrp, SWT.NONE);
		// The literal text is an initial value only; initializeUI attaches a LabelBindingOption
		// for the stable-time option to this label.
		stableTimeLbl.setText("Stable time");
		highSpeedSysClockCombo = new Combo(highSpeedSysClockGrp,
				SWT.READ_ONLY);
		GridData gdHighSpeedSysClockCombo = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1,
				1);
		gdHighSpeedSysClockCombo.widthHint = cmbWidth;
		gdHighSpeedSysClockCombo.horizontalIndent = horizontalIndent;
		highSpeedSysClockCombo.setLayoutData(gdHighSpeedSysClockCombo);
		stableTimeUnitLbl = new Label(highSpeedSysClockGrp,
				SWT.NONE);
		stableTimeUnitLbl.setText("(\u00b5s)");
		GridData gdLblunit = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1,
				1);
		gdLblunit.horizontalIndent = cmbHorizontalIndent;
		stableTimeUnitLbl.setLayoutData(gdLblunit);	
	}
	
	/**
	 * Three-column grid with five rows: enable check box plus two blanks; two source radios plus a
	 * blank; read-only frequency text with kHz; XT1 mode combo plus a blank; and the halt-stop
	 * combo with a coloured note in the last cell.
	 */
	protected void createSubSysClockGrp(Composite parent, int style) {
		subSysClockGrp = new Group(parent, style);
		subSysClockGrp.setLayout(new GridLayout(3, false));
		subSysClockGrp.setLayoutData(new GridData(SWT.FILL, SWT.FILL,
				false, false, 1, 1));
		subSysClockGrp.setText(MessagesIP1.grpSub);
		subSysClockOpr = new Button(subSysClockGrp, SWT.CHECK);
		subSysClockOpr.setText(MessagesIP1.option);
		new Label(subSysClockGrp, SWT.NONE);
		new Label(subSysClockGrp, SWT.NONE);
		xt1Oscillationfxbtn = new Button(subSysClockGrp, SWT.RADIO);
		xt1Oscillationfxbtn.setText("XT1 oscillation (fXT)");
		GridData gd = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd.widthHint = 18*charWidth;
		xt1Oscillationfxbtn.setLayoutData(gd);
		externalSubClockInputBtn = new Button(subSysClockGrp, SWT.RADIO);
		externalSubClockInputBtn.setText("External clock input (fEXS)");
		gd = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd.widthHint = 25*charWidth;
		gd.horizontalIndent = horizontalIndent;
		externalSubClockInputBtn.setLayoutData(gd);
		new Label(subSysClockGrp, SWT.NONE);
		subSysFreqLbl = new Label(subSysClockGrp, SWT.NONE);
		subSysFreqLbl.setText(MessagesIP1.frequency);
		gd = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd.widthHint = lblWidth;	
		subSysFreqLbl.setLayoutData(gd);
		subSysFreqTxt = new Text(subSysClockGrp, SWT.BORDER);
		// Not editable, so this frequency can only change through its TextBindingItem.
		subSysFreqTxt.setEditable(false);
		gd = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd.horizontalIndent = horizontalIndent;
		gd.widthHint = txtWidth;
		subSysFreqTxt.setLayoutData(gd);
		subSysFreqUnitLbl = new Label(subSysClockGrp, SWT.NONE);
		subSysFreqUnitLbl.setText("(kHz)");
		GridData gdLblunit = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1,
				1);
		gdLblunit.horizontalIndent = cmbHorizontalIndent;
		subSysFreqUnitLbl.setLayoutData(gdLblunit);
		xt1ModeLbl = new Label(subSysClockGrp, SWT.NONE);
		xt1ModeLbl.setText("XT1 oscillator oscillation mode setting");
		gd = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1,
				1);
		gd.widthHint = lblWidth;
		xt1ModeLbl.setLayoutData(gd);
		xt1ModeCombo = new Combo(subSysClockGrp, SWT.READ_ONLY);
		GridData gdXt1ModeCombo = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1,
				1);
		gdXt1ModeCombo.horizontalIndent = horizontalIndent;
		gdXt1ModeCombo.widthHint = cmbWidth;
		xt1ModeCombo.setLayoutData(gdXt1ModeCombo);
		// Filler in the combo row's third column; the halt-stop row below uses that cell for its
		// note instead.
		new Label(subSysClockGrp, SWT.NONE);
		subSysClockStopLbl = new Label(subSysClockGrp, SWT.NONE);
		subSysClockStopLbl.setText(MessagesIP1.lblSubInHalt);
		gd = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1,
				1);
		gd.widthHint = lblWidth;
		subSysClockStopLbl.setLayoutData(gd);
		subSysClockStopCombo = new Combo(subSysClockGrp,
				SWT.READ_ONLY);
		GridData gdsubSysClockStopCombo = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1,
				1);
		gdsubSysClockStopCombo.horizontalIndent = horizontalIndent;
		gdsubSysClockStopCombo.widthHint = cmbWidth;
		subSysClockStopCombo.setLayoutData(gdsubSysClockStopCombo);
		// Its visibility is bound in initializeUI to the selection of the "stopsSupply" item of
		// the halt-stop option, so the note appears only while that choice is active.
		lblsubHaltcomments = new Label(subSysClockGrp, SWT.NONE);
		lblsubHaltcomments.setForeground(CGResourceManager.getColor(36));
		lblsubHaltcomments.setText(MessagesIP1.lblsubHaltcomments);
	}
	
	/**
	 * One row: frequency label, read-only text and kHz unit. The unit label is a local, so no
	 * other method can reach it after construction.
	 */
	protected void createInternallowOsciClockGrp(Composite parent, int style) {
		internallowOsciClockGrp = new Group(parent, style);
		internallowOsciClockGrp.setLayout(new GridLayout(3, false));
		internallowOsciClockGrp.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false,
				false, 1, 1));
		internallowOsciClockGrp.setText(MessagesIP1.grpLowInternal);
		filFreqLbl = new Label(internallowOsciClockGrp,
				SWT.NONE);
		GridData gd = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd.widthHint = lblWidth;
		filFreqLbl.setLayoutData(gd);
		filFreqLbl.setText(MessagesIP1.frequency);
		fiLFreqTxt = new Text(internallowOsciClockGrp,
				SWT.BORDER);
		gd = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1,
				1);
		gd.widthHint = txtWidth;
		gd.horizontalIndent = horizontalIndent;
		// Read-only; the value is supplied by the "fiLFreqTxt" item binding.
		fiLFreqTxt.setEditable(false);
		fiLFreqTxt.setLayoutData(gd);
		Label fiLfreqUnitLbl = new Label(
				internallowOsciClockGrp, SWT.NONE);
		fiLfreqUnitLbl.setText("(kHz)");
		GridData gdLblunit = new GridData(SWT.LEFT, SWT.CENTER, false,
				false, 1, 1);
		gdLblunit.horizontalIndent = cmbHorizontalIndent;
		fiLfreqUnitLbl.setLayoutData(gdLblunit);
		
	}
	
	/**
	 * Label, read-only combo and kHz unit in one row. The label's text is later replaced with the
	 * bound option's name, and getRtcGroup and getRtclbl expose these widgets to callers.
	 */
	protected void createRtcGrp(Composite parent, int style) {
		rtcGrp = new Group(parent, style);
		rtcGrp.setLayout(new GridLayout(3, false));
		rtcGrp.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1,
				1));
		rtcGrp.setText(MessagesIP1.grpRTCClk);
		rtclbl = new Label(rtcGrp, SWT.NONE);
		GridData gd = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd.widthHint = lblWidth;
		rtclbl.setLayoutData(gd);
		rtclbl.setText(MessagesIP1.lblRTCclock);
		rtcCmb = new Combo(rtcGrp, SWT.READ_ONLY);
		gd = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1,
				1);
		gd.horizontalIndent = horizontalIndent;
		gd.widthHint = cmbWidth;
		rtcCmb.setLayoutData(gd);
		Label rtcUnitLbl = new Label(rtcGrp, SWT.NONE);
		rtcUnitLbl.setText("(kHz)");
		GridData gdLblunit = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1,
				1);
		gdLblunit.horizontalIndent = cmbHorizontalIndent;
		rtcUnitLbl.setLayoutData(gdLblunit);
	}
	
	/**
	 * Same three-cell row as the RTC group. The combo's binding is kept in cpuPeripheralComboBind,
	 * while the other bindings in this class are not stored.
	 */
	protected void createCpuGrp(Composite parent, int style) {
		cpuGrp = new Group(parent, style);
		cpuGrp.setLayout(new GridLayout(3, false));
		cpuGrp.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1,
				1));
		cpuGrp.setText(MessagesIP1.grpCPUPeripheral);
		cpuPeripheralLbl = new Label(cpuGrp, SWT.NONE);
		GridData gd = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd.widthHint = lblWidth;
		cpuPeripheralLbl.setLayoutData(gd);
		cpuPeripheralLbl.setText("CPU and peripheral clock (fCLK)");
		cpuPeripheralCombo = new Combo(cpuGrp, SWT.READ_ONLY);
		gd = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1,
				1);
		gd.horizontalIndent = horizontalIndent;
		gd.widthHint = cmbWidth;
		cpuPeripheralCombo.setLayoutData(gd);
		Label cpuUnitLbl = new Label(cpuGrp, SWT.NONE);
		cpuUnitLbl.setText("(kHz)");
		GridData gdLblunit = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1,
				1);
		gdLblunit.horizontalIndent = cmbHorizontalIndent;
		cpuUnitLbl.setLayoutData(gdLblunit);
	}

	/**
	 * Creates the Pin Assignment tab item.
	 * 
	 * @param tabFolder2
	 * @param pinAssignmentTabItem
	 */
	protected void createPinAssignmentTabItem(TabFolder tabFolder2,	TabItem pinAssignmentTabItem) {
		// Builds the PIOR tab. The layout is a two-column group: the left column stacks check
		// boxes for bits 0-6 and the right column holds bits 10-13, then a red note, the fix
		// button and the pin table each span both columns. This also sets composite, which the
		// clock tab builder reassigns right after.
		composite = new Composite(tabFolder2, SWT.NONE);
		pinAssignmentTabItem.setControl(composite);
		composite.setLayout(new FillLayout(SWT.HORIZONTAL | SWT.VERTICAL));
		Group grpPin = new Group(composite, SWT.NONE);
		grpPin.setText(MessagesIP1.grpPinAssignment);
		grpPin.setLayout(new GridLayout(2, false));
		pinSettingCmp1 = new Composite(grpPin, SWT.NONE);
		pinSettingCmp1.setLayout(new GridLayout(1, false));
		GridData gd = new GridData(SWT.LEFT, SWT.TOP, false, false, 1, 1);
		// Hint for the left column's width. The first check box below asks for the full lblWidth
		// for itself.
		gd.widthHint = lblWidth/2;
		pinSettingCmp1.setLayoutData(gd);
		btnPiorBit0 = new Button(pinSettingCmp1, SWT.CHECK);
		gd = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd.widthHint = lblWidth;
		btnPiorBit0.setLayoutData(gd);
		btnPiorBit0.setText("PIOR0 bit = 1");
		btnPiorBit1 = new Button(pinSettingCmp1, SWT.CHECK);
		btnPiorBit1.setText("PIOR1 bit = 1");
		
		btnPiorBit2 = new Button(pinSettingCmp1, SWT.CHECK);
		btnPiorBit2.setText("PIOR2 bit = 1");
		btnPiorBit3 = new Button(pinSettingCmp1, SWT.CHECK);
		btnPiorBit3.setText("PIOR3 bit = 1");
		btnPiorBit4 = new Button(pinSettingCmp1, SWT.CHECK);
		btnPiorBit4.setText("PIOR4 bit = 1");
		btnPiorBit5 = new Button(pinSettingCmp1, SWT.CHECK);
		btnPiorBit5.setText("PIOR5 bit = 1");
		btnPiorBit6 = new Button(pinSettingCmp1, SWT.CHECK);
		btnPiorBit6.setText("PIOR6 bit = 1");
		
		pinSettingCmp2 = new Composite(grpPin, SWT.NONE);
		pinSettingCmp2.setLayout(new GridLayout(1, false));
		pinSettingCmp2.setLayoutData(new GridData(SWT.LEFT, SWT.FILL, false,
				false, 1, 1));
		btnPiorBit10 = new Button(pinSettingCmp2, SWT.CHECK);
		btnPiorBit10.setText("PIOR11 bit = 10");
		btnPiorBit11 = new Button(pinSettingCmp2, SWT.CHECK);
		btnPiorBit11.setText("PIOR11 bit = 11");
		btnPiorBit12 = new Button(pinSettingCmp2, SWT.CHECK);
		btnPiorBit12.setText("PIOR11 bit = 12");
		btnPiorBit13 = new Button(pinSettingCmp2, SWT.CHECK);
		btnPiorBit13.setText("PIOR11 bit = 13");
		// Red text spanning both columns of the group.
		final Label lblNewLabel = new Label(grpPin, SWT.NONE);
		lblNewLabel.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false, false, 2, 1));
		lblNewLabel.setForeground(CGResourceManager.getColor(255, 0, 0));
		lblNewLabel.setText(MessagesIP1.operInfo);
		// Its enabled state is bound in initializeUI to the "nonfix" item of the PIORSetting
		// option.
		btnFixSettings = new Button(grpPin, SWT.NONE);
		gd = new GridData(SWT.LEFT, SWT.CENTER, false, false, 2, 1);
		gd.widthHint = lblWidth;
		btnFixSettings.setLayoutData(gd);
		btnFixSettings.setText(MessagesIP1.fixSettings);
		piorTable = new TableViewer(grpPin, SWT.BORDER | SWT.FULL_SELECTION);
		table = piorTable.getTable();
		GridData gdTable = new GridData(SWT.LEFT, SWT.FILL, false, true, 2, 1);
		// A fixed 130-pixel height that, unlike the widths, is not scaled by charWidth.
		gdTable.heightHint = 130;
		gdTable.widthHint = lblWidth;
		table.setLayoutData(gdTable);
		table.setHeaderVisible(true);
		table.setLinesVisible(true);
		TableColumn tblclmnPin = new TableColumn(table, SWT.NONE);
		// The columns split lblWidth one third to two thirds by integer arithmetic, so with
		// lblWidth 264 the pin column is 88 pixels and the function column 176.
		tblclmnPin.setWidth(lblWidth * 1 / 3);
		tblclmnPin.setText(MessagesIP1.tableColumnPin);
		TableColumn tblclmnFunction = new TableColumn(table, SWT.NONE);
		tblclmnFunction.setWidth(lblWidth * 2 / 3);
		tblclmnFunction.setText(MessagesIP1.tableColumnFunction);
		
		// Create label and content providers for table
		PIORTableLabelProvider label = new PIORTableLabelProvider();
		piorTable.setLabelProvider(label);
		piorTable.setContentProvider(new PIORTableContentProvider());
		List<PIORTableData> piorTableDataList = new ArrayList<PIORTableData>();
		// Starts with an empty list so the viewer has input before initializeUI calls
		// updatePIORTable, which swaps in the computed rows.
		piorTable.setInput(piorTableDataList);
	}
	
	// Creates the Clock Setting tab item
	protected void createClockSettingTabItem(TabFolder tabFolder2,
			TabItem clockSettingTabItem) {
		// Fills the Clock Setting tab with a one-column grid of groups. The order of the calls
		// below is their top-to-bottom order on screen.
		clockSettingTabItem.setText(MessagesIP1.clockSetting);
		composite = new Composite(tabFolder2, SWT.NONE);
		clockSettingTabItem.setControl(composite);
		composite.setLayout(new GridLayout(1, false));

		// The evdd and reset-pin builders take no parent and read the composite field assigned
		// above, so moving this block before that assignment would put them on the pin tab.
		createOperationModeSettingGrp(composite, SWT.NONE);
		createEvddSettingGrp();
		createMainSysClockSettingGrp(composite, SWT.NONE);
		createHighSpeedOcoSettingGrp(composite, SWT.NONE);
		createHighSpeedSysClockGrp(composite, SWT.NONE);
		createSubSysClockGrp(composite, SWT.NONE);	
		createInternallowOsciClockGrp(composite, SWT.NONE);
		createRtcGrp(composite, SWT.NONE);
		createCpuGrp(composite, SWT.NONE);	
		createResetPinSettingGrp();
	}
	
	/**
	 * Two radio buttons, unused and used, bound in initializeUI to the "unused" and "used" items
	 * of resetPinSettingOpt. It also depends on composite pointing at the clock tab.
	 */
	protected void createResetPinSettingGrp() {
		grpResetPinSetting = new Group(composite, SWT.NONE);
		grpResetPinSetting.setLayout(new GridLayout(2, false));
		grpResetPinSetting.setLayoutData(new GridData(SWT.FILL, SWT.CENTER,
				false, false, 1, 1));
		grpResetPinSetting.setText(MessagesIP1.grpResetPinSetting);
		resetPinUnusedBtn = new Button(grpResetPinSetting, SWT.RADIO);
		resetPinUnusedBtn.setText(MessagesIP1.unused);
		GridData gd = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd.widthHint = lblWidth;
		resetPinUnusedBtn.setLayoutData(gd);
		resetPinUsedBtn = new Button(grpResetPinSetting, SWT.RADIO);
		resetPinUsedBtn.setText(MessagesIP1.used125);
		gd = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd.horizontalIndent = horizontalIndent;
		gd.widthHint = 15 * charWidth;
		resetPinUsedBtn.setLayoutData(gd);
	}

	/**
	 * One shared instance, so removeSelectionListener can detach exactly the object that
	 * addPIOROptionListener attached. It is created by a field initializer, which runs before the
	 * constructor body.
	 */
	protected PIOROptionListener piorSelListener = new PIOROptionListener();

	/**
	 * Null-tolerant, so PIOR bits that the option source does not supply are skipped.
	 */
	protected void addPIOROptionListener(IOption option) {
		if (Objects.nonNull(option)) {
			option.addSelectionListener(piorSelListener);
		}
	}

	// Note: Can be overridden in sub-classes
	protected void initializeOption() {
		// Configure PIOR Values
		pinCount = CGCUtility.getPincount(getAllocatable());
		// Every option is fetched from the allocatable's option source by its string key. Keys
		// must match that source's names exactly; for example, the halt-stop combo's key differs
		// from its field name. The rest of the class treats a null option as a setting this device
		// does not have.
		IAllocatableOptionSource optionSource = getAllocatable()
				.getAdapter(IAllocatableOptionSource.class);
		// Each PIOR bit option that exists gets the shared listener, so toggling any one of them
		// rebuilds the pin table through updatePIORTable.
		optPiorBit0 = optionSource.getOption("PIOR0");
		addPIOROptionListener(optPiorBit0);
		optPiorBit1 = optionSource.getOption("PIOR1");
		addPIOROptionListener(optPiorBit1);
		optPiorBit2 = optionSource.getOption("PIOR2");
		addPIOROptionListener(optPiorBit2);
		optPiorBit3 = optionSource.getOption("PIOR3");
		addPIOROptionListener(optPiorBit3);
		optPiorBit4 = optionSource.getOption("PIOR4");
		addPIOROptionListener(optPiorBit4);
		optPiorBit5 = optionSource.getOption("PIOR5");
		addPIOROptionListener(optPiorBit5);
		optPiorBit6 = optionSource.getOption("PIOR6");
		addPIOROptionListener(optPiorBit6);
		// The keys jump from PIOR6 to PIOR10, and the fields and buttons follow the same
		// numbering.
		optPiorBit10 = optionSource.getOption("PIOR10");
		addPIOROptionListener(optPiorBit10);
		optPiorBit11 = optionSource.getOption("PIOR11");
		addPIOROptionListener(optPiorBit11);
		optPiorBit12 = optionSource.getOption("PIOR12");
		addPIOROptionListener(optPiorBit12);
		optPiorBit13 = optionSource.getOption("PIOR13");
		addPIOROptionListener(optPiorBit13);
		
		// Gets its own listener, which writes the current bit map to the project when its
		// selection changes.
		optPiorSetting = optionSource.getOption("PIORSetting");
		optPiorSetting.addSelectionListener(new PIORFixSettingListener());

		// The lookups from here on only store options in fields; all widget binding happens in
		// initializeUI.
		operModeOpt = optionSource.getOption("operModeSetting");
		evddSettingOpt = optionSource.getOption("evddSetting");
		highSpeedOcoBtnOpt = optionSource.getOption("highSpeedOcoBtnOpt");
		highSpeedOcoCombOpt = optionSource.getOption("highSpeedOcCombOpt");
		highSpeedSysClockOpt = optionSource.getOption("highSpeedSysClockOpt");
		highSpeedSysClockComboOpt = optionSource.getOption("highSpeedSysClockComboOpt");
		rtcCmbOpt = optionSource.getOption("rtcCmbOpt");
		cpuPeripheralOpt = optionSource.getOption("cpuPeripheralOpt");
		hscFreqTxtOpt = optionSource.getOption("hscFreq");
		fiLFreqTxtOpt = optionSource.getOption("fiLFreq");
		subSysClockOpt = optionSource.getOption("subSysClockOpt");

		subSysClockRtoOpt = optionSource.getOption("subSysClockRtoOpt");
		mainSysClockSetting = optionSource.getOption("mainSysClockSetting");
		hsscSettingRdoOpt = optionSource.getOption("hsscSettingRdoOpt");
		xt1ModeComboOpt = optionSource.getOption("xt1ModeComboOpt");
		subSysClockStopComboOpt = optionSource
				.getOption("sybsystemClockCmb");
		resetPinSettingOpt = optionSource.getOption("resetPinSetting");
		subSysFreqTxtOpt = optionSource.getOption("subSysFreq");

		// Options for the On Chip Debug Setting tab. The trace option is fetched whether or not
		// the trace group was created.
		onChipOpt = optionSource.getOption("onChipDebug");
		emulatorOpt = optionSource.getOption("emulatorSetting");
		prmOpt = optionSource.getOption("rdoRRMuse");
		startStopOpt = optionSource.getOption("rdoStart_StopUse");
		monitorOpt = optionSource.getOption("rdoMonitorUse");
		chkSecurityIdOpt = optionSource.getOption("chkSecurityID");
		securityIdOpt = optionSource.getOption("securityID");
		traceSettingOpt = optionSource.getOption("traceSetting");
		securityFailureOpt = optionSource.getOption("securityFailure");
		funcOutputSettingOpt = optionSource
				.getOption("funcOutputSettingOpt");
		// Options for the safety-function groups. The RAM, port, interrupt and chip groups only
		// exist when their guard hook returned true.
		accessUsedOpt = optionSource.getOption("rdoAccessUsed");
		rdoRAMUsedOpt = optionSource.getOption("rdoRAMUsed");
		cmbRAMOpt = optionSource.getOption("cmbRAM");
		portUsedOpt = optionSource.getOption("rdoPortUsed");
		interruptUsedOpt = optionSource.getOption("rdoInterruptUsed");
		chipOpt = optionSource.getOption("rdoChipOpt");
		// Options for the Data Flash tab's two radio pairs.
		dataFlashControlSettingOpt = optionSource.getOption("dataFlashControlSettingOpt");
		flashLibUseOpt = optionSource.getOption("flashLibUseOpt");
	}

	// Note: Can be overridden in sub-classes
	protected void initializeUI() {
		// PIOR Values
		if (Objects.nonNull(optPiorBit0)) {
			// initializeUI reads the fields set by initializeOption; if that method has not run,
			// every option here is null. Each PIOR check box is bound to its option's "enable"
			// item. A box whose option is null is disposed, so the matching getBtnPiorBitN then
			// returns a disposed Button.
			new CheckButtonBindingItem(btnPiorBit0, optPiorBit0.getItem("enable"));
		} else {
			// Disposing removes the box from its column, so the remaining boxes close up instead
			// of leaving an unbound control on screen.
			btnPiorBit0.dispose();
		}
		if (Objects.nonNull(optPiorBit1)) {
			new CheckButtonBindingItem(btnPiorBit1, optPiorBit1.getItem("enable"));
		} else {
			btnPiorBit1.dispose();
		}
		if (Objects.nonNull(optPiorBit2)) {
			new CheckButtonBindingItem(btnPiorBit2, optPiorBit2.getItem("enable"));
		} else {
			btnPiorBit2.dispose();
		}
		if (Objects.nonNull(optPiorBit3)) {
			new CheckButtonBindingItem(btnPiorBit3, optPiorBit3.getItem("enable"));
		} else {
			btnPiorBit3.dispose();
		}
		if (Objects.nonNull(optPiorBit4)) {
			new CheckButtonBindingItem(btnPiorBit4, optPiorBit4.getItem("enable"));
		} else {
			btnPiorBit4.dispose();
		}
		if (Objects.nonNull(optPiorBit5)) {
			new CheckButtonBindingItem(btnPiorBit5, optPiorBit5.getItem("enable"));
		} else {
			btnPiorBit5.dispose();
		}
		if (Objects.nonNull(optPiorBit6)) {
			new CheckButtonBindingItem(btnPiorBit6, optPiorBit6.getItem("enable"));
		} else {
			btnPiorBit6.dispose();
		}
		if (Objects.nonNull(optPiorBit10)) {
			new CheckButtonBindingItem(btnPiorBit10, optPiorBit10.getItem("enable"));
		} else {
			btnPiorBit10.dispose();
		}
		if (Objects.nonNull(optPiorBit11)) {
			new CheckButtonBindingItem(btnPiorBit11, optPiorBit11.getItem("enable"));
		} else {
			btnPiorBit11.dispose();
		}
		if (Objects.nonNull(optPiorBit12)) {
			new CheckButtonBindingItem(btnPiorBit12, optPiorBit12.getItem("enable"));
		} else {
			btnPiorBit12.dispose();
		}
		if (Objects.nonNull(optPiorBit13)) {
			new CheckButtonBindingItem(btnPiorBit13, optPiorBit13.getItem("enable"));
		} else {
			btnPiorBit13.dispose();
		}

		// Links the fix button's enabled state to whether the "nonfix" item of PIORSetting is
		// selected.
		if (Objects.nonNull(optPiorSetting)) {
			new ButtonEnableBindingToOptionSelection(btnFixSettings,
					optPiorSetting.getItem("nonfix"));
		}

		// A common pattern for combos: the label takes the option's name, the combo shows the
		// option's values, and the unit label is enabled or greyed together with the option.
		if (Objects.nonNull(highSpeedOcoCombOpt)) {
			new LabelTextBindingToOptionName(highSpeedOcolbl, highSpeedOcoCombOpt);
			new ComboBindingOption(highSpeedOcComb, highSpeedOcoCombOpt);
			new LabelEnableBindingToOptionEnable(lblmhz, highSpeedOcoCombOpt);
		}
		// Uses the dynamic combo binding and a LabelBindingOption, unlike the plain combo binding
		// above.
		if (Objects.nonNull(highSpeedSysClockComboOpt)) {
			new LabelBindingOption(stableTimeLbl, highSpeedSysClockComboOpt);
			new DynamicComboBindingOption(highSpeedSysClockCombo, highSpeedSysClockComboOpt);
			new LabelEnableBindingToOptionEnable(stableTimeUnitLbl, highSpeedSysClockComboOpt);
		}		
		if (Objects.nonNull(rtcCmbOpt)) {
			new LabelTextBindingToOptionName(rtclbl, rtcCmbOpt);
			new ComboBindingOption(rtcCmb, rtcCmbOpt);
		}
		// The binding is kept in a field so other code can reach it after initialization.
		if (Objects.nonNull(cpuPeripheralOpt)) {
			new LabelTextBindingToOptionName(cpuPeripheralLbl, cpuPeripheralOpt);
			cpuPeripheralComboBind = new DynamicComboBindingOption(cpuPeripheralCombo, cpuPeripheralOpt);
		}
		
		// The cast requires the "hscFreqTxt" item to be an IDynamicItem; any other item type
		// throws ClassCastException here. The same applies to the other text bindings below.
		if (Objects.nonNull(hscFreqTxtOpt)) {
			new LabelEnableBindingToOptionEnable(hscFreqLbl, hscFreqTxtOpt);
			new LabelTextBindingToItemName(hscFreqLbl, hscFreqTxtOpt);
			new TextBindingItem(hscFreqTxt, (IDynamicItem) hscFreqTxtOpt.getItem("hscFreqTxt"));
			new LabelEnableBindingToOptionEnable(hscFreqUnitLbl, hscFreqTxtOpt);
		}
		if (Objects.nonNull(subSysFreqTxtOpt)) {
			new LabelTextBindingToItemName(subSysFreqLbl, subSysFreqTxtOpt);
			new LabelEnableBindingToOptionEnable(subSysFreqLbl, subSysFreqTxtOpt);
			new TextBindingItem(subSysFreqTxt, (IDynamicItem) subSysFreqTxtOpt.getItem("subSysFreqTxt"));
		}
		if (Objects.nonNull(fiLFreqTxtOpt)) {
			new LabelTextBindingToItemName(filFreqLbl, fiLFreqTxtOpt);
			new TextBindingItem(fiLFreqTxt, (IDynamicItem) fiLFreqTxtOpt.getItem("fiLFreqTxt"));
		}
		
		// Clock Settings tab
		if (Objects.nonNull(mainSysClockSetting)) {
			// The two radio buttons map to the "fih" and "fmx" items of one option.
			new RadioButtonBindingItem(mainSysFihBtn, mainSysClockSetting.getItem("fih"));
			new RadioButtonBindingItem(mainSysFmxBtn, mainSysClockSetting.getItem("fmx"));
		}
		// Binds both the checked state and the visibility, so the check box disappears when its
		// option is disabled.
		if (Objects.nonNull(highSpeedOcoBtnOpt)) {
			new CheckButtonBindingItem(highSpeedOcoBtn,
					highSpeedOcoBtnOpt.getItem("enable"));
			new ButtonVisibleBindingToOptionEnable(highSpeedOcoBtn, highSpeedOcoBtnOpt);
		}
		if (Objects.nonNull(highSpeedSysClockOpt)) {
			new CheckButtonBindingItem(highSpeedSysClockOpr,
					highSpeedSysClockOpt.getItem("enable"));
			new ButtonVisibleBindingToOptionEnable(highSpeedSysClockOpr, highSpeedSysClockOpt);
		}
		// Item keys follow the button names. A button whose key is missing from the option is
		// still bound, with whatever getItem returns.
		if (Objects.nonNull(operModeOpt)) {
			new RadioButtonBindingItem(operModeBtn40,
					operModeOpt.getItem("operModeBtn40Opt"));
			new RadioButtonBindingItem(operModeBtn36,
					operModeOpt.getItem("operModeBtn36Opt"));
			new RadioButtonBindingItem(operModeBtn27,
					operModeOpt.getItem("operModeBtn27Opt"));
			new RadioButtonBindingItem(operModeBtn24,
					operModeOpt.getItem("operModeBtn24Opt"));
			new RadioButtonBindingItem(operModeBtn18,
					operModeOpt.getItem("operModeBtn18Opt"));
			new RadioButtonBindingItem(operModeBtn16,
					operModeOpt.getItem("operModeBtn16Opt"));
		}
		// The evdd buttons are bound in the same order they were laid out.
		if (Objects.nonNull(evddSettingOpt)) {
			new RadioButtonBindingItem(eddBtn40,
					evddSettingOpt.getItem("evddBtn40Opt"));
			new RadioButtonBindingItem(eddBtn27,
					evddSettingOpt.getItem("evddBtn27Opt"));
			new RadioButtonBindingItem(eddBtn24,
					evddSettingOpt.getItem("evddBtn24Opt"));
			new RadioButtonBindingItem(eddBtn18,
					evddSettingOpt.getItem("evddBtn18Opt"));
			new RadioButtonBindingItem(eddBtn16,
					evddSettingOpt.getItem("evddBtn16Opt"));
		}
		// high speed system clock setting
		if (Objects.nonNull(hsscSettingRdoOpt)) {
			// The high-speed clock source pair: X1 oscillation and external input.
			IItem item = hsscSettingRdoOpt
					.getItem("xOscillationfxbtnOpt");
			new RadioButtonBindingItem(xOscillationfxbtn, item);
			item = hsscSettingRdoOpt
					.getItem("externalClockInputBtnOpt");
			new RadioButtonBindingItem(externalClockInputBtn, item);
		}
		// sub system clockSetting
		if (Objects.nonNull(subSysClockOpt)) {
			// The sub-system clock's enable check box.
			new CheckButtonBindingItem(subSysClockOpr,
					subSysClockOpt.getItem("enable"));
		}
		// sub system clock source setting
		if (Objects.nonNull(subSysClockRtoOpt)) {
			// The "fXT" and "fEXS" items choose the sub-system clock source.
			new RadioButtonBindingItem(xt1Oscillationfxbtn,
					subSysClockRtoOpt.getItem("fXT"));
			new RadioButtonBindingItem(externalSubClockInputBtn,
					subSysClockRtoOpt.getItem("fEXS"));
		}
		
		// The XT1 mode label is both named and enabled from the same option as its combo.
		if (Objects.nonNull(xt1ModeComboOpt)) {
			new LabelTextBindingToOptionName(xt1ModeLbl, xt1ModeComboOpt);
			new LabelEnableBindingToOptionEnable(xt1ModeLbl, xt1ModeComboOpt);
			new ComboBindingOption(xt1ModeCombo, xt1ModeComboOpt);
		}
		if (Objects.nonNull(subSysClockStopComboOpt)) {
			new LabelTextBindingToOptionName(subSysClockStopLbl, subSysClockStopComboOpt);
			new LabelEnableBindingToOptionEnable(subSysClockStopLbl, subSysClockStopComboOpt);
			new ComboBindingOption(subSysClockStopCombo, subSysClockStopComboOpt);
			// The note under the halt-stop combo is visible only while the "stopsSupply" item is
			// selected.
			new LabelVisibleBindingToItemSelection(lblsubHaltcomments, subSysClockStopComboOpt.getItem("stopsSupply"));
		}
		
		// Reset pin radios on the clock tab, bound to "unused" and "used".
		if (Objects.nonNull(resetPinSettingOpt)) {
			new RadioButtonBindingItem(resetPinUnusedBtn,
					resetPinSettingOpt.getItem("unused"));
			new RadioButtonBindingItem(resetPinUsedBtn,
					resetPinSettingOpt.getItem("used"));
		}

		// From here to the security-failure block, bindings target the On Chip Debug Setting tab.
		if (Objects.nonNull(onChipOpt)) {
			new RadioButtonBindingItem(rdoOnchipUnused,
					onChipOpt.getItem("unused"));
			new RadioButtonBindingItem(rdoOnchipUsed,
					onChipOpt.getItem("used"));
		}
		if (Objects.nonNull(emulatorOpt)) {
			new RadioButtonBindingItem(rdoE1_E20,
					emulatorOpt.getItem("e1e20"));
			new RadioButtonBindingItem(rdoE2, emulatorOpt.getItem("e2"));
			new RadioButtonBindingItem(rdoE2Lite,
					emulatorOpt.getItem("e2lite"));
		}
		if (Objects.nonNull(prmOpt)) {
			new RadioButtonBindingItem(rdoRRMuse, prmOpt.getItem("used"));
			new RadioButtonBindingItem(rdoRRMunuse,
					prmOpt.getItem("unused"));
		}
		if (Objects.nonNull(startStopOpt)) {
			new RadioButtonBindingItem(rdoStart_StopUse,
					startStopOpt.getItem("used"));
			new RadioButtonBindingItem(rdoStart_StopUnuse,
					startStopOpt.getItem("unused"));
		}
		if (Objects.nonNull(monitorOpt)) {
			new RadioButtonBindingItem(rdoMonitorUse,
					monitorOpt.getItem("used"));
			new RadioButtonBindingItem(rdoMonitorUnuse,
					monitorOpt.getItem("unused"));
		}
		if (Objects.nonNull(chkSecurityIdOpt)) {
			new CheckButtonBindingItem(btnUseSecurityId,
					chkSecurityIdOpt.getItem("enable"));
		}
		if (Objects.nonNull(securityIdOpt)) {
			new LabelTextBindingToItemName(lblSecurityID, securityIdOpt);
			new LabelEnableBindingToOptionEnable(lblSecurityID, securityIdOpt);
			// The security ID text keeps its initial message text until this dynamic item binding
			// supplies a value.
			new TextBindingItem(txtSecurityID, (IDynamicItem) securityIdOpt.getItem("txtSecurityID"));
		}
		// The trace radios are created only when hasRAMTraced returned true during construction.
		if (Objects.nonNull(traceSettingOpt)) {
			new RadioButtonBindingItem(rdoTraceUsed,
					traceSettingOpt.getItem("used"));
			new RadioButtonBindingItem(rdoTraceUnused,
					traceSettingOpt.getItem("unused"));
		}
		if (Objects.nonNull(securityFailureOpt)) {
			new RadioButtonBindingItem(rdoFlash,
					securityFailureOpt.getItem("rdoFlash"));
			new RadioButtonBindingItem(rdoFlashNot,
					securityFailureOpt.getItem("rdoFlashNot"));
		}

		// The single check box on the Confirming Reset Source tab.
		if (Objects.nonNull(funcOutputSettingOpt)) {
			new CheckButtonBindingItem(chkfunction,
					funcOutputSettingOpt.getItem("enable"));
		}
		// Safety Functions tab bindings. The RAM, port, interrupt and chip radios exist only when
		// their guard hooks allowed the groups.
		if (Objects.nonNull(accessUsedOpt)) {
			new RadioButtonBindingItem(rdoAccessUsed,
					accessUsedOpt.getItem("used"));
			new RadioButtonBindingItem(rdoAccessUnused,
					accessUsedOpt.getItem("unused"));
		}
		if (Objects.nonNull(rdoRAMUsedOpt)) {
			new RadioButtonBindingItem(rdoRAMUsed,
					rdoRAMUsedOpt.getItem("used"));
			new RadioButtonBindingItem(rdoRAMUnused,
					rdoRAMUsedOpt.getItem("unused"));
		}
		// The RAM label is enabled with the combo's option and renamed after it.
		if (Objects.nonNull(cmbRAMOpt)) {
			new LabelEnableBindingToOptionEnable(lblRAM, cmbRAMOpt);
			new LabelTextBindingToOptionName(lblRAM, cmbRAMOpt);
			new ComboBindingOption(cmbRAM, cmbRAMOpt);
		}
		if (Objects.nonNull(portUsedOpt)) {
			new RadioButtonBindingItem(rdoPortUsed,
					portUsedOpt.getItem("used"));
			new RadioButtonBindingItem(rdoPortUnused,
					portUsedOpt.getItem("unused"));
		}
		if (Objects.nonNull(interruptUsedOpt)) {
			new RadioButtonBindingItem(rdoInterruptUsed,
					interruptUsedOpt.getItem("used"));
			new RadioButtonBindingItem(rdoInterruptUnused,
					interruptUsedOpt.getItem("unused"));
		}
		if (Objects.nonNull(chipOpt)) {
			new RadioButtonBindingItem(rdoChipUsed,
					chipOpt.getItem("used"));
			new RadioButtonBindingItem(rdoChipUnused,
					chipOpt.getItem("unused"));
		}
		// Data Flash tab radio pair, followed by the flash library pair.
		if (Objects.nonNull(dataFlashControlSettingOpt)) {
			new RadioButtonBindingItem(rdoDFenable,
					dataFlashControlSettingOpt.getItem("enable"));
			new RadioButtonBindingItem(rdoDFdisable,
					dataFlashControlSettingOpt.getItem("disable"));
		}
		if(Objects.nonNull(flashLibUseOpt)) {
			new RadioButtonBindingItem(rdoFlashLibUse, flashLibUseOpt.getItem("used"));
			new RadioButtonBindingItem(rdoFlashLibUnuse, flashLibUseOpt.getItem("unused"));
		}

		// Subclass adjustments run after every default binding exists and before the pin table is
		// first filled.
		postProcess();
		
		// Performs the first fill of the pin table, replacing the empty list set in
		// createPinAssignmentTabItem.
		updatePIORTable();
	}

	// Note: Can be overridden in sub-classes
	protected void deinitializeOption() {
		// PIOR Values
		removeSelectionListener(optPiorSetting);
		// Detaches the shared table listener from each bit option, so later option changes no
		// longer call updatePIORTable on this composite. Null options are skipped inside
		// removeSelectionListener.
		removeSelectionListener(optPiorBit0);
		removeSelectionListener(optPiorBit1);
		removeSelectionListener(optPiorBit2);
		removeSelectionListener(optPiorBit3);
		removeSelectionListener(optPiorBit4);
		removeSelectionListener(optPiorBit5);
		removeSelectionListener(optPiorBit6);
		removeSelectionListener(optPiorBit10);
		removeSelectionListener(optPiorBit11);
		removeSelectionListener(optPiorBit12);
		removeSelectionListener(optPiorBit13);
	}

	// Note: Can be overridden in sub-classes
	protected void deinitializeUI() {
		// Assumes creatBlockDiagramTabItem has set img. The isDisposed check lets this method run
		// more than once without disposing the image twice.
		if (!img.isDisposed()) {
			img.dispose();
		}
	}

	/**
	 * Getters for the PIOR check boxes. A box whose option was null has been disposed by
	 * initializeUI, so callers should check isDisposed before using it.
	 */
	public Button getBtnPiorBit0() {
		return btnPiorBit0;
	}

	public Button getBtnPiorBit1() {
		return btnPiorBit1;
	}

	public Button getBtnPiorBit2() {
		return btnPiorBit2;
	}

	public Button getBtnPiorBit3() {
		return btnPiorBit3;
	}

	public Button getBtnPiorBit4() {
		return btnPiorBit4;
	}

	public Button getBtnPiorBit5() {
		return btnPiorBit5;
	}

	public Button getBtnPiorBit6() {
		return btnPiorBit6;
	}

	public Button getBtnPiorBit10() {
		return btnPiorBit10;
	}

	public Button getBtnPiorBit11() {
		return btnPiorBit11;
	}

	public Button getBtnPiorBit12() {
		return btnPiorBit12;
	}

	public Button getBtnPiorBit13() {
		return btnPiorBit13;
	}

	public TabItem getPinAssignmentTabItem() {
		return pinAssignmentTabItem;
	}

	/**
	 * Package-private; created in creatBlockDiagramTabItem and released in deinitializeUI.
	 */
	Image img;
	/**
	 * Bound to the six operation-mode radio buttons through its per-button items.
	 */
	protected IOption operModeOpt;
	protected IOption operModeBtn40Opt;
	protected IOption operModeBtn36Opt;
	protected IOption operModeBtn27Opt;
	protected IOption operModeBtn24Opt;
	protected IOption operModeBtn18Opt;
	protected IOption operModeBtn16Opt;
	protected Button operModeBtn40;
	protected Button operModeBtn36;
	protected Button operModeBtn27;
	protected Button operModeBtn24;
	protected Button operModeBtn18;
	protected Button operModeBtn16;
	/**
	 * Bound to the five evdd radio buttons.
	 */
	protected IOption evddSettingOpt;
	protected IOption eddBtn40Opt;
	protected IOption eddBtn27Opt;
	protected IOption eddBtn24Opt;
	protected IOption eddBtn18Opt;
	protected IOption eddBtn16Opt;
	protected Group evddSettingGrp;
	protected Button eddBtn40;
	protected Button eddBtn27;
	protected Button eddBtn24;
	protected Button eddBtn18;
	protected Button eddBtn16;
	protected Group mainSysClockSettingGrp;
	protected Button mainSysFihBtn;
	protected Button mainSysFmxBtn;
	/**
	 * Holds the "fih" and "fmx" items of the main system clock choice.
	 */
	protected IOption mainSysClockSetting;
	protected IOption highSpeedOcoBtnOpt;
	protected Button highSpeedOcoBtn;
	protected Label highSpeedOcolbl;
	protected Combo highSpeedOcComb;
	protected Label lblmhz;
	protected Group highSpeedSysClockGrp;
	protected IOption highSpeedSysClockOpt;
	protected Button highSpeedSysClockOpr;
	protected Label hscFreqLbl;
	protected Text hscFreqTxt;
	protected Label hscFreqUnitLbl;
	protected Label stableTimeLbl;
	protected Combo highSpeedSysClockCombo;
	protected Label stableTimeUnitLbl;
	/**
	 * Supplies the "hscFreqTxt" dynamic item and drives the enabled state of the frequency label
	 * and unit label.
	 */
	protected IOption hscFreqTxtOpt;
	protected Button xOscillationfxbtn;
	protected IOption xOscillationfxbtnOpt;
	protected Button externalClockInputBtn;
	protected IOption externalClockInputBtnOpt;
	/**
	 * Holds the X1 oscillation and external clock input items.
	 */
	protected IOption hsscSettingRdoOpt;

	protected Group subSysClockGrp;
	protected Label subSysFreqLbl;
	protected Text subSysFreqTxt;
	protected Label hscFreqUnitLbl1;
	protected Button subSysClockOpr;

	protected IOption subSysClockOpt;
	protected Label subSysClockStopLbl;
	protected Combo subSysClockStopCombo;
	/**
	 * Drives the halt-stop combo, its label and the visibility of lblsubHaltcomments.
	 */
	protected IOption subSysClockStopComboOpt;
	protected IOption subSysFreqTxtOpt;

	protected Button xt1Oscillationfxbtn;
	protected Button externalSubClockInputBtn;
	protected IOption subSysClockRtoOpt;
	protected Label xt1ModeLbl;
	protected Combo xt1ModeCombo;
	protected Label subSysFreqUnitLbl;
	protected IOption xt1ModeComboOpt;
	/**
	 * Shown only while the "stopsSupply" item is selected.
	 */
	protected Label lblsubHaltcomments;

	protected Group internallowOsciClockGrp;
	protected Label filFreqLbl;
	protected Text fiLFreqTxt;
	protected IOption fiLFreqTxtOpt;
	
	protected Label rtclbl;
	protected Combo rtcCmb;

	protected Label cpuPeripheralLbl;
	protected Combo cpuPeripheralCombo;
	
 
	protected Button btnPiorBit0;
	protected Button btnPiorBit1;
	protected Button btnPiorBit2;
	protected Button btnPiorBit3;
	protected Button btnPiorBit4;
	protected Button btnPiorBit5;
	protected Button btnPiorBit6;
	protected Button btnPiorBit10;
	protected Button btnPiorBit11;
	protected Button btnPiorBit12;
	protected Button btnPiorBit13;
	/**
	 * Enabled only while PIORSetting's "nonfix" item is selected.
	 */
	protected Button btnFixSettings;
	protected Group grpResetPinSetting;
	protected IOption resetPinSettingOpt;
	protected Button resetPinUnusedBtn;
	protected Button resetPinUsedBtn;

	public Button getOperModeBtn40() {
		return operModeBtn40;
	}

	public Button getOperModeBtn16() {
		return operModeBtn16;
	}

	public Group getEvddSettingGrp() {
		return evddSettingGrp;
	}

	public Group getSubSysClockGrp() {
		return subSysClockGrp;
	}

	public Group getGrpResetPinSetting() {
		return grpResetPinSetting;
	}
	
	public Group getRtcGroup() {
		return rtcGrp;
	}

	public Label getRtclbl() {
		return rtclbl;
	}
	
	/**
	 * Rebuilds the pin table. When the project reports PIOR as fixed, the live check-box states
	 * are ignored and PIORTableUtility is given null in their place; otherwise the current map
	 * from getPiorKeyValues is passed, so an unsaved toggle shows at once. It is called from
	 * initializeUI and from every PIOR bit event.
	 */
	public void updatePIORTable() {
		ICGProject project = getAllocatable().getProject();
		boolean isFixed = PIORTableUtility.isPIORFixed(project);
		List<PIORTableData> piorDatas = null;
		if (isFixed) {
			piorDatas = PIORTableUtility.getPIORTableDatas(project, null);
		} else {
			Map<String, String> pkv = getPiorKeyValues();
			piorDatas = PIORTableUtility.getPIORTableDatas(project, pkv);
		}
		// setInput swaps the whole list, and refresh redraws the rows from it.
		piorTable.setInput(piorDatas);
		piorTable.refresh();
	}

	// Note: Can be overridden in sub-classes
	protected String getPIORKey(String piorKey) {
		// Lower-cases the register name, so "PIOR10" becomes "pior10". A subclass override that
		// maps two names to the same key makes the later bit overwrite the earlier one in
		// getPiorKeyValues.
		return piorKey.toLowerCase();
	}

	/**
	 * LinkedHashMap keeps insertion order: pior0 to pior6, then pior10 to pior13. For each bit,
	 * "1" is written when the "enable" item is active, "0" when the option exists but is inactive,
	 * and nothing when it is null. For example, with only bits 0 and 1 present and bit 0 active,
	 * the result is {pior0=1, pior1=0, pior11=0}.
	 */
	public Map<String, String> getPiorKeyValues() {
		Map<String, String> pkv = new LinkedHashMap<String, String>();
		if ((Objects.nonNull(optPiorBit0))
				&& optPiorBit0.isActive("enable")) {
			pkv.put(getPIORKey("PIOR0"), "1");
		} else if (Objects.nonNull(optPiorBit0)) {
			pkv.put(getPIORKey("PIOR0"), "0");
		}

		if ((Objects.nonNull(optPiorBit1))
				&& optPiorBit1.isActive("enable")) {
			pkv.put(getPIORKey("PIOR1"), "1");
		} else if (Objects.nonNull(optPiorBit1)) {
			pkv.put(getPIORKey("PIOR1"), "0");
		}

		if ((Objects.nonNull(optPiorBit2))
				&& optPiorBit2.isActive("enable")) {
			pkv.put(getPIORKey("PIOR2"), "1");
		} else if (Objects.nonNull(optPiorBit2)) {
			pkv.put(getPIORKey("PIOR2"), "0");
		}

		if ((Objects.nonNull(optPiorBit3))
				&& optPiorBit3.isActive("enable")) {
			pkv.put(getPIORKey("PIOR3"), "1");
		} else if (Objects.nonNull(optPiorBit3)) {
			pkv.put(getPIORKey("PIOR3"), "0");
		}

		if ((Objects.nonNull(optPiorBit4))
				&& optPiorBit4.isActive("enable")) {
			pkv.put(getPIORKey("PIOR4"), "1");
		} else if (Objects.nonNull(optPiorBit4)) {
			pkv.put(getPIORKey("PIOR4"), "0");
		}

		if ((Objects.nonNull(optPiorBit5))
				&& optPiorBit5.isActive("enable")) {
			pkv.put(getPIORKey("PIOR5"), "1");
		} else if (Objects.nonNull(optPiorBit5)) {
			pkv.put(getPIORKey("PIOR5"), "0");
		}

		if ((Objects.nonNull(optPiorBit6))
				&& optPiorBit6.isActive("enable")) {
			pkv.put(getPIORKey("PIOR6"), "1");
		} else if (Objects.nonNull(optPiorBit6)) {
			pkv.put(getPIORKey("PIOR6"), "0");
		}

		if ((Objects.nonNull(optPiorBit10))
				&& optPiorBit10.isActive("enable")) {
			pkv.put(getPIORKey("PIOR10"), "1");
		} else if (Objects.nonNull(optPiorBit10)) {
			pkv.put(getPIORKey("PIOR10"), "0");
		}

		if ((Objects.nonNull(optPiorBit11))
				&& optPiorBit11.isActive("enable")) {
			pkv.put(getPIORKey("PIOR11"), "1");
		} else if (Objects.nonNull(optPiorBit11)) {
			pkv.put(getPIORKey("PIOR11"), "0");
		} else {
			// PIOR11 is the only bit written even when its option is null, so its key is present
			// in every map this method returns.
			pkv.put(getPIORKey("PIOR11"), "0");
		}

		if ((Objects.nonNull(optPiorBit12))
				&& optPiorBit12.isActive("enable")) {
			pkv.put(getPIORKey("PIOR12"), "1");
		} else if (Objects.nonNull(optPiorBit12)) {
			pkv.put(getPIORKey("PIOR12"), "0");
		}

		if ((Objects.nonNull(optPiorBit13))
				&& optPiorBit13.isActive("enable")) {
			pkv.put(getPIORKey("PIOR13"), "1");
		} else if (Objects.nonNull(optPiorBit13)) {
			pkv.put(getPIORKey("PIOR13"), "0");
		}
		// A new map is built on each call, so callers can keep or change it without affecting this
		// composite.
		return pkv;
	}

	/**
	 * Removes only the shared piorSelListener. The cast requires the option to be an Option
	 * instance; any other IOption implementation throws ClassCastException here.
	 */
	protected void removeSelectionListener(IOption option) {
		if (Objects.isNull(option)) {
			return;
		}
		Option optionTmp = (Option) option;
		optionTmp.removeSelectionListener(piorSelListener);
	}

	/**
	 * Inner class so it can call the enclosing composite's updatePIORTable. Every event, whichever
	 * bit changed, rebuilds the whole table.
	 */
	class PIOROptionListener implements IOptionSelectionListener {
		@Override
		public void selectionChanged(OptionSelectionEvent event) {
			updatePIORTable();
		}
	}

	/**
	 * On a PIORSetting selection change, hands the project and the current bit map to
	 * PIORTableUtility.fixPIORValue. It does not call updatePIORTable itself.
	 */
	class PIORFixSettingListener implements IOptionSelectionListener {
		@Override
		public void selectionChanged(OptionSelectionEvent event) {
			PIORTableUtility.fixPIORValue(getAllocatable()
					.getProject(), getPiorKeyValues());
		}
	}
	
	/**
	 * The only combo binding kept after initializeUI.
	 */
	protected DynamicComboBindingOption cpuPeripheralComboBind;
	protected TabItem confirmingResetSourceTabItem;
	protected Composite confirmingResetSourceComp;
	protected TabItem safetyFunctionsTabItem;
	protected Composite safetyFunctionsComp;
	protected TabItem dataFlashTabItem;
	protected Composite dataFlashCmp;
	protected Group ultraGroupDataFlash;
	protected Group ultraGroupDataFlashLibrary;
	/**
	 * Parent of every group on the debug tab, created in createChipDebugSettingTabItem before any
	 * group builder runs.
	 */
	protected Composite chipDebugSettingComp;
	protected Group grpOnchip;
	protected IOption onChipOpt;
	protected Button rdoOnchipUnused;
	protected Button rdoOnchipUsed;
	protected Group grpEmulator;
	protected IOption emulatorOpt;
	protected Button rdoE1_E20;
	protected Button rdoE2;
	protected Button rdoE2Lite;
	protected Group grpRRM;
	protected IOption prmOpt;
	protected Button rdoRRMuse;
	protected Button rdoRRMunuse;
	protected IOption startStopOpt;
	protected Group grpStartStop;
	protected Button rdoStart_StopUse;
	protected Button rdoStart_StopUnuse;
	protected Group grpMonitor;
	protected IOption monitorOpt;
	protected Button rdoMonitorUse;
	protected Button rdoMonitorUnuse;
	protected Group grpSecurityID;
	protected IOption chkSecurityIdOpt;
	protected IOption securityIdOpt;
	protected Button btnUseSecurityId;
	protected Label lblSecurityID;
	protected Text txtSecurityID;
	protected Group grpRamTrace;
	protected IOption traceSettingOpt;
	protected Button rdoTraceUsed;
	protected Button rdoTraceUnused;
	protected Group grpSecurityFailure;
	protected Button rdoFlashNot;
	protected Button rdoFlash;
	protected IOption securityFailureOpt;
	protected Group grpfunction;
	protected IOption funcOutputSettingOpt;
	protected Button chkfunction;
	protected Group grpAccess;
	protected IOption accessUsedOpt;
	protected Button rdoAccessUnused;
	protected Button rdoAccessUsed;
	protected IOption rdoRAMUsedOpt;
	protected IOption cmbRAMOpt;
	protected Button rdoRAMUnused;
	protected Button rdoRAMUsed;
	protected Label lblRAM;
	protected Combo cmbRAM;
	protected Group grpPort;
	protected IOption portUsedOpt;
	protected Button rdoPortUnused;
	protected Button rdoPortUsed;
	protected Group grpInterrupt;
	protected IOption interruptUsedOpt;
	protected Button rdoInterruptUnused;
	protected Button rdoInterruptUsed;
	protected Group grpChip;
	protected IOption chipOpt;
	protected Button rdoChipUnused;
	protected Button rdoChipUsed;
	protected IOption dataFlashControlSettingOpt;
	protected Button rdoDFdisable;
	protected Button rdoDFenable;
	protected IOption flashLibUseOpt;
	protected Label ultraGroupDataFlashLibraryLbl1;
	protected Button rdoFlashLibUse;
	protected Button rdoFlashLibUnuse;
	protected Label ultraGroupDataFlashLibraryLbl2;

	/**
	 * Unused on the left at lblWidth and used on the right, indented and 10 character units wide.
	 * Bound to onChipOpt's "unused" and "used" items.
	 */
	protected void createGrpOnchip() {
		grpOnchip = new Group(chipDebugSettingComp, SWT.NONE);
		grpOnchip.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
		grpOnchip.setText(MessagesIP1.onChipDebugOperationSettingGrp);
		grpOnchip.setLayout(new GridLayout(2, false));
		GridData gd = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd.widthHint = lblWidth;
		rdoOnchipUnused = new Button(grpOnchip, SWT.RADIO);
		rdoOnchipUnused.setLayoutData(gd);
		rdoOnchipUnused.setText(MessagesIP1.unused);
		gd = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd.horizontalIndent = horizontalIndent;
		gd.widthHint = 10*charWidth;
		rdoOnchipUsed = new Button(grpOnchip, SWT.RADIO);
		rdoOnchipUsed.setText(MessagesIP1.used);
		rdoOnchipUsed.setLayoutData(gd);
	}
	
	/**
	 * Three radio columns of lblWidth each; the second and third are indented.
	 */
	protected void createGrpEmulator() {
		grpEmulator = new Group(chipDebugSettingComp, SWT.NONE);
		grpEmulator.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
		grpEmulator.setText(MessagesIP1.emulatorSettingGrp);
		grpEmulator.setLayout(new GridLayout(3, false));
		GridData gd = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd.widthHint = lblWidth;
		rdoE1_E20 = new Button(grpEmulator, SWT.RADIO);
		rdoE1_E20.setLayoutData(gd);
		rdoE1_E20.setText(MessagesIP1.btnE1E20);
		gd = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd.horizontalIndent = horizontalIndent;
		gd.widthHint = lblWidth;
		rdoE2 = new Button(grpEmulator, SWT.RADIO);
		rdoE2.setText(MessagesIP1.btnE2);
		rdoE2.setLayoutData(gd);
		gd = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd.horizontalIndent = horizontalIndent;
		gd.widthHint = lblWidth;
		rdoE2Lite = new Button(grpEmulator, SWT.RADIO);
		rdoE2Lite.setText(MessagesIP1.btnE2Lite);
		rdoE2Lite.setLayoutData(gd);
	}
	
	/**
	 * This pair puts "used" first, the reverse of the on-chip group's order. The layout only
	 * decides position; the bindings go by item key.
	 */
	protected void createGrpRRM() {
		grpRRM = new Group(chipDebugSettingComp, SWT.NONE);
		grpRRM.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
		grpRRM.setText(MessagesIP1.prdFuncSettingGrp);
		grpRRM.setLayout(new GridLayout(2, false));
		GridData gd = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd.widthHint = lblWidth;
		rdoRRMuse = new Button(grpRRM, SWT.RADIO);
		rdoRRMuse.setText(MessagesIP1.used);
		rdoRRMuse.setLayoutData(gd);
		gd = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd.horizontalIndent = horizontalIndent;
		gd.widthHint = lblWidth;
		rdoRRMunuse = new Button(grpRRM, SWT.RADIO);
		rdoRRMunuse.setText(MessagesIP1.unused);
		rdoRRMunuse.setLayoutData(gd);
	}
	
	protected void createGrpStartStop() {
		grpStartStop = new Group(chipDebugSettingComp, SWT.NONE);
		grpStartStop.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
		grpStartStop.setText(MessagesIP1.startStopFuncSettingGrp);
		grpStartStop.setLayout(new GridLayout(2, false));
		GridData gd = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd.widthHint = lblWidth;
		rdoStart_StopUse = new Button(grpStartStop, SWT.RADIO);
		rdoStart_StopUse.setText(MessagesIP1.used);
		rdoStart_StopUse.setLayoutData(gd);
		gd = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd.horizontalIndent = horizontalIndent;
		gd.widthHint = lblWidth;
		rdoStart_StopUnuse = new Button(grpStartStop, SWT.RADIO);
		rdoStart_StopUnuse.setText(MessagesIP1.unused);
		rdoStart_StopUnuse.setLayoutData(gd);
	}
	
	protected void createGrpMonitor() {
		grpMonitor = new Group(chipDebugSettingComp, SWT.NONE);
		grpMonitor.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
		grpMonitor.setText(MessagesIP1.monitorPointFuncSettingGrp);
		grpMonitor.setLayout(new GridLayout(2, false));
		GridData gd = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd.widthHint = lblWidth;
		rdoMonitorUse = new Button(grpMonitor, SWT.RADIO);
		rdoMonitorUse.setText(MessagesIP1.used);
		rdoMonitorUse.setLayoutData(gd);
		gd = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd.horizontalIndent = horizontalIndent;
		gd.widthHint = lblWidth;
		rdoMonitorUnuse = new Button(grpMonitor, SWT.RADIO);
		rdoMonitorUnuse.setText(MessagesIP1.unused);
		rdoMonitorUnuse.setLayoutData(gd);
	}
	
	/**
	 * Two-column grid: the check box and a blank on the first row, then the ID label and text box.
	 * The text starts with a message string until the securityIdOpt binding takes over.
	 */
	protected void createGrpSecurityID() {
		grpSecurityID = new Group(chipDebugSettingComp, SWT.NONE);
		grpSecurityID.setLayout(new GridLayout(2, false));
		grpSecurityID.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
		grpSecurityID.setText(MessagesIP1.securityIdSettingGrp);
		GridData gd = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd.widthHint = lblWidth;
		btnUseSecurityId = new Button(grpSecurityID, SWT.CHECK);
		btnUseSecurityId.setText(MessagesIP1.useSecurityIdOpt);
		btnUseSecurityId.setLayoutData(gd);
		new Label(grpSecurityID, SWT.NONE);
		gd = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd.widthHint = lblWidth;
		lblSecurityID = new Label(grpSecurityID, SWT.NONE);
		lblSecurityID.setText(MessagesIP1.securityId);
		lblSecurityID.setLayoutData(gd);
		txtSecurityID = new Text(grpSecurityID, SWT.BORDER);
		txtSecurityID.setText(MessagesIP1.securityIdText);
		GridData txtGrd = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		txtGrd.widthHint = txtWidth;
		txtGrd.horizontalIndent = horizontalIndent;
		txtSecurityID.setLayoutData(txtGrd);
	}
	
	/**
	 * Called only when hasRAMTraced returns true, so rdoTraceUsed and rdoTraceUnused stay null
	 * otherwise.
	 */
	protected void createGrpRamTrace() {
		grpRamTrace = new Group(chipDebugSettingComp, SWT.NONE);
		grpRamTrace.setLayout(new GridLayout(2, false));
		grpRamTrace.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
		grpRamTrace.setText(MessagesIP1.traceFuncSettingGrp);
		GridData gd = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd.widthHint = lblWidth;
		rdoTraceUsed = new Button(grpRamTrace, SWT.RADIO);
		rdoTraceUsed.setText(MessagesIP1.used);
		rdoTraceUsed.setLayoutData(gd);
		gd = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd.horizontalIndent = horizontalIndent;
		gd.widthHint = lblWidth;
		rdoTraceUnused = new Button(grpRamTrace, SWT.RADIO);
		rdoTraceUnused.setText(MessagesIP1.unused);
		rdoTraceUnused.setLayoutData(gd);
	}
	
	/**
	 * One column, so the two choices stack. rdoFlash is pre-selected here, and the binding in
	 * initializeUI may then change that selection.
	 */
	protected void createGrpSecurityFailure() {
		grpSecurityFailure = new Group(chipDebugSettingComp, SWT.NONE);
		grpSecurityFailure.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
		grpSecurityFailure.setText(MessagesIP1.securityIdAuthFailSettingGrp);
		grpSecurityFailure.setLayout(new GridLayout(1, false));
		GridData gd = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd.widthHint = lblWidth;
		rdoFlashNot = new Button(grpSecurityFailure, SWT.RADIO);
		rdoFlashNot.setText(MessagesIP1.notEraseMemoryOpt);
		rdoFlashNot.setLayoutData(gd);
		gd = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd.widthHint = lblWidth;
		rdoFlash = new Button(grpSecurityFailure, SWT.RADIO);
		rdoFlash.setSelection(true);
		rdoFlash.setText(MessagesIP1.eraseMemoryOpt);
		rdoFlash.setLayoutData(gd);
	}
	
	/**
	 * Uses the tabFolder and chipDebugSettingTabItem fields, so the constructor must create that
	 * TabItem first. The groups appear top to bottom in the order they are built below.
	 */
	protected void createChipDebugSettingTabItem() {
		// configure on chip debug setting UI
		chipDebugSettingComp = new Composite(tabFolder, SWT.NONE);
		chipDebugSettingTabItem.setControl(chipDebugSettingComp);
		chipDebugSettingComp.setLayout(new GridLayout(1, false));

		// Group on chip debug operation setting
		createGrpOnchip();
			
		// Group emulator setting
		createGrpEmulator();

		// Group RRM
		createGrpRRM();

		// Group starting and stopping
		createGrpStartStop();

		// Group monitor
		createGrpMonitor();

		// Group security ID
		createGrpSecurityID();

		// The trace group is conditional on the hook, so its position depends on the hook's
		// result.
		if (hasRAMTraced(alloc)) {
			
			// Group ram trace
			createGrpRamTrace();
		}
		
		// Group security ID authentication failure setting
		createGrpSecurityFailure();
	}
	
	/**
	 * Creates its own TabItem, unlike the first three tabs. The tab holds a single check box in a
	 * one-column group.
	 */
	protected void createConfirmingResetSourceTabItem() {
		confirmingResetSourceTabItem = new TabItem(tabFolder, SWT.NONE);
		confirmingResetSourceTabItem.setText(MessagesIP1.confirmingResetSourceTabItem);
		confirmingResetSourceComp = new Composite(tabFolder, SWT.NONE);
		confirmingResetSourceTabItem.setControl(confirmingResetSourceComp);
		confirmingResetSourceComp.setLayout(new GridLayout(1, false));
		grpfunction = new Group(confirmingResetSourceComp, SWT.NONE);
		grpfunction.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
		grpfunction.setText(MessagesIP1.grpfunction);
		grpfunction.setLayout(new GridLayout(1, false));
		chkfunction = new Button(grpfunction, SWT.CHECK);
		chkfunction.setText(MessagesIP1.chkfunction);
	}
	
	/**
	 * Unused on the left, used indented on the right; bound to accessUsedOpt.
	 */
	protected void createGrpAccess() {
		grpAccess = new Group(safetyFunctionsComp, SWT.NONE);
		grpAccess.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false,
				1, 1));
		grpAccess.setText(MessagesIP1.illegalMemoryAccessDetechtionFuncSetting);
		grpAccess.setLayout(new GridLayout(2, false));
		GridData gd = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd.widthHint = lblWidth;
		rdoAccessUnused = new Button(grpAccess, SWT.RADIO);
		rdoAccessUnused.setText(MessagesIP1.unused);
		rdoAccessUnused.setLayoutData(gd);
		gd = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd.widthHint = lblWidth;
		gd.horizontalIndent = horizontalIndent;
		rdoAccessUsed = new Button(grpAccess, SWT.RADIO);
		rdoAccessUsed.setText(MessagesIP1.used);
		rdoAccessUsed.setLayoutData(gd);
	}
	
	/**
	 * The group is a local, so only its buttons, label and combo stay reachable after
	 * construction.
	 */
	protected void createGrpRam() {
		Group grpRam = new Group(safetyFunctionsComp, SWT.NONE);
		grpRam.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1,
				1));
		grpRam.setText(MessagesIP1.grpRAM);
		grpRam.setLayout(new GridLayout(2, false));
		GridData gd = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd.widthHint = lblWidth;
		rdoRAMUnused = new Button(grpRam, SWT.RADIO);
		rdoRAMUnused.setText(MessagesIP1.unused);
		rdoRAMUnused.setLayoutData(gd);
		gd = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd.widthHint = lblWidth;
		gd.horizontalIndent = horizontalIndent;
		rdoRAMUsed = new Button(grpRam, SWT.RADIO);
		rdoRAMUsed.setText(MessagesIP1.used);
		rdoRAMUsed.setLayoutData(gd);
		gd = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd.widthHint = lblWidth;
		lblRAM = new Label(grpRam, SWT.NONE);
		lblRAM.setLayoutData(new GridData(SWT.RIGHT, SWT.CENTER, false, false, 1,
				1));
		lblRAM.setText(MessagesIP1.lblRAM);
		// This second setLayoutData replaces the right-aligned data set two lines up, so the label
		// ends up left-aligned with a width hint of lblWidth.
		lblRAM.setLayoutData(gd);
		gd = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd.widthHint = cmbWidth;
		gd.horizontalIndent = horizontalIndent;
		cmbRAM = new Combo(grpRam, SWT.READ_ONLY);
		cmbRAM.setLayoutData(gd);
	}
	
	/**
	 * Built only when hasSFRGuard returns true.
	 */
	protected void createGrpPort() {
		grpPort = new Group(safetyFunctionsComp, SWT.NONE);
		grpPort.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1,
				1));
		grpPort.setText(MessagesIP1.grpPort);
		grpPort.setLayout(new GridLayout(2, false));
		GridData gd = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd.widthHint = lblWidth;
		rdoPortUnused = new Button(grpPort, SWT.RADIO);
		rdoPortUnused.setText(MessagesIP1.unused);
		rdoPortUnused.setLayoutData(gd);
		gd = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd.widthHint = lblWidth;
		gd.horizontalIndent = horizontalIndent;
		rdoPortUsed = new Button(grpPort, SWT.RADIO);
		rdoPortUsed.setText(MessagesIP1.used);
		rdoPortUsed.setLayoutData(gd);
	}
	
	/**
	 * Built only when hasRamGuard returns true, the same hook that gates the RAM group.
	 */
	protected void createGrpInterrupt() {
		grpInterrupt = new Group(safetyFunctionsComp, SWT.NONE);
		grpInterrupt.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true,
				false, 1, 1));
		grpInterrupt.setText(MessagesIP1.grpInterrupt);
		grpInterrupt.setLayout(new GridLayout(2, false));
		GridData gd = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd.widthHint = lblWidth;
		rdoInterruptUnused = new Button(grpInterrupt, SWT.RADIO);
		rdoInterruptUnused.setText(MessagesIP1.unused);
		rdoInterruptUnused.setLayoutData(gd);
		gd = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd.widthHint = lblWidth;
		gd.horizontalIndent = horizontalIndent;
		rdoInterruptUsed = new Button(grpInterrupt, SWT.RADIO);
		rdoInterruptUsed.setText(MessagesIP1.used);
		rdoInterruptUsed.setLayoutData(gd);
	}
	
	/**
	 * Built only when hasSFRGuard returns true.
	 */
	protected void createGrpChip() {
		grpChip = new Group(safetyFunctionsComp, SWT.NONE);
		grpChip.setLayout(new GridLayout(2, false));
		grpChip.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
		grpChip.setText(MessagesIP1.grpChip);
		GridData gd = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd.widthHint = lblWidth;
		rdoChipUnused = new Button(grpChip, SWT.RADIO);
		rdoChipUnused.setText(MessagesIP1.unused);
		rdoChipUnused.setLayoutData(gd);
		gd = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd.widthHint = lblWidth;
		gd.horizontalIndent = horizontalIndent;
		rdoChipUsed = new Button(grpChip, SWT.RADIO);
		rdoChipUsed.setText(MessagesIP1.used);
		rdoChipUsed.setLayoutData(gd);
	}
		
	/**
	 * The illegal-access group is unconditional. The RAM and interrupt groups depend on
	 * hasRamGuard, and the port and chip groups on hasSFRGuard, each hook being called twice. The
	 * group order is RAM, port, interrupt, chip.
	 */
	protected void createSafetyFunctionsTabItem() {
		safetyFunctionsTabItem = new TabItem(tabFolder, SWT.NONE);
		safetyFunctionsTabItem.setText(MessagesIP1.safetyFunctionTabItem);
		// create "Safety Functions" tab and controls
		safetyFunctionsComp = new Composite(tabFolder, SWT.NONE);
		safetyFunctionsTabItem.setControl(safetyFunctionsComp);
		safetyFunctionsComp.setLayout(new GridLayout(1, false));
		
		// Group illegal memory access detection function setting
		createGrpAccess();

		if (hasRamGuard(alloc)) {
			// Group ram guard function setting
			createGrpRam();
		}
		if (hasSFRGuard(alloc)) {
			// Group port guard function setting
			createGrpPort();
		}
		if (hasRamGuard(alloc)) {
			// Group interrupt guard function setting
			createGrpInterrupt();
		}
		if (hasSFRGuard(alloc)) {
			// Group chip guard function setting
			createGrpChip();
		}
		
	}
	
	
	/**
	 * Two groups stacked in one column: data flash control, then the flash library.
	 */
	protected void createDataFlashTabItem() {
		dataFlashTabItem = new TabItem(tabFolder, SWT.NONE);
		dataFlashTabItem.setText(MessagesIP1.dataFlashTabItem);
		dataFlashCmp = new Composite(tabFolder, SWT.NONE);
		dataFlashTabItem.setControl(dataFlashCmp);
		dataFlashCmp.setLayout(new GridLayout(1, false));
		
		createUltraGroupDataFlash();
		createUltraGroupDataFlashLibrary();
	}
	
	/**
	 * Disable is on the left and enable indented on the right; bound to the "disable" and "enable"
	 * items.
	 */
	protected void createUltraGroupDataFlash() {
		ultraGroupDataFlash = new Group(dataFlashCmp, SWT.NONE);
		ultraGroupDataFlash.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
		ultraGroupDataFlash.setText(MessagesIP1.ultraGroupDataFlash);
		ultraGroupDataFlash.setLayout(new GridLayout(2, false));
		GridData gd = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd.widthHint = lblWidth;
		rdoDFdisable = new Button(ultraGroupDataFlash, SWT.RADIO);
		rdoDFdisable.setText(MessagesIP1.rdoDFdisable);
		rdoDFdisable.setLayoutData(gd);
		gd = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd.widthHint = lblWidth;
		gd.horizontalIndent = horizontalIndent;
		rdoDFenable = new Button(ultraGroupDataFlash, SWT.RADIO);
		rdoDFenable.setText(MessagesIP1.rdoDFenable);
		rdoDFenable.setLayoutData(gd);
	}
	
	/**
	 * Three columns: a coloured note spanning all three, then two radios and a second note in the
	 * third cell. The radios are 10 character units wide.
	 */
	protected void createUltraGroupDataFlashLibrary() {
		ultraGroupDataFlashLibrary = new Group(dataFlashCmp, SWT.NONE);
		ultraGroupDataFlashLibrary.setLayoutData(new GridData(SWT.FILL,
				SWT.CENTER, true, false, 1, 1));
		ultraGroupDataFlashLibrary
				.setText(MessagesIP1.ultraGroupDataFlashLibrary);
		ultraGroupDataFlashLibrary.setLayout(new GridLayout(3, false));
		ultraGroupDataFlashLibraryLbl1 = new Label(ultraGroupDataFlashLibrary, SWT.NONE);
		ultraGroupDataFlashLibraryLbl1.setForeground(CGResourceManager.getColor(36));
		ultraGroupDataFlashLibraryLbl1.setLayoutData(new GridData(SWT.LEFT,
				SWT.CENTER, false, false, 3, 1));
		ultraGroupDataFlashLibraryLbl1
				.setText(MessagesIP1.ultraGroupDataFlashLibraryLbl1);
		GridData gd = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd.widthHint = 10*charWidth;
		rdoFlashLibUse = new Button(ultraGroupDataFlashLibrary, SWT.RADIO);
		rdoFlashLibUse.setText(MessagesIP1.used);
		rdoFlashLibUse.setLayoutData(gd);
		gd = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		// The indent pads the first column out to lblWidth plus the usual gap. With lblWidth 264,
		// charWidth 8 and horizontalIndent 16 it is 264-80+16 = 200, which lines this radio up
		// with the second column of the other groups.
		gd.horizontalIndent = lblWidth - 10*charWidth + horizontalIndent;
		gd.widthHint = 10*charWidth;
		rdoFlashLibUnuse = new Button(ultraGroupDataFlashLibrary, SWT.RADIO);
		rdoFlashLibUnuse.setText(MessagesIP1.unused);
		rdoFlashLibUnuse.setLayoutData(gd);
		ultraGroupDataFlashLibraryLbl2 = new Label(
				ultraGroupDataFlashLibrary, SWT.NONE);
		ultraGroupDataFlashLibraryLbl2.setForeground(CGResourceManager.getColor(36));
		ultraGroupDataFlashLibraryLbl2.setText(MessagesIP1.ultraGroupDataFlashLibraryLbl2);
	}
		
	public TabItem getdataFlashTabItem() {
		return dataFlashTabItem;
	}

	/**
	 * Stores only the selected tab index. It is -1 if no tab is selected.
	 */
	public CompositePreference getPreference() {
		CompositePreference preference = new CompositePreference();
		preference.putInteger(TAB_INDEX, tabFolder.getSelectionIndex());
		return preference;
	}

	public void setPreference(CompositePreference preference) {
		// SWT ignores an out-of-range index in setSelection, so a stored index from a layout with
		// more tabs leaves the current selection as it is.
		tabFolder.setSelection(preference.getInteger(TAB_INDEX));
	}
}
