/*
 * Assignment whose target is the symbol table's global tag dictionary, so the name it binds is
 * stored there rather than in a dictionary picked by some other assignment type.
 */
package com.velrator.cg.core.parser.action;

import com.velrator.cg.core.parser.expression.ValueExpression;
import com.velrator.cg.core.parser.tagstrategy.TagDictionary;
import com.velrator.cg.core.parser.template.Template;

public class GlobalAssignmentAction extends AbstractAssignmentAction {

	public GlobalAssignmentAction(Template template, String id) {
		super(template, id);
	}

	public GlobalAssignmentAction(Template template, String id, ValueExpression v) {
		super(template, id, v);
	}

	@Override
	protected TagDictionary getTag() {
		return template.getSymbolTable().getGlobalTag();
	}
}
