/*
 * Makes the condition effective whenever the allocatable's option source has a TTLbuffer option;
 * only the option's presence is tested, not its selected value.
 */
package com.velrator.cg.components.port.l13.condition;

import com.velrator.cg.components.codegenerator.binding.AbstractComplexCondition;
import com.velrator.cg.components.codegenerator.setting.IAllocatableOptionSource;

public class PIMBITCondition extends AbstractComplexCondition {

	@Override
	protected boolean calculateEffective() {
        IAllocatableOptionSource optionSource = this.getAllocatalbe().getAdapter(IAllocatableOptionSource.class);        
        if(optionSource.getOption("TTLbuffer") != null){
            return true;
        }else{
            return false;
        }
	}

}
