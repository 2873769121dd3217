/*
 * Branch that always holds, so in ConditionAction it is taken whenever no earlier branch was.
 */
package com.velrator.cg.core.parser.action;

import com.velrator.cg.core.parser.template.Template;

import java.util.List;

public class ElseAction extends SelectionAction {

	public ElseAction(Template template, List<AbstractAction> subActions) {
		super(template, subActions);
	}

	@Override
	public boolean isTrue() {
		return true;
	}
}
