/*
 * Turns a global assignment node into a GlobalAssignmentAction. The first child's token gives the
 * variable name, and the second child is generated as the value expression.
 */
package com.velrator.cg.core.parser.parserstrategy.statement;

import com.velrator.cg.core.parser.action.AbstractAction;
import com.velrator.cg.core.parser.action.GlobalAssignmentAction;
import com.velrator.cg.core.parser.expression.ValueExpression;
import com.velrator.cg.core.parser.parserstrategy.ActionBuilder;
import com.velrator.cg.core.parser.parserstrategy.StmtKind;
import com.velrator.cg.core.parser.parserstrategy.SyntaxTreeNode;

/**
 * Analyzer for Global statement syntax tree node which will be used for global
 * variable assignment
 *
 */
public class GlobalStmtNodeAnalyzer extends AbstractSyntaxTreeStmtAnalyzer {

	/**
	 * Constructor
	 * 
	 * @param builder
	 *            ActionBuilder
	 */
	public GlobalStmtNodeAnalyzer(ActionBuilder builder) {
		super(builder);
	}

	@Override
	public AbstractAction buildAction(SyntaxTreeNode node) {
		// The first child is not passed through genExp; its raw token text is used directly as the
		// variable name.
		String idName = node.getChild(0).getToken().getValue();
		// The generated expression is cast to ValueExpression, so the second child must produce
		// one.
		ValueExpression value = (ValueExpression) genExp(node.getChild(1));
		return new GlobalAssignmentAction(getTemplate(), idName, value);
	}

	@Override
	public boolean matchType(StmtKind type) {
		if (type == StmtKind.GlobalK) {
			return true;
		} else {
			return false;
		}
	}

}
