/*
 * Base of the template actions: each keeps its Template and appends its output to a shared builder
 * in generateCode.
 */
package com.velrator.cg.core.parser.action;

import com.velrator.cg.core.parser.template.Template;

public abstract class AbstractAction {
	protected Template template;

	protected AbstractAction(Template template) {
		this.template = template;
	}

	public abstract void generateCode(StringBuilder resultBuffer);

}
