// Stand-in for Eclipse CDT's org.eclipse.cdt.linkerscript (Xtext linker-script language, not served by Maven
// Central); the model is a hand-built EMF package.
package org.eclipse.cdt.linkerscript.linkerScript.impl;

import org.eclipse.cdt.linkerscript.linkerScript.Memory;
import org.eclipse.cdt.linkerscript.linkerScript.MemoryCommand;
import org.eclipse.emf.common.util.EList;

public class MemoryCommandImpl extends LinkerScriptObjectImpl implements MemoryCommand {

	/** Text up to and with the opening brace, and from the blanks before the closing brace, as read. */
	String head, tail;

	public MemoryCommandImpl() {
		super(pkg().memoryCommand);
	}

	@SuppressWarnings("unchecked")
	@Override
	public EList<Memory> getMemories() {
		return (EList<Memory>) eGet(pkg().memoryCommand_memories);
	}

	@Override
	protected void generate(StringBuilder out) {
		out.append(head != null ? head : "\nMEMORY\n{");
		for (Memory memory : getMemories()) {
			write(out, memory, "");
		}
		out.append(tail != null ? tail : "\n}\n");
	}
}
