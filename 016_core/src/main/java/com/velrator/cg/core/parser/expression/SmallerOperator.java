/*
 * Numeric less-than on two value expressions, false when either side does not exist.
 */
package com.velrator.cg.core.parser.expression;

public class SmallerOperator implements BooleanExpression {
    private ValueExpression leftSubExpression;
    private ValueExpression rightSubExpression;

    public SmallerOperator(ValueExpression leftSubExpression, ValueExpression rightSubExpression) {
        this.leftSubExpression = leftSubExpression;
        this.rightSubExpression = rightSubExpression;
    }

    @Override
    public boolean isTrue() {
        if (leftSubExpression.exist() && rightSubExpression.exist()) {
            // Integer.parseInt runs on each call, so "-3" < "2" holds numerically. Text such as
            // "abc", or a number beyond int range, throws NumberFormatException.
            if (Integer.parseInt(leftSubExpression.value()) < Integer.parseInt(rightSubExpression.value())) {
                return true;
            } else {
                return false;
            }
        } else {
            return false;
        }
    }
}
