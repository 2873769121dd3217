/*
 * Built-in function action with a null function table and a genCode that writes nothing, so
 * running it only evaluates its value expression while the null table is installed.
 */
package com.velrator.cg.core.parser.action;

import com.velrator.cg.core.parser.expression.ValueExpression;
import com.velrator.cg.core.parser.tagstrategy.TagDictionary;
import com.velrator.cg.core.parser.template.Template;

public class IntPregBitsetAction extends AbstractBuiltInFunctionAction {

	public IntPregBitsetAction(Template template, ValueExpression value) {
		super(template, value);
	}

	@Override
	protected TagDictionary createFunctionTable() {
		return null;
	}

	@Override
	protected void genCode(StringBuilder resultBuffer) {
	}

}
