package com.velrator.cg.core.parser.parserstrategy.statement;

import com.velrator.cg.core.parser.action.AbstractAction;
import com.velrator.cg.core.parser.parserstrategy.AbstractSyntaxTreeNodeAnalyzer;
import com.velrator.cg.core.parser.parserstrategy.ActionBuilder;
import com.velrator.cg.core.parser.parserstrategy.StmtKind;
import com.velrator.cg.core.parser.parserstrategy.SyntaxTreeNode;

/**
 * Statement node analyzer base class
 *
 */
public abstract class AbstractSyntaxTreeStmtAnalyzer extends AbstractSyntaxTreeNodeAnalyzer {

	/**
	 * Constructor
	 * 
	 * @param builder
	 *            ActionBuilder
	 */
	protected AbstractSyntaxTreeStmtAnalyzer(ActionBuilder builder) {
		// Every statement analyzer shares the same ActionBuilder, so getTemplate, gen and genExp
		// all resolve against that builder's state.
		super(builder);
	}

	/**
	 * Base function of building action
	 * 
	 * @param node
	 *            SyntaxTreeNode
	 * @return AbstractAction
	 */
	public abstract AbstractAction buildAction(SyntaxTreeNode node);

	/**
	 * Check statement type matches analyzer type
	 * 
	 * @param type
	 *            StmtKind
	 * @return boolean
	 */
	public abstract boolean matchType(StmtKind type);
}
