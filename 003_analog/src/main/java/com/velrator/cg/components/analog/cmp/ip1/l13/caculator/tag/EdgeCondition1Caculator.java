/*
 * Maps the "edgeSettingone" option to an edge-interrupt constant, testing "risingEdge" first and
 * then "fallingEdge".
 */
package com.velrator.cg.components.analog.cmp.ip1.l13.caculator.tag;

import com.velrator.cg.components.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.cg.components.codegenerator.tag.AbstractTagValueCalculator;

public class EdgeCondition1Caculator extends AbstractTagValueCalculator {

	@Override
	public String getValue() {
		IAllocatableOptionSource options = getTag().getPeers()
				.getAllocatalbe().getAdapter(IAllocatableOptionSource.class);
		String value = null;
		if (options.getOption("edgeSettingone").isActive("risingEdge")) {
			value = "_00_COMP0_ONE_EDGE_INTERRUPT";
		} else if (options.getOption("edgeSettingone").isActive("fallingEdge")) {
			value = "_00_COMP1_ONE_EDGE_INTERRUPT";
		} else {
			// Reached when neither value is active, so this method returns a non-null string in
			// every case, unlike the edge-detected calculators.
			value = "_80_COMP1_BOTH_EDGES_INTERRUPT";
		}
		
		return value;
	}

}
