/*
 * Builds a ModuleAction from a module node. The node's token gives the module name, the sibling
 * chain under child 0 gives the parameter names, and child 1 is generated into the body actions.
 */
package com.velrator.cg.core.parser.parserstrategy.statement;

import com.velrator.cg.core.parser.action.AbstractAction;
import com.velrator.cg.core.parser.action.ModuleAction;
import com.velrator.cg.core.parser.expression.IdExpression;
import com.velrator.cg.core.parser.parserstrategy.ActionBuilder;
import com.velrator.cg.core.parser.parserstrategy.StmtKind;
import com.velrator.cg.core.parser.parserstrategy.SyntaxTreeNode;

import java.util.LinkedList;
import java.util.List;

/**
 * Analyzer for Module statement syntax tree node
 *
 */
public class ModuleStmtNodeAnalyzer extends AbstractSyntaxTreeStmtAnalyzer {

	/**
	 * Constructor
	 * 
	 * @param builder
	 *            ActionBuilder
	 */
	public ModuleStmtNodeAnalyzer(ActionBuilder builder) {
		super(builder);
	}

	@Override
	public AbstractAction buildAction(SyntaxTreeNode node) {
		// The list stays null, not empty, when the node has no first child, so ModuleAction
		// receives null for a module without parameters.
		List<String> idNameList = null;
		SyntaxTreeNode idNode = node.getChild(0);
		if (idNode != null) {
			idNameList = new LinkedList<String>();
			while (idNode != null) {
				// Each parameter node is generated as an expression that must be an IdExpression,
				// and only its name is kept.
				IdExpression v = (IdExpression) genExp(idNode);
				idNameList.add(v.getName());
				idNode = idNode.getSibling();
			}
		}
		List<AbstractAction> subActions = gen(node.getChild(1));
		return new ModuleAction(getTemplate(), node.getToken().getValue(),
				idNameList, subActions);
	}

	@Override
	public boolean matchType(StmtKind type) {
		if (type == StmtKind.ModuleK) {
			return true;
		} else {
			return false;
		}
	}

}
