/*
 * Builds logical negation from a Not operator node. buildExp reads only child 0, converts the
 * generated expression to a BooleanExpression with the inherited convertToBoolenExpression, and
 * wraps it in a NotOperator. matchType accepts only TokenType.Not.
 */
package com.velrator.cg.core.parser.parserstrategy.operator;

import com.velrator.cg.core.parser.expression.BooleanExpression;
import com.velrator.cg.core.parser.expression.Expression;
import com.velrator.cg.core.parser.expression.NotOperator;
import com.velrator.cg.core.parser.parserstrategy.ActionBuilder;
import com.velrator.cg.core.parser.parserstrategy.SyntaxTreeNode;
import com.velrator.cg.core.parser.tokenstrategy.TokenType;

/**
 * Not Operator Node Analyzer
 *
 */
public class NotOperatorNodeAnalyzer extends AbstractSyntaxTreeOperatorAnalyzer {
    public NotOperatorNodeAnalyzer(ActionBuilder template) {
        super(template);
    }

    @Override
    public Expression buildExp(SyntaxTreeNode currentNode) {
        // Not is unary, so any children after index 0 are never generated.
        BooleanExpression sub = convertToBoolenExpression(genExp(currentNode.getChild(0)));

        return new NotOperator(sub);
    }

    @Override
    public boolean matchType(TokenType currentType) {
    	if(currentType == TokenType.Not ){
    		return true;
    	}
        return false;
    }
}
