// Stand-in for the host IDE maker's bundle com.velrator.linkerSection.model (model of the CC-RL/CC-RX linker
// section option); only the members this project calls.
package com.velrator.linkerSection.model.LinkerSection;

/** Where a section is placed. */
public interface SectionAddress {
}
