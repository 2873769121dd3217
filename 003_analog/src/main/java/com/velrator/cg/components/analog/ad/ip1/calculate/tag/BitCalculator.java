/*
 * Maps the resolution setting to a 10-bit or 8-bit tag string for generated code.
 */
package com.velrator.cg.components.analog.ad.ip1.calculate.tag;

import com.velrator.cg.components.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.cg.components.codegenerator.setting.Option;
import com.velrator.cg.components.codegenerator.tag.AbstractTagValueCalculator;

public class BitCalculator extends AbstractTagValueCalculator {

	@Override
	public String getValue() {
		IAllocatableOptionSource optionSource = getTag()
				.getPeers().getAllocatalbe()
				.getAdapter(IAllocatableOptionSource.class);
		Option comboNode = (Option) optionSource
				.getOption("resolutionSetting");
		// Only the "tenBit" id gives the 10-bit tag; every other id gives the 8-bit tag.
		if ("tenBit"
				.equals(comboNode.getSelection().getId())) {
			return "_00_AD_RESOLUTION_10BIT";
		} else {
			return "_01_AD_RESOLUTION_8BIT";
		}
	}
}
