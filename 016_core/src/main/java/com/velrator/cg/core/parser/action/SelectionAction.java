package com.velrator.cg.core.parser.action;

import com.velrator.cg.core.parser.template.Template;

import java.util.List;

/**
 * <b>SelectionAction</b> is an abstract super class for all action who has child actions.
 * <p>
 * <b>SelectionAction</b> provides a method <code>isTrue</code> for deciding whether do code generation.
 * Any extending class should implementation the <code>isTrue</code> method for and its child action
 * will generate code when expecting.
 * 
 */
public abstract class SelectionAction extends AbstractAction
{
	/**
	 * child action
	 */
	private List<AbstractAction> subActions;

	/**
	 * Constructor for SelectionAction with a set of child action.
	 * 
	 * @param template {@link Template}
	 * @param subActions A set of {@link AbstractAction}
	 */
	SelectionAction(Template template, List<AbstractAction> subActions)
	{
		super(template);
		this.subActions = subActions;
	}

	/**
	 * For {@link SelectionAction}. It decide if its child action will be execute.
	 * 
	 * @return true: execute its child action.
	 * <br> false: will not do code generation.
	 */
	public abstract boolean isTrue();

	@Override
	public void generateCode(StringBuilder resultBuffer)
	{
		template.executeActions(subActions, resultBuffer);
	}

}
