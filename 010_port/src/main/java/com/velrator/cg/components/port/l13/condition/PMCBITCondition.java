/*
 * Makes the condition effective unless the port pin's PMC setting is exactly "false"; the option
 * source's allocatable is cast to PortItem to reach its pin info.
 */
package com.velrator.cg.components.port.l13.condition;

import com.velrator.cg.components.codegenerator.binding.AbstractComplexCondition;
import com.velrator.cg.components.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.cg.components.port.ip1.PortItem;
import com.velrator.cg.components.port.ip1.PortPin;

public class PMCBITCondition extends AbstractComplexCondition {
	protected PortPin pininfor;
	@Override
    protected boolean calculateEffective() {
        boolean result = false;
        IAllocatableOptionSource optionSource = this.getAllocatalbe().getAdapter(IAllocatableOptionSource.class);
        PortItem portitem = (PortItem) optionSource.getAllocatable();
        // Only the literal "false" disables the condition; "true", any other text or a null PMC
        // value all leave it effective.
        if("false".equals(portitem.getPinInfo().getPMC()))
            result = false;
        else
        	result = true;
        return result;        

        
    }
}
