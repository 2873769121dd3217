/*
 * Decides which PIOR options and pin-assignment widgets apply to a G13 device, using its pin count
 * and device id. It then applies that decision to an option source through maskOptions and to a
 * SystemComposite through disposeUI. The constructor reads both inputs and sets every flag before
 * any other call. PIOR6 and PIOR10 to PIOR13 are hidden for every device.
 */
package com.velrator.cg.components.cgc.system.g13;

import com.velrator.cg.components.cgc.CGCUtility;
import com.velrator.cg.components.cgc.system.ip1.ui.SystemComposite;
import com.velrator.cg.components.codegenerator.allocatable.Allocatable;
import com.velrator.cg.components.codegenerator.setting.AllocatableOptionSource;
import com.velrator.cg.core.service.platform.PlatformUtility;

import java.util.Arrays;
import java.util.List;

public class G13PinTabUIProcessor {
	/**
	 * Visibility flags: true keeps the matching PIOR option and button, while false masks the
	 * option and disposes the button. Most are reassigned by judgeVisable in the constructor.
	 */
	private boolean pior0IsVisable = true; 
	private boolean pior1IsVisable = true; 
	private boolean pior2IsVisable = true; 
	private boolean pior3IsVisable = true; 
	private boolean pior4IsVisable = true; 
	private boolean pior5IsVisable = true; 
	private boolean pior6IsVisable = false; 
	private boolean pior10IsVisable = false; 
	private boolean pior11IsVisable = false; 
	private boolean pior12IsVisable = false; 
	private boolean pior13IsVisable = false;
	
	/**
	 * False hides the whole pin-assignment tab item; it is set only for 20, 24 and 25 pins.
	 */
	private boolean tab0IsVisable = true;
	
	private int pinCount;
	private String deviceId;
	
	public G13PinTabUIProcessor(Allocatable alloc) {
		this.pinCount = CGCUtility.getPincount(alloc);
		this.deviceId = PlatformUtility.getDeviceId(alloc.getProject());
		this.judgeVisable();
	}
	
	/**
	 * Order matters: the device-id check runs last, so it can turn PIOR3 back on after the
	 * pin-count rules hid it, even for 20, 24 and 25-pin packages whose tab is hidden.
	 */
	private void judgeVisable() {
		g13JudgeVisable();
		deviceIdJudeVisable();
	}
	
	public void maskOptions(AllocatableOptionSource source) {
		maskInVisablePIOR(source);
	}
	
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
	
	public void disposeUI(SystemComposite sys) {
		this.disposeInVisablePIOR(sys);
		if (!tab0IsVisable) {
			sys.getPinAssignmentTabItem().dispose();
		}
	}
	
	public void deviceIdJudeVisable() {
		List<String> pior3Devices = Arrays.asList("R5F10277", "R5F10278", "R5F10279", "R5F1027A");
		// This only ever sets true, so devices outside the list keep the pin-count decision.
		if (pior3Devices.contains(deviceId)) {
			pior3IsVisable = true;
		}
	}
	
	public void g13JudgeVisable() {
		// Worked example: 48 pins shows PIOR3 but hides PIOR4 and PIOR5, while 128 or 100 pins
		// show all three.
		List<Integer> pior3Pins = Arrays.asList(128, 100, 80, 64, 52, 48);
		if (pior3Pins.contains(pinCount)) {
			pior3IsVisable = true;
		} else {
			pior3IsVisable = false;
		}
		
		List<Integer> pior4Pins = Arrays.asList(128, 100, 80, 64);
		if (pior4Pins.contains(pinCount)) {
			pior4IsVisable = true;
		} else {
			pior4IsVisable = false;
		}
		
		List<Integer> pior5Pins = Arrays.asList(128, 100);
		if (pior5Pins.contains(pinCount)) {
			pior5IsVisable = true;
		} else {
			pior5IsVisable = false;
		}
		
		pior6IsVisable = false; 
		pior10IsVisable = false; 
		pior11IsVisable = false; 
		pior12IsVisable = false; 
		pior13IsVisable = false;
		
		List<Integer> noPinAssignmentTabPins = Arrays.asList(20, 24, 25);
		// The smallest packages lose the tab and PIOR0 to PIOR5. This runs after the per-register
		// checks, so it overrides them.
		if (noPinAssignmentTabPins.contains(pinCount)) {
			tab0IsVisable = false; 
			pior0IsVisable = false; 
			pior1IsVisable = false; 
			pior2IsVisable = false; 
			pior3IsVisable = false; 
			pior4IsVisable = false; 
			pior5IsVisable = false; 
		} else {
			tab0IsVisable = true;
		}
	}
	
}
