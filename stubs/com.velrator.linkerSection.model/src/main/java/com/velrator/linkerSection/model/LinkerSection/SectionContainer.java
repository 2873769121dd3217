// Stand-in for the host IDE maker's bundle com.velrator.linkerSection.model (model of the CC-RL/CC-RX linker
// section option); only the members this project calls.
package com.velrator.linkerSection.model.LinkerSection;

import org.eclipse.emf.common.util.EList;

/** The sections of the linker section option, in placement order. */
public interface SectionContainer {
	EList<Section> getSections();
}
