// Stand-in for the host IDE maker's bundle com.velrator.linkerSection.model (model of the CC-RL/CC-RX linker
// section option); only the members this project calls.
package com.velrator.linkerSection.model.LinkerSection;

import com.velrator.linkerSection.model.LinkerSection.impl.LinkerSectionFactoryImpl;

/** Creates the objects of the linker section model. */
public interface LinkerSectionFactory {
	LinkerSectionFactory eINSTANCE = new LinkerSectionFactoryImpl();

	SectionContainer createSectionContainer();

	Section createSection();

	FixedAddress createFixedAddress();
}
