/*
 * Builds a SmallerOperator comparison from a Smaller operator node. buildExp generates the first
 * two children with genExp, casts each to ValueExpression and passes them in tree order. matchType
 * accepts only TokenType.Smaller.
 */
package com.velrator.cg.core.parser.parserstrategy.operator;

import com.velrator.cg.core.parser.expression.Expression;
import com.velrator.cg.core.parser.expression.SmallerOperator;
import com.velrator.cg.core.parser.expression.ValueExpression;
import com.velrator.cg.core.parser.parserstrategy.ActionBuilder;
import com.velrator.cg.core.parser.parserstrategy.SyntaxTreeNode;
import com.velrator.cg.core.parser.tokenstrategy.TokenType;

public class SmallerOperatorNodeAnalyzer extends AbstractSyntaxTreeOperatorAnalyzer {
	/**
	 * Constructor for Smaller Operator Node Analyzer.
	 *
	 * @param template ActionBuilder
	 */
	public SmallerOperatorNodeAnalyzer(ActionBuilder template) {
		super(template);
	}
	
	@Override
	public Expression buildExp(SyntaxTreeNode currentNode){
		// If a child yields an expression that is not a ValueExpression, these casts throw
		// ClassCastException.
		ValueExpression left = (ValueExpression) genExp(currentNode.getChild(0));
        ValueExpression right = (ValueExpression) genExp(currentNode.getChild(1));
        return new SmallerOperator(left, right);
	}
	
	
	@Override
	public boolean matchType(TokenType currentType) {
		// A null token type throws NullPointerException here because equals is invoked on the
		// argument.
		return currentType.equals(TokenType.Smaller);
	}
}
