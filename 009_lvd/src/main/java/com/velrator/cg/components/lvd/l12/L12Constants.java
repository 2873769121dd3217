/*
 * Holds the identifier strings that L12LVD returns as its setting and binding ids.
 */
package com.velrator.cg.components.lvd.l12;

public class L12Constants {
	
	private L12Constants() {
		// Throwing also blocks reflective construction.
		throw new IllegalAccessError("Constants class can't be instantiated.");
	}
	
	public static final String L12_LVD_SETING_ID = "com.velrator.cg.components.rl78.lvd.ip1.L12";
	public static final String L12_LVD_BINDING_ID = "com.velrator.cg.components.rl78.lvd.l12";
}
