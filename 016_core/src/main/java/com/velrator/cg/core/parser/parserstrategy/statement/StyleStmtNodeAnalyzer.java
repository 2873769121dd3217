/*
 * Handles StyleK nodes by generating the first child into sub-actions and wrapping them, together
 * with the node's token text, in a StyleAction.
 */
package com.velrator.cg.core.parser.parserstrategy.statement;

import com.velrator.cg.core.parser.action.AbstractAction;
import com.velrator.cg.core.parser.action.StyleAction;
import com.velrator.cg.core.parser.parserstrategy.ActionBuilder;
import com.velrator.cg.core.parser.parserstrategy.StmtKind;
import com.velrator.cg.core.parser.parserstrategy.SyntaxTreeNode;

import java.util.List;

/**
 * Analyzer for Style statement syntax tree node
 *
 */
public class StyleStmtNodeAnalyzer extends AbstractSyntaxTreeStmtAnalyzer {

	/**
	 * Constructor
	 * 
	 * @param builder
	 *            ActionBuilder
	 */
	public StyleStmtNodeAnalyzer(ActionBuilder builder) {
		super(builder);
	}

	@Override
	public AbstractAction buildAction(SyntaxTreeNode node) {
		// The body sits at child 0 here, unlike foreach and module nodes, where it is child 1; a
		// style node has no expression child.
		List<AbstractAction> subActions = gen(node.getChild(0));
		return new StyleAction(getTemplate(), node.getToken()
				.getValue(), subActions);
	}

	@Override
	public boolean matchType(StmtKind type) {
		if (type == StmtKind.StyleK) {
			return true;
		} else {
			return false;
		}
	}

}
