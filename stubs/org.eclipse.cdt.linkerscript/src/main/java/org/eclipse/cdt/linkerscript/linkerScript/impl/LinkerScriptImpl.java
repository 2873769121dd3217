// Stand-in for Eclipse CDT's org.eclipse.cdt.linkerscript (Xtext linker-script language, not served by Maven
// Central); the model is a hand-built EMF package.
package org.eclipse.cdt.linkerscript.linkerScript.impl;

import org.eclipse.cdt.linkerscript.linkerScript.LinkerScript;
import org.eclipse.cdt.linkerscript.linkerScript.LinkerScriptStatement;
import org.eclipse.emf.common.util.EList;

public class LinkerScriptImpl extends LinkerScriptObjectImpl implements LinkerScript {

	public LinkerScriptImpl() {
		super(pkg().linkerScript);
	}

	@SuppressWarnings("unchecked")
	@Override
	public EList<LinkerScriptStatement> getStatements() {
		return (EList<LinkerScriptStatement>) eGet(pkg().linkerScript_statements);
	}

	@Override
	protected void generate(StringBuilder out) {
		for (LinkerScriptStatement statement : getStatements()) {
			write(out, statement, "");
		}
		if (out.length() > 0 && out.charAt(out.length() - 1) != '\n') {
			out.append('\n');
		}
	}
}
