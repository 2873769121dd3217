/*
 * Branch taken when its boolean expression holds; the expression is evaluated again on each isTrue
 * call.
 */
package com.velrator.cg.core.parser.action;

import com.velrator.cg.core.parser.expression.BooleanExpression;
import com.velrator.cg.core.parser.template.Template;

import java.util.List;

public class IfAction extends SelectionAction {
	private BooleanExpression expression;

	public IfAction(Template template, BooleanExpression exp, List<AbstractAction> subActions) {
		super(template, subActions);
		this.expression = exp;
	}

	@Override
	public boolean isTrue() {
		return expression.isTrue();
	}
}
