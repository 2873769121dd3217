/*
 * Supplies a code-generation tag with a constant name for comparator 0's edge interrupt mode, read
 * from the "edgeSetting" option of the tag's allocatable through its IAllocatableOptionSource
 * adapter.
 */
package com.velrator.cg.components.analog.cmp.g14.caculator;

import com.velrator.cg.components.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.cg.components.codegenerator.tag.AbstractTagValueCalculator;

public class EdgeCondition0Caculator extends AbstractTagValueCalculator 
{
	@Override
	public String getValue()
	{
		IAllocatableOptionSource option_source = getTag().getPeers().getAllocatalbe().getAdapter(IAllocatableOptionSource.class);
		String result = null;
		
		// Either rising or falling gives the one-edge name. Any other state of "edgeSetting" falls
		// through to the both-edges name, so both branches set a result.
		if(option_source.getOption("edgeSetting").isActive("risingEdge") || option_source.getOption("edgeSetting").isActive("fallingEdge"))
		{
			result = "_00_COMP0_ONE_EDGE_INTERRUPT";
		}
		else 
		{
			result = "_08_COMP0_BOTH_EDGES_INTERRUPT";
		}
	    
	    return result;
	}
}
