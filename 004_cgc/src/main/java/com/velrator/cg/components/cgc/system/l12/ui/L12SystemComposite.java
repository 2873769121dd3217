/*
 * Builds the L12 version of the system settings panel on top of SystemComposite. It leaves the
 * emulator, start/stop, monitor and reset pin groups empty, builds its own on-chip function and
 * RTC clock groups, and puts in L12 texts and a block diagram chosen by language. In postProcess,
 * the L12 pin-tab and clock-tab processors are built from this composite's allocatable, and each
 * disposes widgets on this composite.
 */
package com.velrator.cg.components.cgc.system.l12.ui;

import com.velrator.cg.components.cgc.CGCUtility;
import com.velrator.cg.components.cgc.system.ip1.MessagesIP1;
import com.velrator.cg.components.cgc.system.ip1.ui.SystemComposite;
import com.velrator.cg.components.cgc.system.l12.L12ClockTabUIProcessor;
import com.velrator.cg.components.cgc.system.l12.L12PinTabUIProcessor;
import com.velrator.cg.components.cgc.system.l12.MessagesL12;
import com.velrator.cg.components.codegenerator.allocatable.Allocatable;

import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Label;

public class L12SystemComposite extends SystemComposite {

	/**
	 * Constructor
	 * 
	 * @param parent
	 * @param style
	 * @param allocatable
	 */
	public L12SystemComposite(Composite parent, int style,
			Allocatable allocatable) {
		super(parent, style, allocatable);
	}

	@Override
	protected void postProcess() {
		// Pin widgets are handled before clock widgets. Each processor gets this composite and
		// disposes controls on it directly, so every widget it reaches for must already exist.
		L12PinTabUIProcessor process = new L12PinTabUIProcessor(
				getAllocatable());
		process.disposeUI(this);

		L12ClockTabUIProcessor clockProcessor = new L12ClockTabUIProcessor(
				getAllocatable());
		clockProcessor.disposeUI(this);
	};

	/**
	 * Gets the block diagram image url.
	 * 
	 * @return the block diagram image url
	 */
	protected String getBlockDiagramImageUrl() {
		// The Japanese diagram is picked when CGCUtility.isJa() is true; every other case gets the
		// English one.
		if (CGCUtility.isJa()) {
			return "resource/images/diagram_L12_jp.JPG";
		} else {
			return "resource/images/diagram_L12_en.JPG";
		}
	}

	/**
	 * Judge if the RAM guard should be shown. It should be shown by default.
	 * 
	 * @param allocatable
	 * @return True if it should be shown.
	 */
	protected boolean hasRamGuard(Allocatable allocatable) {
		// The argument is ignored; Boolean.TRUE is unboxed, so the result is true for every
		// allocatable.
		return Boolean.TRUE;
	}

	/**
	 * Judge if the SFR guard should be shown. It should be shown by default.
	 * 
	 * @param allocatable
	 * @return True if it should be shown.
	 */
	protected boolean hasSFRGuard(Allocatable allocatable) {
		return Boolean.TRUE;
	}

	/**
	 * Override to do nothing.
	 */
	protected void createUltraGroupDataFlashLibrary() {
	}

	/**
	 * This empty override and the three below it leave the emulator, start/stop, monitor and reset
	 * pin groups unbuilt in this composite.
	 */
	protected void createGrpEmulator() {
	}

	protected void createGrpStartStop() {
	}
	protected void createGrpMonitor() {
	}

	protected void createResetPinSettingGrp() {
	}

	/**
	 * The group in chipDebugSettingComp has two columns, so the used and unused radio buttons sit
	 * on one row; as SWT radios with the same parent, selecting one clears the other.
	 */
	protected void createGrpRRM() {
		grpRRM = new Group(chipDebugSettingComp, SWT.NONE);
		grpRRM.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true,
				false, 1, 1));
		grpRRM.setText(MessagesL12.l12PrdFuncSettingGrp);
		grpRRM.setLayout(new GridLayout(2, false));

		GridData gd = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd.widthHint = lblWidth;

		rdoRRMuse = new Button(grpRRM, SWT.RADIO);
		rdoRRMuse.setText(MessagesIP1.used);
		rdoRRMuse.setLayoutData(gd);

		// A new GridData is needed because SWT layout data must not be shared between controls;
		// this one also indents the second button.
		gd = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd.horizontalIndent = horizontalIndent;
		gd.widthHint = lblWidth;
		rdoRRMunuse = new Button(grpRRM, SWT.RADIO);
		rdoRRMunuse.setText(MessagesIP1.unused);
		rdoRRMunuse.setLayoutData(gd);
	}

	protected void createRtcGrp(Composite computerGroup, int rrmStyle) {
		// Three columns hold the label, the read-only combo (choices only, no free text) and the
		// kHz unit label on one row; the caller's style goes straight to the group.
		rtcGrp = new Group(computerGroup, rrmStyle);
		rtcGrp.setLayout(new GridLayout(3, false));
		rtcGrp.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false,
				1, 1));
		rtcGrp.setText(MessagesL12.l12grpRTCClk);
		rtclbl = new Label(rtcGrp, SWT.NONE);
		GridData gd = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd.widthHint = lblWidth;
		rtclbl.setLayoutData(gd);
		rtclbl.setText(MessagesL12.l12lblRTCclock);
		rtcCmb = new Combo(rtcGrp, SWT.READ_ONLY);
		gd = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd.horizontalIndent = horizontalIndent;
		gd.widthHint = cmbWidth;
		rtcCmb.setLayoutData(gd);
		Label rtcUnitLbl = new Label(rtcGrp, SWT.NONE);
		rtcUnitLbl.setText("(kHz)");
		GridData gdLblunit = new GridData(SWT.LEFT, SWT.CENTER, false, false,
				1, 1);
		gdLblunit.horizontalIndent = cmbHorizontalIndent;
		rtcUnitLbl.setLayoutData(gdLblunit);
	}

	protected void createSubSysClockGrp(Composite computerGroup, int rrmStyle) {

		// The superclass builds the sub-system clock group first; only after that is the text of
		// the halt comment label replaced with the L12 message.
		super.createSubSysClockGrp(computerGroup, rrmStyle);

		lblsubHaltcomments.setText(MessagesL12.l12lblsubHaltcomments);
	}
}
