/*
 * Supplies a code-generation tag with comparator 1's digital filter constant by combining the
 * "enableDigitalFilterone" switch with the "sampingClockone" choice of the tag's allocatable.
 */
package com.velrator.cg.components.analog.cmp.g14.caculator;

import com.velrator.cg.components.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.cg.components.codegenerator.tag.AbstractTagValueCalculator;

public class FilterClock1Caculator extends AbstractTagValueCalculator
{

	@Override
	public String getValue() 
	{
		IAllocatableOptionSource option_source = getTag().getPeers().getAllocatalbe().getAdapter(IAllocatableOptionSource.class);
		String result = null;
		
	    // The sampling clock is read only while the filter is enabled. A disabled filter gives the
	    // no-filter name whatever clock is set.
	    if(option_source.getOption("enableDigitalFilterone").isActive("Enable"))
	    {
	    	// If the filter is enabled but none of the three listed clock choices is active,
	    	// result stays null.
	    	if(option_source.getOption("sampingClockone").isActive("fCLK2_0"))
	    	{
	    		result = "_10_COMP1_FILTER_FCLK";
	    	}
	    	else if(option_source.getOption("sampingClockone").isActive("fCLK2_3"))
	    	{
	    		result = "_20_COMP1_FILTER_FCLK_8";
	    	}
	    	else if(option_source.getOption("sampingClockone").isActive("fCLK2_5"))
	    	{
	    		result = "_30_COMP1_FILTER_FCLK_32";
	    	}
	    }
	    else
	    {
	    	result = "_00_COMP1_FILTER_NONE";
	    }
	    
	    return result;
	}
}
