/*
 * Supplies a code-generation tag with comparator 1's reference voltage constant, read from the
 * "referenceVoltageSettingone" option of the tag's allocatable through its
 * IAllocatableOptionSource adapter.
 */
package com.velrator.cg.components.analog.cmp.g14.caculator;

import com.velrator.cg.components.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.cg.components.codegenerator.tag.AbstractTagValueCalculator;

public class RefCondition1Caculator extends AbstractTagValueCalculator 
{
	@Override
	public String getValue()
	{
		IAllocatableOptionSource option_source = getTag().getPeers().getAllocatalbe().getAdapter(IAllocatableOptionSource.class);
		String result = null;
		
	    // The input choice here is named "IVREFInputone", while the internal choice keeps the same
	    // name as comparator 0's. If neither is active, the method returns null.
	    if(option_source.getOption("referenceVoltageSettingone").isActive("IVREFInputone"))
	    {
	    	result = "_00_COMP1_REF_VOLTAGE_IVREF1";
	    }
	    else if(option_source.getOption("referenceVoltageSettingone").isActive("internalReferenceVoltage"))
	    {
	    	result = "_40_COMP1_REF_VOLTAGE_BGRVREF";
	    }
	    
	    return result;
	}
}
