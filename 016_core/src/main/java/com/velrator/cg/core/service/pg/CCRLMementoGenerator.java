/*
 * Supplies four built-in stuffs that the base generator runs, in list order, before any stuffs
 * contributed through the extension point.
 */
package com.velrator.cg.core.service.pg;

import java.util.LinkedList;

public class CCRLMementoGenerator extends AbstractMementoGenerator {
	private static final String CONFIGURATIONTYPE_RELEASE_ID = "com.velrator.cg.toolchain.ccrl.configuration.release";

	@Override
	protected LinkedList<IMementoStuff> getMementoStuffs() {
		LinkedList<IMementoStuff> stuffs = new LinkedList<IMementoStuff>();
		stuffs.add(new PlatformMementoStuff());
		// Selects the release configuration type written into the configuration memento.
		stuffs.add(new RL78ToolchainStuff(CONFIGURATIONTYPE_RELEASE_ID));
		stuffs.add(new RL78PIORStuff());
		stuffs.add(new RL78OptionStuff());
		return stuffs;
	}
}
