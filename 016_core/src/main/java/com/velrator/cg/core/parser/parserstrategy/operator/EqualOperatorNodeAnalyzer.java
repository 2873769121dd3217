/*
 * Builds an EqualOperator comparison from an Equal operator node. matchType accepts only
 * TokenType.Equal. buildExp generates the first two children with genExp and casts both to
 * ValueExpression without any boolean conversion.
 */
package com.velrator.cg.core.parser.parserstrategy.operator;

import com.velrator.cg.core.parser.expression.EqualOperator;
import com.velrator.cg.core.parser.expression.Expression;
import com.velrator.cg.core.parser.expression.ValueExpression;
import com.velrator.cg.core.parser.parserstrategy.ActionBuilder;
import com.velrator.cg.core.parser.parserstrategy.SyntaxTreeNode;
import com.velrator.cg.core.parser.tokenstrategy.TokenType;

/**
 * Equal Operator Node Analyzer
 *
 */
public class EqualOperatorNodeAnalyzer extends AbstractSyntaxTreeOperatorAnalyzer {
    public EqualOperatorNodeAnalyzer(ActionBuilder template) {
        super(template);
    }

    @Override
    public Expression buildExp(SyntaxTreeNode currentNode) {
        // If a child produces an expression that is not a ValueExpression, the cast throws
        // ClassCastException.
        ValueExpression left = (ValueExpression) genExp(currentNode.getChild(0));
        ValueExpression right = (ValueExpression) genExp(currentNode.getChild(1));
        // The operands keep their tree order: child 0 is passed as left and child 1 as right.
        return new EqualOperator(left, right);
    }

    @Override
    public boolean matchType(TokenType currentType) {
    	if(currentType == TokenType.Equal ){
    		return true;
    	}
        return false;
    }
}
