/*
 * Defines the L13 real-time clock component in the same way as L12RTC but with no option masking
 * of its own. It supplies an L13 composite source and the L13Constants identifiers, and its
 * mapping key differs from its plain id, name and type.
 */
package com.velrator.cg.components.rtc.l13;

import com.velrator.cg.components.codegenerator.composite.AbstractCompositeSource;
import com.velrator.cg.components.rtc.ip1.AbstractRTC;
import com.velrator.cg.components.rtc.l13.ui.L13RTCCompositeSourece;

public class L13RTC extends AbstractRTC {

	@Override
	protected AbstractCompositeSource initializeComposite() {
		return new L13RTCCompositeSourece(this);
	}

	protected String getBindingId() {
		return L13Constants.L13_RTC_BINDING_ID;
	}

	@Override
	protected String getSettingId() {
		return L13Constants.L13_RTC_SETING_ID;
	}

	public String getMappingKey() {
		return "RL78L13_RTC/RTC";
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
