/*
 * Raises a SelectInputSourceIssue when the option's FSUB choice is active but fCLK times 1000
 * equals 32.768 or fSUB is not above zero. In every other case the issue is cleared. Both sockets
 * and the option are triggers, so a change to any of them reruns the check.
 */
package com.velrator.cg.components.timer.tau.l13.calculator;

import com.velrator.cg.components.codegenerator.iosocket.InputSocket;
import com.velrator.cg.components.codegenerator.setting.AbstractItemValueCalculator;
import com.velrator.cg.components.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.cg.components.timer.tau.ip1.issue.SelectInputSourceIssue;

import java.math.BigDecimal;

public class L13FSUBIsValidCalculator extends AbstractItemValueCalculator {

    protected InputSocket fclk;
    protected InputSocket fsub;

    @Override
    protected void registerCalculateTriggers() {
        // Both sockets come from the parent allocatable's option source. They are stored here
        // because calculateInput reads them without lookup.
        IAllocatableOptionSource optSource = getItem().getOption().getPeers()
                .getAllocatable().getParent().getAdapter(IAllocatableOptionSource.class);
        this.fclk = (InputSocket) optSource.getInputSocket("fCLK");
        this.fsub = (InputSocket) optSource.getInputSocket("fSUB");
        registerCalculateTrigger(fclk);
        registerCalculateTrigger(fsub);
        registerCalculateTrigger(getItem().getOption());
    }

    @Override
    protected void calculateInput() {
        
        //FSUBの有効性判定
        boolean isFSUBenabled = true;
        
        //32.768KHz選択時,または、0Hz選択時
        if( BigDecimal.valueOf((double)fclk.getValue()*1000.0).equals(BigDecimal.valueOf(32.768 ))){
            isFSUBenabled = false;
        }
        else{
            // This is only reached when fCLK does not match. Zero, negative and NaN fSUB values
            // all fail the greater-than-zero test, so each of them disables FSUB.
            if( !((double)fsub.getValue() * 1000.0 > 0.0) ) isFSUBenabled = false;
        }
        
         if(isFSUBenabled == false && getItem().getOption().isActive("FSUB") )
            this.setIssue(new SelectInputSourceIssue());
        else
            this.setIssue(null);
    }

    @Override
    protected void calculateRegisterValue() {
    }

    @Override
    protected void calculateActualInput() {
    }

}
