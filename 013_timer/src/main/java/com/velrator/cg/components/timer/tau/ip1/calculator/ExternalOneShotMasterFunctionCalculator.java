/*
 * Flags an error when an active external one-shot master does not have exactly one slave. Every
 * option of the peers source is a trigger, so any option change re-checks the slave count. The
 * issue is the only output; there is no register or actual value.
 */
package com.velrator.cg.components.timer.tau.ip1.calculator;

import com.velrator.cg.components.codegenerator.setting.AbstractItemValueCalculator;
import com.velrator.cg.components.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.cg.components.codegenerator.setting.IOption;
import com.velrator.cg.components.timer.tau.ip1.AbstractTAU;
import com.velrator.cg.components.timer.tau.ip1.TAUUtility;
import com.velrator.cg.components.timer.tau.ip1.issue.SelectOnlyOneSlaveIssue;

import java.util.List;

/**
 * External One Shot Master Function Calcuruator.
 *
 */
public class ExternalOneShotMasterFunctionCalculator extends AbstractItemValueCalculator {

    public ExternalOneShotMasterFunctionCalculator() {
        super();
    }

    protected void registerCalculateTriggers() {
        IAllocatableOptionSource optionSource =
                getItem().getOption().getPeers();

        // Slave selection can change through any peer option, so all of them are watched.
        for (IOption operation : optionSource.getOptions()) {
            registerCalculateTrigger(operation);
        }
    }

    @Override
    protected void calculateInput() {
        // When the item's option is not active with this item's id, any earlier issue is cleared.
        if (!getItem().getOption().isActive(getItem().getId())) {
            setIssue(null);
            return;
        }

        IAllocatableOptionSource optionSource =
                getItem().getOption().getPeers();

        // TAUUtility parses the sub-channel from the option id, and the sub-channel selects which
        // slaves tau reports.
        int subChannel = TAUUtility.getFunctionChannel(getItem().getOption().getId());
        AbstractTAU tau = (AbstractTAU) optionSource.getAllocatable();
        List<String> slaves = tau.getSlaveOfExternalOneShotMaster(subChannel);
        // Zero slaves and two or more slaves both raise SelectOnlyOneSlaveIssue.
        if (slaves.size() != 1) {
            setIssue(new SelectOnlyOneSlaveIssue());
        } else {
            setIssue(null);
        }
    }

    @Override
    protected void calculateRegisterValue() {
        /* void */
    }


    /**
     * calculate actual input value.
     */
    protected void calculateActualInput() {
        /* void */
    }
}
