/*
 * Boolean disjunction of two sub-expressions.
 */
package com.velrator.cg.core.parser.expression;

public class OrOperator implements BooleanExpression {
    private BooleanExpression mleftSubExpression;
    private BooleanExpression mrightSubExpression;

    public OrOperator(BooleanExpression leftSubExpression, BooleanExpression rightSubExpression) {
        mleftSubExpression = leftSubExpression;
        mrightSubExpression = rightSubExpression;
    }

    @Override
    public boolean isTrue() {
        // || short-circuits, so the right side is evaluated only when the left is false.
        if (mleftSubExpression.isTrue() || mrightSubExpression.isTrue()) {
            return true;
        } else {
            return false;
        }
    }

}
