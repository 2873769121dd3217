/*
 * Turns the "INTTRD0Priority" selection into a priority label. Level0 becomes "High" and Level3
 * becomes "Low". Level1 and Level2 keep their names, and no matching selection gives an empty
 * string.
 */
package com.velrator.cg.components.timer.tmrd.ip1.tag.calculate;

import com.velrator.cg.components.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.cg.components.codegenerator.setting.IOption;
import com.velrator.cg.components.codegenerator.tag.AbstractTagValueCalculator;

public class CompleINT0PriorityTagCalculator extends AbstractTagValueCalculator {

	@Override
	public String getValue() {
		IAllocatableOptionSource as = this.getTag().getPeers().getAllocatalbe()
				.getAdapter(IAllocatableOptionSource.class);
		
		IOption intPriority = as.getOption("INTTRD0Priority");
		
		String tagValue ="";
		
		// Checked in order from Level0 to Level3, and the first active level decides the label.
		if(intPriority.isActive("Level0")){
			tagValue ="High";
		}else if(intPriority.isActive("Level1")){
			tagValue ="Level1";
		}else if(intPriority.isActive("Level2")){
			tagValue ="Level2";
		}else if(intPriority.isActive("Level3")){
			tagValue ="Low";
		}
		
		return tagValue;
	}

}
