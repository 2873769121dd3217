// Stand-in for Eclipse CDT's org.eclipse.cdt.linkerscript (Xtext linker-script language, not served by Maven
// Central); only the members this project calls. The model is a hand-built EMF package.
package org.eclipse.cdt.linkerscript.linkerScript;


/** An input section description used as a statement. */
public interface StatementInputSection extends Statement {
	InputSection getSpec();

	void setSpec(InputSection value);
}
