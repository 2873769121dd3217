/*
 * Condition node in the expression tree, evaluated to true or false each time isTrue is called.
 */
package com.velrator.cg.core.parser.expression;

public interface BooleanExpression extends Expression {
    public boolean isTrue();
}
