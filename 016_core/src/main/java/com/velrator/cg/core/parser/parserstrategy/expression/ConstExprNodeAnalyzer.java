/*
 * Turns a constant node into an Expression. Numbers become literals, while strings are parsed
 * again as a template of the same project, so tag replacements inside them become expressions of
 * their own.
 */
package com.velrator.cg.core.parser.parserstrategy.expression;

import com.velrator.cg.core.parser.expression.Expression;
import com.velrator.cg.core.parser.expression.LiteralExpression;
import com.velrator.cg.core.parser.expression.StringExpression;
import com.velrator.cg.core.parser.expression.ValueExpression;
import com.velrator.cg.core.parser.parserstrategy.ActionBuilder;
import com.velrator.cg.core.parser.parserstrategy.ParserStrategy;
import com.velrator.cg.core.parser.parserstrategy.StmtKind;
import com.velrator.cg.core.parser.parserstrategy.SyntaxTreeNode;
import com.velrator.cg.core.parser.template.Template;
import com.velrator.cg.core.parser.tokenstrategy.TokenType;

import java.util.LinkedList;
import java.util.List;

public class ConstExprNodeAnalyzer extends AbstractSyntaxTreeExprAnalyzer
{
	public ConstExprNodeAnalyzer( ActionBuilder builder )
	{
		super(builder);
	}

	@Override
	public boolean matchType( SyntaxTreeNode.ExpKind type )
	{
		if ( type == SyntaxTreeNode.ExpKind.CONSTK )
			return true;
		
		return false;
	}

	@Override
	public Expression buildExp( SyntaxTreeNode tree )
	{
		// Token types other than Num and String fall through to return null.
		if( tree.getToken().getType() == TokenType.Num )
		{
			return new LiteralExpression( tree.getToken().getValue() );
		}
		else if ( tree.getToken().getType() == TokenType.String )
		{
			// The round trip through getBytes and new String uses the platform default charset
			// before the text becomes the new template's character buffer.
			Template tpl = new Template( ( new String(tree.getToken().getValue().getBytes() ) ).toCharArray(), getTemplate().getProject() );
			ParserStrategy parser = tpl.getParser();
			parser.parse();
			SyntaxTreeNode strings = parser.getRootNode();
			// A single root node yields one expression: the child 0 expression for a tag
			// replacement, otherwise a literal of the node's token text.
			if ( strings.getSibling() == null )
			{
				if ( strings.getStmtKind() == StmtKind.TagReplacementK )
				{
					return genExp( strings.getChild( 0 ) );
				}
				else
				{
					return new LiteralExpression( strings.getToken().getValue() );
				}
			}
			else
			{
				// Several roots yield a StringExpression of their parts in order. For example, a
				// literal, a tag and a literal give three values.
				List<ValueExpression> values = new LinkedList<ValueExpression>();
				while( strings != null )
				{
					if ( strings.getStmtKind() == StmtKind.TagReplacementK )
					{
						values.add( (ValueExpression)genExp( strings.getChild( 0 ) ) );
					}
					else
					{
						values.add( new LiteralExpression( strings.getToken().getValue() ) );
					}
					strings = strings.getSibling();
				}
				return new StringExpression( values );
			}
		}
		return null;
	}
}
