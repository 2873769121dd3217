/*
 * Decides whether a remote-PWM-slave radio choice is effective for the channel named by its option
 * id. Selection triggers on every option of the TAU allocatable mean that a change on any channel
 * re-evaluates it. It is effective only when the owner option has "unused" active and the TAU
 * accepts the channel as slave.
 */
package com.velrator.cg.components.timer.tau.l13.condition;

import com.velrator.cg.components.codegenerator.allocatable.Allocatable;
import com.velrator.cg.components.codegenerator.setting.AbstractComplexCondition;
import com.velrator.cg.components.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.cg.components.codegenerator.setting.IOption;
import com.velrator.cg.components.timer.tau.ip1.AbstractTAU;
import com.velrator.cg.components.timer.tau.ip1.TAUUtility;

/**
 * 無効時にグレー表示可能なRemotePWMSlaveラジオ制御用クラス
 */
public class L13RemotePWMSlaveCondition extends AbstractComplexCondition {
    
    private String optionId;
    
    public L13RemotePWMSlaveCondition(String optionId) {
        this.optionId = optionId;
    }

    @Override
    public void registerConditionTriggers() {
        
        Allocatable tau = getAllocatalbe();
        IAllocatableOptionSource optionSource = tau.getAdapter(IAllocatableOptionSource.class);

        for (IOption option:optionSource.getOptions()) {
            registerSelectionTrigger(option);
        }
    }

    @Override
    protected boolean calculateEffective() {
        
        // The allocatable must be an AbstractTAU, or the cast throws ClassCastException. getOption
        // must find an option for optionId, since the result is used directly.
        AbstractTAU tau = (AbstractTAU)getAllocatalbe();
        IAllocatableOptionSource optionSource = tau.getAdapter(IAllocatableOptionSource.class);
        IOption ownerOption = optionSource.getOption(optionId);
        
        if (!ownerOption.isActive("unused")) {
            return false;
        } else {
            return tau.isValidRemotePWMSlave(TAUUtility.getFunctionChannel(optionId));
        }
    }

}
