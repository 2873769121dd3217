// Stand-in for Eclipse CDT's org.eclipse.cdt.linkerscript (Xtext linker-script language, not served by Maven
// Central); only the members this project calls. The model is a hand-built EMF package.
package org.eclipse.cdt.linkerscript.linkerScript;

import org.eclipse.cdt.linkerscript.linkerScript.impl.LinkerScriptFactoryImpl;
import org.eclipse.emf.ecore.EFactory;

/** Creates the objects of the linker-script model. */
public interface LinkerScriptFactory extends EFactory {
	LinkerScriptFactory eINSTANCE = LinkerScriptFactoryImpl.init();

	LinkerScript createLinkerScript();

	SectionsCommand createSectionsCommand();

	MemoryCommand createMemoryCommand();

	Memory createMemory();

	OutputSection createOutputSection();

	StatementInputSection createStatementInputSection();

	InputSectionWild createInputSectionWild();

	Wildcard createWildcard();

	LNumberLiteral createLNumberLiteral();
}
