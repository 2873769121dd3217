/*
 * Minimal LLVM project memento generator on this package's base generator: the platform, toolchain
 * and default-config fillers write into a fresh cg root, and a filler that throws is logged and
 * skipped.
 */
package com.velrator.cg.pg.memento;

import java.util.LinkedList;

/**
 * LLVMMementoGenerator is used to generate project memento when the toolchain
 * is LLVM.
 */
public class LLVMMementoGenerator extends AbstractMementoGenerator {
	private static final String CONFIGURATIONTYPE_RELEASE_ID = "com.velrator.cg.toolchain.llvm.configuration.release";

	@Override
	protected LinkedList<IMementoStuff> getMementoStuffs() {
		LinkedList<IMementoStuff> stuffs = new LinkedList<IMementoStuff>();
		stuffs.add(new PlatformMementoStuff());
		stuffs.add(new RL78ToolchainStuff(CONFIGURATIONTYPE_RELEASE_ID));
		stuffs.add(new RL78DefaultConfigStuff());
		return stuffs;
	}
}
