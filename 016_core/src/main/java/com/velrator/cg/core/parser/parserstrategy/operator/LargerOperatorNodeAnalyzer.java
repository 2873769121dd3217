/*
 * Builds a LargerOperator comparison from a Larger operator node. buildExp generates the node's
 * first two children with genExp, casts each to ValueExpression and passes them in tree order.
 * matchType accepts only TokenType.Larger.
 */
package com.velrator.cg.core.parser.parserstrategy.operator;

import com.velrator.cg.core.parser.expression.Expression;
import com.velrator.cg.core.parser.expression.LargerOperator;
import com.velrator.cg.core.parser.expression.ValueExpression;
import com.velrator.cg.core.parser.parserstrategy.ActionBuilder;
import com.velrator.cg.core.parser.parserstrategy.SyntaxTreeNode;
import com.velrator.cg.core.parser.tokenstrategy.TokenType;

public class LargerOperatorNodeAnalyzer extends AbstractSyntaxTreeOperatorAnalyzer {

	/**
	 * Constructor for Larger Operator Node Analyzer.
	 *
	 * @param template ActionBuilder
	 */
	public LargerOperatorNodeAnalyzer(ActionBuilder template) {
		super(template);
	}
	
	@Override
	public Expression buildExp(SyntaxTreeNode currentNode){
		// If a child yields an expression that is not a ValueExpression, these casts throw
		// ClassCastException.
		ValueExpression left = (ValueExpression) genExp(currentNode.getChild(0));
        ValueExpression right = (ValueExpression) genExp(currentNode.getChild(1));
        return new LargerOperator(left, right);
	}
	
	@Override
	public boolean matchType(TokenType currentType){
		// Because equals is called on the argument, a null token type throws NullPointerException
		// here, whereas == checks return false.
		return currentType.equals(TokenType.Larger);
	}

}
