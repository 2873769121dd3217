/*
 * Supplies a code-generation tag with comparator 1's interrupt enable or disable constant, read
 * from the "enableInterruptone" option of the tag's allocatable through its
 * IAllocatableOptionSource adapter.
 */
package com.velrator.cg.components.analog.cmp.g14.caculator;

import com.velrator.cg.components.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.cg.components.codegenerator.tag.AbstractTagValueCalculator;

public class InterruptCondition1Caculator extends AbstractTagValueCalculator {

	@Override
	public String getValue() 
	{
		IAllocatableOptionSource option_source = getTag().getPeers().getAllocatalbe().getAdapter(IAllocatableOptionSource.class);
		String result = null;
		
	    // "Enable" is checked before "Disable". If neither choice is active, the method returns
	    // null.
	    if(option_source.getOption("enableInterruptone").isActive("Enable"))
		{
	    	result = "_10_COMP1_INTERRPUT_ENABLE";
		}
	    else if (option_source.getOption("enableInterruptone").isActive("Disable"))
		{
	    	result = "_00_COMP1_INTERRUPT_DISABLE";
		}
	    
	    return result;
	}

}
