/*
 * Maps the negative reference voltage setting to a tag string for generated code.
 */
package com.velrator.cg.components.analog.ad.ip1.calculate.tag;

import com.velrator.cg.components.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.cg.components.codegenerator.setting.Option;
import com.velrator.cg.components.codegenerator.tag.AbstractTagValueCalculator;

public class AvrefmCalculator extends AbstractTagValueCalculator {

	@Override
	public String getValue() {
		IAllocatableOptionSource optionSource = getTag()
				.getPeers().getAllocatalbe()
				.getAdapter(IAllocatableOptionSource.class);

		Option allcom = (Option) optionSource.getOption("vrefReduceSetting");

		// Only the "vss" id gives the VSS tag; any other id gives the AVREFM tag.
		if ("vss".equals(allcom.getSelection().getId())) {
			return "_00_AD_NEGATIVE_VSS";
		}
		return "_20_AD_NEGATIVE_AVREFM";
	}

}
