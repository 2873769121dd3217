/*
 * Builds a NotEqualOperator comparison from a NotEqual operator node. matchType accepts only
 * TokenType.NotEqual. buildExp generates children 0 and 1 with genExp and casts both to
 * ValueExpression in tree order.
 */
package com.velrator.cg.core.parser.parserstrategy.operator;

import com.velrator.cg.core.parser.expression.Expression;
import com.velrator.cg.core.parser.expression.NotEqualOperator;
import com.velrator.cg.core.parser.expression.ValueExpression;
import com.velrator.cg.core.parser.parserstrategy.ActionBuilder;
import com.velrator.cg.core.parser.parserstrategy.SyntaxTreeNode;
import com.velrator.cg.core.parser.tokenstrategy.TokenType;

/**
 * Not Equal Operator Node Analyzer
 *
 */
public class NotEqualOperatorNodeAnalyzer extends AbstractSyntaxTreeOperatorAnalyzer {
    public NotEqualOperatorNodeAnalyzer(ActionBuilder template) {
        super(template);
    }

    @Override
    public Expression buildExp(SyntaxTreeNode currentNode) {
    	// A child that yields an expression other than a ValueExpression makes these casts throw
    	// ClassCastException.
    	ValueExpression left = (ValueExpression) genExp(currentNode.getChild(0));
        ValueExpression right = (ValueExpression) genExp(currentNode.getChild(1));
        // No boolean conversion is applied, unlike the And, Or and Not analyzers.
        return new NotEqualOperator(left, right);
    }

    @Override
    public boolean matchType(TokenType currentType) {
    	if(currentType == TokenType.NotEqual ){
    		return true;
    	}
        return false;
    }
}
