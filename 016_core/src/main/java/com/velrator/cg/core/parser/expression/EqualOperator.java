/*
 * String equality of two value expressions, false unless both exist.
 */
package com.velrator.cg.core.parser.expression;

public class EqualOperator implements BooleanExpression {

    private ValueExpression mleftSubExpression;
    private ValueExpression mrightSubExpression;

    public EqualOperator(ValueExpression leftSubExpression, ValueExpression rightSubExpression) {
        mleftSubExpression = leftSubExpression;
        mrightSubExpression = rightSubExpression;
    }

    @Override
    public boolean isTrue() {
        if (mleftSubExpression.exist() && mrightSubExpression.exist()) {
            // Both sides are evaluated again after the exist checks and compared with
            // case-sensitive String.equals.
            return mleftSubExpression.value().equals(mrightSubExpression.value());
        }else{
            return false;
        }
    }
}
