/*
 * Validates and converts a timer compare value entered in an item, using the clock settings of its
 * peer options. registerCalculateTriggers finds the internal clock option, the clock source option
 * and the fCLK and fHOCO sockets among the item's peers, and registers each so a change there
 * triggers recalculation. calculateInput parses the text, derives the timer clock from it and
 * stores it; calculateRegisterValue and calculateActualInput then read that stored clock. The unit
 * option comparelUnit is not assigned here, so a subclass must set it before any calculation, as
 * CompareValueCalculator does.
 */
package com.velrator.cg.components.timer.tmrd.ip1.calculate;

import com.velrator.cg.components.codegenerator.iosocket.IInputSocket;
import com.velrator.cg.components.codegenerator.issue.DoubleFormatIssue;
import com.velrator.cg.components.codegenerator.setting.AbstractItemValueCalculator;
import com.velrator.cg.components.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.cg.components.codegenerator.setting.IItem;
import com.velrator.cg.components.codegenerator.setting.IOption;
import com.velrator.cg.components.timer.tmrd.ip1.utility.CompareValueUtility;

import java.math.RoundingMode;

public class AbstractCompareValueCalculator extends AbstractItemValueCalculator {

    private IOption internalClock;
    private IOption clockSource;
    private IInputSocket fCLK;
    private IInputSocket fHOCO;
    /**
     * Clock select
     */
    private String clockSelect;
    private IAllocatableOptionSource source;
    protected IOption comparelUnit;
    /**
     * Clock value
     */
    private double clock;

    @Override
    protected void registerCalculateTriggers() {
        super.registerCalculateTriggers();

        source = getItem().getOption().getPeers();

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
            // On unparsable text a DoubleFormatIssue is raised and the method returns before the
            // clock is updated, so the previously stored clock remains.
            validInputValue = parseDoubleInput(item.getInput());
        } catch (Exception e) {
            setIssue(new DoubleFormatIssue());
            return;
        }
        clock = CompareValueUtility.getClock(source, validInputValue, comparelUnit);
        setClock(clock);
        double max = CompareValueUtility.calculatePeriodMax(source, clock, comparelUnit);
        double min = CompareValueUtility.calculatePeriodMin(source, clock, comparelUnit);
        int fractionDigits = CompareValueUtility.getfractionDigits(comparelUnit);
        // Count units or an input clock source need a whole tick count, checked with the integer
        // bounds 65536 and 1. Otherwise the time is checked against max rounded down and min
        // rounded up, so accepted values stay inside the range the clock allows.
        if (comparelUnit.isActive("count") || clockSelect.equals("input")) {
            calculateLongInput(item.getInput(), 65536, 1);
        } else {
            calculateDoubleInput(item.getInput(), max, RoundingMode.DOWN, min, RoundingMode.UP, fractionDigits);
        }
    }

    @Override
    protected void calculateRegisterValue() {
        setRegisterValue(CompareValueUtility.calculateRegisterValue(source, getClock(), getInput(), comparelUnit));
    }

    @Override
    protected void calculateActualInput() {
        long currentRegValue = getRegisterValue();
        double actualInput;
        actualInput = CompareValueUtility.calculateActualInput(source, getClock(), currentRegValue, comparelUnit);
        int fractionDigits = CompareValueUtility.getfractionDigits(comparelUnit);
        setActualInput(doubleToString(actualInput, RoundingMode.HALF_UP, fractionDigits));
    }

    protected void setClock(double clock) {
        this.clock = clock;
    }

    protected double getClock() {
        return clock;
    }
}
