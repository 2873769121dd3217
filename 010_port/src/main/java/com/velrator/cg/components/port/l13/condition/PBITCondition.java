/*
 * Marks the condition effective only when the allocatable's UseStatus option holds an "Out" item;
 * the option source is obtained by adapting the allocatable.
 */
package com.velrator.cg.components.port.l13.condition;

import com.velrator.cg.components.codegenerator.binding.AbstractComplexCondition;
import com.velrator.cg.components.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.cg.components.codegenerator.setting.IOption;

public class PBITCondition extends AbstractComplexCondition {

	@Override
	protected boolean calculateEffective() {
        IAllocatableOptionSource optionSource = this.getAllocatalbe().getAdapter(IAllocatableOptionSource.class);
        IOption optUseStatus = optionSource.getOption("UseStatus");
        
        // A null result from getItem for "Out" is the only path to false.
        if(optUseStatus.getItem("Out") != null){
            return true;
        }else{
            return false;
        }

	}

}
