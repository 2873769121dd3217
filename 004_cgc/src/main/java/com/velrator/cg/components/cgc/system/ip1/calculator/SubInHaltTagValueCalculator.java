/*
 * Maps the selection id of the sub system clock combo to a sub clock in HALT tag value.
 * "enablesSupply" gives the first list entry and "stopsSupply" gives the second.
 */
package com.velrator.cg.components.cgc.system.ip1.calculator;

import com.velrator.cg.components.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.cg.components.codegenerator.setting.IOption;
import com.velrator.cg.components.codegenerator.tag.AbstractTagValueCalculator;

import java.util.Arrays;
import java.util.List;

/**
 * This class is used to calculate the sub clock in HALT tag value
 *
 */
public class SubInHaltTagValueCalculator extends AbstractTagValueCalculator {

	/**
	 * getValue relies on this order: index 0 is the ON value and index 1 the OFF value.
	 */
	private static final List<String> SubInHaltDefVal = Arrays.asList("_00_CGC_SUBINHALT_ON",
			"_80_CGC_SUBINHALT_OFF");

	@Override
	public String getValue() {
		IAllocatableOptionSource source = this
				.getTag().getPeers().getAllocatalbe()
				.getAdapter(IAllocatableOptionSource.class);
		IOption haltOption = source.getOption("sybsystemClockCmb");
		String selectedId = haltOption.getSelection().getId();
		
		if ("enablesSupply".equals(selectedId)) {
			return SubInHaltDefVal.get(0);
		} else if ("stopsSupply".equals(selectedId)) {
			return SubInHaltDefVal.get(1);
		}
		
		// Any other selection id, including an unexpected one, produces an empty tag value instead
		// of either constant.
		return "";
	}


}
