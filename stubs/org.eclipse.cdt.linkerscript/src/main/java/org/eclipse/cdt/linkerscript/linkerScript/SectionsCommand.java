// Stand-in for Eclipse CDT's org.eclipse.cdt.linkerscript (Xtext linker-script language, not served by Maven
// Central); only the members this project calls. The model is a hand-built EMF package.
package org.eclipse.cdt.linkerscript.linkerScript;

import org.eclipse.emf.common.util.EList;

/** SECTIONS { ... }. */
public interface SectionsCommand extends LinkerScriptStatement {
	EList<OutputSectionCommand> getSectionCommands();
}
