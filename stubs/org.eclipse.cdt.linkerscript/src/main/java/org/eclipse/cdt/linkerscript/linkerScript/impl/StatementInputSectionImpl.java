// Stand-in for Eclipse CDT's org.eclipse.cdt.linkerscript (Xtext linker-script language, not served by Maven
// Central); the model is a hand-built EMF package.
package org.eclipse.cdt.linkerscript.linkerScript.impl;

import org.eclipse.cdt.linkerscript.linkerScript.InputSection;
import org.eclipse.cdt.linkerscript.linkerScript.StatementInputSection;

public class StatementInputSectionImpl extends LinkerScriptObjectImpl implements StatementInputSection {

	/** Blanks and comments before the statement, as read. */
	String leading;

	public StatementInputSectionImpl() {
		super(pkg().statementInputSection);
	}

	@Override
	public InputSection getSpec() {
		return (InputSection) eGet(pkg().statementInputSection_spec);
	}

	@Override
	public void setSpec(InputSection value) {
		eSet(pkg().statementInputSection_spec, value);
	}

	@Override
	protected void generate(StringBuilder out) {
		out.append(leading != null ? leading : "\n\t\t");
		write(out, getSpec(), "");
	}
}
