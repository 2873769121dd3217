/*
 * Picks the area-mode tag string from the selection of the conversion result bound setting.
 */
package com.velrator.cg.components.analog.ad.ip1.calculate.tag;

import com.velrator.cg.components.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.cg.components.codegenerator.setting.Option;
import com.velrator.cg.components.codegenerator.tag.AbstractTagValueCalculator;

public class AreaModeCalculator extends AbstractTagValueCalculator {
	
	@Override
	public String getValue() {

		IAllocatableOptionSource optionSource = getTag()
				.getPeers().getAllocatalbe()
				.getAdapter(IAllocatableOptionSource.class);
		
		Option comboNode = (Option) optionSource
				.getOption("conversionRsBoundSetting");

		// Only the "generatesEqCompare" id gives the mode 1 tag; every other selection id gives
		// the mode 2 and 3 tag.
		if ("generatesEqCompare".equals(comboNode.getSelection().getId())) {
			return "_00_AD_AREA_MODE_1";
		} else {
			return "_08_AD_AREA_MODE_2_3";
		}

	}

}
