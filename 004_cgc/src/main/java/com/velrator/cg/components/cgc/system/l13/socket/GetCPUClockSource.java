/*
 * Publishes "fIH" as the socket value when item "fih" of option "mainSysClockSetting" is active
 * and "fMX" otherwise, recalculating on each change of that option. calculateValue relies on
 * registerCalculateTriggers having filled the option field first.
 */
package com.velrator.cg.components.cgc.system.l13.socket;

import com.velrator.cg.components.codegenerator.iosocket.AbstractOutputSocketValueCalculator;
import com.velrator.cg.components.codegenerator.setting.IOption;

public class GetCPUClockSource extends AbstractOutputSocketValueCalculator {

	protected IOption mainSysClockSettingOpt;

	protected static final String FIH_ID = "fih";

	protected void registerCalculateTriggers() {
		mainSysClockSettingOpt = getOptions().getOption("mainSysClockSetting");
		registerCalculateTrigger(mainSysClockSettingOpt);
	}

	protected void calculateValue() {
		String source = "";
		if (mainSysClockSettingOpt.isActive(FIH_ID)) {
			source = "fIH";
		} else {
			source = "fMX";
		}
		setValue(source);
	}
}
