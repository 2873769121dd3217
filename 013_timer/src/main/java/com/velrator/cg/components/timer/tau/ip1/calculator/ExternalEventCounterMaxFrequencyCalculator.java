/*
 * Read-only display of half the external event counter line's maximum clock, to three decimals;
 * the input and register steps do nothing. The counter's clock evaluate line is cast to
 * ExternalEventCounterLine so that getMaxclock can be read. Its listener re-runs calculate() on
 * each clock notification.
 */
package com.velrator.cg.components.timer.tau.ip1.calculator;

import com.velrator.cg.components.codegenerator.setting.AbstractItemValueCalculator;
import com.velrator.cg.components.timer.TimerUtility;
import com.velrator.cg.components.timer.tau.ip1.AbstractClockEvaluateLine;
import com.velrator.cg.components.timer.tau.ip1.AbstractExternalEventCounter;
import com.velrator.cg.components.timer.tau.ip1.IClockEvaluateListner;

import java.math.RoundingMode;

/**
 * Ex Event Count Max Frequency Calcuruator.
 *
 */
public class ExternalEventCounterMaxFrequencyCalculator extends AbstractItemValueCalculator {
    /**
     * Source of the maximum clock read in calculateActualInput.
     */
    private AbstractExternalEventCounter.ExternalEventCounterLine evaluateLine;

    public ExternalEventCounterMaxFrequencyCalculator() {
        super();
    }

    protected void registerCalculateTriggers() {
        AbstractExternalEventCounter externalEventCounter = (AbstractExternalEventCounter) getItem().getOption().getPeers().getAllocatable();
        evaluateLine =
                (AbstractExternalEventCounter.ExternalEventCounterLine) externalEventCounter.getAdapter(AbstractClockEvaluateLine.class);
        registerCalculateTrigger(evaluateLine);
    }

    @Override
    protected void calculateInput() {
        /* void */
    }

    @Override
    protected void calculateRegisterValue() {
        /* void */
    }

    /**
     * calculate actual input value.
     */
    protected void calculateActualInput() {
        double maxclock = 0.0;
        // Without a line the value shown is 0.000.
        if (evaluateLine != null) {
            maxclock = evaluateLine.getMaxclock();
        }
        // A max clock of 1.0 gives 0.5, shown as 0.500 after half-up rounding to three digits.
        setActualInput(TimerUtility.doubleToString(maxclock / 2, RoundingMode.HALF_UP, 3));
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
