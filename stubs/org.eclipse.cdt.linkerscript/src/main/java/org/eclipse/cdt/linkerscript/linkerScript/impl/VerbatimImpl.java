// Stand-in for Eclipse CDT's org.eclipse.cdt.linkerscript (Xtext linker-script language, not served by Maven
// Central); the model is a hand-built EMF package.
package org.eclipse.cdt.linkerscript.linkerScript.impl;

import org.eclipse.cdt.linkerscript.linkerScript.LExpression;
import org.eclipse.cdt.linkerscript.linkerScript.LinkerScriptStatement;
import org.eclipse.cdt.linkerscript.linkerScript.OutputSectionCommand;
import org.eclipse.cdt.linkerscript.linkerScript.Statement;

/** Script text kept as written: a command, statement or expression this model does not break down. */
public class VerbatimImpl extends LinkerScriptObjectImpl
		implements LinkerScriptStatement, OutputSectionCommand, Statement, LExpression {

	public VerbatimImpl() {
		super(pkg().verbatim);
	}

	VerbatimImpl(String text) {
		this();
		setText(text);
	}

	public String getText() {
		return (String) eGet(pkg().verbatim_text);
	}

	public void setText(String text) {
		eSet(pkg().verbatim_text, text);
	}

	@Override
	protected void generate(StringBuilder out) {
		if (getText() != null) {
			out.append(getText());
		}
	}
}
