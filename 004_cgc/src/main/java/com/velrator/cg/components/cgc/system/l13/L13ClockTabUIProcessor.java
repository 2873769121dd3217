/*
 * Fits the shared clock-tab logic to L13 devices. judgeVisable narrows the visibility flags and
 * pinCount inherited from AbstractClockTabUIProcessor. maskOptions then hides the matching options
 * in an option source, and disposeUI removes the matching widgets from a SystemComposite. Both
 * read the flags as they stand when called, so judgeVisable must have run first;
 * L13System.hasSubsysClockGroup calls it explicitly before reading a flag.
 */
package com.velrator.cg.components.cgc.system.l13;

import com.velrator.cg.components.cgc.CGCUtility;
import com.velrator.cg.components.cgc.system.ip1.AbstractClockTabUIProcessor;
import com.velrator.cg.components.cgc.system.ip1.MessagesIP1;
import com.velrator.cg.components.cgc.system.ip1.ui.SystemComposite;
import com.velrator.cg.components.codegenerator.allocatable.Allocatable;
import com.velrator.cg.components.codegenerator.setting.AllocatableOptionSource;
import com.velrator.cg.components.codegenerator.setting.Option;

import org.eclipse.swt.widgets.Group;

/**
 * The class for L13 clock tab UI
 * 
 */
public class L13ClockTabUIProcessor extends AbstractClockTabUIProcessor {

	/**
	 * {@inheritDoc}
	 */
	protected void judgeVisable() {
		// The EVDD group is hidden for every L13 device. The sub-clock group is hidden only when
		// pinCount is exactly 32; for any other count its flag keeps the value the base class gave
		// it.
		grpEVDDVisable = false;
		if (pinCount == 32) {
			grpSubClockVisable = false;
		}
	}

	/**
	 * Constructor.
	 * 
	 * @param alloc
	 *            the allocatable.
	 */
	public L13ClockTabUIProcessor(Allocatable alloc) {
		super(alloc);
	}

	/**
	 * {@inheritDoc}
	 */
	public void maskOptions(AllocatableOptionSource source) {

		maskInVisableOperMode(source);

		if (!grpEVDDVisable) {
			CGCUtility.maskOption(source, "evddSetting");
		}

		// The default and current selection move to the dynamic item before the 32768 items of the
		// CPU/peripheral and RTC options are disabled and masked, so neither value is left on a
		// hidden item.
		if (!grpSubClockVisable) {
			Option subSysClockOpt = source
					.getOption("subSysClockOpt");
			subSysClockOpt.setMasked(true);
			Option cpuOpt = source
					.getOption("cpuPeripheralOpt");
			cpuOpt.setDefaultSelection("cpuPeripheralOptDynamic");
			cpuOpt.setSelection("cpuPeripheralOptDynamic");
			cpuOpt.getItem("cpuPeripheralOpt32768")
					.setEnabled(false);
			cpuOpt.getItem("cpuPeripheralOpt32768")
					.setMasked(true);
			Option rtcOpt = source.getOption("rtcCmbOpt");
			rtcOpt.getItem("rtcCmbOpt32768").setEnabled(false);
			rtcOpt.getItem("rtcCmbOpt32768").setMasked(true);
		}
		if (!grpResetPinVisable) {
			CGCUtility.maskOption(source, "resetPinSetting");
		}
		setHoCmbOptDefault(source);

		// These are masked for every L13 device whatever the flags hold, so resetPinSetting ends
		// up masked even when grpResetPinVisable is true.
		CGCUtility.maskOption(source, "traceSetting");
		CGCUtility.maskOption(source, "flashLibUseOpt");
		CGCUtility.maskOption(source, "emulatorSetting");
		CGCUtility.maskOption(source, "rdoStart_StopUse");
		CGCUtility.maskOption(source, "rdoMonitorUse");
		CGCUtility.maskOption(source, "resetPinSetting");
	}

	/**
	 * Mask the operMode details not displayed by the device.
	 * 
	 * @param source
	 *            the allocatableOptionSource.
	 */
	private void maskInVisableOperMode(AllocatableOptionSource source) {

		// Hiding the 40 item also moves the default and the selection to the 36 item; hiding the
		// 16 item changes no selection.
		if (!operMode40Visable) {
			CGCUtility.maskOption(source, "operModeSetting",
					"operModeBtn40Opt");
			Option operModeOpt = source
					.getOption("operModeSetting");
			operModeOpt.setDefaultSelection("operModeBtn36Opt");
			operModeOpt.setSelection("operModeBtn36Opt");
		}
		if (!operMode16Visable) {
			CGCUtility.maskOption(source, "operModeSetting",
					"operModeBtn16Opt");
		}

	}

	/**
	 * Dispose the operMode details not displayed by the device.
	 * 
	 * @param sys
	 *            the disposable system composite.
	 */
	private void disposeInVisableOperModeBtn(SystemComposite sys) {

		if (!operMode40Visable) {
			sys.getOperModeBtn40().dispose();
		}
		if (!operMode16Visable) {
			sys.getOperModeBtn16().dispose();
		}
	}

	/**
	 * {@inheritDoc}
	 */
	public void disposeUI(SystemComposite sys) {

		// The widgets disposed here follow the same flags that maskOptions reads. The RTC group
		// and its label are retitled with the shared IP1 texts in every case.
		disposeInVisableOperModeBtn(sys);
		if (!grpEVDDVisable) {
			sys.getEvddSettingGrp().dispose();
		}

		if (!grpSubClockVisable) {
			sys.getSubSysClockGrp().dispose();

		}
		Group rtcGroup = sys.getRtcGroup();
		rtcGroup.setText(MessagesIP1.rtcGroupText);
		sys.getRtclbl().setText(MessagesIP1.rtcLbl);
	}
}
