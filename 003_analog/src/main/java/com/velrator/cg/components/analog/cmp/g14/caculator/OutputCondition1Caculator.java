/*
 * Supplies a code-generation tag with comparator 1's output enable or disable constant, read from
 * the "enableOutputone" option of the tag's allocatable through its IAllocatableOptionSource
 * adapter.
 */
package com.velrator.cg.components.analog.cmp.g14.caculator;

import com.velrator.cg.components.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.cg.components.codegenerator.tag.AbstractTagValueCalculator;

public class OutputCondition1Caculator extends AbstractTagValueCalculator {

	@Override
	public String getValue() 
	{
		IAllocatableOptionSource option_source = getTag().getPeers().getAllocatalbe().getAdapter(IAllocatableOptionSource.class);
		String result = null;
		
	    // "Enable" is checked before "Disable". If neither choice is active, the method returns
	    // null.
	    if(option_source.getOption("enableOutputone").isActive("Enable"))
		{
	    	result = "_20_COMP1_VC1OUT_ENABLE";
		}
	    else if (option_source.getOption("enableOutputone").isActive("Disable"))
		{
	    	result = "_00_COMP1_VC1OUT_DISABLE";
		}
	    
	    return result;
	}

}
