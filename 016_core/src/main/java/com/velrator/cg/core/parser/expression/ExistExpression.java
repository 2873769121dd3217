/*
 * Condition that is true exactly when the wrapped value expression reports that it exists.
 */
package com.velrator.cg.core.parser.expression;

public class ExistExpression implements BooleanExpression {

    private ValueExpression mvalue;

    public ExistExpression(ValueExpression value) {
        mvalue = value;
    }

    @Override
    public boolean isTrue() {
        return mvalue.exist();
    }

}
