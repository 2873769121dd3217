/*
 * Defines the G12/G13/G14 RTC component. It supplies the settings composite source and the binding
 * identifier, and reports the fixed value "RTC" as its id, name and type. For the smaller
 * pin-count devices it masks option entries so that those options are hidden.
 */
package com.velrator.cg.components.rtc.g12g13g14;

import com.velrator.cg.components.codegenerator.composite.AbstractCompositeSource;
import com.velrator.cg.components.codegenerator.setting.AllocatableOptionSource;
import com.velrator.cg.components.rtc.g12g13g14.ui.G12G13G14RTCCompositeSourece;
import com.velrator.cg.components.rtc.ip1.AbstractRTC;

public class G12G13G14RTC extends AbstractRTC {

	@Override
	protected AbstractCompositeSource initializeComposite() {
		return new G12G13G14RTCCompositeSourece(this);
	}

	protected String getBindingId() {
		return G12G13G14Constants.RTC_BINDING_ID;
	}

	/**
	 * Masks the alarm, hour mode, initial date and time, 1 Hz output and weekday alarm options
	 * only when pinCount is 20, 24, 25, 30, 32 or 36; a 64-pin device, for example, keeps every
	 * option. Each name must resolve to an option, because the result of getOption is used without
	 * a null check.
	 */
	protected void initializeOptionSource(AllocatableOptionSource optionSource) {
		if ((pinCount == 20) || (pinCount == 24) || (pinCount == 25) || (pinCount == 30) || (pinCount == 32)
				|| (pinCount == 36)) {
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
