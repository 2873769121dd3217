/*
 * Runs only the first branch whose isTrue holds, as an if, else-if, else chain; when none holds
 * nothing is written, and an ElseAction placed last serves as the default.
 */
package com.velrator.cg.core.parser.action;

import com.velrator.cg.core.parser.template.Template;

import java.util.List;

public class ConditionAction extends AbstractAction {
	private List<SelectionAction> subActions;

	public ConditionAction(Template template, List<SelectionAction> subActions) {
		super(template);
		this.subActions = subActions;
	}

	@Override
	public void generateCode(StringBuilder resultBuffer) {
		for (SelectionAction action : subActions) {
			if (action.isTrue()) {
				action.generateCode(resultBuffer);
				break;
			}
		}
	}
}
