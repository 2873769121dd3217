/*
 * Maps the "activeEdgeSelect" selection to the name of an IH restart-trigger constant.
 */
package com.velrator.cg.components.timer.tmkb.ip1.calculator.tag;

import com.velrator.cg.components.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.cg.components.codegenerator.setting.IOption;
import com.velrator.cg.components.codegenerator.tag.AbstractTagValueCalculator;

public class IHRestartTriggerCalculator extends AbstractTagValueCalculator {

	public IHRestartTriggerCalculator() {
	}

	@Override
	public String getValue() {
		IAllocatableOptionSource optionSource = getTag().getPeers().getAllocatalbe().getAdapter(IAllocatableOptionSource.class);
		IOption option = optionSource.getOption("activeEdgeSelect");

		// The prefixes do not follow the order of the cases: rising gives "_20", falling "_10",
		// and both edges "_30".
		switch (option.getSelection().getId()) {
		case "noEdge":
			return "_00_KB20_IH_RESTART_TRG_NO";
		case "risingEdge":
			return "_20_KB20_IH_RESTART_TRG_RISE";
		case "fallingEdge":
			return "_10_KB20_IH_RESTART_TRG_FALL";
		case "bothEdge":
			return "_30_KB20_IH_RESTART_TRG_BOTH";
		}
		// An unmatched id gives the "no edge" name, the same result as "noEdge".
		return "_00_KB20_IH_RESTART_TRG_NO";
	}

}
