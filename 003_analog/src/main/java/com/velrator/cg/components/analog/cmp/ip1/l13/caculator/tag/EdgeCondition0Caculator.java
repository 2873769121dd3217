package com.velrator.cg.components.analog.cmp.ip1.l13.caculator.tag;

import com.velrator.cg.components.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.cg.components.codegenerator.tag.AbstractTagValueCalculator;

public class EdgeCondition0Caculator extends AbstractTagValueCalculator {

	@Override
	public String getValue() {
		IAllocatableOptionSource options = getTag().getPeers()
				.getAllocatalbe().getAdapter(IAllocatableOptionSource.class);
		String value = null;
		// Both tests must fail to reach the both-edges branch; for example, with "risingEdge"
		// active the first test is false and the one-edge constant is returned, so the result is
		// never null.
		if (!(options.getOption("edgeSetting").isActive("risingEdge")) && 
				!(options.getOption("edgeSetting").isActive("fallingEdge"))) {
			//Edge Detected:Rising edge and Falling edge
			value = "_08_COMP0_BOTH_EDGES_INTERRUPT";
		} else {
			//Edge Detected:Rising edge or Falling edge
			value = "_00_COMP0_ONE_EDGE_INTERRUPT";
		}
		
		return value;
	}

}
