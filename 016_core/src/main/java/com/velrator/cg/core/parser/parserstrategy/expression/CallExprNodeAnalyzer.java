/*
 * Converts a call node into a CallExpression, taking the callee from child slot 0 and the
 * arguments from the sibling chain that starts in slot 1.
 */
package com.velrator.cg.core.parser.parserstrategy.expression;

import com.velrator.cg.core.parser.expression.CallExpression;
import com.velrator.cg.core.parser.expression.CompositeValueExpression;
import com.velrator.cg.core.parser.expression.Expression;
import com.velrator.cg.core.parser.expression.IdExpression;
import com.velrator.cg.core.parser.expression.LiteralExpression;
import com.velrator.cg.core.parser.expression.ValueExpression;
import com.velrator.cg.core.parser.parserstrategy.ActionBuilder;
import com.velrator.cg.core.parser.parserstrategy.ErrorReporter;
import com.velrator.cg.core.parser.parserstrategy.SyntaxTreeNode;

import java.util.LinkedList;
import java.util.List;

public class CallExprNodeAnalyzer extends AbstractSyntaxTreeExprAnalyzer
{
	public CallExprNodeAnalyzer( ActionBuilder builder )
	{
		super(builder);
	}

	@Override
	public boolean matchType( SyntaxTreeNode.ExpKind type )
	{
		if ( type == SyntaxTreeNode.ExpKind.CALLK )
			return true;
		
		return false;
	}

	
	@Override
	public Expression buildExp( SyntaxTreeNode tree )
	{
		List<ValueExpression> arguments = null;
		String functionName = null;
		// With only the callee slot present, arguments stays null rather than an empty list.
		if ( tree.getChildListSize() > 1 )
		{
			arguments = new LinkedList<ValueExpression>();
			SyntaxTreeNode argument = tree.getChild( 1 );
			while ( argument != null )
			{
				// Each argument is built by genExp and must be a ValueExpression, or the cast
				// throws ClassCastException.
				arguments.add( (ValueExpression)genExp( argument ) );
				argument = argument.getSibling();
			}
		}
		final Expression leftChild = genExp( tree.getChild( 0 ) );
		// For a composite callee, the value returned by removeTail supplies the name. The
		// CallExpression is then appended to that same composite, which is returned in place of a
		// bare call.
		if ( leftChild instanceof CompositeValueExpression )
		{
			final ValueExpression id = ( (CompositeValueExpression)leftChild ).removeTail();
			if ( id instanceof IdExpression )
			{
				functionName = ( (IdExpression)id ).getName();
			}
			else if ( id instanceof LiteralExpression )
			{
				functionName = id.value();
			}
			else
			{
				// Only an error is reported here. functionName stays null, and the call is still
				// built with that null name.
				ErrorReporter.getInstance().printError( "Cannot find call name" );
			}
			( (CompositeValueExpression)leftChild ).append( new CallExpression( getTemplate(), functionName, arguments ) );
			return leftChild;
		}
		else
		{
			if ( leftChild instanceof IdExpression )
			{
				functionName = ( (IdExpression)leftChild ).getName();
			}
			else
			{
				ErrorReporter.getInstance().printError( "Cannot find call name" );
			}
			return new CallExpression( getTemplate(), functionName, arguments );
		}
	}
}
