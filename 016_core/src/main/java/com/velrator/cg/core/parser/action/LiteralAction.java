/*
 * Appends the fixed text given at construction, unchanged, to the output buffer each time code is
 * generated.
 */
package com.velrator.cg.core.parser.action;

import com.velrator.cg.core.parser.template.Template;

public class LiteralAction extends AbstractAction
{
	private String value;

	public LiteralAction(Template template, String value)
	{
		super(template);
		this.value = value;
	}

	@Override
	public void generateCode(StringBuilder resultBuffer)
	{
		resultBuffer.append(value);
	}
}
