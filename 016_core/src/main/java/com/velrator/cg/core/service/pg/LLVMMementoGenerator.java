/*
 * Supplies four built-in stuffs that the base generator runs, in list order, before any stuffs
 * contributed through the extension point.
 */
package com.velrator.cg.core.service.pg;

import java.util.LinkedList;

public class LLVMMementoGenerator extends AbstractMementoGenerator {
	private static final String CONFIGURATIONTYPE_RELEASE_ID = "com.velrator.cg.toolchain.llvm.configuration.release";

	@Override
	protected LinkedList<IMementoStuff> getMementoStuffs() {
		LinkedList<IMementoStuff> stuffs = new LinkedList<IMementoStuff>();
		stuffs.add(new PlatformMementoStuff());
		// Passes this generator's release configuration id; apart from it the list matches
		// CCRLMementoGenerator's.
		stuffs.add(new RL78ToolchainStuff(CONFIGURATIONTYPE_RELEASE_ID));
		stuffs.add(new RL78PIORStuff());
		stuffs.add(new RL78OptionStuff());
		return stuffs;
	}
}
