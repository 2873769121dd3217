/*
 * Computes the TRGIOB filter tag value from two options of the peer allocatable. "trgiobPin"
 * decides whether "trgiobEnabled" is consulted at all, so the filter is reported as used only when
 * both selections are "Enable".
 */
package com.velrator.cg.components.timer.tmrg.ip1.calculate.tag;

import com.velrator.cg.components.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.cg.components.codegenerator.setting.IOption;
import com.velrator.cg.components.codegenerator.tag.AbstractTagValueCalculator;

public class TrgiobFilterCalculator extends AbstractTagValueCalculator {

	@Override
	public String getValue() {
		IAllocatableOptionSource optionSource = getTag().getPeers().getAllocatalbe().getAdapter(IAllocatableOptionSource.class);
		IOption filter = optionSource.getOption("trgiobPin");
		IOption filterB = optionSource.getOption("trgiobEnabled");
		// Stays "-1" when a selection id matches no case, e.g. "trgiobPin" is "Enable" but
		// "trgiobEnabled" has some other id.
		String ret = "-1";
		switch (filter.getSelection().getId()) {
		case "Enable":
			switch (filterB.getSelection().getId()) {
			case "Enable":
				ret = "_08_TMRG_TRGIOB_FILTER_USED";
				break;
			case "Disable":
				ret = "_00_TMRG_TRGIOB_FILTER_UNUSED";
				break;
			}
			break;
		case "Disable":
			ret = "_00_TMRG_TRGIOB_FILTER_UNUSED";
			break;
		}
		return ret;
	}

}
