/*
 * Boolean conjunction of two sub-expressions.
 */
package com.velrator.cg.core.parser.expression;

public class AndOperator implements BooleanExpression {

    private BooleanExpression mleftSubExpression;
    private BooleanExpression mrightSubExpression;

    public AndOperator(BooleanExpression leftSubExpression, BooleanExpression rightSubExpression) {
        mleftSubExpression = leftSubExpression;
        mrightSubExpression = rightSubExpression;
    }

    @Override
    public boolean isTrue() {
        // Java's && short-circuits, so the right side is evaluated only when the left is true, and
        // work on the right, such as built-in calls, is skipped otherwise.
        if (mleftSubExpression.isTrue() && mrightSubExpression.isTrue()) {
            return true;
        } else {
            return false;
        }
    }
}
