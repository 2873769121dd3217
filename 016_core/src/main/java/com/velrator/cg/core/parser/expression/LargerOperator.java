/*
 * Numeric greater-than on two value expressions, false when either side does not exist.
 */
package com.velrator.cg.core.parser.expression;

public class LargerOperator implements BooleanExpression {
    private ValueExpression leftSubExpression;
    private ValueExpression rightSubExpression;

    public LargerOperator(ValueExpression leftSubExpression, ValueExpression rightSubExpression) {
        this.leftSubExpression = leftSubExpression;
        this.rightSubExpression = rightSubExpression;
    }

    @Override
    public boolean isTrue() {
        if (leftSubExpression.exist() && rightSubExpression.exist()) {
            // Both values are parsed as decimal ints on each call, so "10" > "9" is true although
            // it is false as strings. Non-numeric or out-of-range text throws
            // NumberFormatException.
            if (Integer.parseInt(leftSubExpression.value()) > Integer.parseInt(rightSubExpression.value())) {
                return true;
            } else {
                return false;
            }
        } else {
            return false;
        }
    }

}
