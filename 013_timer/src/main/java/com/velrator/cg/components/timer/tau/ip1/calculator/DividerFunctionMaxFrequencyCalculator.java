/*
 * Shows half of the divider line's maximum clock to three decimals, as a read-only value with no
 * input or register. The divider's clock evaluate line is cast to DividerLine so that getMaxclock
 * can be read. Its listener re-runs calculate() whenever the clock is re-evaluated.
 */
package com.velrator.cg.components.timer.tau.ip1.calculator;

import com.velrator.cg.components.codegenerator.setting.AbstractItemValueCalculator;
import com.velrator.cg.components.timer.TimerUtility;
import com.velrator.cg.components.timer.tau.ip1.AbstractClockEvaluateLine;
import com.velrator.cg.components.timer.tau.ip1.AbstractDivider;
import com.velrator.cg.components.timer.tau.ip1.IClockEvaluateListner;

import java.math.RoundingMode;

/**
 * Divider Function Max Frequency Calcuruator.
 *
 */
public class DividerFunctionMaxFrequencyCalculator extends AbstractItemValueCalculator {
    private AbstractDivider.DividerLine evaluateLine;

    public DividerFunctionMaxFrequencyCalculator() {
        super();
    }

    protected void registerCalculateTriggers() {
        AbstractDivider divider =
                (AbstractDivider) getItem().getOption().getPeers().getAllocatable();
        evaluateLine =
                (AbstractDivider.DividerLine) divider
                        .getAdapter(AbstractClockEvaluateLine.class);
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
        // With no line, maxclock stays 0.0, so 0.000 is shown.
        if (evaluateLine != null) {
            maxclock = evaluateLine.getMaxclock();
        }
        // Rounded half up to three digits: a max clock of 32.0 shows as 16.000, and 1.0 shows as
        // 0.500.
        setActualInput(TimerUtility.doubleToString(maxclock / 2,
                RoundingMode.HALF_UP, 3));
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
