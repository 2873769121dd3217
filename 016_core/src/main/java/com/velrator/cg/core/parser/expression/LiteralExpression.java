/*
 * Constant value expression that always exists and returns the string it was built with, even if
 * that string is null.
 */
package com.velrator.cg.core.parser.expression;

public class LiteralExpression implements ValueExpression {

    private String internalValue;

    public LiteralExpression(String value) {
        internalValue = value;
    }

    @Override
    public boolean exist() {
        return true;
    }

    @Override
    public String value() {
        return internalValue;
    }

}
