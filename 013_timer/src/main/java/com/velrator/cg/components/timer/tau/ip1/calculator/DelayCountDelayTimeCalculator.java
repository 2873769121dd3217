/*
 * Converts a delay time into a count register value, and converts that register back into the time
 * it actually yields. registerCalculateTriggers watches the delay count's clock evaluate line, the
 * operation mode, the delay value, the delay unit and the parent's fCLK socket. calculateInput
 * stores clock, max and min in fields. calculateRegisterValue and calculateActualInput read those
 * fields and the divided clock from the evaluate line, so calculateInput must run before them.
 */
package com.velrator.cg.components.timer.tau.ip1.calculator;

import com.velrator.cg.components.codegenerator.iosocket.IInputSocket;
import com.velrator.cg.components.codegenerator.setting.AbstractItemValueCalculator;
import com.velrator.cg.components.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.cg.components.codegenerator.setting.IItem;
import com.velrator.cg.components.codegenerator.setting.IOption;
import com.velrator.cg.components.timer.TimerUtility;
import com.velrator.cg.components.timer.tau.ip1.AbstractClockEvaluateLine;
import com.velrator.cg.components.timer.tau.ip1.AbstractDelayCount;
import com.velrator.cg.components.timer.tau.ip1.IClockEvaluateListner;
import com.velrator.cg.components.timer.tau.ip1.TAUUtility;
import com.velrator.cg.core.issue.IIssue;
import com.velrator.cg.core.issue.SeverityType;

import java.math.RoundingMode;

/**
 * Delay Count Delay Time Calucurator.
 *
 */
public class DelayCountDelayTimeCalculator extends AbstractItemValueCalculator {
    /**
     * Clock evaluate line adapted from the owning delay count; its allocated line supplies the
     * divided clock for the register and the actual time.
     */
    private AbstractClockEvaluateLine evaluateLine;
    protected double clock;
    protected IOption modeOption;
    protected IOption unitOption;
    protected IInputSocket inputClock;
    /**
     * Input limits in the unit's scale, recomputed on each calculateInput and reused when the
     * actual input is formatted.
     */
    protected double max;
    protected double min;

    public DelayCountDelayTimeCalculator() {
        super();
    }

    protected void registerCalculateTriggers() {
        AbstractDelayCount delayCount =
                (AbstractDelayCount) getItem().getOption().getPeers().getAllocatable();
        evaluateLine = delayCount
                .getAdapter(AbstractClockEvaluateLine.class);
        registerCalculateTrigger(evaluateLine);

        IAllocatableOptionSource optSource =
                getItem().getOption().getPeers().getAllocatable()
                        .getAdapter(IAllocatableOptionSource.class);
        modeOption = optSource.getOption("OperationMode");
        IItem delayTimeValue = optSource.getOption("DelayTimeValue")
                .getItem("DelayTimeValue");
        unitOption = optSource.getOption("DelayTimeUnit");

        IAllocatableOptionSource parentSource = getItem().getOption()
                .getPeers().getAllocatable().getParent()
                .getAdapter(IAllocatableOptionSource.class);
        inputClock = parentSource.getInputSocket("fCLK");
        // OperationMode may be absent, so it is registered only when found; every later mode check
        // also allows null.
        if (modeOption != null) {
            registerCalculateTrigger(modeOption);
        }
        registerCalculateTrigger(delayTimeValue);
        registerCalculateTrigger(unitOption);
        registerCalculateTrigger(inputClock);
    }

    @Override
    protected void calculateInput() {
        String input = getItem().getInput();
        int fractionDigits = TAUUtility.getFractionDigits(unitOption);
        int scale = TAUUtility.getScale(unitOption);

        clock = (Double) inputClock.getValue();

        // Low8bits narrows the range: with clock 32 and scale 1, min = 4 / 32000000 and max = 256
        // * 16384 / 32000000, where 16-bit mode uses 2 and 65536 * 32768.
        if (modeOption != null && modeOption.isActive("Low8bits")) {
            max = 256 * Math.pow(2, 14) / (clock * 1000000 / scale);
            min = 4 / (clock * 1000000 / scale);
        } else {
            max = 65536 * Math.pow(2, 15) / (clock * 1000000 / scale);
            min = 2 / (clock * 1000000 / scale);
        }

        // Rounding max down and min up keeps the rounded limits inside the computed range.
        calculateDoubleInput(input, max, RoundingMode.DOWN, min, RoundingMode.UP, fractionDigits);
    }

    @Override
    protected void calculateRegisterValue() {
        // Without an allocated clock line there is no divided clock, so the previous register
        // value stays.
        if (evaluateLine.getClock() == null || evaluateLine.getClock().getAllocline() == null) {
            return;
        }
        double dividedclock = evaluateLine.getClock().getAllocline().getNowdividedclock();
        double intervalVal = getInput();
        int scale = TAUUtility.getScale(unitOption);
        int regmax = 65535;
        if (modeOption != null && modeOption.isActive("Low8bits")) {
            regmax = 255;
        }
        // Rounded to the nearest count, minus one: 10 at scale 1000 and divided clock 1000000
        // gives 10000, so reg = 9999, then clamped to 1..regmax.
        int reg = (int) (intervalVal / scale * dividedclock + 0.5) - 1;
        reg = reg < 1 ? 1 : reg;
        reg = reg > regmax ? regmax : reg;
        setRegisterValue(reg);
    }

    /**
     * calculate actual input value.
     */
    protected void calculateActualInput() {

        double dividedclock = -1;
        IIssue issue = getIssue();

        // After an error issue, or with no allocated clock line, the fCLK-based fallback clock is
        // used so a value can still be shown.
        if ((issue != null && issue.getType() == SeverityType.ERROR)
                || evaluateLine.getClock() == null
                || evaluateLine.getClock().getAllocline() == null) {
            dividedclock = getDefaultDividedClock();
        } else {
            dividedclock = evaluateLine.getClock().getAllocline().getNowdividedclock();
        }
        long registerValue = getRegisterValue();
        int scale = TAUUtility.getScale(unitOption);

        // Inverts the register formula: (9999 + 1) / 1000000 * 1000 = 10 for the example above.
        double realvalue = (registerValue + 1) / dividedclock * scale;

        int fractionDigits = TAUUtility.getFractionDigits(unitOption);

        setActualInput(
                TimerUtility.doubleToString(realvalue, max, min, fractionDigits));
    }

    /**
     * fCLK times 1000000, halved in Low8bits mode; it relies on the clock that calculateInput
     * cached.
     */
    private double getDefaultDividedClock() {
        int mvalue = 0;
        if (modeOption != null && modeOption.isActive("Low8bits")) {
            mvalue = 1;
        }
        return clock / Math.pow(2, mvalue) * 1000000;
    }

    /**
     * Clock evaluate lines take a listener, and that listener re-runs calculate() on each clock
     * notification.
     */
    private void registerCalculateTrigger(AbstractClockEvaluateLine evaluateLine) {
        evaluateLine.addListener(clockeEveluateListener);
    }

    private IClockEvaluateListner clockeEveluateListener = new IClockEvaluateListner() {
        public void notifyClock(ClockEvaluateEvent event) {
            calculate();
        }
    };
}
