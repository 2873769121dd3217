/*
 * Builds an SWT panel with a Receive tab and a Transmit tab for one UART channel's settings. The
 * constructor reads the 9-bit data length flag through init, derives shared column widths from the
 * character unit and zoom factor, and then builds each group of radio buttons, combos, labels and
 * checkboxes on each tab in a fixed top-to-bottom order. initializeOption may dispose one tab item
 * based on the channel's selected info, and then looks up each setting by a fixed string key.
 * initializeUI connects every widget to its option or item through binding objects, and skips any
 * option that the lookup left null. The selected tab index is written to the AbstractUART on each
 * tab change and read back when the panel is constructed.
 */
package com.velrator.cg.components.serial.sau.ip1.ui;

import com.velrator.cg.components.codegenerator.allocatable.Allocatable;
import com.velrator.cg.components.codegenerator.composite.AbstractComposite;
import com.velrator.cg.components.codegenerator.composite.ButtonTextBindingToOptionName;
import com.velrator.cg.components.codegenerator.composite.CheckButtonBindingItem;
import com.velrator.cg.components.codegenerator.composite.ComboBindingOption;
import com.velrator.cg.components.codegenerator.composite.InputableComboBindingOption;
import com.velrator.cg.components.codegenerator.composite.LabelTextBindingToItemActualValue;
import com.velrator.cg.components.codegenerator.composite.LabelTextBindingToOptionName;
import com.velrator.cg.components.codegenerator.composite.RadioButtonBindingItem;
import com.velrator.cg.components.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.cg.components.codegenerator.setting.IDynamicItem;
import com.velrator.cg.components.codegenerator.setting.IOption;
import com.velrator.cg.components.serial.sau.SAUUtility;
import com.velrator.cg.components.serial.sau.ip1.AbstractUART;
import com.velrator.cg.components.serial.sau.ip1.MessagesIP1;

import java.util.Objects;

import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.TabFolder;
import org.eclipse.swt.widgets.TabItem;

/**
 * Fields ending in R hold widgets and options of the Receive tab, built on revComposite; fields
 * ending in T hold those of the Transmit tab, built on trsComposite.
 */
public class UARTComposite extends AbstractComposite {//NOSONAR

	/**
	 * Holds the Receive item first and the Transmit item second, so a selection index of 0 means
	 * Receive while both items exist.
	 */
	protected TabFolder tabUART;
	/**
	 * Parent of every receive group; it is assigned in createReceiveTabItem before any
	 * createGrp...R method runs, because those methods read it.
	 */
	protected Composite revComposite;
	/**
	 * Parent of every transmit group; it is assigned in createTransmitTabItem before the grp...T
	 * builders run.
	 */
	protected Composite trsComposite;

	/** The char width. */
	protected int charWidth;
	/** The lbl width. */
	protected int lblWidth;
	/** The cmb width. */
	protected int cmbWidth;
	/** The cmb unit width. */
	protected int cmbUnitWidth;
	/** The width of interrupt label(Reception error interrupt priority (INTSRE#nx)) */
	protected static final String LBL_WIDTH_STR = "Reception error interrupt priority (INTSRE#nx)";
	/**
	 * Left indent of the "(bps)" labels, twice charWidth; for example, 16 when charWidth is 8.
	 */
	protected int horizontalIndent;

	/**
	 * Set by init before any widget is built; it decides whether the 9-bit radio buttons exist and
	 * whether the data-length groups use 4 columns or 2.
	 */
	protected boolean isSupportDataLength9Bit = false;
	/** The width of writable combo-box */
	protected int writableCmbWidth;

	/**
	 * Option handles are filled by initializeOption; initializeUI binds widgets only for handles
	 * that are non-null.
	 */
	protected IOption dataLengthROpt;
	protected IOption rdoData7ROpt;
	protected IOption rdoData8ROpt;
	protected IOption rdoData9ROpt;
	/**
	 * rdoData9R is created only when 9-bit data length is supported, and otherwise stays null.
	 */
	protected Button rdoData7R;
	protected Button rdoData8R;
	protected Button rdoData9R;
	protected IOption directionROpt;
	protected IOption rdoLSBROpt;
	protected IOption rdoMSBROpt;
	Button rdoLSBR;
	Button rdoMSBR;
	protected IOption parityROpt;
	Button rdoParityNoneR;
	Button rdoParityZeroR;
	Button rdoParityOddR;
	Button rdoParityEvenR;
	protected IOption dataLevelROpt;
	Button rdoNormalR;
	Button rdoReverseR;
	protected IOption baudrateROpt;
	protected Label lblBaudrateR;
	protected Combo cmbBaudrateR;
	protected Label lblBaudErrR;
	protected IOption cmbReceptionROpt;
	protected Label lblReceptionR;
	protected Combo cmbReceptionR;
	protected IOption chkReceptionErrROpt;
	protected Button chkReceptionErrButton;
	protected IOption cmbReceptionErrROpt;
	protected Combo cmbReceptionErrR;
	IOption chkRevEndROpt;
	Button chkRevEndR;
	IOption chkRevErrorROpt;
	Button chkRevErrorR;

	/**
	 * Can be disposed by destroyUnusedTabItems when the channel is set up for transmit only.
	 */
	TabItem tpReceive;
	protected IOption transferTOpt;
	protected Button rdoSingleT;
	protected Button rdoAutomaticT;
	protected IOption dataLengthTOpt;
	protected Button rdoData7T;
	protected Button rdoData8T;
	protected Button rdoData9T;
	protected IOption directionTOpt;
	Button rdoLSBT;
	Button rdoMSBT;
	protected IOption parityTOpt;
	Button rdoParityNoneT;
	Button rdoParityZeroT;
	Button rdoParityOddT;
	Button rdoParityEvenT;
	protected IOption stopLengthTOpt;
	Button rdoStopLength1T;
	Button rdoStopLength2T;
	protected IOption dataLevelTOpt;
	protected Button rdoNormalT;
	protected Button rdoReverseT;
	protected IOption cmbBaudrateTOpt;
	Label lblBaudrateT;
	Combo cmbBaudrateT;
	Label lblBaudErrT;
	protected IOption cmbTransmitTOpt;
	Combo cmbTransmitT;
	Label lblTransmitT;
	protected IOption chkTranEndTOpt;
	Button chkTranEndT;
	/**
	 * Can be disposed by destroyUnusedTabItems when the channel is set up for receive only.
	 */
	TabItem tpTransmit;

	/**
	 * @wbp.parser.constructor
	 */
	public UARTComposite(Composite parent, int style, Allocatable allocatable) {
		super(parent, style);

		// Must run before the tab items are built, because the data-length groups read
		// isSupportDataLength9Bit.
		init(allocatable);

		setLayout(new GridLayout(1, false));

		// All widths below scale from this unit and from the zoom factor, so the layout follows
		// the font and the display scaling.
		this.charWidth = SAUUtility.getLengthUnit(this);
		int zoomFactor = SAUUtility.getZoomFactor(this);

		// Derives the base column width from the widest interrupt label plus a fixed allowance of
		// 30 narrow units, then halves it. For example, the 46-character LBL_WIDTH_STR with
		// charWidth 8 and zoomFactor 1 gives (46*8 + 30*1) / 2 = 199. Most groups use multiples of
		// this width, so their columns line up across both tabs.
		this.lblWidth = (LBL_WIDTH_STR.length() * this.charWidth + 30 * zoomFactor) / 2;
		// Read-only combos share the label column width, so they line up under the same column in
		// every group.
		this.cmbWidth = this.lblWidth;
		// Editable baudrate combos are one length unit wider than the label column; for example,
		// 199 + 8 = 207.
		this.writableCmbWidth = this.lblWidth + SAUUtility.getLengthUnit(this);
		// Room for a six-character unit label such as "(bps)"; for example, 48 when charWidth is
		// 8.
		this.cmbUnitWidth = this.charWidth * 6;
		this.horizontalIndent = this.charWidth * 2;

		tabUART = new TabFolder(this, SWT.NONE);
		tabUART.setLayoutData(new GridData(GridData.FILL, GridData.FILL, true, true, 1, 1));
		tabUART.setBackground(getBackground());
		// Building the Receive tab first gives it index 0 and the Transmit tab index 1, which is
		// the order of the indexes saved by the listener below.
		createReceiveTabItem();
		createTransmitTabItem();

		// The cast throws ClassCastException if the allocatable is not an AbstractUART; the
		// listener keeps this reference to store the tab index.
		AbstractUART uart = (AbstractUART)allocatable;
		tabUART.addSelectionListener(new SelectionAdapter() {

			/*
			 * (non-Javadoc)
			 * 
			 * @see
			 * org.eclipse.swt.events.SelectionListener#widgetSelected(org.eclipse.swt.
			 * events.SelectionEvent)
			 */
			@Override
			public void widgetSelected(SelectionEvent e) {
				Object so = e.getSource();
				TabFolder folder = (TabFolder) so;
				// Records the newly selected index in the UART, so a panel built later for the
				// same channel opens on the same tab.
				uart.setTabFolderIndex(folder.getSelectionIndex());

			}
		});

		// Restores the tab that was last selected for this channel, using the index the listener
		// stored.
		tabUART.setSelection(uart.getTabFolderIndex());
	}

	/**
	 * Runs from the constructor before widths are derived and before any widget exists, so code
	 * here may read only the allocatable and must not touch the width fields or the widgets.
	 */
	protected void init(Allocatable allocatable) {
		AbstractUART uart = (AbstractUART)allocatable;
		this.isSupportDataLength9Bit = uart.isSupportDataLength9Bit();
	}

	/**
	 * Reads the second comma-separated field of the channel's selected info: "revFun" disposes the
	 * Transmit tab item and "tranFun" disposes the Receive tab item, while any other value keeps
	 * both items. The info must contain at least one comma, or indexing the split result throws
	 * ArrayIndexOutOfBoundsException.
	 */
	void destroyUnusedTabItems() {
		
		AbstractUART alloc = (AbstractUART) getAllocatable();
		
		String channelInfos = alloc.getChannelSelectedInfo();
		
		String[] splitItems = channelInfos.split(",");
		// For a value whose fields are "ch0" and "revFun", split gives ["ch0", "revFun"], and
		// detailId is "revFun".
		String detailId = splitItems[1];
		if ("revFun".equals(detailId)) {
			tpTransmit.dispose();
		}
		if ("tranFun".equals(detailId)) {
			tpReceive.dispose();
		}
		
	}

	/**
	 * Lays out the receive data-length radio buttons. With 9-bit support the group has 4 columns
	 * at single width, for example 199, 195 and 199 with lblWidth 199 and zoom 1, plus an empty
	 * filler cell. Without it the group has 2 columns at double width, 398 and 394, so the row
	 * spans about the same width as the 4-column groups.
	 */
	protected void createGrpDataLengthR() {
		Group grpDataLengthR = new Group(this.revComposite, SWT.NONE);
		grpDataLengthR.setLayoutData(new GridData(SWT.FILL, SWT.FILL, false, false, 1, 1));
		grpDataLengthR.setText(MessagesIP1.uart_grpDataLength_R);
		
		int labelWidthScale = 1;
		if (this.isSupportDataLength9Bit) {
			labelWidthScale = 1;
			grpDataLengthR.setLayout(new GridLayout(4, false));
		} else {
			labelWidthScale = 2;
			grpDataLengthR.setLayout(new GridLayout(2, false));
		}

		GridData gd;
		int gridHSpan = 1;
		gd = new GridData(SWT.LEFT, SWT.CENTER, false, false, gridHSpan, 1);
		gd.widthHint = this.lblWidth * labelWidthScale * 1;
		this.rdoData7R = new Button(grpDataLengthR, SWT.RADIO);
		this.rdoData7R.setText("7 bits");
		this.rdoData7R.setLayoutData(gd);

		gd = new GridData(SWT.LEFT, SWT.CENTER, false, false, gridHSpan, 1);
		// The second column is 4 zoom units narrower, which matches the second column of the
		// parity group, so the radio buttons of both groups line up vertically.
		gd.widthHint = this.lblWidth * labelWidthScale - 4 * SAUUtility.getZoomFactor(this);
		this.rdoData8R = new Button(grpDataLengthR, SWT.RADIO);
		this.rdoData8R.setText("8 bits");
		this.rdoData8R.setLayoutData(gd);

		if (this.isSupportDataLength9Bit) {
			gd = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
			gd.widthHint = this.lblWidth;
			this.rdoData9R = new Button(grpDataLengthR, SWT.RADIO);
			this.rdoData9R.setText("9 bits");
			this.rdoData9R.setLayoutData(gd);
			// Empty label that fills the fourth grid cell, so the row has as many cells as the 4
			// columns.
			new Label(grpDataLengthR, SWT.NONE);
		}

	}

	/**
	 * Four columns, with each button spanning two of them at double width; the LSB and MSB buttons
	 * therefore fall on the same column edges as the other 4-column groups.
	 */
	protected void createGrpDirectionR() {
		Group grpDirectionR = new Group(this.revComposite, SWT.NONE);

		GridLayout glGrpDirectionR = new GridLayout(4, false);
		grpDirectionR.setLayout(glGrpDirectionR);
		grpDirectionR.setLayoutData(new GridData(SWT.FILL, SWT.FILL, false, false, 1, 1));
		grpDirectionR.setText(MessagesIP1.uart_grpDirection_R);

		GridData gd;
		gd = new GridData(SWT.LEFT, SWT.CENTER, false, false, 2, 1);
		gd.widthHint = this.lblWidth * 2;
		this.rdoLSBR = new Button(grpDirectionR, SWT.RADIO);
		this.rdoLSBR.setText("LSB");
		this.rdoLSBR.setLayoutData(gd);

		gd = new GridData(SWT.LEFT, SWT.CENTER, false, false, 2, 1);
		gd.widthHint = this.lblWidth * 2;
		this.rdoMSBR = new Button(grpDirectionR, SWT.RADIO);
		this.rdoMSBR.setText("MSB");
		this.rdoMSBR.setLayoutData(gd);
	}

	/**
	 * One parity choice per column; the second column is narrowed by 4 zoom units to match the
	 * data-length layout.
	 */
	protected void createGrpParityR() {
		Group grpParityR = new Group(this.revComposite, SWT.NONE);
		grpParityR.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
		grpParityR.setText(MessagesIP1.uart_grpParity_R);
		grpParityR.setLayout(new GridLayout(4, false));

		GridData gd;
		gd = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd.widthHint = this.lblWidth;
		this.rdoParityNoneR = new Button(grpParityR, SWT.RADIO);
		this.rdoParityNoneR.setText("None");
		this.rdoParityNoneR.setLayoutData(gd);

		gd = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd.widthHint = this.lblWidth - 4 * SAUUtility.getZoomFactor(this);
		this.rdoParityZeroR = new Button(grpParityR, SWT.RADIO);
		this.rdoParityZeroR.setText("Zero");
		this.rdoParityZeroR.setLayoutData(gd);

		gd = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd.widthHint = this.lblWidth;
		this.rdoParityOddR = new Button(grpParityR, SWT.RADIO);
		this.rdoParityOddR.setText("Odd");
		this.rdoParityOddR.setLayoutData(gd);

		gd = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd.widthHint = this.lblWidth;
		this.rdoParityEvenR = new Button(grpParityR, SWT.RADIO);
		this.rdoParityEvenR.setText("Even");
		this.rdoParityEvenR.setLayoutData(gd);
	}

	/**
	 * The receive side shows only a fixed text label here, with no buttons and no option binding;
	 * the transmit side has its own stop-length radio buttons.
	 */
	protected void createGrpStopLengthR() {
		Group grpStopLengthR = new Group(this.revComposite, SWT.NONE);
		grpStopLengthR.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
		grpStopLengthR.setText(MessagesIP1.uart_grpStopLength_R);
		grpStopLengthR.setLayout(new GridLayout(1, false));

		GridData gd;
		gd = new GridData(SWT.FILL, SWT.FILL, true, false, 1, 1);
		gd.widthHint = this.lblWidth;
		Label lblLength = new Label(grpStopLengthR, SWT.NONE);
		lblLength.setText(MessagesIP1.uart_lblLength);
		lblLength.setLayoutData(gd);

	}

	/**
	 * Two double-width cells, so Normal and Reverse line up with the other two-column groups on
	 * the tab.
	 */
	protected void createGrpDataLevelR() {
		Group grpDataLevelR = new Group(this.revComposite, SWT.NONE);
		grpDataLevelR.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
		grpDataLevelR.setText(MessagesIP1.uart_grpDataLevel_R);
		grpDataLevelR.setLayout(new GridLayout(2, false));

		GridData gd;
		gd = new GridData(SWT.FILL, SWT.FILL, false, false, 1, 1);
		gd.widthHint = this.lblWidth * 2;
		this.rdoNormalR = new Button(grpDataLevelR, SWT.RADIO);
		this.rdoNormalR.setText("Normal");
		this.rdoNormalR.setLayoutData(gd);

		gd = new GridData(SWT.FILL, SWT.FILL, false, false, 1, 1);
		gd.widthHint = this.lblWidth * 2;
		this.rdoReverseR = new Button(grpDataLevelR, SWT.RADIO);
		this.rdoReverseR.setText("Reverse");
		this.rdoReverseR.setLayoutData(gd);
	}

	/**
	 * Lays out one row of four cells: the baudrate label, an editable combo, the "(bps)" unit
	 * label and the baud error label, which is widened to four label columns.
	 */
	protected void createGrpClockR() {
		Group grpClockR = new Group(this.revComposite, SWT.NONE);
		grpClockR.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
		grpClockR.setText(MessagesIP1.uart_grpClock_R);
		grpClockR.setLayout(new GridLayout(4, false));

		GridData gd;
		gd = new GridData(SWT.FILL, SWT.FILL, false, false, 1, 1);
		gd.widthHint = this.lblWidth * 2;
		this.lblBaudrateR = new Label(grpClockR, SWT.NONE);
		// The setLayoutData call below replaces this one, so only gd applies to the label; the
		// same pattern applies to the combos further down.
		this.lblBaudrateR.setLayoutData(new GridData(SWT.RIGHT, SWT.CENTER, false, false, 1, 1));
		this.lblBaudrateR.setText("Baudrate");
		this.lblBaudrateR.setLayoutData(gd);

		gd = new GridData(SWT.FILL, SWT.FILL, false, false, 1, 1);
		gd.widthHint = this.writableCmbWidth;
		// SWT.NONE rather than SWT.READ_ONLY makes the combo editable, so a baudrate can be typed
		// in; initializeUI binds it to the option's FreeValue item.
		this.cmbBaudrateR = new Combo(grpClockR, SWT.NONE);
		this.cmbBaudrateR.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
		this.cmbBaudrateR.setLayoutData(gd);

		gd = new GridData(SWT.FILL, SWT.FILL, false, false, 1, 1);
		gd.widthHint = this.cmbUnitWidth;
		gd.horizontalIndent = this.horizontalIndent;
		Label lblrecbps = new Label(grpClockR, SWT.NONE);
		lblrecbps.setText("(bps)");
		lblrecbps.setLayoutData(gd);

		gd = new GridData(SWT.FILL, SWT.FILL, false, false, 1, 1);
		gd.widthHint = this.lblWidth * 4;
		this.lblBaudErrR = new Label(grpClockR, SWT.NONE);
		this.lblBaudErrR.setForeground(Display.getCurrent().getSystemColor(36));
		this.lblBaudErrR.setText(MessagesIP1.uart_lblBaudErr_R);
		this.lblBaudErrR.setLayoutData(gd);
	}

	/**
	 * Two columns: the first row holds the reception-end label and its read-only combo; the second
	 * holds the reception-error checkbox, 40 characters wide, and its own read-only combo.
	 */
	protected void createGrpInterruptR() {

		Group grpInterruptR = new Group(this.revComposite, SWT.NONE);
		grpInterruptR.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
		grpInterruptR.setText(MessagesIP1.uart_grpInterrupt_R);
		grpInterruptR.setLayout(new GridLayout(2, false));

		GridData gd;
		gd = new GridData(SWT.FILL, SWT.FILL, false, false, 1, 1);
		gd.widthHint = this.lblWidth * 2;
		this.lblReceptionR = new Label(grpInterruptR, SWT.NONE);
		this.lblReceptionR.setText("Reception end interrupt priority (INTSR#n)");
		this.lblReceptionR.setLayoutData(gd);

		gd = new GridData(SWT.FILL, SWT.FILL, false, false, 1, 1);
		gd.widthHint = this.cmbWidth;
		this.cmbReceptionR = new Combo(grpInterruptR, SWT.READ_ONLY);
		this.cmbReceptionR.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
		this.cmbReceptionR.setLayoutData(gd);

		gd = new GridData(SWT.LEFT, 4, false, false, 1, 1);
		gd.widthHint = 40 * this.charWidth;
		this.chkReceptionErrButton = new Button(grpInterruptR, SWT.CHECK);
		this.chkReceptionErrButton.setText("Reception error interrupt priority (INTSRE#n)");
		this.chkReceptionErrButton.setLayoutData(gd);

		gd = new GridData(SWT.FILL, SWT.FILL, false, false, 1, 1);
		gd.widthHint = this.cmbWidth;
		this.cmbReceptionErrR = new Combo(grpInterruptR, SWT.READ_ONLY);
		this.cmbReceptionErrR.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
		this.cmbReceptionErrR.setLayoutData(gd);
	}

	/**
	 * Two double-width checkboxes in a two-column grid, each bound to the "enable" item of its
	 * option in initializeUI.
	 */
	protected void createGrpCallbackR() {

		Group grpCallbackR = new Group(this.revComposite, SWT.NONE);
		grpCallbackR.setLayout(new GridLayout(2, false));
		grpCallbackR.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
		grpCallbackR.setText(MessagesIP1.uart_grpCallback_R);

		GridData gd;
		gd = new GridData(SWT.FILL, SWT.FILL, false, false, 1, 1);
		gd.widthHint = this.lblWidth * 2;
		this.chkRevEndR = new Button(grpCallbackR, SWT.CHECK);
		this.chkRevEndR.setText("Reception end");
		this.chkRevEndR.setLayoutData(gd);

		gd = new GridData(SWT.FILL, SWT.FILL, false, false, 1, 1);
		gd.widthHint = this.lblWidth * 2;
		this.chkRevErrorR = new Button(grpCallbackR, SWT.CHECK);
		this.chkRevErrorR.setText("Reception error");
		this.chkRevErrorR.setLayoutData(gd);

	}

	/**
	 * The TabItem is created before its composite, and the composite's parent is the tab folder
	 * itself, as setControl requires in SWT. revComposite must be set before the group builders
	 * run, and their call order is the top-to-bottom order on the one-column tab.
	 */
	protected void createReceiveTabItem() {
		this.tpReceive = new TabItem(tabUART, SWT.NONE);
		this.tpReceive.setText(MessagesIP1.uart_receiveTabItem);

		this.revComposite = new Composite(tabUART, SWT.NONE);
		this.tpReceive.setControl(revComposite);
		this.revComposite.setLayout(new GridLayout(1, false));

		createGrpDataLengthR();
		createGrpDirectionR();
		createGrpParityR();
		createGrpStopLengthR();
		createGrpDataLevelR();
		createGrpClockR();
		createGrpInterruptR();
		createGrpCallbackR();
	}

	/**
	 * Radio pair for single and continuous transfer mode; there is no matching group on the
	 * Receive tab.
	 */
	protected void grpTransferT() {
		Group grpTransferT = new Group(this.trsComposite, SWT.NONE);
		grpTransferT.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
		grpTransferT.setText(MessagesIP1.uart_grpTransfer_T);
		grpTransferT.setLayout(new GridLayout(2, false));

		GridData gd;
		gd = new GridData(SWT.FILL, SWT.FILL, false, false, 1, 1);
		gd.widthHint = this.lblWidth * 2;
		this.rdoSingleT = new Button(grpTransferT, SWT.RADIO);
		this.rdoSingleT.setText("Single transfer mode");
		this.rdoSingleT.setLayoutData(gd);

		gd = new GridData(SWT.FILL, SWT.FILL, false, false, 1, 1);
		gd.widthHint = this.lblWidth * 2;
		this.rdoAutomaticT = new Button(grpTransferT, SWT.RADIO);
		this.rdoAutomaticT.setText("Continuous transfer mode");
		this.rdoAutomaticT.setLayoutData(gd);
	}

	/**
	 * Mirrors the receive data-length group, except that it adds no filler label, so with 9-bit
	 * support the fourth cell of the row stays empty. The 8-bit cell is narrowed by 4 zoom units
	 * only when the 9-bit button exists.
	 */
	protected void grpDataLengthT() {
		Group grpDataLengthT = new Group(this.trsComposite, SWT.NONE);
		grpDataLengthT.setText(MessagesIP1.uart_grpDataLength_T);
		
		int labelWidthScale = 1;
		grpDataLengthT.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
		if (!this.isSupportDataLength9Bit) {
			labelWidthScale = 2;
			grpDataLengthT.setLayout(new GridLayout(2, false));
		} else {
			labelWidthScale = 1;
			grpDataLengthT.setLayout(new GridLayout(4, false));
		}

		GridData gd;
		gd = new GridData(SWT.FILL, SWT.FILL, false, false, 1, 1);
		gd.widthHint = this.lblWidth * labelWidthScale;
		this.rdoData7T = new Button(grpDataLengthT, SWT.RADIO);
		this.rdoData7T.setText("7 bits");
		this.rdoData7T.setLayoutData(gd);

		gd = new GridData(SWT.FILL, SWT.FILL, false, false, 1, 1);
		// Without 9-bit support both cells get the plain double width, for example 398 and 398
		// with lblWidth 199.
		if (this.isSupportDataLength9Bit) {
			gd.widthHint = this.lblWidth * labelWidthScale - 4 * SAUUtility.getZoomFactor(this);
		} else {
			gd.widthHint = this.lblWidth * labelWidthScale;
		}
		this.rdoData8T = new Button(grpDataLengthT, SWT.RADIO);
		this.rdoData8T.setText("8 bits");
		this.rdoData8T.setLayoutData(gd);

		if (this.isSupportDataLength9Bit) {
			gd = new GridData(SWT.FILL, SWT.FILL, false, false, 1, 1);
			gd.widthHint = this.lblWidth;
			this.rdoData9T = new Button(grpDataLengthT, SWT.RADIO);
			this.rdoData9T.setText("9 bits");
			this.rdoData9T.setLayoutData(gd);
		}

	}

	/**
	 * Unlike the receive direction group, this grid has two single-span columns, and each cell is
	 * given the double width directly.
	 */
	protected void grpDirectionT() {
		Group grpDirectionT = new Group(this.trsComposite, SWT.NONE);
		grpDirectionT.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
		grpDirectionT.setText(MessagesIP1.uart_grpDirection_T);
		grpDirectionT.setLayout(new GridLayout(2, false));

		GridData gd;
		gd = new GridData(SWT.FILL, SWT.FILL, false, false, 1, 1);
		gd.widthHint = this.lblWidth * 2;
		this.rdoLSBT = new Button(grpDirectionT, SWT.RADIO);
		this.rdoLSBT.setText("LSB");
		this.rdoLSBT.setLayoutData(gd);

		gd = new GridData(SWT.FILL, SWT.FILL, false, false, 1, 1);
		gd.widthHint = this.lblWidth * 2;
		this.rdoMSBT = new Button(grpDirectionT, SWT.RADIO);
		this.rdoMSBT.setText("MSB");
		this.rdoMSBT.setLayoutData(gd);
	}

	protected void grpParityT() {
		Group grpParityT = new Group(this.trsComposite, SWT.NONE);
		grpParityT.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
		grpParityT.setText(MessagesIP1.uart_grpParity_T);
		grpParityT.setLayout(new GridLayout(4, false));

		GridData gd;
		gd = new GridData(SWT.FILL, SWT.FILL, false, false, 1, 1);
		gd.widthHint = this.lblWidth;
		this.rdoParityNoneT = new Button(grpParityT, SWT.RADIO);
		this.rdoParityNoneT.setText("None");
		this.rdoParityNoneT.setLayoutData(gd);

		gd = new GridData(SWT.FILL, SWT.FILL, false, false, 1, 1);
		gd.widthHint = this.lblWidth - 4 * SAUUtility.getZoomFactor(this);
		this.rdoParityZeroT = new Button(grpParityT, SWT.RADIO);
		this.rdoParityZeroT.setText("Zero");
		this.rdoParityZeroT.setLayoutData(gd);

		gd = new GridData(SWT.FILL, SWT.FILL, false, false, 1, 1);
		gd.widthHint = this.lblWidth;
		this.rdoParityOddT = new Button(grpParityT, SWT.RADIO);
		this.rdoParityOddT.setText("Odd");
		this.rdoParityOddT.setLayoutData(gd);

		gd = new GridData(SWT.FILL, SWT.FILL, false, false, 1, 1);
		gd.widthHint = this.lblWidth;
		this.rdoParityEvenT = new Button(grpParityT, SWT.RADIO);
		this.rdoParityEvenT.setText("Even");
		this.rdoParityEvenT.setLayoutData(gd);
	}

	/**
	 * Offers real 1-bit and 2-bit radio choices, which initializeUI binds to stopLength_T.
	 */
	protected void grpStopLengthT() {
		Group grpStopLengthT = new Group(this.trsComposite, SWT.NONE);
		grpStopLengthT.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
		grpStopLengthT.setText(MessagesIP1.uart_grpStopLength_T);
		grpStopLengthT.setLayout(new GridLayout(2, false));

		GridData gd;
		gd = new GridData(SWT.FILL, SWT.FILL, false, false, 1, 1);
		gd.widthHint = this.lblWidth * 2;
		this.rdoStopLength1T = new Button(grpStopLengthT, SWT.RADIO);
		this.rdoStopLength1T.setText("1 bit");
		this.rdoStopLength1T.setLayoutData(gd);

		gd = new GridData(SWT.FILL, SWT.FILL, false, false, 1, 1);
		gd.widthHint = this.lblWidth * 2;
		this.rdoStopLength2T = new Button(grpStopLengthT, SWT.RADIO);
		this.rdoStopLength2T.setText("2 bits");
		this.rdoStopLength2T.setLayoutData(gd);
	}

	/**
	 * Same two-cell layout as the receive data-level group, built on the Transmit tab.
	 */
	protected void grpDataLevelT() {
		Group grpDataLevelT = new Group(this.trsComposite, SWT.NONE);
		grpDataLevelT.setLayout(new GridLayout(2, false));
		grpDataLevelT.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
		grpDataLevelT.setText(MessagesIP1.uart_grpDataLevel_T);

		GridData gd;
		gd = new GridData(SWT.FILL, SWT.FILL, false, false, 1, 1);
		gd.widthHint = this.lblWidth * 2;
		this.rdoNormalT = new Button(grpDataLevelT, SWT.RADIO);
		this.rdoNormalT.setText("Normal");
		this.rdoNormalT.setLayoutData(gd);

		gd = new GridData(SWT.FILL, SWT.FILL, false, false, 1, 1);
		gd.widthHint = this.lblWidth * 2;
		this.rdoReverseT = new Button(grpDataLevelT, SWT.RADIO);
		this.rdoReverseT.setText("Reverse");
		this.rdoReverseT.setLayoutData(gd);

	}

	/**
	 * Same four cells as the receive clock group, but the unit label has no width hint, and the
	 * error label grabs any extra horizontal space instead of taking a fixed width.
	 */
	protected void grpClockT() {
		Group grpClockT = new Group(this.trsComposite, SWT.NONE);
		grpClockT.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
		grpClockT.setText(MessagesIP1.uart_grpClock_T);
		grpClockT.setLayout(new GridLayout(4, false));

		GridData gd;
		gd = new GridData(SWT.FILL, SWT.FILL, false, false, 1, 1);
		gd.widthHint = this.lblWidth * 2;
		this.lblBaudrateT = new Label(grpClockT, SWT.NONE);
		this.lblBaudrateT.setLayoutData(new GridData(SWT.RIGHT, SWT.CENTER, false, false, 1, 1));
		this.lblBaudrateT.setText(MessagesIP1.uart_lblBaudrate_T);
		this.lblBaudrateT.setLayoutData(gd);

		gd = new GridData(SWT.FILL, SWT.FILL, false, false, 1, 1);
		gd.widthHint = this.writableCmbWidth;
		this.cmbBaudrateT = new Combo(grpClockT, SWT.NONE);
		this.cmbBaudrateT.setLayoutData(gd);

		// A LEFT-aligned cell with only an indent sizes itself to the "(bps)" text.
		gd = new GridData(SWT.LEFT, SWT.FILL, false, false, 1, 1);
		gd.horizontalIndent = this.horizontalIndent;
		Label lbltranbps = new Label(grpClockT, SWT.NONE);
		lbltranbps.setText("(bps)");
		lbltranbps.setLayoutData(gd);

		gd = new GridData(SWT.FILL, SWT.FILL, true, false, 1, 1);
		this.lblBaudErrT = new Label(grpClockT, SWT.NONE);
		this.lblBaudErrT.setForeground(Display.getCurrent().getSystemColor(36));
		this.lblBaudErrT.setText(MessagesIP1.uart_lblBaudErr_T);
		this.lblBaudErrT.setLayoutData(gd);

	}

	/**
	 * Only one interrupt row on this tab: a label and a read-only combo; the combo's width is
	 * limited to cmbWidth because its cell is LEFT-aligned.
	 */
	protected void grpInterruptT() {
		Group grpInterruptT = new Group(this.trsComposite, SWT.NONE);
		grpInterruptT.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
		grpInterruptT.setText(MessagesIP1.uart_grpInterrupt_T);
		grpInterruptT.setLayout(new GridLayout(2, false));

		GridData gd;
		gd = new GridData(SWT.FILL, SWT.FILL, false, false, 1, 1);
		gd.widthHint = this.lblWidth * 2;
		this.lblTransmitT = new Label(grpInterruptT, SWT.NONE);
		this.lblTransmitT.setLayoutData(new GridData(SWT.RIGHT, SWT.CENTER, false, false, 1, 1));
		this.lblTransmitT.setText("Transmit end interrupt priority (INTST#n)");
		this.lblTransmitT.setLayoutData(gd);

		gd = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd.widthHint = this.cmbWidth;
		this.cmbTransmitT = new Combo(grpInterruptT, SWT.READ_ONLY);
		this.cmbTransmitT.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
		this.cmbTransmitT.setLayoutData(gd);

	}

	/**
	 * One column with a single checkbox; initializeUI binds only its value, so the literal text
	 * stays as set here.
	 */
	protected void grpCallbackT() {
		Group grpCallbackT = new Group(this.trsComposite, SWT.NONE);
		grpCallbackT.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
		grpCallbackT.setText(MessagesIP1.uart_grpCallback_T);
		grpCallbackT.setLayout(new GridLayout(1, false));

		GridData gd;
		gd = new GridData(SWT.FILL, SWT.FILL, false, false, 1, 1);
		gd.widthHint = this.lblWidth;
		this.chkTranEndT = new Button(grpCallbackT, SWT.CHECK);
		this.chkTranEndT.setText("Transmission end");
		this.chkTranEndT.setLayoutData(gd);
	}

	/**
	 * Same construction pattern as createReceiveTabItem; trsComposite must be set before the
	 * grp...T builders run, and their call order is the visual order on the tab.
	 */
	protected void createTransmitTabItem() {
		this.tpTransmit = new TabItem(tabUART, SWT.NONE);
		this.tpTransmit.setText(MessagesIP1.uart_transTabItem);

		this.trsComposite = new Composite(tabUART, SWT.NONE);
		this.tpTransmit.setControl(trsComposite);
		this.trsComposite.setLayout(new GridLayout(1, false));

		grpTransferT();
		grpDataLengthT();
		grpDirectionT();
		grpParityT();
		grpStopLengthT();
		grpDataLevelT();
		grpClockT();
		grpInterruptT();
		grpCallbackT();
	}

	@Override
	protected void initializeOption() {
		// Runs before the options are looked up, so one tab item may already be gone when
		// initializeUI binds the widgets.
		destroyUnusedTabItems();
		
		// Every option below is fetched from this one source by a fixed string key; a key that is
		// absent leaves its field null, and the null check in initializeUI skips that field.
		IAllocatableOptionSource optionSource = getAllocatable()
				.getAdapter(IAllocatableOptionSource.class);

		// The receive side has no stop-length key, which matches its label-only stop-length group.
		this.dataLengthROpt = optionSource.getOption("dataLength_R");
		this.directionROpt = optionSource.getOption("direction_R");
		this.parityROpt = optionSource.getOption("parity_R");
		this.dataLevelROpt = optionSource.getOption("dataLevel_R");
		this.baudrateROpt = optionSource.getOption("cmbBaudrate_R");
		this.cmbReceptionROpt = optionSource.getOption("cmbReception_R");
		this.chkReceptionErrROpt = optionSource.getOption("chkReceptionErr_R");
		this.cmbReceptionErrROpt = optionSource.getOption("cmbReceptionErr_R");
		this.chkRevEndROpt = optionSource.getOption("chkRevEnd_R");
		this.chkRevErrorROpt = optionSource.getOption("chkRevError_R");

		this.transferTOpt = optionSource.getOption("transfer_T");
		this.dataLengthTOpt = optionSource.getOption("dataLength_T");
		this.directionTOpt = optionSource.getOption("direction_T");
		this.parityTOpt = optionSource.getOption("parity_T");
		this.stopLengthTOpt = optionSource.getOption("stopLength_T");
		this.dataLevelTOpt = optionSource.getOption("dataLevel_T");
		this.cmbBaudrateTOpt = optionSource.getOption("cmbBaudrate_T");
		this.cmbTransmitTOpt = optionSource.getOption("cmbTransmit_T");
		this.chkTranEndTOpt = optionSource.getOption("chkTranEnd_T");
	}

	/**
	 * Casts the allocatable to AbstractUART and returns that UART's channel.
	 */
	protected String getAllocChannel() {
		AbstractUART alloc = (AbstractUART) getAllocatable();

		return alloc.getChannel();
	}

	/**
	 * Depends on the fields set by initializeOption, so it must run after it. Item keys must match
	 * the option source exactly; for example, the receive odd and even parity keys are
	 * "parityOdd_R" and "parityEven_R", while the transmit ones are "rdoParityOdd_T" and
	 * "rdoParityEven_T".
	 */
	@Override
	protected void initializeUI() {

		if (Objects.nonNull(this.dataLengthROpt)) {
			new RadioButtonBindingItem(rdoData7R, this.dataLengthROpt.getItem("rdoData_7_R"));
			new RadioButtonBindingItem(rdoData8R, this.dataLengthROpt.getItem("rdoData_8_R"));
			new RadioButtonBindingItem(rdoData9R, this.dataLengthROpt.getItem("rdoData_9_R"));
		}
		if (Objects.nonNull(this.directionROpt)) {
			new RadioButtonBindingItem(rdoLSBR, this.directionROpt.getItem("rdoLSB_R"));
			new RadioButtonBindingItem(rdoMSBR, this.directionROpt.getItem("rdoMSB_R"));
		}
		if (Objects.nonNull(this.parityROpt)) {
			new RadioButtonBindingItem(rdoParityNoneR, this.parityROpt.getItem("rdoParityNone_R"));
			new RadioButtonBindingItem(rdoParityZeroR, this.parityROpt.getItem("rdoParityZero_R"));
			new RadioButtonBindingItem(rdoParityOddR, this.parityROpt.getItem("parityOdd_R"));
			new RadioButtonBindingItem(rdoParityEvenR, this.parityROpt.getItem("parityEven_R"));
		}
		if (Objects.nonNull(this.dataLevelROpt)) {
			new RadioButtonBindingItem(rdoNormalR, this.dataLevelROpt.getItem("rdoNormal_R"));
			new RadioButtonBindingItem(rdoReverseR, this.dataLevelROpt.getItem("rdoReverse_R"));
		}
		if (Objects.nonNull(this.baudrateROpt)) {
			new LabelTextBindingToOptionName(lblBaudrateR, baudrateROpt);
			// The FreeValue item is cast to IDynamicItem, which throws ClassCastException if the
			// item is not one. That same item feeds both the editable combo and the baud error
			// label below.
			new InputableComboBindingOption(cmbBaudrateR, baudrateROpt, (IDynamicItem)baudrateROpt.getItem("FreeValue"));

			new LabelTextBindingToItemActualValue(lblBaudErrR, this.baudrateROpt.getItem("FreeValue"));
		}
		if (Objects.nonNull(this.cmbReceptionROpt)) {
			new LabelTextBindingToOptionName(lblReceptionR, this.cmbReceptionROpt);
			new ComboBindingOption(cmbReceptionR, this.cmbReceptionROpt) ;
		}
		if (Objects.nonNull(this.chkReceptionErrROpt)) {
			// The checkbox is bound twice: once for its text from the option and once for its
			// checked state from the "enable" item.
			new ButtonTextBindingToOptionName(chkReceptionErrButton, this.chkReceptionErrROpt);
			new CheckButtonBindingItem(chkReceptionErrButton, this.chkReceptionErrROpt.getItem("enable"));
		}
		if (Objects.nonNull(this.cmbReceptionErrROpt)) {
			new ComboBindingOption(cmbReceptionErrR, this.cmbReceptionErrROpt);
		}
		// Each callback checkbox gets its text from its option and its checked state from that
		// option's "enable" item.
		if (Objects.nonNull(this.chkRevEndROpt)) {
			new ButtonTextBindingToOptionName(chkRevEndR, this.chkRevEndROpt);
			new CheckButtonBindingItem(chkRevEndR, this.chkRevEndROpt.getItem("enable"));
		}
		if (Objects.nonNull(this.chkRevErrorROpt)) {
			new ButtonTextBindingToOptionName(chkRevErrorR, this.chkRevErrorROpt);
			new CheckButtonBindingItem(chkRevErrorR, this.chkRevErrorROpt.getItem("enable"));
		}
		// The transmit bindings follow the same pattern as the receive ones, each guarded by its
		// own option's null check.
		if (Objects.nonNull(this.transferTOpt)) {
			new RadioButtonBindingItem(rdoSingleT, this.transferTOpt.getItem("rdoSingle_T"));
			new RadioButtonBindingItem(rdoAutomaticT, this.transferTOpt.getItem("rdoAutomatic_T"));
		}
		if (Objects.nonNull(this.dataLengthTOpt)) {
			new RadioButtonBindingItem(rdoData7T, this.dataLengthTOpt.getItem("rdoData_7_T"));
			new RadioButtonBindingItem(rdoData8T, this.dataLengthTOpt.getItem("rdoData_8_T"));
			new RadioButtonBindingItem(rdoData9T, this.dataLengthTOpt.getItem("rdoData_9_T"));
		}
		if (Objects.nonNull(this.directionTOpt)) {
			new RadioButtonBindingItem(rdoLSBT, this.directionTOpt.getItem("rdoLSB_T"));
			new RadioButtonBindingItem(rdoMSBT, this.directionTOpt.getItem("rdoMSB_T"));
		}
		if (Objects.nonNull(this.parityTOpt)) {
			new RadioButtonBindingItem(rdoParityNoneT, this.parityTOpt.getItem("rdoParityNone_T"));
			new RadioButtonBindingItem(rdoParityZeroT, this.parityTOpt.getItem("rdoParityZero_T"));
			new RadioButtonBindingItem(rdoParityOddT, this.parityTOpt.getItem("rdoParityOdd_T"));
			new RadioButtonBindingItem(rdoParityEvenT, this.parityTOpt.getItem("rdoParityEven_T"));
		}
		if (Objects.nonNull(this.stopLengthTOpt)) {
			new RadioButtonBindingItem(rdoStopLength1T, this.stopLengthTOpt.getItem("rdoStopLength_1_T"));
			new RadioButtonBindingItem(rdoStopLength2T, this.stopLengthTOpt.getItem("rdoStopLength_2_T"));
		}
		if (Objects.nonNull(this.dataLevelTOpt)) {
			new RadioButtonBindingItem(rdoNormalT, this.dataLevelTOpt.getItem("rdoNormal_T"));
			new RadioButtonBindingItem(rdoReverseT, this.dataLevelTOpt.getItem("rdoReverse_T"));
		}
		if (Objects.nonNull(this.cmbBaudrateTOpt)) {
			// Unlike the receive side, no text binding is made for lblBaudrateT, so it keeps the
			// message text set in grpClockT.
			new InputableComboBindingOption(cmbBaudrateT, this.cmbBaudrateTOpt, (IDynamicItem)this.cmbBaudrateTOpt.getItem("FreeValue"));
			new LabelTextBindingToItemActualValue(lblBaudErrT, this.cmbBaudrateTOpt.getItem("FreeValue"));
		}
		if (Objects.nonNull(this.cmbTransmitTOpt)) {
			new LabelTextBindingToOptionName(lblTransmitT, this.cmbTransmitTOpt);
			new ComboBindingOption(cmbTransmitT, this.cmbTransmitTOpt);
		}
		if (Objects.nonNull(this.chkTranEndTOpt)) {
			// Only the checked state is bound; the checkbox text stays the literal "Transmission
			// end".
			new CheckButtonBindingItem(chkTranEndT, this.chkTranEndTOpt.getItem("enable"));
		}		
	}

	/**
	 * Nothing to undo here; the option fields are simply overwritten the next time
	 * initializeOption runs.
	 */
	@Override
	protected void deinitializeOption() {
		
	}

	/**
	 * No cleanup is done; the binding objects created in initializeUI are not kept in fields.
	 */
	@Override
	protected void deinitializeUI() {
		
	}

}
