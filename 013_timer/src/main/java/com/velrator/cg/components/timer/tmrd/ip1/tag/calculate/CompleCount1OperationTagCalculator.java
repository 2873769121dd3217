/*
 * Maps the "count1Operation" selection to a TRD1 count-operation tag id. "stop" and "continue"
 * each have an id; any other selection yields an empty string.
 */
package com.velrator.cg.components.timer.tmrd.ip1.tag.calculate;

import com.velrator.cg.components.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.cg.components.codegenerator.setting.IOption;
import com.velrator.cg.components.codegenerator.tag.AbstractTagValueCalculator;

public class CompleCount1OperationTagCalculator extends AbstractTagValueCalculator {

	@Override
	public String getValue() {
		IAllocatableOptionSource as = this.getTag().getPeers().getAllocatalbe()
				.getAdapter(IAllocatableOptionSource.class);
		IOption counterOpertion = as.getOption("count1Operation");
		// Empty string is the result when neither "stop" nor "continue" is active.
		String tagValue ="";
		
		if(counterOpertion.isActive("stop")){
			tagValue ="_00_TMRD_TRD1_COUNT_STOP_MATCH";
		}else if (counterOpertion.isActive("continue")){
			tagValue="_08_TMRD_TRD1_COUNT_CONTINUES";
		}
		
		return tagValue;
	}

}
