/*
 * Raises SelectInputSourceIssue when the FSUB option is active but the fSUB source is not usable.
 * Usability is judged from the parent's fCLK and fSUB socket values. A change to either socket or
 * to the item's own option re-runs the check; nothing else is produced.
 */
package com.velrator.cg.components.timer.tau.ip1.calculator;

import com.velrator.cg.components.codegenerator.iosocket.InputSocket;
import com.velrator.cg.components.codegenerator.setting.AbstractItemValueCalculator;
import com.velrator.cg.components.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.cg.components.timer.tau.ip1.issue.SelectInputSourceIssue;

/**
 * fsub Valid Calculator.
 *
 */
public class FSUBIsValidCalculator extends AbstractItemValueCalculator {
    protected InputSocket fclk;
    protected InputSocket fsub;

    public FSUBIsValidCalculator() {
        super();
    }

    protected void registerCalculateTriggers() {
        IAllocatableOptionSource optionSource =
                getItem().getOption().getPeers().getAllocatable()
                        .getParent().getAdapter(IAllocatableOptionSource.class);
        // Both sockets come from the parent's option source and are cast to InputSocket.
        fclk = (InputSocket) optionSource.getInputSocket("fCLK");
        fsub = (InputSocket) optionSource.getInputSocket("fSUB");
        registerCalculateTrigger(fclk);
        registerCalculateTrigger(fsub);
        registerCalculateTrigger(getItem().getOption());
    }

    @Override
    protected void calculateInput() {
        boolean isValid = false;

        double fclkfreq = (Double) fclk.getValue();
        // fCLK below 0.065536 marks the source invalid whatever fSUB holds, and fSUB is then not
        // read.
        if (fclkfreq < 0.065536) {
            isValid = false;
        } else {
            double fsubfreq = (Double) fsub.getValue();
            // Any positive fSUB value counts as valid; zero or a negative value does not.
            if (fsubfreq > 0) {
                isValid = true;
            } else {
                isValid = false;
            }
        }

        // An invalid source matters only while FSUB is selected; otherwise the issue is cleared.
        if (!isValid && getItem().getOption().isActive("FSUB")) {
            setIssue(new SelectInputSourceIssue());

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
