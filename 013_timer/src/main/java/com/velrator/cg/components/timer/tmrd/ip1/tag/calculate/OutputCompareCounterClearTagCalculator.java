/*
 * Translates the CounterClear option into the counter-clear symbol. It tests the possible settings
 * in a fixed order, and the first active one decides the result.
 */
package com.velrator.cg.components.timer.tmrd.ip1.tag.calculate;

import com.velrator.cg.components.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.cg.components.codegenerator.setting.IOption;
import com.velrator.cg.components.codegenerator.tag.AbstractTagValueCalculator;

public class OutputCompareCounterClearTagCalculator extends AbstractTagValueCalculator {

	@Override
	public String getValue() {
		String tagValue = "";
		IAllocatableOptionSource source =
				getTag().getPeers().getAllocatalbe().getAdapter(IAllocatableOptionSource.class);
		IOption optClearCounter = source.getOption("CounterClear");
		do {
			if (optClearCounter.isActive("ClearDisable")) {
				tagValue = "_00_TMRD_COUNTER_CLEAR_DISABLE";
				break;
			} else if (optClearCounter.isActive("ClearByTRDGRA")) {
				tagValue = "_20_TMRD_COUNTER_CLEAR_TRDGRA";
				break;
			} else if (optClearCounter.isActive("ClearByTRDGRB")) {
				tagValue = "_40_TMRD_COUNTER_CLEAR_TRDGRB";
				break;
			} else if (optClearCounter.isActive("SynchronousClear")) {
				tagValue = "_60_TMRD_COUNTER_CLEAR_SYNCHRONOUS";
				break;
			} else if (optClearCounter.isActive("ClearByTRDGRC")) {
				tagValue = "_A0_TMRD_COUNTER_CLEAR_TRDGRC";
				break;
			} else {
				tagValue = "_C0_TMRD_COUNTER_CLEAR_TRDGRD";
			}
			break;
		} while (true);
		return tagValue;
	}
}
