/*
 * Base for analyzers that turn one expression node into an Expression. matchType tells whether an
 * analyzer handles a given ExpKind, and buildExp does the conversion.
 */
package com.velrator.cg.core.parser.parserstrategy.expression;

import com.velrator.cg.core.parser.expression.Expression;
import com.velrator.cg.core.parser.parserstrategy.AbstractSyntaxTreeNodeAnalyzer;
import com.velrator.cg.core.parser.parserstrategy.ActionBuilder;
import com.velrator.cg.core.parser.parserstrategy.SyntaxTreeNode;

public abstract class AbstractSyntaxTreeExprAnalyzer extends AbstractSyntaxTreeNodeAnalyzer 
{
	abstract public boolean matchType( SyntaxTreeNode.ExpKind type );
	abstract public Expression buildExp( SyntaxTreeNode tree );
	

	protected AbstractSyntaxTreeExprAnalyzer( ActionBuilder builder )
	{
		super(builder);
	}
}
