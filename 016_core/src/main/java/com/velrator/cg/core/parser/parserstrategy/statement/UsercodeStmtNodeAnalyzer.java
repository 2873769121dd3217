/*
 * Handles UsercodeK nodes by generating the first child as a value expression and wrapping it in a
 * UsercodeAction for the current template.
 */
package com.velrator.cg.core.parser.parserstrategy.statement;

import com.velrator.cg.core.parser.action.AbstractAction;
import com.velrator.cg.core.parser.action.UsercodeAction;
import com.velrator.cg.core.parser.expression.ValueExpression;
import com.velrator.cg.core.parser.parserstrategy.ActionBuilder;
import com.velrator.cg.core.parser.parserstrategy.StmtKind;
import com.velrator.cg.core.parser.parserstrategy.SyntaxTreeNode;

/**
 * Analyzer for Usercode statement syntax tree node
 * 
 */
public class UsercodeStmtNodeAnalyzer extends AbstractSyntaxTreeStmtAnalyzer {

	/**
	 * Constructor
	 * 
	 * @param builder
	 *            ActionBuilder
	 */
	public UsercodeStmtNodeAnalyzer(ActionBuilder builder) {
		super(builder);
	}

	@Override
	public AbstractAction buildAction(SyntaxTreeNode node) {
		// Only child 0 is used and the node's token is ignored, and the expression genExp produces
		// for that child must be a ValueExpression for the cast to pass.
		return new UsercodeAction(getTemplate(), (ValueExpression) genExp(node.getChild(0)));
	}

	@Override
	public boolean matchType(StmtKind type) {
		if (type == StmtKind.UsercodeK) {
			return true;
		} else {
			return false;
		}
	}
}
