// Stand-in for Eclipse CDT's org.eclipse.cdt.linkerscript (Xtext linker-script language, not served by Maven
// Central); only the members this project calls. The model is a hand-built EMF package.
package org.eclipse.cdt.linkerscript.linkerScript;

import org.eclipse.emf.ecore.EObject;

/** A file or section name pattern. */
public interface Wildcard extends EObject {
	String getName();

	void setName(String value);
}
