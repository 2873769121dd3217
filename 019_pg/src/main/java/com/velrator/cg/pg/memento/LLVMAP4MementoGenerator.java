/*
 * Project memento generator for the LLVM toolchain with CGP4 source mementos; unlike the CCRL CGP4
 * generator, it adds no comment filler and ends with the default-config filler.
 */
package com.velrator.cg.pg.memento;

import com.velrator.cg.core.service.pg.AbstractMementoGenerator;
import com.velrator.cg.core.service.pg.IMementoStuff;
import com.velrator.cg.core.service.pg.PlatformMementoStuff;
import com.velrator.cg.core.service.pg.RL78ToolchainStuff;
import java.util.LinkedList;

/**
 * LLVMAP4MementoGenerator is used to generate project memento when the toolchain
 * is LLVM.
 */
public class LLVMAP4MementoGenerator extends AbstractMementoGenerator {
	/**
	 * LLVM release configuration ID passed to the toolchain filler.
	 */
	private static final String CONFIGURATIONTYPE_RELEASE_ID = "com.velrator.cg.toolchain.llvm.configuration.release";

	@Override
	protected LinkedList<IMementoStuff> getMementoStuffs() {
		LinkedList<IMementoStuff> stuffs = new LinkedList<IMementoStuff>();
		stuffs.add(new PlatformMementoStuff());
		stuffs.add(new RL78ToolchainStuff(CONFIGURATIONTYPE_RELEASE_ID));
		// The CGP4 fillers read PIOR and option values from fixed SerializableData sections.
		stuffs.add(new RL78CGP4PIORStuff());
		stuffs.add(new RL78CGP4OptionStuff());
		stuffs.add(new RL78DefaultConfigStuff());
		return stuffs;
	}
}
