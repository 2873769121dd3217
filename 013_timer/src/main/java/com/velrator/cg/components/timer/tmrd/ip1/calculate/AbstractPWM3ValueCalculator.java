/*
 * Base for values derived from the PWM period; it reads the text of the peer option pwmPeriod's
 * input item rather than its own item's text. registerCalculateTriggers caches the peer source and
 * the period item, and registers the internal clock option and the fCLK and fHOCO sockets as
 * triggers; it does not register the period item itself. calculateInput parses the period, stores
 * the clock derived from it and range-checks the period using intervalUnit, which a subclass
 * assigns. calculateRegisterValue and calculateActualInput read the stored clock.
 */
package com.velrator.cg.components.timer.tmrd.ip1.calculate;

import com.velrator.cg.components.codegenerator.iosocket.IInputSocket;
import com.velrator.cg.components.codegenerator.issue.DoubleFormatIssue;
import com.velrator.cg.components.codegenerator.setting.AbstractItemValueCalculator;
import com.velrator.cg.components.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.cg.components.codegenerator.setting.IDynamicItem;
import com.velrator.cg.components.codegenerator.setting.IOption;
import com.velrator.cg.components.timer.tmrd.ip1.utility.PWM3CalculateValueUtility;

import java.math.RoundingMode;

public class AbstractPWM3ValueCalculator extends AbstractItemValueCalculator {

    protected IOption intervalUnit;
    protected IOption internalClock;
    private IDynamicItem periodvalue;
    protected IInputSocket fCLK;
    protected IInputSocket fHOCO;
    protected IAllocatableOptionSource source;
    /**
     * Clock value
     */
    protected double clock;

    @Override
    protected void registerCalculateTriggers() {
        super.registerCalculateTriggers();
        source = getItem().getOption().getPeers();
        internalClock = source.getOption("internalClockSetting");
        registerCalculateTrigger(internalClock);

        periodvalue = (IDynamicItem) source.getOption("pwmPeriod").getItem("input");

        fCLK = source.getInputSocket("fCLK");
        registerCalculateTrigger(fCLK);
        fHOCO = source.getInputSocket("fHOCO");
        registerCalculateTrigger(fHOCO);
    }

    @Override
    protected void calculateInput() {
        double validInputValue = 0;
        try {
            // A parse failure raises DoubleFormatIssue and returns, leaving clock at its earlier
            // value.
            validInputValue = parseDoubleInput(periodvalue.getInput());
        } catch (Exception e) {
            setIssue(new DoubleFormatIssue());
            return;
        }
        clock = PWM3CalculateValueUtility.getClock(source, validInputValue, intervalUnit);
        setClock(clock);
        double max = PWM3CalculateValueUtility.calculatePeriodMax(source, clock, intervalUnit);
        double min = PWM3CalculateValueUtility.calculatePeriodMin(source, clock, intervalUnit);
        int fractionDigits = PWM3CalculateValueUtility.getfractionDigits(intervalUnit);
        // In count units the period must be an integer between 1 and 65536. Otherwise it is a time
        // whose max is rounded down and min rounded up to the unit's fraction digits.
        if (intervalUnit.isActive("count")) {
            calculateLongInput(periodvalue.getInput(), 65536, 1);
        } else {
            calculateDoubleInput(periodvalue.getInput(), max, RoundingMode.DOWN, min, RoundingMode.UP, fractionDigits);
        }
    }

    @Override
    protected void calculateRegisterValue() {
        setRegisterValue(PWM3CalculateValueUtility.calculateRegisterValue(getClock(), getInput(), intervalUnit));
    }

    @Override
    protected void calculateActualInput() {
        long currentRegValue = getRegisterValue();
        double actualInput;
        // Converts the stored register value back into the unit of intervalUnit with the stored
        // clock, then rounds half-up to that unit's fraction digits.
        actualInput = PWM3CalculateValueUtility.calculateActualInput(getClock(), currentRegValue, intervalUnit);

        int fractionDigits = PWM3CalculateValueUtility.getfractionDigits(intervalUnit);
        setActualInput(doubleToString(actualInput, RoundingMode.HALF_UP, fractionDigits));
    }

    /**
     * Set clock value
     */
    protected void setClock(double clock) {
        this.clock = clock;
    }

    /**
     * Get timer clock value
     *
     * @return timer clock value
     */
    protected double getClock() {
        return clock;
    }
}
