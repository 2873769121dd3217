/*
 * Checks the RTC input clock that feeds the interval timer and puts an InputDisabledIssue on the
 * item when that clock is zero, with the fRTC socket registered as a calculate trigger.
 */
package com.velrator.cg.components.timer.it.ip1.calculate.tag;

import com.velrator.cg.components.codegenerator.iosocket.IInputSocket;
import com.velrator.cg.components.codegenerator.issue.InputDisabledIssue;
import com.velrator.cg.components.codegenerator.setting.AbstractItemValueCalculator;
import com.velrator.cg.components.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.cg.components.timer.it.Messages;

public class InputSelectionCalculator extends AbstractItemValueCalculator {
    
    protected IInputSocket fRTC;

    @Override
    protected void registerCalculateTriggers() {
        super.registerCalculateTriggers();
        IAllocatableOptionSource optionSource = getItem().getOption().getPeers();
        // The socket is looked up on the owning option's peers and registered as a trigger in
        // addition to the triggers registered by the superclass.
        this.fRTC = optionSource.getInputSocket("fRTC");
        this.registerCalculateTrigger(this.fRTC);
    }
        
    protected void calculateInput() {       
        // The issue is raised only when fRTC reports no issue of its own and its value equals 0.0.
        // In every other case the item's issue is cleared, including when fRTC already carries an
        // issue.
        if ((this.checkIssue(this.fRTC) == null) && (Double.doubleToLongBits((Double)this.fRTC.getValue()) == Double.doubleToLongBits(0.0))) {
            InputDisabledIssue issue = new InputDisabledIssue();
            issue.setInput(Messages.supplyRTC, Messages.clock);
            setIssue(issue);
        } else {
            setIssue(null);
        }
    }
    
    protected void calculateRegisterValue() {

    }
    
    protected void calculateActualInput() {
        
    }  
    
    public void timerValueCalculator(){
        
    }
}
