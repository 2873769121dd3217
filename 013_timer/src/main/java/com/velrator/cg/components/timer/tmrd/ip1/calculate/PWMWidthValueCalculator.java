/*
 * Validates the PWM period and dead time entered in peer options, derives the allowed range for a
 * PWM duty percentage, and converts between that percentage and a register value.
 * registerCalculateTriggers looks up the peer options and clock sockets and registers them, so a
 * change to any of them reruns the calculation. calculateInput parses both inputs and has
 * ComplementaryClockUtility derive the clock and the period and dead-time register values. It
 * stores these in fields, then checks each input in count or time units before range-checking the
 * width. calculateRegisterValue and calculateActualInput read those stored register values, so
 * they reflect the latest calculateInput run.
 */
package com.velrator.cg.components.timer.tmrd.ip1.calculate;

import com.velrator.cg.components.codegenerator.iosocket.IInputSocket;
import com.velrator.cg.components.codegenerator.setting.AbstractItemValueCalculator;
import com.velrator.cg.components.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.cg.components.codegenerator.setting.IDynamicItem;
import com.velrator.cg.components.codegenerator.setting.IItem;
import com.velrator.cg.components.codegenerator.setting.IOption;
import com.velrator.cg.components.timer.tmrd.ip1.MessagesIP1;
import com.velrator.cg.components.timer.tmrd.ip1.utility.ComplementaryClockUtility;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.math.RoundingMode;

/**
 * Calculates the PWM width (duty in percent) from the period and dead time settings.
 *
 */
public class PWMWidthValueCalculator extends AbstractItemValueCalculator {

    /**
     * The option, item and socket fields below stay null until registerCalculateTriggers assigns
     * them.
     */
    private IOption clockSource;

    private IOption periodUnit;

    private IOption deadTimeUnit;

    private IOption internalClock;

    private IDynamicItem periodvalue;

    private IDynamicItem deadTimeValue;

    /**
     * fCLK and fHOCO are registered as triggers, so a change in either clock reruns the
     * calculation.
     */
    private IInputSocket fCLK;

    private IInputSocket fHOCO;

    private IAllocatableOptionSource source;

    /**
     * Count clock from ComplementaryClockUtility.getClock, set on each calculateInput run whose
     * period input parses. It feeds the register values and the period and dead-time limits.
     */
    private double clock;

    /**
     * Period and dead-time register values from the last calculateInput. Both set the width range
     * and are used by calculateRegisterValue and calculateActualInput.
     */
    private int periodRegvalue;

    private int deadTimeRegvalue;

    /**
     * Looks up the peer options and input sockets and registers them as recalculation triggers.
     */
    @Override
    protected void registerCalculateTriggers() {
        super.registerCalculateTriggers();

        // Every lookup below goes through the peer options of this item's option, so the ids must
        // match the peers' configuration.
        this.source = getItem().getOption().getPeers();

        this.clockSource = this.source.getOption("clockSource");
        registerCalculateTrigger(this.clockSource);

        this.internalClock = this.source.getOption("internalClockSetting");
        registerCalculateTrigger(this.internalClock);

        // The cast requires the input item to be an IDynamicItem; its getInput text is what
        // calculateInput parses.
        this.periodvalue = (IDynamicItem) this.source.getOption("PWMperiod").getItem("input");
        registerCalculateTrigger(this.periodvalue);

        this.periodUnit = this.source.getOption("pwmPeriodUnit");
        registerCalculateTrigger(this.periodUnit);

        this.deadTimeValue = (IDynamicItem) this.source.getOption("deadTime").getItem("input");
        registerCalculateTrigger(this.deadTimeValue);

        this.deadTimeUnit = this.source.getOption("deadTimeUnit");
        registerCalculateTrigger(this.deadTimeUnit);

        this.fCLK = this.source.getInputSocket("fCLK");
        registerCalculateTrigger(this.fCLK);

        this.fHOCO = this.source.getInputSocket("fHOCO");
        registerCalculateTrigger(this.fHOCO);
    }

    /**
     * Validates the period and dead time inputs, then checks the width input against its range.
     */
    protected void calculateInput() {
        IItem item = getItem();

        ClockSourceRangeIssue periodOutIssue = new ClockSourceRangeIssue();
        periodOutIssue.setChannel(MessagesIP1.pleasecyclevalue);

        ClockSourceRangeIssue deadTimeOutIssue = new ClockSourceRangeIssue();
        deadTimeOutIssue.setChannel(MessagesIP1.pleasedeadvalue);

        String periodInput = this.periodvalue.getInput();
        String deadTimeInput = this.deadTimeValue.getInput();

        // A period that fails to parse sets the period issue and returns before the clock or any
        // register value is updated, so the fields keep the previous run's values.
        double periodInputValue = 0;
        try {
            periodInputValue = parseDoubleInput(periodInput);
        } catch (Exception e) {
            this.setIssue(periodOutIssue);
            return;
        }

        // The clock is chosen from the period value, and the period register value depends on that
        // clock, so this step must precede all the later ones.
        this.clock = ComplementaryClockUtility.getClock(this.source, periodInputValue);
        this.setClock(this.clock);
        this.periodRegvalue = ComplementaryClockUtility.calculateRegisterValue(this.source, this.clock, periodInputValue);
        this.setperiodRegvalue(this.periodRegvalue);

        // If the dead time fails to parse, the clock and period register value just stored remain,
        // while the dead-time register value keeps its earlier value.
        double deadTimeInputValue = 0;
        try {
            deadTimeInputValue = parseDoubleInput(deadTimeInput);
        } catch (Exception e) {
            this.setIssue(deadTimeOutIssue);
            return;
        }

        this.deadTimeRegvalue = ComplementaryClockUtility.calculateDeadTimeRegisterValue(this.source, this.clock, deadTimeInputValue);
        this.setdeadTimeRegvalue(this.deadTimeRegvalue);

        // Duty limits in percent. For example, periodRegvalue 98 and deadTimeRegvalue 9 give max
        // (98+1-9)*100/100 = 90 and min 100/100 = 1, so the width must lie in 1..90.
        double max = (this.periodRegvalue + 1.0 -this.deadTimeRegvalue) * 100 / (this.periodRegvalue+2.0);
        double min = 100.0 / (this.periodRegvalue+2.0);

        // Time-unit limits are rounded inward, the minimum up and the maximum down, to the
        // configured fraction digits, so a value that passes the BigDecimal compare lies inside
        // the computed range.
        double mastermin = ComplementaryClockUtility.calculatePeriodMin(this.source, this.clock);
        double mastermax = ComplementaryClockUtility.calculatePeriodMax(this.source, this.clock);
        int fractionDigits = ComplementaryClockUtility.getfractionDigits(this.source);
        String strMinInput = this.doubleToString(mastermin, RoundingMode.UP, fractionDigits);
        String strMaxInput = this.doubleToString(mastermax, RoundingMode.DOWN, fractionDigits);
        BigDecimal minInput = this.parseBigDecimalInput(strMinInput);
        BigDecimal maxInput = this.parseBigDecimalInput(strMaxInput);

        double deadTimeMin = ComplementaryClockUtility.calculateDeadTimeMin(this.source);
        double deadTimeMax = ComplementaryClockUtility.calculateDeadTimeMax(this.source,this.clock,periodInputValue);
        int fractionDigitsDeadTime = ComplementaryClockUtility.getDeadTimefractionDigits(this.source);
        String deadTimeMinInput = this.doubleToString(deadTimeMin, RoundingMode.UP, fractionDigitsDeadTime);
        String deadTimeMaxInput = this.doubleToString(deadTimeMax, RoundingMode.DOWN, fractionDigitsDeadTime);
        BigDecimal deadTimeminInput = this.parseBigDecimalInput(deadTimeMinInput);
        BigDecimal deadTimemaxInput = this.parseBigDecimalInput(deadTimeMaxInput);


        // The unit-specific parsing below uses trimmed copies; the earlier parses used the
        // untrimmed strings.
        periodInput = periodInput.trim();
        deadTimeInput = deadTimeInput.trim();

        // In count units the period must be an integer from 0x4 to 0x20002 inclusive; otherwise
        // the else branch compares it with the rounded time-unit limits.
        if(this.periodUnit.isActive("count")) {

            BigInteger bigintPeriod = BigInteger.valueOf(0);
            try {
                bigintPeriod = parseBigIntegerInput(periodInput);
            } catch (Exception e) {
                this.setIssue(periodOutIssue);
                return;
            }

            int intperiod = bigintPeriod.intValue();
            if(intperiod > 0x20002 || intperiod < 0x4) {
                this.setIssue(periodOutIssue);
            }else {

                if(this.deadTimeUnit.isActive("count")) {

                    BigInteger bigintdeadTime = BigInteger.valueOf(0);
                    try {
                        bigintdeadTime = parseBigIntegerInput(deadTimeInput);
                    } catch (Exception e) {
                        this.setIssue(deadTimeOutIssue);
                        return;
                    }

                    int intdeadTime = bigintdeadTime.intValue();
                    // A dead time in counts is compared against the limits truncated to int. The
                    // width is checked against min and max, to 3 fraction digits, only when both
                    // the period and the dead time pass.
                    if(intdeadTime > (int)deadTimeMax || intdeadTime < (int)deadTimeMin) {
                        this.setIssue(deadTimeOutIssue);
                    }else {
                    calculateDoubleInput(item.getInput(), max, RoundingMode.DOWN, min, RoundingMode.UP, 3);
                    }
                }else {

                    // Parsing as a double first catches malformed text before parseBigDecimalInput
                    // sees it.
                    try {
                        parseDoubleInput(deadTimeInput);
                    } catch (Exception e) {
                        this.setIssue(deadTimeOutIssue);
                        return;
                    }
                    BigDecimal decimalInputdeadTime = parseBigDecimalInput(deadTimeInput);
                    if((decimalInputdeadTime.compareTo(deadTimeminInput) < 0) || (decimalInputdeadTime.compareTo(deadTimemaxInput) > 0)) {
                        this.setIssue(deadTimeOutIssue);
                    }else {
                    calculateDoubleInput(item.getInput(), max, RoundingMode.DOWN, min, RoundingMode.UP, 3);
                    }
                }
            }

        }else {

            try {
                parseDoubleInput(periodInput);
            } catch (Exception e) {
                this.setIssue(periodOutIssue);
                return;
            }
            BigDecimal decimalInputperiod = parseBigDecimalInput(periodInput);
            if((decimalInputperiod.compareTo(minInput) < 0) || (decimalInputperiod.compareTo(maxInput) > 0)) {
                this.setIssue(periodOutIssue);
            }else {

                if(this.deadTimeUnit.isActive("count")) {

                    BigInteger bigintdeadTime = BigInteger.valueOf(0);
                    try {
                        bigintdeadTime = parseBigIntegerInput(deadTimeInput);
                    } catch (Exception e) {
                        this.setIssue(deadTimeOutIssue);
                        return;
                    }

                    int intdeadTime = bigintdeadTime.intValue();
                    if(intdeadTime > (int)deadTimeMax || intdeadTime < (int)deadTimeMin) {
                        this.setIssue(deadTimeOutIssue);
                    }else {
                    calculateDoubleInput(item.getInput(), max, RoundingMode.DOWN, min, RoundingMode.UP, 3);
                    }
                }else {

                    try {
                        parseDoubleInput(deadTimeInput);
                    } catch (Exception e) {
                        this.setIssue(deadTimeOutIssue);
                        return;
                    }
                    BigDecimal decimalInputdeadTime = parseBigDecimalInput(deadTimeInput);
                    if((decimalInputdeadTime.compareTo(deadTimeminInput) < 0) || (decimalInputdeadTime.compareTo(deadTimemaxInput) > 0)) {
                        this.setIssue(deadTimeOutIssue);
                    }else {
                        calculateDoubleInput(item.getInput(), max, RoundingMode.DOWN, min, RoundingMode.DOWN, 3);
                    }
                }
            }
        }
    }

    /**
     * Computes the register value from the width input, clamped between the dead time and period register values.
     */
    protected void calculateRegisterValue() {
        // Inverts the duty formula and clamps the result to deadTimeRegvalue..periodRegvalue. With
        // periodRegvalue 98, deadTimeRegvalue 9 and a width of 50, temp is 99 - 50*100/100 = 49,
        // already in range; a width of 0 would give 99, which is clamped to 98.
        int regvalue = -1;
        double validInputValue = this.getInput();

        double temp = (this.getperiodRegvalue()+1 - validInputValue * (this.getperiodRegvalue()+2) / 100.0);
        if(temp > this.getperiodRegvalue()) {
            temp = this.getperiodRegvalue();
        }else if(temp < this.getdeadTimeRegvalue()) {
            temp = this.getdeadTimeRegvalue();
        }

        regvalue = ComplementaryClockUtility.getRegValue(temp);
        this.setRegisterValue(regvalue);
    }

    /**
     * Computes the actual width in percent from the current register value.
     */
    protected void calculateActualInput() {
        long currentRegValue = this.getRegisterValue();
        // Inverse of calculateRegisterValue: register 49 with periodRegvalue 98 gives
        // (98-49+1.0)/100*100 = 50. The 1.0 makes the division floating-point rather than integer.
        double actualInput = (this.getperiodRegvalue()-currentRegValue+1.0)/(this.getperiodRegvalue()+2)*100;
        this.setActualInput(doubleToString(actualInput, RoundingMode.HALF_UP, 3));
    }

    /**
     * this method set Clock to this class.
     * @param clock Clock value
     */
    protected void setClock(double clock) {
    	this.clock = clock;
    }

    /**
     * this method return Clock of this class.
     * @return Clock value
     */
    protected double getClock() {
    	return this.clock;
    }


    /**
     * this method set periodRegvalue to this class.
     * @param periodRegvalue period Register value
     */
    protected void setperiodRegvalue(int periodRegvalue) {
    	this.periodRegvalue = periodRegvalue;
    }

    /**
     * this method return periodRegvalue of this class.
     * @return periodRegvalue
     */
    protected int getperiodRegvalue() {
    	return this.periodRegvalue;
    }

    /**
     * this method set deadTimeRegvalue to this class.
     * @param deadTimeRegvalue deadTime Register value
     */
    protected void setdeadTimeRegvalue(int deadTimeRegvalue) {
    	this.deadTimeRegvalue = deadTimeRegvalue;
    }

    /**
     * this method return deadTimeRegvalue of this class.
     * @return deadTimeRegvalue
     */
    protected int getdeadTimeRegvalue() {
    	return this.deadTimeRegvalue;
    }
}
