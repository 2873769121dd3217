// Stand-in for the host IDE maker's bundle com.velrator.linkerSection.model (model of the CC-RL/CC-RX linker
// section option); only the members this project calls.
package com.velrator.linkerSection.model.LinkerSection;

/** A fixed start address, hexadecimal without prefix as the linker option writes it (e.g. "FE300"). */
public interface FixedAddress extends SectionAddress {
	String getFixedAddress();

	/** Sets the address from its hexadecimal text. */
	void setFixedAddress(String value);

	/** Sets the address from its value. */
	void setFixedAddress(long value);
}
