/*
 * Supplies a code-generation tag with a constant name for comparator 1's edge interrupt mode, read
 * from the "edgeSettingone" option of the tag's allocatable through its IAllocatableOptionSource
 * adapter.
 */
package com.velrator.cg.components.analog.cmp.g14.caculator;

import com.velrator.cg.components.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.cg.components.codegenerator.tag.AbstractTagValueCalculator;

public class EdgeCondition1Caculator extends AbstractTagValueCalculator 
{
	@Override
	public String getValue()
	{
		IAllocatableOptionSource option_source = getTag().getPeers().getAllocatalbe().getAdapter(IAllocatableOptionSource.class);
		String result = null;
		
		// Either rising or falling gives the one-edge name. Any other state of "edgeSettingone"
		// falls through to the both-edges name, so both branches set a result.
		if(option_source.getOption("edgeSettingone").isActive("risingEdge") || option_source.getOption("edgeSettingone").isActive("fallingEdge"))
		{
			result = "_00_COMP1_ONE_EDGE_INTERRUPT";
		}
		else 
		{
			result = "_80_COMP1_BOTH_EDGES_INTERRUPT";
		}
	    
	    return result;
	}
}
