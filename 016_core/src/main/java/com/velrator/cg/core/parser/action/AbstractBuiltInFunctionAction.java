/*
 * Runs code generation with a temporary built-in function table in the symbol table. generateCode
 * installs the table from createFunctionTable, evaluates the value expression, lets the subclass
 * write output through genCode, then puts the previous table back, so tables nest correctly when
 * one such action runs inside another.
 */
package com.velrator.cg.core.parser.action;

import com.velrator.cg.core.parser.expression.ValueExpression;
import com.velrator.cg.core.parser.tagstrategy.TagDictionary;
import com.velrator.cg.core.parser.tagstrategy.TagStrategy;
import com.velrator.cg.core.parser.template.Template;

public abstract class AbstractBuiltInFunctionAction extends AbstractAction {
	private ValueExpression value;

	protected AbstractBuiltInFunctionAction(Template template, ValueExpression value) {
		super(template);
		this.value = value;
	}

	@Override
	public final void generateCode(StringBuilder resultBuffer) {
		TagDictionary builtInFunctionTable = createFunctionTable();

		TagStrategy symTbl = template.getSymbolTable();
		TagDictionary oldBuildInFunctionTable = symTbl.getBuildInFunctionTag();
		symTbl.setBuildInFunctionTag(builtInFunctionTable);
		// The result is dropped; the expression is evaluated while the temporary table is
		// installed.
		value.value();
		genCode(resultBuffer);
		symTbl.setBuildInFunctionTag(oldBuildInFunctionTable);
	}

	public void setValueExpression(ValueExpression value) {
		this.value = value;
	}

	protected abstract TagDictionary createFunctionTable();

	protected abstract void genCode(StringBuilder resultBuffer);
}
