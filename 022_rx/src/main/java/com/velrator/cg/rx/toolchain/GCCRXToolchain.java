/*
 * Specializes the GNU toolchain base for the gcc-based build toolchain by editing a linker script
 * model for fixed-address sections. Both methods are overrides called by the base class: one
 * updates output sections that already exist, and the other appends a new one. Either way, the
 * action's decimal address is used as both the section's address and its load address (AT). The
 * section is placed in memory region "RAM".
 */
package com.velrator.cg.rx.toolchain;

import com.velrator.cg.interop.ComStringCollection;
import com.velrator.cg.toolchain.AbstractGNUToolchain;

import java.util.List;
import java.util.stream.Stream;

import org.eclipse.cdt.linkerscript.linkerScript.LNumberLiteral;
import org.eclipse.cdt.linkerscript.linkerScript.LinkerScript;
import org.eclipse.cdt.linkerscript.linkerScript.OutputSection;
import org.eclipse.cdt.linkerscript.linkerScript.SectionsCommand;
import org.eclipse.cdt.linkerscript.linkerScript.StatementInputSection;
import org.eclipse.cdt.linkerscript.util.LinkerScriptModelUtils;
import org.eclipse.core.resources.IProject;

public class GCCRXToolchain extends AbstractGNUToolchain {
	final static String GNU_RX_DEBUG = "com.velrator.cdt.managedbuild.gcc.rx.toolchain.debug"; //$NON-NLS-1$
	final static String GNU_RX_RELEASE = "com.velrator.cdt.managedbuild.gcc.rx.toolchain.release"; //$NON-NLS-1$
	final static String GNU_RX = "com.velrator.cdt.managedbuild.gcc.rx"; //$NON-NLS-1$

	public GCCRXToolchain(IProject project) {
		super(project);
	}

	@Override
	public String getChipName() {
		// The device name is read from the gcc short-device-name build option.
		return getChipName("com.velrator.cdt.managedbuild.gcc.core.option.deviceShortName"); //$NON-NLS-1$
	}

	@Override
	public String getId() {
		return "KPIT GNURX-ELF Toolchain";
	}

	/**
	 * Every output section in the list gets the same address, because the address comes from args
	 * and not from the section. For example, "4096" sets both the address and AT to 4096 on each
	 * one. Input-section statements inside each section are then passed to the inherited
	 * updateInputSection; other statement kinds are left alone.
	 */
	@Override
	protected void updateOutputSection(LinkerScript linkerScript, List<OutputSection> sections,
			ComStringCollection args) {
		for (OutputSection outputSection : sections) {
			// set virtual address
			final String strAddress = args.getValue("SectionAddress_FixdeAddress"); //$NON-NLS-1$
			// Long.parseLong takes a decimal string; a missing or non-numeric value throws out of
			// this method.
			long address = Long.parseLong(strAddress);
			LNumberLiteral virtalAddress = getFactory().createLNumberLiteral();
			virtalAddress.setValue(address);
			outputSection.setAddress(virtalAddress);
			LNumberLiteral atAddress = getFactory().createLNumberLiteral();
			atAddress.setValue(address);
			outputSection.setAt(atAddress);
			outputSection.setMemory("RAM"); //$NON-NLS-1$
			// Update address of input section
			Stream<StatementInputSection> statements = outputSection.getStatements().stream()
					.filter(state -> state instanceof StatementInputSection)
					.map(state -> (StatementInputSection) state);
			statements.forEach(element -> updateInputSection(element, args));
		}
	}

	@Override
	protected void createOutputSection(LinkerScript linkerScript, ComStringCollection args) {
		// The new section goes into the last SECTIONS command, which is created first if the
		// script has none.
		SectionsCommand sectionsCommand = LinkerScriptModelUtils.getOrCreateLastSectionsCommand(
				linkerScript);
		OutputSection newOutputSection = LinkerScriptModelUtils.createOutputSection(
				sectionsCommand);
		String sectionName = args.getValue("Name"); //$NON-NLS-1$
		newOutputSection.setName(sectionName);
		final String strAddress = args.getValue("SectionAddress_FixdeAddress"); //$NON-NLS-1$
		long address = Long.parseLong(strAddress);
		LNumberLiteral virtalAddress = getFactory().createLNumberLiteral();
		virtalAddress.setValue(address);
		newOutputSection.setAddress(virtalAddress);
		LNumberLiteral atAddress = getFactory().createLNumberLiteral();
		atAddress.setValue(address);
		newOutputSection.setAt(atAddress);
		newOutputSection.setMemory("RAM");
		// The section starts with one input section built from the same args by the inherited
		// createInputSection.
		newOutputSection.getStatements().add(createInputSection(args));
	}
}
