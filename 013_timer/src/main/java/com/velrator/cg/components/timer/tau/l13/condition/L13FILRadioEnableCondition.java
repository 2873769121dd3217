/*
 * Enables the FIL radio choice unless fCLK times 1000 equals 32.768, and rechecks whenever that
 * socket changes.
 */
package com.velrator.cg.components.timer.tau.l13.condition;

import com.velrator.cg.components.codegenerator.iosocket.InputSocket;
import com.velrator.cg.components.codegenerator.setting.AbstractComplexCondition;
import com.velrator.cg.components.codegenerator.setting.IAllocatableOptionSource;

import java.math.BigDecimal;

public class L13FILRadioEnableCondition extends AbstractComplexCondition {

    protected InputSocket fclk;
    
    @Override
    protected boolean calculateEffective() {
        // fclk is assigned in registerConditionTriggers, so triggers must be registered before
        // this runs. The match depends on the product's exact decimal string.
        return ! BigDecimal.valueOf((double)fclk.getValue()*1000.0).equals(BigDecimal.valueOf(32.768 ));
    }

    @Override
    protected void registerConditionTriggers() {
        IAllocatableOptionSource optSource = getAllocatalbe().getParent().getAdapter(IAllocatableOptionSource.class);
        this.fclk = (InputSocket)optSource.getInputSocket("fCLK");
        registerConditionTrigger(fclk);
    }

}
