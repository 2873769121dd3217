/*
 * Validates and converts a complementary PWM period entered in an item. It registers the period
 * unit, internal clock, clock source, fCLK and fHOCO peers as triggers. In calculateInput it then
 * parses the text, derives and stores the clock, and range-checks the value; the register and
 * actual-input steps read the stored clock. The utility calls here take only the peer source and
 * no unit option, including the one that returns the fraction digit count.
 */
package com.velrator.cg.components.timer.tmrd.ip1.calculate;

import com.velrator.cg.components.codegenerator.iosocket.IInputSocket;
import com.velrator.cg.components.codegenerator.issue.DoubleFormatIssue;
import com.velrator.cg.components.codegenerator.setting.AbstractItemValueCalculator;
import com.velrator.cg.components.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.cg.components.codegenerator.setting.IItem;
import com.velrator.cg.components.codegenerator.setting.IOption;
import com.velrator.cg.components.timer.tmrd.ip1.utility.ComplementaryClockUtility;

import java.math.RoundingMode;

public class ComplementaryPWMPeriodCalculator extends AbstractItemValueCalculator {

    private IOption periodUnit;
    private IOption internalClock;
    private IOption clockSource;
    private IInputSocket fCLK;
    private IInputSocket fHOCO;
    /**
     * Clock select
     */
    private String clockSelect;
    private IAllocatableOptionSource source;
    /**
     * Clock value
     */
    private double clock;

    @Override
    protected void registerCalculateTriggers() {
        super.registerCalculateTriggers();

        source = getItem().getOption().getPeers();

        periodUnit = source.getOption("pwmPeriodUnit");
        registerCalculateTrigger(periodUnit);

        internalClock = source.getOption("internalClockSetting");
        registerCalculateTrigger(internalClock);

        clockSource = source.getOption("clockSource");
        registerCalculateTrigger(clockSource);

        fCLK = source.getInputSocket("fCLK");
        registerCalculateTrigger(fCLK);

        fHOCO = source.getInputSocket("fHOCO");
        registerCalculateTrigger(fHOCO);
    }

    @Override
    protected void calculateInput() {
        clockSelect = clockSource.getSelection().getId();
        IItem item = getItem();
        double validInputValue = 0;
        try {
            // A parse failure raises DoubleFormatIssue and returns before the clock is stored.
            validInputValue = parseDoubleInput(item.getInput());
        } catch (Exception e) {
            setIssue(new DoubleFormatIssue());
            return;
        }

        clock = ComplementaryClockUtility.getClock(source, validInputValue);
        setClock(clock);
        double max = ComplementaryClockUtility.calculatePeriodMax(source, clock);
        double min = ComplementaryClockUtility.calculatePeriodMin(source, clock);
        int fractionDigits = ComplementaryClockUtility.getfractionDigits(source);
        // Count units or an input clock source take a whole number checked with the integer bounds
        // 131074 and 4. Otherwise the time is checked against max rounded down and min rounded up,
        // so accepted times stay inside the computable range.
        if (periodUnit.isActive("count") || clockSelect.equals("input")) {
            calculateLongInput(item.getInput(), 131074, 4);
        } else {
            calculateDoubleInput(item.getInput(), max, RoundingMode.DOWN, min, RoundingMode.UP, fractionDigits);
        }
    }

    @Override
    protected void calculateRegisterValue() {
        setRegisterValue(ComplementaryClockUtility.calculateRegisterValue(source, getClock(), getInput()));
    }

    @Override
    protected void calculateActualInput() {
        long currentRegValue = getRegisterValue();
        double actualInput;
        actualInput = ComplementaryClockUtility.calculateActualInput(source, getClock(), currentRegValue);
        int fractionDigits = ComplementaryClockUtility.getfractionDigits(source);
        // The actual value is rounded half-up to the same fraction digits used for the input
        // range.
        setActualInput(doubleToString(actualInput, RoundingMode.HALF_UP, fractionDigits));
    }

    protected void setClock(double clock) {
        this.clock = clock;
    }

    protected double getClock() {
        return clock;
    }
}
