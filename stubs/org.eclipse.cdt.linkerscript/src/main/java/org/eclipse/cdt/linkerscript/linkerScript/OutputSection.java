// Stand-in for Eclipse CDT's org.eclipse.cdt.linkerscript (Xtext linker-script language, not served by Maven
// Central); only the members this project calls. The model is a hand-built EMF package.
package org.eclipse.cdt.linkerscript.linkerScript;

import org.eclipse.emf.common.util.EList;

/** name [address] : [AT(at)] { statements } [> memory]. */
public interface OutputSection extends OutputSectionCommand {
	String getName();

	void setName(String value);

	LExpression getAddress();

	void setAddress(LExpression value);

	LExpression getAt();

	void setAt(LExpression value);

	String getMemory();

	void setMemory(String value);

	EList<Statement> getStatements();
}
