// Stand-in for Eclipse CDT's org.eclipse.cdt.linkerscript (Xtext linker-script language, not served by Maven
// Central); only the members this project calls. The model is a hand-built EMF package.
package org.eclipse.cdt.linkerscript.linkerScript;

import org.eclipse.cdt.linkerscript.linkerScript.impl.LinkerScriptPackageImpl;
import org.eclipse.emf.ecore.EPackage;

/** The EMF package of the linker-script model. */
public interface LinkerScriptPackage extends EPackage {
	String eNAME = "linkerScript";

	String eNS_URI = "http://www.eclipse.org/cdt/linkerscript/LinkerScript";

	String eNS_PREFIX = "linkerScript";

	LinkerScriptPackage eINSTANCE = LinkerScriptPackageImpl.init();
}
