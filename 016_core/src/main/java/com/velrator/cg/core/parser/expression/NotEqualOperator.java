/*
 * String inequality of two value expressions.
 */
package com.velrator.cg.core.parser.expression;

public class NotEqualOperator implements BooleanExpression {

    private ValueExpression mleftSubExpression;
    private ValueExpression mrightSubExpression;

    public NotEqualOperator(ValueExpression leftSubExpression, ValueExpression rightSubExpression) {
        mleftSubExpression = leftSubExpression;
        mrightSubExpression = rightSubExpression;
    }

    @Override
    public boolean isTrue() {
        // A missing side gives false, so this is not the negation of EqualOperator, because a
        // missing value compared either way is false for both.
        if (mleftSubExpression.exist() && mrightSubExpression.exist()) {
            return !mleftSubExpression.value().equals(mrightSubExpression.value());
        } else {
            return false;
        }
    }

}
