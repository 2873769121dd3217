/*
 * Maps the "intp0ValidEdgeSelect" selection to the name of an output-stop active-edge constant.
 */
package com.velrator.cg.components.timer.tmkb.ip1.calculator.tag;

import com.velrator.cg.components.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.cg.components.codegenerator.setting.IOption;
import com.velrator.cg.components.codegenerator.tag.AbstractTagValueCalculator;

public class Intp0VaildEdgeCalculator extends AbstractTagValueCalculator {

	public Intp0VaildEdgeCalculator() {
	}

	@Override
	public String getValue() {
		IAllocatableOptionSource optionSource = getTag().getPeers().getAllocatalbe().getAdapter(IAllocatableOptionSource.class);
		IOption option = optionSource.getOption("intp0ValidEdgeSelect");

		// Rising maps to "_08", falling to "_04" and both edges to "_0C". An unknown id falls
		// through to the "no edge" name below.
		switch (option.getSelection().getId()) {
		case "noEdge":
			return "_00_KB20_OUT_STP_ACTIVE_NO";
		case "risingEdge":
			return "_08_KB20_OUT_STP_ACTIVE_RISE";
		case "fallingEdge":
			return "_04_KB20_OUT_STP_ACTIVE_FALL";
		case "bothEdge":
			return "_0C_KB20_OUT_STP_ACTIVE_BOTH";
		}
		return "_00_KB20_OUT_STP_ACTIVE_NO";
	}

}
