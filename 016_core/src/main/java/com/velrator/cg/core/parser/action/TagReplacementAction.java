package com.velrator.cg.core.parser.action;

import com.velrator.cg.core.parser.expression.ValueExpression;
import com.velrator.cg.core.parser.template.Template;

/**
 * <b>TagReplacementAction</b> used to do a tag variable replacement with its current value.
 * <p>
 * <ul>
 * <li>The format of this action can be expressed as:
 * <pre>
 * <code>${identifier}</code>
 * </pre>
 * </li>
 * 
 * <li> The tag variable replacement grammar can be expressed as follow:</br>
 * 		TagReplacementExpression := TagExpression </br>
 * 									RegorExpression </br>
 * 									RegandExpression </br>
 * 									VariableExpression </br>
 * 									CountingExpression; </br>
 * 
 * <li> This action can be interpreted as:
 * <pre>
 * 	<code>
 * 		private String value.
 * 	</code>
 * </pre>
 * </li>
 * </ul>
 *
 */
public class TagReplacementAction extends AbstractAction
{
	/**
	 * The value expression which is executed at the time when this action is will be executed.
	 */
	private ValueExpression valueExp;

	/**
	 * Constructor for {@link TagReplacementAction}.
	 * 
	 * @param template {@link Template}
	 * @param value The replacement {@link ValueExpression}.
	 */
	public TagReplacementAction(Template template, ValueExpression value)
	{
		super(template);
		valueExp = value;
	}

	/**
	 * Override the <code>generateCode</code> method to do code generation with its specifically logical.
	 * <p>
	 * This lead this action to interpret and do a value replace to fill the tag variable with its
	 * affected value.
	 * </p>
	 */
	@Override
	public void generateCode(StringBuilder resultBuffer)
	{
		String value = valueExp.value();
		// A null value writes nothing, so a missing tag is replaced by empty text.
		if (value != null)
		{
			resultBuffer.append(value);
		}
	}
}
