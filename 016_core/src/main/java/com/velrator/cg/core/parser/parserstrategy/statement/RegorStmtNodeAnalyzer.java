/*
 * Builds a RegorAction from the identifiers listed as a sibling chain under the node's first
 * child.
 */
package com.velrator.cg.core.parser.parserstrategy.statement;

import com.velrator.cg.core.parser.action.AbstractAction;
import com.velrator.cg.core.parser.action.RegorAction;
import com.velrator.cg.core.parser.expression.IdExpression;
import com.velrator.cg.core.parser.parserstrategy.ActionBuilder;
import com.velrator.cg.core.parser.parserstrategy.StmtKind;
import com.velrator.cg.core.parser.parserstrategy.SyntaxTreeNode;

import java.util.LinkedList;
import java.util.List;

/**
 * Analyzer for regor statement syntax tree node
 *
 */
public class RegorStmtNodeAnalyzer extends AbstractSyntaxTreeStmtAnalyzer {

	public RegorStmtNodeAnalyzer(ActionBuilder builder) {
		super(builder);
	}

	@Override
	public AbstractAction buildAction(SyntaxTreeNode node) {
		List<IdExpression> ids = new LinkedList<IdExpression>();
		SyntaxTreeNode treeNode = node.getChild(0);
		while (treeNode != null) {
			// Each identifier is built directly as an IdExpression bound to the template's symbol
			// table, not through genExp. With no first child the loop never runs, and RegorAction
			// receives an empty list.
			ids.add(new IdExpression(getTemplate().getSymbolTable(), treeNode
					.getToken().getValue()));
			treeNode = treeNode.getSibling();
		}
		return new RegorAction(getTemplate(), ids);
	}

	@Override
	public boolean matchType(StmtKind type) {
		if (type == StmtKind.RegorK) {
			return true;
		} else {
			return false;
		}
	}

}
