/*
 * Returns the selection id of the priority option unchanged as the tag value, with no mapping or
 * check.
 */
package com.velrator.cg.components.analog.ad.ip1.calculate.tag;

import com.velrator.cg.components.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.cg.components.codegenerator.setting.Option;
import com.velrator.cg.components.codegenerator.tag.AbstractTagValueCalculator;

public class PriorityValueCalculator extends AbstractTagValueCalculator {
	
	@Override
	public String getValue() {
		
		IAllocatableOptionSource optionSource = getTag()
				.getPeers().getAllocatalbe()
				.getAdapter(IAllocatableOptionSource.class);
		Option priority = (Option) optionSource
				.getOption("priorityCombo");
		return priority.getSelection().getId();
	}
	
	
}
