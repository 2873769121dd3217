/*
 * Turns an And operator node of the syntax tree into an AndOperator expression. matchType accepts
 * only the And token type. buildExp generates an expression for each of the node's first two
 * children through the inherited genExp, converts each to a BooleanExpression with
 * convertToBoolenExpression, and joins them.
 */
package com.velrator.cg.core.parser.parserstrategy.operator;

import com.velrator.cg.core.parser.expression.AndOperator;
import com.velrator.cg.core.parser.expression.BooleanExpression;
import com.velrator.cg.core.parser.expression.Expression;
import com.velrator.cg.core.parser.parserstrategy.ActionBuilder;
import com.velrator.cg.core.parser.parserstrategy.SyntaxTreeNode;
import com.velrator.cg.core.parser.tokenstrategy.TokenType;

/**
 * And Operator Node Analyzer
 *
 */
public class AndOperatorNodeAnalyzer extends AbstractSyntaxTreeOperatorAnalyzer {
    /**
     * Constructor for And Operator Node Analyzer.
     */
    public AndOperatorNodeAnalyzer(ActionBuilder template) {
        super(template);
    }

    @Override
    public Expression buildExp(SyntaxTreeNode currentNode) {
        // Only children 0 and 1 are read, so the node must have at least two children, with the
        // left operand first.
        BooleanExpression left = convertToBoolenExpression(genExp(currentNode.getChild(0)));
        BooleanExpression right = convertToBoolenExpression(genExp(currentNode.getChild(1)));

        return new AndOperator(left, right);
    }

    @Override
    public boolean matchType(TokenType currentType) {
    	if(currentType == TokenType.And ){
    		return true;
    	}
        return false;
    }
}
