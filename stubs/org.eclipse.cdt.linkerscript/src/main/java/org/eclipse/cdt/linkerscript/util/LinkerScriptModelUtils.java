// Stand-in for Eclipse CDT's org.eclipse.cdt.linkerscript (Xtext linker-script language, not served by Maven
// Central); only the members this project calls.
package org.eclipse.cdt.linkerscript.util;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.cdt.linkerscript.linkerScript.LinkerScript;
import org.eclipse.cdt.linkerscript.linkerScript.LinkerScriptFactory;
import org.eclipse.cdt.linkerscript.linkerScript.LinkerScriptStatement;
import org.eclipse.cdt.linkerscript.linkerScript.Memory;
import org.eclipse.cdt.linkerscript.linkerScript.MemoryCommand;
import org.eclipse.cdt.linkerscript.linkerScript.OutputSection;
import org.eclipse.cdt.linkerscript.linkerScript.SectionsCommand;
import org.eclipse.emf.common.util.EList;
import org.eclipse.xtext.resource.XtextResource;

/** Lookups and creation of commands in a linker-script model. */
public class LinkerScriptModelUtils {

	private static final LinkerScriptFactory FACTORY = LinkerScriptFactory.eINSTANCE;

	private LinkerScriptModelUtils() {
	}

	/** The script held by the resource; an empty one is added to an empty resource. */
	public static LinkerScript getOrCreateLinkerScript(XtextResource resource) {
		if (resource.getContents().isEmpty() || !(resource.getContents().get(0) instanceof LinkerScript)) {
			resource.getContents().add(0, FACTORY.createLinkerScript());
		}
		return (LinkerScript) resource.getContents().get(0);
	}

	/** The regions of all MEMORY commands, in file order. */
	public static List<Memory> getAllMemories(LinkerScript linkerScript) {
		List<Memory> memories = new ArrayList<>();
		for (LinkerScriptStatement statement : linkerScript.getStatements()) {
			if (statement instanceof MemoryCommand) {
				memories.addAll(((MemoryCommand) statement).getMemories());
			}
		}
		return memories;
	}

	/** The last MEMORY command; a new one is put before the first SECTIONS command (or at the end). */
	public static MemoryCommand getOrCreateLastMemoryCommand(LinkerScript linkerScript) {
		EList<LinkerScriptStatement> statements = linkerScript.getStatements();
		for (int i = statements.size() - 1; i >= 0; i--) {
			if (statements.get(i) instanceof MemoryCommand) {
				return (MemoryCommand) statements.get(i);
			}
		}
		MemoryCommand command = FACTORY.createMemoryCommand();
		int index = statements.size();
		for (int i = 0; i < statements.size(); i++) {
			if (statements.get(i) instanceof SectionsCommand) {
				index = i;
				break;
			}
		}
		statements.add(index, command);
		return command;
	}

	/**
	 * Appends a new region to the command. It is named "MEMORY&lt;n&gt;" with the first n not used by a
	 * region of the script; origin and length are left for the caller.
	 */
	public static Memory createMemory(MemoryCommand memoryCommand) {
		List<String> names = new ArrayList<>();
		if (memoryCommand.eContainer() instanceof LinkerScript) {
			for (Memory memory : getAllMemories((LinkerScript) memoryCommand.eContainer())) {
				names.add(memory.getName());
			}
		} else {
			for (Memory memory : memoryCommand.getMemories()) {
				names.add(memory.getName());
			}
		}
		int n = 1;
		while (names.contains("MEMORY" + n)) {
			n++;
		}
		Memory memory = FACTORY.createMemory();
		memory.setName("MEMORY" + n);
		memoryCommand.getMemories().add(memory);
		return memory;
	}

	/** The last SECTIONS command; a new one is appended when there is none. */
	public static SectionsCommand getOrCreateLastSectionsCommand(LinkerScript linkerScript) {
		EList<LinkerScriptStatement> statements = linkerScript.getStatements();
		for (int i = statements.size() - 1; i >= 0; i--) {
			if (statements.get(i) instanceof SectionsCommand) {
				return (SectionsCommand) statements.get(i);
			}
		}
		SectionsCommand command = FACTORY.createSectionsCommand();
		statements.add(command);
		return command;
	}

	/** Appends a new, empty output section to the command; the caller names it. */
	public static OutputSection createOutputSection(SectionsCommand sectionsCommand) {
		OutputSection section = FACTORY.createOutputSection();
		sectionsCommand.getSectionCommands().add(section);
		return section;
	}
}
