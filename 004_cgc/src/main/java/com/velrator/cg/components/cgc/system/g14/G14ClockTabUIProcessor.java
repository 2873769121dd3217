/*
 * Decides from the device pin count which clock tab controls exist, then applies that decision
 * twice: maskOptions hides the matching settings in the option source, and disposeUI removes the
 * matching widgets from a system panel. The visibility flags and pinCount are inherited fields.
 * Both consumers only read them, so judgeVisable must have set them first. grpResetPinVisable is
 * read here but never set, so its value comes from the base class.
 */
package com.velrator.cg.components.cgc.system.g14;

import com.velrator.cg.components.cgc.CGCUtility;
import com.velrator.cg.components.cgc.system.g12g13g14.G12G13G14SystemUtility;
import com.velrator.cg.components.cgc.system.ip1.AbstractClockTabUIProcessor;
import com.velrator.cg.components.cgc.system.ip1.ui.SystemComposite;
import com.velrator.cg.components.codegenerator.allocatable.Allocatable;
import com.velrator.cg.components.codegenerator.setting.AllocatableOptionSource;
import com.velrator.cg.components.codegenerator.setting.Option;
import com.velrator.cg.core.service.platform.PlatformUtility;

import java.util.Arrays;
import java.util.List;

public class G14ClockTabUIProcessor extends AbstractClockTabUIProcessor{

	public G14ClockTabUIProcessor(Allocatable alloc) {
		super(alloc);
	}
	
	/**
	 * Pin counts 100, 80 and 64 get the EVDD group and lose the 40 operating mode button; any
	 * other count keeps both mode buttons and drops EVDD. For example, 48 pins leaves operMode40
	 * on and EVDD off. The sub clock rule sets only one flag in each branch and leaves the other
	 * at its prior value.
	 */
	protected void judgeVisable(){
		//operMode group
		List<Integer> evddPins = Arrays.asList(100,80,64);
		if(evddPins.contains(pinCount)){
			operMode40Visable = false;
			operMode16Visable = true;
			grpEVDDVisable = true;
		}else{
			operMode40Visable = true;
			operMode16Visable = true;
			grpEVDDVisable = false;
		}
		
		List<Integer> noSubClockPins = Arrays.asList(30,32,36);
		if(noSubClockPins.contains(pinCount)){//no sub clock
			grpSubClockVisable = false;
		}else{//sub clock available
			cmbRTCclockStopVisable = false;
		}
	}

	@Override
	public void maskOptions(AllocatableOptionSource source){
		// A hidden sub clock also forces the CPU peripheral option to its dynamic setting and
		// disables the 32768 entries in both the CPU and RTC combos, so no selection rests on the
		// missing clock.
		maskInVisableOperMode(source);
		if(!grpEVDDVisable){
			CGCUtility.maskOption(source, "evddSetting");
		}
		if(!grpSubClockVisable){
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
		}
		if(!grpResetPinVisable){
			CGCUtility.maskOption(source, "resetPinSetting");
		}
		super.setHoCmbOptDefault(source);
		super.setRtcCmbDefault(source);
		
		//trace group
	    String devId = PlatformUtility.getDeviceId(source.getAllocatable().getProject());
	    boolean hasRAMTraced = G12G13G14SystemUtility.hasRAMTracedChips(devId);
	    if(!hasRAMTraced){
	    	CGCUtility.maskOption(source, "traceSetting");
	    }
	}
	
	private void maskInVisableOperMode(AllocatableOptionSource source) {
		if(!operMode40Visable){
			CGCUtility.maskOption(source,"operModeSetting","operModeBtn40Opt");
			Option operModeOpt = source.getOption("operModeSetting");
			// Once the 40 button is masked, both the selection and the default move to the 36
			// button, so the setting never points at a masked item.
			operModeOpt.setDefaultSelection("operModeBtn36Opt");
			operModeOpt.setSelection("operModeBtn36Opt");
		}
		if(!operMode16Visable){
			CGCUtility.maskOption(source,"operModeSetting","operModeBtn16Opt");
		}
	}
	
	private void disposeInVisableOperModeBtn(SystemComposite sys){
		if(!operMode40Visable){
			sys.getOperModeBtn40().dispose();
		}
		if(!operMode16Visable){
			sys.getOperModeBtn16().dispose();
		}
	}
	
	@Override
	public void disposeUI(SystemComposite sys){
		disposeInVisableOperModeBtn(sys);
		if(!grpEVDDVisable){
			sys.getEvddSettingGrp().dispose();
		}
		if(!grpSubClockVisable){
			sys.getSubSysClockGrp().dispose();
		}
		if(!grpResetPinVisable){
			sys.getGrpResetPinSetting().dispose();
		}
	}

}
