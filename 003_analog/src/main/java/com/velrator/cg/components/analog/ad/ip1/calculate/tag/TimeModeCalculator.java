/*
 * Maps the conversion time mode setting to one of four time-mode tags for generated code.
 */
package com.velrator.cg.components.analog.ad.ip1.calculate.tag;

import com.velrator.cg.components.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.cg.components.codegenerator.setting.Option;
import com.velrator.cg.components.codegenerator.tag.AbstractTagValueCalculator;

public class TimeModeCalculator extends AbstractTagValueCalculator {

	@Override
	public String getValue() {

		IAllocatableOptionSource optionSource = getTag()
				.getPeers().getAllocatalbe()
				.getAdapter(IAllocatableOptionSource.class);
		
		Option timeMode = (Option) optionSource.getOption("conversionTimeMode");
		
		// "normal1", "normal2" and "lowVoltage1" are checked by name; any other id gives the low
		// voltage 2 tag.
		if ("normal1".equals(timeMode.getSelection().getId())) {
			return "_00_AD_TIME_MODE_NORMAL_1";
		}else if ("normal2".equals(timeMode.getSelection().getId())) {
			return "_02_AD_TIME_MODE_NORMAL_2";
		} else if ("lowVoltage1".equals(timeMode.getSelection().getId())) {
			return "_04_AD_TIME_MODE_LOWVOLTAGE_1";
		} else {
			return "_06_AD_TIME_MODE_LOWVOLTAGE_2";
		}
	}

}
