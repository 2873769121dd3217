/*
 * Builds an IdExpression for an identifier node, passing the current template's symbol table
 * together with the identifier's token text. Only the IDK expression kind is matched.
 */
package com.velrator.cg.core.parser.parserstrategy.expression;

import com.velrator.cg.core.parser.expression.Expression;
import com.velrator.cg.core.parser.expression.IdExpression;
import com.velrator.cg.core.parser.parserstrategy.ActionBuilder;
import com.velrator.cg.core.parser.parserstrategy.SyntaxTreeNode;

public class IdExprNodeAnalyzer extends AbstractSyntaxTreeExprAnalyzer
{
	public IdExprNodeAnalyzer( ActionBuilder builder )
	{
		super(builder);
	}

	@Override
	public boolean matchType( SyntaxTreeNode.ExpKind type )
	{
		if ( type == SyntaxTreeNode.ExpKind.IDK )
			return true;
		
		return false;
	}
	
	@Override
	public Expression buildExp( SyntaxTreeNode tree )
	{
		return new IdExpression( getTemplate().getSymbolTable(), tree.getToken().getValue() );
	}	

}
