/*
 * Joins the values of its parts in order into one string, and exists only when every part exists.
 */
package com.velrator.cg.core.parser.expression;

import java.util.List;

public class ConcatValueExpression extends CompositeValueExpression {

    public ConcatValueExpression(List<ValueExpression> expressions) {
        super(expressions);
    }

    @Override
    public String value() {
        StringBuilder builderBuffer = new StringBuilder();

        for (ValueExpression valueExpression : mEexpressions) {
            String value = valueExpression.value();
            // Parts without a value, and function calls that return none, are skipped rather than
            // appended.
            if (value != null && !value.equals(CallExpression.CALL_RETURN)) {
                builderBuffer.append(value);
            }
        }

        // With no parts, or with every part skipped, the result is an empty string, not null.
        return builderBuffer.toString();
    }

    @Override
    public boolean exist() {
        // value() does not call exist(), so a missing part only drops out of the text, while here
        // it makes the whole expression missing; an empty part list exists vacuously.
        for (ValueExpression valueExpression : mEexpressions) {
            if (!valueExpression.exist()) {
                return false;
            }
        }

        return true;
    }

}
