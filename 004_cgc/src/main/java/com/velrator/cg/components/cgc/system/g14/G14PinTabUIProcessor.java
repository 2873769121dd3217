/*
 * Works out which PIOR bits a device offers from its pin count and device ID, then masks the
 * matching options and disposes the matching pin tab buttons. Each bit's visibility is kept in its
 * own boolean. The constructor settles all of them once, so maskOptions and disposeUI see the same
 * answer for the life of the object.
 */
package com.velrator.cg.components.cgc.system.g14;

import com.velrator.cg.components.cgc.CGCUtility;
import com.velrator.cg.components.cgc.system.ip1.ui.SystemComposite;
import com.velrator.cg.components.codegenerator.allocatable.Allocatable;
import com.velrator.cg.components.codegenerator.setting.AllocatableOptionSource;
import com.velrator.cg.core.service.platform.PlatformUtility;

import java.util.Arrays;
import java.util.List;

public class G14PinTabUIProcessor {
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
	private boolean tab0IsVisable = true;
	private int pinCount;
	private String deviceId;

	public G14PinTabUIProcessor(Allocatable alloc) {
		pinCount = CGCUtility.getPincount(alloc);
		deviceId = PlatformUtility.getDeviceId(alloc.getProject());
		judgeVisable();
	}

	/**
	 * Order matters. The pin count rules run first and may clear pior3, then the device ID list
	 * can turn it back on. If the two calls were swapped, the pin count rule would overwrite that
	 * device exception.
	 */
	private void judgeVisable() {
			g14JudgeVisable();
			deviceIdJudeVisable();
	}

	public void maskOptions(AllocatableOptionSource source) {
		maskInVisablePIOR(source);
	}

	/**
	 * Each false flag masks the option with the same name. Bits 1 and 2 are never cleared in this
	 * class, so they are never masked.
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
	 * Disposal follows the same flags as maskOptions, so the options hidden there and the buttons
	 * removed here stay in step.
	 */
	public void disposeUI(SystemComposite sys) {
		/* PIOR dispose */
		disposeInVisablePIOR(sys);

		if (!tab0IsVisable) {
			/*hide pin assignment tab*/
			sys.getPinAssignmentTabItem().dispose();
		}
	}



	public void deviceIdJudeVisable() {
		// Devices in this list keep PIOR3 even when their pin count is not in the pin count list.
		List<String> pior3Devices = Arrays.asList("R5F10277", "R5F10278", "R5F10279", "R5F1027A");
		if (pior3Devices.contains(deviceId)) {
			pior3IsVisable = true;
		}
	}

	public void g14JudgeVisable() {
		// PIOR6 depends only on the device ID; the other bits depend on pin count. For example, a
		// 64-pin part gets bits 0, 3 and 4 but not 5. Bit 11 is dropped only for 30, 32, 36 and 40
		// pins.
		List<String> pior6Devices = Arrays.asList("R5F104GK", "R5F104GL",
				"R5F104JK", "R5F104JL", "R5F104LK", "R5F104LL", "R5F104MK",
				"R5F104ML", "R5F104PK", "R5F104PL");
		

		if (pior6Devices.contains(deviceId)) {
			pior6IsVisable = true;
		}else{
			pior6IsVisable = false;
		}
		List<Integer> pior0Pins = Arrays.asList(80, 64);
		if (pior0Pins.contains(pinCount)) {
			pior0IsVisable = true;
		}else{
			pior0IsVisable = false;
		}
		
		List<Integer> pior3Pins = Arrays.asList(128, 100, 80, 64, 52, 48, 49);
		if (pior3Pins.contains(pinCount)) {
			pior3IsVisable = true;
		}else{
			pior3IsVisable = false;
		}
		
		List<Integer> pior4Pins = Arrays.asList(128, 100, 80, 64);
		if (pior4Pins.contains(pinCount)) {
			pior4IsVisable = true;
		}else{
			pior4IsVisable = false;
		}
		
		List<Integer> pior5Pins = Arrays.asList(128, 100);
		if (pior5Pins.contains(pinCount)) {
			pior5IsVisable = true;
		}else{
			pior5IsVisable = false;
		}
		List<Integer> pior11Pins = Arrays.asList(30, 32, 36, 40);
		if (pior11Pins.contains(pinCount)) {
			pior11IsVisable = false;
		}else{
			pior11IsVisable = true;
		}

		// Bits 10, 12 and 13 are shown for every device in this group.
		pior10IsVisable = true;
		pior12IsVisable = true;
		pior13IsVisable = true;
	}
}
