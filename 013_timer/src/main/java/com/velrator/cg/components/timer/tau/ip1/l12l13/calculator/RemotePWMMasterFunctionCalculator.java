/*
 * Checks that a channel chosen as a remote PWM master is properly paired and reports a problem
 * through setIssue. It recalculates whenever any option of the same channel changes. It only
 * produces issues and leaves the register and actual input untouched.
 */
package com.velrator.cg.components.timer.tau.ip1.l12l13.calculator;

import com.velrator.cg.components.codegenerator.setting.AbstractItemValueCalculator;
import com.velrator.cg.components.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.cg.components.codegenerator.setting.IOption;
import com.velrator.cg.components.timer.tau.ip1.AbstractTAU;
import com.velrator.cg.components.timer.tau.ip1.MessagesIP1;
import com.velrator.cg.components.timer.tau.ip1.TAUUtility;
import com.velrator.cg.components.timer.tau.ip1.issue.NeedResetIssue;
import com.velrator.cg.components.timer.tau.ip1.issue.PairSelectedIssue;

import java.util.List;

public class RemotePWMMasterFunctionCalculator extends AbstractItemValueCalculator {

    @Override
    protected void registerCalculateTriggers() {
        IAllocatableOptionSource optionSource = getItem().getOption().getPeers();
        for (IOption operation : optionSource.getOptions()) {
            registerCalculateTrigger(operation);
        }
    }

    /**
     * If this item is not the active choice of its option, any earlier issue is cleared and
     * nothing else is checked.
     */
    protected void calculateInput() {
        if (!getItem().getOption().isActive(getItem().getId())) {
            setIssue(null);
            return;
        }

        IAllocatableOptionSource optionSource = getItem().getOption().getPeers();
        // The channel number comes from the option id and selects which master's slave list is
        // queried.
        int subChannel = TAUUtility.getFunctionChannel(getItem().getOption().getId());
        AbstractTAU tau = (AbstractTAU) optionSource.getAllocatable();

        List<String> slaves = tau.getSlaveOfRemotePWMMaster(subChannel);
        List<String> masters = tau.getAllMasterOfRemotePWM();
        // The master must have exactly one slave, otherwise a reset issue names the channel as
        // subChannel+1. Only after that is the TAU-wide master count checked.
        if (slaves.size() != 1) {
            setIssue(new NeedResetIssue(MessagesIP1.tabChannel + String.valueOf(subChannel + 1)));
        } else if (masters.size() != 2) {
            String pairFunc =
                    optionSource
                            .getOption(
                                    "channel"
                                            + tau.getPairMasterOfRemotePWM(subChannel))
                            .getItem("remotePWMMaster").getName();
            setIssue(new PairSelectedIssue(new String[] {
                    MessagesIP1.tabChannel + tau.getPairMasterOfRemotePWM(subChannel), pairFunc }));
        } else {
            setIssue(null);
        }
    }

    protected void calculateRegisterValue() {}

    protected void calculateActualInput() {}


}
