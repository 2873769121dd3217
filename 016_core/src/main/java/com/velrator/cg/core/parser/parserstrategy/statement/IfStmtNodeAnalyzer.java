/*
 * Flattens an if node into a ConditionAction holding an ordered list of selection actions. Each
 * condition and body pair becomes one IfAction, and a trailing else body becomes one ElseAction.
 */
package com.velrator.cg.core.parser.parserstrategy.statement;

import com.velrator.cg.core.parser.action.AbstractAction;
import com.velrator.cg.core.parser.action.ConditionAction;
import com.velrator.cg.core.parser.action.ElseAction;
import com.velrator.cg.core.parser.action.IfAction;
import com.velrator.cg.core.parser.action.SelectionAction;
import com.velrator.cg.core.parser.expression.BooleanExpression;
import com.velrator.cg.core.parser.parserstrategy.ActionBuilder;
import com.velrator.cg.core.parser.parserstrategy.StmtKind;
import com.velrator.cg.core.parser.parserstrategy.SyntaxTreeNode;

import java.util.LinkedList;
import java.util.List;

/**
 * Analyzer for If statement syntax tree node
 *
 */
public class IfStmtNodeAnalyzer extends AbstractSyntaxTreeStmtAnalyzer {

	/**
	 * Constructor
	 * 
	 * @param builder
	 *            ActionBuilder
	 */
	public IfStmtNodeAnalyzer(ActionBuilder builder) {
		super(builder);
	}

	@Override
	public AbstractAction buildAction(SyntaxTreeNode node) {
		int size = node.getChildListSize();
		List<SelectionAction> selectionActions = new LinkedList<SelectionAction>();
		BooleanExpression exp;
		List<AbstractAction> actions;

		int index = 0;
		// Children alternate condition, body, condition, body, and an odd count means the last
		// child is an else body. For example, with five children, indexes 0/1 and 2/3 become
		// IfActions; when index reaches 4, which equals size - 1, child 4 becomes the ElseAction
		// and index moves to 5, ending the loop.
		while (index < size) {
			// if or elseif
			exp = this.convertToBoolenExpression(genExp(node
					.getChild(index)));
			actions = gen(node.getChild(++index));
			IfAction ifAction = new IfAction(getTemplate(), exp, actions);
			selectionActions.add(ifAction);
			++index;
			// With an even child count this never matches, because index is even after each pair
			// while size - 1 is odd.
			if (index == size - 1) {
				// has else
				actions = gen(node.getChild(index));
				ElseAction elseAction = new ElseAction(getTemplate(), actions);
				selectionActions.add(elseAction);
				++index;
			}
		}
		return new ConditionAction(getTemplate(), selectionActions);
	}

	@Override
	public boolean matchType(StmtKind type) {
		if (type == StmtKind.IfK) {
			return true;
		} else {
			return false;
		}
	}

}
