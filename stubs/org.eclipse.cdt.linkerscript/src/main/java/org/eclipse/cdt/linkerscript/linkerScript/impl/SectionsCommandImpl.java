// Stand-in for Eclipse CDT's org.eclipse.cdt.linkerscript (Xtext linker-script language, not served by Maven
// Central); the model is a hand-built EMF package.
package org.eclipse.cdt.linkerscript.linkerScript.impl;

import org.eclipse.cdt.linkerscript.linkerScript.OutputSectionCommand;
import org.eclipse.cdt.linkerscript.linkerScript.SectionsCommand;
import org.eclipse.emf.common.util.EList;

public class SectionsCommandImpl extends LinkerScriptObjectImpl implements SectionsCommand {

	/** Text up to and with the opening brace, and from the blanks before the closing brace, as read. */
	String head, tail;

	public SectionsCommandImpl() {
		super(pkg().sectionsCommand);
	}

	@SuppressWarnings("unchecked")
	@Override
	public EList<OutputSectionCommand> getSectionCommands() {
		return (EList<OutputSectionCommand>) eGet(pkg().sectionsCommand_sectionCommands);
	}

	@Override
	protected void generate(StringBuilder out) {
		out.append(head != null ? head : "\nSECTIONS\n{");
		for (OutputSectionCommand command : getSectionCommands()) {
			write(out, command, "");
		}
		out.append(tail != null ? tail : "\n}\n");
	}
}
