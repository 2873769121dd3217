/*
 * Writes the output of a named template module. generateCode turns any argument expressions into
 * strings, runs any sub actions into a separate buffer and stores that text under the tag
 * ModuleResult of the module, then appends the module code for those arguments unless the template
 * returns null.
 */
package com.velrator.cg.core.parser.action;

import com.velrator.cg.core.parser.expression.ValueExpression;
import com.velrator.cg.core.parser.template.Template;

import java.util.LinkedList;
import java.util.List;

public class InvokeAction extends AbstractAction {
	private String moduleName;
	private List<AbstractAction> subActionList = null;
	private List<ValueExpression> valueArguments = null;

	public InvokeAction(Template template, String moduleName) {
		super(template);
		this.moduleName = moduleName;
	}

	@Override
	public void generateCode(StringBuilder resultBuffer) {
		// Stays null when setArguments was never called, so the module gets null rather than an
		// empty list.
		List<String> arguments = null;

		if (valueArguments != null) {
			arguments = new LinkedList<>();
			for (ValueExpression arg : valueArguments)
				arguments.add(arg.value());
		}

		if (subActionList != null) {
			StringBuilder argBuffer = new StringBuilder();
			template.executeActions(subActionList, argBuffer);
			// Stored before getModuleCode runs so the module code can read the sub actions'
			// output.
			template.getModule(moduleName).getTag().addTag("ModuleResult", argBuffer.toString());
		}

		StringBuilder tmpstr = template.getModuleCode(moduleName, arguments);
		if (tmpstr != null)
			resultBuffer.append(tmpstr);
	}

	/**
	 * Both setters are optional and take effect on the next generateCode.
	 */
	public void setSubActions(List<AbstractAction> subActions) {
		this.subActionList = subActions;
	}

	public void setArguments(List<ValueExpression> arguments) {
		this.valueArguments = arguments;
	}

}
