/*
 * Maps the "count0Operation" selection to a TRD0 count-operation tag id. "stop" and "continue"
 * each have an id; any other selection yields an empty string.
 */
package com.velrator.cg.components.timer.tmrd.ip1.tag.calculate;

import com.velrator.cg.components.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.cg.components.codegenerator.setting.IOption;
import com.velrator.cg.components.codegenerator.tag.AbstractTagValueCalculator;

public class CompleCount0OperationTagCalculator extends AbstractTagValueCalculator {

	@Override
	public String getValue() {
		IAllocatableOptionSource as = this.getTag().getPeers().getAllocatalbe()
				.getAdapter(IAllocatableOptionSource.class);
		IOption counterOpertion = as.getOption("count0Operation");
		// Empty string is the result when neither "stop" nor "continue" is active.
		String tagValue ="";
		
		if(counterOpertion.isActive("stop")){
			tagValue ="_00_TMRD_TRD0_COUNT_STOP_MATCH";
		}else if (counterOpertion.isActive("continue")){
			tagValue="_04_TMRD_TRD0_COUNT_CONTINUES";
		}
		return tagValue;
	}

}
