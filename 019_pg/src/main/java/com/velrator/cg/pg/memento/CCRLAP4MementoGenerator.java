/*
 * Project memento generator for the CCRL toolchain with CGP4 source mementos; compared with the
 * AP3 variant, it uses the CGP4 PIOR and option fillers and appends a comment filler last.
 */
package com.velrator.cg.pg.memento;

import com.velrator.cg.core.service.pg.AbstractMementoGenerator;
import com.velrator.cg.core.service.pg.IMementoStuff;
import com.velrator.cg.core.service.pg.PlatformMementoStuff;
import com.velrator.cg.core.service.pg.RL78ToolchainStuff;
import java.util.LinkedList;

/**
 * CCRLAP4MementoGenerator is used to generate project memento when the toolchain
 * is CCRL.
 */
public class CCRLAP4MementoGenerator extends AbstractMementoGenerator {
	/**
	 * Release configuration ID passed to the toolchain filler.
	 */
	private static final String CONFIGURATIONTYPE_RELEASE_ID = "com.velrator.cg.toolchain.ccrl.configuration.release";

	@Override
	protected LinkedList<IMementoStuff> getMementoStuffs() {
		LinkedList<IMementoStuff> stuffs = new LinkedList<IMementoStuff>();
		stuffs.add(new PlatformMementoStuff());
		stuffs.add(new RL78ToolchainStuff(CONFIGURATIONTYPE_RELEASE_ID));
		// These two fillers read their values from fixed SerializableData sections of the source
		// memento.
		stuffs.add(new RL78CGP4PIORStuff());
		stuffs.add(new RL78CGP4OptionStuff());
		stuffs.add(new RL78DefaultConfigStuff());
		stuffs.add(new RL78CommentStuff());
		return stuffs;
	}
}
