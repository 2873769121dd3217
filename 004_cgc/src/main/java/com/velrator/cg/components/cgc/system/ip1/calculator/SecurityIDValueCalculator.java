/*
 * Validates a security ID entered as 0x followed by exactly 20 hexadecimal digits and sets the
 * matching issue. calculateInput rejects any other shape with an out-of-range issue.
 * calculateBigDecimalInput2 then parses the value, checks it against the inclusive bounds, stores
 * it when inside and attaches range information either way. Only the item's own input triggers
 * recalculation.
 */
package com.velrator.cg.components.cgc.system.ip1.calculator;

import com.velrator.cg.components.cgc.system.ip1.CgcOutRangeIssue;
import com.velrator.cg.components.codegenerator.issue.DoubleFormatIssue;
import com.velrator.cg.components.codegenerator.setting.AbstractItemValueCalculator;

import java.math.BigDecimal;

public class SecurityIDValueCalculator extends AbstractItemValueCalculator {

    /**
     * Bounds are passed to setRange as max then min; MAX_VAL stops one below twenty f digits.
     */
    private static final String MIN_VAL = "0x00000000000000000000";
    private static final String MAX_VAL = "0xfffffffffffffffffffe";

    @Override
    protected void calculateInput() {
        String input = getItem().getInput();
        // matches must cover the whole string, so "0x" with 19 or 21 digits, spaces or a missing
        // prefix all fail here before any parsing.
        if (input.matches("^0[xX][0-9a-fA-F]{20}$") == false) {
            CgcOutRangeIssue outRangeIssue = new CgcOutRangeIssue(true);
            outRangeIssue.setRange(MAX_VAL, MIN_VAL);
            setIssue(outRangeIssue);
            return;
        }
        calculateBigDecimalInput2(input, MAX_VAL, MIN_VAL);
    }

    protected final void calculateBigDecimalInput2(String strInput, String strMaxInput, String strMinInput) {
        // A null input or a parse failure gives DoubleFormatIssue and stores no value.
        if(strInput == null) {
            setIssue(new DoubleFormatIssue());
            return;
        }
        BigDecimal bigDecimalInput;
        try {
            bigDecimalInput = parseBigDecimalInput(strInput);
        } catch (Exception e) {
            setIssue(new DoubleFormatIssue());
            return;
        }
        BigDecimal minInput = parseBigDecimalInput(strMinInput);
        BigDecimal maxInput = parseBigDecimalInput(strMaxInput);

        // In range, the value is stored and a CgcOutRangeIssue built with false carries the range.
        // Out of range, the same issue type built with true is set and no value is stored.
        if (bigDecimalInput.compareTo(minInput) >= 0 && bigDecimalInput.compareTo(maxInput) <= 0) {
            setBigDecimalInput(bigDecimalInput);
            CgcOutRangeIssue rangeInfo = new CgcOutRangeIssue(false);
            rangeInfo.setRange(strMaxInput, strMinInput);
            setIssue(rangeInfo);
        } else {
            CgcOutRangeIssue outRangeIssue = new CgcOutRangeIssue(true);
            outRangeIssue.setRange(strMaxInput, strMinInput);
            setIssue(outRangeIssue);
        }
    }

    @Override
    protected void calculateActualInput() {
        //nothing
    }

    @Override
    protected void registerCalculateTriggers() {
        // This does not call the inherited registration, so only edits to this item rerun
        // calculateInput.
        registerCalculateTrigger(getItem());
    }

    @Override
    protected void calculateRegisterValue() {
        //nothing
    }

}
