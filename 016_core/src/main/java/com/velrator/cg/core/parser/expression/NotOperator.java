/*
 * Logical negation of one boolean sub-expression, evaluated each time isTrue is called.
 */
package com.velrator.cg.core.parser.expression;

public class NotOperator implements BooleanExpression {

    private BooleanExpression subExpression;

    public NotOperator(BooleanExpression subExpression) {
        this.subExpression = subExpression;
    }

    @Override
    public boolean isTrue() {
        return !subExpression.isTrue();
    }

}
