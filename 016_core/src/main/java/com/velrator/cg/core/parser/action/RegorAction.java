/*
 * Emits the values of the ids that exist, joined by " | ", and skips the others; if none exist,
 * nothing is written.
 */
package com.velrator.cg.core.parser.action;

import com.velrator.cg.core.parser.expression.IdExpression;
import com.velrator.cg.core.parser.template.Template;

import java.util.List;

public class RegorAction extends AbstractAction
{
	private List<IdExpression>		mids;
	
	
	public RegorAction(Template template, List<IdExpression> ids)
	{
		super(template);
		mids = ids;
	}

	@Override
	public void generateCode(StringBuilder resultBuffer)
	{
		boolean first = true;
		for(IdExpression id : mids)
		{
			// Example: three ids where the first and third exist with values a and c, written
			// after a buffer ending in '=', give "= a | c".
			if(id.exist())
			{
				if (! first)
				{
					// The separator goes only between written values, so skipped ids leave no
					// doubled or trailing " | ".
					resultBuffer.append(" | ");
				}
				else
				{
					// Puts a space after a preceding operator character; this reads the buffer's
					// last character, if there is one.
					char lastC = resultBuffer.length() > 0 ? resultBuffer.charAt(resultBuffer.length() - 1) : ' ';
					if  ( lastC == '=' || lastC == '|' || lastC == '&' 
							|| lastC == '+' || lastC == '-' || lastC == '*' || lastC == '/')
					{
						resultBuffer.append(" ");
					}
					first = false;
				}
				resultBuffer.append(id.value());
			}
			
		}
	}		
}
