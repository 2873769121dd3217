/*
 * Binds a name to a value in a tag dictionary chosen by the subclass through getTag. The value
 * expression is evaluated each time generateCode runs, so an action run repeatedly, as in a loop,
 * stores the current value every time.
 */
package com.velrator.cg.core.parser.action;

import com.velrator.cg.core.parser.expression.ValueExpression;
import com.velrator.cg.core.parser.tagstrategy.TagDictionary;
import com.velrator.cg.core.parser.template.Template;

public abstract class AbstractAssignmentAction extends AbstractAction {
	private String id;
	private ValueExpression valueExpression;

	public AbstractAssignmentAction(Template template, String id) {
		super(template);
		this.id = id;
	}

	public AbstractAssignmentAction(Template template, String id, ValueExpression valueExpression) {
		super(template);
		this.id = id;
		this.valueExpression = valueExpression;
	}
	
	@Override
	public void generateCode(StringBuilder resultBuffer) {
		TagDictionary tags = getTag();

		// Without a value expression the name is bound to the empty string, not left out.
		if (valueExpression == null)
			tags.addTag(id, "");
		else
			tags.addTag(id, valueExpression.value());
	}
	
	protected abstract TagDictionary getTag();
}
