/*
 * Supplies a new action on each getAction call. The action's "upper" function saves its arguments,
 * joined by commas and upper-cased, into text and returns null. genCode then appends text, so the
 * function must run first, or "" is written.
 */
package com.velrator.cg.core.parser.template;

import com.velrator.cg.core.parser.action.AbstractAction;
import com.velrator.cg.core.parser.action.AbstractBuiltInFunctionAction;
import com.velrator.cg.core.parser.buildinfunction.IBuiltInActionProvider;
import com.velrator.cg.core.parser.expression.ValueExpression;
import com.velrator.cg.core.parser.tagstrategy.TagDictionary;

/**
 * Test built-in statement {@code <#upper("text")/>}: writes its argument in upper case.
 */
public class UpperActionProvider implements IBuiltInActionProvider {

	@Override
	public AbstractAction getAction(Template tmpl, ValueExpression processRange) {
		return new AbstractBuiltInFunctionAction(tmpl, processRange) {

			private String text = ""; //$NON-NLS-1$

			@Override
			protected TagDictionary createFunctionTable() {
				TagDictionary table = new TagDictionary("upper"); //$NON-NLS-1$
				table.addTagFunction("upper", arguments -> { //$NON-NLS-1$
					// For example, ("a", "b") is stored as "A,B", and null arguments are stored as
					// "".
					text = arguments == null ? "" : String.join(",", arguments).toUpperCase(); //$NON-NLS-1$ //$NON-NLS-2$
					return null;
				});
				return table;
			}

			@Override
			protected void genCode(StringBuilder resultBuffer) {
				resultBuffer.append(text);
			}
		};
	}
}
