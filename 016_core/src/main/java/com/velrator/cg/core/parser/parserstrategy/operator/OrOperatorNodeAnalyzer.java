/*
 * Turns an Or operator node into an OrOperator expression. matchType accepts only TokenType.Or.
 * buildExp generates children 0 and 1 through genExp, converts each with
 * convertToBoolenExpression, and passes them in tree order.
 */
package com.velrator.cg.core.parser.parserstrategy.operator;

import com.velrator.cg.core.parser.expression.BooleanExpression;
import com.velrator.cg.core.parser.expression.Expression;
import com.velrator.cg.core.parser.expression.OrOperator;
import com.velrator.cg.core.parser.parserstrategy.ActionBuilder;
import com.velrator.cg.core.parser.parserstrategy.SyntaxTreeNode;
import com.velrator.cg.core.parser.tokenstrategy.TokenType;

/**
 * Or Operator Node Analyzer
 *
 */
public class OrOperatorNodeAnalyzer extends AbstractSyntaxTreeOperatorAnalyzer {
    public OrOperatorNodeAnalyzer(ActionBuilder template) {
        super(template);
    }

    @Override
    public Expression buildExp(SyntaxTreeNode currentNode) {
        // The left operand is generated and converted fully before the right one, and only the
        // first two children are read.
        BooleanExpression left = convertToBoolenExpression(genExp(currentNode.getChild(0)));
        BooleanExpression right = convertToBoolenExpression(genExp(currentNode.getChild(1)));
        return new OrOperator(left, right);
    }

    @Override
    public boolean matchType(TokenType currentType) {
    	if(currentType == TokenType.Or ){
    		return true;
    	}
        return false;
    }

}
