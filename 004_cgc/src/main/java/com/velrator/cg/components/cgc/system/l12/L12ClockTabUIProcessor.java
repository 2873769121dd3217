/*
 * Adjusts the clock tab for this device group using visibility flags and option ids inherited from
 * AbstractClockTabUIProcessor. judgeVisable sets the flags: the EVDD group is always hidden, and
 * the sub-clock group is hidden at 32 pins. maskOptions masks the options of hidden groups, moves
 * default selections away from items it hides, and masks several more options unconditionally.
 * disposeUI disposes the widgets of hidden groups. Both maskOptions and disposeUI only read the
 * flags, so judgeVisable must have run before them.
 */
package com.velrator.cg.components.cgc.system.l12;

import com.velrator.cg.components.cgc.CGCUtility;
import com.velrator.cg.components.cgc.system.ip1.AbstractClockTabUIProcessor;
import com.velrator.cg.components.cgc.system.ip1.ui.SystemComposite;
import com.velrator.cg.components.codegenerator.allocatable.Allocatable;
import com.velrator.cg.components.codegenerator.setting.AllocatableOptionSource;
import com.velrator.cg.components.codegenerator.setting.IItem;
import com.velrator.cg.components.codegenerator.setting.Item;
import com.velrator.cg.components.codegenerator.setting.Option;

import java.util.Collection;

/**
 * Clock tab UI processor
 */
public class L12ClockTabUIProcessor extends AbstractClockTabUIProcessor {

	public L12ClockTabUIProcessor(Allocatable alloc) {
		super(alloc);
	}

	@Override
	protected void judgeVisable() {
		grpEVDDVisable = false;
		// Only a 32-pin count clears the sub-clock flag. Any other count leaves the inherited
		// value as it is.
		if (pinCount == 32) {
			grpSubClockVisable = false;
		}
	}

	@Override
	public void maskOptions(AllocatableOptionSource source) {
		maskInVisableOperMode(source);
		if (!grpEVDDVisable) {
			CGCUtility.maskOption(source, "evddSetting");
		}

		// With no subsystem clock, the 32768 items of the CPU/peripheral and RTC combos are
		// disabled and masked. The CPU option is moved to "cpuPeripheralOptDynamic" first, so that
		// neither its default nor its current selection points at a hidden item.
		if (!grpSubClockVisable) {
			Option subSysClockOpt = source.getOption("subSysClockOpt");
			subSysClockOpt.setMasked(true);

			Option cpuOpt = source.getOption("cpuPeripheralOpt");
			cpuOpt.setDefaultSelection("cpuPeripheralOptDynamic");
			cpuOpt.setSelection("cpuPeripheralOptDynamic");
			cpuOpt.getItem("cpuPeripheralOpt32768").setEnabled(false);
			cpuOpt.getItem("cpuPeripheralOpt32768").setMasked(true);

			Option rtcOpt = source.getOption("rtcCmbOpt");
			rtcOpt.getItem("rtcCmbOpt32768").setEnabled(false);
			rtcOpt.getItem("rtcCmbOpt32768").setMasked(true);
		} else {
			Option rtcOpt = source.getOption("rtcCmbOpt");
			rtcOpt.setDefaultSelection("rtcCmbOpt1");
			rtcOpt.setSelection("rtcCmbOpt1");
			rtcOpt.getItem("stop").setEnabled(false);
			rtcOpt.getItem("stop").setMasked(true);
		}

		// hide high-speed on-chip oscillator frequencies of 32 MHz and above
		Collection<IItem> operModeOpt = source.getOption("highSpeedOcCombOpt").getItems();
		operModeOpt.forEach(item -> {
			Item itemTmp = (Item) item;
			// Item ids are read as integers, so a non-numeric id throws NumberFormatException. For
			// example, ids "32" and "48" are masked and "24" stays visible. The cast to Item is
			// needed because setMasked is called on Item.
			if (Integer.valueOf(item.getId()) >= 32) {
				itemTmp.setMasked(true);
			}
		});

		if (!grpResetPinVisable) {
			CGCUtility.maskOption(source, "resetPinSetting");
		}
		setHoCmbOptDefault(source);

		// These options are masked for every pin count, whatever the flags say.
		CGCUtility.maskOption(source, "traceSetting");
		CGCUtility.maskOption(source, "flashLibUseOpt");
		CGCUtility.maskOption(source, "emulatorSetting");
		CGCUtility.maskOption(source, "rdoStart_StopUse");
		CGCUtility.maskOption(source, "rdoMonitorUse");
		CGCUtility.maskOption(source, "resetPinSetting");
	}

	/**
	 * When the 40 button is hidden, the default and current selection move to "operModeBtn36Opt"
	 * so the setting is not left on a masked button. Hiding the 16 button does not change the
	 * selection.
	 */
	private void maskInVisableOperMode(AllocatableOptionSource source) {
		if (!operMode40Visable) {
			CGCUtility.maskOption(source, "operModeSetting", "operModeBtn40Opt");
			Option operModeOpt = source.getOption("operModeSetting");
			operModeOpt.setDefaultSelection("operModeBtn36Opt");
			operModeOpt.setSelection("operModeBtn36Opt");
		}
		if (!operMode16Visable) {
			CGCUtility.maskOption(source, "operModeSetting", "operModeBtn16Opt");
		}
	}

	/**
	 * Disposes exactly the operation-mode buttons whose options maskInVisableOperMode masks, so
	 * the widgets match the options.
	 */
	private void disposeInVisableOperModeBtn(SystemComposite sys) {
		if (!operMode40Visable) {
			sys.getOperModeBtn40().dispose();
		}
		if (!operMode16Visable) {
			sys.getOperModeBtn16().dispose();
		}
	}

	@Override
	public void disposeUI(SystemComposite sys) {
		disposeInVisableOperModeBtn(sys);
		if (!grpEVDDVisable) {
			sys.getEvddSettingGrp().dispose();
		}
		if (!grpSubClockVisable) {
			sys.getSubSysClockGrp().dispose();
		}
	}
}
