/*
 * Handles a parenthesized group as a pass-through. matchType claims only LeftParen, and buildExp
 * returns whatever genExp builds from the node's first child, so the parentheses add no node of
 * their own to the expression.
 */
package com.velrator.cg.core.parser.parserstrategy.operator;

import com.velrator.cg.core.parser.expression.Expression;
import com.velrator.cg.core.parser.parserstrategy.ActionBuilder;
import com.velrator.cg.core.parser.parserstrategy.SyntaxTreeNode;
import com.velrator.cg.core.parser.tokenstrategy.TokenType;

/**
 * Left parenthesis (() syntax tree node analyzer.
 *
 */
public class LeftParenOperatorNodeAnalyzer extends AbstractSyntaxTreeOperatorAnalyzer {

    /**
     * Constructor. Create a Left Parenthesis analyzer.
     */
    public LeftParenOperatorNodeAnalyzer(ActionBuilder template) {
        super(template);
    }

    @Override
    public Expression buildExp(SyntaxTreeNode currentNode) {
        // Only child 0 is read, and any further children are ignored.
        return genExp(currentNode.getChild(0));
    }

    @Override
    public boolean matchType(TokenType currentType) {
    	if(currentType == TokenType.LeftParen ){
    		return true;
    	}
        return false;
    }

}
