/*
 * Joins the values of its parts in order and always reports that it exists.
 */
package com.velrator.cg.core.parser.expression;

import java.util.List;

public class StringExpression implements ValueExpression{

    private List<ValueExpression> expressions;

    public StringExpression(List<ValueExpression> expressions) {
        this.expressions = expressions;
    }

    @Override
    public boolean exist() {
        return true;
    }

    @Override
    public String value() {
        StringBuilder result = new StringBuilder();
        for(ValueExpression ve : expressions){
            // Unlike ConcatValueExpression, nothing is filtered here: a null part appends the text
            // "null", and a call marker is kept as it is.
            result.append(ve.value());
        }
        return result.toString();
    }

}
