/*
 * Handles CommonK statement nodes by wrapping the node's token text in a CommonAction bound to the
 * current template, so the text becomes a common action for that template.
 */
package com.velrator.cg.core.parser.parserstrategy.statement;

import com.velrator.cg.core.parser.action.AbstractAction;
import com.velrator.cg.core.parser.action.CommonAction;
import com.velrator.cg.core.parser.parserstrategy.ActionBuilder;
import com.velrator.cg.core.parser.parserstrategy.StmtKind;
import com.velrator.cg.core.parser.parserstrategy.SyntaxTreeNode;

/**
 * Analyzer for Common statement syntax tree node
 *
 */
public class CommonStmtNodeAnalyzer extends AbstractSyntaxTreeStmtAnalyzer {

	/**
	 * Constructor
	 * 
	 * @param builder
	 *            ActionBuilder
	 */
	public CommonStmtNodeAnalyzer(ActionBuilder builder) {
		super(builder);
	}

	@Override
	public AbstractAction buildAction(SyntaxTreeNode node) {
		// Only the node's own token value is used, and no child is read or generated, so any
		// children of a common node are ignored.
		return new CommonAction(getTemplate(), node.getToken().getValue());
	}

	@Override
	public boolean matchType(StmtKind type) {
		if (type == StmtKind.CommonK) {
			return true;
		} else {
			return false;
		}
	}

}
