/*
 * Builds a ForeachAction from a foreach node. The node's first child is the collection expression
 * and its second child holds the loop body. The collection expression must be a call named
 * getSubTag; if it is not, an error is printed and null is returned instead of an action.
 */
package com.velrator.cg.core.parser.parserstrategy.statement;

import com.velrator.cg.core.parser.action.AbstractAction;
import com.velrator.cg.core.parser.action.ForeachAction;
import com.velrator.cg.core.parser.expression.CallExpression;
import com.velrator.cg.core.parser.parserstrategy.ActionBuilder;
import com.velrator.cg.core.parser.parserstrategy.ErrorReporter;
import com.velrator.cg.core.parser.parserstrategy.StmtKind;
import com.velrator.cg.core.parser.parserstrategy.SyntaxTreeNode;

import java.util.List;

/**
 * Analyzer for Foreach statement syntax tree node
 *
 */
public class ForeachStmtNodeAnalyzer extends AbstractSyntaxTreeStmtAnalyzer {

	/**
	 * Constructor
	 * 
	 * @param builder
	 *            ActionBuilder
	 */
	public ForeachStmtNodeAnalyzer(ActionBuilder builder) {
		super(builder);
	}

	@Override
	public AbstractAction buildAction(SyntaxTreeNode node) {
		// The body is generated before the collection expression is checked, so its actions are
		// built even when the node is rejected below.
		List<AbstractAction> actions = gen(node.getChild(1));
		CallExpression exp = (CallExpression) genExp(node.getChild(0));
		// A null expression or any other call name goes to the error branch, which prints the
		// error and returns null.
		if (exp != null
				&& "getSubTag".equals(exp.getCallName())) {
			return new ForeachAction(getTemplate(), node.getToken().getValue(),
					exp, actions);
		} else {
			ErrorReporter.getInstance().printError(
					"foreach must have getSubTag() after keyword in");
			return null;
		}
	}

	@Override
	public boolean matchType(StmtKind type) {
		if (type == StmtKind.ForeachK) {
			return true;
		} else {
			return false;
		}
	}

}
