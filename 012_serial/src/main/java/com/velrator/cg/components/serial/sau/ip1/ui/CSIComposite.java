/*
 * Builds the settings panel for one serial channel and binds its widgets to that channel's
 * options. The constructor stacks groups in a fixed order: transfer mode, data length, bit
 * direction, an SSI00 pin group that is empty here, timing types with pictures, clock and baud
 * rate, interrupt priority, and callbacks. initializeOption fetches each option by name from the
 * allocatable's IAllocatableOptionSource and disposes one callback checkbox according to the
 * channel selection. initializeUI then attaches binding objects to every option that was found and
 * skips the others. deinitializeUI frees the four timing images that the constructor loaded.
 */
package com.velrator.cg.components.serial.sau.ip1.ui;

import com.velrator.cg.components.codegenerator.allocatable.Allocatable;
import com.velrator.cg.components.codegenerator.composite.AbstractComposite;
import com.velrator.cg.components.codegenerator.composite.ButtonTextBindingToOptionName;
import com.velrator.cg.components.codegenerator.composite.CheckButtonBindingItem;
import com.velrator.cg.components.codegenerator.composite.ComboBindingOption;
import com.velrator.cg.components.codegenerator.composite.InputableComboBindingOption;
import com.velrator.cg.components.codegenerator.composite.LabelBindingOption;
import com.velrator.cg.components.codegenerator.composite.LabelEnableBindingToOptionEnable;
import com.velrator.cg.components.codegenerator.composite.LabelTextBindingToItemActualValue;
import com.velrator.cg.components.codegenerator.composite.LabelTextBindingToOptionName;
import com.velrator.cg.components.codegenerator.composite.LabelVisibleBindingToItemSelection;
import com.velrator.cg.components.codegenerator.composite.RadioButtonBindingItem;
import com.velrator.cg.components.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.cg.components.codegenerator.setting.IDynamicItem;
import com.velrator.cg.components.codegenerator.setting.IItem;
import com.velrator.cg.components.codegenerator.setting.IOption;
import com.velrator.cg.components.serial.SerialUtility;
import com.velrator.cg.components.serial.sau.SAUUtility;
import com.velrator.cg.components.serial.sau.ip1.AbstractCSI;
import com.velrator.cg.components.serial.sau.ip1.MessagesIP1;

import java.util.Objects;

import org.eclipse.swt.SWT;
import org.eclipse.swt.events.PaintEvent;
import org.eclipse.swt.graphics.Font;
import org.eclipse.swt.graphics.FontData;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.graphics.Rectangle;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Canvas;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Label;

public class CSIComposite extends AbstractComposite {

	/**
	 * Fixed size of each timing picture canvas; the width also feeds into lblWidth, so changing it
	 * widens every label column.
	 */
	private static final int CANVAS_WIDTH = 260;
	private static final int CANVAS_HEIGHT = 50;

	protected Composite csiComposite;

	// Unit width
	private int charWidth = 0;
	/**
	 * Protected so subclasses can size their own widgets, such as an SSI00 pin group, to match the
	 * label column used here.
	 */
	protected int lblWidth = 0;
	private int cmbWidth = 0;
	private int cmbUnitWidth = 0;
	private int horizontalIndent = 0;

	// Transfer
	protected IOption transferOpt;
	Button rdoSingle;
	Button rdoAutomatic;

	// Data Length
	protected IOption dataLengthOpt;
	Button rdoData7;
	Button rdoData8;

	// Direction
	protected IOption directionhOpt;
	Button rdoLSB;
	Button rdoMSB;

	// SSI00 pin
	protected IOption SSI00pinOpt;
	/**
	 * These stay null unless a subclass creates them in createGrpSSI00pin; initializeUI binds them
	 * whenever the SSI00pin option exists.
	 */
	protected Button rdoSSI00Unused;
	protected Button rdoSSI00Used;

	// Timing
	protected IOption timingOpt;
	protected Button rdoTiming1;
	protected Button rdoTiming2;
	protected Button rdoTiming3;
	protected Button rdoTiming4;
	protected Image image1;
	protected Image image2;
	protected Image image3;
	protected Image image4;

	/**
	 * The constructor computes the unit widths first because every create method reads them, then
	 * builds the groups top to bottom.
	 */
	public CSIComposite(Composite parent, int style, Allocatable alloc) {
		super(parent, style);
		this.setLayout(new GridLayout(1, false));

		// Every width is derived from one length unit, so the panel scales with the parent's font
		// metrics.
		this.charWidth = SAUUtility.getLengthUnit(parent);
		// Worked example: if the unit is 8, lblWidth is 260 + 48 = 308, cmbWidth is 308,
		// cmbUnitWidth is 40 and horizontalIndent is 16.
		this.lblWidth = CANVAS_WIDTH + SAUUtility.getLengthUnit(parent) * 6;
		this.cmbWidth = this.lblWidth;
		this.cmbUnitWidth = this.charWidth * 5;
		this.horizontalIndent = this.charWidth * 2;

		// All groups go into this inner one-column composite, so the call order below is the
		// top-to-bottom order on screen.
		this.csiComposite = new Composite(this, SWT.NONE);
		this.csiComposite.setLayout(new GridLayout(1, false));
		this.csiComposite.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true, 1, 1));

		createGrpTransfer();
		createGrpDataLength();
		createGrpDirection();
		// This overridable call runs inside the superclass constructor, before any subclass field
		// initializers have run. An override must not rely on its own initialized fields.
		createGrpSSI00pin(alloc);
		createGrpTiming();
		createGrpClock();
		createGrpInterrupt();
		createGrpCallback();
	}

	protected void createGrpTransfer() {
		Group grpTransfer = new Group(this.csiComposite, SWT.NONE);
		grpTransfer.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
		grpTransfer.setText(MessagesIP1.csi_grpTransfer);
		grpTransfer.setLayout(new GridLayout(2, false));

		GridData gd = new GridData(SWT.LEFT, SWT.FILL, false, false, 1, 1);
		gd.widthHint = this.lblWidth;
		this.rdoSingle = new Button(grpTransfer, SWT.RADIO);
		this.rdoSingle.setText(MessagesIP1.csi_rdoSingle);
		this.rdoSingle.setLayoutData(gd);

		gd = new GridData(SWT.LEFT, SWT.FILL, false, false, 1, 1);
		gd.widthHint = this.lblWidth;
		this.rdoAutomatic = new Button(grpTransfer, SWT.RADIO);
		this.rdoAutomatic.setText("Continuous transfer mode");
		this.rdoAutomatic.setLayoutData(gd);
	}

	protected void createGrpDataLength() {
		Group grpDataLength = new Group(this.csiComposite, SWT.NONE);
		grpDataLength.setLayout(new GridLayout(2, false));
		grpDataLength.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
		grpDataLength.setText(MessagesIP1.csi_grpDataLength);

		GridData gd = new GridData(SWT.FILL, SWT.FILL, false, false, 1, 1);
		gd.widthHint = this.lblWidth;
		this.rdoData7 = new Button(grpDataLength, SWT.RADIO);
		this.rdoData7.setText("7 bits");
		this.rdoData7.setLayoutData(gd);

		gd = new GridData(SWT.FILL, SWT.FILL, false, false, 1, 1);
		gd.widthHint = this.lblWidth;
		this.rdoData8 = new Button(grpDataLength, SWT.RADIO);
		this.rdoData8.setText("8 bits");
		this.rdoData8.setLayoutData(gd);
	}

	protected void createGrpDirection() {
		Group grpDirection = new Group(this.csiComposite, SWT.NONE);
		grpDirection.setLayout(new GridLayout(2, false));
		grpDirection.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
		grpDirection.setText(MessagesIP1.uart_grpDirection_T);

		GridData gd = new GridData(SWT.FILL, SWT.FILL, false, false, 1, 1);
		gd.widthHint = this.lblWidth;
		this.rdoLSB = new Button(grpDirection, SWT.RADIO);
		this.rdoLSB.setText("LSB");
		this.rdoLSB.setLayoutData(gd);

		gd = new GridData(SWT.FILL, SWT.FILL, false, false, 1, 1);
		gd.widthHint = this.lblWidth;
		this.rdoMSB = new Button(grpDirection, SWT.RADIO);
		this.rdoMSB.setText("MSB");
		this.rdoMSB.setLayoutData(gd);
	}

	/**
	 * Empty by default; subclasses with an SSI00 pin override it.
	 * 
	 * @param alloc
	 */
	protected void createGrpSSI00pin(Allocatable alloc) {

	}

	/**
	 * Field initializers run before the constructor body, so these paths are set when
	 * createGrpTiming loads them. A subclass that assigns new paths in its own initializer or
	 * constructor acts only after the images are already created.
	 */
	protected String image1Path = "resource/images/Type1.bmp";
	protected String image2Path = "resource/images/Type2.bmp";
	protected String image3Path = "resource/images/Type3.bmp";
	protected String image4Path = "resource/images/Type4.bmp";

	protected IOption cmbClockOpt;
	Label lblClock;
	Combo cmbClock;

	protected IOption cmbBaudrateOpt;
	Label lblBaudrate;
	Combo cmbBaudrate;
	Label lblbps;
	Label lblBaudErr;

	// Interrupt
	protected IOption cmbTransferPROpt;
	Label lblInterrupt;
	Combo cmbTransferPR;

	// Callback
	protected IOption chkTranEndOpt;
	Button chkTranEnd;
	protected IOption chkRevEndOpt;
	Button chkRevEnd;
	protected IOption chkRevErrorOpt;
	Button chkRevError;

	protected void createGrpTiming() {
		Group grpTiming = new Group(this.csiComposite, SWT.NONE);
		grpTiming.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
		grpTiming.setText(MessagesIP1.csi_grpTiming);
		grpTiming.setLayout(new GridLayout(2, false));

		// The note label spans both columns, so the radio pairs and picture pairs that follow each
		// start a fresh row.
		Label label14 = new Label(grpTiming, SWT.NONE);
		label14.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false, false, 2, 1));
		label14.setForeground(Display.getCurrent().getSystemColor(SWT.COLOR_LINK_FOREGROUND));
		label14.setText(MessagesIP1.csi_label14);

		GridData gd = new GridData(SWT.FILL, SWT.FILL, false, false, 1, 1);
		gd.widthHint = this.lblWidth;
		this.rdoTiming1 = new Button(grpTiming, SWT.RADIO);
		this.rdoTiming1.setText("Type 1");
		this.rdoTiming1.setLayoutData(gd);

		gd = new GridData(SWT.FILL, SWT.FILL, false, false, 1, 1);
		gd.widthHint = this.lblWidth;
		this.rdoTiming2 = new Button(grpTiming, SWT.RADIO);
		this.rdoTiming2.setText("Type 2");
		this.rdoTiming2.setLayoutData(gd);

		// In the two-column timing grid the pictures follow their radio pair row, so Type 1 and
		// Type 2 sit over images 1 and 2, and Type 3 and Type 4 over images 3 and 4.
		Canvas pictureBox1 = new Canvas(grpTiming, SWT.NONE);
		// Each image is created once here and kept in a field so the paint listener can redraw it;
		// disposeImages releases it.
		this.image1 = SerialUtility.getImageDescriptor(image1Path).createImage();
		pictureBox1.addPaintListener(e -> drawText(e, image1));
		GridData gdCanvas = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);

		// The hints reserve the picture's area, because a Canvas has no preferred size of its own
		// for GridLayout to use.
		gdCanvas.heightHint = CANVAS_HEIGHT;
		gdCanvas.widthHint = CANVAS_WIDTH;
		pictureBox1.setLayoutData(gdCanvas);
		pictureBox1.setLayout(new GridLayout(1, false));

		Canvas pictureBox3 = new Canvas(grpTiming, SWT.NONE);
		this.image2 = SerialUtility.getImageDescriptor(image2Path).createImage();
		pictureBox3.addPaintListener(e -> drawText(e, image2));
		pictureBox3.setLayout(new GridLayout(1, false));
		gdCanvas = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gdCanvas.heightHint = CANVAS_HEIGHT;
		gdCanvas.widthHint = CANVAS_WIDTH;
		pictureBox3.setLayoutData(gdCanvas);

		gd = new GridData(SWT.FILL, SWT.FILL, false, false, 1, 1);
		gd.widthHint = this.lblWidth;
		this.rdoTiming3 = new Button(grpTiming, SWT.RADIO);
		this.rdoTiming3.setText("Type 3");
		this.rdoTiming3.setLayoutData(gd);

		gd = new GridData(SWT.FILL, SWT.FILL, false, false, 1, 1);
		gd.widthHint = this.lblWidth;
		this.rdoTiming4 = new Button(grpTiming, SWT.RADIO);
		this.rdoTiming4.setText("Type 4");
		this.rdoTiming4.setLayoutData(gd);

		Canvas pictureBox2 = new Canvas(grpTiming, SWT.NONE);
		gdCanvas = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		this.image3 = SerialUtility.getImageDescriptor(image3Path).createImage();
		pictureBox2.addPaintListener(e -> drawText(e, image3));
		pictureBox2.setLayout(new GridLayout(1, false));
		gdCanvas.heightHint = CANVAS_HEIGHT;
		gdCanvas.widthHint = CANVAS_WIDTH;
		pictureBox2.setLayoutData(gdCanvas);

		Canvas pictureBox4 = new Canvas(grpTiming, SWT.NONE);
		gdCanvas = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		this.image4 = SerialUtility.getImageDescriptor(image4Path).createImage();
		pictureBox4.addPaintListener(e -> drawText(e, image4));
		pictureBox4.setLayout(new GridLayout(1, false));
		gdCanvas.heightHint = CANVAS_HEIGHT;
		gdCanvas.widthHint = CANVAS_WIDTH;
		pictureBox4.setLayoutData(gdCanvas);
	}

	protected void createGrpClock() {
		Group grpClock = new Group(this.csiComposite, SWT.NONE);
		grpClock.setText(MessagesIP1.csi_grpClock);
		grpClock.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
		grpClock.setLayout(new GridLayout(4, false));

		GridData gd = new GridData(SWT.FILL, SWT.FILL, false, false, 1, 1);
		gd.widthHint = this.lblWidth;
		this.lblClock = new Label(grpClock, SWT.NONE);
		this.lblClock.setText("Clock mode");
		this.lblClock.setLayoutData(gd);

		gd = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd.widthHint = this.cmbWidth;
		this.cmbClock = new Combo(grpClock, SWT.READ_ONLY);
		this.cmbClock.setLayoutData(gd);
		// Two empty filler labels complete the four-column first row, so the baud rate label
		// starts the second row.
		new Label(grpClock, SWT.NONE);
		new Label(grpClock, SWT.NONE);
		
		gd = new GridData(SWT.FILL, SWT.FILL, false, false, 1, 1);
		gd.widthHint = this.lblWidth;
		this.lblBaudrate = new Label(grpClock, SWT.NONE);
		this.lblBaudrate.setText("Baudrate");
		this.lblBaudrate.setLayoutData(gd);

		gd = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
		// Unlike the read-only clock combo, SWT.NONE makes this combo editable, so the user can
		// type a baud rate that is not in the list.
		this.cmbBaudrate = new Combo(grpClock, SWT.NONE);
		this.cmbBaudrate.setLayoutData(gd);

		// The unit label sits in the third column, indented from the combo by two length units.
		gd = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd.horizontalIndent = this.horizontalIndent;
		gd.widthHint = this.cmbUnitWidth;
		this.lblbps = new Label(grpClock, SWT.NONE);
		this.lblbps.setText("(bps)");
		this.lblbps.setLayoutData(gd);
		// The baud error label takes the fourth column of the baud rate row.
		gd = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd.widthHint = this.lblWidth;
		this.lblBaudErr = new Label(grpClock, SWT.NONE);

		this.lblBaudErr.setForeground(Display.getCurrent().getSystemColor(SWT.COLOR_LINK_FOREGROUND));
		this.lblBaudErr.setText(MessagesIP1.csi_lblBaudErr);
		this.lblBaudErr.setLayoutData(gd);
	}

	protected void createGrpInterrupt(){
		Group grpInterrupt = new Group(this.csiComposite, SWT.NONE);
		grpInterrupt.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
		grpInterrupt.setText(MessagesIP1.csi_grpInterrupt);
		grpInterrupt.setLayout(new GridLayout(2, false));

		GridData gd = new GridData(SWT.FILL, SWT.FILL, false, false, 1, 1);
		gd.widthHint = this.lblWidth;
		this.lblInterrupt = new Label(grpInterrupt, SWT.NONE);
		this.lblInterrupt.setText("Transfer interrupt priority (INTCSI[#n1])");
		this.lblInterrupt.setLayoutData(gd);

		gd = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd.widthHint = this.cmbWidth;
		this.cmbTransferPR = new Combo(grpInterrupt, SWT.READ_ONLY);
		this.cmbTransferPR.setLayoutData(gd);
	}

	/**
	 * Must run after the constructor has created both callback checkboxes. The channel selection
	 * string must contain a comma, because the second comma-separated field is read.
	 */
	private void processGrpCallback() {
		AbstractCSI alloc = (AbstractCSI) getAllocatable();
		String channelInfos = alloc.getChannelSelectedInfo();
		// Example: for "x,revFun" the token is "revFun", so the transmission end checkbox is
		// removed. For "x,tranFun" the reception end checkbox is removed, and any other token
		// keeps both.
		String detailId = channelInfos.split(",")[1];
		if ("revFun".equals(detailId)) {
			this.chkTranEnd.dispose();
		}
		if ("tranFun".equals(detailId)) {
			this.chkRevEnd.dispose();
		}
	}

	protected void createGrpCallback() {
		Group grpCallback = new Group(this.csiComposite, SWT.NONE);
		grpCallback.setText(MessagesIP1.csi_grpCallback);
		// Three columns put all three callback checkboxes on one row.
		grpCallback.setLayout(new GridLayout(3, false));
		grpCallback.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));

		GridData gd = null;
		gd = new GridData(SWT.FILL, SWT.FILL, false, false, 1, 1);
		gd.widthHint = this.lblWidth;
		this.chkTranEnd = new Button(grpCallback, SWT.CHECK);
		this.chkTranEnd.setText("Transmission end");
		this.chkTranEnd.setLayoutData(gd);

		gd = new GridData(SWT.FILL, SWT.FILL, false, false, 1, 1);
		gd.widthHint = this.lblWidth;
		this.chkRevEnd = new Button(grpCallback, SWT.CHECK);
		this.chkRevEnd.setText("Reception end");
		this.chkRevEnd.setLayoutData(gd);

		gd = new GridData(SWT.FILL, SWT.FILL, false, false, 1, 1);
		gd.widthHint = this.lblWidth;
		this.chkRevError = new Button(grpCallback, SWT.CHECK);
		this.chkRevError.setText("Overrun error");
		this.chkRevError.setLayoutData(gd);
	}

	/**
	 * Paint handler shared by the four timing canvases. It draws the given image with signal
	 * labels on top, using a temporarily reduced font.
	 */
	private void drawText(PaintEvent e, Image image) {
		Font oldFont = e.gc.getFont();
		FontData fd = oldFont.getFontData()[0];
		// The label font is 70 percent of the current height, truncated to an int; for example,
		// height 9 gives 6.
		Font newFont = new Font(e.display, fd.getName(), (int) (fd.getHeight() * 0.7), SWT.NORMAL);
		e.gc.setFont(newFont);
		Canvas pic = (Canvas) e.widget;
		Rectangle rect = pic.getClientArea();
		// The image is drawn at the canvas origin first, and the strings follow with transparent
		// backgrounds at fixed offsets of 2, 16 and 32 pixels, so they overlay the picture.
		e.gc.drawImage(image, 0, 0);
		e.gc.drawString("SCKp", rect.x + 10, rect.y + 2, true);
		e.gc.drawString("SOp", rect.x + 10, rect.y + 16, true);
		e.gc.drawString(MessagesIP1.csi_sipInputTiming, rect.x + 10, rect.y + 32, true);
		// The temporary font is created and disposed within each paint, so no Font object outlives
		// the event, and the old font is put back on the GC.
		newFont.dispose();
		e.gc.setFont(oldFont);
	}

	@Override
	protected void initializeOption() {
		// Runs first so that a removed callback checkbox is already disposed when initializeUI
		// checks isDisposed.
		processGrpCallback();
		// Every option is looked up by a fixed name; a name the source lacks leaves its field
		// null, and initializeUI skips that group's bindings.
		IAllocatableOptionSource optionSource = getAllocatable()
				.getAdapter( IAllocatableOptionSource.class );
		this.transferOpt = optionSource.getOption("transfer");
		this.dataLengthOpt = optionSource.getOption("dataLength");
		this.directionhOpt = optionSource.getOption("direction");
		this.SSI00pinOpt = optionSource.getOption("SSI00pin");
		this.timingOpt = optionSource.getOption("timing");
		this.cmbClockOpt = optionSource.getOption("cmbClock");
		this.cmbBaudrateOpt = optionSource.getOption("cmbBaudrate");
		this.cmbTransferPROpt = optionSource.getOption("cmbTransferPR");
		this.chkTranEndOpt = optionSource.getOption("chkTranEnd");
		this.chkRevEndOpt = optionSource.getOption("chkRevEnd");
		this.chkRevErrorOpt = optionSource.getOption("chkRevError");
	}

	@Override
	protected void initializeUI() {
		// Each binding block is guarded by a null check, so a channel without an option keeps its
		// widgets unbound instead of failing.
		if(Objects.nonNull(this.transferOpt)) {
			new RadioButtonBindingItem(this.rdoSingle, this.transferOpt.getItem("rdoSingle"));
			new RadioButtonBindingItem(this.rdoAutomatic, this.transferOpt.getItem("rdoAutomatic"));
		}

		if(Objects.nonNull(this.dataLengthOpt)) {
			new RadioButtonBindingItem(this.rdoData7, this.dataLengthOpt.getItem("rdoData_7"));
			new RadioButtonBindingItem(this.rdoData8, this.dataLengthOpt.getItem("rdoData_8"));
		}

		if(Objects.nonNull(this.directionhOpt)) {
			new RadioButtonBindingItem(this.rdoLSB, this.directionhOpt.getItem("rdoLSB"));
			new RadioButtonBindingItem(this.rdoMSB, this.directionhOpt.getItem("rdoMSB"));
		}

		// Binds the subclass-created SSI00 buttons; with the empty base createGrpSSI00pin, these
		// button fields are still null here.
		if(Objects.nonNull(this.SSI00pinOpt)) {
			new RadioButtonBindingItem(this.rdoSSI00Unused, this.SSI00pinOpt.getItem("rdoSSI00Unused"));
			new RadioButtonBindingItem(this.rdoSSI00Used, this.SSI00pinOpt.getItem("rdoSSI00Used"));
		}

		if(Objects.nonNull(this.timingOpt)) {
			new RadioButtonBindingItem(this.rdoTiming1, this.timingOpt.getItem("rdoTiming1"));
			new RadioButtonBindingItem(this.rdoTiming2, this.timingOpt.getItem("rdoTiming2"));
			new RadioButtonBindingItem(this.rdoTiming3, this.timingOpt.getItem("rdoTiming3"));
			new RadioButtonBindingItem(this.rdoTiming4, this.timingOpt.getItem("rdoTiming4"));
		}

		if(Objects.nonNull(this.cmbClockOpt)){
			new LabelTextBindingToOptionName(this.lblClock,this.cmbClockOpt);
			new ComboBindingOption(this.cmbClock, this.cmbClockOpt);
		}
		if(Objects.nonNull(this.cmbBaudrateOpt)) {
			new LabelBindingOption(this.lblBaudrate, this.cmbBaudrateOpt);
			new LabelEnableBindingToOptionEnable(this.lblbps,this.cmbBaudrateOpt);
			new LabelTextBindingToOptionName(this.lblBaudrate, this.cmbBaudrateOpt);
			// The editable combo writes typed values through the "FreeValue" item, which must be
			// an IDynamicItem or this cast throws ClassCastException.
			new InputableComboBindingOption(this.cmbBaudrate, this.cmbBaudrateOpt
					,(IDynamicItem)this.cmbBaudrateOpt.getItem("FreeValue"));
			// The error label shows the actual value held by the same "FreeValue" item the combo
			// edits.
			new LabelTextBindingToItemActualValue(this.lblBaudErr,this.cmbBaudrateOpt.getItem("FreeValue"));
			// Visibility is tied to the clock option's "master" item only when the clock option
			// exists; otherwise no visibility binding is attached.
			if(Objects.nonNull(this.cmbClockOpt)){
				IItem masterItem = this.cmbClockOpt.getItem("master");
				new LabelVisibleBindingToItemSelection(this.lblBaudErr, masterItem);
			}
		}

		if(Objects.nonNull(this.cmbTransferPROpt)){
			new LabelTextBindingToOptionName(this.lblInterrupt, this.cmbTransferPROpt);
			new ComboBindingOption(this.cmbTransferPR, this.cmbTransferPROpt);
		}

		// Skips the checkbox that processGrpCallback disposed, since binding a disposed widget
		// would fail.
		if(Objects.nonNull(this.chkTranEndOpt)&&!this.chkTranEnd.isDisposed()){
			new ButtonTextBindingToOptionName(this.chkTranEnd,this.chkTranEndOpt);
			new CheckButtonBindingItem(this.chkTranEnd,this.chkTranEndOpt.getItem("enable"));
		}

		if(Objects.nonNull(this.chkRevEndOpt)&&!this.chkRevEnd.isDisposed()){
			new ButtonTextBindingToOptionName(this.chkRevEnd,this.chkRevEndOpt);
			new CheckButtonBindingItem(this.chkRevEnd,this.chkRevEndOpt.getItem("enable"));
		}

		if(Objects.nonNull(this.chkRevErrorOpt)){
			new ButtonTextBindingToOptionName(this.chkRevError,this.chkRevErrorOpt);
			new CheckButtonBindingItem(this.chkRevError,this.chkRevErrorOpt.getItem("enable"));
		}
	}

	@Override
	protected void deinitializeOption() {
		// Nothing to release: the option fields only hold references looked up in
		// initializeOption.
		return;
	}

	@Override
	protected void deinitializeUI() {
		// Images are native resources that SWT does not free with their widgets, so they are
		// released here.
		disposeImages();
	}

	/**
	 * Requires all four images to exist, which holds once createGrpTiming has run. The isDisposed
	 * checks make repeated calls harmless.
	 */
	private void disposeImages(){
		if (!image1.isDisposed()) {
			image1.dispose();
		}
		if (!image2.isDisposed()) {
			image2.dispose();
		}
		if (!image3.isDisposed()) {
			image3.dispose();
		}
		if (!image4.isDisposed()) {
			image4.dispose();
		}
	}
}
