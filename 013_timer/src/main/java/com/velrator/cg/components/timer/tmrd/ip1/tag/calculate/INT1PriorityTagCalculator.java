/*
 * Maps the active level of the INTTRD1Priority option to a label: Level0 gives "High", Level3
 * gives "Low", and Level1 and Level2 pass through by name. Levels are tested from Level0 upward
 * and the first active one is used.
 */
package com.velrator.cg.components.timer.tmrd.ip1.tag.calculate;

import com.velrator.cg.components.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.cg.components.codegenerator.setting.IOption;
import com.velrator.cg.components.codegenerator.tag.AbstractTagValueCalculator;

public class INT1PriorityTagCalculator extends AbstractTagValueCalculator {

	@Override
	public String getValue() 
	{
		IAllocatableOptionSource allocatalbeOption = getTag().getPeers().getAllocatalbe().getAdapter(IAllocatableOptionSource.class);
		IOption intPriority = allocatalbeOption.getOption("INTTRD1Priority");
		
		// Empty if no level is active, so the tag then expands to nothing.
		String tagValue = "";
		
		if(intPriority.isActive("Level0"))
		{
			 tagValue = "High";
		}
		else if(intPriority.isActive("Level1"))
		{
			 tagValue = "Level1";
		}
		else if(intPriority.isActive("Level2")){
			 tagValue = "Level2";
		}
		else if(intPriority.isActive("Level3"))
		{
			 tagValue = "Low";
		}
		return tagValue;
	}

}
