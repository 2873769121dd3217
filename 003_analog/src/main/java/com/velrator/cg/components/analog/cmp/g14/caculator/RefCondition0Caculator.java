/*
 * Supplies a code-generation tag with comparator 0's reference voltage constant, read from the
 * "referenceVoltageSetting" option of the tag's allocatable through its IAllocatableOptionSource
 * adapter.
 */
package com.velrator.cg.components.analog.cmp.g14.caculator;

import com.velrator.cg.components.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.cg.components.codegenerator.tag.AbstractTagValueCalculator;

public class RefCondition0Caculator extends AbstractTagValueCalculator 
{
	@Override
	public String getValue()
	{
		IAllocatableOptionSource option_source = getTag().getPeers().getAllocatalbe().getAdapter(IAllocatableOptionSource.class);
		String result = null;
		
	    // The external input choice is tested first. If neither it nor "internalReferenceVoltage"
	    // is active, the method returns null.
	    if(option_source.getOption("referenceVoltageSetting").isActive("IVREFInput"))
	    {
	    	result = "_00_COMP0_REF_VOLTAGE_IVREF0";
	    }
	    else if(option_source.getOption("referenceVoltageSetting").isActive("internalReferenceVoltage"))
	    {
	    	result = "_04_COMP0_REF_VOLTAGE_BGRVREF";
	    }
	    
	    return result;
	}
}
