// Stand-in for Eclipse CDT's org.eclipse.cdt.linkerscript (Xtext linker-script language, not served by Maven
// Central); only the members this project calls. The model is a hand-built EMF package.
package org.eclipse.cdt.linkerscript.linkerScript;


/** A number. */
public interface LNumberLiteral extends LExpression {
	Long getValue();

	void setValue(Long value);
}
