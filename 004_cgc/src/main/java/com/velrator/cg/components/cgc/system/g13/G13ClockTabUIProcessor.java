/*
 * Decides from the pin count which clock-tab groups and operating-mode choices apply to a G13
 * device, then applies that decision in two places. maskOptions masks or restricts options and
 * defaults in an option source, and disposeUI removes the matching widgets from a SystemComposite.
 * Both only read the visibility flags written by judgeVisable, so those flags must be decided
 * first. G13System.hasSubsysClockGroup calls judgeVisable explicitly before reading the sub clock
 * flag.
 */
package com.velrator.cg.components.cgc.system.g13;

import com.velrator.cg.components.cgc.CGCUtility;
import com.velrator.cg.components.cgc.system.ip1.AbstractClockTabUIProcessor;
import com.velrator.cg.components.cgc.system.ip1.ui.SystemComposite;
import com.velrator.cg.components.codegenerator.allocatable.Allocatable;
import com.velrator.cg.components.codegenerator.setting.AllocatableOptionSource;
import com.velrator.cg.components.codegenerator.setting.IItem;
import com.velrator.cg.components.codegenerator.setting.Item;
import com.velrator.cg.components.codegenerator.setting.Option;

import java.util.Arrays;
import java.util.Collection;
import java.util.List;

public class G13ClockTabUIProcessor extends AbstractClockTabUIProcessor{

	public G13ClockTabUIProcessor(Allocatable alloc) {
		super(alloc);
	}
	
	@Override
	protected void judgeVisable() {
		//----------------------Evdd-----------------------------------------------
		List<Integer> evddPins = Arrays.asList(128, 100, 80 ,64);
		// Pin counts 128, 100, 80 and 64 hide the 40 operating-mode button and show the EVDD
		// group. Every other count shows both mode buttons and hides EVDD, and the 16 mode is
		// shown in both branches.
		if (evddPins.contains(pinCount)) {
			operMode40Visable = false;
			operMode16Visable = true;
			grpEVDDVisable = true;
		} else {
			operMode40Visable = true;
			operMode16Visable = true;
			grpEVDDVisable = false;
		}
		//----------------------Sub clock-----------------------------------------
		List<Integer> noSubClockPins = Arrays.asList(20, 24, 25, 30, 32, 36);
		// Each branch sets only one flag. Counts in this list hide the sub clock group and leave
		// the RTC stop flag as it was. Other counts hide the RTC stop combo and leave the sub
		// clock flag unchanged.
		if (noSubClockPins.contains(pinCount)) {
			grpSubClockVisable = false;
		} else {
			cmbRTCclockStopVisable = false;
		}
	}

	@Override
	public void maskOptions(AllocatableOptionSource source) {
		maskInVisableOperMode(source);
		if (!grpEVDDVisable) {//mask Evdd
			CGCUtility.maskOption(source, "evddSetting");	
		}
		if (!grpSubClockVisable) {
			// Without a sub clock, the 32768 items of both combos are disabled and masked. The
			// CPU/peripheral option's default and current selection both move to the dynamic item.
			Option subSysClockOpt = source.getOption("subSysClockOpt");
			subSysClockOpt.setMasked(true);//sub clock

			Option cpuOpt = source.getOption("cpuPeripheralOpt");
			cpuOpt.setDefaultSelection("cpuPeripheralOptDynamic");
			cpuOpt.setSelection("cpuPeripheralOptDynamic");
			cpuOpt.getItem("cpuPeripheralOpt32768").setEnabled(false);
			cpuOpt.getItem("cpuPeripheralOpt32768").setMasked(true);//module stop ctrl
			
			Option rtcOpt = source.getOption("rtcCmbOpt");
			rtcOpt.getItem("rtcCmbOpt32768").setEnabled(false);
			rtcOpt.getItem("rtcCmbOpt32768").setMasked(true);//RTC
		}
		
		Collection<IItem> operModeOpt = source.getOption("highSpeedOcCombOpt").getItems();
		operModeOpt.forEach(item -> {
			Item itemTmp = (Item)item;
			// Item ids are parsed as integers, so a non-numeric id throws NumberFormatException.
			// An id above 32, such as 48, is masked, while 32 stays.
			if (Integer.valueOf(item.getId()).intValue() > 32) {
				itemTmp.setMasked(true);
			}
		});

		if (!grpResetPinVisable) {
			CGCUtility.maskOption(source, "resetPinSetting");
		}
		
		setHoCmbOptDefault(source);
		setRtcCmbDefault(source);
		
		CGCUtility.maskOption(source, "traceSetting");

	}
	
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
		this.disposeInVisableOperModeBtn(sys);
		if (!grpEVDDVisable) {
			sys.getEvddSettingGrp().dispose();
		}
		if (!grpSubClockVisable) {
			sys.getSubSysClockGrp().dispose();
		}
		if (!grpResetPinVisable) {
			sys.getGrpResetPinSetting().dispose();
		}
	}

}
