/*
 * Supplies a code-generation tag with comparator 0's interrupt enable or disable constant, read
 * from the "enableInterrupt" option of the tag's allocatable through its IAllocatableOptionSource
 * adapter.
 */
package com.velrator.cg.components.analog.cmp.g14.caculator;

import com.velrator.cg.components.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.cg.components.codegenerator.tag.AbstractTagValueCalculator;

public class InterruptCondition0Caculator extends AbstractTagValueCalculator {

	@Override
	public String getValue() 
	{
		IAllocatableOptionSource option_source = getTag().getPeers().getAllocatalbe().getAdapter(IAllocatableOptionSource.class);
		String result = null;
		
	    // "Enable" is checked before "Disable". If neither choice is active, the method returns
	    // null.
	    if(option_source.getOption("enableInterrupt").isActive("Enable"))
		{
	    	result = "_01_COMP0_INTERRPUT_ENABLE";
		}
	    else if (option_source.getOption("enableInterrupt").isActive("Disable"))
		{
	    	result = "_00_COMP0_INTERRUPT_DISABLE";
		}
	    
	    return result;
	}

}
