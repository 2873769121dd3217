/*
 * Turns a built-in function statement node into an action. It finds the template's statement
 * extension whose kind name matches the node's kind name, then lets that extension's action
 * provider build the action from the node's first child, generated as a value expression.
 * matchType accepts any statement kind that appears as a value in the built-in function token map,
 * so this one analyzer serves every built-in function kind.
 */
package com.velrator.cg.core.parser.parserstrategy.statement;

import com.velrator.cg.core.CoreUtility;
import com.velrator.cg.core.parser.action.AbstractAction;
import com.velrator.cg.core.parser.buildinfunction.IBuiltInActionProvider;
import com.velrator.cg.core.parser.expression.ValueExpression;
import com.velrator.cg.core.parser.parserstrategy.ActionBuilder;
import com.velrator.cg.core.parser.parserstrategy.StmtKind;
import com.velrator.cg.core.parser.parserstrategy.SyntaxTreeNode;
import com.velrator.cg.core.parser.template.BuiltInFunctionService;
import com.velrator.cg.core.parser.tokenstrategy.Token;
import com.velrator.cg.core.parser.tokenstrategy.TokenType;

import java.util.Iterator;
import java.util.Map;
import java.util.Map.Entry;
import java.util.Set;

/**
 * Analyzer for built-in function statement
 *
 */
public class BuiltInFunctionStmtNodeAnalyzer extends
		AbstractSyntaxTreeStmtAnalyzer {

	public BuiltInFunctionStmtNodeAnalyzer(ActionBuilder builder) {
		super(builder);
	}

	@Override
	public AbstractAction buildAction(SyntaxTreeNode node) {
		try {
			Iterator<BuiltInFunctionService> iterator = getTemplate()
					.getStatementExtension().values().iterator();
			while (iterator.hasNext()) {
				BuiltInFunctionService stmt = iterator.next();
				// Extensions are matched by the kind name string, not by the StmtKind value, and
				// the first match in the map's iteration order is used.
				if (stmt.getStmtKind().equals(node.getStmtKind().getKindName())) {
					IBuiltInActionProvider provider = stmt.getActionProvider();
					return provider.getAction(getTemplate(),
							(ValueExpression) genExp(node.getChild(0)));
				}
			}
		} catch (SecurityException | IllegalArgumentException sae) {
			// A SecurityException or IllegalArgumentException is logged and then falls through to
			// the null return, the same result as when no extension matches.
			CoreUtility.logException(getClass(),
					"Fail when building action", sae);
		}
		return null;
	}

	@Override
	public boolean matchType(StmtKind type) {
		Set<Entry<TokenType, StmtKind>> set = Token
				.getBuiltInFunctionTokens().entrySet();
		Iterator<Entry<TokenType, StmtKind>> iterator = set.iterator();
		while (iterator.hasNext()) {
			Map.Entry<TokenType, StmtKind> pair = iterator.next();
			if (pair.getValue() == type) {
				return true;
			}
		}
		return false;
	}

}
