/*
 * Supplies a code-generation tag with comparator 1's output polarity constant, read from the
 * "outputPolarityone" option of the tag's allocatable through its IAllocatableOptionSource
 * adapter.
 */
package com.velrator.cg.components.analog.cmp.g14.caculator;

import com.velrator.cg.components.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.cg.components.codegenerator.tag.AbstractTagValueCalculator;

public class OutputDirection1Caculator extends AbstractTagValueCalculator {

	@Override
	public String getValue() 
	{
		IAllocatableOptionSource option_source = getTag().getPeers().getAllocatalbe().getAdapter(IAllocatableOptionSource.class);
		String result = null;
		
	    // The normal choice is matched by the literal "polarityNomal" as spelled. If neither it
	    // nor "inverted" is active, the method returns null.
	    if(option_source.getOption("outputPolarityone").isActive("polarityNomal"))
		{
	    	result = "_00_COMP1_VC1OUT_NORMAL";
		}
	    else if (option_source.getOption("outputPolarityone").isActive("inverted"))
		{
	    	result = "_40_COMP1_VC1OUT_INVERTED";
		}
	    
	    return result;
	}

}
