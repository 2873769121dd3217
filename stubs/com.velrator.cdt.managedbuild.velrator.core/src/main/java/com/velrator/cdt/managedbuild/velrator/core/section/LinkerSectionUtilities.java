// Stand-in for the host IDE maker's bundle com.velrator.cdt.managedbuild.velrator.core (managed-build support of
// its tool chains); only the members this project calls.
package com.velrator.cdt.managedbuild.velrator.core.section;

import com.velrator.linkerSection.model.LinkerSection.FixedAddress;
import com.velrator.linkerSection.model.LinkerSection.LinkerSectionFactory;
import com.velrator.linkerSection.model.LinkerSection.Section;
import com.velrator.linkerSection.model.LinkerSection.SectionContainer;

/**
 * Reads and writes the linker section option: sections in placement order separated by ',', a section
 * that starts at a fixed address written "name/ADDRESS" with a hexadecimal address, e.g.
 * ".const,.text,.RLIB/03000,.dataR,.bss/FE300". A string read and written back unchanged is the same.
 */
public class LinkerSectionUtilities {

	private static final LinkerSectionFactory FACTORY = LinkerSectionFactory.eINSTANCE;

	private LinkerSectionUtilities() {
	}

	public static SectionContainer getModelFromCommand(String command) {
		SectionContainer container = FACTORY.createSectionContainer();
		if (command == null || command.trim().isEmpty()) {
			return container;
		}
		for (String item : command.split(",")) {
			Section section = FACTORY.createSection();
			int slash = item.lastIndexOf('/');
			if (slash >= 0) {
				section.setName(item.substring(0, slash).trim());
				FixedAddress address = FACTORY.createFixedAddress();
				address.setFixedAddress(item.substring(slash + 1).trim());
				section.setSectionAddress(address);
			} else {
				section.setName(item.trim());
			}
			container.getSections().add(section);
		}
		return container;
	}

	public static String getSerializeSections(SectionContainer container) {
		StringBuilder command = new StringBuilder();
		for (Section section : container.getSections()) {
			if (command.length() > 0) {
				command.append(',');
			}
			command.append(section.getName());
			if (section.getSectionAddress() instanceof FixedAddress
					&& ((FixedAddress) section.getSectionAddress()).getFixedAddress() != null) {
				command.append('/').append(((FixedAddress) section.getSectionAddress()).getFixedAddress());
			}
		}
		return command.toString();
	}

	/** A fixed address without a value yet. */
	public static FixedAddress createEmptyFixAddress() {
		return FACTORY.createFixedAddress();
	}
}
