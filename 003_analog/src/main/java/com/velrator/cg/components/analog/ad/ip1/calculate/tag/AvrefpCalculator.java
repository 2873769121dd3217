/*
 * Maps the positive reference voltage setting to one of three tag strings for generated code.
 */
package com.velrator.cg.components.analog.ad.ip1.calculate.tag;

import com.velrator.cg.components.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.cg.components.codegenerator.setting.Option;
import com.velrator.cg.components.codegenerator.tag.AbstractTagValueCalculator;

public class AvrefpCalculator extends AbstractTagValueCalculator {

	@Override
	public String getValue() {

		IAllocatableOptionSource optionSource = getTag()
				.getPeers().getAllocatalbe()
				.getAdapter(IAllocatableOptionSource.class);

		Option allcom = (Option) optionSource.getOption("vrefPlusSetting");

		// "vdd" and "avrefp" have their own tags; any other id, whatever it is, falls through to
		// the internal voltage tag.
		if ("vdd".equals(allcom.getSelection().getId())) {
			return "_00_AD_POSITIVE_VDD";
		} else if ("avrefp".equals(allcom.getSelection().getId())) {
			return "_40_AD_POSITIVE_AVREFP";
		}
		return "_80_AD_POSITIVE_INTERVOLT";
	}

}
