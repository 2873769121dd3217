/*
 * Defines the real-time clock component for the L12 group. It hands the framework a composite
 * source that builds its settings UI, the identifiers from L12Constants, and fixed id, name, type
 * and mapping-key strings. When the pin count is 32 it masks a fixed set of options in the option
 * source it is given.
 */
package com.velrator.cg.components.rtc.l12;

import com.velrator.cg.components.codegenerator.composite.AbstractCompositeSource;
import com.velrator.cg.components.codegenerator.setting.AllocatableOptionSource;
import com.velrator.cg.components.rtc.ip1.AbstractRTC;
import com.velrator.cg.components.rtc.l12.ui.L12RTCCompositeSourece;

public class L12RTC extends AbstractRTC {
	@Override
	protected AbstractCompositeSource initializeComposite() {
		// Each call builds a new composite source bound to this component.
		return new L12RTCCompositeSourece(this);
	}

	protected String getBindingId() {
		return L12Constants.L12_RTC_BINDING_ID;
	}

	@Override
	protected String getSettingId() {
		return L12Constants.L12_RTC_SETING_ID;
	}

	public String getMappingKey() {
		return "RTC";
	}

	/**
	 * Only a pin count of exactly 32 changes anything; for any other count the option source is
	 * left as received. Each getOption result is used without a null check, so every listed key
	 * must exist for a 32-pin device.
	 */
	protected void initializeOptionSource(AllocatableOptionSource optionSource) {
		// the 32-pin package has no clock, alarm or 1 Hz output settings
		if (this.pinCount == 32) {
			optionSource.getOption("alarmint").setMasked(true);
			optionSource.getOption("hourmode").setMasked(true);
			optionSource.getOption("setinitvalue").setMasked(true);

			optionSource.getOption("initdate").setMasked(true);
			optionSource.getOption("inittime").setMasked(true);
			optionSource.getOption("enable1hzout").setMasked(true);
			optionSource.getOption("alarmdetect").setMasked(true);
			optionSource.getOption("alarminit").setMasked(true);

			optionSource.getOption("sunday").setMasked(true);
			optionSource.getOption("monday").setMasked(true);
			optionSource.getOption("tuesday").setMasked(true);
			optionSource.getOption("wednesday").setMasked(true);
			optionSource.getOption("thursday").setMasked(true);
			optionSource.getOption("friday").setMasked(true);
			optionSource.getOption("saturday").setMasked(true);
			optionSource.getOption("alarminittime").setMasked(true);
		}
	}

	public String getId() {
		return "RTC";
	}

	public String getName() {
		return "RTC";
	}

	public String getType() {
		return "RTC";
	}
}
