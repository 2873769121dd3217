/*
 * Converts a remote PWM master's cycle setting to a 16-bit register value and back.
 * registerCalculateTriggers finds the master's clock evaluation line, its cycleValue and cycleUnit
 * settings, and the parent's fCLK socket, and recomputes when any of them changes. calculateInput
 * checks the input against bounds derived from fCLK. calculateRegisterValue turns the cycle into
 * clock counts using the selected divided clock. calculateActualInput turns the register back into
 * a cycle. calculateActualInput reads the clock, max and min fields that calculateInput sets, so
 * it relies on calculateInput having run first.
 */
package com.velrator.cg.components.timer.tau.ip1.l12l13.calculator;

import com.velrator.cg.components.codegenerator.iosocket.IInputSocket;
import com.velrator.cg.components.codegenerator.setting.AbstractItemValueCalculator;
import com.velrator.cg.components.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.cg.components.codegenerator.setting.IItem;
import com.velrator.cg.components.codegenerator.setting.IOption;
import com.velrator.cg.components.timer.TimerUtility;
import com.velrator.cg.components.timer.tau.ip1.AbstractClockEvaluateLine;
import com.velrator.cg.components.timer.tau.ip1.IClockEvaluateListner;
import com.velrator.cg.components.timer.tau.ip1.TAUUtility;
import com.velrator.cg.components.timer.tau.ip1.l12l13.AbstractRemotePWMMaster;
import com.velrator.cg.core.issue.IIssue;
import com.velrator.cg.core.issue.SeverityType;

import java.math.RoundingMode;

public class RemotePWMMasterCycleCalculator extends AbstractItemValueCalculator {
    private AbstractClockEvaluateLine evaluateLine;
    private IInputSocket inputClock;
    /**
     * Set in calculateInput and reused as the display bounds in calculateActualInput.
     */
    double max;
    double min;
    /**
     * The fCLK socket value, which every formula here multiplies by 10^6.
     */
    double clock;
    private IOption cycleUnit;

    /**
     * Any notification from the clock evaluation line calls calculate() through the listener
     * below, as do changes to the other three triggers.
     */
    @Override
    protected void registerCalculateTriggers() {
        AbstractRemotePWMMaster remotePWMMaster =
                (AbstractRemotePWMMaster) getItem().getOption().getPeers().getAllocatable();
        evaluateLine = remotePWMMaster
                .getAdapter(AbstractClockEvaluateLine.class);
        registerCalculateTrigger(evaluateLine);

        IAllocatableOptionSource optSource =
                getItem().getOption().getPeers().getAllocatable()
                        .getAdapter(IAllocatableOptionSource.class);

        IItem cycleValue = optSource.getOption("cycleValue").getItem("cycleValue");
        cycleUnit = optSource.getOption("cycleUnit");

        IAllocatableOptionSource parentSource =
                getItem().getOption().getPeers().getAllocatable()
                        .getParent().getAdapter(IAllocatableOptionSource.class);

        inputClock = parentSource.getInputSocket("fCLK");

        registerCalculateTrigger(cycleValue);
        registerCalculateTrigger(cycleUnit);
        registerCalculateTrigger(inputClock);
    }

    protected void calculateInput() {

        String input = getItem().getInput();
        int fractionDigits = TAUUtility.getFractionDigits(cycleUnit);
        int scale = TAUUtility.getScale(cycleUnit);
        clock = (double) inputClock.getValue();
        // Upper bound: 0x10000 counts of fCLK divided by 2^15, scaled by the unit. For example,
        // with clock=1 and scale=1 this is 65536*32768/1e6 = 2147.483648. The bound is later
        // rounded down to fractionDigits.
        max =
                (0xffff + 1) * (Math.pow(2, 15))
                        / (clock * (1000 * 1000))
                        * scale;
        // Lower bound: one period of the undivided fCLK in the same unit, rounded up.
        min = 1 / (clock * (1000 * 1000)) * scale;
        calculateDoubleInput(input, max, RoundingMode.DOWN, min, RoundingMode.UP, fractionDigits);
    }

    protected void calculateRegisterValue() {
        // With no clock selector or allocation line, the method returns early and the previous
        // register value is kept.
        if (evaluateLine.getClock() == null || (evaluateLine.getClock().getAllocline()) == null) {
            return;
        }

        // Uses the selector's own divided clock, and falls back to the allocation line's clock
        // when that is zero or negative.
        double dividedclock = evaluateLine.getClock().getNowdividedclock();
        if (dividedclock <= 0) {
            dividedclock = evaluateLine.getClock().getAllocline().getNowdividedclock();
        }
        double cycle = getInput();
        int scale = TAUUtility.getScale(cycleUnit);
        // Rounds cycle*clock to a count and subtracts one. For example, cycle=1000, scale=1000000
        // and dividedclock=32000000 give 32000.5, truncated to 32000, so reg=31999.
        int reg = ((int) ((cycle / scale) * dividedclock + 0.5) - 1);
        // Clamps reg to the 16-bit range 0..0xFFFF.
        reg = reg > 0 ? reg : 0;
        reg = reg > 0xffff ? 0xffff : reg;
        setRegisterValue(reg);

    }

    /**
     * Inverts the register formula: (reg+1)/dividedclock*scale, so 31999 at 32 MHz with scale
     * 1000000 gives 1000 again.
     */
    protected void calculateActualInput() {
        double dividedclock = -1;
        IIssue issue = getIssue();
        if ((issue == null || issue.getType() != SeverityType.ERROR)
                && evaluateLine.getClock() != null && (evaluateLine.getClock().getAllocline()) != null) {
            dividedclock = evaluateLine.getClock().getNowdividedclock();
            if (dividedclock <= 0) {
                dividedclock = evaluateLine.getClock().getAllocline().getNowdividedclock();
            }
        } else {
            // When there is an error or no clock line, the undivided fCLK (2^0 divider) is used
            // instead.
            dividedclock = clock / Math.pow(2, 0) * (1000 * 1000);
        }

        long registerValue = getRegisterValue();
        int scale = TAUUtility.getScale(cycleUnit);
        double realvalue = ((registerValue + 1) / dividedclock * scale);
        int fractionDigits = TAUUtility.getFractionDigits(cycleUnit);
        setActualInput(TimerUtility.doubleToString(realvalue, max, min, fractionDigits));
    }

    private void registerCalculateTrigger(AbstractClockEvaluateLine evaluateLine) {
        evaluateLine.addListener(clockeEveluateListener);
    }


    /**
     * Shared listener that reruns the whole calculation on each clock evaluation event.
     */
    private IClockEvaluateListner clockeEveluateListener = new IClockEvaluateListner() {

        @Override
        public void notifyClock(ClockEvaluateEvent event) {
            calculate();
        }
    };

}
