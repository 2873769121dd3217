/*
 * Specializes the shared system settings panel for one device group. After the base panel is
 * built, postProcess lets the pin, clock and data flash processors dispose the widgets they judge
 * absent. The block diagram image follows the UI language, and RAM and SFR guard support is looked
 * up by the project's device ID.
 */
package com.velrator.cg.components.cgc.system.g13.ui;

import com.velrator.cg.components.cgc.CGCUtility;
import com.velrator.cg.components.cgc.system.g12g13g14.DataFlashTabUIProcessor;
import com.velrator.cg.components.cgc.system.g12g13g14.G12G13G14SystemUtility;
import com.velrator.cg.components.cgc.system.g13.G13ClockTabUIProcessor;
import com.velrator.cg.components.cgc.system.g13.G13PinTabUIProcessor;
import com.velrator.cg.components.cgc.system.ip1.ui.SystemComposite;
import com.velrator.cg.components.codegenerator.allocatable.Allocatable;
import com.velrator.cg.core.service.platform.PlatformUtility;

import org.eclipse.swt.widgets.Composite;

public class G13SystemComposite extends SystemComposite{

	public G13SystemComposite(Composite parent, int style, Allocatable alloc) {
		super(parent, style, alloc);
	}
	
	/**
	 * Each processor is built fresh from this panel's allocatable and disposes its own widgets on
	 * this panel, so it works on widgets the base panel has already created; a disposed widget
	 * cannot be used again.
	 */
	@Override
	protected void postProcess(){
		//pin UI process
		G13PinTabUIProcessor pinUIProcessor = new G13PinTabUIProcessor(getAllocatable());
		pinUIProcessor.disposeUI(this);
		
		G13ClockTabUIProcessor clockUIProcessor = new G13ClockTabUIProcessor(getAllocatable());
		clockUIProcessor.disposeUI(this);
		//dataFlash UI process
		DataFlashTabUIProcessor dataFlashUIProcessor = new DataFlashTabUIProcessor(getAllocatable());
		dataFlashUIProcessor.disposeUI(this);
	}

	@Override
	protected String getBlockDiagramImageUrl() {
		// The Japanese image is picked only when CGCUtility.isJa() is true; every other language
		// falls back to the English diagram.
		if (CGCUtility.isJa()) {
			return "resource/images/diagram_G13_jp.JPG";			
		} else {
			return "resource/images/diagram_G13_en.JPG";
		}
	}

	@Override
	protected boolean hasRamGuard(Allocatable alloc) {
		// Both guard checks read the device ID from the allocatable's project and leave the answer
		// to the shared group utility.
		String deviceId = PlatformUtility.getDeviceId(alloc.getProject());

		return G12G13G14SystemUtility.hasRamGuard(deviceId);
	}

	@Override
	protected boolean hasSFRGuard(Allocatable alloc) {
		String deviceId = PlatformUtility.getDeviceId(alloc.getProject());

		return G12G13G14SystemUtility.hasSFRGuard(deviceId);
	}
}
