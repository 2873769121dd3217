/*
 * Validates the external event counter's count value as an integer from 1 up to a limit set by the
 * counter width. It produces no register value and no actual input. Recalculation comes only
 * through the counter's clock evaluate line listener. The OperationMode option is looked up afresh
 * on each calculateInput rather than being cached.
 */
package com.velrator.cg.components.timer.tau.ip1.calculator;

import com.velrator.cg.components.codegenerator.setting.AbstractItemValueCalculator;
import com.velrator.cg.components.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.cg.components.codegenerator.setting.IOption;
import com.velrator.cg.components.timer.tau.ip1.AbstractClockEvaluateLine;
import com.velrator.cg.components.timer.tau.ip1.AbstractExternalEventCounter;
import com.velrator.cg.components.timer.tau.ip1.IClockEvaluateListner;

/**
 * Ex Event Count Value Calculator.
 *
 */
public class ExternalEventCounterCountValueCalculator extends AbstractItemValueCalculator {

    /**
     * Limits recomputed on every calculateInput.
     */
    int max;
    int min;

    public ExternalEventCounterCountValueCalculator() {
        super();
    }

    protected void registerCalculateTriggers() {
        AbstractExternalEventCounter externalEventCounter = (AbstractExternalEventCounter)
                getItem().getOption().getPeers().getAllocatable();
        AbstractClockEvaluateLine evaluateLine =
                externalEventCounter.getAdapter(AbstractClockEvaluateLine.class);
        registerCalculateTrigger(evaluateLine);
    }

    @Override
    protected void calculateInput() {
        IAllocatableOptionSource optionSource =
                getItem().getOption().getPeers().getAllocatable()
                        .getAdapter(IAllocatableOptionSource.class);
        IOption modeOption = optionSource.getOption("OperationMode");

        String input = getItem().getInput();
        // Low8bits caps the count at 256. A missing OperationMode option, or any mode other than
        // Low8bits, takes the 65536 branch.
        if (modeOption != null && modeOption.isActive("Low8bits")) {
            max = 256;
        } else { // 16[bit]の場合
            max = 65536;
        }
        // The lower limit is 1 in both modes.
        min = 1;

        calculateIntInput(input, max, min);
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

    private void registerCalculateTrigger(AbstractClockEvaluateLine evaluateLine) {
        evaluateLine.addListener(clockeEveluateListener);
    }

    private IClockEvaluateListner clockeEveluateListener = new IClockEvaluateListner() {
        public void notifyClock(ClockEvaluateEvent event) {
            calculate();
        }
    };
}
