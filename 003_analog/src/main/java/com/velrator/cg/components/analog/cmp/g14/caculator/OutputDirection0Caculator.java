/*
 * Supplies a code-generation tag with comparator 0's output polarity constant, read from the
 * "outputPolarity" option of the tag's allocatable through its IAllocatableOptionSource adapter.
 */
package com.velrator.cg.components.analog.cmp.g14.caculator;

import com.velrator.cg.components.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.cg.components.codegenerator.tag.AbstractTagValueCalculator;

public class OutputDirection0Caculator extends AbstractTagValueCalculator {

	@Override
	public String getValue() 
	{
		IAllocatableOptionSource option_source = getTag().getPeers().getAllocatalbe().getAdapter(IAllocatableOptionSource.class);
		String result = null;
		
	    // The normal choice is matched by the literal "polarityNomal" as spelled. If neither it
	    // nor "inverted" is active, the method returns null.
	    if(option_source.getOption("outputPolarity").isActive("polarityNomal"))
		{
	    	result = "_00_COMP0_VC0OUT_NORMAL";
		}
	    else if (option_source.getOption("outputPolarity").isActive("inverted"))
		{
	    	result = "_04_COMP0_VC0OUT_INVERTED";
		}
	    
	    return result;
	}

}
