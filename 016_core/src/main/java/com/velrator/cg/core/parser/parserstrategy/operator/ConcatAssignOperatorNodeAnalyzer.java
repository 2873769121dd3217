/*
 * Rejects compound concatenation: matchType claims only the ConcatAssign token type, and buildExp
 * reports through the shared ErrorReporter that '+=' is not supported, then returns null.
 */
package com.velrator.cg.core.parser.parserstrategy.operator;

import com.velrator.cg.core.parser.expression.Expression;
import com.velrator.cg.core.parser.parserstrategy.ActionBuilder;
import com.velrator.cg.core.parser.parserstrategy.ErrorReporter;
import com.velrator.cg.core.parser.parserstrategy.SyntaxTreeNode;
import com.velrator.cg.core.parser.tokenstrategy.TokenType;

public class ConcatAssignOperatorNodeAnalyzer extends AbstractSyntaxTreeOperatorAnalyzer{
	public ConcatAssignOperatorNodeAnalyzer(ActionBuilder template) {
		super(template);
	}
	
	@Override
	public Expression buildExp(SyntaxTreeNode currentNode){
		ErrorReporter.getInstance().printError("'+=' expression is not supported");		
		// The node's children are never generated, and the caller of buildExp receives null.
		return null;
	}
	
	@Override
	public boolean matchType(TokenType currentType){
		 if(currentType == TokenType.ConcatAssign ){
	    		return true;
	    	}
	        return false;
	}
}
