/*
 * Settings page for the G12/G13/G14 RTC that reuses the shared RTC composite and trims it on
 * devices without hour mode.
 */
package com.velrator.cg.components.rtc.g12g13g14.ui;

import com.velrator.cg.components.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.cg.components.codegenerator.setting.IOption;
import com.velrator.cg.components.rtc.ip1.ui.RTCComposite;

import org.eclipse.swt.widgets.Composite;

public class G12G13G14RTCComposite extends RTCComposite {

	public G12G13G14RTCComposite(Composite parent, int style) {
		super(parent, style);
	}

	@Override
	protected void initializeUI() {
		super.initializeUI();

		IAllocatableOptionSource optionSource = getAllocatable().getAdapter(IAllocatableOptionSource.class);
		fRTC = optionSource.getInputSocket("fRTC");
		
		// With no hourmode option, the real-time and alarm groups and the alarm interrupt button
		// are disposed after super.initializeUI has created them.
		IOption option = optionSource.getOption("hourmode");
		if(option == null){
			grpRealTimeSetting.dispose();
			grpAlarmSetting.dispose();
			btnAlarmInt.dispose();
		}
	}
}
