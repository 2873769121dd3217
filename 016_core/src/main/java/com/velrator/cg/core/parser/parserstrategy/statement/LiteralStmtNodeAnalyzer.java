/*
 * Handles LiteralK statement nodes by wrapping the node's token text in a LiteralAction for the
 * current template; no children are read.
 */
package com.velrator.cg.core.parser.parserstrategy.statement;

import com.velrator.cg.core.parser.action.AbstractAction;
import com.velrator.cg.core.parser.action.LiteralAction;
import com.velrator.cg.core.parser.parserstrategy.ActionBuilder;
import com.velrator.cg.core.parser.parserstrategy.StmtKind;
import com.velrator.cg.core.parser.parserstrategy.SyntaxTreeNode;

/**
 * Analyzer for Literal statement syntax tree node
 *
 */
public class LiteralStmtNodeAnalyzer extends AbstractSyntaxTreeStmtAnalyzer {

	/**
	 * Constructor
	 * 
	 * @param builder
	 *            ActionBuilder
	 */
	public LiteralStmtNodeAnalyzer(ActionBuilder builder) {
		super(builder);
	}

	@Override
	public AbstractAction buildAction(SyntaxTreeNode node) {
		// The text is passed on exactly as the token value holds it, and no expression is
		// generated from it.
		return new LiteralAction(getTemplate(), node.getToken().getValue());
	}

	@Override
	public boolean matchType(StmtKind type) {
		if (type == StmtKind.LiteralK) {
			return true;
		} else {
			return false;
		}
	}

}
