/*
 * Validates the security ID text before the parent's range handling: input must be 0x or 0X
 * followed by exactly 20 hex digits. Any other text records a CgcOutRangeIssue carrying the
 * MIN_VAL to MAX_VAL range and stops. Matching text goes to calculateBigDecimalInput2 with the
 * same bounds.
 */
package com.velrator.cg.components.cgc.system.l13.calculator;

import com.velrator.cg.components.cgc.system.ip1.CgcOutRangeIssue;
import com.velrator.cg.components.cgc.system.ip1.calculator.SecurityIDValueCalculator;

public class L13SecurityIDValueCalculator extends SecurityIDValueCalculator {
    private static final String MIN_VAL = "0x00000000000000000000";
    private static final String MAX_VAL = "0xFFFFFFFFFFFFFFFFFFFE";

    protected void calculateInput() {
        String input = getItem().getInput();
        if (!input.matches("^0[xX][0-9a-fA-F]{20}$")) {
            CgcOutRangeIssue outRangeIssue = new CgcOutRangeIssue(true);
            outRangeIssue.setRange(MAX_VAL, MIN_VAL);
            setIssue(outRangeIssue);
            return;
        }
        calculateBigDecimalInput2(input, MAX_VAL, MIN_VAL);
    }
}
