/*
 * Enables the FSUB radio choice only when fSUB is not zero and fCLK times 1000 does not equal
 * 32.768. Both sockets are triggers, so a change to either one re-evaluates it.
 */
package com.velrator.cg.components.timer.tau.l13.condition;

import com.velrator.cg.components.codegenerator.iosocket.InputSocket;
import com.velrator.cg.components.codegenerator.setting.AbstractComplexCondition;
import com.velrator.cg.components.codegenerator.setting.IAllocatableOptionSource;

import java.math.BigDecimal;

public class L13FSUBRadioEnableCondition extends AbstractComplexCondition {

    protected InputSocket fclk;
    protected InputSocket fsub;
    
    @Override
    protected boolean calculateEffective() {
        //0Hzの場合はFALSE(非有効）
        long lngFsub = Double.doubleToLongBits( (double)fsub.getValue()*1000.0 );
        // The bit-pattern test matches only +0.0. The values -0.0, NaN and any negative number
        // fall through to the fCLK check.
        if( lngFsub == Double.doubleToLongBits(0.0) ) return false;
        
        //32.768KHz固定選択時(非有効）
        return ! BigDecimal.valueOf( (double)fclk.getValue()*1000.0 ).equals(BigDecimal.valueOf(32.768 ));
    }

    @Override
    protected void registerConditionTriggers() {
        IAllocatableOptionSource optSource = getAllocatalbe().getParent().getAdapter(IAllocatableOptionSource.class);
        this.fclk = (InputSocket)optSource.getInputSocket("fCLK");
        this.fsub = (InputSocket)optSource.getInputSocket("fSUB");
        registerConditionTrigger(fclk);
        registerConditionTrigger(fsub);
    }

}
