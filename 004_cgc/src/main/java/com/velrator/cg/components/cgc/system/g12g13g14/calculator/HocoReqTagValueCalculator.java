/*
 * Supplies a code generation tag value: it adapts the tag peers' allocatable to an option source,
 * reads the current selection of option highSpeedOcCombOpt, and returns that selection's value as
 * text.
 */
package com.velrator.cg.components.cgc.system.g12g13g14.calculator;

import com.velrator.cg.components.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.cg.components.codegenerator.setting.IOption;
import com.velrator.cg.components.codegenerator.tag.AbstractTagValueCalculator;

public class HocoReqTagValueCalculator extends AbstractTagValueCalculator {

	@Override
	public String getValue() {
		
		IAllocatableOptionSource optionSource = getTag().getPeers().getAllocatalbe()
			.getAdapter(IAllocatableOptionSource.class);
		IOption hocoOpt = optionSource.getOption("highSpeedOcCombOpt");
		
		return String.valueOf(hocoOpt.getSelection().getValue());
	}
	
}
