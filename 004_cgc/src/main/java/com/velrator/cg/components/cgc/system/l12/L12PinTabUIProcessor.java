/*
 * Decides which PIOR bits the pin tab shows for a device, based on its pin count and device id.
 * The constructor reads both values and computes visibility flags once. maskOptions masks the
 * "PIORn" option of each hidden bit, and disposeUI disposes the matching checkbox widgets. Nothing
 * in the class changes the PIOR0, PIOR2 or tab flags after their initial values. PIOR0 and the pin
 * assignment tab therefore always stay, and PIOR2 is always masked and disposed.
 */
package com.velrator.cg.components.cgc.system.l12;

import com.velrator.cg.components.cgc.CGCUtility;
import com.velrator.cg.components.cgc.system.ip1.ui.SystemComposite;
import com.velrator.cg.components.codegenerator.allocatable.Allocatable;
import com.velrator.cg.components.codegenerator.setting.AllocatableOptionSource;
import com.velrator.cg.core.service.platform.PlatformUtility;

import java.util.Arrays;
import java.util.List;

/**
 * Pin tab UI processor
 */
public class L12PinTabUIProcessor{
	private boolean pior0IsVisable = true;
	private boolean pior1IsVisable = true;
	private boolean pior2IsVisable = false;
	private boolean pior3IsVisable = false;
	private boolean pior4IsVisable = false;
	private boolean pior5IsVisable = false;
	private boolean pior6IsVisable = false;
	private boolean pior10IsVisable = false;
	private boolean pior11IsVisable = false;
	private boolean pior12IsVisable = false;
	private boolean pior13IsVisable = false;
	private boolean tab0IsVisable = true;
	private int pinCount;
	private String deviceId;
	
	public L12PinTabUIProcessor(Allocatable alloc) {
		pinCount = CGCUtility.getPincount(alloc);
		deviceId = PlatformUtility.getDeviceId(alloc.getProject());
		judgeVisable();
	}

	/**
	 * The order matters here. l12JudgeVisable clears PIOR3, and only the device-id check that runs
	 * after it can turn PIOR3 back on. Reversing the two calls would hide PIOR3 for every device.
	 */
	private void judgeVisable() {
		l12JudgeVisable();
		deviceIdJudeVisable();
	}

	public void maskOptions(AllocatableOptionSource source) {
		maskInVisablePIOR(source);
	}

	/**
	 * Each hidden flag masks its own option id. Bits 7 to 9 have no flag and are never touched
	 * here.
	 */
	private void maskInVisablePIOR(AllocatableOptionSource source) {
		if (!pior0IsVisable) {
			CGCUtility.maskOption(source, "PIOR0");
		}
		if (!pior1IsVisable) {
			CGCUtility.maskOption(source, "PIOR1");
		}
		if (!pior2IsVisable) {
			CGCUtility.maskOption(source, "PIOR2");
		}
		if (!pior3IsVisable) {
			CGCUtility.maskOption(source, "PIOR3");
		}
		if (!pior4IsVisable) {
			CGCUtility.maskOption(source, "PIOR4");
		}
		if (!pior5IsVisable) {
			CGCUtility.maskOption(source, "PIOR5");
		}
		if (!pior6IsVisable) {
			CGCUtility.maskOption(source, "PIOR6");
		}
		
		if (!pior10IsVisable) {
			CGCUtility.maskOption(source, "PIOR10");
		}
		if (!pior11IsVisable) {
			CGCUtility.maskOption(source, "PIOR11");
		}
		if (!pior12IsVisable) {
			CGCUtility.maskOption(source, "PIOR12");
		}
		if (!pior13IsVisable) {
			CGCUtility.maskOption(source, "PIOR13");
		}
	}

	/**
	 * Disposes the same bits that maskInVisablePIOR masks, so the widgets and options stay in
	 * step.
	 */
	private void disposeInVisablePIOR(SystemComposite sys) {
		if (!pior0IsVisable) {
			sys.getBtnPiorBit0().dispose();
		}
		if (!pior1IsVisable) {
			sys.getBtnPiorBit1().dispose();
		}
		if (!pior2IsVisable) {
			sys.getBtnPiorBit2().dispose();
		}
		if (!pior3IsVisable) {
			sys.getBtnPiorBit3().dispose();
		}
		if (!pior4IsVisable) {
			sys.getBtnPiorBit4().dispose();
		}
		if (!pior5IsVisable) {
			sys.getBtnPiorBit5().dispose();
		}
		if (!pior6IsVisable) {
			sys.getBtnPiorBit6().dispose();
		}

		if (!pior10IsVisable) {
			sys.getBtnPiorBit10().dispose();
		}
		if (!pior11IsVisable) {
			sys.getBtnPiorBit11().dispose();
		}
		if (!pior12IsVisable) {
			sys.getBtnPiorBit12().dispose();
		}
		if (!pior13IsVisable) {
			sys.getBtnPiorBit13().dispose();
		}
	}

	/**
	 * The pin assignment tab is disposed only when tab0IsVisable is false, which nothing in this
	 * class sets.
	 */
	public void disposeUI(SystemComposite sys) {
		disposeInVisablePIOR(sys);
		if (!tab0IsVisable) {
			sys.getPinAssignmentTabItem().dispose();
		}
	}
	
	public void deviceIdJudeVisable(){
		// An exact, case-sensitive string match on the device id. Any other id, including null,
		// leaves PIOR3 as l12JudgeVisable set it.
		List<String> pior3Devices = Arrays.asList(new String[]{"R5F10277", "R5F10278", "R5F10279", "R5F1027A"});
		if(pior3Devices.contains(deviceId)){
			pior3IsVisable = true;
		}
	}
	
	public void l12JudgeVisable() {
		// For example, 32 or 44 pins hide PIOR1, while 20 or 30 pins show it.
		if (pinCount == 32 || pinCount == 44) {
			pior1IsVisable = false;
		} else {
			pior1IsVisable = true;
		}
		
		pior3IsVisable = false;
		pior4IsVisable = false;
		pior5IsVisable = false;
		pior6IsVisable = false;
		
		pior10IsVisable = false;
		pior11IsVisable = false;
		pior12IsVisable = false;
		pior13IsVisable = false;
	}
}
