/*
 * Raises a SelectInputSourceIssue when the option's FIL choice is active while fCLK times 1000
 * equals 32.768, and clears the issue in every other case. Triggers on the clock socket and on the
 * option rerun the check when either of them changes.
 */
package com.velrator.cg.components.timer.tau.l13.calculator;

import com.velrator.cg.components.codegenerator.iosocket.InputSocket;
import com.velrator.cg.components.codegenerator.setting.AbstractItemValueCalculator;
import com.velrator.cg.components.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.cg.components.timer.tau.ip1.issue.SelectInputSourceIssue;

import java.math.BigDecimal;

public class L13FILIsValidCalculator extends AbstractItemValueCalculator {

    protected InputSocket fclk;

    @Override
    protected void registerCalculateTriggers() {
        // The fCLK socket comes from the option source of the parent of the option's allocatable.
        IAllocatableOptionSource optSource = getItem().getOption().getPeers()
                .getAllocatable().getParent().getAdapter(IAllocatableOptionSource.class);
        this.fclk = (InputSocket) optSource.getInputSocket("fCLK");
        registerCalculateTrigger(fclk);
        registerCalculateTrigger(getItem().getOption());
    }

    @Override
    protected void calculateInput() {
        
        //FILの有効性判定
        boolean isFILenabled = true;
        
        //32.768KHz選択時
        if( BigDecimal.valueOf((double)fclk.getValue()*1000.0).equals(BigDecimal.valueOf(32.768 ))){
            // BigDecimal.valueOf goes through Double.toString, so the match needs the product to
            // print exactly as 32.768.
            isFILenabled = false;
        }
        
         if(isFILenabled == false && getItem().getOption().isActive("FIL") )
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
