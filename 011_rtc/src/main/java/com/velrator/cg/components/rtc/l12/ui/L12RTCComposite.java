package com.velrator.cg.components.rtc.l12.ui;

import com.velrator.cg.components.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.cg.components.codegenerator.setting.IOption;
import com.velrator.cg.components.rtc.ip1.ui.RTCComposite;

import org.eclipse.swt.widgets.Composite;

/**
 * Composite that removes the clock and alarm controls when the hour mode option is missing.
 */
public class L12RTCComposite extends RTCComposite {

	public L12RTCComposite(Composite parent, int style) {
		super(parent,style);
	}

	@Override
	protected void initializeUI() {
		super.initializeUI();
		// The option source is needed to read fRTC and to detect a missing hour mode option.
		IAllocatableOptionSource optionSource = this.getAllocatable().getAdapter(IAllocatableOptionSource.class);
		fRTC = optionSource.getInputSocket("fRTC");
		/*
		 * without the hour mode option the device has no clock or alarm settings.
		 */
		IOption hourMode = optionSource.getOption("hourmode");
		// A null hour mode means the clock and alarm settings are absent, so their widgets are
		// disposed rather than left empty.
		if (hourMode == null) {
			/*
			 * hide the real-time setting group.
			 */
			grpRealTimeSetting.dispose();


			/*
			 * hide the alarm setting group.
			 */
			grpAlarmSetting.dispose();


			/*
			 * hide the alarm interrupt button.
			 */
			btnAlarmInt.dispose();
		}
	}
}
