/*
 * Project memento generator for the CCRL toolchain with AP3 source mementos; it supplies its base
 * generator with the platform, toolchain, PIOR, option and default-config fillers, in that list
 * order.
 */
package com.velrator.cg.pg.memento;

import com.velrator.cg.core.service.pg.AbstractMementoGenerator;
import com.velrator.cg.core.service.pg.IMementoStuff;
import com.velrator.cg.core.service.pg.PlatformMementoStuff;
import com.velrator.cg.core.service.pg.RL78OptionStuff;
import com.velrator.cg.core.service.pg.RL78PIORStuff;
import com.velrator.cg.core.service.pg.RL78ToolchainStuff;
import java.util.LinkedList;

/**
 * CCRLAP3MementoGenerator is used to generate project memento when the toolchain
 * is CCRL.
 */
public class CCRLAP3MementoGenerator extends AbstractMementoGenerator {
	/**
	 * Release configuration ID of the CCRL toolchain, handed to the toolchain filler.
	 */
	private static final String CONFIGURATIONTYPE_RELEASE_ID = "com.velrator.cg.toolchain.ccrl.configuration.release";

	@Override
	protected LinkedList<IMementoStuff> getMementoStuffs() {
		// Built afresh on every call, so fillers share no state between runs.
		LinkedList<IMementoStuff> stuffs = new LinkedList<IMementoStuff>();
		stuffs.add(new PlatformMementoStuff());
		stuffs.add(new RL78ToolchainStuff(CONFIGURATIONTYPE_RELEASE_ID));
		stuffs.add(new RL78PIORStuff());
		stuffs.add(new RL78OptionStuff());
		stuffs.add(new RL78DefaultConfigStuff());
		return stuffs;
	}
}
