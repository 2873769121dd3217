/*
 * Minimal CCRL project memento generator built on this package's base generator, which runs the
 * platform, toolchain and default-config fillers into a fresh cg root and logs and skips any
 * filler that throws.
 */
package com.velrator.cg.pg.memento;

import java.util.LinkedList;

/**
 * CCRLMementoGenerator is used to generate project memento when the toolchain
 * is CCRL.
 */
public class CCRLMementoGenerator extends AbstractMementoGenerator {
	private static final String CONFIGURATIONTYPE_RELEASE_ID = "com.velrator.cg.toolchain.ccrl.configuration.release";

	@Override
	protected LinkedList<IMementoStuff> getMementoStuffs() {
		LinkedList<IMementoStuff> stuffs = new LinkedList<IMementoStuff>();
		stuffs.add(new PlatformMementoStuff());
		stuffs.add(new RL78ToolchainStuff(CONFIGURATIONTYPE_RELEASE_ID));
		stuffs.add(new RL78DefaultConfigStuff());
		return stuffs;
	}
}
