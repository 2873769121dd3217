/*
 * Rejects assignment: matchType claims only the Assign token type, and buildExp reports through
 * the shared ErrorReporter that '=' is not supported, then returns null.
 */
package com.velrator.cg.core.parser.parserstrategy.operator;

import com.velrator.cg.core.parser.expression.Expression;
import com.velrator.cg.core.parser.parserstrategy.ActionBuilder;
import com.velrator.cg.core.parser.parserstrategy.ErrorReporter;
import com.velrator.cg.core.parser.parserstrategy.SyntaxTreeNode;
import com.velrator.cg.core.parser.tokenstrategy.TokenType;

public class AssignOperatorNodeAnalyzer extends AbstractSyntaxTreeOperatorAnalyzer{
	public AssignOperatorNodeAnalyzer(ActionBuilder template){
		super(template);
	}
	
	@Override
	public Expression buildExp(SyntaxTreeNode currentNode){
		ErrorReporter.getInstance().printError("'=' expression is not supported");		
		// No expression is built, so the caller of buildExp receives null for any '=' node and
		// must cope with it.
		return null;
	}
	
	@Override
	public boolean matchType(TokenType currentType){
		 if(currentType == TokenType.Assign ){
	    		return true;
	    	}
	        return false;
	}
}
