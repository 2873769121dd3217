/*
 * Holds the identifier strings that L13LVD returns as its setting and binding ids.
 */
package com.velrator.cg.components.lvd.l13;

public class L13Constants {
	
	private L13Constants() {
		// Throwing also blocks reflective construction.
		throw new IllegalAccessError("Constants class can't be instantiated.");
	}
	
	public static final String L13_LVD_SETING_ID = "com.velrator.cg.components.rl78.lvd.ip1.L13";
	public static final String L13_LVD_BINDING_ID = "com.velrator.cg.components.rl78.lvd.l13";
}
