/*
 * Expression that yields a string through value() and reports through exist() whether it resolves.
 */
package com.velrator.cg.core.parser.expression;

public interface ValueExpression extends Expression{
    public boolean exist();
    public String value();
}
