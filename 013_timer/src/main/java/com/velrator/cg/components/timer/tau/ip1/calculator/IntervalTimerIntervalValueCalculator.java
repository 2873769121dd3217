/*
 * Converts an interval time into a timer register value, and converts that register back into the
 * time it yields. It serves the 16-bit item and the higher and lower 8-bit items.
 * registerCalculateTriggers picks the value item and unit option from this item's id and registers
 * them with fCLK, the optional OperationMode and the interval timer's clock evaluate line.
 * calculateInput caches clock, max and min from fCLK, the unit scale and the item id.
 * calculateRegisterValue and calculateActualInput reuse those fields, so the input step must run
 * first.
 */
package com.velrator.cg.components.timer.tau.ip1.calculator;

import com.velrator.cg.components.codegenerator.iosocket.IInputSocket;
import com.velrator.cg.components.codegenerator.setting.AbstractItemValueCalculator;
import com.velrator.cg.components.codegenerator.setting.AllocatableOptionSource;
import com.velrator.cg.components.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.cg.components.codegenerator.setting.IItem;
import com.velrator.cg.components.codegenerator.setting.IOption;
import com.velrator.cg.components.timer.TimerUtility;
import com.velrator.cg.components.timer.tau.ip1.AbstractClockEvaluateLine;
import com.velrator.cg.components.timer.tau.ip1.AbstractIntervalTimer;
import com.velrator.cg.components.timer.tau.ip1.IClockEvaluateListner;
import com.velrator.cg.components.timer.tau.ip1.TAUUtility;
import com.velrator.cg.core.issue.IIssue;
import com.velrator.cg.core.issue.SeverityType;

import java.math.RoundingMode;

/**
 * Interval Timer Interval Value Calculator.
 *
 */
public class IntervalTimerIntervalValueCalculator extends AbstractItemValueCalculator {
    /**
     * Clock evaluate line of the owning interval timer; its allocated line gives the divided
     * clock.
     */
    private AbstractClockEvaluateLine evaluateLine;
    protected IOption intervalUnit;
    protected IItem intervalValue;
    protected IInputSocket inputClock;
    protected double max;
    protected double min;
    protected double clock;

    public IntervalTimerIntervalValueCalculator() {
        super();
    }

    protected void registerCalculateTriggers() {
        AbstractIntervalTimer intervalTimer =
                (AbstractIntervalTimer) getItem().getOption().getPeers().getAllocatable();
        evaluateLine = intervalTimer
                .getAdapter(AbstractClockEvaluateLine.class);
        registerCalculateTrigger(evaluateLine);

        // The 8-bit options are masked on channels other than 1 and 3, yet their items are still
        // attached, so the options are looked up whether masked or not.
        AllocatableOptionSource optSource =
                (AllocatableOptionSource) getItem().getOption().getPeers().getAllocatable()
                        .getAdapter(IAllocatableOptionSource.class);
        // The item id decides which value item and unit option this calculator follows; only these
        // three ids are handled.
        if (getItem().getId().equals("IntervalValue16bitsValue")) {
            intervalValue =
                    optSource.getAnyOption("IntervalValue16bits")
                            .getItem("IntervalValue16bitsValue");
            intervalUnit = optSource.getAnyOption("IntervalValueUnit16bits");
        } else if (getItem().getId().equals("IntervalValueHigher8bitsValue")) {
            intervalValue =
                    optSource.getAnyOption("IntervalValueHigher8bits")
                            .getItem("IntervalValueHigher8bitsValue");
            intervalUnit = optSource.getAnyOption("IntervalValueUnitHigher8bits");
        } else if (getItem().getId().equals("IntervalValueLower8bitsValue")) {
            intervalValue =
                    optSource.getAnyOption("IntervalValueLower8bits")
                            .getItem("IntervalValueLower8bitsValue");
            intervalUnit = optSource.getAnyOption("IntervalValueUnitLower8bits");
        }

        IAllocatableOptionSource parentSource =
                getItem().getOption().getPeers().getAllocatable()
                        .getParent().getAdapter(IAllocatableOptionSource.class);
        inputClock = parentSource.getInputSocket("fCLK");
        registerCalculateTrigger(intervalValue);
        registerCalculateTrigger(intervalUnit);
        registerCalculateTrigger(inputClock);
        // Mode changes only trigger recalculation here; the limits and the register width follow
        // the item id.
        IOption mode = optSource.getOption("OperationMode");
        if (mode != null) {
            registerCalculateTrigger(mode);
        }
    }

    @Override
    protected void calculateInput() {
        String input = getItem().getInput();
        int fractionDigits = TAUUtility.getFractionDigits(intervalUnit);
        int scale = TAUUtility.getScale(intervalUnit);

        clock = (Double) inputClock.getValue();
        // For the 16-bit item with clock 32 and scale 1, min = 2 / 32000000 and max = 65536 *
        // 32768 / 32000000. Both 8-bit items use 4 and 256 * 16384 instead.
        if (getItem().getId().equals("IntervalValue16bitsValue")) {
            max = 65536 * Math.pow(2, 15) / (clock * 1000000 / scale);
            min = 2 / (clock * 1000000 / scale);
        } else {
            max = 256 * Math.pow(2, 14) / (clock * 1000000 / scale);
            min = 4 / (clock * 1000000 / scale);
        }

        // Max rounds down and min rounds up, which keeps the rounded limits within the computed
        // range.
        calculateDoubleInput(input, max, RoundingMode.DOWN, min, RoundingMode.UP, fractionDigits);
    }

    @Override
    protected void calculateRegisterValue() {
        // No allocated clock line means no divided clock, so the register value is left as it was.
        if (evaluateLine.getClock() == null || evaluateLine.getClock().getAllocline() == null) {
            return;
        }
        double intervalVal = getInput();

        double dividedclock = evaluateLine.getClock().getAllocline().getNowdividedclock();
        int scale = TAUUtility.getScale(intervalUnit);
        int regmax = 65535;
        // Both 8-bit items clamp to 255, and the 16-bit item clamps to 65535.
        if (!getItem().getId().equals("IntervalValue16bitsValue")) {
            regmax = 255;
        }
        // Example: 10 at scale 1000 and a divided clock of 1000000 gives 10000 counts after
        // rounding to the nearest, so reg = 9999, which is then clamped to 1..regmax.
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

        // An error issue or a missing clock line falls back to the fCLK-based divided clock, so an
        // actual value can still be displayed.
        if ((issue != null && issue.getType() == SeverityType.ERROR)
                || evaluateLine.getClock() == null
                || evaluateLine.getClock().getAllocline() == null) {
            dividedclock = getDefaultDividedClock();
        } else {
            dividedclock = evaluateLine.getClock().getAllocline().getNowdividedclock();
        }

        long registerValue = getRegisterValue();
        int scale = TAUUtility.getScale(intervalUnit);

        // Reverses the register formula: (9999 + 1) / 1000000 * 1000 = 10 for the example above.
        double realvalue = (registerValue + 1) / dividedclock * scale;

        int fractionDigits = TAUUtility.getFractionDigits(intervalUnit);

        // Passes the max and min cached by calculateInput along with the value to be formatted.
        setActualInput(TimerUtility.doubleToString(realvalue, max, min, fractionDigits));
    }

    /**
     * fCLK times 1000000 for the 16-bit item, halved for the 8-bit items; it depends on the clock
     * cached in calculateInput.
     */
    private double getDefaultDividedClock() {
        int mvalue = 0;
        if (getItem().getId().equals("IntervalValue16bitsValue")) {
            mvalue = 0;
        } else {
            mvalue = 1;
        }
        return clock / Math.pow(2, mvalue) * 1000000;
    }

    /**
     * The listener re-runs calculate() whenever the clock evaluate line notifies.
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
