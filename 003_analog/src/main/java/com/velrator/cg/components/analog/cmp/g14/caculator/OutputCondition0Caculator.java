/*
 * Supplies a code-generation tag with comparator 0's output enable or disable constant, read from
 * the "enableOutput" option of the tag's allocatable through its IAllocatableOptionSource adapter.
 */
package com.velrator.cg.components.analog.cmp.g14.caculator;

import com.velrator.cg.components.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.cg.components.codegenerator.tag.AbstractTagValueCalculator;

public class OutputCondition0Caculator extends AbstractTagValueCalculator {

	@Override
	public String getValue() 
	{
		IAllocatableOptionSource option_source = getTag().getPeers().getAllocatalbe().getAdapter(IAllocatableOptionSource.class);
		String result = null;
		
	    // "Enable" is checked before "Disable". If neither choice is active, the method returns
	    // null.
	    if(option_source.getOption("enableOutput").isActive("Enable"))
		{
	    	result = "_02_COMP0_VC0OUT_ENABLE";
		}
	    else if (option_source.getOption("enableOutput").isActive("Disable"))
		{
	    	result = "_00_COMP0_VC0OUT_DISABLE";
		}
	    
	    return result;
	}

}
