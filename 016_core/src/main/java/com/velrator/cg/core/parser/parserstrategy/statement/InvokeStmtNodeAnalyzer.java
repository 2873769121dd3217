/*
 * Builds an InvokeAction for the module named by the node's token. It attaches argument
 * expressions and nested content sub-actions only when the node has the matching children.
 */
package com.velrator.cg.core.parser.parserstrategy.statement;

import com.velrator.cg.core.parser.action.AbstractAction;
import com.velrator.cg.core.parser.action.InvokeAction;
import com.velrator.cg.core.parser.expression.ValueExpression;
import com.velrator.cg.core.parser.parserstrategy.ActionBuilder;
import com.velrator.cg.core.parser.parserstrategy.StmtKind;
import com.velrator.cg.core.parser.parserstrategy.SyntaxTreeNode;

import java.util.LinkedList;
import java.util.List;

/**
 * Analyzer for Invoke statement syntax tree node
 *
 */
public class InvokeStmtNodeAnalyzer extends AbstractSyntaxTreeStmtAnalyzer {

	/**
	 * Constructor
	 * 
	 * @param builder
	 *            ActionBuilder
	 */
	public InvokeStmtNodeAnalyzer(ActionBuilder builder) {
		super(builder);
	}

	@Override
	public AbstractAction buildAction(SyntaxTreeNode node) {
		String moduleName = node.getToken().getValue();
		InvokeAction invokeAction = new InvokeAction(getTemplate(), moduleName);
		// Arguments
		if (node.getChildListSize() > 0) {
			List<ValueExpression> arguments = new LinkedList<ValueExpression>();
			SyntaxTreeNode treeNode = node.getChild(0);
			while (treeNode != null) {
				arguments.add((ValueExpression) genExp(treeNode));
				treeNode = treeNode.getSibling();
			}
			invokeAction.setArguments(arguments);
		}
		// Content
		if (node.getChildListSize() > 1) {
			List<AbstractAction> subActions = gen(node.getChild(1));
			invokeAction.setSubActions(subActions);
		}
		return invokeAction;
	}

	@Override
	public boolean matchType(StmtKind type) {
		if (type == StmtKind.InvokeK) {
			return true;
		} else {
			return false;
		}
	}

}
