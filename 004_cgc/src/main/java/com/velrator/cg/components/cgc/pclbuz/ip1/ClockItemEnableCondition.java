/*
 * Decides whether one item of the output clock option may be chosen. registerConditionTriggers
 * looks up the option and the fMAIN, fSUB and minimum VDD sockets and registers them as triggers.
 * calculateEffective then compares the item's frequency, computed by AbstractPCLBUZ, with the
 * VDD-based limit. When the item is not effective, getTrueOperation reports a warning naming that
 * item.
 */
package com.velrator.cg.components.cgc.pclbuz.ip1;

import com.velrator.cg.components.codegenerator.iosocket.IInputSocket;
import com.velrator.cg.components.codegenerator.setting.AbstractComplexCondition;
import com.velrator.cg.components.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.cg.components.codegenerator.setting.IItem;
import com.velrator.cg.components.codegenerator.setting.IOption;
import com.velrator.cg.components.codegenerator.setting.ITrueOperation;

/**
 * The enable condition for an item of the Clock Output option.
 */

public class ClockItemEnableCondition extends AbstractComplexCondition {

    /**
     * The input sockets and optionCLK are assigned only in registerConditionTriggers, so they stay
     * null until that method has run.
     */
    protected IInputSocket inputfMAIN;
    protected IInputSocket inputfSUB;
    protected IInputSocket inputVDDMin;
    protected IOption optionCLK;
    /**
     * The item id this condition guards, taken from the initialize parameter, for example
     * "FMAIN2".
     */
    protected String itemId;
    protected AbstractPCLBUZ pclbuz;
    /**
     * Set on each evaluation and read by TrueOperation, so the warning names the item from the
     * latest evaluation.
     */
    protected IItem item;

    /*
     * (non-Javadoc)
     * 
     * @see com.velrator.cg.components.codegenerator.component.
     * ICGC#initialize(java.lang.String)
     */
    @Override
    public void initialize(String parameter) {
        super.initialize(parameter);
        this.itemId = parameter;
    }

    /*
     * Main clock items are enabled while their frequency does not exceed the
     * maximum for the minimum VDD; subsystem clock items while fSUB is above 0.
     */
    protected boolean calculateEffective() {
        pclbuz = (AbstractPCLBUZ) getAllocatalbe();
        // Example: a minimum VDD of 3.0 falls in [2.7, 4.0) and gives a limit of 8.
        int maxValue = pclbuz.calculateMaxValue(inputVDDMin);
        item = optionCLK.getItem(this.itemId);
        if (itemId.contains("FMAIN")) {
            // For FMAIN1 with fMAIN 20.0, 20.0 / 2^1 = 10.0, which is above 8, so the item is
            // disabled.
            if (pclbuz.outputClockCalculating(inputfMAIN, inputfSUB, item) <= maxValue) {
                return true;
            }
            return false;
        } else if (itemId.contains("FSUB")) {
            // Subsystem clock items depend only on fSUB being present; no VDD limit applies to
            // them.
            if ((Double) inputfSUB.getValue() > 0) {
                return true;
            }
            return false;
        }

        else {
            // Ids with neither prefix are never restricted.
            return true;
        }
    }

    /*
     * (non-Javadoc)
     * 
     * @see com.velrator.cg.components.codegenerator.setting.
     * AbstractComplexCondition#registerConditionTriggers()
     */
    @Override
    protected void registerConditionTriggers() {
        super.registerConditionTriggers();
        IAllocatableOptionSource optionSource = getAllocatalbe()
                .getAdapter(IAllocatableOptionSource.class);
        IOption optionUse = optionSource.getOption(IP1Constants.OPTION_OUTPUT_USE);
        optionCLK = optionSource.getOption(IP1Constants.OPTION_OUTPUT_CLK);
        inputfMAIN = optionSource.getInputSocket(IP1Constants.OPTION_CLOCK_MAIN);
        inputfSUB = optionSource.getInputSocket(IP1Constants.OPTION_CLOCK_SUB);
        inputVDDMin = optionSource.getInputSocket(IP1Constants.VDD);
        registerConditionTrigger(inputfMAIN);
        registerConditionTrigger(inputfSUB);
        registerConditionTrigger(inputVDDMin);
        // Selection changes of the use and clock options also re-evaluate the condition, together
        // with the three sockets.
        registerSelectionTrigger(optionUse);
        registerSelectionTrigger(optionCLK);
    }

    /*
     * (non-Javadoc)
     * 
     * @see com.velrator.cg.components.codegenerator.setting.AbstractCondition#
     * getTrueOperation()
     */
    @Override
    public ITrueOperation getTrueOperation() {
        if (getEffective()) {
            // No operation is returned while the item is allowed.
            return null;
        }
        return new TrueOperation();
    }

    /**
     * Names the Clock warning option and the offending item; run has nothing to apply.
     */
    private class TrueOperation implements ITrueOperation {
        public String getOptionName() {
            return IP1Constants.CLOCKWARNING;
        }

        public String getSelectionName() {
            return item.getName();
        }

        public void run() {
        }
    }
}
