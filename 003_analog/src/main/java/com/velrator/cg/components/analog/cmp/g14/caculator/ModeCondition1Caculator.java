/*
 * Supplies a code-generation tag with comparator 1's mode constant, read from the "modeSettingone"
 * option of the tag's allocatable through its IAllocatableOptionSource adapter.
 */
package com.velrator.cg.components.analog.cmp.g14.caculator;

import com.velrator.cg.components.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.cg.components.codegenerator.tag.AbstractTagValueCalculator;

public class ModeCondition1Caculator extends AbstractTagValueCalculator {

	@Override
	public String getValue() 
	{
		IAllocatableOptionSource option_source = getTag().getPeers().getAllocatalbe().getAdapter(IAllocatableOptionSource.class);
		String result = null;
		
	    // The choice is matched by the literal "nomal" exactly as spelled. If neither it nor
	    // "window" is active, the method returns null.
	    if(option_source.getOption("modeSettingone").isActive("nomal"))
		{
	    	result = "_00_COMP1_MODE_NORMAL";
		}
	    else if (option_source.getOption("modeSettingone").isActive("window"))
		{
	    	result = "_20_COMP1_MODE_WINDOWS";
		}
	    
	    return result;
	}

}
