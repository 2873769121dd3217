/*
 * Supplies a code-generation tag with the edge direction constant for comparator 1, chosen from
 * the "edgeSettingone" option of the tag's allocatable through its IAllocatableOptionSource
 * adapter.
 */
package com.velrator.cg.components.analog.cmp.g14.caculator;

import com.velrator.cg.components.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.cg.components.codegenerator.tag.AbstractTagValueCalculator;

public class EdgeDetected1Caculator extends AbstractTagValueCalculator 
{
	@Override
	public String getValue()
	{
		IAllocatableOptionSource option_source = getTag().getPeers().getAllocatalbe().getAdapter(IAllocatableOptionSource.class);
		String result = null;
		
	    // Rising is tested before falling. If neither choice is active, no branch assigns and the
	    // method returns null.
	    if(option_source.getOption("edgeSettingone").isActive("risingEdge"))
	    {
	    	result = "_00_COMP1_RISING_INTERRUPT";
	    }
	    else if(option_source.getOption("edgeSettingone").isActive("fallingEdge"))
	    {
	    	result = "_40_COMP1_FALLING_INTERRUPT";
	    }
	    
	    return result;
	}
}
