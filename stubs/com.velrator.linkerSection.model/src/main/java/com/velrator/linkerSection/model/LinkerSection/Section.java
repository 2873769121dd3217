// Stand-in for the host IDE maker's bundle com.velrator.linkerSection.model (model of the CC-RL/CC-RX linker
// section option); only the members this project calls.
package com.velrator.linkerSection.model.LinkerSection;

/** A section of the linker section option. */
public interface Section {
	String getName();

	void setName(String value);

	boolean isIsKeep();

	void setIsKeep(boolean value);

	/** @return the address the section starts at, or null when it follows the previous one */
	SectionAddress getSectionAddress();

	void setSectionAddress(SectionAddress value);
}
